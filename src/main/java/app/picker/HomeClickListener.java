/*
 * Returns from the share screen to StartActivity, then calls showInterstitialAd on the share
 * activity, so the ad is requested after the new screen is launched, not before.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import revel.app.pipcamera.ShareActivity;
import revel.app.pipcamera.StartActivity;

public class HomeClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public HomeClickListener(ShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
        activity.showInterstitialAd();
    }
}
