/*
 * Builds the landscape floating panel shown while the chart crosshair is active. It holds two
 * HandicapView grids: one for TimeSharingNode points and one for KLineNode bars, and only one is
 * visible at a time. attachStock fills in both grids' labels, which initAttrs bound from the
 * layout. Each setCross...Data call then shows its own grid, hides the other, and writes the cells
 * by row and column. STM stocks at quote types of 7 and above get a third K-line row of
 * post-trading values, and initKlineView rebuilds the labels and spacing whenever that mode
 * changes.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

/**
 * 横屏点击十字光标后需要显示的浮层
 */
public class CrossSuspendLandLayout extends BaseCrossFloatLayout {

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
    public void attachStock(QuoteInfo quote) {
        // initHandicapView runs after the base call because it reads mStock to decide whether the
        // K-line grid gets post-trading labels.
        super.attachStock(quote);
        initHandicapView();
    }

    /**
     * 初始化分时和K线盘口视图
     */
    private void initHandicapView() {
        // A non-empty time grid means the labels are already built, so repeated attachStock calls
        // add no duplicates; in that case the K-line block below is skipped too.
        if (mTimeHandicapView.getItemCount() > 0) {
            return;
        }
        mTimeHandicapView.setColumnCount(4);
        mTimeHandicapView.addItemView(R.string.price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_change);
        mTimeHandicapView.addItemView(R.string.stock_detail_vol);
        // The blank cell fills column 3 of row 0, so with 4 columns items 0-3 form row 0 and the
        // next three labels start row 1 at column 0, matching setItemValue(1, 0..2).
        mTimeHandicapView.addEmptyItemView();

        mTimeHandicapView.addItemView(R.string.average_price);
        mTimeHandicapView.addItemView(R.string.optionalStockManager_roc);
        mTimeHandicapView.addItemView(R.string.stock_detail_sum_trade);

        if (mKlineHandicapView.getItemCount() > 0) {
            return;
        }
        mKlineHandicapView.setColumnCount(4);
        mKlineHandicapView.addItemView(R.string.open_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_high);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_change);
        mKlineHandicapView.addItemView(R.string.stock_detail_vol);

        mKlineHandicapView.addItemView(R.string.close_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_low);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_roc);
        mKlineHandicapView.addItemView(R.string.stock_detail_sum_trade);
        // STM stocks get 10 labels instead of 8, which adds a third row; initKlineView later
        // compares this count with the current mode and rebuilds when they differ.
        if (mStock.isStmStock()) {
            mKlineHandicapView.addItemView(R.string.stockdetail_post_volume);
            mKlineHandicapView.addItemView(R.string.stockdetail_post_anount);
        }
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTimeHandicapView = (HandicapView) findViewById(R.id.time_handicap_view);
        mKlineHandicapView = (HandicapView) findViewById(R.id.kline_handicap_view);
    }

    @Override
    public void setCrossKlineData(KLineNode k, int quoteType) {
        // Nothing is written until a stock is attached, since the formatting and the market
        // branches all read mStock.
        if (mStock == null) {
            return;
        }
        // Quote types of 7 and above set mIsNotMinK; it is assigned before initKlineView so the
        // layout chosen there matches this call.
        mIsNotMinK = quoteType >= 7;
        super.setCrossKlineData(k, quoteType);
        initKlineView();
        mKlineHandicapView.setVisibility(VISIBLE);
        mTimeHandicapView.setVisibility(GONE);

        // Prices are colored by their distance from the previous close, e.g. open 10.5 against
        // mPClose 10.0 passes 0.5 to getPriceTextColor; change and rate are colored by their own
        // sign.
        mKlineHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(k.mOpen),k.mOpen), StockUiUtils.getPriceTextColor(k.mOpen - k.mPClose));
        mKlineHandicapView.setItemValue(0, 1, Utils.reBuildNumWithoutZero(getPriceBase(k.mHigh),k.mHigh), StockUiUtils.getPriceTextColor(k.mHigh - k.mPClose));
        mKlineHandicapView.setItemValue(0, 2, Utils.reBuildNumWidthSign(getPriceBase(k.mChange),k.mChange), StockUiUtils.getPriceTextColor(k.mChange));

        // FX stocks show "--" instead of a volume or amount figure.
        if (mStock.isFXStock()) {
            mKlineHandicapView.setItemValue(0, 3, "--");
        } else {
            mKlineHandicapView.setItemValue(0, 3, QuoteUtil.formatNumWithUnitKeep2Decimal(k.mVolume));
        }

        mKlineHandicapView.setItemValue(0, 4, Utils.reBuildNum(2, k.mTurnoverRate) + "%");

        mKlineHandicapView.setItemValue(1, 0, Utils.reBuildNumWithoutZero(getPriceBase(k.mClose),k.mClose), StockUiUtils.getPriceTextColor(k.mClose - k.mPClose));
        mKlineHandicapView.setItemValue(1, 1, Utils.reBuildNumWithoutZero(getPriceBase(k.mLow),k.mLow), StockUiUtils.getPriceTextColor(k.mLow - k.mPClose));
        mKlineHandicapView.setItemValue(1, 2, Utils.reBuildNumWidthSign(2,k.mRoc) + "%", StockUiUtils.getPriceTextColor(k.mRoc));
        if (mStock.isFXStock()) {
            mKlineHandicapView.setItemValue(1, 3, "--");
        } else {

            mKlineHandicapView.setItemValue(1, 3, QuoteUtil.formatNumWithUnitKeep2Decimal(k.mAmount));
        }

        // The amount cell's visibility and the volume label are reset on every call, because the
        // index branches below may have changed them on an earlier call.
        mKlineHandicapView.visibleItem(1, 3, View.VISIBLE);
        mKlineHandicapView.setItemLabel(0, 3, R.string.stock_detail_vol);
        if (mStock != null) {
            // US index stocks drop the amount cell (GONE). HK index stocks keep its space
            // (INVISIBLE) and show the amount in the volume cell under the stock_detail_sum_trade
            // label instead.
            if (mStock.isUSStock()) {
                mKlineHandicapView.visibleItem(1, 3, mStock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                mKlineHandicapView.visibleItem(1, 3, View.INVISIBLE);
                mKlineHandicapView.setItemLabel(0, 3, R.string.stock_detail_sum_trade);
                mKlineHandicapView.setItemValue(0, 3, QuoteUtil.formatNumWithUnitKeep2Decimal(k.mAmount));
            }
            // Row 2 exists only in the 10-item grid, which initKlineView builds under the same STM
            // and mIsNotMinK test; post volume is wrapped in the unit_amount format string.
            if (mStock.isStmStock() && mIsNotMinK) {
                mKlineHandicapView.setItemValue(2,0,ResourceUtils.getFormattedString(R.string.unit_amount,QuoteUtil.formatNumWithUnitKeep2Decimal(k.mPostVolume)));
                mKlineHandicapView.setItemValue(2,1,QuoteUtil.formatNumWithUnitKeep2Decimal(k.mPostAmount));
            }

        }
    }

    private void initKlineView() {
        // The three-row mode uses 4dp gaps and 16dp rows instead of 8dp and 18dp, and the 12dp
        // left and 83dp right margins are the same in both modes.
        if (mStock.isStmStock() && mIsNotMinK) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mKlineHandicapView.getLayoutParams();
            layoutParams.setMargins(UIUtil.dip2px(12), 0, UIUtil.dip2px(83), UIUtil.dip2px(4));
            mTvTime.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(4), 0, 0);
            mKlineHandicapView.setMarginTop(UIUtil.dip2px(4));
            mKlineHandicapView.setItemHeight(UIUtil.dip2px(16));
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mKlineHandicapView.getLayoutParams();
            layoutParams.setMargins(UIUtil.dip2px(12), 0, UIUtil.dip2px(83), UIUtil.dip2px(8));
            mTvTime.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(8), 0, 0);
            mKlineHandicapView.setMarginTop(UIUtil.dip2px(8));
            mKlineHandicapView.setItemHeight(UIUtil.dip2px(18));
        }
        // The item count acts as a layout marker: 10 means the post-trading grid is built and 8
        // means the plain one. Any other count is rebuilt from empty, as setColumnCount clears the
        // grid first, so switching between modes never leaves the old items.
        if (mIsNotMinK && mStock.isStmStock()) {
            if (mKlineHandicapView.getItemCount() == 10 ) {
                return;
            }
        } else {
            if (mKlineHandicapView.getItemCount() == 8 ) {
                return;
            }
        }
        // The rebuild keeps the same label order as initHandicapView, so the cell indexes in
        // setCrossKlineData stay valid in either mode.
        mKlineHandicapView.setColumnCount(4);
        mKlineHandicapView.addItemView(R.string.open_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_high);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_change);
        mKlineHandicapView.addItemView(R.string.stock_detail_vol);

        mKlineHandicapView.addItemView(R.string.close_price);
        mKlineHandicapView.addItemView(R.string.stock_detail_low);
        mKlineHandicapView.addItemView(R.string.optionalStockManager_roc);
        mKlineHandicapView.addItemView(R.string.stock_detail_sum_trade);
        if (mStock.isStmStock() && mIsNotMinK) {
            mKlineHandicapView.addItemView(R.string.stockdetail_post_volume);
            mKlineHandicapView.addItemView(R.string.stockdetail_post_anount);
        }
    }

    @Override
    public void setCrossTimeSharingData(TimeSharingNode t, int quoteType) {
        super.setCrossTimeSharingData(t, quoteType);
        // The time padding goes back to 8dp because initKlineView may have reduced it to 4dp for
        // the three-row K-line mode.
        mTvTime.setPadding(UIUtil.dip2px(12), UIUtil.dip2px(8), 0, 0);

        mTimeHandicapView.setVisibility(VISIBLE);
        mKlineHandicapView.setVisibility(GONE);


        mTimeHandicapView.setItemValue(0, 0, Utils.reBuildNumWithoutZero(getPriceBase(t.mPrice),t.mPrice), StockUiUtils.getPriceTextColor(t.mChange));
        mTimeHandicapView.setItemValue(0, 1, Utils.reBuildNumWidthSign(getPriceBase(t.mChange),t.mChange), StockUiUtils.getPriceTextColor(t.mChange));
        if (mStock.isFXStock()) {
            mTimeHandicapView.setItemValue(0, 2, "--");
        } else {
            mTimeHandicapView.setItemValue(0, 2, QuoteUtil.formatNumWithUnitKeep2Decimal(t.mVolume));
        }


        // For FX stocks the average price is also "--", not only the volume and amount.
        if (mStock.isFXStock()) {
            mTimeHandicapView.setItemValue(1, 0, "--");
        } else {

            mTimeHandicapView.setItemValue(1, 0, Utils.reBuildNum(getPriceBase(t.mAvg),t.mAvg));
        }
        mTimeHandicapView.setItemValue(1, 1, Utils.reBuildNumWidthSign(2,t.mRoc) + "%", StockUiUtils.getPriceTextColor(t.mRoc));
        if (mStock.isFXStock()) {
            mTimeHandicapView.setItemValue(1, 2, "--");
        } else {
            mTimeHandicapView.setItemValue(1, 2, QuoteUtil.formatNumWithUnitKeep2Decimal(t.mAmount));
        }

        // This uses the same reset-then-override pattern as the K-line grid, on column 2. The HK
        // index branch repeats the FX check because it overwrites the volume cell.
        mTimeHandicapView.visibleItem(1, 2, View.VISIBLE);
        mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_vol);
        if (mStock != null) {
            if (mStock.isUSStock()) {
                mTimeHandicapView.visibleItem(1, 2, mStock.isIndexStock() ? View.GONE : View.VISIBLE);
            } else if (mStock.isHKStock() && mStock.isIndexStock()) {
                mTimeHandicapView.visibleItem(1, 2, View.INVISIBLE);
                mTimeHandicapView.setItemLabel(0, 2, R.string.stock_detail_sum_trade);
                if (mStock.isFXStock()) {
                    mTimeHandicapView.setItemValue(0, 2, "--");
                } else {
                    mTimeHandicapView.setItemValue(0, 2, QuoteUtil.formatNumWithUnitKeep2Decimal(t.mAmount));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain time_handicap_view and kline_handicap_view for initAttrs to
        // bind.
        return R.layout.layout_cross_land_data_cryptos;
    }
}
