// Stand-in for the ad SDK's UnifiedNativeAd.
package unnamed;

/**
 * A loaded native ad. This stand-in never loads one.
 */
public class NativeAdItem {

    /**
     * Receives a loaded native ad.
     */
    public interface LoadedListener {
        void onNativeAdLoaded(NativeAdItem ad);
    }

    /**
     * Releases the ad; this stand-in holds nothing to release.
     */
    public void destroy() {
    }
}
