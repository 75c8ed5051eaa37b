/*
 * Lets the user pick a picture from the camera or the gallery, stores it in static fields and
 * opens MainActivity. ImagePicker drives the picking: this activity forwards every activity result
 * and permission result to it and receives the image through onImagePicked. On Android 6.0 and
 * later it asks for read storage access at start if that is not held, and it puts a banner ad into
 * its ad container.
 */
package revel.app.pipcamera;

import a.b.h.a.b_2;
import a.b.h.b.a_2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.f_2;

import app.picker.AdUnitIds;
import app.picker.CameraClickListener;
import app.picker.ImagePicker;
import app.picker.SelectImageClickListener;

public class SelectImage_Activity extends Activity implements ImagePicker.PickerCallback {

    public ImageView cameraButton;
    public ImageView galleryButton;
    public LinearLayout adContainer;
    /**
     * Static, so the picked bitmap outlives this activity and is reachable without passing it in
     * an Intent.
     */
    public static Bitmap pickedBitmap;
    public static Bitmap lastPickedBitmap = null;
    /**
     * Read by CameraClickListener on each camera tap and copied into ImagePicker.
     */
    public static int pickerMode = 0;
    public ImagePicker imagePicker;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image_);

        cameraButton = findViewById(R.id.camera);

        galleryButton = findViewById(R.id.gallery);

        // Created before the listeners are set and before any result can arrive, since both result
        // callbacks use it.
        imagePicker = new ImagePicker(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (a_2.a(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                b_2.a(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            }
        }

        adContainer = findViewById(R.id.ll_ad_container);

        f_2 mAdView = new f_2(this);
        mAdView.setAdSize(e_2.c_4);
        mAdView.setAdUnitId(AdUnitIds.admobBannerAdUnitId);
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adContainer.addView(mAdView);

        cameraButton.setOnClickListener(new CameraClickListener(this));
        galleryButton.setOnClickListener(new SelectImageClickListener(this));

    }

    @Override
    public void onImagePicked(int requestCode, String path, Bitmap bitmap, Uri uri) {
        lastPickedBitmap = bitmap;
        // Both fields get the same bitmap before MainActivity starts.
        pickedBitmap = bitmap;
        startActivity(new Intent(SelectImage_Activity.this, MainActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Every request code, including 100 from onCreate, goes to imagePicker.
        imagePicker.handlePermissionsResult(requestCode, permissions, grantResults);
    }

}
