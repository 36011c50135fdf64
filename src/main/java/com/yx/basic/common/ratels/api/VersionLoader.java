/*
 * Retrofit-backed loader for web resource version checks and package downloads, using the service
 * proxy that BaseLoader provides as mBaseServices. checkUpdate returns an Rx stream; downloadFile
 * returns a Call that the caller must execute.
 */
package com.yx.basic.common.ratels.api;

import okhttp3.ResponseBody;

import com.yx.basic.common.ratels.api.response.WebVersionResp;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class VersionLoader extends BaseLoader<VersionLoader.VersionService> {

    /**
     * subscribeOn moves the request onto RxJava's IO scheduler. The caller picks its own observe
     * scheduler.
     */
    public Observable<BaseResponse<List<WebVersionResp>>> checkUpdate() {
        return mBaseServices.checkUpdate()
                .subscribeOn(Schedulers.io());
    }
    /**
     * Only creates the Call. Nothing is sent until the caller executes or enqueues it.
     */
    public Call<ResponseBody> downloadFile(String url) {
        return mBaseServices.downloadFile(url);
    }

    interface VersionService {
        @Headers("Domain-Name: trade_center_inner")
        @POST("/config-manager/api/web-resource-select/v1")
        Observable<BaseResponse<List<WebVersionResp>>> checkUpdate();

        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }
}
