/*
 * Icon data for one stock. The id is an empty string when uniqe_secu_code is null.
 */
package com.yx.basic.model.privera

import androidx.annotation.Keep

@Keep
data class StockIcon(
    val uniqe_secu_code: String?,
    val market: String,
    val url: String?,
    val code: String?
) {
    val id: String
        get() = uniqe_secu_code ?: ""

}
