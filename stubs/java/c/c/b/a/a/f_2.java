// Ad stand-in for AdMob's banner view (c.c.b.a.a.f): once loaded it draws a plain placeholder with the word "Ad".
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.AdPlaceholder;

public class f_2 extends AdPlaceholder {
    public f_2(Context context) {
        super(context, null, 0, e_2.c_4.height);
        filled = false;
    }

    public void setAdSize(e_2 size) {
        heightDp = size.height;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads: fills the banner on the main thread, after this returns. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            filled = true;
            invalidate();
        });
    }
}
