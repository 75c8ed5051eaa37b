package app.picker;

import android.view.View;

import revel.app.pipcamera.StartActivity;

/**
 * Holds only the start screen. Each click hands a fixed address to StartActivity.openUrl.
 */
public class StartMoreClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMoreClickListener(StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Placeholder address; it must be replaced by the real developer page before release.
        activity.openUrl("market://dev?id=DEVELOPER_ID");
    }
}
