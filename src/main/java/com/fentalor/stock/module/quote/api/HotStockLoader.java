/*
 * Wraps two Retrofit calls on the quote info center domain: a GET for the self-selected hot stock
 * list and a JSON POST for batch subscription. The query goes through the base loader's observe
 * wrapper. The batch subscription only gets an IO subscribe scheduler, with no observer scheduler
 * set here.
 */
package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.BatchSubscribeReq;
import com.fentalor.stock.module.quote.api.response.BatchSubscribeResp;
import com.fentalor.stock.module.quote.api.response.HotStockDtoResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class HotStockLoader extends BaseLoader<HotStockLoader.HotStockInterface> {

    interface HotStockInterface {

        @GET("/news-configserver/api/v1/query/self_selected_stock_front")
        @Headers({"Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"})
        Observable<BaseResponse<HotStockDtoResponse>> queryPriveRa();

        @POST("/news-strategyserver/api/v2/subscribe_batch")
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"})
        Observable<BaseResponse<BatchSubscribeResp>> batchSubscribe(
                @Body BatchSubscribeReq req);

    }

    public Observable<BaseResponse<HotStockDtoResponse>> queryHotStock() {
        return observe(mBaseServices.queryPriveRa());
    }

    public Observable<BaseResponse<BatchSubscribeResp>> batchSubscribe(
            BatchSubscribeReq request) {
        // Unlike queryHotStock, this call skips observe, so whatever observe adds does not apply
        // to it.
        return mBaseServices.batchSubscribe(request)
                .subscribeOn(Schedulers.io());
    }
}
