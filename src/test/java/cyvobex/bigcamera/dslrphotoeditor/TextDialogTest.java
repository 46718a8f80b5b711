/*
 * Each test builds a fresh editor with a small blank photo, clicks its text button and then drives
 * the dialog through the activity's public fields, idling the main looper after clicks that post
 * work. Helpers type text and press done, open a colour picker and press its OK, and search a view
 * tree by type. The asserts pin the empty-text error, the sticker added on close, colour picks
 * reaching text and background, and the font, size, gradient, texture and mask controls.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.ActivityImageEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.EditorData;

/** The text sticker dialog as the editor's text button opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDialogTest {

    ActivityImageEditor activity;

    @Before
    public void open() {
        // A 40×40 blank bitmap is put in place before the editor activity is built.
        EditorData.editBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        activity = Robolectric.setupActivity(ActivityImageEditor.class);
        activity.findViewById(R.id.text_btn).performClick();
        idle();
    }

    void idle() {
        // In Robolectric's paused looper mode, posted work runs only when the main looper is
        // idled, and this runs every task that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void enter(String text) {
        activity.editText.setText(text);
        activity.doneButton.performClick();
        idle();
    }

    /**
     * Depth-first search in child order. The view itself is tested before its children, so a
     * matching group wins over matches inside it, and null means there is no match anywhere in the
     * tree.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void doneThenAddPutsCroppedTextStickerOnPhoto() {
        activity.doneButton.performClick();
        assertEquals("Please Enter Text", activity.editText.getError().toString());
        enter("Hello");
        assertEquals("Hello", activity.textPreview.getText().toString());

        // Closing is expected to turn the preview into exactly one sticker on the main frame and
        // dismiss the dialog.
        activity.closeLabel.performClick();
        assertSame(activity.mainFrame, activity.activeSticker.getParent());
        assertEquals(1, activity.stickerViews.size());
        Bitmap sticker = activity.activeSticker.bitmap;
        // The bitmap must be at most the preview's width and shorter than the text frame, so it is
        // cropped to the text rather than copying the whole frame.
        assertTrue(sticker.getWidth() > 0 && sticker.getWidth() < activity.textPreview.getWidth() + 1);
        assertTrue(sticker.getHeight() < activity.textFrame.getHeight());
        assertFalse(activity.textDialog.isShowing());
    }

    AlertDialog picker(View button) {
        button.performClick();
        idle();
        // Takes the newest dialog Robolectric saw shown, so nothing else may open a dialog between
        // the click and this call.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void ok(AlertDialog picker) {
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickedColourAndOkColourTextOrItsBackground() {
        enter("Hi");
        AlertDialog text = picker(activity.colorPickButton);
        ColorPickerView wheel = find(text.getWindow().getDecorView(), ColorPickerView.class);
        // The cell at the right edge, middle: hue 0, full saturation.
        float x = wheel.getWidth() - 1, y = wheel.getHeight() / 2f;
        // With the stub wheel, both down and up pick the nearest cell and call the listeners. Here
        // that is the outer ring's cell at angle 0, whose HSV (0, 1, 1) is 0xFFFF0000.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(Color.RED, (int) activity.colorselect);
        assertEquals("#FFFF0000", find(text.getWindow().getDecorView(), EditText.class).getText().toString());
        ok(text);
        assertEquals(Color.RED, activity.textPreview.getCurrentTextColor());

        // A gradient and emboss are set first so the check below can show that the background pick
        // keeps the same shader and mask filter objects.
        activity.gradientButton.performClick();
        activity.maskGroup.check(R.id.rb_emboss);
        Shader gradient = activity.textPreview.getPaint().getShader();
        MaskFilter emboss = activity.textPreview.getPaint().getMaskFilter();
        AlertDialog back = picker(activity.textBackColorButton);
        // Valid hex typed into the box is selected through its text watcher, so no wheel touch is
        // needed.
        find(back.getWindow().getDecorView(), EditText.class).setText("#FF00FF00");
        assertEquals(Color.GREEN, (int) activity.colorselect);
        ok(back);
        assertEquals(Color.GREEN, ((ColorDrawable) activity.textPreview.getBackground()).getColor());
        assertSame(gradient, activity.textPreview.getPaint().getShader());
        assertSame(emboss, activity.textPreview.getPaint().getMaskFilter());
    }

    @Test
    public void fontSizeGradientTextureAndMaskBranches() {
        activity.colorPickButton.performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        enter("Hi");

        Typeface first = activity.textPreview.getTypeface();
        activity.fstylespin.setSelection(7);
        // Idling lets any work the selection posted run before the typeface is compared.
        idle();
        assertNotSame(first, activity.textPreview.getTypeface());
        activity.sizeSeekBar.setProgress(0);
        idle();
        // Zero-size text: each tap picks linear, radial or sweep at random.
        for (int i = 0; i < 20; i++) activity.gradientButton.performClick();
        activity.sizeSeekBar.setProgress(50);
        assertEquals(50f, activity.textPreview.getTextSize(), 0.01f);

        Paint paint = activity.textPreview.getPaint();
        activity.gradientButton.performClick();
        assertNotNull(paint.getShader());
        // Texture item 1 is expected to replace the gradient with a bitmap shader, and item 0 to
        // clear the shader altogether.
        activity.textureList.performItemClick(activity.textureList.getChildAt(1), 1, 1);
        assertTrue(paint.getShader() instanceof BitmapShader);
        activity.textureList.performItemClick(activity.textureList.getChildAt(0), 0, 0);
        assertNull(paint.getShader());

        activity.maskGroup.check(R.id.rb_emboss);
        MaskFilter emboss = paint.getMaskFilter();
        assertNotNull(emboss);
        // Deboss must give a new filter instance rather than reuse the emboss one, and normal then
        // removes the filter.
        activity.maskGroup.check(R.id.rb_deboss);
        assertNotNull(paint.getMaskFilter());
        assertNotSame(emboss, paint.getMaskFilter());
        activity.maskGroup.check(R.id.rb_normal);
        assertNull(paint.getMaskFilter());
    }
}
