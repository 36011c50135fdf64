/*
 * One trading news entry; fields keep snake_case names and all are nullable.
 */
package com.fentalor.stock.module.ai.bean

import androidx.annotation.Keep

@Keep
data class NewsItem(
    val news_title: String?,
    val news_content: String?,
    val news_type: String?,
    val unique_secu_code: String?,
    val publish_time: String?
)
