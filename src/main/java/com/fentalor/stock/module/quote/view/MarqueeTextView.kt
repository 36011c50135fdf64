/*
 * Reports itself as focused at all times, so marquee scrolling runs without the view holding real
 * focus.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.util.AttributeSet

import com.brirotix.support.skin.widget.SkinCompatTextView

class MarqueeTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    SkinCompatTextView(context, attributeSet) {

    override fun isFocused(): Boolean {
        return true
    }
}
