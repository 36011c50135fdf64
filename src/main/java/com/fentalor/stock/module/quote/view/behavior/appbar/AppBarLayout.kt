package com.fentalor.stock.module.quote.view.behavior.appbar

import android.content.Context
import android.util.AttributeSet

/**
 * The material AppBarLayout whose offset listeners are handed this layout's own type.
 */
class AppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.appbar.AppBarLayout(context, attrs) {

    fun interface OnOffsetChangedListener {
        fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int)
    }

    fun addOnOffsetChangedListener(listener: OnOffsetChangedListener) {
        addOnOffsetChangedListener(BaseOnOffsetChangedListener<AppBarLayout> { layout, offset ->
            listener.onOffsetChanged(layout, offset)
        })
    }
}
