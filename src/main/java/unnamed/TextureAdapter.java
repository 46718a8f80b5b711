/*
 * Lists texture asset paths for the text dialog. Each row decodes its asset into a fixed-size
 * square thumbnail.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Texture list adapter of the text dialog: each item is a thumbnail of one texture asset.
 */
public class TextureAdapter extends ArrayAdapter<String> {

    public TextureAdapter(ArrayList<String> paths, Context context) {
        // Resource id 0 is passed because getView builds its own view and no layout is inflated.
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(getContext());
        // This is 48 dp in pixels, truncated by the cast; for example, density 1.5 gives 72 px and
        // density 2.75 gives 132 px.
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // FIT_XY stretches every texture to fill the square, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The item is a path inside the assets folder; try-with-resources closes the stream even
        // when decoding fails.
        try (InputStream in = getContext().getAssets().open(getItem(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset only logs the trace, and the row is returned without an image.
            e.printStackTrace();
        }
        return imageView;
    }
}
