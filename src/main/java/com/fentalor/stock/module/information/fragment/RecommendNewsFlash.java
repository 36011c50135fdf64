/*
 * Shows one tab of a recommended news feed in a RecyclerView. An optional banner row comes first,
 * then an IPO guide row on one tab, then news rows, with pull-to-refresh and load-more. The first
 * time the fragment becomes visible it restores the banner and news from NewsCache, then requests
 * the first page from InformationLoader. Each response is merged into newsList, and updateDisplay
 * rebuilds displayList, which the adapter was given once and is only mutated and then notified
 * afterwards. When scrolling stops, the visible range is diffed against the last watched range,
 * and real-time quotes are subscribed for the new rows. Quote changes are written into each news
 * item's first related stock before the adapter redraws.
 */
package com.fentalor.stock.module.information.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.response.RecommendNewsFlashResponse;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.api.bean.BannerData;
import com.fentalor.stock.module.quote.api.bean.BannerListBean;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.SeenKeyCache;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.banner.BannerDefaults;
import com.fentalor.stock.views.banner.CustomBanner;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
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


/**
 * Besides its own pull-to-refresh and load-more callbacks, it answers the tab-level
 * TabScrollListener calls that scroll to the top and reload.
 */
public class RecommendNewsFlash extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TabScrollListener {

    /**
     * Read from the arguments only in loadCachedData, so it stays 0 until the first visibility.
     * Every request is sent after that read.
     */
    private int tabId;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView newsRecyclerView;
    private LinearLayoutManager layoutManager;

    private SlimAdapter adapter;
    /**
     * The single live quote subscription. Each new watch disposes the previous one before
     * replacing it.
     */
    private Disposable watchDisposable;

    /**
     * The page list handed to the banner factory in initBanner. updateBanner clears and refills
     * this same list, so notifyDataSetChanged shows the new pages.
     */
    private final List bannerList = new ArrayList();
    /**
     * Created only from cached banner JSON. When non-null, updateDisplay always puts it at
     * position 0.
     */
    private BannerListBean bannerBean;
    /**
     * Adapter rows in the order banner, IPO guide, news. It is rebuilt wholesale by updateDisplay
     * and appended to by loadCachedData.
     */
    private List displayList = new ArrayList();
    /**
     * News in server order. The last element supplies the load-more cursor, and its identity
     * decides which row hides its divider.
     */
    private final List<NewsBean> newsList = new ArrayList<>();

    /**
     * Bounds of the last range sent to watchStockQuotes. The last bound starts at -1, so the first
     * idle scroll always counts as outside the range (any first visible position is at least 0).
     */
    private int exposedFirstPosition = 0;
    protected int exposedLastPosition = -1;
    protected boolean hasCache = false;

    /**
     * Paging cursor. Null and 0 ask for the first page; onLoadMore copies the last item's id and
     * publish time into them.
     */
    private String lastNewsId = null;
    private long lastPublishTime = 0;

    /**
     * Set on the first visibility so the cache load and first request happen only once per view.
     * onDestroyView clears it.
     */
    private boolean dataRequested = false;
    private Disposable loadDisposable;
    /**
     * Remembers whether the latest request was a load-more, so a request cancelled while hidden
     * can be reissued with the same kind.
     */
    private boolean loadIsMore = false;
    private boolean reloadOnVisible = false;

    /**
     * Data-less marker row bound to item_ipo_guide_view. updateDisplay adds a fresh instance each
     * time it rebuilds.
     */
    class IpoGuideItem {

    }



    /**
     * The tab id travels in the arguments under "key_tab_id", the same key loadCachedData reads
     * back.
     */
    public static RecommendNewsFlash newInstance(int tabId) {
        RecommendNewsFlash fragment = new RecommendNewsFlash();
        Bundle bundle = new Bundle();
        bundle.putInt("key_tab_id", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        stateLayout = rootView.findViewById(R.id.state_layout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        newsRecyclerView = rootView.findViewById(R.id.mNewsRecyclerView);
        // The manager is kept in a field because the scroll listener asks it for the visible
        // positions.
        layoutManager = new RecyclerViewLinearLayoutManager(getContext());
        newsRecyclerView.setLayoutManager(layoutManager);
        // FOCUS_BLOCK_DESCENDANTS stops child views inside the list from taking focus.
        newsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        initAdapter();

        //监听RecyclerView的滑动
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Quotes are subscribed only when scrolling stops. Example: the watched range is
                // 0..-1 and the list stops at 0..6, so 0 > -1 and watch(0,6) runs. Stopping at
                // 4..10 overlaps, and 10 > 6, so watch(6,10) runs. Stopping at 2..8 then gives 8 <
                // 10, so watch(2,4) runs. Each call replaces the previous subscription, so only
                // the latest range keeps receiving quotes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //当前屏幕中第一个可见元素位置
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    //当前屏幕中最后一个可见元素位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    //判断曝光范围是否被包含，如果被包含则取差集曝光
                    if (firstVisibleItemPosition > exposedLastPosition || lastVisibleItemPosition < exposedFirstPosition){
                        exposedLastPosition = lastVisibleItemPosition;
                        exposedFirstPosition = firstVisibleItemPosition;
                        //曝光当前位置
                        watchStockQuotes(firstVisibleItemPosition, lastVisibleItemPosition);
                    }else {
                        //如果曝光的Last位置和当前可见的Last位置不相等
                        if (lastVisibleItemPosition != exposedLastPosition){
                            //如果可见位置比曝光的位置大，取差集曝光
                            if (lastVisibleItemPosition > exposedLastPosition){
                                watchStockQuotes(exposedLastPosition, lastVisibleItemPosition);
                            }else {
                                watchStockQuotes(firstVisibleItemPosition, exposedFirstPosition);
                            }
                            exposedLastPosition = lastVisibleItemPosition;
                            exposedFirstPosition = firstVisibleItemPosition;
                        }
                    }
                }
            }
        });

        // The state layout's reload button shows the loading view and requests the first page
        // again.
        stateLayout.setOnReloadListener(this::retryLoad);
    }

    /**
     * Rows are matched to layouts by the class of each displayList element: BannerListBean,
     * IpoGuideItem or NewsBean. The news binder sets every visibility, color and listener on each
     * bind, because recycled views keep whatever the previous row left.
     */
    private void initAdapter() {

        adapter = SlimAdapter.create()
                .register(R.layout.item_information_banner, BannerListBean.class, (data, injector) -> {
                    bindBannerListItem(data, injector);
                })
                .register(R.layout.item_ipo_guide_view, IpoGuideItem.class, (data, injector) -> {
                    bindIpoGuideItem(data, injector);
                })
                .register(R.layout.item_news, NewsBean.class, new SlimInjector<NewsBean>() {

                    @Override
                    public void onInject(NewsBean data, IViewInjector injector) {
                        View lineView = injector.findViewById(R.id.news_line_view);
                        View refreshLL = injector.findViewById(R.id.ll_news_refresh);

                        // The cast needs the item view to have been attached with RecyclerView
                        // layout parameters.
                        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) injector.itemView().getLayoutParams();

                        // Identity check against the last element of newsList. Only the final news
                        // row gets a 30dp bottom margin and no divider.
                        if (data == newsList.get(newsList.size() - 1)) {
                            layoutParams.setMargins(0, 0, 0, UIUtil.dip2px(30));
                            lineView.setVisibility(View.GONE);
                        } else {
                            layoutParams.setMargins(0, 0, 0, 0);
                            lineView.setVisibility(View.VISIBLE);
                        }
                        // The listener is set again on every bind so a recycled row never keeps
                        // another item's handler.
                        refreshLL.setOnClickListener(view -> {
                            onRefreshClick(view);
                        });
                        // The history line marks the last item from before a load-more. This block
                        // runs after the margin block, so it overrides the divider choice and
                        // shows the refresh strip instead.
                        if (data.isHistoryLine()) {
                            refreshLL.setVisibility(View.VISIBLE);
                            lineView.setVisibility(View.GONE);
                        } else {
                            refreshLL.setVisibility(View.GONE);
                        }
                        TextView titleTV = injector.findViewById(R.id.news_title_tv);
                        ImageView smallIV = injector.findViewById(R.id.news_small_iv);
                        View stockLL = injector.findViewById(R.id.stock_info_ll);
                        TextView stockNameTV = injector.findViewById(R.id.stock_name_tv);
                        TextView stockPercentTV = injector.findViewById(R.id.stock_chg_tv);
                        ImageView bigIV = injector.findViewById(R.id.news_big_iv);
                        View midLL = injector.findViewById(R.id.news_mid_ll);
                        ImageView mid1IV = injector.findViewById(R.id.news_mid_1_iv);
                        ImageView mid2IV = injector.findViewById(R.id.news_mid_2_iv);
                        ImageView mid3IV = injector.findViewById(R.id.news_mid_3_iv);
                        TextView labelTV = injector.findViewById(R.id.news_label_tv);
                        TextView sourceTV = injector.findViewById(R.id.news_source_tv);
                        TextView timesTV = injector.findViewById(R.id.news_times_tv);
                        View closeIV = injector.findViewById(R.id.news_close_view);
                        // INVISIBLE rather than GONE, so the close view still takes its space in
                        // the layout.
                        closeIV.setVisibility(View.INVISIBLE);
                        // throttleFirst keeps only the first tap in each 500 ms window. OTC ETF
                        // items open the fund web page built from their ETF id; other items open
                        // the stock detail page.
                        RxViewClicks.clicks(stockLL).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Unit clickEvent) {
                                super.onNext(clickEvent);
                                if (data.isOtcEtfStock()) {
                                    CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl("/hqzx/market/fund.html#/detail/" + data.getETFSinId()));
                                } else {
                                    StockDetailActivity.startActivity(mActivity, data.getStock());
                                }
                            }
                        });
                        //点击事件 有多个
                        if (NewsStateManager.getInstance().markRead(data).isRead()) {
                            titleTV.setTextColor(ColorUtils2.getColorInt(mActivity, R.color.dark_third_text_color));
                        } else {
                            titleTV.setTextColor(ColorUtils2.getColorInt(mActivity, R.color.dark_default_text_color));
                        }
                        injector.itemView().setOnClickListener(v -> onNewsClick(data, titleTV, v));

                        // With no images, both image areas are hidden and the title gets 2 lines.
                        // With 3 or more images, the first three URLs fill the mid row and the
                        // title gets 2 lines. With 1 or 2 images, only the first URL goes to the
                        // small image, and the title gets 3 lines unless a stock name is present.
                        // For example, 2 images and no stock name give the small image and 3
                        // lines.
                        if (data.getImgList() == null || data.getImgList().isEmpty()) {
                            smallIV.setVisibility(View.GONE);
                            midLL.setVisibility(View.GONE);
                            titleTV.setMaxLines(2);
                        } else if (data.getImgList().size() >= 3) {
                            //多图
                            titleTV.setMaxLines(2);
                            smallIV.setVisibility(View.GONE);
                            midLL.setVisibility(View.VISIBLE);
                            mid2IV.setVisibility(View.GONE);
                            mid3IV.setVisibility(View.GONE);
                            GlideUtil.loadUrlIfAlive(mActivity, data.getImgList().get(0), 5, mid1IV);
                            mid2IV.setVisibility(View.VISIBLE);
                            GlideUtil.loadUrlIfAlive(mActivity, data.getImgList().get(1), 5, mid2IV);
                            mid3IV.setVisibility(View.VISIBLE);
                            GlideUtil.loadUrlIfAlive(mActivity, data.getImgList().get(2), 5, mid3IV);
                        } else {
                            smallIV.setVisibility(View.VISIBLE);
                            GlideUtil.loadUrlIfAlive(mActivity, data.getImgList().get(0), 5, smallIV);
                            midLL.setVisibility(View.GONE);
                            //没有股票信息 三行展示
                            if (TextUtils.isEmpty(data.getStockName())) {
                                titleTV.setMaxLines(3);
                            } else {
                                titleTV.setMaxLines(2);
                            }
                        }
                        // The big image is hidden for every news row in this binding.
                        bigIV.setVisibility(View.GONE);
                        //股票信息
                        if (!TextUtils.isEmpty(data.getStockName())) {
                            stockLL.setVisibility(View.VISIBLE);
                        } else {
                            stockLL.setVisibility(View.GONE);
                        }
                        stockNameTV.setTextColor(StockUiUtils.getPriceTextColor(data.getStockChgValue()));
                        stockPercentTV.setTextColor(StockUiUtils.getPriceTextColor(data.getStockChgValue()));
                        // A news type of 3 shows the place_top string as the label. Otherwise a
                        // non-empty tag is shown, and with neither the label is hidden.
                        if (data.getNewsType() == 3) {
                            labelTV.setText(getResources().getString(R.string.place_top));
                            labelTV.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(data.getTag())) {
                            labelTV.setVisibility(View.VISIBLE);
                            labelTV.setText(data.getTag());
                        } else {
                            labelTV.setVisibility(View.GONE);
                        }
                        //没有source
                        if (TextUtils.isEmpty(data.getSource())) {
                            sourceTV.setVisibility(View.GONE);
                        } else {
                            sourceTV.setVisibility(View.VISIBLE);
                        }
                        titleTV.setText(data.getTitle());
                        stockNameTV.setText(data.getStockName());
                        stockPercentTV.setText(data.getStockChg());
                        sourceTV.setText(data.getSource());
                        // The raw publish time is formatted by DateUtil for display.
                        timesTV.setText(DateUtil.getNewsPublishTime(data.getPublishTime()));
                        // The AI summary view is bound with this fragment and the item's news id.
                        AiViewHelper.bindSummaryClick(
                                injector.findViewById(R.id.aiView),
                                RecommendNewsFlash.this,
                                data.getNewsId());
                    }

                    // autoRefresh shows the header and calls onRefresh, which loads the first
                    // page. Scrolling first keeps the header in view.
                    private void onRefreshClick(View view) {
                        newsRecyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                    }

                    // The read state is saved and the title greyed at once without a rebind. The
                    // detail page then opens with the news id and its algorithm.
                    private void onNewsClick(NewsBean data, TextView titleTV, View view1) {
                        NewsStateManager.getInstance().saveIfAbsent(data);
                        titleTV.setTextColor(ColorUtils2.getColorInt(mActivity, R.color.dark_third_text_color));
                        InfoDetailActivity.startWithAlgorithm(mActivity, "", 1, data.getNewsId(), data.getAlgorithm());
                    }
                })
                .attachTo(newsRecyclerView);
        // The adapter gets displayList while it is still empty. Later changes only mutate that
        // list and notify.
        adapter.updateData(displayList);
    }

    /**
     * The whole IPO guide row opens the new stock center.
     */
    private void bindIpoGuideItem(IpoGuideItem data, IViewInjector injector) {
        injector.itemView().setOnClickListener(view -> {
            onIpoGuideClick(view);
        });
    }

    private void onIpoGuideClick(View view) {
        NewStockCenterActivity.startDefault(mActivity);
    }

    private void bindBannerListItem(BannerListBean data, IViewInjector injector) {
        bindBannerItem(injector, data.getBannerDataList());
    }

    /**
     * Runs on every bind of the banner row. initBanner starts a 10000 ms turn, but updateBanner
     * runs last and either stops turning or sets it back to 5000 ms, so updateBanner decides the
     * final interval.
     */
    private void bindBannerItem(IViewInjector injector, List data) {
        CustomBanner banner = injector.findViewById(R.id.banner);
        banner.startTurning(5000);
        setBannerSize(banner);
        initBanner(banner);
        updateBanner(banner, data);
    }

    /**
     * Runs once per view, before the first network request. The banner row is inserted at index 0
     * only when bannerBean did not exist yet, and cached news are appended after it. hasCache
     * becomes true for any non-empty cached string, even one that parses to an empty list. No IPO
     * guide row is added here; it appears only after updateDisplay runs.
     */
    private void loadCachedData() {
        if (getArguments() != null) {
            tabId = getArguments().getInt("key_tab_id");
        }

        String banner_data = NewsCache.getNewsBannerId();
        if (!TextUtils.isEmpty(banner_data)) {
            hasCache = true;
            // Gson parses the cached string into BannerData objects using the generic list type
            // captured by the TypeToken.
            List<BannerData> datas = SingleManager.getGson().fromJson(banner_data, new TypeToken<List<BannerData>>() {
            }.getType());
            if (datas != null && !datas.isEmpty()) {
                if (bannerBean == null) {
                    bannerBean = new BannerListBean();
                    displayList.add(0, bannerBean);
                }
                bannerBean.setBannerDataList(datas);
            }
        }

        // News are cached per tab, so each tab id restores only its own list.
        String news_data = NewsCache.getNewsRecommendFlash(tabId);
        if (!TextUtils.isEmpty(news_data)) {
            hasCache = true;
            List<NewsBean> datas = SingleManager.getGson().fromJson(news_data, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (datas != null && datas.size() > 0) {
                newsList.clear();
                newsList.addAll(datas);
                displayList.addAll(newsList);
            }
        }

        // With a cache, the list is shown at once, while refreshData still fetches fresh data
        // right after.
        if (hasCache) {
            adapter.notifyDataSetChanged();
            stateLayout.showSuccessView();
        }
    }

    /**
     * A first-page request that replaces newsList rather than appending to it.
     */
    private void refreshData() {
        //刷新
        resetAndLoadNews(false, false);
    }

    private void retryLoad() {
        stateLayout.showLoadingView();
        refreshData();
    }

    /**
     * Called through TabScrollListener, possibly before initBaseView has run, hence the null
     * check. It reloads without the pull-down header animation.
     */
    @Override
    public void scrollToTopAndReload() {
        if (newsRecyclerView == null) {
            return;
        }
        newsRecyclerView.scrollToPosition(0);
        resetAndLoadNews(false, false);
    }

    /**
     * autoRefresh shows the header and ends up in onRefresh, unlike scrollToTopAndReload, which
     * requests directly.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (newsRecyclerView == null || refreshLayout == null) {
            return;
        }
        newsRecyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * Clearing the cursor makes the server return the first page. No-more-data is cleared so
     * load-more works again after a previous end of list.
     */
    private void resetAndLoadNews(boolean autoClose, boolean insertHistoryFlag) {
        lastNewsId = null;
        lastPublishTime = 0;
        requestNews(autoClose, insertHistoryFlag);
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * The cursor comes from the current last item. With an empty newsList it keeps its previous
     * values, which are null and 0 after any reset, yet the response is still appended as a
     * load-more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!newsList.isEmpty()) {
            lastNewsId = newsList.get(newsList.size() - 1).getNewsId();
            lastPublishTime = newsList.get(newsList.size() - 1).getPublishTime();
        }
        //加载更多接口调用
        requestNews(false, true);
    }

    /**
     * Any request still in flight is disposed first, so only the newest response is applied.
     * language is 1 only when traditional Chinese is supported and simplified is not: ZHT alone
     * gives 1, ZHT with CN gives 0, and neither gives 0.
     */
    private void requestNews(boolean autoClose, boolean insertHistoryFlag) {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        if (!insertHistoryFlag) {
            refreshLayout.setNoMoreData(false);
        }

        boolean useTraditional = SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_ZHT)
                && !SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CN);
        int language = useTraditional ? 1 : 0;
        // Saved so onVisibleChange can repeat a cancelled request as the same kind.
        loadIsMore = insertHistoryFlag;

        // bindToLifecycle ends the subscription with the fragment lifecycle, so callbacks stop
        // touching views after teardown.
        new InformationLoader().getRecommendFlashNews(tabId, lastNewsId, lastPublishTime, language)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are finished because the failed call may have come from
                        // either a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The display list is rebuilt from the banner, the IPO guide and the
                        // current news. When all three are absent, the check below picks the
                        // error or timeout view.
                        updateDisplay(true);
                        if (adapter.getItemCount() == 0) {
                            if (NetUtil.isNetWorkConnected(getContext())) {
                                showErrorState();
                            } else {
                                showTimeoutState();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {
                        super.onNext(response);
                        if (!response.isSuccess()) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        RecommendNewsFlashResponse data = (RecommendNewsFlashResponse) response.getData();
                        List<NewsBean> news = data.getNewsBeanList();
                        if (news != null && !news.isEmpty()) {
                            // 加入已读缓存
                            for (NewsBean n : news) {
                                SeenKeyCache sc = SingleManager.getSingle(SeenKeyCache.class);
                                if (sc != null) sc.add(n.getNewsId(), n.getAlgorithm());
                            }
                            // A refresh replaces the list and writes it to the per-tab cache. A
                            // load-more first clears old markers, marks the current last item,
                            // then appends. Example: [A,B,C] plus [D,E] marks C. A later [F]
                            // unmarks C and marks E.
                            if (!insertHistoryFlag) {
                                newsList.clear();
                                newsList.addAll(news);
                                NewsCache.saveNewsRecommendFlash(news, tabId);
                            } else {
                                clearHistoryLines();
                                if (!newsList.isEmpty()) {
                                    newsList.get(newsList.size() - 1).setHistoryLine(true);
                                }
                                newsList.addAll(news);
                            }
                            updateDisplay(false);
                        } else if (!insertHistoryFlag) {
                            newsList.clear();
                            updateDisplay(false);
                        }

                        if (autoClose) {
                            for (int i = 0; i < displayList.size(); i++) {
                                Object item = displayList.get(i);
                            }
                        }
                        refreshLayout.finishRefresh();
                        // The arguments are no delay, success, and no more data only when the list
                        // is null. An empty but non-null list keeps load-more enabled.
                        refreshLayout.finishLoadMore(0, true, news == null);
                    }
                });
    }

    /**
     * Rebuilds rows in the fixed order banner, IPO guide, news. On tab 1004 the guide row is
     * always added, so that tab never reaches the empty or error view here. isDataError picks
     * between the error and empty views when no rows exist.
     */
    private void updateDisplay(boolean isDataError) {
        displayList.clear();
        if (bannerBean != null) {
            displayList.add(bannerBean);
        }
        // IPO 引导仅在 1004 tab 展示
        if (tabId == 1004) {
            displayList.add(new IpoGuideItem());
        }

        if (!newsList.isEmpty()) {
            displayList.addAll(newsList);
        }
        if (displayList.isEmpty()) {
            if (isDataError) {
                showErrorState();
            } else {
                showEmptyState();
            }
        } else {
            showSuccessState();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every non-success state also disables load-more, so pulling up cannot send a request for an
     * empty list.
     */
    protected void showTimeoutState() {
        stateLayout.showTimeoutView();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showErrorState() {
        stateLayout.showErrorView();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showEmptyState() {
        stateLayout.showEmptyView();
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The only state helper that turns load-more back on.
     */
    protected void showSuccessState() {
        stateLayout.showSuccessView();
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Null or empty data hides the banner. One page stops auto turning, disables swiping and hides
     * the indicator. Two or more pages turn every 5000 ms with swiping and the ordinary indicator.
     */
    private void updateBanner(CustomBanner banner, List data) {
        if (data == null || data.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            bannerList.clear();
            bannerList.addAll(data);
            if (data.size() == 1) {
                banner.stopTurning();
                banner.setScroll(false);
                banner.setIndicatorStyle(CustomBanner.IndicatorStyle.NONE);
            } else {
                banner.startTurning(5000);
                banner.setScroll(true);
                banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
            }
            banner.notifyDataSetChanged();
        }
    }

    /**
     * Each page is inflated from item_info_news_banner and bound from the shared bannerList
     * element for its position.
     */
    private void initBanner(CustomBanner banner) {
        banner.setPages(new CustomBanner.BannerPageFactory() {
            @Override
            public View createView(Context context, int pos) {
                return LayoutInflater.from(context).inflate(R.layout.item_info_news_banner, null);
            }

            @Override
            public void bindView(Context context, View view, int pos, Object data) {
                bindBannerView(context, view, pos, (BannerData) data);

            }

            @Override
            public float getPageScale(int position) {
                // Page scale and looping are taken from BannerDefaults for this factory.
                return BannerDefaults.getPageScale(this, position);
            }

            @Override
            public boolean isLoopEnabled() {
                return BannerDefaults.isLoopEnabled(this);
            }

            private void bindBannerView(Context context, View view, int pos, BannerData obj) {
                ImageView ivBannerIcon = view.findViewById(R.id.banner_image_iv);
                TextView tag = view.findViewById(R.id.banner_tag_tv);
                TextView name = view.findViewById(R.id.banner_name_tv);
                if (obj != null) {
                    // An empty tag hides the tag view. Otherwise the tag passes through
                    // StringUtil.truncateByWidth with 12 and true.
                    if (TextUtils.isEmpty(obj.getTag())) {
                        tag.setVisibility(View.GONE);
                    } else {
                        tag.setVisibility(View.VISIBLE);
                        tag.setText(StringUtil.truncateByWidth(obj.getTag(), 12, true));
                    }
                    name.setText(obj.getBannerTitle());
                    // The picture loads with 4dp rounded corners and falls back to the 4:1
                    // placeholder drawable.
                    GlideUtil.loadUrlWithFallback(mActivity, obj.getPictureUrl(), UIUtil.dip2px(4), R.drawable.banner_placeholder_4_1, ivBannerIcon);
                }
            }
        }, bannerList);
        banner.setOnPageStateChangeListener(new CustomBanner.BannerPageChangeListener() {
            @Override
            public void onPageSelected(int position, Object item) {
                onBannerPageChanged(position, (BannerData) item);
            }

            @Override
            public void onPageClick(int position, Object item) {
                onBannerClick(position, (BannerData) item);
            }

            private void onBannerPageChanged(int position, BannerData item) {
            }

            // The click goes to StockUiUtils.jumpBanner with the item's jump type, step URL and
            // news id.
            private void onBannerClick(int position, BannerData item) {
                StockUiUtils.jumpBanner(mActivity, item.getNewsJumpType(), item.getStepUrl(), item.getNewsId());
            }
        });
        banner.startTurning(10000);
        banner.notifyDataSetChanged();
    }

    /**
     * Ensures at most one history line is marked before a new one is set.
     */
    private void clearHistoryLines() {
        for (NewsBean item : newsList) {
            item.setHistoryLine(false);
        }
    }

    /**
     * The height is two fifths of the screen width using integer division. For example, 1080 px
     * wide gives 432 px tall.
     */
    private void setBannerSize(CustomBanner banner) {
        int screenWidth = UIUtil.getWindowScreenWidth(mActivity);
        int bannerHeight = screenWidth * 2 / 5;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(screenWidth, bannerHeight);
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Used as the error consumer of the quote subscription.
     */
    private void logLoadError(Throwable e) {
        YXLog.e(TAG, e.getLocalizedMessage());
    }

    /**
     * 行情订阅
     */
    private void watchStockQuotes(int start, int end) {

        // Positions run from start up to end, excluding end, and stop at the adapter's item count.
        // For example, start 6 and end 10 check positions 6 to 9. Only news rows with related
        // stocks that are not OTC ETFs contribute their stock.
        List<Stock> stockList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            if (i >= adapter.getItemCount()) {
                break;
            }
            if (adapter.getItem(i) instanceof NewsBean) {
                NewsBean item = ((NewsBean) adapter.getItem(i));
                if (item != null && item.getRelationStocks() != null && !item.getRelationStocks().isEmpty() && !item.isOtcEtfStock()) {
                    stockList.add(item.getStock());
                }
            }
        }
        if (stockList.isEmpty()) {
            return;
        }

        // The checks run in order US, HK, HS, so a stock reported as US is never also placed in
        // the HK group. Null stocks are skipped.
        List<Stock> hkStocks = new ArrayList<>();
        List<Stock> usStocks = new ArrayList<>();
        List<Stock> hsStocks = new ArrayList<>();
        for (Stock stock : stockList) {
            if (stock == null) {
                continue;
            }
            if (stock.isUSStock()) {
                usStocks.add(stock);
                continue;
            }
            if (stock.isHKStock()) {
                hkStocks.add(stock);
                continue;
            }
            if (stock.isHSStock()) {
                hsStocks.add(stock);
            }
        }

        // One realtime stream is built per non-empty market, each using the user's quote
        // permission for that market.
        List<Observable<RealtimeStream>> requests = new ArrayList<>();
        if (!hkStocks.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(hkStocks, 1, false, SingleManager.getUserInfo().getHKQuotePermission());
            requests.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (!usStocks.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(usStocks, 1, false, SingleManager.getUserInfo().getUSQuotePermission());
            requests.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (!hsStocks.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(hsStocks, 1, false, SingleManager.getUserInfo().getHSQuotePermission());
            requests.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (requests.isEmpty()) {
            return;
        }

        // The previous quote subscription is dropped before the new one starts.
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
        }

        // mergeArrayDelayError lets a failing market wait until the other streams finish. The
        // subscription ends at FragmentEvent.STOP, and a later idle scroll starts a new one. Only
        // successful data-source streams with quote infos pass through, on the main thread.
        watchDisposable = Observable.mergeArrayDelayError((Observable<RealtimeStream>[]) requests.toArray(new Observable[0]))
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(RecommendNewsFlash::hasQuoteInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> applyQuoteChanges(start, end, it))
                .subscribe(this::onQuotesUpdated, this::logLoadError);
    }

    /**
     * A null or empty info list counts as no quotes.
     */
    private static boolean hasQuoteInfos(RealtimeStream stream) {
        return stream.getInfos() != null && !stream.getInfos().isEmpty();
    }

    private void applyQuoteChanges(int start, int end, RealtimeStream stream) {

        List<QuoteInfo> quoteInfos = stream.getInfos();
        if (quoteInfos == null || quoteInfos.isEmpty()) {
            return;
        }

        for (QuoteInfo quoteInfo : stream.getInfos()) {

            // This runs from doOnNext, after observeOn, so the news items are changed on the
            // main thread, just before the adapter is notified. Only
            // the first related stock of each item is compared with the quote's stock id. The
            // range end is exclusive and is also capped by the adapter's current item count.
            for (int i = start; i < end; i++) {
                if (i >= adapter.getItemCount()) {
                    break;
                }
                if (adapter.getItem(i) instanceof NewsBean) {
                    NewsBean newsBean = (NewsBean) adapter.getItem(i);
                    if (newsBean == null || newsBean.getRelationStocks() == null || newsBean.getRelationStocks().isEmpty()) {
                        continue;
                    }
                    NewsBean.RelationStock relationStocksRaw = newsBean.getRelationStocks().get(0);
                    if (TextUtils.equals(quoteInfo.getStock().getId(), relationStocksRaw.getStockId())) {//行情接口返回的数据。命中资讯列表的某一个要素。就替换相关的字段。
                        // Example: a Roc of 1.234 gives 123, and -0.567 gives -56, because the int
                        // cast truncates toward zero.
                        relationStocksRaw.setChg((int) (quoteInfo.getQuote_data().getRoc() * 100.0));//getRoc*100，展示行情接口返回的值。
                    }
                }
            }
        }
    }

    /**
     * A full rebind redraws every visible row with the changed percent values.
     */
    private void onQuotesUpdated(RealtimeStream it) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Clearing the flags lets a recreated view restore the cache and request again on its next
     * visibility.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataRequested = false;
        reloadOnVisible = false;
    }

    /**
     * Hiding cancels any in-flight request, finishes both indicators and flags a reload. The first
     * showing loads the cache and then the first page. A later showing reissues only a cancelled
     * request, of the same kind, using the current cursor fields.
     */
    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        if (!isVisibleToUser) {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
                loadDisposable = null;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                reloadOnVisible = true;
            }
        } else {
            if (!dataRequested) {
                dataRequested = true;
                loadCachedData();
                refreshData();
            } else if (reloadOnVisible) {
                reloadOnVisible = false;
                requestNews(false, loadIsMore);
            }
        }
    }
}
