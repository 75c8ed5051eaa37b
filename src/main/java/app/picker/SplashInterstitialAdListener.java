/*
 * Subclass of c.c.b.a.a.b_2 for the splash screen that only logs under the tag "TAG Admob". a(int)
 * logs its integer after a not-loaded message, d() logs a loaded message, and the others are
 * empty; the constructor ignores its activity.
 */
package app.picker;

import android.util.Log;

import revel.app.pipcamera.FirstSplashActivity;

public class SplashInterstitialAdListener extends c.c.b.a.a.b_2 {
    public SplashInterstitialAdListener(FirstSplashActivity firstSplashActivity) {

    }

    @Override
    public void a() {

    }

    @Override
    public void a(int errorCode) {
        String errorMessage = "The interstitial wasn't loaded yet";
        errorMessage += (" :" + errorCode);
        Log.e("TAG Admob", errorMessage);
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void e() {

    }
}
