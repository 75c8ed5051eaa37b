/*
 * Handles a camera-button tap. It copies the picker mode from SelectImage_Activity into
 * ImagePicker, then opens the camera, first asking for camera permission on Android 6.0 and later
 * if it is not yet granted.
 */
package app.picker;

import android.os.Build;
import android.view.View;

import revel.app.pipcamera.SelectImage_Activity;

public class CameraClickListener implements View.OnClickListener{

    public CameraClickListener(SelectImage_Activity activityContext){

    }

    @Override
    public void onClick(View view) {
        ImagePicker.pickerMode = SelectImage_Activity.pickerMode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!ImagePicker.cameraPermissionGranted)
                ImagePicker.requestCameraPermission(1);
            else
                ImagePicker.openCamera(1);
        } else
            ImagePicker.openCameraDirect();
    }
}
