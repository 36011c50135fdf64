/*
 * Holds one stock's latest fiscal quarter for observers, fetching it at most once per stock and
 * keeping the result in LiveData. setStock clears the cache and cancels any request when the
 * stock's market or code changes. refreshLatestQuarter then either reposts the cached value, waits
 * on the request already running, or starts a new fetch whose success or failure is posted back.
 * The one request is disposed when the ViewModel is cleared.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLatestQuarterResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

public class StockFinanceSubViewModel extends ViewModel {

    private Disposable disposable;
    private Stock stock;
    private NewsHttpLoader financeLoader;
    private MutableLiveData<FinanceLatestQuarterResponse> latestQuarterLiveData;

    public StockFinanceSubViewModel() {
        super();
        financeLoader = new NewsHttpLoader();
        latestQuarterLiveData = new MutableLiveData<>();
    }

    /**
     * A non-success response posts nothing, so a later refresh will send the request again.
     */
    private void onLatestQuarterResponse(BaseResponse rsp) {
        if (rsp.isSuccess()) {
            FinanceLatestQuarterResponse data = (FinanceLatestQuarterResponse)rsp.getData();
            latestQuarterLiveData.postValue(data);
        }
    }

    /**
     * Posts null, so observers still get a callback when the fetch fails.
     */
    private void onLoadError(Throwable e) {
        latestQuarterLiveData.postValue(null);
    }

    public MutableLiveData<FinanceLatestQuarterResponse> getLatestQuarterLiveData() {
        return latestQuarterLiveData;
    }

    public void refreshLatestQuarter() {
        if (stock == null) {
            return;
        }
        // Reposting the cached value makes observers receive it again without a new request.
        if (latestQuarterLiveData.getValue() != null) {
            latestQuarterLiveData.postValue(latestQuarterLiveData.getValue());
            return;
        }
        // Only one request runs at a time. A disposed or finished disposable lets a new one start.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        disposable = financeLoader.getFinanceLatestQuarter(stock.getId())
                .retry(3)
                .subscribe(this::onLatestQuarterResponse, this::onLoadError);
    }

    /**
     * A stock with the same market and code as the current one is ignored, and the old instance is
     * kept. A change clears the cache with setValue, which must be called on the main thread, and
     * disposes any running request.
     */
    public void setStock(Stock stock) {
        if (this.stock == null
            || !Objects.equals(this.stock.getMarket(), stock.getMarket())
            || !Objects.equals(this.stock.getCode(), stock.getCode())) {
            this.stock = stock;
            latestQuarterLiveData.setValue(null);
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
