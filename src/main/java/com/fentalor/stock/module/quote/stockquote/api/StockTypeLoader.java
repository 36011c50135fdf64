/*
 * Declares one Retrofit POST endpoint that sends a StockBondRequest as a JSON body and returns a
 * StockBondResponse wrapped in BaseResponse. getStockBondInfo passes the request to the
 * TypeService proxy held in the inherited mBaseServices, then hands the resulting Observable to
 * the inherited observe call.
 */
package com.fentalor.stock.module.quote.stockquote.api;

import com.fentalor.stock.module.quote.stockquote.api.request.StockBondRequest;
import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class StockTypeLoader extends BaseLoader<StockTypeLoader.TypeService> {

    public Observable<BaseResponse<StockBondResponse>> getStockBondInfo(StockBondRequest request) {
        return observe(mBaseServices.getStockBondInfo(request));
    }

    public interface TypeService {
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/finance-info-server/api/get-stock-bond/v1")
        Observable<BaseResponse<StockBondResponse>> getStockBondInfo(@Body StockBondRequest request);
    }
}
