/*
 * Exposes configuration, advertising and order-lookup HTTP calls as RxJava Observables.
 * ConfigService declares the Retrofit endpoints, and each ConfigLoader method fills in its
 * arguments before passing the resulting Observable through the inherited observe() on
 * mBaseServices. Arguments can be fixed service ids, small parameter maps or an empty Any() body.
 * Four calls hit the same get-app-system-info/v2 path and differ only in the serviceId sent and
 * the response type the reply is decoded into. The only state is the service instance held by
 * BaseLoader.
 */
package com.fentalor.stock.module.config.api

import com.google.gson.JsonElement
import com.fentalor.stock.module.config.bean.OrganizationInfoResponseV2
import com.fentalor.stock.module.config.bean.ProtocolResponse
import com.fentalor.stock.module.trade.api.response.DefaultWatchListResponse
import com.fentalor.stock.module.trade.api.response.GTDExpireDayResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse
import com.fentalor.stock.module.trade.api.response.VADerivativeResponse
import com.fentalor.stock.utils.YgStockListBean
import com.yx.basic.model.http.api.user.request.NavigationConfigRequestBody
import com.yx.basic.model.http.api.user.response.AdvertisementData
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Typing BaseLoader with ConfigService makes mBaseServices expose the endpoints below, so every
 * public method here is a thin wrapper over one of them.
 */
class ConfigLoader : BaseLoader<ConfigLoader.ConfigService>() {

    /**
     * Kotlin would otherwise emit wildcard types such as Map<String, ? extends Object> for the Map
     * parameters, and Retrofit rejects parameter types that contain wildcards.
     */
    @JvmSuppressWildcards
    interface ConfigService {

        /**
         * Same path as requestSystemConfig, requestDefaultWatchList and requestOrganizationInfoV2,
         * but the payload is kept as a raw String. serviceId goes in the URL query, not in a form
         * body.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system-info/v2")
        fun requestOrganizationInfoV3(@Query("serviceId") serviceId: String): Observable<BaseResponse<String>>

        /**
         * The Kotlin parameter is named serviceId, but it is sent as the query key "serviceCode".
         * No body is sent despite the JSON content type.
         */
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/select-protocol-info/v1")
        fun requestProtocolInfo(@Query("serviceCode") serviceId: String): Observable<BaseResponse<ProtocolResponse>>

        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system-info/v2")
        fun requestSystemConfig(@Query("serviceId") serviceId: String): Observable<BaseResponse<SystemConfigResponse>>

        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: trade_center_inner"
        )
        /**
         * This is the only call sent with the trade_center_inner Domain-Name value. The reply is
         * left as a nullable JsonElement for callers to interpret.
         */
        @POST("/broker/api/list-broker-function")
        fun navigationConfig(@Body body: NavigationConfigRequestBody): Observable<BaseResponse<JsonElement?>>

        /**
         * Each map entry becomes its own query parameter; the wrapper below supplies only "key".
         */
        @GET("/news-helpcenter/api/v1/query/messagedetail")
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        fun requestSystemConfigMiddlePlatform(@QueryMap params: Map<String,Any>): Observable<BaseResponse<JsonElement>>

        /**
         * Here the map is sent as the JSON request body rather than as query parameters.
         */
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system/v1")
        fun requestSystemConfigOther(@Body params: Map<String, Any>): Observable<BaseResponse<List<SystemConfigOtherResponse>>>

        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: trade_center"
        )
        /**
         * The body type is Any, so the caller decides what is serialized; the wrapper passes a
         * bare Any().
         */
        @POST("/intel-trade/api/order/stock-order-queryGtdDate/v1")
        fun queryGTDExpireDay(@Body params: Any): Observable<BaseResponse<GTDExpireDayResponse?>>

        /**
         * Takes no parameters; the result list itself may be null.
         */
        @GET("/statement-server/api/query-all-vaetf/v1")
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        fun queryVADerivative(): Observable<BaseResponse<List<VADerivativeResponse>?>>

        /**
         * 请求默认自选股列表
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system-info/v2")
        fun requestDefaultWatchList(
            @Query("serviceId") serviceId: String
        ): Observable<BaseResponse<DefaultWatchListResponse>>

        /**
         * 组织信息
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system-info/v2")
        fun requestOrganizationInfoV2(@Query("serviceId") serviceId: String): Observable<BaseResponse<OrganizationInfoResponseV2>>

        @Headers(
            "Content-Type: application/json; charset=utf-8",
            "Domain-Name: trade_center"
        )
        /**
         * Like queryGTDExpireDay, the body is an arbitrary object, and the wrapper passes Any().
         */
        @POST("/intel-trade/api/order/yg-stock-list/v1")
        fun requestYgStockList(@Body params: Any): Observable<BaseResponse<YgStockListBean?>>

        /**
         * 请求开屏广告图片
         */
        @GET("/intel-trade/api/message-ad/get-advertising-splash-screen/v1")
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        fun querySplashImg(): Observable<BaseResponse<AdvertisementData>>

        /**
         * 请求banner
         */
        @GET("/intel-trade/api/message-ad/get-advertising-banner/v1")
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        fun queryBanner(@Query("showPage") showPage: Int): Observable<BaseResponse<AdvertisementData>>
    }

    /**
     * 获取默认自选股列表
     */
    fun requestDefaultWatchList(): Observable<BaseResponse<DefaultWatchListResponse>> {
        // The fixed service id picks the preset watch list from the shared get-app-system-info/v2
        // endpoint.
        return observe(mBaseServices.requestDefaultWatchList("PRESET_OPTIONAL_STOCK_CODES"))
    }

    fun requestOrganizationInfoV2(): Observable<BaseResponse<OrganizationInfoResponseV2>> {
        // The same endpoint as V3, but a different fixed id and a typed OrganizationInfoResponseV2
        // result.
        return observe(mBaseServices.requestOrganizationInfoV2("CorNa"))
    }

    fun requestOrganizationInfoV3(): Observable<BaseResponse<String>> {
        // The reply arrives as an undecoded String, so callers must parse it themselves.
        return observe(mBaseServices.requestOrganizationInfoV3("AyersConOrder"))
    }

    fun requestProtocolInfo(serviceCode: String): Observable<BaseResponse<ProtocolResponse>> {
        return observe(mBaseServices.requestProtocolInfo(serviceCode))
    }

    fun requestSystemConfig(serviceId: String): Observable<BaseResponse<SystemConfigResponse>> {
        return observe(mBaseServices.requestSystemConfig(serviceId))
    }

    fun navigationConfig(): Observable<BaseResponse<JsonElement?>>{
        // Both constructor arguments are null, so the request carries no filters.
        val body = NavigationConfigRequestBody(null,null);
        return observe(mBaseServices.navigationConfig(body))
    }

    fun requestSystemConfigMiddlePlatform(key: String): Observable<BaseResponse<JsonElement>>{
        val params = mutableMapOf<String, Any>()
        // For example, key "abc" produces a GET with the query string ?key=abc.
        params["key"] = key

        return observe(mBaseServices.requestSystemConfigMiddlePlatform(params))
    }

    fun requestSystemConfigOther(serviceId: String): Observable<BaseResponse<List<SystemConfigOtherResponse>>> {
        val params = mutableMapOf<String, Any>()
        // Asks for the first page of at most 10 entries, so results beyond ten are not returned.
        params["pageNum"] = 1
        params["pageSize"] = 10
        params["queryType"] = 1
        // The single id is wrapped in a one-element array, so requestSystemConfigOther("X") sends
        // serviceIdList containing only "X".
        params["serviceIdList"] = arrayOf(serviceId)

        return observe(mBaseServices.requestSystemConfigOther(params))
    }

    fun queryGTDExpireDay() : Observable<BaseResponse<GTDExpireDayResponse?>>{
        // No fields are needed here, so an empty object is sent as the body.
        return observe(mBaseServices.queryGTDExpireDay(Any()))
    }

    fun queryVADerivative() : Observable<BaseResponse<List<VADerivativeResponse>?>> {
        return observe(mBaseServices.queryVADerivative())
    }

    /**
     * 查询开屏广告图片
     */
    fun querySplashImg(): Observable<BaseResponse<AdvertisementData>> {
        return observe(mBaseServices.querySplashImg())
    }

    /**
     * 查询banner
     */
    fun queryBanner(showPage: Int): Observable<BaseResponse<AdvertisementData>> {
        // showPage is sent unchanged as the "showPage" query parameter.
        return observe(mBaseServices.queryBanner(showPage))
    }

    fun requestYgStockList() : Observable<BaseResponse<YgStockListBean?>>{
        // Sends an empty object as the body, the same as queryGTDExpireDay.
        return observe(mBaseServices.requestYgStockList(Any()))
    }


}
