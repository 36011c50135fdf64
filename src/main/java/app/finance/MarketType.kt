/*
 * Feature-flag-gated market helpers: an HSI index check and a comma-joined market label list.
 */
package app.finance

import app.feature.FeatureGate
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import java.util.Locale

object MarketType {

    @JvmStatic
    fun isHkIndex(stock: Stock?): Boolean {
        if (stock == null) {
            return false
        }
        // Code match ignores case but market must equal lowercase hk; true only while
        // MARKET_HK_INDEX is disabled.
        return "HSI".equals(stock.code, true) && "hk" == stock.market &&
            !FeatureGate.isEnabled(Feature.MARKET_HK_INDEX)
    }

    @JvmStatic
    fun getMarketLabels(): String {
        // Gives HK, or HK,US when IPO_US is enabled.
        val marketLabel = StringBuilder().apply {
            append("hk".uppercase(Locale.getDefault()))
            if (FeatureGate.isEnabled(Feature.IPO_US)) {
                append(",")
                append("us".uppercase(Locale.getDefault()))
            }
        }.toString()
        return marketLabel
    }
}
