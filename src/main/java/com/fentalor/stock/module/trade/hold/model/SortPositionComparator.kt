/*
 * Orders ISortIconLabel items by ascending sortPosition using the standard compareValues helper.
 */
package com.fentalor.stock.module.trade.hold.model

import com.fentalor.stock.bean.ISortIconLabel
import java.util.Comparator

class SortPositionComparator : Comparator<ISortIconLabel> {

    override fun compare(
        o1: ISortIconLabel,
        o2: ISortIconLabel
    ) = compareValues(o1.sortPosition, o2.sortPosition)

}
