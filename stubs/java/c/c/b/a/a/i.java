// Ad stand-in for AdMob's interstitial (c.c.b.a.a.i): a load reports a test ad to the listener; showing draws nothing.
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    public final Loader a_5 = new Loader();
    private b_2 listener;

    public i(Context context) {
    }

    /** The ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        private boolean loaded;

        /** Loads: on the main thread, after this returns, tells the listener set by then (d()). */
        public void a(d_2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = true;
                if (listener != null) {
                    listener.d();
                }
            });
        }

        /** Whether it has loaded. */
        public boolean b() {
            return loaded;
        }

        /** Shows: uses up the loaded ad and draws nothing. */
        public void c() {
            loaded = false;
        }
    }
}
