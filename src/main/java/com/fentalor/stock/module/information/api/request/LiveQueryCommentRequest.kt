/*
 * Mutable paging query for a live show's comments; query_token starts null, direction at 0 and
 * limit at 20.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
class LiveQueryCommentRequest {

    var liveshow_id:String      = ""
    var direction:Int           = 0
    var live_user_only:Boolean  = false
    var query_token:String?     = null
    var limit:Int = 20
    var live_user_uid:String    = ""
    var live_user_auth_uid:String = ""

}
