/*
 * Implements DetailCallbacks for the chart view by choosing which detail ids to show and passing
 * all filling work to StockDetailBuilder. Six id lists are built lazily from their provider
 * objects and then cached, so repeated calls return the same array instance. buildIndexes picks
 * one of those lists from the stock type, sub type and flag. processData and each fill method pass
 * this provider and their own arguments straight on to one StockDetailBuilder method.
 */
package quote2

import android.view.View
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import java.util.LinkedHashMap
import stockdetail.DetailCallbacks
import stockdetail.DetailItem
import stockdetail.StockDetailBuilder

class ChartFeatureProvider : DetailCallbacks {

    /**
     * Each object implements () -> IntArray, so lazy takes it directly as the initializer. The
     * array is created on first read and then shared by every later caller.
     */
    private val allIds by lazy(ChartAllIds)
    private val warrantIds by lazy(ChartWarrantIds)
    private val typeTwoIds by lazy(ChartTypeTwoIds)
    private val typeTwoHsIds by lazy(ChartTypeTwoHsIds)
    private val baseTypeIds by lazy(ChartBaseTypeIds)
    private val baseTypeHsIds by lazy(ChartBaseTypeHsIds)

    /**
     * Returns the cached array itself, so any caller that writes into it also changes what
     * buildIndexes falls back to later.
     */
    override fun initModel(): IntArray = allIds

    // Picks the id set for the stock type, sub type and flag; anything unmatched gets the full set.
    override fun buildIndexes(stockType: Int, subType: Int, isHsIndex: Boolean): IntArray {
        val warrant = stockType == 3 && subType == 10
        // Only stockType 3 can be a warrant, and no other branch matches 3, so branch order does
        // not matter. For example, 3/10 gives warrantIds, 3/5 falls through to the full list, and
        // 0 or a negative type gets a base list. isHsIndex is ignored for warrants and for the
        // fallback.
        return when {
            warrant -> warrantIds
            stockType == 2 -> if (isHsIndex) typeTwoHsIds else typeTwoIds
            stockType <= 1 -> if (isHsIndex) baseTypeHsIds else baseTypeIds
            else -> initModel()
        }
    }

    override fun processData(info: QuoteInfo, item: LinkedHashMap<Int, DetailItem>) = StockDetailBuilder.fillAll(this, info, item)

    override fun processData(data: ADRHStockData, item: LinkedHashMap<Int, DetailItem>): DetailItem = StockDetailBuilder.buildModel(this, data, item)

    override fun showCeilFloorDialog(view: View) {
        StockDetailBuilder.showWarrantDialog(this, view)
    }

    override fun fillStaticPe(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillStaticPe(this, info, item)

    /**
     * Calls fillCircShares on the builder, so what this writes into item comes from that builder
     * method, whatever the override's name says.
     */
    override fun fillDividend(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillCircShares(this, info, item)

    override fun fillPremium(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillDivYield(this, info, item)

    override fun fillCircCap(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillVolume(this, info, item)

    override fun fillMarketCap(item: DetailItem, info: QuoteInfo) = StockDetailBuilder.fillTradeSum(this, item, info)

    override fun fillTotalTrade(item: DetailItem, info: QuoteInfo) = StockDetailBuilder.fillTurnover(this, item, info)

    override fun fillTtmPe(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillTtmPe(this, info, item)

    override fun fillStrike(item: DetailItem, per: String) = StockDetailBuilder.fillText(this, item, per)
}
