/*
 * Shows US pre-market and after-hours rankings as two fixed pages in a tab pager. Before opening
 * it, callers use the static checkPermission gate. The gate sends logged-out users to login and
 * refuses users below the required US quote level. Only users at level 0 are offered a link to the
 * quotes web page. Pages can relabel their tab through updateTabTitle.
 */
package com.fentalor.stock.module.quote.market

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTabPagerBinding
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager

class PreAfterStockActivity : BaseBindActivity<ActivityTabPagerBinding>() {
    /**
     * Falls back to "us" when the intent has no such extra.
     */
    private val market: String by lazy { intent.getStringExtra("key_market") ?: "us" }

    /**
     * Page 0 is pre-market and page 1 is after-hours; titles follows the same order.
     */
    val fragments = listOf<Fragment>(
        PreAfterStockFragment.newInstance("us", "USPRE_ALL"),
        PreAfterStockFragment.newInstance("us", "USAFT_ALL")
    )
    val titles = mutableListOf(
        ResourceUtils.getString(R.string.before_plate),
        ResourceUtils.getString(R.string.after_plate)
    )

    private val binding: ActivityTabPagerBinding
        get() = mViewBinding as ActivityTabPagerBinding

    companion object{
        private fun openQuotesWebPage(context: Context) {
            // The "?market=us" query is appended after the URL's "#/index" fragment.
            CommonWebViewActivity.start(context, "", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us")
        }

        @JvmStatic
        fun checkPermission(context: Context): Boolean {
            if (!SingleManager.getUserInfo().isLogin) {
                LoginActivity.start(context)
                return false
            }
            // pre/after-market data needs US quote permission level 2 or above
            if (SingleManager.getUserInfo().getUSQuotePermission() < 2) {
                // Level 1 returns false without any prompt. Level 0 with a BaseActivity context
                // shows a dialog whose confirm action opens the quotes page and whose cancel does
                // nothing.
                if (context is BaseActivity && SingleManager.getUserInfo().getUSQuotePermission() == 0) {
                    Tip.showConfirmCancelDialog(
                        context as Activity,
                        ResourceUtils.getString(R.string.pre_after_delay_tip),
                        ResourceUtils.getString(R.string.mine_quote),
                        { openQuotesWebPage(context) },
                        ResourceUtils.getString(R.string.cancel), null
                    )
                }
                return false
            }
            return true
        }
    }

    override fun initBaseView() {
        super.initBaseView()

        binding.tbTitle.setTitle(ResourceUtils.getString(R.string.pre_after_rank))
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): String {
                return titles[position]
            }

            // Fixed at 2 to match fragments and titles.
            override fun getCount(): Int {
                return 2
            }

        }
        binding.stl.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
            }

        })
    }

    fun updateTabTitle(title: String, pos: Int){
        if (pos < 0 || pos >= titles.size) return

        // Each call rebuilds the label from its base string, so suffixes never pile up. For
        // example, "12" then "15" at pos 0 ends as the before label plus "(15)".
        if (pos == 0){
            titles[pos] = String.format("%s(%s)", ResourceUtils.getString(R.string.before_plate), title)
        } else {
            titles[pos] = String.format("%s(%s)", ResourceUtils.getString(R.string.after_plate), title)
        }

        binding.stl?.notifyDataSetChanged()
    }
}
