/*
 * Wraps a non-null, read-only list of ShowUrl entries.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class ShowUrls(
    val show_url: List<ShowUrl>
)
