// Stand-in for the ad SDK's Preconditions.
package unnamed;

/**
 * Argument checks of the ad SDK.
 */
public class Checks {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
