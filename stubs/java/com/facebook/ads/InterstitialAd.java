// Ad stand-in for Audience Network's InterstitialAd: a load reports a test ad; show() reports it shown and draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the loaded test ad on the main thread, after this returns, unless destroyed by then. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Uses up the loaded ad. */
    public void show() {
        // Never reports onInterstitialDismissed, unlike the real ad, which reports it once the ad
        // is closed.
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    /** Releases the ad: it is no longer loaded, and a pending load reports nothing. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
