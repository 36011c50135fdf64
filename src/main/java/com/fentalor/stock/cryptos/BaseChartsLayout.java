/*
 * Base chart panel that shows either a time-sharing view or a K-line view, fetching chart data
 * through quote-manager streams and adding trade events, a holding-cost line and history signals
 * to whichever view is filled. Subclasses build the views and the state layout from the
 * constructor hooks, attach a stock, then call the fill methods. Each fill disposes the previous
 * watch, so mDisposable holds at most one live stream subscription. The stream kind and refresh
 * frequency depend on the user's quote permission for the stock's market, and FX is always treated
 * as level 2. The first request-sourced result triggers an order-event query for its time range,
 * setQuoteInfo triggers the holding-cost query, and the signal paging state is kept in the mSignal
 * fields until clearSignalData resets it.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.fentalor.stock.module.quote.stockquote.views.ChartItem;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.HoldRequest;
import com.fentalor.stock.module.trade.api.response.HoldResponse;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.request.KlineOrderRequestV2;
import com.yx.quote.conduct.http.api.request.SignalCheckRequest;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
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

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.kline.AppConfig;

public abstract class BaseChartsLayout extends LinearLayout implements ChartItem {
    /**
     * Runs from the constructor right after initCharsData. mTimeSharingView, mKLineView and
     * mStateLayout are read throughout this class but never assigned in it.
     */
    protected abstract void init(Context context);

    protected abstract void initCharsData();

    /**
     * Uses the runtime subclass's simple name, so every log line carries the concrete panel's
     * name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Stock mStock;
    protected StateLayout mStateLayout;
    /**
     * Set in each stream observer's onSubscribe and cleared by dispose. The HTTP queries for
     * orders, holding cost and signals are not stored here, so dispose does not cancel them.
     */
    protected Disposable mDisposable;
    protected QuoteInfo mQuoteInfo;

    public interface CrossCallBack {
        void onCrossTimeMoved(TimeSharingNode node, int index);

        void onCrossKlineMoved(KLineNode node, int index);
    }

    /**
     * Source-only retention, so these values exist only at compile time. The constants are
     * compared with the day counts that streams report through getDays().
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
    protected @interface TimeSharingDay {
        int DAY_FIVE = 5;
        int DAY_ONE = 1;
    }

    /**
     * Stored by setCrossCallBack; nothing in this class calls it.
     */
    protected CrossCallBack mCrossCallBack;
    protected TimeSharingView mTimeSharingView;

    protected KLineView mKLineView;
    private TimeSharingStream mTimeSharingStream;

    /**
     * Newest time-sharing points. For a plain stream this is its whole data list; for a pro stream
     * it is only the simple list at index 0.
     */
    protected List<TimeSharingData> mTimeSharingData;
    private TimeSharingProStream mSharingProStream;
    protected KLineStream mKLineStream;
    /**
     * mIsRequestFinished stays false until a time-sharing watch accepts its first result, and it
     * gates both push updates and error display. mHasMore is recomputed from each request-sourced
     * K-line page.
     */
    protected boolean mIsRequestFinished, mHasMore = true;

    /**
     * 请求图表交易点（订单事件）所用的参数
     */
    protected KlineOrderRequestV2 mKlineOrderRequest = new KlineOrderRequestV2();

    /**
     * 持仓成本价，默认为-1；请求失败或无持仓数据时为0。
     */
    protected double mHoldCostPrice = -1;

    public BaseChartsLayout(@NonNull Context context) {
        this(context, null);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here. initCharsData and init run while a subclass's own field
     * initializers have not yet run, so values assigned in those hooks can be overwritten by such
     * initializers. This class's own fields, such as mKlineOrderRequest, are already set.
     */
    public BaseChartsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCharsData();
        init(context);
    }

    /**
     * A null stock keeps the previously attached one. Only the view that is currently showing
     * receives the stock, so a hidden view keeps its old stock. The order request is updated every
     * time.
     */
    public void attachStock(Stock stock) {
        if (stock != null) {
            mStock = stock;
        }

        // If both views are showing, only the time-sharing view is updated.
        if (isTimeShareViewShowing()) {
            mTimeSharingView.setStock(mStock);
        } else if (isKLineViewShowing()) {
            mKLineView.setStock(mStock);
        }

        mKlineOrderRequest.setStock(mStock);
    }


    /**
     * A view counts as showing only when it exists, has a parent and is VISIBLE. INVISIBLE and
     * GONE both count as not showing.
     */
    protected boolean isTimeShareViewShowing() {
        return mTimeSharingView != null
                && mTimeSharingView.getParent() != null
                && mTimeSharingView.getVisibility() == View.VISIBLE;
    }

    protected boolean isKLineViewShowing() {
        return mKLineView != null
                && mKLineView.getParent() != null
                && mKLineView.getVisibility() == View.VISIBLE;
    }



    /**
     * The overloads all lead to the (day, session, isLoading) form. Session defaults to 1, and
     * canFillData and isLoading default to true. Passing canFillData as false makes the call do
     * nothing.
     */
    protected void fillDataToTimeSharingView(int day) {
        fillDataToTimeSharingView(day, true);
    }

    protected void fillDataToTimeSharingView(int day, boolean canFillData) {
        fillDataToTimeSharingView(day, canFillData, true);
    }

    protected void fillDataToTimeSharingView(int day, int session) {
        fillDataToTimeSharingView(day, session, true);
    }

    protected void fillDataToTimeSharingView(int day, boolean canFillData, boolean isLoading) {
        if (canFillData) {
            fillDataToTimeSharingView(day, 1, isLoading);
        }
    }

    /**
     * Picks a time-sharing stream type and refresh frequency, then starts watching it; results
     * arrive asynchronously in getTimeSharingData or getTimeSharingProData.
     */
    protected void fillDataToTimeSharingView(int day, int session, boolean isLoading) {
        // Without a stock id nothing is disposed, so an existing watch keeps running.
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) return;
                // Stops the previous watch before showing loading, so a late result from the old
                // stream cannot replace the loading view.
                dispose();
                if (isLoading) {
                    showLoading();
                }
                YXLog.i(TAG, "请求分时数据");
                // A five-day chart overrides the caller's session. When the pref is off (its
                // default) and the stock supports all sessions, session becomes 0; in every other
                // case it becomes 1.
                if (day == TimeSharingDay.DAY_FIVE) {
                    if (!AppConfig.getPrefs().getBoolean("key_line_five_ts_normal_open", false) && QuoteExtKt.getSupportAllSession(mStock)) {
                        session = 0;
                    } else {
                        session = 1;
                    }
                }
                // Permission level for the stock's market; FX is forced to 2, so FX never takes
                // the lower-level branch.
                int rightType = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
                if (mStock.isFXStock()) {
                    rightType = 2;
                }
                // Below level 2 on a non-grey stock the stream is polled, not subscribed. Level 0
                // uses the delayed time-sharing frequency and level 1 uses frequency 0. Any other
                // value below 2 builds a stream but starts no watch.
                if (rightType < 2 && !mStock.isGrey_flag()) {
                    TimeSharingStream stream = QuoteManager.buildTimeSharingStream(mStock, day, rightType);
                    if (rightType == 0) {
                        stream.setSubscribeEnable(false);
                        getTimeSharingData(stream, GlobalSettingManager.get().getDelayTimeSharingFreq());
                    } else if (rightType == 1) {
                        stream.setSubscribeEnable(false);
                        getTimeSharingData(stream, 0);
                    }
                } else {
                    // Level 2 or above, or a grey stock, subscribes to pushes. Stocks without
                    // all-session support, other than FX, use the plain stream. Everything else,
                    // including all FX, uses the pro stream with the session chosen above.
                    if (!QuoteExtKt.getSupportAllSession(mStock) && !mStock.isFXStock()) {
                        TimeSharingStream stream = QuoteManager.buildTimeSharingStream(mStock, day, 0, rightType);
                        stream.setSubscribeEnable(true);
                        getTimeSharingData(stream, GlobalSettingManager.get().getQuoteResendFreq());
                    } else {
                        TimeSharingProStream stream = QuoteManager.buildTimeSharingProStream(mStock, day, session, rightType);
                        stream.setSubscribeEnable(true);
                        getTimeSharingProData(stream, GlobalSettingManager.get().getQuoteResendFreq());
                    }
                }

    }

    /**
     * Asks for 300 nodes of the view's current K-line type, starting from the view's begin-node
     * time. US options and FX always request right 0 whatever the caller passed. The two branches
     * build the same stream and differ only in push subscription and frequency.
     */
    protected void fillDataToKLineView(boolean isLoading, int right) {
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) return;
                if (mStock.isUSStockOpt() || mStock.isFXStock()) {
                    right = 0;
                }
                dispose();
                if (isLoading) {
                    showLoading();
                }
                int rightType = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
                if (mStock.isFXStock()) {
                    rightType = 2;
                }
                // Same permission split as time-sharing: level 2 or above, or grey, subscribes
                // with the resend frequency. Level 0 polls at the delayed K-line frequency and
                // level 1 polls with frequency 0.
                if (rightType >= 2 || mStock.isGrey_flag()) {
                    KLineStream stream = QuoteManager.buildKLineStream(mStock, mKLineView.getKLineType(), right, mKLineView.getBeginNodeTime(), 300, rightType);
                    stream.setSubscribeEnable(true);
                    getKlineData(isLoading, stream, GlobalSettingManager.get().getQuoteResendFreq());
                } else {
                    KLineStream stream = QuoteManager.buildKLineStream(mStock, mKLineView.getKLineType(), right, mKLineView.getBeginNodeTime(), 300, rightType);

                    if (rightType == 0) {
                        stream.setSubscribeEnable(false);
                        getKlineData(isLoading, stream, GlobalSettingManager.get().getDelayKLineFreq());
                    } else if (rightType == 1) {
                        stream.setSubscribeEnable(false);
                        getKlineData(isLoading, stream, 0);
                    }
                }

    }

    /**
     * Nulls the field only when it held a live subscription; an already disposed one is left in
     * place.
     */
    protected void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Push-sourced time-sharing updates go through this limiter's refreshData with the runnables
     * below, while request-sourced results are drawn at once.
     */
    private final QuoteLimiter mQuoteHelper = QuoteLimiter.create(80, true);

    /**
     * Reads mSharingProStream when it runs, not when it is posted, so it always draws the most
     * recently stored pro stream.
     */
    private final Runnable refreshTimeSharingProData = new Runnable() {
        @Override
        public void run() {
            mTimeSharingView.addData(mSharingProStream);
        }
    };

    /**
     * Hook called after every accepted time-sharing update; empty in this class.
     */
    protected void showQuoteData() {

    }

    /**
     * Like the pro runnable, it reads mTimeSharingStream when it runs, so setTimeSharingStream
     * must happen before refreshData is called.
     */
    private final Runnable refreshTimeSharingData = new Runnable() {
        @Override
        public void run() {
            mTimeSharingView.addData(mTimeSharingStream);
        }
    };

    /**
     * Watches a plain time-sharing stream on the main thread. Request-sourced results are drawn
     * directly; push results are ignored until the first result is accepted, then drawn through
     * the limiter.
     */
    private void getTimeSharingData(TimeSharingStream timeSharingStream, int freq) {
        dispose();
        // Reset so that push data and errors are handled as "before first data" for this new
        // watch.
        mIsRequestFinished = false;
        QuoteModelHelper.getQuoteManager().beginWatchStream(timeSharingStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(timeSharingData -> {
                    // An unsuccessful result switches to the error view only before the first
                    // success; after that, failures are dropped silently by the return below.
                    if (!timeSharingData.isSuccessed() && !mIsRequestFinished) {
                        YXLog.e(TAG, "分时api错误" + timeSharingData.getError().toString());
                        showError();
                    }
                    // Push results always pass. Request results pass only if their day count
                    // matches the view, so if the view shows 5 days, a response reporting 1 day is
                    // dropped.
                    return timeSharingData.isSuccessed() && (timeSharingData.isPushSource() || timeSharingData.getDays() == mTimeSharingView.getDays());
                })
                .subscribe(new NextObserver<TimeSharingStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, "获取分时图数据错误", e);
                        showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the subscription lets the next fill or a detach cancel this
                        // watch.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TimeSharingStream timeSharingStream) {
                        super.onNext(timeSharingStream);
                        // Every request-sourced result sends a new order-event query for its time
                        // range, even before the first-data gate below.
                        if (timeSharingStream.isRequestSource()) {
                            requestTsOrder(timeSharingStream);
                        }
                        // 首次数据到达前忽略推送数据
                        if (mIsRequestFinished || !timeSharingStream.isPushSource()) {
                            // After this, push results are accepted as well.
                            mIsRequestFinished = true;
                            YXLog.i(TAG, "收到分时数据");
                            setTimeSharingStream(timeSharingStream);
                            // Request data replaces the view's content immediately; push data is
                            // handed to the limiter, which runs refreshTimeSharingData.
                            if (timeSharingStream.isRequestSource()) {
                                mTimeSharingView.addData(timeSharingStream);
                            } else {
                                mQuoteHelper.refreshData(refreshTimeSharingData);
                            }

                            setTimeSharingData(timeSharingStream);
                            showQuoteData();
                            showSuccess();
                        }
                    }
                });
    }

    /**
     * Same flow as getTimeSharingData for the pro stream, except that the stream is kept in
     * mSharingProStream, mTimeSharingData comes from the simple list at index 0, and a terminal
     * error shows the success view.
     */
    private void getTimeSharingProData(TimeSharingProStream timeSharingProStream, int freq) {
        dispose();
        mIsRequestFinished = false;
        QuoteModelHelper.getQuoteManager().beginWatchStream(timeSharingProStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(timeSharingData -> {
                    if (!timeSharingData.isSuccessed() && !mIsRequestFinished) {
                        YXLog.e(TAG, "分时api错误" + timeSharingData.getError().toString());
                        showError();
                    }
                    return timeSharingData.isSuccessed() && (timeSharingData.isPushSource() || timeSharingData.getDays() == mTimeSharingView.getDays());
                })
                .subscribe(new NextObserver<TimeSharingProStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, "获取分时图数据错误", e);
                        showSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TimeSharingProStream timeSharingStream) {
                        super.onNext(timeSharingStream);
                        if (timeSharingStream.isRequestSource()) {
                            requestTsOrder(timeSharingStream);
                        }
                        // 首次数据到达前忽略推送数据
                        if (mIsRequestFinished || !timeSharingStream.isPushSource()) {
                            mIsRequestFinished = true;
                            YXLog.i(TAG, "收到分时数据");
                            setSharingProStream(timeSharingStream);
                            if (timeSharingStream.isRequestSource()) {
                                mTimeSharingView.addData(timeSharingStream);
                            } else {
                                mQuoteHelper.refreshData(refreshTimeSharingProData);
                            }
                            setTimeSharingProData(timeSharingStream);
                            showQuoteData();
                            showSuccess();
                        }
                    }
                });
    }

    private void setTimeSharingData(TimeSharingStream data) {
        mTimeSharingData = data.getDatas();
    }

    private void setTimeSharingProData(TimeSharingProStream timeSharingStream) {
        mTimeSharingData = timeSharingStream.getTimeSharingSimpleList(0);
    }

    /**
     * Watches a K-line stream on the main thread. Unlike time-sharing, there is no first-data
     * gate: every successful result, whether request or push, goes to addKLineData.
     */
    private void getKlineData(boolean isLoading, KLineStream kLineStream, int freq) {
        dispose();
        QuoteModelHelper.getQuoteManager().beginWatchStream(kLineStream, freq)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(kLineSourceStream -> {
                    if (!kLineSourceStream.isSuccessed()) {
                        YXLog.e(TAG, "K线api错误" + kLineSourceStream.getError().toString());
                        // The error view appears only when the caller asked for the loading view,
                        // so a background reload leaves the current chart on screen.
                        if (isLoading) showError();
                    }
                    return kLineSourceStream.isSuccessed();
                })
                .subscribe(new NextObserver<KLineStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YXLog.e(TAG, e.getLocalizedMessage());
                        showSuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(KLineStream kLineStream) {
                        super.onNext(kLineStream);
                        // Only request-sourced results replace mKLineStream, update paging and
                        // query orders; push results just update the view.
                        if (kLineStream.isRequestSource()) {
                            mKLineStream = kLineStream;
                            // A page of 200 or more nodes means more history may exist. For
                            // example, 180 nodes gives false and 300 gives true.
                            mHasMore = kLineStream.getDataSize() >= 200;

                            requestKlineOrder(kLineStream);
                        }
                        mKLineView.addKLineData(kLineStream);
                        kLineStream.isRequestSource();
                        showSuccess();
                    }
                });
    }

    private void setSharingProStream(TimeSharingProStream mSharingProStream) {
        this.mSharingProStream = mSharingProStream;
    }

    /**
     * The quote is stored even when the time-sharing view is hidden, because requestHistorySignal
     * reads mQuoteInfo later.
     */
    public void setQuoteInfo(QuoteInfo data) {
        this.mQuoteInfo = data;
        if (isTimeShareViewShowing()) {
            mTimeSharingView.updateQuote(data);
        }

        // -1 means not yet known. If requestHoldCost returns early, the value stays -1, so the
        // next quote tries again; once a reply or failure sets 0 or a price, no further query is
        // made.
        if (mHoldCostPrice == -1) requestHoldCost();
    }

    /**
     * Applies the grey-type styling to this whole panel.
     */
    public void setGreyType(@GreyType int type) {
        QuoteViewHelper.applyItem(this, type);
    }

    private void setTimeSharingStream(TimeSharingStream mTimeSharingStream) {
        this.mTimeSharingStream = mTimeSharingStream;
    }

    public void setCrossCallBack(CrossCallBack callBack) {
        mCrossCallBack = callBack;
    }

    /**
     * Asks whichever view is showing, preferring time-sharing; returns true when neither is
     * showing.
     */
    public boolean isCrossLineXBeyondCenter() {
        if (isTimeShareViewShowing() && mTimeSharingView != null) {
            return mTimeSharingView.isCrossLineXBeyondCenter();
        }

        if (isKLineViewShowing() && mKLineView != null) {
            return mKLineView.isCrossLineXBeyondCenter();
        }

        return true;
    }

    /**
     * Measured width of the showing view, so it is 0 before the first measure pass and 0 when
     * neither view is showing.
     */
    public int getChartViewWidth() {
        if (isTimeShareViewShowing() && mTimeSharingView != null) {
            return mTimeSharingView.getMeasuredWidth();
        }

        if (isKLineViewShowing() && mKLineView != null) {
            return mKLineView.getMeasuredWidth();
        }

        return 0;
    }

    /**
     * Ends the stream watch when the panel leaves the window; HTTP queries already sent still run
     * to completion.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }

    /**
     * Empty lifecycle hooks for subclasses.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * These state switches do nothing until a subclass has set mStateLayout.
     */
    protected void showError() {
        if (mStateLayout != null) mStateLayout.showErrorView();
    }

    public void showEmptyView() {
        if (mStateLayout != null) mStateLayout.showEmptyView();
    }

    protected void showLoading() {
        if (mStateLayout != null) mStateLayout.showLoadingView();
    }

    protected void showSuccess() {
        if (mStateLayout != null) mStateLayout.showSuccessView();
    }

    /**
     * Queries order events covering the range of a plain time-sharing result. The pref defaults to
     * true, so the query is on unless it is turned off. The first and last entries are used as
     * they stand, without sorting.
     */
    protected void requestTsOrder(TimeSharingStream data) {
        if (!data.isRequestSource() || !AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true)) return;
        if (data.isFX()) return;//外汇不展示交易点

        List<TimeSharingData> list = data.getDatas();
        if (list == null || list.isEmpty()) return;
                long startTime = list.get(0).getTime();
                long endTime = list.get(list.size() - 1).getTime();
                // Five-day charts use event type "13"; every other day count uses "0".
                mKlineOrderRequest.setType(data.getDays() == TimeSharingDay.DAY_FIVE ? "13" : "0");
                // Time-sharing times are multiplied by 100000 before they are sent, so a time of
                // 12345 becomes 1234500000; K-line times in requestKlineOrder are sent unscaled.
                mKlineOrderRequest.setStartDate(startTime * 100000L);
                mKlineOrderRequest.setEndDate(endTime * 100000L);
                // filterResponse drops failed or empty replies, so addOrder is only reached with
                // non-null data.
                QuoteModelHelper.getQuoteHttpLoader().queryQuoteEventsV2(mKlineOrderRequest)
                        .filter(this::filterResponse).compose(RxSchedulers.io_main())
                        .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponseV2>>() {
                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull QuoteHttpResponse<QuoteEventsResponseV2> response) {
                                super.onNext(response);
                                mTimeSharingView.addOrder(response.getData());
                            }

                        });

    }

    /**
     * Pro-stream version: it gathers the point lists of the first day and, for five-day charts, of
     * the day at the last index, then takes the earliest and latest times as the query range.
     */
    protected void requestTsOrder(TimeSharingProStream data) {
        if (!data.isRequestSource() || !AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true)) return;
        if (data.isFX()) return;//外汇不展示交易点
        List<TimeSharingData> list = new ArrayList<>();
        List<TimeSharingProStream.TimeSharingBean> timeSharingBeans = new ArrayList<>();
        TimeSharingProStream.TimeSharingBean firstDay, secondDay;
        // A null bean for index 0 is skipped, not failed on.
        firstDay = data.getTimeSharingBean(0);
        if (firstDay != null) {
            timeSharingBeans.add(firstDay);
        }
        if (data.getDays() == TimeSharingDay.DAY_FIVE) {
            // With getDataOfDays() at 5 this reads index 4. With 1 it reads index 0 again, which
            // only duplicates points; only the first and last times are read after sorting.
            secondDay = data.getTimeSharingBean(data.getDataOfDays() - 1);
            if (secondDay != null) {
                timeSharingBeans.add(secondDay);
            }
        }
        for (TimeSharingProStream.TimeSharingBean timeSharingBean : timeSharingBeans) {
            for (int i = 0; i < timeSharingBean.size(); i++) {
                List<TimeSharingData> datas = timeSharingBean.valueAtIndex(i);
                if (datas != null) {
                    list.addAll(datas);
                }
            }
        }
        // Sorted ascending, so after the sort entry 0 is the earliest time and the last entry is
        // the latest.
        Collections.sort(list, (o1, o2) -> (int) (o1.getTime() - o2.getTime()));
        // Also returns when no bean yielded any points.
        if (list.isEmpty()) return;
        long startTime = list.get(0).getTime();
        long endTime = list.get(list.size() - 1).getTime();
        mKlineOrderRequest.setType(data.getDays() == TimeSharingDay.DAY_FIVE ? "13" : "0");
        mKlineOrderRequest.setStartDate(startTime * 100000L);
        mKlineOrderRequest.setEndDate(endTime * 100000L);
        QuoteModelHelper.getQuoteHttpLoader().queryQuoteEventsV2(mKlineOrderRequest)
                .filter(this::filterResponse).compose(RxSchedulers.io_main())
                .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponseV2>>() {
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull QuoteHttpResponse<QuoteEventsResponseV2> response) {
                        super.onNext(response);
                        mTimeSharingView.addOrder(response.getData());
                    }

                });

    }

    /**
     * 根据所选的k线周期，解析所需的 调起请求交易点 type
     *
     * @param kLineType K线周期的类型。
     */
    private String getOrderTypeByKType(int kLineType) {
        // Types 1, 2, 4, 5, 6, 8, 9, 10 and 12 map to the same number as a string; any other type
        // falls back to "7", so type 3 gives "7".
        return switch (kLineType) {
            case 1 -> "1";
            case 2 -> "2";
            case 4 -> "4";
            case 5 -> "5";
            case 6 -> "6";
            case 8 -> "8";
            case 9 -> "9";
            case 10 -> "10";
            case 12 -> "12";
            default -> "7";
        };

    }

    /**
     * Shared filter for the quote HTTP calls; it lets their onNext handlers call getData() without
     * a null check.
     */
    private boolean filterResponse(QuoteHttpResponse<?> response) {
        return response.isSuccess() && response.getData() != null;
    }

    /**
     * K-line version of the order query: the range is the first and last node times, unscaled, and
     * the event type comes from getOrderTypeByKType.
     */
    protected void requestKlineOrder(KLineStream data) {
        if (!data.isRequestSource() || !AppConfig.getPrefs().getBoolean("key_kline_order_trade_open", true)) return;
        if (data.isFX()) return;//外汇不展示交易点
        List<KLineData> list = data.getDatas();
        if (list == null || list.isEmpty()) return;
                long startTime = list.get(0).getTime();
                long endTime = list.get(list.size() - 1).getTime();
                mKlineOrderRequest.setType(getOrderTypeByKType(data.getType()));
                mKlineOrderRequest.setStartDate(startTime);
                mKlineOrderRequest.setEndDate(endTime);
                QuoteModelHelper.getQuoteHttpLoader().queryQuoteEventsV2(mKlineOrderRequest)
                        .filter(this::filterResponse).compose(RxSchedulers.io_main())
                        .subscribe(new NextObserver<QuoteHttpResponse<QuoteEventsResponseV2>>() {
                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull QuoteHttpResponse<QuoteEventsResponseV2> response) {
                                super.onNext(response);
                                mKLineView.addKlineOrder(response.getData());
                            }

                        });

    }


    /**
     * 查询持仓成本
     */
    protected void requestHoldCost() {
        // Each early return leaves mHoldCostPrice at -1, so setQuoteInfo will try again on the
        // next quote.
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) return;
        if (!AppConfig.getPrefs().getBoolean("key_kline_cost_line_open", true))
            return;

        if (!SingleManager.getUserInfo().isOpenedAccount()) return;

        // Queries only non-HS stocks whose market is not "usoption". A US option qualifies only if
        // the user has a "us" option account and the stock has option info, so a US option for a
        // user without that account is skipped.
        if (!mStock.isHSStock() && (!mStock.isUSStockOpt()
                || (SingleManager.getUserInfo().isOptionAccount("us") && mStock.getOptionInfo() != null))
                && !"usoption".equals(mStock.getMarket())) {
                    HoldRequest request = new HoldRequest();
                    request.setExchangeType(StockAccountUtils.getMarketId(mStock.getMarket()));
                    request.setStockCode(mStock.getCode());
                    // No compose(RxSchedulers.io_main()) is applied here, unlike the quote
                    // queries, so these callbacks run on whatever scheduler queryHoldRecordSingle
                    // delivers on.
                    TradeLoader.get()
                            .queryHoldRecordSingle(request)
                            .subscribe(new NextObserver<BaseResponse<HoldResponse>>() {
                                @Override
                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                    super.onError(e);
                                    // 0 marks the cost as settled, so setQuoteInfo stops asking
                                    // again.
                                    mHoldCostPrice = 0;
                                }

                                @Override
                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<HoldResponse> response) {
                                    super.onNext(response);
                                    if (response.getData() != null) {
                                        try {
                                            // A cost price that is not a number, such as an empty
                                            // string, throws and is caught below, which sets the
                                            // price to 0.
                                            mHoldCostPrice = Double.parseDouble(response.getData().costPrice);
                                            // Both views get the price, not only the one that is
                                            // showing.
                                            mTimeSharingView.setHoldCostPrice(mHoldCostPrice);
                                            mKLineView.setHoldCostPrice(mHoldCostPrice);
                                        } catch (Exception e) {
                                            YXLog.e(TAG, e);
                                            mHoldCostPrice = 0;
                                        }
                                    } else {
                                        mHoldCostPrice = 0;
                                    }

                                }

                            });
                }

    }

    /**
     * 请求历史信号的offset
     */
    protected int mSignalOffset = 0;
    /**
     * 返回数据中表示的历史信号的总数
     */
    protected int mSignalTotal = Integer.MAX_VALUE;
    /**
     * 已经拉取到的全部历史信号
     */
    protected List<HistorySignalResponse.SignalBean> mSignalBeanList = new ArrayList<>();
    /**
     * 当前标的的信号查询权限
     */
    protected SignalRightResponse mSignalRightResponse = null;

    /**
     * Signals apply only to K-line type 7 with the zaldavex_channel indicator, and only when the
     * quote info says the channel is supported.
     */
    protected void requestHistorySignal() {
        //只在K线类型为7且选中usmart通道指标时请求
        if (mKLineView.getKLineType() != 7 ||
                !"zaldavex_channel".equals(mKLineView.getKLineChartType()))
                    return;
                if (!QuoteUtil.isZaldavexChannelSupported(mQuoteInfo)) {
                    return;
                }
                // Branch order matters: a logged-out user gets "no right", a pro user always has
                // the right, a cached positive answer is reused, and only a missing answer
                // triggers a permission query. A cached negative answer matches no branch, so
                // nothing happens until clearSignalData clears it.
                if (!SingleManager.getUserInfo().isLogin()) {
                    //未登录直接设为无权限
                    mKLineView.setHasSignalRight(new SignalRightResponse(false));
                    return;
                } else if (SingleManager.getUserInfo().isProUser()) {
                    //pro用户默认有查询权限
                    mKLineView.setHasSignalRight(new SignalRightResponse(true));
                    doRequestHistorySignal();
                    return;
                } else if (mSignalRightResponse != null && mSignalRightResponse.hasRight) {
                    //已获取过权限且有权限
                    mKLineView.setHasSignalRight(mSignalRightResponse);
                    doRequestHistorySignal();
                    return;
                } else if (mSignalRightResponse == null) {
                    //还没获取过查询权限的
                    QuoteModelHelper.getQuoteHttpLoader()
                            .querySignalRight(new SignalCheckRequest(mStock.getId()))
                            .filter(this::filterResponse)
                            .subscribe(new NextObserver<QuoteHttpResponse<SignalRightResponse>>() {

                                // The answer is cached in mSignalRightResponse, and paging starts
                                // only if it grants the right.
                                @Override
                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull QuoteHttpResponse<SignalRightResponse> response) {
                                    super.onNext(response);
                                    mSignalRightResponse = response.getData();
                                    mKLineView.setHasSignalRight(mSignalRightResponse);
                                    if (mSignalRightResponse.hasRight) {
                                        triggerHistorySignalRequest(BaseChartsLayout.this);
                                    }

                                }

                            });

                }

    }

    /**
     * Static bridge that lets the anonymous observer start paging on this layout.
     */
    private static void triggerHistorySignalRequest(BaseChartsLayout layout) {
        layout.doRequestHistorySignal();
    }

    /**
     * 用户有权限时，分页请求该标的的历史信号
     */
    private void doRequestHistorySignal() {
        // Paging needs the last request-sourced K-line page, so it returns quietly if no K-line
        // data has arrived yet.
        if (mKLineStream == null) {
            return;
        }
        List<KLineData> datas = mKLineStream.getDatas();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The first node's time is treated as the start of the loaded K-lines.
        long kStartDate = datas.get(0).getTime();
        if (!mSignalBeanList.isEmpty()) {
            long signalStartDate = mSignalBeanList.get(mSignalBeanList.size() - 1).getDate();
            // Signal dates are multiplied by 1000000000 before being compared with K-line times,
            // so a date of 5 becomes 5000000000. If the last stored signal is earlier than the
            // first K-line, the signals already cover the chart and are simply redrawn.
            if (1000000000L * signalStartDate < kStartDate) {
                YXLog.d(TAG, "信号日期已覆盖全部k线;signalStartDate=" + signalStartDate + ";kStartDate=" + kStartDate);
                mKLineView.addSignalData(mSignalBeanList);
                return;
            }
        }
        // mSignalTotal starts at Integer.MAX_VALUE, so this check cannot stop the first request;
        // after a reply it holds the server's total.
        if (mSignalBeanList.size() >= mSignalTotal) {
            YXLog.d(TAG, "已加载完全部信号");
            mKLineView.addSignalData(mSignalBeanList);
            return;
        }
        // Each call fetches a single page of HistorySignalResponse.LIMIT items from the current
        // offset; another page is fetched only when this method is called again.
        QuoteModelHelper.getQuoteHttpLoader().queryHistorySignal(mStock.getId(), mSignalOffset, HistorySignalResponse.LIMIT)
                .filter(response -> response.isSuccess() && response.getData() != null)
                .compose(RxSchedulers.io_main()).subscribe(new NextObserver<QuoteHttpResponse<HistorySignalResponse>>() {
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull QuoteHttpResponse<HistorySignalResponse> response) {
                        super.onNext(response);
                        // Offset and total are updated even when the page is empty, so an empty
                        // page with a total of 0 makes the next call stop at the total check.
                        mSignalOffset = response.getData().getNextOffset();
                        mSignalTotal = response.getData().getTotalNum();
                        List<HistorySignalResponse.SignalBean> beanList = response.getData().getList();
                        if (beanList == null || beanList.isEmpty()) {
                            return;
                        }
                        // New items are appended, and the whole accumulated list is passed to the
                        // view each time.
                        mSignalBeanList.addAll(beanList);
                        mKLineView.addSignalData(mSignalBeanList);
                    }
                });

    }

    /**
     * 清空已有的信号信息
     */
    public void clearSignalData() {
        // Resets permission, offset, total and stored signals, so the next requestHistorySignal
        // re-checks permission and pages from offset 0. Passing null also clears the view's signal
        // right.
        mSignalRightResponse = null;
        mSignalOffset = 0;
        mSignalTotal = Integer.MAX_VALUE;
        mSignalBeanList.clear();
        mKLineView.setHasSignalRight(null);
    }

}
