package revel.app.pipcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in the host (no test): runs the launcher as a user starts the app, allows storage,
 * waits out the splash, then prints the screen that shows and saves its picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity splash = Host.launch(true);
        // What the splash started once it ended; null if it started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Lets the screen's posted work run before it is drawn.
        Host.idle(1000);
        System.out.println("Screen: " + screen.getClass().getSimpleName()
                + ", picture: " + Host.png(screen, "start-screen").getPath());
    }
}
