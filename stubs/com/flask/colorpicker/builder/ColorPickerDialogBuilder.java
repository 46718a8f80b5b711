// Stands in for com.flask.colorpicker.builder.ColorPickerDialogBuilder of the colour picker library (not served here).
package com.flask.colorpicker.builder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import unnamed.DialogCompat;

/**
 * Builds the colour picker dialog: the wheel, and under it a hex edit box when showColorEdit is
 * set. The caller puts the OK and cancel buttons into builder.params.
 */
public class ColorPickerDialogBuilder {

    /** The dialog builder. */
    public DialogCompat.Builder builder;

    /** The colour wheel. */
    public ColorPickerView colorPickerView;

    /** Show the hex edit box. */
    public boolean showColorEdit;

    public ColorPickerDialogBuilder(Context context) {
        builder = new DialogCompat.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    /** Sets the colour the picker starts with. */
    public ColorPickerDialogBuilder initialColor(int color) {
        colorPickerView.selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        colorPickerView.wheelType = type;
        return this;
    }

    /** Builds the dialog from the builder's params, with the wheel (and edit box) as its view. */
    public AlertDialog build() {
        // The dialog holds only the wheel and the optional edit box. The library's build also adds
        // lightness and alpha sliders when those are enabled.
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(colorPickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showColorEdit) {
            EditText edit = new EditText(builder.context);
            edit.setSingleLine();
            colorPickerView.setColorEdit(edit);
            layout.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        builder.params.view = layout;
        return builder.create();
    }
}
