/*
 * Robolectric tests of the image editor, driven through its real views with native graphics so
 * bitmaps, colour filters and JPEG files hold real pixels. Each test starts from a solid red
 * 100x80 bitmap in EditorData.editBitmap. It then clicks buttons, taps list rows or sends raw
 * MotionEvents, and checks the editor's public fields, the image's filter and transform, and the
 * next started activity. The static helpers build touch sequences and read colour matrices back.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.SaveShare;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.TextDemo.StickerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.EditorData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    ActivityImageEditor a;

    @Before
    public void open() {
        // editBitmap is static and is read while the activity is created, so it must be set before
        // setupActivity; the red fill lets the save test recognise the photo in the JPEG.
        EditorData.editBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        EditorData.editBitmap.eraseColor(Color.RED);
        a = Robolectric.setupActivity(ActivityImageEditor.class);
        // Runs the tasks posted during creation, so the first test step sees their results.
        idle();
    }

    static void idle() {
        // Robolectric's paused main looper runs posted tasks only when asked; this runs every task
        // due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        // The coordinates are relative to v, because the event is dispatched straight to it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        // The idle lets AdapterView's click, which is posted after ACTION_UP, run before the test
        // checks anything.
        idle();
    }

    static void two(View v, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The first pointer keeps the default id 0, so the two ids are 0 and 1.
        p[1].id = 1;
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        c[0].x = x0; c[0].y = y0; c[1].x = x1; c[1].y = y1;
        // The arguments after the coordinates are meta and button state 0, x and y precision 1,
        // then device, edge flags, source and flags 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static float[] matrix(ImageView v) {
        ColorMatrix cm = new ColorMatrix();
        ((ColorMatrixColorFilter) v.getColorFilter()).getColorMatrix(cm);
        // The 20 values run row by row: index 0 is the red scale and index 18 is the
        // alpha-from-alpha scale.
        return cm.getArray();
    }

    int colorOf(int drawable) {
        // The top-left pixel serves as a fingerprint to tell two drawables apart.
        return BitmapFactory.decodeResource(a.getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void effectSetsItsMatrixAndNoneRestores() {
        a.effectButton.performClick();
        assertEquals(View.VISIBLE, a.effectsLayout.getVisibility());
        a.effect6View.performClick();
        // Index 18 is 0.5, so effect 6 halves the photo's opacity.
        assertEquals(0.5f, matrix(a.finalImage)[18], 0);
        a.effect4View.performClick();
        // The photo gets exactly the matrix shown on effect 4's own preview.
        assertArrayEquals(matrix(a.effect4View), matrix(a.finalImage), 0);
        // Effects 2, 4 and 5 must differ in their red factor, so listeners wired to the wrong
        // effect show up.
        assertFalse(matrix(a.effect4View)[0] == matrix(a.effect5View)[0] || matrix(a.effect2View)[0] == matrix(a.effect5View)[0]);
        a.noneView.performClick();
        // None sets the identity matrix rather than clearing the filter, which is why matrix() can
        // still read it.
        assertArrayEquals(new ColorMatrix().getArray(), matrix(a.finalImage), 0);
    }

    @Test
    public void backgroundTapShowsItsFullPicture() {
        a.bgButton.performClick();
        idle();
        // getChildAt counts only visible children, so index 2 is the third item only while the
        // list is unscrolled.
        View third = a.bgList.getChildAt(2);
        tap(a.bgList, third.getLeft() + 2, 2);
        Bitmap shown = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        // The backdrop must be the full picture natural_3, not its thumbnail tm_natural_3.
        assertEquals(colorOf(R.drawable.natural_3), shown.getPixel(0, 0));
        assertNotEquals(colorOf(R.drawable.tm_natural_3), shown.getPixel(0, 0));
        // performItemClick skips touch handling; position 7 is the eighth item, hence natural_8.
        a.bgList.performItemClick(null, 7, 7);
        shown = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        assertEquals(colorOf(R.drawable.natural_8), shown.getPixel(0, 0));
    }

    @Test
    public void stickerTapAddsActiveStickerFrameTapDeselectsHandleDeletes() {
        a.stickerButton.performClick();
        idle();
        // A drag scrolls the row by 100 px and picks nothing; the tap then hits the third sticker.
        touch(a.stickerList, MotionEvent.ACTION_DOWN, 200, 10);
        touch(a.stickerList, MotionEvent.ACTION_MOVE, 100, 10);
        touch(a.stickerList, MotionEvent.ACTION_UP, 100, 10);
        idle();
        // The drag scrolled the row but added no sticker.
        assertTrue(a.stickerViews.isEmpty());
        tap(a.stickerList, 10, 10);
        StickerView s = a.activeSticker;
        assertSame(s, a.stickerViews.get(0));
        assertSame(a.mainFrame, s.getParent());
        assertTrue(s.inEdit);
        // A pixel from st3 confirms that the tap mapped to the third id.
        assertEquals(colorOf(R.drawable.st3), s.bitmap.getPixel(0, 0));

        // A tap at the frame's corner, away from the sticker, ends edit mode.
        tap(a.mainFrame, 2, 2);
        assertFalse(s.inEdit);
        RectF r = s.bitmapRect();
        // Tapping the middle of the sticker's bitmap makes it active again.
        tap(a.mainFrame, r.centerX(), r.centerY());
        assertTrue(s.inEdit);
        // A tap on the bitmap rect's top-left corner hits the delete handle, which detaches the
        // view and empties stickerViews.
        tap(a.mainFrame, r.left, r.top);
        assertNull(s.getParent());
        assertTrue(a.stickerViews.isEmpty());
    }

    @Test
    public void flipMirrorsAndSecondTapRestores() {
        a.flipButton.performClick();
        // Flip adds 180 degrees to rotationY on each press, so the second press reads 360, which
        // looks the same as 0.
        assertEquals(180f, a.finalImage.getRotationY(), 0);
        a.flipButton.performClick();
        assertEquals(360f, a.finalImage.getRotationY(), 0);
    }

    @Test
    public void saveWritesFrameAsJpegAndOpensShare() {
        a.saveButton.performClick();
        File saved = new File(EditorData.savedPath);
        // The file goes into the Auto Cut Paste folder under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Auto Cut Paste"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // A width equal to mainFrame's shows that the whole frame was captured, not the 100x80
        // source.
        assertEquals(a.mainFrame.getWidth(), jpeg.getWidth());
        int centre = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // A centre pixel with red above 200 and green below 50 is near red after JPEG loss, so the
        // photo was drawn into the capture.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 50);
        assertEquals(SaveShare.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unwritableFolderOpensNoShareAndSaysSo() throws Exception {
        // A plain file named like the folder stops the folder from being created, so the save
        // fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Auto Cut Paste").createNewFile());
        a.saveButton.performClick();
        // Nothing is started, and the failure toast is shown instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Image Not Saved, Please Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneFingerMovesTwoFingersScaleAndRotate() {
        ImageView img = a.finalImage;
        touch(img, MotionEvent.ACTION_DOWN, 10, 10);
        touch(img, MotionEvent.ACTION_MOVE, 30, 25);
        // A one-finger drag from (10,10) to (30,25) moves the image by the difference, 20 and 15.
        assertEquals(20, img.getTranslationX(), 0.01);
        assertEquals(15, img.getTranslationY(), 0.01);
        // The second finger lands as pointer index 1, shifted into the action's index bits.
        two(img, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 20, 10);
        // The fingers move from (10,10)-(20,10) to (10,10)-(10,30). The distance goes from 10 to
        // 20, giving scale 2, and the line between them turns from 0 to 90 degrees.
        two(img, MotionEvent.ACTION_MOVE, 10, 10, 10, 30);
        assertEquals(2, img.getScaleX(), 0.01);
        assertEquals(90, img.getRotation(), 0.01);
    }
}
