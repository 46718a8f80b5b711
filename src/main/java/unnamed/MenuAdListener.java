/*
 * Keeps the menu it was given but overrides no callback, so every ad event gets AdListener's
 * default handling.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;

/**
 * AdListener of the menu's native-ad loader; it does nothing on any event.
 */
public class MenuAdListener extends AdListener {

    public Menu_Activity menu;

    public MenuAdListener(Menu_Activity menu) {
        this.menu = menu;
    }
}
