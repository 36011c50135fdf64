/*
 * Declares the warrant quote HTTP endpoints as a Retrofit interface and exposes them through a
 * loader. Each public method builds the matching WarrantService call and passes the resulting
 * Observable through observe, which is inherited from BaseLoader along with mBaseServices. Callers
 * get an Observable of BaseResponse wrapping one of the bean types from the bean package. Every
 * endpoint sends the same two fixed headers, and only getRotation sends a body, the
 * WarrantRequest, as JSON.
 */
package com.fentalor.stock.module.quote.warrant.api;

import com.fentalor.stock.module.quote.warrant.api.bean.IssuesResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingRangesResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The type argument makes mBaseServices a WarrantService, so each wrapper below calls the
 * interface methods directly.
 */
public class WarrantLoader extends BaseLoader<WarrantLoader.WarrantService> {


    public Observable<BaseResponse<IssuesResponse>> getIssuesList() {
        return observe(mBaseServices.getIssuesList());
    }

    /**
     * range and date are sent unchanged as query parameters of the details endpoint;
     * OutStandingRangesResponse, from getOutStandingRange, carries range and date lists of the
     * same names.
     */
    public Observable<BaseResponse<OutStandingResponse>> getOutStanding(
            String symbol, String market, double range, long date
    ) {
        return observe(mBaseServices.getOutStanding(symbol, market, range, date));
    }

    public Observable<BaseResponse<OutStandingRangesResponse>> getOutStandingRange(
            String symbol, String market
    ) {
        return observe(mBaseServices.getOutStandingRange(symbol, market));
    }

    /**
     * Named getWarrant here but backed by getRotation, which POSTs the whole request as the body,
     * so paging, sorting and filtering all travel inside WarrantRequest rather than as query
     * parameters.
     */
    public Observable<BaseResponse<WarrantResponse>> getWarrant(WarrantRequest request) {
        return observe(mBaseServices.getRotation(request));
    }

    public Observable<BaseResponse<WarrantBrokerScoreResponse>> queryWarrantScore(String market) {
        return observe(mBaseServices.queryWarrantScore(market));
    }

    /**
     * Argument order matches getWarrantTopInfo: market first, then symbol, then adType as an int
     * query parameter.
     */
    public Observable<BaseResponse<WarrantTopResponse>> queryWarrantTopInfo(String market, String symbol, int adType) {
        return observe(mBaseServices.getWarrantTopInfo(market, symbol, adType));
    }

    /**
     * Package-private, so only this package can name it; the annotations on each method give the
     * verb, the path and which arguments become query parameters.
     */
    interface WarrantService {
        /**
         * Paths begin with a slash, so Retrofit keeps only the host of its base URL and replaces
         * any path part; the Domain-Name value is a fixed header string.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-dataservice-app/api/v1/warrantissuer")
        Observable<BaseResponse<IssuesResponse>> getIssuesList();

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-cbbc/api/v1/details")
        Observable<BaseResponse<OutStandingResponse>> getOutStanding(
                @Query("symbol") String symbol,
                @Query("market") String market,
                @Query("range") double range,
                @Query("date") long date
        );

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-cbbc/api/v1/ranges")
        Observable<BaseResponse<OutStandingRangesResponse>> getOutStandingRange(
                @Query("symbol") String symbol,
                @Query("market") String market
        );

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-dataservice-app/api/v3/warrants")
        Observable<BaseResponse<WarrantResponse>> getRotation(@Body WarrantRequest request);

        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/top")
        Observable<BaseResponse<WarrantTopResponse>> getWarrantTopInfo(
                @Query("market") String market,
                @Query("symbol") String symbol,
                @Query("adType") int adType
        );

        /**
         * Backs queryWarrantScore; only market is sent, and the reply lists per-broker score
         * entries.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-analysis-app/api/v1/mktmaker/list")
        Observable<BaseResponse<WarrantBrokerScoreResponse>> queryWarrantScore(
                @Query("market") String market
        );
    }
}
