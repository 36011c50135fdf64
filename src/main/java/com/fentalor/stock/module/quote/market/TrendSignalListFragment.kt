/*
 * Shows the paged list of signal entries for one type and stock, with pull-to-refresh, load-more
 * and a state layout for the empty or failed case. The adapter shows the items list, which
 * loadPage fills in place. The cursor pair nextPageSeqNum/nextPageUnixTime, taken from each
 * response, marks where the following page starts. reload resets that cursor and the no-more-data
 * flag, so the next answer replaces items, while load-more continues from the stored cursor.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTrendSignalListBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.utils.Check

import io.reactivex.rxjava3.disposables.Disposable

/**
 * 异动提醒聚合页面列表
 */
class TrendSignalListFragment : BaseBindFragment<FragmentTrendSignalListBinding>() {


    companion object {
        fun newInstance(type: String?, stockId: String?): TrendSignalListFragment {
            val fragment = TrendSignalListFragment()
            val bundle = Bundle()
            bundle.putString("Type", type)
            bundle.putString("stockId", stockId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("Type") ?: DerivativeTypes.getCbbcType()
    }

    private val stockId by lazy {
        arguments?.getString("stockId")
    }

    // next page
    private var nextPageSeqNum: Long = 0L
    /**
     * Together with nextPageSeqNum this forms the paging cursor. 0/0 means the first page, and the
     * cursor advances only when a response brings a non-empty list.
     */
    private var nextPageUnixTime: Long = 0L
    private var requestDisposable: Disposable? = null
    private val pageSize = 30
    private val marketLoader = MarketLoader()
    /**
     * Handed to mAdapter through updateData and changed in place by loadPage, which then calls
     * notifyDataSetChanged.
     */
    private val items = ArrayList<PbSignalResponse.ListBean>()

    private val mAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.item_trend_signal_list,
                PbSignalResponse.ListBean::class.java
            ) { data: PbSignalResponse.ListBean, injector: IViewInjector ->
                val view: BullAndBearItemView = injector.findViewById(R.id.item_layout)
                view.bindData(data)
            }
            .attachTo(mViewBinding.recyclerView)
            .updateData(items)
    }

    /**
     * Resetting the cursor to 0 makes loadPage treat the answer as a fresh first page and clear
     * items before adding.
     */
    private fun reload() {
        mViewBinding.refreshLayout.setNoMoreData(false)
        nextPageSeqNum = 0L
        nextPageUnixTime = 0L
        loadPage()
    }

    private fun loadPage() {
        // Only one request stays alive, so a refresh started during a load-more cancels the
        // load-more.
        requestDisposable?.dispose()
        requestDisposable = marketLoader.queryPbSignalList(type, nextPageSeqNum, nextPageUnixTime, pageSize, stockId)
            .compose(bindToLifecycle())
            .doFinally {
                mViewBinding.refreshLayout.finishRefresh().finishLoadMore()
            }
            .subscribe({
                if (it.isSuccess) {
                    // A cursor still at 0 means this is the first page, so old items are replaced
                    // rather than appended.
                    if (nextPageSeqNum == 0L) {
                        items.clear()
                    }
                    it.data.list?.run {
                        // A null or empty page leaves the cursor and the no-more-data flag
                        // unchanged. For example, if the first page comes back empty, the cursor
                        // stays 0 and the error view is shown.
                        if (Check.isNotEmpty(this)) {
                            items.addAll(this)
                            nextPageSeqNum = it.data.nextPageSeqNum
                            nextPageUnixTime = it.data.nextPageUnixTime
                            // hasMore false stops further load-more requests until the next
                            // reload.
                            mViewBinding.refreshLayout.setNoMoreData(!it.data.hasMore)
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                    if (items.isNotEmpty()) {
                        mViewBinding.stateLayout.showSuccessView()
                    } else {
                        mViewBinding.stateLayout.showErrorView()
                    }
                } else if (items.isNotEmpty()) {
                    mViewBinding.stateLayout.showSuccessView()
                } else {
                    mViewBinding.stateLayout.showErrorView()
                }
            }, {
                it.printStackTrace()
                // A thrown error follows the same rule as a failed response.
                if (items.isNotEmpty()) {
                    mViewBinding.stateLayout.showSuccessView()
                } else {
                    mViewBinding.stateLayout.showErrorView()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_signal_list
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mViewBinding.run {
            // The state layout's reload and pull-to-refresh both start over from the first page.
            stateLayout.setOnReloadListener { reload() }
            refreshLayout.setOnRefreshListener { reload() }
            refreshLayout.setOnLoadMoreListener { loadPage() }
        }

        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Loads whenever visibility changes while items is empty, so a list that already has data
        // keeps it.
        if (items.isEmpty()) {
            reload()
        }
    }
}
