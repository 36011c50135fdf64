/*
 * Shows one stock's order records as a paged list grouped under date headers, with a pinned date
 * header that follows scrolling. onCreate reads the stock from the launching intent and sets the
 * title. It then wires the RecyclerView, the refresh and load-more gestures and the state layout,
 * and all of them funnel into loadOrders. loadOrders fetches one page, and appendOrders merges it
 * into the shared items list, inserting a TimeHeader before the first row of each new date string.
 * The scroll listener reads that same list to keep the pinned header's text and offset in step
 * with the visible rows.
 */
package com.fentalor.stock.module.trade.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.trade.formatGroupedFixed
import app.trade.formatInteger
import app.trade.formatScaled
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityOrderDetailSimpleBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.request.TradeOrderRequest
import com.fentalor.stock.module.trade.api.response.TradeOrderResponse
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.utils.DateUtil
import com.yx.quote.domainmodel.model.Stock
import java.net.SocketTimeoutException
import java.util.Locale

class OrderDetailSimpleActivity : BaseBindActivity<ActivityOrderDetailSimpleBinding>() {

    /**
     * onCreate finishes the activity when this is null, and loadOrders relies on that with its
     * non-null assertions.
     */
    private val stock: Stock? by lazy {
        intent.getParcelableExtra("KEY_STOCK")
    }

    private val symbolName: String? by lazy {
        intent.getStringExtra("KEY_SYMBOL_NAME")
    }

    /**
     * Holds both TimeHeader and TradeOrderResponse.ListBean entries in display order; appendOrders
     * mutates it and then calls notifyDataSetChanged, and the scroll listener indexes into it by
     * adapter position.
     */
    private val items = ArrayList<Any>()
    /**
     * Chooses the row layout by each entry's class. It is lazy, so it is first built when onCreate
     * assigns it to the RecyclerView, after mViewBinding is available.
     */
    private val adapter by lazy {
        SlimAdapter.create()
            .register<TimeHeader>(R.layout.item_order_detail_simple_time, TimeHeader::class.java) { data, injector ->
                injector.text(R.id.item_tv_time, data.time)
            }
            .register<TradeOrderResponse.ListBean>(R.layout.item_order_detail_simple, TradeOrderResponse.ListBean::class.java) { data, injector ->
                injector.text(R.id.item_tv_state, data.statusName)
                    .text(R.id.item_tv_price, formatScaled(data.businessAvgPrice, 3))
                    .text(R.id.item_tv_amount, formatInteger(data.businessQty))
                    .text(R.id.item_tv_volume, formatGroupedFixed(data.businessBalance, 2))
                // "B" and "S" set both the label and its colour; any other side only clears the
                // label and leaves the text colour as it was.
                when (data.entrustSide) {
                    "B" -> injector.text(R.id.item_tv_direction, ResourceUtils.getString(R.string.buy))
                        .textColor(R.id.item_tv_direction, ResourceUtils.getColor(R.color.buy))
                    "S" -> injector.text(R.id.item_tv_direction, ResourceUtils.getString(R.string.sale))
                        .textColor(R.id.item_tv_direction, ResourceUtils.getColor(R.color.sell))
                    else -> injector.text(R.id.item_tv_direction, "")
                }
            }
            .attachTo(mViewBinding.rv)
            .updateData(items)
    }

    /**
     * Last page that loaded successfully. Load-more asks for currentPage + 1, and only the success
     * callback updates it, so a failed load-more requests the same page again.
     */
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (stock == null) {
            finish()
            return
        }

        // For the "usoption" market the title is the name extra, which may be null. Otherwise it
        // is built from name, code and uppercased market, e.g. name ABC, code 123, market hk gives
        // "ABC(123.HK)".
        val title = if (stock?.market?.contentEquals("usoption") == true){
            symbolName
        } else {
            stock!!.let {
                String.format("%s(%s.%s)", it.name, it.code, it.market.uppercase(Locale.ROOT))
            }
        }
        mViewBinding.titleBar.setTitle(title)

        mViewBinding.rv.layoutManager = LinearLayoutManager(this)
        mViewBinding.rv.adapter = adapter
        mViewBinding.rv.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mViewBinding.rv.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Returns early when no item is completely visible, because
                // findFirstCompletelyVisibleItemPosition then returns -1; the loop below stays in
                // range only while position is at least 0.
                if (position < 0) return
                val firstCompletelyVisibleItem = items[position]

                // 找到第一个是时间标题的
                kotlin.run {
                    // Walks backwards from the row above the first fully visible one and shows the
                    // nearest header's date. When position is 0 the loop does nothing and the
                    // pinned text stays as set by appendOrders.
                    for (index in position - 1 downTo 0) {
                        val item = items[index]
                        if (item is TimeHeader) {
                            mViewBinding.includeTimeHeader.tvTime.text = item.time
                            return@run
                        }
                    }
                }

                // Produces the push-up effect: when the incoming header's top is within the pinned
                // header's height, the pinned view moves up by the overlap. For example, a height
                // of 40 and a top of 10 gives y = -30; outside that range it snaps back to 0.
                if (firstCompletelyVisibleItem is TimeHeader) {
                    val headerHeight =  mViewBinding.includeTimeHeader.root.measuredHeight
                    val nextHeaderView = layoutManager.findViewByPosition(position)!!
                    mViewBinding.includeTimeHeader.root.y =
                        if (nextHeaderView.top >= 0 && nextHeaderView.top <= headerHeight) {
                            (nextHeaderView.top - headerHeight).toFloat()
                        } else {
                            0f
                        }
                } else {
                    mViewBinding.includeTimeHeader.root.y = 0f
                }
            }
        })

        // Page 1 makes appendOrders clear the list, so a pull-to-refresh replaces the rows rather
        // than appending to them.
        mViewBinding.layoutRefresh.setOnRefreshListener {
            loadOrders(1)
        }

        mViewBinding.layoutRefresh.setOnLoadMoreListener {
            loadOrders(currentPage + 1)
        }

        mViewBinding.layoutState.emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.not_order)
        mViewBinding.layoutState.setOnReloadListener {
            mViewBinding.layoutState.showLoadingView()
            loadOrders(1)
        }

        loadOrders(1)
    }

    /**
     * Switches the state layout to loading on every call, including load-more, and then requests
     * pages of 30 rows for this stock's uppercased market and code.
     */
    private fun loadOrders(page: Int) {
        mViewBinding.layoutState.showLoadingView()
        val req = TradeOrderRequest(
            null,
            null,
            "4",
            stock!!.market.uppercase(Locale.ROOT),
            "0,3,7",
            page,
            30,
            stock!!.code)
        TradeLoader.get()
            .queryAllOrderRecord(req)
            .compose(bindToLifecycle())
            .subscribe({
                // Appends the rows first so the empty check below sees the merged list.
                appendOrders(it.data)
                currentPage = page
                if (items.isEmpty()) {
                    mViewBinding.layoutState.showEmptyView()
                } else {
                    mViewBinding.layoutState.showSuccessView()
                }
                mViewBinding.layoutRefresh.apply {
                    finishRefresh()
                    finishLoadMore()
                    // When the response reports no success, load-more is switched off until a
                    // later successful load; refresh stays on.
                    setEnableRefresh(true)
                    setEnableLoadMore(it.isSuccess)
                    // When the returned page number has reached the page count (e.g. page 3 of 3),
                    // the footer is marked as having no more data.
                    setNoMoreData(it.data.pageNum >= it.data.pages)

                    if(!it.isSuccess) Tip.showShortMessage(it.msg)
                }
            }, {
                // On failure, an empty list shows the timeout or error view, while already loaded
                // rows stay visible. Both refresh indicators are stopped so the gestures can be
                // retried.
                mViewBinding.layoutState.apply {
                    if (items.isEmpty()) {
                        if (it is SocketTimeoutException) {
                            showTimeoutView()
                        } else {
                            showErrorView()
                        }
                    } else {
                        showSuccessView()
                    }
                }

                mViewBinding.layoutRefresh.apply {
                    finishRefresh()
                    finishLoadMore()
                    setEnableRefresh(true)
                }
            })

    }

    private fun appendOrders(data: TradeOrderResponse) {
        // Uses the page number from the response, not the requested one, to decide whether to
        // start over.
        if (data.pageNum == 1) {
            items.clear()
        }

        // Deduplication covers the rows already loaded, so a date that spans two pages keeps a
        // single TimeHeader.
        val timeSet = items.filterIsInstance<TimeHeader>().mapTo(HashSet<String>()) { it.time }

        // Each row's date string comes from its creation date relative to the server's nowDate,
        // using the two date formats. A header is inserted only the first time a string appears.
        for (item in data.list) {
            val timeStr: String = DateUtil.getDateByStr(
                item.createDate, data.nowDate,
                ResourceUtils.getString(R.string.date_format_ymd),
                ResourceUtils.getString(R.string.date_format_md)
            )
            if (!timeSet.contains(timeStr)) {
                items.add(TimeHeader(timeStr))
                timeSet.add(timeStr)
            }
            items.add(item)
        }
        adapter.notifyDataSetChanged()

        // After a first-page load, the pinned header is shown with the top header's date so it is
        // correct before any scroll event.
        if (data.pageNum == 1 && items.size > 0) {
            val timeHeader = items[0] as? TimeHeader
            if (timeHeader != null) {
                mViewBinding.includeTimeHeader.root.visibility = View.VISIBLE
                mViewBinding.includeTimeHeader.tvTime.text = timeHeader.time
            }
        }
    }

    /**
     * Equality depends only on the date string.
     */
    private data class TimeHeader(val time: String)

    companion object {
        /**
         * Puts the stock and the optional name under the keys that the lazy properties read back.
         */
        fun start(context: Context, stock: Stock, optionName: String?) {
            context.startActivity(Intent(context, OrderDetailSimpleActivity::class.java)
                .putExtra("KEY_STOCK", stock)
                .putExtra("KEY_SYMBOL_NAME", optionName))
        }
    }
}
