/*
 * Compact pre-market / after-hours quote strip with a chart area that can be collapsed below it.
 * setSimpleHandicap is the entry point. It hides the view for level-0 quotes and labels the
 * session. When simple-quote data exists it fills price, change, rate and time, then fills high,
 * low and volume through notifyQuoteDataChanged. With session hours but no quote it shows the
 * status label; otherwise it hides the view. Tapping the quote row toggles the chart container and
 * flips the arrow. Refresh state is kept through RefreshHelper registration.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.quote.stockquote.port.fragment.RefreshHelper;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;

import app.finance.QuoteFormatter;

/**
 * des:简单盘口
 *
 */
public class SimpleHandicapLayout extends LinearLayout implements ChartItem, Refreshable, LiveDataObserver {

    private TextView mUsTypeTv;//标签：行情类型
    private TextView mUsPriceTv;//最新价
    private TextView mUsChangeTv;//涨跌
    private TextView mUsRocTv;//涨跌幅
    private TextView mUsPlateStatusTv;//板块状态：休市
    private TextView mUsTimeTv;//时间

    private TextView mHighestTv;//盘前/盘后：最高
    private TextView mLowestTv;//盘前/盘后：最低
    private TextView mVolumeTv;//盘前/盘后：成交量

    private ImageView mArrow;
    private View mChartsView;
    /**
     * Reference price for colouring high and low, taken from the full quote data's getNow value;
     * null until setSimpleHandicap accepts a quote.
     */
    private Double mPClose;

    /**
     * Last accepted quote info, read again by notifyQuoteDataChanged.
     */
    private QuoteInfo mQuoteInfo;


    public SimpleHandicapLayout(Context context) {
        this(context, null);
    }

    public SimpleHandicapLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleHandicapLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SimpleHandicapLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public boolean currentShowing() {
        // Reports RefreshHelper's refreshing state for this view; scrollTop registers the view and
        // disableRefresh unregisters it.
        return RefreshHelper.isRefreshing(this);
    }

    public void disableRefresh() {
        RefreshHelper.unregister(this);
    }

    // 这里不需要做事情。
    @Override
    public void refreshData() {
    }

    public void scrollTop() {
        RefreshHelper.register(this);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_handicap, this, true);
        initView();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.simple_quote_container).setOnClickListener(v -> {
            // A VISIBLE container collapses to GONE and shows the down arrow. Any other state,
            // INVISIBLE included, expands to VISIBLE and shows the up arrow.
            int visibility = mChartsView.getVisibility();
            mArrow.setImageResource(visibility == VISIBLE ? R.drawable.more_down : R.drawable.more_up);
            mChartsView.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
        });
    }

    private void initView() {
        mUsTypeTv = findViewById(R.id.us_shares_type);
        mUsPriceTv = findViewById(R.id.us_price_tv);
        mUsChangeTv = findViewById(R.id.us_change_tv);
        mUsRocTv = findViewById(R.id.us_roc_tv);
        mUsPlateStatusTv = findViewById(R.id.us_state_tv);
        mUsTimeTv = findViewById(R.id.us_time_tv);

        mHighestTv = findViewById(R.id.simple_highest_price_tv);
        mLowestTv = findViewById(R.id.simple_lowest_price_tv);
        mVolumeTv = findViewById(R.id.simple_volume_tv);

        // The type label opens a web page whose address HttpDomainPath builds from a fixed path.
        mUsTypeTv.setOnClickListener(v -> CommonWebViewActivity.start(getContext(), "",
                HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=us-panqianpanhou&intel_source=1")));

        mArrow = findViewById(R.id.arrow_right);
        mChartsView = findViewById(R.id.chart_view_container);
    }

    public void setSimpleHandicap(QuoteInfo quoteInfo) {
        // A null quote, or null quote data, leaves both the view and the stored state unchanged.
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return;
        }
        // Level 0 hides the view before anything is stored. No code in this class sets the view
        // back to VISIBLE after a GONE.
        if (quoteInfo.getQuote_level() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.mQuoteInfo = quoteInfo;
        // The reference comes from the full quote data, not from the simple quote filled in below.
        mPClose = quoteInfo.getQuote_data().getNow();
        // 只有盘前、盘后的数据
        if (quoteInfo.isSimpleHours()) {
            // The session label is set only when isSimpleHours is true; otherwise the label keeps
            // its earlier text.
            if (quoteInfo.isSimpleAfterHours()) {
                mUsTypeTv.setText(R.string.after_hours);
            } else {
                mUsTypeTv.setText(R.string.pre_hours);
            }

        }
        // There are three outcomes. Simple-quote data fills the strip. Session hours without a
        // quote show only the status label. Neither hides the whole view.
        if (quoteInfo.isSimpleQuoteHours()) {
            SimpleQuoteData simpleQuoteData = quoteInfo.getSimple_quote();
            mUsPlateStatusTv.setVisibility(GONE);
            mUsPriceTv.setText(Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), simpleQuoteData.getNow()));
            mUsChangeTv.setText(Utils.reBuildNumWidthSign(quoteInfo.getPrice_base(), simpleQuoteData.getChange()));
            // "%%" in the format string is a literal percent sign after the two-decimal, signed
            // rate.
            mUsRocTv.setText(String.format("%s%%", Utils.reBuildNumWidthSign(2, simpleQuoteData.getRoc())));
            // Price, change and rate are all coloured by the change, so they keep the same colour
            // even when the rate rounds to zero.
            StockUiUtils.setPriceTextColor(simpleQuoteData.getChange(), mUsPriceTv);
            StockUiUtils.setPriceTextColor(simpleQuoteData.getChange(), mUsChangeTv);
            StockUiUtils.setPriceTextColor(simpleQuoteData.getChange(), mUsRocTv);

            String time = DateUtil.formatQuoteTimeToHHmm(simpleQuoteData.getTime());
            mUsTimeTv.setText(String.format("%s %s", time, ColorUtils2.getString(R.string.stock_time_us)));
            // mQuoteInfo is assigned earlier in this method, which this call needs; called first,
            // it would read an older quote or return on null.
            notifyQuoteDataChanged();
        } else if (quoteInfo.isSimpleHours()) {
            mUsPlateStatusTv.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void notifyQuoteDataChanged() {
        if (mQuoteInfo == null) {
            return;
        }
        // The simple-quote check is repeated because this method reads only the stored mQuoteInfo.
        if (mQuoteInfo.isSimpleQuoteHours()) {
            SimpleQuoteData simpleQuoteData = mQuoteInfo.getSimple_quote();
            mHighestTv.setText(Utils.reBuildNumWithoutZero(mQuoteInfo.getPrice_base(),
                    simpleQuoteData.getHigh()));

            // Colour is decided by high minus reference: high 10.5 with reference 10.2 passes 0.3.
            // A high that doubleEqualsZero treats as zero, or a missing reference, passes 0.0
            // instead.
            StockUiUtils.setPriceTextColor(!Utils.doubleEqualsZero(simpleQuoteData.getHigh()) && mPClose != null ? simpleQuoteData.getHigh() - mPClose :0.0, mHighestTv);

            mLowestTv.setText(Utils.reBuildNumWithoutZero(mQuoteInfo.getPrice_base(),
                    simpleQuoteData.getLow()));
            // The low is coloured by the same rule as the high.
            StockUiUtils.setPriceTextColor(!Utils.doubleEqualsZero(simpleQuoteData.getLow()) && mPClose != null ? simpleQuoteData.getLow() - mPClose :0.0, mLowestTv);

            // The volume is formatted first and then placed into the unit_amount template.
            mVolumeTv.setText(String.format(ColorUtils2.getString(R.string.unit_amount), QuoteFormatter.formatAmount(simpleQuoteData.getVolume())));
        }
    }


    public void dispose() {

    }

    @Override
    public void attachStock(Stock stock) {

    }

    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback callback) {

    }

    public void setCrossCallBack(BaseChartsLayout.CrossCallBack callback) {

    }


    @Override
    public void setGreyType(@GreyType int type) {
        // Grey styling is handed to QuoteViewHelper for this whole layout.
        QuoteViewHelper.applyItem(this,type);
    }
}
