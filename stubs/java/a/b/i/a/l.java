// Stand-in for the support library's alert dialog (a.b.i.a.l): its builder a_2 makes a platform AlertDialog.
package a.b.i.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class l {
    public static class a_2 {
        public final AlertController.a_2 a_5 = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** The dialog with the content view and the three buttons set in a_5. */
        public Dialog a() {
            return new AlertDialog.Builder(context)
                    .setView(a_5.z)
                    .setPositiveButton(a_5.i, a_5.k)
                    .setNegativeButton(a_5.l, a_5.n)
                    .setNeutralButton(a_5.o, a_5.q)
                    .create();
        }
    }
}
