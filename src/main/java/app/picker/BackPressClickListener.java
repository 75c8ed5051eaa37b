/*
 * Click listener that treats any click on its view as a back press by calling the creation
 * activity's onBackPressed.
 */
package app.picker;

import android.view.View;

import revel.app.pipcamera.MyCreationActivtiy;

public class BackPressClickListener implements View.OnClickListener {
    public final MyCreationActivtiy activity;

    public BackPressClickListener(MyCreationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
