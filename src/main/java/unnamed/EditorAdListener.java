/*
 * Keeps a reference to the editor only to reach its interstitialAd field; onAdClosed builds a
 * default AdRequest with no extras and loads it into that same ad object.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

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
        editor.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
