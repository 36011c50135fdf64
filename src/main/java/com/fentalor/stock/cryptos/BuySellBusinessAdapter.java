/*
 * Drives a RecyclerView of numbered buy or sell rows, sized by a row-count setting of 1, 5, 10 or
 * 20. getItemCount turns that setting into a row count, and onBindViewHolder uses the same count
 * to choose text size and number-badge size. The type given at construction picks the first row's
 * background. Only the row number is filled in here; the price and count views are only resized.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

public class BuySellBusinessAdapter extends RecyclerView.Adapter<BuySellBusinessAdapter.ViewHolder> {
    public static final int BUSINESS_BUY = 1;
    public static final int BUSINESS_SELL = 2;
    public static final int BUSINESS_NUMBER_1 = 1;
    public static final int BUSINESS_NUMBER_5 = 5;
    public static final int BUSINESS_NUMBER_10 = 10;
    public static final int BUSINESS_NUMBER_20 = 20;

    /**
     * Defaults to 5 rows when the one-argument constructor is used.
     */
    private int mBusinessNumber = BUSINESS_NUMBER_5;
    private int mBusinessType;

    public BuySellBusinessAdapter(int businessType) {
        mBusinessType = businessType;
    }

    public BuySellBusinessAdapter(int businessType, int businessNumber) {
        this(businessType);
        mBusinessNumber = businessNumber;
    }

    @Override
    public int getItemCount() {
        // Any unknown value falls through
        // to 5 rows.
        switch (mBusinessNumber) {
            case BUSINESS_NUMBER_1:
                return 1;
            case BUSINESS_NUMBER_10:
                return 10;
            case BUSINESS_NUMBER_20:
                return 20;
            case BUSINESS_NUMBER_5:
            default:
                return 5;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which is needed because both the row count and the
     * per-row sizing depend on this value.
     */
    public void setBusinessNumber(int businessNumber) {
        this.mBusinessNumber = businessNumber;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set every size, because holders are recycled and a row first bound at 16
        // would otherwise keep that size after the count changes to, say, 10.
        if (getItemCount() == 1) {
            holder.mNumberText.setTextSize(16);
            ViewGroup.LayoutParams layoutParams = holder.mNumberText.getLayoutParams();
            layoutParams.height = UIUtil.dip2px(25);
            layoutParams.width = UIUtil.dip2px(25);
            holder.mPriceText.setTextSize(16);
            holder.mCountText.setTextSize(16);
        } else {
            holder.mNumberText.setTextSize(12);
            ViewGroup.LayoutParams layoutParams = holder.mNumberText.getLayoutParams();
            layoutParams.height = UIUtil.dip2px(20);
            layoutParams.width = UIUtil.dip2px(20);
            holder.mPriceText.setTextSize(12);
            holder.mCountText.setTextSize(12);
        }

        if (position == 0) {
            // Any type other than BUSINESS_BUY, not just BUSINESS_SELL, gets the second colour.
            if (mBusinessType == BUSINESS_BUY) {
                holder.itemView.setBackgroundColor(Color.parseColor("#0F1B32"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#1F1F20"));
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#0B121F"));
        }

        // Rows are numbered from 1, so position 0 shows "1" and the last of 20 rows shows "20".
        holder.mNumberText.setText("" + (position + 1));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buysell_business, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mNumberText;
        TextView mPriceText;
        TextView mCountText;

        public ViewHolder(View itemView) {
            super(itemView);
            mNumberText = itemView.findViewById(R.id.buysell_number_tv);
            mPriceText = itemView.findViewById(R.id.buysell_price_tv);
            mCountText = itemView.findViewById(R.id.buysell_count_tv);
        }
    }
}
