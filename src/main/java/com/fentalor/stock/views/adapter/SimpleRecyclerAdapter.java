/*
 * Base RecyclerView adapter that holds a list of items and a row-click listener. Subclasses create
 * and bind the rows, while this class handles the item count, replacing or appending the list, and
 * dispatching clicks. The list passed in is held as is, so changes made through getDataList appear
 * only after a notify call.
 */
package com.fentalor.stock.views.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a plain list: subclasses create and bind rows through
 * onCreateView/onBindView; a tap on a row goes to the item click listener with its position and item.
 */
public abstract class SimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    protected Context mContext;
    protected List<T> mDataList;
    protected OnItemClickListener mClickListener;

    public SimpleRecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes an empty one, so mDataList is never null after construction or
     * setDataList.
     */
    public SimpleRecyclerAdapter(Context context, List<T> dataList) {
        mContext = context;
        mDataList = dataList != null ? dataList : new ArrayList<>();
    }

    protected abstract VH onCreateView(ViewGroup parent);

    protected abstract void onBindView(VH holder, int position);

    /**
     * Subclasses with several row types override this; the default ignores viewType and uses the
     * one-argument form.
     */
    protected VH onCreateView(ViewGroup parent, int viewType) {
        return onCreateView(parent);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Each bind sets a new listener that replaces the one from this holder's previous bind.
        // The listener reads the position at tap time rather than capturing position, because rows
        // may have moved since binding. A row being removed reports NO_POSITION (-1), which the
        // bounds check ignores.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (mClickListener != null && pos >= 0 && pos < mDataList.size()) {
                mClickListener.onItemClick(pos, mDataList.get(pos));
            }
        });
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Returns null rather than throwing for a position outside the list.
     */
    public T getItemPosition(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(List<T> dataList) {
        mDataList = dataList != null ? dataList : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, so that list must be mutable; a null argument changes nothing and
     * fires no notify.
     */
    public void addDataList(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
}
