/*
 * Base for quote tab fragments that share a StockDetailViewModel with their enclosing
 * StockDetailFragment and derive quoteType from app config. The view model is scoped to
 * hostFragment, so fragments under the same StockDetailFragment get one shared instance.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.base.BaseFragment
import com.yx.quote.network.util.ConfigManager

open class BaseQuoteFragment<T : ViewBinding?> : BaseBindFragment<T>() {
    protected var quoteType = 1
    protected var baseFragment: BaseFragment? = null
    protected lateinit var viewModel: StockDetailViewModel
    private fun initViewModel() {
        val fragment: Fragment = hostFragment
        val factory = ViewModelProvider(fragment)
        viewModel = factory[StockDetailViewModel::class.java]
    }

    override fun getBundleData() {
        super.getBundleData()
        val isFutuSource = ConfigManager.getsInstance().config.isSupportFuTu
        // Set to 2 when the config flag is true, otherwise 1, which is also the value until
        // getBundleData runs.
        quoteType = if (isFutuSource) {
            2
        } else {
            1
        }
    }

    // Nearest StockDetailFragment ancestor, or this fragment when there is none.
    protected val hostFragment: Fragment
        protected get() {
            // Shortcut for the loop below; with no StockDetailFragment ancestor the view model is
            // private to this fragment.
            if (parentFragment is StockDetailFragment) {
                return parentFragment!!
            }
            var fragment = parentFragment
            while (fragment != null && fragment !is StockDetailFragment) {
                fragment = fragment.parentFragment
            }
            return fragment ?: this
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit viewModel is set before anything the
        // superclass triggers can read it.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    companion object
}
