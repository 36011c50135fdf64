package depth

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData.DeepOrderData
import java.util.Locale

/**
 * Texts, colours and price-level chains of the depth order book (DeepLayout builds the rows,
 * DeepAdapter shows them).
 */
object DepthFormatter {

    private const val EMPTY = "--"

    /** Alpha of a highlighted row background, so the price level colour stays behind the text. */
    private const val BACKGROUND_ALPHA = 0x33

    // region building rows

    /**
     * The price-level chain of row i's bid: rows at the same price as the row above share its
     * level, a new price starts the next level. prevNext is the level after the row above (null
     * for the first row). The colour is the level's entry in colors, the last one for deeper
     * levels.
     */
    @JvmStatic
    fun buildBidChain(data: DeepOrderData, i: Int, list: List<DeepOrderData?>, colors: IntArray, prevNext: Int?): Pair<Int, Int> =
        buildChain(data.bid?.price, if (i > 0) list.getOrNull(i - 1)?.bid?.price else null, colors, prevNext)

    @JvmStatic
    fun buildAskChain(data: DeepOrderData, i: Int, list: List<DeepOrderData?>, colors: IntArray, prevNext: Int?): Pair<Int, Int> =
        buildChain(data.ask?.price, if (i > 0) list.getOrNull(i - 1)?.ask?.price else null, colors, prevNext)

    private fun buildChain(price: Double?, abovePrice: Double?, colors: IntArray, prevNext: Int?): Pair<Int, Int> {
        val level = when {
            prevNext == null -> 0
            price != null && abovePrice != null && price.compareTo(abovePrice) == 0 -> (prevNext - 1).coerceAtLeast(0)
            else -> prevNext
        }
        val color = if (colors.isEmpty()) Color.TRANSPARENT else colors[level.coerceAtMost(colors.size - 1)]
        return Pair(level, color)
    }

    /** The price with priceBase decimals, e.g. 12.3 with priceBase 3 gives "12.300". */
    @JvmStatic
    fun computeRatio(price: Double?, priceBase: Int): String {
        if (price == null) return EMPTY
        return String.format(Locale.ROOT, "%." + priceBase.coerceAtLeast(0) + "f", price)
    }

    @JvmStatic
    fun sizeRatio(size: Double?): String = formatVolume(size).toString()

    // endregion

    @JvmStatic
    fun formatVolume(volume: Double?): CharSequence =
        if (volume == null) EMPTY else QuoteFormatter.formatAmountPlain(volume)

    // region bid side

    @JvmStatic
    fun bidNameText(row: DepthRow?): String = row?.bid?.level?.toString() ?: ""

    @JvmStatic
    fun bidPriceText(row: DepthRow?): String = row?.bid?.priceText ?: EMPTY

    @JvmStatic
    fun bidSizeText(row: DepthRow?): String = row?.bid?.volumeText ?: EMPTY

    @JvmStatic
    fun bidPriceColor(row: DepthRow?, refPrice: Double): Int = priceColor(row?.bid?.price, refPrice)

    @JvmStatic
    fun bidBackgroundColor(row: DepthRow?, highlight: Boolean): Int = backgroundColor(row?.bid, highlight)

    /**
     * The line under a bid row marks the end of the levels at or above the best bid (scale): it
     * shows under the last such row.
     */
    @JvmStatic
    fun isBidRowVisible(row: DepthRow?, scale: Double, position: Int, list: List<*>): Boolean {
        val price = row?.bid?.price ?: return false
        if (scale <= 0 || price < scale) return false
        val next = (list.getOrNull(position + 1) as? DepthRow)?.bid?.price
        return next == null || next < scale
    }

    // endregion

    // region ask side

    @JvmStatic
    fun askNameText(row: DepthRow?): String = row?.ask?.level?.toString() ?: ""

    @JvmStatic
    fun askPriceText(row: DepthRow?): String = row?.ask?.priceText ?: EMPTY

    @JvmStatic
    fun askSizeText(row: DepthRow?): String = row?.ask?.volumeText ?: EMPTY

    @JvmStatic
    fun askPriceColor(row: DepthRow?, refPrice: Double): Int = priceColor(row?.ask?.price, refPrice)

    @JvmStatic
    fun askBackgroundColor(row: DepthRow?, highlight: Boolean): Int = backgroundColor(row?.ask, highlight)

    /**
     * The line under an ask row marks the end of the levels at or below the best ask (scale): it
     * shows under the last such row.
     */
    @JvmStatic
    fun isAskRowVisible(row: DepthRow?, scale: Double, position: Int, list: List<*>): Boolean {
        val price = row?.ask?.price ?: return false
        if (scale <= 0 || price > scale) return false
        val next = (list.getOrNull(position + 1) as? DepthRow)?.ask?.price
        return next == null || next > scale
    }

    // endregion

    /** Rise colour above the reference (previous close) price, fall colour below, flat otherwise. */
    private fun priceColor(price: Double?, refPrice: Double): Int = when {
        price == null || refPrice <= 0 || price.compareTo(refPrice) == 0 -> ResourceUtils.getColor(R.color.flat)
        price > refPrice -> StockUiUtils.getPriceColorDefault()
        else -> StockUiUtils.getFallRiseColor()
    }

    private fun backgroundColor(level: DepthLevel?, highlight: Boolean): Int =
        if (highlight && level != null) ColorUtils.setAlphaComponent(level.color, BACKGROUND_ALPHA) else Color.TRANSPARENT
}
