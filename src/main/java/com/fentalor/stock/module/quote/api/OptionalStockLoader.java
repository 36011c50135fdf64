/*
 * Fetches group data by version, posts group updates, and pages hot stocks through the three
 * Retrofit declarations in OptionalStockService. Each call is wrapped by the inherited observe and
 * given subscribeOn(Schedulers.io()). Only queryHotStock also moves delivery to the Android main
 * thread. Group updates are serialized to JSON by hand with the shared Gson before posting.
 */
package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.UpdateOptGroupRequest;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.module.quote.api.response.PriveRaGroupResponse;
import com.fentalor.stock.module.quote.api.response.UpdateOptGroupResponse;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class OptionalStockLoader extends BaseLoader<OptionalStockLoader.OptionalStockService> {

    public Observable<BaseResponse<HotStockResponse>> queryHotStock(int page) {
        // Adding observeOn here means subscribers receive results on the Android main thread; the
        // other two methods do not switch threads.
        return observe(mBaseServices.queryHotStock(page)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The argument is sent as the version query parameter.
     */
    public Observable<BaseResponse<PriveRaGroupResponse>> queryPriveRa(int verSion) {
        return observe(mBaseServices.queryPriveRa(verSion)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse<UpdateOptGroupResponse>> updateStock(UpdateOptGroupRequest request) {
        // The group update is sent as a JSON body
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), SingleManager.getGson().toJson(request));
        // Because the declaration takes a ready-made RequestBody, Retrofit sends it as built and
        // skips its converter; the body's media type comes from the RequestBody.create call.
        return observe(mBaseServices.updateStock(requestBody)).subscribeOn(Schedulers.io());
    }

    interface OptionalStockService {

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-selfstock/api/v2/getgroup")
        Observable<BaseResponse<PriveRaGroupResponse>> queryPriveRa(
                @Query("version") int version);

        /**
         * Takes okhttp3.RequestBody rather than the request class, so callers must serialize the
         * body themselves.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-selfstock/api/v2/setgroup")
        Observable<BaseResponse<UpdateOptGroupResponse>> updateStock(
                @Body RequestBody requestBody);

        /**
         * page is sent as an int query parameter.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-selfstock/api/v2/switch")
        Observable<BaseResponse<HotStockResponse>> queryHotStock(@Query("page") int page);
    }
}
