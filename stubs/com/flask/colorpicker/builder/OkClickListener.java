// Stands in for the OK click listener inside com.flask.colorpicker.builder.ColorPickerDialogBuilder of the
// colour picker library (not served here).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * OK click of the picker dialog: hands the picked colour, and the colours list holding it, on.
 */
public class OkClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogBuilder builder;
    public final ColorPickerClickListener listener;

    public OkClickListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selected = builder.colorPickerView.selectedColor;
        // allColors here holds only the picked colour. The library passes the picker's whole
        // colours array instead.
        listener.onClick(dialog, selected, new Integer[]{selected});
    }
}
