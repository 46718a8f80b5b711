package unnamed;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

/**
 * Listener of the editor's interstitial; when the ad closes it loads the next one.
 */
public class EditorAdListener extends AdListener {

    public ActivityImageEditor editor;

    public EditorAdListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onAdClosed() {
        editor.interstitialAd.delegate.zza(SharedBuilders.newLoadRequest().request);
    }
}
