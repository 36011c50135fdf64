/*
 * Landscape order-book and trade-tick panel in which a radio group switches between the stall list
 * and the tick list inside its refresh layout. Attaching a stock resets the tick paging state and
 * empties both adapters. Each five-level update may retitle the stall tab, depending on the stock
 * type and the user's HK quote permission.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseStallTickLayout;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class HkStallTickLandLayout extends BaseStallTickLayout {
    private RadioGroup mRadioGroup;
    private RadioButton mStallRadio;

    public HkStallTickLandLayout(Context context) {
        super(context);
    }

    public HkStallTickLandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HkStallTickLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_land;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mTickAdapter.setShowingDirection(true);

        mRadioGroup = (RadioGroup) findViewById(R.id.radio_fall_tick);
        mStallRadio = (RadioButton) findViewById(R.id.radio_stall);
        // One list is visible at a time. An id other than the two known buttons leaves visibility
        // unchanged.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_stall) {
                mStallRecyclerView.setVisibility(VISIBLE);
                mRefreshLayout.setVisibility(GONE);
            } else if (checkedId == R.id.radio_tick) {
                mStallRecyclerView.setVisibility(GONE);
                mRefreshLayout.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        // Clearing market status, start sequence and trade time keeps later tick loads from
        // continuing from the previous stock's values.
        this.mMarketStatus = null;
        this.mStartSeq = 0;
        this.mTradeTime = 0;
        mTickAdapter.clearData();
        mStallAdapter.clearData();
    }

    @Override
    public void setFiveStall(QuoteInfo qi) {
        super.setFiveStall(qi);
        // Grey-market and HS stocks get the five-level title. Otherwise, HK permission 1 gets the
        // one-level title, and any other permission keeps the current text.
        if (mIsShowing) {
            if (qi.getStock().isGrey_flag() || qi.getStock().isHSStock()) {
                mStallRadio.setText(ColorUtils2.getString(R.string.market_depth_5_level));
            } else if (SingleManager.getUserInfo().getHKQuotePermission() == 1) {
                mStallRadio.setText(ColorUtils2.getString(R.string.market_depth_1_level));
            }
        }
    }
}
