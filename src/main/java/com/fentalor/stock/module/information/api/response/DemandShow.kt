/*
 * Describes one show entry with nested cover images, anchor, URLs and tag; id, status, duration
 * and view_count default to zero, while create_time must be given.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class DemandShow(
    var id: Long = 0,
    var status: Int = 0,
    var title: String?,
    var cover_images: CoverImages?,
    var anchor: Anchor?,
    var create_time: Long,
    var duration: Long = 0,
    val show_urls: ShowUrls?,
    var view_count: Int = 0,
    val tag: TAG
)
