/*
 * Pages a fixed list of fragments, resuming only the visible one; position 0 is titled
 * broker_buy_sell and every other position broker_percent.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

class EconomicTabAdapter(fm: FragmentManager, private val fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragmentList.size
    override fun getItem(pos: Int) = fragmentList[pos]
    override fun getPageTitle(position: Int) =
        ResourceUtils.getString(if (position == 0) R.string.broker_buy_sell else R.string.broker_percent)
}
