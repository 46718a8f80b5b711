package unnamed;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;

/**
 * Receives the menu's native ad and keeps it in the menu, which destroys it in onDestroy.
 */
public class MenuNativeAdListener implements NativeAdItem.LoadedListener {

    public Menu_Activity menu;

    public MenuNativeAdListener(Menu_Activity menu) {
        this.menu = menu;
    }

    @Override
    public void onNativeAdLoaded(NativeAdItem ad) {
        menu.nativeAd = ad;
    }
}
