// Stand-in for the ad SDK's internal class zzwz (the native-ad loader builder).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Collects the native-ad listener, the options and the AdListener of a native-ad loader.
 * zzqj() returns the built loader, which in this stand-in is the builder with what it collected.
 */
public class zzwz {

    public zzagx nativeAdListener;
    public zzadz options;
    public zzvg adListener;

    public void zza(zzagx nativeAdListener) throws RemoteException {
        this.nativeAdListener = nativeAdListener;
    }

    public void zza(zzadz options) throws RemoteException {
        this.options = options;
    }

    public void zzb(zzvg adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public zzwz zzqj() throws RemoteException {
        return this;
    }
}
