// Stand-in for the ad SDK's internal class zzwq (the entry point that makes native-ad builders).
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Makes the builder that collects a native-ad loader's listeners and options.
 */
public class zzwq {

    public static final zzwq instance = new zzwq();

    public static zzwq zzqb() {
        return instance;
    }

    public zzwz zzb(Context context, String adUnitId, zzanj adapterCreator) {
        return new zzwz();
    }
}
