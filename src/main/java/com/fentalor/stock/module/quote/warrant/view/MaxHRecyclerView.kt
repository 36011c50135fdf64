/*
 * Caps the RecyclerView's measured height at maxH when the parent passes an AT_MOST height spec,
 * keeping the width from the normal measure.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet

import com.fentalor.stock.views.skin.SkinRecyclerView

class MaxHRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinRecyclerView(context, attrs, defStyleAttr) {
    var maxH = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // A maxH of 0 or less turns the cap off, and EXACTLY or UNSPECIFIED specs keep the
        // measured height.
        if (maxH > 0 && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(measuredWidth, measuredHeight.coerceAtMost(maxH))
        }
    }
}
