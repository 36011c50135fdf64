/*
 * Fetches the server's global configuration as an RxJava stream. getGlobalSetting hands the
 * version to the Retrofit service in mBaseServices, a GET with a version query parameter that
 * sends a JSON content type and a Domain-Name header.
 */
package com.yx.basic.model.setting.api;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;
import com.yx.basic.model.setting.api.entity.GlobalSetting;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * @description :全局配置
 */
public class NetGlobalConfigLoader extends BaseUnSafeLoader<NetGlobalConfigLoader.ConfigService> {

    /**
     * 获取全局配置
     */
    public Observable<BaseResponse<GlobalSetting>> getGlobalSetting(int version) {
        // subscribeOn moves the request onto the IO pool; with no observeOn here, results also
        // arrive on an IO thread unless the caller adds one.
        return mBaseServices.getGlobalSetting(version).subscribeOn(Schedulers.io());
    }

    interface ConfigService {
        @GET("/news-configserver/api/v1/query/globalcfg")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<GlobalSetting>> getGlobalSetting(@Query("version") int version);
    }
}
