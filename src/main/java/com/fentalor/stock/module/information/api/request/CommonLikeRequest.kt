/*
 * Mutable like request whose fields all start with defaults, so callers set only what they need.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
class CommonLikeRequest {
    var user_id: Long? = 0
    var post_type:Int? = null
    var post_id:String? = ""
    var target_uid:String? = ""
    var direction: Int?= 0
    var content_type: Int? = null
    var content:String? =""
    var needPush:Boolean? = null
    /**
     * Stays null until set; InnerCommon is an inner class, so building one needs an outer
     * CommonLikeRequest instance.
     */
    var common:InnerCommon? = null

    @Keep
    inner class InnerCommon{
        var bizPreFix:String = "like"
        var bizId:String? = null
    }
}
