/*
 * Answers feature-support questions for markets, currencies, condition and smart orders, search
 * scope, languages and card types, all driven by the function switches in TradeConfigManager's
 * navigation config. Every higher-level query funnels through isSupportFeature, either directly or
 * via isSupportFeaturesOr/isSupportFeaturesAnd, so the config is re-read on each call and nothing
 * is cached. The one exception is the per-type isSupportConditionOrder overload, which asks
 * FeatureGate.isEnabled instead. The methods share no mutable state, so they can be called in any
 * order.
 */
package app.feature

import android.content.res.Resources
import android.os.Build
import com.fentalor.stock.utils.TradeConfigManager
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.feature.IFeatureStrategy
import com.yx.basic.model.privera.utils.StockUtils
import java.util.Locale

class SupportedFeatureStrategy : IFeatureStrategy {
    // Features listed here are always reported as unsupported, whatever the function switches say.
    private val excludedFeatures = emptyList<Feature>()

    /**
     * excludedFeatures wins before the config is consulted, so a listed feature stays off even if
     * its switch is true.
     */
    override fun isSupportFeature(feature: Feature): Boolean {
        if (excludedFeatures.contains(feature)) {
            return false
        }
        // Any exception thrown while reading the config, a missing key, or a null value all end up
        // as false; only an explicit true in the function map enables a feature.
        return runCatching {
            TradeConfigManager.getNavigationConfig().function[feature.code] == true
        }.getOrElse { false }
    }

    override fun getSupportMarket(market: String): String {
        // A requested market is returned as passed, casing included, when its account feature is
        // on; "US" with TRADE_ACCOUNT_US enabled returns "US", not "us".
        if ("hk".equals(market, ignoreCase = true) && isSupportFeature(Feature.TRADE_ACCOUNT_HK)) return market
        if ("us".equals(market, ignoreCase = true) && isSupportFeature(Feature.TRADE_ACCOUNT_US)) return market
        if ("hs".equals(market, ignoreCase = true) && isSupportFeature(Feature.TRADE_ACCOUNT_CN)) return market
        if ("usoption".equals(market, ignoreCase = true) && isSupportFeature(Feature.OPTION_ACCOUNT_OPEN)) return market
        // Fallback priority is hk, us, hs, usoption; e.g. "hk" requested with only
        // TRADE_ACCOUNT_US on yields "us", and with nothing on yields "hk".
        return when {
            isSupportFeature(Feature.TRADE_ACCOUNT_HK) -> "hk"
            isSupportFeature(Feature.TRADE_ACCOUNT_US) -> "us"
            isSupportFeature(Feature.TRADE_ACCOUNT_CN) -> "hs"
            isSupportFeature(Feature.OPTION_ACCOUNT_OPEN) -> "usoption"
            else -> "hk"
        }
    }

    override fun getSupportCurrencyType(currency: String): String {
        if ("HKD".equals(currency, ignoreCase = true) && isSupportFeature(Feature.TRADE_ACCOUNT_HK)) return currency
        // USD is accepted if any of the US, OSL or HASHKEY accounts is on, or the option account
        // on the next line.
        if ("USD".equals(currency, ignoreCase = true) && isSupportFeaturesOr(Feature.TRADE_ACCOUNT_US, Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY)) return currency
        if ("USD".equals(currency, ignoreCase = true) && isSupportFeature(Feature.OPTION_ACCOUNT_OPEN)) return currency
        if ("CNY".equals(currency, ignoreCase = true) && isSupportFeature(Feature.TRADE_ACCOUNT_CN)) return currency
        // The fallback only considers HK, US/option and CN; with only OSL on and "CNY" requested,
        // none match and the result is "HKD".
        return when {
            isSupportFeature(Feature.TRADE_ACCOUNT_HK) -> "HKD"
            isSupportFeature(Feature.TRADE_ACCOUNT_US) || isSupportFeature(Feature.OPTION_ACCOUNT_OPEN) -> "USD"
            isSupportFeature(Feature.TRADE_ACCOUNT_CN) -> "CNY"
            else -> "HKD"
        }
    }

    override fun isSupportConditionOrder(market: String?): Boolean {
        // An empty or null market asks whether any of the three markets supports condition orders;
        // the "hs" branch counts only if StockUtils.isHSMarket accepts "hs".
        if (market.isNullOrEmpty()) {
            return isSupportConditionOrder("hk") || isSupportConditionOrder("us") || isSupportConditionOrder("hs")
        }
        // The "hk" and "us" checks run before isHSMarket, so those two strings never reach the CN
        // feature set. Each market is supported when any of its eight Ayers or HS condition
        // features is on.
        if ("hk".equals(market, ignoreCase = true) || "us".equals(market, ignoreCase = true) || StockUtils.isHSMarket(market)) {
            if ("hk".equals(market, ignoreCase = true)) {
                return isSupportFeaturesOr(
                    Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_HK,
                    Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_HK,
                    Feature.AYERS_CONDITION_STOP_LOSS_CALL_HK,
                    Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_HK,
                    Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_HK,
                    Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_HK,
                    Feature.HS_CONDITION_STOP_LOSS_CALL_HK,
                    Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_HK,
                )
            }
            if ("us".equals(market, ignoreCase = true)) {
                return isSupportFeaturesOr(
                    Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_US,
                    Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_US,
                    Feature.AYERS_CONDITION_STOP_LOSS_CALL_US,
                    Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_US,
                    Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_US,
                    Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_US,
                    Feature.HS_CONDITION_STOP_LOSS_CALL_US,
                    Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_US,
                )
            }
            if (StockUtils.isHSMarket(market)) {
                return isSupportFeaturesOr(
                    Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_CN,
                    Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_CN,
                    Feature.AYERS_CONDITION_STOP_LOSS_CALL_CN,
                    Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_CN,
                    Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_CN,
                    Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_CN,
                    Feature.HS_CONDITION_STOP_LOSS_CALL_CN,
                    Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_CN,
                )
            }
            // Reached only if the outer test passed but none of the inner tests matched, which
            // needs isHSMarket to disagree between two calls on the same string.
            return false
        }
        return false
    }

    override fun getSearchMarket(): MutableList<String> {
        // A new list is built on each call, so callers may modify it. With every option enabled
        // the order is hk, us, sz, sh.
        val list = mutableListOf<String>()
        if (isSupportFeature(Feature.OPTIONAL_HK)) {
            list.add("hk")
        }
        if (isSupportFeature(Feature.OPTIONAL_US)) {
            list.add("us")
        }
        // Either CN or ZHT adds both "sz" and "sh" together.
        if (isSupportFeaturesOr(Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT)) {
            list.add("sz")
            list.add("sh")
        }
        return list
    }

    /**
     * With every option enabled this gives "hk,us,sz,sh"; with none it gives an empty string.
     */
    override fun getIncludeStockMkt(): String = getSearchMarket().joinToString(",")

    override fun getExcludeType3(): MutableList<Int> {
        val list = mutableListOf<Int>()
        // 60103 is excluded unconditionally; the other two codes are excluded only while their
        // index feature is off, so with both off the list is [60103, 60102, 60101].
        list.add(60103)
        if (!isSupportFeature(Feature.MARKET_HK_INDEX)) {
            list.add(60102)
        }
        if (!isSupportFeature(Feature.MARKET_CN_INDEX)) {
            list.add(60101)
        }
        return list
    }

    override fun isPayPreTimes(): Boolean {
        // The && chain means user info is only fetched once the HK pay-per-time feature is on, and
        // the user must be logged in before the HK quote permission is compared with 3.
        return isSupportFeature(Feature.MORE_HKSTOCK_PAY_PER_TIME) &&
            SingleManager.getUserInfo().isLogin &&
            SingleManager.getUserInfo().getQuotePermission("hk") == 3
    }

    override fun isSupportAppCardType(stockType: Int): Boolean {
        // Types 41 and 999 are accepted without any feature check; every other listed type needs
        // its account feature(s), and an unlisted type such as 20 gets false.
        if (stockType == 41 || stockType == 999) return true
        if (stockType == 30 && isSupportFeature(Feature.TRADE_ACCOUNT_HK)) return true
        if (stockType == 10 && isSupportFeaturesOr(Feature.TRADE_ACCOUNT_US, Feature.ORDER_US_SHORT_ACCOUNT)) return true
        if (stockType == 40 && isSupportFeature(Feature.TRADE_ACCOUNT_CN)) return true
        if (stockType == 11 && isSupportFeaturesOr(Feature.OPTION_ACCOUNT_OPEN, Feature.ORDER_USOPTION_ACCOUNT)) return true
        if (stockType == 50 && isSupportFeaturesOr(Feature.TRADE_ACCOUNT_OSL)) return true
        if (stockType == 51 && isSupportFeaturesOr(Feature.TRADE_ACCOUNT_HASHKEY)) return true
        if (stockType == 60 && isSupportFeature(Feature.TRADE_ACCOUNT_OF)) return true
        if (stockType == 61 && isSupportFeature(Feature.TRADE_ACCOUNT_BONDS)) return true
        if (stockType == 62 && isSupportFeaturesOr(Feature.STRUCTURED_PRODUCTS, Feature.ACCOUNT_ADDACCT_FCN)) return true
        return false
    }

    override fun getAutoSupportLanguage(): String {
        // From API 24 the first entry of the system locale list is used; older devices fall back
        // to the single deprecated locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }
        val language = locale.language
        val country = locale.country
        val isSupportEn = isSupportFeature(Feature.SETTING_LANG_EN)
        val isSupportSimple = isSupportFeature(Feature.SETTING_LANG_SIMPLE)
        // Locale.CHINA contributes "zh" and "CN", and Locale.ENGLISH "en". A zh_TW device gives
        // "zh_HK", zh_CN gives "zh_CN" only with the simplified setting on, en_GB gives "en_US" if
        // English is on, and anything else gives "zh_HK".
        return when {
            language == Locale.CHINA.language -> {
                if (country == Locale.CHINA.country && isSupportSimple) "zh_CN" else "zh_HK"
            }

            language == Locale.ENGLISH.language -> {
                if (isSupportEn) "en_US" else "zh_HK"
            }

            else -> "zh_HK"
        }
    }

    // id is the condition order type code: 30-33 are the Ayers types, 40-43 the HS types.
    override fun isSupportConditionOrder(markets: String, id: String?): Boolean {
        // "hk, us" splits into "hk" and " us"; each part is trimmed and checked on its own, and
        // any match is enough. Parts contain no commas, so the recursion goes one level deep.
        val marketList = markets.split(",")
        if (marketList.size > 1) {
            return marketList.any {
                isSupportConditionOrder(it.trim(), id)
            }
        }
        // A single market must be hk, us or an HS market; with any other value every type id is
        // rejected.
        if (!"hk".equals(markets, ignoreCase = true) && !"us".equals(markets, ignoreCase = true) && !StockUtils.isHSMarket(markets)) {
            return false
        }
        // Each id maps to one feature per market, queried through FeatureGate.isEnabled rather
        // than isSupportFeature, so excludedFeatures and the runCatching guard above do not apply
        // here. An unknown or null id gives false.
        return when (id) {
            "30" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_CN)
            else isSupportFeaturesOr(Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_HK, Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_US, Feature.AYERS_CONDITION_RISES_TO_TRIGGER_PRICE_CN)
            "31" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_CN)
            else isSupportFeaturesOr(Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_HK, Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_US, Feature.AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE_CN)
            "32" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_STOP_LOSS_CALL_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_STOP_LOSS_CALL_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_STOP_LOSS_CALL_CN)
            else isSupportFeaturesOr(Feature.AYERS_CONDITION_STOP_LOSS_CALL_HK, Feature.AYERS_CONDITION_STOP_LOSS_CALL_US, Feature.AYERS_CONDITION_STOP_LOSS_CALL_CN)
            "33" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_CN)
            else isSupportFeaturesOr(Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_HK, Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_US, Feature.AYERS_CONDITION_TWOWAY_LIMIT_ORDER_CN)
            "40" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_CN)
            else isSupportFeaturesOr(Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_HK, Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_US, Feature.HS_CONDITION_RISES_TO_TRIGGER_PRICE_CN)
            "41" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_CN)
            else isSupportFeaturesOr(Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_HK, Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_US, Feature.HS_CONDITION_FALLS_TO_TRIGGER_PRICE_CN)
            "42" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_STOP_LOSS_CALL_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_STOP_LOSS_CALL_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.HS_CONDITION_STOP_LOSS_CALL_CN)
            else isSupportFeaturesOr(Feature.HS_CONDITION_STOP_LOSS_CALL_HK, Feature.HS_CONDITION_STOP_LOSS_CALL_US, Feature.HS_CONDITION_STOP_LOSS_CALL_CN)
            "43" -> if ("hk".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_HK)
            else if ("us".equals(markets, ignoreCase = true)) FeatureGate.isEnabled(Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_US)
            else if (StockUtils.isHSMarket(markets)) FeatureGate.isEnabled(Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_CN)
            else isSupportFeaturesOr(Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_HK, Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_US, Feature.HS_CONDITION_TWOWAY_LIMIT_ORDER_CN)
            else -> false
        }
    }

    override fun isSupportSmartOrder(market: String?): Boolean {
        // All three market flags are computed before the market is inspected, so every call reads
        // the config for all twelve smart-order features.
        val supportHk = isSupportFeaturesOr(Feature.SMART_BREAK_BUY_HK, Feature.SMART_BREAK_SELL_HK, Feature.SMART_LOW_BUY_HK, Feature.SMART_HIGH_SELL_HK)
        val supportUs = isSupportFeaturesOr(Feature.SMART_BREAK_BUY_US, Feature.SMART_BREAK_SELL_US, Feature.SMART_LOW_BUY_US, Feature.SMART_HIGH_SELL_US)
        val supportCn = isSupportFeaturesOr(Feature.SMART_BREAK_BUY_CN, Feature.SMART_BREAK_SELL_CN, Feature.SMART_LOW_BUY_CN, Feature.SMART_HIGH_SELL_CN)
        if (market.isNullOrEmpty()) {
            return supportHk || supportUs || supportCn
        }
        if ("hk".equals(market, ignoreCase = true) || "us".equals(market, ignoreCase = true) || StockUtils.isHSMarket(market)) {
            // A recognised market is refused when its own flag is off; otherwise the fourth branch
            // returns true. For example "us" with supportUs on returns true, provided isHSMarket
            // does not also match "us" while supportCn is off.
            return when {
                "hk".equals(market, ignoreCase = true) && !supportHk -> false
                "us".equals(market, ignoreCase = true) && !supportUs -> false
                StockUtils.isHSMarket(market) && !supportCn -> false
                supportHk || supportUs || supportCn -> true
                else -> false
            }
        }
        return false
    }

    override fun isSupportStockReminder(): Boolean {
        // True if any one reminder type is enabled; all five must be off for false.
        return isSupportFeaturesOr(
            Feature.STOCK_REMINDER_PRICE,
            Feature.STOCK_REMINDER_HANDICAP,
            Feature.STOCK_REMINDER_EVENT,
            Feature.STOCK_REMINDER_SIGNAL,
            Feature.STOCK_REMINDER_OTHER,
        )
    }

    override fun isSupportFeaturesAnd(vararg features: Feature): Boolean {
        // Stops at the first unsupported feature; an empty argument list returns true.
        for (feature in features) {
            if (!isSupportFeature(feature)) {
                return false
            }
        }
        return true
    }

    override fun isSupportFeaturesOr(vararg features: Feature): Boolean {
        // Stops at the first supported feature; an empty argument list returns false.
        for (feature in features) {
            if (isSupportFeature(feature)) {
                return true
            }
        }
        return false
    }
}
