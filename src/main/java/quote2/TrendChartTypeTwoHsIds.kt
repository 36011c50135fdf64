/*
 * Holds seven ids, delta through enterpriseRatio, which buildIndexes returns for stock type 2 when
 * isHsIndex is true.
 */
package quote2

import stockdetail.DetailIds

internal object TrendChartTypeTwoHsIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.delta, DetailIds.impliedVolatility, DetailIds.gearing,
            DetailIds.breakeven, DetailIds.outstandingQty, DetailIds.outstandingShares,
            DetailIds.enterpriseRatio
        )
    }
}
