/*
 * Facebook native ad callbacks for the start screen. Errors are logged with the SDK's message, and
 * only onAdLoaded acts on the activity.
 */
package app.picker;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import revel.app.pipcamera.StartActivity;

public class StartNativeAdListener implements com.facebook.ads.NativeAdListener {

    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity){

        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FB Ad TAG", "The " + "native wasn't loaded yet, Error Code : " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Binds only when the loaded ad is the same instance StartActivity currently holds, so a
        // load for an ad it no longer holds is skipped; a null field also skips binding.
        if(StartActivity.getNativeAd(activity) != null && StartActivity.getNativeAd(activity) == ad) {
            StartActivity.bindNativeAd(activity, StartActivity.getNativeAd(activity));
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
