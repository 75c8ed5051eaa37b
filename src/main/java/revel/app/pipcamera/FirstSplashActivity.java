/*
 * Full-screen splash screen that starts loading an interstitial ad and, on Android 6.0 and later,
 * makes sure both storage permissions are held before a delayed runnable moves on. If the
 * permissions are already held, a three-second delay starts at once; missing ones are requested
 * with code 111, and the result either starts the same delay or shows a toast and closes the
 * screen. openStartActivity opens StartActivity, shows the interstitial over it if the ad has
 * loaded, and finishes this activity; proceedToStart is a static route to it.
 */
package revel.app.pipcamera;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import c.c.b.a.a.d_2;
import c.c.b.a.a.i;

import com.facebook.ads.internal.settings.AdInternalSettings;

import app.picker.AdUnitIds;
import app.picker.SplashDelayRunnable;
import app.picker.SplashFallbackRunnable;
import app.picker.SplashInterstitialAdListener;
import app.picker.SplashLaunchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstSplashActivity extends Activity {

    /**
     * Null until loadInterstitial runs in onCreate; showInterstitial checks for that.
     */
    public i interstitialAd;

    /**
     * Builds a new ad object on each call, replacing any earlier one, and attaches a
     * SplashInterstitialAdListener bound to this activity.
     */
    public void loadInterstitial() {
        interstitialAd = new i(this);
        interstitialAd.a(AdUnitIds.admobInterstitialAdUnitId);
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new SplashInterstitialAdListener(this));
    }

    public void showInterstitial() {
        // If the ad is missing or not ready, only an error is logged, so leaving the splash never
        // waits on the ad.
        if (interstitialAd != null && interstitialAd.a_5.b()) {
            interstitialAd.a_5.c();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, which would
        // otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ad_activity_first_splash);

        // LOAD FIRST INTERSTITIAL ADS
        loadInterstitial();
        AdInternalSettings.addTestDevice("TEST_DEVICE_ID_HASH");

        // Checking for SDK version, because the method of checking for permission depends on SDK 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            // Each missing permission is appended to permissionsList, and only that list is
            // requested; permissionsNeeded gathers labels.
            if (!addPermissionIfMissing(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addPermissionIfMissing(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");

            // The answer comes back in onRequestPermissionsResult under code 111; with both
            // permissions already held, nothing is asked and the delay starts at once.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
            } else {
                new Handler().postDelayed(new SplashDelayRunnable(this), 3 * 1000);
            }

        } else {
            // Before Android 6.0 permissions are granted at install, so no check is made.
            new Handler().postDelayed(new SplashLaunchRunnable(this), 3 * 1000);
        }

    }

    public static void proceedToStart(FirstSplashActivity activity) {
        activity.openStartActivity();
    }

    /**
     * StartActivity is launched before the ad is shown, so the ad appears over it, and finish
     * removes the splash from the back stack.
     */
    public final void openStartActivity() {
        startActivity(new Intent(FirstSplashActivity.this, StartActivity.class));
        // LOADING FIRST ACTIVITY INTERSTITIAL ADS
        showInterstitial();
        finish();
    }

    /**
     * Returns true when the permission is already held or the device is below Android 6.0.
     * Otherwise it adds the permission to the list and returns whether a rationale should be
     * shown, e.g. false on a first request, so the caller records a label.
     */
    public final boolean addPermissionIfMissing(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Only request permission, if it wasn't granted yet
                permissionsList.add(permission);
                return shouldShowRequestPermissionRationale(permission);
            }
        }
        return true;
    }

    /**
     * This method is called when user choose to permit or deny permissions
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {

                // Both storage permissions default to granted, so a permission missing from the
                // results counts as granted, as with those already held before the request.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Results overwrite the granted defaults by index, the two arrays being parallel;
                // with empty arrays both defaults stand.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // Same three-second delay as the no-request path, through
                    // SplashFallbackRunnable.
                    new Handler().postDelayed(new SplashFallbackRunnable(this), 3 * 1000);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Permission Denied
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\n" +
                                        "Relaunch My App or allow permissions in Applications Settings",
                                Toast.LENGTH_LONG)
                                .show();
                        finish();
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
