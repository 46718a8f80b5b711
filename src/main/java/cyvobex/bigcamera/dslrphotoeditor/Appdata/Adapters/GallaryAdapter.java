/*
 * Adapter over file paths for a grid. getView reuses a recycled ImageView or creates a
 * centre-cropped one, then decodes the file in two passes so that a large photo loads at reduced
 * size.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter of My creations: each cell shows the image file at one path, decoded scaled down.
 */
public class GallaryAdapter extends ArrayAdapter<String> {

    /**
     * -1 until clickitem records a tap; getView never reads it.
     */
    public int clickedPosition = -1;

    public GallaryAdapter(Context context, ArrayList<String> paths) {
        super(context, 0, paths);
    }

    /** Keeps the tapped position. */
    public void clickitem(int position) {
        this.clickedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            // 100 dp in pixels; at density 2.0 each cell is 200 px high.
            int size = (int) (100 * getContext().getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Reads the size first, then decodes with a power-of-two step that keeps the longer side at
        // 256 px or more.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(getItem(position), options);
        int sample = 1;
        // For a 4000 by 3000 photo: 4000/2, 4000/4 and 4000/8 are all at least 256, but 4000/16 is
        // 250, so sample ends at 8 and the decoded bitmap is 500 by 375. A file that cannot be
        // read leaves the sizes at -1, so sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 256) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
        return imageView;
    }
}
