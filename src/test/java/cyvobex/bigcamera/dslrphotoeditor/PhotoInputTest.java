/*
 * Robolectric tests of how a photo enters editing. The gallery path writes a blue 40x30 PNG,
 * answers the menu's pick with its file URI, and lets the menu upload it to a local SegmentServer,
 * polling until the progress dialog closes. The camera path feeds a captured bitmap back to
 * CameraActivity. The erase and lasso path strokes a red bitmap through the view's image matrix
 * before Done hands it on through EditorData.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.CameraActivity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Erase_Lasso_Activity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import segmentserver.SegmentServer;
import unnamed.BitmapHolder;
import unnamed.EditorData;

/** The ways a photo reaches the editor: gallery upload for cutout, camera, erase/lasso screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoInputTest.ReadingMedia.class)
public class PhotoInputTest {

    /** Robolectric's own shadow returns a blank 100x100 bitmap; this reads the file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class ReadingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // A missing file makes openInputStream throw, and decodeStream returns null for data
            // it cannot decode.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Started by each upload test and stopped after it, so no port stays open.
     */
    HttpServer server;

    @After
    public void stopServer() {
        // This is null for tests that never start the server.
        if (server != null) server.stop(0);
    }

    /** Picks a 40x30 picture file through the menu's gallery button and waits for the upload. */
    Menu_Activity pickAndUpload(String path) throws Exception {
        // The port is read back from the server's address rather than fixed.
        server = SegmentServer.start(0);
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(Environment.getExternalStorageDirectory(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Menu_Activity menu = Robolectric.setupActivity(Menu_Activity.class);
        // The menu is pointed at the local server; the path argument chooses the real endpoint or
        // an unknown one.
        menu.segmentUrl = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        menu.galleryButton.performClick();
        // receiveResult needs this same intent to route the answer to the menu.
        Intent pick = shadowOf(menu).getNextStartedActivity();
        // Cleared so a bitmap left over from an earlier test cannot pass the null check.
        BitmapHolder.bitmap = null;
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The menu shows a progress dialog while the upload runs off the main thread.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Up to 1000 rounds of 10 ms, about 10 s: the sleep gives the upload time, and idle runs
        // the result it posts to the main thread.
        for (int i = 0; i < 1000 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This fails if the upload outlasts the loop.
        assertFalse(dialog.isShowing());
        return menu;
    }

    String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // null means no activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void galleryPickIsCutOutAndOpensEraseLasso() throws Exception {
        Menu_Activity menu = pickAndUpload(SegmentServer.PATH);
        assertEquals(Erase_Lasso_Activity.class.getName(), next(menu));
        // The cut-out keeps the source's 40x30 size.
        assertEquals(40, BitmapHolder.bitmap.getWidth());
        assertEquals(30, BitmapHolder.bitmap.getHeight());
    }

    @Test
    public void nonJsonReplyOpensNothing() throws Exception {
        // An unknown path gets a reply the menu cannot parse, so nothing opens and BitmapHolder
        // stays null.
        Menu_Activity menu = pickAndUpload("/no-such-path");
        assertNull(next(menu));
        assertNull(BitmapHolder.bitmap);
    }

    @Test
    public void unreadablePickUploadsNothing() {
        Menu_Activity menu = Robolectric.setupActivity(Menu_Activity.class);
        menu.galleryButton.performClick();
        Intent pick = shadowOf(menu).getNextStartedActivity();
        File gone = new File(Environment.getExternalStorageDirectory(), "gone.png");
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        // fileParts stays null because the picked file does not exist.
        assertNull(menu.fileParts);
    }

    @Test
    public void cameraPhotoOpensEraseLasso() {
        Menu_Activity menu = Robolectric.setupActivity(Menu_Activity.class);
        menu.cameraButton.performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        // CameraActivity is built from the intent the menu sent, and on setup it requests an image
        // capture.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        // The captured bitmap comes in the data extra, and the screen passes that same object on.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, BitmapHolder.bitmap);
        assertEquals(Erase_Lasso_Activity.class.getName(), next(camera));
        // The camera screen finishes after handing the photo on.
        assertTrue(camera.isFinishing());
    }

    /** Touches the picture at the given bitmap points: down, moves, up. */
    void stroke(Erase_Lasso_Activity screen, float... xy) {
        // Each x,y pair is in bitmap coordinates; mapPoints turns it into view coordinates,
        // because touches arrive in view space.
        for (int i = 0; i < xy.length; i += 2) {
            float[] p = {xy[i], xy[i + 1]};
            screen.imageView.getImageMatrix().mapPoints(p);
            // The first pair is DOWN, the last is UP and the rest are MOVE; with a single pair the
            // point is sent as DOWN only.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            screen.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[0], p[1], 0));
        }
    }

    @Test
    public void eraseAndLassoThenDoneOpensEditor() {
        // A 100x100 red source is put in the static holder before the screen reads it.
        BitmapHolder.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        BitmapHolder.bitmap.eraseColor(Color.RED);
        Erase_Lasso_Activity screen = Robolectric.setupActivity(Erase_Lasso_Activity.class);
        // A non-identity matrix shows the image is fitted to the view, which is why stroke maps
        // its points.
        assertFalse(screen.imageView.getImageMatrix().isIdentity());
        // A vertical erase stroke along x 10, from y 10 to y 90.
        stroke(screen, 10, 10, 10, 50, 10, 90);
        // (10,70) lies on the stroke and is cleared; (50,20) is far from it and stays red.
        assertEquals(0, Color.alpha(screen.bitmap.getPixel(10, 70)));
        assertEquals(Color.RED, screen.bitmap.getPixel(50, 20));
        // Switches the screen to lasso mode.
        screen.findViewById(R.id.erase_lasso).performClick();
        // A lasso square with corners (30,30), (90,30), (90,90) and (30,90).
        stroke(screen, 30, 30, 90, 30, 90, 90, 30, 90);
        // (60,60) inside the square stays red, while (50,20) and (95,95) outside it become
        // transparent, so the lasso keeps only what it encloses.
        assertEquals(Color.RED, screen.bitmap.getPixel(60, 60));
        assertEquals(0, Color.alpha(screen.bitmap.getPixel(50, 20)));
        assertEquals(0, Color.alpha(screen.bitmap.getPixel(95, 95)));
        screen.findViewById(R.id.erase_done).performClick();
        assertEquals(ActivityImageEditor.class.getName(), next(screen));
        // The editor receives the very same bitmap object.
        assertSame(screen.bitmap, EditorData.editBitmap);
    }
}
