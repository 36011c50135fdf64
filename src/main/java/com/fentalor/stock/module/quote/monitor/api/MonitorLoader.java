/*
 * Declares the Retrofit interface behind the monitor screens and wraps each of its calls for
 * callers. Each public method forwards its arguments to the inherited mBaseServices, which is
 * typed as MonitorService through BaseLoader's type argument, and passes the resulting Observable
 * through the inherited observe. The calls cover industry and index stock counts, reading and
 * saving signal settings and push settings, and fetching the signal list. All seven endpoints send
 * the same JSON Content-Type header and the same Domain-Name header.
 */
package com.fentalor.stock.module.quote.monitor.api;

import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorSignalSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.SignalListRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.IndexListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSignalSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.SignalListResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MonitorLoader extends BaseLoader<MonitorLoader.MonitorService> {

    /**
     * Package-private, so only this package sees it; Retrofit builds its implementation from the
     * annotations. The paths begin with a slash, so Retrofit resolves them from the root of the
     * base URL and drops any path the base URL carries.
     */
    interface MonitorService {

        /**
         * Requests stock counts per industry category, sending one version number per market as
         * the version_a, version_hk and version_us query parameters.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/industrycategory/stocknum")
        Observable<BaseResponse<IndusTryListResponse>> getIndusTryList(@Query("version_a") int versionA,
                                                                       @Query("version_hk") int versionHk,
                                                                       @Query("version_us") int versionUs);

        /**
         * Requests index stock counts, with a single version query parameter.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/news-basicinfo/api/v1/indexstocknum")
        Observable<BaseResponse<IndexListResponse>> getIndexList(@Query("version") int version);

        /**
         * Reads the current signal settings and takes no parameters.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-smart/api/v2/signal/settinglist")
        Observable<BaseResponse<PushSignalSettingListResponse>> getSignalSettingList();

        /**
         * Saves signal settings; the request object is serialized into the POST body. The raw
         * BaseResponse type carries no typed payload.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-smart/api/v2/signal/setting")
        Observable<BaseResponse> postSignalSetting(@Body MonitorSignalSettingRequestBody monitorSignalSettingRequestBody);

        /**
         * Reads the current push settings and takes no parameters.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @GET("/quotes-smart/api/v2/push/settinglist")
        Observable<BaseResponse<PushSettingListResponse>> getPushSettingList();

        /**
         * Saves push settings, shaped the same way as postSignalSetting.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-smart/api/v2/push/setting")
        Observable<BaseResponse> postPushSetting(@Body MonitorPushSettingRequestBody monitorPushSettingRequestBody);

        /**
         * The signal list is fetched with POST, so its request object travels in the body instead
         * of the query string.
         */
        @Headers({
                "Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"
        })
        @POST("/quotes-smart/api/v2/signal/list")
        Observable<BaseResponse<SignalListResponse>> getSignalList(@Body SignalListRequestBody signalListRequestBody);
    }

    /**
     * Each wrapper below only forwards its arguments and applies observe. The Retrofit request
     * behind the returned Observable runs when it is subscribed.
     */
    public Observable<BaseResponse<IndusTryListResponse>> getIndusTryList(int versionA, int versionHk, int versionUs) {
        return observe(mBaseServices.getIndusTryList(versionA, versionHk, versionUs));
    }

    public Observable<BaseResponse<IndexListResponse>> getIndexList(int version) {
        return observe(mBaseServices.getIndexList(version));
    }

    public Observable<BaseResponse<PushSignalSettingListResponse>> getSignalSettingList() {
        return observe(mBaseServices.getSignalSettingList());
    }

    public Observable<BaseResponse> postSignalSetting(MonitorSignalSettingRequestBody requestBody) {
        return observe(mBaseServices.postSignalSetting(requestBody));
    }

    public Observable<BaseResponse<PushSettingListResponse>> getPushSettingList() {
        return observe(mBaseServices.getPushSettingList());
    }

    public Observable<BaseResponse> postPushSetting(MonitorPushSettingRequestBody requestBody) {
        return observe(mBaseServices.postPushSetting(requestBody));
    }

    public Observable<BaseResponse<SignalListResponse>> getSignalList(SignalListRequestBody requestBody) {
        return observe(mBaseServices.getSignalList(requestBody));
    }
}
