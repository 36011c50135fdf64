package app.finance

import app.feature.KTFeatureManager
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import java.util.Locale
import text.StringUtils

object MarketType {

    @JvmStatic
    fun isHkIndex(stock: Stock?): Boolean {
        if (stock == null) {
            return false
        }
        // True only for code HSI (any case) in market "hk" while the MARKET_HK_INDEX feature is
        // off.
        return StringUtils.equalsIgnoreCase("HSI", stock.code, true) && "hk" == stock.market &&
            !KTFeatureManager.isEnabled(Feature.MARKET_HK_INDEX)
    }

    @JvmStatic
    fun getMarketLabels(): String {
        val marketLabel = StringBuilder().apply {
            // Yields "HK", or "HK,US" when IPO_US is enabled; default locale casing keeps these
            // ASCII codes intact.
            append("hk".uppercase(Locale.getDefault()))
            if (KTFeatureManager.isEnabled(Feature.IPO_US)) {
                append(",")
                append("us".uppercase(Locale.getDefault()))
            }
        }.toString()
        return marketLabel
    }
}
