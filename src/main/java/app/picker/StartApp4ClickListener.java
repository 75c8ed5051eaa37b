package app.picker;

import android.view.View;

import revel.app.pipcamera.StartActivity;

/**
 * Holds only the start screen. Each click hands a fixed address to StartActivity.openUrl.
 */
public class StartApp4ClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartApp4ClickListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Placeholder address; it must be replaced by the real store page before release.
        activity.openUrl("market://details?id=APP_PACKAGE_4");
    }
}
