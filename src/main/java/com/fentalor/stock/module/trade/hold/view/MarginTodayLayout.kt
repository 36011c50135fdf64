/*
 * Shows today's orders for a margin account as a list, with an empty, error or timeout state view.
 * Orders come either from the account's cached data through setData or from a server query through
 * refreshData, and both paths go through handleData. handleData splits orders into active and
 * final groups, attaches cancel and modify actions, builds the rows with combineItems, caps them,
 * submits them and posts an OrderCountEvent. Tapping the name header cycles the sort, which
 * rebuilds the rows from the saved groups without reloading. The view follows the host activity's
 * lifecycle, and a pause or detach disposes any pending requests.
 */
package com.fentalor.stock.module.trade.hold.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import order.item.DividerItem
import order.item.EmptyItem
import order.item.MoreOrderItem
import order.item.OrderItem
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutMarginTodayBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean
import com.fentalor.stock.module.trade.hold.AccountActivity
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import callbacks.OrderCallBack
import event.OrderCountEvent
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale

@SuppressLint("CheckResult", "ClickableViewAccessibility")
 class MarginTodayLayout @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle), LifecycleObserver {

    /**
     * Inflating with this as the parent attaches the layout's views directly into this
     * LinearLayout.
     */
    private val viewBinding = LayoutMarginTodayBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The cast throws if the context is not a BaseActivity, so this view can only be placed inside
     * one.
     */
    private val mActivity = context as BaseActivity
    /**
     * Falls back to "hk" when the account has no market, and refreshData sends it uppercased, as
     * "HK".
     */
    private var mMarket: String = "hk"
    /**
     * Holds the in-flight refresh request, which is cleared on pause and again when each request
     * ends.
     */
    private var mDisposes = CompositeDisposable()
    private var revokeDisposable: Disposable? = null
    private var brokenDisposable: Disposable? = null
    /**
     * These two groups are kept so that a sort change can rebuild the rows without reloading.
     */
    private var activeOrderItems = mutableListOf<OrderItem>()
    private var finalOrderItems = mutableListOf<OrderItem>()
    /**
     * 0 means unsorted, 1 ascending and -1 descending, matching the header icon, and the value is
     * passed to mAdapter.sortList.
     */
    private var sortNameType = 0
    private val mAdapter: OrderListAdapter
    private var account: AssetAccount? = null

    fun getCallBack(): OrderCallBack? {
        return null
    }

    fun setCallBack(callBack: OrderCallBack?) {
    }

    init {
        // Registering again in onAttachedToWindow does no harm, because LifecycleRegistry ignores
        // an observer it already holds.
        mActivity.lifecycle.addObserver(this@MarginTodayLayout)
        orientation = LinearLayout.VERTICAL
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is turned off so that an enclosing scroll container drives
            // scrolling.
            isNestedScrollingEnabled = false
            mAdapter = OrderListAdapter()
            itemAnimator = null
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State 0 is SCROLL_STATE_IDLE, so every row is rebound once scrolling stops.
                    if (newState == 0) {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
        viewBinding.layoutState.run {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_account_empty, null)
            emptyView.findViewById<TextView>(R.id.tv_empty).text = ResourceUtils.getString(R.string.not_order)
            setEmptyView(emptyView)
            // A reload from the error or timeout view shows loading and then queries the server
            // again.
            setOnReloadListener {
                showLoadingView()
                refreshData()
            }
        }
        viewBinding.layoutName.setOnClickListener {
            switchSortName()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mActivity.lifecycle.addObserver(this@MarginTodayLayout)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calling onPause here disposes pending requests even when the view leaves the window
        // without the activity pausing.
        onPause()
        mActivity.lifecycle.removeObserver(this@MarginTodayLayout)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        revokeDisposable?.dispose()
        brokenDisposable?.dispose()
        mDisposes.clear()
    }

    fun refreshData() {
        // The market is uppercased, so "hk" is sent as "HK", and the response rows are built by
        // handleData.
        mDisposes.add(TradeLoader.get().queryTodayOrderRecord(mMarket.uppercase(Locale.getDefault()))
                .doFinally { mDisposes.clear() }
                .subscribe({ response ->
                    if (response.isSuccess()) {
                        handleData(response.data)
                        if (mAdapter.itemCount == 0) {
                            viewBinding.llContainer.visibility = View.GONE
                            viewBinding.splitLine.visibility = View.GONE
                            viewBinding.layoutState.showEmptyView()
                        } else {
                            viewBinding.llContainer.visibility = View.VISIBLE
                            viewBinding.splitLine.visibility = View.VISIBLE
                            viewBinding.layoutState.showSuccessView()
                        }
                    } else {
                        // If the call fails, rows already on screen stay, and the error view
                        // appears only when nothing is displayed.
                        if (mAdapter.itemCount == 0) {
                            viewBinding.llContainer.visibility = View.GONE
                            viewBinding.splitLine.visibility = View.GONE
                            viewBinding.layoutState.showErrorView()
                        }
                    }
                }, { throwable ->
                    if (mAdapter.itemCount == 0) {
                        viewBinding.llContainer.visibility = View.GONE
                        viewBinding.splitLine.visibility = View.GONE
                        // Socket timeouts and socket errors show the timeout view, and every other
                        // error shows the generic error view.
                        if (throwable is SocketTimeoutException || throwable is SocketException) {
                            viewBinding.layoutState.showTimeoutView()
                        } else {
                            viewBinding.layoutState.showErrorView()
                        }
                    }
                }))
    }

    /**
     * Uses the orders already held in the account, with no network call, and remembers the market
     * for later refreshes and the account for the "more" row.
     */
    fun setData(account: AssetAccount?) {
        this.account = account
        mMarket = account?.market ?: "hk"
        handleData(account?.assetDetail?.todayOrders)
        if (mAdapter.itemCount == 0) {
            viewBinding.llContainer.visibility = View.GONE
            viewBinding.splitLine.visibility = View.GONE
            viewBinding.layoutState.showEmptyView()
        } else {
            viewBinding.llContainer.visibility = View.VISIBLE
            viewBinding.splitLine.visibility = View.VISIBLE
            viewBinding.layoutState.showSuccessView()
        }
    }

    /**
     * Each tap moves the sort from 0 to 1, then to -1, then back to 0.
     */
    private fun switchSortName() {
        when (sortNameType) {
            0 -> {
                sortNameType = 1
                viewBinding.ivSort.setImageResource(R.drawable.ic_sort_asc)
            }
            1 -> {
                sortNameType = -1
                viewBinding.ivSort.setImageResource(R.drawable.ic_sort_desc)
            }
            else -> {
                sortNameType = 0
                viewBinding.ivSort.setImageResource(R.drawable.ic_sort_none)
            }
        }
        // With fewer than two rows there is nothing to reorder, but the sort state and icon have
        // still advanced.
        if (mAdapter.getItems().size < 2) return
        mAdapter.updateOrders(combineItems(activeOrderItems, finalOrderItems), true)
    }

    /**
     * Puts an EmptyItem first when there are no active orders, then the sorted active rows, then a
     * divider only if final orders exist, then the final rows unsorted; for example, 0 active and
     * 2 final give [Empty, Divider, f1, f2].
     */
    private fun combineItems(activeItems: List<OrderItem>, finalItems: List<OrderItem>): List<Any> {
        val list = mutableListOf<Any>()
        if (activeItems.isEmpty()) {
            list += EmptyItem()
        }
        list.addAll(mAdapter.sortList(activeItems, sortNameType))
        if (finalItems.isNotEmpty()) {
            list += DividerItem()
        }
        list.addAll(finalItems)
        return list
    }

    private fun handleData(data: List<TodayOrderListBean>?) {
        var list: MutableList<Any> = mutableListOf()
        if (data.isNullOrEmpty()) {
            list += EmptyItem()
            mAdapter.submitList(list)
            // Null or empty data shows only the placeholder and reports zero orders and zero
            // active orders.
            postNumEvent(0, 0)
            return
        }

        var activeList = mutableListOf<OrderItem>()
        var finalList = mutableListOf<OrderItem>()
        var count = 0
        for (bean in data) {
            // A bean can yield several rows, and only the first row gets the cancel and modify
            // actions, while all of its rows go into the same group.
            val orderItems = bean.buildOrderItem(mActivity)
            val orderItem = orderItems.first()
            // count tallies beans whose first row is active and is posted as the second value,
            // while the grouping below uses bean.isActive().
            if (orderItem.isActive) {
                count++
            }

            // 撤单操作
            orderItem.cancelAction = bean.buildCancelMarketAction(mActivity, data, {
                // After a cancel, the search is cleared and the list reloads from the server.
                mAdapter.clearSearch()
                getCallBack()
                refreshData()
            }, null)
            // 改单操作
            orderItem.modifyAction = bean.buildModifyAction(mActivity, bean.isSupportModify()) {
                refreshData()
            }

            if (bean.isActive()) {
                activeList.addAll(orderItems)
            } else {
                finalList.addAll(orderItems)
            }
        }

        // Opens AccountActivity at tab 1 for this account's market, and does nothing while no
        // account has been set.
        val moreItem = MoreOrderItem {
            account?.let {
                AccountActivity.startWithTab(context, it.market, 1, true)
            }
        }
        if (activeList.isEmpty()) {
            list += EmptyItem()
        }
        list.addAll(activeList)

        if (finalList.isNotEmpty()) {
            list += DividerItem()
        }
        list.addAll(finalList)

        // The rows are rebuilt through combineItems so the current sort order applies.
        activeOrderItems = activeList
        finalOrderItems = finalList
        list.clear()
        list.addAll(combineItems(activeOrderItems, finalOrderItems))

        // Past 999 rows, cut at the next main order (or non-order row) and append a "more" entry
        if (list.size > 999) {
            var splitIndex = 999
            for ((index, obj) in list.withIndex()) {
                // Rows that are not orders count as cut points, so with 1005 rows where indices
                // 999–1001 are child rows and 1002 is a main order, the list keeps indices 0–1001
                // and then the "more" row.
                val isLimit = (obj as? OrderItem)?.isMainOrder ?: true
                if (index >= 999 && isLimit) {
                    splitIndex = index
                    break
                }
                splitIndex = index
            }
            list = list.subList(0, splitIndex)
            list.add(moreItem)
        }

        mAdapter.submitList(list)
        // The first value counts every row in both groups, including child rows, and the second
        // counts active orders.
        postNumEvent(activeList.size + finalList.size, count)
    }

    private fun postNumEvent(num: Int, count: Int) {
        // The event carries the market so listeners can tell which market's counts changed.
        SingleManager.getRxBus().post(OrderCountEvent(num, count, mMarket))
    }
}
