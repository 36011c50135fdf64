/*
 * Ties a user id and app type to a Switch holding App and Weixin lists.
 */
package com.fentalor.stock.module.information.api.bean

import androidx.annotation.Keep

@Keep
data class PushList constructor(val userId: String, val apptype: Int, val switch: Switch)
