package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows only filterLayout and hides idLayout, seekMateLayout and scrollView, keeping the
 * one-visible-panel rule.
 */
public class ShowFiltersClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ShowFiltersClickListener(MainActivity activity) {
        this.activity = activity;
    }

      @Override
      public void onClick(View view) {
        activity.idLayout.setVisibility(View.GONE);
        activity.seekMateLayout.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.VISIBLE);
      }    
}
