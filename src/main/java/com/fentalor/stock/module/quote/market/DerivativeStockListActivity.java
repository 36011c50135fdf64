/*
 * Lists warrants or CBBCs of the type given in the "DerivativeType" intent extra. Tapping the
 * header columns changes the sort, and tapping a row or picking a search result ends the activity
 * with "key_market" and "key_symbol" as its result. The list reloads on every onStart, on
 * pull-to-refresh, on reload from the state layout and on each sort change. A new request always
 * cancels the previous one. Results are copied into a single list that the adapter shares.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.response.AssetListResponse;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.warrant.WarrantStockSearchActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Utils;

import kotlin.Unit;

import app.finance.QuoteFormatter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DerivativeStockListActivity extends BaseActivity implements LandTitleContainer.OnStateChangeListener {

    private TitleBar titleBar;
    private LandTitleContainer filterContainer;
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MarketLoader marketLoader;

    /**
     * This same instance is passed to the adapter, then cleared and refilled in place, so the
     * adapter must be notified after each change.
     */
    private List stockList;

    private String derivativeType;

    private SlimAdapter adapter;
    /**
     * Sort column index sent to the server. It starts at 1 and is set to the header column index
     * minus 1 on each header change.
     */
    private int filterIndex = 1;
    /**
     * Sent as the order argument: 0 when descending, 1 when ascending.
     */
    private boolean descending = false;// 默认为正序
    private Disposable requestDisposable;

    /**
     * Loader and list are created here, so they exist before initBaseView attaches the list to the
     * adapter.
     */
    public DerivativeStockListActivity(){
        this.marketLoader = new MarketLoader();
        this.stockList = new ArrayList();
        filterIndex = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_derivative_stock_layout;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();

        derivativeType = getIntent().getStringExtra("DerivativeType");
        // Without a type the list cannot be queried, so the activity is closed.
        if (TextUtils.isEmpty(derivativeType)){
            finish();
        }

    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        findViewById(R.id.warrant_search_tv).setOnClickListener(this::onWarrantSearchClick);

        filterContainer = findViewById(R.id.layout_filter);
        filterContainer.getChildAt(0).setEnabled(false);
        filterContainer.registerListener();
        filterContainer.setDoubleStatus(true);
        // Header child 2 starts in state 1 (ascending) because descending is false. Together with
        // filterIndex 1, which is 2 minus 1, this matches how onStateChanged maps a header change
        // to a request.
        filterContainer.reSetChildState(2, descending ? 2 : 1);
        filterContainer.setChangeListener(this);

        stateLayout = findViewById(R.id.state_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        titleBar = findViewById(R.id.title_bar);

        if ("cbbc".equals(derivativeType)){
            titleBar.setTitle(ResourceUtils.getString(R.string.cbbc_list));
        }else{
            titleBar.setTitle(ResourceUtils.getString(R.string.warrant_list));
        }

        refreshLayout.setOnRefreshListener(this::onRefresh);
        stateLayout.setOnReloadListener(this::onReload);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimpleListDividerDecorator divider = new SimpleListDividerDecorator(
                ResourceUtils.getDrawable(R.drawable.line_divider), true);
        recyclerView.addItemDecoration(divider);
        adapter = SlimAdapter.create().register(R.layout.derivative_stock_item, AssetQuote.class, new SlimInjector<AssetQuote>() {
            @Override
            public void onInject(AssetQuote quote, IViewInjector injector) {

                injector.text(R.id.stock_name_tv, quote.getName())
                        .text(R.id.stock_code_tv, quote.getSymbol() + "." + quote.getMarket().toUpperCase())
                        .text(R.id.price_tv, Utils.reBuildNum(quote.getPriceBase(), quote.getLatestPrice() / Math.pow(10, quote.getPriceBase())))
                        .text(R.id.roc_tv, Utils.reBuildNumWidthSign(2, quote.getPctchng() / 100.0) + "%")
                        .textColor(R.id.price_tv, QuoteFormatter.changeColorOf(quote.getPctchng()))
                        .textColor(R.id.roc_tv, QuoteFormatter.changeColorOf(quote.getPctchng()));
                // A click stream is subscribed on each bind. throttleFirst drops further taps
                // within 500 ms, and each tap that passes returns that row's market and symbol.
                RxViewClicks.clicks(injector.itemView())
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new ResponseObserver<Unit>() {
                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Unit s) {
                                super.onNext(s);
                                finishWithSelection(quote.getMarket(), quote.getSymbol());
                            }
                        });
            }
        }).attachTo(recyclerView);


        adapter.updateData(stockList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one passed to WarrantStockSearchActivity.launch. The search result
        // uses the same extra keys this activity returns, so its pick is handed straight back to
        // the caller.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null){
            String market = data.getStringExtra("key_market");
            String symbol = data.getStringExtra("key_symbol");

            if (market != null && symbol != null){
                finishWithSelection(market, symbol);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when the user comes back from the search screen.
        loadStockList();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadStockList();
        // The refresh indicator closes after a fixed 1000 ms, whether or not the request has
        // finished.
        this.refreshLayout.finishRefresh(1000);
    }


    private void onWarrantSearchClick(View v) {
        if (ClickThrottle.tryAcquire()) {
            WarrantStockSearchActivity.launch(this, 0, false, derivativeType, 0);
        }
    }

    private void onReload() {
        loadStockList();
    }

    private void loadStockList() {
        // Cancels the request in flight so an older response cannot overwrite the list loaded for
        // a newer sort.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        marketLoader.queryAssetList(derivativeType, filterIndex, descending ? 0 : 1)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                        super.onSubscribe(disposable);
                        requestDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse result) {
                        super.onNext(result);
                        if (result != null && result.isSuccess()) {
                            AssetListResponse response = (AssetListResponse) result.getData();
                            if (response != null && response.getList() != null) {
                                // The list is replaced only when the response has a non-null list;
                                // otherwise the rows already shown are kept.
                                stockList.clear();
                                stockList.addAll(response.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // The view state depends on the list contents after the update, so rows
                        // from an earlier load stay visible even when this response fails.
                        if (!stockList.isEmpty()) {
                            stateLayout.showSuccessView();
                        } else {
                            stateLayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                        // The error view appears only when there is nothing to show; earlier rows
                        // stay visible otherwise.
                        if (!stockList.isEmpty()) {
                            stateLayout.showSuccessView();
                        } else {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    @Override
    public void onStateChanged(int index, int direction) {
        // The server's index is the column index minus 1; direction 2 means descending.
        filterIndex = index - 1;
        // Example: choosing header column 3 with direction 2 sets filterIndex to 2 and descending
        // to true, so the request sends order 0.
        descending = direction == 2;
        loadStockList();
    }

    private void finishWithSelection(String market, String symbol){
        // The same keys are read back in onActivityResult, so a row tap and a search pick give the
        // caller the same result.
        Intent data = new Intent();
        data.putExtra("key_market", market);
        data.putExtra("key_symbol", symbol);
        setResult(RESULT_OK, data);
        finish();
    }

}
