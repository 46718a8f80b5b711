/*
 * Writes each colour the picker reports straight into the editor activity reached through the text
 * dialog, so colorselect always holds the latest pick.
 */
package unnamed;

import com.flask.colorpicker.OnColorSelectedListener;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Text colour picker: keeps each colour picked before OK in the activity's colorselect.
 */
public class TextColorSelectedListener implements OnColorSelectedListener {

    /**
     * The dialog's activityobj must be an ActivityImageEditor, or the cast in onColorSelected
     * throws ClassCastException.
     */
    public final ActivityImageEditor.TextDailog dialog;

    public TextColorSelectedListener(ActivityImageEditor.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        ((ActivityImageEditor) dialog.activityobj).colorselect = selectedColor;
    }
}
