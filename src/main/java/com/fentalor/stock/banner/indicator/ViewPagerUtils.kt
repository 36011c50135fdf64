package com.fentalor.stock.banner.indicator

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.appcompat.R
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList

fun ViewPager.hasViewPagerItems(): Boolean {
    val adapter = adapter
    return adapter != null && adapter.count > 0
}

// Only true when an adapter is set and holds no pages; a null pager or adapter is not empty.
fun ViewPager?.isViewPagerEmpty(): Boolean {
    val adapter = this?.adapter
    return adapter != null && adapter.count == 0
}

fun ViewPager2.hasViewPager2Items(): Boolean {
    val adapter = adapter
    return adapter != null && adapter.itemCount > 0
}

// Only true when an adapter is set and holds no items; a null pager or adapter is not empty.
fun ViewPager2?.isViewPager2Empty(): Boolean {
    val adapter = this?.adapter
    return adapter != null && adapter.itemCount == 0
}

/**
 * False for negative indices and for any index on an empty list.
 */
fun <T> ArrayList<T>.isValidListIndex(index: Int): Boolean = index in indices

/**
 * Keeps the current top and bottom padding; left and right get the same value.
 */
fun View.setHorizontalPadding(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}

fun View.setVerticalPadding(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, padding)
}

/**
 * Assumes layoutParams is already set, as after the view is attached or inflated; requestLayout
 * makes the new width take effect.
 */
fun View.setViewWidth(width: Int) {
    layoutParams.width = width
    requestLayout()
}

/**
 * Resolves the appcompat colorPrimary attribute against this context's theme; if the theme does
 * not define it, the returned data is whatever the fresh TypedValue holds.
 */
fun Context.resolvePrimaryColor(): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
    return typedValue.data
}
