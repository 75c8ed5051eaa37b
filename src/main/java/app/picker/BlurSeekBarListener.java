/*
 * Slider listener that reblurs the selected picture when the user releases the blur slider, using
 * the slider's progress as the radius and putting the result into the view that matches the
 * current viewIndex.
 */
package app.picker;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import revel.app.pipcamera.MainActivity;
import revel.app.pipcamera.PanZoomViewDraw;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    
    public BlurSeekBarListener(MainActivity activity) {
        this.activity = activity; 
    }

    /**
     * Dragging does nothing here or in onProgressChanged, so one blur runs per gesture, on
     * release.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

      // getProgress returns an int, so the radius takes whole values only: a progress of 12 gives
      // a radius of 12.0f.
      float radius = activity.blurSeekBar.getProgress();
        PanZoomViewDraw panZoomViewDraw;
        Bitmap blurred;
        // viewIndex 0 blurs the background bitmap into mainView; any other value blurs the inner
        // bitmap into innerView.
        if (activity.viewIndex == 0) {
            panZoomViewDraw = activity.mainView;
            blurred = MainActivity.blurForActivity(activity, MainActivity.getBackgroundBitmap(activity), radius);
        } else {
            panZoomViewDraw = activity.innerView;
            blurred = MainActivity.blurForActivity(activity, MainActivity.getInnerBitmap(activity), radius);
        }
        panZoomViewDraw.setImageBitmap(blurred);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
