/*
 * On each click, opens MyCreationActivtiy from the start screen, then calls showInterstitialAd on
 * StartActivity, in that order; the listener holds nothing but the activity.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import revel.app.pipcamera.MyCreationActivtiy;
import revel.app.pipcamera.StartActivity;

public class OpenMyCreationListener implements View.OnClickListener {
    public final StartActivity activity;

    public OpenMyCreationListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyCreationActivtiy.class);
        activity.startActivity(intent);
        activity.showInterstitialAd();
    }
}
