/*
 * Hosts two tabs of trend-signal lists, one for warrants and one for CBBCs, both filtered by the
 * same stock id from the launching intent. start packs the type and stock id into extras.
 * initBaseView builds a pager adapter that holds both fragments up front, binds the tab layout to
 * it and selects the tab matching the requested type.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTrendSignalListBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity

class TrendSignalActivity : BaseBindActivity<ActivityTrendSignalListBinding>() {

    companion object {
        fun start(context: Context, type: String?, stockId: String?) {
            context.startActivity(
                Intent(context, TrendSignalActivity::class.java)
                    .putExtra("Type", type)
                    .putExtra("stockId", stockId)
            )
        }
    }

    /**
     * A missing type defaults to the CBBC type, which selects the second tab.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("Type") ?: DerivativeTypes.getCbbcType()
    }

    private val stockId by lazy {
        intent.getStringExtra("stockId")
    }

    override fun initBaseView() {
        super.initBaseView()

        mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // Fragment order must match the title order; index 0 is warrants and index 1 is CBBC,
            // and the tab selection below relies on this.
            private val fragments = arrayOf(
                TrendSignalListFragment.newInstance(
                    type = DerivativeTypes.getWarrantType(),
                    stockId = stockId
                ), TrendSignalListFragment.newInstance(
                    type = DerivativeTypes.getCbbcType(),
                    stockId = stockId
                )
            )

            private val titles = arrayOf(
                ResourceUtils.getString(R.string.market_warrant),
                ResourceUtils.getString(R.string.cbbc),
            )

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager)

        // Any type other than the warrant type, including unrecognized ones, opens the CBBC tab.
        mViewBinding.tabLayout.currentTab = if (type != DerivativeTypes.getWarrantType()) {
            1
        } else {
            0
        }
    }
}
