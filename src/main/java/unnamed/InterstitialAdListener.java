/*
 * Each time the share screen's interstitial closes, a new request is started on that same ad
 * object.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.SaveShare;

/**
 * Listener of the share screen's interstitial; when the ad closes it loads the next one.
 */
public class InterstitialAdListener extends AdListener {

    public SaveShare saveShare;

    public InterstitialAdListener(SaveShare saveShare) {
        this.saveShare = saveShare;
    }

    @Override
    public void onAdClosed() {
        // This needs saveShare and its interstitialAd to be set before any close event arrives.
        saveShare.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
