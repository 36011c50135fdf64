/*
 * Holds the seven ids from staticPe through marketCap, which buildIndexes returns for stock type 2
 * when isHsIndex is true.
 */
package quote2

import stockdetail.DetailIds

internal object ChartTypeTwoHsIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.staticPe, DetailIds.priceToBook, DetailIds.high52w, DetailIds.low52w,
            DetailIds.historyHigh, DetailIds.historyLow, DetailIds.marketCap
        )
    }
}
