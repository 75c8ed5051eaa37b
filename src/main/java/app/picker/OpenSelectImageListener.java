/*
 * On each click, opens SelectImage_Activity from the start screen, then calls showInterstitialAd
 * on StartActivity after the launch request; the listener holds nothing but the activity.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import revel.app.pipcamera.SelectImage_Activity;
import revel.app.pipcamera.StartActivity;

public class OpenSelectImageListener implements View.OnClickListener {
    public final StartActivity activity;

    public OpenSelectImageListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SelectImage_Activity.class);
        activity.startActivity(intent);
        activity.showInterstitialAd();
    }
}
