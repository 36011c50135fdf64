/*
 * A TaggedBean whose data starts as an all-null IpoMarketCount.
 */
package com.fentalor.stock.bean.market

import androidx.annotation.Keep

@Keep
class IpoMarketPage: TaggedBean() {
    var data: IpoMarketCount = IpoMarketCount()
}
