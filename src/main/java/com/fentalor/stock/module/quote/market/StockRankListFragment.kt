/*
 * Shows a sortable, windowed rank list of stocks for one market and plate, kept fresh by a polling
 * quote stream. Arguments fix the market, the plate and the starting sort. The title container
 * reports column taps to onStateChanged, which maps them to a sort type and reloads. loadData
 * disposes any previous watch and subscribes again for a 30-row window starting at from, and the
 * scroll listener moves that window in steps of 5 as the user nears either edge. Results land in
 * the adapter at their offset, the state layout switches among success, empty, error and timeout
 * views, and visibility changes start or stop the watch.
 */
package com.fentalor.stock.module.quote.market

import com.trello.rxlifecycle4.android.FragmentEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentStockRankListBinding
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSListenerUtil
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.MultipleRankStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

open class StockRankListFragment : BaseBindFragment<FragmentStockRankListBinding>(), LandTitleContainer.OnStateChangeListener {
    /**
     * Defaults to "hk" when no argument is passed; the same value drives the adapter, the request
     * and the hk-only branches in loadData.
     */
    private val market by lazy { arguments?.getString("key_market") ?: "hk" }
    private val plateCode by lazy { arguments?.getString("platecode") ?: "" }
    private val stockId by lazy { arguments?.getString("stockid") }

    /**
     * Read only once, when the adapter is lazily built, so later changes do not reach the
     * adapter's ETF mode.
     */
    protected var isLoaded: Boolean = false

    //状态
    private var sortType: Int = 1
    private var sortAscending: Boolean = false//是否升序排列

    /**
     * Row count from the last accepted response, capped at 20 when the permission level is 1; the
     * scroll listener pages only while this exceeds 30.
     */
    private var total: Int = 0
    /**
     * Kept so that each new load and each hide can dispose the running watch before another one
     * starts.
     */
    private var watchDisposable: Disposable? = null

    /**
     * Offset of the first row of the requested window; the scroll listener changes it, and each
     * response is checked against it so that replies for stale windows are ignored.
     */
    @Volatile
    private var from: Int = 0



    /**
     * Built on first access, which happens in onViewCreated when it is set on the RecyclerView.
     */
    val adapter by lazy {
        StockRankAdapter(mActivity, market).apply {
            setPortMode(true)
            setEtfMode(isLoaded)
            setItemListener(object : HVSItemListener {
                override fun onItemClick(position: Int): Boolean {

                    // Collects every loaded row as market followed by name, so the detail screen
                    // can page through the whole list starting at the tapped row's data index.
                    val list = ArrayList<String>()
                    this@apply.getDataList().forEach {
                        list.add("${(it as StockQuoteBean).market}${it.name}")
                    }

                    // With no rows loaded, falls back to opening the tapped item alone, if it
                    // exists.
                    if (list.isEmpty()) {
                        val info = this@apply.getItem(position)
                        if (info != null)
                            StockDetailActivity.startDetailByCode(mActivity, info.market, info.name)
                    } else {
                        StockDetailActivity.startDetailList(mActivity, list, this@apply.toDataIndex(position))
                    }

                    return true
                }

                override fun onItemLongClick(position: Int): Boolean {
                    // Hands long clicks to the shared horizontal-scroll helper, which decides
                    // whether the event is consumed.
                    return HVSListenerUtil.consumeHVSEvent(this, position)
                }
            })
        }
    }

    override fun getBundleData() {
        super.getBundleData()
        // Falls back to sort type 1 and descending order when arguments are absent, matching the
        // field defaults.
        sortType = arguments?.getInt("sort_type", 1) ?: 1
        sortAscending = arguments?.getBoolean("sort_asc", false) ?: false
    }

    override fun getLayoutId(): Int = R.layout.fragment_stock_rank_list

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)

        mViewBinding = FragmentStockRankListBinding.bind(v).apply {
            // Reload and pull-to-refresh both call loadData, which disposes the current watch
            // first, so repeated triggers do not stack subscriptions.
            stateLayout?.setOnReloadListener {
                stateLayout.showLoadingView()
                loadData()
            }

            refreshLayout?.setOnRefreshListener {
                loadData()
            }

            recyclerViewTitle.titleContainer.setDoubleStatus(true)
            recyclerViewTitle.titleContainer.registerListener()
            // Restores the header to the saved sort column; state 2 means ascending and 1 means
            // descending, the same codes that onStateChanged reads back.
            recyclerViewTitle.titleContainer.reSetChildState(toSortIndex(sortType), if (sortAscending) 2 else 1)
            recyclerViewTitle.titleContainer.setChangeListener(this@StockRankListFragment)
            // Keeps up to 20 spare views of type 0 so fast scrolling through the 30-row window can
            // reuse them.
            recyclerView.recycledViewPool.setMaxRecycledViews(0, 20)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.addItemDecoration(SimpleListDividerDecorator(ThemeManager.getDrawable(mActivity, R.drawable.line_divider), true))
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(mScrollListener)
            ivSwitch.setOnClickListener {
                openLandActivity()
            }
        }

    }

    /**
     * Passes only the market and plate code; the sort state and scroll window are not carried to
     * the landscape screen.
     */
    private fun openLandActivity() {
        val intent = Intent(mActivity, StockRankListLandActivity::class.java)
        intent.putExtra("market", market)
        intent.putExtra("platecode", plateCode)
        startActivity(intent)
    }


    /**
     * mViewBinding is null before onViewCreated, so an early visible callback only disposes;
     * hiding stops polling without clearing the list.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible && mViewBinding != null) {
            loadData()
        } else {
            watchDisposable?.dispose()
        }
    }

    protected fun loadData() {
        watchDisposable?.dispose()

        var quotePermission = SingleManager.getUserInfo().getQuotePermission(market)
        // Permission level 1 or below shows the delay marker. The request is then built with
        // permission 0, while limitTo20 reads the user's own level.
        if (quotePermission <= 1) {
            adapter.setDelayVisible(true)
            quotePermission = 0
        }

        // Requests 30 rows starting at offset from; the direction argument is 0 for ascending and
        // 1 for descending.
        val param: MultipleRankStream = QuoteManager.buildMultipleRankStream(market, plateCode, sortType, if (sortAscending) 0 else 1, from, 30, 0, quotePermission)
        val limitTo20 = SingleManager.getUserInfo().getQuotePermission(market) == 1//最多20个
        // Uses interval 0 for hk when the feature flag is on, and the global rank refresh
        // frequency otherwise.
        val watchInterval = if ("hk" == market && SingleManager.getFeatureStrategy().isPayPreTimes) 0 else GlobalSettingManager.get().rankPallFreq
        // The 200 ms delay lets a quick run of loads, such as successive scroll steps, dispose
        // earlier watches before they subscribe; the binding ends the stream at DESTROY.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(param, watchInterval)
                .delaySubscription(200, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs on dispose as well as on completion or error, so a refresh spinner
                    // stops even when a newer load replaces this one.
                    mViewBinding.refreshLayout.finishRefresh()
                }.subscribe(Consumer {
                    if ((it as MultipleRankStream).isSuccessed) {
                        // Drops replies whose window start no longer equals from, for example a
                        // reply for offset 30 that arrives after scrolling moved from to 35.
                        if (null != it.singleRankInfo && it.singleRank.from == from) {
                            // Example: a total of 150 at permission level 1 becomes 20, which also
                            // stops the scroll listener from paging because 20 <= 30.
                            total = if (limitTo20) Math.min(it.singleRank.total, 20) else it.singleRank.total
                            adapter.setRankData(from, total, it.singleRank.datas.map { info -> StockQuoteBean(it.singleRank.code, info) })
                        }
                        // The empty view appears only when nothing is loaded at all; a stale but
                        // successful reply keeps existing rows on screen.
                        if (adapter.itemCount > 0)
                            mViewBinding.stateLayout.showSuccessView()
                        else mViewBinding.stateLayout.showEmptyView()
                        if ("hk" == market && isShowing) {
                            QuoteAccessTracker.track("HKindex-detailpage-ETFfund", "Access1", stockId)
                        }
                    } else if (adapter.itemCount > 0) mViewBinding.stateLayout.showSuccessView()
                    else if (NetUtil.isNetWorkConnected(mActivity)) {
                        // A failed reply keeps any existing rows; with no rows, a connected
                        // network gets the error view and a lost network gets the timeout view.
                        mViewBinding.stateLayout.showErrorView()
                    } else mViewBinding.stateLayout.showTimeoutView()
                }, Consumer {
                    // Stream errors choose the view the same way as a failed reply, and they also
                    // show a toast and log the message.
                    if (adapter.itemCount > 0) mViewBinding.stateLayout.showSuccessView()
                    else if (NetUtil.isNetWorkConnected(mActivity)) {
                        mViewBinding.stateLayout.showErrorView()
                    } else mViewBinding.stateLayout.showTimeoutView()
                    Tip.showShortToastRes(R.string.network_error)
                    YXLog.e(TAG, it.localizedMessage)
                })

    }


    /**
     * Maps header positions 0 to 14 to sort type codes, the inverse of toSortIndex; an unknown
     * position leaves sortType unchanged but still reloads with the new direction.
     */
    override fun onStateChanged(position: Int, sortAsc: Int) {
        when (position) {
            0 ->
                sortType = 2
            1 ->
                sortType = 1
            2 ->
                sortType = 4
            3 ->
                sortType = 12
            4 ->
                sortType = 15
            5 ->
                sortType = 5
            6 ->
                sortType = 62
            7 ->
                sortType = 16
            8 ->
                sortType = 10
            9 ->
                sortType = 20
            10 ->
                sortType = 14
            11 ->
                sortType = 11
            12 ->
                sortType = 21
            13 ->
                sortType = 61
            14 ->
                sortType = 40
        }

        sortAscending = sortAsc == 2
        loadData()
    }


    /**
     * Unknown sort types fall back to column 1, which is also the column for the default sort type
     * 1.
     */
    private fun toSortIndex(sortType: Int): Int {
        var index = 1
        when (sortType) {
            1 -> index = 1
            4 -> index = 2
            12 -> index = 3
            15 -> index = 4
            5 -> index = 5
            62 -> index = 6
            16 -> index = 7
            10 -> index = 8
            20 -> index = 9
            14 -> index = 10
            11 -> index = 11
            21 -> index = 12
            61 -> index = 13
            40 -> index = 14
            2 -> index = 0
        }
        return index
    }

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With 30 or fewer rows the whole list fits in one window, so no paging happens.
            if (total <= 30) return

            val manager = recyclerView.layoutManager as LinearLayoutManager
            var tmp = from
            val tailIndex = from + 30
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()

            // Example: with from 0, scrolling down with last visible item 26 gives tailIndex 30 -
            // 26 = 4 <= 5, so from becomes 5 and a new load starts. Moving up requires from above
            // 0, and since every step is 5 from is never negative.
            if (from > 0 && first - tmp <= 5 && dy < 0) {
                //向上
                tmp -= 5
            } else if (tailIndex - last <= 5 && dy > 0) {
                //向下
                tmp += 5
            }
            if (from != tmp) {
                from = tmp
                loadData()
            }
        }
    }
}
