/*
 * Supplies detail-panel callbacks with a 21-id layout. Most fill and processData methods forward
 * to StockDetailBuilder with this object, while fillPremium and fillDividend format their values
 * directly through QuoteFormatter. buildIndexes picks one of six lazily built id arrays by market
 * type, security type and the extended flag, returning the same cached instance each time.
 * initModel returns the full list.
 */
package quote2

import android.view.View
import app.finance.QuoteFormatter
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import java.util.LinkedHashMap
import stockdetail.DetailCallbacks
import stockdetail.DetailIds.amplitude as AMPLITUDE
import stockdetail.DetailIds.assetTotal as ASSET_TOTAL
import stockdetail.DetailIds.circulatingCap as CIRCULATING_CAP
import stockdetail.DetailIds.circulatingShares as CIRCULATING_SHARES
import stockdetail.DetailIds.dividendYield as DIVIDEND_YIELD
import stockdetail.DetailIds.high52w as HIGH_52W
import stockdetail.DetailIds.lotSize as LOT_SIZE
import stockdetail.DetailIds.low52w as LOW_52W
import stockdetail.DetailIds.marketCap as MARKET_CAP
import stockdetail.DetailIds.dividend as NET_DIVIDEND
import stockdetail.DetailIds.netPs as NET_PS
import stockdetail.DetailIds.premium as PREMIUM
import stockdetail.DetailIds.priceToBook as PRICE_TO_BOOK
import stockdetail.DetailIds.rateRatio as RATE_RATIO
import stockdetail.DetailIds.staticPe as STATIC_PE
import stockdetail.DetailIds.totalShares as TOTAL_SHARES
import stockdetail.DetailIds.totalTrade as TOTAL_TRADE
import stockdetail.DetailIds.ttmPe as TTM_PE
import stockdetail.DetailIds.turnover as TURNOVER
import stockdetail.DetailIds.volume as VOLUME
import stockdetail.DetailIds.volumeRatio as VOLUME_RATIO
import stockdetail.DetailItem
import stockdetail.StockDetailBuilder

class QuoteDetailViewB : DetailCallbacks {
    /**
     * These are all 21 ids. basicModel with extendedModel, marketModel with shortModel, and
     * indexModel each hold exactly this set, with no repeats.
     */
    private val fullModel by lazy {
        intArrayOf(
            TOTAL_TRADE,
            VOLUME,
            TURNOVER,
            HIGH_52W,
            LOW_52W,
            NET_PS,
            LOT_SIZE,
            PREMIUM,
            ASSET_TOTAL,
            AMPLITUDE,
            VOLUME_RATIO,
            RATE_RATIO,
            NET_DIVIDEND,
            DIVIDEND_YIELD,
            TTM_PE,
            STATIC_PE,
            PRICE_TO_BOOK,
            TOTAL_SHARES,
            CIRCULATING_SHARES,
            CIRCULATING_CAP,
            MARKET_CAP
        )
    }
    /**
     * These six ids are shown when collapsed for marketType 1 or below; the other fifteen appear
     * only in extendedModel.
     */
    private val basicModel by lazy {
        intArrayOf(
            TOTAL_TRADE,
            VOLUME,
            HIGH_52W,
            LOW_52W,
            NET_PS,
            LOT_SIZE
        )
    }
    private val extendedModel by lazy {
        intArrayOf(
            PREMIUM,
            ASSET_TOTAL,
            TTM_PE,
            STATIC_PE,
            PRICE_TO_BOOK,
            NET_DIVIDEND,
            DIVIDEND_YIELD,
            MARKET_CAP,
            TOTAL_SHARES,
            CIRCULATING_SHARES,
            CIRCULATING_CAP,
            AMPLITUDE,
            TURNOVER,
            VOLUME_RATIO,
            RATE_RATIO
        )
    }
    /**
     * These fourteen ids are shown for marketType 2 when collapsed; shortModel holds the remaining
     * seven.
     */
    private val marketModel by lazy {
        intArrayOf(
            TOTAL_TRADE, VOLUME, HIGH_52W, LOW_52W, NET_PS, PREMIUM, LOT_SIZE, NET_DIVIDEND,
            DIVIDEND_YIELD, CIRCULATING_SHARES, CIRCULATING_CAP, TOTAL_SHARES, VOLUME_RATIO, RATE_RATIO
        )
    }
    private val shortModel by lazy {
        intArrayOf(TURNOVER, AMPLITUDE, ASSET_TOTAL,
            TTM_PE, STATIC_PE, PRICE_TO_BOOK, MARKET_CAP)
    }
    /**
     * This is the full set of 21 in its own order, used only for marketType 3 with secuType 10.
     */
    private val indexModel by lazy {
        intArrayOf(TOTAL_TRADE, VOLUME, HIGH_52W, LOW_52W, NET_PS, PREMIUM, ASSET_TOTAL, TURNOVER,
            AMPLITUDE, LOT_SIZE, VOLUME_RATIO, RATE_RATIO,
            NET_DIVIDEND, DIVIDEND_YIELD, TTM_PE, STATIC_PE, PRICE_TO_BOOK, TOTAL_SHARES, CIRCULATING_SHARES, CIRCULATING_CAP, MARKET_CAP)
    }


    override fun fillStrike(pankouData: DetailItem, title: String) {
        StockDetailBuilder.fillText(this,pankouData,title)
    }

    override fun initModel(): IntArray {
        return fullModel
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
        // Text and color come from QuoteFormatter instead of StockDetailBuilder. info may be null
        // and is passed to both formatter calls as is.
        pankouData.setValue(QuoteFormatter.premiumText(info))
        pankouData.setColor(QuoteFormatter.premiumColor(info))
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

    override fun fillDividend(
        info: QuoteInfo?,
        pankouData: DetailItem
    ) {
        // The value property is written directly, where fillPremium uses setValue. Only the text
        // is set here; the color is left as it was.
        pankouData.value = QuoteFormatter.fundDividendText(info)
    }

    override fun processData(
        info: QuoteInfo,
        list: LinkedHashMap<Int, DetailItem>
    ) {
        StockDetailBuilder.fillAll(this,info, list)
    }

    /**
     * This returns the item that StockDetailBuilder.buildModel produces from the ADR data, unlike
     * the QuoteInfo overload, which returns nothing.
     */
    override fun processData(
        info: ADRHStockData,
        list: LinkedHashMap<Int, DetailItem>
    ): DetailItem {
        return StockDetailBuilder.buildModel(this,info, list)
    }

    // 按类型与是否展开选择要显示的指标列表
    override fun buildIndexes(
        marketType: Int,
        secuType: Int,
        extended: Boolean
    ): IntArray {
        val usa = marketType == 3

        // The index layout is checked first, so marketType 3 with secuType 10 returns indexModel
        // even when extended is set.
        if (usa && secuType == 10) {
            return indexModel
        }

        // For example, marketType 2 with extended true gives the seven-id shortModel, and with
        // false it gives the fourteen-id marketModel.
        if (marketType == 2) {
            return if (extended) shortModel else marketModel
        }

        if (marketType<=1){
            return if (extended) extendedModel else basicModel
        }

        // This is reached for marketType 3 with any other secuType and for marketType 4 or higher;
        // extended has no effect here.
        return fullModel
    }

    override fun showCeilFloorDialog(view: View) {
        StockDetailBuilder.showWarrantDialog(this,view)
    }
}
