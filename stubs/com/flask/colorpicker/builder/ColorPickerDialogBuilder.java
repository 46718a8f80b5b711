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
 * Builds the colour picker dialog: the wheel, and under it a hex edit box when j is set. The
 * caller puts the OK and cancel buttons into a.params. (No anonymous classes here: the name
 * ColorPickerDialogBuilder$1 belongs to the OK listener class.)
 */
public class ColorPickerDialogBuilder {

    /** The dialog builder. */
    public DialogCompat.Builder a;

    /** The colour wheel. */
    public ColorPickerView c;

    /** Show the hex edit box. */
    public boolean j;

    public ColorPickerDialogBuilder(Context context) {
        a = new DialogCompat.Builder(context);
        c = new ColorPickerView(context);
    }

    /** Sets the colour the picker starts with. */
    public ColorPickerDialogBuilder e(int color) {
        c.selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        c.wheelType = type;
        return this;
    }

    /** Builds the dialog from a's params, with the wheel (and edit box) as its view. */
    public AlertDialog a() {
        LinearLayout layout = new LinearLayout(a.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(c, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (j) {
            EditText edit = new EditText(a.context);
            edit.setSingleLine();
            c.setColorEdit(edit);
            layout.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        a.params.view = layout;
        return a.create();
    }
}
