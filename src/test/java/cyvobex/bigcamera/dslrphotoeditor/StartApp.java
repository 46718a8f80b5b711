/*
 * Resolves the launcher activity through the package manager, brings it up with Robolectric, then
 * walks the window's view tree to print visible text and draws that tree into a bitmap written out
 * as PNG. Native graphics mode makes draw and compress yield real pixels rather than Robolectric's
 * legacy shadow bitmaps.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here, Robolectric: launches the manifest's launcher activity, prints
 * which activity shows and its visible text, and saves the screen as target/screen.png.
 * Run it with the README's start command; it is not a test of a job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and then the next line throws a
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the decor view is attached
        // and laid out by the time it is read below.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        printText(screen);
        // createBitmap throws if the decor view ended up with zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory; if no target folder exists there, the stream
        // cannot be opened.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    private static void printText(View view) {
        // The visibility check comes before the descent, so a hidden or gone group also hides all
        // its children from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
