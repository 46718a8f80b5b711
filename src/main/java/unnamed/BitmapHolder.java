/*
 * A single static slot shared across screens; each write replaces the previous bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The photo that the menu or the camera hands to Erase_Lasso_Activity.
 */
public class BitmapHolder {

    public static Bitmap bitmap;
}
