/*
 * Fills the portrait crosshair float panel with values from the chart point being touched. It
 * builds two three-column grids, one for time-share points and one for candlestick snapshots. Each
 * setter shows its own grid and hides the other, so only one grid is visible at a time. Both
 * setters delegate to the base class first, then write formatted, colored values into cells, and
 * finally adjust labels and visibility by market and index status. Cell labels and visibility are
 * reset on each call because the same views are reused from touch to touch.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseCrossFloatLayout;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;

import app.finance.QuoteFormatter;

public class CrossSuspendPortLayout extends BaseCrossFloatLayout {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_cross_port_data;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTimeHandicapView = (HandicapView) findViewById(R.id.time_handicap_view);
        mKlineHandicapView = (HandicapView) findViewById(R.id.kline_handicap_view);
        // Items are added in display order, and the row/column pairs used by the setters follow
        // that order taken three per row. For example, average price is the fourth item, so it
        // sits at row 1, column 0.
        mTimeHandicapView.setColumnCount(3);
        mTimeHandicapView.addItemView(R.string.price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_change); //涨跌额
        mTimeHandicapView.addItemView(R.string.stock_detail_vol);
        mTimeHandicapView.addItemView(R.string.average_price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_roc);   //涨跌幅
        mTimeHandicapView.addItemView(R.string.stock_detail_sum_trade);
        mKlineHandicapView.setColumnCount(3);
        mKlineHandicapView.addItemView(R.string.open_price);       //开盘价
        mKlineHandicapView.addItemView(R.string.stock_detail_high);       //最高
        mKlineHandicapView.addItemView(R.string.optionalStockManager_change);       //涨跌额
        mKlineHandicapView.addItemView(R.string.close_price);          //收盘价
        mKlineHandicapView.addItemView(R.string.stock_detail_low);        //最低
        mKlineHandicapView.addItemView(R.string.optionalStockManager_roc);       //涨跌幅
        mKlineHandicapView.addItemView(R.string.stock_detail_vol);    //成交量
        mKlineHandicapView.addItemView(R.string.stock_detail_sum_trade);     //成交额
        // The ninth item, turnover, lands at (2,2). The last two post-market items form row 3,
        // which is shown only in the STM case further down.
        mKlineHandicapView.addItemView(R.string.stock_detail_turnover);
        mKlineHandicapView.addItemView(R.string.stockdetail_post_volume);
        mKlineHandicapView.addItemView(R.string.stockdetail_post_anount);
    }

    @Override
    public void setCrossKlineData(KLineSnapshot klineSnapshot, int kType) {
        // With no stock, nothing is written and neither grid's visibility is switched, so the
        // panel keeps whatever it showed last.
        if (mStock == null) {
            return;
        }
        // This is set before the super call and read again below to gate the post-market row. Any
        // kType of 7 or more sets it.
        mIsNotMinK = kType >= 7;
        super.setCrossKlineData(klineSnapshot, kType);
        mKlineHandicapView.setVisibility(View.VISIBLE);
        mTimeHandicapView.setVisibility(View.GONE);
        // Price cells are colored by their difference from preClose. With open 10.5 and preClose
        // 10.0, the value passed is 0.5, so open takes the color used for a rise.
        mKlineHandicapView.setItemValue(0, 0,
                Utils.reBuildNumWithoutZero(getPriceBase(), klineSnapshot.open), //开盘价
                StockUiUtils.getPriceTextColor(klineSnapshot.open - klineSnapshot.preClose));
        mKlineHandicapView.setItemValue(0, 1,
                Utils.reBuildNumWithoutZero(getPriceBase(), klineSnapshot.high),  //最高价
                StockUiUtils.getPriceTextColor(klineSnapshot.high - klineSnapshot.preClose));
        mKlineHandicapView.setItemValue(0, 2,
                Utils.reBuildNumWidthSign(getPriceBase(), klineSnapshot.change), //涨跌额
                StockUiUtils.getPriceTextColor(klineSnapshot.change));
        mKlineHandicapView.setItemValue(1, 0, //收盘价
                Utils.reBuildNumWithoutZero(getPriceBase(), klineSnapshot.close),
                StockUiUtils.getPriceTextColor(klineSnapshot.close - klineSnapshot.preClose));
        mKlineHandicapView.setItemValue(1, 1,
                Utils.reBuildNumWithoutZero(getPriceBase(), klineSnapshot.low), //最低价
                StockUiUtils.getPriceTextColor(klineSnapshot.low - klineSnapshot.preClose));
        // Percentages pass a fixed 2 in place of getPriceBase() and then append a percent sign.
        mKlineHandicapView.setItemValue(1, 2,
                Utils.reBuildNumWidthSign(2, klineSnapshot.roc) + "%", //涨跌幅
                StockUiUtils.getPriceTextColor(klineSnapshot.roc));
        // Volume is wrapped in a unit string: US options use the option-chain unit, and everything
        // else uses the general amount unit.
        mKlineHandicapView.setItemValue(2, 0,
                ResourceUtils.getFormattedString(mStock != null && mStock.isUSStockOpt() ? R.string.option_chain_unit : R.string.unit_amount,
                QuoteFormatter.formatAmount(klineSnapshot.volume))); //成交量
        mKlineHandicapView.setItemValue(2, 1,
                QuoteFormatter.formatAmount(klineSnapshot.amount)); //成交额
        mKlineHandicapView.setItemValue(2, 2,
                Utils.reBuildNum(2, klineSnapshot.turnoverRate) + "%"); //turnoverRate

        // Restore row 2's default layout before the market checks, since a previous HK index
        // snapshot may have relabeled (2,0) and hidden (2,1). Turnover at (2,2) stays hidden in
        // every case even though its value was set above.
        mKlineHandicapView.visibleItem(2, 2, View.GONE);
        mKlineHandicapView.visibleItem(2, 1, View.VISIBLE);
        mKlineHandicapView.setItemLabel(2, 0, R.string.stock_detail_vol);
        //如果美股指数，成交额隐藏
        if (mStock != null) {
            if (mStock.isUSStock()) {
                if (mStock.isIndexStock()) {
                    // GONE removes the amount cell from the layout for US indexes.
                    mKlineHandicapView.visibleItem(2, 1, View.GONE);
                }
            } else {
                if (mStock.isHKStock()) {
                    if (mStock.isIndexStock()) {
                        // For HK indexes the amount moves into the volume slot. (2,1) becomes
                        // INVISIBLE so it keeps its space and the columns stay aligned, and (2,0)
                        // is relabeled and overwritten with the amount.
                        mKlineHandicapView.visibleItem(2, 1, View.INVISIBLE);
                        mKlineHandicapView.setItemLabel(2, 0, R.string.stock_detail_sum_trade);
                        mKlineHandicapView.setItemValue(2, 0,
                                QuoteFormatter.formatAmount(klineSnapshot.amount));
                    }
                }
            }
            // Row 3 shows only for STM stocks when mIsNotMinK holds. Otherwise both cells are
            // hidden so values from an earlier snapshot do not linger.
            if (mStock.isStmStock() && mIsNotMinK) {
                mKlineHandicapView.visibleItem(3, 0, View.VISIBLE);
                mKlineHandicapView.visibleItem(3, 1, View.VISIBLE);
                mKlineHandicapView.setItemValue(3, 0,
                        ResourceUtils.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmount(klineSnapshot.postVolume))); //盘后成交量
                mKlineHandicapView.setItemValue(3, 1,
                        QuoteFormatter.formatAmount(klineSnapshot.postAmount)); //盘后成交额
            } else {
                mKlineHandicapView.visibleItem(3, 0, View.GONE);
                mKlineHandicapView.visibleItem(3, 1, View.GONE);
            }
        }

    }

    @Override
    public void setCrossTimeSharingData(TimeSharingPoint mTimePoint, int kType) {
        // Unlike the kline setter, this one runs even when mStock is null. Each stock-dependent
        // choice below checks for null and falls back to stock units and the default layout.
        super.setCrossTimeSharingData(mTimePoint, kType);
        mTimeHandicapView.setVisibility(View.VISIBLE);
        mKlineHandicapView.setVisibility(View.GONE);
        // Price and change both take their color from change rather than from a difference against
        // preClose.
        mTimeHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(),
                mTimePoint.price), StockUiUtils.getPriceTextColor(mTimePoint.change));
        mTimeHandicapView.setItemValue(0, 1, Utils.reBuildNumWidthSign(getPriceBase(),
                mTimePoint.change), StockUiUtils.getPriceTextColor(mTimePoint.change));
        // The unit string is appended straight after the formatted volume: US options get the
        // option unit, and everything else gets the stock unit.
        mTimeHandicapView.setItemValue(0, 2, QuoteFormatter.formatAmount(mTimePoint.volume) + ResourceUtils.getString(mStock != null && mStock.isUSStockOpt() ? R.string.option_unit : R.string.stock_unit)); //成交量
        // Average price is written without a color argument.
        mTimeHandicapView.setItemValue(1, 0, Utils.reBuildNum(getPriceBase(),
                mTimePoint.avg));
        mTimeHandicapView.setItemValue(1, 1,
                Utils.reBuildNumWidthSign(2, mTimePoint.roc) + "%",
                StockUiUtils.getPriceTextColor(mTimePoint.roc)); //涨跌幅
        mTimeHandicapView.setItemValue(1, 2, QuoteFormatter.formatAmount(mTimePoint.amount)); //成交额
        // This resets the amount cell and volume label, mirroring the kline reset, before the
        // index cases override them.
        mTimeHandicapView.visibleItem(1, 2, View.VISIBLE);
        mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_vol);
        if (mStock != null) {
            if (mStock.isUSStock()) {
                if (mStock.isIndexStock()) {
                    mTimeHandicapView.visibleItem(1, 2, View.GONE);
                }
            } else {
                if (mStock.isHKStock()) {
                    if (mStock.isIndexStock()) {
                        // For HK indexes, INVISIBLE keeps (1,2)'s space while the volume slot at
                        // (0,2) is relabeled and shows the amount instead.
                        mTimeHandicapView.visibleItem(1, 2, View.INVISIBLE);
                        mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_sum_trade);
                        mTimeHandicapView.setItemValue(0, 2, QuoteFormatter.formatAmount(mTimePoint.amount)); //成交额
                    }
                }
            }
        }
    }

    /**
     * This constructor leaves the background as the base class sets it; the other two apply
     * floatBackground.
     */
    public CrossSuspendPortLayout(Context context) {
        super(context);
    }

    public CrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ResourceUtils.getColor(R.color.floatBackground));
    }


    public CrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ResourceUtils.getColor(R.color.floatBackground));
    }
}
