/*
 * Shows the US market tab as one scrolling list: index cards, shortcut entrances, hot ETFs,
 * industry, star and concept boards, a rise/fall overview and a sortable all-stocks ranking. When
 * the page becomes visible, initEntrancesOnce builds the fixed headers once. refreshData then
 * starts the hot-ETF request, a repeating multi-rank stream, and realtime and time-sharing streams
 * for the index cards. Rank results are written into sectionMap by tag, and rebuildDisplayList
 * flattens headers and sections into displayList, which the adapter and decoration both hold.
 * Trend lines for star and concept stocks are cached in trendCache. Every subscription goes into
 * disposables, which is cleared when the page hides or stops.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.finance.QuoteFormatter;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.DefaultMarketItem;
import com.fentalor.stock.bean.market.HotEtfItem;
import com.fentalor.stock.bean.market.MarketIndexBean;
import com.fentalor.stock.bean.market.MarketItem;
import com.fentalor.stock.bean.market.MarketOverviewBean;
import com.fentalor.stock.bean.market.ModuleEntranceItem;
import com.fentalor.stock.bean.market.ModuleEntrancePage;
import com.fentalor.stock.bean.market.QuoteBoundItem;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.QuoteSortItem;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.bean.market.TaggedBean;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.HotETFResponse;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.market.adapter.RankFilterAdapter;
import com.fentalor.stock.module.quote.market.listener.IndexItemClickListener;
import com.fentalor.stock.module.quote.market.util.MarketTopPageSnapHelper;
import com.fentalor.stock.module.quote.market.view.MarketDecoration;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;
import com.fentalor.stock.module.quote.market.view.RankIndexPopup;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.CollectionUtils;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.RecyclerViewHelper;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockAccountUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.UserUIConfigResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.ConstCode;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import quote.render.FieldResolver;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import src.GotoRouter;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Registered as the refresh layout's listener in initBaseView. As a TrendView long-press listener,
 * onLongPressChanged can freeze scrolling and pull-to-refresh while a chart is being pressed.
 */
public class USMarketFragment extends BaseFragment implements OnRefreshListener, TrendView.LongPressListener {

    private SlimAdapter adapter;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private RankIndexPopup rankIndexPopup;
    /**
     * The current rank-stream subscription, kept apart from the other subscriptions so
     * reloadRankStreams can replace just this one when the sort index or the ETF set changes.
     */
    private Disposable rankDisposable;
    private NotificationBar noticeBar;
    private View rootView;
    /**
     * Read when building the US_ALL RankInfo, where it chooses 1 or 0 for one argument. Index
     * selection sets it to true, and getter isRankPending exposes it to other classes in the
     * package.
     */
    private boolean rankPending = true;
    /**
     * Gates redraws from stream callbacks. It is true only while the list is idle and the
     * rank-index popup is closed, so data keeps flowing into the models but rows are not rebound
     * under a moving finger.
     */
    private boolean visibleUpdates = true;

    /**
     * Flat list of row models that the adapter and MarketDecoration share. It is mutated in place
     * (cleared and refilled), never reassigned, so both keep seeing current content.
     */
    private List displayList = new ArrayList();
    /**
     * Fixed header rows, in order: the index-card bean and then the entrance page.
     * rebuildDisplayList copies them to the front of every rebuild.
     */
    private List headerList = new ArrayList();
    /**
     * Synchronized map; handleRankStream fills it and binders read it, both on the main thread.
     * Every list starts with its title item.
     */
    private Map sectionMap = Collections.synchronizedMap(new LinkedHashMap());//<tag, items of the section>
    /**
     * Holds the ETF, rank, realtime and trend subscriptions. dispose() clears it rather than
     * disposing it, so later refreshes can keep adding to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Single index-card model. It is always row 0 of displayList, which is why realtime and trend
     * updates call notifyItemChanged(0).
     */
    private MarketIndexBean indexPages;
    private ModuleEntrancePage entrancePage;
    /**
     * Shared by the US_ALL filter grid and the row binders. Its selected index and title resource
     * decide the rank sort field and which extra column each all-stock row shows.
     */
    private RankFilterAdapter indexGridAdapter;
    /**
     * Created lazily from the first US_ALL rank data. Until then rebuildDisplayList leaves the
     * overview row out.
     */
    private MarketOverviewBean overviewData;
    /**
     * Reused as the US_ALL section title, so the filter row keeps the same model object across
     * every rank update.
     */
    private DefaultMarketItem usAllItem = new DefaultMarketItem("US_ALL", "us");
    /**
     * Maps a market+name key to an ExpiringSoftReference of TrendData. Lookups treat a missing
     * entry, a cleared reference or an expired one as absent.
     */
    private Map trendCache = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_base;
    }

    @Override
    protected void initBaseView(View rootView) {
        // Kept so onCreateView can hand back the same inflated view on later calls instead of
        // inflating a new one.
        this.rootView = rootView;
        rootView.findViewById(R.id.powered_divider).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.powered_tv).setVisibility(View.VISIBLE);
        indexGridAdapter = new RankFilterAdapter(mActivity);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerViewHelper.setup(recyclerView);
        // The decoration gets the live displayList, so after each rebuild it works from the new
        // row order without being re-created.
        recyclerView.addItemDecoration(new MarketDecoration(displayList));

        // Three-column grid. Only industry QuoteItem rows use one column, so six industry results
        // fill two rows of three, and every other row spans all three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // The size check covers positions the layout manager asks about while displayList
                // is being cleared and refilled. Those positions fall back to full width.
                if (position < displayList.size() && displayList.get(position) instanceof QuoteItem) {
                    return 1;
                }

                return 3;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // The row layout and binder are picked by the model's class. Because US_ALL's title is a
        // DefaultMarketItem, it renders as the filter grid rather than a plain MarketItem title.
        adapter = SlimAdapter.create()
                .register(R.layout.layout_market_index, MarketIndexBean.class, this::bindIndexPage)
                .register(R.layout.layout_market_entrance2, ModuleEntrancePage.class, this::bindEntrancePage)
                .register(R.layout.item_us_market_overview, MarketOverviewBean.class, this::bindOverviewItem)
                .register(R.layout.market_title_view, MarketItem.class, this::bindTitleItem)
                .register(R.layout.market_month_stock_item, QuoteBoundItem.class, this::bindMonthPlanItem)
                .register(R.layout.market_all_stock_filter, DefaultMarketItem.class, this::bindFilterItem)
                .register(R.layout.hot_panel_item, QuoteItem.class, this::bindHotPanelItem)
                .register(R.layout.hot_etf_item, HotEtfItem.class, this::bindHotEtfItem)
                .register(R.layout.market_stock_item, StockQuoteBean.class, this::bindStockItem)
                .register(R.layout.market_all_stock_item, QuoteSortItem.class, this::bindAllStockItem)
                .attachTo(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling sets this to false. Only a return to idle lets stream
                // callbacks redraw rows again.
                visibleUpdates = newState == RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        noticeBar = rootView.findViewById(R.id.option_notice_bar);
        noticeBar.setMarqueeMaxLine(1);
        noticeBar.setOnMarqueeListener(new NotificationBar.MarqueeListener() {
            @Override
            public void onClick(Object item, int index) {
                // Only notice items of type 3 react to a tap. They refresh user and quote info,
                // which ends in a pull-to-refresh.
                if (((NotificationBar.MarqueeItem) item).getType() == 3) {
                    openStatementFlow(true);
                }
            }

            @Override
            public void onClose(Object item, int index) {
            }
        });


        // A user change (login, logout or switching account) re-evaluates the US index permission
        // notice. The subscription ends with the fragment's lifecycle.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<UserManager.UserChangeEvent>() {
                    @Override
                    public void onNext(UserManager.UserChangeEvent userChangeEvent) {
                        refreshUsIndexPermission();
                    }
                });



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With keepContentView true, the view made by initBaseView is returned again on
        // recreation, so adapters, listeners and list state survive.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is dismissed straight away. The data then arrives through the streams
        // started by refreshData rather than being awaited here.
        getActivity().runOnUiThread(
                () -> refreshLayout.finishRefresh()
        );
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping ends all quote and rank subscriptions. They restart on the next visible change.
        dispose();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        // Headers must exist before refreshData, because refreshData reads
        // indexPages.getStockList(). Hiding the page only clears subscriptions and keeps the built
        // data for the next show.
        if (visible) {
            initEntrancesOnce();
            refreshData();
            refreshUsIndexPermission();
            onPageShown();
        } else {
            dispose();
        }
    }

    /**
     * Hook
     */
    public void onPageShown() {

    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    /**
     * Guards initEntrancesOnce so that repeated visibility changes do not append duplicate headers
     * or sections.
     */
    private boolean initialized = false;

    private void initEntrancesOnce() {
        if (initialized) return;
        initialized = true;
        //top indexes
        indexPages = new MarketIndexBean("us");
        headerList.add(indexPages);
        //top entrance
        List<ModuleEntranceItem> entranceList = new ArrayList(4);
        // Entrances depend on feature flags. The range, pre/after-market rank and five-column grid
        // entries are always present, while the option, IPO and screener entries may be absent.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTION_OPTIONAL)) {
            entranceList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.product_option), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://option_search",
                    this::openOptionSearch, R.drawable.icon_option));
        }
        entranceList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.range_roc), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://range_rank?market=us",
                this::openRangeRank, R.drawable.ic_range_roc));
        entranceList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.pre_after_rank), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://pre_after_rank",
                this::openPreAfterRank, R.drawable.ic_pre_after));

        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.IPO_ICON_ENTRANCE)) {
            entranceList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.op_ipo_buy), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://ipo_center",
                    this::openIpoCenter, R.drawable.ipo));
        }
        if (SingleManager.getFeatureStrategy().isSupportFeaturesAnd(Feature.SMARTPICKS_STOCKSCREENER, Feature.OPTIONAL_US)) {
            entranceList.add(new ModuleEntranceItem(ResourceUtils.getString(R.string.stock_picker_title), "", UserUIConfigResponse.JUMP_APP, "fentaLor-goto://stock_screener?market=us",
                    v -> openStockScreener("fentaLor-goto://stock_screener?market=us", v),
                    R.drawable.icon_stock_picker));
        }
        entrancePage = new ModuleEntrancePage(entranceList);
        headerList.add(entrancePage);

        // The LinkedHashMap keeps insertion order, but rebuildDisplayList sets the on-screen order
        // itself. Each board list starts with its title item so that the title is the first row of
        // its section.
        sectionMap.put("INDUSTRY_ALL", new ArrayList());
        ((List) sectionMap.get("INDUSTRY_ALL")).add(new MarketItem("INDUSTRY_ALL", "us"));
        sectionMap.put("STAR_ALL", new ArrayList());//star
        ((List) sectionMap.get("STAR_ALL")).add(new MarketItem("STAR_ALL", "us"));
        //hotETF
        sectionMap.put("HOTETFSECOND_EBK001", new ArrayList());
        // The hot-ETF list starts empty with no title. handleHotEtfResponse adds the title and
        // items once a valid response arrives, so an empty response shows no ETF section at all.
        sectionMap.put("US_ALL", new ArrayList());
        ((List) sectionMap.get("US_ALL")).add(usAllItem);
        sectionMap.put("CONCEPT_ALL", new ArrayList());
        ((List) sectionMap.get("CONCEPT_ALL")).add(new MarketItem("CONCEPT_ALL", "us"));
        //add all
        displayList.addAll(headerList);
        // The first list shows only the industry, concept and US_ALL title rows. Star, overview
        // and hot-ETF rows appear with the first rank rebuild.
        displayList.addAll((Collection) sectionMap.get("INDUSTRY_ALL"));
        displayList.addAll((Collection) sectionMap.get("CONCEPT_ALL"));
        displayList.addAll((Collection) sectionMap.get("US_ALL"));
        //adapter
        adapter.updateData(displayList);
    }

    private void dispose() {
        // clear() disposes every held subscription but leaves the container usable. refreshData
        // can then add new subscriptions right after calling dispose().
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public void refreshData() {
        // Old subscriptions end first, so a refresh never leaves two copies of each stream
        // running. The permission is read once and used for the index realtime and trend streams.
        dispose();
        int permission = SingleManager.getUserInfo().getUSQuotePermission();
        loadHotEtfs();
        reloadRankStreams();
        watchRealtimeStreams(permission, new ArrayList<Stock>(indexPages.getStockList()), false);
    }

    private void loadHotEtfs() {
        disposables.add(new MarketLoader().getHotETF()
                .filter(USMarketFragment::isHotEtfValid)
                .subscribe(this::handleHotEtfResponse, Throwable::printStackTrace));
    }

    private static boolean isHotEtfValid(BaseResponse response) {
        // Only successful responses with a non-empty list get through. Failures and empty lists
        // leave the current ETF section untouched.
        return response.isSuccess() && response.getData() != null
                && Check.isNotEmpty(((HotETFResponse) response.getData()).list);
    }

    private void handleHotEtfResponse(BaseResponse response) {
        ((List) sectionMap.get("HOTETFSECOND_EBK001")).clear();
        ((List) sectionMap.get("HOTETFSECOND_EBK001")).add(new MarketItem("HOTETFSECOND_EBK001", "us"));//title
        // Example: a response with five ETFs puts a title plus the first three into the section,
        // and a response with two puts a title plus two.
        List<HotETFResponse.ListDTO> etfList = ((HotETFResponse) response.getData()).list;
        // at most three hot ETFs are shown
        for (HotETFResponse.ListDTO dto : etfList.subList(0, Math.min(3, etfList.size()))) {
            ((List) sectionMap.get("HOTETFSECOND_EBK001")).add(new HotEtfItem(dto));
        }
        // Rank streams are rebuilt so that each new ETF contributes its own one-item RankInfo,
        // whose result fills that ETF's quote.
        reloadRankStreams();
    }

    public void requestStarAndConceptTrends() {
        // The set removes duplicates when the same stock appears in both the star and concept
        // boards, so it is requested only once.
        HashSet<Stock> stocks = new HashSet<>();
        for (TaggedBean bean : (List<TaggedBean>) sectionMap.get("STAR_ALL")) {
            if (bean instanceof StockQuoteBean) {
                StockQuoteBean starItem = (StockQuoteBean) bean;
                // Only stocks whose cached trend is missing, collected or older than the expiry
                // limit are requested. Fresh ones reuse the cache.
                if (isStockStale(starItem.market + starItem.name))
                    stocks.add(Stock.newStock(starItem.market, starItem.name));
            }
        }
        for (TaggedBean bean : (List<TaggedBean>) sectionMap.get("CONCEPT_ALL")) {
            if (bean instanceof StockQuoteBean) {
                StockQuoteBean starItem = (StockQuoteBean) bean;
                if (isStockStale(starItem.market + starItem.name))
                    stocks.add(Stock.newStock(starItem.market, starItem.name));
            }
        }
        // When every trend is still fresh, no request is made at all.
        if (!stocks.isEmpty()) {
            disposables.add(QuoteModelHelper.getQuoteManager()
                    .requestStream(QuoteManager.buildMultipleTimeSharingStream(stocks, 1, SingleManager.getUserInfo().getQuotePermission("us")))
                    .filter(USMarketFragment::isTrendSuccessful)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stream -> handleTrendStream(stream))
            );
        }
    }

    private static boolean isTrendSuccessful(MultipleTimeSharingStream stream) {
        return stream.isSuccessed();
    }

    private boolean isStockStale(String key) {
        ExpiringSoftReference cache = (ExpiringSoftReference) trendCache.get(key);
        // The cache is stale when there is no entry, when the soft reference was cleared under
        // memory pressure, or when the entry fails the 60000L expiry check.
        return cache == null || cache.get() == null || cache.isExpired(60000L);
    }

    private void onRankIndexSelected(int position, Integer titleResId) {
        // A choice from the popup always selects grid cell 7, whatever position was picked, and
        // stores the chosen title resource. The US_ALL sort field is then taken from that
        // resource.
        indexGridAdapter.setSelectedIndex(7);
        indexGridAdapter.setMarketCapTitleResId(titleResId);
        rankPending = true;
        reloadRankStreams();
    }

    private void reloadRankStreams() {
        // Only the previous rank subscription is disposed. Realtime, trend and ETF subscriptions
        // started by refreshData keep running.
        if (rankDisposable != null && !rankDisposable.isDisposed()) {
            rankDisposable.dispose();
        }
        int permission = SingleManager.getUserInfo().getUSQuotePermission();
        List<RankInfo> rankInfoList = new ArrayList<>();
        // One RankInfo per board, each with its own numeric arguments. The stream's result list
        // carries each board's code back, so handleRankStream can route the data to the right
        // section.
        rankInfoList.add(new RankInfo("us", "INDUSTRY_ALL", 1, 1, 0, 6, 0, permission));
        rankInfoList.add(new RankInfo("us", "STAR_ALL", 1, 1, 0, 5, 0, permission));//Star
        // The US_ALL sort field comes from the grid's selected title via
        // FieldResolver.getFieldCode, so changing the grid selection changes which ranking is
        // requested.
        rankInfoList.add(new RankInfo("us", "US_ALL", FieldResolver.getFieldCode(indexGridAdapter.getSelectedTitleResId()),
                rankPending ? 1 : 0, 0, 5, 0, permission));//US_ALL sort by index
        rankInfoList.add(new RankInfo("us", "CONCEPT_ALL", 1, 1, 0, 5, 0, permission));//concept_all
        List<TaggedBean> attentionList = (List<TaggedBean>) sectionMap.get("HOTETFSECOND_EBK001");
        // Each hot ETF adds a RankInfo keyed by its level-two constituent code, with one numeric
        // argument set to 1 where the boards pass 5 or 6. handleRankStream reads only the first
        // entry of that data.
        for (TaggedBean bean : attentionList) {
            if (bean instanceof HotEtfItem) {
                HotEtfItem etfItem = (HotEtfItem) bean;
                rankInfoList.add(new RankInfo("us", ConstCode.getEtfSecondConsCode(etfItem.etf.id_level_two_push), 1, 1, 0, 1, 0, permission));
            }
        }

        // handleRankStream runs in doOnNext after observeOn, so sections are filled and the list
        // is rebuilt on the main thread.
        QuoteModelHelper.getQuoteManager().beginWatchStream(QuoteManager.buildMultipleRankStream("usmarketfragment", rankInfoList), GlobalSettingManager.get().getMarketRankRefreshFreq())
                .filter(this::checkRankSuccess)
                .filter(USMarketFragment::hasRankInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::handleRankStream)
                .subscribe(new NextObserver<MultipleRankStream>() {
                    @Override
                    public void onError(Throwable e) {
                        YXLog.e(TAG, e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the composite so page hides and stops end
                        // it, and it is also remembered so the next reloadRankStreams can end it
                        // alone.
                        disposables.add(d);
                        rankDisposable = d;
                    }

                    @Override
                    public void onNext(MultipleRankStream rankStream) {
                        // Runs after doOnNext has updated the sections, so the rebuild always
                        // flattens the freshly written data.
                        rebuildDisplayList();
                    }
                });
    }

    private static boolean hasRankInfo(MultipleRankStream rankStream) {
        // A stream with no rank list is dropped before handleRankStream, which loops over that
        // list.
        return rankStream.getRankInfoList() != null;
    }

    private void handleRankStream(MultipleRankStream rankStream) {
        for (RankInfo bean : rankStream.getRankInfoList()) {
            // A board that returns no rows keeps its previous items, rather than being cleared
            // down to just its title.
            if (bean.getDatas() == null || bean.getDatas().size() == 0) {
                continue;
            }
            //clear
            if (sectionMap.get(bean.getCode()) != null) {
                ((List) sectionMap.get(bean.getCode())).clear();
                ((List) sectionMap.get(bean.getCode())).add(TextUtils.equals(bean.getCode(), "US_ALL") ? usAllItem : new MarketItem(bean.getCode(), "us"));//title
            }
            //etf
            HotEtfItem etf = findEtfSecondItem(bean.getCode());
            // ETF codes are not sectionMap keys, so they skip the clear above and only update
            // their HotEtfItem's quote. Board codes fall through and are refilled row by row.
            if (etf != null) {
                etf.setQuoteInfo(bean.getDatas().get(0));
            } else {
                for (QuoteInfo quoteInfo : bean.getDatas()) {
                    quoteInfo.setQuote_level(bean.getQuoteLevel());
                    // The overview is rebound from the same US_ALL RankInfo on every row of that
                    // board.
                    if ("US_ALL".equals(bean.getCode())) {
                        addOverviewInfo(bean);
                    }
                    ((List) sectionMap.get(bean.getCode())).add(
                            createStockItem(bean.getCode(), quoteInfo)
                    );
                }
            }
        }
        // After sections change, trends are requested for any new or stale star and concept
        // stocks.
        requestStarAndConceptTrends();
    }

    private TaggedBean createStockItem(String taggedCode, QuoteInfo info) {
        // The tag decides the row type and so the layout. Industry rows become grid cells, US_ALL
        // rows sortable rows, MONTHPLAN_ALL rows range rows, and every other tag, star and concept
        // included, becomes a trend-line row.
        switch (taggedCode) {
            case "MONTHPLAN_ALL":
                return new QuoteBoundItem(taggedCode, info);
            case "INDUSTRY_ALL":
                return new QuoteItem(taggedCode, info);
            case "US_ALL":
                return new QuoteSortItem(taggedCode, info);
            default:
                return new StockQuoteBean(taggedCode, info);
        }
    }

    private void addOverviewInfo(RankInfo bean) {
        // Created on first use so the overview row stays hidden until US_ALL data exists.
        if (overviewData == null) {
            overviewData = new MarketOverviewBean("us");
        }
        overviewData.bindRankInfo(bean);
    }

    private HotEtfItem findEtfSecondItem(String code) {
        List<TaggedBean> attentionList = (List<TaggedBean>) sectionMap.get("HOTETFSECOND_EBK001");
        for (TaggedBean bean : attentionList) {
            if (bean instanceof HotEtfItem) {
                HotEtfItem etfItem = (HotEtfItem) bean;
                // Matching uses the same ConstCode conversion as the RankInfo built for that ETF,
                // so rank codes map back to their HotEtfItem.
                if (TextUtils.equals(code, ConstCode.getEtfSecondConsCode(etfItem.etf.id_level_two_push)))
                    return etfItem;
            }
        }
        return null;
    }

    private void handleTrendStream(MultipleTimeSharingStream timeSharingStream) {
        for (Map.Entry<String, List<TimeSharingData>> entry : timeSharingStream.getDataInfos().entrySet()) {
            // Entries are keyed by the stream's own keys. A newer result replaces the older entry
            // and resets its age.
            trendCache.put(entry.getKey(), new ExpiringSoftReference(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue())));
        }
        // The whole list is handed to the adapter again so trend rows pick up the new cache
        // entries, unless scrolling or the popup has paused updates.
        if (visibleUpdates) adapter.updateData(displayList);
    }

    private boolean checkRankSuccess(MultipleRankStream rankStream) {
        // Failures are logged and filtered out, so one failed poll leaves the current rows in
        // place.
        if (!rankStream.isSuccessed()) {
            YXLog.e(TAG, rankStream.getError().toString());
        }
        return rankStream.isSuccessed();
    }

    public void rebuildDisplayList() {
        // Resulting order: index cards, hot-ETF title and items, entrances, industry, star,
        // optional overview, US_ALL, concept. For example, with a title and 3 ETFs, the entrance
        // row moves from position 1 to position 5.
        displayList.clear();
        displayList.addAll(headerList);
        displayList.addAll((Collection) sectionMap.get("INDUSTRY_ALL"));
        displayList.addAll((Collection) sectionMap.get("STAR_ALL"));
        if (overviewData != null) {
            displayList.add(overviewData);
        }
        displayList.addAll((Collection) sectionMap.get("US_ALL"));
        displayList.addAll((Collection) sectionMap.get("CONCEPT_ALL"));
        // hot ETFs follow the index pages
        displayList.addAll(1, (Collection) sectionMap.get("HOTETFSECOND_EBK001"));
        // The rebuild always updates displayList, but a redraw happens only when idle, so a change
        // made mid-scroll shows on the next idle rebuild or trend update.
        if (visibleUpdates && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // The whole list is rebound because sections can change length between rebuilds.
            adapter.notifyDataSetChanged();
        }
    }

    private void watchRealtimeStreams(int permission, List<Stock> stocks, boolean initialAndRefresh) {
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(new ArrayList<Stock>(stocks)
                , initialAndRefresh ? 0 : 1
                , permission);
        int realtimeFreq = 0;
        // Permission 0 polls at the delayed-quote frequency and 1 uses frequency 0, both with push
        // subscription off. Any other value polls at the resend frequency with subscription on.
        if (permission == 0) {
            realtimeFreq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            realtimeStream.setSubscribeEnable(false);
        } else if (permission == 1) {
            realtimeStream.setSubscribeEnable(false);
        } else {
            realtimeFreq = GlobalSettingManager.get().getQuoteResendFreq();
            realtimeStream.setSubscribeEnable(true);
        }
        disposables.add(
                QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream,
                                initialAndRefresh ? 0 : realtimeFreq)
                        .filter(USMarketFragment::isValidRealtime)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::handleRealtimeStream,
                                Throwable::printStackTrace
                        )
        );
        // The index cards' intraday trend uses the trend frequency, except for permission 1, which
        // passes 0.
        disposables.add(
                QuoteModelHelper.getQuoteManager()
                        .beginWatchStream(QuoteManager.buildMultipleTimeSharingStream(new ArrayList<Stock>(indexPages.getStockList()), 1, permission)
                                , permission != 1 ? GlobalSettingManager.get().getTrendFreq() : 0)
                        .filter(DomainModelStream::isSuccessed)
                        .compose(RxSchedulers.io_main())
                        .subscribe(this::handleMultiTrend)
        );
    }

    private static boolean isValidRealtime(RealtimeStream realtimeStream) {
        // Only successful streams whose isDataSource() is true reach the index cards.
        return realtimeStream.isSuccessed() && realtimeStream.isDataSource();
    }

    private void handleRealtimeStream(RealtimeStream realtimeStream) {
        if (realtimeStream.getInfos() != null) {
            for (QuoteInfo quoteInfo : realtimeStream.getInfos()) {
                indexPages.putQuoteInfo(quoteInfo);
            }
            // Index cards are always row 0, so only that row is redrawn when new quotes arrive.
            if (visibleUpdates) adapter.notifyItemChanged(0);
        }
    }

    private void handleMultiTrend(MultipleTimeSharingStream timeSharingStream) {
        for (Map.Entry<String, List<TimeSharingData>> entry : timeSharingStream.getDataInfos().entrySet()) {
            indexPages.putTrendData(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue()), entry.getKey());
        }
        // Each trend is stored on the index bean under its stream key, and then only the card row
        // is redrawn.
        if (visibleUpdates) adapter.notifyItemChanged(0);
    }

    private void clickEntrance(ModuleEntranceItem item, IViewInjector holder) {
        // Despite its name this binds an entrance cell: the icon, the label and a tap routed to
        // the item's own listener.
        GlideUtil.loadResourceId(mActivity, item.getIconResId(), (ImageView) holder.findViewById(R.id.iv_entrance));
        holder.text(R.id.tv_entrance, item.getModuleName());
        holder.clicked(R.id.container, v -> item.getClickListener().onClick(v));
    }

    private void bindEntrancePage(ModuleEntrancePage modulePage, IViewInjector holder) {
        RecyclerView entranceRecyclerView = holder.findViewById(R.id.market_entrance_rv);
        // The inner grid and adapter are created on first bind only. Later binds just pass the
        // entry list to the existing adapter.
        if (entranceRecyclerView.getAdapter() == null) {
            entranceRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
            SlimAdapter.create().register(R.layout.item_entrance_hk, ModuleEntranceItem.class, this::clickEntrance)
                    .attachTo(entranceRecyclerView).updateData(modulePage.getEntranceItemList());
        }
        ((SlimAdapter) entranceRecyclerView.getAdapter()).updateData(modulePage.getEntranceItemList());
    }

    private void bindIndexPage(MarketIndexBean indexPage, IViewInjector holder) {
        bindIndexSection(indexPage, holder);
    }

    private void bindIndexSection(MarketIndexBean indexPage, IViewInjector holder) {
        int stateMask = SingleManager.getUserInfo().getExtendStatus();
        // Bit value 2 of the extend status is named the declare flag. A logged-in user without it
        // sees the declaration banner, and everyone else has it hidden.
        boolean isDeclare = (stateMask & 2) == 2;
        if (SingleManager.getUserInfo().isLogin() && !isDeclare) {
            holder.text(R.id.btn_tv, ResourceUtils.getString(R.string.quote_declare));
            holder.text(R.id.tip_tv, ResourceUtils.getString(R.string.quote_declare_tips));
            holder.visible(R.id.no_permission_layout);
            holder.clicked(R.id.btn_tv, v -> {
                onStatementClick(holder, v);
            });
        } else {
            holder.gone(R.id.no_permission_layout);
        }
        updateIndicators(holder, indexPage);
        RecyclerView recyclerView = holder.findViewById(R.id.recycler_view);
        // Three cards share the screen width minus 8dp. For example, on a 1080px screen at density
        // 3 this is (1080 − 24) / 3 = 352px per card, and the list is 1056px wide.
        int cardWidth = (UIUtil.getWindowScreenWidth(mActivity) - UIUtil.dip2px(8)) / 3;
        recyclerView.getLayoutParams().width = 3 * cardWidth;
        // Snap helper, click listener and adapter are attached on the first bind. Later binds only
        // refresh the card adapter, so the listeners are never stacked.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            new MarketTopPageSnapHelper().attachWithCallback(recyclerView, (position) -> onPageSnapped(indexPage, holder, position));
            (new IndexItemClickListener(mActivity, (position) -> openStockDetail(indexPage, position))).setRecyclerView(recyclerView);
            recyclerView.setAdapter(new MarketTopAdapter(mActivity, indexPage));
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Page n starts at card n × 3, so a saved page index of 2 reopens at card 6.
            layoutManager.scrollToPositionWithOffset(indexPage.getPageIndex() * 3, 0);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void onPageSnapped(MarketIndexBean indexPage, IViewInjector holder, Integer position) {
        // The snapped page is saved on the bean, so a rebind restores it and the indicators
        // follow.
        indexPage.setPageIndex(position);
        updateIndicators(holder, indexPage);
    }

    private void updateIndicators(IViewInjector holder, MarketIndexBean indexPage) {
        LinearLayout indicatorContainer = holder.findViewById(R.id.container_indicator);
        indicatorContainer.removeAllViews();
        // Page dots appear only with permission level 2 and the declare bit set. The count comes
        // from the bean's page count with 3 cards per page.
        if (SingleManager.getUserInfo().getHighestUSIndexQuotePermission() == 2 && (SingleManager.getUserInfo().getExtendStatus() & 2) == 2) {
            indicatorContainer.setVisibility(View.VISIBLE);
            int size = indexPage.getPageCount(3);
            for (int index = 0; index < size; index++) {
                View view = new View(mActivity);
                view.setBackgroundResource(R.drawable.indicator_topic_bg);
                view.setSelected(index == indexPages.getPageIndex());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        UIUtil.dip2px(3)
                );
                params.setMargins(UIUtil.dip2px(2.5f), 0,
                        UIUtil.dip2px(2.5f), 0);
                // Example: with page 1 selected among 3 pages, the dots are 6dp, 12dp and 6dp
                // wide, each 3dp tall with 2.5dp margins on both sides.
                params.width = UIUtil.dip2px(index == indexPages.getPageIndex() ? 12 : 6);
                view.setLayoutParams(params);
                indicatorContainer.addView(view);
            }
        } else {
            indicatorContainer.setVisibility(View.GONE);
            // Without dots the index resets to page 0, so the next first bind scrolls to the
            // start.
            indexPages.setPageIndex(0);
        }
    }

    private static String getIndexId(MarketIndexBean.IndexStock indexStock) {
        return indexStock.getId();
    }

    private void openStatementFlow(boolean isShowLoading) {
        // Once user and quote info refresh, autoRefresh shows the pull-to-refresh spinner, which
        // calls onRefresh and so refreshData under the new permission.
        UserUtil.refreshUserInfoAndQuote(mActivity, isShowLoading, this.bindToLifecycle(), response -> autoRefresh(response));
    }

    private void autoRefresh(Object response) {
        refreshLayout.autoRefresh();
    }

    private void refreshUsIndexPermission() {
        // The notice shows only when the US or US-index quote permission was kicked out and the
        // declare bit is set.
        boolean noIndexPermission = SingleManager.getUserInfo().isPermissionKickOut("us")
                || SingleManager.getUserInfo().isUsIndexPermissionKickOut();
        int stateMask = SingleManager.getUserInfo().getExtendStatus();
        boolean usQuoteStatement = (stateMask & 2) == 2;
        UserUtil.updatePermissionNotification(noticeBar, noIndexPermission && usQuoteStatement);
    }

    private void openStockDetail(MarketIndexBean indexBean, Integer position) {
        // Detail opens with every index card's id, so the user can page through them starting at
        // the tapped position.
        StockDetailActivity.startActivity(mActivity, CollectionUtils.map(indexBean.getStockList(), USMarketFragment::getIndexId), position);
    }

    private void bindTitleItem(MarketItem item, IViewInjector holder) {
        TextView titleView = (TextView) holder.findViewById(R.id.tv_title);
        titleView.setText(item.getTitle());
        // Only the MONTHPLAN_ALL title gets a 30dp by 30dp icon, and all others have it cleared,
        // since views are recycled.
        ResourceUtils.setLeftDrawable(mActivity, titleView, TextUtils.equals(item.getTag(), "MONTHPLAN_ALL") ? ResourceUtils.getDrawable(R.drawable.monthly_payment) : null, UIUtil.dip2px(30), UIUtil.dip2px(30));
        // The month label shows only on the MONTHPLAN_ALL title, and only when that section has
        // rows beyond its title.
        holder.findViewById(R.id.month_title).setVisibility(TextUtils.equals(item.getTag(), "MONTHPLAN_ALL") && ((List) sectionMap.get("MONTHPLAN_ALL")).size() > 1 ? View.VISIBLE : View.GONE);
        // Taps are throttled to one per 500ms and handed to TagClickObserver along with this
        // fragment and the title item.
        RxViewClicks.clicks(holder.itemView()).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new TagClickObserver(this, item));
    }

    private void openRankList(MarketItem item, int sortType, boolean sortAsc) {
        // The rank list opens for the tapped board's tag, with the given sort type and direction.
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "us").putExtra("SORT_TYPE", sortType).putExtra("SORT_ASC", sortAsc)
                .putExtra("platecode", item.getTag()).putExtra("title", item.getTitle());
        mActivity.startActivity(intent);
    }

    /**
     * These static accessors let other classes in this package read the grid adapter and
     * rankPending and open rank lists for this fragment.
     */
    static RankFilterAdapter getIndexGridAdapter(USMarketFragment fragment) {
        return fragment.indexGridAdapter;
    }

    static boolean isRankPending(USMarketFragment fragment) {
        return fragment.rankPending;
    }

    static void startRankList(USMarketFragment fragment, MarketItem item, int sortType, boolean sortAsc) {
        fragment.openRankList(item, sortType, sortAsc);
    }

    private void bindFilterItem(DefaultMarketItem item, IViewInjector holder) {
        TextView titleView = (TextView) holder.findViewById(R.id.tv_title);
        titleView.setText(item.getTitle());
        // A throttled tap on the US_ALL title goes to ReloadObserver.
        RxViewClicks.clicks(titleView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ReloadObserver(this, item));
        GridView gridView = holder.findViewById(R.id.grid);
        // The grid uses the fragment's shared adapter, so its selection survives rebinds and is
        // read by reloadRankStreams and bindAllStockItem.
        gridView.setAdapter(indexGridAdapter);
        gridView.setOnItemClickListener((adapterView, view, position, id) -> onIndexItemClick(holder, adapterView, view, position, id));
    }

    private void onIndexItemClick(IViewInjector holder, AdapterView<?> adapterView, View view, int position, long id) {
        // A new selection marks rank pending, redraws the filter row and reloads ranks with the
        // new sort field. A second tap on the selected cell does nothing, except for cell 7.
        if (indexGridAdapter.getSelectedIndex() != position) {
            indexGridAdapter.setSelectedIndex(position);
            rankPending = true;
            adapter.notifyItemChanged(holder.getItemPosition());
            reloadRankStreams();
        } else if (position == 7) {
            visibleUpdates = false;
            showRankIndexPopup(view);
        }
    }

    private void showRankIndexPopup(View anchorView) {
        if (rankIndexPopup == null) {
            // The popup is created once. Its dismiss override turns redraws back on, whether a
            // choice was made or not.
            rankIndexPopup = new RankIndexPopup(mActivity, (position, titleResId) -> onRankIndexSelected(position, (Integer) titleResId)) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    visibleUpdates = true;
                }
            };
        }
        rankIndexPopup.showAsDropDown(anchorView);
    }

    private void bindOverviewItem(MarketOverviewBean marketOverview, IViewInjector holder) {
        // The rise and fall counts, update time and chart all come from the MarketOverviewBean
        // filled in by bindRankInfo.
        holder.text(R.id.fall_count_tv, marketOverview.getFallCount());
        holder.text(R.id.rise_count_tv, marketOverview.getRiseCount());
        holder.text(R.id.time_tv, marketOverview.getUpdateTime());
        MarketOverviewView marketOverviewView = holder.findViewById(R.id.market_overview);
        marketOverviewView.updateData(marketOverview.getChartData());
    }

    private void bindAllStockItem(QuoteSortItem item, IViewInjector holder) {
        // A delay tag shows when the quote level is 0. The change column appears only when a grid
        // cell other than 0 is selected, and the last column's text and color follow the selected
        // field.
        holder.visibility(R.id.tv_delay, item.getQuoteLevel() == 0 ? View.VISIBLE : View.GONE).text(R.id.tv_name, item.code).text(R.id.tv_code, item.name + "." + item.market.toUpperCase()).text(R.id.tv_now, item.priceText).visibility(R.id.tv_second, indexGridAdapter.getSelectedIndex() > 0 ? View.VISIBLE : View.GONE).text(R.id.tv_second, indexGridAdapter.getSelectedIndex() > 0 ? item.changeText : "").text(R.id.tv_index, FieldResolver.getFieldText(item, indexGridAdapter.getSelectedTitleResId())).textColor(R.id.tv_now, item.color).textColor(R.id.tv_second, item.color).textColor(R.id.tv_index, FieldResolver.getFieldColor(item, indexGridAdapter.getSelectedTitleResId()));
        HKMarketFragment.bindStockClick(holder.itemView(), item, sectionMap);
    }

    private void bindHotPanelItem(QuoteItem item, IViewInjector holder) {
        // An industry cell shows the board's name and change rate, plus its leading stock's name
        // and relative change. A throttled tap opens details through StockDetailObserver.
        Stock stock = item.getQuoteInfo().getStock();
        holder.text(R.id.tv_panel_name, stock.getName());
        holder.text(R.id.tv_roc, QuoteFormatter.rocText(item.getQuoteInfo()));
        holder.textColor(R.id.tv_roc, QuoteFormatter.rocColor(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_percent, QuoteFormatter.relativeRocText(QuoteFormatter.indexLeadStock(item.getQuoteInfo())));
        holder.textColor(R.id.tv_stock_percent, QuoteFormatter.relativeRocColor(QuoteFormatter.indexLeadStock(item.getQuoteInfo())));
        holder.text(R.id.tv_stock_name, QuoteFormatter.stockNameOrDash(QuoteFormatter.indexLeadStock(item.getQuoteInfo())));
        RxViewClicks.clicks(holder.findViewById(R.id.ll_hot_panel_item)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new StockDetailObserver(this, item, stock));
    }

    private void openOptionSearch(View view) {
        // All entrance taps route through jumpByType with their goto URL. Option search and IPO
        // pass true as the last argument, and the rank entries pass false.
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://option_search", true);
    }

    private void openRangeRank(View view) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://range_rank?market=us", false);
    }

    private void openPreAfterRank(View view) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://pre_after_rank", false);
    }

    private void openIpoCenter(View view) {
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, "fentaLor-goto://ipo_center", true);
    }

    private void openStockScreener(String url, View view) {
        // The screener asks for login first. When needsTradeAuth() is false it opens the main
        // trade page instead, and it only opens the given URL otherwise.
        if (!SingleManager.getUserInfo().isLogin()) {
            mActivity.startActivity(LoginActivity.createIntent(mActivity));
            return;
        }
        if (!UserUtil.needsTradeAuth()) {
            GotoRouter.openGotoUrl(mActivity, "fentaLor-goto://main_trade");
            return;
        }
        StockUiUtils.jumpByType(mActivity, UserUIConfigResponse.JUMP_APP, url, false);
    }

    private void onStatementClick(IViewInjector holder, View v) {
        // The statement screen's result comes back to onStatementResult, which receives this row's
        // holder.
        UsQuoteStatementActivity.startForResult(requireContext(), (activity, requestCode, resultCode, data) -> {
            onStatementResult(holder, activity, requestCode, resultCode, data);
        });
    }

    private void onStatementResult(IViewInjector holder, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Whatever the result code, the banner is hidden and user info is refreshed. The refresh
        // then decides what the rebuilt page shows.
        holder.gone(R.id.no_permission_layout);
        openStatementFlow(true);
    }

    private void bindMonthPlanItem(QuoteBoundItem item, IViewInjector holder) {
        holder.visibility(R.id.tv_delay, item.getQuoteLevel() == 0 ? View.VISIBLE : View.GONE).text(R.id.tv_name, item.code).text(R.id.tv_code, item.name + "." + item.market.toUpperCase()).text(R.id.tv_now, item.priceText).text(R.id.tv_dividend_yield, item.dividendYield).text(R.id.tv_range_low, item.memo).text(R.id.tv_range_high, item.remark);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.findViewById(R.id.iv_index).getLayoutParams();
        // The same bias places the marker and the price along the 52-week range. For example, 0.25
        // sets both a quarter of the way from the low label toward the high one.
        params.horizontalBias = item.week52Ratio;
        holder.findViewById(R.id.iv_index).setLayoutParams(params);
        params = (ConstraintLayout.LayoutParams) holder.findViewById(R.id.tv_now).getLayoutParams();
        params.horizontalBias = item.week52Ratio;
        holder.findViewById(R.id.tv_now).setLayoutParams(params);
        HKMarketFragment.bindStockClick(holder.findViewById(R.id.layout_stock), item, sectionMap);
        // The stock area opens details, while a tap elsewhere on the row goes to the monthly-plan
        // flow.
        holder.itemView().setOnClickListener(v -> onMonthPlanClick(item, v));
    }

    private void onMonthPlanClick(QuoteBoundItem item, View view) {
        // The throttle drops rapid repeats. Guests are sent to login, users with an opened account
        // get the web editor, and everyone else is sent to the trade page.
        if (ClickThrottle.tryAcquire()) {
            if (!SingleManager.getUserInfo().isLogin()) {
                LoginActivity.start(mActivity);
            } else if (SingleManager.getUserInfo().isOpenedAccount()) {
                // The path carries the item's name and numeric market id. For example, name "AAPL"
                // gives "/webapp/market/monthly.html#/edit/AAPL/<market id>".
                String url = HttpDomainPath.buildWebUrl(String.format("/webapp/market/monthly.html#/edit/%s/%d", item.name, StockAccountUtils.getMarketId(item.market)));
                CommonWebViewActivity.start(mActivity, "", url);
            } else {
                GotoRouter.openGotoUrl(mActivity, "fentaLor-goto://main_trade");
            }
        }
    }

    private void bindHotEtfItem(HotEtfItem item, IViewInjector holder) {
        bindEtfContent(item, holder);
    }

    private void bindEtfContent(HotEtfItem item, IViewInjector holder) {
        // The ETF's level-two name sits above the quote of its leading constituent, which
        // handleRankStream fills from the first row of that ETF's rank data.
        holder.text(R.id.tv_etf_name, item.etf.level_two_name_push);
        holder.text(R.id.tv_stock_name, QuoteFormatter.stockNameText(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_price, QuoteFormatter.nowText(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_roc, QuoteFormatter.rocText(item.getQuoteInfo()));
        holder.textColor(R.id.tv_stock_price, QuoteFormatter.changeColor(item.getQuoteInfo()));
        holder.textColor(R.id.tv_stock_roc, QuoteFormatter.rocColor(item.getQuoteInfo()));
        RxViewClicks.clicks(holder.itemView()).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                // A throttled tap opens the ETF ranking for the US market with the ETF's level-one
                // name and id and its level-two id.
                ETFRankActivity.launch(mActivity, "us", item.etf.level_one_name, item.etf.id_level_one, item.etf.id_level_two_push);
            }
        });
    }

    private void bindStockItem(StockQuoteBean item, IViewInjector holder) {
        TrendData trendData = null;
        // The cache key is market followed by name, for example "us" and "AAPL" give "usAAPL". A
        // missing or collected entry leaves the trend view empty until handleTrendStream stores
        // new data.
        SoftReference trendCacheItem = (SoftReference) trendCache.get(item.market + item.name);
        if (trendCacheItem != null) {
            trendData = (TrendData) trendCacheItem.get();
        }
        ((TrendView) holder.findViewById(R.id.v_trend)).setData(trendData);
        holder.visibility(R.id.tv_delay, item.getQuoteLevel() == 0 ? View.VISIBLE : View.GONE).text(R.id.tv_name, item.code).text(R.id.tv_code, item.name + "." + item.market.toUpperCase()).text(R.id.tv_now, item.priceText).text(R.id.tv_roc, item.changeText).textColor(R.id.tv_now, item.color).textColor(R.id.tv_roc, item.color);
        HKMarketFragment.bindStockClick(holder.itemView(), item, sectionMap);
    }

    @Override
    public void onLongPressChanged(int state, TimeSharingData timeSharingData) {
        // While state is 1 (pressing), pull-to-refresh is off and layout is suppressed so the list
        // does not scroll away from the chart. Any other state turns both back on.
        refreshLayout.setEnableRefresh(state != 1);
        try {
            recyclerView.suppressLayout(state == 1);
        } catch (IllegalStateException e) {
            YXLog.e(TAG, "onLongPressing;IllegalStateException:" + e.toString());
        }
    }
}
