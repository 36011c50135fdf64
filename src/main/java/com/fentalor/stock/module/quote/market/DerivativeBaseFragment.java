/*
 * Abstract base for the warrant and CBBC market screens: subclasses supply the type through
 * getDerivativeType(), and this class finds and configures the views, then fills them with data.
 * While the fragment is visible, a timer repeatedly reloads the underlying's quote. Each refresh
 * also sends one batch of queries, and every response is routed to the matching view by the
 * runtime type of its data. The market and symbol fields are shared by the polling query and the
 * outstanding-distribution query. refreshData() restarts polling before sending the batch, and
 * hiding the fragment stops the polling.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowInResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowOutResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.market.view.BullAndBearView;
import com.fentalor.stock.module.quote.market.view.FinancialReportView;
import com.fentalor.stock.module.quote.market.view.FundFlowView;
import com.fentalor.stock.module.quote.market.view.OutstandingDistributionView;
import com.fentalor.stock.module.quote.market.view.UnderlyingDerivativeView;
import com.fentalor.stock.module.quote.market.view.UnderlyingItemView;
import com.fentalor.stock.utils.ClickThrottle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 窝轮、牛熊界面基类
 *
 */
public abstract class DerivativeBaseFragment extends BaseFragment implements UnderlyingItemView.UnderlyingSelectionListener {
    private UnderlyingDerivativeView underlyingView;
    private OutstandingDistributionView outstandingView;
    private FinancialReportView financialReportView;
    private FundFlowView fundInView;
    private FundFlowView fundOutView;
    private BullAndBearView bullAndBearView;
    private SmartRefreshLayout refreshLayout;

    private View bottomDivider;
    private View bullAndBearDivider;

    /**
     * Created in onCreate and used by both the polling query and the batch queries in
     * refreshData().
     */
    private MarketLoader marketLoader;
    /**
     * Default underlying until onMarketSymbolPicked replaces it. Both polling ticks and refreshes
     * read it fresh, so a new pick is used at the next tick without restarting the timer.
     */
    private String market = "hk";
    private String symbol = "HSI";
    /**
     * Only the polling subscription is held here. It is captured in onSubscribe so dispose() can
     * stop it; the batch queries are bound to the lifecycle instead.
     */
    private Disposable marketStatusDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cbbc_layout;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Pull-to-refresh only; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        underlyingView = view.findViewById(R.id.mUnderlyingDerivativeView);
        underlyingView.setUnderlyingView(this);
        outstandingView = view.findViewById(R.id.mOutstandingDistributionView);
        financialReportView = view.findViewById(R.id.mFinancialReportView);
        financialReportView.setDerivativeType(getDerivativeType());
        bottomDivider = view.findViewById(R.id.bottom_divider);

        fundInView = view.findViewById(R.id.mFundInView);
        fundOutView = view.findViewById(R.id.mFundOutView);
        fundInView.setType(getDerivativeType(), "inflow");
        fundOutView.setType(getDerivativeType(), "outflow");
        bullAndBearView = view.findViewById(R.id.mBullAndBearView);
        bullAndBearView.setType(getDerivativeType());
        bullAndBearDivider = view.findViewById(R.id.divider_bull_and_bear);

        view.findViewById(R.id.tv_warrant).setOnClickListener(this::onWarrantClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
        // The refresh indicator closes on a fixed 1500 ms delay, not when the queries finish.
        this.refreshLayout.finishRefresh(1500);
    }

    private void onWarrantClick(View v) {
        // The net-flow screen opens only when ClickThrottle.tryAcquire() returns true.
        if (ClickThrottle.tryAcquire()) {
            WarrantNetFlowActivity.start(mActivity);
        }
    }

    @Override
    public void onMarketSymbolPicked(String market, String symbol) {
        this.market = market;
        this.symbol = symbol;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketLoader = new MarketLoader();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Becoming visible restarts polling and reloads every section; becoming hidden stops only
        // the polling.
        if (visible) {
            refreshData();
        } else {
            dispose();
        }
    }

    private void startMarketStatusPolling() {
        // Stopping any running timer first keeps a single interval alive across repeated
        // refreshes.
        dispose();
        // An initial delay of 0 fires the first tick at once; with a frequency of 5 the ticks come
        // at 0, 5, 10 seconds and so on.
        Observable.interval(0, GlobalSettingManager.get().getMarketStatusFreq(), TimeUnit.SECONDS)
                .subscribe(new NextObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        marketStatusDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long along) {
                        super.onNext(along);
                        // Each tick sends its own request, and a later tick does not cancel an
                        // earlier one.
                        queryAssetTop();
                    }
                });
    }

    /**
     * Polling query for the underlying's quote. An unsuccessful response or an error stops the
     * polling, which only restarts on the next refreshData().
     */
    private void queryAssetTop() {
        marketLoader.queryAssetTop(getDerivativeType(), market, symbol)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse stockQuoteBaseResult) {
                        super.onNext(stockQuoteBaseResult);
                        if (stockQuoteBaseResult != null && stockQuoteBaseResult.isSuccess()) {
                            // A successful response from this query is expected to carry an
                            // AssetWarrantResponse.
                            AssetWarrantResponse data = (AssetWarrantResponse) stockQuoteBaseResult.getData();
                            if (data != null) {
                                updateUnderlyingDerivative(data);
                            }
                        } else {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dispose();
                    }
                });
    }

    private void dispose() {
        if (marketStatusDisposable != null && !marketStatusDisposable.isDisposed()) {
            marketStatusDisposable.dispose();
        }
    }

    /**
     * 更新股票基本信息
     */
    private void updateUnderlyingDerivative(AssetWarrantResponse bean) {
        // The view receives 1 for the "cbbc" type and 0 for any other type.
        underlyingView.updateUnderlyingDerivative(bean, "cbbc".equals(getDerivativeType()) ? 1 : 0);
        if ("cbbc".equals(getDerivativeType())) {
        }
    }

    private void refreshData() {
        //先启动
        startMarketStatusPolling();

        // Warrants send four queries; "cbbc" adds the outstanding-distribution query, making five.
        List<Observable<? extends BaseResponse>> sources = new ArrayList<>();
        //查询牛熊街货分布
        if ("cbbc".equals(getDerivativeType())) {
            // The market is lowercased for this query only; the polling query passes it as stored.
            sources.add(marketLoader.queryCBBCTop(market.toLowerCase(), symbol, 0));
        }

        //查询财报数据
        sources.add(marketLoader.queryFinanceTop(getDerivativeType(), 0, 5));
        //查询流入
        sources.add(marketLoader.queryCapFlowInTop(getDerivativeType()));
        //查询流出
        sources.add(marketLoader.queryCapFlowOutTop(getDerivativeType()));
        sources.add(marketLoader.queryPbSignalList(getDerivativeType(), 0, 0, 5,null));

        // mergeArrayDelayError passes on each response as it arrives, in arrival order, not list
        // order. An error in one source is held back until the others finish, so the remaining
        // sections still update.
        Observable.mergeArrayDelayError(sources.toArray(new Observable[0]))
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        super.onNext(result);
                        if (result instanceof BaseResponse) {
                            BaseResponse ssTopResult = result;
                            // Unsuccessful responses and unknown data types are ignored, so that
                            // section keeps its previous content.
                            if (ssTopResult.isSuccess()) {
                                if (ssTopResult.getData() instanceof PearBullOutstandingResponse) {
                                    updateOutstanding((PearBullOutstandingResponse) ssTopResult.getData());
                                } else if (ssTopResult.getData() instanceof FinancialReportResponse) {
                                    updateFinancialReport((FinancialReportResponse) ssTopResult.getData());
                                } else if (ssTopResult.getData() instanceof FundFlowInResponse) {
                                    // The largest absolute net inflow in the list is computed here
                                    // and passed to the view together with the response; the
                                    // outflow branch below does the same.
                                    updateFundIn((FundFlowInResponse) ssTopResult.getData(), findMaxNetInflow(((FundFlowInResponse) ssTopResult.getData()).getList()));
                                } else if (ssTopResult.getData() instanceof FundFlowOutResponse) {
                                    updateFundOut((FundFlowOutResponse) ssTopResult.getData(), findMaxNetInflow(((FundFlowOutResponse) ssTopResult.getData()).getList()));
                                } else if (ssTopResult.getData() instanceof PbSignalResponse) {
                                    updateBullAndBear((PbSignalResponse) ssTopResult.getData());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 返回列表中净流入绝对值的最大值，列表为空时返回0
     */
    private double findMaxNetInflow(List<FundFlowResponse.FundFlowListBean> list) {
        // Works on a copy, so sorting does not reorder the response's own list. After the
        // descending sort the first item holds the maximum: net inflows 3, -8, 5 sort to -8, 5, 3
        // and the method returns 8. A null or empty list gives 0.
        double max = 0;
        if (list != null && !list.isEmpty()) {
            List<FundFlowResponse.FundFlowListBean> datas = new ArrayList<>();
            datas.addAll(list);
            Collections.sort(datas, (o1, o2) -> compareNetInflow(o1, o2));
            max = Math.abs(datas.get(0).getAsset().getNetInflow());
        }
        return max;
    }

    /**
     * 按照资金流入绝对值降序排列
     */
    private static int compareNetInflow(FundFlowResponse.FundFlowListBean o1, FundFlowResponse.FundFlowListBean o2) {
        // Putting o2 before o1 reverses the natural order, giving a descending sort by absolute
        // value.
        return Double.compare(Math.abs(o2.getAsset().getNetInflow()), Math.abs(o1.getAsset().getNetInflow()));
    }

    //用于更新轮证持有分布数量
    private void updateOutstanding(PearBullOutstandingResponse result) {
        // Uses the market and symbol current when the response arrives to set the index flag on
        // the result before display.
        Stock stock = Stock.newStock(market.toLowerCase(), symbol);
        result.setIndex(stock.isIndexStock());
        outstandingView.updateOutstanding(result, null);
    }

    //更新财报统计数据
    private void updateFinancialReport(FinancialReportResponse result) {
        financialReportView.updateReport(result);
        // The divider copies the report view's visibility after updateReport has set it.
        bottomDivider.setVisibility(financialReportView.getVisibility());
    }

    private void updateFundIn(FundFlowInResponse result, double max) {
        fundInView.updateFundFlow(result, max);
    }

    private void updateFundOut(FundFlowOutResponse result, double max) {
        fundOutView.updateFundFlow(result, max);
    }

    private void updateBullAndBear(PbSignalResponse result){
        bullAndBearView.setData(result);
        // The divider copies the bull-and-bear view's visibility after setData has set it.
        bullAndBearDivider.setVisibility(bullAndBearView.getVisibility());
    }

}
