/*
 * Shows a live tick-by-tick trade list for one stock inside a pull-to-refresh RecyclerView, and
 * decides whether the panel may be shown at all. getTickData works out a quote permission,
 * disposes any running subscription and opens either a tick-pro stream or a plain tick stream
 * through the quote manager. Request results fill or extend the adapter, while pushed ticks are
 * batched every 16 ms and appended with auto-scroll. Paging state (mStartSeq, mTradeTime,
 * mPageSession) is shared between the pull-down handler, the stream builders and the reset paths
 * in onResume and setQuoteSession. attachStock must run before fetching, clicking or setFiveStall,
 * since those read mStock.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.adapter.TickTradeAdapter;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickLandLayout;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.finance.QuoteFormatter;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import stocktype.StockTypeUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public abstract class BaseTickLayout extends LinearLayout implements ChartItem {
    /**
     * Page size passed as the count to both stream builders.
     */
    private static final int COUNT = 50;
    private static final String TAG = StallAndTickLandLayout.class.getSimpleName();

    protected SmartRefreshLayout mRefreshLayout;
    protected AppbarRecyclerView mTickRecyclerView;

    protected TickTradeAdapter mTickAdapter;

    /**
     * When set, pull-down paging resumes from this bean's seq, time and session instead of from
     * the adapter's first row.
     */
    protected TickProRequest.PageContextBean mPageContextBean;
    /**
     * The single live stream subscription; onPause and detach dispose it, and onResume uses its
     * disposed state to decide whether to reconnect.
     */
    protected Disposable mTickDisposable;
    protected Stock mStock;
    /**
     * Cleared by setFiveStall for hidden security types or missing rights; while false,
     * getTickData returns before any request.
     */
    protected boolean mIsShowing = true;
    protected double mPClosePrice;
    /**
     * Null until a market status is known; initTickDataOnce compares against it to skip repeat
     * fetches.
     */
    @Nullable
    protected Integer mMarketStatus;
    @GreyType
    protected int mGreyType = 1;
    /**
     * Overrides the session derived in getQuoteSession once setQuoteSession has been called.
     */
    protected Integer mQuoteSession = null;
    protected Integer mPageSession;
    /**
     * Zero with mTradeTime means load the newest page; a positive value means page from that
     * sequence id, and request results are then added instead of replacing the list.
     */
    protected long mStartSeq = 0;
    protected long mTradeTime = 0;
    private boolean mPrePost;
    private LinearLayoutManager mLayoutManager;
    /**
     * Reflection handles cached on first use by updateIndex so lookup happens only once.
     */
    private Field mStateField;
    private Field mStatePositionField;

    ChangeAnimLayout mAnimLayout;
    private List<TickData> mTickCache;

    public BaseTickLayout(Context context) {
        this(context, null);
    }

    public BaseTickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates during construction, so a subclass's getLayoutId runs before that subclass's
        // own field initializers and must not depend on them.
        initAttrs(context);
    }

    /**
     * Same pipeline as getTickSteam but for a tick-pro stream, without the HK access tracking on
     * request results.
     */
    private void getTickProSteam(TickProStream stream) {
        mTickDisposable = BaseTickLayout.this.mTickDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                .filter(quoteStream -> {
                    if (quoteStream.isSubscribeSource()) {
                        // 订阅返回的初始数据
                        YXLog.v(TAG, "TickStream subscribe response");
                    }
                    // Only data-bearing stream events continue; subscribe acknowledgements are
                    // just logged.
                    return quoteStream.isDataSource();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(quoteStream -> {
                    if (quoteStream.getError() != null) {
                        // 推送出错
                        YXLog.v(TAG, "receive TickStream error:" + quoteStream.getError().toString());
                        // Every error, request or push path finishes the refresh header so a
                        // pending pull-down never stays spinning.
                        mRefreshLayout.finishRefresh();
                        return false;
                    }
                    if (quoteStream.isRequestSource()) {
                        YXLog.v(TAG, "receive request TickStream");
                        mRefreshLayout.finishRefresh();
                        List<TickData> datas = quoteStream.getDatas();
                        if (datas != null) {
                            // A positive start sequence means this is an older page from
                            // pull-down, so it is added to the existing rows.
                            if (mStartSeq > 0) {
                                mTickAdapter.addDataList(datas);
                            } else {
                                mTickAdapter.setDataList(datas);
                                // 如果是第一次加载默认滚动到最底部
                                mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() - 1);
                            }
                        }
                        return false;
                    }
                    if (quoteStream.isPushSource()) { // 数据源分推送
                        // Push events go on to batching only when they carry ticks; everything
                        // else was handled above and is dropped.
                        return Check.isNotEmpty(quoteStream.getDatas());
                    }
                    return false;
                })
                .observeOn(Schedulers.io())
                .flatMap(quoteStream -> Observable.fromIterable(quoteStream.getDatas()))
                .buffer(16L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickDeals -> {
                    YXLog.v(TAG, "receive push TickStream");
                    if (Check.isNotEmpty(tickDeals)) {
                        mRefreshLayout.finishRefresh();
                        // Position is captured before the batch is added, so auto-scroll and the
                        // flash animation only happen when the user was already at the bottom.
                        boolean isBottom = !mTickRecyclerView.canScrollVertically(1);
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        YXLog.d(TAG, "isBottom=" + isBottom + ";" + "firstVisibleItemPosition=" + firstVisibleItemPosition);
                        mTickAdapter.addDataListAutoScroll(tickDeals, (integer) -> {
                            if (isBottom) {
                                // When the list is scrolled away from the top, the saved anchor is
                                // shifted by the batch size instead of jumping with
                                // scrollToPosition.
                                if (firstVisibleItemPosition > 0) {
                                    updateIndex(tickDeals.size());
                                } else {
                                    mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() + integer - 1);
                                }
                                mAnimLayout.stop();
                                mAnimLayout.start(mTickAdapter.getAnimDirection());
                            }
                        });
                    }
                }, throwable -> {
                    mRefreshLayout.finishRefresh();
                    YXLog.e(TAG, throwable.getMessage());
                });
    }

    /**
     * Opens a plain tick stream: errors and request pages are handled on the main thread, pushed
     * ticks are batched every 16 ms and appended. For HK stocks each request result is also
     * reported to the access tracker.
     */
    private void getTickSteam(TickStream stream) {
        mTickDisposable = BaseTickLayout.this.mTickDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                .filter(quoteStream -> {
                    if (quoteStream.isSubscribeSource()) {
                        // 订阅返回的初始数据
                        YXLog.v(TAG, "TickStream subscribe response");
                    }
                    return quoteStream.isDataSource();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(quoteStream -> {
                    if (quoteStream.getError() != null) {
                        // 推送出错
                        YXLog.v(TAG, "receive TickStream error:" + quoteStream.getError().toString());
                        mRefreshLayout.finishRefresh();
                        return false;
                    }
                    if (quoteStream.isRequestSource()) {
                        YXLog.v(TAG, "receive request TickStream");
                        mRefreshLayout.finishRefresh();
                        List<TickData> datas = quoteStream.getDatas();
                        if (datas != null) {
                            if (mStartSeq > 0) {
                                mTickAdapter.addDataList(datas);
                            } else {
                                mTickAdapter.setDataList(datas);
                                // 如果是第一次加载默认滚动到最底部
                                mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() - 1);
                            }
                        }

                        // Reported only for HK stocks, with the stock's page id, access flag and
                        // id.
                        if (mStock.isHKStock())
                            QuoteAccessTracker.INSTANCE.trackSkipTimeWindow(mStock.getPageId(), mStock.getAccessFlag(), mStock.getId());
                        return false;
                    }
                    if (quoteStream.isPushSource()) { // 数据源分推送
                        return Check.isNotEmpty(quoteStream.getDatas());
                    }
                    return false;
                })
                .observeOn(Schedulers.io())
                .flatMap(quoteStream -> Observable.fromIterable(quoteStream.getDatas()))
                .buffer(16L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickDeals -> {
                    YXLog.v(TAG, "receive push TickStream");
                    if (Check.isNotEmpty(tickDeals)) {
                        mRefreshLayout.finishRefresh();
                        boolean isBottom = !mTickRecyclerView.canScrollVertically(1);
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        YXLog.d(TAG, "isBottom=" + isBottom + ";" + "firstVisibleItemPosition=" + firstVisibleItemPosition);
                        mTickAdapter.addDataListAutoScroll(tickDeals, (integer) -> {
                            if (isBottom) {
                                if (firstVisibleItemPosition > 0) {
                                    updateIndex(tickDeals.size());
                                } else {
                                    mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() + integer - 1);
                                }

                                mAnimLayout.stop();
                                mAnimLayout.start(mTickAdapter.getAnimDirection());
                            }
                        });
                    }
                }, throwable -> {
                    mRefreshLayout.finishRefresh();
                    YXLog.e(TAG, throwable.getMessage());
                });
    }


    /**
     * Shifts the layout manager's restore anchor by deltaPosition through reflection: it saves the
     * current state, adds the delta to its private anchor position and stores that state back as
     * the pending saved state, so the next layout pass restores from the shifted anchor. For
     * example, an anchor of 12 with a batch of 3 ticks becomes 15. Any reflection failure is
     * caught and logged, leaving scrolling unchanged.
     */
    private void updateIndex(int deltaPosition) {
        try {
            LinearLayoutManager.SavedState mPendingSavedState = (LinearLayoutManager.SavedState) mLayoutManager.onSaveInstanceState();
            if (mStateField == null) {
                mStateField = mLayoutManager.getClass().getDeclaredField("mPendingSavedState");
                mStateField.setAccessible(true);
            }
            if (mStatePositionField == null) {
                mStatePositionField = mPendingSavedState.getClass().getDeclaredField("mAnchorPosition");
                mStatePositionField.setAccessible(true);
            }
            int oldPosition = mStatePositionField.getInt(mPendingSavedState);
            YXLog.d("逐笔", "oldPosition=" + oldPosition);
            YXLog.d("逐笔", "deltaPosition=" + deltaPosition);
            mStatePositionField.set(mPendingSavedState, oldPosition + deltaPosition);
            mStateField.set(mLayoutManager, mPendingSavedState);
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dispose only a live subscription; a disposed one is left so onResume can recognise it
        // and reconnect.
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) mTickDisposable.dispose();
    }

    public void attachStock(Stock stock) {
        this.mStock = stock;
        mTickAdapter.setMarket(stock.getMarket());
    }

    public String getMarket() {
        // Empty string before a stock is attached.
        return mStock != null ? mStock.getMarket() : "";
    }

    /**
     * An explicit mQuoteSession always wins. Otherwise the session is 0 when the
     * "key_chat_ts_full" setting is on, and when it is off the three StockTypeUtil checks are
     * tried in order giving 2, 3 or 1, falling back to 0 when none match.
     */
    protected int getQuoteSession(int marketStatus) {
        int session = 0;
        if (mQuoteSession == null) {
            boolean isTsFull = SettingsPrefs.getSettingsPrefs().getBoolean("key_chat_ts_full");
            if (!isTsFull) {
                if (StockTypeUtil.priceDecimalDigits(mStock, marketStatus)) {
                    session = 2;
                } else if (StockTypeUtil.postVolumeText(mStock, marketStatus)) {
                    session = 3;
                } else if (StockTypeUtil.changeColorOf(mStock, marketStatus)) {
                    session = 1;
                }
            }
        } else {
            session = mQuoteSession;
        }
        return session;
    }

    public void onPause() {
        // Also called by getTickData before every new stream so only one subscription runs at a
        // time.
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) mTickDisposable.dispose();
    }

    public void onResume() {
        // Reconnects only after a subscription existed and was disposed; a null subscription means
        // nothing was ever fetched, so nothing restarts.
        if (mTickDisposable != null && mTickDisposable.isDisposed()) {
            // Paging is reset so the reconnect loads the newest page and replaces the list.
            mStartSeq = 0;
            mTradeTime = 0;
            mPageSession = null;
            getTickData();
        }
    }

    protected TickTradeAdapter getTickAdapter(Context context) {
        return new TickTradeAdapter(context);
    }

    protected abstract int getLayoutId();

    public void getTickData() {
        // Falls back to market status 0 when none is known yet.
        getTickData(mMarketStatus == null ? 0 : mMarketStatus);
    }

    public void hideView() {
        setVisibility(View.GONE);
    }

    protected void initAttrs(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Small classic header sized for the compact 25-unit header height set below.
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setDrawableArrowSize(8f);
        classicsHeader.setTextSizeTitle(10f);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        mRefreshLayout.setHeaderHeight(25f);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Notifies the recycler's callback that a touch-driven refresh began, both on
                // refresh and when a pull-down is cancelled.
                if (mTickRecyclerView.getRefreshCallback() != null) {
                    mTickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                }
                if (mPageContextBean != null) {
                    mStartSeq = mPageContextBean.getSeq();
                    mTradeTime = mPageContextBean.getFrom();
                    mPageSession = mPageContextBean.getSession();
                } else {
                    // Without a page context, paging starts from the adapter's first row; an empty
                    // list leaves the previous start values, so the newest page is fetched again.
                    if (!mTickAdapter.getDataList().isEmpty()) {
                        mStartSeq = mTickAdapter.getDataList().get(0).getSeqId();
                        mTradeTime = mTickAdapter.getDataList().get(0).getTime();
                    }
                }
                getTickData(mMarketStatus != null ? mMarketStatus : 0);
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (newState == RefreshState.PullDownCanceled) {
                    if (mTickRecyclerView.getRefreshCallback() != null) {
                        mTickRecyclerView.getRefreshCallback().onTouchStateChanged(true);
                    }
                }
            }
        });
        mTickRecyclerView = findViewById(R.id.tick_recycler_view);
        mLayoutManager = new LinearLayoutManager(context);
        mTickRecyclerView.setLayoutManager(mLayoutManager);
        mTickRecyclerView.setHasFixedSize(true);
        // With no item animator, rows inserted by frequent pushes appear without change
        // animations.
        mTickRecyclerView.setItemAnimator(null);
        // Keeps up to 30 recycled row views of view type 0 for the fast-changing list.
        mTickRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);

        mTickAdapter = getTickAdapter(context);
        mTickRecyclerView.setAdapter(mTickAdapter);

        mTickRecyclerView.setOnClickListener(v -> {
            // Tapping opens the full tick and deal screen only when the user's quote permission
            // for this market is 2 or higher.
            int permission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
            if (permission >= 2) {
                TickDealActivity.start(getContext(), mStock, 0, mGreyType,
                        mMarketStatus == null ? 0 : mMarketStatus,
                        getQuoteSession(mMarketStatus == null ? 0 : mMarketStatus));
            }
        });

        mAnimLayout = findViewById(R.id.animation_layout);
    }

    public void initTickDataOnce(int marketStatus) {
        // Fetches only on the first call or when the status changes; resetMarketStatus clears it
        // so the next call fetches again.
        if ((mMarketStatus == null || mMarketStatus != marketStatus)) {
            mMarketStatus = marketStatus;
            mTickAdapter.setMarketStatus(mMarketStatus);
            getTickData(marketStatus);
        }
    }

    public boolean isShowingEnable() {
        return mIsShowing;
    }

    public void getTickData(int marketStatus) {
        mMarketStatus = marketStatus;
        // The status is stored before the early returns so a later fetch uses the latest value.
        if (!isShowingEnable()) return;
        if (mStock == null || TextUtils.isEmpty(mStock.getId())) return;

        // Grey stocks get 3 on HK and 2 elsewhere; low-ADR stocks keep 0; others use the user's
        // market permission, with an HK value of 1 lowered to 0. Example: a US stock at permission
        // 1 returns below, while an HK stock at permission 1 continues with permission 0.
        int permission = 0;
        if (mStock.isGrey_flag()) {
            permission = mStock.isHKStock() ? 3 : 2;
        } else {
            if (!mStock.isLowAdr()) {
                permission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
                if (mStock.isHKStock() && permission == 1) {
                    permission = 0;
                }
            }
        }
        if (!mStock.isHKStock() && permission <= 1) return;
        onPause();
        // Pre/post mode always uses the plain tick stream; otherwise tick-pro stocks use the pro
        // stream with the derived session and stored page session.
        if (!mPrePost && StockTypeUtil.isTickProStock(mStock)) {
            int session = getQuoteSession(marketStatus);
            int pageSession = mPageSession == null ? 0 : mPageSession;
            getTickProSteam(QuoteManager.buildTickProStream(mStock, pageSession, session, mStartSeq, mTradeTime, COUNT, permission));
        } else {
            TickStream tickStream;
            // Outside pre/post mode the plain stream is requested with market status 0.
            if (!mPrePost) marketStatus = 0;
            if (mStock.isGrey_flag()) {
                // Grey stocks are addressed by a StockID carrying the grey type.
                StockID stockID = new StockID(mStock, mGreyType);
                tickStream = QuoteManager.buildTickStream(stockID, marketStatus, mStartSeq, mTradeTime, COUNT, permission);
            } else {
                tickStream = QuoteManager.buildTickStream(mStock, marketStatus, mStartSeq, mTradeTime, COUNT, permission);
            }
            if (permission == 1)
                tickStream.setSubscribeEnable(false);
            // The feature strategy can turn off live subscription so only the requested page is
            // loaded.
            if (SingleManager.getFeatureStrategy().isPayPreTimes())
                tickStream.setSubscribeEnable(false);
            getTickSteam(tickStream);
        }
    }

    // 更新昨收价，并根据证券类型和行情权限决定是否显示逐笔
    public void setFiveStall(QuoteInfo quoteData) {
        // Any missing piece of the quote leaves the previous close price and visibility untouched.
        if (quoteData == null || quoteData.getStock() == null || quoteData.getQuote_data() == null
                || quoteData.getQuote_data().getSecu_data() == null) {
            return;
        }
        mPClosePrice = quoteData.getQuote_data().getPclose();
        mTickAdapter.setClosePrice(mPClosePrice, quoteData.getQuote_data().getNow());
        mTickAdapter.setPriceBase(quoteData.getPrice_base());
        if (QuoteFormatter.isIpoOrUnlisted(quoteData)) {
            mIsShowing = false;
        } else {
            // Type 6 and 9 are hidden, types 0 to 2, 4 and 5 are shown, and every other type is
            // hidden.
            if (quoteData.getStock().getType1() == 6
                    || quoteData.getStock().getType1() == 9) {
                mIsShowing = false;
            } else if (quoteData.getStock().getType1() == 2) {
                mIsShowing = true;
            } else if (quoteData.getStock().getType1() <= 1) {
                mIsShowing = true;
            } else if (quoteData.getStock().getType1() == 5) {
                mIsShowing = true;
            } else if (quoteData.getStock().getType1() == 4) {
                mIsShowing = true;
            } else {
                mIsShowing = false;
            }
        }
        // Permission gating: hidden when the user is not both logged in and phone-bound unless the
        // stock is HS, when permission is 1 or less for a non-grey stock, or when it is 6.
        if (mIsShowing) {
            int permission = mStock.isLowAdr() ? 0 : SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
            if (!(SingleManager.getUserInfo().isLogin() && SingleManager.getUserInfo().isBindPhone()) && !quoteData.getStock().isHSStock()) {
                mIsShowing = false;
            } else if (permission <= 1 && !quoteData.getStock().isGrey_flag()) {
                mIsShowing = false;
            } else if (permission == 6) {
                mIsShowing = false;
            }
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // This runs after the other checks, so an HK stock in portrait with permission 1 or
            // less is shown even if a rule above hid it. Example: HK, permission 1, portrait,
            // logged in: hidden by the second check, then shown here.
            if (permission <= 1 && mStock.isHKStock() && isPortrait) {
                mIsShowing = true;
            }
        }

        if (!mIsShowing) {
            // A FrameLayout parent is hidden too so no empty container remains.
            if (getParent() != null && getParent() instanceof FrameLayout) {
                ((ViewGroup) getParent()).setVisibility(View.GONE);
            }
            setVisibility(View.GONE);
        }
    }

    public void setGreyType(int greyType) {
        this.mGreyType = greyType;
    }

    public void setPrePost(boolean prePost) {
        this.mPrePost = prePost;
    }

    public void setQuoteSession(int quoteSession) {
        // A new session restarts from an empty list and the newest page; an unchanged value does
        // nothing.
        if (mQuoteSession == null || mQuoteSession != quoteSession) {
            mQuoteSession = quoteSession;
            mStartSeq = 0;
            mTradeTime = 0;
            mPageSession = null;
            mTickAdapter.clearData();
            getTickData();
        }
    }

    public void resetMarketStatus() {
        mMarketStatus = null;
    }

    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback callback) {
        mTickRecyclerView.setRefreshCallback(callback);
    }

    public boolean showView() {
        // Becomes visible only if setFiveStall has not ruled it out; the return value tells the
        // caller whether it did.
        if (mIsShowing) {
            setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Immutable pair of a price and a time value.
     */
    public static class PricePoint {

        private double price;
        private long time;

        public PricePoint(double price, long time) {
            this.price = price;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        public double getPrice() {
            return price;
        }
    }
}
