/*
 * Facebook interstitial callbacks for the start screen that only log under the tag "Tag FB".
 * Display, dismissal and load failure are logged at error level, and impression, load and click at
 * debug level. The constructor ignores its activity, so no state is kept.
 */
package app.picker;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import revel.app.pipcamera.StartActivity;

public class StartInterstitialAdListener implements InterstitialAdListener {
    public StartInterstitialAdListener(StartActivity activity){

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("Tag FB", "Interstitial ad displayed.");
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("Tag FB", "Interstitial ad dismissed.");
    }


    @Override
    public void onError(Ad ad, AdError error) {
        // Only the SDK's error message is logged; nothing here retries the load.
        Log.e("Tag FB", "Interstitial ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Tag FB", "Interstitial ad impression logged!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Tag FB", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Tag FB", "Interstitial ad clicked!");
    }
}
