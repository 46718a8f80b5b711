// Stand-in for the ad SDK's internal class zzadz (the wrapper of native-ad options).
package com.google.android.gms.internal.ads;

import unnamed.NativeOptions;

/**
 * Wraps the options of a native-ad loader.
 */
public class zzadz {

    public NativeOptions options;

    public zzadz(NativeOptions options) {
        this.options = options;
    }
}
