/*
 * Turns two lists of net inflow entries into scaled double series and a vertical bound that is
 * symmetric around zero. Each netin is divided by 10^scale. longTotal ends as the largest value of
 * either series, floored at zero. shortTotal ends as the smallest, capped at zero. The smaller
 * magnitude is then mirrored to the larger, so zero sits midway in range.
 */
package com.fentalor.stock.views.netflow

import com.fentalor.stock.module.quote.api.response.WarrantInflowTimeLine
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil
import com.yx.quote.domainmodel.model.Stock

import kotlin.math.abs
import kotlin.math.pow

class NetFlowData(
    scale: Int,
    mLongData: MutableList<WarrantInflowTimeLine.DataBeanX>?,
    mShortData: MutableList<WarrantInflowTimeLine.DataBeanX>?
) {
    //多空总节点数量
    var nodeCount = TimeSharingUtil.getTradeTimeNodeCount(Stock.newStock("hk", "00700"),0)
        private set
    val longValues = ArrayList<Double>()
    val shortValues = ArrayList<Double>()
    var longTotal = 0.0
        private set
    var shortTotal = 0.0
        private  set
    init {
        // Values are added only when both lists have the same size; unequal lists leave the data
        // empty. Both null also leaves the data empty.
        if (mLongData != null && mLongData.size == mShortData?.size) {
            for (i in mLongData!!.indices) {
                val deep = mLongData[i]
                // With scale 2, a netin of 12345 becomes 123.45.
                val long = deep.netin / 10.0.pow(scale.toDouble())
                val short = mShortData!![i].netin / 10.0.pow(scale.toDouble())
                longValues.add(long)
                shortValues.add(short)
                // Both series feed both bounds, because they are drawn on one shared axis.
                longTotal = longTotal.coerceAtLeast(long).coerceAtLeast(short)
                shortTotal = shortTotal.coerceAtMost(long).coerceAtMost(short)
            }
            //逻辑：较大着不变，另一个跟较大的取反
            if (abs(longTotal) > abs(shortTotal)){
                shortTotal = -longTotal
            }else if (abs(shortTotal) > abs(longTotal)){
                longTotal = -shortTotal
            }
        }
    }

    /**
     * Zero when there is no data or every value is zero; the view then builds no paths.
     */
    val range get() = longTotal - shortTotal
}
