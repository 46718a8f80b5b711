/*
 * Checks that the launcher's start button opens the menu, by clicking the view with id start and
 * reading the next intent Robolectric recorded.
 */
package cyvobex.bigcamera.dslrphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;
import cyvobex.bigcamera.dslrphotoeditor.Splashes.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startButtonOpensMenu() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        activity.findViewById(R.id.start).performClick();
        // getNextStartedActivity returns null when nothing was started, so a missing start fails
        // here with a NullPointerException.
        assertEquals(Menu_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
