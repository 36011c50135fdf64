/*
 * Wraps a nullable category id and cursor id in a nested query for requesting recommendations.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class RecommendListRequest (
    val query: Query?
){
   @Keep
    class Query(
        val categoryId: String?,
        val cursorId: String?,
    )
}
