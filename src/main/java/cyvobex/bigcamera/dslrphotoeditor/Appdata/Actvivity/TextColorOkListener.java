/*
 * Turns the text dialog's preview text to one plain colour: it clears the paint's mask filter and
 * shader, then sets the text colour, all through the dialog's outer activity. Afterwards, like the
 * background handler, it formats the non-null entries of the picker's colour list into a local
 * block of text.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * OK handler for the text-color picker. It applies the chosen color to the preview text.
 */
public class TextColorOkListener implements ColorPickerClickListener {

    /**
     * The dialog whose outer activity owns the preview being recoloured.
     */
    public final ActivityImageEditor.TextDailog dialog;

    public TextColorOkListener(ActivityImageEditor.TextDailog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        // A shader on the paint overrides the text color, so the gradient or texture and the mask
        // filter are removed first. Otherwise the chosen color would not show.
        dialog.outer().textPreview.getPaint().setMaskFilter(null);
        dialog.outer().textPreview.getPaint().setShader(null);
        dialog.outer().textPreview.setTextColor(selectedColor);
        if (allColors != null) {
            // Null until the first non-null colour, so a list with none builds no header.
            StringBuilder lines = null;
            for (Integer color : allColors) {
                if (color != null) {
                    if (lines == null) {
                        lines = new StringBuilder("Color List:");
                    }
                    // Non-null entries are formatted as "#" plus uppercase hex: 0xFFFF0000 becomes
                    // #FFFF0000.
                    lines.append("\r\n#").append(Integer.toHexString(color).toUpperCase());
                }
            }
        }
    }
}
