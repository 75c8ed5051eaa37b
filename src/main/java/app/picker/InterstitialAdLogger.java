/*
 * Interstitial ad listener from the Facebook Audience Network SDK that only writes each ad event
 * to the log under the tag "Tag FB"; it keeps no state and ignores the activity passed in.
 */
package app.picker;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import revel.app.pipcamera.MainActivity;

public class InterstitialAdLogger implements InterstitialAdListener { 

    public InterstitialAdLogger(MainActivity mainActivity) {
    }

    /**
     * Displayed, dismissed and error events log at error level; loaded, clicked and impression
     * events log at debug level.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

        Log.e("Tag FB", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
      Log.e("Tag FB", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
      Log.e("Tag FB", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
      Log.d("Tag FB", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
      Log.d("Tag FB", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
      Log.d("Tag FB", "Interstitial ad impression logged!");
    }
}
