/*
 * Draws one bitmap at the view's centre, shifted by offsetX and offsetY in view pixels. bitmapRect
 * recomputes the drawn rectangle from those offsets and the current view size on every draw and
 * touch. Across one gesture, touch handling keeps the offsets, the last finger position and a
 * delete flag, and it tells the listener about edits and delete taps.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A movable picture laid over the photo. It starts centred; a drag moves it. In edit mode it
 * draws a frame and a delete handle (a red dot at the top-left corner). Touches outside the
 * picture are not taken, so they reach the views below.
 */
public class StickerView extends View
{
    /**
     * Told when the sticker is touched (it is being edited) and when its delete handle is tapped.
     */
    public interface OperationListener
    {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    public Bitmap bitmap;
    public boolean inEdit;
    public OperationListener operationListener;
    // Offset of the picture from the centre of the view.
    public float offsetX, offsetY;
    public float lastX, lastY;
    public boolean onDelete;
    /**
     * 12 dp in pixels, used both to draw the handle and as its hit radius, so the area that can be
     * tapped matches what is drawn.
     */
    public float handleRadius;
    public Paint framePaint, handlePaint;

    public StickerView(Context context)
    {
        super(context);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit)
    {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener)
    {
        operationListener = listener;
    }

    /**
     * Where the picture is drawn in this view's coordinates.
     */
    public RectF bitmapRect()
    {
        // In a 1080 px wide view, a 400 px bitmap with no offset starts at 340. The result is only
        // meaningful after layout, and the bitmap must not be null.
        float left = (getWidth() - bitmap.getWidth()) / 2f + offsetX;
        float top = (getHeight() - bitmap.getHeight()) / 2f + offsetY;
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (bitmap == null)
            return;
        RectF rect = bitmapRect();
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        if (inEdit) {
            canvas.drawRect(rect, framePaint);
            canvas.drawCircle(rect.left, rect.top, handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (bitmap == null)
            return false;
        RectF rect = bitmapRect();
        float x = event.getX(), y = event.getY();
        // The handle is tested before the rectangle, and its circle reaches beyond the picture, so
        // a tap just outside the top-left corner still counts.
        boolean onHandle = inEdit && Math.hypot(x - rect.left, y - rect.top) <= handleRadius;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on the handle starts no drag and does not call onEdit.
                if (onHandle) {
                    onDelete = true;
                    return true;
                }
                // Returning false lets the down reach the views beneath, and the rest of that
                // gesture is then not delivered here.
                if (!rect.contains(x, y))
                    return false;
                onDelete = false;
                lastX = x;
                lastY = y;
                if (operationListener != null)
                    operationListener.onEdit(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!onDelete) {
                    // Each move adds only the change since the last event; with lastX at 100 and x
                    // at 130, the picture shifts 30 px right.
                    offsetX += x - lastX;
                    offsetY += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Delete fires only if the finger went down and came up on the handle; sliding off
                // the handle before lifting cancels it.
                if (onDelete && onHandle && operationListener != null)
                    operationListener.onDeleteClick();
                onDelete = false;
                return true;
        }
        // Other actions, such as cancel or a second finger, are consumed and change nothing.
        return true;
    }
}
