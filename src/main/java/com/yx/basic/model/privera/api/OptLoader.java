/*
 * Wraps a Retrofit service for watchlist groups, holdings, hot and recent stocks, stock icons and
 * fund data, returning RxJava Observables of BaseResponse. Each public method builds or passes a
 * request body to the matching OptionalStockService call. Some results go through the inherited
 * observe(...) and others are returned as the service gives them. getOptHoldStocks also maps each
 * returned stock's market code to the local form through StockUtils before emitting.
 */
package com.yx.basic.model.privera.api;

import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.StockIcon;
import com.yx.basic.model.privera.StockIconRequest;
import com.yx.basic.model.privera.api.request.FundQuoteRequest;
import com.yx.basic.model.privera.api.request.FundTimeSharingRequest;
import com.yx.basic.model.privera.api.response.FundQuoteResponse;
import com.yx.basic.model.privera.api.response.FundTimeSharingResponse;
import com.yx.basic.model.privera.api.response.OptHotStockResponse;
import com.yx.basic.model.privera.api.response.RecentTradeStockResponse;
import com.yx.basic.model.privera.utils.StockUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * mBaseServices, inherited from BaseLoader and typed by the generic argument, is the
 * OptionalStockService instance every method here calls.
 */
public class OptLoader extends BaseLoader<OptLoader.OptionalStockService> {
    /**
     * 查询沪深港美四市场持仓股票数据
     */
    public Observable<BaseResponse<OptGetResponse.GroupBean>> getOptHoldStocks() {
        // A null exchangeType asks for all markets, per the HoldingRequest field comment. This
        // call is not passed through observe(...); only the market conversion below is applied.
        return mBaseServices.getOptHoldStocks(new HoldingRequest(null))
                .map(response -> {
                    // Each level is checked, so a reply without data or without a list is passed
                    // on unchanged instead of throwing inside the map.
                    if (null != response && null != response.getData() && null != response.getData().list) {
                        // 市场标识转换为本地格式
                        for (OptGetResponse.GroupBean.StockBean bean : response.getData().list) {
                            // Rewrites market in place on the same objects the subscriber
                            // receives, so downstream code sees only the converted form and never
                            // the server's.
                            bean.market = StockUtils.convertMarketToLocal(bean.market);
                        }
                    }
                    return response;
                });
    }

    /**
     * 获取股票title Icon
     *
     * @param codes 股票codes
     */
    public Observable<BaseResponse<List<StockIcon>>> getStockIcon(List<String> codes) {
        // The code list is wrapped in a StockIconRequest and sent as a JSON POST body.
        return observe(mBaseServices.getStockIcon(new StockIconRequest(codes)));
    }

    /**
     * version goes into the query string of a GET; the result is returned without observe(...).
     */
    public Observable<BaseResponse<OptGetResponse>> getStocksFromNet(int version) {
        return mBaseServices.getStocks(version);
    }

    public Observable<BaseResponse<FundTimeSharingResponse>> queryFundTimeSharing(FundTimeSharingRequest fundTimeSharingRequest) {
        return mBaseServices.queryFundTimeSharing(fundTimeSharingRequest);
    }

    /**
     * 查询沪深港美四市场持仓股票数据
     */
    public Observable<BaseResponse<List<HoldingResponse>>> queryHolding() {
        // Same all-markets HoldingRequest as getOptHoldStocks, but a different path and reply
        // shape: a flat list of HoldingResponse instead of one GroupBean, and no market
        // conversion.
        return observe(mBaseServices.queryHolding(new HoldingRequest(null)));
    }

    /**
     * offset is sent as a query parameter of the GET.
     */
    public Observable<BaseResponse<OptHotStockResponse>> queryOptHotStock(int offset) {
        return observe(mBaseServices.queryOptHotStock(offset));
    }

    /**
     * Takes no arguments; the GET has no query or body.
     */
    public Observable<BaseResponse<RecentTradeStockResponse>> queryRecentStock() {
        return observe(mBaseServices.queryRecentStock());
    }

    /**
     * Posts all groups in one body; the reply carries only a version number.
     */
    public Observable<BaseResponse<OptSetResponse>> setStocksToNet(OptSetRequest optSetRequest) {
        return mBaseServices.setStocks(optSetRequest);
    }
    /**
     * 获取所有的基金
     */
    public Observable<BaseResponse<FundQuoteResponse>> subsribeQuoteForFund(FundQuoteRequest fundQuoteRequest) {
        // The request body is passed straight to the service and the result is returned without
        // observe(...).
        return mBaseServices.subsribeQuoteForFund(fundQuoteRequest);
    }

    /**
     * Retrofit interface; each method carries a Domain-Name header naming quote_info_center or
     * trade_center next to its relative path.
     */
    interface OptionalStockService {
        /**
         * 获取自选股分组
         *
         * @param version 分组版本
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-selfstock/api/v2/getgroup")
        Observable<BaseResponse<OptGetResponse>> getStocks(
                @Query(value = "version") int version);

        /**
         * 查询沪深港美四市场持仓股票数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-counter-hold-list-select/v1")
        Observable<BaseResponse<OptGetResponse.GroupBean>> getOptHoldStocks(@Body HoldingRequest holdingRequest);

        /**
         * Annotation order has no effect; POST before Headers here behaves the same as in the
         * other methods.
         */
        @POST("/quotes-basic-service/api/v1/stock-icon")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<List<StockIcon>>> getStockIcon(@Body StockIconRequest stockIconRequest);

        /**
         * 查询沪深港美四市场持仓股票数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/stock-order-server/api/stock-holding/v1")
        Observable<BaseResponse<List<HoldingResponse>>> queryHolding(@Body HoldingRequest holdingRequest);

        /**
         * 获取热门股数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-hot-stock-server/api/v1/hot-stock/get-stock-attack")
        Observable<BaseResponse<OptHotStockResponse>> queryOptHotStock(@Query(value = "offset") int offset);


        /**
         * 获取最近行情
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-selfstock/api/v2/get-last-deal-info")
        Observable<BaseResponse<RecentTradeStockResponse>> queryRecentStock();

        /**
         * Posts to setgroup, the write counterpart of the getgroup path used by getStocks.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-selfstock/api/v2/setgroup")
        Observable<BaseResponse<OptSetResponse>> setStocks(
                @Body OptSetRequest optSetRequest
        );
        /**
         * 批量查询基金收益率走势
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/fund/get-fund-apy-point-batch/v1")
        Observable<BaseResponse<FundTimeSharingResponse>> queryFundTimeSharing(
                @Body FundTimeSharingRequest fundTimeSharingRequest
        );

        /**
         * 获取所有的基金
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/fund/fund-subscription-list")
        Observable<BaseResponse<FundQuoteResponse>> subsribeQuoteForFund(
                @Body FundQuoteRequest fundQuoteRequest
        );
    }
}
