// Stands in for com.flask.colorpicker.OnColorSelectedListener of the colour picker library (not served here).
package com.flask.colorpicker;

/**
 * Told of each colour picked on a ColorPickerView.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
