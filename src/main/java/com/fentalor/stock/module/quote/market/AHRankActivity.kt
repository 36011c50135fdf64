/*
 * Shows a ranking for the "hk" market as a live window of pageSize rows that starts at pageFrom.
 * loadData is the single entry point: it disposes the previous watch, builds a rank stream from
 * the sort order, window and quote permission level, and subscribes on the main thread. Each
 * result reaches the adapter only if its start index still matches pageFrom. Scrolling near a
 * window edge, toggling the sort, pull-to-refresh, reload and onResume all go back through
 * loadData. The state view is chosen from the adapter's item count after each result or error.
 */
package com.fentalor.stock.module.quote.market

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAhListBinding
import com.fentalor.stock.module.quote.market.adapter.AHRankAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.callback.OnCommonCallback2
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class AHRankActivity : BaseBindActivity<ActivityAhListBinding>() {
    private val rankType = "AH_ALL"
    private val pageSize = 30
    /**
     * Last total reported by the stream, capped at 20 for delayed permission; while it is at most
     * pageSize the scroll listener never moves the window.
     */
    private var totalCount = 0
    /**
     * Starts at 0 and only the scroll listener changes it, always by 5, so a positive value is at
     * least 5 and subtracting 5 never goes below 0. Toggling the sort keeps the current offset.
     */
    private var pageFrom = 0

    /**
     * False means descending, which is sent to the stream as 1.
     */
    private var ascending = false

    /**
     * Holds the current watch so that the next loadData can dispose it before subscribing again,
     * which keeps at most one watch running.
     */
    private var watchDisposable: Disposable? = null

    private val adapterLazy = lazy { AHRankAdapter(this) }

    private fun getAdapter() = adapterLazy.value


    override fun initBaseView() {
        super.initBaseView()
        mViewBinding.titleBar.setTitle(ResourceUtils.getString(R.string.stock_ah))
        mViewBinding.stateView.setOnReloadListener {
            reloadOnError()
        }
        mViewBinding.premiumHs.setOnClickListener { onSortClicked(it) }
        updateSortIcon()
        mViewBinding.refreshLayout.setOnRefreshListener { loadData() }


        // 初始化RecyclerView
        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(
                this@AHRankActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = this@AHRankActivity.getAdapter()

            // Shift the requested window by 5 rows when the visible range nears either edge
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (totalCount <= pageSize) return
                    val llm = recyclerView.layoutManager as LinearLayoutManager
                    var first = pageFrom
                    val last = pageFrom + pageSize
                    val dispFirst = llm.findFirstVisibleItemPosition()
                    val dispLast = llm.findLastVisibleItemPosition()
                    // Example: with pageFrom 30 the window is 30 to 60. Scrolling up with the
                    // first visible row at 34 (34 - 30 = 4) gives 25. Scrolling down with the last
                    // visible row at 56 (60 - 56 = 4) gives 35.
                    if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                        first -= 5
                    } else if (last - dispLast <= 5 && dy > 0) {
                        first += 5
                    }
                    // The window did not move, so no new request is made.
                    if (pageFrom == first) return
                    pageFrom = first
                    YXLog.e(TAG, "first = $pageFrom 、dispFirst = $dispFirst 、dispLast = $dispLast")
                    loadData()
                }
            })

        }
        getAdapter().itemClickCallback = OnCommonCallback2{ item1, item2 ->
            onItemClick(item1, item2)
        }

    }


    private fun onItemClick(stock: Stock, index: Int) {
        val secList = arrayListOf<String>()
        // Only rows that are QuoteInfo contribute ids. With none, the tapped stock opens alone;
        // otherwise the id list opens with the tapped index.
        secList.addAll(getAdapter().dataList.mapNotNull { (it as? QuoteInfo)?.stockId })
        if (secList.isEmpty()) {
            StockDetailActivity.startDetailBySecu(this, stock)
        } else {
            StockDetailActivity.startDetailList(this, secList, index)
        }

    }


    override fun onResume() {
        super.onResume()
        // The watch is restarted every time the screen returns to the foreground.
        loadData()
    }


    private fun loadData() {
        YXLog.e(TAG, "request: $pageFrom")

        // The first subscription starts at once. A resubscription right after disposing the old
        // watch waits 200 ms.
        var delay: Long = 0
        if (watchDisposable != null) {
            watchDisposable?.dispose()
            delay = 200
        }
        val rawLevel = SingleManager.getUserInfo().getQuotePermission("hk")

        // A permission level of 1 or less is sent as 0; only levels above 1 pass through
        // unchanged. isDelay reads the level before this mapping, so it holds for exactly 1.
        val level = if (rawLevel > 1) rawLevel else 0
        val isDelay = rawLevel == 1
        // Arguments in order: market, rank code, 1, sort flag (1 descending, 0 ascending), window
        // start, window size, 0, mapped level.
        val stream = QuoteManager.buildMultipleRankStream(
            "hk",
            rankType,
            1,
            if (!ascending) 1 else 0,
            pageFrom,
            pageSize,
            0,
            level
        )
        // Delayed-level users pass 0 as the watch frequency, others the global rank frequency.
        // doFinally ends the pull-to-refresh animation on completion, error or disposal.
        watchDisposable = QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, if (isDelay) 0 else GlobalSettingManager.get().rankPallFreq)
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { stopRefreshing() }
            .subscribe({
                // A failed result keeps any rows already shown. Only an empty list switches to the
                // error view, or to the timeout view when there is no network.
                if (!it.isSuccessed) {
                    if (getAdapter().itemCount > 0) {
                        mViewBinding.stateView.showSuccessView()
                    } else {
                        if (NetUtil.isNetWorkConnected(this)) {
                            mViewBinding.stateView.showErrorView()
                        } else {
                            mViewBinding.stateView.showTimeoutView()
                        }
                    }
                    return@subscribe
                }
                if (it.singleRankInfo != null) {
                    // Results for an older window, requested before a scroll changed pageFrom, are
                    // dropped so they cannot overwrite the current rows.
                    if (it.singleRank.from == pageFrom) {
                        totalCount = it.singleRank.total
                        if (isDelay) {
                            // Example: a total of 150 becomes 20, which with pageSize 30 also
                            // stops scroll paging.
                            totalCount = totalCount.coerceAtMost(20)
                        }
                        getAdapter().updateData(pageFrom, totalCount, level, it.singleRankInfo ?: ArrayList())
                    }
                }

                if (getAdapter().itemCount > 0) {
                    mViewBinding.stateView.showSuccessView()
                } else {
                    // The empty view is shown only after a successful response leaves the adapter
                    // with no rows.
                    mViewBinding.stateView.showEmptyView()
                }
            }, {
                // Mirrors the failed-result branch, then also shows a toast and logs the message.
                if (getAdapter().itemCount > 0) {
                    mViewBinding.stateView.showSuccessView()
                } else {
                    if (NetUtil.isNetWorkConnected(this)) {
                        mViewBinding.stateView.showErrorView()
                    } else {
                        mViewBinding.stateView.showTimeoutView()
                    }
                }
                Tip.showShortToastRes(R.string.network_error)
                YXLog.e(TAG, it.localizedMessage)
            })


    }

    private fun stopRefreshing() {
        mViewBinding.refreshLayout.finishRefresh()
    }


    private fun onSortClicked(view: View) {
        ascending = !ascending
        updateSortIcon()
        // The current pageFrom is reused, so the same window offset is fetched in the new order.
        loadData()

    }

    private fun updateSortIcon() {
        val sortIconRes = if (ascending) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc
        mViewBinding.premiumHs.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ResourceUtils.getDrawable(sortIconRes), null
        )
    }

    private fun reloadOnError() {
        // The loading view stays up until the next result or error replaces it.
        mViewBinding.stateView.showLoadingView()
        loadData()
    }


}
