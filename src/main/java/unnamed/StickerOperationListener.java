/*
 * Binds one StickerView to its editor, so the view's callbacks update state shared across all
 * stickers: the stickerViews list, mainFrame's children and activeSticker.
 */
package unnamed;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.TextDemo.StickerView;

/**
 * Handles one sticker's delete handle and edit taps for the editor: delete removes it from the
 * frame, edit makes it the one active sticker.
 */
public class StickerOperationListener implements StickerView.OperationListener {

    public final ActivityImageEditor activity;
    public final StickerView sticker;

    /**
     * This is for stickers made from the text dialog; the dialog's activityobj must be an
     * ActivityImageEditor, or the cast throws ClassCastException.
     */
    public StickerOperationListener(ActivityImageEditor.TextDailog dialog, StickerView sticker) {
        this((ActivityImageEditor) dialog.activityobj, sticker);
    }

    public StickerOperationListener(ActivityImageEditor activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // Removing from the list and from the frame together keeps stickerViews matching the
        // stickers shown.
        activity.stickerViews.remove(sticker);
        activity.mainFrame.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // activeSticker is null until a sticker is first chosen, so the reset is skipped then.
        // Tapping the sticker that is already active turns edit off and then on again.
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        activity.activeSticker = stickerView;
        activity.activeSticker.setInEdit(true);
    }
}
