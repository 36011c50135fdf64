/*
 * Builds a two-page tab pager of trend-signal fragments, warrants first and CBBCs second, under a
 * clickable title. `initView` has to run before anything shows, because it assigns the pager
 * adapter and then links the tab strip to the pager. A title click opens `TrendSignalActivity`
 * with the derivative type of the current page and the stored `stockId`. Selecting a tab passes
 * the new position to the pager's `resetHeight`.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutTrendSignalContainerBinding
import com.fentalor.stock.module.quote.market.DerivativeTypes
import com.fentalor.stock.module.quote.market.TrendSignalActivity
import com.fentalor.stock.module.quote.market.TrendSignalFragment
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener

class TrendSignalContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 股票id
    var stockId: String? = null
    /**
     * Lazy inflation attaches the layout to this container on first access, and that first access
     * is in `init`.
     */
    private val binding by lazy {
        LayoutTrendSignalContainerBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // `stockId` is read when the click happens, not when the listener is set, so a value
        // assigned later by `initView` is used.
        binding.tvTitle.setSafeClickListener {
            TrendSignalActivity.start(context, getType(), stockId)
        }
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.resetHeight(position)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Page 0 maps to the warrant type and any other index maps to the CBBC type, matching the
     * fragment order in `initView`. Before an adapter is set, `currentItem` is 0, so a click
     * yields the warrant type.
     */
    private fun getType(): String {
        return if (binding.viewPager.currentItem == 0) {
            DerivativeTypes.getWarrantType()
        } else {
            DerivativeTypes.getCbbcType()
        }
    }

    /**
     * Each call builds a new adapter holding new fragment instances. The fragments are created
     * with null as their second argument, while the id goes only into the field that the title
     * click uses.
     */
    fun initView(fragmentManager: FragmentManager, stockId: String?) {
        this.stockId = stockId
        binding.viewPager.adapter = object : FragmentPagerAdapter(fragmentManager) {
            private val fragments: Array<Fragment>
            private val titles: Array<String>

            init {
                // Fragments and titles are paired by index, and `getType` relies on index 0 being
                // the warrant page.
                fragments = arrayOf(
                    TrendSignalFragment.newInstance(DerivativeTypes.getWarrantType(), null),
                    TrendSignalFragment.newInstance(DerivativeTypes.getCbbcType(), null)
                )
                titles = arrayOf(ResourceUtils.getString(R.string.market_warrant), ResourceUtils.getString(R.string.cbbc))
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        // The tab strip builds its tabs from the adapter's page titles, so this call must come
        // after the adapter is assigned.
        binding.tabLayout.setViewPager(binding.viewPager)
    }
}
