/*
 * Shows stocks recognised from a photo as a checklist with name and symbol.market, keeping each
 * row's checked state in the bean's mChecked field rather than in the adapter. Callers can check
 * or clear every row and collect the checked beans, and the onChanged callback runs after each
 * single-row toggle so they can refresh anything that depends on the selection.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.Holder> {
    private List items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null, in which case toggles just redraw the row.
     */
    private Runnable onChanged;

    public StockAdapter(ArrayList items, Context context, Runnable onChanged) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.onChanged = onChanged;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_photo_to_stock, parent, false));
    }

    /**
     * Redraws all rows but does not run onChanged, so callers must update dependent views
     * themselves.
     */
    public void setAllChecked(boolean checked) {
        for (Object item : items) {
            ((PhotoToStockResponse.ArrListBean) item).mChecked = checked;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, in item order, holding the same bean objects.
     */
    public ArrayList getCheckedItems() {
        ArrayList ret = new ArrayList();
        for (Object item : items) {
            if (((PhotoToStockResponse.ArrListBean) item).mChecked) {
                ret.add(item);
            }
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.nameView.setText(((PhotoToStockResponse.ArrListBean) items.get(position)).stock_name);
        // Shown as symbol.market, e.g. symbol 00700 and market hk give 00700.hk.
        holder.idView.setText(String.format("%s.%s", ((PhotoToStockResponse.ArrListBean) items.get(position)).symbol, ((PhotoToStockResponse.ArrListBean) items.get(position)).market));
        holder.checkView.setSelected(((PhotoToStockResponse.ArrListBean) items.get(position)).mChecked);
        holder.checkView.setOnClickListener((view) -> {
            ((PhotoToStockResponse.ArrListBean) items.get(position)).mChecked = !((PhotoToStockResponse.ArrListBean) items.get(position)).mChecked;
            // Only this row is rebound, since the toggle changes a single bean.
            notifyItemChanged(position);
            if (onChanged != null) {
                onChanged.run();
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView idView;
        public ImageView checkView;
        public View dividerView;

        public Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_stock_name);
            idView = itemView.findViewById(R.id.tv_stock_id);
            checkView = itemView.findViewById(R.id.iv_check);
            dividerView = itemView.findViewById(R.id.v_divider);
        }
    }
}
