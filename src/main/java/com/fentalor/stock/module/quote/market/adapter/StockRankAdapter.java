/*
 * Backs the general stock ranking table, which has four item layouts (default, constituent, port
 * and ETF) plus a tip row. The caller sets the mode flags and delayVisible, then calls setRankData
 * with the total count, the position of the first loaded element and the loaded page. getItem maps
 * positions into that page and returns null outside it. StockItemHolder then fills its columns or
 * writes "--" placeholders. The mode flags decide both the view type of each row and how many
 * columns bindData writes.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import java.util.List;

/**
 * 排行榜
 */
public class StockRankAdapter extends HVSRecyclerAdapter<StockQuoteBean> {
    /**
     * Total row count from setRankData, independent of how many beans are loaded.
     */
    private int itemCount = 0;
    private int offset = 0;
    /**
     * Read on every bind, so a change shows on each row as it is rebound.
     */
    private boolean delayVisible = false;
    /**
     * When true and there are at least twenty rows, one extra row is counted, and every position
     * from 20 up uses the tip layout.
     */
    private boolean showTip = false;
    private boolean constituentMode = false;
    private boolean portMode = false;
    private boolean etfMode = false;

    public StockRankAdapter(Context context, String market) {
        super(context, null, R.layout.layout_stocks_rank_item, R.id.scroll_layout);
    }

    /**
     * For example, offset 60 maps adapter position 75 to list index 15.
     */
    public int toDataIndex(int adapterPosition) {
        return adapterPosition - offset;
    }

    public void setDelayVisible(boolean delayVisible) {
        this.delayVisible = delayVisible;
    }

    @Override
    public int getItemCount() {
        if (showTip && itemCount >= 20) {
            return itemCount + 1;

        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order: tip, then ETF, constituent and port. With etfMode and
        // constituentMode both true, every non-tip row is type 4; with no flag set, the base
        // adapter's type is used.
        if (showTip && position >= 20) {
            return 1;
        }

        if (etfMode) {
            return 4;
        }

        if (constituentMode) {
            return 2;
        }

        if (portMode) {
            return 3;
        }

        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Types 2 to 4 inflate their own layouts but share StockItemHolder and receive the
        // adapter's forwardingListener. The tip holder gets no listener here, and any other type
        // goes to the base adapter.
        if (viewType == 1) {
            return new StockTipHolder(inflater.inflate(R.layout.item_bmp_tip, viewGroup, false));
        } else if (viewType == 2) { // 成分股
            HVSRecyclerViewHolder viewHolder = new StockItemHolder(inflater.inflate(R.layout.layout_stocks_consituent_rank_item, viewGroup, false));
            viewHolder.setItemListener(forwardingListener);
            return viewHolder;
        } else if (viewType == 3) {
            HVSRecyclerViewHolder viewHolder = new StockItemHolder(inflater.inflate(R.layout.layout_stocks_rank_item_port, viewGroup, false));
            viewHolder.setItemListener(forwardingListener);
            return viewHolder;
        }else if (viewType == 4) { // etf
            HVSRecyclerViewHolder viewHolder = new StockItemHolder(inflater.inflate(R.layout.layout_stocks_rank_etf_item, viewGroup, false));
            viewHolder.setItemListener(forwardingListener);
            return viewHolder;
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * Only stores the flag. It affects later view-type queries and binds, and rows already created
     * keep their layout until they are recreated.
     */
    public void setConstituentMode(boolean constituentMode) {
        this.constituentMode = constituentMode;
    }

    /**
     * Count is the full table size and offset is the position of data element 0. For example,
     * offset 0 and count 100 with 50 beans leaves positions 50 to 99 as placeholders.
     */
    public void setRankData(int offset, int count, List data) {
        this.offset = offset;
        this.itemCount = count;
        setDataList(data);
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View itemView, int viewType) {
        return new StockItemHolder(itemView);
    }

    public void setPortMode(boolean portMode) {
        this.portMode = portMode;
    }

    @Override
    public StockQuoteBean getItem(int adapterPosition) {
        int position = toDataIndex(adapterPosition);
        // Null for any position outside the loaded page, and for every position before a list is
        // set.
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }

        return dataList.get(position);
    }

    public void setEtfMode(boolean etfMode) {
        this.etfMode = etfMode;
    }

    /**
     * Looks up every column view by id once. bindData always writes the name, code, delay, price
     * and change columns, and adds further columns depending on portMode and constituentMode.
     */
    private class StockItemHolder extends HVSRecyclerViewHolder {
        private TextView stockNameTv;
        private TextView stockCodeTv;
        private TextView nowPriceTv;
        private TextView changeTv;
        private TextView rocTv;
        private TextView volumeTv;
        private TextView amountTv;
        private TextView turnoverRateTv;
        private TextView dividendYieldTv;
        private TextView ampTv;
        private TextView pbRatioTv;
        private TextView peRatioTv;
        private TextView marketValueTv;
        private TextView volumeRatioTv;
        private TextView speedChangeTv;
        private View delayView;
        private TextView mainInFlowTv;
        private TextView netInFlowTv;

        public StockItemHolder(View itemView) {
            super(itemView);
            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockCodeTv = itemView.findViewById(R.id.stock_code_tv);
            nowPriceTv = itemView.findViewById(R.id.now_tv);
            changeTv = itemView.findViewById(R.id.change_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            turnoverRateTv = itemView.findViewById(R.id.turnover_rate_tv);
            peRatioTv = itemView.findViewById(R.id.pe_ratio_tv);
            ampTv = itemView.findViewById(R.id.amp_tv);
            marketValueTv = itemView.findViewById(R.id.market_value_tv);
            volumeRatioTv = itemView.findViewById(R.id.volume_ratio_tv);
            pbRatioTv = itemView.findViewById(R.id.pb_ratio_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
            speedChangeTv = itemView.findViewById(R.id.speed_change_tv);
            mainInFlowTv = itemView.findViewById(R.id.main_in_flow_tv);
            netInFlowTv = itemView.findViewById(R.id.net_in_flow_tv);
            dividendYieldTv = itemView.findViewById(R.id.dividend_yield_tv);
        }

        @Override
        protected void bindData(int adapterPosition, Object dataBean) {
            // The base binding runs first. getItem then re-reads the bean by position instead of
            // using dataBean.
            super.bindData(adapterPosition, dataBean);
            StockQuoteBean itemBean = getItem(adapterPosition);
            if (itemBean != null) {
                stockNameTv.setText(itemBean.code);
                // Code text is the name, a dot and the upper-cased market. For example, "B" and
                // "us" give "B.US".
                stockCodeTv.setText(itemBean.name + "." + itemBean.market.toUpperCase());
                if (delayVisible) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
                nowPriceTv.setText(itemBean.priceText);
                nowPriceTv.setTextColor(itemBean.color);
                rocTv.setText(itemBean.changeText);
                rocTv.setTextColor(itemBean.color);
                // Port rows stop after the price and change columns, and no other view of the
                // holder is written.
                if(portMode) {
                    return;
                }
                changeTv.setText(itemBean.turnoverText);
                changeTv.setTextColor(itemBean.color);
                volumeTv.setText(itemBean.tradingVolume);
                amountTv.setText(itemBean.amount);
                turnoverRateTv.setText(itemBean.openPrice);
                peRatioTv.setText(itemBean.highPrice);
                ampTv.setText(itemBean.lowPrice);
                marketValueTv.setText(itemBean.prevClosePrice);
                pbRatioTv.setText(itemBean.peRatio);

                // Constituent rows skip the last six columns; these views are written only outside
                // constituent mode.
                if (!constituentMode) {
                    volumeRatioTv.setText(itemBean.changeRate);
                    dividendYieldTv.setText(itemBean.exDividendDate);
                    speedChangeTv.setText(itemBean.industry);
                    speedChangeTv.setTextColor(itemBean.acceleration);
                    netInFlowTv.setText(itemBean.shortName);
                    mainInFlowTv.setText(itemBean.fullName);
                }
            } else {
                // Placeholder colour is the price colour StockUiUtils gives for a zero change.
                int changeColor = StockUiUtils.getPriceTextColor(0.0);
                stockNameTv.setText("--");
                stockCodeTv.setText("--");
                delayView.setVisibility(View.GONE);
                nowPriceTv.setText("--");
                nowPriceTv.setTextColor(changeColor);
                rocTv.setText("--");
                rocTv.setTextColor(changeColor);
                // Same early exit as in the loaded branch, so port rows reset only the columns
                // they write when loaded.
                if(portMode) {
                    return;
                }
                changeTv.setText("--");
                changeTv.setTextColor(changeColor);
                volumeTv.setText("--");
                amountTv.setText("--");
                turnoverRateTv.setText("--");
                peRatioTv.setText("--");
                ampTv.setText("--");
                marketValueTv.setText("--");
                pbRatioTv.setText("--");

                if (!constituentMode) {
                    volumeRatioTv.setText("--");
                    dividendYieldTv.setText("--");
                    speedChangeTv.setText("--");
                    netInFlowTv.setText("--");
                    mainInFlowTv.setText("--");
                }
            }
        }
    }

    /**
     * Needs no adapter state. The tip text is set once at creation, because this holder binds
     * nothing per row.
     */
    private static class StockTipHolder extends HVSRecyclerViewHolder {

        StockTipHolder(View itemView) {
            super(itemView);
            TextView stockTipTv = itemView.findViewById(R.id.tv_bmp);
            stockTipTv.setText(R.string.tip_quote_permission_delay);
        }
    }
}
