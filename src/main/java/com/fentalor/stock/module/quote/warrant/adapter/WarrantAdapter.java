/*
 * Drives the detailed warrant list, whose rows show price data plus score, premium, outstanding
 * ratio, leverage, conversion ratio, exercise price, moneyness, implied volatility, effective
 * leverage and call price figures. The adapter reports the full result size through getItemCount
 * but keeps only one page of WarrantStock rows. It maps each adapter position to that page by
 * subtracting the page start, so rows outside the page bind as dashes until their data arrives.
 * setItems must supply the start, the total and the page together. The delay flag and the tip flag
 * are adapter-wide and read during binding and counting.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import java.util.List;

import app.finance.QuoteFormatter;

/**
 * 轮证列表的adapter
 */
public class WarrantAdapter extends HVSRecyclerAdapter<WarrantStock> {
    /**
     * Total row count shown by the list, set from setItems; the held page is usually smaller.
     */
    private int itemCount = 0;
    /**
     * Adapter position of the first held row; with offset 20 and 20 held rows, positions 20 to 39
     * have data.
     */
    private int offset = 0;
    /**
     * Set once in the constructor.
     */
    private boolean expandedLayout;

    /**
     * Read at bind time for every row with data, so a change shows only after rows are rebound.
     */
    private boolean delayShown = false;
    /**
     * Controls whether the count gains a tip row and whether high positions take the tip view
     * type.
     */
    private boolean tipEnabled = false;

    /**
     * Hands the row layout and the scroll container id to the base with no initial list; rows come
     * later through setItems.
     */
    public WarrantAdapter(Context context, boolean expandedLayout) {
        super(context, null, R.layout.layout_stocks_rotation_item, R.id.scroll_layout);
        this.expandedLayout = expandedLayout;
    }

    @Override
    public WarrantStock getItem(int position) {
        // With offset 20, position 25 reads index 5; position 0 gives minus 20 and position 45
        // gives 25, and both fall outside the 20 held rows and return null.
        int dataIndex = toDataIndex(position);
        if (dataList != null && dataIndex >= 0 && dataIndex < dataList.size()) {
            return dataList.get(dataIndex);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Based on the total rather than the page size, so unloaded rows still take space; the tip
        // flag with at least 20 rows adds one row.
        if (tipEnabled && itemCount >= 20) {
            return itemCount + 1;
        } else {
            return itemCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With the tip flag on, positions 20 and beyond all map to type 1; other positions keep
        // the base type.
        if (tipEnabled && position >= 20) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // BMP刷新延迟显示提示
            return new WarrantBmpTipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        // Any other type goes to the base, which builds the row through createItemViewHolder.
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 将adapter位置转换为当前页数据的下标
     */
    public int toDataIndex(int position) {
        // The result may be negative or past the page end; callers must bounds-check, as getItem
        // does.
        return position - offset;
    }

    @Override
    protected HVSRecyclerViewHolder createItemViewHolder(View parent, int viewType) {
        // All data rows use the detail holder regardless of viewType.
        return new WarrantDetailViewHolder(parent);
    }

    /**
     * No refresh is triggered here; callers must rebind rows for the marker to update.
     */
    public void setDelayShown(boolean delayShown) {
        this.delayShown = delayShown;
    }

    /**
     * @param offset    当前页偏移量
     * @param totalSize 总大小
     * @param newItems  更新数据
     */
    public void setItems(int offset, int totalSize, List<WarrantStock> newItems) {
        // Storing offset and total before setDataList keeps later bindings consistent with the new
        // page.
        this.offset = offset;
        this.itemCount = totalSize;
        setDataList(newItems);
    }

    /**
     * Caches every text view of a detail row once and rewrites all of them on each bind, so
     * recycled rows never keep stale values.
     */
    private class WarrantDetailViewHolder extends HVSRecyclerViewHolder {
        private TextView stockNameTv;
        private TextView stockCodeTv;
        private TextView nowTv;
        private TextView rocTv;
        private TextView changeTv;
        private TextView itemScoreTv;
        private TextView volumeTv;
        private TextView amountTv;
        private TextView expiryDateTv;
        private TextView premiumTv;
        private TextView streetCurrencyTv;
        private TextView leverageRatioTv;
        private TextView conversionRatioTv;
        private TextView exercisePriceTv;
        private TextView moneynessTv;
        private TextView impliedVolatilityTv;
        private TextView effectiveLeverageTv;
        private TextView callPriceTv;
        private TextView toCallPriceTv;
        private View delayView;

        public WarrantDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            stockNameTv = itemView.findViewById(R.id.stock_name_tv);
            stockCodeTv = itemView.findViewById(R.id.stock_code_tv);
            nowTv = itemView.findViewById(R.id.now_tv);
            rocTv = itemView.findViewById(R.id.roc_tv);
            itemScoreTv = itemView.findViewById(R.id.item_score_tv);
            changeTv = itemView.findViewById(R.id.change_tv);
            volumeTv = itemView.findViewById(R.id.volume_tv);
            amountTv = itemView.findViewById(R.id.amount_tv);

            expiryDateTv = itemView.findViewById(R.id.expiry_date_tv);
            premiumTv = itemView.findViewById(R.id.premium_tv);
            streetCurrencyTv = itemView.findViewById(R.id.street_currency_tv);
            leverageRatioTv = itemView.findViewById(R.id.leverage_ratio_tv);
            conversionRatioTv = itemView.findViewById(R.id.conversion_ratio_tv);
            exercisePriceTv = itemView.findViewById(R.id.exercise_price_tv);
            moneynessTv = itemView.findViewById(R.id.moneyness_tv);
            impliedVolatilityTv = itemView.findViewById(R.id.implied_volatility_tv);
            effectiveLeverageTv = itemView.findViewById(R.id.effective_leverage_tv);
            callPriceTv = itemView.findViewById(R.id.call_price_tv);
            toCallPriceTv = itemView.findViewById(R.id.to_call_price_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        @Override
        protected void bindData(int position, Object item) {
            super.bindData(position, item);
            // Uses the offset-aware lookup rather than the passed item, so a position outside the
            // held page yields null and the dash branch.
            WarrantStock warrant = WarrantAdapter.this.getItem(position);
            if (warrant != null) {
                stockNameTv.setText(warrant.name);

                stockCodeTv.setText(warrant.code);
                nowTv.setText(warrant.getNowPriceText());

                rocTv.setText(warrant.getRocText());
                changeTv.setText(warrant.getChangeText());
                // The three price-move fields share the one color the warrant returns for its
                // move.
                nowTv.setTextColor(warrant.getPriceTextColor());
                changeTv.setTextColor(warrant.getPriceTextColor());
                rocTv.setTextColor(warrant.getPriceTextColor());
                // The score is turned to text with String.valueOf instead of a formatter getter
                // like the other fields.
                itemScoreTv.setText(String.valueOf(warrant.score));
                volumeTv.setText(warrant.getVolumeText());
                amountTv.setText(warrant.getAmountText());

                expiryDateTv.setText(warrant.getExpiryDateText());
                premiumTv.setText(warrant.getPremiumText());
                // The street currency view shows the outstanding ratio text.
                streetCurrencyTv.setText(warrant.getOutstandingRatioText());
                leverageRatioTv.setText(warrant.getLeverageRatioText());
                conversionRatioTv.setText(warrant.getConversionRatioText());
                exercisePriceTv.setText(warrant.getExercisePriceText());
                moneynessTv.setText(warrant.getMoneynessText());
                impliedVolatilityTv.setText(warrant.getImpliedVolatilityText());
                effectiveLeverageTv.setText(warrant.getEffectiveLeverageText());
                callPriceTv.setText(warrant.getCallPriceText());
                toCallPriceTv.setText(warrant.getToCallPriceText());
                // Shows the delay marker on data rows according to the adapter-wide flag.
                if (delayShown) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }
            } else {
                // no data for this position yet: show placeholders
                int textColor = QuoteFormatter.changeColorOf(0.0);

                stockNameTv.setText("--");
                stockCodeTv.setText("--");
                nowTv.setText("--");
                changeTv.setText("--");
                rocTv.setText("--");
                nowTv.setTextColor(textColor);
                changeTv.setTextColor(textColor);
                rocTv.setTextColor(textColor);
                itemScoreTv.setText("--");
                volumeTv.setText("--");
                amountTv.setText("--");

                expiryDateTv.setText("--");
                premiumTv.setText("--");
                streetCurrencyTv.setText("--");
                leverageRatioTv.setText("--");
                conversionRatioTv.setText("--");
                exercisePriceTv.setText("--");
                moneynessTv.setText("--");
                impliedVolatilityTv.setText("--");
                effectiveLeverageTv.setText("--");
                callPriceTv.setText("--");
                toCallPriceTv.setText("--");

                // Reset so a recycled row does not carry a marker from earlier data.
                delayView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Tip row holder built from item_bmp_tip when the view type is 1; it binds nothing.
     */
    private class WarrantBmpTipViewHolder extends HVSRecyclerViewHolder {
        public WarrantBmpTipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
