// Stands in for com.flask.colorpicker.builder.ColorPickerClickListener of the colour picker library (not served here).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Told of the picker dialog's OK click, with the picked colour and the list of colours.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
