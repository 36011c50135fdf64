/*
 * Lets a stock-detail tab reuse a view cached by its parent StockDetailFragment under tabKey, and
 * falls back to normal inflation when there is no cached view or no parent.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.yx.basic.base.BaseFragment
import com.yx.basic.utils.log.YXLog

abstract class BaseStockTabFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The cast throws if the parent is some other fragment type; only a null parent skips the
        // cache.
        val parentFragment = parentFragment as StockDetailFragment?
        if (parentFragment != null) {
            val fragmentViewCache = parentFragment.inflatedViews.map
            val savedView = fragmentViewCache[tabKey]
            if (savedView != null) {
                YXLog.d(TAG, "onCreateView:复用视图," + "子tab缓冲池:" + fragmentViewCache)
                initBaseView(savedView)
                return savedView
            }
        }
        YXLog.d(TAG, "onCreateView:新建视图")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Cache lookup key; two tabs with the same key receive the same cached view.
     */
    abstract val tabKey: Int
}
