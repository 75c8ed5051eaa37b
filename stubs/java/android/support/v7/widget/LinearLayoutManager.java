// Stand-in for the support library's LinearLayoutManager: the orientation and scroll position of a RecyclerView.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation;
    /** Position to scroll to once laid out, or -1. */
    int pendingPosition = -1;
    RecyclerView view;

    /**
     * Ignores reverseLayout, which in the real class reverses the layout.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** Sets the orientation. */
    public void j(int orientation) {
        this.orientation = orientation;
        if (view != null) {
            view.rebuild();
        }
    }

    /** Scrolls to that position. */
    public void i(int position) {
        pendingPosition = position;
        if (view != null) {
            view.requestLayout();
        }
    }
}
