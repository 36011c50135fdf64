/*
 * Wraps a nullable list of LiveShow entries in the show_list property.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class LiveShowHotResponse(
    var show_list: List<LiveShow>?
)
