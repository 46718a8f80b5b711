/*
 * Plain static fields; each keeps its value until it is overwritten or the process ends.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * State handed between the screens: the picture to edit, and the last saved result and its path.
 */
public class EditorData {

    public static Bitmap editBitmap;

    public static Bitmap savedBitmap;

    public static String savedPath;
}
