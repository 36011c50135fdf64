/*
 * Shows a tick panel with two tabs: index 0 is the inherited tick-by-tick list, and index 1 is
 * deal statistics, drawn as a pie summary row followed by one volume bar per price. The chosen tab
 * is saved under "key_tick_deal". updateTabIndex restores it at init and on resume, and switches
 * which of the two refresh layouts is visible. getTickData(int) sends loading to the base tick
 * fetch or to loadDealStatics according to the current tab. loadDealStatics keeps one live
 * subscription in mDealDisposable and passes each result to parseDealData, which rebuilds
 * mDataList for the SlimAdapter. mPieAnimation asks the next summary bind to animate the pie.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.adapter.TickPortaitAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.TickTradeAdapter;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.BaseTickLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartsLayout;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;
import com.yx.quote.domainmodel.stream.DealStaticsStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.finance.QuoteFormatter;

import stocktype.StockTypeUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class TickDealPortLayout extends BaseTickLayout implements LifecycleObserver {
    private SmartRefreshLayout mDealRefreshLayout;
    private AppbarRecyclerView mDealRecyclerView;
    /**
     * Row layout for price rows, picked in initAttrs from the user's line colour setting.
     */
    private int mDealLayoutId;
    /**
     * When not empty, element 0 is always a DealSummary and any further elements are PriceData
     * rows. The same list instance is passed to the adapter on every update.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * Largest row volume from the last result that had price rows; it is kept unchanged when a
     * later result has none.
     */
    private long mMaxVolume;
    private Disposable mDealDisposable;
    /**
     * Set before a load that should animate the pie; cleared once the pie animates or when a load
     * yields no data.
     */
    private boolean mPieAnimation;
    private SlimAdapter mDealAdapter;
    /**
     * Its tag becomes non-null once the pie has animated from a real result; after that, selecting
     * the statistics tab no longer re-arms the animation.
     */
    private CommonTabLayout mTabLayout;

    public TickDealPortLayout(Context context) {
        super(context);
    }

    public TickDealPortLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TickDealPortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tick_deal;
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        int lineColorHk = SingleManager.getUserInfo().getLineColorHk();
        // A setting value of 2 picks item_deal_g_r; any other value picks item_deal_r_g.
        mDealLayoutId = lineColorHk == 2 ?
                R.layout.item_deal_g_r : R.layout.item_deal_r_g;

        mTickAdapter.setShowingDirection(true);

        mDealRefreshLayout = findViewById(R.id.deal_refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setDrawableArrowSize(8);
        classicsHeader.setDrawableProgressSize(12);
        classicsHeader.setTextSizeTitle(10);
        mDealRefreshLayout.setRefreshHeader(classicsHeader);
        mDealRefreshLayout.setHeaderHeight(15f);
        mDealRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh on the statistics list reports to the tick list's refresh
                // callback, arms the pie animation and reloads. Both subscription callbacks in
                // loadDealStatics call finishRefresh to end the header.
                if (null != mTickRecyclerView.getRefreshCallback()) {
                    mTickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                }
                mPieAnimation = true;
                loadDealStatics();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // A cancelled pull reports the same touch state as a completed refresh, so the
                // callback is not left waiting.
                if (newState == RefreshState.PullDownCanceled && null != mTickRecyclerView.getRefreshCallback()) {
                    mTickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                }
            }
        });

        mDealRecyclerView = findViewById(R.id.deal_recycler_view);
        // A null market status is passed as 0, both directly and when deriving the quote session;
        // the third argument opens the detail screen with 1.
        mDealRecyclerView.setOnClickListener(v -> TickDealActivity.start(getContext(), mStock, 1, mGreyType, mMarketStatus == null ? 0 : mMarketStatus, getQuoteSession(mMarketStatus == null ? 0 : mMarketStatus)));
        mDealRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Rows are matched to layouts by class: PriceData uses the colour-dependent row layout and
        // DealSummary uses the pie header.
        mDealAdapter = SlimAdapter.create()
                .register(mDealLayoutId, DealStaticsData.PriceData.class, (data, injector) -> {
                    // The price colour follows the sign of tradePrice minus the previous close
                    // mPClosePrice.
                    injector.text(R.id.tv_price, Utils.reBuildNumWithoutZero(data.priceBase, data.tradePrice))
                            .textColor(R.id.tv_price, StockUiUtils.getPriceTextColor(data.tradePrice - mPClosePrice))
                            .text(R.id.tv_volume, QuoteFormatter.formatVolumeShort(data.volume))
                            .text(R.id.tv_proportion, String.format("%s%%", Utils.reBuildNum(2, data.rate)));

                    ProgressBar progressBar = injector.findViewById(R.id.progress_bar);

                    // The bar's max is the row's total volume. Primary progress is bid size, and
                    // secondary progress is bid plus ask, so the remainder is neutral. Volumes
                    // above Integer.MAX_VALUE are scaled down to fit the int range.
                    long scale = data.volume / Integer.MAX_VALUE + 1;
                    // Example: for a volume of 3,000,000,000 the scale is 3,000,000,000 /
                    // 2,147,483,647 + 1 = 2, so the max becomes 1,500,000,000. Any volume up to
                    // Integer.MAX_VALUE gives a scale of 1.
                    progressBar.setMax((int) (data.volume / scale));
                    progressBar.setProgress((int) (data.bidSize / scale));
                    progressBar.setSecondaryProgress((int) ((data.bidSize + data.askSize) / scale));

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
                    // The bar's width is proportional to its volume relative to the largest row,
                    // which gets weight 1. For example, 500 against a max of 2,000 gives 0.25.
                    lp.weight = (data.volume * 1f / mMaxVolume);

                    progressBar.setLayoutParams(lp);
                })
                .register(R.layout.layout_deal_header, DealSummary.class, (data, injector) -> {
                    // The buy dot takes the fall colour and the sell dot the rise colour, matching
                    // the pie slice colours below.
                    injector.background(R.id.dot_buy, StockUiUtils.getFallColorRes())
                            .background(R.id.dot_sell, StockUiUtils.getRiseColorRes());
                    PieChart chart = injector.findViewById(R.id.pie_chart);
                    // Chart setup runs on every bind because recycled views may carry earlier
                    // state; tap highlighting and rotation are off.
                    chart.setUsePercentValues(false);
                    chart.getDescription().setEnabled(false);
                    chart.getLegend().setEnabled(false);
                    chart.setDrawHoleEnabled(false);
                    chart.setDrawCenterText(false);
                    chart.setRotationEnabled(false);
                    chart.setHighlightPerTapEnabled(false);

                    List<PieEntry> values = new ArrayList<>();
                    List<Integer> colors = new ArrayList<>();

                    // With zero trade volume, a single flat-colored slice fills the pie. The
                    // amounts are shown as they are and the proportions as zero.
                    if (data.getTradeVolume() == 0) {
                        values.add(new PieEntry(100f));
                        colors.add(ColorUtils2.getColor(R.color.flat));
                        injector.text(R.id.tv_buy_amount, ColorUtils2.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmountPlain(data.getBidCount())));
                        injector.text(R.id.tv_sell_amount, ColorUtils2.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmountPlain(data.getAskCount())));
                        injector.text(R.id.tv_neutral_amount, ColorUtils2.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmountPlain(data.getBothCount())));
                        injector.text(R.id.tv_buy_prop, String.format("%s%%", Utils.reBuildNum(2, 0d)));
                        injector.text(R.id.tv_sell_prop, String.format("%s%%", Utils.reBuildNum(2, 0d)));
                        injector.text(R.id.tv_neutral_prop, String.format("%s%%", Utils.reBuildNum(2, 0d)));
                    } else {
                        // Slices go in the order bid, ask, neutral, and the three colours added
                        // below follow that same order.
                        values.add(new PieEntry(data.getBidCount()));
                        values.add(new PieEntry(data.getAskCount()));
                        values.add(new PieEntry(data.getBothCount()));

                        colors.add(StockUiUtils.getPriceColorDefault());
                        colors.add(StockUiUtils.getFallRiseColor());
                        colors.add(ColorUtils2.getColor(R.color.flat));

                        injector.text(R.id.tv_buy_amount, ColorUtils2.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmountPlain(data.getBidCount())));
                        injector.text(R.id.tv_sell_amount, ColorUtils2.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmountPlain(data.getAskCount())));
                        injector.text(R.id.tv_neutral_amount, ColorUtils2.getFormattedString(R.string.unit_amount, QuoteFormatter.formatAmountPlain(data.getBothCount())));

                        // Buy and sell percentages are rounded to two decimals and neutral takes
                        // the remainder, so the three always add to 100. Example: 333 bid and 333
                        // ask over 1,000 give 33.3, 33.3 and 33.4.
                        double buyProp = Utils.round(data.getBidCount() * 100d / data.getTradeVolume(), 2);
                        double sellProp = Utils.round(data.getAskCount() * 100d / data.getTradeVolume(), 2);
                        injector.text(R.id.tv_buy_prop, String.format("%s%%", Utils.reBuildNum(2, buyProp)));
                        injector.text(R.id.tv_sell_prop, String.format("%s%%", Utils.reBuildNum(2, sellProp)));
                        injector.text(R.id.tv_neutral_prop, String.format("%s%%", Utils.reBuildNum(2, 100 - buyProp - sellProp)));

                        // The animation runs at most once per arming. Setting the tab layout's tag
                        // stops later tab switches from re-arming it.
                        if (mPieAnimation) {
                            mTabLayout.setTag(true);
                            chart.animateXY(600, 600);
                            mPieAnimation = false;
                        }
                    }
                    // The empty label and disabled slice values leave the text views as the only
                    // place where the numbers appear.
                    PieDataSet dataSet = new PieDataSet(values, "");
                    dataSet.setColors(colors);
                    dataSet.setDrawValues(false);

                    PieData data1 = new PieData(dataSet);
                    chart.setData(data1);
                    chart.invalidate();
                })
                .attachTo(mDealRecyclerView);

        mTabLayout = findViewById(R.id.tab_layout);
        // The tabs must exist before updateTabIndex, because setCurrentTab and getTitleView index
        // into them.
        mTabLayout.setTabData(getTabEntity());
        updateTabIndex();
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab saves the position, swaps the visible refresh layout and reloads
                // through getTickData.
                setTabTextSize(position);
                SettingsPrefs.getSettingsPrefs().saveInteger("key_tick_deal", position);
                if (position == 0) {
                    mRefreshLayout.setVisibility(VISIBLE);
                    mDealRefreshLayout.setVisibility(GONE);
                } else {
                    // The animation is re-armed only while the pie has never animated from real
                    // data.
                    if (null == mTabLayout.getTag()) {
                        mPieAnimation = true;
                    }
                    mDealRefreshLayout.setVisibility(VISIBLE);
                    mRefreshLayout.setVisibility(GONE);
                }
                getTickData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds exactly two tabs; their order must stay in line with the position 0 / non-zero checks
     * used elsewhere.
     */
    private ArrayList<CustomTabEntity> getTabEntity() {
        ArrayList<CustomTabEntity> entity = new ArrayList<>();
        // Stocks for which isHSStock is true get a different first tab title. attachStock rebuilds
        // the tabs for every stock.
        int resId = (null != mStock && mStock.isHSStock()) ? R.string.transaction_turnover_hs : R.string.transaction_turnover;
        entity.add(new ChartsLayout.ChartTabEntity(ColorUtils2.getString(resId)));
        entity.add(new ChartsLayout.ChartTabEntity(ColorUtils2.getString(R.string.deal_statics)));
        return entity;
    }

    public void updateTabIndex() {
        // Any saved value other than 0 is treated as the statistics tab, and in that case the pie
        // animation is always armed.
        int tabIndex = SettingsPrefs.getSettingsPrefs().getInteger("key_tick_deal", 0);
        if (tabIndex == 0) {
            mRefreshLayout.setVisibility(VISIBLE);
            mDealRefreshLayout.setVisibility(GONE);
        } else {
            mPieAnimation = true;
            mDealRefreshLayout.setVisibility(VISIBLE);
            mRefreshLayout.setVisibility(GONE);
        }

        mTabLayout.setCurrentTab(tabIndex);
        setTabTextSize(tabIndex);
    }

    private void setTabTextSize(int index) {
        // The selected title is drawn at 10.5 sp and every other title at 10 sp.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i != index) {
                mTabLayout.getTitleView(i).setTextSize(10);
            }
        }
        mTabLayout.getTitleView(index).setTextSize(10.5f);
    }

    @Override
    protected TickTradeAdapter getTickAdapter(Context context) {
        return new TickPortaitAdapter(context);
    }

    @Override
    public void attachStock(Stock stock) {
        super.attachStock(stock);

        // Per-stock paging state is reset and ticks are cleared so the next fetch starts fresh for
        // the new stock. The tabs are rebuilt, but the current tab index is kept.
        mMarketStatus = null;
        mStartSeq = 0;
        mTradeTime = 0;
        mTickAdapter.clearData();
        mTabLayout.setTabData(getTabEntity());
        setTabTextSize(mTabLayout.getCurrentTab());
    }

    @Override
    public void getTickData(int quantity) {
        // Pausing first disposes mDealDisposable along with the base's pause work, so the stream
        // of the tab that was left does not keep delivering.
        onPause();
        if (mTabLayout.getCurrentTab() == 0) {
            super.getTickData(quantity);
        } else {
            loadDealStatics();
        }
    }

    private float getTextWidth(String text, float textSizeSp) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(UIUtil.sp2px(textSizeSp));
        textPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());
        return textPaint.measureText(text);
    }

    private void loadDealStatics() {
        // Without a stock or with an empty id, nothing is subscribed and the refresh header is not
        // finished here.
        if (null == mStock || TextUtils.isEmpty(mStock.getId())) {
            return;
        }

        DealStaticsStream dealStream;
        if (StockTypeUtil.isSessionSupported(mStock)) {
            // map the quote session to the session value of the deal statics request
            int session = getQuoteSession(mMarketStatus == null ? 0 : mMarketStatus);
            if (session == 0) {
                session = 3;
            } else if (session == 2) {
                session = 1;
            } else if (session == 3) {
                session = 2;
            } else {
                session = 0;
            }

            dealStream = QuoteManager.buildDealStaticsStream(mStock.getMarket(), mStock.getCode(), session, mGreyType);
        } else {
            dealStream = QuoteManager.buildDealStaticsStream(mStock.getMarket(), mStock.getCode(), mGreyType);
        }

        // Any earlier statistics subscription is dropped, so at most one stream feeds
        // parseDealData.
        if (null != mDealDisposable && !mDealDisposable.isDisposed()) {
            mDealDisposable.dispose();
        }

        int playbackSpeed = SingleManager.getFeatureStrategy().isPayPreTimes() ? 0 : 30;
        mDealDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(dealStream, playbackSpeed)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> {
                    // A failed result and a stream error both go to parseDealData(null), and every
                    // path ends the pull-to-refresh.
                    if (stream.isSuccessed()) {
                        parseDealData(stream.getDealStaticsData());
                        if (mStock.isHKStock()) {
                            QuoteAccessTracker.INSTANCE.trackSkipTimeWindow(mStock.getPageId(), mStock.getAccessFlag(), mStock.getId());
                        }
                    } else {
                        parseDealData(null);
                    }
                    mDealRefreshLayout.finishRefresh();
                }, throwable -> {
                    parseDealData(null);
                    mDealRefreshLayout.finishRefresh();
                });
    }

    /**
     * A null result only adds an empty summary when the list is empty, so earlier data stays on
     * screen. The adapter is updated only when the summary is added, and the pending animation is
     * cancelled.
     */
    private void parseDealData(DealStaticsData data) {
        if (null == data) {
            if (mDataList.isEmpty()) {
                mDataList.add(new DealSummary(0, 0, 0, 0));
                mDealAdapter.updateData(mDataList);
            }
            mPieAnimation = false;
        } else {
            // The summary is added first so that it stays row 0 and binds as the pie header.
            mDataList.clear();
            mDataList.add(new DealSummary(data.totalBidCount, data.totalAskCount, data.totalBothCount, data.totalTradeVol));
            // The largest row volume scales the bars. An empty priceData has no rows to scale.
            if (!data.priceData.isEmpty()) {
                // Picks the row with the highest volume; the empty check above keeps
                // Collections.max from throwing on an empty list.
                DealStaticsData.PriceData priceData = Collections.max(data.priceData, (o1, o2) -> Long.compare(o1.volume, o2.volume));
                mMaxVolume = priceData.volume;
            }
            mDataList.addAll(data.priceData);
            mDealAdapter.updateData(mDataList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved tab is re-applied on resume, which also arms the pie animation when that tab
        // is statistics.
        updateTabIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here ends the statistics stream while the view is paused; the next getTickData
        // or refresh subscribes again.
        if (null != mDealDisposable && !mDealDisposable.isDisposed()) {
            mDealDisposable.dispose();
        }
    }

    @Override
    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback callback) {
        super.setRefreshCallback(callback);
        // The same callback is given to the deal list so that both lists report touch and refresh
        // state to one place.
        mDealRecyclerView.setRefreshCallback(callback);
    }

    /**
     * Holds the totals for the pie header row; all fields are set once in the constructor.
     */
    private class DealSummary {
        private long bidCount;
        private long askCount;
        private long bothCount;
        private long tradeVolume;

        protected DealSummary(long bidCount, long askCount, long bothCount, long tradeVolume) {
            this.bidCount = bidCount;
            this.askCount = askCount;
            this.bothCount = bothCount;
            this.tradeVolume = tradeVolume;
        }

        public long getBothCount() {
            return bothCount;
        }

        public long getBidCount() {
            return bidCount;
        }

        public long getTradeVolume() {
            return tradeVolume;
        }

        public long getAskCount() {
            return askCount;
        }
    }
}
