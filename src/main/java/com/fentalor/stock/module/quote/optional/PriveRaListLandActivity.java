/*
 * Shows a stock group's stocks in a landscape list that scrolls both ways, with columns that the
 * title container can sort. onStart loads the group's stocks from the manager and registers a
 * quote listener. Group 4 uses the hold listener; every other group starts the optional quote
 * feed. onStop unregisters it. Push realtime ticks go through an emitter into a 300 ms buffered
 * stream that redraws rows, and any other stream triggers a full list refresh on the UI thread.
 * The sort state (sortFiled, sortType) is set by the title callback and read by every refresh
 * path.
 */
package com.fentalor.stock.module.quote.optional;

import com.trello.rxlifecycle4.android.ActivityEvent;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaLandAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockNavigationUtils;
import com.fentalor.stock.views.hvscroll.HVSItemListener;
import com.fentalor.stock.views.hvscroll.HVSListenerUtil;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.privera.OnQuoteReceivedListener;
import com.yx.basic.model.privera.utils.OptSortUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class PriveRaListLandActivity extends BaseActivity implements LandTitleContainer.OnStateChangeListener {

    /**
     * Set when the tick Observable in initBaseView is subscribed; until then it is null and push
     * ticks are dropped.
     */
    private ObservableEmitter emitter;

    private HVSRecyclerView recyclerView;
    private PriveRaLandAdapter adapter;
    private LandTitleContainer titleContainer;
    private ImageView backButton;

    /**
     * The subscription of the latest load; cancelLoad disposes it so an older load cannot
     * overwrite a newer result.
     */
    private Disposable disposable;

    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private String groupName;
    private int groupId;
    /**
     * Field code passed to OptSortUtil, already mapped from the title column index in
     * onStateChanged.
     */
    private int sortFiled;
    /**
     * 0 means unsorted; applySort maps 2 to order 1 and any other nonzero value to order 2.
     */
    private int sortType;
    private final int throttleMillis = 300;
    /**
     * Replaced as a whole by each load, then sorted in place by applySort.
     */
    private List<Stock> stocks = new ArrayList<>();

    private OnQuoteReceivedListener quoteListener = paddle -> onStreamReceived(paddle);

    /**
     * runOnUiThread is used because refreshList touches the adapter, which must run on the main
     * thread.
     */
    private void onStreamReceived(DomainModelStream domainModelStream) {
        if (domainModelStream == null) {
            return;
        }

        // Only push-sourced RealtimeStreams go to the buffered emitter; a request-sourced stream
        // or any other stream type forces a full refresh.
        if (!domainModelStream.isPushSource() || !(domainModelStream instanceof RealtimeStream)) {
            runOnUiThread(()->refreshList());
        } else if (emitter != null) {
            emitter.onNext((RealtimeStream) domainModelStream);
        }

    }

    /**
     * With an active sort, a single tick can move a row, so the whole list is re-sorted. Unsorted,
     * the row of every quote in the collected streams is redrawn. The 0 payload requests a partial
     * bind, not a full rebind.
     */
    private void refreshStockItems(List<RealtimeStream> streams) {
        if (sortType != 0) {
            applySort();
            adapter.notifyDataSetChanged();
            return;
        }
        for (RealtimeStream realtimeStream : streams) {
            for (Object info : realtimeStream.getInfos()) {
                // Each QuoteInfo in a collected stream is mapped to its row through the stock id.
                int index = adapter.indexOfId(((QuoteInfo) info).getStock().getId());
                adapter.notifyItemChanged(index, 0);
            }
        }
    }

    private void registerQuoteListeners() {
        // Group 4 takes the manager's single hold-listener slot instead of the optional quote
        // subscription; unregisterQuoteListeners mirrors this branch.
        if(groupId == 4) {
            SingleManager.getPriveRaManager().setHoldListener(quoteListener);
        }else{
            SingleManager.getPriveRaManager().startOptQuote();
            SingleManager.getPriveRaManager().registerOptListener(quoteListener);
        }

    }

    /**
     * 排序，未排序时重新加载列表
     */
    public void applySort() {
        if(this.sortType == 0) {
            loadStocks();
        }else {
            // For example, sortType 2 sorts with order 1, and sortType 1 sorts with order 2.
            int order = this.sortType == 2 ? 1: 2;
            OptSortUtil.sortStockByRankIndex(stocks,order,sortFiled,groupId);
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshList() {
        // Unsorted, the rows stay in place and only need redrawing; sorted, applySort reorders
        // them and notifies.
        if(sortType != 0)applySort();
        else adapter.notifyDataSetChanged();
    }


    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optional_stock_land;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        groupName = getIntent().getStringExtra("group_name");
        // A missing extra gives -1, which takes the non-hold branch in every groupId check.
        groupId = getIntent().getIntExtra("group_id", -1);
    }

    @Override
    protected void initBaseView() {

        stateLayout = findViewById(R.id.layout_state);
        TextView tvEmpty = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.opt_stock_empty);
        tvEmpty.setCompoundDrawables(null, null, null, null);
        // The success view is shown before any data arrives, so the empty or error view only
        // appears after a load completes.
        stateLayout.showSuccessView();
        refreshLayout = findViewById(R.id.layout_refresh);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(refreshListener);

        recyclerView = findViewById(R.id.recycler_view);

        titleContainer = findViewById(R.id.title_container);
        titleContainer.registerListener();
        titleContainer.setChangeListener(this);

        backButton = findViewById(R.id.iv_back);

        adapter = new PriveRaLandAdapter(this, groupId);
        adapter.setItemListener(new HVSItemListener() {
            @Override
            public boolean onItemClick(int position) {
                Stock stock = (Stock) adapter.getDataList().get(position);
                if (stock.isOtcFundStock()) {
                    // OTC funds open a web detail page keyed by the upper-cased code; they are
                    // left out of the native quote pager.
                    String path = "/hqzx/market/fund.html#/detail/isin=" + stock.getCode().toUpperCase();
                    String url = HttpDomainPath.buildWebUrl(path);
                    CommonWebViewActivity.start(PriveRaListLandActivity.this, "", url);
                } else {
                    // The position is re-found in the filtered list, e.g. rows [A, fund F, B] and
                    // a tap on B (position 2) open [A, B] at index 1.
                    List<Stock> stocks = CollectionsKt.filter(adapter.getDataList(), stock12 -> !((Stock) stock12).isOtcFundStock());
                    int index = stocks.indexOf(stock);
                    StockNavigationUtils.openStockQuoteLand(PriveRaListLandActivity.this, stocks, index, null);
                }
                return true;
            }

            @Override
            public boolean onItemLongClick(int position) {
                return HVSListenerUtil.consumeHVSEvent(this, position);
            }
        });
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this::onBackClick);

        // Emitted ticks are collected in every 300 ms window, so bursts of quotes cause at most
        // one redraw pass per window. The stream is bound to DESTROY, not to stop, so it
        // survives onStop and onStart.
        Observable.<RealtimeStream>create(this::setEmitter)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .buffer(throttleMillis, TimeUnit.MILLISECONDS)
                .filter(list -> !list.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshStockItems, this::onError2);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Runs when the Observable is subscribed, which hands onStreamReceived its only way into the
     * buffered stream.
     */
    private void setEmitter(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    public void unregisterQuoteListeners() {
        if(groupId == 4) {
            SingleManager.getPriveRaManager().clearHoldListener();
        }else{
            SingleManager.getPriveRaManager().stopOptQuote();
            SingleManager.getPriveRaManager().unRegisterOptListener(quoteListener);
        }
    }

    private void onError2(Throwable throwable) {
        YXLog.e(TAG, throwable);
    }


    /**
     * No scheduler is applied in this chain, so queryStocks runs synchronously on the calling
     * thread before subscribe returns.
     */
    private void loadStocks() {
        cancelLoad();
        Observable.create(this::queryStocks)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver() {
                    @Override
                    public void onNext(Object o) {
                        applyStocks((List) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        PriveRaListLandActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        stateLayout.showErrorView();
                    }

                    public void applyStocks(List stocks1) {
                        stocks = stocks1;
                        adapter.setDataList(stocks);
                        // An empty group swaps to the empty view, whose text was set in
                        // initBaseView.
                        if (stocks.size() == 0) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showSuccessView();
                        }
                    }
                });
    }

    private void queryStocks(ObservableEmitter emitter) {
        List<Stock> stocks = SingleManager.getPriveRaManager().getStocks(groupId);
        // The smart-sort setting reorders the fetched list in place by market before it is
        // emitted.
        if (SingleManager.getPriveRaManager().isSmartSort()) {
            Collections.sort(stocks, OptSortUtil::sortByMarket);
        }
        emitter.onNext(stocks);
        emitter.onComplete();
    }

    private void cancelLoad() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The orientation is forced to landscape before the base class sees the change, so it
        // never handles this screen as portrait.
        newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Data is reloaded on each start because quotes only flow between onStart and onStop; the
        // group may have changed while stopped.
        loadStocks();
        registerQuoteListeners();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterQuoteListeners();
    }

    @Override
    public void onStateChanged(int field, int type) {
        // Maps title column indices to sort field codes: 0–5 pass through, 6 becomes 11, 7 becomes
        // 12, and 8 or more shift down by 2 (e.g. 9 becomes 7).
        if(field <= 5) {
            sortFiled = field;
        }else if(field == 6) {
            sortFiled = 11;
        }else if(field == 7) {
            sortFiled = 12;
        }else {
            sortFiled = field -2;
        }

        sortType = type;
        applySort();
    }

    @Override
    public void finish() {
        super.finish();
        // On API 27 and above, sensor portrait is requested while the activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Pull-to-refresh does not reload the stock list; it only re-registers the hold listener for
     * group 4 or restarts the optional quote feed, then closes the header after 200 ms.
     */
    SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
        @Override
        public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            if (groupId == 4) {
                SingleManager.getPriveRaManager().setHoldListener(quoteListener);

            } else {
                SingleManager.getPriveRaManager().startOptQuote();
            }

            refreshLayout.finishRefresh(200);
        }
    };
}
