/*
 * A TableLayout that can be re-skinned: when inflated with attributes, it loads background tint
 * settings into a BackgroundTintHelper, and applySkin forwards to that helper.
 */
package com.fentalor.stock.views.skin

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import tint.BackgroundTintHelper
import skin.Skinnable

class SkinTableLayout : TableLayout, Skinnable {

    private var mBackgroundTintHelper: BackgroundTintHelper? = null

    /**
     * Built without attributes, no helper exists and applySkin does nothing.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mBackgroundTintHelper = BackgroundTintHelper(this)
        mBackgroundTintHelper?.loadFromAttributes(attrs,0)
    }


    override fun applySkin() {
        mBackgroundTintHelper?.applySkin()
    }
}
