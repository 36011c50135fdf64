/*
 * Pager adapter over a fixed fragment list, resuming only the page being shown.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

class TickDealAdapter(fm: FragmentManager, private var fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment  = fragments[position]
    /**
     * Titles depend on position only: 0 maps to tick_detail and any other position to
     * deal_statics.
     */
    override fun getPageTitle(position: Int): String  = ResourceUtils.getString(if (position == 0) R.string.tick_detail else R.string.deal_statics)
}
