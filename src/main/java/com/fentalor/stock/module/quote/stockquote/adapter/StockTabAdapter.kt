/*
 * Builds the tabs of a stock detail pager from a list of TabItem entries, each holding an integer
 * type and a loaded flag. getItem turns a type into its fragment, and getItemId derives the id
 * that FragmentPagerAdapter uses to tag and reuse fragments. getItemPosition maps a live fragment
 * back to the index of its type, so the pager can keep or drop it after the list changes. Titles
 * come from the type plus a few flags of the Stock. setFragments only swaps the list, and the
 * pager sees the change once notifyDataSetChanged is called.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import tab.TabItem

import com.fentalor.stock.R
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment
import com.fentalor.stock.module.quote.stockquote.ETFRankFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.AnalyzeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.EtfProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.FuturesFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.InlineProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NewsFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.NoticeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.OptionAnalyzeFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.PlateConstituentFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.ProfileFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.StockQuoteContainerFragment
import com.fentalor.stock.module.quote.stockquote.port.fragment.WarrantProfileFragment
import com.fentalor.stock.module.quote.warrant.WarrantFragment
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.Stock

class StockTabAdapter(
    private val fragmentManager: FragmentManager,
    private var fragments: List<TabItem>,
    private val stock: Stock,
    private val extras: Bundle?
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    fun getFragments() = fragments

    fun setFragments(newFragments: List<TabItem>) {
        fragments = newFragments
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives each fragment it adds, from the pager's view id
     * and getItemId; for a loaded tab of type 100 in a pager with id 7 the tag is
     * android:switcher:7:100.
     */
    private fun makeFragmentName(viewPagerId: Int, id: Long): String {
        return "android:switcher:" + viewPagerId.toString() + ":" + id.toString()
    }

    @Suppress("SameParameterValue")
    private fun findFragmentByPosition(viewPagerId: Int, position: Int): Fragment? {
        // Out-of-range positions return null here because getItemId would otherwise index past the
        // list.
        return if (position < 0 || position >= fragments.size) null
        else fragmentManager.findFragmentByTag(makeFragmentName(viewPagerId, getItemId(position)))
    }

    /** Position of the quote tab, trying the types 800, 801 and 802 in turn. */
    private fun indexOfQuoteContainer(things: List<Int>): Int {
        // Example: types [100, 801, 300] miss 800, then find 801 at index 1; if none of the three
        // is present the result stays -1.
        var index = things.indexOf(800)
        if (index < 0) {
            index = things.indexOf(801)
        }
        if (index < 0) {
            index = things.indexOf(802)
        }
        return index
    }

    fun getQuoteContainer(viewPagerId: Int): StockQuoteContainerFragment? {
        // Only position 0 is checked, so a quote container at another index, or an unloaded
        // placeholder at 0, yields null.
        val fragment = findFragmentByPosition(viewPagerId, 0)
        return fragment as? StockQuoteContainerFragment
    }

    /** Position of the first tab of the given type, or -1. */
    fun indexOfType(type: Int): Int {
        return fragments.indexOfFirst { it.type == type }
    }

    override fun getCount() = fragments.size
    override fun getItem(position: Int): Fragment {
        // An unloaded tab gets a SpaceFragment; because getItemId negates its id, the real
        // fragment is created under a new tag once the tab becomes loaded.
        if (!fragments[position].loaded) {
            return SpaceFragment()
        }
        var fragmentType = fragments[position].type
        when (fragmentType) {
            800 -> {
                return StockQuoteContainerFragment.newInstance()
            }
            801 -> {
                // Types 801 and 802 build the same container with constituentType 1 and 2, while
                // 800 uses the factory's default.
                return StockQuoteContainerFragment.newInstance(constituentType = 1)
            }
            802 -> {
                return StockQuoteContainerFragment.newInstance(constituentType = 2)
            }
            1201 -> {
                return FuturesFragment()
            }
            100 -> {
                return NewsFragment()
            }
            504 -> {
                return WarrantFragment()
            }
            200 -> {
                return NoticeFragment()
            }
            300 -> {
                return FinanceFragment()
            }
            400 -> {
                return ProfileFragment()
            }
            500 ->{
               return WarrantProfileFragment()
            }
            503 ->{
               return EtfProfileFragment()
            }
            501 ->{
                return InlineProfileFragment()
            }
            401 ->{
                return AProfileFragment()
            }
            900 ->{
                // The option chain tab is the only one built with the extras bundle, passed on as
                // given and possibly null.
                return OptionChainContainerFragment.newInstance(false, 0, extras)
            }
            601 -> {
                return ConstituentFragment()
            }
            600 -> {
                return PlateConstituentFragment()
            }
            10001 -> {
                return OptionAnalyzeFragment()
            }
            1100 -> {
                return ETFRankFragment()
            }
            700 ->{
                return AnalyzeFragment()
            }
            else -> {
                // Types not listed above fall back to a NewsFragment.
                return NewsFragment()
            }
        }
    }

    // Invalid tabs get a negated id so they never share a fragment with a valid tab of the same type
    override fun getItemId(position: Int): Long {
        var item = fragments[position]
        // A tab of type 300 yields id 300 once loaded and -300 before, so its tag changes when it
        // loads.
        return if (item.loaded) {
            item.type.toLong()
        } else {
            -item.type.toLong()
        }
    }

    override fun getItemPosition(fragment: Any): Int {
        // -2 equals PagerAdapter.POSITION_NONE, which makes the pager remove the fragment after
        // notifyDataSetChanged; fragments not matched below, such as the SpaceFragment
        // placeholder, always get it.
        val notFound = -2
        var things: List<Int> = fragments.map { it.type }
        // Each fragment class maps back to the first tab of its type, without checking the loaded
        // flag; if the list no longer holds that type, indexOf yields -1, which is turned into
        // POSITION_NONE below.
        val index = when (fragment) {
            is NewsFragment -> {
                things.indexOf(100)
            }
            is NoticeFragment -> {
                things.indexOf(200)
            }
            is AnalyzeFragment ->{
                things.indexOf(700)
            }
            is FinanceFragment -> {
                things.indexOf(300)
            }
            is ProfileFragment -> {
                things.indexOf(400)
            }
            is AProfileFragment -> {
                things.indexOf(401)
            }
            is WarrantProfileFragment -> {
                things.indexOf(500)
            }
            is InlineProfileFragment -> {
                things.indexOf(501)
            }
            is EtfProfileFragment -> {
                things.indexOf(503)
            }
            is PlateConstituentFragment -> {
                things.indexOf(600)
            }
            is ConstituentFragment -> {
                things.indexOf(601)
            }
            is ETFRankFragment -> {
                things.indexOf(1100)
            }
            is StockQuoteContainerFragment ->{
                // One quote container class serves three types, so the shared lookup tries 800,
                // 801 and 802 in turn.
                indexOfQuoteContainer(things)
            }
            is OptionChainContainerFragment ->{
                things.indexOf(900)
            }
            is WarrantFragment ->{
                things.indexOf(504)
            }
            is OptionAnalyzeFragment ->{
                things.indexOf(10001)
            }
            is FuturesFragment ->{
                things.indexOf(1201)
            }
            else -> {
                notFound
            }
        }
        return if (index < 0) notFound else index
    }

    override fun getPageTitle(position: Int): CharSequence {
        var type = fragments[position].type
        // Types without a case here get an empty title.
        var title = when (type) {
            800,
            801,
            802,
            -> {
                // && binds tighter than ||, so the analysis title applies to HK stocks with type1
                // 1, to US options, and to US stocks with type1 1.
                if (stock.isHKStock() && stock.type1 ==1 || stock.isUSStockOpt()|| stock.isUSStock()&& stock.type1 == 1  ) {
                    ResourceUtils.getString(R.string.quote_price_analysis)
                } else {
                    ResourceUtils.getString(R.string.quote_price)
                }
            }
            100 -> {
                ResourceUtils.getString(R.string.quote_tab_news)
            }
            700 ->{
                ResourceUtils.getString(R.string.stock_detail_analysis)
            }
            // Both constituent types share one title, as do the five profile types further down.
            601 ,
            600 -> {
                ResourceUtils.getString(R.string.stock_tab_constituents)
            }
            300 -> {
                ResourceUtils.getString(R.string.quote_tab_finance)
            }
            900 ->{
                if (stock.isUSStockOpt()) {
                    ResourceUtils.getString(R.string.option_chain_tab)
                }else {
                    ResourceUtils.getString(R.string.filter_us_option)
                }
            }
            1100 ->{
                ResourceUtils.getString(R.string.etf_all_fund)
            }
            400 ,
            401 ,
            500,
            501 ,
            503 ->{
                ResourceUtils.getString(R.string.stock_brief)
            }
            200 -> {
                ResourceUtils.getString(R.string.stock_anouncement)
            }
            10001 ->{
                ResourceUtils.getString(R.string.stock_detail_analysis)
            }
            504 ->{
                ResourceUtils.getString(R.string.warrant)
            }
            1201 -> {
                ResourceUtils.getString(R.string.futures)
            }
            1200 -> {
                ResourceUtils.getString(R.string.course)
            }
            else -> ""
        }
        return title
    }

}
