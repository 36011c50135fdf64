/*
 * Mutable body naming a live show and message type, defaulting to empty and 0.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
class LiveCreateCommentRequest {

    var liveshow_id:String  = ""
    var msg_type:Int        = 0

}
