/*
 * Shows the bitmap held in MainActivity.sharedBitmap, saves a copy of it as a JPEG, and surrounds
 * it with share buttons and ads. onCreate starts a Facebook native ad load, shows the bitmap,
 * finds the buttons and calls saveImage on the calling thread before the share listeners are
 * attached. saveImage writes a timestamped file under a PipCamera folder on external storage, adds
 * it to the media store and fills savedImageFile, savedImagePath and saveStatus. The static
 * helpers take the activity as an argument, so outside classes can read its ad and save state and
 * trigger populateNativeAd. onResume builds a new interstitial each time, and showInterstitialAd
 * shows it only when its check passes.
 */
package revel.app.pipcamera;

import a.b.i.a.m;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.c.b.a.a.d_2;
import c.c.b.a.a.i;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import app.picker.AdUnitIds;
import app.picker.FacebookShareListener;
import app.picker.HomeClickListener;
import app.picker.InstagramShareListener;
import app.picker.ShareAllListener;
import app.picker.ShareInterstitialAdListener;
import app.picker.ShareNativeAdListener;
import app.picker.WhatsAppShareListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ShareActivity extends m {
    /**
     * Starts at 1 and is set to 0 only inside saveImage, once compress has returned without
     * throwing; a failure before that point leaves it at 1.
     */
    public int saveStatus = 1;
    public i interstitialAd;
    public ImageView savedImageView;
    public ProgressDialog progressDialog;
    public NativeAd nativeAd;
    public LinearLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public File savedImageFile;
    public String savedImagePath;
    public ImageView shareAllButton, whatsAppButton, instagramButton, facebookButton, homeButton;

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);
        // loadAd returns at once and the ad arrives later, so this request is started first; the
        // ad views are filled only when bindNativeAd is called with the ad.
        nativeAd = new NativeAd(ShareActivity.this, AdUnitIds.fbNativeAdId);
        nativeAd.setAdListener(new ShareNativeAdListener(ShareActivity.this));
        nativeAd.loadAd();
        this.savedImageView = findViewById(R.id.savemate);
        // saveImage calls copy on this same static bitmap, so it must be set before this activity
        // is created, or saving throws outside its try block.
        this.savedImageView.setImageBitmap(MainActivity.sharedBitmap);
        this.whatsAppButton = findViewById(R.id.btn11);
        this.shareAllButton = findViewById(R.id.btn22);
        this.instagramButton = findViewById(R.id.btn33);
        this.facebookButton = findViewById(R.id.btn44);
        this.homeButton = findViewById(R.id.home);
        this.homeButton.setOnClickListener(new HomeClickListener(ShareActivity.this));
        // Runs before any share listener is attached, so savedImagePath already holds the new
        // file's path when those buttons get their listeners.
        saveImage();
        this.whatsAppButton.setOnClickListener(new WhatsAppShareListener(ShareActivity.this));
        this.instagramButton.setOnClickListener(new InstagramShareListener(ShareActivity.this));
        this.facebookButton.setOnClickListener(new FacebookShareListener(ShareActivity.this));
        this.shareAllButton.setOnClickListener(new ShareAllListener(ShareActivity.this));
    }

    /**
     * Called from every onResume, so each return to this screen replaces interstitialAd with a new
     * object and starts a new request; the earlier object is simply dropped.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new i(this);
        this.interstitialAd.a(AdUnitIds.admobInterstitialAdUnitId);
        this.interstitialAd.a_5.a(new d_2.a_2().a().a);
        this.interstitialAd.a(new ShareInterstitialAdListener(ShareActivity.this));
    }

    public void showInterstitialAd() {
        // The null check covers a call made before the first onResume; when a_5.b() returns false,
        // only a log line is written and no retry is made.
        if (this.interstitialAd == null || !this.interstitialAd.a_5.b()) {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        } else {
            this.interstitialAd.a_5.c();
        }
    }

    /**
     * Returns 1 until a save has reached the compress step without error, and 0 after that.
     */
    public static int getSaveState(ShareActivity activity) {
        return activity.saveStatus;
    }

    public static void bindNativeAd(ShareActivity activity, NativeAd ad) {
        activity.populateNativeAd(ad);
    }

    public static NativeAd getNativeAd(ShareActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Clears the ad container, inflates a fresh ad layout into it, fills it with the ad's texts
     * and registers it for clicks. unregisterView comes first, so an ad bound before does not stay
     * tied to views that are about to be removed. Inflating with attachToRoot false takes only the
     * layout parameters from the container; the view is added by hand after removeAllViews.
     */
    public final void populateNativeAd(NativeAd nativeAd2) {
        nativeAd2.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        this.nativeAdView = (LinearLayout) LayoutInflater.from(ShareActivity.this).inflate(R.layout.native_ad_layout_1, nativeAdContainer, false);
        if (this.nativeAdContainer != null) {
            this.nativeAdContainer.removeAllViews();
        }
        this.nativeAdContainer.addView(this.nativeAdView);
        ((LinearLayout) findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(ShareActivity.this, nativeAd2, true), 0);
        AdIconView adIconView = this.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView textView = this.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView mediaView = this.nativeAdView.findViewById(R.id.native_ad_media);
        TextView textView2 = this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = this.nativeAdView.findViewById(R.id.native_ad_body);
        TextView textView4 = this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button button = this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd2.getAdvertiserName());
        textView3.setText(nativeAd2.getAdBodyText());
        textView2.setText(nativeAd2.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action.
        button.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd2.getAdCallToAction());
        textView4.setText(nativeAd2.getSponsoredTranslation());
        ArrayList arrayList = new ArrayList();
        arrayList.add(textView);
        arrayList.add(button);
        // Only the title and the call-to-action button are passed as clickable views, along with
        // the media and icon views.
        nativeAd2.registerViewForInteraction(this.nativeAdView, mediaView, adIconView, arrayList);
    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismissProgressDialog closes only
     * the latest one; setCancelable(false) stops the back key from closing it.
     */
    public void showProgressDialog(String str) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(str);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Anchors the message to the activity's content root; when that view is null, a short Toast
     * shows the same text instead.
     */
    public void showMessage(String str) {
        View findViewById = findViewById(android.R.id.content);
        if (findViewById != null) {
            Snackbar.a(findViewById, str, -1).f();
        } else {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        // finish() is called without super.onBackPressed(), so Back simply ends this activity.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    /**
     * The null check covers a call made before showProgressDialog has ever run.
     */
    public void dismissProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }



    /**
     * Compresses a mutable copy of the shared bitmap, not the object shown in savedImageView. The
     * path is built as <external storage>/PipCamera/<millis>.jpg; for example, if
     * currentTimeMillis returns 123456, the file is PipCamera/123456.jpg. Everything runs on the
     * calling thread, which here is onCreate's, so the dialog is shown and dismissed within this
     * one call.
     */
    public void saveImage() {
        Bitmap bitmap = MainActivity.sharedBitmap.copy(MainActivity.sharedBitmap.getConfig(), true);

        showProgressDialog("Saving...");
        File file = new File(Environment.getExternalStorageDirectory() + "/PipCamera");
        // The result of mkdirs is not checked; if the folder can't be made, opening the stream
        // below throws and the catch block reports the failure.
        if (!file.exists()) {
            new File(Environment.getExternalStorageDirectory() + "/PipCamera").mkdirs();
        }

        // The millisecond timestamp keeps names distinct between calls; two saves in the same
        // millisecond would target the same file.
        savedImageFile = new File(Environment.getExternalStorageDirectory() + "/PipCamera" + File.separator + System.currentTimeMillis() + ".jpg");
        savedImagePath = savedImageFile.getPath();

        Log.e("savethay", savedImagePath + "");
        try {
            FileOutputStream out = new FileOutputStream(savedImageFile);
            // The data is JPEG, as the name's .jpg says. Quality 100 gives the largest file that
            // JPEG allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            saveStatus = 0;
            // Adds the image to the system gallery and uses the file name as both its title and
            // its description.
            MediaStore.Images.Media.insertImage(getContentResolver(), savedImageFile.getAbsolutePath(), savedImageFile.getName(), savedImageFile.getName());
            showMessage("save Image");
            dismissProgressDialog();
            out.flush();
            out.close();
        } catch (Exception e2) {
            dismissProgressDialog();
            showMessage("Failed to save Image");
            Log.println(Log.ASSERT, "eeee", e2.getMessage() + "");
            e2.printStackTrace();
        }
    }
}
