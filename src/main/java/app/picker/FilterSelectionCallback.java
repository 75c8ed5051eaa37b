package app.picker;

import android.graphics.Bitmap;

/**
 * Receives the chosen thumbnail's filter and bitmap.
 */
public interface FilterSelectionCallback {
    /**
     * Reached through PositionClickListener when a thumbnail in ImageGridAdapter is tapped.
     */
    void onFilterSelected(c.f.a.b.a_2 filter, Bitmap bitmap);
}
