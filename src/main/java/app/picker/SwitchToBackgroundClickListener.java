package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Mirror of SwitchToForegroundClickListener: shows the background image and sets viewIndex 0, so
 * the blur slider targets mainView.
 */
public class SwitchToBackgroundClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public SwitchToBackgroundClickListener(MainActivity activity) {
        this.activity = activity;
    }

      /**
       * Exactly one image is visible after this. viewIndex must agree with it, or the blur lands
       * on the hidden view.
       */
      @Override
      public void onClick(View paramView) {
        this.activity.backgroundImage.setVisibility(View.VISIBLE);
        this.activity.viewIndex = 0;
        this.activity.foregroundImage.setVisibility(View.GONE);
      }
}
