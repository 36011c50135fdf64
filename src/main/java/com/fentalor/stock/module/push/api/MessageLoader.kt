/*
 * Exposes four server queries: activity-center and IPO red dots, module status, and new user
 * coupons. Each public method calls the matching MessageService method on mBaseServices and passes
 * the resulting Observable through observe. Every endpoint sets a form content type and a
 * Domain-Name header naming either quote_info_center or trade_center.
 */
package com.fentalor.stock.module.push.api

import androidx.annotation.Keep

import com.fentalor.stock.module.push.api.bean.ActiveMsgResponse
import com.fentalor.stock.module.push.api.bean.IpoMsgResponse
import com.fentalor.stock.module.push.api.bean.ModStatRequest
import com.fentalor.stock.module.push.api.bean.ModStatResponse
import com.fentalor.stock.module.push.api.bean.RewardMsgResponse
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class MessageLoader : BaseLoader<MessageLoader.MessageService>() {

    /**
     * 查询活动中心红点
     */
    fun queryActiveMsg(
        lastEffectiveTime: Long
    ): Observable<BaseResponse<ActiveMsgResponse>> {
        // The argument is sent as the last_effective_time query parameter.
        return observe(mBaseServices.queryActiveMsg(lastEffectiveTime))
    }

    /**
     * 查询IPO红点
     */
    fun queryIpoMsg(): Observable<BaseResponse<IpoMsgResponse>> {
        return observe(mBaseServices.queryIpoMsg())
    }

    /**
     * 查询模块状态
     */
    fun queryModStat(
        request: ModStatRequest
    ): Observable<BaseResponse<ModStatResponse>> {
        return observe(mBaseServices.queryModStat(request))
    }

    /**
     * 查询用户新优惠券
     */
    fun queryRewardMsg(
        lastClickTime: Long,
    ):Observable<BaseResponse<RewardMsgResponse>>{
        return observe(mBaseServices.queryRewardMsg(lastClickTime))
    }

    /**
     * Retrofit reads these annotations by reflection, and Keep stops code shrinking from removing
     * or renaming the interface.
     */
    @Keep
    interface MessageService {

        @Headers(
            "Content-Type: application/x-www-form-urlencoded",
            "Domain-Name: quote_info_center"
        )
        @GET("/news-configserver/api/v1/query/activity_center_red_hot")
        fun queryActiveMsg(
            @Query("last_effective_time") lastEffectiveTime: Long
        ): Observable<BaseResponse<ActiveMsgResponse>>


        @Headers(
            "Content-Type: application/x-www-form-urlencoded",
            "Domain-Name: trade_center"
        )
        /**
         * This POST sends no parameters or body.
         */
        @POST("/stock-order-server/api/ipo-red-point/v1")
        fun queryIpoMsg(): Observable<BaseResponse<IpoMsgResponse>>

        @Headers(
            "Content-Type: application/x-www-form-urlencoded",
            "Domain-Name: quote_info_center"
        )
        /**
         * The whole ModStatRequest is sent as the request body, not as query parameters.
         */
        @POST("/mod-stat/api/v1/query")
        fun queryModStat(@Body data: ModStatRequest): Observable<BaseResponse<ModStatResponse>>

        @Headers(
            "Content-Type: application/x-www-form-urlencoded",
            "Domain-Name: trade_center"
        )
        /**
         * The query key is camel-case lastClickTime, unlike the snake-case key above, and must
         * match the server's name exactly.
         */
        @GET("/product-server/api/get-user-new-coupon/v1")
        fun queryRewardMsg(
            @Query("lastClickTime") lastClickTime: Long
        ): Observable<BaseResponse<RewardMsgResponse>>
    }


}
