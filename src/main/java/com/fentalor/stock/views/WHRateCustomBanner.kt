/*
 * Banner whose height follows its measured width through a width-to-height ratio read from XML.
 * When the ratio is positive, the measured height is replaced by the width divided by the ratio.
 * Otherwise the parent's measurement is kept.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.views.banner.CustomBanner

class WHRateCustomBanner<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomBanner<T>(context, attrs, defStyleAttr) {
    var widthAndHeightRate = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WHRateCustomBanner)
        widthAndHeightRate = a.getFloat(R.styleable.WHRateCustomBanner_w_h_rate, 0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthMeasureSpec = widthMeasureSpec
        // The width is the size part of the spec, whatever its mode; for example, 1080 with a
        // ratio of 2 gives a height of 540.
        widthMeasureSpec = View.MeasureSpec.getSize(widthMeasureSpec)
        if (widthAndHeightRate > 0) {
            setMeasuredDimension(widthMeasureSpec, (widthMeasureSpec / widthAndHeightRate).toInt())
        }
    }
}
