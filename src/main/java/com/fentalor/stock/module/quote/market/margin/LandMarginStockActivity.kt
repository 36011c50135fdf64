/*
 * Shows one market's margin-trading ranking in a landscape list that is loaded one window of rows
 * at a time. loadRankData watches the rank stream for rows from `from` to `from + pageSize`, drops
 * results for an older window and passes each page to the adapter at its offset. Changing the sort
 * through the title header, pulling to refresh, resuming the screen and scrolling near either edge
 * of the loaded window all call loadRankData again, and each call replaces the previous
 * subscription. onStop disposes the watch, and onResume starts it again.
 */
package com.fentalor.stock.module.quote.market.margin

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentMarginStockBinding
import com.fentalor.stock.module.quote.market.margin.adapter.MarginStockAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSListenerUtil
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min
import quote.render.CodeMapper
import com.trello.rxlifecycle4.android.ActivityEvent
import theme.ThemeManager

class LandMarginStockActivity : BaseBindActivity<FragmentMarginStockBinding>(),
    LandTitleContainer.OnStateChangeListener {

    /**
     * Number of rows asked for in each window; the scroll listener also uses it to find the
     * window's end.
     */
    val pageSize: Int = 30

    /**
     * Index of the first requested row. It starts at 0 and moves only in steps of 5, so it is
     * always a multiple of 5 and never negative.
     */
    @Volatile
    private var from = 0

    /**
     * Row count from the last accepted result, capped at 20 for first-page-only users; it stays 0
     * until a result arrives, and paging stays off while it is 30 or less.
     */
    private var total = 0
    /**
     * True when the header reports status 2; it is sent to the stream as 0, otherwise 1.
     */
    private var doubleStatus = false
    /**
     * Internal sort code; the header gets it converted by CodeMapper.toExternalCode, and
     * onStateChanged converts back with toInternalCode.
     */
    private var rankType = 65

    private lateinit var mAdapter: MarginStockAdapter

    private var watchDisposable: Disposable? = null
    /**
     * The intent extra picks the market; without it the market is "hk".
     */
    private val market by lazy {
        intent.getStringExtra("key_market")?:"hk"
    }


    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.stateView.setOnReloadListener {
            mViewBinding.stateView.showLoadingView()
            loadRankData()
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            loadRankData()
        }

        val titleContainer = mViewBinding.recyclerViewTitle.titleContainer
        titleContainer.setDoubleStatus(true)
        titleContainer.registerListener()
        // Sets the header to the current sort so that it matches the first request; the status
        // follows the same 2/1 mapping as onStateChanged.
        titleContainer.reSetChildState(
            CodeMapper.toExternalCode(rankType),
            if (doubleStatus) 2 else 1
        )
        titleContainer.setChangeListener(this)

        mAdapter = MarginStockAdapter(this, null).apply {
            setItemListener(object : HVSItemListener {
                override fun onItemLongClick(position: Int): Boolean {
                    return HVSListenerUtil.consumeHVSEvent(this, position)
                }

                override fun onItemClick(position: Int): Boolean {
                    // The full id list and the tapped row's index go to the landscape quote
                    // screen, so the user can move between the loaded rows there; every row must
                    // be a StockQuoteBean, or the cast throws.
                    getItem(position)?.let {
                        StockQuoteLandActivity.startActivity(
                            this@LandMarginStockActivity,
                            ArrayList(getDataList().map { b -> b as StockQuoteBean; Stock.newStock(b.market, b.name, b.code).id  }) ,
                            getDataList().indexOf(it),
                            true
                        )
                    }
                    return true
                }
            })
        }

        mViewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LandMarginStockActivity)
            addItemDecoration(
                SimpleListDividerDecorator(
                    ThemeManager.getDrawable(
                        this@LandMarginStockActivity,
                        R.drawable.line_divider
                    ), true
                )
            )
            adapter = this@LandMarginStockActivity.mAdapter
            // Moves the loaded window as the user scrolls; see mScrollListener.
            addOnScrollListener(mScrollListener)
        }
        mViewBinding.switchImage.visibility = View.GONE
        findViewById<View>(R.id.label_iv_switch).visibility = View.GONE
        mViewBinding.backImage.run{
            visibility = View.VISIBLE
            setSafeClick({
                finish()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, because onStop disposes the watch and nothing else restarts it.
        loadRankData()
    }

    override fun onStateChanged(sortOrder: Int, status: Int) {
        rankType = CodeMapper.toInternalCode(sortOrder)
        doubleStatus = status == 2
        // Only the sort changes here; `from` keeps the current window start.
        loadRankData()
    }

    override fun onStop() {
        super.onStop()
        watchDisposable?.dispose()
    }



    private fun loadRankData() {
        // Ends the previous watch so that only one stream feeds the adapter at a time.
        watchDisposable?.dispose()
        var permissions = SingleManager.getUserInfo().getQuotePermission(market)
        // Permission levels 0 and 1 are both sent as 0, while the local first-page check further
        // down reads the user's own level 1.
        if (permissions <= 1) {
            permissions = 0
        }
        val stream = QuoteManager.buildMultipleRankStream(
            market,
            "MARGIN_ALL",
             rankType, if (doubleStatus) 0 else 1, from, pageSize, 0, permissions
        )
        // A permission of exactly 1 shows at most 20 rows and is not polled.
        val firstPageOnly = SingleManager.getUserInfo().getQuotePermission(market) == 1
        // The adapter gets the adjusted level, so users at level 0 and at level 1 get the same
        // display mode.
        mAdapter.setDisplayMode(permissions)
        // First-page-only users get interval 0; all others use the global rank poll frequency. The
        // stream is subscribed after 200 ms, ends when the activity is destroyed and delivers
        // results on the main thread.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(
            stream,
            if (firstPageOnly) {
                0
            } else {
                GlobalSettingManager.get().rankPallFreq
            }
        ).delaySubscription(200L, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally also runs on dispose, so a refresh that is replaced by a new load
                // still stops its spinner.
                mViewBinding.refreshLayout.finishRefresh()
            }
            .subscribe({ result ->
                if (result.isSuccessed) {
                    // Skips results for an older window: if the user scrolled so that `from` went
                    // from 30 to 35, a late result with from 30 is ignored.
                    if (result.singleRankInfo != null && result.singleRank.from == from) {
                        total =
                            if (firstPageOnly) min(result.singleRank.total, 20) else result.singleRank.total
                        mAdapter.setPageData(
                            from,
                            total,
                            result.singleRank.datas.map { q -> StockQuoteBean("MARGIN_ALL", q) })
                    }
                    // A successful response with no stored rows shows the empty view.
                    if (mAdapter.itemCount > 0) {
                        mViewBinding.stateView.showSuccessView()
                    } else {
                        mViewBinding.stateView.showEmptyView()
                    }
                } else {
                    // On failure, rows that are already loaded stay visible; with no rows, the
                    // view shows an error when the device is online and a timeout when it is
                    // offline.
                    if (mAdapter.itemCount > 0) {
                        mViewBinding.stateView.showSuccessView()
                    } else {
                        if (NetUtil.isNetWorkConnected(this@LandMarginStockActivity)) {
                            mViewBinding.stateView.showErrorView()
                        } else {
                            mViewBinding.stateView.showTimeoutView()
                        }
                    }
                }
            }, { error ->
                if (mAdapter.itemCount > 0) {
                    // The stream error is handled like a failed result, and it also shows a toast
                    // and logs the message.
                    mViewBinding.stateView.showSuccessView()
                } else {
                    if (NetUtil.isNetWorkConnected(this@LandMarginStockActivity)) {
                        mViewBinding.stateView.showErrorView()
                    } else {
                        mViewBinding.stateView.showTimeoutView()
                    }
                }
                Tip.showShortToastRes(R.string.network_error)
                YXLog.e(TAG, error.localizedMessage)
            })
    }

    /**
     * Keeps the loaded window ahead of the visible rows. With from 30 and pageSize 30 the window
     * ends at 60; scrolling down to a last visible row of 55 gives 60 - 55 = 5, so from becomes
     * 35. Scrolling up to a first visible row of 33 gives 33 - 30 = 3, so from becomes 25.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (total <= pageSize) {
                return
            }
            val manager = recyclerView.layoutManager as LinearLayoutManager
            var gotoPage = from
            val lastPageLoadCount = from + pageSize
            val firstCompleteVisiblePosition = manager.findFirstVisibleItemPosition()
            val lastCompleteVisiblePosition = manager.findLastVisibleItemPosition()
            // The from > 0 check, together with the steps of 5, keeps the window from starting
            // below row 0.
            if (from > 0 && firstCompleteVisiblePosition - from <= 5 && dy < 0) {//上滑，在缓存的前5个时往前补5个
                gotoPage -= 5
            } else if (lastPageLoadCount - lastCompleteVisiblePosition <= 5 && dy > 0) {//下拉再缓存的后5个时往后补5个
                gotoPage += 5
            }
            // Reloads only when the window has moved; loadRankData disposes the old watch before
            // starting the new one.
            if (from != gotoPage) {
                from = gotoPage
                loadRankData()
            }
        }
    }
}
