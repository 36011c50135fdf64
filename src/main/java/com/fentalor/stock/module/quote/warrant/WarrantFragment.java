/*
 * Shows a paged, sortable and filterable list of warrants, either inside a stock detail page or as
 * a standalone screen with its own header. initBaseView wires the views and chooses the stock and
 * market. Each time the fragment becomes visible it starts loadWarrants, which polls fetchWarrants
 * at a set interval. The poll always reads the shared fields offset, sortType, sortAscending and
 * filter when it fires, so the scroll listener, the sort header and the popups only change those
 * fields and call loadWarrants again. Only one poll runs at a time, because getRefreshDelay
 * disposes the previous one before the next one starts.
 */
package com.fentalor.stock.module.quote.warrant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.port.fragment.BaseStockTabFragment;
import com.fentalor.stock.module.quote.warrant.adapter.WarrantAdapter;
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader;
import com.fentalor.stock.module.quote.warrant.api.bean.IssuesResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse;
import com.fentalor.stock.module.quote.warrant.view.StockItem2;
import com.fentalor.stock.module.quote.warrant.view.WarrantSelectedView;
import com.fentalor.stock.module.quote.warrant.view.GridFilterPop;
import com.fentalor.stock.module.quote.warrant.view.MultiFilterPopup;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSListenerUtil;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import filter.WarrantFilter;
import com.fentalor.stock.cryptos.WarrantTypeEvent;

import com.trello.rxlifecycle4.android.FragmentEvent;

import app.market.CodeMapper;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WarrantFragment extends BaseStockTabFragment implements View.OnClickListener, LandTitleContainer.OnStateChangeListener, OnRefreshListener, MultiFilterPopup.OnFilterSelectedListener, AppBarLayout.OnOffsetChangedListener {

    private StockDetailViewModel viewModel;
    private StockItem2 stockInfoView;
    private GridFilterPop typePopup, issuerPopup, expiryPopup;

    private MultiFilterPopup filterPopup;
    private TextView typeText, issuerText, expiryText, filterText;
    private WarrantSelectedView selectedView;
    private RefreshLayout refreshLayout;
    private LandTitleContainer landTitleContainer;
    private HVSRecyclerView recyclerView;
    private WarrantAdapter adapter;
    private AppBarLayout appBarLayout;
    private StateLayout stateLayout;
    private View divider, rootView;
    private boolean initialized;
    private boolean loadingIssuers;
    /**
     * The page currently shown, as returned by the last successful response. It is replaced on
     * every response rather than appended to, and it holds at most pageSize items.
     */
    private List warrants = new ArrayList<>();
    /**
     * Issuer beans, loaded once on demand by loadIssuers. Positions in the issuer popup index into
     * this list.
     */
    private List issuers = new ArrayList<>();
    private Stock stock;
    /**
     * Server sort code sent as sort_type. The default is overwritten from the arguments in
     * onCreate and from the sort header in onStateChanged.
     */
    private int sortType = 4;
    private boolean isFromAll = false; //是否是从全部子页跳转的
    private boolean showCbAd = false;
    /**
     * Total row count reported by the server. The scroll listener uses it to skip paging when
     * everything fits in one page.
     */
    private int total;
    private boolean sortAscending = false;
    private boolean isEmbedded = true; //是否是内嵌在股票详情里
    /**
     * Start index of the window being fetched. It starts at 0, is reset to 0 whenever the filter
     * or refresh changes, and otherwise moves only in steps of 5, so it stays a non-negative
     * multiple of 5.
     */
    private volatile int offset = 0;
    //做屏幕滚动分批拉取数据
    private final int pageSize = 30;
    private WarrantLoader loader = new WarrantLoader();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The subscription of the current polling chain, stored in onSubscribe so the next load or a
     * hide can dispose it.
     */
    private Disposable requestDisposable;
    /**
     * Current request filter, shared by all popups. Each popup overwrites only its own fields, so
     * their selections combine.
     */
    private WarrantRequest.FilterBean filter = new WarrantRequest.FilterBean();
    /**
     * Lazily filled map from type popup position to server type code, for example position 2 maps
     * to 2 and position 0 maps to 3.
     */
    private HashMap<Integer, Integer> typeFilterMap = new HashMap<>();
    /**
     * Lazily filled map from expiry popup position to a from/to condition.
     */
    private HashMap<Integer, WarrantRequest.FilterBean.ConditionBean> expiryFilterMap = new HashMap<>();
    private String market;
    /**
     * Filter received through the event bus while hidden. It is applied on the next
     * onVisibleChange(true) and then cleared.
     */
    private WarrantFilter pendingFilter;
    public WarrantFragment() {
    }

    @Override
    public int getTabKey() {
        return 504;
    }

    /**
     * Cancels a still-running warrant poll and returns how long the next subscription should wait
     * in milliseconds. It returns 200 if a poll was cancelled and 0 otherwise. loadWarrants feeds
     * this value into delaySubscription, and onVisibleChange(false) calls it only for the disposal
     * side effect.
     */
    public int getRefreshDelay() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            return 200;
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warrant;
    }

    private View popAnchor;

    @Override
    protected void initBaseView(View contentView) {
        super.initBaseView(contentView);
        rootView = contentView;
        // Walks up the parent chain to the nearest StockDetailFragment so its ViewModel, and with
        // it the viewed stock, is shared. With no such ancestor the ViewModel is scoped to this
        // fragment, its stock is null, and the fragment runs standalone.
        Fragment fragment = this;
        do {
            fragment = fragment.getParentFragment();
        } while (!(fragment instanceof StockDetailFragment) && fragment != null);
        viewModel = new ViewModelProvider(fragment != null ? fragment : this).get(StockDetailViewModel.class);
        isEmbedded = viewModel.stock != null;
        // Only the standalone layout shows the toolbar and header. That is why stockInfoView,
        // divider and selectedView stay null when embedded, and why code that touches them runs
        // only when isEmbedded is false.
        if (!isEmbedded) {
            rootView.findViewById(R.id.toolbar_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.warrant_search_tv).setOnClickListener(this::onSearchClick);
            stockInfoView = rootView.findViewById(R.id.layout_stock_info);
            stockInfoView.setOnClickListener(this::onStockClick);
            divider = rootView.findViewById(R.id.v_divider);
            selectedView = rootView.findViewById(R.id.layout_warrant_info);
        } else {
            rootView.findViewById(R.id.toolbar_layout).setVisibility(View.GONE);
        }

        popAnchor = rootView.findViewById(R.id.v_line_pop);
        popAnchor.setBackgroundColor(ResourceUtils.getColor(R.color.dividerColor));

        typeText = rootView.findViewById(R.id.tv_warrant_type);
        issuerText = rootView.findViewById(R.id.tv_issuer);
        expiryText = rootView.findViewById(R.id.tv_duo_date);
        filterText = rootView.findViewById(R.id.tv_multi_filter);
        // Runs before the filter popup exists, so the multi-filter label starts in the inactive
        // colour.
        setFilterHighlight(false);
        typeText.setOnClickListener(this);
        issuerText.setOnClickListener(this);
        expiryText.setOnClickListener(this);
        filterText.setOnClickListener(this);

        stateLayout = rootView.findViewById(R.id.state_view);
        stateLayout.setEmptySrc(R.drawable.empty_warrant);
        stateLayout.setEmptyText(R.string.not_warrant);
        stateLayout.setErrorText(R.string.error_warrant);
        stateLayout.setTimeoutText(R.string.error_warrant);
        stateLayout.setOnReloadListener(this::reload);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        landTitleContainer = rootView.findViewById(R.id.title_container);
        landTitleContainer.setDoubleStatus(false);
        landTitleContainer.registerListener();
        landTitleContainer.setChangeListener(this);
        // Marks the current sortType column in the header as sorted. The sort code is converted to
        // the header's position with CodeMapper.
        landTitleContainer.reSetChildState(CodeMapper.toExternal(sortType), 1);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new WarrantAdapter(mActivity, isFromAll);
        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemLongClick(int position) {
                return HVSListenerUtil.consumeHVSEvent(this, position);
            }

            @Override
            public boolean onItemClick(int position) {
                // Builds an id list of every warrant on the current page, each prefixed with "hk",
                // so the detail page receives the whole list. toDataIndex converts the adapter
                // position into an index into that list.
                ArrayList<String> warrantIds = new ArrayList<>();
                for (Object warrant : warrants) {
                    warrantIds.add("hk" + ((WarrantStock) warrant).code);
                }
                if (!warrantIds.isEmpty()) {
                    StockDetailActivity.startActivity(mActivity, warrantIds, adapter.toDataIndex(position));
                } else {
                    WarrantStock stock = adapter.getItem(position);
                    if (stock != null) {
                        StockDetailActivity.startActivity(mActivity, "hk", stock.code);
                    }
                }
                return true;
            }
        });
        // The adapter is bound to the initial empty list here. Later pages reach it through
        // setItems in loadWarrants.
        adapter.setDataList(warrants);
        recyclerView.setAdapter(adapter);
        addScrollListener();

        appBarLayout = rootView.findViewById(R.id.warrant_app_bar);
        appBarLayout.addOnOffsetChangedListener(this);

        initPopups();

        // When the viewed security is itself an HK warrant or CBBC, the list is built for its
        // underlying stock, taken from the quote's relative stock data. If that data is not loaded
        // yet, the viewed security is used instead. The market always comes from the viewed
        // security.
        if (viewModel.stock != null) {
            if (viewModel.stock.isHKWarrant() || viewModel.stock.isHKCbbc()) {
                QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
                if (quoteInfo != null) {
                    StockData warrantData = quoteInfo.getQuote_data().getWarrantData();
                    if (warrantData != null && warrantData.getRelative_stock_data() != null) {
                        stock = warrantData.getRelative_stock_data().getStock();
                    }
                }
                if (stock == null) {
                    stock = viewModel.stock;
                }
            } else {
                stock = viewModel.stock;
            }
            market = viewModel.stock.getMarket();
        }
        // Marks the views as ready, so updateStock may now call resetFilter, which touches
        // recyclerView.
        initialized = true;
    }

    /**
     * Switches the list to another underlying, or to none when the code is empty. Before
     * initBaseView has run, only the fields are set. This method does not start a fetch itself.
     */
    public void updateStock(String stockCode, String marketKey) {
        market = marketKey;
        stock = Check.isNotEmpty(stockCode) ? Stock.newStock(market, stockCode) : null;
        if(initialized) {
            resetFilter();
        }
    }

    /**
     * Discards every selection by replacing the filter bean and clearing each popup that exists.
     * The issuer popup is only created after issuers have been loaded. The method also rewinds to
     * the first page but leaves reloading to the caller.
     */
    public void resetFilter() {
        filter = new WarrantRequest.FilterBean();
        if(typePopup != null) {
            typePopup.clearSelection();
            typeText.setText(R.string.warrant_type);
        }
        if(issuerPopup != null) {
            issuerPopup.clearSelection();
            issuerText.setText(R.string.warrant_issuer);
        }
        if(expiryPopup != null) {
            expiryPopup.clearSelection();
            expiryText.setText(R.string.warrant_expiry_date);
        }
        setFilterHighlight(false);
        offset = 0;
        recyclerView.scrollToPosition(0);
    }

    public void setPendingFilter(WarrantFilter wf) {
        pendingFilter = wf;
    }

    private void initPopups() {
        // Each grid popup maps the confirmed positions into the filter through popupListener. On
        // dismiss it restores its confirmed selection, so unconfirmed taps are dropped, and after
        // 50 ms it colours its label active when anything is selected.
        typePopup = new GridFilterPop(mActivity,
                Arrays.asList(getResources().getStringArray(R.array.warrant_type_array)),
                popupListener) {
            @Override
            public String formatItem(Object item) { return itemText((String) item); }
            public String itemText(String item) { return item; }
            @Override
            public void onDismiss() {
                WarrantFragment.this.typePopup.restoreSelection(getPendingSet());
                typeText.postDelayed(() -> updateHighlight(), 50);
            }
            private void updateHighlight() {
                boolean active = !getPendingSet().isEmpty();
                typeText.setSelected(active);
                typeText.setTextColor(ResourceUtils.getColorInt(WarrantFragment.this.mActivity,
                        active ? R.color.guide_button_color : R.color.textColorSecond));
            }
        };
        expiryPopup = new GridFilterPop(mActivity,
                Arrays.asList(getResources().getStringArray(R.array.warrant_expiry_array)),
                popupListener) {
            @Override
            public String formatItem(Object item) { return itemText((String) item); }
            public String itemText(String item) { return item; }
            @Override
            public void onDismiss() {
                WarrantFragment.this.expiryPopup.restoreSelection(getPendingSet());
                expiryText.postDelayed(() -> updateHighlight(), 50);
            }
            private void updateHighlight() {
                boolean active = !getPendingSet().isEmpty();
                expiryText.setSelected(active);
                expiryText.setTextColor(ResourceUtils.getColorInt(WarrantFragment.this.mActivity,
                        active ? R.color.guide_button_color : R.color.textColorSecond));
            }
        };
        // Filter confirmation reaches onFilterConfirmed, because this fragment is passed as the
        // listener. Opening the popup recolours the label, so on dismiss, after 100 ms, the label
        // colour is recomputed from the popup's active state.
        filterPopup = new MultiFilterPopup(mActivity, this) {
            @Override
            public void onDismiss() {
                filterText.postDelayed(() -> refreshFilterHighlight(), 100);
            }
            private void refreshFilterHighlight() {
                filterText.setSelected(false);
                setFilterHighlight(filterPopup.hasActiveFilter());
            }
        };
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Keeps a sliding window of pageSize rows around what is visible and fetches a new window when
     * the user nears either edge.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // With 30 or fewer rows the first window already holds everything, so no further fetch
            // is needed.
            if(total <= pageSize) return;
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int prevStart = offset, prevEnd = offset + pageSize;
            int first = llm.findFirstVisibleItemPosition(),last = llm.findLastVisibleItemPosition();
            int newStart = prevStart;
            // Example: offset 0 gives the window 0 to 30. Scrolling down with the last visible
            // item at 26 gives 30 minus 26, which is 4, not more than 5, so newStart becomes 5.
            // Scrolling up with offset 10 and the first visible item at 14 moves it back to 5. The
            // prevStart > 0 check stops the window from moving below 0.
            if (prevStart > 0 && first - prevStart <= 5 && dy < 0) {
                newStart = prevStart - 5;
            } else if (prevEnd - last <= 5 && dy > 0) {
                newStart = prevStart + 5;
            }
            // A fetch happens only when the window actually moves, so small scrolls inside it cost
            // nothing.
            if(offset != newStart) {
                offset = newStart;
                YXLog.d(TAG, "first = " + offset +" 、dispFirst = " + first +" 、dispLast = " + last);
                loadWarrants();
            }
        }
    };

    private void loadWarrants() {
        // Called before the new chain is built, so the previous poll is disposed and this one
        // waits 200 ms when it replaced a running request.
        int delay = getRefreshDelay();
        adapter.setDelayShown(false);

        // Marks rows as delayed quotes when the quote permission for the market is 1 or lower.
        int qp = SingleManager.getUserInfo().getQuotePermission(market);
        adapter.setDelayShown(qp <= 1);
        // For HK with the pay-per-times feature, the period is Integer.MAX_VALUE seconds. The
        // interval then emits only its immediate first tick, so the list is fetched once instead
        // of polled.
        int freq = "hk".equals(market) && SingleManager.getFeatureStrategy().isPayPreTimes() ?
                Integer.MAX_VALUE : GlobalSettingManager.get().getRankPallFreq();
        // The first tick comes at 0 s, then one every freq seconds until the fragment stops. Each
        // tick makes a fresh request that reads the current offset, sort and filter.
        Observable.interval(0L, freq, TimeUnit.SECONDS)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .flatMap(this::fetchWarrants)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        requestDisposable = d;
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure with rows already shown keeps them visible. Otherwise the
                        // error view is shown when the network is up, and the timeout view when it
                        // is down.
                        if (!warrants.isEmpty()) {
                            stateLayout.showSuccessView();
                        } else if (NetUtil.isNetWorkConnected(mActivity)) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showTimeoutView();
                        }
                        YXLog.e(WarrantFragment.this.TAG, e.getLocalizedMessage());
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        // Only a successful response replaces total and the page. After a failed
                        // response the state view below is decided by the previous page.
                        if (response.isSuccess()) {
                            total = ((WarrantResponse) response.getData()).total;
                            warrants = ((WarrantResponse) response.getData()).warrants;
                            adapter.setItems(offset, total, warrants);
                            // Records an access event, with one key for the standalone HK warrant
                            // screen and another when shown inside a detail page.
                            if(mActivity instanceof WarrantActivity && "hk".equals(market)) {
                                QuoteAccessTracker.INSTANCE.track("Market-Warrants-Warrants", "Access1",
                                        stock != null ? stock.getId() : null);
                            } else if(isShowing()) {
                                QuoteAccessTracker.INSTANCE.track("HKindex-detailpage-warrants", "Access1",
                                        stock != null ? stock.getId() : null);
                            }
                        }
                        if (!warrants.isEmpty()) {
                            stateLayout.showSuccessView();
                        } else {
                            stateLayout.showEmptyView();
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Builds the request for one tick. It asks for pageSize rows starting at offset, sorted by
     * sortType with direction 0 for ascending and 1 for descending. security_code is null when no
     * stock is set. The tick value is unused.
     */
    private ObservableSource fetchWarrants(Long ignore) {
        WarrantRequest request = new WarrantRequest();
        request.market = market;
        request.security_code = stock == null ? null : stock.getCode();
        request.from = offset;
        request.count = pageSize;
        request.sort_direction = sortAscending ? 0 : 1;
        request.sort_type = sortType;
        request.filter = filter;
        return loader.getWarrant(request);
    }

    /**
     * Only runs in the standalone layout, where selectedView and stockInfoView exist. It starts
     * realtime quotes for the header and fetches the summary for selectedView. Both subscriptions
     * go into compositeDisposable, which clearRequests empties when the fragment is hidden.
     */
    private void subscribeTopInfo() {
        if(stock == null) return;
        subscribeRealtime();
        loader.queryWarrantTopInfo(stock.getMarket(), stock.getCode(), 0)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        selectedView.bindData((WarrantTopResponse) response.getData(), stock.getId(), showCbAd);
                    }
                });
    }

    private void subscribeRealtime() {
        // With quote permission 2 or higher it watches a live stream at the resend frequency.
        // Otherwise it builds a delayed stream and uses the delayed-quote frequency.
        int qp = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        int freq;
        RealtimeStream realtimeStream;
        if (qp >= 2) {
            freq = GlobalSettingManager.get().getQuoteResendFreq();
            realtimeStream = QuoteManager.buildRealtimeStream(stock, 1, qp);
        } else {
            realtimeStream = QuoteManager.buildRealtimeStream(stock, 1, false, 0);
            freq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
        }
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(realtimeStream, freq)
                .filter(WarrantFragment::isDataSource)
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::checkRealtimeStream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);
                        stockInfoView.bindRealtimeData(realtimeStream);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * On an error it ends any pull-to-refresh and, if the device is offline, shows a network
     * toast. It returns true only for successful streams.
     */
    private boolean checkRealtimeStream (RealtimeStream realtimeStream) {
        if (realtimeStream.getError() != null) {
            YXLog.v(TAG, "receive RealtimeStream error:" + realtimeStream.getError().toString());
            refreshLayout.finishRefresh();
            if (!NetUtil.isNetWorkConnected(mActivity)) {
                Tip.showShortToast(getString(R.string.network_error));
            }
        }
        return realtimeStream.isSuccessed();
    }

    private static boolean isDataSource(RealtimeStream realtimeStream) {
        return realtimeStream.isDataSource();
    }

    /**
     * Retry from the state layout. It shows the loading view and starts a new poll at the current
     * offset and filter.
     */
    private void reload() {
        stateLayout.showLoadingView();
        loadWarrants();
    }

    /**
     * Disposes the top-info and realtime subscriptions. The warrant poll is separate and is
     * cancelled through getRefreshDelay.
     */
    public void clearRequests() {
        if(compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every filter label first collapses the app bar without animation. The popup is then
        // posted, so it is placed against the anchor after the collapse has been laid out.
        if (id == R.id.tv_warrant_type) { //type
            appBarLayout.setExpanded(false, false);
            appBarLayout.post(this::showTypePopup);
        } else if (id == R.id.tv_duo_date) { //expiry
            appBarLayout.setExpanded(false, false);
            appBarLayout.post(this::showExpiryPopup);
        } else if (id == R.id.tv_multi_filter) { //filter
            appBarLayout.setExpanded(false, false);
            appBarLayout.post(this::showFilterPopup);
        }else if(id == R.id.tv_issuer) {
            appBarLayout.setExpanded(false, false);
            appBarLayout.post(this::loadIssuersAndShow);
        }
    }

    private void showTypePopup() {
        typePopup.showAsDropDown(popAnchor);
    }

    /**
     * The issuer popup needs the issuer list, so on first use the list is loaded and the popup
     * opens from onIssuesLoaded.
     */
    private void loadIssuersAndShow() {
        if (issuers.isEmpty()) {
            loadIssuers();
        } else {
            showIssuerPopup();
        }
    }

    private void loadIssuers() {
        // loadingIssuers keeps repeated taps from starting parallel requests. doFinally clears it
        // on success, error or disposal.
        if (issuers.isEmpty() && !loadingIssuers) {
            loadingIssuers = true;
            loader.getIssuesList()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .filter(WarrantFragment::isIssuesResponseValid)
                    .doFinally(this::clearLoadingIssuers)
                    .subscribe(this::onIssuesLoaded, e -> {
                        e.printStackTrace();
                        Tip.showShortToast(getString(R.string.error_warrant));
                    });
        }
    }

    private static boolean isIssuesResponseValid(BaseResponse response) {
        return response.isSuccess() && Check.isNotEmpty(((IssuesResponse) response.getData()).list);
    }

    private void onIssuesLoaded(BaseResponse response) {
        // Checked again so a late response cannot add the issuers twice.
        if (issuers.isEmpty()) {
            issuers.addAll(((IssuesResponse) response.getData()).list);
            showIssuerPopup();
        }
    }

    private void clearLoadingIssuers() {
        loadingIssuers = false;
    }

    private void showIssuerPopup() {
        // Created lazily because its items are the loaded issuers. Later opens reuse it, so its
        // selection persists.
        if (issuerPopup == null) {
            issuerPopup = new GridFilterPop(mActivity, issuers, popupListener) {
                @Override
                public String formatItem(Object item) {
                    return issuerName((IssuesResponse.IssuesBean) item);
                }

                @Override
                public void onDismiss() {
                    WarrantFragment.this.issuerPopup.restoreSelection(getPendingSet());
                    issuerText.postDelayed(() -> updateHighlight(), 50);
                }

                private void updateHighlight() {
                    boolean active = !getPendingSet().isEmpty();
                    issuerText.setSelected(active);
                    issuerText.setTextColor(ResourceUtils.getColorInt(WarrantFragment.this.mActivity,
                            active ? R.color.guide_button_color : R.color.textColorSecond));
                }

                public String issuerName(IssuesResponse.IssuesBean item) {
                    return item.name;
                }
            };
        }
        issuerPopup.showAsDropDown(popAnchor);
    }

    /**
     * Converts the confirmed popup positions into server values on the shared filter, then
     * dismisses the popup and rewinds to the first page. It fetches only when loadData is true.
     * Example: type positions {0, 2} become types [3, 2], and expiry position 1 becomes the
     * condition (3, 6).
     */
    private GridFilterPop.OnConfirmListener popupListener = (points, popup, loadData) -> {
        if(popup == issuerPopup) {
            List<Integer> issuerIds = new ArrayList<>();
            for (Integer pos : (TreeSet<Integer>) points) {
                // Issuer positions index directly into the loaded issuers list, and the issuer ids
                // are sent to the server.
                issuerIds.add(((IssuesResponse.IssuesBean) issuers.get(pos)).id);
            }
            filter.issuer = issuerIds;
        } else if(popup == typePopup) {
            if(typeFilterMap.isEmpty()) {
                fillTypeFilterMap();
            }
            List<Integer> typeFilter = new ArrayList<>();
            for(Integer pos : (TreeSet<Integer>) points) {
                typeFilter.add(typeFilterMap.get(pos));
            }
            filter.type = typeFilter;
        } else if(popup == expiryPopup) {
            if(expiryFilterMap.isEmpty()) {
                fillExpiryFilterMap();
            }
            List<WarrantRequest.FilterBean.ConditionBean> expiryDateFilter = new ArrayList<>();
            for(Integer pos : (TreeSet<Integer>) points) {
                expiryDateFilter.add(expiryFilterMap.get(pos));
            }
            filter.to_expire_date = expiryDateFilter;
        }
        popup.dismiss();
        offset = 0;
        recyclerView.scrollToPosition(0);
        if(loadData) loadWarrants();
    };

    private void showExpiryPopup() {
        expiryPopup.showAsDropDown(popAnchor);
    }

    private void showFilterPopup() {
        filterText.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.textColorPrimary));
        // The popup is handed the current filter, so it can show the ranges already applied.
        filterPopup.showWithFilter(popAnchor, filter);
    }

    /** index -> [type:value, type:value] */
    private void fillTypeFilterMap() {
        typeFilterMap.put(0, 3);
        typeFilterMap.put(1, 4);
        typeFilterMap.put(2, 2);
        typeFilterMap.put(3, 1);
    }

    /**
     * Inverse of typeFilterMap, turning a server type code back into its popup position, for
     * example type 1 becomes position 3. An unknown code gives -1.
     */
    private int toSortIndex(int warrantType) {
        switch (warrantType) {
            case 1:
                return 3;
            case 2:
                return 2;
            case 3:
                return 0;
            case 4:
                return 1;
            default:
                return -1;
        }
    }

    private void fillExpiryFilterMap() {
        //index -> [from:to, from:to]
        expiryFilterMap.put(0, new WarrantRequest.FilterBean.ConditionBean(0L, 3L));
        expiryFilterMap.put(1, new WarrantRequest.FilterBean.ConditionBean(3L, 6L));
        expiryFilterMap.put(2, new WarrantRequest.FilterBean.ConditionBean(6L, 12L));
        // The bounds of each entry are passed to ConditionBean as from and to, with the last entry
        // using 0 as its second bound.
        expiryFilterMap.put(3, new WarrantRequest.FilterBean.ConditionBean(12L, 0L));
    }

    private void onStockClick(View v) {
        StockDetailActivity.startActivity(mActivity, stock);
    }

    private void onSearchClick(View v) {
        // ClickThrottle lets repeated taps open the search screen only once.
        if(ClickThrottle.tryAcquire()) {
            WarrantStockSearchActivity.launch(mActivity,
                    1,
                    true,
                    null,
                    100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may preset the sort code, the from-all flag that is passed to the adapter, and
        // the CB ad flag that is passed to selectedView.
        Bundle bundle = getArguments();
        if (bundle != null) {
            sortType = bundle.getInt("key_warrant_type", 4);
            isFromAll = bundle.getBoolean("is_from_all", false);
            showCbAd = bundle.getBoolean("KEY_SHOW_CB_AD", false);
        }
        // Type events from the bus preselect a warrant type for the fragment's whole life, until
        // DESTROY.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, WarrantTypeEvent.class, FragmentEvent.DESTROY)
                .subscribe(this::onTypeSelectedEvent, Throwable::printStackTrace);
        // Full filter events are only listened for on the standalone warrant screen. They are
        // stored and applied on the next visibility change.
        if(mActivity instanceof WarrantActivity) {
            SingleManager.getRxBus().toAutoLifecycleObservable(this, WarrantFilter.class, FragmentEvent.DESTROY)
                    .subscribe(this::onFilterEvent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view already built by initBaseView when there is one, so the same hierarchy
        // and state are reused.
        return rootView == null? super.onCreateView(inflater, container, savedInstanceState) :rootView;
    }

    @Override
    public void onStateChanged(int position, int state) {
        YXLog.e(TAG, position + "  " + state);
        // State 0 clears the column sort and falls back to sort code 3 in descending order.
        // Otherwise state 2 means ascending, and the header position is mapped to a server sort
        // code.
        if (state == 0) {
            sortType = 3;
            sortAscending = false;
        } else {
            sortAscending = state == 2;
            sortType = CodeMapper.toInternal(position);
        }
        loadWarrants();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is only allowed while the app bar is fully expanded, at offset 0. This
        // stops the pull from fighting the collapse scroll.
        refreshLayout.setEnableRefresh(verticalOffset >= 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first window. finishRefresh is called when the new
        // poll responds or fails.
        offset = 0;
        loadWarrants();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // The standalone header is hidden when there is no underlying stock. setStockInfo and
            // subscribeTopInfo still run, and subscribeTopInfo returns early for a null stock.
            if (!isEmbedded) {
                if (stock == null) {
                    stockInfoView.setVisibility(View.GONE);
                    selectedView.setVisibility(View.GONE);
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    stockInfoView.setVisibility(View.VISIBLE);
                    selectedView.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
                stockInfoView.setStockInfo(stock);
                subscribeTopInfo();
            }
            // Applies a stored bus filter. The type is added to the popup's selection and pushed
            // through popupListener with loadData false, so only the filter is updated. The call
            // price range is then set and confirmed in the filter popup. This branch itself never
            // calls loadWarrants.
            if (pendingFilter != null) {
                TreeSet<Integer> typeIdx = typePopup.getPendingSet();
                typeIdx.add(toSortIndex(pendingFilter.getType()));
                typePopup.restoreSelection(typeIdx);
                popupListener.onSelectionConfirmed(typeIdx, typePopup, false);
                filterPopup.setCallPriceText(pendingFilter.getCallPriceLow(),pendingFilter.getCallPriceUp());
                filterPopup.confirm();
                setFilterHighlight(filterPopup.hasActiveFilter());
                pendingFilter = null;
            } else {
                loadWarrants();
            }
        } else {
            // When hidden, the poll and the realtime and top-info subscriptions are all cancelled,
            // so nothing updates in the background.
            getRefreshDelay();
            clearRequests();
        }
    }

    private void onTypeSelectedEvent(WarrantTypeEvent event) {
        appBarLayout.setExpanded(false, true);
        // filter.type is created if needed and receives the event type, but popupListener then
        // rebuilds filter.type from the whole popup selection and reloads from the first page.
        if(filter.type == null){
            filter.type = new ArrayList<>(2);
        }
        filter.type.add(event.getType());
        TreeSet<Integer> typeIdx = typePopup.getPendingSet();
        typeIdx.add(toSortIndex(event.getType()));
        typePopup.restoreSelection(typeIdx);
        popupListener.onSelectionConfirmed(typeIdx, typePopup, true);
        typeText.setSelected(true);
        typeText.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.guide_button_color));
    }

    private void onFilterEvent(WarrantFilter wf) {
        appBarLayout.setExpanded(false, true);
        setPendingFilter(wf);
    }

    @Override
    public void onFilterConfirmed(WarrantRequest.FilterBean selectedFilter) {
        // Copies only the eight range fields chosen in the multi-filter popup. Type, issuer and
        // expiry selections stay as they are, and the list restarts from the first page.
        filter.moneyness = selectedFilter.moneyness;
        filter.leverage_ratio = selectedFilter.leverage_ratio;
        filter.premium = selectedFilter.premium;
        filter.outstanding_ratio = selectedFilter.outstanding_ratio;
        filter.strike_price = selectedFilter.strike_price;
        filter.exchange_ratio = selectedFilter.exchange_ratio;
        filter.call_price = selectedFilter.call_price;
        filter.implied_volatility = selectedFilter.implied_volatility;
        offset = 0;
        recyclerView.scrollToPosition(0);
        loadWarrants();
    }

    /**
     * The active colour marks a label whose filter is in effect, and the secondary colour marks an
     * unused one.
     */
    private void setFilterHighlight(boolean active) {
        filterText.setTextColor(ResourceUtils.getColorInt(mActivity, active ? R.color.guide_button_color : R.color.textColorSecond));
    }
}
