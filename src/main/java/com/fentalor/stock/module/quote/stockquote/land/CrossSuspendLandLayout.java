/*
 * Shows the landscape crosshair readout for a quote chart. When the crosshair lands on a K-line
 * bar or a time-sharing point, the matching five-column HandicapView grid is shown, the other grid
 * is hidden, and the grid's cells are filled with formatted, colored values. Each grid is built
 * lazily on first use. After that, values are overwritten in place by row and column, in the order
 * the items were added. The K-line grid switches to taller spacing with a third row of post-market
 * figures when mIsNotMinK is set and the stock is an STM stock. Both setters do nothing until a
 * stock is attached.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseCrossFloatLayout;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.finance.QuoteFormatter;

public class CrossSuspendLandLayout extends BaseCrossFloatLayout {

    /**
     * Sizing is reapplied on every call, before the early return, so a mode switch updates
     * margins, time padding and row height even when the items are kept. The larger grid uses 4dp
     * gaps and 16dp rows to fit its third row; the standard grid uses 8dp and 18dp.
     */
    private void initKlineView() {
        boolean isLargerK = mIsNotMinK && mStock.isStmStock();
        if (isLargerK) {
            ((ViewGroup.MarginLayoutParams) mKlineHandicapView.getLayoutParams())
                   .setMargins(UIUtil.dip2px(12), 0,
                           UIUtil.dip2px(12), UIUtil.dip2px(4));
            mTvTime.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(4), 0, 0);
            mKlineHandicapView.setItemHeightAndMarginTop(UIUtil.dip2px(16), UIUtil.dip2px(4));
        } else {
            ((ViewGroup.MarginLayoutParams) mKlineHandicapView.getLayoutParams())
                    .setMargins(UIUtil.dip2px(12), 0,
                            UIUtil.dip2px(12), UIUtil.dip2px(8));
            mTvTime.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(8), 0, 0);
            mKlineHandicapView.setItemHeightAndMarginTop(UIUtil.dip2px(18), UIUtil.dip2px(8));
        }
        // Early return keeps items from being appended twice: 12 cells means the larger grid is
        // already built, 10 means the standard one is. A grid built for one mode and then switched
        // to the other falls through and is rebuilt from empty, as setColumnCount clears it first.
        if (mIsNotMinK && mStock.isStmStock()) {
            if (mKlineHandicapView.getItemCount() == 12) {
                return;
            }
        } else {
            if (mKlineHandicapView.getItemCount() == 10) {
                return;
            }
        }
        // With five columns, row 0 holds open, high, change, volume and turnover rate. Row 1 holds
        // close, low, rate of change, amount and a blank cell. The two extra items start row 2 at
        // columns 0 and 1, which is where setCrossKlineData writes post volume and post amount.
        mKlineHandicapView.setColumnCount(5);
        mKlineHandicapView.addItemView(R.string.open_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_high);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_change);
        mKlineHandicapView.addItemView(R.string.index_vol);
        mKlineHandicapView.addItemView(R.string.stock_detail_turnover);
        mKlineHandicapView.addItemView(R.string.close_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_low);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_roc);
        mKlineHandicapView.addItemView(R.string.index_turnover);
        mKlineHandicapView.addEmptyItemView();
        if (isLargerK) {
            mKlineHandicapView.addItemView(R.string.stockdetail_post_volume);
            mKlineHandicapView.addItemView(R.string.stockdetail_post_anount);
        }
    }

    /**
     * Only the time padding is refreshed on each call. The eight items are added once, because any
     * non-zero count means the grid already exists, and adding them again would move cells away
     * from the positions the setter writes to.
     */
    private void initTimesharingView() {
        mTvTime.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(8), 0, 0);
        if (mTimeHandicapView.getItemCount() > 0) {
            return;
        }
        // Row 0 has price, change and volume at columns 0 to 2, with blanks at 3 and 4. Row 1 has
        // average price, rate of change and amount at columns 0 to 2.
        mTimeHandicapView.setColumnCount(5);
        mTimeHandicapView.addItemView(R.string.price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_change);
        mTimeHandicapView.addItemView(R.string.stock_detail_vol);
        mTimeHandicapView.addEmptyItemView();
        mTimeHandicapView.addEmptyItemView();

        mTimeHandicapView.addItemView(R.string.average_price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_roc);
        mTimeHandicapView.addItemView(R.string.stock_detail_sum_trade);

    }

    @Override
    public void attachStock(QuoteInfo qi) {
        super.attachStock(qi);
    }

    public CrossSuspendLandLayout(Context context) {
        super(context);
    }

    public CrossSuspendLandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossSuspendLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cross_land_data;
    }

    /**
     * Both grids must be bound here because the setters dereference them without null checks.
     */
    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTimeHandicapView = (HandicapView) findViewById(R.id.time_handicap_view);
        mKlineHandicapView = (HandicapView) findViewById(R.id.kline_handicap_view);
    }

    /**
     * klineType 7 or more sets mIsNotMinK, and this must happen before initKlineView, because the
     * grid's shape depends on it. For example, an STM stock gets twelve cells at type 7 and ten at
     * type 3.
     */
    @Override
    public void setCrossKlineData(KLineSnapshot data, int klineType) {
        if (mStock == null) return;
        mIsNotMinK = klineType >= 7;
        super.setCrossKlineData(data, klineType);
        initKlineView();
        mKlineHandicapView.setVisibility(View.VISIBLE);
        mTimeHandicapView.setVisibility(View.GONE);
        // Prices are colored by their distance from the bar's previous close. With preClose 10.00,
        // an open of 10.20 passes +0.20 to getPriceTextColor, and a low of 9.90 passes -0.10.
        mKlineHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(), data.open),
                StockUiUtils.getPriceTextColor(data.open - data.preClose));
        mKlineHandicapView.setItemValue(0, 1, Utils.reBuildNumWithoutZero(getPriceBase(), data.high),
                StockUiUtils.getPriceTextColor(data.high - data.preClose));
        mKlineHandicapView.setItemValue(0, 2, Utils.reBuildNumWidthSign(getPriceBase(), data.change)
                , StockUiUtils.getPriceTextColor(data.change));
        // The formatted volume goes into a unit string: option_chain_unit for US options,
        // stock_detail_unit otherwise.
        String vol = QuoteFormatter.formatAmount(data.volume);
        vol = String.format(ColorUtils2.getString(
                mStock != null && mStock.isUSStockOpt() ? R.string.option_chain_unit :
                        R.string.stock_detail_unit), vol);

        mKlineHandicapView.setItemValue(0, 3, vol);
        mKlineHandicapView.setItemValue(0, 4, Utils.reBuildNum(2, data.turnoverRate) + "%");


        mKlineHandicapView.setItemValue(1, 0, Utils.reBuildNumWithoutZero(getPriceBase(), data.close)
                , StockUiUtils.getPriceTextColor(data.close - data.preClose));
        mKlineHandicapView.setItemValue(1, 1, Utils.reBuildNumWithoutZero(getPriceBase(), data.low),
                StockUiUtils.getPriceTextColor(data.low - data.preClose));
        mKlineHandicapView.setItemValue(1, 2, Utils.reBuildNumWidthSign(2, data.roc) + "%",
                StockUiUtils.getPriceTextColor(data.roc));
        mKlineHandicapView.setItemValue(1, 3, QuoteFormatter.formatAmount(data.amount));


        // The volume label and the amount cell's visibility are reset on every call because the HK
        // index branch below changes them. Without the reset, a later non-index stock would keep
        // the sum-trade label and a hidden amount cell. The turnover-rate cell at (0,4) stays
        // invisible, so it still holds its space.
        mKlineHandicapView.visibleItem(0, 4, View.INVISIBLE);
        mKlineHandicapView.visibleItem(1, 3, View.VISIBLE);
        mKlineHandicapView.setItemLabel(0, 3, R.string.stock_detail_vol);
        if (mStock != null) {
            if (mStock.isUSStock()) {
                mKlineHandicapView.visibleItem(1, 3, mStock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (mStock.isHKStock()) {
                // For an HK index, the volume cell is relabelled and shows the amount instead. The
                // row 1 amount cell is hidden but keeps its space.
                if (mStock.isIndexStock()) {
                    mKlineHandicapView.visibleItem(1, 3, View.INVISIBLE);
                    mKlineHandicapView.setItemLabel(0, 3, R.string.stock_detail_sum_trade);
                    mKlineHandicapView.setItemValue(0, 3, QuoteFormatter.formatAmount(data.amount));
                }
            }
            // Row 2 exists only in the larger grid, so it is written under the same condition that
            // made initKlineView add it.
            if (mIsNotMinK && mStock.isStmStock()) {
                mKlineHandicapView.setItemValue(2, 0, ColorUtils2.getFormattedString(R.string.unit_amount,
                        QuoteFormatter.formatAmount(data.postVolume)));
                mKlineHandicapView.setItemValue(2, 1, QuoteFormatter.formatAmount(data.postAmount));
            }
        }
    }

    /**
     * Unlike the K-line readout, price and change here are both colored by the point's change, not
     * by a difference from preClose.
     */
    @Override
    public void setCrossTimeSharingData(TimeSharingPoint point, int preClose) {
        if (mStock == null) return;
        super.setCrossTimeSharingData(point, preClose);
        initTimesharingView();
        mTimeHandicapView.setVisibility(View.VISIBLE);
        mKlineHandicapView.setVisibility(View.GONE);
        mTimeHandicapView.visibleItem(0,3,View.INVISIBLE);
        mTimeHandicapView.visibleItem(0, 4, View.INVISIBLE);
        mTimeHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(), point.price),
                StockUiUtils.getPriceTextColor(point.change));
        mTimeHandicapView.setItemValue(0, 1, Utils.reBuildNumWidthSign(getPriceBase(), point.change),
                StockUiUtils.getPriceTextColor(point.change));
        mTimeHandicapView.setItemValue(0, 2, ColorUtils2.getFormattedString(mStock != null && mStock.isUSStockOpt() ?
                R.string.option_chain_unit : R.string.stock_unit_str, QuoteFormatter.formatAmount(point.volume)));


        mTimeHandicapView.setItemValue(1, 0, Utils.reBuildNum(getPriceBase(), point.avg));
        mTimeHandicapView.setItemValue(1, 1, Utils.reBuildNumWidthSign(2, point.roc) + "%",
                StockUiUtils.getPriceTextColor(point.roc));
        mTimeHandicapView.setItemValue(1, 2, QuoteFormatter.formatAmount(point.amount));

        // As in the K-line readout, the amount cell and volume label are reset before the market
        // checks, so an HK index's relabelling does not carry over to the next stock.
        mTimeHandicapView.visibleItem(1,2,View.VISIBLE);
        mTimeHandicapView.setItemLabel(0,2,R.string.stock_detail_vol);
        if(mStock != null){
            if(mStock.isUSStock()){
                mTimeHandicapView.visibleItem(1, 2, mStock.isIndexStock() ? View.GONE:View.VISIBLE);
            }else if(mStock.isHKStock()){
                if(mStock.isIndexStock()){
                    mTimeHandicapView.visibleItem(1,2,View.INVISIBLE);
                    mTimeHandicapView.setItemLabel(0,2,R.string.stock_detail_sum_trade);
                    mTimeHandicapView.setItemValue(0,2,QuoteFormatter.formatAmount(point.amount));
                }
            }
        }
    }
}
