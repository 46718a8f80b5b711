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
    public static class a {

        public View view;

        /** OK button text. */
        public CharSequence i;

        /** OK button listener. */
        public DialogInterface.OnClickListener j;

        /** Cancel button text. */
        public CharSequence k;

        /** Cancel button listener. */
        public DialogInterface.OnClickListener l;
    }
}
