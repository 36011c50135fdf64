/*
 * A PankouInfoView that inflates view_info_item attached to itself and lays out children
 * vertically; it differs from HandicapCryptosInfoView only in the layout resource.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fentalor.stock.R

class HandicapInfoView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PankouInfoView(context, attrs) {
    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_info_item, this, true)
    }

    override fun setOrientation() {
        orientation = LinearLayout.VERTICAL
    }
}
