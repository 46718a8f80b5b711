/*
 * Item click listener that holds the editor activity. On a tap it looks up the entry at that
 * position in the activity's bgDrawables list and sets its full resource on backgroundImage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Shows the tapped background's full picture behind the photo.
 */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    public final ActivityImageEditor activity;

    public BackgroundItemClickListener(ActivityImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.backgroundImage.setImageResource(activity.bgDrawables.get(position).full);
    }
}
