/*
 * Builds StockRankListFragment instances for the HK ETF list, choosing a plate code from a rank
 * type and fixing key_market to hk.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle

/**
 * 港股etf排行榜
 */
class HkEtfRankFragment : StockRankListFragment() {

    companion object {
        /**
         * Type 1 gives MKTETF_POS and type 2 gives MKTETF_NEG; any other value, such as 0 or an
         * out-of-range 5, falls back to MKTETF_ALL. The bundle is handed over through
         * initialization.
         */
        fun newInstance(rankType: Int): HkEtfRankFragment {
            val bundle = Bundle()
            when (rankType) {
                // 正向杠杆
                1 -> bundle.putString(
                    "platecode",
                    "MKTETF_POS");
                // 反向杠杆
                2 -> bundle.putString(
                    "platecode",
                    "MKTETF_NEG"
                )

                // 港股全部etf排行
                else ->  bundle.putString(
                    "platecode",
                    "MKTETF_ALL"
                )
            }
            bundle.putString("key_market", "hk")
            val fragment = HkEtfRankFragment()
            fragment.initialization(bundle)
            return fragment
        }
    }
}
