/*
 * Binds the rows of a CVRecyclerView and keeps each row's horizontal scroll views at the header's
 * column offsets. The header's bindScrollHandler and setScrollXOffset hand over the header's own
 * offset array. setScrollXOffset here stores that array and applies it to attached rows, and
 * onCreateViewHolder and onBindViewHolder apply it to every other row. Holder clicks pass through
 * a proxy that forwards in-range positions to itemInterceptor and cancels the header's drag when
 * one is consumed.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.fentalor.stock.views.hvscroll.HVSItemListener;

/**
 * 1、adapter重写setScrollXOffset(int[] scrollXOffset)方法，在重置左右偏移量同时，重置对应的itemView偏移量
 */
public class CVRecyclerAdapter<T, V extends CVRecyclerViewHolder<T>>
        extends RecyclerView.Adapter<V> implements ScrollOffsetSync {

    protected Context context;
    protected LayoutInflater inflater;
    protected SortedList items; //数据
    protected CVRecyclerView recyclerView;
    protected int layoutId;
    /**
     * Once bound, this is the same array object as the header's current offsets, so header changes
     * show up here; entry i is applied to the view with id scrollViewIds[i].
     */
    protected int[] scrollXOffset;
    /**
     * scrollView的视图id
     */
    protected int[] scrollViewIds;


    public CVRecyclerAdapter(Context context, int layoutRes, int[] scrollViewIds) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutRes;
        this.scrollViewIds = scrollViewIds;
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int[] getScrollXOffset() {
        return scrollXOffset;
    }

    /**
     * Reports no limits here; the header layout does all clamping.
     */
    @Override
    public int[] getScrollXOffsetMax() {
        return new int[0];
    }

    public void setItems(SortedList mData) {
        this.items = mData;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // A recycled holder keeps its previous row's scroll position, so offsets are applied again
        // before binding. This needs scrollXOffset set and scrollViewIds at least as long.
        for (int i = 0; i < scrollXOffset.length; i++) {
            View itemView = holder.getView(scrollViewIds[i]);
            if (itemView != null) {
                itemView.scrollTo(scrollXOffset[i], 0);
            }
        }
        holder.bindItem(position, getItemAt(position));
    }

    /**
     * 初始化viewholder
     */
    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        V holder = createViewHolder(inflater.inflate(layoutId, parent, false), viewType);
        holder.setItemListener(proxyInterceptor);
        for (int i = 0; i < scrollXOffset.length; i++) {
            View itemView = holder.getView(scrollViewIds[i]);
            if (itemView != null) {
                itemView.scrollTo(scrollXOffset[i], 0);
            }
        }
        return holder;
    }

    protected final void attachRecyclerView(CVRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setItemViewCacheSize(-1);
        // Up to 30 detached holders of view type 0 are kept for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
    }

    protected V createViewHolder(View itemView, int viewType) {
        // Subclasses with a narrower V override this to create their own holder type.
        return (V) new CVRecyclerViewHolder(itemView);
    }

    @Override
    public void setScrollXOffset(int[] scrollXOffset) {
        this.scrollXOffset = scrollXOffset;
        // Only attached children are scrolled here, and rows attached later get the offsets on
        // create or bind. attachRecyclerView must have run first.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            CVRecyclerViewHolder headViewHolder = (CVRecyclerViewHolder) recyclerView.getChildViewHolder(itemView);
            for (int j = 0; j < this.scrollXOffset.length; j++) {
                View child = headViewHolder.getView(scrollViewIds[j]);
                if (child != null) {
                    child.scrollTo(this.scrollXOffset[j], 0);
                }
            }
        }
    }

    public Object getItemAt(int position) {
        // Returns null for a missing list or a position outside 0..size-1; for example, position 5
        // in a 5-item list gives null.
        return (items == null || position < 0 || position >= items.size()) ? null : items.get(position);
    }

    private HVSItemListener proxyInterceptor = new HVSItemListener() {

        @Override
        public boolean onItemLongClick(int position) {
            if (itemInterceptor != null
                    && position >= 0 && position < getItemCount()
                    && itemInterceptor.onItemLongClick(position)) {
                // A consumed long click ends the header's horizontal gesture, so the same touch
                // stops dragging the columns.
                recyclerView.cancelHMoved();
                return true;
            }
            return false;
        }

        @Override
        public boolean onItemClick(int position) {
            if (itemInterceptor != null
                    && position >= 0 && position < getItemCount()
                    && itemInterceptor.onItemClick(position)) {
                recyclerView.cancelHMoved();
                return true;
            }
            return false;
        }
    };

    /**
     * Set by subclasses; while it is null, the proxy consumes no clicks and returns false.
     */
    protected HVSItemListener itemInterceptor;
}
