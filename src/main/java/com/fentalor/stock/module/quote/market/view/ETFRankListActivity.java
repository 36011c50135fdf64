/*
 * Shows a ranked, paged list of the stocks in an ETF plate for one stock, with a live price header
 * for that stock above it. start packs the stock, its market, the plate code and a title into the
 * intent; onCreate reads them and initView builds the views, adapter and scroll paging, while
 * onResume starts a lifecycle-bound realtime watch for the header and a rank watch for the list.
 * The rank watch is rebuilt whenever the sort column, a pull-to-refresh or scrolling changes
 * rankType, ascending or firstIndex. Its results pass through checkRankStream, checkRankResult and
 * buildRankItems into rankList before onRankLoaded hands them to the adapter.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.module.quote.market.adapter.ETFStockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.ConstCode;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.finance.QuoteFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ETFRankListActivity extends BaseActivity implements LandTitleContainer.OnStateChangeListener, OnRefreshListener {

    /**
     * Market code read from the intent; "hk" and "us" choose which user quote permission is read
     * in initView, and any other value leaves quotePermission at 0.
     */
    private String market;
    private String plateCode;
    private Stock stock;
    private TitleBar titleBar;
    private StateLayout stateLayout;
    private LandTitleContainer landTitleContainer;
    private TextView stockNameView;
    private TextView priceNowView;
    private TextView priceChangeView;
    private TextView rateChangeView;
    private RefreshLayout refreshLayout;
    private HVSRecyclerView recyclerView;

    private ETFStockRankAdapter adapter;

    private Disposable watchDisposable;

    /**
     * Quote permission level for the market, never below 0 after initView; the value 1 selects the
     * 20-row page, a watch frequency of 0 and no request on scroll.
     */
    private int quotePermission;

    /**
     * Total row count reported by the last accepted rank response, capped at pageSizeSmall when
     * quotePermission is 1; the scroll listener compares visible positions with it.
     */
    private int total;

    private final int pageSizeLarge = 40;

    private final int pageSizeSmall = 20;

    /**
     * Start offset of the rank window requested from the server. The scroll listener and onRefresh
     * write it, it is saved across recreation, and checkRankResult drops any response whose from
     * differs from it.
     */
    private volatile int firstIndex = 0;

    /**
     * Rows of the last accepted response; buildRankItems replaces the list instance each time, and
     * onRankLoaded passes the current instance to the adapter through setRankData.
     */
    private ArrayList<StockQuoteBean> rankList = new ArrayList<>();

    /**
     * Rank column code sent with each request; onStateChanged replaces it when the title container
     * reports a new state.
     */
    private int rankType = 1;

    private boolean ascending = false;

    /**
     * Launch helper that passes the market and the ETF plate code derived from the stock code
     * along with the stock itself; stock must be non-null because its market and code are read
     * here.
     */
    public static void start(Context context , Stock stock) {
        Intent starter = new Intent(context, ETFRankListActivity.class);
        starter.putExtra("stock" , stock);
        starter.putExtra("market" , stock.getMarket());
        starter.putExtra("platecode" , ConstCode.getEtfStocksCode(stock.getCode()));
        starter.putExtra("title" , "ETF");
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf_rank_port);
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        stock = getIntent().getParcelableExtra("stock");
        initView();

        // firstIndex is restored after initView, so a recreated activity asks for the window it
        // was showing when onResume sends the first rank request.
        if(savedInstanceState != null)
        {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Both watches are started again on every resume. The rank watch first disposes any
        // previous one, and the realtime watch is bound to the lifecycle.
        watchRealtimeQuote();
        requestRankData();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex",firstIndex);

    }

    /**
     * Header watch: skips stocks without an id, resends at the global quote frequency, drops
     * subscribe acknowledgements and failed emissions, and updates the name, price, change and
     * rate views on the main thread. Each successful emission also replaces the stock field with
     * the returned stock.
     */
    private void watchRealtimeQuote() {
        if(stock == null || TextUtils.isEmpty(stock.getId()))
            return;
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(stock, 0);
        QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, GlobalSettingManager.get().getQuoteResendFreq())
                .compose(bindToLifecycle())
                .filter(this::checkRealtimeSource)
                .filter(this::checkRealtimeStream)
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextObserver<RealtimeStream>() {
                        @Override
                        public void onNext(RealtimeStream realtimeStream) {
                            super.onNext(realtimeStream);
                            if(realtimeStream != null && realtimeStream.isSuccessed()) {
                                stock = realtimeStream.getSingleInfo().getStock();
                                QuoteInfo quoteInfo = realtimeStream.getSingleInfo();
                                stockNameView.setText(stock.getName());
                                priceNowView.setText(QuoteFormatter.nowText(quoteInfo));
                                priceNowView.setTextColor(QuoteFormatter.changeColor(quoteInfo));
                                rateChangeView.setText(QuoteFormatter.rocText(quoteInfo));
                                rateChangeView.setTextColor(QuoteFormatter.rocColor(quoteInfo));
                                priceChangeView.setText(QuoteFormatter.changeText(quoteInfo));
                                priceChangeView.setTextColor(QuoteFormatter.changeColor(quoteInfo));
                            }
                        }
                    });
    }

    protected void initView() {
        // Without a stock there is nothing to show, so the activity finishes before any view or
        // adapter field is set up.
        if(stock == null)
        {
            finish();
            return;
        }
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClick);
        titleBar.setTitle(getIntent().getStringExtra("title"));

        stateLayout = findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::reloadData);

        stockNameView = findViewById(R.id.tv_stock_name);
        priceNowView = findViewById(R.id.tv_price_now);
        priceChangeView = findViewById(R.id.tv_price_change);
        rateChangeView = findViewById(R.id.tv_rate_change);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);

        landTitleContainer = findViewById(R.id.title_container);
        landTitleContainer.setDoubleStatus(true);
        landTitleContainer.reSetChildState(1, 1);
        landTitleContainer.registerListener();
        landTitleContainer.setChangeListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.line_divider), true));

        switch (market)
        {
            case "hk":
                quotePermission = SingleManager.getUserInfo().getHKQuotePermission();
                break;

            case "us":
                quotePermission = SingleManager.getUserInfo().getUSQuotePermission();
                break;

            default:
                break;
        }

        // A permission below 1 is folded into 0, so the case 1 branches below, and every
        // quotePermission == 1 check, apply only to users whose permission is 1; such users are
        // still shown and sent as 0, as in the other rank lists.
        if(quotePermission < 1)
            quotePermission = 0;

        adapter = new ETFStockRankAdapter(this, market, quotePermission == 1 ? 0 : quotePermission);
        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemClick(int position) {
                // Builds a market plus name key for every loaded row so the detail screen receives
                // the whole list, with the adapter position converted by toDataIndex; with no rows
                // it opens only the clicked item, if there is one.
                ArrayList<String> keyList = new ArrayList<>();
                for (StockQuoteBean stock : rankList) {
                    keyList.add(stock.market + stock.name);
                }

                if (keyList.isEmpty()) {
                    final StockQuoteBean item = adapter.getItem(position);
                    if (item != null) {
                        StockDetailActivity.startActivity(ETFRankListActivity.this, item.market, item.name);
                    }
                } else {
                    StockDetailActivity.startActivity(ETFRankListActivity.this, keyList, adapter.toDataIndex(position));
                }
                return true;
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });

        adapter.setDataList(rankList);
        recyclerView.setAdapter(adapter);

        // Permissions 0, 2 and 3 page through the list in 40-row windows; permission 1 gets a
        // 20-row window with load-more marked finished at once. Any other value attaches no scroll
        // listener.
        switch (quotePermission)
        {
            case 0:
            case 2:
            case 3:
                addScrollListener(pageSizeLarge);
                break;

            case 1:
                addScrollListener(pageSizeSmall);
                refreshLayout.setNoMoreData(true);
                break;

            default:
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void addScrollListener(int pageSize) {
        recyclerView.addOnScrollListener(new RankListScrollListener(pageSize));
    }

    /**
     * Reload from the state layout shows the loading view and re-requests with the current
     * rankType, sort and firstIndex.
     */
    private void reloadData() {
        stateLayout.showLoadingView();
        requestRankData();
    }

    @Override
    public void onStateChanged(int index, int state) {
        // Maps the column index to the rankType code sent in the rank request. Unknown indexes keep
        // the previous rankType.
        switch (index) {
            case 0:
                rankType = 2;
                break;
            case 1:
                rankType = 1;
                break;
            case 2:
                rankType = 12;
                break;
            case 3:
                rankType = 4;
                break;
            case 4:
                rankType = 5;
                break;
            default:
                break;
        }
        // The sort is ascending only when the new state is 2. Any other state gives descending.
        ascending = state == 2;
        // Each state change restarts the watch from the current firstIndex, which is not reset to
        // 0 here.
        requestRankData();
    }

    /**
     * Replaces the running rank watch with one for the current market, plate, rankType, sort and
     * window. The sort argument is 0 for ascending and 1 for descending; permission 1 asks for 20
     * rows with frequency 0, all others ask for 40 rows at the global rank polling frequency.
     */
    private void requestRankData() {
        YXLog.e(TAG , "request > " + firstIndex);

        // delay the new subscription a little when a previous one was still running
        long delay = 0;
        if(watchDisposable != null && !watchDisposable.isDisposed())
        {
            delay = 200;
            // Disposing first leaves only one rank watch alive, so an earlier window stops pushing
            // rows.
            watchDisposable.dispose();
        }

        MultipleRankStream multipleRankStream = QuoteManager.buildMultipleRankStream(
                market,
                plateCode,
                rankType,
                ascending ? 0 : 1,
                firstIndex,
                quotePermission == 1 ? pageSizeSmall : pageSizeLarge,
                0,
                quotePermission == 1 ? 0 : quotePermission);

        // Filters run in order on the main thread: checkRankStream handles failures,
        // checkRankResult drops stale or empty responses, and only then does buildRankItems
        // overwrite total and rankList, so a rejected response leaves the shown rows unchanged.
        watchDisposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(multipleRankStream, quotePermission == 1 ? 0 : GlobalSettingManager.get().getRankPallFreq())
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::checkRankStream)
                .filter(this::checkRankResult)
                .map(this::buildRankItems)
                .subscribe(this::onRankLoaded, this::onRankError);
    }

    /**
     * The argument is the same list buildRankItems stored in rankList, which is read instead; the
     * adapter receives the window start and total to place the rows. The success or empty view
     * follows the row count, and the refresh spinner is stopped.
     */
    private void onRankLoaded(ArrayList<StockQuoteBean> stockQuoteBeans) {
        adapter.setRankData(firstIndex, total, rankList);

        if(rankList.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            stateLayout.showEmptyView();
        }
        refreshLayout.finishRefresh();
    }

    /**
     * With rows already shown an error only toasts; with no rows the error view appears when a
     * network is connected and the timeout view otherwise.
     */
    private void onRankError(Throwable throwable) {
        if(rankList.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            if (NetUtil.isNetWorkConnected(this)) {
                stateLayout.showErrorView();
            } else {
                stateLayout.showTimeoutView();
            }
        }
        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, throwable.getLocalizedMessage());
        refreshLayout.finishRefresh();
    }

    private boolean checkRealtimeSource(RealtimeStream realtimeStream) {
        if (realtimeStream.isSubscribeSource()) {
            YXLog.v(TAG, "RealtimeStream " + "subscribe response");
        }
        return realtimeStream.isDataSource();
    }

    private boolean checkRealtimeStream(RealtimeStream realtimeStream) {
        if (realtimeStream.getError() != null) {
            YXLog.v(TAG, "receive RealtimeStream error:"+realtimeStream.getError().toString());
        }
        return realtimeStream.isSuccessed();
    }

    /**
     * Failed emissions stop the spinner and are filtered out; with rows already shown, the toast
     * appears only when offline.
     */
    private boolean checkRankStream(MultipleRankStream multipleRankStream) {
        if (!multipleRankStream.isSuccessed()) {
            YXLog.e(TAG, multipleRankStream.getError().toString());
            refreshLayout.finishRefresh();
            if (rankList.size() == 0) {
                if (!NetUtil.isNetWorkConnected(this)) {
                    stateLayout.showTimeoutView();
                } else {
                    stateLayout.showErrorView();
                }
            } else {
                if (!NetUtil.isNetWorkConnected(this)) {
                    Tip.showShortToastRes(R.string.network_error);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Example: with permission 1 and a reported total of 57, total becomes 20, equal to
     * pageSizeSmall, so the scroll listener returns before moving the window. Each row is built
     * with the rank code from the response.
     */
    private ArrayList<StockQuoteBean> buildRankItems(MultipleRankStream multipleRankStream) {
        total = multipleRankStream.getSingleRank().getTotal();
        if(quotePermission == 1 && total > pageSizeSmall)
            total = pageSizeSmall;

        List<QuoteInfo> quoteInfoList = multipleRankStream.getSingleRankInfo();
        rankList = new ArrayList<>();
        for (QuoteInfo quoteInfo : quoteInfoList) {
            final StockQuoteBean item = new StockQuoteBean(multipleRankStream.getSingleRank().getCode(), quoteInfo);
            rankList.add(item);
        }
        return rankList;
    }

    /**
     * Accepts only responses with row info whose from equals the current firstIndex; after
     * scrolling moved firstIndex from 0 to 5, a late response with from 0 is dropped. A dropped
     * response shows the empty view only when no rows are loaded yet.
     */
    private boolean checkRankResult(MultipleRankStream multipleRankStream) {
        if (multipleRankStream.getSingleRankInfo() != null && multipleRankStream.getSingleRank().getFrom() == firstIndex) {
            return true;
        }

        if(rankList.size() == 0) {
            stateLayout.showEmptyView();
        }
        return false;
    }

    /**
     * Slides the requested window by 5 rows when the user scrolls near its edges; pageSize is the
     * window length the listener was built with.
     */
    public class RankListScrollListener extends RecyclerView.OnScrollListener {

        private int pageSize;

        public RankListScrollListener(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // lastIndex starts at the current window start and ends as the new one; topIndex is
            // one past the window's last row.
            int lastIndex = firstIndex;
            int topIndex = firstIndex;
            topIndex += pageSize;
            int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();

            // Reaching the last row of the reported total turns off load-more, and lists no longer
            // than one window never move it.
            if(lastVisibleIndex >= total - 1 && total > 0)
            {
                refreshLayout.setNoMoreData(true);
            }
            if(total <= pageSize)
                return;

            // Example with pageSize 40: at firstIndex 0, scrolling down with the last visible
            // position at 35 gives 40 - 35 = 5, so the start moves to 5; at firstIndex 10,
            // scrolling up with the first visible position at 14 gives 4, so it moves back to 5. A
            // window at 0 never moves up.
            if(lastIndex > 0 && (firstVisibleIndex - lastIndex) <= 5 && dy < 0) {
                lastIndex -= 5;
            }
            else if((topIndex - lastVisibleIndex) <= 5 && dy > 0) {
                lastIndex += 5;
            }

            // A changed start re-requests so the server sends rows from the new offset, except for
            // permission 1.
            if(firstIndex != lastIndex)
            {
                firstIndex = lastIndex;
                if(quotePermission != 1)
                {
                    requestRankData();
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        firstIndex = 0;
        requestRankData();
    }
}
