/*
 * Builds a today's-orders pager that always shows the order list and adds a deal list only when
 * its tab bar is visible. The tab bar is visible only when the ORDER_TRADE_TD feature is on and no
 * ancestor fragment is a CryptoAssetFragment. Both child fragments are created lazily, on first
 * use, and reused afterwards. onCreateView must run first, because onViewCreated reads the binding
 * it assigns.
 */
package com.fentalor.stock.module.trade.hold

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.feature.FeatureGate
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTodayOrderContainerTabBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.feature.Feature

class AccountListTodayOrderContainerFragment : BaseFragment() {
  /**
   * Assigned in onCreateView; reading it before then throws.
   */
  private lateinit var binding: FragmentTodayOrderContainerTabBinding

  private val orderFragment by lazy { AccountListTodayOrderFragment() }
  private val dealFragment by lazy { AccountListTodayDealFragment() }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View {
    binding = FragmentTodayOrderContainerTabBinding.inflate(inflater,
      container, false)
    return binding.root
  }

  /**
   * Walks up the parentFragment chain until it reaches null, returning true at the first
   * CryptoAssetFragment ancestor.
   */
  private fun hasCryptoAssetParent(): Boolean {
    var current = parentFragment
    while (current != null) {
      if (current is CryptoAssetFragment) return true
      current = current.parentFragment
    }
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.root.setBackgroundColor(Color.TRANSPARENT)
    binding.tabLayout.visibility = if (FeatureGate.isEnabled(Feature.ORDER_TRADE_TD) &&
      !hasCryptoAssetParent()) View.VISIBLE else View.GONE


    // fragments and titles grow in step, so each title's index matches its page's position.
    val fragments = mutableListOf<Fragment>(orderFragment)
    val titles = mutableListOf(
      ResourceUtils.getString(R.string.today_entrust),
    )
    // The deal tab is only shown together with the tab bar
    if (binding.tabLayout.visibility == View.VISIBLE) {
      fragments.add(dealFragment)
      titles.add(ResourceUtils.getString(R.string.today_deal))
    }
    val pagerAdapter: FragmentAdapter = object : FragmentAdapter(childFragmentManager, fragments) {
      override fun getPageTitle(position: Int): String {
        // Positions run from 0 to fragments.size - 1, which is always a valid index into titles.
        return titles[position]
      }
    }
    binding.let {
      it.tabLayout.setSnapOnTabClick(true)
      it.viewPager.setAdapter(pagerAdapter)
      it.viewPager.setScroll(false)
      // With one or two pages, this limit keeps every page alive instead of letting one be
      // destroyed off screen.
      it.viewPager.offscreenPageLimit = fragments.size
      it.tabLayout.setViewPager(it.viewPager)
    }
  }
}
