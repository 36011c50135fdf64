/*
 * Makes a ViewPager whose height follows the content of one page. On each measure, it measures the
 * view of the fragment at index current with unbounded height. It then measures the pager at
 * exactly that height. resetHeight selects the page index and writes the last measured height into
 * the ConstraintLayout params.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    private var mHeight = 0
    private var current = 0
    /**
     * Applies only to FragmentPagerAdapter. If the page has no view yet, the previous mHeight is
     * reused, and that is 0 before any page was measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var view: View? = null
        when (val mAdapter = adapter) {
            is FragmentPagerAdapter -> {
                val adapter = mAdapter
                if (adapter.count > current) {
                    view = adapter.getItem(current).view
                }
                view?.apply {
                    measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    mHeight = this.measuredHeight
                }
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
                )
                return
            }
        }
        /** 没有adapter或不是FragmentPagerAdapter */
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The view's layoutParams must be ConstraintLayout.LayoutParams, or the cast throws. An index
     * at or past the adapter count only updates current.
     */
    fun resetHeight(current: Int) {
        this.current = current
        if ((adapter?.count ?: 0) > current) {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams //取控件当前的布局参数
            layoutParams.height = mHeight // 控件的高强制设成mHeight
            // Setting the params again requests a new layout, so onMeasure runs for the new
            // current page.
            setLayoutParams(layoutParams)
        }
    }
}
