/*
 * Holds six ids, gearing through spotVsCall, which buildIndexes returns for stock type 2 when
 * isHsIndex is true.
 */
package quote2

import stockdetail.DetailIds

internal object IndexChartTypeTwoHsIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.gearing, DetailIds.enterpriseRatio, DetailIds.strike,
            DetailIds.inOut, DetailIds.breakeven, DetailIds.spotVsCall
        )
    }
}
