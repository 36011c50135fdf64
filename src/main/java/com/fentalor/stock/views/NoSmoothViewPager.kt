/*
 * A pager whose single-argument page change always jumps straight to the page, with no
 * smooth-scroll animation.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet

class NoSmoothViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollViewPager(context, attrs) {

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
