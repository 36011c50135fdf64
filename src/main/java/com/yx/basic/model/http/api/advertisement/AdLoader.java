/*
 * Loader for two advertisement endpoints. AdServices declares the HTTP calls, and each public
 * method wraps one call with BaseLoader's observe. The two requests use different Content-Type and
 * Domain-Name headers.
 */
package com.yx.basic.model.http.api.advertisement;

import com.yx.basic.model.http.api.advertisement.response.CouponReponse;
import com.yx.basic.model.http.api.advertisement.response.OtherAdResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public class AdLoader extends BaseLoader<AdLoader.AdServices> {
    /**
     * The implementation of this interface is reached through mBaseServices, which comes from
     * BaseLoader.
     */
    interface AdServices {
        /**
         * @description 其它广告界面的广告
         **/
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/news-configserver/api/v1/query/other_advertisement")
        Observable<BaseResponse<OtherAdResponse>> getOtherAdvertisement(@Query("show_page") int show_page);

        /**
         * @description 获取优惠券信息
         **/
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/product-server/api/get-coupon-banner/v1")
        Observable<BaseResponse<CouponReponse>> queryCoupon();
    }

    /**
     * @description 其它广告界面的广告
     **/
    public Observable<BaseResponse<OtherAdResponse>> getOtherAdvertisement(int show_page) {
        // show_page is sent unchanged as the show_page query parameter.
        return observe(mBaseServices.getOtherAdvertisement(show_page));
    }

    /**
     * @description 查询是否有优惠券
     **/
    public Observable<BaseResponse<CouponReponse>> queryCoupon() {
        // Sends no parameters; the coupon data comes entirely from the server's reply.
        return observe(mBaseServices.queryCoupon());
    }
}
