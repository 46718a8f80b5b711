package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Shows each sticker drawable as a thumbnail in the editor's sticker list.
 */
public class StickerAdapter extends BaseAdapter {

    public ActivityImageEditor activity;
    public ArrayList<Integer> ids;

    public StickerAdapter(ActivityImageEditor activity, ArrayList<Integer> ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(ids.get(position));
        return imageView;
    }
}
