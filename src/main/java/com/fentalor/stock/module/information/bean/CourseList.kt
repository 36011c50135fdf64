/*
 * Wraps a mutable list of course items as one response object.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class CourseList(
    val list: MutableList<CourseItem>
)
