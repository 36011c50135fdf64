/*
 * Base for stock rank list screens: it reads market, plate code, industry and the initial sort
 * from the intent, builds a sortable header and a paged list, and leaves the actual request to the
 * subclass's reloadData. Header taps map a column index to a sort type and reload, pull-to-refresh
 * resets the window to the start, and the scroll listener moves firstIndex by 5 near the window's
 * edges and reloads. Tapping a row opens stock details with the ids of all loaded rows. firstIndex
 * is kept across recreation through the saved instance state, and a switch button opens the
 * landscape list.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSListenerUtil;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.utils.log.YXLog;

import theme.ThemeManager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseStockRandListActivity extends BaseActivity implements LandTitleContainer.OnStateChangeListener
            , OnRefreshListener {
    protected HVSRecyclerView recyclerView;
    protected StockRankAdapter adapter;
    protected Disposable disposable;
    protected LandTitleContainer titleContainer;
    protected TitleBar titleBar;

    /**
     * Rows per request window; paging only runs when total exceeds it.
     */
    protected final int pageSize = 30;
    /**
     * This class never assigns it; while it is at most pageSize the scroll listener does nothing.
     */
    protected int total;

    /**
     * Rows shown by the adapter, all StockQuoteBean; initBaseView gives this list to the adapter.
     */
    protected ArrayList stockList = new ArrayList();
    protected RefreshLayout refreshLayout;

    protected String industry;
    protected String market;
    protected int sortType = 1;
    protected boolean sortAsc = false;
    protected String plateCode;

    /**
     * Start offset of the requested window: reset to 0 by pull-to-refresh, moved by ±5 while
     * scrolling and restored from saved state.
     */
    protected volatile int firstIndex = 0;
    protected boolean loadEnabled = true;



    @Override
    protected void initBaseData() {
        super.initBaseData();
        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        industry = getIntent().getStringExtra("industry");
        // When the extras are absent, the sort defaults to type 1, descending.
        sortType = getIntent().getIntExtra("SORT_TYPE", 1);
        sortAsc = getIntent().getBooleanExtra("SORT_ASC", false);
    }



    @Override
    protected void initBaseView() {
        super.initBaseView();
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        titleContainer = findViewById(R.id.title_container);
        titleContainer.setDoubleStatus(true);
        titleContainer.registerListener();
        // Header state 2 marks ascending and 1 descending, matching sortAsc = state == 2 in
        // onStateChanged.
        titleContainer.reSetChildState(toTitleIndex(sortType), sortAsc ? 2 : 1);
        titleContainer.setChangeListener(this);
        recyclerView = (HVSRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ThemeManager.getDrawable(this, R.drawable.line_divider), true));
        adapter = new StockRankAdapter(this, market);
        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemClick(int pos) {
                // Ids are market followed by name for every loaded row, so detail paging covers
                // the whole list, with the start index from adapter.toDataIndex. The single
                // adapter item is opened only when no rows are loaded, and the click is always
                // reported as consumed.
                ArrayList<String> ids = new ArrayList<>();
                for (Object object : stockList) {
                    StockQuoteBean stock = (StockQuoteBean) object;
                    ids.add(stock.market + stock.name);
                }
                if (ids.isEmpty()) {
                    StockQuoteBean stockQuoteBean = adapter.getItem(pos);
                    if (stockQuoteBean != null) {
                        StockDetailActivity.startActivity(BaseStockRandListActivity.this,
                                stockQuoteBean.market, stockQuoteBean.name);                    }
                } else {
                    StockDetailActivity.startActivity(BaseStockRandListActivity.this, ids, adapter.toDataIndex(pos));
                }

                return true;
            }

            @Override
            public boolean onItemLongClick(int pos) {
                return HVSListenerUtil.consumeHVSEvent(this, pos);
            }
        });
        adapter.setDataList(stockList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.iv_switch).setOnClickListener(this::onSwitchClick);
        // Without the landscape feature, both the switch button and its label are hidden.
        if (!SingleManager.getFeatureStrategy().isSupportFeaturesOr(Feature.OPTIONAL_LANDSCAPE)) {
            findViewById(R.id.iv_switch).setVisibility(View.GONE);
            findViewById(R.id.label_iv_switch).setVisibility(View.GONE);
        }

        addScrollListener();
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Example with total above 30: firstIndex 0 gives last 30, and scrolling down with
            // dispLast 26 leaves 4 rows, so first becomes 5 and reloadData is called. Scrolling up
            // needs firstIndex above 0 and dispFirst within 5 of it.
            if (total <= pageSize) return;
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Move the requested page by 5 items when scrolling close to its edges
            int first = firstIndex;
            int last = firstIndex + pageSize;

            int dispFirst = lm.findFirstVisibleItemPosition();
            int dispLast = lm.findLastVisibleItemPosition();

            if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                first -= 5;
            } else if (last - dispLast <= 5 && dy > 0) {
                first += 5;
            }

            if (first != firstIndex) {
                firstIndex = first;
                YXLog.e(TAG, "first = " + firstIndex +
                        " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                reloadData();
            }
        }
    };

    // Maps a sort type to the index of its column in the title container
    private int toTitleIndex(int sortType) {
        // Inverse of the switch in onStateChanged for its 15 sort types; sort type 1 and any
        // unlisted type fall back to column 1. Example: type 40 maps to column 14, and column 14
        // maps back to 40.
        int index = 1;
        switch (sortType) {
            case 2:
                index = 0;
                break;
            case 40:
                index = 14;
                break;
            case 4:
                index = 2;
                break;
            case 5:
                index = 5;
                break;
            case 20:
                index = 9;
                break;
            case 21:
                index = 12;
                break;
            case 61:
                index = 13;
                break;
            case 62:
                index = 6;
                break;
            case 10:
                index = 8;
                break;
            case 11:
                index = 11;
                break;
            case 12:
                index = 3;
                break;
            case 14:
                index = 10;
                break;
            case 15:
                index = 4;
                break;
            case 16:
                index = 7;
                break;
        }
        return index;
    }

    /**
     * Requests the rank data for the current page.
     */
    protected abstract void reloadData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved window start replaces the default 0.
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }

    @Override
    public void onStateChanged(int index, int state) {
        // firstIndex is not reset, so the new sort is requested for the current window. An index
        // outside 0–14 leaves sortType unchanged, but sortAsc is still updated and the list
        // reloaded.
        switch (index) {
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

        }
        sortAsc = state == 2;
        reloadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always returns to the first window.
        firstIndex = 0;
        reloadData();
    }

    private void onSwitchClick(View v) {
        // Only market, plate code and industry are passed; the landscape screen does not receive
        // the current sort.
        Intent intent = new Intent(this, StockRankListLandActivity.class);
        intent.putExtra("market", market);
        intent.putExtra("platecode", plateCode);
        intent.putExtra("industry", industry);
        startActivity(intent);
    }
}
