/*
 * Checks the start screen reached from the splash with storage allowed. start() follows the launch
 * to StartActivity and idles 100 ms before any test reads the screen. The tests compare the native
 * ad views with the loaded NativeAd's own getters, click each link and check the VIEW intent or
 * screen it starts, and check the message shown when a link finds nothing to open it.
 */
package revel.app.pipcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private StartActivity start() throws Exception {
        StartActivity start = Host.follow(Host.launch(true), StartActivity.class);
        Host.idle(100);
        return start;
    }

    private String text(StartActivity start, int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdFilledFromLoadedAd() throws Exception {
        StartActivity start = start();
        NativeAd ad = start.nativeAd;
        // Each view is compared with the getter's result, so the test holds whatever values the ad
        // has.
        assertEquals(ad.getAdvertiserName(), text(start, R.id.native_ad_title));
        assertEquals(ad.getAdBodyText(), text(start, R.id.native_ad_body));
        assertEquals(ad.getAdSocialContext(), text(start, R.id.native_ad_social_context));
        assertEquals(ad.getSponsoredTranslation(), text(start, R.id.native_ad_sponsored_label));
        assertEquals(ad.getAdCallToAction(), text(start, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, start.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // The AdChoices view must be the container's first child.
        assertTrue(((ViewGroup) start.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
    }

    @Test
    public void linksOpenTheirTargets() throws Exception {
        StartActivity start = start();
        List<String> addresses = new ArrayList<>();
        // Each of these eight clicks must start an ACTION_VIEW intent, and its address is
        // collected.
        for (int id : new int[] {R.id.more, R.id.Privacy, R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.rate, R.id.seemore}) {
            start.findViewById(id).performClick();
            Intent view = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            addresses.add(view.getDataString());
        }
        // All eight addresses must differ, so no two links share a target.
        assertEquals(8, new HashSet<>(addresses).size());
        // Index 6 is R.id.rate, which must open this package's own store page.
        assertEquals("market://details?id=revel.app.pipcamera", addresses.get(6));
        start.findViewById(R.id.start).performClick();
        assertEquals(SelectImage_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.creation).performClick();
        assertEquals(MyCreationActivtiy.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noStoreShowsMessage() throws Exception {
        StartActivity start = start();
        // With activity checking on, startActivity throws ActivityNotFoundException when no
        // activity resolves the intent. app1's link therefore finds no handler, and the screen
        // must show its message instead.
        shadowOf(start.getApplication()).checkActivities(true);
        start.findViewById(R.id.app1).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
