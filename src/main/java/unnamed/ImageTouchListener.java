/*
 * A touch listener that keeps the last one-finger position and the last two-finger vector between
 * events, and changes the view's translation, scale and rotation properties directly. Each event
 * is copied and mapped through the view's matrix before use, and the copy is recycled at the end.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.MyTouch.Vector2D;

/**
 * Moves the touched view with one finger; with two fingers scales it by the change of their
 * distance and rotates it by the change of their angle. Positions are taken in the parent's
 * frame, as the view's own coordinates move and turn with it.
 */
public class ImageTouchListener implements View.OnTouchListener {

    public float lastX, lastY;
    public Vector2D lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent viewEvent) {
        // obtain makes a copy, so transform does not alter the event the framework is still
        // dispatching; recycle below returns the copy.
        MotionEvent event = MotionEvent.obtain(viewEvent);
        event.transform(view.getMatrix());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The arrival of a second finger sets the starting vector for scaling and
                // rotation.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first two pointers are used; a third finger does not change the result.
                if (event.getPointerCount() >= 2) {
                    Vector2D current = span(event);
                    // Fingers 200 px apart that move to 300 px apart give a ratio of 1.5, so a
                    // scale of 1.0 becomes 1.5 on both axes.
                    float ratio = current.length() / lastSpan.length();
                    view.setScaleX(view.getScaleX() * ratio);
                    view.setScaleY(view.getScaleY() * ratio);
                    // angleBetween normalizes both vectors, so the next start is taken anew.
                    view.setRotation(view.getRotation() + Vector2D.angleBetween(lastSpan, current));
                    lastSpan = span(event);
                } else {
                    // One finger adds the movement since the last event to the translation; a 15
                    // px move right adds 15 to translationX.
                    view.setTranslationX(view.getTranslationX() + event.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen continues the move from where it is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        event.recycle();
        return true;
    }

    /**
     * The vector from the first finger to the second, in the parent's frame.
     */
    public static Vector2D span(MotionEvent event) {
        Vector2D vector = new Vector2D();
        vector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        return vector;
    }
}
