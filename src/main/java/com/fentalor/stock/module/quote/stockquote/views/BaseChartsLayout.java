/*
 * Loads quote data for one stock into either a K-line chart or a time-sharing chart, then adds
 * extras on top: the user's holding cost price, quote events and historical signals. Subclasses
 * create the views and the state layout through init and initCharsData, which run from the
 * constructor. The fillDataTo methods choose how to build a stream from the user's quote
 * permission and the stock's grey flag, then hand it to getKlineData or getTimeSharingData, which
 * subscribe through QuoteManager. All stream subscriptions share mDisposable, so each new load
 * disposes the previous one. Request-source emissions trigger the follow-up event, signal and
 * tracking requests.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.HoldRequest;
import com.fentalor.stock.module.trade.api.response.HoldResponse;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.utils.ThrottledRunner;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.KlineOrderRequest;
import com.yx.quote.conduct.http.api.request.SignalCheckRequest;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.finance.QuoteFormatter;

import stocktype.StockTypeUtil;

import app.kline.AppConfig;

/**
 * Base for chart containers that can hold a K-line view and a time-sharing view. Most helpers
 * treat whichever of the two is attached and visible as the active chart.
 */
public abstract class BaseChartsLayout extends LinearLayout implements ChartItem {

    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete layout rather than
     * this base class.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Snapshot of the latest accepted time-sharing points, refreshed by the one-argument
     * getTimeSharingData overloads. For a pro stream it holds only the list at index 0.
     */
    protected List<TimeSharingData> mTimeSharingData;
    /**
     * May stay null. Every show method checks it first, so state changes then do nothing.
     */
    protected StateLayout mStateLayout;
    /**
     * Defaults to 1. It is only read when building a StockID for the full-permission or grey-flag
     * branches.
     */
    @GreyType
    protected int mGreyType = 1;
    protected Stock mStock;
    /**
     * Reset to false at the start of each time-sharing subscription. It becomes true on the first
     * non-push emission, and from then on push updates are applied and failed phases no longer
     * show the error view.
     */
    protected boolean mIsRequestFinished;
    /**
     * Starts true and is recomputed on each request-source K-line emission: fewer than 200 points
     * makes it false.
     */
    protected boolean mHasMore = true;
    /**
     * Holds the one live stream subscription, assigned in onSubscribe. The event, signal and
     * hold-cost requests are not stored here, so dispose does not cancel them.
     */
    protected Disposable mDisposable;
    protected KLineView mKLineView;
    protected TimeSharingView mTimeSharingView;
    protected QuoteInfo mQuoteInfo;

    protected CrossCallBack mCrossCallBack;
    /**
     * Last request-source K-line stream. doRequestHistorySignal reads its first point's time to
     * decide whether more signal pages are needed.
     */
    protected KLineStream mKLineStream;
    /**
     * Latest pro stream, read by refreshTimeSharingProData when the throttled runner fires.
     */
    private TimeSharingProStream mSharingProStream;
    private TimeSharingStream mTimeSharingStream;
    /**
     * A single request object reused by every quote-events query. attachStock sets its stock, and
     * each query overwrites its type and start and end dates before sending it.
     */
    protected KlineOrderRequest mKlineOrderRequest = new KlineOrderRequest();
    // 成本价
    protected double mHoldCostPrice = -1;
    /**
     * Signal pages accumulate here across calls. Together with the offset and total below, this is
     * the paging state that clearSignalData resets.
     */
    protected List<HistorySignalResponse.SignalBean> mSignalBeanList = new ArrayList<>();
    /**
     * Null means the signal right has not been fetched yet, which makes requestHistorySignal query
     * it.
     */
    protected SignalRightResponse mSignalRightResponse = null;
    protected int mSignalOffset = 0;
    /**
     * Starts at Integer.MAX_VALUE so the "all loaded" check in doRequestHistorySignal cannot stop
     * the first page. After each page it takes the server's total.
     */
    protected int mSignalTotal = Integer.MAX_VALUE;
    /**
     * Every time-sharing redraw goes through this runner instead of calling addData directly from
     * the subscriber.
     */
    private final ThrottledRunner mQuoteHelper = ThrottledRunner.create(80);
    /**
     * Reads mSharingProStream when run, not when scheduled, so a delayed run draws whatever stream
     * was stored most recently.
     */
    private final Runnable refreshTimeSharingProData = new Runnable() {
        @Override
        public void run() {
            mTimeSharingView.addData(mSharingProStream);
        }
    };
    /**
     * Same as refreshTimeSharingProData, for the plain TimeSharingStream path.
     */
    private final Runnable refreshTimeSharingData = new Runnable() {
        @Override
        public void run() {
            mTimeSharingView.addData(mTimeSharingStream);
        }
    };

    /**
     * Each shorter constructor passes null or 0 down to the four-argument one, so the init hooks
     * always run exactly once.
     */
    public BaseChartsLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // These abstract hooks run inside the superclass constructor, before the subclass's own
        // field initializers. A subclass field with an initializer is reassigned after these hooks
        // return.
        initCharsData();
        init(context);
    }

    /**
     * A null stock keeps the previously attached one. Only the chart that is currently showing
     * receives it, while the events request always receives mStock.
     */
    public void attachStock(Stock stock) {
        if (stock != null) {
            this.mStock = stock;
        }
        if (isTimeShareViewShowing()) {
            mTimeSharingView.setStock(mStock);
        } else if (isKLineViewShowing()) {
            mKLineView.setStock(mStock);
        }

        mKlineOrderRequest.setStock(mStock);
    }

    protected abstract void init(Context context);

    protected abstract void initCharsData();

    /**
     * 填充k线图数据
     *
     * @param isShowIndicator 是否显示加载指示器
     * @param afterDate       加载参数，美股期权固定为0
     */
    protected void fillDataToKLineView(boolean isShowIndicator, int afterDate) {
        // Without a stock id nothing is built, so the loading view is not shown and the current
        // subscription is kept.
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) {
            return;
        }

        if (mStock.isUSStockOpt()) {
            // 美股期权不传该参数
            afterDate = 0;
        }

        // Drops the previous stream before building a new one, so an old stock or K-line type
        // cannot keep feeding the view.
        dispose();
        //更新或初次获取时显示加载动画
        if (isShowIndicator) {
            showLoading();
        }
        // The permission level for the stock's market picks the branch. A level of 2 or more, or a
        // grey-flagged stock, builds from a StockID carrying mGreyType. Level 0 gets a
        // non-subscribing stream polled at the delayed K-line frequency. Level 1 gets a
        // non-subscribing stream with frequency 0. Any other level builds a stream but requests
        // nothing.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        if (quotePermission >= 2 || mStock.isGrey_flag())
        {
            KLineStream kLineStream = QuoteManager.buildKLineStream(new StockID(mStock, mGreyType), mKLineView.getKLineType(), afterDate, mKLineView.getBeginNodeTime(), 300, quotePermission);
            //设置是否可订阅
            kLineStream.setSubscribeEnable(!SingleManager.getFeatureStrategy().isPayPreTimes());
            // When pay-pre-times is on, subscription is disabled and the frequency passed on is 0
            // instead of the resend frequency.
            int delayFreq = GlobalSettingManager.get().getQuoteResendFreq();
            //延时推送频率
            getKlineData(isShowIndicator, kLineStream, SingleManager.getFeatureStrategy().isPayPreTimes() ? 0 : delayFreq);
        }
        else
        {
            // Uses the same K-line type, begin node time and count of 300 as the branch above, but
            // builds from the plain Stock.
            KLineStream kLineStream = QuoteManager.buildKLineStream(mStock, mKLineView.getKLineType(), afterDate, mKLineView.getBeginNodeTime(), 300, quotePermission);
            if (quotePermission == 0) {
                kLineStream.setSubscribeEnable(false);
                int delayFreq = GlobalSettingManager.get().getDelayKLineFreq();
                getKlineData(isShowIndicator, kLineStream, delayFreq);
            } else if (quotePermission == 1) {
                kLineStream.setSubscribeEnable(false);
                getKlineData(isShowIndicator, kLineStream, 0);
            }
        }
    }

    /**
     * Pipeline: keep data-source phases only, switch to the main thread, then log and drop failed
     * phases. The error view is shown only when this load asked for the indicator, so background
     * refreshes fail silently.
     */
    private void getKlineData(boolean isShowIndicator, KLineStream kLineStream, int freq) {
        dispose();
        QuoteManager quoteManager = QuoteModelHelper.getQuoteManager();
        quoteManager.beginWatchStream(kLineStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(quotePhase -> {
                    if (!quotePhase.isSuccessed()) {
                        YXLog.e(TAG, "K线api错误" + quotePhase.getError().toString());
                        if (isShowIndicator) showError();
                    }
                    return quotePhase.isSuccessed();
                })
                .subscribe(new NextObserver<KLineStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(KLineStream iKlineStream) {
                        super.onNext(iKlineStream);
                        // Only request-source emissions reset paging, query events and track
                        // access. Push emissions skip straight to adding their data to the view.
                        if (iKlineStream.isRequestSource()) {
                            mKLineStream = iKlineStream;
                            // For example, 300 points sets mHasMore to true, while 120 points sets
                            // it to false.
                            mHasMore = iKlineStream.getDataSize() >= 200;
                            // Called before the view receives the data. Its result arrives
                            // asynchronously and is added with addKlineOrder.
                            requestKlineOrder(iKlineStream);
                            if (mStock.isHKStock()) {
                                QuoteAccessTracker.INSTANCE.trackSkipTimeWindow(
                                        mStock.getPageId(),
                                        mStock.getAccessFlag(),
                                        mStock.getId()
                                );
                            }
                        }

                        // Every accepted emission, whether request or push, is passed to the view.
                        mKLineView.addKLineData(iKlineStream);
                        if (iKlineStream.isRequestSource()) {
                            // Runs after mKLineStream has been stored above, because
                            // doRequestHistorySignal reads that field.
                            requestHistorySignal();
                        }
                        showSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, e.getLocalizedMessage());
                        // A terminal error replaces the loading view with the success view rather
                        // than the error view.
                        showSuccess();
                    }
                });
    }

    /**
     * 填充分时数据
     *
     * @param days 天数
     */
    protected void fillDataToTimeSharingView(int days) {
        // Convenience overload: request data and show the loading view.
        fillDataToTimeSharingView(days, true);
    }

    /**
     * 填充分时数据
     *
     * @param days      天数
     * @param isRequest 是否请求
     */
    protected void fillDataToTimeSharingView(int days, boolean isRequest) {
        // Defaults to showing the loading view.
        fillDataToTimeSharingView(days, isRequest, true);
    }

    /**
     * 填充分时数据
     *
     * @param days                天数
     * @param isRequest           是否请求
     * @param isShowLoadingDialog 是否展示加载提示
     */
    protected void fillDataToTimeSharingView(int days, boolean isRequest, boolean isShowLoadingDialog) {
        // When isRequest is false, nothing happens at all. The current subscription and view state
        // are kept.
        if (isRequest) {
            // Type 1 is passed as the default time-sharing type flag.
            fillDataToTimeSharingView(days, 1, isShowLoadingDialog);
        }
    }

    /**
     * 填充分时数据
     *
     * @param days 天数
     * @param type 类型（五日）
     */
    protected void fillDataToTimeSharingView(int days, int type) {
        // Same as the three-argument form with the loading view shown.
        fillDataToTimeSharingView(days, type, true);
    }

    /**
     * 填充分时数据
     *
     * @param days                天数
     * @param type                类型（五日）
     * @param isShowLoadingDialog 是否展示加载提示
     */
    protected void fillDataToTimeSharingView(int days, int type, boolean isShowLoadingDialog) {
        // Returns without disposing or showing loading when the stock has no id.
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) {
            return;
        }

        dispose();
        //更新或初次获取时显示加载动画
        if (isShowLoadingDialog) {
            showLoading();
        }
        YXLog.i(TAG, "请求分时数据");
        int uStockTimeSharingTypeFlag = type;
        // For 5 days, the passed type is replaced. US stocks get 0 unless the
        // "key_line_five_ts_normal_open" preference is true, and everything else gets 1. For
        // example, days=5 on a US stock with the preference unset gives 0. Any other day count
        // keeps the passed type.
        if (days == 5) {
            if (!AppConfig.getPrefs().getBoolean("key_line_five_ts_normal_open", false) && StockTypeUtil.isUsStock(mStock)) {
                uStockTimeSharingTypeFlag = 0;
            } else {
                uStockTimeSharingTypeFlag = 1;
            }
        }
        // Same permission split as fillDataToKLineView: 2 or more, or a grey flag, gets
        // subscribing streams; 0 and 1 get non-subscribing ones; other levels request nothing.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        if (quotePermission >= 2 || mStock.isGrey_flag()) {
            // Only US stocks use the computed type flag. Other markets always pass 1 and build
            // from a StockID with mGreyType.
            if (StockTypeUtil.isUsStock(mStock)) {
                TimeSharingProStream timeSharingStream = QuoteManager.buildTimeSharingProStream(mStock, days, uStockTimeSharingTypeFlag,
                        quotePermission);
                //设置是否可订阅
                timeSharingStream.setSubscribeEnable(!SingleManager.getFeatureStrategy().isPayPreTimes());
                int delayFreq = GlobalSettingManager.get().getQuoteResendFreq();
                getTimeSharingData(timeSharingStream, SingleManager.getFeatureStrategy().isPayPreTimes() ? 0 : delayFreq);
            } else {
                TimeSharingProStream timeSharingProStream = QuoteManager.buildTimeSharingProStream(new StockID(mStock, mGreyType), days, 1,
                        quotePermission);
                //设置是否可订阅
                timeSharingProStream.setSubscribeEnable(!SingleManager.getFeatureStrategy().isPayPreTimes());
                int delayFreq = GlobalSettingManager.get().getQuoteResendFreq();
                getTimeSharingData(timeSharingProStream, SingleManager.getFeatureStrategy().isPayPreTimes() ? 0 : delayFreq);
            }
        }
        else{
            // The lower-permission path builds a pro stream from the plain stock and permission
            // alone, without any type flag.
            TimeSharingProStream streamTimeShare = QuoteManager.buildTimeSharingProStream(mStock, days, quotePermission);
            if (quotePermission == 1) {
                streamTimeShare.setSubscribeEnable(false);
                getTimeSharingData(streamTimeShare, 0);
            } else if (quotePermission == 0) {
                streamTimeShare.setSubscribeEnable(false);
                int delayFreq = GlobalSettingManager.get().getDelayTimeSharingFreq();
                getTimeSharingData(streamTimeShare, delayFreq);
            }
        }
    }

    /**
     * Refreshes the snapshot field only. Drawing goes through the throttled runnable instead.
     */
    private void getTimeSharingData(TimeSharingStream sharingStream) {
        mTimeSharingData = sharingStream.getDatas();
    }

    /**
     * Subscribes to a plain time-sharing stream and shares mDisposable and mIsRequestFinished with
     * the pro overload.
     */
    private void getTimeSharingData(TimeSharingStream sharingStream, int freq) {
        dispose();
        mIsRequestFinished = false;
        QuoteManager quoteManager = QuoteModelHelper.getQuoteManager();
        quoteManager.beginWatchStream(sharingStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(quotePhase -> {
                    // Once data has arrived, later failed phases are dropped without replacing the
                    // chart with the error view.
                    if (!quotePhase.isSuccessed() && !mIsRequestFinished) {
                        YXLog.e(TAG, "分时api错误" + quotePhase.getError().toString());
                        showError();
                    }
                    // A successful phase passes if it is a push, or if its day count equals the
                    // view's current days. For example, a 1-day response arriving after the view
                    // switched to 5 days is dropped.
                    return quotePhase.isSuccessed() && (quotePhase.isPushSource() || quotePhase.getDays() == mTimeSharingView.getDays());
                })
                .subscribe(new NextObserver<TimeSharingStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TimeSharingStream iSharingStream) {
                        super.onNext(iSharingStream);
                        if (iSharingStream.isRequestSource()) {
                            // Events are queried for request emissions even when the later check
                            // ignores the emission.
                            requestTsOrder(iSharingStream);
                        }

                        // Push emissions are ignored until a non-push emission has been accepted.
                        // For example, a push arriving before the first response is skipped, while
                        // pushes after it are drawn.
                        if (mIsRequestFinished || !iSharingStream.isPushSource()) {
                            mIsRequestFinished = true;
                            YXLog.i(TAG, "收到分时数据");
                            mTimeSharingStream = iSharingStream;
                            // Stores the stream first so the throttled runnable, which may run
                            // later, reads this emission or a newer one.
                            mQuoteHelper.run(refreshTimeSharingData);
                            getTimeSharingData(iSharingStream);
                            showQuoteData();
                            showSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, "获取分时图数据错误", e);
                        showSuccess();
                    }
                });
    }

    /**
     * Takes only the list at index 0 of the pro stream as the snapshot.
     */
    private void getTimeSharingData(TimeSharingProStream sharingStream) {
        mTimeSharingData = sharingStream.getTimeSharingSimpleList(0);
    }

    /**
     * Same flow as the TimeSharingStream overload, plus access tracking for HK stocks on request
     * emissions.
     */
    private void getTimeSharingData(TimeSharingProStream sharingStream, int freq) {
        dispose();
        mIsRequestFinished = false;
        QuoteManager quoteManager = QuoteModelHelper.getQuoteManager();
        quoteManager.beginWatchStream(sharingStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(quotePhase -> {
                    if (!quotePhase.isSuccessed() && !mIsRequestFinished) {
                        YXLog.e(TAG, "分时api错误" + quotePhase.getError().toString());
                        showError();
                    }
                    // Same rule as the other overload: success plus either a push or a matching
                    // day count.
                    return quotePhase.isSuccessed() && (quotePhase.isPushSource() || quotePhase.getDays() == mTimeSharingView.getDays());
                })
                .subscribe(new NextObserver<TimeSharingProStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TimeSharingProStream iSharingProStream) {
                        super.onNext(iSharingProStream);
                        if (iSharingProStream.isRequestSource()) {
                            requestTsOrder(iSharingProStream);
                            if (mStock.isHKStock()) {
                                QuoteAccessTracker.INSTANCE.trackSkipTimeWindow(
                                        mStock.getPageId(),
                                        mStock.getAccessFlag(),
                                        mStock.getId()
                                );
                            }
                        }

                        // Same gating as the plain overload: pushes wait for the first non-push
                        // emission.
                        if (mIsRequestFinished || !iSharingProStream.isPushSource()) {
                            mIsRequestFinished = true;
                            YXLog.i(TAG, "收到分时数据");
                            mSharingProStream = iSharingProStream;
                            mQuoteHelper.run(refreshTimeSharingProData);
                            getTimeSharingData(iSharingProStream);
                            showQuoteData();
                            showSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, "获取分时图数据错误", e);
                        showSuccess();
                    }
                });
    }

    /**
     * Empty hook, called after each accepted time-sharing emission and before showSuccess.
     */
    protected void showQuoteData() {

    }

    /**
     * The quote reaches the time-sharing view only while it is showing. It also serves as a
     * trigger to fetch the holding cost.
     */
    public void setQuoteInfo(QuoteInfo data) {
        this.mQuoteInfo = data;
        if (isTimeShareViewShowing()) {
            mTimeSharingView.updateQuote(data);
        }

        // mHoldCostPrice is -1 until a hold-cost query completes, and then 0 or the parsed price.
        // An early return in requestHoldCost leaves it at -1, so later quotes try again. A query
        // still in flight also leaves -1, so repeated quotes can start further queries.
        if (mHoldCostPrice == -1) requestHoldCost();
    }

    public void setGreyType(@GreyType int greyType) {
        mGreyType = greyType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the stream subscription when the view leaves the window. The one-off HTTP requests
        // are not cancelled here.
        dispose();
    }

    /**
     * Nulls the field only after disposing a live subscription. An already-disposed reference is
     * left in place.
     */
    protected void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Checks only the view's own parent and visibility, not whether its ancestors are visible.
     */
    protected boolean isKLineViewShowing() {
        return mKLineView != null
                && mKLineView.getParent() != null
                && mKLineView.getVisibility() == VISIBLE;
    }

    protected boolean isTimeShareViewShowing() {
        return mTimeSharingView != null
                && mTimeSharingView.getParent() != null
                && mTimeSharingView.getVisibility() == VISIBLE;
    }

    /**
     * The time-sharing view wins when both are showing. With neither showing, the result is true.
     */
    public boolean isCrossLineXBeyondCenter() {
        if (isTimeShareViewShowing() && mTimeSharingView != null) {
            return mTimeSharingView.isCrossLineXBeyondCenter();
        } else if (isKLineViewShowing() && mKLineView != null) {
            return mKLineView.isCrossLineXBeyondCenter();
        }
        return true;
    }

    /**
     * Measured width of the active chart, or 0 when neither is showing.
     */
    public int getChartViewWidth() {
        if (isTimeShareViewShowing() && mTimeSharingView != null) {
            return mTimeSharingView.getMeasuredWidth();
        } else if (isKLineViewShowing() && mKLineView != null) {
            return mKLineView.getMeasuredWidth();
        }
        return 0;
    }

    /**
     * Retries the holding-cost fetch on resume while no query has completed.
     */
    public void onResume() {
        if (mHoldCostPrice == -1) requestHoldCost();
    }

    public void onPause() {

    }

    /**
     * 请求持仓成本
     */
    protected void requestHoldCost() {
        // Each guard returns before any request and leaves mHoldCostPrice at -1. The checks are:
        // the cost-line preference is off, the account is not opened, A-share trading is
        // unsupported, or a US option lacks an option account or option info.
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) return;
        if (!AppConfig.getPrefs().getBoolean("key_kline_cost_line_open", false)) return;
        if (!SingleManager.getUserInfo().isOpenedAccount()) return;
        if (mStock.isHSStock() && !SingleManager.getFeatureStrategy().isSupportFeature(Feature.TRADE_ACCOUNT_CN))
            return;
        if (mStock.isUSStockOpt())
            if (!SingleManager.getUserInfo().isOptionAccount("us") || mStock.getOptionInfo() == null)
                return;

        HoldRequest holdRequest = new HoldRequest();
        // The exchange type is derived from the stock's market through StockAccountUtils,
        // alongside the plain stock code.
        holdRequest.setExchangeType(StockAccountUtils.getMarketId(mStock.getMarket()));
        holdRequest.setStockCode(mStock.getCode());

        TradeLoader.get().queryHoldRecordSingle(holdRequest).subscribe(new NextObserver<BaseResponse<HoldResponse>>() {
            @Override
            public void onNext(BaseResponse<HoldResponse> response) {
                super.onNext(response);
                if (response.getData() != null) {
                    try {
                        // A null or unparsable costPrice throws and is caught below, setting 0.
                        // For example, "12.5" becomes 12.5 and is pushed to both charts.
                        double costPrice = Double.parseDouble(response.getData().costPrice);
                        mHoldCostPrice = costPrice;
                        // Both views are updated, so mTimeSharingView and mKLineView must both
                        // exist by the time the response arrives.
                        mTimeSharingView.setHoldCostPrice(mHoldCostPrice);
                        mKLineView.setHoldCostPrice(mHoldCostPrice);
                    } catch (Exception e) {
                        YXLog.e(TAG, e);
                        // 设置为0，避免多次查询
                        mHoldCostPrice = 0;
                    }
                } else {
                    // 设置为0，避免多次查询
                    mHoldCostPrice = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 设置为0，避免多次查询
                mHoldCostPrice = 0;
            }
        });
    }

    /**
     * Proceeds when either the company-action preference (default true) or the trade-entry
     * condition holds. The trade-entry condition needs the feature, a tradable stock with trade
     * auth, and a login. Both flags go to the query.
     */
    protected void requestKlineOrder(KLineStream stream) {
        boolean isTrade = stream.getId().toStock().canTradeStock() && UserUtil.needsTradeAuth();
        boolean isLogin = SingleManager.getUserInfo().isLogin();
        boolean isSupportFeature = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT);
        boolean canRequest = isSupportFeature && isTrade && isLogin;
        boolean isOpen = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        if (!(canRequest || isOpen)) {
            return;
        }
        // Only request-source streams of K-line type 7 query events. Other types return without
        // any request.
        if (stream.isRequestSource() && stream.getType() == 7) {
            List<KLineData> list = stream.getDatas();
            if (list != null && !list.isEmpty()) {
                // The range runs from the first point's time to the last point's time. Unlike the
                // time-sharing queries, these times are sent unscaled.
                long start = list.get(0).getTime();
                long end = list.get(list.size() - 1).getTime();
                mKlineOrderRequest.setType("kline1Day");
                mKlineOrderRequest.setStartDate(start);
                mKlineOrderRequest.setEndDate(end);
                QuoteModelHelper.getQuoteHttpLoader()
                        .queryQuoteEvents(mKlineOrderRequest, isOpen, canRequest)
                        .filter(r -> r.isSuccess() && r.getData() != null)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponse>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(QuoteHttpResponse<QuoteEventsResponse> response) {
                                super.onNext(response);
                                // Each successful response is added to the K-line view.
                                mKLineView.addKlineOrder(response.getData());
                            }
                        });
            }
        }
    }

    /**
     * Same gating as requestKlineOrder, but for the time-sharing chart and with a "timeline1Day"
     * type.
     */
    protected void requestTsOrder(TimeSharingStream stream) {
        boolean isTrade = stream.getId().toStock().canTradeStock() && UserUtil.needsTradeAuth();
        boolean isLogin = SingleManager.getUserInfo().isLogin();
        boolean isSupportFeature = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT);
        boolean canRequest = isSupportFeature && isTrade && isLogin;
        boolean isOpen = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        if (!(canRequest || isOpen)) {
            return;
        }
        if (stream.isRequestSource()) {
            List<TimeSharingData> list = stream.getDatas();
            if (list != null && !list.isEmpty()) {
                // 转换为接口所需的时间精度
                long start = list.get(0).getTime() * 100000;
                // For example, a point time of 123 is sent as 12300000.
                long end = list.get(list.size() - 1).getTime() * 100000;
                mKlineOrderRequest.setType("timeline1Day");
                mKlineOrderRequest.setStartDate(start);
                mKlineOrderRequest.setEndDate(end);
                QuoteModelHelper.getQuoteHttpLoader()
                        .queryQuoteEvents(mKlineOrderRequest, isOpen, canRequest)
                        .filter(r -> r.isSuccess() && r.getData() != null)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponse>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(QuoteHttpResponse<QuoteEventsResponse> response) {
                                super.onNext(response);
                                mTimeSharingView.addOrder(response.getData());
                            }
                        });
            }
        }
    }

    protected void requestTsOrder(TimeSharingProStream stream) {
        // Same gating as the plain-stream overload.
        boolean isTrade = stream.getId().toStock().canTradeStock() && UserUtil.needsTradeAuth();
        boolean isLogin = SingleManager.getUserInfo().isLogin();
        boolean isSupportFeature = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT);
        boolean canRequest = isSupportFeature && isTrade && isLogin;
        boolean isOpen = AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        if (!(canRequest || isOpen)) {
            return;
        }
        if (stream.isRequestSource()) {
            // Builds the date range from the first day's bean, plus the last day's bean when
            // showing 5 days, so the query spans both ends.
            List<TimeSharingData> list = new ArrayList<>();
            List<TimeSharingProStream.TimeSharingBean> requests = new ArrayList<>();
            TimeSharingProStream.TimeSharingBean firstData = stream.getTimeSharingBean(0);
            if (firstData != null) {
                requests.add(firstData);
            }

            // 在5日时，增加最后一天的分时数据检查
            if (stream.getDays() == 5) {
                // The last day sits at index getDataOfDays() - 1. A null bean is skipped, which
                // leaves only the first day.
                TimeSharingProStream.TimeSharingBean lastDay = stream.getTimeSharingBean(
                        stream.getDataOfDays() - 1
                );
                if (lastDay != null) {
                    requests.add(lastDay);
                }
            }

            // Flattens every index of each chosen bean into one list. Null lists are skipped.
            for (TimeSharingProStream.TimeSharingBean bean : requests) {
                for (int i = 0; i < bean.size(); i++) {
                    List<TimeSharingData> datas = bean.valueAtIndex(i);
                    if (datas != null) {
                        list.addAll(datas);
                    }
                }
            }
            // Sorts ascending by time so that the first and last elements give the start and end
            // of the range.
            Collections.sort(list, (o1, o2) -> (int) (o1.getTime() - o2.getTime()));

            if (list != null && !list.isEmpty()) {
                // 转换为接口所需的时间精度
                long start = list.get(0).getTime() * 100000;
                // The same scaling as the plain overload applies to the end time.
                long end = list.get(list.size() - 1).getTime() * 100000;
                mKlineOrderRequest.setType("timeline1Day");
                mKlineOrderRequest.setStartDate(start);
                mKlineOrderRequest.setEndDate(end);
                QuoteModelHelper.getQuoteHttpLoader()
                        .queryQuoteEvents(mKlineOrderRequest, isOpen, canRequest)
                        .filter(r -> r.isSuccess() && r.getData() != null)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponse>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(QuoteHttpResponse<QuoteEventsResponse> response) {
                                super.onNext(response);
                                mTimeSharingView.addOrder(response.getData());
                            }
                        });
            }
        }
    }

    /**
     * Stored for subclasses. The shown code does not call it.
     */
    public void setCrossCallBack(CrossCallBack crossCallBack) {
        this.mCrossCallBack = crossCallBack;
    }

    /**
     * The state helpers do nothing until mStateLayout is set.
     */
    protected void showError() {
        if (mStateLayout != null) {
            mStateLayout.showErrorView();
        }
    }

    protected void showLoading() {
        if (mStateLayout != null) {
            mStateLayout.showLoadingView();
        }
    }

    protected void showSuccess() {
        if (mStateLayout != null) {
            mStateLayout.showSuccessView();
        }
    }

    public void showEmptyView() {
        if (mStateLayout != null) {
            mStateLayout.showEmptyView();
        }
    }

    /**
     * Resetting the right to null makes the next requestHistorySignal query it again. mKLineView
     * must be non-null here.
     */
    public void clearSignalData() {
        mSignalRightResponse = null;
        mSignalOffset = 0;
        mSignalTotal = Integer.MAX_VALUE;
        mSignalBeanList.clear();
        mKLineView.setHasSignalRight(null);
    }

    /**
     * Logged-out users get a no-right marker and no request. Pro users get a right and a fetch. A
     * cached right of true fetches, and an unknown right is queried first. A cached right of false
     * does nothing, not even a view update.
     */
    protected void requestHistorySignal() {
        // Signals apply only to daily K-lines in the "zaldavex_channel" chart on standard stocks.
        if (mKLineView.getKLineType() != 7 || !"zaldavex_channel".equals(mKLineView.getKLineChartType())) {
            return;
        }
        if (!QuoteFormatter.isStandardStock(mQuoteInfo)) {
            return;
        }

        if (!SingleManager.getUserInfo().isLogin()) {
            mKLineView.setHasSignalRight(new SignalRightResponse(false));
            return;
        }

        if (SingleManager.getUserInfo().isProUser()) {
            mKLineView.setHasSignalRight(new SignalRightResponse(true));
            doRequestHistorySignal();
            return;
        }

        if (null != mSignalRightResponse && mSignalRightResponse.hasRight) {
            mKLineView.setHasSignalRight(mSignalRightResponse);
            doRequestHistorySignal();
            return;
        }

        if (null == mSignalRightResponse) {
            // The filter drops failed or empty replies, so mSignalRightResponse stays null and the
            // next call queries again.
            QuoteModelHelper.getQuoteHttpLoader()
                    .querySignalRight(new SignalCheckRequest(mStock.getId()))
                    .filter(r -> r.isSuccess() && r.getData() != null)
                    .subscribe(new NextObserver<QuoteHttpResponse<SignalRightResponse>>() {
                        @Override
                        public void onNext(QuoteHttpResponse<SignalRightResponse> response) {
                            super.onNext(response);
                            mSignalRightResponse = response.getData();
                            mKLineView.setHasSignalRight(mSignalRightResponse);
                            if (mSignalRightResponse.hasRight) {
                                doRequestHistorySignal();
                            }
                        }
                    });
        }
    }

    /**
     * Fetches at most one signal page per call and redraws the whole accumulated list.
     */
    private void doRequestHistorySignal() {
        if (mKLineStream == null) return;
        List<KLineData> list = mKLineStream.getDatas();
        if (list == null || list.isEmpty()) {
            return;
        }

        // Compared against the last loaded signal's date multiplied by 1000 three times. If the
        // K-line start is later, the loaded pages already reach past the chart's range and no page
        // is fetched.
        long kStartDate = list.get(0).getTime();
        if (!mSignalBeanList.isEmpty()) {
            long signalStartDate = mSignalBeanList.get(mSignalBeanList.size() - 1).getDate();
            if (kStartDate > signalStartDate * 1000 * 1000 * 1000) {
                YXLog.d(TAG, "信号日期已覆盖全部k线;signalStartDate=" + signalStartDate + ";kStartDate=" + kStartDate);
                // 上一页已将整个k线的当前范围填充满了
                mKLineView.addSignalData(mSignalBeanList);
                return;
            }
        }
        // For example, with a total of 30 and 30 signals already loaded, the list is redrawn and
        // no request is made.
        if (mSignalBeanList.size() >= mSignalTotal) {
            YXLog.d(TAG, "已加载完全部信号");
            mKLineView.addSignalData(mSignalBeanList);
            return;
        }
        QuoteModelHelper.getQuoteHttpLoader()
                .queryHistorySignal(mStock.getId(), mSignalOffset, HistorySignalResponse.LIMIT)
                .filter(r -> r.isSuccess() && r.getData() != null)
                .compose(RxSchedulers.io_main())
                .subscribe(new NextObserver<QuoteHttpResponse<HistorySignalResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QuoteHttpResponse<HistorySignalResponse> response) {
                        super.onNext(response);

                        // The offset and total update even for an empty page. An empty page does
                        // not redraw the chart.
                        mSignalOffset = response.getData().getNextOffset();
                        mSignalTotal = response.getData().getTotalNum();
                        List<HistorySignalResponse.SignalBean> list = response.getData().getList();

                        if (list != null && !list.isEmpty()) {
                            // The new page is appended and the full list is sent again, so the
                            // view always receives every signal loaded so far.
                            mSignalBeanList.addAll(list);
                            mKLineView.addSignalData(mSignalBeanList);
                        }
                    }
                });
    }

    /**
     * 十字线回调
     */
    public interface CrossCallBack {
        /**
         * Receives the K-line snapshot under the cross line together with the chart's K-line type.
         */
        void onKLineCross(KLineSnapshot data, int kLineType);

        /**
         * Receives the time-sharing point under the cross line together with the chart's day
         * count.
         */
        void onTimeSharingCross(TimeSharingPoint data, int days);
    }
}
