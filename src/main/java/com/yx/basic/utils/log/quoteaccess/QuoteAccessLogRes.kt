/*
 * Wraps a list of access records as one upload request body.
 */
package com.yx.basic.utils.log.quoteaccess

import androidx.annotation.Keep

@Keep
data class QuoteAccessLogRes(
    val visitList: List<AccessLog>
)
