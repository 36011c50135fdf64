/*
 * Lists the 14 ids that follow the first seven in ChartAllIds, in the same order. buildIndexes
 * returns this list for stock types at or below 1 when isHsIndex is true.
 */
package quote2

import stockdetail.DetailIds

internal object ChartBaseTypeHsIds : () -> IntArray {

    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.staticPe, DetailIds.priceToBook, DetailIds.high52w, DetailIds.low52w,
            DetailIds.historyHigh, DetailIds.historyLow, DetailIds.marketCap,
            DetailIds.totalShares, DetailIds.circulatingShares, DetailIds.circulatingCap,
            DetailIds.amplitude, DetailIds.turnover, DetailIds.volumeRatio, DetailIds.rateRatio
        )
    }
}
