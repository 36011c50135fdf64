/*
 * Holds an optional list of Category trees, which may be null.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class CourseCategory(
    val list: List<Category>?
)
