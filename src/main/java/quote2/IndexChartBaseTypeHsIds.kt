/*
 * Holds the nine ids that follow the first seven in IndexChartAllIds, in a different order, for
 * stock types at or below 1 when isHsIndex is true.
 */
package quote2

import stockdetail.DetailIds

internal object IndexChartBaseTypeHsIds : () -> IntArray {
    override fun invoke(): IntArray {
        return intArrayOf(
            DetailIds.gearing, DetailIds.enterpriseRatio, DetailIds.outstandingQty,
            DetailIds.inOut, DetailIds.conversionPrice, DetailIds.strike,
            DetailIds.breakeven, DetailIds.spotVsCall, DetailIds.maturity
        )
    }
}
