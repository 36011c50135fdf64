package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

/** 按最高的页面撑开高度,解决viewpager 显示不全问题  */
class AutoMeasureHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.viewpager.widget.ViewPager(context, attrs) {
    /**
     * Measures every page the adapter can produce and sizes the pager to the tallest one, so no
     * page is clipped.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        val adapter = adapter
        if (adapter != null) {
            val count = adapter.count
            for (i in 0 until count) {
                // instantiateItem is called for every position on each measure pass, so pages are
                // inflated and added to the pager every time this runs; each is removed again once
                // measured, as the pager holds its own pages.
                val child = adapter.instantiateItem(this, i) as View
                // Height is left UNSPECIFIED so each child reports its natural height, not one
                // capped by the parent.
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                adapter.destroyItem(this, i, child)
                if (maxHeight < child.measuredHeight) {
                    maxHeight = child.measuredHeight
                }
            }
        }
        // With no adapter, no pages or all pages zero high, the pager falls back to the incoming
        // height spec.
        if (maxHeight != 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
