/*
 * Starts image picking. It copies the activity's static picker mode into ImagePicker, then on API
 * 23 and later asks for permission with request code 2, through requestWithRationale when
 * ImagePicker.showRationale is set and through requestPermission otherwise. Older versions open
 * the gallery directly.
 */
package app.picker;

import android.os.Build;
import android.view.View;

import revel.app.pipcamera.SelectImage_Activity;

public class SelectImageClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view) {

        ImagePicker.pickerMode=SelectImage_Activity.pickerMode;
        // Below API 23 permissions are granted at install time, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ImagePicker.showRationale) {
                ImagePicker.requestWithRationale(2);
            } else {
                ImagePicker.requestPermission(2);
            }

        } else ImagePicker.openGallery();

    }

    /**
     * The argument is ignored; the listener keeps no state.
     */
    public SelectImageClickListener(SelectImage_Activity selectImageActivity)
    {
    }
}
