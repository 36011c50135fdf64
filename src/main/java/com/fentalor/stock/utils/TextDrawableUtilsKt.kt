/*
 * Sets a drawable resource as the text view's top compound drawable.
 */
@file:JvmName("TextDrawableUtilsKt")

package com.fentalor.stock.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

fun setTopDrawable(tv: TextView, @DrawableRes drawable: Int) {
    tv.setCompoundDrawablesWithIntrinsicBounds(
        0,
        drawable,
        0,
        0
    )
}
