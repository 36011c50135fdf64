/*
 * Holds the first seven ids of ChartAllIds, which buildIndexes returns for stock types at or below
 * 1 when isHsIndex is false.
 */
package quote2

import stockdetail.DetailIds

internal object ChartBaseTypeIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.averagePrice,
            DetailIds.totalTrade, DetailIds.volume, DetailIds.dividend, DetailIds.dividendYield,
            DetailIds.ttmPe, DetailIds.lotSize
        )
    }
}
