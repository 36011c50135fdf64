/*
 * Keeps one process-wide set of spread tables, which are price bands with a tick value per market
 * code, and uses them to compute tick sizes and to round prices to ticks. loadSpreadTables fetches
 * the tables through SpreadTableService behind the loading flag, saves and stores them, then
 * divides every band by 10^priceBase. getTickSizes reads the service's stored tables when memory
 * holds none, and returns a pair of tick below and tick above the price. floorToTick and
 * ceilToTick do exact decimal rounding to a multiple of a given tick.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import velvotro.SpreadTableService
import java.math.BigDecimal
import kotlin.math.pow

object SpreadTableHelper {
    /**
     * Shared by every caller; setSpreadTables replaces the list and scaleSpreadTables changes its
     * bands in place.
     */
    private var spreadTables: List<SpreadTableResponse.SpreadTabe>? = null
    /**
     * Set before a fetch starts, so a second loadSpreadTables call returns at once; onError or an
     * unsuccessful response clears it.
     */
    private var loading = false
    /**
     * The service is only built when the service property is first read.
     */
    private val serviceLazy   =lazy  { SpreadTableService() }


    val service: SpreadTableService
        get() = serviceLazy.value
    /**
     * 虚拟市场码
     */
    private fun getMarketCode(quoteInfo:QuoteInfo?) =
        quoteInfo?.stock?.let { if (it.isInfoNoNull) it.stc else if ("hk" == it.market) SpreadTableService.StockCategory.A.code else 0 } ?: 0

    /**
     * 设定loading状态
     * @param isLoading
     */
    @JvmStatic
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    /**
     * 加载价宽表
     */
    @JvmStatic
    fun loadSpreadTables() {
        if (loading) {
            return
        }
        loading = true
        service.fetchVelvoTroTable().subscribe(object : NextObserver<BaseResponse<SpreadTableResponse>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                setLoading(false)
            }

            override fun onNext(resp: BaseResponse<SpreadTableResponse>) {
                super.onNext(resp)
                // Only a successful response with data is stored; scaling runs after
                // setSpreadTables because it works on the stored list.
                if (resp.isSuccess&&resp.data!=null) {
                    service.saveSpreadTable(resp.data)
                    setSpreadTables(resp.data.spreadTabe)
                    scaleSpreadTables(resp.data.priceBase.toDouble())
                    return
                }
                setLoading(false)
            }
        })
    }



    /**
     * 价波
     * @param basePrice 基础价格
     */
    fun getTickSizes(quoteInfo: QuoteInfo?, basePrice: Double,market: String): Array<Double> {
        // US stocks ignore the table: a price of exactly 1.0 gives 0.001 down and 0.01 up, a lower
        // price 0.001 both ways and a higher one 0.01 both ways.
        if ("us" == market) {
            return if (basePrice == 1.0) {
                arrayOf(0.001, 0.01)
            }else if(basePrice <1 ){
                arrayOf(0.001, 0.001)
            } else {
                arrayOf(0.01, 0.01)
            }
        }

        // Options switch at 3.0 in the same way: 0.01 both ways below it, 0.01 down and 0.05 up at
        // it, and 0.05 both ways above it.
        if ("usoption" == market) {
            return if (basePrice == 3.0) {
                arrayOf(0.01, 0.05)
            }else if(basePrice <3 ){
                arrayOf(0.01, 0.01)
            } else {
                arrayOf(0.05, 0.05)
            }
        }

        var ret = arrayOf(0.001, 0.001)
        if (spreadTables.isNullOrEmpty()) {
            spreadTables = service.loadSpreadTables()
        }
        // 获取虚拟市场码
        val stc = getMarketCode(quoteInfo)
        spreadTables?.apply {
            for (spreadTable in this) {
                // Only the first table whose stc matches the stock's code is used; break ends the
                // scan after it.
                if (stc == spreadTable.stc) {
                    run {
                        var index = 0
                        spreadTable.data.apply {
                            for (priceBoundTable in this) {
                                // Bands are half-open [from, to), and a price inside a band gets
                                // that band's value both ways.
                                if (basePrice >= priceBoundTable.from && basePrice < priceBoundTable.to) {
                                    ret = arrayOf<Double>(priceBoundTable.value,priceBoundTable.value)
                                    // return@run leaves only the run block, which skips the
                                    // category fallbacks below.
                                    return@run
                                } else if (basePrice == priceBoundTable.to) {
                                    // 利用右区间的变化更新负价波
                                  val nextValue = spreadTable.data.getOrNull(index + 1)?.value ?:priceBoundTable.value
                                    // At a boundary the lower band gives the down tick and the
                                    // next band the up tick; with bands [0.01,0.25) at 0.001 and
                                    // [0.25,0.5) at 0.005, a price of 0.25 gives [0.001, 0.005].
                                    ret = arrayOf(priceBoundTable.value, nextValue)
                                    return@run
                                }
                                index = index.inc()
                            }
                        }
                        // This is reached when no band matched. For A and C, a price equal to the
                        // first band's start gets 0.001 down and 5.0 up, a lower price 0.001 both
                        // ways and any other 5.0. D follows the same pattern with 1.0, B gets
                        // 0.05, and other codes keep 0.001.
                        if (stc == SpreadTableService.StockCategory.A.code || stc == SpreadTableService.StockCategory.C.code) {
                            ret = if (basePrice == spreadTable.data.first().from) {
                                arrayOf(0.001, 5.0)
                            } else {
                                if (basePrice < spreadTable.data.first().from) {
                                    arrayOf(0.001, 0.001)
                                } else {
                                    arrayOf(5.0, 5.0)
                                }
                            }
                        } else if (stc == SpreadTableService.StockCategory.B.code) {
                            ret = arrayOf(0.05, 0.05)
                        } else if (stc == SpreadTableService.StockCategory.D.code) {
                            ret = if (basePrice == spreadTable.data.first().from) {
                                arrayOf(0.001, 1.0)
                            } else {
                                if (basePrice < spreadTable.data.first().from) {
                                    arrayOf(0.001, 0.001)
                                } else {
                                    arrayOf(1.0, 1.0)
                                }
                            }
                        }
                    }
                    break
                }
            }
        }
        return ret
    }

    /**
     * 按档差向下取价
     * @param priceWithoutDiff    几档价
     * @param diff                几档
     * @return                     向下一档后的价格
     */
    fun floorToTick(priceWithoutDiff: String?, diff: Double): Double {
        var priceWithoutDiffNonnull = priceWithoutDiff
        // A null or empty price becomes "0", which is below any positive diff and so returns 0.0.
        if (priceWithoutDiffNonnull.isNullOrEmpty()){
            priceWithoutDiffNonnull = "0"
        }
        // Price and diff become Long counts of 1/10000 so the modulo is exact; diff goes through
        // its string form, so 0.01 becomes exactly 100. toLong drops any digits past the fourth
        // decimal.
        val base = BigDecimal("10000")
        try {
            val basePriceBigDecimal = BigDecimal(priceWithoutDiffNonnull)
            val basePriceBigInteger = basePriceBigDecimal.multiply(base).toLong()
            val diffBigDecimal = BigDecimal(diff.toString())
            val diffBigInteger = diffBigDecimal.multiply(base).toLong()
            if (basePriceBigInteger < diffBigInteger) {
                return 0.0
            }
            var ret: Double
            // A price off the grid is floored to it: "1.234" with 0.01 is 12340 over 100, giving
            // 12300, or 1.23; a price already on the grid drops one tick, so "1.23" becomes 1.22.
            if (basePriceBigInteger % diffBigInteger != 0L) {
                ret = basePriceBigInteger / diffBigInteger * diffBigInteger / 10000.0
            } else {
                ret = basePriceBigDecimal.subtract(diffBigDecimal).toDouble()
            }
            // The result is never below one tick: "0.01" with diff 0.01 subtracts to 0 and is
            // raised back to 0.01.
            if (ret < diffBigDecimal.toDouble()){
                ret = diffBigDecimal.toDouble()
            }
            return ret
        } catch (e: Exception) {
            // A malformed price string, or a diff that scales to 0 so the modulo divides by zero,
            // is logged and gives 0.0.
            YXLog.e(SpreadTableHelper::class.java.simpleName, e)
        }
        return 0.0
    }

    /**
     * 按 10 的 factor 次方缩小价宽表中的区间和价差
     */
    fun scaleSpreadTables(factor: Double) {
        if (spreadTables != null) {
            // Scaling happens in place, so a second call on the same tables divides them again; a
            // factor of 3 turns a from of 250 into 0.25.
            val factorValue = 10.0.pow(factor)
            for (spreadTable in spreadTables ?: return) {
                spreadTable.data.run {
                    for (priceBoundTable in this) {
                        priceBoundTable.from =  priceBoundTable.from / factorValue
                        priceBoundTable.to =  priceBoundTable.to / factorValue
                        priceBoundTable.value =  priceBoundTable.value / factorValue
                    }
                }
            }
        }
    }

     /**
      * Stores the list as given, without scaling it.
      */
     fun setSpreadTables(spreadTables: List<SpreadTableResponse.SpreadTabe>?) {
        SpreadTableHelper.spreadTables = spreadTables
    }

    /**
     * 按档差向上取价
     */
    fun ceilToTick(priceWithoutDiff: String?, diff: Double): Double {
        var priceWithoutDiffNonnull = priceWithoutDiff
        if (priceWithoutDiffNonnull.isNullOrEmpty()) {
            priceWithoutDiffNonnull = "0"
        }
        val base = BigDecimal("10000")
        try {
            val basePriceBigDecimal = BigDecimal(priceWithoutDiffNonnull)
            val basePriceBigInteger = basePriceBigDecimal.multiply(base).toLong()
            val diffBigDecimal = BigDecimal(diff.toString())
            val diffBigInteger = diffBigDecimal.multiply(base).toLong()
            // An off-grid price rounds up, so "1.234" with 0.01 gives 1.24, and an on-grid price
            // adds one tick, so "1.23" gives 1.24; bad input is logged and gives 0.0.
            return if (basePriceBigInteger % diffBigInteger != 0L) {
                (basePriceBigInteger / diffBigInteger + 1L) * diffBigInteger / 10000.0
            } else {
                basePriceBigDecimal.add(diffBigDecimal).toDouble()
            }
        } catch (e: Exception) {
            YXLog.e(SpreadTableHelper::class.java.simpleName, e)
        }
        return 0.0
    }
}
