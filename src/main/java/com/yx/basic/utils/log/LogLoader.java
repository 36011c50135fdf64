/*
 * Retrofit client for three upload endpoints. Each public method calls the matching LogService
 * method with the given body. It then passes the resulting Observable through the inherited
 * observe method, using the service instance provided by the base loader.
 */
package com.yx.basic.utils.log;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;
import com.yx.basic.utils.log.quoteaccess.QuoteAccessLogRes;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class LogLoader extends BaseUnSafeLoader<LogLoader.LogService> {

    /**
     * Posts a batch of stored ElkLog records as one JSON body.
     */
    public Observable<BaseResponse<Object>> uploadLogJson(ElkLogRequest elkLogRequest) {
        return observe(mBaseServices.uploadLogJson(elkLogRequest));
    }

    public Observable<BaseResponse<Object>> uploadLogPath(LogPathRequest elkLogPath) {
        return observe(mBaseServices.uploadLogPath(elkLogPath));
    }

    public Observable<BaseResponse<Object>> uploadQuoteAccessLog(QuoteAccessLogRes body) {
        return observe(mBaseServices.uploadQuoteAccessLog(body));
    }

    /**
     * All three requests send JSON. The two log endpoints share one Domain-Name header value, and
     * the quote access endpoint uses another.
     */
    interface LogService {

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: wj_center"})
        @POST("/quotes-applogupload/api/v1/logjson")
        Observable<BaseResponse<Object>> uploadLogJson(@Body ElkLogRequest elkLogRequest);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: wj_center"})
        @POST("/quotes-applogupload/api/v1/logpath")
        Observable<BaseResponse<Object>> uploadLogPath(@Body LogPathRequest logPath);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/addQuoUserPv/v1")
        Observable<BaseResponse<Object>> uploadQuoteAccessLog(@Body QuoteAccessLogRes body);
    }
}
