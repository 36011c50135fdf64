/*
 * Provides the fixed set of index stocks shown for one market, and caches the latest quote and
 * trend data fetched for them. The list is chosen from the market string on first access. It has
 * six entries for "hk" and three for "us". Any other value gives three entries under the "sh" and
 * "sz" markets. Callers store incoming QuoteInfo and TrendData through the put methods and read
 * them back by stock id. pageIndex and getPageCount let a paged view walk the list.
 */
package com.fentalor.stock.bean.market

import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.R
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TrendData

//市场指数bean
class MarketIndexBean(val market: String) : TaggedBean() {
    /**
     * Keyed by QuoteInfo.stockId, so a newer quote for the same id replaces the older one.
     */
    private val quoteInfoMap = HashMap<String, QuoteInfo>()
    private val trendDataMap = HashMap<String, TrendData>()

    /**
     * Built once on first access with no locking, so the ResourceUtils name lookups run then and
     * the list stays fixed afterwards. Each entry takes its market from the constructor, except in
     * the fallback branch.
     */
    val indexStocks: List<IndexStock> by lazy(LazyThreadSafetyMode.NONE) {
        when (market) {
            "hk" -> listOf(
                IndexStock(
                    market,
                    "HSI",
                    ResourceUtils.getString(R.string.basic_hkHSI),
                    6
                ),
                IndexStock(
                    market,
                    "HSCEI",
                    ResourceUtils.getString(R.string.basic_hkHSCEI),
                    6
                ),
                IndexStock(
                    market,
                    "HSTECH",
                    ResourceUtils.getString(R.string.basic_HSTECH),
                    6
                ),
                IndexStock(
                    market,
                    "HSCCI",
                    ResourceUtils.getString(R.string.basic_hkHSCCI),
                    6
                ),
                IndexStock(
                    market,
                    "SPHKGEM",
                    ResourceUtils.getString(R.string.basic_hkSPHKGEM),
                    6
                ),
                IndexStock(
                    market,
                    "VHSI",
                    ResourceUtils.getString(R.string.basic_hkVHSI),
                    6
                )
            )

            "us" -> listOf(
                IndexStock(
                    market,
                    "SPY",
                    ResourceUtils.getString(R.string.basic_usSPX),
                    2
                ),
                IndexStock(
                    market,
                    "QQQ",
                    ResourceUtils.getString(R.string.basic_usNDX),
                    2
                ),
                IndexStock(
                    market,
                    "DIA",
                    ResourceUtils.getString(R.string.basic_usDJIA),
                    2
                )
            )

            else -> listOf(
                IndexStock(
                    "sh",
                    "000001",
                    ResourceUtils.getString(R.string.basic_shINDEX),
                    6
                ),
                IndexStock(
                    "sz",
                    "399001",
                    ResourceUtils.getString(R.string.basic_szINDEX),
                    6
                ),
                IndexStock(
                    "sz",
                    "399006",
                    ResourceUtils.getString(R.string.basic_startupINDEX),
                    6
                )
            )
        }
    }

    fun getStockList(): List<IndexStock> {
        return indexStocks
    }

    //当前页
    var pageIndex: Int = 0

    //获取行情数据
    fun getQuoteInfo(stockId: String): QuoteInfo? {
        // Returns null until putQuoteInfo has stored a quote whose stockId equals this id.
        return quoteInfoMap[stockId]
    }


    //获取页数，每页显示几个
    fun getPageCount(pageSize: Int): Int =
        (getStockList().size + pageSize - 1) / pageSize


    /**
     * A null result is dropped, which leaves any earlier trend data for that id in place.
     */
    fun putTrendData(data: TrendData?,stockId:String) {
        data?.let {
            trendDataMap[stockId] = it
        }
    }

    fun getTrendData(stockId: String): TrendData? {
        return trendDataMap[stockId]
    }

    /**
     * Stores the quote under its own stockId, so the id later passed to getQuoteInfo must match
     * it. Null is ignored.
     */
    fun putQuoteInfo(info: QuoteInfo?){
        info?.let {
            quoteInfoMap[it.stockId] = it
        }
    }

    /**
     * Index entry built on Stock. name and type1 are assigned in init, after the Stock constructor
     * has run with market and code.
     */
    class IndexStock(market: String, code: String, name: String, type1: Int) :
        Stock(market, code) {
        init {
            this.name = name
            this.type1 = type1
        }
    }
}
