/*
 * Selectable warning-condition item built on NoticeItem with a null title. It holds a condition
 * type, a selection flag and a multi-select flag, all nullable and mutable. Icon and text come
 * from WarningConditions by condition type on first read and are then cached. Equality and hashing
 * use only the three flags, never icon or text.
 */
package app.alert

import android.graphics.drawable.Drawable

class WaringType(
    private var mConditionType: Int? = 0,
    private var mIsSelected: Boolean? = false,
    private var mMultiSelect: Boolean? = true,
) : NoticeItem(null) {

    // Lazily resolved from the condition type and cached
    var icon: Drawable? = null
        get() {
            // A null lookup result leaves field null, so the lookup runs again on the next read;
            // assigning null to icon also forces a fresh lookup.
            if (field == null) {
                field = WarningConditions.getWarningIcon(mConditionType)
            }
            return field
        }

    var text: String? = null
        get() {
            // Cached on first read.
            if (field == null) {
                // Looked up from the condition type current at first read; later changes to
                // conditionType do not refresh this cached text.
                field = WarningConditions.getConditionText(mConditionType)
            }
            return field
        }

    var conditionType: Int?
        get() = mConditionType
        set(type) {
            // Does not clear the cached icon or text.
            mConditionType = type
        }

    var isSelected: Boolean?
        get() = mIsSelected
        set(type) {
            mIsSelected = type
        }

    var multiSelect: Boolean?
        get() = mMultiSelect
        set(type) {
            mMultiSelect = type
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaringType) return false

        if (mConditionType != other.mConditionType) return false
        if (mIsSelected != other.mIsSelected) return false
        if (mMultiSelect != other.mMultiSelect) return false

        return true
    }

    override fun hashCode(): Int {
        // A null condition type hashes like 0, yet equals still treats null and 0 as different,
        // which the hash contract allows.
        var result = mConditionType ?: 0
        result = 31 * result + (mIsSelected?.hashCode() ?: 0)
        result = 31 * result + (mMultiSelect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaringType(mConditionType=$mConditionType, mIsSelected=$mIsSelected, mMultiSelect=$mMultiSelect)"
    }


}
