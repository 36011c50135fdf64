/*
 * Builds the portrait floating panel for the chart crosshair. Like the landscape panel, it has two
 * grids: one for TimeSharingNode points and one for KLineNode bars, with only one visible at a
 * time. Unlike landscape, initAttrs builds the K-line grid once with all eleven labels in three
 * columns. After that, each setCrossKlineData call shows or hides cells rather than rebuilding.
 * Numbers are formatted with QuoteFormatter.formatAmount, and US and Hong Kong index stocks get
 * their own hide-or-relabel handling of the amount cell.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;

/**
 * 竖屏点击十字光标后需要显示的浮层
 *
 */
public class CryptoCrossSuspendPortLayout extends BaseCrossFloatLayout {

    protected Guideline mOrderGuideLine;

    public CryptoCrossSuspendPortLayout(Context context) {
        super(context);

    }

    public CryptoCrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The panel background comes from the floatBackground color resource.
        setBackgroundColor(ResourceUtils.getColor(R.color.floatBackground));
    }

    public CryptoCrossSuspendPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ResourceUtils.getColor(R.color.floatBackground));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_cross_port_data;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTimeHandicapView = (HandicapView) findViewById(R.id.time_handicap_view);
        mKlineHandicapView = (HandicapView) findViewById(R.id.kline_handicap_view);

        // Three columns over eleven labels give these rows: open, high, change; close, low, roc;
        // vol, sum trade, turnover; and post volume, post amount as row 3 with its third cell
        // empty. setCrossKlineData addresses cells by these positions.
        mKlineHandicapView.setColumnCount(3);
        mKlineHandicapView.addItemView(R.string.open_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_high);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_change);
        mKlineHandicapView.addItemView(R.string.close_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_low);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_roc);
        mKlineHandicapView.addItemView(R.string.stock_detail_vol);
        mKlineHandicapView.addItemView(R.string.stock_detail_sum_trade);
        mKlineHandicapView.addItemView(R.string.stock_detail_turnover);
        mKlineHandicapView.addItemView(R.string.stockdetail_post_volume);
        mKlineHandicapView.addItemView(R.string.stockdetail_post_anount);


        mOrderGuideLine = (Guideline) findViewById(R.id.guide_line);
    }

    @Override
    public void setCrossKlineData(KLineNode k, int quoteType) {

        // With no stock attached nothing is written, not even the switch between the two grids.
        if (mStock != null) {
            // Quote types of 7 and above set mIsNotMinK, which gates row 3 below.
            mIsNotMinK = quoteType >= 7;
            super.setCrossKlineData(k, quoteType);

            mKlineHandicapView.setVisibility(VISIBLE);
            mTimeHandicapView.setVisibility(GONE);

            // As in landscape, price colors come from the distance to k.mPClose; for example, a
            // low of 9.8 against 10.0 passes -0.2.
            mKlineHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(k.mOpen),k.mOpen), StockUiUtils.getPriceTextColor(k.mOpen - k.mPClose));
            mKlineHandicapView.setItemValue(0, 1, Utils.reBuildNumWithoutZero(getPriceBase(k.mHigh),k.mHigh), StockUiUtils.getPriceTextColor(k.mHigh - k.mPClose));
            mKlineHandicapView.setItemValue(0, 2, Utils.reBuildNumWidthSign(getPriceBase(k.mChange),k.mChange), StockUiUtils.getPriceTextColor(k.mChange));

            mKlineHandicapView.setItemValue(1, 0, Utils.reBuildNumWithoutZero(getPriceBase(k.mClose),k.mClose), StockUiUtils.getPriceTextColor(k.mClose - k.mPClose));
            mKlineHandicapView.setItemValue(1, 1, Utils.reBuildNumWithoutZero(getPriceBase(k.mLow),k.mLow), StockUiUtils.getPriceTextColor(k.mLow - k.mPClose));
            mKlineHandicapView.setItemValue(1, 2, Utils.reBuildNumWidthSign(2,k.mRoc) + "%", StockUiUtils.getPriceTextColor(k.mRoc));

            mKlineHandicapView.setItemValue(2, 0, QuoteFormatter.formatAmount(k.mVolume));
            mKlineHandicapView.setItemValue(2, 1, QuoteFormatter.formatAmount(k.mAmount));
            // The turnover rate is rounded to 2 decimals and suffixed with %, but the next step
            // hides its cell.
            mKlineHandicapView.setItemValue(2, 2, Utils.reBuildNum(2, k.mTurnoverRate) + "%");


            // Turnover is always hidden. The amount cell and volume label are reset on each call,
            // so an override left by an earlier index stock does not persist.
            mKlineHandicapView.visibleItem(2, 2, View.GONE);
            mKlineHandicapView.visibleItem(2, 1, View.VISIBLE);
            mKlineHandicapView.setItemLabel(2, 0, R.string.stock_detail_vol);
            if (mStock != null) {
                if (mStock.isUSStock()) {
                    if (mStock.isIndexStock()) {
                        mKlineHandicapView.visibleItem(2, 1, View.GONE);
                    }
                } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                    // HK index stocks keep the amount cell's space but move the amount into the
                    // volume cell under the stock_detail_sum_trade label.
                    mKlineHandicapView.visibleItem(2, 1, View.INVISIBLE);
                    mKlineHandicapView.setItemLabel(2, 0, R.string.stock_detail_sum_trade);
                    mKlineHandicapView.setItemValue(2, 0, QuoteFormatter.formatAmount(k.mAmount));
                }
                // Row 3 is shown only for STM stocks at quote types of 7 and above; otherwise both
                // of its cells are GONE, so the fixed grid never needs rebuilding.
                if (mStock.isStmStock() && mIsNotMinK) {
                    mKlineHandicapView.visibleItem(3,0,View.VISIBLE);
                    mKlineHandicapView.visibleItem(3,1,View.VISIBLE);
                    mKlineHandicapView.setItemValue(3,0, ResourceUtils.getFormattedString(R.string.unit_amount,QuoteFormatter.formatAmount(k.mPostVolume)));
                    mKlineHandicapView.setItemValue(3,1,QuoteFormatter.formatAmount(k.mPostAmount));
                }else {
                    mKlineHandicapView.visibleItem(3,0,View.GONE);
                    mKlineHandicapView.visibleItem(3,1,View.GONE);
                }

            }
        }

    }

    @Override
    public void setCrossTimeSharingData(TimeSharingNode t, int quoteType) {
        super.setCrossTimeSharingData(t, quoteType);

        mTimeHandicapView.setVisibility(VISIBLE);
        mKlineHandicapView.setVisibility(GONE);

        mTimeHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(t.mPrice),t.mPrice), StockUiUtils.getPriceTextColor(t.mChange));
        mTimeHandicapView.setItemValue(0, 1, Utils.reBuildNumWidthSign(getPriceBase(t.mChange),t.mChange), StockUiUtils.getPriceTextColor(t.mChange));
        // Volume gets a unit suffix: option_unit for US stock options and stock_unit otherwise.
        // The null check yields stock_unit when no stock is attached.
        mTimeHandicapView.setItemValue(0, 2, QuoteFormatter.formatAmount(t.mVolume) + ResourceUtils.getString(mStock != null && mStock.isUSStockOpt() ? R.string.option_unit : R.string.stock_unit));

        mTimeHandicapView.setItemValue(1, 0, Utils.reBuildNum(getPriceBase(t.mAvg),t.mAvg));
        mTimeHandicapView.setItemValue(1, 1, Utils.reBuildNumWidthSign(2,t.mRoc) + "%", StockUiUtils.getPriceTextColor(t.mRoc));
        mTimeHandicapView.setItemValue(1, 2, QuoteFormatter.formatAmount(t.mAmount));

        // The same reset-then-override pattern applies here: US index stocks hide the amount, and
        // HK index stocks hide it in place and show the amount under the volume cell.
        mTimeHandicapView.visibleItem(1, 2, View.VISIBLE);
        mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_vol);
        if (mStock != null) {
            if (mStock.isUSStock()) {
                if (mStock.isIndexStock()) {
                    mTimeHandicapView.visibleItem(1, 2, View.GONE);
                }
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                mTimeHandicapView.visibleItem(1, 2, View.INVISIBLE);
                mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_sum_trade);
                mTimeHandicapView.setItemValue(0, 2, QuoteFormatter.formatAmount(t.mAmount));
            }
        }
    }

}
