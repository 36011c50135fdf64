/*
 * Wraps the list of categories as a single response object.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
data class CategoryList(
    val category_list: List<Category>
)
