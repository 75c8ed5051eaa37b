package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

/**
 * Shows the foreground image instead of the background one and records viewIndex 1. That value
 * makes the blur slider work on innerView.
 */
public class SwitchToForegroundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SwitchToForegroundClickListener(MainActivity activity) {
        this.activity = activity;
    }
     
      /**
       * The visible image and viewIndex change together. If either is left out, blur and display
       * disagree.
       */
      @Override
      public void onClick(View paramView) {
          
        activity.backgroundImage.setVisibility(View.GONE);
        activity.foregroundImage.setVisibility(View.VISIBLE);
        activity.viewIndex = 1;
    }
}
