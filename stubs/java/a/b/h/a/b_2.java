// Stand-in for the support library's activity helper (a.b.h.a.b): asks the activity for permissions.
package a.b.h.a;

import android.app.Activity;

public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
