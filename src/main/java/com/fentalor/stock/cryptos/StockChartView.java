/*
 * Portrait chart view that registers as a lifecycle observer and forwards the host's pause and
 * resume to the base layout's onPause and onResume. Two public observers feed it: mLevelObserver
 * refreshes chart data on any emitted level, ignoring the value, and mQuoteInfoObserver unwraps
 * each QuoteEvent into its QuoteInfo.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.alert.QuoteEvent;

public class StockChartView extends ChartsPortLayout
        implements LifecycleObserver {

    public Observer<Integer> mLevelObserver = integer -> {
        refreshChartsData();
    };

    public StockChartView(Context context) {
        super(context);
    }

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeChartView() {
        changeKline();
    }

    /**
     * Falls back to tab 0 when there is no tab layout, so callers never read the current tab of a
     * layout that is missing.
     */
    public int getAdvanceTabIndex() {
        return null == getTabLayout() ? 0 : getCurrentTab();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onFragmentPause() {
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onFragmentResume() {
        onResume();
    }


    public Observer<QuoteEvent> mQuoteInfoObserver = this::setQuoteInfo;

    @Override
    public void setGreyType(@GreyType int greyType) {
        QuoteViewHelper.applyItem(this, greyType);
    }

    public void setQuoteInfo(QuoteEvent quoteEvent) {
        setQuoteInfo((QuoteInfo) quoteEvent.getData());
        // Only "request" events seed tick data. The status stays 0 when the quote carries no
        // market status info, and any other action just updates the quote.
        if ("request".equals(quoteEvent.getAction())) {
            int status = 0;
            if (mQuoteInfo.getMarket_status_info() != null) {
                status = mQuoteInfo.getMarket_status_info().getStatus();
            }
            initTickDataOnce(status);
        }
    }
}
