/*
 * Event that tags a scene with one of the three integer constants below.
 */
package com.fentalor.stock.cryptos

class BlurSnapEvent(val scene: Int) {
    companion object {
        const val STOCK_DETAIL = 1
        const val DISCUSS_LIST = 2
        const val DISCUSS_DETAIL = 3
    }
}
