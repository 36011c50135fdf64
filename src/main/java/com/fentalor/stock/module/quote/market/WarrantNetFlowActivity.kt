/*
 * Shows a paged ranking of warrant net inflow and a net-flow line chart that refreshes every 60
 * seconds. reloadAll runs on resume, on pull-to-refresh and on state-layout reload; it clears
 * earlier subscriptions, restarts the chart polling and requests one ranking page. The ranking
 * request reads the shared fields stateValue, stateIndex, offset and pageSize. The sort header
 * listener and the scroll listener change these fields before calling requestRankData again. Each
 * new request disposes the previous one and waits 200 ms, so only the latest page query updates
 * dataList and the adapter.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityWarrantNetFlowBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank
import com.fentalor.stock.module.quote.market.adapter.NetFlowAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WarrantNetFlowActivity() : BaseBindActivity<ActivityWarrantNetFlowBinding>(), OnRefreshListener, OnCommonCallback<WarrantInflowRank.NetFlowBean>, LandTitleContainer.OnStateChangeListener {
    /**
     * Sort state from the title header, passed to queryNetInflowRank together with stateIndex;
     * onStateChanged keeps this value at 1 or 0.
     */
    private var stateValue = 1
    private var stateIndex = 1
    /**
     * The scroll listener moves it in steps of 5, and only lowers it while it is above zero, so it
     * stays a non-negative multiple of 5.
     */
    private var offset = 0 //分页查询开始位置
    private val pageSize = 30
    /**
     * Total from the last successful response; paging on scroll only happens while it exceeds
     * pageSize.
     */
    private var totalCount = 0
    /**
     * The last ranking subscription, which computeDelay disposes before the next request starts.
     */
    private var netFlowDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    private var dataList: List<WarrantInflowRank.NetFlowBean> = emptyList()
    private val netFlowAdapter by lazy {
        val adapter = NetFlowAdapter(this, "hk", this)
        adapter.setDataList(dataList)
        adapter
    }
    private val marketLoader by lazy { MarketLoader() }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WarrantNetFlowActivity::class.java))
        }
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        val landTitleContainer = mViewBinding.recyclerViewTitle.titleContainer
        landTitleContainer.setDoubleStatus(true)
        landTitleContainer.registerListener()
        landTitleContainer.reSetChildState(stateIndex, stateValue)
        landTitleContainer.setChangeListener(this)
        val hVSRecyclerView = mViewBinding.recyclerView
        hVSRecyclerView.setLayoutManager(LinearLayoutManager(this))
        hVSRecyclerView.addItemDecoration(SimpleListDividerDecorator(ResourceUtils.getDrawable(this, R.drawable.line_divider), true))
        hVSRecyclerView.setAdapter(netFlowAdapter)
        hVSRecyclerView.addOnScrollListener(scrollListener)
        mViewBinding.stateLayout.setOnReloadListener { onReload() }

    }


    private fun onReload() {
        mViewBinding.stateLayout.showLoadingView()
        reloadAll()
    }

    private fun requestRankData(): Disposable {
        val computeDelay = computeDelay()
        netFlowDisposable = marketLoader.queryNetInflowRank(stateValue, 1, stateIndex, offset, pageSize)
                .delaySubscription(computeDelay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .doFinally { stopRefresh() }
                .subscribe({ response: BaseResponse<WarrantInflowRank> ->
                    if (response.isSuccess()) {
                        // A null page keeps the previous rows instead of clearing the list.
                        dataList = response.data.data ?: dataList
                        totalCount = response.data.total
                        // The adapter receives the page together with its offset and the total
                        // count.
                        netFlowAdapter.setFlowData(offset, totalCount, dataList)
                        if (dataList.isNotEmpty()) {
                            mViewBinding.stateLayout.showSuccessView()
                        } else {
                            mViewBinding.stateLayout.showEmptyView()
                        }
                    } else {
                        updateStateView()
                    }
                }, { throwable: Throwable ->
                    updateStateView()
                    Tip.showShortToastRes(R.string.network_error)
                    YXLog.e(TAG, throwable.localizedMessage)
                })
        // Scroll and sort requests are tracked only through this field, not through disposables.
        return netFlowDisposable!!
    }

    /**
     * On failure, existing rows stay visible; with no rows, it shows an error view when connected
     * and a timeout view when offline.
     */
    private fun updateStateView() {
        if (dataList.isNotEmpty()) {
            mViewBinding.stateLayout.showSuccessView()
        } else if (NetUtil.isNetWorkConnected(this)) {
            mViewBinding.stateLayout.showErrorView()
        } else {
            mViewBinding.stateLayout.showTimeoutView()
        }
    }

    private fun reloadAll() {
        // Disposes the running poll and the previous reload's ranking request before new ones are
        // added.
        disposables.clear()
        disposables.add(startLinePolling())
        disposables.add(requestRankData())
        mViewBinding.refreshLayout.finishRefresh(1000)
        mViewBinding.refreshLayout.finishLoadMore(1000)
    }

    /**
     * The first call returns 0; each later call disposes the pending request and returns 200, so a
     * burst of scroll events ends with one query.
     */
    private fun computeDelay(): Long {
        if (netFlowDisposable != null) {
            netFlowDisposable!!.dispose()
            return 200
        }
        return 0
    }

    private fun startLinePolling(): Disposable {
        // Emits at once and then every 60 seconds; a failed query becomes empty so the interval
        // keeps running, and unsuccessful responses are filtered out.
        return Observable.interval(0, 60, TimeUnit.SECONDS)
                .flatMap {
                    marketLoader.queryNetInflowLine()
                            .onErrorResumeNext { _: Throwable -> Observable.empty() }
                }
                .compose(bindToLifecycle())
                .filter { flowLine -> flowLine.isSuccess }
                .subscribe({ response -> mViewBinding.netFlowLayout.setData(response.data) }) { obj: Throwable -> obj.printStackTrace() }
    }


    private fun stopRefresh() {
        mViewBinding.refreshLayout.finishRefresh()
    }




    /**
     * 分批查询
     */
    private var scrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                // Example with offset 0 and pageSize 30: scrolling down with last visible position
                // 25 gives 30 - 25 = 5 ≤ 5, so offset becomes 5 and rows 5 to 34 are requested.
                // Scrolling up with offset 5 and first visible position 8 gives 8 - 5 = 3 ≤ 5, so
                // offset returns to 0.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //1.总条数大于分页条数
                    if (totalCount > pageSize) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val preOffset = 5
                        var newOffset = offset
                        val newPageSize = offset + pageSize
                        val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        //从当前位置向上滑动
                        if (newOffset > 0 && firstVisiblePosition - newOffset <= preOffset && dy < 0) {
                            newOffset -= 5
                        } else if (newPageSize - lastVisiblePosition <= preOffset && dy > 0) {
                            newOffset += 5
                        }
                        // A request is only made when the window actually moved, so steady
                        // scrolling inside the window does not query.
                        if (offset != newOffset) {
                            offset = newOffset
                            requestRankData()
                        }
                    }
                }
            }


    /**
     * Re-queries the ranking when the title's sort state changes.
     */
    override fun onStateChanged(index: Int, value: Int) {
        stateIndex = index
        // Any value other than 1 is sent as 0.
        stateValue = if (value == 1) 1 else 0
        requestRankData()
    }

    override fun onCalled(m: WarrantInflowRank.NetFlowBean?) {
        if (m != null) {
            // Builds market plus secuCode for every loaded row, so the detail screen can page
            // through the current list starting at the tapped row's index.
            val stocks: ArrayList<String> = ArrayList(dataList.size)
            dataList.forEach {
                stocks.add(it.asset.market + it.asset.secuCode)
            }

            StockDetailActivity.startDetailList(this, stocks, dataList.indexOf(m))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadAll()
    }

    override fun onResume() {
        super.onResume()
        // reloadAll is posted to the RecyclerView, so it runs from the message queue after
        // onResume returns.
        mViewBinding.recyclerView.post { reloadAll() }
    }

}
