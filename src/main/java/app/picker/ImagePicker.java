package app.picker;

import a.b.i.a.C;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture from the gallery (request code 2) or the camera (request code 1) for the
 * activity it was made with, and hands it to that activity as a PickerCallback.
 */
public class ImagePicker {
    /**
     * Static, so the last ImagePicker made sets the activity for every static method. The activity
     * must implement PickerCallback, or the cast in handleActivityResult fails.
     */
    public static Activity activity;
    public static int pickerMode;
    public static boolean cameraPermissionGranted;
    /**
     * Set only after a denial, from the system's answer on whether a rationale should be shown.
     */
    public static boolean showRationale;
    /**
     * The fragment form of the picker; it stays null when the picker is made from an activity.
     */
    public static PermissionRequester permissionRequester;

    public interface PermissionRequester {
        void requestPermissions(String[] permissions, int requestCode);
    }

    /**
     * requestCode is 2 for the gallery and 1 for the camera. The bitmap is always a mutable
     * ARGB_8888 copy.
     */
    public interface PickerCallback {
        void onImagePicked(int requestCode, String path, Bitmap bitmap, Uri uri);
    }

    public ImagePicker(Activity activity) {
        ImagePicker.activity = activity;
    }

    public static void requestPermission(int requestCode) {
        a.b.h.a.b_2.a(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * OK uses PermissionRequestFallbackListener when permissionRequester is set, otherwise
     * PermissionRequestListener. Both get requestCode.
     */
    public static void requestWithRationale(int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage("Storage access is needed to pick a picture from the gallery.")
                .setPositiveButton("OK", permissionRequester != null
                        ? new PermissionRequestFallbackListener(requestCode)
                        : new PermissionRequestListener(requestCode))
                .show();
    }

    public static void requestCameraPermission(int requestCode) {
        a.b.h.a.b_2.a(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
    }

    public static void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Code 2 is how handleActivityResult and handlePermissionsResult recognise a gallery
        // request.
        activity.startActivityForResult(intent, 2);
    }

    public static void openCamera(int requestCode) {
        // The camera writes its photo through the file provider into the file MainActivity reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "revel.app.pipcamera.provider", tempPhotoFile()));
        // Without this write grant, the camera app cannot store its photo at the provider uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCameraDirect() {
        openCamera(1);
    }

    /**
     * The same folder as MainActivity.onCreate: external storage when mounted, else the app's
     * files.
     */
    private static File tempPhotoFile() {
        File storageDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory()
                : activity.getFilesDir();
        // The name is fixed, so each capture overwrites the last one, and handleActivityResult
        // reads it back from here.
        return new File(storageDir, "temp_photo.jpg");
    }

    /**
     * On a grant, code 1 opens the camera and code 2 the gallery. A denial shows a toast instead.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera's and the gallery's requests are answered here; the activity's own
        // request at start (code 100) needs nothing more.
        if ((requestCode != 1 && requestCode != 2) || grantResults.length == 0) return;
        // Only the first result is checked, because each request here asks for a single
        // permission.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                cameraPermissionGranted = true;
                openCamera(1);
            } else {
                openGallery();
            }
        } else {
            Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
            // False after a denial usually means the user asked not to be prompted again.
            showRationale = activity.shouldShowRequestPermissionRationale(permissions[0]);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and unknown request codes return early, so no callback fires.
        if ((requestCode != 1 && requestCode != 2) || resultCode != Activity.RESULT_OK) return;
        Bitmap bitmap;
        String path;
        Uri uri;
        if (requestCode == 2) {
            // This is the content uri's path, which need not be a real file path.
            uri = data.getData();
            path = uri.getPath();
            try {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                Log.e("ImagePicker", "Cannot read " + uri, e);
                return;
            }
        } else {
            // Decoded to about the screen's size, then turned upright from its EXIF.
            File file = tempPhotoFile();
            path = file.getPath();
            uri = Uri.fromFile(file);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            bitmap = C.a(file, C.a(file, metrics.heightPixels, metrics.widthPixels));
        }
        // The filters work in place, so the callback gets a mutable copy.
        ((PickerCallback) activity).onImagePicked(requestCode, path, bitmap.copy(Bitmap.Config.ARGB_8888, true), uri);
    }
}
