/*
 * Filters a quote list by trading pair when Organization.DASHENG.checkType() is true. A quote is
 * kept only if its market is cryptoosl or cryptohash and its base/quote text appears in that
 * market's list on CryptosSearchPopup. Otherwise the input list is returned unchanged.
 */
package com.fentalor.stock.module.trade.views

import com.yx.basic.Organization
import com.yx.basic.checkType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo
import io.reactivex.rxjava3.functions.Function

// For this organization only the listed pairs of each exchange are kept
internal object PairFilter : Function<List<QuoteInfo>, List<QuoteInfo>> {
    override fun apply(infos: List<QuoteInfo>) = filterPairs(infos)

    private fun filterPairs(infos: List<QuoteInfo>) = if (Organization.DASHENG.checkType()) {
        mutableListOf<QuoteInfo>().apply {
            infos.forEach {
                // Quotes from any other market match no branch and are dropped. For example,
                // ETH/HKD is kept from cryptohash but dropped from cryptoosl, whose list holds
                // only BTC/USD and ETH/USD.
                when (it.stock.market) {
                    "cryptoosl" -> if (CryptosSearchPopup.oslPairs.contains(pairOf(it))) {
                        add(it)
                    }

                    "cryptohash" -> if (CryptosSearchPopup.hashPairs.contains(pairOf(it))) {
                        add(it)
                    }
                }
            }
        }
    } else {
        infos
    }

    /**
     * A quote without CryptosInfo yields "/", which matches no listed pair.
     */
    private fun pairOf(it: QuoteInfo): String {
        val searchItem = it.stock.info as? CryptosInfo
        val lc = searchItem?.baseAsset ?: ""
        val rc = searchItem?.quoteAsset ?: ""
        return "$lc/$rc"
    }
}
