package com.fentalor.stock.bean

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
open class IconTextButton @JvmOverloads constructor(
    override val itemId: String,
    @DrawableRes var iconResId: Int,
    var label: CharSequence?,
    var onBtnClickListener: View.OnClickListener? = null
) : ISortIconLabel {

    override val itemType: Int
        get() = 0

    override var sortPosition: Int = 0
}
