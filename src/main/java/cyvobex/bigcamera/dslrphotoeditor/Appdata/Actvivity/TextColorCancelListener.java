/*
 * Stores the text dialog passed to its constructor and ignores every click, so any colour already
 * on the preview text is kept.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.content.DialogInterface;

/**
 * Cancel handler for the text-color picker.
 */
public class TextColorCancelListener implements DialogInterface.OnClickListener {

    public final ActivityImageEditor.TextDailog dialog;

    public TextColorCancelListener(ActivityImageEditor.TextDailog dialog) {
        this.dialog = dialog;
    }

    /**
     * Empty body: cancel leaves the preview as it is.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
