/*
 * Shows a paged feed of recommended news with a language-selection header row, loaded lazily the
 * first time the fragment becomes visible. The first load shows a cached list when its stored
 * language matches, then a network refresh replaces it. Load-more pages through a shared request
 * body whose top flag picks replace or append and whose lastScore is the paging cursor. Loaded
 * news lives in newsItems, and showList rebuilds displayItems from it for the adapter. Scroll
 * callbacks toggle a sticky copy of the selector and subscribe to live quotes for visible rows,
 * which rewrite each row's stock change and trigger a redraw.
 */
package com.fentalor.stock.module.information.fragment;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.information.api.InformationLoader;
import com.fentalor.stock.module.information.api.bean.NewsBean;
import com.fentalor.stock.module.information.api.request.CommendNewsRequestBody;
import com.fentalor.stock.module.information.api.response.RecommendNewsResponse;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.SeenKeyCache;
import com.fentalor.stock.utils.StockUiUtils;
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
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import com.trello.rxlifecycle4.android.FragmentEvent;

import ui.clicks.RxViewClicks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import app.db.NewsStateManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * The refresh layout calls onLoadMore on this fragment for the footer, and refreshData is the
 * Refreshable entry point.
 */
public class SpecialColumnFragment extends BaseFragment implements OnLoadMoreListener, Refreshable {

    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView newsRecyclerView;
    private SlimAdapter adapter;
    /**
     * Rows the adapter renders: LanguageItem header and NewsBean rows. It is passed to the adapter
     * once in initAdapter and afterwards only mutated in place and followed by
     * notifyDataSetChanged. After showList, position 0 is always the header.
     */
    private List<Object> displayItems = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Live-quote subscription for the visible range; it is disposed and replaced each time
     * watchVisibleStocks builds new streams.
     */
    private Disposable realtimeDisposable;
    /**
     * The news request in flight, captured in onSubscribe. It is disposed before a new request
     * starts and when the fragment is hidden, so at most one response is handled.
     */
    private Disposable requestDisposable;
    /**
     * Loaded news in display order. Its last element is the row that gets the history-line flag
     * when the next page is appended.
     */
    private List<NewsBean> newsItems = new ArrayList<>();
    /**
     * Shared paging state. top true makes a response replace newsItems; false appends. lastScore
     * holds the score of the last received item and is reset to null to start from the first page.
     */
    private CommendNewsRequestBody requestBody = new CommendNewsRequestBody(true);
    /**
     * Floating selector that overlays the list once the in-list header row has scrolled away. Its
     * selection is kept in sync through selectedTag.
     */
    private NewsTypeSelectionView langSelectionView;
    private int firstVisiblePos = 0;
    /**
     * Starts at -1, so the first idle scroll with any visible row has first > lastVisiblePos and
     * always triggers a quote subscription.
     */
    protected int lastVisiblePos = -1;
    /**
     * Set once a cached list has been shown and never cleared.
     */
    protected boolean hasCache = false;
    private boolean dataLoaded = false; // 是否已加载过数据（用于懒加载）
    /**
     * Language value sent with requests, stored with the cache and used by getMarketFilter. It can
     * differ from selectedTag; see onLanguageSelected.
     */
    private int selectedLang = 0;
    private int selectedTag = 0; // 选中的原始tag值
    /**
     * One callback instance is shared by the sticky selector and the in-list header, so a choice
     * in either goes through onLanguageSelected.
     */
    private Function1<Integer, Unit> selectedCallback = this::onLanguageSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }

    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);
        stateLayout = contentView.findViewById(R.id.state_layout);
        stateLayout.setStateGravity(StateLayout.StateGravity.TOP);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off; only the load-more footer is active at start.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        langSelectionView = contentView.findViewById(R.id.sticky_lang_selection_view);
        langSelectionView.setSelectedCallback(selectedCallback);
        newsRecyclerView = contentView.findViewById(R.id.mNewsRecyclerView);
        // Kept in a field because the scroll listener queries visible positions from it.
        layoutManager = new RecyclerViewLinearLayoutManager(getContext());
        newsRecyclerView.setLayoutManager(layoutManager);
        // 阻止子view获取焦点
        newsRecyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        initAdapter();
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动后，确认可见范围
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    // Example: the previous range was 0..4. If the new range is 6..10, first 6 >
                    // 4, so the range is treated as a page jump. If the new range is 2..6, it
                    // overlaps and last changed, so the else branch re-watches 2..6. If only first
                    // changed and last is the same, nothing is re-subscribed.
                    if (first > lastVisiblePos || lastPos < firstVisiblePos) {
                        lastVisiblePos = lastPos;
                        firstVisiblePos = first;
                        // 滚动翻页
                        watchVisibleStocks(first, lastPos);
                    } else if (lastPos != lastVisiblePos) { // 小距离移动
                        // A new subscription replaces the old one, so the whole visible range is
                        // watched again.
                        watchVisibleStocks(first, lastPos);
                        lastVisiblePos = lastPos;
                        firstVisiblePos = first;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 检测第一个完全可见的item，判断悬浮的选择框是否需要显示
                int firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();

                // The position is -1 when no row is completely visible. The bounds check also
                // guards against positions past a list that has just shrunk.
                if (firstCompletelyVisibleItem >= 0 && firstCompletelyVisibleItem < displayItems.size()) {
                    // Position 0 is the header row. Once a news row is the first fully visible
                    // item, the header is off screen and the sticky selector takes its place with
                    // the current tag.
                    boolean isFirstItemNews = displayItems.get(firstCompletelyVisibleItem) instanceof NewsBean;
                    if (isFirstItemNews && langSelectionView.getVisibility() != View.VISIBLE) {
                        // 第一个完全可见项是新闻，显示悬浮选择框
                        langSelectionView.setSelectedTag(selectedTag);
                        langSelectionView.setVisibility(View.VISIBLE);
                    } else if (!isFirstItemNews && langSelectionView.getVisibility() == View.VISIBLE) {
                        // 第一个完全可见项不是新闻，隐藏悬浮选择框
                        langSelectionView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The state layout's reload action shows the loading view and then re-requests the first
        // page.
        stateLayout.setOnReloadListener(this::onReload);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes the next visibility change load again for a recreated view.
        dataLoaded = false; // 重置数据加载标志
    }

    /**
     * Registers two row types: LanguageItem maps to the selector header layout and NewsBean to the
     * news row layout. The adapter is then bound to displayItems.
     */
    private void initAdapter() {
        adapter = SlimAdapter.create()
                .register(R.layout.item_language_selection,
                        LanguageItem.class,
                        (LanguageItem newsType, IViewInjector injector) -> {
                            bindLanguageSelection(newsType, injector);
                        })
                .register(R.layout.item_news, NewsBean.class, new SlimInjector<NewsBean>() {

                    @Override
                    public void onInject(NewsBean item, IViewInjector injector) {
                        View newsLineView = injector.findViewById(R.id.news_line_view);
                        View newsRefreshView = injector.findViewById(R.id.ll_news_refresh);
                        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) injector.itemView().getLayoutParams();
                        // Identity check against the last element of newsItems. That row gets a
                        // 30dp bottom margin and no divider; all other rows reset the margin
                        // because views are recycled.
                        if (item == newsItems.get(newsItems.size() - 1)) {
                            itemParams.setMargins(0, 0, 0, UIUtil.dip2px(30.0F));
                            newsLineView.setVisibility(View.GONE);
                        } else {
                            itemParams.setMargins(0, 0, 0, 0);
                            newsLineView.setVisibility(View.VISIBLE);
                        }
                        newsRefreshView.setOnClickListener(v -> scrollToTopAndRefresh(v));
                        // historyLine marks the last row of the previous page (set in loadNews).
                        // That row shows the tap-to-refresh bar instead of a divider, overriding
                        // the divider choice made above.
                        if(item.isHistoryLine()){
                            newsRefreshView.setVisibility(View.VISIBLE);
                            newsLineView.setVisibility(View.GONE);
                        } else {
                            newsRefreshView.setVisibility(View.GONE);
                        }
                        TextView newsTitle = injector.findViewById(R.id.news_title_tv);
                        ImageView newsSmall = injector.findViewById(R.id.news_small_iv);
                        View newsStockInfo = injector.findViewById(R.id.stock_info_ll);
                        TextView stockName = injector.findViewById(R.id.stock_name_tv);
                        TextView stockChg = injector.findViewById(R.id.stock_chg_tv);
                        ImageView newsBig = injector.findViewById(R.id.news_big_iv);
                        View newsMid = injector.findViewById(R.id.news_mid_ll);
                        ImageView newsMid1 = injector.findViewById(R.id.news_mid_1_iv);
                        ImageView newsMid2 = injector.findViewById(R.id.news_mid_2_iv);
                        ImageView newsMid3 = injector.findViewById(R.id.news_mid_3_iv);
                        TextView newsLabel = injector.findViewById(R.id.news_label_tv);
                        TextView newsSource = injector.findViewById(R.id.news_source_tv);
                        TextView newsTime = injector.findViewById(R.id.news_times_tv);
                        View newClose = injector.findViewById(R.id.news_close_view);
                        TextView tvRefresh = injector.findViewById(R.id.tv_refresh);
                        // The close control is always hidden in this list, though it still takes
                        // up space.
                        newClose.setVisibility(View.INVISIBLE);
                        // throttleFirst drops further taps within 500 ms of the first. OTC ETF
                        // items open a web page built from the ETF id; other items open the stock
                        // detail screen.
                        RxViewClicks.clicks(newsStockInfo)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new NextObserver<Unit>() {
                                @Override
                                public void onNext(Unit event) {
                                    super.onNext(event);
                                    if (item.isOtcEtfStock()) {
                                        String url = "/hqzx/market/fund.html#/detail/" + item.getETFSinId();
                                        CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(url));
                                    } else {
                                        StockDetailActivity.startActivity(mActivity, item.getStock());
                                    }
                                }
                            });
                        // 文章是否已读
                        if (NewsStateManager.getInstance().markRead(item).isRead()) {
                            newsTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.informationTextColorLight));
                        } else {
                            newsTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.informationTextColor));
                        }
                        injector.itemView().setOnClickListener(v -> openNews(item, newsTitle, v));
                        // 图片处理逻辑
                        if (item.getImgList() != null && item.getImgList().size() != 0) {
                            if (item.getImgList().size() >= 3) {
                                newsTitle.setMaxLines(2);
                                newsSmall.setVisibility(View.GONE);
                                newsMid.setVisibility(View.VISIBLE);
                                // The second and third images are hidden and then made visible
                                // again just below, so with three or more images all three show.
                                newsMid2.setVisibility(View.GONE);
                                newsMid3.setVisibility(View.GONE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(0), 5, newsMid1);
                                newsMid2.setVisibility(View.VISIBLE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(1), 5, newsMid2);
                                newsMid3.setVisibility(View.VISIBLE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(2), 5, newsMid3);
                            } else {
                                newsSmall.setVisibility(View.VISIBLE);
                                GlideUtil.loadUrlIfAlive(mActivity, item.getImgList().get(0), 5, newsSmall);
                                newsMid.setVisibility(View.GONE);
                                if(TextUtils.isEmpty(item.getStockName())){
                                    newsTitle.setMaxLines(3);
                                }else {
                                    newsTitle.setMaxLines(2);
                                }
                            }
                        } else {
                            newsSmall.setVisibility(View.GONE);
                            newsMid.setVisibility(View.GONE);
                            newsTitle.setMaxLines(2);
                        }
                        // The large image view is always hidden in this feed.
                        newsBig.setVisibility(View.GONE);

                        // 股票信息
                        if (!TextUtils.isEmpty(item.getStockName())) {
                            newsStockInfo.setVisibility(View.VISIBLE);
                        } else {
                            newsStockInfo.setVisibility(View.GONE);
                        }
                        // Both stock texts take the price color derived from the item's change
                        // value.
                        stockName.setTextColor(StockUiUtils.getPriceTextColor(item.getStockChgValue()));
                        stockChg.setTextColor(StockUiUtils.getPriceTextColor(item.getStockChgValue()));
                        // 新闻标签
                        if(item.getNewsType() == 3){
                            newsLabel.setText(getResources().getString(R.string.place_top));
                            newsLabel.setVisibility(View.VISIBLE);
                        }else if (!TextUtils.isEmpty(item.getTag())) {
                            newsLabel.setVisibility(View.VISIBLE);
                            newsLabel.setText(item.getTag());
                        } else {
                            newsLabel.setVisibility(View.GONE);
                        }
                        if(TextUtils.isEmpty(item.getSource())){
                            newsSource.setVisibility(View.GONE);
                        }else {
                            newsSource.setVisibility(View.VISIBLE);
                        }
                        newsTitle.setText(item.getTitle());
                        stockName.setText(item.getStockName());
                        stockChg.setText(item.getStockChg());
                        newsSource.setText(item.getSource());
                        newsTime.setText(DateUtil.getNewsPublishTime(item.getPublishTime()));
                    }

                    // Records the item as read, then sets the light title color right away so the
                    // row changes before any rebind. The item's algorithm value is passed along to
                    // the detail screen.
                    private void openNews(NewsBean newsBean, TextView newsTitle, View v) {
                        NewsStateManager.getInstance().saveIfAbsent(newsBean);
                        newsTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.informationTextColorLight));
                        InfoDetailActivity.startWithAlgorithm(mActivity, "", 1, newsBean.getNewsId(), newsBean.getAlgorithm());
                    }

                    // Jumps to the header row before asking the refresh layout to start its
                    // refresh animation.
                    private void scrollToTopAndRefresh(View v) {
                         // 滚动到顶部
                        newsRecyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh();
                    }
                })
                .attachTo(newsRecyclerView)
                .updateData(displayItems);
    }

    /**
     * Binds the in-list header. Restoring selectedTag keeps a recycled header in step with the
     * current choice, and the shared callback routes its selections to onLanguageSelected.
     */
    private void bindLanguageSelection(LanguageItem newsType, IViewInjector injector) {
        NewsTypeSelectionView langSelectionView = injector.findViewById(R.id.news_type_selection_view);
        langSelectionView.setSelectedTag(selectedTag);
        langSelectionView.setSelectedCallback(selectedCallback);
    }

    /**
     * Example: when the app language type is 3 and the user picks tag 1, selectedLang becomes 3
     * while selectedTag stays 1. With any other app language type, both become 1.
     */
    private Unit onLanguageSelected(Integer tag) {
        // selectedLang 用于请求参数和 getMarketFilter
        // 应用语言类型为 3 时，tag 1 与 3 对应的 selectedLang 互换
        if (Global.getAppLangType() == 3) {
            if (tag == 1) {
                selectedLang = 3;
            } else if (tag == 3) {
                selectedLang = 1;
            } else {
                selectedLang = tag;
            }
        } else {
            selectedLang = tag;
        }

        // 保存原始tag值，用于恢复选择框的选中状态
        selectedTag = tag;
        // Passing true shows a loading dialog and, on success, scrolls back to the header row.
        refreshNews(true);
        return null;
    }

    /**
     * Resets the cursor so the next response replaces newsItems, and clears the no-more-data
     * footer state a previous null page may have set.
     */
    private void refreshNews(boolean showLoading) {
        requestBody.setTop(true);
        requestBody.setLastScore(null);
        loadNews(showLoading);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Shows the cached first page only when it was saved for the current selectedLang and is
     * non-empty. Example: cached language 1 with selectedLang 0 shows the loading view and leaves
     * the list empty until the network response arrives.
     */
    private void loadCache() {
        int langType = NewsCache.getNewsRecommendLangType();
        String jsonStr = NewsCache.getNewsRecommendId();
        if(langType != selectedLang || TextUtils.isEmpty(jsonStr)){
            stateLayout.showLoadingView();
        }else {
            hasCache = true;
            Gson gson = SingleManager.getGson();
            List<NewsBean> cachedNews = gson.fromJson(jsonStr, new TypeToken<List<NewsBean>>() {
            }.getType());
            if (cachedNews != null && cachedNews.size() > 0) {
                newsItems.clear();
                newsItems.addAll(cachedNews);
                // Cached rows go into displayItems directly, without the header row, until
                // showList rebuilds it.
                displayItems.addAll(newsItems);
            }
        }
        // The cached list is drawn and the success view shown only on the cache path; otherwise
        // the loading view set above stays.
        if(hasCache){
            adapter.notifyDataSetChanged();
            stateLayout.showSuccessView();
        }
    }

    /**
     * Sends one page request with the current cursor, language and market filter. The response
     * then replaces or extends newsItems depending on requestBody.top, and the display is rebuilt.
     */
    private void loadNews(boolean showLoading) {
        // 取消之前的请求（如果存在且未完成）
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }

        // 获取interest参数和locale参数
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        String interest = featureStrategy.getIncludeStockMkt();
        // Example: when OPTIONAL_ZHT is supported and OPTIONAL_CN is not, locale is 1; every other
        // combination sends 0.
        int locale = 0;
        if (featureStrategy.isSupportFeature(Feature.OPTIONAL_ZHT)
                && !featureStrategy.isSupportFeature(Feature.OPTIONAL_CN)) {
            // 支持 OPTIONAL_ZHT 且不支持 OPTIONAL_CN 时传 locale 1
            locale = 1;
        }

        Observable<BaseResponse<RecommendNewsResponse>> observable = new InformationLoader()
                .getRecommendNewsList(requestBody, selectedLang, getMarketFilter(), interest, locale)
            .compose(bindToLifecycle());
        if (showLoading) {
            observable = observable.compose(new WithLoading<BaseResponse<RecommendNewsResponse>>(mActivity));
        }
        observable.subscribe(new ResponseObserver<BaseResponse<RecommendNewsResponse>>() {
                @Override
                public void onNext(BaseResponse<RecommendNewsResponse> response) {
                    super.onNext(response);
                    if (response.isSuccess()) {
                        List<NewsBean> newsList = response.getData().getNewsBeanList();
                        if (newsList != null && !newsList.isEmpty()) {
                            // 记录已看新闻
                            for (NewsBean item : newsList) {
                                // Each returned item is added to the seen-key cache by news id and
                                // algorithm. This is skipped when no SeenKeyCache is registered.
                                SeenKeyCache inst = SingleManager.getSingle(SeenKeyCache.class);
                                if(inst != null){
                                    inst.add(item.getNewsId(), item.getAlgorithm());
                                }
                            }
                            // The score of the last returned item becomes the cursor for the next
                            // load-more.
                            requestBody.setLastScore(newsList.get(newsList.size() - 1).getScore());
                            // Only first-page responses replace the list and are written to the
                            // cache with selectedLang, which is exactly what loadCache later
                            // checks against.
                            if (requestBody.isTop()) {
                                newsItems.clear();
                                newsItems.addAll(newsList);
                                NewsCache.saveNewsRecommend(newsList,selectedLang);
                            } else {
                                // 更新历史刷新标记，只保留最新一条为true
                                clearHistoryLines();
                                newsItems.get(newsItems.size() - 1).setHistoryLine(true);
                                newsItems.addAll(newsList);
                            }
                        } else if (requestBody.isTop()) {
                            // 如果是刷新操作且返回空列表，清空数据
                            newsItems.clear();
                        }
                        // Only a null list marks the end of data. An empty list leaves load-more
                        // available.
                        if (newsList == null) {
                            refreshLayout.setNoMoreData(true);
                        }
                        // Rebuilds rows from newsItems with isError false, so an empty result
                        // shows the empty state.
                        showList(false);
                        // After a refresh with the loading dialog, such as a language change, the
                        // list scrolls to the header row, which showList has just placed at
                        // position 0.
                        if(showLoading){
                            int lang = -1;
                            for (int i = 0; i < displayItems.size(); i++) {
                                if (displayItems.get(i) instanceof LanguageItem) {
                                    lang = i;
                                    break;
                                }
                            }
                            if(lang >= 0){
                                newsRecyclerView.scrollToPosition(lang);
                            }
                        }
                    } else {
                        // A response that is not successful rebuilds the rows with isError true,
                        // so an empty list shows the error state.
                        showList(true);
                    }
                    // Both spinners are stopped whichever way the request was started.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void onError(Throwable error) {
                    // Existing rows stay on screen after a failure. With no rows, showList's error
                    // view is replaced by the timeout view when the device has no network.
                    super.onError(error);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showList(true);
                    // 只有当前没有数据时才显示错误状态
                    if (newsItems.isEmpty()) {
                        if (NetUtil.isNetWorkConnected(getContext())) {
                            showErrorState();
                        } else {
                            showTimeoutState();
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // Kept so a later request or hiding the fragment can cancel this one.
                    requestDisposable = d;
                }
            });

    }

    /**
     * Resets every loaded row so the next page can flag a single new boundary row.
     */
    private void clearHistoryLines() {
        for (NewsBean item : newsItems) {
            item.setHistoryLine(false);
        }
    }

    /*
     * 重建展示列表；新闻为空时按 isError 显示错误或空状态
     * */
    private void showList(boolean isError) {
        // The list is rebuilt from scratch: a fresh header row first, then all of newsItems when
        // there are any.
        displayItems.clear();
        LanguageItem languageItem = new LanguageItem();

        displayItems.add(languageItem);
        if (newsItems.isEmpty()) {
            if(isError){
                showErrorState();
            }else {
                showEmptyState();
                // With no news, the sticky selector is shown with the current tag, keeping the
                // language choice within reach while the empty view is displayed.
                if(langSelectionView.getVisibility() == View.GONE){
                    langSelectionView.setSelectedTag(selectedTag);
                    langSelectionView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            showSuccessState();
            displayItems.addAll(newsItems);
        }
        // Guards calls that arrive before initAdapter has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 上拉加载更多，不是刷新
        requestBody.setTop(false);
        loadNews(false); // 不显示loading，使用底部loading
    }

    /**
     * selectedLang 为 0 时传 abs，否则不传。
     */
    private String getMarketFilter() {
        // Example: selectedLang 0 sends "abs"; any other value sends null.
        if (selectedLang == 0) {
            return "abs";
        }
        return null;
    }

    /**
     * Restarts from the first page without the loading dialog.
     */
    private void reloadData() {
        refreshNews(false);

    }


    /**
     * Used by the state layout's reload action.
     */
    private void onReload() {
        stateLayout.showLoadingView();
        reloadData();
    }

    /**
     * Load-more is re-enabled only here; the empty, error and timeout states turn it off.
     */
    protected void showSuccessState() {
        stateLayout.showSuccessView();
        refreshLayout.setEnableLoadMore(true);
    }

    protected void showEmptyState() {
        stateLayout.showEmptyView();
        refreshLayout.setEnableLoadMore(false);
    }
    protected void showErrorState() {
        stateLayout.showErrorView();
        refreshLayout.setEnableLoadMore(false);
    }

    protected void showTimeoutState() {
        stateLayout.showTimeoutView();
        refreshLayout.setEnableLoadMore(false);
    }

    /* =================== 懒加载 start ======================== */
    private void onFirstVisible() {
        loadCache();
        reloadData();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            if(!dataLoaded){
                dataLoaded = true;
                onFirstVisible();
            }
        } else {
            // Fragment 不可见时，取消正在进行的请求
            if (requestDisposable != null && !requestDisposable.isDisposed()) {
                requestDisposable.dispose();
                requestDisposable = null;
            }
        }
    }

    @Override
    public void refreshData() {
        reloadData();
    }
    /**
     * Marker type with no data; the adapter maps it to the language selector header layout.
     */
    class LanguageItem {}

    /* =================== 懒加载 end ======================== */

    // ========== 股票实时行情订阅实现 ==========
    private void watchVisibleStocks(int first, int last) {
        List<Stock> visibleStockList = new ArrayList<>();

        // 收集可见位置的股票
        for (int i = first; i <= last && i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NewsBean) {
                NewsBean newsBean = (NewsBean)item;
                if (newsBean != null && newsBean.getRelationStocks() != null && newsBean.getRelationStocks().size() > 0 && !newsBean.isOtcEtfStock()) {
                    visibleStockList.add(newsBean.getStock());
                }
            }
        }
        if(visibleStockList.size() == 0){
            return ;
        }
        List<Stock> hkList = new ArrayList<>();
        List<Stock> usList = new ArrayList<>();
        List<Stock> hsList = new ArrayList<>();
        for(Stock stock : visibleStockList){
            // Stocks that are null or belong to none of the three markets are dropped.
            if(stock == null){
                continue;
            }
            if(stock.isUSStock()){
                usList.add(stock);
            }else if(stock.isHKStock()){
                hkList.add(stock);
            }else if(stock.isHSStock()){
                hsList.add(stock);
            }
        }

        // 根据市场分组创建流
        List<Observable<RealtimeStream>> streamList = new ArrayList<>();
        if (!hkList.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(hkList, 1, false,
                    SingleManager.getUserInfo().getHKQuotePermission());
            streamList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (!usList.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(usList, 1, false,
                    SingleManager.getUserInfo().getUSQuotePermission());
            streamList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }
        if (!hsList.isEmpty()) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(hsList, 1, false,
                    SingleManager.getUserInfo().getHSQuotePermission());
            streamList.add(QuoteModelHelper.getQuoteManager().beginWatchStream(stream));
        }

        if (streamList.size() <= 0) {
            return;
        }
        // The previous range's subscription is disposed only once new streams exist to replace it.
        if (realtimeDisposable != null && !realtimeDisposable.isDisposed()) {
            realtimeDisposable.dispose();
        }
        @SuppressWarnings("unchecked")
        Observable<RealtimeStream>[] sources = streamList.toArray(new Observable[0]);
        // mergeArrayDelayError keeps the other markets' updates flowing and reports any stream
        // error at the end. The subscription ends at onStop. Only successful data-source events
        // with quote infos reach the main thread, where doOnNext writes the new changes into the
        // rows before onNext redraws.
        realtimeDisposable = Observable.mergeArrayDelayError(sources)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .filter(SpecialColumnFragment::hasQuoteInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> updateStockChange(first, last, it))
                .subscribe(
                        it -> onRealtimeUpdate(it),
                        e -> onStreamError(e));
    }


    /**
     * Stream errors are only logged; quotes stay as they are until the next scroll starts a new
     * subscription.
     */
    private void onStreamError(Throwable e) {
        YXLog.e(TAG, e.getLocalizedMessage());
    }

    /**
     * Drops events with no quote infos, so neither updates nor redraws run for them.
     */
    private static boolean hasQuoteInfos(RealtimeStream it) {
        return it.getInfos() != null && it.getInfos().size() > 0;
    }

    /**
     * Redraws every row so the changes written in doOnNext become visible.
     */
    private void onRealtimeUpdate(RealtimeStream stream) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the first relation stock of each item is matched by id. Roc is stored as an int scaled
     * by 100 and truncated, so 1.234 becomes 123. The same inclusive first..last range as
     * watchVisibleStocks is used.
     */
    private void updateStockChange(int first, int last, RealtimeStream it) {
        // Each quote info is checked against every row in the range, so the work grows with the
        // number of infos times the range length.
        List<QuoteInfo> infos = it.getInfos();
        if (infos != null && infos.size() > 0) {
            for(QuoteInfo info : it.getInfos()){
                for (int i = first; i <= last && i < adapter.getItemCount(); i++) {
                    if (adapter.getItem(i) instanceof NewsBean) {
                        NewsBean item = (NewsBean)adapter.getItem(i);
                        if (item != null && item.getRelationStocks() != null && item.getRelationStocks().size() > 0) {
                            NewsBean.RelationStock stock = item.getRelationStocks().get(0);
                            if(TextUtils.equals(info.getStock().getId(), stock.getStockId()) ){
                                stock.setChg((int)(info.getQuote_data().getRoc() * 100));
                            }
                        }
                    }
                }
            }
        }
    }
}
