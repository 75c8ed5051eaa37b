// Ad stand-in for Audience Network's AdIconView: draws a plain placeholder with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdIconView extends AdPlaceholder {
    public AdIconView(Context context) {
        this(context, null);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 48, 48);
    }
}
