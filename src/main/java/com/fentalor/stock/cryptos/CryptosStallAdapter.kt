/*
 * Adapts the stall adapter to landscape crypto rows, giving bid and ask the same foreground
 * background colour and building each count from the level's size.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.Utils

class CryptosStallAdapter(context: Context): FiveStallAdapter(context) {

    override fun getLayoutId(): Int = R.layout.item_tick_cryptos_land

    override fun getBidBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.colorForeground)
    }

    override fun getAskBackgroundColor(): Int {
        return ResourceUtils.getColor(R.color.colorForeground)
    }

    /**
     * A null level shows "--" in place of a count.
     */
    override fun processStallCount(data: BaseTickLayout.FiveStallBean?, pos: Int): String {
        return data?.let { itemData ->
            Utils.reBuildNum(pos, itemData.size)
        } ?: "--"
    }

}
