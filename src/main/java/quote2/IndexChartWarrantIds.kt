/*
 * Names the same 16 ids as IndexChartAllIds in another order, with spotVsCall, breakeven,
 * enterpriseRatio and gearing moved up to follow call. It is returned only for stockType 3 with
 * subType 10.
 */
package quote2

import stockdetail.DetailIds

internal object IndexChartWarrantIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume, DetailIds.outstandingShares, DetailIds.premium,
            DetailIds.call, DetailIds.spotVsCall, DetailIds.breakeven, DetailIds.enterpriseRatio,
            DetailIds.gearing, DetailIds.lastTradingDate, DetailIds.lotSize, DetailIds.strike,
            DetailIds.inOut, DetailIds.outstandingQty, DetailIds.conversionPrice, DetailIds.maturity
        )
    }
}
