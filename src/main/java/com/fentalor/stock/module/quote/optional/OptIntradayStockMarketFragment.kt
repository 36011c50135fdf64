/*
 * Loads the daily margin stock list from `TradeLoader` into `IntraDayStockVM`, then observes the
 * view model's live list to fill `PriveRaListAdapter`. It picks a success, empty, timeout or error
 * view from the result. `initBaseView` must run first: it creates the view model, wires the header
 * sort toggle, the pull-to-refresh, the retry button and the list, then starts the first load.
 * After each successful load, and whenever scrolling stops, only the rows on screen are subscribed
 * for realtime updates. Tapping a row opens the stock's detail page. In search mode, tapping
 * instead posts the chosen stock on the Rx bus and closes the activity.
 */
package com.fentalor.stock.module.quote.optional

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentIntradedayStockMarketBinding
import com.fentalor.stock.databinding.LayoutOptIntradedayStockMarketRowBinding
import com.fentalor.stock.module.quote.optional.adapter.PriveRaListAdapter
import com.fentalor.stock.module.quote.optional.viewmodel.IntraDayStockVM
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.DailyMarginStockResp
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.RecyclerViewHelper
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.hvscroll.HVSItemListener
import com.fentalor.stock.views.hvscroll.HVSListenerUtil
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock
import java.net.SocketException
import java.net.SocketTimeoutException
import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 小成P大盈的股票清单列表.
 */
class OptIntradayStockMarketFragment : BaseBindFragment<FragmentIntradedayStockMarketBinding>() {

    /**
     * False when the arguments or the key are missing. It decides what a row tap does.
     */
    private val isSearch: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_SEARCH, false) ?: false
    }

    /**
     * Assigned at the start of `initBaseView`. Any use before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var intraDayStockVM: IntraDayStockVM

    private val adapter by lazy {
        PriveRaListAdapter(mActivity)
    }

    /**
     * Used as the state layout's retry action. It runs the same request as the first load and
     * pull-to-refresh.
     */
    private fun reloadData() {
        loadData()
    }

    /**
     * 显示相应的全局状态.
     */
    private fun showState(realEmpty: Boolean, throwable: Throwable?) {
        // If rows are already shown, the success view wins whatever the arguments say. So a failed
        // refresh keeps the old list visible, and only an empty adapter gets the empty, timeout or
        // error view.
        if (adapter.itemCount > 0) {
            mViewBinding.layoutState.showSuccessView()
            return
        }

        when {
            realEmpty -> mViewBinding.layoutState.showEmptyView()
            // A failed response passes a null throwable, which falls through to the generic error
            // view.
            throwable is SocketTimeoutException || throwable is SocketException ->
                mViewBinding.layoutState.showTimeoutView()
            else -> mViewBinding.layoutState.showErrorView()
        }
    }

    override fun initBaseView(root: View?) {
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with its stock list and sort state.
        intraDayStockVM = ViewModelProvider(this)[IntraDayStockVM::class.java]

        //初始化表头,0代表默认不排序,1代表负向排序, 2代表升序排列.
        val titleRow = mViewBinding.titleRow
        // The tag stores the current sort state for `onSortClick`. It must be an Int, because that
        // method casts it.
        titleRow.leverageRatioText.tag = 0
        titleRow.leverageRatioText.setOnClickListener { onSortClick(titleRow, it) }
        titleRow.questionIcon.setOnClickListener { showLowLimitTip(it) }

        //刷新视图.重试按钮.
        mViewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // The retry button on the empty or error view triggers a fresh load.
        mViewBinding.layoutState.setOnReloadListener{ reloadData() }

        //设置RecycleView
        setupRecyclerView()

        //观察实时数据的变化.
        val data = intraDayStockVM.readonlyLiveStocks
        // Observed with the view's lifecycle owner so updates stop when the view is destroyed.
        // Each emission replaces the whole list. Passing `realEmpty` as true means an empty list
        // shows the empty view and a non-empty one shows success.
        data.observe(viewLifecycleOwner, Observer {
            adapter.setDataList(it)
            showState(true, null)
        })

        //加载数据.
        loadData()
    }

    /**
     * 下拉刷新.
     */
    private fun onRefresh(layout: RefreshLayout) {
        // The refresh spinner is stopped by `finishRefresh` in both result callbacks of
        // `loadData`, not here.
        loadData()
    }

    /** 显示提示弹窗. */
    private fun showLowLimitTip(view: View) {
        // The confirm listener has an empty body, so the dialog only shows the text.
        Tip.showConfirmNoTitle(
            mActivity,
            ColorUtils2.getString(R.string.low_limit_balance_tips),
            Tip.ConfirmListener { }, ColorUtils2.getString(R.string.i_know))
    }

    /**
     * 点击按钮,切换是否排序.
     */
    private fun onSortClick(titleRow: LayoutOptIntradedayStockMarketRowBinding, view: View?) {
        // Cycles the state 0 → 1 → 2 → 0. For example, a tag of 2 gives (2 + 1) % 3 = 0, which
        // clears sorting. The new state is stored back in the tag, shown as an icon and passed to
        // the view model's `sortStocks`.
        val sortIndex = titleRow.leverageRatioText.tag as Int
        val newSortIndex = (sortIndex + 1) % 3

        titleRow.leverageRatioText.tag = newSortIndex

        val drawable = getSortIcon(newSortIndex)
        titleRow.leverageRatioText.setCompoundDrawables(
            null, null, drawable, null)

        //给列表排序
        intraDayStockVM.sortStocks(newSortIndex)
    }

    /** 返回某个状态的表头Icon. */
    private fun getSortIcon(sort: Int): Drawable? {
        // Any value outside 0 to 2 falls back to the unsorted icon.
        val drawable = when (sort) {
            0 -> { ColorUtils2.getDrawable(R.drawable.ic_sort_none) }
            1 -> { ColorUtils2.getDrawable(R.drawable.ic_sort_desc) }
            2 -> { ColorUtils2.getDrawable(R.drawable.ic_sort_asc) }
            else -> { ColorUtils2.getDrawable(R.drawable.ic_sort_none) }
        }

        // The bounds are fixed at 6×9 dp. setCompoundDrawables keeps these bounds.
        drawable?.setBounds(0, 0, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(9f))

        return drawable
    }

    private fun setupRecyclerView() {
        RecyclerViewHelper.setup(mViewBinding.recyclerView)

        mViewBinding.recyclerView.layoutManager =
            LinearLayoutManager(mViewBinding.recyclerView.context)
        mViewBinding.recyclerView.adapter = adapter

        //滚动的Listener.
        mViewBinding.recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Once scrolling settles, the current adapter contents, minus null entries,
                    // are used to subscribe the rows now on screen.
                    RecyclerView.SCROLL_STATE_IDLE -> loadVisible(adapter.getDataList()?.filterNotNull())

                    //其他状态不处理.
                    else -> { }
                }
            }
        })

        //点击列表项的动作
        adapter.setItemListener(object : HVSItemListener {
            override fun onItemClick(i: Int): Boolean {
                // The cast assumes every adapter item is a `DailyMarginStockResp`. A null
                // `stockCode` is passed on as an empty string.
                val item = adapter.getItem(i) as DailyMarginStockResp

                if (isSearch) {
                    val stock = Stock.newStock(item.lowerMarket, item.stockCode ?: "")
                    val event = StockChangeEvent2(stock)
                    // In search mode, the chosen stock is posted on the Rx bus before the host
                    // activity is finished.
                    SingleManager.getRxBus().post(event)
                    requireActivity().finish()
                } else {
                    StockDetailActivity.startDetailByCode(
                        mActivity,
                        item.lowerMarket,
                        item.stockCode ?: ""
                    )
                }

                // Returning true marks the tap as handled.
                return true
            }

            override fun onItemLongClick(i: Int): Boolean {
                return HVSListenerUtil.consumeHVSEvent(this, i)
            }

        })
    }

    /**
     * 找到第一个可见的位置.
     */
    private fun findFirstVisiblePosition(recyclerView: RecyclerView): Int {
        // Returns `RecyclerView.NO_POSITION` (-1) when the layout manager is not a
        // `LinearLayoutManager`. The same holds in `findLastVisiblePosition`.
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        return manager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
    }

    private fun findLastVisiblePosition(recyclerView: RecyclerView): Int {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        return manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
    }

    /**
     * 订阅可见范围内的股票信息.
     */
    private fun loadVisibleRange(stockList: List<DailyMarginStockResp>?) {
        // A null or empty list subscribes nothing.
        if (stockList.isNullOrEmpty()) return

        val firstVisible = findFirstVisiblePosition(mViewBinding.recyclerView)
        val lastVisible = findLastVisiblePosition(mViewBinding.recyclerView)

        // A negative position, such as before any row is laid out, skips subscribing.
        if (firstVisible < 0 || lastVisible < 0) return

        //如果只有一个,那么只要将这个包含进来就好了.
        if (stockList.size == 1) {
            // With one stock, the whole list is subscribed without using the visible positions.
            intraDayStockVM.subscribeRealtime(stockList, stockList)
            return
        }

        if (lastVisible < firstVisible) return

        // The end index of `subList` is exclusive, hence +1. For example, first 3 and last 7
        // subscribe items 3 to 7, five stocks. The full list is passed as the second argument.
        intraDayStockVM.subscribeRealtime(stockList.subList(firstVisible, lastVisible + 1), stockList)
    }

    private fun loadVisible(stockList: List<DailyMarginStockResp>?) {
        loadVisibleRange(stockList)
    }

    private fun loadData() {
        // `bindToLifecycle` ties the request to this fragment's lifecycle. Both the success and
        // error callbacks stop the refresh spinner first.
        TradeLoader.get().queryDailyMarginStockList()
            .compose(bindToLifecycle())
            .subscribe({ response ->
                mViewBinding.refreshLayout.finishRefresh()

                if (response.isSuccess) {
                    val list = response.data
                    // The list goes to the view model, and the observer in `initBaseView` fills
                    // the adapter and shows the state.
                    intraDayStockVM.setStocks(list)

                    if (list.isNullOrEmpty()) {
                        // An empty or null result drops any realtime subscription left from
                        // earlier data.
                        intraDayStockVM.unsubscribe()
                    } else {
                        //延迟500ms再订阅可见范围
                        mViewBinding.recyclerView.postDelayed({
                            // The delay gives the new rows time to be laid out. Before layout, the
                            // visible positions are negative and `loadVisibleRange` returns
                            // without subscribing.
                            loadVisible(list)
                        }, 500)
                    }
                } else {
                    // A failed response shows the error view only when no rows are displayed.
                    showStatus(false, null)
                }
            }, { throwable ->
                mViewBinding.refreshLayout.finishRefresh()
                // Network exceptions reach `showState`, which picks the timeout view for socket
                // errors.
                showStatus(false, throwable)
            })
    }

    private fun showStatus(realEmpty: Boolean, throwable: Throwable?) {
        showState(realEmpty, throwable)
    }

    companion object {
        private const val ARGS_MARKET = "argsMarket"
        private const val ARGS_IS_SEARCH = "ARGS_IS_SEARCH"

        /** 静态的方法创建其实例, 区分US还是HK. */
        fun newInstance(market: String, isSearch: Boolean) : OptIntradayStockMarketFragment {
            // The market string and the search flag are stored in the arguments bundle.
            return OptIntradayStockMarketFragment()
                .apply {
                    arguments = bundleOf(
                        ARGS_MARKET to market,
                        ARGS_IS_SEARCH to isSearch
                    )
                }
        }
    }
}
