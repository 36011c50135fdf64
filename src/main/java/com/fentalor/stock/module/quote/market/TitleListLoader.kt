/*
 * Builds a new list of localized tab titles on each call, one per market the feature strategy
 * supports. It uses the same hk, us, hs order as MarketCodeListLoader, so each title lines up by
 * index with its market code and fragment.
 */
package com.fentalor.stock.module.quote.market

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature

internal object TitleListLoader : () -> MutableList<String> {
    override fun invoke(): MutableList<String> {
        val list = mutableListOf<String>()
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_HK)) {
            list += ResourceUtils.getString(R.string.hk_stock)
        }
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)) {
            list += ResourceUtils.getString(R.string.us_stock)
        }
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_CN)) {
            list += ResourceUtils.getString(R.string.hs_stock)
        }
        return list
    }
}
