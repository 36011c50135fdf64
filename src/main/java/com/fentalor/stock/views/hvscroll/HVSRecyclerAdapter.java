/*
 * Adapter base that keeps the horizontal scroll child of every row at one shared offset,
 * scrollXOffset, and routes row taps through forwardingListener to the client listener. Rows are
 * inflated from itemLayoutId. The child with scrollViewId is scrolled to the shared offset when a
 * row is created and each time it is bound. setScrollXOffset pushes a new offset to every attached
 * row at once. HVSRecyclerView.setAdapter calls bindRecyclerView, which must run before
 * setScrollXOffset or any consumed tap, because both use recyclerView.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 可以在水平方向进行滚动的{@link androidx.recyclerview.widget.RecyclerView.Adapter}
 * 具备以下两个继承类扩展功能:
 * 1) 返回{@link HVSRecyclerViewHolder}ViewHolder
 * 2) BindView时同步水平滚动位置
 *
 */
public abstract class HVSRecyclerAdapter<T> extends RecyclerView.Adapter<HVSRecyclerViewHolder> implements HVScrollHandler {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> dataList;
    protected HVSItemListener itemListener;
    protected HVSRecyclerView recyclerView;

    protected int itemLayoutId;
    protected int scrollViewId;
    protected int scrollXOffset;

    /**
     * Wraps the client listener. When the client consumes a click or long click, the recycler view
     * resets the title layout's drag tracking, so the same gesture does not also scroll sideways.
     * With no client listener set, it returns false.
     */
    protected HVSItemListener forwardingListener = new HVSItemListener() {
        @Override
        public boolean onItemLongClick(int position) {
            //回调被消费时，取消横向拖动
            if (itemListener != null && itemListener.onItemLongClick(position)) {
                recyclerView.cancelHMoved();
                return true;
            }
            return false;
        }

        @Override
        public boolean onItemClick(int position) {
            //回调被消费时，取消横向拖动
            if (itemListener != null && itemListener.onItemClick(position)) {
                recyclerView.cancelHMoved();
                return true;
            }
            return false;
        }
    };


    public HVSRecyclerAdapter(Context context, List<T> dataList,
                              @LayoutRes int itemLayoutId, @IdRes int scrollViewId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.itemLayoutId = itemLayoutId;
        this.scrollViewId = scrollViewId;
        // Stable ids come from getItemId, which returns the position itself, so an id names a slot
        // rather than a data item.
        setHasStableIds(true);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewRecycled(HVSRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull HVSRecyclerViewHolder holder, int position) {
        // A rebound holder may still carry an older offset, because setScrollXOffset only reaches
        // attached children. The scroll child is therefore reset before data binding.
        View view = holder.getView(scrollViewId);
        if (view != null) {
            view.scrollTo(scrollXOffset, 0);
        }

        // getItem returns null for positions beyond the list, so subclasses' bindData may receive
        // null.
        holder.bindData(position, getItem(position));
    }

    @NonNull
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(itemLayoutId, parent, false);
        HVSRecyclerViewHolder holder = createItemViewHolder(itemView, viewType);

        //拦截并接管listener回调
        holder.setItemListener(forwardingListener);

        // A fresh row starts at the current shared offset. Rows without a scrollViewId child are
        // left as they are.
        View view = holder.getView(scrollViewId);
        if (view != null) {
            view.scrollTo(scrollXOffset, 0);
        }

        return holder;
    }

    /**
     * 由Recycler view绑定本适配器时回调，记录并初始化RecyclerView对象
     *
     * @param recyclerView 适配器绑定的recyclerView对象
     */
    protected final void bindRecyclerView(HVSRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setItemViewCacheSize(-1);
        //设置recycleView默认的最大缓存个数
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
    }

    public void setItemListener(HVSItemListener listener) {
        this.itemListener = listener;
    }


    /**
     * 子类重写此方法，返回实现的item view holder对象
     */
    protected HVSRecyclerViewHolder createItemViewHolder(View itemView, int viewType) {
        // Called from onCreateViewHolder for each inflated row. A subclass's holder still gets the
        // forwarding listener and the initial offset afterwards.
        return new HVSRecyclerViewHolder(itemView);
    }

    public void setDataList(List<T> dataSource) {
        this.dataList = dataSource;
        // All rows are rebound, and each one is reset to the shared offset in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getScrollXOffset() {
        return scrollXOffset;
    }

    @Override
    public final void setScrollXOffset(int offset) {
        this.scrollXOffset = offset;
        // Precondition: bindRecyclerView has run, otherwise recyclerView is null here. Only
        // attached children are scrolled; cached and pooled rows catch up when they are next
        // bound.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // The cast holds because onCreateViewHolder only ever produces HVSRecyclerViewHolder
            // instances.
            HVSRecyclerViewHolder vh = (HVSRecyclerViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            View view = vh.getView(scrollViewId);
            if (view != null) {
                view.scrollTo(scrollXOffset, 0);
            }
        }
    }

    public Object getItem(int position) {
        // With a null list or a position at or past the size, for example position 5 in a 5-item
        // list, the result is null.
        if (dataList != null && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public int getScrollXOffsetMax() {
        // HVSScrollMetrics.maxScrollOffset returns 0 for any handler, so this adapter reports a
        // max of 0. HVSRecyclerView asks the title layout for its max instead.
        return HVSScrollMetrics.maxScrollOffset(this);
    }
}
