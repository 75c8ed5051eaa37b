package app.picker;

import android.view.View;

import revel.app.pipcamera.StartActivity;

public class RateAppListener implements View.OnClickListener {
    public final StartActivity activity;

    public RateAppListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final String appPackageName = activity.getPackageName();
        // Uses the running app's own package name, so the store page always matches the installed
        // build.
        activity.openUrl("market://details?id=" + appPackageName);
    }
}
