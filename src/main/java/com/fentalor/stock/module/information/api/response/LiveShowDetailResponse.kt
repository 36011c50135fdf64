/*
 * Pairs a nullable ip string with an optional DetailShow for one show.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class LiveShowDetailResponse(
    var ip: String?,
    var show: DetailShow?
)
