/*
 * Holds a size point and a single Random, and each call draws new values, so repeated calls give
 * different colours and modes. The context argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random parts of the text dialog's gradients: colours and a tile mode, for a text of the given
 * size (size.x and size.y must be above 0 where a random point in it is drawn).
 */
public class GradientFactory {

    public Point size;
    public Random random;

    public GradientFactory(Context context, Point size) {
        this.size = size;
        this.random = new Random();
    }

    /** Two to four random opaque colours. */
    public int[] colors() {
        // nextInt(3) returns 0 to 2, so the array holds 2, 3 or 4 colours.
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++)
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        return colors;
    }

    public Shader.TileMode tileMode() {
        Shader.TileMode[] modes = Shader.TileMode.values();
        // Each value of Shader.TileMode is equally likely.
        return modes[random.nextInt(modes.length)];
    }
}
