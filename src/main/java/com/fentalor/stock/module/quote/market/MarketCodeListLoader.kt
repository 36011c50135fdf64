/*
 * Builds a new list on each call of the codes for the markets the feature strategy supports,
 * always in hk, us, hs order, so indexes match the matching title list.
 */
package com.fentalor.stock.module.quote.market

import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature

internal object MarketCodeListLoader : () -> MutableList<String> {

    override fun invoke(): MutableList<String> {
        val list = mutableListOf<String>()
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_HK)) list += "hk"
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)) list += "us"
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_CN)) list += "hs"
        return list
    }

}
