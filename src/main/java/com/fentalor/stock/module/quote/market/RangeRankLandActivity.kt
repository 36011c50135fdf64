/*
 * Shows a landscape, paged ranking of one market's stocks. Rows can be sorted by a selectable
 * rate-of-change period or by other title columns. selectRocType and onStateChanged set
 * rocTypeCode and reverseOrder, and both then call loadRankData. loadRankData replaces the single
 * live watch stream with one for the window starting at firstIndex. The scroll listener slides
 * that window in steps of 5 and reloads. firstIndex is shared between the scroll listener, the
 * response filter and saved instance state.
 */
package com.fentalor.stock.module.quote.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle4.android.ActivityEvent
import theme.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.ActivityRangeRankLandBinding
import com.fentalor.stock.module.quote.market.adapter.RangeRankAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min

class RangeRankLandActivity : BaseBindActivity<ActivityRangeRankLandBinding>(),
    LandTitleContainer.OnStateChangeListener {
    /**
     * The market defaults to "hk". It also picks the market-wide rank code in loadRankData:
     * HK_ALL, US_ALL, or HS_ALL for any other value.
     */
    val market: String by lazy { intent.getStringExtra("key_market") ?: "hk" }
    /**
     * This is the initial column position handed to selectRocType from initBaseView.
     */
    private val rocType: Int by lazy { intent.getIntExtra("key_roc_type", 0) }
    /**
     * Each request asks for this many rows starting at firstIndex.
     */
    val pageSize = 30
    //当前加载的页面在列表的第一条index
    @Volatile
    private var firstIndex = 0
    /**
     * This is the row total reported by the last accepted response, capped at 20 for visitors. It
     * switches scroll paging off when it is no larger than pageSize.
     */
    private var totalCount = 0
    /**
     * When false the request sends order flag 1. When true it sends 0. onStateChanged sets it when
     * dir is 2.
     */
    private var reverseOrder = false
    /**
     * This sort field code is sent with every request. Column positions 1 to 7 map to 67 to 73,
     * and anything else maps to 15.
     */
    private var rocTypeCode = 15
    /**
     * At most one watch is live. Each load disposes the previous one first, so an old stream
     * cannot keep writing into the adapter.
     */
    private var watchDisposable: Disposable? = null
    private val adapter: RangeRankAdapter by lazy {
        RangeRankAdapter(this).apply {
            // The click listener gets both the adapter and this activity, so it can read the
            // loaded rows and start the landscape quote screen.
            setItemListener(RankStockLandClickListener(this, this@RangeRankLandActivity))
        }
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    /**
     * Sets the sort code, the adapter's sort column and the header text for the chosen period. For
     * example, position 3 gives code 69 and the thirty-day label. The per-period header whose
     * index equals position is hidden and all others are shown; position 0 hides the five-minute
     * one. The method then reloads.
     */
    private fun selectRocType(position: Int) {
        when (position) {
            1 -> rocTypeCode = 67
            2 -> rocTypeCode = 68
            3 -> rocTypeCode = 69
            4 -> rocTypeCode = 70
            5 -> rocTypeCode = 71
            6 -> rocTypeCode = 72
            7 -> rocTypeCode = 73
            else -> rocTypeCode = 15
        }
        adapter.setSortColumn(position)
        val mView = mViewBinding.recyclerViewTitle.speedChangeText
        mView?.text = when (position) {
            1 -> ResourceUtils.getString(R.string.roc_five_day)
            2 -> ResourceUtils.getString(R.string.roc_ten_day)
            3 -> ResourceUtils.getString(R.string.roc_thirty_day)
            4 -> ResourceUtils.getString(R.string.roc_sixty_day)
            5 -> ResourceUtils.getString(R.string.roc_120_day)
            6 -> ResourceUtils.getString(R.string.roc_250_day)
            7 -> ResourceUtils.getString(R.string.roc_52_week)
            else -> ResourceUtils.getString(R.string.roc_five_min)
        }
        mViewBinding.recyclerViewTitle.speedChange5MinText.visibility =
            if (position == 0) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange5DayText.visibility =
            if (position == 1) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange10DayText.visibility =
            if (position == 2) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange30DayText.visibility =
            if (position == 3) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange60DayText.visibility =
            if (position == 4) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange120DayText.visibility =
            if (position == 5) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange250DayText.visibility =
            if (position == 6) View.GONE else View.VISIBLE
        mViewBinding.recyclerViewTitle.speedChange52WeekText.visibility =
            if (position == 7) View.GONE else View.VISIBLE
        loadRankData()
    }

    private fun loadRankData() {
        watchDisposable?.dispose()
        // A raw permission of 1 or less is sent as 0. quotePermission keeps the raw value so that
        // the visitor test below still sees 1.
        var perMission: Int =
            SingleManager.getUserInfo().getQuotePermission(market)
        val quotePermission = perMission
        if (perMission <= 1) {
            perMission = 0
        }
        // The order flag is 0 for reverse and 1 otherwise. The window is pageSize rows starting at
        // firstIndex.
        val request = QuoteManager.buildMultipleRankStream(
            market,
            if (("hk" == market)) "HK_ALL" else if (("us" == market)) "US_ALL" else ("HS_ALL"),
            rocTypeCode, (if (reverseOrder) 0 else 1), firstIndex, pageSize, 0, perMission
        )
        val visitor = quotePermission == 1
        adapter.setDisplayMode(perMission)
        // Visitors get interval 0. Everyone else polls at the ranking frequency from global
        // settings.
        val interval: Long =
            if (visitor) 0 else GlobalSettingManager.get().getRankPallFreq().toLong()
        // The stream is bound until DESTROY and subscribed after a 200 ms delay. It is observed on
        // the main thread, and pull-to-refresh is finished whether the stream ends or errors.
        watchDisposable =
            QuoteModelHelper.getQuoteManager().beginWatchStream(request, interval.toInt())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .delaySubscription(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mViewBinding.refreshLayout.finishRefresh() }
                .subscribe({ stream ->
                    if (stream.isSuccessed) {
                        // Responses for a window other than the current one are dropped. For
                        // example, a reply starting at 5 that arrives after scrolling moved
                        // firstIndex to 10 is ignored.
                        if (stream.singleRankInfo != null && stream.singleRank.from == firstIndex) {
                            val singleRank = stream.singleRank
                            // For a visitor, a total of 500 becomes 20. Because 20 is at most
                            // pageSize, visitors never page on scroll.
                            totalCount = if (visitor) {
                                min(singleRank.total, 20)
                            } else {
                                singleRank.total
                            }
                            adapter.setRankData(firstIndex, totalCount,
                                singleRank.datas.map {
                                    // Every row is wrapped with the "MARGIN_ALL" tag whatever the
                                    // market.
                                    StockQuoteBean("MARGIN_ALL", it)
                                }
                            )
                        }
                        // The visible state depends on the adapter's item count, so a filtered-out
                        // reply still shows any rows already loaded.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateView.showSuccessView()
                        } else {
                            mViewBinding.stateView.showEmptyView()
                        }
                    } else {
                        // A failed stream keeps existing rows on screen. Only an empty list shows
                        // an error view when connected or the timeout view when offline.
                        if (adapter.itemCount > 0) {
                            mViewBinding.stateView.showSuccessView()
                        } else {
                            if (NetUtil.isNetWorkConnected(this)) {
                                mViewBinding.stateView.showErrorView()
                            } else {
                                mViewBinding.stateView.showTimeoutView()
                            }
                        }
                    }
                }) {
                    // A stream error uses the same state choice as a failed reply, and
                    // additionally toasts a network error and logs the message.
                    if (adapter.itemCount > 0) {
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
                }
    }

    override fun initBaseView() {
        super.initBaseView()
        // The reload button and pull-to-refresh both reload the current window with the current
        // sort.
        mViewBinding.stateView.setOnReloadListener { loadRankData() }
        mViewBinding.refreshLayout.setOnRefreshListener { loadRankData() }
        // Title child 0 starts in state 2 when reversed and 1 otherwise, the same encoding
        // onStateChanged reads from dir.
        mViewBinding.recyclerViewTitle.titleContainer.reSetChildState(
            0,
            if (reverseOrder) 2 else 1
        )
        mViewBinding.recyclerViewTitle.titleContainer.setChangeListener(this)
        mViewBinding.recyclerViewTitle.titleContainer.registerListener()
        mViewBinding.recyclerViewTitle.titleContainer.setDoubleStatus(true)
        val recyclerView = mViewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            SimpleListDividerDecorator(
                ThemeManager.getDrawable(
                    this,
                    R.drawable.line_divider
                ), true
            )
        )
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(mScrollListener)
        // This runs after the adapter and scroll listener are attached and triggers the first
        // load.
        selectRocType(rocType)
        mViewBinding.backIv.setOnClickListener { finish() }
    }

    /**
     * Slides the loaded window as the list scrolls, so only about pageSize rows around the
     * viewport are requested.
     */
    private val mScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When every row fits in one page there is nothing to slide.
                if (totalCount <= pageSize) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                var nextFirstIndex = firstIndex
                val endIndex = firstIndex + pageSize
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                // When scrolling up with the first visible row within 5 of the window start, the
                // window moves back 5. When scrolling down with the last visible row within 5 of
                // the window end, it moves forward 5. For example, firstIndex 0 gives end 30; with
                // last visible 26 and dy > 0, 30 − 26 = 4, so firstIndex becomes 5.
                if (nextFirstIndex > 0 && first - nextFirstIndex <= 5 && dy < 0) { //加载之前的数据
                    nextFirstIndex -= 5
                } else if (endIndex - last <= 5 && dy > 0) { //加载下一页
                    nextFirstIndex += 5
                }
                // The method reloads only when the window actually moved, which avoids restarting
                // the watch on every scroll event.
                if (firstIndex != nextFirstIndex) {
                    firstIndex = nextFirstIndex
                    loadRankData()
                }
            }
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // firstIndex is restored ahead of super.onCreate, so any load started during creation
        // requests the restored window rather than 0.
        if (savedInstanceState != null) {
            firstIndex = savedInstanceState.getInt("firstIndex", firstIndex)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Only firstIndex is saved. The sort code and order restart from their defaults and the
     * intent's rocType.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("firstIndex", firstIndex)
    }

    /**
     * Maps a tapped title child to a sort code. Child 0 is the rate-of-change column, so its code
     * follows the adapter's current sort column using the same table as selectRocType. Child 2 and
     * unlisted indexes fall back to 1. For example, child 9 with dir 2 gives code 69 and order
     * flag 0.
     */
    override fun onStateChanged(titleChildIndex: Int, dir: Int) {
        when (titleChildIndex) {
            0 -> {
                when (adapter.getSortColumn()) {
                    1 -> rocTypeCode = 67
                    2 -> rocTypeCode = 68
                    3 -> rocTypeCode = 69
                    4 -> rocTypeCode = 70
                    5 -> rocTypeCode = 71
                    6 -> rocTypeCode = 72
                    7 -> rocTypeCode = 73
                    else -> rocTypeCode = 15
                }
            }
            1 -> rocTypeCode = 2
            3 -> rocTypeCode = 12
            4 -> rocTypeCode = 11
            5 -> rocTypeCode = 20
            6 -> rocTypeCode = 15
            7 -> rocTypeCode = 67
            8 -> rocTypeCode = 68
            9 -> rocTypeCode = 69
            10 -> rocTypeCode = 70
            11 -> rocTypeCode = 71
            12 -> rocTypeCode = 72
            13 -> rocTypeCode = 73
            else -> rocTypeCode = 1
        }
        reverseOrder = dir == 2
        loadRankData()
    }

    companion object {
        /**
         * The extra keys must match the ones the lazy market and rocType fields read.
         */
        fun start(context: Context, market: String, rocType: Int) {
            val intent = Intent(context, RangeRankLandActivity::class.java)
                .putExtra("key_market", market)
                .putExtra("key_roc_type", rocType)
            context.startActivity(intent)
        }
    }
}
