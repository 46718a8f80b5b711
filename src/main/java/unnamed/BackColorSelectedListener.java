package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Background colour picker: keeps each colour picked before OK in the activity's colorselect.
 */
public class BackColorSelectedListener implements OnColorSelectedListener {

    public final ActivityImageEditor.TextDailog dialog;

    public BackColorSelectedListener(ActivityImageEditor.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        ((ActivityImageEditor) dialog.activityobj).colorselect = selectedColor;
    }
}
