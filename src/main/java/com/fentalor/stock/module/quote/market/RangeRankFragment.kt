/*
 * Shows one market's stock ranking by price change over a chosen period, with a four-column grid
 * of period tabs above a sortable column header and a paged list. Tab clicks go through
 * selectRankType, and header changes go through onStateChanged; both set rankType or sort
 * direction and end in loadRank. loadRank disposes the previous watch and subscribes to a rank
 * stream for the current offset window. Scrolling near either edge of the loaded window moves
 * offset by five rows and reloads. A response is applied only when its start matches the current
 * offset, and the state layout then shows success, empty, error or timeout.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeManager
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.databinding.FragmentRangeRankBinding
import com.fentalor.stock.module.quote.market.adapter.RangeRankAdapter
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.domainmodel.manager.QuoteManager
import com.trello.rxlifecycle4.android.FragmentEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RangeRankFragment : BaseBindFragment<FragmentRangeRankBinding>() ,
    LandTitleContainer.OnStateChangeListener{

    /**
     * Start index of the requested window; it moves in steps of five from 0 and is never reset, so
     * it stays a non-negative multiple of five.
     */
    @Volatile
    private var offset: Int = 0
    /**
     * Built on first use; its item listener receives both the adapter and this fragment.
     */
    private val adapter: RangeRankAdapter by lazy {
        RangeRankAdapter(
            mActivity
        ).apply {
            setItemListener(RankStockClickListener(this, this@RangeRankFragment))
        }
    }
    /**
     * Total rows from the last accepted response, capped at 20 for permission level 1; while it is
     * at most pageSize, scroll paging is skipped.
     */
    private var totalCount: Int = 0
    val pageSize: Int = 30
    /**
     * Falls back to "hk" when the fragment was created without a market argument.
     */
    private val market: String by lazy {
        arguments?.getString(KEY_MARKET) ?: "hk"
    }

    /**
     * The single live stream subscription; loadRank disposes it first so an older stream cannot
     * keep delivering.
     */
    private var watchDisposable: Disposable? = null

    companion object {
        private const val KEY_MARKET = "key_market"
        /**
         * The market goes into arguments rather than a field, so the lazy market property can read
         * it back.
         */
        fun newInstance(market: String): Fragment {
            return RangeRankFragment().apply {
                this.arguments = Bundle().apply { putString(KEY_MARKET, market) }
            }
        }
    }

    /**
     * Slides the window by five rows when the visible range nears its edge. Example: offset 0 and
     * pageSize 30 give endOffset 30; scrolling down with lastVisible 26 gives 30-26=4, which is at
     * most 5, so offset becomes 5 and the list reloads. Scrolling up with offset 5 and
     * firstVisible 8 gives 3, so offset returns to 0.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (totalCount <= pageSize) return
            // The cast holds because onViewCreated installs a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            var newOffset = offset
            val endOffset = offset + pageSize
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            if (newOffset > 0 && firstVisible - newOffset <= 5 && dy < 0) {
                newOffset -= 5
            } else if (endOffset - lastVisible <= 5 && dy > 0) {
                newOffset += 5
            }
            // Reloads only when the window actually moved, not on every scroll event.
            if (offset != newOffset) {
                offset = newOffset
                // 分页加载更多
                loadRank()
            }
        }
    }

    private lateinit var mTabAdapter: SlimAdapter
    /**
     * The eight period tabs; the click handler matches them by title, so titles must be distinct.
     */
    private val tabs = arrayListOf<RankTab>()
    /**
     * Rank type code sent to the stream; 15 is used when no period or column maps to anything
     * else.
     */
    private var rankType = 15
    /**
     * True when the header reports status 2; loadRank then passes sort parameter 0 instead of 1.
     */
    private var isDoubleStatus: Boolean = false

    override fun getLayoutId() = R.layout.fragment_range_rank

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Clearing first keeps a repeated initBaseView from duplicating tabs; only the first tab
        // starts checked.
        tabs.clear()
        tabs.add(RankTab(ResourceUtils.getString(R.string.min_5), true))
        tabs.add(RankTab(ResourceUtils.getString(R.string.day_5)))
        tabs.add(RankTab(ResourceUtils.getString(R.string.day_10)))
        tabs.add(RankTab(ResourceUtils.getString(R.string.day_30)))
        tabs.add(RankTab(ResourceUtils.getString(R.string.day_60)))
        tabs.add(RankTab(ResourceUtils.getString(R.string.day_120)))
        tabs.add(RankTab(ResourceUtils.getString(R.string.day_250)))
        tabs.add(RankTab(ResourceUtils.getString(R.string.week_52)))
    }

    override fun onResume() {
        super.onResume()
        // The stream is bound until PAUSE, so resuming re-applies the current sort column, which
        // also calls loadRank.
        selectRankType(adapter.getSortColumn())
    }

    /**
     * 排行参数变化
     */
    override fun onStateChanged(column: Int, status: Int) {
        // Maps a header column through rankTypes. Example: column 3 gives 12, and column 0 gives
        // whatever selectRankType last stored there; an out-of-range column falls back to 15.
        rankType = if (column in 0..rankTypes.lastIndex) rankTypes[column] else 15
        isDoubleStatus = status == 2
        loadRank()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.stateLayout.setOnReloadListener { loadRank() }
        mViewBinding.refreshLayout.setOnRefreshListener { loadRank() }
        // 切换横屏
        mViewBinding.switchImage.setOnClickListener {
            RangeRankLandActivity.start(mActivity, market, adapter.getSortColumn())
        }
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_LANDSCAPE)) {
            mViewBinding.switchImage.visibility = View.GONE
            mViewBinding.root.findViewById<View>(R.id.label_iv_switch).visibility = View.GONE
        }
        // Column 0 starts as the active header column, with its status taken from isDoubleStatus.
        mViewBinding.titleBinding.titleContainer.reSetChildState(0, if (isDoubleStatus) 2 else 1)
        mViewBinding.titleBinding.titleContainer.setChangeListener(this)
        mViewBinding.titleBinding.titleContainer.registerListener()
        mViewBinding.titleBinding.titleContainer.setDoubleStatus(true)

        mViewBinding.tabLayout.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
        // Four columns lay the eight tabs out in two rows.
        mViewBinding.tabLayout.layoutManager = GridLayoutManager(mActivity, 4)
        mViewBinding.tabLayout.addItemDecoration(RangeRankFragmentOnViewCreatedClosure4())
        mTabAdapter = SlimAdapter.create()
            .register(R.layout.item_range_rank_tab, RankTab::class.java) { tab: RankTab, injector: IViewInjector ->
                injector.text(R.id.tv_name, tab.title)
                injector.textColor(R.id.tv_name, ResourceUtils.getColor(if (tab.isChecked) R.color.white else R.color.colorAccent))
                injector.background(R.id.tv_name,if (tab.isChecked) R.drawable.shape_rank_filter_selected else R.drawable.shape_rank_filter_unselected)
                // Finds the clicked tab's index by title and unchecks all other tabs, then checks
                // this one and redraws. Example: the third tab gives checkIndex 2, which
                // selectRankType turns into rank type 68.
                injector.itemView().setOnClickListener {
                    var checkIndex = 0
                    tabs.forEachIndexed { index, item ->
                        if (TextUtils.equals(item.title, tab.title))
                            checkIndex = index
                        else item.isChecked = false
                    }
                    tab.isChecked = true
                    mTabAdapter.notifyDataSetChanged()
                    selectRankType(checkIndex)
                }
            }
            .attachTo(mViewBinding.tabLayout)
            .updateData(tabs)

        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mActivity)
            val dividerDecorator = SimpleListDividerDecorator(
                    ThemeManager.getDrawable(mActivity, R.drawable.line_divider), true)
            addItemDecoration(dividerDecorator)
            adapter = this@RangeRankFragment.adapter
            addOnScrollListener(scrollListener)
        }

    }

    /**
     * 切换tab
     * [rankTypeIndex]排行类型
     */
    private fun selectRankType(rankTypeIndex: Int) {
        // Runs only when the period changes. Indices 1–7 map to codes 67–73, and anything else
        // maps to 15. The code is written into rankTypes[0], so indexOf always finds it at column
        // 0, and the header resets to that column.
        if (adapter.getSortColumn() != rankTypeIndex) {
            //HeaderStatusTab选中状态
            rankType = when (rankTypeIndex) {
                1 -> 67
                2 -> 68
                3 -> 69
                4 -> 70
                5 -> 71
                6 -> 72
                7 -> 73
                else -> 15
            }
            rankTypes[0] = rankType
            mViewBinding.recyclerView.titleView?.setScrollXOffset(0)
            val index = rankTypes.indexOf(rankType)
            mViewBinding.titleBinding.titleContainer.reSetChildState(index, if (isDoubleStatus) 2 else 1)
        }

        adapter.setSortColumn(rankTypeIndex)

        // Sets the label of the selected period's column; index 0 and unknown indices use the
        // five-minute label.
        mViewBinding.titleBinding.speedChangeText?.text = when (rankTypeIndex) {
            1 -> ResourceUtils.getString(R.string.roc_five_day)
            2 -> ResourceUtils.getString(R.string.roc_ten_day)
            3 -> ResourceUtils.getString(R.string.roc_thirty_day)
            4 -> ResourceUtils.getString(R.string.roc_sixty_day)
            5 -> ResourceUtils.getString(R.string.roc_120_day)
            6 -> ResourceUtils.getString(R.string.roc_250_day)
            7 -> ResourceUtils.getString(R.string.roc_52_week)
            else -> ResourceUtils.getString(R.string.roc_five_min)
        }
        // Hides only the fixed period column whose index equals rankTypeIndex and shows the other
        // seven.
        mViewBinding.titleBinding.speedChange5MinText?.visibility = if(rankTypeIndex==0) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange5DayText?.visibility = if(rankTypeIndex==1) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange10DayText?.visibility = if(rankTypeIndex==2) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange30DayText?.visibility = if(rankTypeIndex==3) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange60DayText?.visibility = if(rankTypeIndex==4) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange120DayText?.visibility = if(rankTypeIndex==5) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange250DayText?.visibility = if(rankTypeIndex==6) View.GONE else View.VISIBLE
        mViewBinding.titleBinding.speedChange52WeekText?.visibility = if(rankTypeIndex==7) View.GONE else View.VISIBLE
        // Reloads even when the period is unchanged, which lets onResume restart the stream.
        loadRank()
    }

    private fun loadRank() {
        watchDisposable?.dispose()
        val quotePermission = SingleManager.getUserInfo().getQuotePermission(market)
        // permissions up to 1 are requested as level 0
        val displayedDataLevel = quotePermission.takeIf { it > 1 } ?: 0
        // Any market other than "hk" or "us" uses the HS board; the window is
        // offset..offset+pageSize.
        val rankStream = QuoteManager.buildMultipleRankStream(market, when (market) {
            "hk" -> "HK_ALL"
            "us" -> "US_ALL"
            else -> "HS_ALL"
        }, rankType, if(isDoubleStatus) 0 else 1, offset, pageSize, 0, displayedDataLevel)
        // Permission 1 turns off polling (frequency 0) and caps totalCount at 20.
        val delay = quotePermission == 1
        adapter.setDisplayMode(displayedDataLevel)
        // The 200 ms delaySubscription comes before the subscription binds until PAUSE and
        // delivers on the main thread; doFinally stops the pull-to-refresh spinner on completion,
        // error or disposal.
        watchDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(rankStream, if (delay || SingleManager.getFeatureStrategy().isPayPreTimes()) 0 else GlobalSettingManager.get().getRankPallFreq())
            .delaySubscription(200, TimeUnit.MILLISECONDS).compose(bindUntilEvent(FragmentEvent.PAUSE))
            .observeOn(AndroidSchedulers.mainThread()).doFinally { mViewBinding.refreshLayout.finishRefresh() }.subscribe({
                if (it.isSuccessed) {
                    if (it.singleRankInfo != null) {
                        // Drops responses for a window the user has already scrolled past, so
                        // stale rows never overwrite the current offset.
                        if (it.singleRank.from == offset) {
                            // Example: a total of 150 with permission 1 becomes 20; otherwise it
                            // stays 150.
                            totalCount =
                                if (delay) Math.min(it.singleRank.total, 20) else it.singleRank.total
                            adapter.setRankData(
                                offset, totalCount, it.singleRank.datas.map { info ->
                                    StockQuoteBean("MARGIN_ALL", info)
                                })
                        }
                    }
                    // The state follows the adapter's contents, so rows from earlier loads keep
                    // the success view visible.
                    if (adapter.itemCount > 0) {
                        mViewBinding.stateLayout.showSuccessView()
                        if ("hk" == market) QuoteAccessTracker.track("Market-HK-Range Chg List")
                    } else {
                        mViewBinding.stateLayout.showEmptyView()
                    }
                } else if (adapter.itemCount > 0) mViewBinding.stateLayout.showSuccessView()
                else if (NetUtil.isNetWorkConnected(mActivity)) mViewBinding.stateLayout.showErrorView()
                else mViewBinding.stateLayout.showTimeoutView()
            }, {
                // Stream errors pick the same view as a failed response, and also show a toast and
                // write a log entry.
                if (adapter.itemCount > 0) mViewBinding.stateLayout.showSuccessView()
                else if (NetUtil.isNetWorkConnected(mActivity)) mViewBinding.stateLayout.showErrorView()
                else mViewBinding.stateLayout.showTimeoutView()
                Tip.showShortToastRes(R.string.network_error)
                YXLog.e(TAG, it.localizedMessage)
            })
    }

    /**
     * A period tab whose equals and hashCode use both title and isChecked; the click handler
     * changes isChecked in place.
     */
    class RankTab(var title: String, var isChecked: Boolean = false) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RankTab) return false
            if (title != other.title) return false
            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + if (isChecked) 1 else 0
            return result
        }

        override fun toString(): String {
            return "RangRank(title=$title, isChecked=$isChecked)"
        }

    }

    /**
     * Maps header column index to rank type code (14 entries, lastIndex 13); selectRankType
     * overwrites element 0 with the current period's code.
     */
    private val rankTypes = intArrayOf(15/*默认排行类型*/, 2, 1, 12, 11, 20, 15, 67, 68, 69, 70, 71, 72, 73)
}
