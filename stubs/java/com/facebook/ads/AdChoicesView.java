// Ad stand-in for Audience Network's AdChoicesView: draws a small plain placeholder with the word "Ad".
package com.facebook.ads;

import android.content.Context;

public class AdChoicesView extends AdPlaceholder {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context, null, 24, 24);
    }
}
