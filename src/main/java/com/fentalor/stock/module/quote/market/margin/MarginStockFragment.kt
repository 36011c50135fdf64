/*
 * Shows a paged, sortable margin stock ranking for one market (taken from the arguments, "hk" by
 * default) and keeps it live through a watched rank stream. Each call to requestData disposes the
 * previous subscription and opens a stream for the 30-row window starting at fromIndex, using the
 * current sortType and order. Sort changes from the title container, scrolling near the edge of
 * the window, pull-to-refresh, reload and the fragment becoming visible all go through
 * requestData. Responses are accepted only when their start row matches fromIndex, and they update
 * the adapter page, totalCount and the state view.
 */
package com.fentalor.stock.module.quote.market.margin

import com.trello.rxlifecycle4.android.FragmentEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentMarginStockBinding
import com.fentalor.stock.module.quote.market.margin.adapter.MarginStockAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSRecyclerView
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.MultipleRankStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import quote.render.CodeMapper
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MarginStockFragment : BaseBindFragment<FragmentMarginStockBinding>(),
    LandTitleContainer.OnStateChangeListener {

    /**
     * True when the title container reports order state 2; requestData then sends order 0 instead
     * of 1.
     */
    private var isReverseOrder: Boolean = false

    /**
     * First row of the 30-row window being requested; it moves in steps of 5 from 0, so it stays a
     * non-negative multiple of 5.
     */
    @Volatile
    private var fromIndex = 0

    private var disposable: Disposable? = null

    val pageSize: Int = 30

    /**
     * Total row count from the last accepted response; the scroll listener pages only when this
     * exceeds pageSize.
     */
    private var totalCount = 0

    /**
     * Internal sort code; CodeMapper converts it to and from the code used by the title container.
     */
    private var sortType = 65

    /**
     * A row click opens the detail screen with the ids of every loaded row and the index of the
     * clicked one, so the detail screen can step through the list.
     */
    private val adapter: MarginStockAdapter by lazy {
        MarginStockAdapter(mActivity, null).apply {
            setItemListener(object : HVSItemListener {
                override fun onItemClick(adapterPosition: Int): Boolean {
                    val bean = getItem(adapterPosition)
                    bean?.let {
                        StockDetailActivity.startDetailList(
                            mActivity,
                            ArrayList(getDataList().map { it -> it as StockQuoteBean; Stock.newStock(it.market, it.name, it.code).id }),
                            getDataList().indexOf(bean)
                        )
                    }
                    // Returning true marks the click as handled even when no bean exists at that
                    // position.
                    return true
                }

                override fun onItemLongClick(position: Int): Boolean = false
            })
        }
    }

    private val market: String by lazy { arguments?.getString("key_market") ?: "hk" }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mViewBinding) {
            // Reload switches to the loading view first, and requestData then replaces it with
            // success, empty, error or timeout.
            stateView.setOnReloadListener {
                stateView.showLoadingView()
                requestData()
            }

            // The pull-to-refresh indicator is stopped in requestData's doFinally.
            refreshLayout.setOnRefreshListener { requestData() }
            recyclerViewTitle.apply {
                with(titleContainer) {
                    setDoubleStatus(true)
                    registerListener()
                    // Seeds the title with the current sort and order, using 2 for reversed and 1
                    // otherwise, matching onStateChanged.
                    reSetChildState(
                        CodeMapper.toExternalCode(sortType),
                        if (isReverseOrder) 2 else 1
                    )
                    setChangeListener(this@MarginStockFragment)
                }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(mActivity)
                addItemDecoration(
                    SimpleListDividerDecorator(
                        ThemeManager.getDrawable(mActivity, R.drawable.line_divider),
                        true
                    )
                )
                adapter = this@MarginStockFragment.adapter
                addOnScrollListener(scrollListener)
            }
            // Opens the landscape list for the same market under the same argument key.
            switchImage.setSafeClick {
                val context: Context = mActivity
                val intent = Intent(context, LandMarginStockActivity::class.java)
                intent.putExtra("key_market", market)
                context.startActivity(intent)
            }

            // Without landscape support, both the switch button and its label are hidden.
            if (!SingleManager.getFeatureStrategy()
                    .isSupportFeature(Feature.OPTIONAL_LANDSCAPE)
            ) {
                switchImage.visibility = View.GONE
                root.findViewById<View>(R.id.label_iv_switch).visibility = View.GONE
            }
        }

    }

    /**
     * Keeps the current fromIndex; only the sort and order change before the new request.
     */
    override fun onStateChanged(sortCode: Int, orderCode: Int) {
        sortType = CodeMapper.toInternalCode(sortCode)
        isReverseOrder = orderCode == 2
        requestData()
    }

    // Moves the requested page window by 5 rows when scrolling close to either edge
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Lists that fit in a single page never move the window.
            if (totalCount <= pageSize)
                return
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var from = fromIndex
            var to = from + pageSize
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
            // Example: with fromIndex 0 and last visible row 26 while scrolling down, 30 - 26 = 4
            // <= 5, so the window becomes rows 5 to 35.
            if (from > 0 && firstVisibleItemPosition - from <= 5 && dy < 0) {
                from -= 5
            } else if (to - lastVisibleItemPosition <= 5 && dy > 0) {
                from += 5
            }
            if (fromIndex == from)
                return
            fromIndex = from
            requestData()
        }
    }

    private fun requestData() {
        // Only one stream is watched at a time, so pushes for an old window or sort cannot keep
        // arriving.
        disposable?.dispose()
        val count = pageSize
        val from = fromIndex
        val order = if (!isReverseOrder) 1 else 0
        // Because each call disposes the previous one before its 200 ms delay runs out, a burst of
        // scroll calls ends up subscribing only the last window.
        var delayT = 200L
        var refreshCode = 0
        // A permission of 1 or less becomes display mode 0; higher levels pass through unchanged,
        // so 3 stays 3. The same value goes to the stream and the adapter.
        val displayMode = SingleManager.getUserInfo().getQuotePermission(market).let {
            if (it <= 1) 0 else it
        }
        val rankStream = QuoteManager.buildMultipleRankStream(
            market,
            "MARGIN_ALL",
            sortType,
            order,
            from,
            count,
            0, displayMode
        )

        val hasQuote = SingleManager.getUserInfo().getQuotePermission(market) == 1
        adapter.setDisplayMode(displayMode)
        // For a permission of exactly 1 refreshCode stays 0; every other level refreshes at the
        // global rank frequency.
        if (!hasQuote) refreshCode = GlobalSettingManager.get().rankPallFreq
        // Binding to DESTROY ends the stream with the fragment, and doFinally also runs on
        // dispose, so the refresh indicator stops even for a cancelled request.
        disposable = QuoteModelHelper.getQuoteManager().beginWatchStream(rankStream, refreshCode)
            .delaySubscription(delayT, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mViewBinding.refreshLayout.finishRefresh() }
            .subscribe(
                {
                    if (it.isSuccessed) {
                        // A reply whose start row differs from the current fromIndex belongs to a
                        // window the user has already scrolled past, so it is dropped.
                        if (it.singleRankInfo != null && it.singleRank.from == fromIndex) {
                            // With permission 1 the row count is capped at 20, even if the server
                            // reports more; other levels use the reported total.
                            totalCount = if (hasQuote) min(
                                it.singleRank.total,
                                20
                            ) else it.singleRank.total
                            // Rows are tagged with the same list key that was sent in the stream
                            // request.
                            adapter.setPageData(fromIndex, totalCount, (it.singleRank.datas.map {
                                StockQuoteBean("MARGIN_ALL", it)
                            }))
                        }
                        // The view is chosen from the adapter contents, so a dropped stale reply
                        // still shows rows that were loaded earlier.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateView.showSuccessView()
                        } else {
                            mViewBinding.stateView.showEmptyView()
                        }
                    } else {
                        // Failures keep existing rows on screen; with no rows, a connected device
                        // shows the error view and an offline one shows the timeout view.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateView.showSuccessView()
                        } else if (NetUtil.isNetWorkConnected(mActivity)) {
                            mViewBinding.stateView.showErrorView()
                        } else {
                            mViewBinding.stateView.showTimeoutView()
                        }
                    }
                },
                {
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateView.showSuccessView()
                    } else if (NetUtil.isNetWorkConnected(mActivity)) {
                        mViewBinding.stateView.showErrorView()
                    } else {
                        mViewBinding.stateView.showTimeoutView()
                    }
                    // Unlike an unsuccessful reply, a stream error also shows a toast and logs the
                    // message.
                    Tip.showShortToastRes(R.string.network_error)
                    YXLog.e(TAG, it.localizedMessage)
                })

    }

    /**
     * Hiding the fragment disposes the stream so it stops refreshing off-screen; showing it again
     * requests the current window.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            requestData()
        } else {
            disposable?.dispose()
        }
    }

    companion object {
        /**
         * The market is stored under the same key that the lazy market property reads.
         */
        fun newInstance(
            market: String,
        ): Fragment = MarginStockFragment().apply {
            arguments = Bundle().apply {
                putString("key_market", market)
            }
        }
    }
}
