/*
 * Lists the first seven ids of IndexChartAllIds plus conversionPrice, outstandingQty and maturity,
 * returned for stock type 2 when isHsIndex is false.
 */
package quote2

import stockdetail.DetailIds

internal object IndexChartTypeTwoIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.totalTrade, DetailIds.volume, DetailIds.outstandingShares,
            DetailIds.premium, DetailIds.call, DetailIds.lastTradingDate, DetailIds.lotSize,
            DetailIds.conversionPrice, DetailIds.outstandingQty, DetailIds.maturity
        )
    }
}
