/*
 * Resumes the menu choice that was held back by the interstitial. On close, it requests the next
 * ad, then replays a click on the button that matches the menu's stored selectedAction.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;

/**
 * Listener of the menu's interstitial. When the ad closes it loads the next one and goes on with
 * the menu's selectedAction: 1 camera, 2 gallery pick, 3 creations.
 */
public class MenuFullScreenListener extends AdListener {

    public Menu_Activity menu;

    public MenuFullScreenListener(Menu_Activity menu) {
        this.menu = menu;
    }

    @Override
    public void onAdClosed() {
        // The new request is made on every close and before the replayed click, so a later menu
        // tap can find a loaded ad again.
        menu.interstitialAd.loadAd(new AdRequest.Builder().build());
        // The ad is no longer ready, so the menu's own branch for the kept choice runs.
        switch (menu.selectedAction) {
            // Any other selectedAction, such as 0, replays nothing.
            case 1:
                menu.onClick(menu.cameraButton);
                break;
            case 2:
                menu.onClick(menu.galleryButton);
                break;
            case 3:
                menu.onClick(menu.myCreationButton);
                break;
        }
    }
}
