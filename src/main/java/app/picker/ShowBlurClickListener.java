package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows only seekMateLayout and hides the other panels, including idLayout, so that one panel is
 * visible at a time.
 */
public class ShowBlurClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShowBlurClickListener(MainActivity activity) {
        this.activity = activity;
    }

      @Override
      public void onClick(View view) {
        activity.idLayout.setVisibility(View.GONE);
        activity.seekMateLayout.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
      }
}
