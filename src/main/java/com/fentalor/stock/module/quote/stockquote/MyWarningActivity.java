/*
 * Shows the user's stock price alerts and keeps each row's name and quote current. The full alert
 * list is fetched again on resume, on a new intent, on pull-to-refresh and on reload from the
 * empty or error state. It is also fetched after a successful delete. Each successful fetch
 * replaces the adapter rows and opens one merged realtime quote subscription, split by HK, US and
 * HS market according to the user's quote permission. Incoming quotes are copied into the matching
 * rows. The subscription is disposed on pause and before any new one is opened, so at most one is
 * tracked at a time.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.BaseRecyclerActivity;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.stockquote.adapter.StockWarningAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.stock.remind.request.DeleteNotifyRequest;
import com.yx.basic.model.http.api.stock.remind.response.StockAllWarningResponse;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyWarningActivity extends BaseRecyclerActivity implements StockWarningAdapter.OnWarningClickListener {
    private StockWarningAdapter warningAdapter;
    private NewsHttpLoader newsLoader;
    /**
     * Handle to the merged quote subscription; set in onSubscribe and cleared by
     * cancelWarningSubscription.
     */
    private Disposable warningDisposable;


    /**
     * Delayed-quote notice; hidden at the start of each subscription and shown again if any
     * market's permission yields delayed data.
     */
    private TextView delayTipView;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setTitleRes(R.string.mine_remind);
        delayTipView = findViewById(R.id.tv_bmp);
        delayTipView.setText(R.string.warn_delay_tips);

        newsLoader = new NewsHttpLoader();

        recyclerView.setPadding(0, UIUtil.dip2px(10), 0, UIUtil.dip2px(10));
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new RecyclerViewLinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.backgroundMain)
                .size(UIUtil.dip2px(10)).build());
        // The whole list comes in one request, so paging is off; it is switched off again after
        // every load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        warningAdapter = new StockWarningAdapter(this);
        warningAdapter.setListener(this);

        recyclerView.setAdapter(warningAdapter);
        // 提醒列表空状态
        stateLayout.setEmptyText(R.string.stock_remind_empty);
        stateLayout.setEmptySrc(R.drawable.empty_stock_warning);
        // Lets the empty, error or timeout view retry the same full fetch.
        stateLayout.setOnReloadListener(() -> loadWarnings());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadWarnings();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops quote pushes while hidden; onResume reloads the list, which opens a fresh
        // subscription.
        cancelWarningSubscription();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWarnings();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadWarnings();
    }

    @Override
    public void onWarningClick(String market, String stockId) {
        deleteWarning(market, stockId);
    }

    private void loadWarnings() {
        newsLoader.getAllWarnings()
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<StockAllWarningResponse>>() {
                    @Override
                    public void onNext(BaseResponse<com.yx.basic.model.http.api.stock.remind.response.StockAllWarningResponse> response) {
                        super.onNext(response);
                        // A successful response with no data, a null list or zero items shows the
                        // empty state, and the old subscription is left as it is.
                        if (response.isSuccess()) {
                            if (response.getData() == null || response.getData().getStockList() == null
                                    || response.getData().getStockList().size() == 0) {
                                showEmptyState();
                            } else {
                                showSuccessState();
                                // The rows are replaced rather than appended, so a reload after
                                // deletion drops the removed alert.
                                warningAdapter.getDataList().clear();
                                warningAdapter.getDataList().addAll(response.getData().getStockList());
                                warningAdapter.notifyDataSetChanged();
                                // One Stock per alert, built from market and code, feeds the quote
                                // subscription.
                                List<Stock> subscribe = new ArrayList<>();
                                for (StockWarningResponse stockWarningResponse : response.getData().getStockList()) {
                                    subscribe.add(Stock.newStock(stockWarningResponse.getStockMarket(), stockWarningResponse.getStockCode()));
                                }
                                subscribeWarningQuotes(subscribe);
                            }
                        } else {
                            showErrorState();
                        }
                        // Refresh ends on every onNext outcome, so the pull indicator never stays
                        // spinning after a response.
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        // A failure while connected counts as a server error; without a connection
                        // the timeout state is shown instead.
                        if (NetUtil.isNetWorkConnected(MyWarningActivity.this)) {
                            showErrorState();
                        } else {
                            showTimeoutState();
                        }
                    }
                });
    }

    /**
     * Deletes one alert on the server. On success the whole list is reloaded instead of removing
     * the row locally, which also rebuilds the quote subscription. On failure the server's message
     * is shown as a toast.
     */
    private void deleteWarning(String market, String stockId) {
        DeleteNotifyRequest deleteNotifyRequest = new DeleteNotifyRequest();
        deleteNotifyRequest.setStockCode(stockId);
        deleteNotifyRequest.setStockMarket(market);
        newsLoader.deleteWarning(deleteNotifyRequest)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            Tip.showShortToastRes(R.string.delete_success);
                            loadWarnings();
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                });
    }

    /**
     * Groups stocks by market, builds one watched stream per non-empty group and merges them into
     * one subscription. Stocks that are null or not HK, US or HS are skipped.
     */
    private void subscribeWarningQuotes(List<Stock> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }
        List<Stock> hkStocks = new ArrayList<>();
        List<Stock> usStocks = new ArrayList<>();
        List<Stock> hsStocks = new ArrayList<>();
        for (Stock stock : stocks) {
            if (stock == null) {
                continue;
            }
            if (stock.isHKStock()) {
                hkStocks.add(stock);
            } else if (stock.isUSStock()) {
                usStocks.add(stock);
            } else if (stock.isHSStock()) {
                hsStocks.add(stock);
            }
        }
        List<Observable<RealtimeStream>> ss = new ArrayList<>();
        // Hidden first so the tip reflects only the markets in this call.
        delayTipView.setVisibility(View.GONE);

        addMarketStream(hkStocks, "hk", ss);
        addMarketStream(usStocks, "us", ss);
        addMarketStream(hsStocks, "hs", ss);

        // With no watchable stocks the previous subscription is not cancelled.
        if (ss.size() > 0) {
            // Dispose the old subscription before the new one replaces warningDisposable, so two
            // never update the rows at once.
            cancelWarningSubscription();
            // mergeDelayError keeps the other markets' quotes flowing if one stream fails, and
            // reports the error only after they finish. The filters pass only successful
            // data-source emissions, which are then handled on the main thread.
            Observable.mergeDelayError(ss)
                    .filter(DomainModelStream::isDataSource)
                    .filter(DomainModelStream::isSuccessed)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextObserver<RealtimeStream>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            warningDisposable = d;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(RealtimeStream realtimeStream) {
                            super.onNext(realtimeStream);
                            if (realtimeStream.isSuccessed()) {
                                List<QuoteInfo> quoteInfos = realtimeStream.getInfos();
                                if (quoteInfos != null && quoteInfos.size() > 0) {
                                    for (QuoteInfo quoteInfo : quoteInfos) {
                                        // Matches by stock id, so every row with that id gets the
                                        // name and quote. The cost grows with quotes times rows on
                                        // each emission.
                                        for (StockWarningResponse stockWarningResponse : warningAdapter.getDataList()) {
                                            if (TextUtils.equals(quoteInfo.getStock().getId(), stockWarningResponse.getStockId())) {
                                                stockWarningResponse.setStockName(quoteInfo.getStock().getName());
                                                stockWarningResponse.setQuoteInfo(quoteInfo);
                                            }
                                        }
                                    }
                                    // One refresh per emission batch, not per matched row.
                                    warningAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Adds a watched realtime stream for one market group to ss. Push subscription, resend
     * frequency and the delay tip all depend on the user's quote permission for that market.
     */
    private void addMarketStream(List<Stock> stocks,
                                 String market,
                                 List<Observable<RealtimeStream>> ss) {
        if (stocks == null || stocks.isEmpty()) {
            return;
        }
        int permission = SingleManager.getUserInfo().getQuotePermission(market);
        int resendFreq = GlobalSettingManager.get().getQuoteResendFreq();
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(stocks, 1, permission);
        // Below permission level 2 no push subscription is used; levels other than 1 get delayed quotes and the tip
        if (permission < 2) {
            // Example: permission 1 keeps a resend frequency of 0 with push disabled. Permission 0
            // also disables push, shows the tip and uses the delayed-quote refresh frequency.
            // Permission 2 or more keeps push and the global resend frequency.
            resendFreq = 0;
            realtimeStream.setSubscribeEnable(false);
            if (permission != 1) {
                delayTipView.setVisibility(View.VISIBLE);
                resendFreq = GlobalSettingManager.get().getDelayQuoteRealtimeFreq();
            }
        }
        // Only builds the observable here; nothing is watched until the merged stream is
        // subscribed in subscribeWarningQuotes.
        ss.add(QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, resendFreq));
    }

    private void cancelWarningSubscription() {
        if (warningDisposable != null && !warningDisposable.isDisposed()) {
            warningDisposable.dispose();
            // Reset to null so repeated calls, such as onPause followed by a new load, do nothing.
            warningDisposable = null;
        }
    }
}
