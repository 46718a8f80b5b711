// Stand-in for the ad SDK's AdLoader (native-ad loader).
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzwz;

/**
 * Loads native ads. There is no inventory and no network: every load tells the loader's
 * AdListener that nothing was filled.
 */
public class NativeLoader {

    public static final int ERROR_CODE_NO_FILL = 3;

    public zzwz loader;

    public NativeLoader(Context context, zzwz loader) {
        this.loader = loader;
    }

    public void load(LoadRequest request) {
        loader.adListener.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }
}
