/*
 * Passes each native ad that finishes loading to the menu by storing it in the menu's nativeAd
 * field.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;

/**
 * Receives the menu's native ad and keeps it in the menu, which destroys it in onDestroy.
 */
public class MenuNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public Menu_Activity menu;

    public MenuNativeAdListener(Menu_Activity menu) {
        this.menu = menu;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Each load replaces the reference, so the menu holds only the most recent ad.
        menu.nativeAd = ad;
    }
}
