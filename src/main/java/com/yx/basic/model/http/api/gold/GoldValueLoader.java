/*
 * Wraps three stock-review endpoints as RxJava observables: the gold-stock pick brief, the
 * form-insight brief and a channel signal check, each keyed by one stock id. Every public method
 * forwards its argument to the same-named method on the inherited mBaseServices proxy of
 * StockPickServices and returns that call through the inherited observe helper. The methods share
 * no state and can be called in any order.
 */
package com.yx.basic.model.http.api.gold;

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse;
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse;
import com.yx.basic.model.http.api.gold.response.StockZaldaVexChannelResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * desc    : 金股表现请求
 */
public class GoldValueLoader extends BaseLoader<GoldValueLoader.StockPickServices> {


    /**
     * 股票点评汇总
     */
    public Observable<BaseResponse<StockPickBriefResponse>> getPickBrief(String stockId) {
        return observe(mBaseServices.getPickBrief(stockId));
    }

    /**
     * 股票点评汇总,区别于上面的
     */
    public Observable<BaseResponse<StockInsightBriefResponse>> getInsightBrief(String stockId) {
        // Uses a different path and response type from getPickBrief even though both take the same
        // stock id.
        return observe(mBaseServices.getInsightBrief(stockId));
    }


    /**
     * 是否有大主力ai事件预警
     */
    public Observable<BaseResponse<StockZaldaVexChannelResponse>> getZaldaVexChannelSignal(String stockId) {
        return observe(mBaseServices.getZaldaVexChannelSignal(stockId));
    }

    

    /**
     * The first two paths live under one service prefix and the third under another. All three are
     * absolute paths with the same two fixed headers.
     */
    interface StockPickServices {

        /**
         * 股票点评汇总（区别于下面的）
         */
        @GET("/zt-gold-stock-apiserver/api/v1/stock-pick/form-insight-brief")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockInsightBriefResponse>> getInsightBrief(@Query("stockId") String stockId);

        /**
         * 股票点评汇总
         */
        @GET("/zt-gold-stock-apiserver/api/v1/stock-pick/get-gold-stock-pick-brief")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockPickBriefResponse>> getPickBrief(@Query("stockId") String stockId);


        /**
         * 是否有大主力ai事件预警
         */
        @GET("/zt-channel-apiserver/api/v1/get_new_stock_signal")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<StockZaldaVexChannelResponse>> getZaldaVexChannelSignal(@Query("stock_id") String stockId);


    }
}
