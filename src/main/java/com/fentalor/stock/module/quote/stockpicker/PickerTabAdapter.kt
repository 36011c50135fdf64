/*
 * Pager adapter serving a fixed, prebuilt fragment list by position, so the page count is the list
 * size.
 */
package com.fentalor.stock.module.quote.stockpicker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the visible page's fragment is resumed; the others are held at STARTED.
 */
class PickerTabAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
  FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
  override fun getCount() = fragments.size
  override fun getItem(i: Int) = fragments[i]
}
