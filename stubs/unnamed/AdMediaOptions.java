// Stand-in for the ad SDK's VideoOptions (media options of native ads).
package unnamed;

/**
 * Media options of native ads; the defaults are the only ones used.
 */
public class AdMediaOptions {

    /**
     * Builds media options.
     */
    public static class Builder {

        public AdMediaOptions build() {
            return new AdMediaOptions();
        }
    }
}
