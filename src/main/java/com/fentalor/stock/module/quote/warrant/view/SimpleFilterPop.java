/*
 * Single-choice filter shown as a popup: a height-capped list shows the given items, marks the
 * chosen position with a selected label and a visible icon, and reports taps to the listener. The
 * chosen index lives in the adapter; callers set it with setSelectedIndex and read the item back
 * with getSelectedItem. Subclasses supply formatItem for the row text and, through the
 * OnDismissListener interface, onDismiss. A dimmed overlay behind the list closes the popup when
 * tapped.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import java.util.List;

public abstract class SimpleFilterPop extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;
    private List items;
    private FrameLayout container;
    private MaxHRecyclerView recyclerView;
    private OnItemSelectedListener listener;

    public SimpleFilterPop(Context context, List items, OnItemSelectedListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        initView();
        applyWindowLayout();
    }

    /**
     * The adapter gets the listener directly and only moves the selection on click when that
     * listener is non-null.
     */
    private void setupRecycler() {
        recyclerView = container.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SimpleAdapter(context, listener));
    }

    private void onOverlayClick(View view) {
        dismiss();
    }

    /**
     * 设置pop的最外层容器
     */
    private void applyWindowLayout() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        // 半透明背景
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent_dark)));
    }

    /**
     * The overlay is inserted at index 0 so it lies under the list and catches taps outside it;
     * the popup is then set as its own dismiss listener.
     */
    private void initView() {
        container = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_simple_filter_pop, null);

        View overlay = new View(context);
        overlay.setBackgroundResource(R.color.half_transparent_dark);
        overlay.setOnClickListener(this::onOverlayClick);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        container.addView(overlay, 0, layoutParams);

        setupRecycler();
        setContentView(container);
        setOnDismissListener(this);
    }

    /**
     * Moves the highlight to the given position and refreshes all rows; the index is not checked
     * against the list.
     */
    public void setSelectedIndex(int selectedIndex) {
        SimpleAdapter adapter = ((SimpleAdapter) recyclerView.getAdapter());
        adapter.setSelectedPosition(selectedIndex);
    }

    /**
     * Reads the current items at the adapter's position, which is 0 until set or clicked.
     */
    public Object getSelectedItem() {
        SimpleAdapter adapter = ((SimpleAdapter) recyclerView.getAdapter());
        return items.get(adapter.selectedPosition);
    }

    /**
     * Only replaces the reference; rows refresh on the next showAsDropDown or selection change.
     */
    public void setItems(List items) {
        this.items = items;
    }

    /**
     * Rebinding after showing makes rows reflect any list swapped in by setItems while hidden.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public class SimpleAdapter extends RecyclerView.Adapter<SimpleHolder> {

        private Context context;
        private LayoutInflater inflater;
        private OnItemSelectedListener listener;
        /**
         * Index into the outer items; starts at 0, so the first row shows as selected by default.
         */
        private int selectedPosition;

        public SimpleAdapter(Context context, OnItemSelectedListener listener) {

            this.context = context;
            this.listener = listener;
            inflater = LayoutInflater.from(context);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_simple_option, parent, false);
            return new SimpleHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleHolder holder, int position) {
            holder.label.setText(formatItem(items.get(position)));
            holder.label.setSelected(position == selectedPosition);
            holder.statusIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            // The click sets the position and notifies the listener only when one exists; the full
            // refresh runs either way, and it moves the highlight because every row is rebound
            // against selectedPosition.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    selectedPosition = position;
                    listener.onItemSelected(position, SimpleFilterPop.this, true);

                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives no rows, so onBindViewHolder never reads it.
            return items == null ? 0 : items.size();
        }
    }

    public abstract String formatItem(Object item);

    public interface OnItemSelectedListener {
        /**
         * 选中条目
         *
         * @param position 位置
         * @param pop      当前弹窗
         * @param isFromUser 是否由用户点击
         */
        void onItemSelected(int position, SimpleFilterPop pop, boolean isFromUser);
    }

    /**
     * Holds the row label and the selection icon, shown only for the chosen row.
     */
    public static class SimpleHolder extends RecyclerView.ViewHolder {
        public TextView label;
        private View statusIcon;

        public SimpleHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_name);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }
    }
}
