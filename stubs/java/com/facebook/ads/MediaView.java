// Ad stand-in for Audience Network's MediaView: draws a plain placeholder with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

public class MediaView extends AdPlaceholder {
    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 150);
    }
}
