/*
 * Loader for the update check. The inner interface declares two GET calls to the same path, the
 * second adding an X-Ver header, and checkAppUpdate sends the first through the base loader's
 * observe. The result comes back as an Observable of BaseResponse wrapping a CheckUpdateResponse.
 */
package com.fentalor.stock.module.update.api;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class UpdateLoader extends BaseUnSafeLoader<UpdateLoader.CheckUpdateService> {

    interface CheckUpdateService {
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @GET("/config-manager/api/check-app-update/v1")
        Observable<BaseResponse<CheckUpdateResponse>> checkAppUpdate(@Query("channel") String kind);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner", "X-Ver: 0.0.0"})
        @GET("/config-manager/api/check-app-update/v1")
        Observable<BaseResponse<CheckUpdateResponse>> checkAppUpdatePath(@Query("channel") String kind);
    }

    /**
     * The argument goes out as the "channel" query parameter.
     */
    public Observable<BaseResponse<CheckUpdateResponse>> checkAppUpdate(String kind) {
        return observe(mBaseServices.checkAppUpdate(kind));
    }

}
