package com.fentalor.stock.module.quote.view.stockdetail

/**
 * One level of the order book: the bid side and the ask side at the same depth.
 */
class BidAskData(bidItem: ItemData, askItem: ItemData) {
    val bidData: ItemData = bidItem
    val askData: ItemData = askItem
}
