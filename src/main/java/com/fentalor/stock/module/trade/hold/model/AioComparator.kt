/*
 * Orders MoreItem values by ascending sortKey through the standard compareValues helper.
 */
package com.fentalor.stock.module.trade.hold.model

import java.util.Comparator
import order.MoreItem

class AioComparator : Comparator<MoreItem> {

    override fun compare(
        o1: MoreItem,
        o2: MoreItem
    ) = compareValues(o1.sortKey(), o2.sortKey())
    
}
