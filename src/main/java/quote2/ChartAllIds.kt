/*
 * Supplies the full list of 21 DetailIds for the chart provider. ChartFeatureProvider caches it
 * lazily, returns it from initModel, and falls back to it in buildIndexes for any type that no
 * other branch matches.
 */
package quote2

import stockdetail.DetailIds

internal object ChartAllIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.averagePrice, DetailIds.totalTrade, DetailIds.volume,
            DetailIds.dividend, DetailIds.dividendYield, DetailIds.ttmPe, DetailIds.lotSize,
            DetailIds.staticPe, DetailIds.priceToBook, DetailIds.high52w, DetailIds.low52w,
            DetailIds.historyHigh, DetailIds.historyLow, DetailIds.marketCap,
            DetailIds.totalShares, DetailIds.circulatingShares, DetailIds.circulatingCap,
            DetailIds.amplitude, DetailIds.turnover, DetailIds.volumeRatio, DetailIds.rateRatio
        )
    }
}
