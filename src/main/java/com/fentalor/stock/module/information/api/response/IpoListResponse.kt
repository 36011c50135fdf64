/*
 * Pairs a nullable list of IpoBean entries with a required Long last_score.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class IpoListResponse(
    var last_score: Long,
    var lst: List<IpoBean>?
)
