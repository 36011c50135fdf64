/*
 * Exposes three quote-event endpoints to callers as RxJava observables: unexpired event notes for
 * a code, announcements for a code, and a POST that closes a note. Each public method calls the
 * matching method on the inherited mBaseServices proxy of EventService and passes the result
 * through the inherited observe helper, so callers never touch the service interface directly.
 */
package com.yx.basic.model.http.api.event;

import com.yx.basic.model.http.api.event.request.EventCLoseRequest;
import com.yx.basic.model.http.api.event.response.EventNoticeResponse;
import com.yx.basic.model.http.api.event.response.EventTipResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * desc   : 事件接口
 */
public class EventLoader extends BaseLoader<EventLoader.EventService> {


    /**
     * 获取事件通知
     */
    public Observable<BaseResponse<EventTipResponse>> listEventTips(String code) {
        return observe(mBaseServices.listEventTips(code));
    }

    /**
     * 查询公告
     */
    public Observable<BaseResponse<EventNoticeResponse>> listEventNotices(String code) {
        return observe(mBaseServices.listEventNotices(code));
    }

    /**
     * 关闭事件通知弹窗
     */
    public Observable<BaseResponse<Object>> closeEventTip(EventCLoseRequest request) {
        // The request object becomes the JSON POST body, and the reply's data is typed as Object,
        // so its payload is left untyped.
        return observe(mBaseServices.closeEventTip(request));
    }


    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path part of that base. Each call also sends the same two fixed headers.
     */
    interface EventService {

        /**
         * 获取未到期事件·通知信息列表
         * @param code 股票code
         */
        @GET("/quotes-eventservice/api/v1/unexpired-note")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<EventTipResponse>> listEventTips(@Query("code") String code);


        /**
         * 获取公告信息列表
         *
         * @param code 股票code
         */
        @GET("/quotes-eventservice/api/v1/announcement")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<EventNoticeResponse>> listEventNotices(@Query("code") String code);


        /**
         * 事件通知弹窗关闭
         */
        @POST("/quotes-eventservice/api/v1/close-note")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<Object>> closeEventTip(@Body EventCLoseRequest request);
    }
}
