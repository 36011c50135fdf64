/*
 * Shows a tick-by-tick trade list backed by an activity-scoped TickDealViewModel. The fragment
 * observes the view model's tick list, quote-ready flag and page state, and asks it to load ticks
 * when quotes become ready, on reload and on a pull-down at the top. Before each new list goes
 * into TickDetailAdapter, the scroll anchor is adjusted so the rows in view stay put, or the list
 * stays pinned to its last row when it could not scroll further down. Rendering and state changes
 * are skipped unless the view model's displayMode is 0.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTickDetailBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.quote.data.TickData

/**
 * 逐笔成交 list
 */
class TickDetailFragment : BaseBindFragment<com.fentalor.stock.databinding.FragmentTickDetailBinding>() {

    companion object {

        /**
         * Packs market status and session type into the arguments; session type later becomes the
         * view model's pageIndex, and market status is handed to the adapter.
         */
        fun newInstance(marketStatus: Int, sessionType: Int): TickDetailFragment {
            val bundle = Bundle()
            bundle.putInt("key_market_status", marketStatus)
            bundle.putInt("key_session_type", sessionType)
            return TickDetailFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Read once on first use; it is 0 when there are no arguments.
     */
    private val marketStatus by lazy {
        arguments?.getInt("key_market_status", 0) ?: 0
    }

    private lateinit var viewModel: TickDealViewModel
    lateinit var adapter: TickDetailAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun getLayoutId(): Int {
        return R.layout.fragment_tick_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        YXLog.d(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment using the same provider gets this one view
        // model instance.
        viewModel = ViewModelProvider(mActivity as FragmentActivity).get(TickDealViewModel::class.java)
        // Defaults to 1 only when the arguments are missing; a Bundle without the key yields 0.
        viewModel.pageIndex = arguments?.getInt("key_session_type") ?: 1
        setupRecyclerView()

        mViewBinding.stateLayout.setOnReloadListener {
            viewModel.loadTicks()
        }

        viewModel.tickListLiveData.observe(viewLifecycleOwner, Observer {
            renderList(it)
        })
        // Ticks load only once quotes report ready; false or null does nothing.
        viewModel.quoteReadyLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                viewModel.loadTicks()
            }
        })
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            showViewState(it)
        })
        mViewBinding.layoutDate.setOnClickListener {
            openTickerTypePage(it)
        }
        mViewBinding.tvDirection.setOnClickListener {
            openBsItemizedPage(it)
        }
        // The exchange column shows only for US stocks when the user has both US nation permission
        // and full US quote access.
        mViewBinding.tvExchange.visibility = if (viewModel.stock.isUSStock() && SingleManager.getUserInfo().hasUsNationPermission()
            && SingleManager.getUserInfo().isAllUSQuoteAccess) View.VISIBLE else View.GONE

    }

    private fun openTickerTypePage(view: View) {
        CommonWebViewActivity.start(mActivity,""
            , HttpDomainPath.buildWebUrl("""/webapp/market/generator.html?key=TICKER_TYPE210923&intel_source=1""".format()))
    }
    private fun openBsItemizedPage(view: View) {
        CommonWebViewActivity.start(mActivity,""
            , HttpDomainPath.buildWebUrl("""/webapp/market/generator.html?key=BS-Itemized&intel_source=1""".format()))
    }

    private fun showViewState(it: Int?) {

        // Only display mode 0 drives the state layout; other modes leave it untouched.
        if (viewModel.displayMode != 0) {
            return
        }

        // 1 shows content, 2 shows the error view and 3 the empty view; any other value, null
        // included, changes nothing.
        when (it) {
            1 -> {
                mViewBinding.stateLayout.showSuccessView()
            }
            2 -> {
                mViewBinding.stateLayout.showErrorView()
            }
            3 -> {
                mViewBinding.stateLayout.showEmptyView()
            }
        }
    }

    private fun renderList(list: List<TickData>?) {
        // The push animation stops on every update, even when the list is then dropped, and an
        // empty or null list keeps the rows already shown.
        mViewBinding.animationLayout.stop()
        if (list.isNullOrEmpty()) {
            return
        }

        if (this.viewModel.displayMode != 0) {
            return
        }
        // Measured before the new data goes in: false means the user is at the bottom, so the list
        // follows the newest rows.
        val canScroll = mViewBinding.tickDetailRecyclerview.canScrollVertically(1)
        // Must run before the adapter gets the new list, because it compares against the list the
        // adapter still holds.
        restoreScrollPosition(list, canScroll)
        adapter.tickList = list
        adapter.notifyDataSetChanged()

        // The animation plays only for pushed updates seen at the bottom, and uses the direction
        // of the last row.
        if (viewModel.pushSource && !canScroll) {
            mViewBinding.animationLayout.start(
                TickDetailAdapter.directionSign(
                    list.last().direct
                )
            )
        }
    }

    private fun restoreScrollPosition(
        list: List<TickData>,
        canScroll: Boolean
    ) {
        // Shifts the layout manager's saved anchor by the number of rows inserted ahead of the old
        // first row, then restores it. For example, if the old first row is now at index 3 and the
        // anchor was 10, the new anchor is 13 and the same rows stay on screen. Failures are only
        // logged, and the list is still rendered.
        try {
            // Position of the previously first item within the new list, 0 when nothing was shown yet or it is gone
            val deltaPosition = if (adapter.tickList.isNotEmpty()) {
                val firstLastItemKey = adapter.tickList[0].key
                list.indexOfFirst {
                    it.key == firstLastItemKey
                }.coerceAtLeast(0)
            } else 0
            val field = LinearLayoutManager::class.java.getDeclaredField("mPendingScrollPosition")
            field.isAccessible = true
            val save = linearLayoutManager.onSaveInstanceState()
            val savedState = save as LinearLayoutManager.SavedState
            // The anchor is a private field of SavedState, reached through reflection.
            val fieldAnchorPosition =
                LinearLayoutManager.SavedState::class.java.getDeclaredField("mAnchorPosition")
            fieldAnchorPosition.isAccessible = true
            val oldPosition = fieldAnchorPosition.getInt(savedState)
            YXLog.d("逐笔","oldPosition="+oldPosition)
            YXLog.d("逐笔","deltaPosition="+deltaPosition)
            if (!canScroll) {
                // At the bottom, the anchor goes to the last new row so the newest ticks stay
                // visible.
                fieldAnchorPosition.set(savedState, list.size - 1)
            } else {
                fieldAnchorPosition.set(savedState, oldPosition + deltaPosition)
            }
            linearLayoutManager.onRestoreInstanceState(savedState)
        } catch (e: Exception) {
            YXLog.e(TAG, e)
        }

    }

    private fun setupRecyclerView() {
        // The pool for view type 0 holds up to 30 rows.
        mViewBinding.tickDetailRecyclerview.recycledViewPool
            .setMaxRecycledViews(0, 30)
        linearLayoutManager = LinearLayoutManager(mActivity)
        mViewBinding.tickDetailRecyclerview.layoutManager = linearLayoutManager
        mViewBinding.tickDetailRecyclerview.addItemDecoration(TickItemDecoration())
        adapter = TickDetailAdapter(mActivity)
        adapter.marketStatus = marketStatus
        mViewBinding.tickDetailRecyclerview.adapter = adapter
        mViewBinding.tickDetailRecyclerview.addOnScrollListener(object : TickViewPullDownListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The raw scroll state is passed to the view model as its request mode.
                viewModel.requestMode = newState
            }

            override fun onPullDownTriggered() {
                // Loading is skipped only while the state is 0; a null state still loads.
                if (viewModel.stateLiveData.value != 0) {
                    viewModel.loadTicks()
                }
            }
        })
    }

}
