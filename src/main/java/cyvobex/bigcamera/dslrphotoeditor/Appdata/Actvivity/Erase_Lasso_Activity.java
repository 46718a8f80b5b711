/*
 * Edits a mutable ARGB_8888 copy of the shared photo with a paint whose CLEAR transfer mode zeroes
 * every pixel it covers, alpha included. Touches are mapped from view coordinates to bitmap
 * coordinates, built into a Path and drawn on a Canvas wrapping that copy. The ImageView shows the
 * same bitmap, so invalidating it reveals the change. The mode buttons only flip lassoMode, which
 * onTouch reads on every event.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cyvobex.bigcamera.dslrphotoeditor.R;
import unnamed.BitmapHolder;
import unnamed.EditorData;

/**
 * Shows a copy of BitmapHolder.bitmap. In erase mode a finger stroke makes the pixels under it
 * transparent; in lasso mode the drawn outline, closed on finger up, keeps only its inside.
 * Done hands the result to ActivityImageEditor through EditorData.editBitmap.
 */
public class Erase_Lasso_Activity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public ImageView imageView;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path path = new Path();
    public Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * False, the default, means erase mode; the two mode buttons set it.
     */
    public boolean lassoMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_lasso);
        // A Canvas needs a mutable bitmap, and a decoded or camera bitmap may be immutable; the
        // copy also leaves the holder's bitmap untouched.
        bitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Stroke width in the bitmap's own pixels.
        clearPaint.setStrokeWidth(20);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        imageView = findViewById(R.id.erase_image);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(this);
        findViewById(R.id.erase_erase).setOnClickListener(this);
        findViewById(R.id.erase_lasso).setOnClickListener(this);
        findViewById(R.id.erase_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erase_erase:
                lassoMode = false;
                break;
            case R.id.erase_lasso:
                lassoMode = true;
                break;
            case R.id.erase_done:
                // The edited bitmap itself is handed over, not a further copy, and this activity
                // is not finished.
                EditorData.editBitmap = bitmap;
                startActivity(new Intent(this, ActivityImageEditor.class));
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // From the view's coordinates into the bitmap's pixels.
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // A new path on every touch-down keeps strokes separate; the down event itself draws
        // nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path = new Path();
            path.moveTo(point[0], point[1]);
            return true;
        }
        // Moves and the final up both extend the path; in lasso mode nothing is drawn until up.
        path.lineTo(point[0], point[1]);
        if (!lassoMode) {
            clearPaint.setStyle(Paint.Style.STROKE);
            // The whole growing path is redrawn on every event, so earlier segments are cleared
            // again, which leaves them as they were.
            canvas.drawPath(path, clearPaint);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clearing the inverse of the closed outline leaves only its inside.
            path.close();
            // For an outline around the middle quarter of a 400 by 400 bitmap, every pixel outside
            // that region becomes transparent; a tiny outline clears almost everything.
            path.setFillType(Path.FillType.INVERSE_WINDING);
            clearPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, clearPaint);
        }
        imageView.invalidate();
        return true;
    }
}
