/*
 * Row holder that caches child views by id and reports taps on the whole row to an
 * HVSItemListener, using the adapter position. Subclasses fill rows in bindData, which the adapter
 * calls with the position and item on every bind.
 */
package com.fentalor.stock.views.hvscroll;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class HVSRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Lookups that find nothing are stored as null. SparseArray.get also returns null for such
     * entries, so a missing id is searched again on each call.
     */
    private SparseArray viewCache;
    private HVSItemListener itemListener;

    public HVSRecyclerViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        viewCache = new SparseArray();
    }

    public View getView(@IdRes int viewId) {
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public void setItemListener(HVSItemListener listener) {
        this.itemListener = listener;
    }

    public HVSRecyclerViewHolder setText2(@IdRes int viewId, CharSequence text) {
        // The id must name a TextView in this row. The setters return this so calls can be
        // chained.
        TextView tv = (TextView) getView(viewId);
        tv.setText(text);
        return this;
    }

    public HVSRecyclerViewHolder setTextColor2(@IdRes int viewId, int textColor) {
        TextView view = (TextView) getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    protected void bindData(int position, Object obj) {
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemListener != null) {
            // The long click counts as handled whenever a listener is set, whatever the listener
            // returns, so the framework never follows it with onClick.
            itemListener.onItemLongClick(getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Taps during removal or a pending layout give NO_POSITION and are dropped.
        if (itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemListener.onItemClick(getAdapterPosition());
        }
    }

}
