// Stand-in for the ad SDK's NativeAdOptions.
package unnamed;

/**
 * Options of the native ads a loader requests.
 */
public class NativeOptions {

    public AdMediaOptions mediaOptions;

    /**
     * Builds native-ad options from the media options set on it.
     */
    public static class Builder {

        public AdMediaOptions mediaOptions;

        public NativeOptions build() {
            NativeOptions options = new NativeOptions();
            options.mediaOptions = mediaOptions;
            return options;
        }
    }
}
