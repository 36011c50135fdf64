/*
 * A MarketItem grouping ModuleEntrancePage pages with a pageIndex; data-class equality compares
 * both.
 */
package com.fentalor.stock.bean.market

import androidx.annotation.Keep

@Keep
data class ModuleEntrance(
    var entrancePageList: List<ModuleEntrancePage>,
    var pageIndex: Int
) : MarketItem()
