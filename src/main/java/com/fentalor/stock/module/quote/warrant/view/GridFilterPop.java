/*
 * Multi-select filter shown as a popup: a grid lists the given items, tapping a cell toggles its
 * position in a selected set, and Confirm or Reset hands a set of positions to the listener. Two
 * TreeSets of Integer positions live in the inner adapter: selected drives how cells are drawn,
 * while pending holds a second copy that the callers can save and later read back. Subclasses
 * supply formatItem for the cell text and, through the OnDismissListener interface, onDismiss. A
 * dimmed overlay behind the content closes the popup when tapped.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;

import java.util.List;
import java.util.TreeSet;

public abstract class GridFilterPop extends PopupWindow implements PopupWindow.OnDismissListener {
    private Context context;
    /**
     * Raw list read directly by the adapter; a null list gives an empty grid, and positions in the
     * sets index into it.
     */
    private List items;
    private ViewGroup container;
    private OnConfirmListener listener;
    private FullGridView gridView;
    private View confirmButton;
    private View resetButton;

    /**
     * initView must run before applyWindowLayout because applyWindowLayout styles the window that
     * holds the content view set in initView.
     */
    public GridFilterPop(Context context, List items, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
        initView();
        applyWindowLayout();
    }

    private void initView() {
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_simple_grid_filter_pop, null);

        View overlay = new View(context);
        overlay.setBackgroundResource(R.color.half_transparent_dark);
        overlay.setOnClickListener(this::onOverlayClick);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
        // Added at index 0 so the overlay sits beneath the inflated grid and buttons, filling the
        // area where taps close the popup.
        container.addView(overlay, 0, layoutParams);

        setupGridAndButtons();
        setContentView(container);
        // The popup registers itself as its own dismiss listener, so the subclass's onDismiss runs
        // on every close.
        setOnDismissListener(this);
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

    private void setupGridAndButtons() {
        gridView = container.findViewById(R.id.layout_grid_view);
        gridView.setAdapter(new GridAdapter(context));

        confirmButton = container.findViewById(R.id.tv_confirm);
        resetButton = container.findViewById(R.id.tv_reset);

        confirmButton.setOnClickListener(this::onConfirmClick);
        resetButton.setOnClickListener(this::onResetClick);
    }

    /**
     * Clears both selected and pending by restoring an empty set, then reports the empty set as a
     * user action; the popup stays open.
     */
    private void onResetClick(View view) {
        TreeSet set = new TreeSet();
        restoreSelection(set);
        listener.onSelectionConfirmed(set, this, true);
    }

    /**
     * Copies selected into pending first, then passes the adapter's live selected set, not a copy,
     * so later taps also change the set the listener was given.
     */
    private void onConfirmClick(View view) {
        setPendingSet(getSelectedSet());
        listener.onSelectionConfirmed(getSelectedSet(), this, true);
    }


    /**
     * Same effect as restoreSelection with an empty set: both sets are emptied and the grid
     * redraws.
     */
    public void clearSelection() {
        GridAdapter adapter = ((GridAdapter) gridView.getAdapter());
        adapter.setSelected(new TreeSet());
    }

    /**
     * Replaces selected and pending with copies of the given set, so callers can, for example,
     * bring back a saved pending set after the user changed the grid without confirming.
     */
    public void restoreSelection(TreeSet set) {
        GridAdapter adapter = ((GridAdapter) gridView.getAdapter());
        adapter.setSelected(set);
    }

    /**
     * Returns the adapter's own set; changing it changes what the grid shows after the next
     * redraw.
     */
    public TreeSet getSelectedSet() {
        GridAdapter adapter = ((GridAdapter) gridView.getAdapter());
        return adapter.getSelected();
    }

    /**
     * Only pending is updated and the grid is not redrawn, since drawing depends only on selected.
     */
    public void setPendingSet(TreeSet set) {
        GridAdapter adapter = ((GridAdapter) gridView.getAdapter());
        adapter.setPending(set);
    }

    public TreeSet getPendingSet() {
        GridAdapter adapter = ((GridAdapter) gridView.getAdapter());
        return adapter.getPending();
    }

    /**
     * Adapter over the outer items; a cell's selected state comes from whether its position is in
     * selected.
     */
    public class GridAdapter extends BaseAdapter {

        private TreeSet selected;
        private TreeSet pending;
        private Context context;
        private LayoutInflater inflater;

        public GridAdapter(Context context) {

            this.context = context;
            inflater = LayoutInflater.from(context);
            selected = new TreeSet();
            pending = new TreeSet();
        }

        @Override
        public int getCount() {
            // Guards only the count; with a null list no cell is requested, so getItem and getView
            // never read it.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_warrant_multi_condition, parent, false);
                holder = new ViewHolder();
                holder.label = convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.label.setText(formatItem(items.get(position)));
            // The int position is boxed to Integer, matching the values added in toggleSelection.
            holder.label.setSelected(selected.contains(position));
            // The listener is set on every bind so a recycled cell toggles its current position,
            // not the one it last showed.
            holder.label.setOnClickListener(v -> toggleSelection(position, v));
            return convertView;
        }

        public void setPending(TreeSet set) {
            pending.clear();
            pending.addAll(set);
        }

        /**
         * Both sets are refilled from the same input, so after this call pending equals selected.
         */
        public void setSelected(TreeSet set) {
            selected.clear();
            selected.addAll(set);
            pending.clear();
            pending.addAll(selected);
            notifyDataSetChanged();
        }


        /**
         * Relies on the label's selected state set in getView mirroring the set: a selected cell
         * is removed, any other is added, then every cell redraws.
         */
        private void toggleSelection(int position, View view) {
            boolean wasSelected = view.isSelected();
            if (wasSelected) {
                selected.remove(position);
            } else {
                selected.add(position);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the live pending set, not a copy.
         */
        public TreeSet getPending() {
            return pending;
        }

        public TreeSet getSelected() {
            return selected;
        }


        class ViewHolder {
            TextView label;
        }
    }

    public abstract String formatItem(Object item);

    public interface OnConfirmListener {
        /**
         * @param set 已选择的项
         * @param pop pop窗口
         */
        void onSelectionConfirmed(TreeSet set, GridFilterPop pop, boolean isFromUser);
    }
}
