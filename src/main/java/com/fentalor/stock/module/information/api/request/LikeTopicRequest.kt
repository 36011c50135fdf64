/*
 * Like request built around a Common; @JvmOverloads gives Java callers overloads that omit
 * trailing defaulted arguments.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class LikeTopicRequest @JvmOverloads constructor(
    val common: Common,
    val direction:Int = 1,
    val post_id:String? = null,
    val target_uid:String? = null
)
