/*
 * Shows a recommended news feed whose list holds an optional banner row, an optional
 * auto-scrolling flash-news block and the paged news rows, all drawn by one adapter from
 * displayItems. Cached banner and news JSON are shown first; the first visibility of each view, a
 * pull or a tab action then fetch page one, and load-more fetches the next page using the score
 * cursor kept in requestBody. Every response rewrites newsList, and refreshDisplayItems rebuilds
 * displayItems from it and switches the state view. When the list stops scrolling, the visible
 * rows' related stocks are watched by market, and each quote patches a row's change value before
 * the list is redrawn.
 */
package com.fentalor.stock.module.information.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.bean.NewsFlash;
import com.fentalor.stock.module.information.api.request.CommendNewsRequestBody;
import com.fentalor.stock.module.information.api.response.RecommendNewsResponse;
import com.fentalor.stock.module.information.bean.FlashNewsBean;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.api.bean.BannerData;
import com.fentalor.stock.module.quote.api.bean.BannerListBean;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.SeenKeyCache;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.banner.BannerDefaults;
import com.fentalor.stock.views.banner.CustomBanner;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.trello.rxlifecycle4.android.FragmentEvent;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

import ai.assistant.AiViewHelper;

import app.db.NewsStateManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.stock.StringUtil;


/*
 * 资讯首页推荐
 */
public class RecommendMainFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TabScrollListener {

    /**
     * Switches between the loading, empty, error, timeout and success views; the show*State
     * helpers below also turn load-more on or off to match.
     */
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView newsRecyclerView;
    /**
     * Bounds of the last visible range whose stocks were watched. lastVisiblePosition starts at
     * -1, so the first idle scroll with first = 0 counts as disjoint (0 > -1) and watches the
     * whole range.
     */
    private int firstVisiblePosition = 0;
    protected int lastVisiblePosition = -1;
    private LinearLayoutManager newsLayoutManager;
    /**
     * Set by restoreCachedData when either cache string is non-empty, even if parsing it yields no
     * items.
     */
    protected boolean hasCachedData = false;
    /**
     * Read here and again in onCreate; sent with each request, saved with the cached news so cache
     * of another language is ignored, and decides getLangTag.
     */
    private int langType = Global.getAppLangType();

    private BannerListBean banner; // 用于首次手动添加banner数据，之后改为更新banner数组
    /**
     * The same list instance is handed to CustomBanner.setPages, so updateBannerData refills it in
     * place instead of replacing it.
     */
    private List bannerDataList = new ArrayList();
    /**
     * The adapter's backing list, in the order banner, flash block, news rows. refreshDisplayItems
     * clears and refills it so the adapter keeps the same reference.
     */
    private List displayItems = new ArrayList<>();
    /**
     * Every page received so far: replaced on a top request, appended on load-more.
     */
    private List newsList = new ArrayList();
    private FlashNewsBean flashNews = new FlashNewsBean();
    /**
     * Paging state shared by all requests: the top flag picks replace versus append, and lastScore
     * is the cursor sent to get the next page.
     */
    private CommendNewsRequestBody requestBody = new CommendNewsRequestBody(true);

    private SlimAdapter mainAdapter;
    private SlimAdapter flashAdapter;
    /**
     * Subscription for the currently watched quotes; replaced each time a new visible range is
     * watched.
     */
    private Disposable quoteDisposable;
    /**
     * The in-flight news request, kept so a new request can cancel it.
     */
    private Disposable requestDisposable;

    private int initialPage = 1;

    /**
     * Distance the flash block moves per step and the end value of its animator; onScrollAnimate
     * snaps to the next item when the value equals it.
     */
    protected int scrollOffsetPx = UIUtil.dip2px(68);

    /**
     * 自动切换的时间
     */
    protected long bannerIntervalMs = 5000L;
    /**
     * 动画时长
     */
    protected long scrollDurationMs = 1000L;

    /**
     * Built in initBaseView with vertical scrolling disabled, so the user can't drag the flash
     * block and only the animator moves it.
     */
    private LinearLayoutManager flashLayoutManager = null;
    /**
     * Makes the first visibility of a view trigger a single refresh; cleared in onDestroyView so a
     * recreated view loads again.
     */
    private boolean hasLoadedOnVisible = false;
    /**
     * 监控板块股票行情
     *
     * @param startPosition 开始位置
     * @param endPosition   结束
     */
    private void watchVisibleStocks(int startPosition, final int endPosition) {
        // One stock per news row in [startPosition, endPosition), capped at the item count; banner
        // and flash rows, rows with no related stocks and OTC ETF rows add nothing.
        List<Stock> stocks = new ArrayList<>();
        for (int i = startPosition; i < endPosition && i < mainAdapter.getItemCount(); i++) {
            if (!(mainAdapter.getItem(i) instanceof NewsBean)) continue;
            NewsBean news = (NewsBean) mainAdapter.getItem(i);
            if (news == null || news.getRelationStocks() == null || news.getRelationStocks().isEmpty() || news.isOtcEtfStock())
                continue; // 可能为空，或者为OTC_ETF
            stocks.add(news.getStock());
        }

        // Returning here leaves any earlier quote subscription running, since it is only disposed
        // further down.
        if (stocks.isEmpty()) return;

        // Split by market because each stream is built with the user's quote permission for that
        // market; a stock that matches none of the three checks is dropped.
        List<Stock> hkStocks = new ArrayList<>();
        List<Stock> usStocks = new ArrayList<>();
        List<Stock> hsStocks = new ArrayList<>();

        for (Stock stock : stocks) {
            if (stock == null) continue;

            if (stock.isUSStock()) {
                usStocks.add(stock);
            } else if (stock.isHKStock()) {
                hkStocks.add(stock);
            } else if (stock.isHSStock()) {
                hsStocks.add(stock);
            }
        }
        // 拼装观察对象 [HK, US, CN]
        final List<Observable<RealtimeStream>> realtimeObservables = new ArrayList<>();
        if (!hkStocks.isEmpty()) {
            RealtimeStream builder = QuoteManager.buildRealtimeStream(hkStocks, 1, false, SingleManager.getUserInfo().getHKQuotePermission());
            realtimeObservables.add(QuoteModelHelper.getQuoteManager().beginWatchStream(builder));
        }

        if (!usStocks.isEmpty()) {
            RealtimeStream builder = QuoteManager.buildRealtimeStream(usStocks, 1, false, SingleManager.getUserInfo().getUSQuotePermission());
            realtimeObservables.add(QuoteModelHelper.getQuoteManager().beginWatchStream(builder));
        }

        if (!hsStocks.isEmpty()) {
            RealtimeStream builder = QuoteManager.buildRealtimeStream(hsStocks, 1, false, SingleManager.getUserInfo().getHSQuotePermission());
            realtimeObservables.add(QuoteModelHelper.getQuoteManager().beginWatchStream(builder));
        }

        if (realtimeObservables.isEmpty()) return;

        // Only one range is watched at a time: the earlier subscription is dropped before the new
        // one starts.
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
        // mergeArrayDelayError keeps the other markets flowing when one stream fails. The chain
        // ends on the fragment's STOP event and passes on only successful data-source emissions
        // that carry quotes. Each one patches the rows on the main thread before the adapter is
        // redrawn, and errors are only logged.
        quoteDisposable = Observable.mergeArrayDelayError((Observable<RealtimeStream>[]) realtimeObservables.toArray(new Observable[0]))
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(RecommendMainFragment::hasQuoteInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(realtimeStream -> applyQuoteChange(startPosition, endPosition, realtimeStream)) // 数据基线调整
                .subscribe(this::onQuoteUpdated, this::logError);
    }

    /**
     * 根据语言类型返回请求附加的标记
     */
    private String getLangTag() {
        // Language type 0 sends the "abs" tag with the request; any other type sends null.
        if (this.langType == 0) {
            return "abs";
        } else {
            return null;
        }
    }

    private void setupBanner(CustomBanner customBanner) {
        // Each page inflates item_info_news_banner and is bound from bannerDataList.
        customBanner.setPages(new CustomBanner.BannerPageFactory<BannerData>() {

            @Override
            public View createView(Context context, int position) {
                return LayoutInflater.from(context).inflate(com.fentalor.stock.R.layout.item_info_news_banner, null);
            }

            @Override
            public void bindView(Context context, View page, int position, BannerData item) {
                ImageView bannerIv = page.findViewById(R.id.banner_image_iv);
                TextView bannerTagTv = page.findViewById(R.id.banner_tag_tv);
                TextView bannerNameTv = page.findViewById(R.id.banner_name_tv);

                if (item != null) {
                    // An empty tag hides its label; otherwise the tag is cut to a width of 12 with
                    // no ellipsis.
                    if (TextUtils.isEmpty(item.getTag())) {
                        bannerTagTv.setVisibility(View.GONE);
                    } else {
                        bannerTagTv.setVisibility(View.VISIBLE);
                        bannerTagTv.setText(StringUtil.truncateByWidthNoEllipsis(item.getTag(), 12));
                    }
                    bannerNameTv.setText(item.getBannerTitle());

                    // Falls back to the placeholder drawable when the picture can't be shown.
                    GlideUtil.loadUrlWithFallback(mActivity, item.getPictureUrl(), UIUtil.dip2px(4), R.drawable.banner_placeholder_4_1, bannerIv);
                }
            }

            @Override
            public boolean isLoopEnabled() {
                return BannerDefaults.isLoopEnabled(this);
            }

            @Override
            public float getPageScale(int position) {
                return BannerDefaults.getPageScale(this, position);
            }

        }, bannerDataList);

        customBanner.setOnPageStateChangeListener(new CustomBanner.BannerPageChangeListener<BannerData>() {
            @Override
            public void onPageSelected(int position, BannerData item) {
            }

            @Override
            public void onPageClick(int position, BannerData item) {
                // A tap is routed by the item's jump type, step URL and news id.
                StockUiUtils.jumpBanner(mActivity, item.getNewsJumpType(), item.getStepUrl(), item.getNewsId());
            }
        });

        // bindBannerItem calls updateBannerData right after this, which calls startTurning(5000)
        // or stopTurning again depending on how many banners there are.
        customBanner.startTurning(10000);  //banner循环播放
        customBanner.notifyDataSetChanged();
    }

    private void onScrollAnimate(int position, boolean lastItem, ValueAnimator animation) {
        // Each frame moves the current item up by the animated value through a negative offset. At
        // the end value it snaps to the next item at offset 0. If that item was the last real
        // flash, it jumps to position 0, which looks the same because bindFlashBlock appended a
        // copy of the first item.
        int value = (int) animation.getAnimatedValue();
        flashLayoutManager.scrollToPositionWithOffset(position, -value);
        if (value == scrollOffsetPx) {
            flashLayoutManager.scrollToPositionWithOffset(position + 1, 0);
        }
        if (value == scrollOffsetPx && lastItem) {
            flashLayoutManager.scrollToPosition(0);
        }
    }

    private void sizeBanner(CustomBanner customBanner) {
        // Height is two fifths of the screen width in integer math, for example 1080 px wide gives
        // 1080 * 2 / 5 = 432 px.
        int width = UIUtil.getWindowScreenWidth(mActivity);
        int height = width * 2 / 5;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, height);
        customBanner.setLayoutParams(lp);
    }


    private void reloadFirstPage(boolean isAutoLoading) {
        // Top = true with a null score asks for page one and makes the response replace newsList;
        // setNoMoreData(false) lets paging resume after an earlier end.
        requestBody.setTop(true);
        requestBody.setLastScore(null);
        loadNewsList(isAutoLoading);
        refreshLayout.setNoMoreData(false);
    }

    private void animateFlashScroll() {
        if (flashLayoutManager != null) {
            // lastItem is true when the first visible item is at count - 2, the last real flash
            // before the appended copy. For A,B,C,A that is index 2 (C).
            int currentItem = flashLayoutManager.findFirstVisibleItemPosition();
            boolean lastItem = currentItem == (flashLayoutManager.getItemCount() - 2);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, scrollOffsetPx); //滚动一个的距离18+50
            valueAnimator.addUpdateListener(animation -> onScrollAnimate(currentItem, lastItem, animation));
            valueAnimator.setDuration(scrollDurationMs);//时长一秒
            valueAnimator.start();
        }

    }

    /**
     * Runs on the UI thread and reposts itself every bannerIntervalMs. The chain ends when there
     * are fewer than two flashes, or when onVisibleChange or bindFlashBlock removes it.
     */
    private Runnable flashScrollTask = new Runnable() {
        @Override
        public void run() {
            if (flashNews.getList() == null) return;
            if (flashNews.getList().size() <= 1) return;
            animateFlashScroll();
            SingleManager.getHandlerTools().postDelayToUi(this, bannerIntervalMs);
        }
    };

    private void onQuoteUpdated(RealtimeStream realtimeStream) {
        // Redraws every row, because applyQuoteChange changed the beans in place.
        mainAdapter.notifyDataSetChanged();
    }

    private void loadNewsList(boolean isAutoLoading) {
        // Cancelling the pending request keeps an older response, such as a load-more still in
        // flight during a refresh, from landing after the newer request.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        String stockMkts = featureStrategy.getIncludeStockMkt();
        // 1 only when OPTIONAL_ZHT is supported and OPTIONAL_CN is not; 0 otherwise.
        int isZhtScene = featureStrategy.isSupportFeature(Feature.OPTIONAL_ZHT) && !featureStrategy.isSupportFeature(Feature.OPTIONAL_CN) ? 1 : 0;
        Observable<BaseResponse<RecommendNewsResponse>> observable =
                new InformationLoader().getRecommendNewsList(requestBody, langType, getLangTag(), stockMkts, isZhtScene).compose(bindToLifecycle());
        (isAutoLoading ? observable.compose(new WithLoading<>(mActivity)) : observable).subscribe(new ResponseObserver<BaseResponse<RecommendNewsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                requestDisposable = d;
            }

            @Override
            public void onNext(BaseResponse<RecommendNewsResponse> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    List<NewsBean> newsBeanList = response.getData().getNewsBeanList();
                    if (newsBeanList != null && !newsBeanList.isEmpty()) {
                        // 记录每条新闻的 id 与算法
                        for (NewsBean bean : newsBeanList) {
                            // Records each received news id with its algorithm in SeenKeyCache
                            // when that service is registered.
                            SeenKeyCache service = SingleManager.getSingle(SeenKeyCache.class);
                            if (service != null) {
                                service.add(bean.getNewsId(), bean.getAlgorithm());
                            }
                        }
                        // The last item's score becomes the cursor for the next load-more.
                        requestBody.setLastScore(newsBeanList.get(newsBeanList.size() - 1).getScore());
                        // A top page replaces the list, is cached together with langType for
                        // restoreCachedData, and is checked for HK stocks.
                        if (requestBody.isTop()) {
                            newsList.clear();
                            newsList.addAll(newsBeanList);
                            NewsCache.saveNewsRecommend(newsBeanList, langType);
                            reportHkNews(newsBeanList);
                        } else {
                            // Only one row carries the history flag: it is cleared everywhere,
                            // then set on the last old row, so the refresh link sits between the
                            // old and new pages.
                            clearHistoryFlags(); // 加载更多时，清除历史标记
                            ((NewsBean) newsList.get(newsList.size() - 1)).setHistoryLine(true);
                            newsList.addAll(newsBeanList);
                            reportHkNews(newsBeanList);
                        }
                    } else {
                        //更新是首页，并且返回的为空清空列表
                        if (requestBody.isTop()) {
                            newsList.clear();
                        }
                    }
                    // Only a null list marks the end of paging; an empty but non-null list leaves
                    // load-more active.
                    if (newsBeanList == null) {
                        refreshLayout.setNoMoreData(true);
                    }
                    refreshDisplayItems(false);
                } else {
                    // A failed response keeps the current newsList but rebuilds with isError, so
                    // the error view appears if it is empty.
                    refreshDisplayItems(true);
                }
                // Both are finished because this observer serves pull-to-refresh and load-more
                // alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only an empty list switches the state view here: error when the network is
                // connected, timeout otherwise. refreshDisplayItems then runs and shows the error
                // view whenever newsList is empty.
                if (mainAdapter.getItemCount() == 0) {
                    if (NetUtil.isNetWorkConnected(getContext())) {
                        showErrorState();
                    } else {
                        showTimeoutState();
                    }
                }
                refreshDisplayItems(true);
            }
        });
    }

    private void applyQuoteChange(int start, int end, RealtimeStream realtimeStream) {
        // For every quote, scans the rows of the watched range and compares only each row's first
        // related stock by id. On a match, roc * 100 is stored truncated to int, for example 1.256
        // gives 125.
        List<QuoteInfo> data = realtimeStream.getInfos();
        if (data != null && !data.isEmpty()) {
            for (QuoteInfo info : realtimeStream.getInfos()) {
                for (int i = start; i < end && i < mainAdapter.getItemCount(); i++) {
                    if (!(mainAdapter.getItem(i) instanceof NewsBean)) continue;
                    NewsBean news = (NewsBean) mainAdapter.getItem(i);
                    if (news == null || news.getRelationStocks() == null || news.getRelationStocks().isEmpty()) continue;
                    NewsBean.RelationStock relationStock = news.getRelationStocks().get(0);
                    if (TextUtils.equals(info.getStock().getId(), relationStock.getStockId())) {
                        relationStock.setChg((int) (info.getQuote_data().getRoc() * 100));
                    }
                }
            }
        }
    }

    private void bindFlashItem(NewsFlash newsFlash, IViewInjector injector) {
        // Tapping any flash line asks the parent fragment to show its news tab.
        injector.text(R.id.info_express_title, newsFlash.getContent());
        injector.itemView().setOnClickListener(RecommendMainFragment.this::onFlashItemClick);
    }

    /**
     * Tracks "HKnews-list-News" at most once per call: both loops stop at the first HK related
     * stock in any news item. The items are cast to NewsBean.
     */
    private void reportHkNews(List newsList) {
        if (newsList == null || newsList.isEmpty()) {
            return;
        }
        boolean isHk = false;
        for (Object newsObj : newsList) {
            NewsBean news = (NewsBean) newsObj;
            List<NewsBean.RelationStock> rsList = news.getRelationStocks();
            if (rsList != null && !rsList.isEmpty()) {
                for (NewsBean.RelationStock rs : rsList) {
                    if (rs.isHKStock()) {
                        isHk = true;
                        break;
                    }
                }
            }
            if (isHk) {
                break;
            }
        }
        if (isHk) {
            QuoteAccessTracker.INSTANCE.track("HKnews-list-News");
        }
    }

    private void refreshDisplayItems(boolean isError) {
        //刷新，加载更多通用，添加顶部列表
        displayItems.clear();
        if (banner != null) {
            displayItems.add(banner);
        }
        if (flashNews.getList() != null) {
            displayItems.add(flashNews);
        }
        if (newsList.isEmpty()) {
            if (isError) {
                showErrorState();
            } else {
                showEmptyState();
            }
        } else {
            showSuccessState();
            displayItems.addAll(newsList);
        }
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
    }

    private void bindBannerItem(IViewInjector injector, List item) {
        // Runs on every bind of the banner row: starts turning, sizes the view, installs the
        // pages, then applies the banner list.
        CustomBanner customBanner = injector.findViewById(com.fentalor.stock.R.id.banner);
        // A char can hold 5000 and widens to the parameter type of startTurning.
        char loop = 5000;
        customBanner.startTurning(loop);
        sizeBanner(customBanner);
        setupBanner(customBanner);
        updateBannerData(customBanner, item);
    }

    /**
     * 清除历史新闻标记
     */
    private void clearHistoryFlags() {
        // Clears the flag on every row so a new one can be placed at the page boundary.
        for (Object o : newsList) {
            ((NewsBean) o).setHistoryLine(false);
        }
    }

    private void refreshData() {
        reloadFirstPage(false);
    }

    /**
     * 载入本地缓存的数据
     */
    private void restoreCachedData() {
        // 加载缓存的banner数据
        String bannerList = NewsCache.getNewsBannerId();
        if (!TextUtils.isEmpty(bannerList)) {
            hasCachedData = true;
            List<BannerData> items = SingleManager.getGson().fromJson(bannerList, new TypeToken<List<BannerData>>() {
            }.getType());
            if (null != items && !items.isEmpty()) {
                if (banner == null) {
                    banner = new BannerListBean();
                    displayItems.add(0, banner);
                }
                banner.setBannerDataList(items);
            }
        }

        // 加载推荐缓存的数据库
        int cacheLangType = NewsCache.getNewsRecommendLangType();
        String dataList = NewsCache.getNewsRecommendId();
        if (cacheLangType == this.langType && !TextUtils.isEmpty(dataList)) {
            hasCachedData = true;
            List<NewsBean> items = SingleManager.getGson().fromJson(dataList, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (null != items && items.size() > 0) {
                newsList.clear();
                newsList.addAll(items);
                // Appended after the banner row; the flash block is not added here.
                displayItems.addAll(newsList);
            }
        }

        // Runs before any network response, so cached rows appear at once with the success view.
        if (hasCachedData) {
            mainAdapter.notifyDataSetChanged();
            stateLayout.showSuccessView();
        }
    }

    /**
     * 是否有行情数据
     *
     * @param realtimeStream 行情数据流
     * @return true，有
     */
    private static boolean hasQuoteInfos(final RealtimeStream realtimeStream) {
        return realtimeStream.getInfos() != null && !realtimeStream.getInfos().isEmpty();
    }

    /**
     * 按照错误处理
     *
     * @param e 错误
     */
    private void logError(Throwable e) {
        // Failures in the quote stream are logged under TAG with their localized message.
        YXLog.e(TAG, e.getLocalizedMessage());
    }

    private void onFlashItemClick(View view) {
        // When the parent is not a NewsInformationFragment, the tap does nothing.
        if (getParentFragment() instanceof NewsInformationFragment) {
            ((NewsInformationFragment) getParentFragment()).showNewsTab();
        }
    }

    /**
     * 更新banner数据
     */
    private void updateBannerData(CustomBanner customBanner, List item) {

        // Single banner: turning stops, swiping is off and no indicator is shown. Several banners:
        // turning every 5000 ms, swiping and the ordinary indicator. A null or empty list hides
        // the banner view.
        if (item != null && !item.isEmpty()) {
            customBanner.setVisibility(View.VISIBLE);
            // Refilled in place because this list is the one given to setPages.
            bannerDataList.clear();
            bannerDataList.addAll(item);
            if (item.size() == 1) {
                customBanner.stopTurning();
                customBanner.setScroll(false);
                customBanner.setIndicatorStyle(CustomBanner.IndicatorStyle.NONE);
            } else {
                customBanner.startTurning(5000);
                customBanner.setScroll(true);
                customBanner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
            }
            customBanner.notifyDataSetChanged();
        } else {
            customBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 创建新闻数据源
     */
    private void initNewsAdapter() {
        // 定义新闻数据适配器
        mainAdapter = SlimAdapter.create()
                .register(R.layout.item_information_banner, BannerListBean.class, new SlimInjector<BannerListBean>() {
                    @Override
                    public void onInject(BannerListBean item, IViewInjector injector) {
                        bindBannerItem(injector, item.getBannerDataList());
                    }
                })
                .register(R.layout.item_flash_news_tab, FlashNewsBean.class, (FlashNewsBean data, IViewInjector injector) -> RecommendMainFragment.this.bindFlashBlock(data, injector))
                .register(R.layout.item_news, NewsBean.class, new SlimInjector<NewsBean>() {

                    @Override
                    public void onInject(final NewsBean item, IViewInjector injector) {
                        final View newsLineView = injector.findViewById(R.id.news_line_view);
                        View mRefresh = injector.findViewById(R.id.ll_news_refresh); // 「上拉加载」的view
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) injector.itemView().getLayoutParams();
                        // Identity check against the last element of newsList: the final row gets
                        // a 30 dp bottom margin and no divider line.
                        if (item == newsList.get(newsList.size() - 1)) {
                            layoutParams.setMargins(0, 0, 0, UIUtil.dip2px(30));
                            newsLineView.setVisibility(View.GONE);
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0);
                            newsLineView.setVisibility(View.VISIBLE);
                        }
                        // The history row's refresh link scrolls to the top and starts
                        // autoRefresh, which reaches onRefresh and reloads page one.
                        mRefresh.setOnClickListener((view) -> {
                            newsRecyclerView.scrollToPosition(0);
                            refreshLayout.autoRefresh();
                        });
                        // The history row shows the refresh link and hides the divider, overriding
                        // the visibility set just above.
                        if (item.isHistoryLine()) {
                            mRefresh.setVisibility(View.VISIBLE);
                            newsLineView.setVisibility(View.GONE);
                        } else {
                            mRefresh.setVisibility(View.GONE);
                        }
                        TextView newsTitleTV = (TextView) injector.findViewById(R.id.news_title_tv);
                        ImageView newsSmallIV = (ImageView) injector.findViewById(R.id.news_small_iv);
                        View stockInfoLL = injector.findViewById(R.id.stock_info_ll);
                        TextView stockNameTV = injector.findViewById(R.id.stock_name_tv);
                        TextView stockChgTV = injector.findViewById(R.id.stock_chg_tv);
                        ImageView newsBigIV = (ImageView) injector.findViewById(R.id.news_big_iv);
                        View newsMidLL = injector.findViewById(R.id.news_mid_ll);
                        ImageView newsMiddle1IV = (ImageView) injector.findViewById(R.id.news_mid_1_iv);
                        ImageView newsMiddle2IV = (ImageView) injector.findViewById(R.id.news_mid_2_iv);
                        ImageView newsMiddle3IV = (ImageView) injector.findViewById(R.id.news_mid_3_iv);
                        TextView newsTagTV = injector.findViewById(R.id.news_label_tv);
                        TextView newsSourceTV = injector.findViewById(R.id.news_source_tv);
                        TextView newsTimeTV = injector.findViewById(R.id.news_times_tv);
                        View newsCloseView = injector.findViewById(R.id.news_close_view);
                        // INVISIBLE keeps the close view's space in the layout while hiding it.
                        newsCloseView.setVisibility(View.INVISIBLE);

                        // throttleFirst ignores further taps within 500 ms. OTC ETF rows open the
                        // fund page built from the ETF id; other rows open stock detail.
                        RxViewClicks.clicks(stockInfoLL).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit o) {
                                super.onNext(o);
                                if (item.isOtcEtfStock()) {
                                    CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl("/hqzx/market/fund.html#/detail/" + item.getETFSinId()));
                                } else {
                                    StockDetailActivity.startActivity(mActivity, item.getStock());
                                }
                            }
                        });

                        // markRead(item).isRead() picks the title colour, muted for read news and
                        // default for unread news.
                        if (NewsStateManager.getInstance().markRead(item).isRead()) {
                            newsTitleTV.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.dark_third_text_color));
                        } else {
                            newsTitleTV.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.dark_default_text_color));
                        }

                        // A tap saves the news as read, mutes the title at once and opens the
                        // detail page with the news id and its algorithm.
                        injector.itemView().setOnClickListener((view) -> {
                            NewsStateManager.getInstance().saveIfAbsent(item);
                            newsTitleTV.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.dark_third_text_color));
                            InfoDetailActivity.startWithAlgorithm(mActivity, "", 1, item.getNewsId(), item.getAlgorithm());
                        });

                        // 图片数组，根据数量分情况展示
                        if (item.getImgList() != null && !item.getImgList().isEmpty()) {
                            // Three or more images fill the middle strip with the first three and
                            // limit the title to two lines. One or two images show only the first
                            // as a small image, and the title gets three lines when there is no
                            // stock name.
                            if (item.getImgList().size() >= 3) {
                                newsTitleTV.setMaxLines(2);
                                newsSmallIV.setVisibility(View.GONE);
                                newsMidLL.setVisibility(View.VISIBLE);
                                newsMiddle2IV.setVisibility(View.GONE);
                                newsMiddle3IV.setVisibility(View.GONE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(0), 5, newsMiddle1IV);
                                newsMiddle2IV.setVisibility(View.VISIBLE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(1), 5, newsMiddle2IV);
                                newsMiddle3IV.setVisibility(View.VISIBLE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(2), 5, newsMiddle3IV);
                            } else {
                                newsSmallIV.setVisibility(View.VISIBLE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(0), 5, newsSmallIV);
                                newsMidLL.setVisibility(View.GONE);
                                if (TextUtils.isEmpty(item.getStockName())) {//额外添加逻辑，增加展示文案长度
                                    newsTitleTV.setMaxLines(3);
                                } else {
                                    newsTitleTV.setMaxLines(2);
                                }
                            }
                        } else {
                            newsSmallIV.setVisibility(View.GONE);
                            newsMidLL.setVisibility(View.GONE);
                            newsTitleTV.setMaxLines(2);
                        }

                        // 关闭大图
                        newsBigIV.setVisibility(View.GONE);

                        // 有股票名时显示股票信息
                        if (!TextUtils.isEmpty(item.getStockName())) {
                            stockInfoLL.setVisibility(View.VISIBLE);
                        } else {
                            stockInfoLL.setVisibility(View.GONE);
                        }

                        // Name and change text share one colour, taken from getStockChgValue.
                        stockNameTV.setTextColor(StockUiUtils.getPriceTextColor(item.getStockChgValue()));
                        stockChgTV.setTextColor(StockUiUtils.getPriceTextColor(item.getStockChgValue()));

                        // News type 3 is labelled with the place_top string; other rows show their
                        // own tag, or no label when it is empty.
                        if (item.getNewsType() == 3) {
                            newsTagTV.setText(getResources().getString(com.fentalor.stock.R.string.place_top));
                            newsTagTV.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(item.getTag())) {
                                newsTagTV.setVisibility(View.VISIBLE);
                                newsTagTV.setText(item.getTag());
                            } else {
                                newsTagTV.setVisibility(View.GONE);
                            }
                        }

                        if (TextUtils.isEmpty(item.getSource())) {
                            newsSourceTV.setVisibility(View.GONE);
                        } else {
                            newsSourceTV.setVisibility(View.VISIBLE);
                        }

                        newsTitleTV.setText(item.getTitle());
                        stockNameTV.setText(item.getStockName());
                        stockChgTV.setText(item.getStockChg());
                        newsSourceTV.setText(item.getSource());
                        newsTimeTV.setText(DateUtil.getNewsPublishTime(item.getPublishTime()));

                        ImageView aiView = injector.findViewById(R.id.aiView);
                        // Hooks the AI summary icon to this news id.
                        AiViewHelper.bindSummaryClick(aiView, RecommendMainFragment.this, item.getNewsId());
                    }
                }).attachTo(newsRecyclerView);
        mainAdapter.updateData(displayItems);
    }

    /**
     * 「错误」流程中点击页面刷新
     */
    private void reloadWithLoading() {
        // Used by the state layout's reload action: shows loading, then reloads page one.
        stateLayout.showLoadingView();
        refreshData();
    }

    private void bindFlashBlock(FlashNewsBean data, IViewInjector injector) {
        // Nothing is bound while the block or its list is null. The list shown below is read from
        // the field flashNews, not from data.
        if (data == null) return;
        if (data.getList() == null) return;
        RecyclerView temp = (RecyclerView) injector.findViewById(R.id.express_recycle);
        // Setup runs only once per inner list, while it has no adapter. That matters because one
        // LayoutManager can belong to only one RecyclerView, and PagerSnapHelper makes each stop
        // line up on a whole item.
        if (temp.getAdapter() == null) {
            temp.setLayoutManager(flashLayoutManager);
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(); // 按页对齐
            pagerSnapHelper.attachToRecyclerView(temp);
            flashAdapter = SlimAdapter.create().register(R.layout.item_express_flash, NewsFlash.class,
                    (flash, injector1) -> RecommendMainFragment.this.bindFlashItem(flash, injector1)).attachTo(temp);
        }
        // 首条追加到末尾，便于循环滚动
        if (flashNews.getList() != null && flashNews.getList().size() >= 2) {
            // Copying the first flash to the end lets the animator scroll from the last item onto
            // a copy of the first. For example, A,B,C becomes A,B,C,A, and onScrollAnimate then
            // jumps back to index 0.
            List tempList = new ArrayList(flashNews.getList());
            NewsFlash tempNews = flashNews.getList().get(0);
            tempList.add(tempNews);
            flashAdapter.updateData(tempList);
        } else {
            flashAdapter.updateData(flashNews.getList());
        }
        // Removing before posting keeps a single scroll chain, however many times the block is
        // rebound.
        SingleManager.getHandlerTools().removeCallbacksFromUi(flashScrollTask);
        if (flashNews.getList() != null && flashNews.getList().size() > 1) {
            SingleManager.getHandlerTools().postDelayToUi(flashScrollTask, bannerIntervalMs);
        }
    }

    /**
     * 空视图显示
     */
    protected void showEmptyState() {
        stateLayout.showEmptyView();
        // No paging from an empty list.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 网络超时
     */
    protected void showTimeoutState() {
        // No paging after a timeout.
        stateLayout.showTimeoutView();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }

    @Override
    protected void initBaseView(View root_view) {
        super.initBaseView(root_view);
        // Every view reference is set before initNewsAdapter and restoreCachedData, which use
        // mainAdapter, stateLayout and newsRecyclerView.
        stateLayout = root_view.findViewById(com.fentalor.stock.R.id.state_layout);
        refreshLayout = (SmartRefreshLayout) root_view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        newsRecyclerView = (RecyclerView) root_view.findViewById(R.id.mNewsRecyclerView);
        newsLayoutManager = new RecyclerViewLinearLayoutManager(getContext());
        // Created before the adapter, because bindFlashBlock installs this manager on the inner
        // flash list.
        flashLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        newsRecyclerView.setLayoutManager(newsLayoutManager);
        // Child views of the news list can't take focus.
        newsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        initNewsAdapter();
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView newsRecyclerView, int newState) {
                super.onScrollStateChanged(newsRecyclerView, newState);
                // Quotes are rewatched only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = newsLayoutManager.findFirstVisibleItemPosition();
                    int last = newsLayoutManager.findLastVisibleItemPosition();
                    // A range disjoint from the last one is watched in full. An overlapping one
                    // is also watched in full, since the subscription is replaced.
                    if (first > lastVisiblePosition || last < firstVisiblePosition) {
                        lastVisiblePosition = last;
                        firstVisiblePosition = first;
                        watchVisibleStocks(first, last + 1);
                        return;
                    }
                    // An overlapping range whose last row is unchanged keeps the current
                    // subscription.
                    if (last != lastVisiblePosition) {
                        // The whole visible range is watched, and the end is exclusive, so
                        // last + 1 includes the new last row.
                        watchVisibleStocks(first, last + 1);
                        lastVisiblePosition = last;
                        firstVisiblePosition = first;
                    }
                }
            }
        });
        stateLayout.setOnReloadListener(this::reloadWithLoading);
        // Runs last because it needs the adapter and state layout set up above.
        restoreCachedData();
    }

    @Override
    public void scrollToTopAndReload() {
        // Does nothing before the view exists; otherwise resets the cursor the same way
        // reloadFirstPage does and reloads page one without the pull-down header.
        if (newsRecyclerView == null) {
            return;
        }
        newsRecyclerView.scrollToPosition(0);
        requestBody.setTop(true);
        requestBody.setLastScore(null);
        loadNewsList(false);
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Unlike scrollToTopAndReload, this shows the refresh header, and the reload itself comes
        // through onRefresh.
        if (newsRecyclerView == null || refreshLayout == null) {
            return;
        }
        newsRecyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    protected void showSuccessState() {
        stateLayout.showSuccessView();
        refreshLayout.setEnableLoadMore(true);
    }

    protected void showErrorState() {
        stateLayout.showErrorView();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refreshes the language in case it changed between field initialisation and creation.
        langType = Global.getAppLangType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view gets a fresh refresh on its next visibility.
        hasLoadedOnVisible = false;
    }

    /**
     * OnLoadMoreListener#onLoadMore
     * 也就是上啦加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps lastScore, so the request returns the page after the last one received and the
        // response is appended.
        requestBody.setTop(false);
        loadNewsList(false);
    }

    /**
     * OnRefreshListener#onRefresh
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pulling down reloads page one from a reset cursor.
        refreshData();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        if (isVisibleToUser) {
            // Showing the page restarts the flash scroll with a full interval, removing any
            // pending run first.
            if (flashNews.getList() != null && flashNews.getList().size() > 1) {
                SingleManager.getHandlerTools().removeCallbacksFromUi(flashScrollTask);
                SingleManager.getHandlerTools().postDelayToUi(flashScrollTask, bannerIntervalMs);
            }

            // Only the first visibility of each view triggers a network refresh.
            if (!hasLoadedOnVisible) {
                hasLoadedOnVisible = true;
                refreshData();
            }
        } else {
            // Stops the flash scroll while the page is hidden.
            SingleManager.getHandlerTools().removeCallbacksFromUi(flashScrollTask);
        }
    }
}
