/*
 * Carries a live show summary in mutable properties; numeric fields default to zero and
 * show_stocks_id to an empty string.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class LiveBriefShow(
    var anchor: Anchor?,
    var anchor_id: Int = 0,
    var cover_images: CoverImages?,
    var id: Long = 0,
    var predict_show_time: Long = 0,
    var show_stocks_id: String? = "",
    var show_url: String?,
    var status: Int = 0,
    var title: String?,
    var top_message: String?,
    var watch_user_count: Long = 0,
    var demand_id: String?
)
