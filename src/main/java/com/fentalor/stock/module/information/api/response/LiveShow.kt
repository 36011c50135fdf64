/*
 * Describes one live show; tag is a read-only val with no default, while the other properties are
 * mutable.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class LiveShow(
    var id: Long = 0,
    var anchor_id: Int = 0,
    var predict_show_time: Long? = 0,
    var show_url: String?,
    var status: Int = 0,
    var title: String?,
    var cover_images: CoverImages?,
    var watch_user_count: Int = 0,
    var anchor: Anchor?,
    val tag: TAG
)
