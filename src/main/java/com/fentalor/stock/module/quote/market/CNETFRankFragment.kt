/*
 * Supplies the ETF rank plate code for RankByRocFragment by mapping the market value, while
 * newInstance stores the market and isNorth in the fragment arguments.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle

class CNETFRankFragment : RankByRocFragment() {

    /**
     * Example: "sh" gives "ASHARESETF_SH", and any market other than "hs", "sh" or "sz" gives an
     * empty string.
     */
    override val plateCode: String get() {
        return when (market) {
            "hs" -> {
                "ASHARESETF_ALL"
            }
            "sh" -> {
                "ASHARESETF_SH"
            }
            "sz" -> {
                "ASHARESETF_SZ"
            }
            else -> ""
        }
    }

    companion object {
        fun newInstance(market: String, isNorth: Boolean): CNETFRankFragment {
            val rankFragment = CNETFRankFragment()
            val bundle = Bundle()
            bundle.putString("market", market)
            bundle.putBoolean("isNorth", isNorth)
            rankFragment.arguments = bundle
            return rankFragment
        }
    }
}
