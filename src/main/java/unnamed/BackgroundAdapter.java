/*
 * Adapter over BackgroundItem entries; each row is an ImageView showing the entry's thumb drawable
 * resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each background's thumbnail in the editor's background list.
 */
public class BackgroundAdapter extends ArrayAdapter<BackgroundItem> {

    public BackgroundAdapter(Context context, ArrayList<BackgroundItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is created on every call, and convertView is never reused.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(getItem(position).thumb);
        return imageView;
    }
}
