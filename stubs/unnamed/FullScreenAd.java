// Stand-in for the ad SDK's InterstitialAd.
package unnamed;

import android.content.Context;

/**
 * A full-screen (interstitial) ad. There is no inventory: every load reports no fill, and only a
 * test's call to delegate.fillForTest() makes the ad ready.
 */
public class FullScreenAd {

    public Delegate delegate = new Delegate();

    public FullScreenAd(Context context) {
    }

    public void setListener(AdListener listener) {
        delegate.listener = listener;
    }

    public boolean isReady() {
        return delegate.ready;
    }

    /**
     * Loads and shows the ad and tells the listener about it.
     */
    public static class Delegate {

        public String adUnitId;
        public AdListener listener;
        public boolean ready;
        public boolean showing;

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void zza(LoadRequest request) {
            listener.onAdFailedToLoad(NativeLoader.ERROR_CODE_NO_FILL);
        }

        /**
         * Makes the ad ready, as a fill would; for tests only.
         */
        public void fillForTest() {
            ready = true;
            listener.onAdLoaded();
        }

        /**
         * Opens a ready ad; it stays open until close() and is no longer ready.
         */
        public void show() {
            if (!ready) {
                return;
            }
            ready = false;
            showing = true;
            listener.onAdOpened();
        }

        /**
         * Closes the open ad, as the user's close tap does.
         */
        public void close() {
            showing = false;
            listener.onAdClosed();
        }
    }
}
