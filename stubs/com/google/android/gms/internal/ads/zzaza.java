// Stand-in for the ad SDK's internal class zzaza (its logger).
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Logs ad SDK failures.
 */
public class zzaza {

    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzd(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
