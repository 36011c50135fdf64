/*
 * One-day time-sharing chart layout on top of BaseChartsLayout. init inflates the layout and sets
 * the chart to one day, no hardware acceleration, an auto-hiding cross line and no volume label.
 * It also sends cross-line selections to the base's cross callback along with the chart's current
 * day count. attachStock hands the stock to the chart. setQuoteInfo only stores the quote info,
 * which the reload action later reads for its session. onPause calls dispose after the base pause.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingViewHooks;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class SimpleChartsLayout extends BaseChartsLayout {

    private OnTimeSharingCallBack mOnTimeSharingCallBack;
    public SimpleChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public interface OnTimeSharingCallBack {

    }

    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);
        // Runs after super.attachStock and passes the mStock field kept by the base class to the
        // chart.
        this.mTimeSharingView.setStock(mStock);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_charts, this, true);
        mStateLayout = findViewById(R.id.state_layout);
        mStateLayout.setOnReloadListener(() -> {
            // Reload asks for one day of data using the stored quote info's session, so
            // setQuoteInfo must have been called before the user reloads.
            fillDataToTimeSharingView(1, mQuoteInfo.getQuoteSession());
        });
        mTimeSharingView = findViewById(R.id.time_sharing_view);
        mTimeSharingView.setDays(1);
        mTimeSharingView.setHardwareAccelerationEnabled(false);
        mTimeSharingView.setAutoHideCrossLine(true);
        mTimeSharingView.setVolumeLabel(false);
        mTimeSharingView.setTimeSharingListener(new TimeSharingView.TimeSharingListener() {
            @Override
            public void onCrossNodeSelected(TimeSharingPoint node) {
                if (mCrossCallBack != null) {
                    // The day count comes from the chart, which init sets to 1.
                    mCrossCallBack.onTimeSharingCross(node, mTimeSharingView.getDays());
                }
            }

            @Override
            public void onChartClick() {

            }

            @Override
            public boolean onChartDoubleClick() {
                // The double-click result comes from TimeSharingViewHooks.isActive, which receives
                // this listener.
                return TimeSharingViewHooks.isActive(this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        // Only stores the quote info; nothing is redrawn here.
        this.mQuoteInfo = quoteInfo;
    }

    @Override
    protected void initCharsData() {

    }

    public void setOnTimeSharingCallBack(OnTimeSharingCallBack callBack) {

    }

    @Override
    protected void showQuoteData() {
        super.showQuoteData();
    }
}
