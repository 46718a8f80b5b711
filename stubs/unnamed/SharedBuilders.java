// Stand-in for the ad SDK's shared request factory.
package unnamed;

/**
 * Makes the ad request the interstitials load with.
 */
public class SharedBuilders {

    public static LoadRequest newLoadRequest() {
        return new LoadRequest.Builder().build();
    }
}
