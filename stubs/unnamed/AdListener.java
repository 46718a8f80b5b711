// Stand-in for the ad SDK's AdListener (the base class of ad event listeners).
package unnamed;

/**
 * Base class of ad event listeners; every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
