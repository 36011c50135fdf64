/*
 * Supplies the tabs of a crypto stock's detail pager from the `fragments` list of `StockChildTab`.
 * Each tab's `type` code drives its stable id and its title, and a live fragment's class is
 * matched back to a type code to find its position. Every page is built as a
 * `StockDetailCryptosFragment` for the adapter's `stock`. The
 * `BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT` flag passed to `FragmentPagerAdapter` means only the
 * visible page is moved to the resumed state.
 */
package com.fentalor.stock.cryptos

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AnalyzeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.EtfProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.InlineProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NewsFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NoticeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.PlateConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.WarrantProfileFragment
import com.fentalor.stock.module.quote.warrant.WarrantFragment
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.Stock

class StockTabAdapter(
    fm: FragmentManager,
    val stock: Stock,
    var fragments: List<StockChildTab>,
    private val optionParams: Bundle? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
         // The position is ignored, so every page gets a new crypto detail fragment for the same
         // market and code.
         return StockDetailCryptosFragment.newInstance(stock.market,stock.code)
    }

     override fun getItemId(position: Int): Long {
        // The sign of the id carries the `inflated` flag, so type 801 yields 801 when inflated and
        // -801 when not. `FragmentPagerAdapter` keys its fragments by item id, so flipping
        // `inflated` makes the adapter build a fresh fragment for that tab.
        return if (fragments[position].inflated) fragments[position].type.toLong() else -fragments[position].type.toLong()
    }

    override fun getItemPosition(fragment: Any): Int {
        val data: List<Int> = fragments.map { it.type }
        // Each known fragment class maps to a type code, and `indexOf` gives -1 when that code is
        // no longer in the list. Unknown classes get -2.
        val mPosition = when (fragment) {
            is NewsFragment -> data.indexOf(100)
            is NoticeFragment -> data.indexOf(200)
            is AnalyzeFragment -> data.indexOf(700)
            is FinanceFragment -> data.indexOf(300)
            is ProfileFragment -> data.indexOf(400)
            is AProfileFragment -> data.indexOf(401)
            is WarrantProfileFragment -> data.indexOf(500)
            is InlineProfileFragment -> data.indexOf(501)
            is EtfProfileFragment -> data.indexOf(503)
            is PlateConstituentFragment -> data.indexOf(600)
            is ConstituentFragment -> data.indexOf(601)
            is OptionChainContainerFragment -> data.indexOf(900)
            is WarrantFragment -> data.indexOf(505)
            is StockDetailCryptosFragment -> data.indexOf(801)
            else -> -2
        }
        // Any negative result becomes `POSITION_NONE`, which has the value -2. On the next
        // data-set change the pager then removes that fragment rather than keeping it at an index.
        return if (mPosition >= 0) mPosition else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val item = fragments[position]
        return when (item.type) {
            100 -> ResourceUtils.getString(R.string.quote_tab_news)
            200 -> ResourceUtils.getString(R.string.stock_anouncement)
            700 -> ResourceUtils.getString(R.string.stock_detail_analysis)
            300 -> ResourceUtils.getString(R.string.quote_tab_finance)
            400, 401 -> ResourceUtils.getString(R.string.stock_brief)
            600, 601 -> ResourceUtils.getString(R.string.stock_tab_constituents)
            // Type 900 uses the option-chain title for US stock options and the generic
            // product-option title otherwise.
            900 -> ResourceUtils.getString(
                if (stock.isUSStockOpt) R.string.option_chain_tab
                else R.string.product_option
            )
            500, 501, 503 -> ResourceUtils.getString(R.string.stock_brief)
            504 -> ResourceUtils.getString(R.string.warrant)
            1100 -> ResourceUtils.getString(R.string.etf_all)

            802 -> ResourceUtils.getString(R.string.quote_price)
            800 -> ResourceUtils.getString(R.string.quote_price)
            801 -> ResourceUtils.getString(R.string.quote_price)
            else -> ""
        }
    }
    /**
     * Returns null for every position.
     */
    fun getStatsPageBtn(position: Int) : String? {
        return null;
    }
}
