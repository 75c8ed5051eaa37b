// Stand-in for the support library's AlertController: only its parameter holder a_2, read by a.b.i.a.l.a_2.
package android.support.v7.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class a_2 {
        /** The content view. */
        public View z;
        /** Kept as given; the dialog does not use them. */
        public int y;
        public boolean E;
        /** First, second and third button: text and listener. */
        public CharSequence i, l, o;
        public DialogInterface.OnClickListener k, n, q;
    }
}
