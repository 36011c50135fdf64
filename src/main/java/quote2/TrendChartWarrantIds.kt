/*
 * Names the same 15 ids as TrendChartAllIds in another order, with delta, outstandingShares and
 * enterpriseRatio placed right after premium. It is returned only when stockType is 3 and subType
 * is 10.
 */
package quote2

import stockdetail.DetailIds

internal object TrendChartWarrantIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume,
            DetailIds.effectiveGear, DetailIds.conversionPrice, DetailIds.premium,
            DetailIds.delta, DetailIds.outstandingShares, DetailIds.enterpriseRatio,
            DetailIds.lastTradingDate, DetailIds.lotSize, DetailIds.gearing,
            DetailIds.outstandingQty, DetailIds.breakeven, DetailIds.impliedVolatility,
            DetailIds.maturity
        )
    }
}
