/*
 * Shows margin-trading stocks on two tabs, one MarginStockFragment for "hk" and one for "us".
 * initBaseView sets the title, connects a pager adapter to the fixed fragment and title lists and
 * links the tab strip to the pager. It then opens the tab chosen by the intent's market extra.
 */
package com.fentalor.stock.module.quote.market.margin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityMarginStockBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity

/**
 * 融资融券
 */
class MarginStockActivity : BaseBindActivity<ActivityMarginStockBinding>() {

    companion object

    /**
     * Created with the activity; index 0 is "hk" and index 1 is "us", in the same order as titles.
     */
    val fragments: List<Fragment> = listOf(
        MarginStockFragment.newInstance("hk"),
        MarginStockFragment.newInstance("us")
    )

    val titles: List<String> = listOf(
        ResourceUtils.getString(R.string.hk_stock),
        ResourceUtils.getString(R.string.us_stock)
    )

    val market by lazy {
        intent.getStringExtra("key_market") ?: "hk"
    }


    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.run {
            titleBar.setTitle(ResourceUtils.getString(R.string.margin_stock))
            viewPager.run {
                adapter = object : FragmentPagerAdapter(supportFragmentManager) {

                    override fun getItem(position: Int): Fragment {
                        return fragments[position]
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        return titles[position]
                    }

                    override fun getCount(): Int {
                        // Fixed at 2, which matches the sizes of fragments and titles; adding a
                        // tab means changing all three.
                        return 2
                    }
                }
            }
            tabLayout.run {
                setViewPager(mViewBinding.viewPager)
                // Any market other than "hk", including an unknown value, opens the US tab.
                setCurrentTab(if (market == "hk") 0 else 1)
            }
        }
    }
}
