/*
 * Binds ImageHolder items into a RecyclerView, one filter_item view per item; each bind sets the
 * holder's bitmap and a new PositionClickListener that carries this adapter, the position and the
 * holder.
 */
package app.picker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import revel.app.pipcamera.R;

/**
 * Shows each holder's bitmap as a thumbnail. Tapping one hands its filter and bitmap to
 * callback through PositionClickListener.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by all adapters; -1 selects nothing.
     */
    public static int selectedPosition = -1;
    public final List<ImageHolder> items;
    public final FilterSelectionCallback callback;

    public ImageGridAdapter(List<ImageHolder> items, FilterSelectionCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = items.get(position);
        // The cast needs filter_item's root to be an ImageView; the listener is replaced on every
        // bind, so a recycled view never keeps its earlier position.
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageBitmap(imageHolder.bitmap);
        imageView.setOnClickListener(new PositionClickListener(this, position, imageHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
