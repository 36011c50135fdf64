/*
 * Bundles one topic's data, where only topic_id and comment_count are non-null and every other
 * field may be absent.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class Topic(
    val comment: List<Comment>?,
    val stock_list: List<TopicStock>?,
    val comment_count: Int,
    val tag: TopicTag?,
    val topic_id: String,
    val topic_title: String?,
    val vote: Vote?,
)
