/*
 * Holds a nullable list of recommendation categories, each with optional id, localized names,
 * sequence and audit fields.
 */
package com.fentalor.stock.module.information.bean

import androidx.annotation.Keep

@Keep
data class RecommendCategoryResponse(
    val list: List<Category>?
) {
    /**
     * Every field defaults to null, so a Category can be built with any subset of values.
     */
    @Keep
    data class Category(
        val id: String? = null,
        val nameCn: String? = null,
        val nameEn: String? = null,
        val nameTc: String? = null,
        val categoryName: String? = null,
        val categoryNameMultiLang: String? = null,
        val categorySequence: Int? = null,
        val createdTime: String? = null,
        val createdUser: String? = null,
        val updatedTime: String? = null,
        val updatedUser: String? = null
    )
}
