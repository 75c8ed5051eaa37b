// Stand-in for the support library's context helper (a.b.h.b.a): the permission check.
package a.b.h.b;

import android.content.Context;

public class a_2 {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
