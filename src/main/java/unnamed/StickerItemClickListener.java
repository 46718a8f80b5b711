/*
 * Turns a tap in the sticker list into a new StickerView on the editor's main frame. The tapped
 * position indexes the activity's stickerIds. The decoded bitmap goes into the view, and a
 * StickerOperationListener tied to that view is attached before the view joins the frame and the
 * activity's stickerViews list.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.TextDemo.StickerView;

/**
 * Adds the tapped sticker over the photo as the new active sticker, in edit mode.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {

    public final ActivityImageEditor activity;

    public StickerItemClickListener(ActivityImageEditor activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView stickerView = new StickerView(activity);
        // position indexes activity.stickerIds, so that list must hold the same ids in the same
        // order as the adapter's items.
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position)));
        StickerOperationListener operationListener = new StickerOperationListener(activity, stickerView);
        stickerView.setOperationListener(operationListener);
        // MATCH_PARENT in both directions makes the sticker view span the whole frame, so the
        // sticker can be drawn anywhere over the photo.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        activity.mainFrame.addView(stickerView, layoutParams);
        // This pairs with onDeleteClick, which removes the view from both this list and the frame.
        activity.stickerViews.add(stickerView);
        // The new sticker becomes the active one, as an edit tap on it would make it.
        operationListener.onEdit(stickerView);
    }
}
