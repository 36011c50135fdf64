package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that always claims focus, which TextView checks before running a marquee on text set
 * to ellipsize as marquee.
 */
class MarqueeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    AppCompatTextView(context, attr) {

    // Always report the view as focused
    override fun isFocused(): Boolean = true
}
