/*
 * Keeps the text dialog it was built for in a final field and does nothing when its button is
 * pressed, so the preview's background colour set earlier stays as it was.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.content.DialogInterface;

/**
 * Cancel handler for the text background color picker.
 */
public class BackColorCancelListener implements DialogInterface.OnClickListener {

    public final ActivityImageEditor.TextDailog dialog;

    public BackColorCancelListener(ActivityImageEditor.TextDailog dialog) {
        this.dialog = dialog;
    }

    /**
     * Empty body: cancel leaves the preview background as it is.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
