/*
 * A skinnable text view that always reports itself focused, so focus-dependent behaviour such as a
 * marquee keeps running without real input focus.
 */
package com.fentalor.stock.views

import android.content.Context
import android.util.AttributeSet

import com.brirotix.support.skin.widget.SkinCompatTextView

class MarqueeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    SkinCompatTextView(context, attr) {

    // Always report the view as focused
    override fun isFocused(): Boolean = true
}
