/*
 * Landscape crypto tick adapter that changes only the row layout.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import com.fentalor.stock.R

class CryptosTickLandAdapter(context: Context): CryptosTickAdapter(context) {

    override fun getLayoutId(): Int = R.layout.item_tick_cryptos_land
}
