/*
 * Static helpers that wrap three Android calls: applying a colour matrix to an image view, and
 * appending a background entry or an asset font to a caller's list.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Small helpers shared by the editor and its text dialog.
 */
public class Utils {

    /**
     * Sets the 4x5 color matrix (the first 20 values) as the view's color filter.
     */
    public static void applyColorMatrix(float[] matrix, ImageView view) {
        // ColorMatrixColorFilter throws ArrayIndexOutOfBoundsException for an array shorter than
        // 20 values.
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * The order matters: the thumbnail id comes first and the full picture id second, as
     * BackgroundItem's constructor takes them.
     */
    public static void addBackground(int thumbnail, int full, ArrayList<BackgroundItem> list) {
        list.add(new BackgroundItem(thumbnail, full));
    }

    /**
     * Loads the font at the asset path and adds it to the list.
     */
    public static void addTypeface(Context context, String path, ArrayList<Typeface> list) {
        // createFromAsset throws a RuntimeException when the font asset cannot be loaded, so
        // nothing is added.
        list.add(Typeface.createFromAsset(context.getAssets(), path));
    }
}
