/*
 * Click handler for one grid item that reports its holder's filter and bitmap to the adapter's
 * callback, then records its position in the static ImageGridAdapter.selectedPosition, which every
 * adapter instance shares.
 */
package app.picker;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int position;
    public final ImageHolder holder;

    @Override
    public void onClick(View v) {
        // Repeated taps are ignored: with selectedPosition 3, tapping position 3 does nothing,
        // while tapping 5 reports and stores 5.
        if (ImageGridAdapter.selectedPosition != position) {
            adapter.callback.onFilterSelected(holder.filter, holder.bitmap);
            ImageGridAdapter.selectedPosition = position;
        }
    }

    public PositionClickListener(ImageGridAdapter imageGridAdapter, int i, ImageHolder imageHolder) {
        this.adapter = imageGridAdapter;
        this.position = i;
        this.holder = imageHolder;
    }
}
