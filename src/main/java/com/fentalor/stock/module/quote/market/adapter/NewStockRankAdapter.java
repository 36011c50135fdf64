/*
 * Shows a ranked table of new-stock quotes fed through setRankData. The row count comes from the
 * caller and not from the list size. getItem shifts each adapter position by the stored offset
 * into the loaded page, so rows outside that page bind as "--" placeholders. A type of 1 adds a
 * tip row once there are twenty rows, and a type of 0 shows the delay logo on every loaded row.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.utils.UIUtil;

import app.finance.QuoteFormatter;

import java.util.List;

/**
 * 新股
 */
public class NewStockRankAdapter extends HVSRecyclerAdapter<StockQuoteBean> {

    /**
     * Total rows the table should show, as given to setRankData; it can be larger than dataList's
     * size.
     */
    private int itemCount = 0;
    /**
     * Adapter position of dataList element 0.
     */
    private int offset = 0;
    /**
     * Set once from the constructor's mFrozen argument: 1 turns on the tip row, and 0 shows the
     * delay logo on loaded rows.
     */
    private int type;

    /**
     * Rewritten on each bind of a loaded row, so only the current call uses its value.
     */
    private Drawable trendIcon;
    /**
     * Compared with "hk" in bindData to show or hide the winning-rate and grey columns.
     */
    private String market;

    public NewStockRankAdapter(Context context, int mFrozen, String market) {
        super(context, null, R.layout.layout_new_stocks_rank_item, R.id.scroll_layout);
        this.type = mFrozen;
        this.market = market;
    }

    /**
     * Maps a table position to a dataList index. For example, offset 40 maps position 45 to index
     * 5, and position 10 to -30, which getItem treats as not loaded.
     */
    public int toDataIndex(int adapterPosition) {
        return adapterPosition - offset;
    }

    @Override
    public int getItemCount() {
        // With type 1 and at least twenty rows, one extra row is reported. For example, itemCount
        // 20 gives 21, while itemCount 19 gives 19 and no tip.
        if (type == 1 && itemCount >= 20) {
            return itemCount + 1;
        }
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        // Every position from 20 up gets type 1, so with itemCount 25 the positions 20 to 25 all
        // use the tip layout.
        if (type == 1 && position >= 20) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        System.nanoTime();
        super.onBindViewHolder(holder, position);
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows get the tip layout with a bare holder that binds nothing; every other type
        // goes to the base adapter.
        if (viewType == 1) {
            return new NewStockTipHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Count is the whole table size and offset is the position of list element 0; both must match
     * the list passed in, or getItem maps rows to the wrong beans.
     */
    public void setRankData(int offset, int count, List list) {
        this.offset = offset;
        this.itemCount = count;
        setDataList(list);
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View itemView, int viewType) {
        return new NewStockItemHolder(itemView);
    }

    @Override
    public StockQuoteBean getItem(int adapterPosition) {
        int position = toDataIndex(adapterPosition);
        // Returns null for positions before the loaded page, past its end, or when no list is set
        // yet; bindData renders null as placeholders.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    private class NewStockTipHolder extends HVSRecyclerViewHolder {
        public NewStockTipHolder(View itemView) {
            super(itemView);
        }
    }

    private class NewStockItemHolder extends HVSRecyclerViewHolder {
        private TextView stockNameTv;
        private TextView stockCodeTv;
        private TextView nowPriceTv;
        private TextView changeTv;
        private TextView rocTv;
        private TextView greyRocTv;
        private TextView turnoverRateTv;
        private TextView volumeTv;
        private TextView amountTv;
        private TextView ampTv;
        private TextView delayLogoTv;
        private TextView winningRateTv;

        public NewStockItemHolder(View itemView) {
            super(itemView);
            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockCodeTv = itemView.findViewById(R.id.stock_code_tv);
            nowPriceTv = itemView.findViewById(R.id.now_tv);
            changeTv = itemView.findViewById(R.id.change_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            turnoverRateTv = itemView.findViewById(R.id.turnover_rate_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);
            ampTv = itemView.findViewById(R.id.amp_tv);
            delayLogoTv = itemView.findViewById(R.id.mDelayLogo);
            winningRateTv = itemView.findViewById(R.id.winning_rate_tv);
            greyRocTv = itemView.findViewById(R.id.grey_roc_tv);
        }

        @Override
        protected void bindData(int adapterPosition, Object dataBean) {
            StockQuoteBean itemBean = getItem(adapterPosition);
            // Visibility is set before the null check, so placeholder rows in an "hk" table also
            // show the two extra columns.
            winningRateTv.setVisibility(TextUtils.equals(market, "hk") ? View.VISIBLE : View.GONE);
            greyRocTv.setVisibility(winningRateTv.getVisibility());
            if (itemBean != null) {
                stockNameTv.setText(itemBean.code);
                // Joins name and the upper-cased market with a dot. For example, name "A" and
                // market "hk" give "A.HK".
                stockCodeTv.setText(String.format("%s.%s", itemBean.name, itemBean.market.toUpperCase()));
                nowPriceTv.setText(itemBean.circulatingShares);
                rocTv.setText(itemBean.pbRatio);
                changeTv.setText(itemBean.priceText);
                turnoverRateTv.setTextColor(itemBean.precision);
                changeTv.setTextColor(itemBean.precision);
                ampTv.setTextColor(itemBean.quoteType);
                amountTv.setTextColor(itemBean.quoteType);

                volumeTv.setText(itemBean.currency);
                amountTv.setText(itemBean.circulatingCap);
                turnoverRateTv.setText(itemBean.marketCap);
                ampTv.setText(itemBean.totalShares);
                winningRateTv.setText(itemBean.sector);
                greyRocTv.setText(itemBean.board);
                greyRocTv.setTextColor(itemBean.marketState);

                // Both branches set visibility explicitly, because a recycled holder keeps the
                // state of the row it showed before.
                if(type == 0) {
                    delayLogoTv.setVisibility(View.VISIBLE);
                }else {
                    delayLogoTv.setVisibility(View.GONE);
                }
                trendIcon = QuoteFormatter.marketIconDrawable(itemBean.market);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // first to 16 by 11 dp converted to pixels.
                trendIcon.setBounds(0, 0, UIUtil.dip2px(16.0F), UIUtil.dip2px(11.0F));
                stockCodeTv.setCompoundDrawables(trendIcon, null, null, null);
            } else {
                // Placeholder rows reset text, colours, the market icon and the delay logo, so
                // nothing from a previously bound loaded row remains.
                int changeColor = ColorUtils2.getColor(R.color.flat);
                stockNameTv.setText("--");
                stockCodeTv.setText("--");
                stockCodeTv.setCompoundDrawables(null, null, null, null);
                nowPriceTv.setText("--");
                changeTv.setText("--");
                rocTv.setText("--");
                turnoverRateTv.setTextColor(changeColor);
                changeTv.setTextColor(changeColor);
                ampTv.setTextColor(changeColor);
                amountTv.setTextColor(changeColor);

                volumeTv.setText("--");
                amountTv.setText("--");
                turnoverRateTv.setText("--");
                ampTv.setText("--");
                delayLogoTv.setVisibility(View.GONE);
                winningRateTv.setText("--");
                greyRocTv.setText("--");
                greyRocTv.setTextColor(changeColor);
            }
        }
    }
}
