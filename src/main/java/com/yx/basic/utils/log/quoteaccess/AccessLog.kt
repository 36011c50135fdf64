/*
 * Holds one access record for upload; toString prints code under the label stockId.
 */
package com.yx.basic.utils.log.quoteaccess

import androidx.annotation.Keep

@Keep
data class AccessLog(
    val code: String? = null,
    val pageId: String,
    val permission: String,
    val reportTime: String
) {
    override fun toString(): String {
        return "pageId=$pageId, permission=$permission, stockId=$code, reportTime=$reportTime"
    }
}
