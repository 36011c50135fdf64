/*
 * Shows a paged, live-updating ranking of the sectors in one plate of a market, with the plate
 * code, market and title read from the launching Intent. Tapping a row opens stock detail screens
 * or a further rank list. Resume, pull-to-refresh, reload, the sort header and scrolling near
 * either edge of the loaded window all call requestRank. requestRank replaces any running watch
 * with a new MultipleRankStream subscription for the window starting at firstIndex. Each emission
 * must pass a success check and a page check against firstIndex before parseRankStream rebuilds
 * rankList and total and onRankLoaded hands them to the adapter.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.module.quote.market.adapter.HotPlateAdapter;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.finance.QuoteFormatter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HotPlateRankActivity extends BaseActivity implements OnRefreshListener {

    private String market;
    private String plateCode;

    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private TitleBar titleBar;
    private RefreshLayout refreshLayout;
    private HotPlateAdapter adapter;
    private TextView rocTextView;
    /**
     * Absolute start offset of the requested window; the scroll listener moves it in steps of 5,
     * and it is saved across recreation and compared with each response's from value.
     */
    private int firstIndex = 0;
    /**
     * Rows per request, so the window covers firstIndex up to firstIndex + 30.
     */
    private final int pageSize = 30;
    /**
     * Row count reported by the last accepted response; while it is at most pageSize, including 0
     * before any load, scroll paging stays off.
     */
    private int total;
    /**
     * 1 is the only value ever assigned, so the sort header only flips ascending; the request
     * sends 0 for ascending and 1 for descending.
     */
    private int sortType = 1;
    private boolean ascending = false;
    /**
     * setCompoundDrawables draws with each drawable's own bounds, so the sort arrows get these 6 x
     * 9 dp bounds before being attached.
     */
    private Rect drawableBounds = new Rect(0, 0, UIUtil.dip2px(6.0F), UIUtil.dip2px(9.0F));
    /**
     * The live watch; requestRank disposes it before creating the next one, so only one stream
     * updates the list.
     */
    private Disposable subscription;
    /**
     * Rows of the last accepted page, replaced wholesale by parseRankStream; its size decides
     * between empty, error and success views.
     */
    private ArrayList<QuoteItem> rankList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_plate);

        plateCode = getIntent().getStringExtra("platecode");
        market = getIntent().getStringExtra("market");
        initView();
        // Restoring after initView still comes before the first request, because onResume runs
        // after onCreate.
        if (null != savedInstanceState) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("firstIndex", firstIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestRank();
    }


    private void initView() {
        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClick);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        rocTextView = findViewById(R.id.tv_t_roc);
        rocTextView.setOnClickListener(this::onSortClick);
        stateLayout = findViewById(R.id.state_view);
        stateLayout.setOnReloadListener(this::onReload);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HotPlateAdapter(this, new HotPlateAdapter.OnPlateClickListener() {
            @Override
            public void onPlateClick(QuoteItem quoteItem, int index) {
                // Rows without a stock cannot be opened, so the tap is ignored.
                if (quoteItem == null || quoteItem.getQuoteInfo() == null || quoteItem.getQuoteInfo().getStock() == null) {
                    return;
                }
                ArrayList<String> stockIds = new ArrayList<>();
                int position = 0;
                // Example: rows 0 to 3 where row 1 lacks sector data and row 3 is tapped gives
                // three ids, and position counts rows 0 and 2, giving 2, the tapped row's index in
                // that list.
                for (int i = 0; i < rankList.size(); i++) {
                    QuoteItem item = rankList.get(i);
                    // Only rows carrying sector data go into the swipe list, and the clicked row's
                    // position within that list is passed along with it.
                    if (item.getQuoteInfo().getStock() != null && item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getSectorData() != null) {
                        if (i < index) {
                            position++;
                        }
                        stockIds.add(item.getQuoteInfo().getStock().getId());
                    }
                }
                // With no qualifying rows, the tapped row opens alone: as a single detail if it
                // has sector data, otherwise as a nested rank list using its market, code and
                // name.
                if (!stockIds.isEmpty()) {
                    StockDetailActivity.startActivity(HotPlateRankActivity.this, stockIds, position);
                } else {
                    if (quoteItem.getQuoteInfo().getQuote_data() != null && quoteItem.getQuoteInfo().getQuote_data().getSectorData() != null) {
                        StockDetailActivity.startActivity(HotPlateRankActivity.this, quoteItem.getQuoteInfo().getStock());
                    } else {
                        Intent intent = new Intent(HotPlateRankActivity.this, StockRankListActivity.class);
                        intent.putExtra("market", quoteItem.getQuoteInfo().getStock().getMarket());
                        intent.putExtra("platecode", quoteItem.getQuoteInfo().getStock().getCode());
                        intent.putExtra("title", quoteItem.getQuoteInfo().getStock().getName());
                        intent.putExtra("industry", quoteItem.getQuoteInfo().getStock().getName());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onLeadStockClick(RelativeStockData stock, int index) {
                ArrayList<String> stockIds = new ArrayList<>();
                int position = 0;
                // Same counting as onPlateClick, but over each row's lead stock; rows where
                // QuoteFormatter.indexLeadStock yields no stock are skipped, so the pager swipes
                // between lead stocks.
                for (int i = 0; i < rankList.size(); i++) {
                    QuoteItem item = rankList.get(i);
                    RelativeStockData relativeStockData = QuoteFormatter.indexLeadStock(item.getQuoteInfo());
                    if (relativeStockData != null && relativeStockData.getStock() != null) {
                        if (i < index) {
                            position++;
                        }
                        stockIds.add(relativeStockData.getStock().getId());
                    }
                }

                if (!stockIds.isEmpty()) {
                    StockDetailActivity.startActivity(HotPlateRankActivity.this, stockIds, position);
                } else {
                    StockDetailActivity.startActivity(HotPlateRankActivity.this, stock.getStock());
                }
            }
        });
        recyclerView.setAdapter(adapter);

        SimpleListDividerDecorator dividerDecorator = new SimpleListDividerDecorator(ResourceUtils.getDrawable(this, R.drawable.divider), true);
        recyclerView.addItemDecoration(dividerDecorator);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example with total 100: firstIndex 0 gives indexLast 30; scrolling down with
                // last visible position 25 leaves 30 - 25 = 5, so next becomes 5 and rows 5 to 35
                // are requested. The indexFirst > 0 guard keeps the window from stepping back from
                // 0.
                if (total <= pageSize) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int indexFirst = firstIndex;
                int indexLast = firstIndex + pageSize;

                int dispFirst = linearLayoutManager.findFirstVisibleItemPosition();
                int dispLast = linearLayoutManager.findLastVisibleItemPosition();

                int next = firstIndex;
                if (indexFirst > 0 && dispFirst - indexFirst <= 5 && dy < 0) {
                    next = next - 5;
                } else if (indexLast - dispLast <= 5 && dy > 0) {
                    //接近底部的时候就拉取下个分页的数据
                    next = next + 5;
                }
                // A request is sent only when the window actually moves, and each one replaces the
                // previous watch.
                if (firstIndex != next) {
                    firstIndex = next;
                    YXLog.e(TAG, "first = " + firstIndex + " 、dispFirst = " + dispFirst + " 、dispLast = " + dispLast);
                    reloadFromStart();
                }
            }
        });
    }

    /**
     *
     * 加载下一页的数据
     */
    private void reloadFromStart() {
        // firstIndex has already been moved by the scroll listener, so this simply re-requests the
        // window at the new offset.
        requestRank();
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestRank();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    private void onSortClick(View view) {
        // Because sortType is always 1, each tap toggles ascending; the first tap turns descending
        // into ascending.
        if (sortType == 1) {
            ascending = !ascending;
        } else {
            sortType = 1;
            ascending = false;
        }
        Drawable current = ResourceUtils.getDrawable(this, ascending ? R.drawable.ic_sort_asc : R.drawable.ic_sort_desc);
        current.setBounds(drawableBounds);
        rocTextView.setCompoundDrawables(null, null, current, null);
        Drawable rocDrawable = ResourceUtils.getDrawable(this, R.drawable.ic_sort_none);
        rocDrawable.setBounds(drawableBounds);

        requestRank();
    }

    private void requestRank() {
        YXLog.e(TAG, "request > " + firstIndex);
        // A live watch is disposed and the new subscription is delayed 200 ms; with no live watch
        // it starts at once.
        long delay = 0L;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            delay = 200;
        }
        // The permission level is passed into the stream and also picks the poll frequency: level
        // 1 passes 0, any other level uses the global rank frequency.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        MultipleRankStream multipleRankStream = QuoteManager.buildMultipleRankStream(market, plateCode, sortType, ascending ? 0 : 1, firstIndex, pageSize, 0, quotePermission);
        // bindToLifecycle ties the watch to the activity; observeOn moves the filters onto the
        // main thread because they touch views. Filtered emissions do not end the watch, so later
        // pushes still arrive.
        subscription = QuoteModelHelper.getQuoteManager().beginWatchStream(multipleRankStream, quotePermission == 1 ? 0 : GlobalSettingManager.get().getRankPallFreq()).delaySubscription(delay, TimeUnit.MILLISECONDS).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).filter(rankStream -> checkStreamSuccess(rankStream))
                .filter(rankStream -> checkStreamForPage(rankStream)).map(rankStream -> parseRankStream(rankStream)).subscribe(rankData -> onRankLoaded(rankData), e -> onLoadError(e));
    }

    /**
     * Mutates the shared field instead of a local list; onRankLoaded ignores its argument and
     * reads rankList, which is the same object. Each row is tagged with the plate code of the
     * single rank.
     */
    private ArrayList<QuoteItem> parseRankStream(MultipleRankStream multipleRankStream) {
        rankList = new ArrayList<>();
        for (QuoteInfo item : multipleRankStream.getSingleRankInfo()) {
            rankList.add(new QuoteItem(multipleRankStream.getSingleRank().getCode(), item));
        }
        total = multipleRankStream.getSingleRank().getTotal();
        return rankList;
    }

    //校验该单页请求是否正确
    private boolean checkStreamForPage(MultipleRankStream multipleRankStream) {
        //当客户端校验第一页是否等于全局变量的第一页，第一页正确则加载，第一页不正确则不加载
        if ((multipleRankStream.getSingleRankInfo() != null &&
                multipleRankStream.getSingleRank().getFrom() == firstIndex)) {
            // A response whose from differs, for example a window at 0 arriving after scrolling
            // moved firstIndex to 5, is dropped so stale rows never replace the current window. A
            // null info list is dropped the same way.
            return true;
        } else {
            //没有拉到数据，页面是空的情况，给用户一个友好提示
            if (rankList.size() == 0) {
                stateLayout.showEmptyView();
            }
            return false;
        }
    }


    private void onRankLoaded(ArrayList<QuoteItem> data) {
        // The adapter receives the window offset and total together with the rows, so it can place
        // them within the full ranking.
        adapter.setPlateData(firstIndex, total, rankList);
        if (rankList.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            stateLayout.showEmptyView();
        }
        // Ends the pull-to-refresh indicator whether the load was a refresh or not.
        refreshLayout.finishRefresh();
    }

    private boolean checkStreamSuccess(MultipleRankStream rankStream) {
        // On a failed emission the rows already shown stay: with an empty list the offline state
        // decides between timeout and error views; with rows present only a toast (when offline)
        // and a log follow. Returning false drops the emission without ending the watch.
        if (!rankStream.isSuccessed()) {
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
                YXLog.e(TAG, rankStream.getError().toString());
            }
            return false;
        }
        return true;
    }

    /**
     * An Rx error ends the subscription, so updates stop until resume, refresh, reload or
     * scrolling calls requestRank again; the toast is shown in every case.
     */
    private void onLoadError(Throwable e) {
        if (rankList.size() > 0) {
            stateLayout.showSuccessView();
        } else {
            if (NetUtil.isNetWorkConnected(this)) {
                stateLayout.showErrorView();
            } else {
                stateLayout.showTimeoutView();
            }
        }
        Tip.showShortToastRes(R.string.network_error);
        YXLog.e(TAG, e.getLocalizedMessage());
        refreshLayout.finishRefresh();
    }


    /**
     * Shows the loading view first, because the next view change comes only after a response or
     * error.
     */
    private void onReload() {
        stateLayout.showLoadingView();
        requestRank();
    }


}
