package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows only filterLayout and hides menuLayout, blurLayout and scrollView, keeping the
 * one-visible-panel rule.
 */
public class ShowFiltersClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShowFiltersClickListener(MainActivity activity) {
        this.activity = activity;
    }

      /**
       * All four panels are set on every click. A panel added later needs its own GONE here, too.
       */
      @Override
      public void onClick(View view) {
        activity.menuLayout.setVisibility(View.GONE);
        activity.blurLayout.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.VISIBLE);
      }    
}
