// Stand-in for the ad SDK's internal class zzanj (the mediation adapter creator handed to the
// native-ad builder). This stand-in has no mediation, so it carries nothing.
package com.google.android.gms.internal.ads;

/**
 * Adapter creator passed to zzwq.zzb; empty because no ad network is behind this stand-in.
 */
public class zzanj {
}
