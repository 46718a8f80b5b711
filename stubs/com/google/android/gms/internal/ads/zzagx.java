// Stand-in for the ad SDK's internal class zzagx (the wrapper of a native-ad loaded listener).
package com.google.android.gms.internal.ads;

import unnamed.NativeAdItem;

/**
 * Wraps the listener that receives a loaded native ad.
 */
public class zzagx {

    public NativeAdItem.LoadedListener listener;

    public zzagx(NativeAdItem.LoadedListener listener) {
        this.listener = listener;
    }
}
