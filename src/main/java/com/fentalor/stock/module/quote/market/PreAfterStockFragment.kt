/*
 * Shows a paged, sortable ranking of stock quotes for one market's pre-market or after-hours
 * session, fed by a watched quote stream. loadData cancels the previous subscription and builds a
 * rank stream from the market, session code, sort column, direction, offset and page size. It then
 * feeds matching results into the adapter and switches the container between success, empty, error
 * and timeout views. Clicking a title-row header goes through onStateChanged, which resets
 * sortType and isAscending and reloads. Scrolling near either edge of the loaded window moves
 * offset by 5 and reloads, and becoming visible or hidden starts or disposes the watch.
 */
package com.fentalor.stock.module.quote.market

import com.trello.rxlifecycle4.android.FragmentEvent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentPreAfterStockBinding
import com.fentalor.stock.module.quote.market.adapter.PreAfterStockAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSListenerUtil
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.stream.MultipleRankStream
import app.finance.QuoteFormatter
import quote.render.CodeMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class PreAfterStockFragment : com.yx.basic.base.BaseBindFragment<com.fentalor.stock.databinding.FragmentPreAfterStockBinding>(),
    LandTitleContainer.OnStateChangeListener {

    /**
     * Rows requested per stream window; it is also the threshold at or below which scrolling never
     * moves the window.
     */
    val pageSize = 30
    /**
     * Total row count from the latest accepted rank result; it stays 0 until one arrives, which
     * keeps the scroll listener from shifting the window.
     */
    private var total = 0
    /**
     * Sort code sent to the stream; onStateChanged replaces it with CodeMapper.toInternalCode of
     * the clicked header index.
     */
    private var sortType = 1

    /**
     * false means descending; loadData sends 1 for descending and 0 for ascending.
     */
    private var isAscending = false
    private lateinit var mAdapter: com.fentalor.stock.module.quote.market.adapter.PreAfterStockAdapter
    /**
     * Handle of the current watch; it is disposed before each new load and when the fragment is
     * hidden.
     */
    private var watchDisposable: Disposable? = null

    /**
     * First row of the requested window; it is written from the scroll callback and compared with
     * each result's from value.
     */
    @Volatile
    private var offset = 0

    /**
     * Market key from the arguments, or "hk" when absent.
     */
    private val marketLazy: String by lazy {
        arguments?.getString("key_market")
            ?: "hk"
    }

    /**
     * Session code from the arguments, or "USPRE_ALL" when absent; "USPRE_ALL" selects pre-market
     * labels and tab 0, and any other value selects after-hours labels and tab 1.
     */
    private val codeLazy: String by lazy {
        arguments?.getString("KEY_US_PRE_AFTER")
            ?: "USPRE_ALL"
    }

    /**
     * Slides the window by 5 rows as the visible range nears its edge. Example: offset 10 and
     * pageSize 30 give end 40; scrolling down with last visible row 36 gives 40 - 36 = 4 <= 5, so
     * offset becomes 15 and a reload is issued.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // When total is at most pageSize, every row fits in one window, so there is nothing to
            // shift.
            if (total <= pageSize) {
                return
            }
            val lm = recyclerView.layoutManager as LinearLayoutManager
            var off = offset
            val end = offset + pageSize
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            // A backward shift needs offset above zero, the first visible row within 5 of the
            // window start and an upward scroll; a forward shift needs the last visible row within
            // 5 of the end and a downward scroll.
            if (off > 0 && first - off <= 5 && dy < 0) {
                // 有前向数据
                off -= 5
            } else if (end - last <= 5 && dy > 0) {
                // 有后向数据
                off += 5
            }
            // Reloads only when the window actually moved, so scrolling inside it sends no
            // request.
            if (offset != off) {
                offset = off
                loadData(true)
            }
        }
    }

    /**
     * byUser true passes the rank polling frequency from global settings to beginWatchStream, and
     * false passes 0. Each call replaces the previous watch.
     */
    private fun loadData(byUser: Boolean) {
        watchDisposable?.dispose()
        val permissionType = SingleManager
            .getUserInfo().getQuotePermission(getMarket())
        // Permission levels above 1 pass through and lower ones become 0; the adapter gets the
        // same type so its rows match the request.
        val type = if (permissionType > 1) permissionType else 0
        val stream = QuoteManager.buildMultipleRankStream(
            getMarket(), getCode(), sortType,
            if (isAscending.not()) 1 else 0,
            offset, pageSize, 0, type
        )
        mAdapter.setType(type)
        // The subscription starts after a 200 ms delay, ends at fragment DESTROY and delivers on
        // the main thread; doFinally stops the pull-to-refresh spinner however the stream ends.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(
            stream, if (byUser) {
                GlobalSettingManager.get().getRankPallFreq()
            } else {
                0
            }
        ).delaySubscription(
            200, TimeUnit.MILLISECONDS
        ).compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mViewBinding.refreshLayout.finishRefresh() }
            .subscribe({ result: MultipleRankStream ->
                if (result.isSuccessed()) {
                    // A result is applied only if its from value equals the current offset, so a
                    // late reply for a window the user has already scrolled past doesn't overwrite
                    // the adapter.
                    if (result.getSingleRankInfo() != null && result.getSingleRank().getFrom() == offset) {
                        total = result.getSingleRank().getTotal()
                        mAdapter.setRankData(
                            offset,
                            total,
                            result.getSingleRank().getDatas().map {
                                StockQuoteBean("MARGIN_ALL", it)
                            })
                    }
                    // The view state follows the adapter count, so rows already shown stay visible
                    // even if this result was not applied.
                    if (mAdapter.itemCount > 0) {
                        mViewBinding.container.showSuccessView()
                        // When hosted by PreAfterStockActivity and the result has rows, the first
                        // row's quote time becomes the title of tab 0 or tab 1, chosen by the
                        // session code.
                        if (mActivity != null && mActivity is com.fentalor.stock.module.quote.market.PreAfterStockActivity
                            && result.getSingleRankInfo() != null && result.getSingleRank().getDatas().isNotEmpty()) {
                            (mActivity as com.fentalor.stock.module.quote.market.PreAfterStockActivity)
                                .updateTabTitle(
                                    QuoteFormatter.quoteDateTimeText(
                                        result.getSingleRank().getDatas()[0]
                                    ),
                                    if ("USPRE_ALL" == getCode()) 0 else 1
                                )
                        }
                    } else {
                        mViewBinding.container.showEmptyView()
                    }
                } else {
                    // On a failed result, existing rows stay shown; with no rows, a connected
                    // network gives the error view and a lost one gives the timeout view.
                    if (mAdapter.itemCount > 0) {
                        mViewBinding.container.showSuccessView()
                    } else if (NetUtil.isNetWorkConnected(mActivity)) {
                        mViewBinding.container.showErrorView()
                    } else {
                        mViewBinding.container.showTimeoutView()
                    }
                }
            }) { throwable ->
                if (mAdapter.itemCount > 0) {
                    mViewBinding.container.showSuccessView()
                } else if (NetUtil.isNetWorkConnected(mActivity)) {
                    mViewBinding.container.showErrorView()
                } else {
                    mViewBinding.container.showTimeoutView()
                }
                // A stream error uses the same view choice, and also shows a network-error toast
                // and logs the message.
                Tip.showShortToastRes(R.string.network_error)
                YXLog.e(TAG, throwable.localizedMessage)
            }
    }

    private fun getMarket(): String {
        return marketLazy
    }

    /**
     * Maps a header sort state to its icon: 0 is none, 1 is descending, 2 is ascending, and any
     * other value falls back to none.
     */
    private fun getSortDrawable(sortState: Int): android.graphics.drawable.Drawable {
        val drawable = when (sortState) {
            0 -> ResourceUtils.getDrawable(mActivity, R.drawable.ic_sort_none)
            1 -> ResourceUtils.getDrawable(mActivity, R.drawable.ic_sort_desc)
            2 -> ResourceUtils.getDrawable(mActivity, R.drawable.ic_sort_asc)
            else -> ResourceUtils.getDrawable(context!!, R.drawable.ic_sort_none)
        }
        drawable.setBounds(
            0, 0,
            UIUtil.dip2px(6f), UIUtil.dip2px(9f)
        )
        return drawable
    }

    private fun getCode(): String {
        return codeLazy
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pre_after_stock
    }

    /**
     * Header index 0 is ignored. sortState 2 means ascending and 1 means descending.
     */
    override fun onStateChanged(state: Int, sortState: Int) {
        if (state == 0) {
            return
        }
        sortType = CodeMapper.toInternalCode(state)
        isAscending = sortState == 2
        loadData(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Price and change-rate column labels follow the session code.
        if ("USPRE_ALL" == getCode()) {
            mViewBinding.titleBinding.closeTv.setText(R.string.pre_close_price)
            mViewBinding.titleBinding.closeRocTv.setText(R.string.pre_roc)
        } else {
            mViewBinding.titleBinding.closeTv.setText(R.string.after_close_price)
            mViewBinding.titleBinding.closeRocTv.setText(R.string.after_roc)
        }
        mViewBinding.container.setOnReloadListener {
            mViewBinding.container.showLoadingView()
            loadData(true)
        }
        mViewBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        // Child 0 of the title row gets no click handler; each child from 1 keeps its sort state
        // in its tag, starting at 0.
        for (i in 1 until mViewBinding.titleBinding.titleContainer.childCount) {
            val view1 = mViewBinding.titleBinding.titleContainer
                .getChildAt(i)
            view1.tag = 0
            view1.setOnClickListener { view: View ->
                val curSortState = view.tag as Int
                // A click turns 0 or 2 into 1 (descending) and 1 into 2 (ascending): 0 % 2 + 1 =
                // 1, 1 % 2 + 1 = 2, 2 % 2 + 1 = 1.
                val newSortState = curSortState % 2 + 1
                val childNestedViewCount: Int =
                    mViewBinding.titleBinding.titleContainer.childCount
                for (j in 1 until childNestedViewCount) {
                    val child =
                        mViewBinding.titleBinding.titleContainer.getChildAt(j)
                    // Every other header is reset to 0, so only the clicked column shows a sort
                    // arrow.
                    child.tag = if (j == i) newSortState else 0
                    if (child is TextView) {
                        val textView: TextView =
                            child as TextView
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getSortDrawable(textView.getTag() as Int),
                            null
                        )
                    }
                }
                onStateChanged(i, newSortState)
            }
        }
        // Child 1 is marked as the active column from the start, with tag 2 if isAscending is set
        // and 1 otherwise.
        val changePrice = mViewBinding.titleBinding
            .titleContainer.getChildAt(1) as TextView
        changePrice.tag = if (isAscending) 2 else 1
        changePrice.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            getSortDrawable(changePrice.tag as Int), null
        )

        // mAdapter is lateinit and loadData uses it, so no load can run before this assignment.
        mAdapter = com.fentalor.stock.module.quote.market.adapter.PreAfterStockAdapter(mActivity, getCode())
        mAdapter.setItemListener(RankItemClickListener(mAdapter, this))
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mViewBinding.recyclerView.addItemDecoration(
            SimpleListDividerDecorator(
                ThemeManager.getDrawable(mActivity, R.drawable.line_divider),
                true
            )
        )
        mViewBinding.recyclerView.adapter = mAdapter
        mViewBinding.recyclerView.addOnScrollListener(scrollListener)
        // Only the after-hours code loads here, with byUser false; other codes wait for
        // onVisibleChange.
        if ("USAFT_ALL" == getCode()) {
            loadData(false)
        }
    }

    /**
     * Visibility drives the watch: showing starts a user-level load, and hiding disposes the
     * subscription so updates stop.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            loadData(true)
        } else {
            watchDisposable?.dispose()
        }
    }

    /**
     * 点击行情跳转详情
     */
    internal class RankItemClickListener(
        private val adapter: PreAfterStockAdapter,
        val fragment: PreAfterStockFragment
    ) :
        HVSItemListener {
        /**
         * Long presses are handed to HVSListenerUtil.
         */
        override fun onItemLongClick(position: Int): Boolean {
            return HVSListenerUtil.consumeHVSEvent(this, position)
        }

        /**
         * Opens the detail screen with every loaded row's stock id and the tapped row's index in
         * that list. It returns true even when the position has no item.
         */
        override fun onItemClick(position: Int): Boolean {
            val item = adapter.getItem(position)
            if (item != null) {
                StockDetailActivity.startDetailList(
                    fragment.mActivity,
                    ArrayList(adapter.getDataList().map { (it as StockQuoteBean).quoteInfo.stockId }),
                    adapter.getDataList().indexOf(item)
                )
            }
            return true
        }
    }

    companion object {
        /**
         * Stores the market and session code under the keys that marketLazy and codeLazy read.
         */
        fun newInstance(market: String, code: String): Fragment {
            val fragment: Fragment = PreAfterStockFragment()
            val bundle = Bundle()
            bundle.putString("key_market", market)
            bundle.putString("KEY_US_PRE_AFTER", code)
            fragment.arguments = bundle
            return fragment
        }
    }
}
