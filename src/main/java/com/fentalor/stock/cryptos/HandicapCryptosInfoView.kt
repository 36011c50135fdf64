/*
 * A PankouInfoView that fills its layout hook by inflating view_info_cryptos_item into itself as
 * the parent and sets vertical orientation.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fentalor.stock.R

class HandicapCryptosInfoView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PankouInfoView(context, attrs) {
    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_info_cryptos_item, this, true)
    }

    override fun setOrientation() {
        orientation = VERTICAL
    }

}
