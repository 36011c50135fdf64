/*
 * Issues ETF profile and composition requests and returns them as RxJava Observables. Each public
 * method calls the same-named method on mBaseServices, which BaseLoader's type argument types as
 * the nested Retrofit interface, and hands the resulting Observable to observe. The interface
 * fixes each request's GET path, query parameters and headers, so the public methods add nothing
 * beyond that wrapping.
 */
package com.yx.basic.model.http.api.profile;

import com.yx.basic.model.http.api.profile.response.EtfCompositionChangeResponse;
import com.yx.basic.model.http.api.profile.response.EtfCompositionResponse;
import com.yx.basic.model.http.api.profile.response.HkEtfProfileResponse;
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class ProfileHttpLoader extends BaseLoader<ProfileHttpLoader.ProfileHttpService> {


    public Observable<BaseResponse<HkEtfProfileResponse>> getHkkEtfProfile(String code) {
        return observe(mBaseServices.getHkkEtfProfile(code));
    }

    public Observable<BaseResponse<UsEtfProfileResponse>> getUskEtfProfile(String code) {
        return observe(mBaseServices.getUskEtfProfile(code));
    }

    /**
     * start and count go out as query values exactly as given; no range or sign check is done
     * before the request.
     */
    public Observable<BaseResponse<EtfCompositionResponse>> queryEtfComposition(String uniqueSecuCode, int start, int count) {
        return observe(mBaseServices.queryEtfComposition(uniqueSecuCode, start, count));
    }

    public Observable<BaseResponse<EtfCompositionChangeResponse>> queryEtfCompositionChange(String uniqueSecuCode, int start, int count) {
        return observe(mBaseServices.queryEtfCompositionChange(uniqueSecuCode, start, count));
    }


    public interface ProfileHttpService {

        /**
         * This and the next method share one path and one code query and differ only in the
         * declared response type. The same JSON is therefore parsed into the Hong Kong or the US
         * class, depending on which method the caller picks.
         */
        @GET("/quotes-basic-service/api/v1/company-profile")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<HkEtfProfileResponse>> getHkkEtfProfile(@Query("code") String code);

        @GET("/quotes-basic-service/api/v1/company-profile")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<UsEtfProfileResponse>> getUskEtfProfile(@Query("code") String code);

        @GET("/quotes-basic-service/api/v1/getelement")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<EtfCompositionResponse>> queryEtfComposition(@Query("uniqueSecuCode") String uniqueSecuCode, @Query("start") int start, @Query("count") int count);

        @GET("/quotes-basic-service/api/v1/getelementchange")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<EtfCompositionChangeResponse>> queryEtfCompositionChange(@Query("uniqueSecuCode") String uniqueSecuCode, @Query("start") int start, @Query("count") int count);
    }

}
