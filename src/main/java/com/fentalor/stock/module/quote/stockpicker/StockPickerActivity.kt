/*
 * Stock picker screen showing either one configured picker page or one tab per enabled market.
 * start packs market, groups, picker id and name into the intent, and initBaseView reads them
 * back: a non-zero id builds a single StockPickerFragment with those groups and hides the tab
 * strip, while id 0 builds hk, us and hs pages as features allow and opens the tab matching the
 * market.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import app.feature.FeatureGate

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockPickerBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.feature.Feature

import com.yx.basic.model.http.api.stock.picker.response.GroupsBean

class StockPickerActivity : BaseBindActivity<ActivityStockPickerBinding>() {

  companion object {
    fun start(
      context: Context,
      market: String?,
      groups: ArrayList<GroupsBean>?,
      pickerId: Int,
      pickerName: String?
    ) {
      // These keys must match the reads in initBaseView, including the lower-case "key_market";
      // groups travel as a Parcelable list.
      val intent = Intent(
        context, StockPickerActivity::class.java
      ).putExtra("key_market", market)
        .putParcelableArrayListExtra("KEY_GROUPS", groups).putExtra("KEY_PICKER_ID", pickerId)
        .putExtra("KEY_PICKER_NAME", pickerName)
      context.startActivity(intent)
    }
  }

  override fun getLayoutId(): Int = R.layout.activity_stock_picker

  override fun initBaseView() {
    super.initBaseView()
    setStatusBarColor(window, ResourceUtils.getColor(R.color.grayBackground))
    mViewBinding.ivBack.setOnClickListener { onBackPressed() }
    mViewBinding.ivIntroduction.setImageResource(R.drawable.ic_notice_dark)
    mViewBinding.ivIntroduction.setOnClickListener {
      CommonWebViewActivity.start(
        this,
        "",
        HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=stockpicker001&intel_source=1")
      )
    }
    // With at most three market tabs, a limit of two keeps every page created while swiping.
    mViewBinding.viewPager.offscreenPageLimit = 2
    val market = intent.getStringExtra("key_market")
    val pickerName = intent.getStringExtra("KEY_PICKER_NAME")
    // A missing id reads as 0, which selects the tabbed mode below.
    val pickerId = intent.getIntExtra("KEY_PICKER_ID", 0)

    if (pickerName != null) {
      mViewBinding.pickerTitle.text = pickerName
    }

    if (pickerId != 0) {
      // a single picker page without market tabs
      mViewBinding.slidingLayout.visibility = View.GONE

      // A null market falls back to "hk"; the groups list is passed on as read and may be null.
      val fragments = listOf(
        StockPickerFragment.newInstance(
          market ?: "hk",
          intent.getParcelableArrayListExtra("KEY_GROUPS"),
          pickerId,
          pickerName
        )
      )
      mViewBinding.viewPager.adapter = PickerTabAdapter(supportFragmentManager, fragments)
    } else {

      val arrays = arrayListOf<String>()
      val fragments = arrayListOf<Fragment>()
      // Stays 0, the first tab, when market is null or names no enabled tab; e.g. market "us" with
      // HK and US enabled gives pos 1.
      var pos = 0
      if (FeatureGate.isEnabled(Feature.OPTIONAL_HK)) {
        arrays.add(ResourceUtils.getString(R.string.hk_stock))
        fragments += StockPickerFragment.newInstance("hk")
        if (market == "hk") pos = fragments.lastIndex
      }
      if (FeatureGate.isEnabled(Feature.OPTIONAL_US)) {
        arrays.add(ResourceUtils.getString(R.string.us_stock))
        fragments += StockPickerFragment.newInstance("us")
        if (market == "us") pos = fragments.lastIndex
      }
      // A single hs tab serves either the CN or the ZHT feature.
      if (FeatureGate.isAnyEnabled(Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT)) {
        arrays.add(ResourceUtils.getString(R.string.hs_stock))
        fragments += StockPickerFragment.newInstance("hs")
        if (market == "hs") pos = fragments.lastIndex
      }
      mViewBinding.viewPager.adapter = PickerTabAdapter(supportFragmentManager, fragments)
      mViewBinding.slidingLayout.setViewPager(mViewBinding.viewPager, arrays.toTypedArray())
      // Pager and tab strip get the same index so the highlighted tab matches the shown page.
      mViewBinding.viewPager.currentItem = pos
      mViewBinding.slidingLayout.currentTab = pos
      // A lone tab is hidden; with no market feature enabled the pager stays empty.
      mViewBinding.slidingLayout.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
    }
  }
}
