/*
 * Wraps another RecyclerView adapter so that header views come before its items and footer views
 * come after them, forming one combined list. Positions fall into three ranges: headers first,
 * then the inner adapter's items, then footers. Each method checks which range a position is in.
 * Headers and footers are handled here, while inner positions go to the inner adapter with the
 * header count subtracted. Header and footer views are keyed by view type in two sparse arrays,
 * and onCreateViewHolder looks up the view type there before asking the inner adapter.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderAndFooterWrapper<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Maps a view type key to the header View shown for it; the index order of the keys is the
     * order the headers appear in.
     */
    private SparseArrayCompat headerViews = new SparseArrayCompat();
    private SparseArrayCompat footerViews = new SparseArrayCompat();
    private RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(T innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderViewCount();
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isFooterPosition(int position) {
        // First position past the inner items; e.g. 2 headers and 5 items make footers start at
        // position 7.
        int lastPosition = getHeaderViewCount() + getInnerItemCount();
        return position >= lastPosition;
    }
    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + getFooterViewCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // A header's view type is the key stored at its index, so header keys must differ from
            // the inner adapter's view types for onCreateViewHolder to tell them apart.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Turns the position into a footer index; e.g. 2 headers, 5 items and position 8 give
            // footer index 1.
            position = position - getHeaderViewCount() - getInnerItemCount();
            return footerViews.keyAt(position);
        }else {
            return innerAdapter.getItemViewType(position - getHeaderViewCount());
        }
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders wrap a ready-made View, so there is nothing to bind.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        holder.itemView.setOnClickListener(v -> {
            onItemClick(holder, v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header array is checked first, then the footer array, and only then the inner
        // adapter, so a view type present in the header array is always served as a header.
        if (headerViews.get(viewType) != null) {
            return new CommonViewHolder((View) headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return new CommonViewHolder((View) footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }


    public class CommonViewHolder extends RecyclerView.ViewHolder {
        public CommonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
