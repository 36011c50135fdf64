/*
 * Translates market codes between the app's lowercase local names and the server's uppercase
 * names. It also tests local or server codes for crypto markets or the hs group.
 */
package com.yx.basic.model.privera.utils

object StockUtils {
    @JvmStatic
    fun convertMarketToLocal(market: String?): String {
        // Both orders of the "HGT,SGT" pair map to "hs". Unknown codes are only lowercased, and
        // null becomes "hk".
        return when {
            "HGT,SGT".equals(market, true) -> "hs"
            "SGT,HGT".equals(market, true) -> "hs"
            "HGT".equals(market, true) -> "sh"
            "SGT".equals(market, true) -> "sz"
            "OP".equals(market, true) -> "usoption"
            "OSL".equals(market, true) -> "cryptoosl"
            "HSK".equals(market, true) -> "cryptohash"

            else -> market?.lowercase() ?: "hk"
        }
    }

    @JvmStatic
    fun convertMarketToServer(market: String?): String {
        // For the listed codes this reverses convertMarketToLocal, so "hs" becomes the two-code
        // string "HGT,SGT". Other codes are uppercased, and null becomes "HK".
        return when {
            "hs".equals(market, true) -> "HGT,SGT"
            "sh".equals(market, true) -> "HGT"
            "sz".equals(market, true) -> "SGT"
            "usoption".equals(market, true) -> "OP"
            "cryptoosl".equals(market, true) -> "OSL"
            "cryptohash".equals(market, true) -> "HSK"

            else -> (market ?: "hk").uppercase()
        }
    }

    @JvmStatic
    fun convertMarketsToServer(markets: String?): String {
        // Each comma-separated item is converted on its own, so "hs,us" gives "HGT,SGT,US".
        return if (markets == null) "HK"
        else markets.split(",").let { ms ->
            ms.joinToString(",") { convertMarketToServer(it) }
        }
    }

    @JvmStatic
    fun isCryptosMarket(market: String?): Boolean {
        // Both local and server spellings match, and "cryptobn" also counts although it has no
        // server mapping here.
        return "cryptoosl".equals(market, true)
                || "cryptohash".equals(market, true)
                || "cryptobn".equals(market, true)
                || "OSL".equals(market, true)
                || "HSK".equals(market, true)
    }

    @JvmStatic
    fun isHSMarket(market: String?): Boolean {
        // Only local codes match, so server forms such as "HGT" return false.
        return "sh".equals(market, true)
                || "sz".equals(market, true)
                || "hs".equals(market, true)
    }
}
