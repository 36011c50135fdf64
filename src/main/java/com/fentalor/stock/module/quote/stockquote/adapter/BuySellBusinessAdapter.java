/*
 * Shows a numbered list of 1, 5 or 10 order-book rows, chosen by the mode value. Changing theme or
 * mode redraws the whole list through notifyDataSetChanged. Binding sets only the size of each
 * row, its background and its 1-based index.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

/**
 * 买入卖出
 */
public class BuySellBusinessAdapter extends RecyclerView.Adapter<BuySellBusinessAdapter.BuySellViewHolder> {

    /**
     * Only the value 1 matters. It picks a different background for the first row.
     */
    private int theme;

    /**
     * Row count follows this value (see getItemCount). It is 0 until setMode is called, which
     * falls back to 5 rows.
     */
    private int mode;   //盘口的模式

    public void setTheme(int theme) {
        this.theme = theme;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public BuySellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_business, parent, false);
        return new BuySellViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BuySellViewHolder holder, int position) {
        //只有一行时使用大字号
        if (getItemCount() == 1) {
            holder.numberText.setTextSize(16);
            ViewGroup.LayoutParams layoutParams = holder.numberText.getLayoutParams();
            layoutParams.height = UIUtil.dip2px(25);
            layoutParams.width = UIUtil.dip2px(25);
            holder.priceText.setTextSize(16);
            holder.countText.setTextSize(16);
        }else{
            holder.numberText.setTextSize(12);
            ViewGroup.LayoutParams layoutParams = holder.numberText.getLayoutParams();
            layoutParams.height = UIUtil.dip2px(20);
            layoutParams.width = UIUtil.dip2px(20);
            holder.priceText.setTextSize(12);
            holder.countText.setTextSize(12);
        }

        //第一行使用单独的背景色
        if (position == 0) {
            // Only row 0 depends on the theme. Theme 1 uses one fixed color, other themes use
            // another, and all later rows share a third color.
            if (theme == 1) {
                holder.itemView.setBackgroundColor(Color.parseColor("#0F1B32"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#1F1F20"));
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#0B121F"));
        }

        // Index label is 1-based, so position 0 shows "1".
        holder.numberText.setText(position + 1 + "");

    }

    @Override
    public int getItemCount() {
        // Only 1, 5 and 10 are recognised. Any other mode, such as 0 or 3, yields 5 rows.
        switch (mode) {
            case 1:
                return 1;
            case 5:
                return 5;
            case 10:
                return 10;
        }
        return 5;
    }


    class BuySellViewHolder extends RecyclerView.ViewHolder {

        //序数
        TextView numberText;
        //价格
        TextView priceText;
        //数量
        TextView countText;

        public BuySellViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.buysell_number_tv);
            priceText = (TextView) itemView.findViewById(R.id.buysell_price_tv);
            countText = (TextView) itemView.findViewById(R.id.buysell_count_tv);

        }
    }
}
