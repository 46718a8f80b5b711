package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.CameraActivity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.MyCreationActivity;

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
        menu.interstitialAd.delegate.zza(SharedBuilders.newLoadRequest().request);
        switch (menu.selectedAction) {
            case 1:
                menu.startActivity(new Intent(menu, CameraActivity.class));
                break;
            case 2:
                menu.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;
            case 3:
                menu.startActivity(new Intent(menu, MyCreationActivity.class));
                break;
        }
    }
}
