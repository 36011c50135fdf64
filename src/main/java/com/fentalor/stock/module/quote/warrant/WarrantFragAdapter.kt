/*
 * Serves a fixed fragment array to a pager: the page count is the array size, and page i is the
 * instance held at index i.
 */
package com.fentalor.stock.module.quote.warrant

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.yx.basic.base.BaseFragment

class WarrantFragAdapter(fm: FragmentManager, private var fragments: Array<BaseFragment>) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int = fragments.size

    override fun getItem(i: Int): BaseFragment {
        return fragments[i]
    }

}
