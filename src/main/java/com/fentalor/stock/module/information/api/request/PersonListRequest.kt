/*
 * Paged list query for one person uid and tab; query_token may be null.
 */
package com.fentalor.stock.module.information.api.request

import androidx.annotation.Keep

@Keep
data class PersonListRequest(
    val page_size: Int,
    val person_uid: String,
    val query_token: String?,
    val tab_type: Int,
)
