/*
 * Holds one page of news items, which may be null, plus paging counts.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class RecommendNews(
    val list: List<NewsItem>?,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
