package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows only blurLayout and hides the other panels, including menuLayout, so that one panel is
 * visible at a time.
 */
public class ShowBlurClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShowBlurClickListener(MainActivity activity) {
        this.activity = activity;
    }

      /**
       * Any panel added later must also be hidden here, or two panels could be visible together.
       */
      @Override
      public void onClick(View view) {
        activity.menuLayout.setVisibility(View.GONE);
        activity.blurLayout.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
      }
}
