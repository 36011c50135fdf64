/*
 * Chart layout that exposes two observers, one for quote events and one for level changes that
 * reloads the chart data, and forwards ON_PAUSE and ON_RESUME to the chart's own onPause and
 * onResume once it is registered with a lifecycle.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.module.quote.stockquote.port.ChartsPortLayout;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.alert.QuoteEvent;

public class StockChartView extends ChartsPortLayout implements LifecycleObserver {

    public StockChartView(Context context) {
        super(context);
    }

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public Observer<QuoteEvent> mQuoteInfoObserver = this::setQuoteInfo;
    public Observer<Integer> mLevelObserver = (it) -> {
        refreshChartsData();
    };

    public void changeChartView() {
        changeKline();
    }

    /**
     * 返回当前选中的Tab索引，没有Tab时返回0
     */
    public int getAdvanceTabIndex() {
        // Falls back to 0 when the layout has no tab layout, so callers always get a usable index.
        if (getTabLayout() == null) {
            return 0;
        } else {
            return getCurrentTab();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onFragmentPause() {
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onFragmentResume() {
        onResume();
    }

    /**
     * 行情请求返回时按市场状态初始化分时数据
     */
    public void setQuoteInfo(QuoteEvent quoteEvent) {
        QuoteInfo quoteInfo = (QuoteInfo) quoteEvent.getData();
        // Only "request" events set up tick data; a missing market-status block is treated as
        // status 0.
        if ("request".equals(quoteEvent.getAction())) {
            // 初始化分时数据
            int status = quoteInfo.getMarket_status_info() == null ? 0 : quoteInfo.getMarket_status_info().getStatus();
            initTickDataOnce(status);
        }
    }
}
