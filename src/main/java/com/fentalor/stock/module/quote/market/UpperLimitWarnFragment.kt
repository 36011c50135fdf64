/*
 * Shows a paged list of upper-limit warning records for one market and loads its pages through
 * MarketLoader. initBaseView builds the list and a scroll listener that asks for the next page at
 * the bottom, using the number of held records, minus the footer, as the start offset. loadRank is
 * the one request path: it cancels any pending request, sets the loading flag, and on success
 * replaces or extends the shared records list. It then adds a footer marker when a page comes back
 * partly filled and pushes the list to the adapter. Becoming visible starts the first load or
 * re-shows cached records, and hiding cancels the request.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentUpperLimitWarnBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.UpperLimitWarnRequest
import com.fentalor.stock.module.quote.api.response.UpperLimitWarnResponse
import com.fentalor.stock.module.quote.market.util.ScrollToBottomOrTopListener
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.disposables.Disposable
import com.trello.rxlifecycle4.android.FragmentEvent
import ui.clicks.RxViewClicks
import kotlin.Unit
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class UpperLimitWarnFragment : RankFragment<FragmentUpperLimitWarnBinding>() {
    private var rootView: View? = null

    private var recyclerView: RecyclerView? = null
    private var mAdapter: SlimAdapter? = null
    private var isLoading = false
    /**
     * Page size sent with each request; it is also the footer threshold, since a page of 1 to 14
     * records is taken as the last one.
     */
    private val pageSize = 15
    /**
     * Power of ten that holdVolume and ratio are divided by when rows are bound, e.g. priceBase 2
     * turns holdVolume 12345 into 123.45; each successful response resets it.
     */
    private var priceBase = 0

    private val marketLoader = MarketLoader()
    private val records = ArrayList<UpperLimitWarnResponse.RecordsBean>()
    /**
     * Single marker instance for the no-more row, matched by identity so it can be left out of
     * offsets and the stock code list and removed before new records are appended.
     */
    private val mFooter = UpperLimitWarnResponse.UpperLimitRecord()
    /**
     * Handle of the one request in flight; each loadRank disposes it and stores its own.
     */
    private var requestDisposable: Disposable? = null

    private var market: String = "hs"

    companion object {
        fun newInstance(market: String) = UpperLimitWarnFragment().apply {
            arguments = Bundle().apply {
                putString("market", market)
            }
        }
    }

    override fun getBundleData() {
        super.getBundleData()
        // Falls back to "hs" when no argument was given.
        market = arguments?.getString("market", "hs") ?: "hs"
    }

    override fun getLayoutId() = R.layout.fragment_upper_limit_warn
    override fun initBaseView(rootView: View) {
        this.rootView = rootView
        recyclerView = rootView.findViewById(R.id.recycler_view)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = LinearLayoutManager(mActivity)
            recyclerView!!.addOnScrollListener(object : ScrollToBottomOrTopListener() {
                override fun onScrolledToBottom() {
                    if (!isLoading()) {
                        setLoading(true)
                        // The number of records held, without the footer, is used as the start offset for the next page.
                        loadRank(records.count { it !== mFooter })
                    }
                }
            })
        }
        // Rows are picked by class: each RecordsBean gets a record row and the footer marker gets
        // the item_no_more row.
        val adapter = SlimAdapter.create()
            .register(R.layout.item_upper_limit_warn, UpperLimitWarnResponse.RecordsBean::class.java) { data, injector ->
                injector.text(R.id.tv_name, data.name)
                    .text(R.id.tv_code, "${data.code}.${data.market.uppercase()}")
                    .text(R.id.tv_date, DateUtil.changeDateFormat(data.tradeDay, "yyyy-MM-dd", "yyyy-MM-dd"))
                    .text(R.id.tv_hold_mount, Utils.reBuildNum(priceBase, data.holdVolume/(10.0.pow(priceBase))))
                    .text(R.id.tv_rate, "${Utils.reBuildNum(2,data.ratio/(10.0.pow(priceBase)))}%")
                // 点击进入个股详情，带上当前列表用于左右切换
                RxViewClicks.clicks(injector.itemView()).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(object : NextObserver<Unit>() {
                        override fun onNext(t: Unit) {
                            // Built on every tap from all records except the footer, so the detail
                            // screen can switch between the listed stocks.
                            val codeList = ArrayList<String>()
                            codeList.addAll(records.filter { it !== mFooter }.mapNotNull {
                                "${it.market}${it.code}"
                            })
                            if (codeList.isEmpty()) {
                                StockDetailActivity.startDetailByCode(mActivity,data.market,data.code)
                            }else{
                                // The footer is only ever last, so the tapped adapter position
                                // matches the record's index in codeList.
                                StockDetailActivity.startDetailList(mActivity, codeList, injector.getItemPosition())
                            }

                        }
                    })
            }.register(R.layout.item_no_more, UpperLimitWarnResponse.UpperLimitRecord::class.java) { _, _ ->
            }
        mAdapter = adapter
        adapter.attachTo(recyclerView)
    }

    override fun refreshRank() {
        loadRank(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the cached root view so the built list and its records survive view recreation.
        return if (rootView != null) {
            rootView!!
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }


    /**
     * 切换时刷新列表
     *
     * @param visible 是否可见
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            // Loads from offset 0 only when nothing is held yet; otherwise the held records are
            // re-pushed without a request.
            if (records.isEmpty()){
                loadRank(0)
            }else{
                mAdapter?.updateData(records)
            }
        }else{
            // Hiding cancels the pending request and clears the flag so the next scroll or show
            // can load again.
            requestDisposable?.dispose()
            isLoading = false
        }
    }

    private fun loadRank(start: Int) {
        // Cancelling first keeps a refresh and a page load from both writing into records.
        requestDisposable?.dispose()
        isLoading = true
        requestDisposable = marketLoader.queryRankByUpperLimit(UpperLimitWarnRequest(market, "" + start, pageSize))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally {
                // Runs on success, error or dispose, so the flag is cleared on every path.
                isLoading = false
            }
            .subscribe({
                val baseResponse = it as BaseResponse<*>
                if (baseResponse.isSuccess && baseResponse.data != null) {
                    val data = baseResponse.data as UpperLimitWarnResponse

                    // Set before updateData so the rows bind with the scale of this response.
                    setPriceBase(data.priceBase)

                    // 清除原来的数据
                    if (start == 0) records.clear()

                    // Records are appended after the existing list, so a later page with start > 0
                    // extends the list; paging offsets count the records without the footer row,
                    // which is taken off before new records are appended.
                    if (data.records.isNotEmpty()) records.removeAll { it === mFooter }
                    records.addAll(data.records)

                    // 判断是否展示尾部
                    if (data.records.size in 1..(pageSize - 1)) {
                        // E.g. 15 records add no footer and more pages may follow, 7 records add
                        // it, and 0 records leave any earlier footer in place.
                        records.add(mFooter)
                    }
                    // 更新到适配器
                    mAdapter?.updateData(records)

                    // 更新空数据视图展示
                    val hasData = records.isNotEmpty()
                    // Shows the empty text only when a first page returned no records.
                    mViewBinding.emptyText.visibility = if (hasData) View.GONE else View.VISIBLE
                }else{
                    Tip.showShortMessage(baseResponse.msg)
                }
            }, {
                // Failures are only logged; records and the list are left unchanged.
                YXLog.e(TAG, it)
            })
    }

    fun getMAdapter() = mAdapter
    fun setLoading(loading: Boolean) {
        this.isLoading = loading
    }

    fun isLoading() = this.isLoading

    fun setPriceBase(priceBase: Int) {
        this.priceBase = priceBase
    }
}
