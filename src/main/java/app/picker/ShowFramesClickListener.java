package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows only scrollView and hides idLayout, seekMateLayout and filterLayout. At most one of the
 * three panels stays visible.
 */
public class ShowFramesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShowFramesClickListener(MainActivity activity) {
        this.activity = activity;
    }

      @Override
      public void onClick(View view) {
        activity.idLayout.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.VISIBLE);
        activity.seekMateLayout.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
      }
}
