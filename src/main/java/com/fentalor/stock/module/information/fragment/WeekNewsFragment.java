/*
 * Shows a market-filtered feed of news flashes with pull-to-refresh, load-more paging and live
 * price changes for the stocks tied to each item. The first time the view becomes visible, a
 * cached first page is drawn and then the network request runs. Each response either replaces or
 * extends newsList, which the adapter also holds. The response then re-marks the day boundaries
 * and advances the paging cursor (offset, requestTime, pageKey). When scrolling stops, one merged
 * quote subscription is opened for the visible rows, replacing the previous one. Its updates patch
 * the stock models and rewrite matching row views in place.
 */
package com.fentalor.stock.module.information.fragment;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.FragmentWeekNewsBinding;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.adapter.SeventDaysNewsAdapter;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.information.api.response.NewsFlashListResponse;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.Organization;
import com.yx.basic.common.Global;
import com.yx.basic.base.BaseBindFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A fragment that also implements Refreshable, so an outside caller can trigger a reload through
 * refreshData.
 */
public class WeekNewsFragment extends BaseBindFragment<FragmentWeekNewsBinding> implements Refreshable {
    /**
     * The visible row range last used for a quote subscription. The -1 start makes the first idle
     * scroll always take the non-overlap branch: for example, a new range of 0..5 fails 0 <= -1.
     */
    private int firstVisiblePosition = 0;
    private int lastVisiblePosition = -1;
    /**
     * Paging cursor sent with each request. Zero means the next response replaces the list; after
     * a successful page it holds the offset the server returned.
     */
    private int offset = 0;
    private String market = "hk";
    /**
     * Makes sure the initial load runs once per view. It is set when the view first becomes
     * visible and cleared in onDestroyView.
     */
    private boolean dataRequested = false;
    /**
     * Sent with every request. The shown code only ever resets it to null.
     */
    private String pageKey;
    private SeventDaysNewsAdapter adapter;
    /**
     * Seconds since the epoch. It stays fixed while paging and is reset only when the list
     * restarts from offset zero.
     */
    private long requestTime = System.currentTimeMillis() / 1000;
    /**
     * The only live quote subscription; watchQuotesInRange disposes it before opening another.
     */
    private Disposable quoteDisposable;
    /**
     * Handed to the adapter at construction and changed in place, with notifyDataSetChanged called
     * after each change.
     */
    private ArrayList<NewsFlash> newsList = new ArrayList<>();
    InformationLoader loader = new InformationLoader();

    private void adjustListMargins() {
        // The cast assumes the RecyclerView's parent is a FrameLayout; any other parent type
        // throws ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewBinding.recyclerView.getLayoutParams();
        params.setMargins(DensityUtils.dp2px(18.0F), 0, DensityUtils.dp2px(18.0F), 0);
        mViewBinding.recyclerView.setLayoutParams(params);
    }

    /**
     * Flags the rows that start a new calendar day by comparing yyyyMMdd strings of neighbouring
     * publish times. For example, publish days A, A, B give true, false, true. The first row is
     * always flagged, and an empty list does nothing.
     */
    private void markDateTitles(List<NewsFlash> newsFlashList) {
        for (int i = 0; i < newsFlashList.size(); i++) {
            if (i == 0) {
                newsFlashList.get(i).setTitleBar(true);
            } else {
                String previousDate = DateUtil.getStrTimeFormat(newsFlashList.get(i - 1).getPublishTime(), "yyyyMMdd");
                String currentDate = DateUtil.getStrTimeFormat(newsFlashList.get(i).getPublishTime(), "yyyyMMdd");
                newsFlashList.get(i).setTitleBar(!TextUtils.equals(previousDate, currentDate));
            }
        }
    }

    /**
     * Reload action of the state layout. It restarts from offset zero with a fresh requestTime
     * but, unlike reloadFromStart, leaves pageKey as it is.
     */
    private void retryLoad() {
        mViewBinding.stateLayout.showLoadingView();
        offset = 0;
        requestTime = System.currentTimeMillis() / 1000;
        requestNewsFlash();
    }

    private void logError(Throwable throwable) {
        // Only the localized message is logged, not the stack trace.
        YXLog.e(TAG, throwable.getLocalizedMessage());
    }

    /**
     * Reload the list from the first page.
     */
    private void reloadFromStart() {
        // The refresh indicator is stopped on the UI thread before the cursor is reset and the
        // first page is requested.
        mActivity.runOnUiThread(this::finishRefreshing);
        offset = 0;
        pageKey = null;
        requestTime = System.currentTimeMillis() / 1000;
        requestNewsFlash();
    }

    /**
     * RadioGroup also reports buttons being unchecked and ids of views that may have been removed.
     * The three guards let only a present, positive, actually checked button through. An id
     * outside the three tabs leaves market unchanged but still reloads.
     */
    private void onMarketChecked(RadioGroup radioGroup, int checkedId) {
        if (mViewBinding.tabGroup.findViewById(checkedId) == null) {
            return;
        }
        if (checkedId <= 0) {
            return;
        }
        if (!((RadioButton) mViewBinding.tabGroup.findViewById(checkedId)).isChecked()) {
            return;
        }
        if (checkedId == R.id.radio_hk) {
            market = "hk";
        } else if (checkedId == R.id.radio_us) {
            market = "us";
        } else if (checkedId == R.id.radio_hs) {
            market = "a";
        }
        scrollToTopAndReload();
    }

    private void finishRefreshing() {
        mViewBinding.refreshLayout.finishRefresh();
    }

    /**
     * Applies a batch of live quotes to rows in [startPosition, endPosition). Each quote is
     * matched against every related stock by market and code. Each match updates the model, and
     * also updates the row view when one carries the tag market + code + position. Rows that are
     * off screen only keep the new model values.
     */
    private void updateStockQuotes(int startPosition, int endPosition, RealtimeStream event) {
        List<QuoteInfo> quoteInfos = event.getInfos();
        if (quoteInfos == null || quoteInfos.size() <= 0) {
            return;
        }
        for (QuoteInfo quoteInfo : event.getInfos()) {
            // The item-count bound stops indexing past the list when a reload has made it shorter
            // than the subscribed range.
            for (int i = startPosition; i < endPosition && i < adapter.getItemCount(); i++) {
                List<NewsBean.RelationStock> relationStocks = newsList.get(i).getRelationStocks();
                if (relationStocks == null) {
                    continue;
                }
                for (NewsBean.RelationStock stock : relationStocks) {
                    String code = stock.getCode();
                    if (!TextUtils.isEmpty(code)
                            && TextUtils.equals(quoteInfo.getStock().getMarket(),
                            stock.getMarket())
                            && TextUtils.equals(quoteInfo.getStock().getCode(),
                            code)) {
                        // The cast truncates toward zero, so a roc of 0.0567 is stored as 5 and
                        // displayed from 5 / 100.0 = 0.05.
                        stock.setChg((int)
                                (quoteInfo.getQuote_data().getRoc() * 100));
                        stock.setName(quoteInfo.getStock().getName());
                        View viewTagged = mViewBinding.recyclerView.findViewWithTag(
                                stock.getMarket() + stock.getCode() + i);
                        if (viewTagged != null) {
                            TextView enterpriseTitleTv = viewTagged.findViewById(R.id.stock_name_tv);
                            TextView chgTv = viewTagged.findViewById(R.id.stock_chg_tv);
                            TextView stockCodeTv = viewTagged.findViewById(R.id.stock_code_tv);
                            enterpriseTitleTv.setText(stock.getName());
                            chgTv.setText(
                                    Utils.reBuildNumWidthSign(
                                            2, stock.getChg() / 100.0
                                    ) + "%");
                            // The name, change and code all take their colour from the
                            // sign-dependent price colour of the same stored change.
                            enterpriseTitleTv.setTextColor(
                                    StockUiUtils.getPriceTextColor(
                                            stock.getChg()));
                            chgTv.setTextColor(
                                    StockUiUtils.getPriceTextColor(
                                            stock.getChg()));
                            stockCodeTv.setText(String.format(
                                    mActivity.getResources().
                                            getString(R.string.conmon_code_string),
                                    stock.getCode()));
                            stockCodeTv.setTextColor(
                                    StockUiUtils.getPriceTextColor(stock.getChg())
                            );
                        }
                    }
                }
            }
        }
    }

    private void applyRefreshBackground() {
        // The colour is resolved from the current theme, so onSkinChanged calls this again after a
        // skin switch.
        mViewBinding.refreshLayout.setBackgroundColor(ResourceUtils.getColorInt(mActivity, R.color.grayBackground));
    }

    /**
     * Requests one page of 30 news flashes for the selected market. It sends the current cursor,
     * plus a comma-joined list of every market the feature strategy enables: with all three
     * enabled it is "hk,us,sz,sh". The observer is bound to the fragment lifecycle.
     */
    private void requestNewsFlash() {
        StringBuilder markets = new StringBuilder();
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();

        if (featureStrategy.isSupportFeature(Feature.NEWS_FAST_HK)) {
            markets.append("hk");
        }
        if (featureStrategy.isSupportFeature(Feature.NEWS_FAST_US)) {
            if (markets.length() > 0) {
                markets.append(",");
            }
            markets.append("us");
        }
        if (featureStrategy.isSupportFeature(Feature.NEWS_FAST_CN)) {
            if (markets.length() > 0) {
                markets.append(",");
            }
            markets.append("sz").append(",").append("sh");
        }
        // The language flag is 1 only when ZHT is supported and CN is not; every other combination
        // gives 0.
        int locale = featureStrategy.isSupportFeature(Feature.OPTIONAL_ZHT) ?
                (featureStrategy.isSupportFeature(Feature.OPTIONAL_CN) ? 0 : 1) : 0;
        // The market at request time is captured so that responses arriving after the user
        // switches tabs are dropped in both callbacks.
        final String requestMarket = market;
        loader.getNewsFlashList(offset, requestTime, 30, pageKey,
                        market, markets.toString(), locale).
                compose(bindToLifecycle()).subscribe(
                        new ResponseObserver<BaseResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (!TextUtils.equals(requestMarket, market)) {
                                    return;
                                }
                                mViewBinding.refreshLayout.finishRefresh();
                                mViewBinding.refreshLayout.finishLoadMore();
                                // A failure shows the error or timeout view only when nothing is
                                // listed. Otherwise it just stops the indicators and keeps the
                                // current rows. The network check chooses between the two views.
                                if (adapter.getItemCount() == 0) {
                                    if (NetUtil.isNetWorkConnected(mActivity)) {
                                        mViewBinding.stateLayout.showErrorView();
                                    } else {
                                        mViewBinding.stateLayout.showTimeoutView();
                                    }
                                }
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                super.onNext(baseResponse);
                                if (!TextUtils.equals(requestMarket, market)) {
                                    return;
                                }
                                if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                                    List<NewsFlash> newsFlashList = ((NewsFlashListResponse) baseResponse.getData()).getNewsFlashList();
                                    if (newsFlashList != null && !newsFlashList.isEmpty()) {
                                        // Offset zero means a first load, tab switch or
                                        // pull-to-refresh, so the page replaces the list.
                                        if (offset == 0) {
                                            // First load or pull-to-refresh
                                            newsList.clear();
                                            newsList.addAll(newsFlashList);
                                            // Cache first page for cold start
                                            NewsCache.saveNewsFlash(newsFlashList);
                                            // The subscription covers the whole new first page,
                                            // not just the rows on screen, until the next idle
                                            // scroll narrows it.
                                            watchQuotesInRange(0, newsList.size());
                                        } else {
                                            newsList.addAll(newsFlashList);
                                        }
                                        // Titles are recomputed over the whole list so that a page
                                        // starting on the same day as the previous page's last row
                                        // is not flagged.
                                        markDateTitles(newsList);
                                        // The server's offset is the next load-more cursor, so
                                        // load-more needs no local counting.
                                        offset = ((NewsFlashListResponse) baseResponse.getData()).getOffset();
                                        mViewBinding.stateLayout.showSuccessView();
                                        adapter.notifyDataSetChanged();
                                        // Report news tracking for HK
                                        reportHkNewsAccess(newsFlashList);
                                    } else if (offset == 0) {
                                        // Has no data
                                        Tip.showShortMessageRes(R.string.empty_default);
                                        mViewBinding.stateLayout.showEmptyView();
                                        NewsCache.saveNewsFlash(newsFlashList);
                                    } else {
                                        Tip.showShortMessageRes(R.string.has_no_more);
                                        mViewBinding.stateLayout.showSuccessView();
                                    }
                                } else {
                                    Tip.showShortMessage(StockUiUtils.getStringOrDefault(
                                            baseResponse.getMsg(), R.string.empty_default));
                                    if (adapter.getItemCount() == 0) {
                                        mViewBinding.stateLayout.showErrorView();
                                    }
                                }
                                // Both indicators are stopped on every non-stale path, whichever
                                // of the refresh or load-more actions started the request.
                                mViewBinding.refreshLayout.finishRefresh();
                                mViewBinding.refreshLayout.finishLoadMore();
                            }
                        });
    }

    private void scrollToTopAndReload() {
        mViewBinding.recyclerView.scrollToPosition(0);
        reloadFromStart();
    }

    /**
     * Sends one tracking event per page when any related stock on the page is a Hong Kong stock.
     * The scan stops at the first match. It receives only the newly loaded page, not the
     * accumulated list.
     */
    private void reportHkNewsAccess(List<NewsFlash> newsFlashes) {
        if (newsFlashes == null || newsFlashes.isEmpty()) return;
        boolean hasHkNews = false;
        for (NewsFlash newsFlash : newsFlashes) {
            List<NewsBean.RelationStock> relationStocks = newsFlash.getRelationStocks();
            if (relationStocks != null && !relationStocks.isEmpty()) {
                for (NewsBean.RelationStock relationStock : relationStocks) {
                    if (relationStock.isHKStock()) {
                        hasHkNews = true;
                        break;
                    }
                }
            }
            if (hasHkNews) break;
        }
        if (hasHkNews) {
            QuoteAccessTracker.INSTANCE.track("HKnews-list-Express-HK");
        }
    }

    private void loadCachedNews() {
        // Despite the getter's name, the stored value is parsed as a JSON array of NewsFlash
        // through a Gson TypeToken. An empty value skips the cache entirely.
        String cachedNewsId = NewsCache.getNewsFlashId();
        if (TextUtils.isEmpty(cachedNewsId)) {
            return;
        }
        List<NewsFlash> newsFlashes = SingleManager.getGson().fromJson(cachedNewsId,
                new TypeToken<List<NewsFlash>>() {
                }.getType());
        // Offset is left as it is, so the network response that normally follows still replaces
        // these cached rows rather than appending to them.
        newsList.clear();
        newsList.addAll(newsFlashes);
        adapter.notifyDataSetChanged();
        mViewBinding.stateLayout.showSuccessView();
    }

    /**
     * Called once per view lifetime from onVisibleChange. Cached rows appear immediately, before
     * any network result.
     */
    protected void loadInitialData() {
        loadCachedNews();
        if (SingleManager.getFeatureStrategy().isSupportFeaturesOr(Feature.NEWS_FAST_HK)) {
            //不支持港股则不进行网络请求
            requestNewsFlash();
        }
    }

    /**
     * Sets up the state views, removes the tabs whose market feature is off, and selects the first
     * tab that remains. It then wires refresh, load-more, the adapter and the scroll listeners.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        mViewBinding.stateLayout.setTimeoutText(R.string.fail_got_data);
        mViewBinding.stateLayout.setErrorText(R.string.fail_got_data);
        mViewBinding.stateLayout.setErrorSrc(R.drawable.ic_timeout_light);
        mViewBinding.stateLayout.setEmptySrc(R.drawable.ic_empty_news_light);
        mViewBinding.stateLayout.setEmptyText(R.string.refresh_news_no);
        // The reload button on the error, timeout and empty views restarts the list through
        // retryLoad.
        mViewBinding.stateLayout.setOnReloadListener(this::retryLoad);

        applyRefreshBackground();
        // The listener is attached before the tab check below, so a selection change made there
        // goes through onMarketChecked and reloads for that market.
        mViewBinding.tabGroup.setOnCheckedChangeListener(checkedChangeListener);

        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.NEWS_FAST_HK)) {
            View removeView = mViewBinding.tabGroup.findViewById(R.id.radio_hk);
            mViewBinding.tabGroup.removeView(removeView);
        }
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.NEWS_FAST_US)) {
            View removeView = mViewBinding.tabGroup.findViewById(R.id.radio_us);
            mViewBinding.tabGroup.removeView(removeView);
        }
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.NEWS_FAST_CN)) {
            View removeView = mViewBinding.tabGroup.findViewById(R.id.radio_hs);
            mViewBinding.tabGroup.removeView(removeView);
        } else {
            // When only ZHT is supported, the A-share tab label is chosen by the app type reported
            // by Global.
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_ZHT)
                    && !SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CN)) {
                // The label text depends on whether this build's app type is either FUCHANG one's.
                int resId = Global.getAppType() == Organization.FUCHANG.getAppType() ||
                        Global.getAppType() == Organization.FUCHANG_HS.getAppType()
                        ? R.string.hs_stock : R.string.cn_shares_all;
                mViewBinding.radioHs.setText(ResourceUtils.getString(resId));
            }
        }
        // The first child is read after removals, so the default tab is the first market still
        // enabled.
        View child = mViewBinding.tabGroup.getChildAt(0);
        mViewBinding.tabGroup.check(child.getId());

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadFromStart();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageKey = null;
                requestNewsFlash();
            }
        });
        adapter = new SeventDaysNewsAdapter(mActivity, newsList);
        mViewBinding.recyclerView.setAdapter(adapter);
        addScrollListeners();
        adjustListMargins();
    }

    /**
     * Adds two scroll listeners. One keeps the floating date header in step with the first visible
     * row. The other re-subscribes quotes when scrolling stops.
     */
    protected void addScrollListeners() {
        mViewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Update the date title based on first visible item
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) return;

                // The header shows the first visible row's publish time divided by 1000, formatted
                // by DateUtil.
                int firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                mViewBinding.tvDateTitle.setText(
                        DateUtil.getStickTimeStr(newsList.get(firstVisiblePos)
                                .getPublishTime() / 1000L));
            }
        });
        mViewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle states re-subscribe, so flinging does not open and dispose a stream
                // for every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int newFirstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    int newLastVisible = linearLayoutManager.findLastVisibleItemPosition();
                    // The new visible range overlaps the old one. The whole visible range is
                    // watched, since a new subscription replaces the previous one.
                    if (newFirstVisible <= lastVisiblePosition && newLastVisible >= firstVisiblePosition) {
                        // overlaps the previously visible range
                        if (newLastVisible != lastVisiblePosition) {
                            if (newLastVisible > lastVisiblePosition) {
                                // scroll down
                                watchQuotesInRange(newFirstVisible, newLastVisible + 1);
                            } else {
                                // Scrolled up: the visible rows run from newFirstVisible to
                                // newLastVisible, end exclusive.
                                watchQuotesInRange(newFirstVisible, newLastVisible + 1);
                            }
                            lastVisiblePosition = newLastVisible;
                            firstVisiblePosition = newFirstVisible;
                        }
                    } else {
                        // A disjoint range, such as 20..25 after 0..5, always replaces the stored
                        // range and the subscription.
                        lastVisiblePosition = newLastVisible;
                        firstVisiblePosition = newFirstVisible;
                        watchQuotesInRange(newFirstVisible, newLastVisible + 1);
                    }
                }
            }
        });
    }

    /**
     * Set when the fragment is constructed, so it already exists when initBaseView attaches it.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = this::onMarketChecked;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view created loads again the first time it becomes visible.
        dataRequested = false;
    }

    @Override
    protected void onSkinChanged(boolean isNight) {
        super.onSkinChanged(isNight);
        applyRefreshBackground();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Only the first visible change after view creation loads data; later visibility changes
        // keep the current list.
        if (visible && !dataRequested) {
            dataRequested = true;
            loadInitialData();
        }
    }

    @Override
    public void refreshData() {
        reloadFromStart();
    }

    /**
     * Subscribe to real-time quotes for stocks in the given range.
     */
    protected void watchQuotesInRange(int startPosition, int endPosition) {
        List<Stock> stockList = new ArrayList<>();
        for (int i = startPosition; i < endPosition && i < adapter.getItemCount(); i++) {
            List<NewsBean.RelationStock> relationStocks = newsList.get(i).getRelationStocks();
            if (relationStocks == null || relationStocks.isEmpty()) continue;
            for (NewsBean.RelationStock relationStock : relationStocks) {
                if (!TextUtils.isEmpty(relationStock.getMarket()) &&
                        !TextUtils.isEmpty(relationStock.getCode())) {
                    stockList.add(Stock.newStock(relationStock.getMarket(), relationStock.getCode()));
                }
            }
        }

        if (stockList.isEmpty()) {
            return;
        }

        List<Stock> _HKList = new ArrayList<>(),
                _USList = new ArrayList<>(),
                _HSList = new ArrayList<>();

        for (Stock stock : stockList) {
            if (stock != null) {
                if (stock.isUSStock()) {
                    _USList.add(stock);
                } else if (stock.isHKStock()) {
                    _HKList.add(stock);
                } else if (stock.isHSStock()) {
                    _HSList.add(stock);
                }
            }
        }
        List<Observable<RealtimeStream>> observableList = new ArrayList<>();
        if (!_HKList.isEmpty()) {
            // Hong Kong quotes are skipped entirely when isPayPreTimes is true, even if Hong Kong
            // stocks are present.
            if (!SingleManager.getFeatureStrategy().isPayPreTimes()) {
                RealtimeStream hkStream = QuoteManager.buildRealtimeStream(_HKList,
                        1, false,
                        SingleManager.getUserInfo().getHKQuotePermission());
                observableList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(hkStream));
            }
        }
        if (!_USList.isEmpty()) {
            RealtimeStream usStream = QuoteManager.buildRealtimeStream(_USList,
                    1, false,
                    SingleManager.getUserInfo().getUSQuotePermission());
            observableList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(usStream));
        }
        if (!_HSList.isEmpty()) {
            RealtimeStream hsStream = QuoteManager.buildRealtimeStream(_HSList,
                    1, false,
                    SingleManager.getUserInfo().getHSQuotePermission());
            observableList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(hsStream));
        }

        if (observableList.size() <= 0) {
            return;
        }
        // The earlier subscription is disposed only once a replacement stream exists, so an empty
        // range never leaves the list without quotes.
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }

        // mergeArrayDelayError keeps the other markets' updates flowing when one stream errors,
        // reporting the error only after all streams finish. The subscription also ends when the
        // fragment stops. Only successful data-source events carrying quotes reach the main
        // thread.
        quoteDisposable = Observable.mergeArrayDelayError((Observable<RealtimeStream>[]) observableList.toArray(new Observable[0]))
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(WeekNewsFragment::hasQuoteInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The row range captured at subscription time is used for every update, until
                    // the next subscription replaces this one.
                    updateStockQuotes(startPosition, endPosition, event);
                }, this::logError);
    }

    /**
     * Null-safe check that an event carries at least one quote, used as a stream filter.
     */
    private static boolean hasQuoteInfos(RealtimeStream event) {
        return event.getInfos() != null && event.getInfos().size() > 0;
    }
}
