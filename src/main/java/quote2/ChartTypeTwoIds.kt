/*
 * Lists 14 ids: the first seven of ChartAllIds, then totalShares through rateRatio. It is returned
 * for stock type 2 when isHsIndex is false, and together with ChartTypeTwoHsIds it covers every
 * chart id.
 */
package quote2

import stockdetail.DetailIds

internal object ChartTypeTwoIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.averagePrice,
            DetailIds.totalTrade, DetailIds.volume, DetailIds.dividend, DetailIds.dividendYield,
            DetailIds.ttmPe, DetailIds.lotSize,
            DetailIds.totalShares, DetailIds.circulatingShares, DetailIds.circulatingCap,
            DetailIds.amplitude, DetailIds.turnover, DetailIds.volumeRatio, DetailIds.rateRatio
        )
    }
}
