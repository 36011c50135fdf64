/*
 * Describes a detail page tab: it turns a numeric tab type into a layout resource and exposes an
 * optional view model, a cache of views keyed by Int, and the current quote. Snapshotting is off
 * by default because snapshot returns null unless overridden.
 */
package com.fentalor.stock.cryptos

import android.graphics.Bitmap
import android.view.View

import com.fentalor.stock.R
import com.yx.quote.domainmodel.model.quote.QuoteInfo

interface IDetailView {


    /**
     * 快照接口，默认不提供快照
     */
    fun snapshot(): Bitmap? {
        return null
    }


    /**
     * Any unknown type falls back to the news layout, and types 600 and 601 share one layout.
     */
    fun processLayoutId(type: Int): Int {
        return when (type) {
            100 -> R.layout.fragment_stock_news
            200 -> R.layout.fragment_stock_notice
            300 -> R.layout.fragment_stock_finance
            700 -> R.layout.fragment_stock_analyze
            801 -> R.layout.fragment_cryptos_quote
            900 -> R.layout.fagment_option_chain_container
            400 -> R.layout.fragment_stock_profile
            401 -> R.layout.fragment_astock_profile
            500 -> R.layout.fragment_warrant_profile
            501 -> R.layout.fragment_inline_profile
            600 -> R.layout.fragment_constituent_stock
            504 -> R.layout.fragment_warrant
            601 -> R.layout.fragment_constituent_stock
            else -> R.layout.fragment_stock_news
        }
    }

    /**
     * Nullable, so callers must handle a tab that has no view model.
     */
    fun getNullableViewModel(): BaseDetailViewModel?

    fun getViewCache(): TabViewCache


    fun getQuoteInfo(): QuoteInfo?

    data class TabViewCache(var viewCacheMap: MutableMap<Int,View>)
}
