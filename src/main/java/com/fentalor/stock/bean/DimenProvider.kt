/*
 * Holds four nullable strings and gives the class value equality by hand: equals and hashCode both
 * use title, subTitle, more and mType, so instances with equal fields match as map keys.
 */
package com.fentalor.stock.bean

class DimenProvider(
        val title: String?,
        val subTitle: String?,
        val more: String?,
        val mType :String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DimenProvider) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (more != other.more) return false
        if (mType != other.mType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so all four null gives hash 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (more?.hashCode() ?: 0)
        result = 31 * result + (mType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendTitle(title=$title, subTitle=$subTitle, more=$more, mType=$mType)"
    }


}
