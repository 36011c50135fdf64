/*
 * Shows a paged, sortable ranking of margin stocks for one market and keeps the visible page live
 * through a watched quote stream. Scrolling near either edge of the loaded window moves `offset`
 * by 5, and tapping a header column changes `sortState` and `descending`. Visibility changes,
 * pull-to-refresh and reload also call `loadData`, which shares these fields. Each call disposes
 * the previous `subscription` before starting a new one, so only the latest window and sort order
 * ever reach the adapter.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.trello.rxlifecycle4.android.FragmentEvent

import theme.ThemeManager

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentDailyMarginStockBinding
import com.fentalor.stock.module.quote.market.adapter.DailyMarginAdapter
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.trade.order.DailyMarginStockSearchActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.min

import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2

import quote.render.CodeMapper

/**
 * 展示融资融券 tab
 */
class DailyMarginStockFragment : BaseBindFragment<FragmentDailyMarginStockBinding>() {

    /**
     * Filled from the bundle written by `newInstance`; without that argument the fragment falls
     * back to "hk".
     */
    private val market by lazy { arguments?.getString("key_market") ?: "hk" }
    private val pageSize = 30
    /**
     * Server-reported row count from the last accepted response; it stays 0 until then, so the
     * scroll listener does nothing before the first page arrives.
     */
    private var total = 0
    /**
     * Start index of the requested window. `loadData` sends it, and a response is applied only
     * when its `from` equals this value.
     */
    @Volatile
    private var offset = 0
    private var descending = false
    /**
     * Sort key passed to the stream; `onViewCreated` swaps the default for the "hk" market and
     * header taps replace it through `CodeMapper.toLineType`.
     */
    private var sortState = 1

    private val adapter by lazy {
        DailyMarginAdapter(mActivity).apply {
            setItemListener(object : HVSItemListener {
                // Inside the search activity a tap posts the chosen stock on the Rx bus and closes
                // the screen. Elsewhere it opens the detail pager with every loaded stock id,
                // starting at the tapped row.
                override fun onItemClick(position: Int): Boolean {
                    val item = getItem(position)
                    item?.let {
                        if (mActivity is DailyMarginStockSearchActivity) {
                            SingleManager.getRxBus()
                                    .post(StockChangeEvent2(item.quoteInfo.getStock()))
                            mActivity.finish()
                        } else {
                            StockDetailActivity.startDetailList(mActivity,
                                    ArrayList(getDataList().map { stockBean -> stockBean.quoteInfo.stockId }),
                                    getDataList().indexOf(item))
                        }
                    }
                    // Returning true reports the click as handled for every position, even when
                    // `getItem` yields null.
                    return true
                }

                override fun onItemLongClick(position: Int): Boolean = false
            })
        }
    }

    companion object Factory {
        /**
         * Stores the market under "key_market", the key the lazy `market` field reads.
         */
        fun newInstance(market: String): DailyMarginStockFragment {
            return DailyMarginStockFragment().apply {
                val bundle = Bundle()
                bundle.putString("key_market", market)
                arguments = bundle
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A single page already covers every row, so there is no window to slide.
            if (total <= pageSize) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var fetchOffset = offset
            val fetchEnd = offset + pageSize
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            // The window slides by 5 rows once the viewport comes within 5 rows of an edge in the
            // scroll direction. Example: with offset 30 and pageSize 30, fetchEnd is 60; scrolling
            // down with the last visible row at 56 gives 60 - 56 = 4, so the offset becomes 35.
            // Scrolling up with offset 30 and the first visible row at 33 gives 30 - 5 = 25.
            if (fetchOffset > 0 && (firstVisiblePos - fetchOffset) <= 5 && dy < 0) {
                fetchOffset -= 5
            } else if ((fetchEnd - lastVisiblePos) <= 5 && dy > 0) {
                fetchOffset += 5
            } else {
                return
            }
            // No change in offset means nothing is fetched, which avoids restarting the stream on
            // every scroll frame.
            if (offset == fetchOffset) {
                return
            }
            offset = fetchOffset
            loadData()
        }
    }
    private var subscription: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_daily_margin_stock

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ("hk" == market) {
            sortState = 74
        }
        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoadingView()
            loadData()
        }
        mViewBinding.refreshLayout.setOnRefreshListener { loadData() }
        mViewBinding.titleBinding.noticeIv.setOnClickListener {
            Tip.showConfirmWithMessage(mActivity, "", ResourceUtils.getString(R.string.low_limit_balance_tips),
                    { }, ResourceUtils.getString(R.string.i_know))
        }

        // Every non-image header child is a sort column. Its tag holds 0 (unsorted), 1
        // (descending) or 2 (ascending), which matches the cases in `getSortIcon`.
        for (i in 0 until mViewBinding.titleBinding.titleContainer.childCount) {
            val child = mViewBinding.titleBinding.titleContainer.getChildAt(i)
            if (child !is ImageView) {
                child.tag = 0
                child.setOnClickListener { view ->
                    val state = (view.tag as Int) % 2 + 1
                    for (index in 0 until mViewBinding.titleBinding.titleContainer.childCount) {
                        val v = mViewBinding.titleBinding.titleContainer.getChildAt(index)
                        // Only the tapped column keeps a state; all other columns reset to 0 and
                        // show the neutral icon.
                        v.tag = if (index == i) state else 0
                        if (v is TextView) {
                            v.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getSortIcon(v.tag as Int), null)
                        }
                    }
                    onStateChanged(i, state)
                }
            }
        }
        // Marks the column used for the default sort. Its index depends on the market, and since
        // `descending` starts false the tag starts at 2, the ascending icon.
        val hotRatingText = mViewBinding.titleBinding.titleContainer.getChildAt(if ("hk" == market) 0 else 2) as TextView
        hotRatingText.tag = if (descending) 1 else 2
        hotRatingText.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(hotRatingText.tag as Int), null)

        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(SimpleListDividerDecorator(
                    ThemeManager.getDrawable(mActivity, R.drawable.line_divider), true))
            adapter = this@DailyMarginStockFragment.adapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Maps a column tag to its arrow drawable and sets 6×9 dp bounds on each, because
     * `setCompoundDrawablesWithIntrinsicBounds` is given these drawables directly.
     */
    private fun getSortIcon(state: Int) = when (state) {
        0 -> {
            ResourceUtils.getDrawable(mActivity, R.drawable.ic_sort_none).apply {
                setBounds(0, 0, UIUtil.dip2px(6f), UIUtil.dip2px(9f))
            }
        }
        1 -> {
            ResourceUtils.getDrawable(mActivity, R.drawable.ic_sort_desc).apply {
                setBounds(0, 0, UIUtil.dip2px(6f), UIUtil.dip2px(9f))
            }
        }
        2 -> {
            ResourceUtils.getDrawable(mActivity, R.drawable.ic_sort_asc).apply {
                setBounds(0, 0, UIUtil.dip2px(6f), UIUtil.dip2px(9f))
            }
        }
        else -> {
            ResourceUtils.getDrawable(context!!, R.drawable.ic_sort_none).apply {
                setBounds(0, 0, UIUtil.dip2px(6f), UIUtil.dip2px(9f))
            }
        }
    }

    /**
     * The header index is turned into the server sort key. A new sort keeps the current `offset`.
     */
    private fun onStateChanged(sortIndex: Int, state: Int) {
        sortState = CodeMapper.toLineType(sortIndex)
        // A state of 1 sets the descending flag. Any other state sorts ascending.
        descending = state == 1
        loadData()
    }

    override fun onVisibleChange(visibleToUser: Boolean) {
        super.onVisibleChange(visibleToUser)
        // Hiding the fragment only stops the live stream. Showing it again restarts it for the
        // current offset and sort.
        if (visibleToUser) {
            loadData()
        } else {
            subscription?.dispose()
        }
    }

    /**
     * Each request disposes the previous stream, so only the latest offset and sort are watched.
     */
    private fun loadData() {
        // 取消上一次请求
        subscription?.dispose()
        var permission = SingleManager.getUserInfo().getQuotePermission(market)
        // Permission values below 1 are sent as 0.
        if (permission < 1) {
            permission = 0
        }
        // The direction argument is 0 for descending and 1 otherwise.
        val stream = QuoteManager.buildMultipleRankStream(
                market, "DAILYFUNDING_ALL", sortState, if (descending) 0 else 1,
                offset, pageSize, 0,
                permission)
        // When permission is 1 the watch frequency is 0; any other permission uses the global
        // ranking polling frequency, and the adapter is told the mode in either case.
        val isRealtime = (permission == 1)
        adapter.setMode(permission)
        val frequency = if (isRealtime) 0 else GlobalSettingManager.get().rankPallFreq
        // The 200 ms delay means a subscription that is disposed again within that time, such as
        // during fast scrolling, never subscribes to the stream. The stream ends by
        // FragmentEvent.DESTROY at the latest, and refresh is finished on completion, error or
        // dispose.
        subscription = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, frequency)
                .delaySubscription(200, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mViewBinding.refreshLayout.finishRefresh() }
                .subscribe({
                    if (it.isSuccessed) {
                        // Pages whose `from` differs from the current `offset` are out of date and
                        // are dropped.
                        if (it.singleRankInfo != null && it.singleRank.from == offset) {
                            // In realtime mode the reported total is capped at 20. A server total
                            // of 150 becomes 20, which also limits how far the scroll listener can
                            // page.
                            total = if (isRealtime) min(it.singleRank.total, 20) else it.singleRank.total
                            adapter.setData(offset, total, it.singleRank.datas
                                    .map { day ->
                                        StockQuoteBean("MARGIN_ALL", day)
                                    }.toMutableList())
                        }
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateLayout.showSuccessView()
                        } else {
                            mViewBinding.stateLayout.showEmptyView()
                        }
                    } else {
                        // A failed response keeps the rows already shown. With an empty list, the
                        // network check chooses between the error view and the timeout view.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateLayout.showSuccessView()
                        } else {
                            if (NetUtil.isNetWorkConnected(mActivity)) {
                                mViewBinding.stateLayout.showErrorView()
                            } else {
                                mViewBinding.stateLayout.showTimeoutView()
                            }
                        }
                    }
                }, {
                    // Stream errors use the same view choice as a failed response, and also show a
                    // toast and log the message.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showSuccessView()
                    } else {
                        if (NetUtil.isNetWorkConnected(mActivity)) {
                            mViewBinding.stateLayout.showErrorView()
                        } else {
                            mViewBinding.stateLayout.showTimeoutView()
                        }
                    }
                    Tip.showShortToastRes(R.string.network_error)
                    YXLog.e(TAG, it.localizedMessage)
                })
    }
}
