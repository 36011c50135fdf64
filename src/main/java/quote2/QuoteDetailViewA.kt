/*
 * Supplies detail-panel callbacks: each fill and processData method forwards to StockDetailBuilder
 * with this object as the callback. buildIndexes chooses which ordered list of DetailIds constants
 * to show. Six id arrays are built lazily on first use, and the same instance is returned on every
 * call. initModel always returns the full list.
 */
package quote2

import android.view.View
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import java.util.LinkedHashMap
import stockdetail.DetailCallbacks
import stockdetail.DetailIds.enterpriseRatio as ENTERPRISE_RATIO
import stockdetail.DetailIds.lastTradingDate as LAST_TRADING_DAY
import stockdetail.DetailIds.lotSize as LOT_SIZE
import stockdetail.DetailIds.lowerStrike as LOWER_STRIKE
import stockdetail.DetailIds.maturity as MATURITY
import stockdetail.DetailIds.outstandingQty as OUTSTANDING_QTY
import stockdetail.DetailIds.outstandingShares as OUTSTANDING_SHARE
import stockdetail.DetailIds.totalTrade as TOTAL_TRADE
import stockdetail.DetailIds.toLowerStrike as TO_LOWER_STRIKE
import stockdetail.DetailIds.toUpperStrike as TO_UPPER_STRIKE
import stockdetail.DetailIds.upperStrike as UPPER_STRIKE
import stockdetail.DetailIds.volume as VOLUME
import stockdetail.DetailItem
import stockdetail.StockDetailBuilder

class QuoteDetailViewA : DetailCallbacks {
    /**
     * These are all twelve ids this view knows about. basicModel with extendedModel, marketModel
     * with shortModel, and indexModel each cover exactly this set.
     */
    private val fullModel by lazy {
        intArrayOf(
            TOTAL_TRADE,
            VOLUME,
            OUTSTANDING_SHARE,
            UPPER_STRIKE,
            LOWER_STRIKE,
            LAST_TRADING_DAY,
            LOT_SIZE,
            ENTERPRISE_RATIO,
            OUTSTANDING_QTY,
            TO_UPPER_STRIKE,
            TO_LOWER_STRIKE,
            MATURITY
        )
    }
    /**
     * This array is disjoint from extendedModel, and buildIndexes returns one or the other, never
     * their union.
     */
    private val basicModel by lazy {
        intArrayOf(
            TOTAL_TRADE,
            VOLUME,
            OUTSTANDING_SHARE,
            LOT_SIZE
        )
    }
    private val extendedModel by lazy {
        intArrayOf(
            ENTERPRISE_RATIO,
            OUTSTANDING_QTY,
            UPPER_STRIKE,
            TO_UPPER_STRIKE,
            LOWER_STRIKE,
            TO_LOWER_STRIKE,
            LAST_TRADING_DAY,
            MATURITY
        )
    }
    /**
     * This array pairs with shortModel the same way, split differently for marketType 2.
     */
    private val marketModel by lazy {
        intArrayOf(
            TOTAL_TRADE,
            VOLUME,
            OUTSTANDING_SHARE,
            UPPER_STRIKE,
            LOWER_STRIKE,
            LAST_TRADING_DAY,
            LOT_SIZE
        )
    }
    private val shortModel by lazy {
        intArrayOf(
            ENTERPRISE_RATIO,
            OUTSTANDING_QTY,
            TO_UPPER_STRIKE,
            TO_LOWER_STRIKE,
            MATURITY
        )
    }
    /**
     * This holds the same twelve ids as fullModel, in a different order.
     */
    private val indexModel by lazy {
        intArrayOf(
            TOTAL_TRADE,
            VOLUME,
            OUTSTANDING_SHARE,
            OUTSTANDING_QTY,
            UPPER_STRIKE,
            TO_UPPER_STRIKE,
            LOWER_STRIKE,
            TO_LOWER_STRIKE,
            ENTERPRISE_RATIO,
            LAST_TRADING_DAY,
            LOT_SIZE,
            MATURITY
        )
    }


    /**
     * A null info is accepted and passed on unchanged; the cell is filled by
     * StockDetailBuilder.fillCircShares.
     */
    override fun fillDividend(
        info: QuoteInfo?,
        pankouData: DetailItem
    ) {
        StockDetailBuilder.fillCircShares(this,info,pankouData)
    }


    override fun fillStaticPe(
        info: QuoteInfo,
        pankouData: DetailItem
    ) {
        StockDetailBuilder.fillStaticPe(this,info,pankouData)
    }

    override fun fillTotalTrade(
        pankouData: DetailItem,
        info: QuoteInfo
    ) {
        StockDetailBuilder.fillTurnover(this,pankouData,info)
    }

    override fun fillTtmPe(
        info: QuoteInfo,
        pankouData: DetailItem
    ) {
        StockDetailBuilder.fillTtmPe(this,info,pankouData)
    }

    override fun fillPremium(
        info: QuoteInfo?,
        pankouData: DetailItem
    ) {
        StockDetailBuilder.fillDivYield(this,info,pankouData)
    }

    override fun fillCircCap(
        info: QuoteInfo,
        pankouData: DetailItem
    ) {
        StockDetailBuilder.fillVolume(this,info,pankouData)
    }

    override fun fillMarketCap(
        pankouData: DetailItem,
        info: QuoteInfo
    ) {
        StockDetailBuilder.fillTradeSum(this,pankouData,info)
    }

    override fun processData(
        info: QuoteInfo,
        list: LinkedHashMap<Int, DetailItem>
    ) {
        StockDetailBuilder.fillAll(this,info, list)
    }

    /**
     * Unlike the QuoteInfo overload, which returns nothing, this one returns the DetailItem built
     * by StockDetailBuilder.buildModel.
     */
    override fun processData(
        info: ADRHStockData,
        list: LinkedHashMap<Int, DetailItem>
    ): DetailItem {
        return StockDetailBuilder.buildModel(this,info, list)
    }

    override fun fillStrike(pankouData: DetailItem, title: String) {
        StockDetailBuilder.fillText(this,pankouData,title)
    }

    override fun initModel(): IntArray {
        return fullModel
    }

    // 按类型与是否展开选择要显示的指标列表
    override fun buildIndexes(
        marketType: Int,
        secuType: Int,
        extended: Boolean
    ): IntArray {
        // The checks run in order, so marketType 3 with secuType 10 wins before any other rule.
        // For example, (2, any, true) gives shortModel, (0, any, false) gives basicModel, and (3,
        // 5, false) or (4, any, true) fall through to fullModel. The extended flag is ignored by
        // the first and last rules.
        val usa = marketType == 3
        if (usa && secuType == 10) {
            return indexModel
        }

        if (marketType == 2) {
            return if (extended) shortModel else marketModel
        }

        // This covers 0, 1 and any negative value.
        if (marketType<=1){
            return if (extended) extendedModel else basicModel
        }

        return fullModel
    }

    override fun showCeilFloorDialog(view: View) {
        StockDetailBuilder.showWarrantDialog(this,view)
    }
}
