/*
 * Shows a paged, sortable list of warrants tied to one underlying stock, or to a whole market when
 * no stock code is set, under a header that streams the underlying's live price. Becoming visible
 * starts two subscriptions. subscribeRealtime feeds the header, and loadWarrants polls the warrant
 * endpoint on an interval; each tick builds a request from the shared offset, sortType,
 * sortDescending and filter fields. Sort changes, pull-to-refresh, retry and list scrolling change
 * those fields and call loadWarrants again, which replaces the running poll. Hiding the fragment
 * disposes both subscriptions, and setStock must run before it becomes visible, since market and
 * stock are read on every load.
 */
package com.fentalor.stock.module.quote.warrant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.adapter.InlineWarrantAdapter;
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSListenerUtil;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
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
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import app.finance.MarketType;
import app.finance.QuoteFormatter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InlineWarrantFragment extends BaseFragment implements LandTitleContainer.OnStateChangeListener, OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    private View rootView;
    private TextView delayText;
    private HVSRecyclerView recyclerView;
    private StateLayout stateLayout;
    private RefreshLayout refreshLayout;
    private LandTitleContainer titleContainer;
    private AppBarLayout appBarLayout;

    private InlineWarrantAdapter adapter;
    /**
     * Holds only the page from the latest successful response, not the whole result set. Each
     * response replaces it rather than appending to it, and the click handler builds its id list
     * from it.
     */
    private List<WarrantStock> warrants = new ArrayList<>();
    private String market;
    private WarrantLoader loader = new WarrantLoader();
    /**
     * Server code sent as sort_type. 3 is the value used when no column is sorted, and
     * onStateChanged restores it.
     */
    private int sortType = 3;
    private boolean sortDescending = false;
    /**
     * Start index of the 30-row window requested from the server. Scroll and refresh handlers
     * write it on the main thread, and requestWarrants reads it on the interval's scheduler
     * thread, hence volatile.
     */
    private volatile int offset = 0;
    /**
     * Must match the count sent in requestWarrants, because the scroll listener assumes the loaded
     * window spans offset to offset + pageSize.
     */
    private final int pageSize = 30;
    /**
     * Total row count from the last successful response. It stays 0 until then, which keeps the
     * scroll listener inactive.
     */
    private int total;
    private Stock stock;
    private ViewGroup stockLayout;
    private TextView stockNameText;
    private TextView stockCodeText;
    private TextView priceText;
    private TextView rocText;
    private TextView adrChangeText;
    /**
     * Filter sent with every request. initBaseView sets its type list to the single value 6.
     */
    private WarrantRequest.FilterBean filter = new WarrantRequest.FilterBean();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inline_warrant;
    }

    @Override
    protected void initBaseView(View baseView) {
        super.initBaseView(baseView);
        rootView = baseView;
        baseView.findViewById(R.id.warrant_search_tv).setOnClickListener(this::onSearchClick);

        stockLayout = baseView.findViewById(R.id.layout_stock);
        stockNameText = baseView.findViewById(R.id.tv_stock_name);
        stockCodeText = baseView.findViewById(R.id.tv_stock_code);
        delayText = baseView.findViewById(R.id.tv_delay);
        priceText = baseView.findViewById(R.id.tv_price);
        rocText = baseView.findViewById(R.id.tv_roc);
        adrChangeText = baseView.findViewById(R.id.tv_adr_change);

        stateLayout = baseView.findViewById(R.id.state_view);
        stateLayout.setEmptySrc(R.drawable.empty_warrant);
        stateLayout.setEmptyText(R.string.not_inline_warrant);
        stateLayout.setErrorText(R.string.error_warrant);
        stateLayout.setTimeoutText(R.string.error_warrant);
        stateLayout.setOnReloadListener(this::retry);

        refreshLayout = baseView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        titleContainer = baseView.findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(false);
        titleContainer.registerListener();
        titleContainer.setChangeListener(this);


        recyclerView = baseView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceUtils.getDrawable(mActivity, R.drawable.line_divider), true));
        adapter = new InlineWarrantAdapter(mActivity);
        adapter.setItemListener(new HVSItemListener() {

            @Override
            public boolean onItemLongClick(int position) {
                return HVSListenerUtil.consumeHVSEvent(this, position);
            }

            @Override
            public boolean onItemClick(int position) {
                // Builds an id for every row of the current page, prefixing each code with hk, so
                // the detail screen gets the whole page. The tapped position is converted with
                // toDataIndex before it is passed.
                ArrayList<String> ids = new ArrayList<>();
                for (WarrantStock warrantStock : warrants) {
                    ids.add("hk"+warrantStock.code);
                }
                if (!ids.isEmpty()) {
                    StockDetailActivity.startActivity(mActivity, ids, adapter.toDataIndex(position));
                } else {
                    WarrantStock warrant = adapter.getItem(position);
                    if (warrant != null) {
                        StockDetailActivity.startActivity(mActivity, "hk", warrant.code);
                    }

                }
                return true;
            }
        });
        adapter.setDataList(warrants);
        recyclerView.setAdapter(adapter);
        addScrollListener();
        // The type filter is set once here and shared by all later requests, so it must be in
        // place before the first loadWarrants.
        List<Integer> type = new ArrayList<>();
        type.add(6);
        filter.type = type;
        appBarLayout = baseView.findViewById(R.id.inline_app_bar);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * An empty or null code leaves stock null, which hides the header, skips the realtime
     * subscription and sends a null security_code. market is kept either way and drives the
     * permission and polling rules.
     */
    public void setStock(String code, String market) {
        this.market = market;
        stock = Check.isNotEmpty(code) ? Stock.newStock(this.market, code) : null;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative while it collapses, so
        // pull-to-refresh only works at full expansion and does not compete with collapsing the
        // bar.
        refreshLayout.setEnableRefresh(verticalOffset >= 0);
    }


    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Resets to the first window before reloading. loadWarrants replaces the running poll.
        offset = 0;
        loadWarrants();
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Slides the request window by 5 rows as the user nears either edge of what is loaded. Both
     * the visible positions and offset are read from the layout manager and the shared field on
     * each scroll event.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
            if (total <= pageSize) { // 不用处理
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int targetDataIndex = offset;
            int last = offset + pageSize;

            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();

            int gSize = 5;
            // Example: offset 0 covers rows 0 to 29. Scrolling down with the last visible row at
            // 25 gives 30 - 25 = 5, so offset becomes 5 and rows 5 to 34 are requested. With
            // offset 30, scrolling up with the first visible row at 33 gives 3, so offset becomes
            // 25.
            if (targetDataIndex > 0 && (dispFirst - targetDataIndex) <= gSize && dy < 0) {
                // 接近列表顶部
                targetDataIndex = targetDataIndex - gSize;
            } else if ((last - dispLast) <= gSize && dy > 0) {
                // 接近列表底部
                targetDataIndex = targetDataIndex + gSize;
            }

            // Only an actual shift triggers a reload. Scrolls away from both margins leave offset
            // and the running poll untouched.
            if (offset != targetDataIndex) {
                offset = targetDataIndex;

                YXLog.d(TAG, "first = " + offset + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);

                loadWarrants();
            }

        }
    };

    /**
     * Any earlier subscription is replaced before a new one is built, so repeated visibility
     * changes do not stack streams.
     */
    private void subscribeRealtime() {
        if (stock == null) {
            return;
        }
        if (realtimeDisposable != null && !realtimeDisposable.isDisposed()) {
            realtimeDisposable.dispose();
        }
        // Permission 1 or below is treated as delayed quotes and shows the delay label.
        final int permission = getStockPermission();
        delayText.setVisibility(permission <= 1 ? View.VISIBLE : View.GONE);
        //       只要有要求quoteLevel = 2的数据，就认为要订阅深度否则只订阅普通行情
        RealtimeStream realTimeStream;
        int reSendFreq = 0;
        // With permission 2 or more, the stream is built at the user's level. For HK stocks with
        // isPayPreTimes on, subscribing is switched off and the resend frequency stays 0;
        // otherwise the global quote resend frequency is used.
        if (permission >= 2) {
            int quoteResendFreq = GlobalSettingManager.get().getQuoteResendFreq();
            realTimeStream = QuoteManager.buildRealtimeStream(stock, 1, permission);
            if (stock.isHKStock() && SingleManager.getFeatureStrategy().isPayPreTimes()) {
                realTimeStream.setSubscribeEnable(false);
            } else {
                reSendFreq = quoteResendFreq;
            }
        } else {
            // Lower permissions get a stream built with level false and 0, resent at the delayed
            // realtime frequency.
            realTimeStream = QuoteManager
                    .buildRealtimeStream(stock, 1, false, 0);
            reSendFreq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();

        }
        // Only data-source events pass. checkStream then surfaces errors and drops unsuccessful
        // events on the main thread before the header is updated, and the whole chain is bound to
        // the fragment lifecycle.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(realTimeStream, reSendFreq)
                .filter(InlineWarrantFragment::isDataSourceStream)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::checkStream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);
                        // HK index quotes are not shown: the price reads -- in the flat colour and
                        // both change fields are hidden.
                        if (MarketType.isHkIndex(stock)) {
                            priceText.setText("--");
                            priceText.setTextColor(ResourceUtils.getColor(R.color.flat));
                            rocText.setVisibility(View.INVISIBLE);
                            adrChangeText.setVisibility(View.INVISIBLE);
                        } else {
                            priceText.setText(QuoteFormatter.nowText(realtimeStream.getSingleInfo()));
                            priceText.setTextColor(QuoteFormatter.changeColor(realtimeStream.getSingleInfo()));

                            rocText.setVisibility(View.VISIBLE);
                            rocText.setText(QuoteFormatter.rocText(realtimeStream.getSingleInfo()));
                            rocText.setTextColor(QuoteFormatter.changeColor(realtimeStream.getSingleInfo()));

                            adrChangeText.setVisibility(View.VISIBLE);
                            adrChangeText.setText(QuoteFormatter.changeText(realtimeStream.getSingleInfo()));
                            adrChangeText.setTextColor(QuoteFormatter.changeColor(realtimeStream.getSingleInfo()));

                            // The delay label is refreshed from the level the stream actually
                            // delivered, overriding the permission-based setting made earlier.
                            delayText.setVisibility(realtimeStream.getQuoteLevel() > 1 ? View.GONE : View.VISIBLE);
                        }

                        if (realtimeStream.isRequestSource() && stock.isHKStock()) {
                            QuoteAccessTracker.INSTANCE.track("Market-Warrants-Warrants-Inline Warrants", "Access1", stock.getId());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that onVisibleChange and the next subscribeRealtime call can
                        // cancel it.
                        realtimeDisposable = d;
                    }
                });

    }

    private static boolean isDataSourceStream(RealtimeStream realTimeHKShortSell) {
        return realTimeHKShortSell.isDataSource();
    }

    /**
     * Used as a stream filter. Any error finishes a pending refresh and, when the device is
     * offline, shows a network toast; only successful events reach the header.
     */
    private boolean checkStream(RealtimeStream realTimeStream) {
        if (realTimeStream.getError() != null) {
            YXLog.v(TAG, "receive RealtimeStream error:" + realTimeStream.getError().toString());
            refreshLayout.finishRefresh();
            if (!NetUtil.isNetWorkConnected(mActivity)) {
                Tip.showShortToast(getString(R.string.network_error));
            }
        }
        return realTimeStream.isSuccessed();
    }

    private Disposable realtimeDisposable;


    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // Header fields are filled on each show. The delay label starts from the user's market
            // permission until the stream reports its own level.
            stockLayout.setVisibility(stock == null ? View.GONE : View.VISIBLE);
            if (stock != null) {
                stockNameText.setText(stock.getName());
                stockCodeText.setText(stock.getCode() + "." + stock.getMarket().toUpperCase());
                delayText.setVisibility(SingleManager.getUserInfo().getQuotePermission(stock.getMarket()) <= 1 ? View.VISIBLE : View.GONE);
                subscribeRealtime();
            }

            loadWarrants();
        } else {
            // Hiding stops both the polling and the realtime stream. Showing again restarts them
            // from the current field values.
            if (loaderDisposable != null) {
                loaderDisposable.dispose();
            }
            if (realtimeDisposable != null) {
                realtimeDisposable.dispose();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is stored by initBaseView. Once it is set, the same view is returned instead of
        // inflating again, so its adapter and listeners are kept.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    private void retry() {
        // Shows the loading state first. loadWarrants then swaps in the success, empty, error or
        // timeout view.
        stateLayout.showLoadingView();
        loadWarrants();
    }

    private void onSearchClick(View view) {
        // ClickThrottle stops rapid taps from opening the search screen more than once.
        if (ClickThrottle.tryAcquire()) {
            WarrantStockSearchActivity.launch(mActivity, 2, true, null, 100);
        }

    }

    @Override
    public void onStateChanged(int index, int state) {
        // State 0 means no sort chosen, which goes back to sortType 3 ascending. Otherwise 2
        // means descending and any other value ascending.
        if (state == 0) { // unchecked
            sortType = 3;
            sortDescending = false;
        } else {
            sortDescending = (state == 2); // desc
            // Maps column index to server sort code. Index 5 has no case and falls back to 3.
            switch (index) {
                case 0:
                    sortType = 0;
                    break;
                case 1:
                    sortType = 1;
                    break;
                case 2:
                    sortType = 2;
                    break;
                case 3:
                    sortType = 17;
                    break;
                case 4:
                    sortType = 16;
                    break;
                case 6:
                    sortType = 4;
                    break;
                case 7:
                    sortType = 19;
                    break;
                case 8:
                    sortType = 18;
                    break;
                case 9:
                    sortType = 5;
                    break;
                default:
                    sortType = 3;
                    break;
            }
        }
        // Reloads from the current offset, because a sort change does not reset the window.
        loadWarrants();
    }

    private Disposable loaderDisposable;

    /**
     * Called once per interval tick and reads offset, the sort fields and filter at that moment,
     * so a tick that follows a scroll fetches the new window.
     */
    private ObservableSource<BaseResponse<WarrantResponse>> requestWarrants(Long along) {

        WarrantRequest fetchRequest = new WarrantRequest();
        fetchRequest.market = market;
        fetchRequest.security_code = stock == null ? null : stock.getCode();
        fetchRequest.from = offset;
        // 30 matches pageSize.
        fetchRequest.count = 30;
        // Direction is inverted in the request: descending is sent as 0 and ascending as 1.
        fetchRequest.sort_direction = sortDescending ? 0 : 1;
        fetchRequest.sort_type = sortType;
        fetchRequest.filter = filter;
        return loader.getWarrant(fetchRequest);

    }

    /**
     * Restarts polling. An active poll is disposed and the new one is held back 200 ms; with none
     * active, it starts at once. interval emits its first tick at 0 seconds and then every freq
     * seconds, and flatMap turns each tick into a request, so replies from overlapping ticks can
     * interleave.
     */
    private void loadWarrants() {
        long delay = 0;
        if (loaderDisposable != null && !loaderDisposable.isDisposed()) {
            loaderDisposable.dispose();
            delay = 200;
        }
        adapter.setDelayShown(false);
        int permission = SingleManager.getUserInfo().getQuotePermission(market);
        // The adapter's delay flag follows the market permission: 1 or below shows it.
        adapter.setDelayShown(permission <= 1);

        int freq;
        // For hk with isPayPreTimes on, the period is Integer.MAX_VALUE seconds, about 68 years,
        // so in practice only the immediate first tick is requested. Other cases poll at the
        // global rank frequency.
        if ("hk".equals(market) && SingleManager.getFeatureStrategy().isPayPreTimes()) {
            freq = Integer.MAX_VALUE;
        } else {
            freq = GlobalSettingManager.get().getRankPallFreq();
        }
        Observable
                .interval(0, freq, TimeUnit.SECONDS)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .flatMap(this::requestWarrants)
                .subscribe(new ResponseObserver<BaseResponse<WarrantResponse>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (!warrants.isEmpty()) {
                            stateLayout.showSuccessView();
                        } else if (NetUtil.isNetWorkConnected(mActivity)) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showTimeoutView();
                        }
                        YXLog.e(TAG, throwable.getLocalizedMessage());
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<WarrantResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The adapter is given the window start, so the page is placed at
                            // offset within the total count. offset is read when the response
                            // arrives, not when the request was built.
                            total = response.getData().total;
                            warrants = response.getData().warrants;
                            adapter.setItems(offset, total, warrants);

                            // Tracked only for market-wide hk lists that returned rows.
                            if (stock == null && "hk".equals(market) && !warrants.isEmpty()) {
                                QuoteAccessTracker.INSTANCE.track("Market-Warrants-Warrants-Inline Warrants");
                            }

                        }


                        // Also runs for unsuccessful responses. In that case the state reflects
                        // the rows kept from the previous load.
                        if (!warrants.isEmpty()) {
                            stateLayout.showSuccessView();
                        } else {
                            stateLayout.showEmptyView();
                        }
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so that the next loadWarrants or a hide can dispose this poll.
                        loaderDisposable = d;
                    }
                });
    }

    private int getStockPermission() {
        // A missing stock, or isHKIndexDelay returning true, counts as permission 0.
        // subscribeRealtime then shows the delay label and builds a delayed stream.
        if (stock == null || QuoteModelHelper.isHKIndexDelay(stock.getMarket(), stock.getCode())) {
            return 0;
        }

        return SingleManager.getUserInfo().getQuotePermission(this.stock.getMarket());
    }

}
