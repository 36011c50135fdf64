/*
 * Models an icon-and-label button, with an optional click listener, for code that sorts
 * ISortIconLabel items; its id is fixed at construction.
 */
package com.fentalor.stock.bean

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
open class IconTextButton @JvmOverloads constructor(
    private val itemId: String,
    @DrawableRes var iconResId: Int,
    var label: CharSequence?,
    var onBtnClickListener: View.OnClickListener? = null
) : ISortIconLabel {

    override fun getItemId(): String = itemId

    override fun getItemType(): Int = 0

    /**
     * Starts at 0 and changes only through setSortPosition.
     */
    private var sortPosition: Int = 0

    override fun getSortPosition(): Int = sortPosition

    override fun setSortPosition(pos: Int) {
        sortPosition = pos
    }
}
