/*
 * Each method builds a 4 by 5 matrix in Android's ColorMatrix row order and passes it, with the
 * view, to Utils.applyColorMatrix. Each row yields one output channel, and its fifth entry adds a
 * constant.
 */
package unnamed;

import android.widget.ImageView;

/**
 * Three of the editor's colour effects, each one colour matrix set on the view.
 */
public class ColorEffects {

    /**
     * Sepia: every channel from the same weighted grey, tinted brown.
     */
    public static void applyEffect2(ImageView view) {
        Utils.applyColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}, view);
    }

    /**
     * Negative: each channel becomes 255 minus itself.
     */
    public static void applyEffect4(ImageView view) {
        // A red value of 200 gives -200 + 255 = 55; the last row passes alpha through unchanged.
        Utils.applyColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}, view);
    }

    /**
     * Warm tint: more red, less blue.
     */
    public static void applyEffect5(ImageView view) {
        // Red 100 becomes 1.2 × 100 + 20 = 140, and blue 100 becomes 80.
        Utils.applyColorMatrix(new float[]{
                1.2f, 0, 0, 0, 20,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0}, view);
    }
}
