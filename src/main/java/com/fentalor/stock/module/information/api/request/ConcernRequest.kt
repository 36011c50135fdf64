/*
 * Request body where biz_type defaults to 1 and every other field must be passed.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class ConcernRequest(
    val biz_type:Int = 1,
    val focus_status:Int,
    val target_uid:String?,
    val uid:String?
)
