// Stand-in for the support library's RecyclerView: a scrolling row or column holding a view for every adapter item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    private LinearLayoutManager layoutManager;
    private Adapter<?> adapter;
    private FrameLayout scroller;
    private LinearLayout items;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.view = this;
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    /** Makes the list anew: one view per adapter position, in the layout manager's orientation. */
    void rebuild() {
        removeAllViews();
        boolean horizontal = layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        items = new LinearLayout(getContext());
        items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(items);
        addView(scroller);
        if (adapter != null) {
            // Unlike the real RecyclerView, which creates and binds views only for visible items
            // and recycles them while scrolling, this stub makes and binds a holder for every
            // position on each rebuild, so notifyDataSetChanged also discards and recreates all
            // item views.
            for (int position = 0; position < adapter.getItemCount(); position++) {
                items.addView(adapter.makeView(items, position));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layoutManager != null && layoutManager.pendingPosition >= 0 && layoutManager.pendingPosition < items.getChildCount()) {
            View item = items.getChildAt(layoutManager.pendingPosition);
            scroller.scrollTo(item.getLeft(), item.getTop());
            layoutManager.pendingPosition = -1;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Makes the list rebuild. */
        public final void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }

        View makeView(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
