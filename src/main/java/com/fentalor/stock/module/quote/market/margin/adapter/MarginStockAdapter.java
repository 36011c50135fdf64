/*
 * Binds one loaded page of stock quotes into a horizontally scrollable list whose row count is a
 * separately supplied total. setPageData sets the page's starting position and that total, so
 * getItem maps a row to dataList by subtracting the offset, and rows outside the page bind as "--"
 * placeholders. In display mode 1 with at least 20 rows, an extra last row of view type 1 shows a
 * tip layout. Mode 0 shows the delay marker on filled rows.
 */
package com.fentalor.stock.module.quote.market.margin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MarginStockAdapter extends HVSRecyclerAdapter<StockQuoteBean> {
    /**
     * Row count comes from this value, not from dataList's size.
     */
    private int totalCount = 0;
    /**
     * List position of dataList's first element.
     */
    private int offset = 0;
    /**
     * 0 shows the delay marker on rows. 1 enables the trailing tip row.
     */
    private int displayMode = 0;

    /**
     * 构造函数。
     *
     * @param context  上下文
     * @param dataList 数据列表
     */
    public MarginStockAdapter(Context context, ArrayList dataList) {
        super(context, dataList, R.layout.margin_stock_list_item, R.id.scroll_layout);
    }

    public List getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // Example: mode 1 with total 25 gives 26 rows, and position 25 is the tip. Total 19 gives
        // 19 rows and no tip.
        if (displayMode == 1 && totalCount >= 20) {
            return totalCount + 1;
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 1, the extra last position uses view type 1, the tip layout. Other
        // positions use the parent's type.
        if (displayMode == 1 && position == totalCount) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the tip type is handled here. Every other type is left to the parent.
        if (viewType == 1) {
            return new BmpTipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 根据位置返回数据列表对应的股票对象。
     */
    @Override
    public StockQuoteBean getItem(int position) {
        // Example: offset 40 and position 45 give dataList index 5. Position 39, or any position
        // past the loaded page, gives null.
        int i = position - offset;
        if (dataList != null && i >= 0 && i < dataList.size()) {
            return dataList.get(i);
        }
        return null;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View itemView, int viewType) {
        // Each non-tip row gets a StockViewHolder.
        return new StockViewHolder(itemView);
    }

    /**
     * Does not refresh the list itself, so the row count and tip row change only after a rebind.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * 股票视图Holder。
     */
    private class StockViewHolder extends HVSRecyclerViewHolder {
        private TextView nameText;      // 股票名称文本
        private TextView codeText;      // 股票代码文本
        private TextView priceText;     // 当前价文本
        private TextView changeText;    // 涨跌值文本
        private TextView turnoverText;  // 换手率文本
        private TextView rocText;       // 涨跌幅文本
        private TextView marginRatioText;
        private TextView volumeText;
        private TextView amountText;
        private TextView peRatioText;
        private TextView ampText;
        private TextView marketValueText;
        private TextView volumeRatioText;
        /**
         * Delay marker, shown only in display mode 0.
         */
        private View delayView;

        /**
         * 构造函数。
         *
         * @param itemView 条目视图布局
         */
        public StockViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.stock_name_tv);
            codeText = itemView.findViewById(R.id.stock_code_tv);
            priceText = itemView.findViewById(R.id.now_tv);
            rocText = itemView.findViewById(R.id.roc_tv);
            marginRatioText = itemView.findViewById(R.id.tv_margin_ratio);

            changeText = itemView.findViewById(R.id.change_tv);
            volumeText = itemView.findViewById(R.id.volume_tv);
            amountText = itemView.findViewById(R.id.amount_tv);
            turnoverText = itemView.findViewById(R.id.turnover_rate_tv);
            peRatioText = itemView.findViewById(R.id.pe_ratio_tv);
            ampText = itemView.findViewById(R.id.amp_tv);
            marketValueText = itemView.findViewById(R.id.market_value_tv);
            volumeRatioText = itemView.findViewById(R.id.volume_ratio_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        @Override
        protected void bindData(int position, Object itemData) {
            super.bindData(position, itemData);
            // Looks the item up through getItem, so the page offset applies. Rows outside the
            // loaded page get null here.
            StockQuoteBean dataBean = MarginStockAdapter.this.getItem(position);
            if (null != dataBean) {
                nameText.setText(dataBean.code);
                codeText.setText(dataBean.name + "." + dataBean.market.toUpperCase());
                priceText.setText(dataBean.priceText);
                rocText.setText(dataBean.changeText);
                changeText.setText(dataBean.turnoverText);
                priceText.setTextColor(dataBean.color);
                changeText.setTextColor(dataBean.color);
                rocText.setTextColor(dataBean.color);
                marginRatioText.setText(dataBean.securityCode);
                volumeText.setText(dataBean.tradingVolume);
                amountText.setText(dataBean.amount);
                turnoverText.setText(dataBean.openPrice);
                peRatioText.setText(dataBean.highPrice);
                ampText.setText(dataBean.lowPrice);
                marketValueText.setText(dataBean.prevClosePrice);
                volumeRatioText.setText(dataBean.changeRate);
                if (displayMode == 0) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // Placeholder rows use the colour for a zero change, so they look neutral.
                int color = QuoteFormatter.changeColorOf(0.0d);
                nameText.setText("--");
                codeText.setText("--");
                priceText.setText("--");
                changeText.setText("--");
                rocText.setText("--");
                marginRatioText.setText("--");
                priceText.setTextColor(color);
                changeText.setTextColor(color);
                rocText.setTextColor(color);
                volumeText.setText("--");
                amountText.setText("--");
                turnoverText.setText("--");
                peRatioText.setText("--");
                ampText.setText("--");
                marketValueText.setText("--");
                volumeRatioText.setText("--");
                // Hidden for placeholder rows in every mode.
                delayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the tip layout. It binds no data.
     */
    private class BmpTipViewHolder extends HVSRecyclerViewHolder {

        public BmpTipViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Offset and total are assigned before setDataList, so they are already in place if that call
     * rebinds rows. Example: offset 20, total 100 and 20 items fill rows 20 to 39, and rows 0 to
     * 19 and 40 to 99 show "--".
     */
    public void setPageData(int offset, int total, List data) {
        this.offset = offset;
        this.totalCount = total;
        setDataList(data);
    }

}
