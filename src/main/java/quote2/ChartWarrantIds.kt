/*
 * Names the same 21 ids as ChartAllIds but moves historyHigh, historyLow and marketCap to the end.
 * buildIndexes returns it only when stockType is 3 and subType is 10, whatever isHsIndex says.
 */
package quote2

import stockdetail.DetailIds

internal object ChartWarrantIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.averagePrice,
            DetailIds.totalTrade, DetailIds.volume, DetailIds.dividend, DetailIds.dividendYield,
            DetailIds.ttmPe, DetailIds.lotSize,
            DetailIds.staticPe, DetailIds.priceToBook, DetailIds.high52w, DetailIds.low52w,
            DetailIds.totalShares, DetailIds.circulatingShares, DetailIds.circulatingCap,
            DetailIds.amplitude, DetailIds.turnover, DetailIds.volumeRatio, DetailIds.rateRatio,
            DetailIds.historyHigh, DetailIds.historyLow, DetailIds.marketCap
        )
    }
}
