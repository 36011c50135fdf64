/*
 * Shows a ranked list of stock quotes in the horizontally and vertically scrolling list built on
 * HVSRecyclerAdapter. setRankData records how many header positions come before the data and how
 * many rows to show, then hands the list to the base adapter. getItem maps a list position back to
 * a data index by subtracting the header count, and returns null outside the list. Row holders
 * fill their cells from a bean, or with dashes when there is none. For rank types 0 and 1 one
 * extra position follows the rows, and onCreateViewHolder builds it as a plain TextView tips row.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.module.quote.market.BottomTipsItemViewHolder;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.utils.UIUtil;

import java.util.List;

import app.finance.QuoteFormatter;

public class ETFStockRankAdapter extends HVSRecyclerAdapter<StockQuoteBean> {

    /**
     * Number of rows reported to the list, set by setRankData; it need not match the data size,
     * because positions without data bind as dashes.
     */
    private int rowCount = 0;
    /**
     * Positions before the first data entry; toDataIndex subtracts it.
     */
    private int headerCount = 0;
    /**
     * Decides whether a tips row is counted and whether the delay logo shows, and is passed on to
     * the tips holder.
     */
    private int rankType;

    public ETFStockRankAdapter(Context context, String market,int rankType) {
        super(context, null, R.layout.layout_etf_stocks_rank_item, R.id.scroll_layout);
        this.rankType = rankType;
    }

    /**
     * With headerCount 2, position 2 maps to index 0 and position 0 maps to -2, which getItem
     * rejects.
     */
    public int toDataIndex(int position) {
        return position - headerCount;
    }

    // The row right after the data rows is the bottom tips row.
    @Override
    public int getItemViewType(int position) {
        if (position == rowCount) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    // Rank types 0 and 1 add one extra row for the bottom tips.
    @Override
    public int getItemCount() {
        // With rowCount 20 and rank type 1 this gives 21 positions, and position 20 is the tips
        // row; types 2 and 3 and any other value give exactly rowCount.
        if (rankType == 0 || rankType == 1){
            return rowCount + 1;
        }
        if (rankType == 2 || rankType == 3){
            return rowCount ;
        }
        return rowCount;
    }

    @Override
    public StockQuoteBean getItem(int position) {
        int dataIndex = toDataIndex(position);
        // Header positions and positions past the list return null, which bindData shows as
        // dashes.
        if (dataList != null && dataIndex >= 0 && dataIndex < dataList.size()) {
            return dataList.get(dataIndex);
        }
        return null;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View view, int viewType) {
        return new StockRowViewHolder(view);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The tips row is built in code rather than inflated: full width, 11dp margins on the
            // left, top and right, and 20dp at the bottom.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UIUtil.dip2px(11), UIUtil.dip2px(11), UIUtil.dip2px(11), UIUtil.dip2px(20));
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.colorTipHint));
            textView.setLayoutParams(layoutParams);
            return new BottomTipsItemViewHolder(textView, rankType);
        }
        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        System.nanoTime();
        super.onBindViewHolder(holder, position);
    }

    /**
     * getItemCount and getItem read these counts, not the list size, so both counts are stored
     * along with the list.
     */
    public void setRankData(int headerCount, int rowCount, List<StockQuoteBean> data) {
        this.headerCount = headerCount;
        this.rowCount = rowCount;
        setDataList(data);
    }

    /**
     * Finds its cell views once when created; bindData refills them on every bind.
     */
    private class StockRowViewHolder extends HVSRecyclerViewHolder {

        private TextView stockNameView;
        private TextView stockCodeView;
        private TextView nowView;
        private TextView richView;
        private TextView changeView;
        private TextView volumeView;
        private TextView amountView;
        private TextView delayLogoView;

        public StockRowViewHolder(View itemView) {
            super(itemView);
            stockNameView = (TextView) itemView.findViewById(R.id.stock_name_tv);
            stockCodeView = (TextView) itemView.findViewById(R.id.stock_code_tv);
            nowView = (TextView) itemView.findViewById(R.id.now_tv);
            richView = (TextView) itemView.findViewById(R.id.roc_tv);
            changeView = (TextView) itemView.findViewById(R.id.change_tv);
            volumeView = (TextView) itemView.findViewById(R.id.volume_tv);
            amountView = (TextView) itemView.findViewById(R.id.amount_tv);
            delayLogoView = (TextView) itemView.findViewById(R.id.mDelayLogo);
        }

        @Override
        protected void bindData(int position, Object data) {
            // Looks the bean up again by position instead of using the passed data, so the header
            // offset and bounds check apply.
            StockQuoteBean bean = getItem(position);
            if (bean != null) {
                stockNameView.setText(bean.code);
                stockCodeView.setText(bean.name);
                nowView.setText(bean.priceText);
                richView.setText(bean.changeText);
                changeView.setText(bean.turnoverText);
                nowView.setTextColor(bean.color);
                changeView.setTextColor(bean.color);
                richView.setTextColor(bean.color);
                volumeView.setText(bean.tradingVolume);
                amountView.setText(bean.amount);

                // Only rank type 0 shows the delay logo; every other type hides it, so a recycled
                // row doesn't keep it.
                if (rankType == 0){
                    delayLogoView.setVisibility(View.VISIBLE);
                }else {
                    delayLogoView.setVisibility(View.GONE);
                }
            } else {
                // Empty rows use the colour the formatter gives for a zero change.
                int color = QuoteFormatter.changeColorOf(0.0);

                stockNameView.setText("--");
                stockCodeView.setText("--");
                nowView.setText("--");
                changeView.setText("--");
                richView.setText("--");

                nowView.setTextColor(color);
                changeView.setTextColor(color);
                richView.setTextColor(color);

                volumeView.setText("--");
                amountView.setText("--");
                delayLogoView.setVisibility(View.GONE);
            }
        }

    }
}
