package app.picker;

import android.view.View;

import revel.app.pipcamera.StartActivity;

/**
 * Holds only the start screen. Each click hands a fixed https address to StartActivity.openUrl.
 */
public class StartPrivacyClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartPrivacyClickListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Placeholder address; it must be replaced by the real privacy page before release.
        activity.openUrl("https://PRIVACY_POLICY_URL");
    }
}
