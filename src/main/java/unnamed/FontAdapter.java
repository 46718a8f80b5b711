/*
 * BaseAdapter over a list of Typeface objects in which the position doubles as the item id. Every
 * row shows the same word, rendered in the typeface at that position.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Font spinner adapter of the text dialog: each row shows the word in one of the typefaces.
 */
public class FontAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * Its size sets the number of rows.
     */
    public ArrayList<Typeface> typefaces;
    public String word;

    public FontAdapter(Activity activity, ArrayList<Typeface> typefaces, String word) {
        this.activity = activity;
        this.typefaces = typefaces;
        this.word = word;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView on every call, ignoring convertView, padded 8 dp on each side; at density
        // 3.0 that is 24 px.
        TextView textView = new TextView(activity);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // Size 20 is in sp, the unit setTextSize(float) uses.
        textView.setTextSize(20);
        textView.setText(word);
        textView.setTypeface(typefaces.get(position));
        return textView;
    }
}
