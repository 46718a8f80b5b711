/*
 * Robolectric tests of the share screen and the creations gallery, using real image files in the
 * external Auto Cut Paste folder. Sharing must send an ACTION_SEND to WhatsApp with a FileProvider
 * content URI whose bytes match the file, and must show a toast when no app can take it. Home must
 * clear the task and open creations. The creations grid must list only the large image files and
 * open one in a dialog.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.MyCreationActivity;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.SaveShare;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.EditorData;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    /** Writes a real noisy image (several KB) of the given format into "Auto Cut Paste". */
    static String image(String name, String format) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // Seeded noise makes the output the same every run and keeps compression from shrinking
        // the file below 1 KB.
        Random r = new Random(1);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, r.nextInt());
        File f = new File(Environment.getExternalStorageDirectory(), "Auto Cut Paste/" + name);
        // mkdirs creates the folder on first use.
        f.getParentFile().mkdirs();
        ImageIO.write(img, format, f);
        // This guards the gallery test's premise that these files are large, unlike the 500-byte
        // one.
        assertTrue(f.length() > 1024);
        return f.getPath();
    }

    /**
     * Writes n zero bytes; the folder must already exist, so callers run image first.
     */
    static void bytes(String name, int n) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Auto Cut Paste/" + name))) {
            out.write(new byte[n]);
        }
    }

    @Test
    public void showsPathAndSharesContentUriToWhatsApp() throws Exception {
        EditorData.savedPath = image("a.jpg", "jpg");
        SaveShare activity = Robolectric.setupActivity(SaveShare.class);
        assertEquals(EditorData.savedPath, ((TextView) activity.findViewById(R.id.tvFinalImagePath)).getText().toString());

        activity.findViewById(R.id.iv_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must come from the app's FileProvider authority, not be a file URI.
        assertTrue(uri.toString(), uri.toString().startsWith("content://cyvobex.bigcamera.dslrphotoeditor.fileprovider/"));
        // Reading through the content resolver must return every byte of the saved file.
        assertEquals(new File(EditorData.savedPath).length(), activity.getContentResolver().openInputStream(uri).readAllBytes().length);

        // No such app installed: the toast instead of a crash.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOpensMyCreationsAsNewTask() throws Exception {
        EditorData.savedPath = image("a.jpg", "jpg");
        SaveShare activity = Robolectric.setupActivity(SaveShare.class);
        activity.findViewById(R.id.Iv_home).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), sent.getComponent().getClassName());
        // Exact equality allows no flags other than these two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, sent.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myCreationsListsLargeImagesAndOpensOneFullScreen() throws Exception {
        String jpg = image("big.jpg", "jpg");
        String png = image("big.png", "png");
        // A too-small JPEG and a non-image text file, both to be left out of the grid.
        bytes("small.jpg", 500);
        bytes("notes.txt", 5000);
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        GridView grid = activity.findViewById(R.id.lv_my_creation);
        // Only big.jpg and big.png are listed.
        assertEquals(2, grid.getAdapter().getCount());
        // creationPaths is static, so it can be read without the activity instance.
        assertTrue(MyCreationActivity.creationPaths.contains(jpg));
        assertTrue(MyCreationActivity.creationPaths.contains(png));

        // Passing a null convertView builds the cell at position 1 directly.
        ImageView cell = (ImageView) grid.getAdapter().getView(1, null, grid);
        assertNotNull(((BitmapDrawable) cell.getDrawable()).getBitmap());
        // The click must open a dialog whose iv_image holds the picture.
        grid.performItemClick(cell, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_image)).getDrawable());
    }
}
