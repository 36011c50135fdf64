/*
 * Supplies the 16 ids of the index chart's full list. IndexChartFeatureProvider returns it from
 * initModel, and from buildIndexes for any type that no other branch matches.
 */
package quote2

import stockdetail.DetailIds

internal object IndexChartAllIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume, DetailIds.outstandingShares,
            DetailIds.premium, DetailIds.call, DetailIds.lastTradingDate, DetailIds.lotSize,
            DetailIds.gearing, DetailIds.enterpriseRatio, DetailIds.outstandingQty,
            DetailIds.breakeven, DetailIds.spotVsCall, DetailIds.conversionPrice, DetailIds.strike,
            DetailIds.inOut, DetailIds.maturity
        )
    }
}
