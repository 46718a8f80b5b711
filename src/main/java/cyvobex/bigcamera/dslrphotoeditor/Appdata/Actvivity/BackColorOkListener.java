/*
 * Applies the colour chosen in a picker to the background of the text dialog's preview, which it
 * reaches through the dialog's outer activity. It then formats the picker's list of colours into a
 * local block of text.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * OK handler for the background color picker. It fills the preview's background with the chosen
 * color.
 */
public class BackColorOkListener implements ColorPickerClickListener {

    public final ActivityImageEditor.TextDailog dialog;

    public BackColorOkListener(ActivityImageEditor.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // The background changes before the colour list is read, so a null or empty list still
        // applies the chosen colour.
        dialog.outer().textPreview.setBackgroundColor(selectedColor);
        if (allColors != null) {
            // Stays null until the first non-null entry, so an array holding only nulls builds no
            // header.
            StringBuilder lines = null;
            for (Integer color : allColors) {
                if (color != null) {
                    if (lines == null) {
                        lines = new StringBuilder("Color List:");
                    }
                    // Non-null entries are formatted as "#" plus uppercase hex: 0xFF00FF00 becomes
                    // #FF00FF00.
                    lines.append("\r\n#").append(Integer.toHexString(color).toUpperCase());
                }
            }
        }
    }
}
