/*
 * An outer class with no members of its own. The nested Builder holds a Context and a fresh
 * AlertParams; callers set the params fields directly, and create() hands them all to an appcompat
 * AlertDialog.Builder.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog helper of the colour picker: its Builder collects the params and builds an appcompat
 * AlertDialog from them.
 */
public class DialogCompat {

    /**
     * Collects the view and buttons in params; create() builds the dialog.
     */
    public static class Builder {

        public Context context;
        public AlertController.AlertParams params;

        public Builder(Context context) {
            this.context = context;
            this.params = new AlertController.AlertParams();
        }

        public AlertDialog create() {
            // Params are read at this moment, so fields set after create() do not affect the
            // returned dialog.
            return new AlertDialog.Builder(context)
                    .setView(params.view)
                    .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                    .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                    .create();
        }
    }
}
