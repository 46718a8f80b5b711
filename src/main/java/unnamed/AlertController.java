/*
 * Serves only as a namespace for AlertParams, which has public mutable fields and no logic; the
 * builder fills those fields and reads them all once when it builds.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Holder of the params class of DialogCompat.Builder (appcompat's own AlertController is not public).
 */
public class AlertController {

    /**
     * What an alert dialog is built from: its view, and the texts and listeners of its OK and cancel
     * buttons.
     */
    public static class AlertParams {

        /**
         * The content view passed to setView when the dialog is built.
         */
        public View view;

        /** OK button text. */
        public CharSequence positiveButtonText;

        /** OK button listener. */
        public DialogInterface.OnClickListener positiveButtonListener;

        /** Cancel button text. */
        public CharSequence negativeButtonText;

        /** Cancel button listener. */
        public DialogInterface.OnClickListener negativeButtonListener;
    }
}
