/*
 * Exposes quote, capital-flow, derivative, guessing-activity and guide-text endpoints as RxJava
 * Observables. Each public method pairs with a Retrofit declaration in the nested MarketInterface.
 * Every public method forwards its arguments to the inherited service proxy mBaseServices and
 * wraps the result with the inherited observe, so this class keeps no state of its own. A few
 * methods reshape input first: a SecuID becomes a market id plus a code, a boolean becomes a
 * direction string, request objects are unpacked into query parameters, and a null theme id is
 * routed to a second list declaration. Each declaration sends a Content-Type header and a
 * Domain-Name header set to either quote_info_center or trade_center.
 */
package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.CapitalFlowKlineRequest;
import com.fentalor.stock.module.quote.api.request.GuideSettingRequest;
import com.fentalor.stock.module.quote.api.request.RankByCapitolFlowsRequest;
import com.fentalor.stock.module.quote.api.request.RankByTurnOverRequest;
import com.fentalor.stock.module.quote.api.request.TradeDayRequest;
import com.fentalor.stock.module.quote.api.request.UpperLimitWarnRequest;
import com.fentalor.stock.module.quote.api.response.AssetListResponse;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowInResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowListResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowOutResponse;
import com.fentalor.stock.module.quote.api.response.GuideSettingResponse;
import com.fentalor.stock.module.quote.api.response.HotETFResponse;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.api.response.RankByCapitolFlowsResponse;
import com.fentalor.stock.module.quote.api.response.RankByTurnOverResponse;
import com.fentalor.stock.module.quote.api.response.ScmCapitalFlowsResponse;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.module.quote.api.response.TradeDayResponse;
import com.fentalor.stock.module.quote.api.response.UpperLimitWarnResponse;
import com.fentalor.stock.module.quote.api.response.WarrantAmount;
import com.fentalor.stock.module.quote.api.response.WarrantCapflow;
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank;
import com.fentalor.stock.module.quote.api.response.WarrantInflowTimeLine;
import com.fentalor.stock.module.quote.api.response.WarrantScore;
import com.fentalor.stock.utils.StockAccountUtils;
import com.yx.basic.model.http.api.market.request.GuessIntradayStockRequest;
import com.yx.basic.model.http.api.market.request.IntradayStockRequest;
import com.yx.basic.model.http.api.market.response.IntradayStockResponse;
import com.yx.basic.model.http.api.stock.guess.GuessStockDto;
import com.yx.basic.model.http.api.stock.guess.GuessStockInfosRequest;
import com.yx.basic.model.http.api.stock.guess.GuessStockInfosResponse;
import com.yx.basic.model.http.api.stock.guess.GuessStockListRequest;
import com.yx.basic.model.http.api.stock.guess.StockGuessInfo;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.secu.SecuID;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The type argument ties mBaseServices to MarketInterface, so adding an endpoint takes two steps:
 * declare it in the interface, then add a forwarding method here that wraps it with observe.
 */
public class MarketLoader extends BaseLoader<MarketLoader.MarketInterface> {

    /**
     * The request object is passed through unchanged and posted as the JSON body of a trade_center
     * endpoint.
     */
    public Observable<BaseResponse<GuessStockInfosResponse>> batchStockGuessInfo(
            GuessStockInfosRequest guessStockInfosRequest) {
        return observe(mBaseServices.queryBatchGuessInfo(guessStockInfosRequest));
    }

    public Observable<BaseResponse<HotETFResponse>> getHotETF() {
        return observe(mBaseServices.getHotETF());
    }

    /**
     * The return type is the raw BaseResponse with no payload class, so callers can read only what
     * the base response itself carries.
     */
    public Observable<BaseResponse> guessIntradayStock(GuessIntradayStockRequest request) {
        return observe(mBaseServices.guessIntradayStock(request));
    }

    /**
     * secuID must be non-null because getMarket and getCode are called on it directly.
     * StockAccountUtils.getMarketId turns the market into the int the endpoint expects. It uses
     * the same GET path as querySingleGuessInfo but decodes the reply into
     * IntradayStockResponse.StockInfosBean.
     */
    public Observable<BaseResponse<IntradayStockResponse.StockInfosBean>> guessStock(SecuID secuID) {
        return observe(mBaseServices.guessStock(StockAccountUtils.getMarketId(
                secuID.getMarket()), secuID.getCode()));
    }

    /**
     * The three arguments become the type, sortType and sortDirection query parameters, in that
     * order, with no checks.
     */
    public Observable<BaseResponse<AssetListResponse>> queryAssetList(
            String type, int sortType,
            int sortDirection
    ) {
        return observe(mBaseServices.queryAssetList(
                type, sortType,
                sortDirection
        ));
    }

    /**
     * type, market and symbol are sent as query parameters unchanged; all three are Strings.
     */
    public Observable<BaseResponse<AssetWarrantResponse>> queryAssetTop(
            String type, String market, String symbol
    ) {
        return observe(mBaseServices.queryAssetTop(
                type, market, symbol));
    }

    /**
     * adType is sent as an int query parameter next to the market and symbol strings.
     */
    public Observable<BaseResponse<PearBullOutstandingResponse>> queryCBBCTop(
            String market, String symbol, int adType
    ) {
        return observe(mBaseServices.queryCBBCTop(
                market, symbol, adType
        ));
    }

    /**
     * This method and queryCapFlowOutTop call the same capflow/top path. They differ only in the
     * fixed capflowType value ("inflow" here) and in the class the response is decoded into.
     */
    public Observable<BaseResponse<FundFlowInResponse>> queryCapFlowInTop(String type) {
        return observe(mBaseServices.queryCapFlowInTop(
                type, "inflow"
        ));
    }

    /**
     * Unlike the two top methods, the caller chooses capflowType here. Paging uses nextPageRef and
     * size, both sent as int query parameters.
     */
    public Observable<BaseResponse<FundFlowListResponse>> queryCapFlowList(
            String
                    derivativeType, String capflowType, int nextPageRef, int size
    ) {
        return observe(mBaseServices.queryCapFlowList(derivativeType, capflowType, nextPageRef,
                size));
    }

    /**
     * Fixes capflowType to "outflow" on the shared capflow/top path and decodes the reply as
     * FundFlowOutResponse.
     */
    public Observable<BaseResponse<FundFlowOutResponse>> queryCapFlowOutTop(String type) {
        return observe(mBaseServices.queryCapFlowOutTop(type, "outflow"));
    }

    /**
     * The whole request object is posted as the body; nothing is read from it here.
     */
    public Observable<BaseResponse<CapitalFlowKlineResponse>> queryCapitalFlowKline(
            CapitalFlowKlineRequest
                    capitalFlowKlineRequest) {
        return observe(mBaseServices.queryCapitalFlowKline(capitalFlowKlineRequest));
    }

    /**
     * Pages through results by passing nextPageRef and size straight through as query parameters.
     */
    public Observable<BaseResponse<FinancialReportResponse>> queryFinanceTop(
            String type, int nextPageRef,
            int size
    ) {
        return observe(mBaseServices.queryFinanceTop(type, nextPageRef, size));
    }


    public Observable<BaseResponse<GuessStockDto>> queryGuessStockList(GuessStockListRequest guessStockListRequest) {
        // Without a theme id the list is requested unfiltered
        if (guessStockListRequest.getTheme_id() == null) {
            // The two-argument declaration leaves theme_id out of the query string entirely rather
            // than sending a placeholder value.
            return observe(mBaseServices.queryGuessStockList2(guessStockListRequest.getOffset(),
                    guessStockListRequest.getLimit()));
        }
        // getTheme_id is unboxed into the int theme_id parameter here. That is why the null check
        // has to come first: without it, a null theme id would throw NullPointerException.
        return observe(mBaseServices.queryGuessStockList(guessStockListRequest.getTheme_id(),
                guessStockListRequest.getOffset(), guessStockListRequest.getLimit()));
    }

    public Observable<BaseResponse<GuideSettingResponse>> queryGuideSetting(GuideSettingRequest request) {
        return observe(mBaseServices.queryGuideSetting(request));
    }

    public Observable<BaseResponse<IntradayStockResponse>> queryIntradayStock(IntradayStockRequest intradayStockRequest) {
        return observe(mBaseServices.queryIntradayStock(intradayStockRequest));
    }

    /**
     * Takes no arguments; the endpoint's query carries no parameters.
     */
    public Observable<BaseResponse<WarrantInflowTimeLine>> queryNetInflowLine() {
        return observe(mBaseServices.queryNetInflowLine());
    }

    /**
     * The five ints become the sortDirection, pageDirection, sortRule, from and count query
     * parameters, in that order. Swapping two arguments would compile silently because they share
     * a type.
     */
    public Observable<BaseResponse<WarrantInflowRank>> queryNetInflowRank(int sortDirection,
                                                                          int pageDirection, int sortRule, int from, int count) {
        return observe(mBaseServices.queryNetInflowRank(sortDirection, pageDirection, sortRule, from,
                count));
    }

    /**
     * The page cursor is the pair nextPageSeqNum and nextPageUnixTime, both longs. It is sent with
     * size and id as query parameters.
     */
    public Observable<BaseResponse<PbSignalResponse>> queryPbSignalList(String type,
                                                                        long nextPageSeqNum,
                                                                        long nextPageUnixTime, int size, String id) {
        return observe(mBaseServices.queryPbSignalList(type, nextPageSeqNum, nextPageUnixTime, size
                , id));
    }

    public Observable<BaseResponse<RankByCapitolFlowsResponse>> queryRankByFlows(
            RankByCapitolFlowsRequest
                    rankByCapitolFlowsRequest) {
        return observe(mBaseServices.queryRankByFlows(rankByCapitolFlowsRequest));
    }


    /**
     * The request is posted as the body unchanged.
     */
    public Observable<BaseResponse<RankByTurnOverResponse>> queryRankByTurnOver(
            RankByTurnOverRequest
                    rankByTurnOverRequest) {
        return observe(mBaseServices.queryRankByTurnOver(rankByTurnOverRequest));
    }

    /**
     * Reads the market, offset and count fields directly from the request object. offset travels
     * as a String query value and count as an int.
     */
    public Observable<BaseResponse<UpperLimitWarnResponse>> queryRankByUpperLimit(UpperLimitWarnRequest rankByUpperLimitRequest) {
        return observe(mBaseServices.queryRankByUpperLimit(rankByUpperLimitRequest.market, rankByUpperLimitRequest.offset, rankByUpperLimitRequest.count));
    }

    /**
     * true becomes direction "north" and false becomes "south"; no other value can be sent.
     */
    public Observable<BaseResponse<ScmCapitalFlowsResponse>> queryScmCapitalFlow(boolean isNorth) {
        return observe(mBaseServices.queryScmCapitalFlow(isNorth ? "north" : "south"));
    }


    public Observable<BaseResponse<ScmResponse>> queryScmFinanceInfo(String type) {
        return observe(mBaseServices.queryScmFinanceInfo(type));
    }

    /**
     * The caller supplies the numeric market directly, unlike guessStock, which derives it from a
     * SecuID. Both calls reach the same GET path.
     */
    public Observable<BaseResponse<StockGuessInfo>> queryStockGuessInfo(int market,
                                                                        String stockCode) {
        return observe(mBaseServices.querySingleGuessInfo(market, stockCode));
    }

    /**
     * Despite its parameter name, the argument is a TradeDayRequest. Its market, day, count and
     * type fields become query parameters, with count and type sent as ints.
     */
    public Observable<BaseResponse<TradeDayResponse>> queryTradeDay(TradeDayRequest
                                                                            rankByCapitolFlowsRequest) {
        return observe(mBaseServices.queryTradeDay(rankByCapitolFlowsRequest.market,
                rankByCapitolFlowsRequest.day, rankByCapitolFlowsRequest.count, rankByCapitolFlowsRequest.type));
    }


    public Observable<BaseResponse<WarrantAmount>> queryWarrantAmount(String market) {
        return observe(mBaseServices.queryWarrantAmount(market));
    }

    public Observable<BaseResponse<WarrantCapflow>> queryWarrantCapflow(String market) {
        return observe(mBaseServices.queryWarrantCapflow(market));
    }

    /**
     * market and symbol are sent as query parameters to the warrant score endpoint.
     */
    public Observable<BaseResponse<WarrantScore>> queryWarrantScore(String market, String symbol) {
        return observe(mBaseServices.queryWarrantScore(market, symbol));
    }

    interface MarketInterface {

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-scm/api/v1/amount")
        Observable<BaseResponse<ScmCapitalFlowsResponse>> queryScmCapitalFlow(
                @Query(
                        "direction") String direction);


        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2-2/scm")
        Observable<BaseResponse<ScmResponse>> queryScmFinanceInfo(
                @Query(
                        "type") String type);


        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @POST("/quotes-scm/api/v1/traded-active")
        Observable<BaseResponse<RankByTurnOverResponse>> queryRankByTurnOver(
                @Body
                        RankByTurnOverRequest rankByTurnOverRequest);


        /**
         * offset is declared as a String, which matches the type of the field that
         * queryRankByUpperLimit reads from UpperLimitWarnRequest.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-scm/api/v1/outband-investment-holding")
        Observable<BaseResponse<UpperLimitWarnResponse>> queryRankByUpperLimit(@Query("market") String market,
                                                                               @Query("offset") String offset,
                                                                               @Query("count") int count);


        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-scm/api/v1/trade-date")
        Observable<BaseResponse<TradeDayResponse>> queryTradeDay(
                @Query(
                        "market") String market,
                @Query("day") String day, @Query("count") int count, @Query("type") int type);


        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @POST("/quotes-scm/api/v1/capflow-rank")
        Observable<BaseResponse<RankByCapitolFlowsResponse>> queryRankByFlows(@Body RankByCapitolFlowsRequest rankByCapitolFlowsRequest);


        /**
         * This declaration and queryCapFlowOutTop share the same path and parameters. Only the
         * response type differs, so each method's caller decides how the same JSON is decoded.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/capflow/top")
        Observable<BaseResponse<FundFlowInResponse>> queryCapFlowInTop(@Query("derivativeType") String type, @Query("capflowType") String capflowType);


        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @POST("/quotes-scm/api/v1/capflow-kline")
        Observable<BaseResponse<CapitalFlowKlineResponse>> queryCapitalFlowKline(@Body CapitalFlowKlineRequest capitalFlowKlineRequest);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/capflow/top")
        Observable<BaseResponse<FundFlowOutResponse>> queryCapFlowOutTop(@Query("derivativeType") String type, @Query("capflowType") String capflowType);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/capflow/list")
        Observable<BaseResponse<FundFlowListResponse>> queryCapFlowList(@Query("derivativeType") String
                                                                                derivativeType, @Query(
                "capflowType") String capflowType, @Query("nextPageRef") int
                                                                                nextPageRef, @Query(
                "size") int size);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/asset/list")
        Observable<BaseResponse<AssetListResponse>> queryAssetList(@Query("type") String
                                                                           type, @Query(
                "sortType") int sortType,
                                                                   @Query(
                                                                           "sortDirection") int sortDirection);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/asset/top")
        Observable<BaseResponse<AssetWarrantResponse>> queryAssetTop(@Query("type") String type,
                                                                     @Query(
                                                                             "market") String market, @Query("symbol") String symbol);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/cbbc/top")
        Observable<BaseResponse<PearBullOutstandingResponse>> queryCBBCTop(@Query("market") String market, @Query("symbol") String symbol, @Query("adType") int adType);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/finance/top")
        Observable<BaseResponse<FinancialReportResponse>> queryFinanceTop(@Query("type") String type,
                                                                          @Query("nextPageRef") int nextPageRef, @Query("size") int size);


        /**
         * Together with queryGuessStockList2, this gives two declarations on the same path. This
         * one adds theme_id as an int query parameter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-marketing/api/v1/app/guess-up-down/stock/list")
        Observable<BaseResponse<GuessStockDto>> queryGuessStockList(
                @Query("theme_id") int themeId,
                @Query("offset") int offset,
                @Query("limit") int limit
        );

        /**
         * Sends only offset and limit, for requests that carry no theme id.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-marketing/api/v1/app/guess-up-down/stock/list")
        Observable<BaseResponse<GuessStockDto>> queryGuessStockList2(
                @Query("offset") int offset,
                @Query("limit") int limit
        );


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/amount")
        Observable<BaseResponse<WarrantAmount>> queryWarrantAmount(@Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/caplfow")
        Observable<BaseResponse<WarrantCapflow>> queryWarrantCapflow(@Query("market") String market);


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/score")
        Observable<BaseResponse<WarrantScore>> queryWarrantScore(@Query("market") String market,
                                                                 @Query("symbol") String symbol);

        @GET("/quotes-derivative-app/api/v1/warrantcbbc/netinflowtimeline")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<WarrantInflowTimeLine>> queryNetInflowLine();

        @GET("/quotes-derivative-app/api/v1/warrantcbbc/netinflowrank")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<WarrantInflowRank>> queryNetInflowRank(@Query("sortDirection") int
                                                                               sortDirection,
                                                                       @Query("pageDirection") int pageDirection, @Query("sortRule") int sortRule, @Query(
                                                                               "from") int from, @Query("count") int count);

        /**
         * Unlike the other paths, this one has no leading slash. Retrofit therefore resolves it
         * relative to the base URL's path instead of the host root.
         */
        @GET("quotes-derivative-app/api/v2/warrantcbbc/pbsignal")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<PbSignalResponse>> queryPbSignalList(@Query("type") String type,
                                                                     @Query(
                                                                             "nextPageSeqNum") long nextPageSeqNum,
                                                                     @Query("nextPageUnixTime") long nextPageUnixTime, @Query(
                                                                             "size") int size, @Query(
                                                                             "id") String id);


        @GET("/quotes-basic-service/api/hot-etf-push")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<HotETFResponse>> getHotETF();


        /**
         * From here on the declarations use the trade_center Domain-Name value instead of
         * quote_info_center.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/activity-server/api/get-guess-stock-infos/v1")
        Observable<BaseResponse<GuessStockInfosResponse>> queryBatchGuessInfo(@Body GuessStockInfosRequest guessStockInfosRequest);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/customer-relationship-server/api/web-guide-writing/v1")
        Observable<BaseResponse<GuideSettingResponse>> queryGuideSetting(@Body GuideSettingRequest guideSettingRequest);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/activity-server/api/user-guess-intraday-stock/v1")
        Observable<BaseResponse> guessIntradayStock(@Body GuessIntradayStockRequest guessIntradayStockRequest);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/activity-server/api/get-guess-stock-info/v1")
        Observable<BaseResponse<IntradayStockResponse.StockInfosBean>> guessStock(
                @Query("market") int market,
                @Query("stockCode") String stockCode);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/activity-server/api/get-intraday-stock-infos/v1")
        Observable<BaseResponse<IntradayStockResponse>> queryIntradayStock(@Body IntradayStockRequest intradayStockRequest);

        /**
         * Same path and parameters as guessStock; this declaration decodes the reply as
         * StockGuessInfo.
         */
        @GET("/activity-server/api/get-guess-stock-info/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<StockGuessInfo>> querySingleGuessInfo(@Query("market") int market,
                                                                      @Query("stockCode") String stockCode);


    }
}
