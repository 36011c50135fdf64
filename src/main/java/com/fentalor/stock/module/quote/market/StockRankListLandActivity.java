/*
 * Shows a landscape stock ranking for the market and plate passed in the intent, with sortable
 * column headers and a 30-row window that slides as the user scrolls. onCreate reads the extras,
 * builds the views in initView and restores firstIndex. onResume, pull-to-refresh, header taps,
 * scrolling and the reload button all call loadRankData, which replaces any running subscription
 * with a polling rank stream. Each emission is checked, converted into rankList by buildRankList
 * and handed to the adapter in onRankLoaded. Header taps map a column index to a server sort field
 * and a direction; item taps open landscape quote screens.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import theme.ThemeManager;

/**
 * Receives sort changes from its own title container and pull-to-refresh events from its refresh
 * layout.
 */
public class StockRankListLandActivity extends BaseActivity implements LandTitleContainer.OnStateChangeListener, OnRefreshListener {


    private Disposable disposable;

    private HVSRecyclerView recyclerView;

    private StockRankAdapter adapter;

    /**
     * buildRankList swaps in a new list on each accepted emission, so this holds only the current
     * window; item clicks and failure handling read it.
     */
    private List<StockQuoteBean> rankList = new ArrayList();

    //每页的大小
    private final int pageSize = 30;

    // 总个数
    private int total;

    // 板块代码
    private String plateCode;

    // 当前页的显示的第一条数据在总数据的索引
    private int firstIndex = 0;

    /**
     * Assigned only here, so total comes from the server's count.
     */
    private boolean hasTotalCount = true;

    private String market;

    private String industry;

    private StateLayout stateLayout;

    private LandTitleContainer titleContainer;

    /**
     * True when the tapped header's state is 2; loadRankData then sends 0 as the order argument,
     * otherwise 1.
     */
    private boolean descending;

    //是否从成分股过来的，需要展示不同的列表
    private boolean fromConstituent = false;

    private int sortType = 1;

    private RefreshLayout refreshLayout;

    /**
     * Maps a column index of the constituent header layout to the server's sort field code, e.g.
     * index 2 gives 12; an index outside 0-9 leaves sortType unchanged.
     */
    private void mapConstituentStateToSortType(int sortState) {
        switch (sortState) {
            case 0:
                sortType = 2;
                break;
            case 1:
                sortType = 1;
                break;
            case 2:
                sortType = 12;
                break;
            case 3:
                sortType = 10;
                break;
            case 4:
                sortType = 4;
                break;
            case 5:
                sortType = 5;
                break;
            case 6:
                sortType = 14;
                break;
            case 7:
                sortType = 20;
                break;
            case 8:
                sortType = 11;
                break;
            case 9:
                sortType = 21;
                break;
            default:
                break;
        }
    }

    /**
     * Same idea for the regular header layout, with indexes 0-14; index 6 gives 62, and an unknown
     * index keeps the current sortType.
     */
    private void mapStateToSortType(int sortState) {
        switch (sortState) {
            case 0:
                sortType = 2;
                break;
            case 1:
                sortType = 1;
                break;
            case 2:
                sortType = 4;
                break;
            case 3:
                sortType = 12;
                break;
            case 4:
                sortType = 15;
                break;
            case 5:
                sortType = 5;
                break;
            case 6:
                sortType = 62;
                break;
            case 7:
                sortType = 16;
                break;
            case 8:
                sortType = 10;
                break;
            case 9:
                sortType = 20;
                break;
            case 10:
                sortType = 14;
                break;
            case 11:
                sortType = 11;
                break;
            case 12:
                sortType = 21;
                break;
            case 13:
                sortType = 61;
                break;
            case 14:
                sortType = 40;
                break;
            default:
                break;
        }
    }

    /**
     * 加载榜单。
     */
    private void loadRankData() {
        // Disposing a live subscription keeps one poll running at a time; the replacement waits
        // 200 ms, while the first load starts at once.
        long delayTime = 0L;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            delayTime = 200L;
        }

        adapter.setDelayVisible(false);
        adapter.setShowTip(false);

        MultipleRankStream rankStream;

        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        int pallFreqProcessed = GlobalSettingManager.get().getRankPallFreq();
        // Either branch sends a permission of 0 and shows the delay marker when the level is under
        // 2; only a level of 2 or more reaches the server unchanged.
        if (quotePermission < 2 && !TextUtils.isEmpty(industry)) {
            adapter.setDelayVisible(true);
            rankStream = QuoteManager.buildMultipleRankStream(
                    market,             // 市场代码
                    plateCode,          // 板块
                    sortType,           // 排序字段
                    descending ? 0 : 1,    // 排序顺序
                    firstIndex,
                    30,
                    0,
                    0
            );
        } else {
            if (quotePermission <= 1) {
                adapter.setDelayVisible(true);
                quotePermission = 0;
            }
            rankStream = QuoteManager.buildMultipleRankStream(
                    market,             // 市场代码
                    plateCode,          // 板块
                    sortType,           // 排序字段
                    descending ? 0 : 1,    // 排序顺序
                    firstIndex,
                    30, // 最多返回30个数据
                    0,
                    quotePermission
            );
        }
        // Results are observed on the main thread because every later step touches views; filters
        // drop failed or stale emissions without ending the stream, so the next poll can still
        // arrive.
        disposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(rankStream, pallFreqProcessed)
                .delaySubscription(delayTime, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(data -> checkStreamSuccess(data))
                .filter(data -> checkRankStream(data))
                .map(data -> buildRankList(data))
                .subscribe(data -> onRankLoaded(data), e -> onRankError(e));
    }


    /**
     * A failed poll stops refreshing; with an empty list the screen shows a timeout view offline
     * and an error view online, while with rows present only an offline toast appears.
     */
    private boolean checkStreamSuccess(MultipleRankStream data) {
        if (!data.isSuccessed()) {
            YXLog.e(TAG, data.getError().toString());
            //没有拉到数据,刷新 & 加载关闭下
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
     * Rejects emissions with no rank info or whose start is not firstIndex, such as a reply for 0
     * after the window moved to 5, so a stale page never replaces the current one.
     */
    private boolean checkRankStream(MultipleRankStream data) {
        if (data.getSingleRankInfo() == null || data.getSingleRank().getFrom() != firstIndex) {
            if (rankList.size() == 0) {
                stateLayout.showEmptyView();
            }
            return false;
        }
        return true;
    }

    /**
     * Each quote from getSingleRankInfo is tagged with the rank code. Without a server total the
     * count is at least 20: 7 rows give 20.
     */
    private List buildRankList(MultipleRankStream data) {
        rankList = new ArrayList();
        List<QuoteInfo> list = data.getSingleRankInfo();
        for (QuoteInfo item : list) {
            rankList.add(new StockQuoteBean(data.getSingleRank().getCode(), item));
        }
        if (hasTotalCount) {
            total = data.getSingleRank().getTotal();
        } else {
            total = Math.max(20, rankList.size());
        }
        return rankList;
    }

    /**
     * Runs once the stream errors and ends; existing rows stay, an empty screen picks the error or
     * timeout view by connectivity, and the toast always appears.
     */
    private void onRankError(Throwable e) {
        if (rankList.size() > 0) {
            stateLayout.showSuccessView();
        } else if (NetUtil.isNetWorkConnected(this)) {
            stateLayout.showErrorView();
        } else {
            stateLayout.showTimeoutView();
        }

        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, e.getLocalizedMessage());
        refreshLayout.finishRefresh();

    }

    /**
     * Passes rankList, the object buildRankList returned, together with the window start and
     * total.
     */
    private void onRankLoaded(List list) {
        adapter.setRankData(firstIndex, total, rankList);
        if (rankList.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            stateLayout.showEmptyView();
        }
        refreshLayout.finishRefresh();
    }

    private void onReload() {
        stateLayout.showLoadingView();
        loadRankData();
    }

    /**
     * Slides the 30-row request window by 5 whenever the visible rows come within 5 of an edge
     * while scrolling toward it.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // 当排序结果 <= pageSize 时 不重复加载。
            if (total <= pageSize) {
                // When the whole ranking fits in one page, every row is already loaded.
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int currTop = firstIndex;
            int currBottom = firstIndex + pageSize;
            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();

            // Example: with the window at 0-30, scrolling down with the last visible position at
            // 26 gives 30 - 26 = 4, which is at most 5, so the start becomes 5; with the window at
            // 5, scrolling up with the first visible position at 8 moves it back to 0. The currTop
            // > 0 check stops a backward shift from 0.
            if (currTop > 0 && dispFirst - currTop <= 5 && dy < 0) {
                currTop -= 5;
            } else if (currBottom - dispLast <= 5 && dy > 0) {
                currTop += 5;
            }

            // Only a changed start triggers a reload, so scrolling inside the window sends no
            // request.
            if (firstIndex != currTop) {
                firstIndex = currTop;
                YXLog.e(TAG, "first = " + firstIndex + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                loadRankData();
            }

        }
    };

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    protected void initView() {
        stateLayout = findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(() -> onReload());
        stateLayout.setBackgroundColor(ResourceUtils.getColorInt(this, R.color.mainBackground));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        ViewStub titleContainerStub = findViewById(R.id.recycler_view_title);
        // The layout resource must be set before inflate; constituent lists get their own header,
        // which is why onStateChanged uses a separate mapping.
        if (fromConstituent) {
            titleContainerStub.setLayoutResource(R.layout.layout_stocks_consituent_rank_title);
        } else {
            titleContainerStub.setLayoutResource(R.layout.layout_stocks_rank_title);
        }
        titleContainerStub.inflate();
        titleContainer = findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(true);
        titleContainer.registerListener();
        titleContainer.reSetChildState(1, 1);
        titleContainer.setChangeListener(this);
        adapter = new StockRankAdapter(this, market);
        adapter.setConstituentMode(fromConstituent);
        // Header taps reach onStateChanged through the listener set above.
        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }

            @Override
            public boolean onItemClick(int position) {
                // Collects market plus name for every row of the current window, in order, for the
                // quote screen.
                ArrayList<String> stockList = new ArrayList<>();
                for (StockQuoteBean bean : rankList) {
                    stockList.add(bean.market + bean.name);
                }
                // With no rows loaded, it falls back to the adapter's item at the clicked position
                // and opens that single stock if it has a quote.
                if (stockList.isEmpty()) {
                    StockQuoteBean bean = adapter.getItem(position);
                    if (bean != null) {
                        QuoteInfo quote = bean.quoteInfo;
                        if (quote != null) {
                            StockQuoteLandActivity.startActivity(StockRankListLandActivity.this, quote.getStock());
                        }
                    }
                } else {
                    // toDataIndex turns the adapter position into the index passed along with the
                    // list.
                    StockQuoteLandActivity.startActivity(StockRankListLandActivity.this, stockList, adapter.toDataIndex(position), true);
                }
                return true;
            }
        });
        adapter.setDataList(rankList);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new SimpleListDividerDecorator(
                        ThemeManager.getDrawable(this, R.drawable.line_divider), true));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        addScrollListener();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_rank_land);
        // The extras are read before initView because it uses fromConstituent and market to pick
        // the header layout and build the adapter.
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        industry = getIntent().getStringExtra("industry");
        fromConstituent = getIntent().getBooleanExtra("from_consituent", false);
        initView();

        // Restoring after initView still works because the first load happens in onResume, which
        // runs after onCreate and so uses the restored start.
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStateChanged(int index, int state) {
        // index is the tapped column, mapped with the table that matches the header layout;
        // firstIndex is kept, so the new sort reloads the same window.
        if (fromConstituent) {
            mapConstituentStateToSortType(index);
        } else {
            mapStateToSortType(index);
        }
        this.descending = state == 2;

        loadRankData();

    }

    /**
     * Re-requests the current window; the result handlers call finishRefresh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRankData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts polling; loadRankData disposes the previous subscription first.
        loadRankData();
    }

}
