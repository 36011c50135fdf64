/*
 * Floating panel filled from the point under the time-sharing cross line. initAttrs builds a
 * three-column grid of six labels: latest price, change and volume, then average price, rate of
 * change and turnover. setCrossTimeSharingData lets the base class handle the point and then fills
 * the cells, formatting prices with the stock's price base and colouring them by sign. The
 * turnover cell is hidden for US stocks. For Hong Kong indexes, turnover takes the place of volume
 * in the first row.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;

public class SimpleCrossFloatLayout extends BaseCrossFloatLayout {

    public SimpleCrossFloatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_simple_float;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTimeHandicapView = findViewById(R.id.time_handicap_view);
        // With three columns the six items fill two rows in the order they are added, which
        // matches the (row, column) indices passed to setItemValue below.
        mTimeHandicapView.setColumnCount(3);
        mTimeHandicapView.addItemView(R.string.latest_price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_change);
        mTimeHandicapView.addItemView(R.string.stock_detail_vol);
        mTimeHandicapView.addItemView(R.string.average_price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_roc);
        mTimeHandicapView.addItemView(R.string.stock_detail_sum_trade);
    }

    @Override
    public void setCrossTimeSharingData(TimeSharingPoint data, int curDays) {
        // With no stock nothing is updated, and the base class is not called either.
        if (mStock == null) {
            return;
        }
        super.setCrossTimeSharingData(data, curDays);
        // 第一个字段值1 最新～涨跌
        mTimeHandicapView.setItemValue(0, 0,
                Utils.reBuildNumWithoutZero(getPriceBase(), data.price), StockUiUtils.getPriceTextColor(data.change));
        // The change is shown with its sign at the stock's price precision, coloured by the same
        // value.
        mTimeHandicapView.setItemValue(0, 1, Utils.reBuildNumWidthSign(getPriceBase(), data.change), StockUiUtils.getPriceTextColor(data.change));
        mTimeHandicapView.setItemValue(0, 2, QuoteFormatter.formatAmount(data.volume) + ColorUtils2.getString(R.string.stock_unit));

        // 第2个字段值2 ： 均价～涨跌幅
        mTimeHandicapView.setItemValue(1, 0, Utils.reBuildNum(getPriceBase(), data.avg));
        // The rate always uses two decimals plus "%" and is coloured by its own sign, while price
        // and change are coloured by the change.
        mTimeHandicapView.setItemValue(1, 1, Utils.reBuildNumWidthSign(2, data.roc) + "%", StockUiUtils.getPriceTextColor(data.roc));
        mTimeHandicapView.setItemValue(1, 2, QuoteFormatter.formatAmount(data.amount));
        // 美股隐藏成交额
        if (mStock.isUSStock()) {
            // GONE removes the turnover cell entirely for US stocks.
            mTimeHandicapView.visibleItem(1, 2, GONE);
        } else if (mStock.isHKStock() && mStock.isIndexStock()) {
            // 港股指数成交额取自 data.amount
            mTimeHandicapView.visibleItem(1, 2, View.INVISIBLE);
            // The first row's third cell is relabelled and refilled with the amount, replacing the
            // volume. The second-row amount cell is set INVISIBLE so it keeps its space in the
            // grid.
            mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_sum_trade);
            mTimeHandicapView.setItemValue(0, 2, QuoteFormatter.formatAmount(data.amount));
        }
    }
}
