/*
 * Holds bull and bear price cells whose integer prices, like close, are scaled by 10^priceBase.
 * CellBean turns its bounds into text from that base. The outer methods pick the largest cell and
 * format the ratio and close.
 */
package com.fentalor.stock.module.quote.warrant.api.bean

import androidx.annotation.Keep
import com.yx.basic.utils.Utils
import kotlin.math.pow

@Keep
class OutStandingResponse {

    var symbol: String? = null
    var market: String? = null
    var date = 0L
    var close = 0
    var priceBase = 0
    var range = 0.0
    var bullCell: List<CellBean>? = null
    var bearCell: List<CellBean>? = null
    var bullRatio = 0
    var bearRatio = 0
    var currency = 0

    @Keep
    class CellBean {
        var callPutFlag = 0
        var prcUpper = 0
        var prcLower = 0
        var outstanding = 0//在外流通量
        var heavyCargo = false//是否重货
        var maxIncrease = false
        var change = 0

        /**
         * Example with priceBase 2: 1500 divides exactly and prints as 15, while 1550 prints as
         * 15.5.
         */
        fun getPrcLowerStr(priceBase: Int): String {
            return (if (prcLower % 10.0.pow(priceBase) == 0.0) prcLower / 10.0.pow(priceBase).toInt() else prcLower / 10.0.pow(
                priceBase
            )).toString()
        }


        fun getPrcUpperStr(priceBase: Int): String {
            return (if (prcUpper % 10.0.pow(priceBase) == 0.0) prcUpper / 10.0.pow(priceBase).toInt() else prcUpper / 10.0.pow(
                priceBase
            )).toString()
        }

        fun getRange(priceBase: Int): String {
            return getPrcLowerStr(priceBase) + "~" + getPrcUpperStr(priceBase)
        }
    }

    /**
     * Both lists must be non-null and hold at least one cell in total, or this throws; on a tie, a
     * bear cell wins because bear cells are added first.
     */
    fun getMaxCellBean(): CellBean {
        val list = java.util.ArrayList<CellBean>()
        list.addAll(bearCell!!)
        list.addAll(bullCell!!)
        list.sortWith { o1, o2 -> o2.outstanding - o1.outstanding }
        return list[0]
    }

    /**
     * A zero bearRatio gives dashes; otherwise bullRatio 3 and bearRatio 2 pass 1.5 to the
     * formatter.
     */
    fun getBullAndBearRate(): String {
        return if (bearRatio == 0) {
            "--"
        }else{
            Utils.addCommaForNumStr(1, (bullRatio.toDouble() / bearRatio)) + ":1.0"
        }
    }

    /**
     * For example, close 12345 with priceBase 3 is formatted from 12.345.
     */
    fun getCloseText(): String {
        return Utils.addCommaForNumStr(priceBase, close / 10.0.pow(priceBase))
    }
}
