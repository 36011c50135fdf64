/*
 * Shows one market's quote ranking as a paged, sortable list whose rows come from a polled rank
 * stream. initBaseView reads the market from the intent (falling back to "hk") and the user's
 * quote permission, then wires the adapter, the title columns and a scroll listener sized by that
 * permission. Column taps (onStateChanged), becoming visible, reload taps and scroll-window shifts
 * lead to loadRankData, which replaces the single live subscription held in watchDisposable. Each
 * accepted reply sets total and dataList, and onDataLoaded hands them to the adapter with
 * fromIndex as the window's start row. Permission 1 is held to one 20-row page with no further
 * paging.
 */
package com.fentalor.stock.module.quote.market;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.module.quote.market.adapter.NewStockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSListenerUtil;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ListedFragment extends BaseFragment implements LandTitleContainer.OnStateChangeListener, Refreshable {
    private HVSRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private NewStockRankAdapter adapter;
    private TextView winningRateView;

    private String market;
    private int permission;
    private int level;

    private LandTitleContainer titleContainer;

    /**
     * Row count of each request window and of the scroll listener for every permission except 1;
     * smallPageSize caps permission 1's request, scroll window and total.
     */
    private final int pageSize = 30;
    private final int smallPageSize = 20;

    private StateLayout stateLayout;

    private TextView greyRocView;
    /**
     * Rank length from the latest reply, capped at smallPageSize for permission 1; the scroll
     * listener compares it with visible positions and the page size.
     */
    private int total;

    /**
     * Defaults 22 and ascending are the same pair onStateChanged(0, 1) would set; initBaseView
     * calls reSetChildState(0, 1) on the title columns.
     */
    private int rankType = 22;
    private boolean sortDesc = false;

    /**
     * Start row of the requested window; it is sent with each request and compared with each
     * reply's from value, so replies for an older window are dropped.
     */
    private volatile int fromIndex = 0;
    /**
     * Holds only the current window's rows; buildRankItems replaces it with a new list on each
     * accepted reply rather than filling it in place.
     */
    private ArrayList<StockQuoteBean> dataList = new ArrayList<>();
    /**
     * At most one watch is live: loadRankData disposes the old one before subscribing again, and
     * hiding the fragment disposes it too.
     */
    private Disposable watchDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listed;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        winningRateView = view.findViewById(R.id.winning_rate_tv);
        greyRocView = view.findViewById(R.id.grey_roc_tv);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(
                new SimpleListDividerDecorator(
                        ResourceUtils.getDrawable(mActivity, R.drawable.line_divider), true));

        refreshLayout = view.findViewById(R.id.m_refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        stateLayout = view.findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(() -> onReload());

        titleContainer = view.findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(true);
        titleContainer.registerListener();
        titleContainer.reSetChildState(0, 1);
        titleContainer.setChangeListener(this);

        market = mActivity.getIntent().getStringExtra("market");
        if (TextUtils.isEmpty(market)) {
            market = "hk";
        }

        // Levels 0 and 1 both become level 0 for the request and the rows; permission keeps the
        // user's own level, so the later case 1 branches run for exactly 1.
        level = permission = SingleManager.getUserInfo().getQuotePermission(market);
        if (level <= 1) {
            level = 0;
        }

        adapter = new NewStockRankAdapter(mActivity, level, market);
        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemLongClick(int index) {
                return HVSListenerUtil.consumeHVSEvent(this, index);
            }

            @Override
            public boolean onItemClick(int index) {
                // Builds the id list from the current window only, skipping rows with no stock, so
                // the detail page can page through these ids starting at the tapped row's data
                // index.
                ArrayList<String> stockIds = new ArrayList<>();
                for (StockQuoteBean bean : dataList) {
                    SecuID stock = bean.quoteInfo.getStock();
                    if (stock != null) {
                        stockIds.add(stock.getId());
                    }
                }

                // With no ids, falls back to opening the tapped item alone, and does nothing if
                // the adapter has no item at that position.
                if (stockIds.isEmpty()) {
                    StockQuoteBean bean = adapter.getItem(index);
                    if (bean != null) {
                        StockDetailActivity.startActivity(mActivity, bean.quoteInfo.getStock());
                    }
                } else {
                    StockDetailActivity.startActivity(mActivity, stockIds, adapter.toDataIndex(index));
                }
                return true;
            }
        });

        adapter.setDataList(dataList);
        recyclerView.setAdapter(adapter);

        // Permissions outside 0 to 3 get no scroll listener, so their list never shifts its window
        // or reaches the no-more-data state.
        switch (permission) {
            case 0:
                addScrollListener(pageSize);
                break;
            case 1:
                addScrollListener(smallPageSize);
                // Load-more is switched off at once, since this list never grows past one 20-row
                // page.
                refreshLayout.setNoMoreData(true);
                break;
            case 2:
            case 3:
                addScrollListener(pageSize);
                break;
        }

        updateRocVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStateChanged(int index, int state) {
        // Maps the selected column to the rank type code of the request
        switch (index) {
            case 0:
                rankType = 22;
                break;
            case 1:
                rankType = 23;
                break;
            case 2:
                rankType = 2;
                break;
            case 3:
                rankType = 27;
                break;
            case 4:
                rankType = 24;
                break;
            case 5:
                rankType = 25;
                break;
            case 6:
                rankType = 26;
                break;
            case 7:
                rankType = 29;
                break;
            case 8:
                rankType = 28;
                break;
            // Any index outside 0 to 8 keeps the previous rankType but still applies the new sort
            // and reloads.
            default:
        }

        // State 2 means descending; loadRankData sends 0 for descending and 1 for
        // ascending.
        sortDesc = state == 2;
        loadRankData();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Showing starts a fresh watch for the current column, sort and window; hiding stops the
        // polling.
        if (visible) {
            loadRankData();
        } else {
            if (watchDisposable != null && !watchDisposable.isDisposed()) {
                watchDisposable.dispose();
            }
        }
    }

    private void addScrollListener(int pageSize) {
        recyclerView.addOnScrollListener(new OnQuoteListScrollListener(pageSize));
    }

    public class OnQuoteListScrollListener extends RecyclerView.OnScrollListener {
        private int pageSize;

        public OnQuoteListScrollListener(int pageSize) {
            super();

            this.pageSize = pageSize;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The window moves five rows at a time once the visible edge comes within five rows of
            // it. Example with pageSize 30, total 100, fromIndex 0: scrolling down until dispLast
            // is 25 gives last - dispLast = 5, so first becomes 5 and rows 5 to 34 are requested;
            // scrolling up with fromIndex 10 and dispFirst 14 gives 4, so first drops back to 5.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = fromIndex;
            int last = fromIndex + pageSize;
            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();
            if (!(dispLast < total - 1) && total > 0) {
                refreshLayout.setNoMoreData(true);
            }
            // A rank that fits in one window never shifts; for permission 1 total is capped at 20,
            // which equals its page size, so it always returns here.
            if (total <= pageSize) return;

            if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                first -= 5;
            } else if (last - dispLast <= 5 && dy > 0) {
                first += 5;
            }

            if (fromIndex != first) {
                fromIndex = first;
                YXLog.e(TAG, "first = " + fromIndex + " \u3001dispFirst = " + dispFirst + " \u3001dispLast = " + dispLast);
                if (permission != 1) {

                    loadRankData();
                }

            }
        }

    }

    private void updateRocVisibility() {
        greyRocView.setVisibility(TextUtils.equals(market, "hk") ? View.VISIBLE : View.GONE);
        winningRateView.setVisibility(greyRocView.getVisibility());
    }

    private void loadRankData() {
        // A replacement subscription waits 200 ms before subscribing, while a first load, or one
        // after the watch was already disposed, subscribes at once.
        long delay = 0;
        if (watchDisposable != null && !watchDisposable.isDisposed()) {
            watchDisposable.dispose();
            delay = 200;
        }

        MultipleRankStream stream = QuoteManager.buildMultipleRankStream(
                                            market, "NEW_ALL",
                                            rankType, sortDesc ? 0 : 1,
                                            fromIndex, permission == 1 ? smallPageSize : pageSize,
                                            0, level);
        // Permission 1 passes 0 as the watch interval; other permissions use the rank polling
        // frequency from global settings.
        int interval = permission == 1 ? 0 : GlobalSettingManager.get().getRankPallFreq();
        // The subscription also ends on the fragment's pause event, and observeOn moves the
        // filters, map and callbacks onto the main thread, where they touch views and the shared
        // fields.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, interval)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> {
                    // A failed reply is logged and reported and never reaches the rows: with no
                    // rows yet the state view shows timeout when offline or error when online,
                    // while with rows shown only an offline toast appears.
                    if (!it.isSuccessed()) {
                        YXLog.e(TAG, it.getError().toString());
                        if (mActivity instanceof DataLoadListener) {
                            ((DataLoadListener) mActivity).onDataLoadFailed();
                        }

                        if (dataList.isEmpty()) {
                            if (!NetUtil.isNetWorkConnected(mActivity)) {
                                stateLayout.showTimeoutView();
                            } else {
                                stateLayout.showErrorView();
                            }
                        } else {
                            if (!NetUtil.isNetWorkConnected(mActivity)) {
                                Tip.showShortToastRes(R.string.network_error);
                            }
                        }
                        return false;
                    }
                    // Success replies call onDataLoaded here and failed ones call onDataLoadFailed
                    // above; onDataLoaded fires again after the rows are shown.
                    if (mActivity instanceof DataLoadListener) {
                        ((DataLoadListener) mActivity).onDataLoaded();
                    }

                    return true;
                })
                .filter(it -> {
                    return isCurrentPageRank(it);
                })
                .map(it -> {
                    return buildRankItems(it);
                })
                .subscribe(this::onDataLoaded, this::onLoadError);
    }

    /**
     * Accepts a reply only when it carries rank info and its from value equals the current
     * fromIndex; e.g. a reply for rows from 0 arriving after the scroll moved to 5 is dropped. A
     * dropped reply leaves shown rows alone but shows the empty view when there are none.
     */
    private boolean isCurrentPageRank(@NonNull MultipleRankStream it) {
        if (it.getSingleRankInfo() != null && it.getSingleRank().getFrom() == fromIndex) {
            return true;
        }

        if (dataList.isEmpty()) {
            stateLayout.showEmptyView();
        }

        return false;
    }

    /**
     * Handles a terminal stream error, after which the watch stops until the next loadRankData;
     * existing rows stay visible, otherwise the state view follows connectivity, and a network
     * toast is shown in every case.
     */
    private void onLoadError(Throwable it) {
        if (!dataList.isEmpty()) {
            stateLayout.showSuccessView();
        } else {
            if (NetUtil.isNetWorkConnected(mActivity)) {
                stateLayout.showErrorView();
            } else {
                stateLayout.showTimeoutView();
            }
        }

        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, it.getLocalizedMessage());

        if (mActivity instanceof DataLoadListener) {
            ((DataLoadListener)mActivity).onDataLoadFailed();
        }
    }

    @NonNull
    private ArrayList<StockQuoteBean> buildRankItems(@NonNull MultipleRankStream it) {
        // Example for permission 1: a reported total of 57 becomes 20, while 15 stays 15.
        total = it.getSingleRank().getTotal();
        if(permission == 1 && total > smallPageSize) total = smallPageSize;
        // Each row pairs the rank's code with one quote; the returned list is the same object the
        // field now holds.
        dataList = new ArrayList<>();
        for (QuoteInfo quoteInfo : it.getSingleRankInfo()) {
            dataList.add(new StockQuoteBean(it.getSingleRank().getCode(), quoteInfo));
        }
        return dataList;
    }

    /**
     * The parameter is the list just built by buildRankItems, the same object as dataList, which
     * is what gets passed on; the adapter receives fromIndex and total along with the rows.
     */
    private void onDataLoaded(ArrayList<StockQuoteBean> stockQuoteBeans) {
        adapter.setRankData(fromIndex,total, dataList);
        if(!dataList.isEmpty()) {
            stateLayout.showSuccessView();
        } else {
            stateLayout.showEmptyView();
        }

        if (mActivity instanceof DataLoadListener) {
            ((DataLoadListener) mActivity).onDataLoaded();
        }
    }

    private void onReload() {
        stateLayout.showLoadingView();
        loadRankData();
    }

    @Override
    public void refreshData() {

    }

}
