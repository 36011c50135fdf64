/*
 * Backs the trend chart's DetailCallbacks by selecting the detail id list to display and
 * forwarding all data work to StockDetailBuilder. Six TrendChart id lists are produced lazily on
 * first use and then cached, so the same arrays come back each time. buildIndexes chooses among
 * them by stock type, sub type and isHsIndex. processData, showCeilFloorDialog and the fill
 * overrides each pass this provider along with their inputs to one StockDetailBuilder method.
 */
package quote2

import android.view.View
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import java.util.LinkedHashMap
import stockdetail.DetailCallbacks
import stockdetail.DetailItem
import stockdetail.StockDetailBuilder

class TrendChartFeatureProvider : DetailCallbacks {

    /**
     * Every TrendChart object is a () -> IntArray, which lets lazy call it as the initializer
     * once. The resulting array is then shared by all readers.
     */
    private val allIds by lazy(TrendChartAllIds)
    private val warrantIds by lazy(TrendChartWarrantIds)
    private val typeTwoIds by lazy(TrendChartTypeTwoIds)
    private val typeTwoHsIds by lazy(TrendChartTypeTwoHsIds)
    private val baseTypeIds by lazy(TrendChartBaseTypeIds)
    private val baseTypeHsIds by lazy(TrendChartBaseTypeHsIds)

    /**
     * Gives out the cached array itself, so writes by a caller also show up in the fallback branch
     * of buildIndexes.
     */
    override fun initModel(): IntArray = allIds

    // Picks the id set for the stock type, sub type and flag; anything unmatched gets the full set.
    override fun buildIndexes(stockType: Int, subType: Int, isHsIndex: Boolean): IntArray {
        val warrant = stockType == 3 && subType == 10
        // stockType 3 is the only way to reach the warrant branch, and it matches no other branch,
        // so their order is free. For example, 3/10 yields warrantIds, 3/2 yields the full list,
        // and 1 yields a base list. isHsIndex has no effect for warrants or the fallback.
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
     * Forwards to fillCircShares, so item is filled by that builder method regardless of the
     * override's name.
     */
    override fun fillDividend(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillCircShares(this, info, item)

    override fun fillPremium(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillDivYield(this, info, item)

    override fun fillCircCap(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillVolume(this, info, item)

    override fun fillMarketCap(item: DetailItem, info: QuoteInfo) = StockDetailBuilder.fillTradeSum(this, item, info)

    override fun fillTotalTrade(item: DetailItem, info: QuoteInfo) = StockDetailBuilder.fillTurnover(this, item, info)

    override fun fillTtmPe(info: QuoteInfo, item: DetailItem) = StockDetailBuilder.fillTtmPe(this, info, item)

    override fun fillStrike(item: DetailItem, per: String) = StockDetailBuilder.fillText(this, item, per)
}
