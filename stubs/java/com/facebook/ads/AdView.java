// Ad stand-in for Audience Network's banner AdView: once loaded it draws a plain placeholder with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdView extends AdPlaceholder implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context, null, 0, adSize.height);
        filled = false;
    }

    private boolean destroyed;

    /** Fills the banner on the main thread, after this returns, unless destroyed by then. */
    public void loadAd() {
        // Never fails, unlike a real network load.
        new Handler(Looper.getMainLooper()).post(() -> {
            filled = !destroyed;
            invalidate();
        });
    }

    /** Releases the banner: it draws nothing from now on. */
    public void destroy() {
        destroyed = true;
        filled = false;
        invalidate();
    }
}
