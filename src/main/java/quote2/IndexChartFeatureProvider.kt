/*
 * Serves the index chart through DetailCallbacks, deciding which detail ids appear and leaving
 * every fill step to StockDetailBuilder. Six IndexChart id lists are each read once through lazy,
 * and their arrays are reused on every later call. buildIndexes maps the stock type, sub type and
 * isHsIndex flag onto one of these lists. The processData overloads, the dialog call and the fill
 * methods each forward this provider and their arguments to a single StockDetailBuilder call.
 */
package quote2

import android.view.View
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import java.util.LinkedHashMap
import stockdetail.DetailCallbacks
import stockdetail.DetailItem
import stockdetail.StockDetailBuilder

class IndexChartFeatureProvider : DetailCallbacks {

    /**
     * lazy uses each IndexChart object as its initializer because the object is itself a () ->
     * IntArray. Its invoke runs only on first read, and every caller then shares that one array.
     */
    private val allIds by lazy(IndexChartAllIds)
    private val warrantIds by lazy(IndexChartWarrantIds)
    private val typeTwoIds by lazy(IndexChartTypeTwoIds)
    private val typeTwoHsIds by lazy(IndexChartTypeTwoHsIds)
    private val baseTypeIds by lazy(IndexChartBaseTypeIds)
    private val baseTypeHsIds by lazy(IndexChartBaseTypeHsIds)

    /**
     * Hands back the shared cached array, so a caller that changes it also alters the fallback
     * result of buildIndexes.
     */
    override fun initModel(): IntArray = allIds

    // Picks the id set for the stock type, sub type and flag; anything unmatched gets the full set.
    override fun buildIndexes(stockType: Int, subType: Int, isHsIndex: Boolean): IntArray {
        val warrant = stockType == 3 && subType == 10
        // A warrant needs stockType 3, which matches neither stockType 2 nor stockType at or below
        // 1, so the branches never overlap. For example, 3/10 returns warrantIds, 3/7 returns the
        // full list, and -1 returns a base list. The flag matters only for types 2 and at or below
        // 1.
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
     * Forwards to fillCircShares; the builder method, not this override's name, determines what
     * goes into item.
     */
    override fun fillDividend(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillCircShares(this, info, item)

    override fun fillPremium(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillDivYield(this, info, item)

    override fun fillCircCap(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillVolume(this, info, item)

    override fun fillMarketCap(item: DetailItem, info: QuoteInfo) = StockDetailBuilder.fillTradeSum(this, item, info)

    override fun fillTotalTrade(item: DetailItem, info: QuoteInfo) = StockDetailBuilder.fillTurnover(this, item, info)

    override fun fillTtmPe(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillTtmPe(this, info, item)

    override fun fillStrike(item: DetailItem, per: String) = StockDetailBuilder.fillText(this, item, per)
}
