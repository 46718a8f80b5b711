// Stand-in for the ad SDK's internal class zzvg (the wrapper of an AdListener).
package com.google.android.gms.internal.ads;

import unnamed.AdListener;

/**
 * Wraps the AdListener that a loader tells about load results.
 */
public class zzvg {

    public AdListener listener;

    public zzvg(AdListener listener) {
        this.listener = listener;
    }
}
