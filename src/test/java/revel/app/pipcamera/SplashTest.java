/*
 * Follows the launcher splash screen through its storage permission request, allowed and denied.
 * The first test builds the splash from the package's launch intent and calls
 * onRequestPermissionsResult itself with request code 111. The second leaves the launch and answer
 * to Host.launch(false).
 */
package revel.app.pipcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test // the launcher asks for storage; allowed, it shows its loaded interstitial, opens StartActivity at 3 s and closes
    public void allowedOpensStartAfterThreeSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstSplashActivity.class.getName(), launch.getComponent().getClassName());
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class, launch).setup().get();
        assertEquals(111, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Clears the recorded permission request, so the next started activity can only be one the
        // splash opens afterwards.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Host.STORAGE);
        splash.onRequestPermissionsResult(111, Host.STORAGE, new int[] {0, 0});
        // Idling 2999 ms and then 1 ms pins the delay to exactly 3000 ms: nothing has started at
        // 2999 ms, and StartActivity has started at 3000 ms.
        Host.idle(2999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.interstitialAd.a_5.b());
        Host.idle(1);
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(splash.interstitialAd.a_5.b());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedShowsMessageAndCloses() throws Exception {
        Activity splash = Host.launch(false);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(splash.isFinishing());
        shadowOf(splash).getNextStartedActivity(); // the storage request
        // After the request, nothing else may have been started once storage was denied.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
