// Stand-in for the ad SDK's AdRequest.
package unnamed;

/**
 * An ad request. It has no targeting, so the form handed to the loaders (`request`) is the
 * request itself.
 */
public class LoadRequest {

    public final LoadRequest request = this;

    /**
     * Builds a request.
     */
    public static class Builder {

        public LoadRequest build() {
            return new LoadRequest();
        }
    }
}
