/*
 * Shows one row per NetFlowBean in the scrolling HVSRecyclerAdapter list: the asset's name, code
 * and market icon, a selected-stock text, and six net inflow figures, each scaled down by the
 * asset's priceBase and coloured by its sign. setFlowData sets the header count and row count.
 * getItemCount returns the row count, and getItem subtracts the header count and returns null
 * outside the data, which binds as dashes. Tapping the stock area passes the row's bean to the
 * callback, while tapping the selected text opens StockDetailActivity for the bean's derivative. A
 * delay marker shows when the user's quote permission for the market is 1 or lower.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback;
import com.yx.basic.utils.UIUtil;

import java.util.List;

import app.finance.QuoteFormatter;

public class NetFlowAdapter extends HVSRecyclerAdapter<WarrantInflowRank.NetFlowBean> {

    /**
     * Rows reported to the list, set by setFlowData.
     */
    private int rowCount = 0;
    /**
     * Positions before the first data entry; toDataIndex subtracts it.
     */
    private int headerCount = 0;
    /**
     * The market whose quote permission decides the delay marker.
     */
    private String market;
    /**
     * May be null; notifyCallback checks for it before each call.
     */
    private OnCommonCallback callback;

    public NetFlowAdapter(Context context, String market, OnCommonCallback callback) {
        super(context, null, R.layout.layout_net_flow_item, R.id.scroll_layout);
        this.market = market;
        this.callback = callback;
    }

    public int toDataIndex(int position) {
        return position - headerCount;
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base type unchanged, so the type 1 branch in onCreateViewHolder runs only
        // when the base reports type 1.
        return super.getItemViewType(position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Type 1 inflates item_bmp_tip into an EmptyViewHolder, which binds nothing of its
            // own.
            View view = inflater.inflate(R.layout.item_bmp_tip, parent, false);
            return new EmptyViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Counts are stored alongside the list, since getItemCount and getItem read them rather than
     * the list size.
     */
    public void setFlowData(int headerCount, int rowCount, List<WarrantInflowRank.NetFlowBean> data) {
        this.headerCount = headerCount;
        this.rowCount = rowCount;
        setDataList(data);
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View view, int viewType) {
        return new NetFlowViewHolder(view);
    }

    @Override
    public WarrantInflowRank.NetFlowBean getItem(int position) {
        // With headerCount 1, position 1 maps to index 0; position 0 gives -1 and returns null.
        int dataIndex = toDataIndex(position);
        if (dataList != null && dataIndex >= 0 && dataIndex < dataList.size()) {
            return dataList.get(dataIndex);
        }
        return null;
    }

    private class NetFlowViewHolder extends HVSRecyclerViewHolder {

        private TextView stockNameView;
        private TextView stockCodeView;
        private TextView selectedView;
        private TextView longPosView;
        private TextView subView;
        private TextView bullView;
        private TextView shortPosView;
        private TextView putView;
        private TextView bearView;
        private View delayView;

        public NetFlowViewHolder(View itemView) {
            super(itemView);

            stockNameView = (TextView) itemView.findViewById(R.id.stock_name_tv);
            stockCodeView = (TextView) itemView.findViewById(R.id.stock_code_tv);
            selectedView = (TextView) itemView.findViewById(R.id.tv_selected);
            longPosView = (TextView) itemView.findViewById(R.id.tv_pos_long);
            subView = (TextView) itemView.findViewById(R.id.tv_type_call);
            bullView = (TextView) itemView.findViewById(R.id.tv_type_bull);
            shortPosView = (TextView) itemView.findViewById(R.id.tv_pos_short);
            putView = (TextView) itemView.findViewById(R.id.tv_type_put);
            bearView = (TextView) itemView.findViewById(R.id.tv_type_bear);
            delayView = itemView.findViewById(R.id.tv_delay);

            // Listeners are set once per holder and read getAdapterPosition at click time, so a
            // recycled holder reports the row it currently shows.
            itemView.findViewById(R.id.laout_stock).setOnClickListener(v -> {
                notifyCallback(v);
            });
            selectedView.setOnClickListener(v -> {
                openStockDetail(v);
            });
        }

        private void openStockDetail(View v) {
            // A holder no longer bound gives NO_POSITION (-1), which maps to a negative index, so
            // getItem returns null and no screen opens.
            WarrantInflowRank.NetFlowBean netFlowBean = getItem(getAdapterPosition());
            if (netFlowBean != null && netFlowBean.derivative != null) {
                StockDetailActivity.startActivity(context, netFlowBean.derivative.market, netFlowBean.derivative.symbol);
            }
        }

        private void notifyCallback(View v) {
            if (callback != null) {
                // The callback may receive null, for header positions or for a holder no longer
                // bound.
                callback.onCalled(getItem(getAdapterPosition()));
            }
        }

        @Override
        protected void bindData(int position, Object data) {
            // Runs the base binding first, then looks the bean up by position instead of using the
            // passed data.
            super.bindData(position, data);
            WarrantInflowRank.NetFlowBean bean = getItem(position);
            if (bean != null) {

                // Sets the market icon as a 16dp by 11dp left drawable of the name.
                ResourceUtils.setLeftDrawable(context, stockNameView, QuoteFormatter.marketIconDrawable(bean.asset.market), UIUtil.dip2px(16), UIUtil.dip2px(11));

                stockNameView.setText(bean.asset.name);
                stockCodeView.setText(bean.asset.secuCode);
                selectedView.setText(bean.selectedStock());

                // Raw figures are scaled by ten to the power priceBase: 123456 with priceBase 3
                // gives 123.456 before formatting. Each of the six figures is scaled, formatted
                // and coloured by its sign in the same way.
                double num = bean.asset.longPosNetIn / Math.pow(10, bean.asset.priceBase);
                longPosView.setText(QuoteFormatter.formatNumber(num, 2, true));
                longPosView.setTextColor(QuoteFormatter.changeColorOf(num));
                num = bean.asset.subNetIn / Math.pow(10, bean.asset.priceBase);
                subView.setText(QuoteFormatter.formatNumber(num, 2, true));
                subView.setTextColor(QuoteFormatter.changeColorOf(num));
                num = bean.asset.bullNetIn / Math.pow(10, bean.asset.priceBase);
                bullView.setText(QuoteFormatter.formatNumber(num, 2, true));
                bullView.setTextColor(QuoteFormatter.changeColorOf(num));
                num = bean.asset.shortPosNetIn / Math.pow(10, bean.asset.priceBase);
                shortPosView.setText(QuoteFormatter.formatNumber(num, 2, true));
                shortPosView.setTextColor(QuoteFormatter.changeColorOf(num));
                num = bean.asset.putNetIn / Math.pow(10, bean.asset.priceBase);
                putView.setText(QuoteFormatter.formatNumber(num, 2, true));
                putView.setTextColor(QuoteFormatter.changeColorOf(num));
                num = bean.asset.bearNetIn / Math.pow(10, bean.asset.priceBase);
                bearView.setText(QuoteFormatter.formatNumber(num, 2, true));
                bearView.setTextColor(QuoteFormatter.changeColorOf(num));

                // A quote permission of 1 or less for this market shows the delay marker; any
                // higher level hides it.
                if (SingleManager.getUserInfo().getQuotePermission(market) <= 1) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // Empty rows use the colour the formatter gives for a zero change.
                int color = QuoteFormatter.changeColorOf(0.0);

                // Removes only the left drawable and keeps the top, right and bottom ones, so a
                // recycled row doesn't keep the previous market icon.
                stockNameView.setCompoundDrawables(null, stockNameView.getCompoundDrawables()[1], stockNameView.getCompoundDrawables()[2], stockNameView.getCompoundDrawables()[3]);
                stockNameView.setText("--");
                stockCodeView.setText("--");
                selectedView.setText("--");

                longPosView.setTextColor(color);
                subView.setTextColor(color);
                bullView.setTextColor(color);
                shortPosView.setTextColor(color);
                putView.setTextColor(color);
                bearView.setTextColor(color);

                longPosView.setText("--");
                subView.setText("--");
                bullView.setText("--");
                shortPosView.setText("--");
                putView.setText("--");
                bearView.setText("--");
                delayView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holder for the type 1 tips view; it adds nothing to the base holder.
     */
    private class EmptyViewHolder extends HVSRecyclerViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
