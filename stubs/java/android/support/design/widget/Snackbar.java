// Stand-in for the design library's Snackbar: the message is shown as a Toast from the view's context.
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    /** duration -1 is short, 0 long. */
    public static Snackbar a(View view, CharSequence text, int duration) {
        // Indefinite (-2) becomes a long toast here.
        return new Snackbar(Toast.makeText(view.getContext(), text, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG));
    }

    /** Shows it. */
    public void f() {
        toast.show();
    }
}
