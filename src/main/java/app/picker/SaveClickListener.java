/*
 * Click listener that passes the main activity to MainActivity.shareCollage each time its view is
 * clicked.
 */
package app.picker;

import android.view.View;

import revel.app.pipcamera.MainActivity;

public class SaveClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public SaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

      @Override
      public void onClick(View view) {
        MainActivity.shareCollage(activity);
      }    
}
