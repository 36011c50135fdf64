/*
 * Builds a pager of MyStockPickFragment tabs, one for each market whose feature gate is on, with a
 * leading all tab when more than one market is shown. The key_market extra, defaulting to hk,
 * picks the starting tab. The create button opens StockPickerActivity for the market of the
 * visible page, and the introduction icon opens a web page.
 */
package com.fentalor.stock.module.quote.stockpicker

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMyStockPickBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate

class MyStockPickActivity : BaseBindActivity<ActivityMyStockPickBinding>() {

    private val fragments = arrayListOf<MyStockPickFragment>()
    private val titles = arrayListOf<String>()

    /**
     * Falls back to hk when the extra is missing.
     */
    private val market: String by lazy { intent.getStringExtra("key_market") ?: "hk" }

    companion object {}

    override fun initBaseView() {
        super.initBaseView()
        // Stays 0 if the requested market has no enabled tab.
        var defaultPosition = 0
        if (FeatureGate.isEnabled(Feature.OPTIONAL_HK)) {
            titles.add(ColorUtils2.getString(R.string.hk_stock))
            fragments.add(MyStockPickFragment.newInstance("hk"))
            if (market == "hk") {
                defaultPosition = fragments.lastIndex
            }
        }
        if (FeatureGate.isEnabled(Feature.OPTIONAL_US)) {
            titles.add(ColorUtils2.getString(R.string.us_stock))
            fragments.add(MyStockPickFragment.newInstance("us"))
            if (market == "us") {
                defaultPosition = fragments.lastIndex
            }
        }
        // The hs tab requires both OPTIONAL_CN and OPTIONAL_ZHT, checked together by areEnabled.
        if (
            FeatureGate.areEnabled(Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT)
        ) {
            titles.add(ColorUtils2.getString(R.string.hs_stock))
            fragments.add(MyStockPickFragment.newInstance("hs"))
            if (market == "hs") {
                defaultPosition = fragments.lastIndex
            }
        }
        // Inserting at index 0 shifts every tab right by one: with hk and us enabled and market
        // us, the us tab moves from 1 to 2. An unmatched market goes from 0 to 1, which is the
        // first market tab rather than all.
        if (fragments.size > 1) {
            titles.add(0, ColorUtils2.getString(R.string.all))
            fragments.add(0, MyStockPickFragment.newInstance(null))
            defaultPosition += 1
        }
        // A limit equal to the page count keeps every page alive as the user swipes.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size
        // The adapter hands back the prebuilt lists, so titles and fragments must stay the same
        // length and order.
        mViewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {

                override fun getPageTitle(position: Int): String {
                    return titles[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): MyStockPickFragment {
                    return fragments[position]
                }
            }
        mViewBinding.slidingTabLayout.setViewPager(mViewBinding.viewPager)
        mViewBinding.slidingTabLayout.currentTab = defaultPosition
        // With a single market there is nothing to switch between, so the tab strip is hidden.
        mViewBinding.slidingTabLayout.visibility =
            if (fragments.size > 1) View.VISIBLE else View.GONE
        mViewBinding.btCreate.setOnClickListener {
            // Reads the market from the fragment under the current page, so the picker opens for
            // the visible tab.
            val market = fragments[mViewBinding.viewPager.currentItem].market
            val intent = Intent(this, StockPickerActivity::class.java)
            intent.putExtra("key_market", market)
            startActivity(intent)
        }

        mViewBinding.ivIntroduction.setOnClickListener {
            CommonWebViewActivity.start(
                this,
                "",
                HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=stockpicker001&intel_source=1")
            )
        }
    }

}
