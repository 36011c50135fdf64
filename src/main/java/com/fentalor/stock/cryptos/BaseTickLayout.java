/*
 * Shows a scrolling list of tick-by-tick trades for one stock. It loads a page of history and then
 * subscribes to live pushes through the quote manager. getTickData first decides from the stock
 * type, the grey flag and the user's quote permission whether to load at all. It then builds
 * either a TickProStream or a plain TickStream and feeds it into a matching RxJava pipeline, whose
 * disposable is held in mTickDisposable so that onPause, detach and the next load can cancel it.
 * Pulling the refresh header loads older pages by moving mStartSeq/mTradeTime back before
 * reloading. Subclasses supply the layout id and the stall data, and setFiveStall decides whether
 * the view may be shown at all.
 */
package com.fentalor.stock.cryptos;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import android.content.Context;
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
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.ChartItem;
import com.fentalor.stock.module.quote.stockquote.views.PopupContainer;
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.error.ErrorInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public abstract class BaseTickLayout extends LinearLayout implements ChartItem, PopupContainer {
    private static final String TAG = StallAndTickLandLayout.class.getSimpleName();
    protected Stock mStock;
    protected SmartRefreshLayout mRefreshLayout;
    protected AppbarRecyclerView mTickRecyclerView;
    protected TickTradeAdapter mTickAdapter;
    protected Disposable mTickDisposable;
    protected ChangeAnimLayout mAnimLayout;
    /**
     * Number of ticks requested per page; passed to both stream builders.
     */
    private static final int COUNT = 50;
    private LinearLayoutManager mLayoutManager;
    /**
     * Null means no status has been received yet: initTickDataOnce then always loads,
     * getTickData() treats it as 0, and resetMarketStatus puts it back to null.
     */
    @Nullable
    protected Integer mMarketStatus;
    /** 行情是否需要显示 */
    protected boolean mIsShowing = true;
    /**
     * When true, getTickData always uses the plain TickStream with the real market status; when
     * false, stocks that support all sessions use TickProStream instead.
     */
    private boolean mPrePost;
    /**
     * Reflection handles for updateIndex, looked up once on first use and then reused.
     */
    private Field mStatePositionField;
    private Field mStateField;
    private List<TickData> mTickCache;

    public BaseTickLayout(Context context) {
        this(context, null);
    }

    public BaseTickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTickLayout(Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);
    }

    protected abstract int getLayoutId();

    /**
     * Null means the session is derived in getQuoteSession from settings and market status; a
     * value set through setQuoteSession overrides that.
     */
    protected Integer mQuoteSession = null;
    /**
     * Session of the page to request; null is sent as 0.
     */
    protected Integer mPageSession;
    /**
     * When non-null, a pull-to-refresh takes the next page's seq, time and session from here
     * instead of from the oldest loaded row.
     */
    protected TickProRequest.PageContextBean mPageContextBean;
    protected double  mPClosePrice;//昨收
    /**
     * 0 means the first page: request results replace the list and scroll to its end. A value
     * above 0 means an older page is loading, and its rows are passed to addDataList instead.
     */
    protected long mStartSeq = 0;
    protected long mTradeTime = 0;
    /**
     * Subscribe acknowledgements are only logged; only data responses continue. On the main
     * thread, errors end the refresh and are dropped, and request (history) responses are applied
     * straight to the adapter and also dropped. Only non-empty pushes reach the io thread, where
     * they are flattened into single ticks and regrouped in 16 ms windows, so a burst of pushes
     * becomes one adapter update back on the main thread.
     */
    private void getTickSteam(TickStream stream) {
        mTickDisposable =
                QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                        .filter(quoteResponse -> {
                            if (quoteResponse.isSubscribeSource()) {
                                YXLog.v(TAG,
                                        "TickStream subscribe response");
                            }
                            return quoteResponse.isDataSource();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> {
                            if (response.getError() != null) {
                                YXLog.v(TAG,
                                        "receive TickStream error:" + response.getError().toString());
                                mRefreshLayout.finishRefresh();
                                return false;
                            }
                            if (response.isRequestSource()) {
                                YXLog.v(TAG,
                                        "receive request TickStream");
                                mRefreshLayout.finishRefresh();
                                List<TickData> datas = response.getDatas();
                                if (datas != null) {
                                    if (mStartSeq > 0) {
                                        mTickAdapter.addDataList(datas);
                                    } else {
                                        mTickAdapter.setDataList(datas);
                                        mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() - 1);
                                    }
                                }
                                return false;
                            } else {
                                // Requiring a non-empty list here means the flatMap below never
                                // iterates a null list.
                                return response.isPushSource() && Check.isNotEmpty(response.getDatas());
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(resp -> Observable.fromIterable(resp.getDatas()))
                        .buffer(16, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas -> {
                            // UI更新
                            YXLog.v(TAG,
                                    "receive push TickStream");
                            if (Check.isNotEmpty(datas)) {
                                mRefreshLayout.finishRefresh();
                                // Both the bottom check and the first visible position are read
                                // before the new rows are added, because after the append the list
                                // could scroll further and the answer would change.
                                boolean isBottom = !mTickRecyclerView.canScrollVertically(1);
                                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                                YXLog.d(TAG,
                                       "isBottom=" + isBottom + ";firstVisibleItemPosition=" + firstVisibleItemPosition);
                                mTickAdapter.addDataListAutoScroll(datas, (oldSize) -> {
                                    // Auto-scroll happens only when the user was at the bottom. If
                                    // the first visible row was above 0, updateIndex shifts the
                                    // saved anchor by the number of new ticks. Otherwise the list
                                    // jumps with scrollToPosition.
                                    if (isBottom) {
                                        // 当前滚到底部时自动滚动到底部，否则不滚动
                                        if (firstVisibleItemPosition > 0) {
                                            //这个条件成立，不是第一屏
                                            updateIndex(datas.size());
                                        } else {
                                            mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() + oldSize - 1);
                                        }
                                        // Restarts the change animation in the direction the
                                        // adapter reports for the latest data.
                                        mAnimLayout.stop();
                                        mAnimLayout.start(mTickAdapter.getAnimDirection());
                                    }
                                });
                            }
                        }, (throwable) -> {
                            // Ends the refresh spinner so the header does not stay open; after
                            // onError, RxJava ends this subscription, and a new one is only made
                            // by the next getTickData.
                            mRefreshLayout.finishRefresh();
                            YXLog.e(TAG, throwable.getMessage());
                        });
    }

    /**
     * Same pipeline as getTickSteam, applied to a TickProStream. Both methods write the same
     * mTickDisposable, so only the newest subscription is held; getTickData calls onPause first so
     * the previous one is disposed.
     */
    private void getTickProSteam(TickProStream stream) {
        mTickDisposable =
                QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
                        .filter(quoteResponse -> {
                            if (quoteResponse.isSubscribeSource()) {
                                YXLog.v(TAG,
                                        "TickStream subscribe response");
                            }
                            return quoteResponse.isDataSource();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> {
                            if (response.getError() != null) {
                                YXLog.v(TAG,
                                        "receive TickStream error:" + response.getError().toString());
                                mRefreshLayout.finishRefresh();
                                return false;
                            }
                            if (response.isRequestSource()) {
                                YXLog.v(TAG,
                                        "receive request TickStream");
                                mRefreshLayout.finishRefresh();
                                List<TickData> datas = response.getDatas();
                                if (datas != null) {
                                    if (mStartSeq > 0) {
                                        mTickAdapter.addDataList(datas);
                                    } else {
                                        mTickAdapter.setDataList(datas);
                                        mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() - 1);
                                    }

                                }
                                return false;
                            } else {
                                return response.isPushSource() && Check.isNotEmpty(response.getDatas());
                            }
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(resp -> Observable.fromIterable(resp.getDatas()))
                        .buffer(16, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas -> {
                            // UI更新
                            YXLog.v(TAG,
                                    "receive push TickStream");
                            if (Check.isNotEmpty(datas)) {
                                mRefreshLayout.finishRefresh();
                                boolean isBottom = !mTickRecyclerView.canScrollVertically(1);
                                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                                YXLog.d(TAG,
                                        "isBottom=" + isBottom + ";firstVisibleItemPosition=" + firstVisibleItemPosition);
                                mTickAdapter.addDataListAutoScroll(datas, (oldSize) -> {
                                    if (isBottom) {
                                        // 当前滚到底部时自动滚动到底部，否则不滚动
                                        if (firstVisibleItemPosition > 0) {
                                            //这个条件成立，不是第一屏
                                            updateIndex(datas.size());
                                        } else {
                                            mTickRecyclerView.scrollToPosition(mTickAdapter.getItemCount() + oldSize - 1);
                                        }
                                        mAnimLayout.stop();
                                        mAnimLayout.start(mTickAdapter.getAnimDirection());
                                    }
                                });
                            }
                        }, (throwable) -> {
                            mRefreshLayout.finishRefresh();
                            YXLog.e(TAG, throwable.getMessage());
                        });
    }

    /**
     * 通过反射修改 LayoutManager 保存的锚点位置，使新数据插入后可见位置保持不变
     */
    private void updateIndex(int deltaPosition) {
        // Takes the layout manager's saved state, adds deltaPosition to its anchor and stores it
        // as the pending state, so the next layout restores the anchor moved by the number of
        // inserted rows. For example, anchor 40 with 5 new ticks becomes 45. Any reflection
        // failure is caught and logged, and the list then keeps its default position.
        try {
            LinearLayoutManager.SavedState state = (LinearLayoutManager.SavedState) mLayoutManager.onSaveInstanceState();//拿到当前的position
            if (mStateField == null) {
                // getClass() is the exact LinearLayoutManager created in initAttrs, so
                // getDeclaredField finds the field declared on that class.
                mStateField = mLayoutManager.getClass().getDeclaredField("mPendingSavedState");
                mStateField.setAccessible(true);
            }
            if (mStatePositionField == null) {
                mStatePositionField = state.getClass().getDeclaredField("mAnchorPosition");
                mStatePositionField.setAccessible(true);
            }
            int oldPosition = mStatePositionField.getInt(state);
            YXLog.d("逐笔", "oldPosition=" + oldPosition);
            YXLog.d("逐笔", "deltaPosition=" + deltaPosition);
            int newPosition = oldPosition + deltaPosition;
            mStatePositionField.set(state, newPosition);
            mStateField.set(mLayoutManager, state);

        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * A session set through setQuoteSession wins. Otherwise the check order matters: the settings
     * flag gives 0, then pre-hours 2, after-hours 3, US open hours 1, and anything else 0.
     */
    protected int getQuoteSession(int mMarketStatus) {
        int quoteSession;
        if (mQuoteSession == null) {
            boolean marketOpen = SettingsPrefs.getSettingsPrefs().getBoolean("key_chat_ts_full");
            if (marketOpen) {
                quoteSession = 0;
            } else if (QuoteExtKt.isSimplePreHours(mStock, mMarketStatus)) {
                quoteSession = 2;
            } else if (QuoteExtKt.isSimpleAfterHoursTrading(mStock, mMarketStatus)) {
                quoteSession = 3;
            } else if (QuoteExtKt.isUsOpenHours(mStock, mMarketStatus)) {
                quoteSession = 1;
            } else {
                quoteSession = 0;
            }
        } else {
            quoteSession = mQuoteSession;
        }
        return quoteSession;
    }

    public void attachStock(Stock stock) {

        // Must be called before getTickData, which does nothing while no stock is attached.
        this.mStock = stock;
        mTickAdapter.setMarket(mStock.getMarket());
    }

    /**
     * Returns an empty string while no stock is attached.
     */
    public String getMarket() {
        if(mStock!=null) {
            return mStock.getMarket();
        }
        return "";
    }

    /**
     * 获取历史逐笔数据并订阅实时推送
     */
    public void getTickData() {
        getTickData(mMarketStatus == null ? 0 : mMarketStatus);
    }


    /**
     * 初始化tickData。
     */
    public void initTickDataOnce(int tickStatus) {
        // Loads only the first time or when the status differs from the stored one; repeating the
        // same status does nothing. The stall data is refreshed together with the ticks.
        if (mMarketStatus == null || mMarketStatus != tickStatus) {
            mMarketStatus = tickStatus;
            mTickAdapter.setMarketStatus(tickStatus);
            getTickData(tickStatus);
            getStallData();
        }
    }

    public void getTickData(int marketStatus) {
        // The status is stored even when one of the checks below stops the load.
        this.mMarketStatus = marketStatus;
        if (!isShowingEnable()) {
            return;
        }

        if (mStock == null || TextUtils.isEmpty(mStock.getId()) || mStock.isFXStock()) {
            return;
        }


        int permission;
        // Grey stocks get fixed permission 3 (HK) or 2, low ADR stocks 0, and all others the
        // user's permission for the stock's market.
        if (mStock.isGrey_flag()) {
            // 灰度股票
            permission = mStock.isHKStock() ? 3 : 2;
        } else if (mStock.isLowAdr()) {
            permission = 0;
        } else {
            permission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());
        }

        // Non-SG stocks with permission 0 or 1 stop here; SG stocks continue with any permission.
        if (!mStock.isSGStock() && permission <= 1) {
            return;
        }

        // Disposes any running subscription first, so a reload or page fetch never leaves two
        // pipelines writing to the adapter.
        onPause();

        if (!mPrePost && QuoteExtKt.getSupportAllSession(mStock)) {
            int quoteSession = getQuoteSession(marketStatus);
            int pageSession = mPageSession == null ? 0 : mPageSession;
            TickProStream tickProStream = QuoteManager.buildTickProStream(
                    mStock, pageSession, quoteSession, mStartSeq, mTradeTime, COUNT, permission);
            getTickProSteam(tickProStream);
        }else {
            // The plain stream gets the real market status only in pre/post mode and 0 otherwise.
            int marketStatusValue = mPrePost ? marketStatus : 0;
            TickStream tickStream = QuoteManager.buildTickStream(
                    mStock, marketStatusValue, mStartSeq,mTradeTime, COUNT, permission);
            // Permission 1 can only reach this point for an SG stock, because of the earlier
            // return; such a stock gets the history request without live pushes.
            if (permission == 1) {
                // 不订阅
                tickStream.setSubscribeEnable(false);
            }
            getTickSteam(tickStream);
        }
    }

    /**
     * Factory hook that lets subclasses supply their own adapter; it is called once from
     * initAttrs.
     */
    protected TickTradeAdapter getTickAdapter(Context context) {
        return new TickTradeAdapter(context);
    }

    /**
     * Runs from the constructor, before subclass fields are initialised, so getLayoutId and
     * getTickAdapter cannot rely on subclass instance fields. The layout must contain
     * refresh_layout, tick_recycler_view and animation_layout.
     */
    protected void initAttrs(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(),
                this, true);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setDrawableArrowSize(8);
        classicsHeader.setTextSizeTitle(10);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        mRefreshLayout.setHeaderHeight(25);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mTickRecyclerView.getRefreshCallback() != null) {
                    mTickRecyclerView.getRefreshCallback()
                            .onTouchStateChanged(true);
                }
                // A saved page context is preferred. Otherwise the oldest loaded row (index 0)
                // gives the seq and time to page back from. With no context and an empty list, the
                // previous mStartSeq and mTradeTime are kept.
                if(mPageContextBean != null ){
                    mStartSeq = mPageContextBean.getSeq();
                    mTradeTime = mPageContextBean.getFrom();
                    mPageSession = mPageContextBean.getSession();
                } else if (!mTickAdapter.getDataList()
                        .isEmpty()) {
                    mStartSeq = mTickAdapter.getDataList()
                            .get(0)
                            .getSeqId();
                    mTradeTime =  mTickAdapter.getDataList()
                            .get(0)
                            .getTime();
                }

                // The refresh spinner is closed later by the pipeline when the response, a push or
                // an error arrives.
                getTickData(mMarketStatus != null ? mMarketStatus : 0);
                getStallData();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                                       @NonNull RefreshState oldState,
                                       @NonNull RefreshState newState) {
                // A cancelled pull sends the callback the same true signal as a completed refresh.
                if (newState == RefreshState.PullDownCanceled && mTickRecyclerView.getRefreshCallback() != null) {
                    mTickRecyclerView.getRefreshCallback()
                            .onTouchStateChanged(true);
                }
            }
        });

        mTickRecyclerView = findViewById(R.id.tick_recycler_view);
        mLayoutManager = new LinearLayoutManager(context);
        mTickRecyclerView.setLayoutManager(mLayoutManager);
        mTickRecyclerView.setHasFixedSize(true);//LayoutManager和Adapter的既定大小

        // No item animator, so that frequent push inserts do not run change animations.
        mTickRecyclerView.setItemAnimator(null);
        // Keeps up to 30 spare rows of view type 0 for reuse.
        mTickRecyclerView.getRecycledViewPool()
                .setMaxRecycledViews(0,
                        30);
        mTickAdapter = getTickAdapter(context);
        mTickRecyclerView.setAdapter(mTickAdapter);
        // Tapping the list opens the full tick screen on page index 0, with the current market
        // status (null sent as 0) and the session from getQuoteSession.
        mTickRecyclerView.setOnClickListener(view1 -> {
            Context context1 = getContext();
            Stock stock = mStock;
            int tickAdapterMarketStatus = mMarketStatus == null ? 0 : mMarketStatus.intValue();// 传入当前的市场的状态
            int currentPageIndex = 0;// 逐笔
            Integer marketStatus = mMarketStatus;
            int currentQuoteSession = getQuoteSession(marketStatus == null ? 0 : marketStatus.intValue());
            TickDealActivity.start(context1, stock,
                    currentPageIndex, 1, tickAdapterMarketStatus, currentQuoteSession);
        });
        mAnimLayout = findViewById(R.id.animation_layout);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 取消订阅
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            // Leaving the window cancels the subscription; onResume restarts it only if onResume
            // is called.
            mTickDisposable.dispose();
        }
    }

    public void onPause() {
        if (mTickDisposable != null && !mTickDisposable.isDisposed()) {
            mTickDisposable.dispose();
        }
    }

    public void onResume() {
        // Reloads only when a subscription existed and has been disposed, for example by onPause.
        // In that case paging is reset so the reload fetches the newest page. Stall data is always
        // refreshed.
        if (mTickDisposable != null && mTickDisposable.isDisposed()) {
            mStartSeq = 0;
            mTradeTime = 0;
            mPageSession = null;
            getTickData();
        }

        getStallData();
    }

    public abstract void getStallData();

    public abstract void getBrokenData();

    public void resetMarketStatus() {
        // The next initTickDataOnce call then reloads whatever status it receives.
        mMarketStatus = null;
    }

    public boolean showView() {
        // Becomes visible only if setFiveStall allowed showing; the result tells the caller
        // whether it did.
        if (mIsShowing) {
            setVisibility(VISIBLE);
            return true;
        }

        return false;
    }

    public void hideView() {
        setVisibility(GONE);
    }

    /**
     * 设置五档是否显示
     */
    public void setFiveStall(QuoteInfo quoteInfo) {
        // Without a stock, quote data and secu data, nothing changes, not even mIsShowing.
        if (quoteInfo == null || quoteInfo.getStock() == null
                || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data()
                .getSecu_data() == null) {
            return;
        }
        mPClosePrice = quoteInfo.getQuote_data()
                .getPclose();
        mTickAdapter.setClosePrice(mPClosePrice, quoteInfo.getQuote_data().getNow());
        mTickAdapter.setPriceBase(quoteInfo.getPrice_base());

        // IPO quotes are hidden. Type1 values 6 and 9 are hidden; 0 and below, 1, 2, 4 and 5 are
        // shown; any other value, such as 3, is hidden.
        if (QuoteUtil.isIpoFlag(quoteInfo)) {
            mIsShowing = false;
        } else if (quoteInfo.getStock()
                .getType1() == 6 || quoteInfo.getStock()
                .getType1() == 9) {
            mIsShowing = false;
        } else if (quoteInfo.getStock()
                .getType1() == 2) {
            mIsShowing = true;
        } else if (quoteInfo.getStock()
                .getType1() <= 1) {
            mIsShowing = true;
        } else if (quoteInfo.getStock()
                .getType1() == 5) {
            mIsShowing = true;
        } else if (quoteInfo.getStock()
                .getType1() == 4) {
            mIsShowing = true;
        } else {
            mIsShowing = false;
        }

        // 港股及美股的权限判定
        if (mIsShowing && !mStock.isSGStock()) {
            // 是否有港/美股的L1权限
            int permission = mStock.isLowAdr() ? 0
                    : SingleManager.getUserInfo()
                    .getQuotePermission(mStock.getMarket());
            // For non-SG stocks, showing also needs a logged-in user or an HS stock, together with
            // permission above 1 or the grey flag. For example, a logged-out user viewing a non-HS
            // stock is hidden whatever the permission. The permission is read from mStock, so
            // attachStock must have run.
            if ((SingleManager.getUserInfo()
                    .isLogin() || quoteInfo.getStock()
                    .isHSStock()) && (permission > 1 || quoteInfo.getStock()
                    .isGrey_flag())) {
                // 沪深股票或登录用户，且有L1以上权限或为灰度股票，才显示五档
            } else {
                mIsShowing = false;
            }
        }

        if (!mIsShowing) {
            // Also hides the parent when it is a FrameLayout. Nothing here shows the view again;
            // showView checks mIsShowing.
            if (getParent() != null && getParent() instanceof FrameLayout) {
                ((ViewGroup) getParent()).setVisibility(View.GONE);
            }

            setVisibility(View.GONE);
        }
    }

    /**
     * 设置灰度类型
     */
    public void setGreyType(@GreyType int greyType) {
        // Applies the grey styling for greyType to this view through the shared quote view helper.
        QuoteViewHelper.applyItem(this, greyType);
    }

    public boolean isShowingEnable() {
        return mIsShowing;
    }

    /**
     * Plain mutable price and size pair for one order-book level.
     */
    public static class FiveStallBean {

        private double mPrice;
        private double mSize;

        public FiveStallBean(double price, double size) {
            mPrice = price;
            mSize = size;
        }

        public double getPrice() {
            return mPrice;
        }

        public double getSize() {
            return mSize;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public void setSize(double size) {
            mSize = size;
        }
    }

    public void setPrePost(boolean preSort) {
        // Takes effect on the next getTickData call; nothing reloads here.
        mPrePost = preSort;
    }

    public void setQuoteSession(int quoteSession) {
        // Acts only on a change; the first call always passes because the field starts as null. It
        // clears the rows and the paging state so the reload starts from the newest page in the
        // new session.
        if (mQuoteSession ==null || mQuoteSession != quoteSession){
            mQuoteSession = quoteSession;
            mStartSeq = 0;
            mTradeTime = 0;
            mPageSession = null;
            mTickAdapter.clearData();
                getTickData();
        }
    }

    public void setRefreshCallback(AppbarRecyclerView.RefreshCallback refreshCallback) {
        // Needs the recycler view created in initAttrs, so it works from any point after
        // construction.
        mTickRecyclerView.setRefreshCallback(refreshCallback);
    }
}
