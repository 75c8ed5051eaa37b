/*
 * Click listener that closes the main activity by calling finish on it whenever its view is
 * clicked.
 */
package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

public class FinishOnClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
