/*
 * Backs the editor's sticker list with drawable resource ids, building one image view for each
 * position from the id at that index.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Shows each sticker drawable as a thumbnail in the editor's sticker list.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    public StickerAdapter(ActivityImageEditor activity, ArrayList<Integer> ids) {
        // Resource id 0 is passed because getView is overridden and no layout is inflated.
        super(activity, 0, ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used, so each call returns a fresh view.
        ImageView imageView = new ImageView(getContext());
        // getItem returns an Integer that is unboxed here, so a null entry would throw.
        imageView.setImageResource(getItem(position));
        return imageView;
    }
}
