/*
 * Holds trading helpers that share one lazily filled list of price-tick tables. getPriceSpread
 * fills that list on its first call, from a JSON string in settings (scaled by 10^priceBase) or
 * from built-in defaults, and then returns a down/up tick pair for a price. linkifyHtml turns
 * $Name(CODE.MK)$ tokens into HTML links and then into spannable text whose links are
 * MarketUrlSpan objects. addToPriveRa and getCurrencyForMarket are independent lookups keyed by
 * market string.
 */
package com.fentalor.stock.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.fentalor.stock.module.trade.bean.VelvoTro
import com.yx.basic.common.SingleManager
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.quote.domainmodel.model.Stock
import java.util.Locale
import kotlin.math.pow

object SpreadTableUtils {

    /** 档位数据 */
    private var spreadTables: MutableList<SpreadTableResponse.SpreadTabe> = mutableListOf()

    /**
     * Divides every bound and tick in place by 10^priceBase (priceBase 3: 250 becomes 0.25), so it
     * must run only once on freshly parsed tables; the built-in defaults are already in price
     * units and skip it.
     */
    private fun scalePriceGaps(list: List<SpreadTableResponse.SpreadTabe>, priceBase: Int) {
        val pow = 10.0.pow(priceBase)
        list.forEach {tabe->
            tabe.data.forEach { gap->
                gap.from = gap.from / pow
                gap.to = gap.to / pow
                gap.value = gap.value / pow
            }
        }
    }

    /**
     * 替换代码
     */
    @JvmStatic
    fun linkifyHtml(str: String?): SpannableStringBuilder {
        // Null or empty input yields an empty builder instead of running the regex and HTML
        // parsing.
        if (str.isNullOrEmpty()) return SpannableStringBuilder()

        // Matches a $-delimited token that ends in (code.market), optionally preceded by one or
        // more (letters) groups, so the match splits on "(" into two or three pieces.
        val pattern = Regex("\\\$[^\\u3000]+?(\\([a-zA-Z]{2,8}\\)+?\\([-.+*a-zA-Z0-9]+?\\.[a-zA-Z]{2,8}\\)|\\([-.+*a-zA-Z0-9]+?\\.[a-zA-Z]{2,8}\\))\\$")
        val replacedStr = pattern.replace(str) {
            val list: List<String>? = it.groups[0]?.value?.split("(")
            if (list.isNullOrEmpty()) return@replace it.groups[0]?.value ?: ""
            if (list.size == 3 && list[2].isNotEmpty()) {
                // The last four characters hold a two-letter market plus ")$"; e.g. "700.HK)$" gives
                // market "hk" and code "700".
                val lastStr: CharSequence = list[2].subSequence(list[2].length - 4, list[2].length)
                // If the tail is not ")$", the token is left as plain text rather than linked.
                if (!lastStr.endsWith(")$")) return@replace it.groups[0]?.value ?: ""
                val newStr: CharSequence = list[2].subSequence(0, list[2].length - 5)
                val market = lastStr.split(")")[0].lowercase(Locale.getDefault())
                return@replace "<a href=\"fentaLor-goto://stock_quote?market=$market" +
                        "&code=$newStr" +
                        "\" >${it.groups[0]?.value}" +
                        "</a>"
            } else if (list.size == 2) {
                // Same slicing as the three-piece case for the one-paren form; "$Tencent(700.HK)$"
                // splits into "$Tencent" and "700.HK)$", giving market "hk" and code "700".
                val lastStr: CharSequence = list[1].subSequence(list[1].length - 4, list[1].length)
                if (!lastStr.endsWith(")$")) return@replace it.groups[0]?.value ?: ""
                val newStr: CharSequence = list[1].subSequence(0, list[1].length - 5)
                val market = lastStr.split(")")[0].lowercase(Locale.getDefault())
                return@replace "<a href=\"fentaLor-goto://stock_quote?market=$market" +
                        "&code=$newStr" +
                        "\" >${it.groups[0]?.value}" +
                        "</a>"
            }
            // Any other piece count leaves the matched text unchanged.
            return@replace it.groups[0]?.value ?: ""
        }
        // Raw newlines would collapse to spaces in HTML parsing, so they become explicit line
        // breaks first.
        val removeTagStr = replacedStr.replace("\n", "<br />")
        val spannable = Html.fromHtml(removeTagStr)
        // Cast so spans can be swapped in place on the parsed result.
        val spannableStringBuilder = spannable as SpannableStringBuilder
        spannableStringBuilder.getSpans(
            0, spannableStringBuilder.length,
            Any::class.java
        ).forEach {
            // Only URLSpan instances are replaced; other spans from the HTML keep their styling.
            if (it is URLSpan) {
                // Start, end and flags are read before removal, because a detached span no longer
                // reports its position; the replacement then covers exactly the same range.
                val start = spannableStringBuilder.getSpanStart(it)
                val end = spannableStringBuilder.getSpanEnd(it)
                val flags = spannableStringBuilder.getSpanFlags(it)
                spannableStringBuilder.removeSpan(it)
                spannableStringBuilder.setSpan(MarketUrlSpan(it.url), start, end, flags)
            }
        }
        return spannableStringBuilder
    }

    @JvmStatic
    fun addToPriveRa(stock: Stock?): Boolean {
        if (stock == null) return false
        val priveRaManager = SingleManager.getPriveRaManager()
        val isPriveRa = priveRaManager.isPriveRa(stock)
        // Market is mapped to the manager's numeric code: hk 1, us 2, hs 3, anything else 0.
        val market = when (stock.market) {
            "hk" -> 1
            "us" -> 2
            "hs" -> 3
            else -> 0
        }
        if (!isPriveRa) {
            if (SingleManager.getPriveRaManager().optStockisFull()) {
                return false
            } else {
                priveRaManager.addStock(market, stock)
            }
            return true
        }
        return false
    }

    /**
     * 加载价差档位数据
     */
    private fun loadSpreadTables() {
        // A non-empty stored string is parsed with Gson and replaces the whole list; otherwise
        // four default tables with stc 1, 3, 4 and 5 are built.
        val find = SettingsPrefs.getSettingsPrefs().getString("key_trade_price_table_v2")

        if (!TextUtils.isEmpty(find)) {
            val velvoTro = SingleManager.getGson().fromJson(
                find,
                SpreadTableResponse::class.java
            )
            spreadTables = velvoTro.spreadTabe
            scalePriceGaps(spreadTables, velvoTro.priceBase)
        } else {
            val spreadTabe = SpreadTableResponse.SpreadTabe()
            spreadTabe.stc = 1
            val priceGaps: MutableList<VelvoTro?> = java.util.ArrayList<VelvoTro?>()
            priceGaps.add(VelvoTro(0.01, 0.25, 0.001))
            priceGaps.add(VelvoTro(0.25, 0.5, 0.005))
            priceGaps.add(VelvoTro(0.5, 10.0, 0.01))
            priceGaps.add(VelvoTro(10.0, 20.0, 0.02))
            priceGaps.add(VelvoTro(20.0, 100.0, 0.05))
            priceGaps.add(VelvoTro(100.0, 200.0, 0.1))
            priceGaps.add(VelvoTro(200.0, 500.0, 0.2))
            priceGaps.add(VelvoTro(500.0, 1000.0, 0.5))
            priceGaps.add(VelvoTro(1000.0, 2000.0, 1.0))
            priceGaps.add(VelvoTro(2000.0, 5000.0, 2.0))
            priceGaps.add(VelvoTro(5000.0, 9995.0, 5.0))
            spreadTabe.data = priceGaps

            val spreadTabe2 = SpreadTableResponse.SpreadTabe()
            spreadTabe2.stc = 3
            val priceGaps2: MutableList<VelvoTro?> = java.util.ArrayList<VelvoTro?>()
            priceGaps2.add(VelvoTro(0.5, 9999.95, 0.05))
            spreadTabe2.data = priceGaps2

            val spreadTabe4 = SpreadTableResponse.SpreadTabe()
            spreadTabe4.stc = 4
            // stc 4 reuses the very same band list object as stc 1, so both tables always give
            // identical ticks.
            spreadTabe4.data = priceGaps

            val spreadTabe3 = SpreadTableResponse.SpreadTabe()
            spreadTabe3.stc = 5
            val priceGaps3: MutableList<VelvoTro?> = java.util.ArrayList<VelvoTro?>()
            priceGaps3.add(VelvoTro(0.01, 1.0, 0.001))
            priceGaps3.add(VelvoTro(1.0, 5.0, 0.002))
            priceGaps3.add(VelvoTro(5.0, 10.0, 0.005))
            priceGaps3.add(VelvoTro(10.0, 20.0, 0.01))
            priceGaps3.add(VelvoTro(20.0, 100.0, 0.02))
            priceGaps3.add(VelvoTro(100.0, 200.0, 0.05))
            priceGaps3.add(VelvoTro(200.0, 500.0, 0.1))
            priceGaps3.add(VelvoTro(500.0, 1000.0, 0.2))
            priceGaps3.add(VelvoTro(1000.0, 2000.0, 0.5))
            priceGaps3.add(VelvoTro(2000.0, 9999.0, 1.0))
            spreadTabe3.data = priceGaps3

            // Cleared before adding so the defaults never mix with earlier entries; getPriceSpread
            // uses the first table whose stc matches.
            spreadTables.clear()
            spreadTables.add(spreadTabe)
            spreadTables.add(spreadTabe2)
            spreadTables.add(spreadTabe4)
            spreadTables.add(spreadTabe3)
        }
    }

    /**
     * 获取对应市场币种
     */
    fun getCurrencyForMarket(market: String?): String {
        // Lowercased first, so "HK" and "hk" both give HKD; null or unlisted markets fall to CNY.
        return when (market?.lowercase()) {
            "us", "usoption", "cryptobn", "cryptoosl", "cryptohash" -> "USD"
            "hk" -> "HKD"
            else -> "CNY"
        }
    }

    /**
     * 获取价格对应的价差档位
     *
     * @return 向下价差与向上价差
     */
    fun getPriceSpread(price: Double, stc: Int, market: String, stock: Stock?): DoubleArray {
        // Loading happens only while the list is empty, so a later change to the stored string is
        // not picked up once tables are present.
        if (spreadTables.isEmpty()) {
            loadSpreadTables()
        }
        // US prices ignore stc: below 1.0 gives 0.0001 both ways, above gives 0.01, and exactly
        // 1.0 gives 0.0001 down and 0.01 up.
        if ("us" == market) {
            if (price == 1.0) return doubleArrayOf(0.0001, 0.01)
            return if (price < 1.0) doubleArrayOf(0.0001, 0.0001) else doubleArrayOf(0.01, 0.01)
        }
        // Options use 3.0 as the boundary: 0.01 below, 0.05 above, and mixed 0.01/0.05 exactly at
        // 3.0.
        if ("usoption" == market) {
            if (price == 3.0) return doubleArrayOf(0.01, 0.05)
            return if (price < 3.0) doubleArrayOf(0.01, 0.01) else doubleArrayOf(0.05, 0.05)
        }
        if (StockUtils.isHSMarket(market)) {
            // HS stocks get 0.001 when type3 is 20102 and 0.01 otherwise, including when stock is
            // null.
            return if (stock != null && stock.type3 == 20102) doubleArrayOf(0.001, 0.001) else doubleArrayOf(0.01, 0.01)
        }
        for (tabe in spreadTables) {
            if (stc == tabe.stc) {
                val data = tabe.data
                for (index in 0 until data.size) {
                    // Bands are half-open [from, to); with the default stc 1 table, price 0.3
                    // lands in [0.25, 0.5) and returns 0.005 both ways.
                    if (price >= data[index].from && price < data[index].to) {
                        return doubleArrayOf(data[index].value, data[index].value)
                    }
                    // 价格正好在档位边界时, 向上价差取下一档
                    if (price == data[index].to) {
                        val value = data[index].value
                        val nextValue = if (index + 1 < data.size) data[index + 1].value else value
                        return doubleArrayOf(data[index].value, nextValue)
                    }
                }
                // Reached only when the price lies outside every band of the matched table: stc 1
                // or 4 gives 0.001 below the first bound and 5.0 above the range.
                if (tabe.stc == 1 || tabe.stc == 4) {
                    if (price == tabe.data[0].from) return doubleArrayOf(0.001, 5.0)
                    return if (price < tabe.data[0].from) doubleArrayOf(0.001, 0.001) else doubleArrayOf(5.0, 5.0)
                }
                if (tabe.stc == 3) {
                    // For stc 3, any price outside its single band falls back to 0.05 both ways.
                    return doubleArrayOf(0.05, 0.05)
                }
                if (tabe.stc == 5) {
                    // stc 5 mirrors stc 1/4, but uses 1.0 above the range.
                    if (price == tabe.data[0].from) return doubleArrayOf(0.001, 1.0)
                    return if (price < tabe.data[0].from) doubleArrayOf(0.001, 0.001) else doubleArrayOf(1.0, 1.0)
                }
            }
        }
        // Used when no table has this stc, or when a matched table with another stc has no band
        // for the price.
        return doubleArrayOf(0.001, 0.001)
    }

}
