/*
 * Pins the splash delay using Robolectric's paused main looper: 5.9 seconds after launch nothing
 * has started, and by 6.1 seconds the splash has opened First_App_Activity and is finishing.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.First_App_Activity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies.Splash_Screen;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheFirstScreenAfterSixSeconds() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Looper time is advanced by hand, so the six-second delay is measured without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(First_App_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
