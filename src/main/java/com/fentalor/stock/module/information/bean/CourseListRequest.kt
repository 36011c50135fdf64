/*
 * Pairs two nullable category values, primary and secondary, in one request object.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class CourseListRequest(
    val primaryCategory: String?,
    val secondaryCategory: String?) {
}
