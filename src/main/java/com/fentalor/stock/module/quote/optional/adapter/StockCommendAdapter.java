/*
 * Lists hot stocks as tappable rows, each with a check mark, and keeps the checked rows as string
 * positions. The first four positions start checked, both at construction and whenever setItems
 * replaces the list. A tap toggles one position and redraws only that row.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import app.finance.QuoteFormatter;

public class StockCommendAdapter extends RecyclerView.Adapter<StockCommendAdapter.HotStockViewHolder>{

    /**
     * Positions are stored as strings such as "2". Because of this, remove takes the Object
     * overload and removes by equality rather than by index, and contains matches only strings.
     */
    private ArrayList selectedPositions = new ArrayList();
    private List items = new ArrayList();
    private Context context;

    public StockCommendAdapter(Context context) {
        this.context = context;
        resetSelection();
    }

    private void resetSelection() {
        selectedPositions.clear();
        // Checks positions 0 to 3 even if the list has fewer rows. With two items, "2" and "3"
        // stay in the set with no matching row.
        for(int i=0;i<4;i++){
            selectedPositions.add(""+i);
        }
    }

    private void toggleSelection(int position, View v) {
        if (!selectedPositions.contains(""+position)) {
            selectedPositions.add(""+position);
        } else {
            selectedPositions.remove(""+position);
        }
        // Only this row is rebound, which refreshes its check mark.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List items) {
        // The given list is kept by reference, and the checks go back to the first four positions.
        this.items = items;
        resetSelection();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HotStockViewHolder holder, int position) {
        HotStockResponse.ListBean info = (HotStockResponse.ListBean) items.get(position);
        ResourceUtils.setLeftDrawable(context, holder.nameText, QuoteFormatter.marketIconDrawable(info.market), UIUtil.dip2px(16.0F), UIUtil.dip2px(11.0F));
        holder.nameText.setText(info.name);
        holder.timeText.setText(info.time);
        // roc is shown in its raw string form rather than through QuoteFormatter.
        holder.rocText.setText(""+info.roc);
        holder.selectImage.setSelected(selectedPositions.contains(""+position));
        // The click handler keeps the position the row was bound with.
        holder.itemView.setOnClickListener(v -> toggleSelection(position, v));
    }

    @NonNull
    @Override
    public HotStockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_hot_stock, parent, false);
        return new HotStockViewHolder(view);
    }

    static class HotStockViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView tagText;
        TextView timeText;
        TextView rocText;

        ImageView selectImage;

        public HotStockViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_stock_name);
            tagText = itemView.findViewById(R.id.tv_tag);
            timeText = itemView.findViewById(R.id.tv_title);
            rocText = itemView.findViewById(R.id.tv_chg);
            selectImage = itemView.findViewById(R.id.iv_select_state);
        }
    }
}
