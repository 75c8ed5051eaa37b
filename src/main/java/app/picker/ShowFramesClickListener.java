package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows only scrollView and hides menuLayout, blurLayout and filterLayout. At most one of the
 * three panels stays visible.
 */
public class ShowFramesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShowFramesClickListener(MainActivity activity) {
        this.activity = activity;
    }

      /**
       * The four calls can run in any order; only the final visibilities count. A new panel must
       * be added here.
       */
      @Override
      public void onClick(View view) {
        activity.menuLayout.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.VISIBLE);
        activity.blurLayout.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
      }
}
