/*
 * Robolectric tests of the menu's routing. With no ad loaded, camera, creations and gallery start
 * their screens at once, and back returns to the launcher. With a shadowed InterstitialAd that
 * reports loaded, a gallery tap shows the ad and starts nothing until the ad's listener gets
 * onAdClosed. Only then is the pick started.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import com.google.android.gms.ads.InterstitialAd;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.CameraActivity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.MyCreationActivity;
import cyvobex.bigcamera.dslrphotoeditor.Splashes.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private static void assertStarted(Class<?> target, Intent intent) {
        // Intents are compared by class name, since the recorded intent carries only a component.
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    private static void assertGalleryPick(ShadowActivity.IntentForResult pick) {
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The gallery pick must be started with request code 2.
        assertEquals(2, pick.requestCode);
    }

    @Test
    public void buttonsAndBackReachTheirScreensWithoutAd() {
        Menu_Activity menu = Robolectric.setupActivity(Menu_Activity.class);
        ShadowActivity shadow = shadowOf(menu);

        menu.findViewById(R.id.camera).performClick();
        // Each read removes the intent it returns, so every check sees the start caused by the
        // click just before it.
        assertStarted(CameraActivity.class, shadow.getNextStartedActivity());
        menu.findViewById(R.id.my_creation).performClick();
        assertStarted(MyCreationActivity.class, shadow.getNextStartedActivity());
        menu.findViewById(R.id.gallery).performClick();
        assertGalleryPick(shadow.getNextStartedActivityForResult());

        menu.onBackPressed();
        assertStarted(Main2Activity.class, shadow.getNextStartedActivity());
        // Back both starts the launcher and finishes the menu.
        assertTrue(menu.isFinishing());
    }

    /** An interstitial that has loaded, which the ad SDK never has here (no Google Play services). */
    @Implements(InterstitialAd.class)
    public static class ShadowLoadedInterstitial {
        /**
         * Static so the test can read it; it starts true so the menu's first ad check finds a
         * ready ad.
         */
        static boolean loaded = true;
        static boolean shown;

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void show() {
            shown = true;
            // Clearing loaded on show means the click replayed in onAdClosed finds no ready ad.
            loaded = false;
        }
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadow to the ads SDK class, which it does
     * not instrument by default.
     */
    @Test
    @Config(shadows = ShadowLoadedInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void readyAdIsShownFirstAndClosingItGoesOnWithTheChoice() {
        Menu_Activity menu = Robolectric.setupActivity(Menu_Activity.class);
        ShadowActivity shadow = shadowOf(menu);

        menu.findViewById(R.id.gallery).performClick();
        assertTrue(ShadowLoadedInterstitial.shown);
        assertFalse(menu.interstitialAd.isLoaded());
        // The pick is held back while the ad is showing.
        assertNull(shadow.getNextStartedActivity());

        // Calls the listener the menu registered, as the SDK would when the ad is dismissed.
        menu.interstitialAd.getAdListener().onAdClosed();
        assertGalleryPick(shadow.getNextStartedActivityForResult());
    }
}
