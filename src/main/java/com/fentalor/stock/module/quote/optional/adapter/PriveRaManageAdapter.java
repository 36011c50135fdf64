/*
 * Backs a stock management list where rows can be reordered by dragging a handle and picked for
 * bulk actions. Drag callbacks from the advrecyclerview library move entries inside the stocks
 * list, while taps toggle ids in selectedIds and notify SelectionListener. selectAll,
 * clearSelection and addSelectedId change the same selection. Each of these changes rebinds all
 * rows, so the check marks follow selectedIds.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.fentalor.stock.R;
import com.yx.basic.utils.Check;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;

public class PriveRaManageAdapter extends RecyclerView.Adapter<PriveRaManageAdapter.StockViewHolder>
        implements DraggableItemAdapter<PriveRaManageAdapter.StockViewHolder> {

    /**
     * Holds stock ids. addSelectedId skips ids already held, and remove takes out only one copy per
     * call.
     */
    private ArrayList selectedIds = new ArrayList();
    private Context context;
    /**
     * This is the caller's list, and onMoveItem reorders it in place, so the caller sees the new
     * order.
     */
    private ArrayList<Stock> stocks;
    private SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged();

        void onTopClick(int position);
    }

    public PriveRaManageAdapter(Context context, ArrayList<Stock> stocks, SelectionListener listener) {
        this.context = context;
        this.stocks = stocks;
        this.listener = listener;
        // Turns on stable ids; getItemId derives each one from the stock's id.
        setHasStableIds(true);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // Removing and then inserting shifts the rows in between: moving from 0 to 3 in A B C D E
        // gives B C D A E.
        final Stock item = stocks.remove(fromPosition);
        stocks.add(toPosition, item);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(StockViewHolder holder, int position) {
        // Returning null sets no limit on where a dragged row may go.
        return null;
    }

    @Override
    public boolean onCheckCanStartDrag(StockViewHolder holder, int position, int x, int y) {
        // A drag starts only when the touch point lies inside the action view's edges, with all
        // bounds inclusive. Touches elsewhere on the row do not start a drag.
        int top = holder.actionView.getTop();
        int bottom = holder.actionView.getBottom();
        int left = holder.actionView.getLeft();
        int right = holder.actionView.getRight();
        return y <= bottom
                && y >= top
                && x >= left
                && x <= right;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }


    private void onSelectClick(StockViewHolder holder, Stock info, View v) {
        // The view's selected state, set at bind time from selectedIds, decides whether the id is
        // added or removed.
        if (!holder.selectStateText.isSelected()) {
            selectedIds.add(info.getId());
        } else {
            selectedIds.remove(info.getId());

        }
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }


    public ArrayList<String> getSelectedIds() {
        // Returns the live list, not a copy, so later selection changes show through it and edits
        // made by the caller change the adapter's selection.
        return selectedIds;
    }

    public void selectAll() {
        // Adds only ids not yet held, so calling selectAll twice still leaves one copy of each.
        for (SecuID info : stocks) {
            if (!selectedIds.contains(info.getId())) {
                selectedIds.add(info.getId());
            }
        }
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedIds.clear();
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.optional_stock_manage_item, parent, false);
        return new StockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockViewHolder holder, int position) {
        // The first row is already at the top, so its to-top button is hidden. INVISIBLE keeps the
        // button's space, so the rows stay aligned.
        holder.toTopView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        Stock stock = stocks.get(position);
        holder.nameText.setText(stock.getName());
        // US option codes are shown alone. Other codes get a dot and the upper-cased market, such
        // as "ABC.US".
        if (stock.isUSStockOpt()) {
            holder.codeText.setText(stock.getCode());
        } else {
            holder.codeText.setText(String.format("%s%s%s", stock.getCode(), ".", stock.getMarket().toUpperCase()));
        }
        holder.selectStateText.setSelected(selectedIds.contains(stock.getId()));
        // The listeners are set again on each bind and use the position the row had at bind time.
        holder.toTopView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTopClick(position);
            }
        });
        holder.containerView.setOnClickListener(v -> onSelectClick(holder, stock, v));
    }

    @Override
    public int getItemCount() {
        return stocks == null ? 0 : stocks.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the hash of the stock id, so two ids with equal hash codes share one item
        // id.
        return stocks.get(position).getId().hashCode();
    }

    public void addSelectedId(String id){
        // Skips ids that Check.isEmpty rejects and ids already held. Unlike the other selection
        // methods, it rebinds the rows but does not call the listener.
        if (!Check.isEmpty(id) && !selectedIds.contains(id)) {
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    static class StockViewHolder extends AbstractDraggableItemViewHolder {
        TextView nameText;
        TextView codeText;
        View toTopView;
        TextView selectStateText;
        View actionView;
        View containerView;

        StockViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            nameText = itemView.findViewById(R.id.stock_name);
            codeText = itemView.findViewById(R.id.stock_code);
            toTopView = itemView.findViewById(R.id.to_top);
            selectStateText = itemView.findViewById(R.id.select_state);
            actionView = itemView.findViewById(R.id.action);
            containerView = itemView.findViewById(R.id.item_layout);
        }
    }
}
