/*
 * Shows a paged, auto-refreshing rank list of ADR quotes for the market and plate code passed in
 * the intent. requestData builds a MultipleRankStream for a 30-row window that starts at
 * firstIndex and subscribes to it, replacing any earlier subscription. Each emission passes two
 * filters, is turned into QuoteItem rows and is handed to the adapter, while failures switch the
 * state layout. The scroll listener shifts firstIndex in steps of 5 and re-requests; onResume,
 * pull-to-refresh and the reload button also call requestData. firstIndex survives recreation
 * through the saved instance state.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.module.quote.market.adapter.AdrAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSListenerUtil;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AdrRankActivity extends BaseActivity implements OnRefreshListener {
    private TitleBar titleBar;
    private LandTitleContainer titleContainer;
    private StateLayout stateLayout;
    private RefreshLayout refreshLayout;
    private HVSRecyclerView recyclerView;
    private AdrAdapter adapter;

    private Disposable disposable;
    /**
     * Offset of the first row of the requested window; it changes only by ±5 in the scroll
     * listener or by restoring saved state, and isRankMatched compares each response's start
     * against it.
     */
    private int firstIndex;
    private final int pageSize = 30;
    /**
     * Row count reported by the last accepted response, capped at 20 for basic users; while it is
     * at most pageSize, scrolling never moves the window.
     */
    private int total;
    private String market;
    private String plateCode;
    /**
     * Rows of the current window, all QuoteItem; buildList swaps in a new list on every accepted
     * response, so the list is passed to the adapter again in onRankData.
     */
    private ArrayList list = new ArrayList();
    /**
     * The sort settings keep these values in this activity; with sortAsc false the stream request
     * receives 1.
     */
    private int sortType = 1;
    private boolean sortAsc = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adr_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        initView();
        // This is restored after initView but before onResume runs, so the first requestData
        // already asks for the saved window.
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }

    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClick);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleContainer = findViewById(R.id.title_container);
        titleContainer.reSetChildState(0, 1);
        stateLayout = (StateLayout) findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::onReload);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (HVSRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AdrAdapter(this);
        adapter.setDataList(list);
        recyclerView.setAdapter(adapter);

        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemClick(int pos) {
                // Collects the ids of every loaded row that carries ADR data and records where the
                // tapped data row falls among them. A tapped row without ADR data leaves index at
                // -1, so nothing opens. Example: rows A (ADR), B (none), C (ADR) with dataPos 2
                // give ids [A, C] and index 1.
                ArrayList<String> ids = new ArrayList<>();
                int dataPos = adapter.toDataPosition(pos);
                int index = -1;
                int i = 0;
                for (Object object : list) {
                    QuoteItem item = (QuoteItem) object;
                    if (item != null && item.getQuoteInfo() != null && item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getADRHStockData() != null) {
                        if (i == dataPos) {
                            index = ids.size();
                        }
                        ids.add(item.getQuoteInfo().getQuote_data().getADRHStockData().getStock().getId());
                    }
                    i++;
                }
                // Reached only when no loaded row has ADR data; the adapter item at the raw
                // position is then checked the same way and opened alone, with ClickThrottle
                // gating repeated taps.
                if (ids.isEmpty()) {
                    QuoteItem item = adapter.getItem(pos);
                    if (item != null && item.getQuoteInfo() != null && item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getADRHStockData() != null) {
                        if (ClickThrottle.tryAcquire()) {
                            StockDetailActivity.startActivity(AdrRankActivity.this, item.getQuoteInfo().getQuote_data().getADRHStockData().getStock());
                        }
                    }
                } else if (index >= 0) {
                    // Ids hold only the loaded rows with ADR data, so the adapter position is
                    // converted to the tapped row's index among those ids.
                    StockDetailActivity.startActivity(AdrRankActivity.this, ids, index);
                }

                return false;
            }

            @Override
            public boolean onItemLongClick(int pos) {
                return HVSListenerUtil.consumeHVSEvent(this, pos);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // One page covers all rows, so there is nothing to shift.
                if (total <= pageSize) return;
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Move the requested page by 5 items when scrolling close to its edges
                int first = firstIndex;
                int last = firstIndex + pageSize;

                int dispFirst = lm.findFirstVisibleItemPosition();
                int dispLast = lm.findLastVisibleItemPosition();

                // Example with total above 30: firstIndex 0 gives last 30, and scrolling down with
                // dispLast 25 leaves 5 rows, so first becomes 5. Scrolling up at firstIndex 10
                // with dispFirst 14 moves it back to 5; at firstIndex 0 the window cannot move up.
                if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                    first -= 5;
                } else if (last - dispLast <= 5 && dy > 0) {
                    first += 5;
                }

                // Only a real change re-requests, so small scrolls inside the window make no
                // calls.
                if (first != firstIndex) {
                    firstIndex = first;
                    YXLog.e(TAG, "first = " + firstIndex +
                            " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                    requestData();
                }
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Keeps the current firstIndex, so pull-to-refresh reloads the window being shown.
        requestData();
    }

    private void onReload() {
        stateLayout.showLoadingView();
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, and after onCreate on first start, so the stream
        // is started or restarted here.
        requestData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }

    private void requestData() {
        YXLog.e(TAG, "request > " + firstIndex);
        long delay;
        // A live subscription is disposed before the new one is built, and the new subscription
        // then waits 200 ms; with none running, it starts at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            delay = 200L;
        } else {
            delay = 0L;
        }

        // Permission for the us market: 1 marks a basic user, and any value at or below 1 is sent
        // to the stream as 0. Example: 1 gives isBasic true and permission 0; 3 keeps permission 3
        // with isBasic false.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission("us");
        boolean isBasic = quotePermission == 1;
        if (quotePermission <= 1) {
            quotePermission = 0;
        }
        final int permission = quotePermission;
        // sortAsc is sent as 0 for ascending and 1 for descending.
        final MultipleRankStream stream = QuoteManager.buildMultipleRankStream(market, plateCode, sortType, sortAsc ? 0 : 1
                , firstIndex, pageSize, 0, permission);

        // Frequency is 0 for basic users and for the hk market when the feature strategy reports
        // isPayPreTimes; otherwise it is the rank poll frequency from the global settings.
        int freq = isBasic || ("hk".equals(market) && SingleManager.getFeatureStrategy().isPayPreTimes()) ? 0 : GlobalSettingManager.get().getRankPallFreq();

        // Order matters: failed emissions are filtered out before isRankMatched reads the rank,
        // and only matched emissions reach buildList, which replaces list before onRankData passes
        // it on. The chain is bound to the activity lifecycle and handled on the main thread.
        disposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isStreamSuccessful)
                .filter(this::isRankMatched)
                .map((data) -> buildList(isBasic, data))
                .subscribe(data -> onRankData(permission, data),
                        e -> onError(e));


    }

    private boolean isRankMatched(MultipleRankStream stream) {
        // A response whose start offset differs from firstIndex belongs to an earlier window, for
        // example one the scroll listener has since moved, and is dropped. If nothing has loaded
        // yet, the empty view is shown instead.
        if (stream.getSingleRankInfo() != null && (stream.getSingleRank().getFrom() == firstIndex)) {
            return true;
        } else if (list.isEmpty()) {
            stateLayout.showEmptyView();
        }
        return false;
    }

    private void onError(Throwable e) {
        // Rows already on screen stay visible; otherwise the timeout view is chosen when there is
        // no network and the error view when there is. The toast, log entry and end of refresh
        // happen in every case.
        if (!list.isEmpty()) {
            stateLayout.showSuccessView();
        } else if (!NetUtil.isNetWorkConnected(this)) {
            stateLayout.showTimeoutView();
        } else {
            stateLayout.showErrorView();
        }

        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, e.getLocalizedMessage());
        refreshLayout.finishRefresh();
    }

    private boolean isStreamSuccessful(MultipleRankStream stream) {

        // A failed emission ends the refresh and is dropped. With no rows, the layout shows
        // timeout or error depending on network state; with rows, they stay and only a toast (when
        // offline) and a log entry follow.
        if (!stream.isSuccessed()) {
            refreshLayout.finishRefresh();
            if (list.isEmpty()) {
                if (!NetUtil.isNetWorkConnected(this)) {
                    stateLayout.showTimeoutView();
                } else {
                    stateLayout.showErrorView();
                }
            } else {
                if (!NetUtil.isNetWorkConnected(this)) {
                    Tip.showShortToastRes(R.string.network_error);
                }
                YXLog.e(TAG, stream.getError().toString());
            }
            return false;
        }
        return true;
    }

    private ArrayList buildList(boolean isBasic, MultipleRankStream stream) {
        // Each QuoteInfo becomes a QuoteItem tagged with the rank code, in the order the stream
        // returns them.
        list = new ArrayList();
        for (QuoteInfo info : stream.getSingleRankInfo()) {
            QuoteItem item = new QuoteItem(stream.getSingleRank().getCode(), info);
            list.add(item);
        }
        total = stream.getSingleRank().getTotal();
        // Basic users see at most 20 rows: a reported total of 85 becomes 20, which also stops
        // paging because 20 is not above pageSize.
        if (isBasic) {
            total = Math.min(total, 20);
        }
        return list;
    }

    private void onRankData(int permission, ArrayList data) {
        // The rows are passed together with the window start, total and permission; a non-empty hk
        // result is also recorded through QuoteAccessTracker.
        adapter.updateData(firstIndex, total, permission, list);
        if (!list.isEmpty()) {
            stateLayout.showSuccessView();
            if ("hk".equals(market)) {
                QuoteAccessTracker.INSTANCE.track("Market-HK-HK ADRs");
            }
        } else {
            stateLayout.showEmptyView();
        }
        refreshLayout.finishRefresh();
    }


    private void onBackClick(View v) {
        onBackPressed();
    }

}
