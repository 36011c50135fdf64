/*
 * A MarketItem holding one page's list of ModuleEntranceItem entries.
 */
package com.fentalor.stock.bean.market

import androidx.annotation.Keep

@Keep
data class ModuleEntrancePage(val entranceItemList: List<ModuleEntranceItem>) : MarketItem()
