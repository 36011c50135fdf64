/*
 * Builds a scrolling market screen for the "hs" market. It shows fixed header rows (an optional
 * index carousel, entrance shortcuts, a monitor entry and a balance panel) followed by ranked
 * groups that are filled from a polled multi-rank stream. Becoming visible builds the static items
 * once, then starts the rank, index-quote, index-trend and balance subscriptions, all collected in
 * one CompositeDisposable that is cleared when the screen is hidden, stopped or refreshed. Each
 * rank result rewrites the per-code lists in groupedItems, and refreshItems then flattens them in
 * a fixed order into displayItems for the SlimAdapter, whose registrations map each item class to
 * a layout and binder. The updateEnabled flag, lowered while the range popup is open, holds back
 * adapter updates.
 */
package com.fentalor.stock.module.quote.market;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.AbstractMarketItem;
import com.fentalor.stock.bean.market.DefaultMarketItem;
import com.fentalor.stock.bean.market.HkEtfItem;
import com.fentalor.stock.bean.market.MarketIndexBean;
import com.fentalor.stock.bean.market.MarketItem;
import com.fentalor.stock.bean.market.MarketOverviewBean;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.QuoteSortItem;
import com.fentalor.stock.bean.market.ScmBalanceItem;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.bean.market.TaggedBean;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.AbstractMarketFlowBean;
import com.fentalor.stock.module.quote.api.bean.MarketFlowBean;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.market.adapter.RankFilterAdapter;
import com.fentalor.stock.module.quote.market.listener.IndexItemClickListener;
import com.fentalor.stock.module.quote.market.util.MarketTopPageSnapHelper;
import com.fentalor.stock.module.quote.market.view.MarketDecoration;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;
import com.fentalor.stock.module.quote.market.view.RankIndexPopup;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.view.MultiPercentBar;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.CollectionUtils;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.RecyclerViewHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import quote.render.FieldResolver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh restarts every feed, and the long-press callback lets a trend chart lock the
 * list and the refresh gesture while a finger is held on it.
 */
public class HSMarketFragment extends BaseFragment implements OnRefreshListener, TrendView.LongPressListener {

    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private RankFilterAdapter indexSelector;
    private HkEtfItem entranceItem;
    private ScmBalanceItem scmInfo;
    private MarketOverviewBean overviewData;
    /**
     * A single instance serves as the header row of the HS_ALL group; initData and every HS_ALL
     * rank result put this same object back at the head of the group.
     */
    private DefaultMarketItem allHsItem = new DefaultMarketItem("HS_ALL", "hs");

    /**
     * Flat list of rows the adapter shows. The same list object is handed to MarketDecoration and
     * read by the span lookup, so it is rebuilt in place with clear and addAll rather than
     * reassigned, and both always see its current contents.
     */
    private List displayItems = new ArrayList();
    /**
     * Fixed top rows, filled once in initData and copied to the front of displayItems on every
     * rebuild.
     */
    private List headerItems = new ArrayList();
    /**
     * Keyed by rank code, with one list per group holding an optional title item followed by its
     * rows. handleRankStream looks lists up by the codes that come back in rank results, so every
     * returned code must be one of the four keys put here in initData.
     */
    private Map<String, List<TaggedBean>> groupedItems = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Keys are market-plus-name strings. Values are soft references, so the garbage collector may
     * drop a chart under memory pressure; a cleared reference reads as missing both when binding
     * and when deciding whether to refetch.
     */
    private Map<String, SoftReference<TrendData>> trendCache = new HashMap<>(); //趋势图缓存
    /**
     * Created once in initData. When the index feature is on, it is the first header row, so the
     * realtime and trend handlers redraw only adapter position 0.
     */
    private MarketIndexBean indexGroup;// 指数数据

    /**
     * Becomes the fourth RankInfo argument of the HS_ALL request in loadRankData: 1 when true, 0
     * when false. It is set to true whenever the sort column or the range changes.
     */
    private boolean rangeChanged = true;

    /**
     * clear() disposes every member but leaves the container usable. This is why dispose() clears
     * it instead of disposing it, so later subscriptions can still be added.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Gate checked before each adapter update in the realtime, trend, rank, trend-cache and
     * balance handlers. It is false from the moment the range popup opens until the popup's
     * dismiss() runs.
     */
    private boolean updateEnabled = true;

    private RefreshLayout refreshLayout;
    private View rootView;
    /**
     * Once set, openHotEtf launches the ETF list directly and skips the rank request.
     */
    private volatile QuoteInfo hotEtfQuote; //缓存的热门ETF
    private Disposable hotEtfDisposable; //查询热门ETF观察者ID
    /**
     * Also added to compositeDisposable, so either a new loadRankData call or dispose() can end
     * the rank poll.
     */
    private Disposable rankDisposable; //查询排行榜观察者ID

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_base;
    }


    /**
     * Keeps the root for reuse by onCreateView, wires pull-to-refresh with load-more turned off,
     * and sets up the outer list on a three-span grid.
     */
    @Override
    protected void initBaseView(View root) {
        rootView = root;
        refreshLayout = (RefreshLayout) root.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = root.findViewById(R.id.recycler_view);
        RecyclerViewHelper.setup(recyclerView);
        recyclerView.addItemDecoration(new MarketDecoration(displayItems));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // QuoteItem rows take one span, so three hot-panel cards share a grid row; every other row
        // takes all three spans. Six QuoteItems therefore fill two rows.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup can be asked about a position past the current list while an update
                // is in progress; such positions fall back to full width.
                if (position < displayItems.size() && displayItems.get(position) instanceof QuoteItem) {
                    return 1;
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // The class each item in displayItems is registered under picks its layout and binder.
        // Multi-overview rows use a separate injector that holds this fragment.
        adapter = SlimAdapter.create()
                .register(R.layout.layout_market_index, MarketIndexBean.class, this::bindIndex)
                .register(R.layout.layout_market_entrance, HkEtfItem.class, this::bindEntrance)
                .register(R.layout.item_us_market_overview, MarketOverviewBean.class, this::bindOverview)
                .register(R.layout.market_mutil_overview, AbstractMarketItem.class, new HSMarketRowInjector(this))
                .register(R.layout.monitor_center, AbstractMarketFlowBean.class, new SlimInjector<AbstractMarketFlowBean>() {
                    @Override
                    public void onInject(AbstractMarketFlowBean data, IViewInjector injector) {
                        bindMonitor(data, injector);
                    }
                })
                .register(R.layout.market_all_stock_filter, DefaultMarketItem.class, this::bindAllStockFilter)
                .register(R.layout.layout_scm_info, ScmBalanceItem.class, this::bindScmInfo)
                .register(R.layout.market_title_view, MarketItem.class, this::bindTitle)
                .register(R.layout.hot_panel_item, QuoteItem.class, this::bindHotPanelItem)
                .register(R.layout.market_stock_item, StockQuoteBean.class, this::bindStockItemTrend)
                .register(R.layout.market_all_stock_item, QuoteSortItem.class, this::bindStockItem)
                .attachTo(recyclerView);
    }


    /**
     * While rootView is still null, the base class builds the view. Afterwards the stored view is
     * returned again, so the recycler, adapter and their bound rows are kept.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) return super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Showing runs the one-time setup and then restarts every feed. Hiding clears all
     * subscriptions held in compositeDisposable.
     */
    @Override
    protected void onVisibleChange(boolean visible) {
        if (visible) {
            initData();
            refreshData();
        } else {
            dispose();
        }
    }

    /**
     * Guards initData so its setup body runs only once per fragment instance.
     */
    private boolean initialized = false;

    /**
     * Builds the selector adapter and the static items, then shows a first list before any rank
     * data arrives.
     */
    private void initData() {
        if (!initialized) {
            initialized = true;
            indexSelector = new RankFilterAdapter(mActivity);
            indexGroup = new MarketIndexBean("hs");
            scmInfo = new ScmBalanceItem();
            entranceItem = new HkEtfItem();

            // The index carousel is added only when this feature is supported. That decides
            // whether position 0 is the carousel, which the realtime and trend handlers rely on.
            if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_CN_INDEX)) {
                headerItems.add(indexGroup);
            }
            headerItems.add(entranceItem);
            headerItems.add(new MarketFlowBean(ResourceUtils.getString(R.string.monitor_center_title)));
            headerItems.add(scmInfo);
            // The LinkedHashMap keeps insertion order.
            groupedItems.put("CONCEPT_ALL", new ArrayList<>());
            groupedItems.get("CONCEPT_ALL").add(new MarketItem("CONCEPT_ALL", "hs"));
            groupedItems.put("INDUSTRY_ALL", new ArrayList<>());
            groupedItems.get("INDUSTRY_ALL").add(new MarketItem("INDUSTRY_ALL", "hs"));
            groupedItems.put("CONNECT_ALL", new ArrayList<>());
            groupedItems.put("HS_ALL", new ArrayList<>());
            groupedItems.get("HS_ALL").add(allHsItem);

            // Same order as refreshItems, minus the overview row, which does not exist until the
            // first HS_ALL result.
            displayItems.addAll(headerItems);
            displayItems.addAll(groupedItems.get("CONNECT_ALL"));
            displayItems.addAll(groupedItems.get("CONCEPT_ALL"));
            displayItems.addAll(groupedItems.get("INDUSTRY_ALL"));
            displayItems.addAll(groupedItems.get("HS_ALL"));
            //请求至少能显示
            adapter.updateData(displayItems);
        }
    }


    /**
     * Clearing runs first: a later clear would also drop the subscriptions being added here, and
     * skipping it would stack duplicate polls on each refresh. Index streams start only when the
     * index feature is on.
     */
    public void refreshData() {
        dispose();
        loadRankData();

        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_CN_INDEX)) {
            int permession = SingleManager.getUserInfo().getHSQuotePermission();
            watchStreams(permession);
        }
        pollScmInfo();
    }

    private void dispose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * 监听行情数据
     */
    private void watchStreams(int permession) {
        // The interval and push subscription depend on the permission value. For 0, the delayed
        // realtime frequency is used with subscription off. For 1, the interval is 0 with
        // subscription off. Any other value uses the resend frequency with subscription on.
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(indexGroup.getStockList(), 1, permession);
        int interval;
        if (permession == 0) {
            interval = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            realtimeStream.setSubscribeEnable(false);
        } else if (permession == 1) {
            realtimeStream.setSubscribeEnable(false);
            interval = 0;
        } else {
            interval = GlobalSettingManager.get().getQuoteResendFreq();
            realtimeStream.setSubscribeEnable(true);
        }
        // Only successful data-source emissions pass. They are moved to the main thread and tied
        // to the fragment lifecycle before merging into the index cards.
        compositeDisposable.add(QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, interval)
                .filter(HSMarketFragment::isRealtimeValid)
                .compose(RxSchedulers.io_main())
                .compose(bindToLifecycle())
                .subscribe(this::handleRealtime, Throwable::printStackTrace));
        MultipleTimeSharingStream trendStream = QuoteManager.buildMultipleTimeSharingStream(indexGroup.getStockList(), 1, permession);
        // For example, permession 1 gives interval 0, and 0 or 2 gives the global trend frequency.
        interval = permession != 1 ? GlobalSettingManager.get().getTrendFreq() : 0;
        compositeDisposable.add(QuoteModelHelper.getQuoteManager().beginWatchStream(trendStream, interval)
                .filter(HSMarketFragment::isTrendSuccess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTrendStream));
    }

    private static boolean isTrendSuccess(MultipleTimeSharingStream stream) {
        return stream.isSuccessed();
    }

    /**
     * 更新行情数据
     */
    private void handleRealtime(RealtimeStream data) {
        if (data.getInfos() != null) {
            for (QuoteInfo quoteInfo : data.getInfos()) {
                indexGroup.putQuoteInfo(quoteInfo);
            }
            if (updateEnabled) {
                adapter.notifyItemChanged(0); //只显示指数不用全部刷新
            }
        }
    }

    /**
     * Passes an emission only when it both succeeded and is a data-source emission.
     */
    private static boolean isRealtimeValid(RealtimeStream stream) {
        if (stream.isSuccessed() && stream.isDataSource()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新趋势图数据
     */
    private void handleTrendStream(MultipleTimeSharingStream data) {
        for (Map.Entry<String, List<TimeSharingData>> entry : data.getDataInfos().entrySet()) {
            TrendData trendData = TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue());
            indexGroup.putTrendData(trendData, entry.getKey());
        }
        if (updateEnabled) {
            adapter.notifyItemChanged(0); //只显示指数不用全部刷新
        }

    }

    /**
     * Clears all feeds so no polling or stream work continues while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        dispose();
    }


    /**
     * Returns true; the view itself is also reused by onCreateView through rootView.
     */
    @Override
    protected boolean keepContentView() {
        return true;
    }

    //region 绑定数据
    //region 点击事件

    /**
     * 跳转热门行业/概念
     */
    void openRankList(MarketItem marketItem, int sortType, boolean desc) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "hs")
                .putExtra("SORT_TYPE", sortType)
                .putExtra("SORT_ASC", desc)
                .putExtra("platecode", marketItem.getTag())
                .putExtra("title", marketItem.getTitle());
        mActivity.startActivity(intent);
    }

    /**
     * 跳转打开港股通股票
     */
    void openAllStockRank(View v) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "hs");
        intent.putExtra("platecode", "CONNECT_ALL");
        intent.putExtra("title", ResourceUtils.getString(R.string.hs_shares_all));
        mActivity.startActivity(intent);
    }


    /**
     * Created lazily on the first popup request and reused afterwards, so its dismiss() override
     * covers every dismissal.
     */
    private RankIndexPopup rankIndexPopup;

    /**
     * 获取热门ETF
     */
    void openHotEtf() {
        if (hotEtfQuote != null) {
            ETFRankActivity.launch(mActivity, "hs", hotEtfQuote.getStock().getName(),
                    hotEtfQuote.getStock().getCode(), "");

        } else {
            // Cancels an earlier pending request, so repeated taps before a reply lead to only one
            // launch.
            if (hotEtfDisposable != null) hotEtfDisposable.dispose();
            int quotePermission = SingleManager.getUserInfo().getQuotePermission("hs");
            List<RankInfo> infos = new ArrayList<>();
            infos.add(new RankInfo("hs", "HOTETFFIRST_ALL", 1, 1, 0, 1, 0, quotePermission));
            hotEtfDisposable = QuoteModelHelper.getQuoteManager().requestStream(QuoteManager.buildMultipleRankStream("hot_etf_all", infos))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<MultipleRankStream>bindUntilEvent(FragmentEvent.PAUSE))
                    .filter(HSMarketFragment::hasRankData)
                    .subscribe(this::handleHotEtf, this::logError);
        }
    }

    private static boolean hasRankData(MultipleRankStream multipleRankStream) {
        return Check.isNotEmpty(multipleRankStream.getRankInfoList());
    }

    /**
     * 处理热门ETF
     */
    private void handleHotEtf(MultipleRankStream stream) {
        hotEtfQuote = stream.getRankInfoList().get(0).getQuoteInfo(0);
        ETFRankActivity.launch(mActivity, "hs", hotEtfQuote.getStock().getName(), hotEtfQuote.getStock().getCode(), "");
    }

    private void logError(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }

    /**
     * 打开港股通显示介绍
     */
    private void showSzTip(View linearLayout) {
        Tip.showFullDialog(mActivity, null, ResourceUtils.getString(R.string.sz_tips)
                , ResourceUtils.getString(R.string.i_know), null, "",
                null, 0, false, 3);

    }

    //endregion

    //region 数据绑定

    private void bindEntrance(HkEtfItem itemNarrow, IViewInjector holder) {
        boolean visible = false;
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.SMARTPICKS_STOCKSCREENER)) {
            visible = SingleManager.getFeatureStrategy().isSupportFeaturesOr(new Feature[]{Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT});
        }

        holder.findViewById(R.id.layout_stock_pick).setVisibility(visible ? View.VISIBLE : View.GONE);
        // Each shortcut lets only the first click in any 500 ms window through to its observer,
        // and each observer is given this fragment.
        RxViewClicks.clicks(holder.findViewById(R.id.layout_range_roc))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new RangeRankObserver(this));
        RxViewClicks.clicks(holder.findViewById(R.id.layout_hot_etf))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new RefreshObserver(this));
        RxViewClicks.clicks(holder.findViewById(R.id.layout_stock_pick))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new LoginCheckObserver(this));
    }


    /**
     * 绑定标题
     */
    private void bindTitle(MarketItem marketItem, IViewInjector holder) {
        ((TextView) holder.findViewById(R.id.tv_title)).setText(marketItem.getTitle());
        // Clicks anywhere on the title row are throttled to one per 500 ms and handed, with the
        // bound item, to the plate-tag observer.
        RxViewClicks.clicks(holder.itemView())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new PlateTagObserver(this, marketItem));
    }


    /**
     * 绑定港股通总数
     */
    private void bindScmInfo(ScmBalanceItem scmInfo, IViewInjector holder) {
        String hint = getString(R.string.hs_stock_all_tip_pattern, ResourceUtils.getAppName());
        holder.text(R.id.tv_second, hint);
        holder.findViewById(R.id.ll_item).setOnClickListener(this::openAllStockRank);
        TextView tvSz = (TextView) holder.findViewById(R.id.layout_sz).findViewById(R.id.tv_title);
        ResourceUtils.setRightDrawableRes(mActivity, tvSz, R.drawable.ic_about, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(12.0F));
        holder.findViewById(R.id.layout_sz).findViewById(R.id.tv_title).setOnClickListener(this::showSzTip);
        scmInfo.bindView(holder.findViewById(R.id.layout_content));
    }

    /**
     * 绑定数据
     */
    private void bindIndex(MarketIndexBean itemHuge, IViewInjector holder) {
        bindIndexList(itemHuge, holder);
    }

    /**
     * 设置当前页的下标
     */
    private void onPageSelected(MarketIndexBean indexList, IViewInjector holder, Integer position) {
        indexList.setPageIndex(position);
        resetIndicator(holder, indexList);
    }

    /**
     * @param indexList 指数列表数据
     */
    private void bindIndexList(MarketIndexBean indexList, IViewInjector holder) {
        resetIndicator(holder, indexList);
        RecyclerView indexRv = (RecyclerView) holder.findViewById(R.id.recycler_view);
        int width = (UIUtil.getWindowScreenWidth(mActivity) - UIUtil.dip2px(8)) / 3;
        indexRv.getLayoutParams().width = width * 3;
        // Layout manager, page snapping, click handling and adapter are set only on the first bind
        // of this inner list; later binds just redraw. Reuse holds because the only
        // MarketIndexBean shown is indexGroup, created once, which the adapter keeps.
        if (indexRv.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
            indexRv.setLayoutManager(layoutManager); //设置布局
            MarketTopPageSnapHelper snapHelper = new MarketTopPageSnapHelper();
            snapHelper.attachWithCallback(indexRv, integer -> onPageSelected(indexList, holder, integer));
            IndexItemClickListener listener = new IndexItemClickListener(mActivity, integer -> openStockDetail(indexList, integer));
            listener.setRecyclerView(indexRv);
            indexRv.setAdapter(new MarketTopAdapter(mActivity, indexList)); //设置适配器
        }
        // Redraws every card from the quotes and trend data that the stream handlers merged into
        // the bean.
        indexRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * 打开指数详情
     */
    private void openStockDetail(MarketIndexBean indexList, Integer position) {
        StockDetailActivity.startActivity(mActivity,
                CollectionUtils.map(indexList.getStockList(), item -> ((Stock) item).getId()),
                position.intValue());
    }

    /**
     * 设置导航指示器
     */
    private void resetIndicator(IViewInjector holder, MarketIndexBean itemIndexList) {
        LinearLayout indicator = (LinearLayout) holder.findViewById(R.id.container_indicator);
        indicator.removeAllViews();
        indicator.setVisibility(View.GONE);
        //三个指数一行
        itemIndexList.getPageCount(3);
    }

    /**
     * 显示全部数据
     */
    private void bindAllStockFilter(DefaultMarketItem marketItem, IViewInjector holder) {
        TextView titleTv = (TextView) holder.findViewById(R.id.tv_title);
        titleTv.setText(marketItem.getTitle());
        RxViewClicks.clicks(titleTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new QuoteRefreshObserver(this, marketItem));

        GridView gridView = (GridView) holder.findViewById(R.id.grid);
        gridView.setAdapter(indexSelector);
        gridView.setOnItemClickListener((parent, view, position, id) -> onIndexItemClick(holder, parent, view, position, id));
    }

    /**
     * 更新排序指数的选择并重新绑定当前数据
     */
    private void onIndexItemClick(IViewInjector holder, AdapterView<?> parent, View view, int position, long id) {
        if (indexSelector.getSelectedIndex() != position) {
            indexSelector.setSelectedIndex(position);
            rangeChanged = true;
            adapter.notifyItemChanged(holder.getItemPosition());
            loadRankData();
        } else if (position == 7) {
            updateEnabled = false;
            showRankIndexPopup(view);
        }

    }

    /**
     * 显示排序指数的下拉列表
     */
    private void showRankIndexPopup(View parent) {
        if (rankIndexPopup == null) {
            rankIndexPopup = new RankIndexPopup(mActivity, (position, title) -> onRangeSelected(position, (Integer) title)) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    updateEnabled = true;
                }
            };
        }
        rankIndexPopup.showAsDropDown(parent);
    }

    /**
     * 更新排序指数的选择并重新绑定当前数据
     */
    private void onRangeSelected(int position, Integer title) {
        indexSelector.setSelectedIndex(7);
        indexSelector.setMarketCapTitleResId(title);
        rangeChanged = true;
        loadRankData();
    }

    /**
     * 绑定比例条
     */
    private void bindPercentBarItem(AbstractMarketItem overviewItem, IViewInjector holder) {
        MultiPercentBar populationPercentSkinBar = (MultiPercentBar) holder.findViewById(R.id.percent_bar);
        populationPercentSkinBar.setData(overviewItem);
    }

    /**
     * 显示监控的数据
     */
    private void bindMonitor(AbstractMarketFlowBean marketFlowBean, IViewInjector holder) {
        holder.clicked(R.id.tv_title, v -> onMonitorClick(v));
        holder.clicked(R.id.monitor_content_view, new HSMarketClickListener(this, marketFlowBean));
    }

    /**
     * A logged-in user opens the monitor screen directly. Otherwise the login screen is started
     * for a result, and onLoginResult retries the open.
     */
    private void onMonitorClick(View view) {
        if(SingleManager.getUserInfo().isLogin()){
            MonitorElfActivity.start(mActivity, 2);
        }else{
            ((BaseActivity) mActivity).startActivityForResult(new Intent(mActivity, LoginActivity.class),(activity, requestCode, resultCode, data) -> onLoginResult(activity, requestCode, resultCode, data));
        }

    }

    /**
     * The monitor screen opens only when login returns RESULT_OK and the user is then logged in; a
     * cancelled login does nothing.
     */
    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (SingleManager.getUserInfo().isLogin()) {
                MonitorElfActivity.start(mActivity, 2);
            }
        }
    }

    /**
     * Routes a content tap to the same login-checked path as a title tap.
     */
    private void showMonitorPopup(AbstractMarketFlowBean marketFlowBean, View view) {
        onMonitorClick(view);
    }

    /**
     * Package-level static bridges let other classes in this package reach these private members
     * through a fragment reference.
     */
    static void bindPercentBar(HSMarketFragment fragment, AbstractMarketItem item, IViewInjector holder) {
        fragment.bindPercentBarItem(item, holder);
    }

    static void handleMonitorClick(HSMarketFragment fragment, AbstractMarketFlowBean bean, View view) {
        fragment.showMonitorPopup(bean, view);
    }

    /**
     * Fills the rise and fall counts, the update time and the chart of the overview row, which
     * updateOverview builds from the HS_ALL rank result.
     */
    private void bindOverview(MarketOverviewBean item, IViewInjector holder) {
        holder.text(R.id.fall_count_tv, item.getFallCount());
        holder.text(R.id.rise_count_tv, item.getRiseCount());
        holder.text(R.id.time_tv, item.getUpdateTime());
        MarketOverviewView overview = (MarketOverviewView) holder.findViewById(R.id.market_overview);
        overview.updateData(item.getChartData());
    }

    /**
     * 绑定沪深股票项
     */
    private void bindStockItem(QuoteSortItem marketStockItem, IViewInjector holder) {
        // The second column is visible and filled only when the selected column index is above 0;
        // at index 0 it is hidden and set to empty text. The third column's text and colour come
        // from FieldResolver for the selected column's title resource.
        holder.gone(R.id.tv_delay)
                .text(R.id.tv_name, marketStockItem.code)
                .text(R.id.tv_code, marketStockItem.name + "." + marketStockItem.market.toUpperCase())
                .text(R.id.tv_now, marketStockItem.priceText)
                .visibility(R.id.tv_second, (indexSelector.getSelectedIndex() > 0) ? View.VISIBLE : View.GONE)
                .text(R.id.tv_second, indexSelector.getSelectedIndex() > 0 ? marketStockItem.changeText : "")
                .text(R.id.tv_index, FieldResolver.getFieldText(marketStockItem, indexSelector.getSelectedTitleResId()))
                .textColor(R.id.tv_now, marketStockItem.color)
                .textColor(R.id.tv_second, marketStockItem.color)
                .textColor(R.id.tv_index, FieldResolver.getFieldColor(marketStockItem, indexSelector.getSelectedTitleResId()));
        HKMarketFragment.bindStockClick(holder.itemView(), marketStockItem, groupedItems);
    }

    /**
     * 绑定热门板块项
     */
    private void bindHotPanelItem(QuoteItem itemHotPanel, IViewInjector holder) {
        // Shows the board's name and change, then the relative change, colour and name of the lead
        // stock that QuoteFormatter picks from the same quote. Card taps are throttled to one per
        // 500 ms.
        Stock panel = itemHotPanel.getQuoteInfo().getStock();
        holder.text(R.id.tv_panel_name, panel.getName());
        holder.text(R.id.tv_roc, QuoteFormatter.rocText(itemHotPanel.getQuoteInfo()));
        holder.textColor(R.id.tv_roc, QuoteFormatter.rocColor(itemHotPanel.getQuoteInfo()));
        holder.text(R.id.tv_stock_percent, QuoteFormatter.relativeRocText(QuoteFormatter.indexLeadStock(itemHotPanel.getQuoteInfo())));
        holder.textColor(R.id.tv_stock_percent, QuoteFormatter.relativeRocColor(QuoteFormatter.indexLeadStock(itemHotPanel.getQuoteInfo())));
        holder.text(R.id.tv_stock_name, QuoteFormatter.stockNameOrDash(QuoteFormatter.indexLeadStock(itemHotPanel.getQuoteInfo())));
        RxViewClicks.clicks(holder.findViewById(R.id.ll_hot_panel_item))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new StockDetailObserver(this, itemHotPanel, panel));
    }

    /**
     * 绑定港股通股票趋势图项
     */
    private void bindStockItemTrend(StockQuoteBean marketStockItem, IViewInjector holder) {
        // Looks up the cached chart by market plus name; a missing or reclaimed entry passes null
        // to the chart view.
        SoftReference<TrendData> dataSoftReference = trendCache.get(marketStockItem.market + marketStockItem.name);
        TrendData trendData = dataSoftReference != null ? dataSoftReference.get() : null;
        ((TrendView) holder.findViewById(R.id.v_trend)).setData(trendData);

        holder.gone(R.id.tv_delay)
                .text(R.id.tv_name, marketStockItem.code)
                .text(R.id.tv_code, marketStockItem.name + "." + marketStockItem.market.toUpperCase())
                .text(R.id.tv_now, marketStockItem.priceText)
                .text(R.id.tv_roc, marketStockItem.changeText)
                .textColor(R.id.tv_now, marketStockItem.color)
                .textColor(R.id.tv_roc, marketStockItem.color);
        HKMarketFragment.bindStockClick(holder.itemView(), marketStockItem, groupedItems);
    }
    //endregion
    //endregion


    //region 请求数据
    private void loadRankData() {
        // Ends the previous poll so two polls never write to groupedItems at once after a column
        // or range change.
        if (rankDisposable != null && !rankDisposable.isDisposed()) {
            rankDisposable.dispose();
        }

        int permission = SingleManager.getUserInfo().getHSQuotePermission();
        List<RankInfo> infos = new ArrayList<>();
        infos.add(new RankInfo("hs",
                "CONCEPT_ALL", 1, 1, 0, 6, 0, permission));
        infos.add(new RankInfo("hs",
                "INDUSTRY_ALL", 1, 1, 0, 6, 0, permission));
        // HS_ALL is the only group whose sort field follows the selected column, taken from
        // FieldResolver for that column's title resource, and whose range flag follows
        // rangeChanged.
        infos.add(new RankInfo("hs",
                "HS_ALL", FieldResolver.getFieldCode(indexSelector.getSelectedTitleResId()), rangeChanged ? 1 : 0, 0, 5, 0, permission));
        infos.add(new RankInfo("hs",
                "CONNECT_ALL", 1, 1, 0, 5, 0, permission));
        QuoteModelHelper.getQuoteManager().beginWatchStream(QuoteManager.buildMultipleRankStream("hsmarketfragment", infos),
                permission != 1 ? GlobalSettingManager.get().getMarketRankRefreshFreq() : 0)
                .filter(this::isRankStreamValid)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleRankStream)
                .subscribe(new NextObserver<MultipleRankStream>() {
                    @Override
                    public void onNext(MultipleRankStream stream) {
                        refreshItems();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        YXLog.e(TAG, throwable.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored both as rankDisposable and in the composite, so either the next
                        // loadRankData or dispose() ends this poll.
                        compositeDisposable.add(rankDisposable = d);
                    }
                });
    }

    /**
     * Logs the stream's error when it failed. Only successful emissions that carry a non-null rank
     * list pass.
     */
    private boolean isRankStreamValid(MultipleRankStream stream) {
        if (!stream.isSuccessed()) {
            YXLog.e(TAG, stream.getError().toString());
        }
        return stream.isSuccessed() && stream.getRankInfoList() != null;
    }

    /**
     * Groups whose data is null or empty are skipped and keep their previous rows. Any other group
     * is cleared and rebuilt: concept and industry get a title row plus one QuoteItem per quote
     * (six quotes give seven items); HS_ALL gets allHsItem plus sort rows and refreshes the
     * overview; CONNECT_ALL gets trend rows without a title. Charts for the trend rows are then
     * requested.
     */
    private void handleRankStream(MultipleRankStream stream) {
        for (RankInfo info : stream.getRankInfoList()) {
            if (info.getDatas() == null || info.getDatas().size() == 0) {
                continue;
            }
            groupedItems.get(info.getCode()).clear();

            switch (info.getCode()) {
                case "CONCEPT_ALL":
                case "INDUSTRY_ALL":
                    groupedItems.get(info.getCode()).add(new MarketItem(info.getCode(), "hs"));
                    for (QuoteInfo q : info.getDatas()) {
                        groupedItems.get(info.getCode()).add(new QuoteItem(info.getCode(), q));
                    }
                    break;
                case "HS_ALL":
                    groupedItems.get(info.getCode()).add(allHsItem);
                    for (QuoteInfo q : info.getDatas()) {
                        groupedItems.get(info.getCode()).add(new QuoteSortItem(info.getCode(), q));
                    }
                    updateOverview(info);
                    break;
                case "CONNECT_ALL":
                    for (QuoteInfo q : info.getDatas()) {
                        groupedItems.get(info.getCode()).add(new StockQuoteBean(info.getCode(), q));
                    }
                    break;
            }
        }
        requestConnectTrend();
    }

    /**
     * The overview is created on the first HS_ALL result and updated in place afterwards. Until
     * then, refreshItems leaves it out.
     */
    private void updateOverview(RankInfo info) {
        if (overviewData == null) {
            overviewData = new MarketOverviewBean("hs");
        }
        overviewData.bindRankInfo(info);
    }

    /**
     * 重建显示列表并刷新
     */
    public void refreshItems() {
        // The rebuilt order is the header rows, then CONNECT_ALL, CONCEPT_ALL, INDUSTRY_ALL, the
        // overview if present, and HS_ALL.
        displayItems.clear();
        displayItems.addAll(headerItems);
        displayItems.addAll(groupedItems.get("CONNECT_ALL"));
        displayItems.addAll(groupedItems.get("CONCEPT_ALL"));
        displayItems.addAll(groupedItems.get("INDUSTRY_ALL"));
        if (overviewData != null) {
            displayItems.add(overviewData);
        }
        displayItems.addAll(groupedItems.get("HS_ALL"));
        // Rows are rebound only when scrolling is idle and no popup is open. The whole list is
        // handed to the adapter, since the number of rows may have changed.
        if (updateEnabled && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.updateData(displayItems);
        }
    }

    /**
     * 获取行情
     */
    public void requestConnectTrend() {
        Set<Stock> requests = new HashSet<>();
        for (TaggedBean data : groupedItems.get("CONNECT_ALL")) {
            if (data instanceof StockQuoteBean && needsTrendRefresh(((StockQuoteBean) data).market + ((StockQuoteBean) data).name)) {
                StockQuoteBean quoteBean = (StockQuoteBean) data;
                requests.add(Stock.newStock(quoteBean.market, quoteBean.name));
            }
        }
        if (!requests.isEmpty()) {
            compositeDisposable.add(QuoteModelHelper.getQuoteManager().requestStream(QuoteManager.buildMultipleTimeSharingStream(requests, 1, SingleManager.getUserInfo().getQuotePermission("hs")))
                    .filter(HSMarketFragment::isTimeSharingSuccess)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleTrendCache));
        }
    }

    private static boolean isTimeSharingSuccess(MultipleTimeSharingStream stream) {
        return stream.isSuccessed();
    }

    /**
     * The argument is the market-plus-name key built by the caller. The cast holds because
     * handleTrendCache stores only ExpiringSoftReference values. A refetch is needed when the
     * entry is absent, reclaimed, or reported expired for a 60000 ms limit.
     */
    private boolean needsTrendRefresh(String market) {
        ExpiringSoftReference<TrendData> ref = (ExpiringSoftReference<TrendData>) trendCache.get(market);
        return ref == null || ref.get() == null || ref.isExpired(60000L);
    }

    /**
     * 更新趋势图数据
     */
    private void handleTrendCache(MultipleTimeSharingStream data) {
        for (Map.Entry<String, List<TimeSharingData>> entry : data.getDataInfos().entrySet()) {
            trendCache.put(entry.getKey(), new ExpiringSoftReference<>(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue())));
        }
        if (updateEnabled) {
            adapter.updateData(displayItems);
        }
    }

    private static boolean isResponseSuccess(BaseResponse response) {
        return response.isSuccess();
    }

    /**
     * The tick value is ignored; each tick builds a new loader and sends a new request.
     */
    private static ObservableSource<BaseResponse<ScmResponse>> queryScmFinance(Long aLong) {
        return new MarketLoader().queryScmFinanceInfo("2");
    }

    private static void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }
    //endregion

    private void pollScmInfo() {
        long time = GlobalSettingManager.get().getMarketRankRefreshFreq();
        Observable.interval(0, time, TimeUnit.SECONDS)
                .flatMap(HSMarketFragment::queryScmFinance)
                .compose(this.<BaseResponse<ScmResponse>>bindUntilEvent(FragmentEvent.DESTROY))
                .filter(HSMarketFragment::isResponseSuccess)
                .subscribe(new NextObserver<BaseResponse<ScmResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ScmResponse> response) {
                        super.onNext(response);
                        scmInfo.parseResponse(response.getData());
                        // The position is looked up on each update because it depends on whether
                        // the index carousel was added before the balance row.
                        if (displayItems.contains(scmInfo)) {
                            int index = displayItems.indexOf(scmInfo);
                            if (updateEnabled) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        YXLog.e(TAG, throwable.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh spinner is finished right away rather than waiting for data, and then every
        // feed restarts.
        getActivity().runOnUiThread(() -> finishRefresh(refreshLayout));
        refreshData();
    }


    @Override
    public void onLongPressChanged(int state, TimeSharingData data) {
        // While state is 1, pull-to-refresh is off and list layout is suppressed, so the list
        // stays still under the long press; any other state restores both. An
        // IllegalStateException from the suppress call is logged, not thrown.
        refreshLayout.setEnableRefresh(state != 1);
        try {
            recyclerView.suppressLayout(state == 1 ? true : false);
        } catch (IllegalStateException e) {
            YXLog.e(TAG, "onLongPressing;IllegalStateException:" + e.toString());
        }

    }
}
