package cyvobex.bigcamera.dslrphotoeditor.Appdata.MyTouch;

import android.graphics.PointF;

public class Vector2D extends PointF {
    // Normalizes both vectors and returns the angle from the first to the second in degrees
    public static float angleBetween(Vector2D from, Vector2D to) {
        from.normalize();
        to.normalize();
        // 57.29577951308232 is 180/π. The result lies in (-360, 360), e.g. (1,0) to (0,1) gives
        // 90.
        return (float) ((Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)) * 57.29577951308232d);
    }

    public void normalize() {
        // A zero-length vector gives NaN components.
        float sqrt = (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
        this.x /= sqrt;
        this.y /= sqrt;
    }
}
