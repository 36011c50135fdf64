/*
 * Hosts three HK ETF ranking pages in a ViewPager under a sliding tab strip: all, positive
 * leverage and negative leverage. Each page is a HkEtfRankFragment chosen by its rank type.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityHkEtfBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.yx.basic.base.BaseBindActivity

/**
 * 港股ETF排行
 */
class HkEtfRankActivity : BaseBindActivity<ActivityHkEtfBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with a plain intent carrying no extras; the pages depend only on
            // their position.
            context.startActivity(Intent(context, HkEtfRankActivity::class.java))
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        with(mViewBinding.viewPager) {

            // Page order must match the title array below: positions 0, 1 and 2 pass rank types 0,
            // 1 and 2, which map to the all, positive and negative plate codes.
            val fragmentAdapter =
                FragmentAdapter(
                    supportFragmentManager,
                    listOf(
                        HkEtfRankFragment.newInstance(0),
                        HkEtfRankFragment.newInstance(1),
                        HkEtfRankFragment.newInstance(2)
                    )
                )
            adapter = fragmentAdapter
        }
        // Three titles for three pages, in the same order as the fragments.
        mViewBinding.slidingLayout.setViewPager(
            mViewBinding.viewPager,
            arrayOf(
                ResourceUtils.getString(R.string.all),
                ResourceUtils.getString(R.string.lever_positive),
                ResourceUtils.getString(R.string.lever_negative)

            )
        )
    }
}
