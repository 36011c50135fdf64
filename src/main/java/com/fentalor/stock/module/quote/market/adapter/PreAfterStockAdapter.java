/*
 * Lists pre-market and after-hours quotes in a table whose total row count and first-loaded
 * position are given by setRankData. getItem returns null for positions outside the loaded page,
 * so those rows show "--". setType switches between showing the delay marker (0) and adding a tip
 * row after twenty rows (1). The market string chooses which bean field fills the close-price
 * column.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.finance.QuoteFormatter;

import java.util.List;

/**
 * 盘前盘后
 */
public class PreAfterStockAdapter extends HVSRecyclerAdapter<StockQuoteBean> {
    private int itemCount = 0;
    private int offset = 0;
    /**
     * Defaults to 0, so the delay marker shows until setType changes it. setType only stores the
     * value; rows already bound keep their state until they are rebound.
     */
    private int type = 0;

    private String market;

    public PreAfterStockAdapter(Context context, String market) {
        super(context, null, R.layout.pre_after_stock_list_item, R.id.scroll_layout);
        this.market = market;
    }


    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Type 1 with twenty or more rows adds one row for the tip. For example, 30 rows report
        // 31, and positions from 20 up all get view type 1.
        if (type == 1 && itemCount >= 20) {
            return itemCount + 1;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (type == 1 && position >= 20) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new PreAfterTipHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns the adapter's own list field, so callers see and share the same list object.
     */
    public List getDataList() {
        return dataList;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View itemView, int viewType) {
        return new PreAfterItemHolder(itemView);
    }

    public void setRankData(int offset, int count, List list) {
        this.offset = offset;
        this.itemCount = count;

        setDataList(list);
    }

    @Override
    public StockQuoteBean getItem(int adapterPosition) {
        int position = adapterPosition - offset;
        // Out-of-page positions, such as position 3 with offset 20, give null and are drawn as
        // placeholders.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }

        return  dataList.get(position);

    }

    private class PreAfterItemHolder extends HVSRecyclerViewHolder {
        private TextView stockNameTv;
        private TextView stockCodeTv;
        private TextView prePriceTv;
        private TextView closePriceTv;
        private TextView rocTv;
        private View delayView;

        public PreAfterItemHolder(View itemView) {
            super(itemView);
            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockCodeTv = itemView.findViewById(R.id.stock_code_tv);
            prePriceTv = itemView.findViewById(R.id.pre_price_tv);
            closePriceTv = itemView.findViewById(R.id.close_price_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        @Override
        protected void bindData(int adapterPosition, Object dataBean) {
            // The base class binds first. This method then overwrites the row's views from the
            // bean at the offset-mapped index rather than from dataBean.
            super.bindData(adapterPosition, dataBean);
            StockQuoteBean itemBean = getItem(adapterPosition);
            if (itemBean != null) {
                stockNameTv.setText(itemBean.code);
                stockCodeTv.setText(itemBean.name);
                prePriceTv.setTextColor(itemBean.color);
                prePriceTv.setText(itemBean.priceText);
                // Only the exact string "USPRE_ALL" selects hkFlag. Any other value, including
                // null, selects tradeRule.
                if ("USPRE_ALL".equals(market)) {
                    closePriceTv.setText(itemBean.hkFlag);
                } else {
                    closePriceTv.setText(itemBean.tradeRule);
                }

                rocTv.setText(itemBean.changeText);
                rocTv.setTextColor(itemBean.color);

                if (type == 0) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }

            } else {
                // Placeholders use the colour QuoteFormatter gives to a zero change, and they hide
                // the delay marker so a recycled row does not keep it.
                int colorFlat = QuoteFormatter.changeColorOf(0.0);
                stockNameTv.setText("--");
                stockCodeTv.setText("--");
                prePriceTv.setText("--");
                prePriceTv.setTextColor(colorFlat);
                closePriceTv.setText("--");
                rocTv.setText("--");
                rocTv.setTextColor(colorFlat);

                delayView.setVisibility(View.GONE);
            }
        }
    }


    private class PreAfterTipHolder extends HVSRecyclerViewHolder {

        public PreAfterTipHolder(View itemView) {
            super(itemView);
        }
    }

}
