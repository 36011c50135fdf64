/*
 * Shows one stock's broker holding history, letting the user step through a list of brokers that
 * the launcher passes in. start packs the stock, the starting index and the broker list into the
 * Intent, and initBaseView reads them back under the same keys. The view model holds the state,
 * and this activity renders its three LiveData streams: quote, history and an integer status. The
 * chart's range listener and the list's scroll listener ask for another page only when the history
 * says there is more and the status is 1, so no page is requested while the screen shows loading,
 * error or empty. Switching broker resets latestTime to 0 and reloads from scratch.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.finance.BrokerManager
import app.finance.QuoteFormatter
import theme.ThemeManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEconomicDetailBinding
import com.fentalor.stock.module.quote.stockquote.adapter.EconomicHoldAdapter
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse
import com.fentalor.stock.module.quote.stockquote.LoadMoreScrollListener
import com.fentalor.stock.module.quote.view.economic.EconomicEntry
import com.fentalor.stock.module.quote.view.economic.EconomicView
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.quote.economic.KLineChartAdapter
import java.util.Locale
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse.Economic

class EconomicDetailActivity : BaseBindActivity<ActivityEconomicDetailBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, stock: Stock?, brokerIndex: Int, economicList: ArrayList<Economic>) {
            // A null stock launches nothing; the caller gets no signal.
            stock?.let {
                val intent = Intent(context, EconomicDetailActivity::class.java).apply {
                    // These three keys must match the ones read in initBaseView, or the screen
                    // finishes at once or reads a default index.
                    putExtra("key_stock", it)
                    putExtra("KEY_BROKER_INDEX", brokerIndex)
                    putParcelableArrayListExtra("KEY_ECONOMIC_LIST", economicList)
                }
                context.startActivity(intent)
            }
        }
    }

    lateinit var viewModel: EconomicDetailViewModel
    lateinit var adapter: EconomicHoldAdapter
    private lateinit var chartAdapter: KLineChartAdapter

    private fun setupViewModel(stock: Stock, brokerIndex: Int, economicList: List<Economic>) {
        // The provider scopes the view model to this activity, but initialize still runs on every
        // initBaseView call.
        viewModel = ViewModelProvider(this)[EconomicDetailViewModel::class.java]
        viewModel.initialize(stock, brokerIndex, economicList)

        // Observers are bound to this activity's lifecycle, so updates reach the views only while
        // it is started.
        viewModel.quoteInfoLiveData.observe(this) { info -> updateQuote(info) }
        viewModel.historyLiveData.observe(this) { history -> updateHistory(history) }
        viewModel.statusLiveData.observe(this) { status -> updateState(status) }
    }

    private fun setupTitle() {
        mViewBinding.tvStockName.text = viewModel.stock.name
        // The code and the upper-cased market are joined with a dot, e.g. code 700 and market hk
        // give 700.HK.
        mViewBinding.tvStockCode.text = "${viewModel.stock.code}.${viewModel.stock.market.uppercase(Locale.getDefault())}"
    }

    private fun setupButtons() {
        // updateArrows reads viewModel.currentBroker and brokerIndex, so setupViewModel must run
        // before this.
        updateArrows()
        mViewBinding.arrowPre.setOnClickListener { selectAdjacent(false) }
        mViewBinding.arrowNext.setOnClickListener { selectAdjacent(true) }
    }

    private fun setupChart() {
        mViewBinding.economicChart.clear()
        // updateHistory feeds chartAdapter, so this must be created before the first history value
        // is observed.
        chartAdapter = KLineChartAdapter(mViewBinding.economicChart)
        mViewBinding.economicChart.setStock(viewModel.stock)
        mViewBinding.economicChart.setAutoHideCrossLine(true)
        mViewBinding.economicChart.setHardwareAccelerationEnabled(false)
        mViewBinding.economicChart.setTextHeight(UIUtil.dip2px(20f))
        mViewBinding.economicChart.setOnKLineListener(object : EconomicView.OnEconomicListener {
            override fun onCrossLineChanged(position: Int, data: EconomicEntry?, entry: EconomicEntry?, isRightSide: Boolean) {
                if (data == null) {
                    mViewBinding.economicCross.visibility = View.GONE
                } else {
                    // The cross panel is pinned to the chart's end edge when isRightSide and to
                    // its start edge otherwise; -1 clears the opposite constraint so the two
                    // anchors never both apply.
                    val layoutParams = mViewBinding.economicCross.layoutParams as ConstraintLayout.LayoutParams
                    if (isRightSide) {
                        layoutParams.startToStart = -1
                        layoutParams.endToEnd = mViewBinding.economicChart.id
                    } else {
                        layoutParams.endToEnd = -1
                        layoutParams.startToStart = mViewBinding.economicChart.id
                    }
                    // The params are assigned back so the layout picks up the changed constraints.
                    mViewBinding.economicCross.layoutParams = layoutParams

                    mViewBinding.economicCross.visibility = View.VISIBLE
                    mViewBinding.economicCross.setCrossData(data)
                }
            }

            override fun onRangeChanged(totalCount: Int, startIndex: Int, endIndex: Int, movingNow: Boolean) {
                // A page is requested only when the visible range ends at index 20 or earlier.
                if (endIndex <= 20) {
                    val history = viewModel.historyLiveData.value
                    if (history != null && history.isHasMore == true && viewModel.statusLiveData.value == 1) {
                        // 根据是否有历史数据来加载更多
                        viewModel.loadBrokerHistory(true)
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        mViewBinding.economicRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = EconomicHoldAdapter(this)
        mViewBinding.economicRecyclerView.adapter = adapter
        // This uses the same guard as the chart's range listener, so scrolling the list and
        // panning the chart lead to the same paged load.
        mViewBinding.economicRecyclerView.addOnScrollListener(object : LoadMoreScrollListener() {
            override fun loadMore() {
                val history = viewModel.historyLiveData.value
                if (history != null && history.isHasMore == true && viewModel.statusLiveData.value == 1) {
                    viewModel.loadBrokerHistory(true)
                }
            }
        })
    }

    private fun updateQuote(info: QuoteInfo) {
        mViewBinding.tvPrice.run {
            // The price takes changeColor, while the change and rate views share rocColor.
            text = QuoteFormatter.nowText(info)
            setTextColor(QuoteFormatter.changeColor(info))
        }
        mViewBinding.tvRoc.run {
            text = QuoteFormatter.changeText(info)
            setTextColor(QuoteFormatter.rocColor(info))
        }
        mViewBinding.tvRocRate.run {
            text = QuoteFormatter.rocText(info)
            setTextColor(QuoteFormatter.rocColor(info))
        }
    }

    private fun updateHistory(history: EconomicHistoryResponse?) {
        // A null history leaves the date, chart and list as they were.
        history?.run {
            // latestTime is read as a yyyyMMddHHmmssSSS timestamp and shown as a date only, e.g.
            // 20240102153000000 -> 2024-01-02.
            val dateStr: String = DateUtil.changeDateFormat(viewModel.latestTime.toString(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd")
            mViewBinding.economicTime.text = String.format(
                    ResourceUtils.getString(R.string.broker_percent_update_tip),
                    dateStr
            )

            // The chart receives this response, while the list is filled from
            // viewModel.historyList rather than from the response itself.
            chartAdapter.addData(this) // 更新图表
            // 更新列表
            adapter.setDataList(viewModel.historyList)
        }
    }

    private fun updateState(status: Int?) {
        // Only 0 to 3 map to a view. Null and any other value leave the state layout unchanged.
        when (status) {
            0 -> mViewBinding.economicStateLayout.showLoadingView()
            1 -> mViewBinding.economicStateLayout.showSuccessView()
            2 -> mViewBinding.economicStateLayout.showErrorView()
            3 -> mViewBinding.economicStateLayout.showEmptyView()
        }
    }

    private fun selectAdjacent(isNext: Boolean) {
        // When the view model refuses the move, the arrows, chart and data all stay as they were.
        if (!viewModel.selectAdjacentBroker(isNext)) return

        updateArrows()
        // The chart is cleared here so the old broker's points are not shown while the new history
        // loads.
        refreshChart()
        // 重新加载数据
        viewModel.latestTime = 0
        // false asks for a fresh load, whereas the paging listeners pass true to ask for more.
        viewModel.loadBrokerHistory(false)
    }

    private fun refreshChart() {
        mViewBinding.economicChart.clear()
        mViewBinding.economicChart.setStock(viewModel.stock)
    }

    private fun updateArrows() {
        // With no abbreviation, or an empty one, the default placeholder string is shown.
        mViewBinding.economicTv.text = BrokerManager.getInstance().searchAbbName(viewModel.currentBroker.brokerCode)
            ?.takeIf { it.isNotEmpty() } ?: ResourceUtils.getString(R.string.stock_value_default)

        // Both arrows start as enabled and only the ends are then marked. For example, with three
        // brokers at index 2 only next is marked, and a single-broker list marks both.
        mViewBinding.arrowPre.setImageResource(R.drawable.arrow_pre_enable)
        mViewBinding.arrowNext.setImageResource(R.drawable.arrow_next_enable)
        // The two themes mark ends differently. One swaps in disabled drawables; the other tints
        // the arrow and removes its accent background.
        if (!ThemeManager.getInstance().isNormalMode()) {
            if (viewModel.brokerIndex == 0) {
                mViewBinding.arrowPre.setImageResource(R.drawable.arrow_pre_disable)
            }
            if (viewModel.brokerIndex == viewModel.economicList.size - 1) {
                mViewBinding.arrowNext.setImageResource(R.drawable.arrow_next_disable)
            }
        } else {
            mViewBinding.arrowPre.imageTintList = (ResourceUtils.getColorStateList(this, R.color.white))
            mViewBinding.arrowNext.imageTintList = (ResourceUtils.getColorStateList(this, R.color.white))
            // the white arrow sits on an accent round; the end arrow is dark on the page
            mViewBinding.arrowPre.setBackgroundResource(R.drawable.shape_oval_accent)
            mViewBinding.arrowNext.setBackgroundResource(R.drawable.shape_oval_accent)
            if (viewModel.brokerIndex == 0) {
                mViewBinding.arrowPre.imageTintList = (ResourceUtils.getColorStateList(this, R.color.textColorSecond_light))
                mViewBinding.arrowPre.background = null
            }
            if (viewModel.brokerIndex == viewModel.economicList.size - 1) {
                mViewBinding.arrowNext.imageTintList = (ResourceUtils.getColorStateList(this, R.color.textColorSecond_light))
                mViewBinding.arrowNext.background = null
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_economic_detail
    }

    override fun initBaseView() {
        super.initBaseView()
        // The extras are read under the keys written by start.
        val stock = intent.getParcelableExtra<Stock>("key_stock")
        val brokerIndex = intent.getIntExtra("KEY_BROKER_INDEX", 0)
        val economicList = intent.getParcelableArrayListExtra<Economic>("KEY_ECONOMIC_LIST")

        // Without a stock nothing can be shown, so the activity closes before any setup runs.
        if (stock == null) {
            finish()
            return
        }

        // The order matters: the view model first, then the views that read from it, and only then
        // the first load.
        setupViewModel(stock, brokerIndex, economicList!!)
        setupTitle()
        setupButtons()
        setupChart()
        setupRecyclerView()
        mViewBinding.economicStateLayout.setOnReloadListener {
            // The chart's old data is dropped before retrying, so the fresh load does not stack
            // onto it.
            mViewBinding.economicChart.clearData()
            viewModel.loadBrokerHistory(false)
        }

        viewModel.loadBrokerHistory(false)
    }

    override fun onPause() {
        super.onPause()
        // Both streams stop while paused, but onResume restarts only the quote stream, so history
        // resumes only through a later load call.
        viewModel.disposeQuoteInfoSubscription()
        viewModel.disposeHistorySubscription()
    }

    override fun onResume() {
        super.onResume()
        viewModel.subscribeQuoteInfo()
    }
}
