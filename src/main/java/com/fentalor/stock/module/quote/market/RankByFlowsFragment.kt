/*
 * Shows a paged, sortable ranking of stock records (name, code, volume, amount, ratio) for one
 * market and north flag, with a trade-day picker above the list. initBaseView wires the day label,
 * the sort header and the RecyclerView, then fetches the trade days. Every reload goes through
 * loadPage, which cancels the running request, fetches one page, and either replaces or extends
 * the shared rankRecords list before handing it to the adapter. One footer instance marks the end
 * of data and is kept out of offsets and out of the code list used to open stock details. The
 * loading flag, cleared in doFinally, keeps scroll-to-bottom from starting overlapping loads.
 */
package com.fentalor.stock.module.quote.market

import com.trello.rxlifecycle4.android.FragmentEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.clicks.RxViewClicks
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentRankFlowsBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.RankByCapitolFlowsRequest
import com.fentalor.stock.module.quote.api.request.TradeDayRequest
import com.fentalor.stock.module.quote.api.response.RankByCapitolFlowsResponse
import com.fentalor.stock.module.quote.api.response.TradeDayResponse
import com.fentalor.stock.module.quote.market.util.ScrollToBottomOrTopListener
import com.fentalor.stock.module.quote.market.view.TradeDaySelector
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.utils.toLongOrZero
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.Check
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import app.finance.QuoteFormatter

class RankByFlowsFragment : RankFragment<FragmentRankFlowsBinding>() {
    var tradeDayView: TextView? = null
    var updateDateView: TextView? = null
    var market: String = "hs"
    var tradeDateMillis: Long = 0
    var mAdapter: SlimAdapter? = null
    var loading: Boolean = false
    /**
     * Power-of-ten exponent taken from the last response's priceBase; volume, amount and ratio are
     * divided by 10^decimals when bound, so a volume of 123456 with decimals 2 shows as 1234.56.
     */
    var decimals: Int = 0
    /**
     * Number of records asked for per request; a reply with fewer rows than this is treated as the
     * last page.
     */
    private val pageSize = 15
    private var sortField: Int = 1
    /**
     * Both start at 1; sortOrder is sent to the server only as the boolean sortOrder == 1.
     */
    private var sortOrder: Int = 1
    private val marketLoader = MarketLoader()
    private val tradeDays = ArrayList<TradeDayResponse.TradeDay>()
    /**
     * Holds RecordsBean rows and, after the last page, footerItem; the adapter is always given
     * this same list.
     */
    private val rankRecords = ArrayList<Any?>()
    /**
     * A single instance compared by identity (!==), so it can be removed, skipped when counting,
     * and added at most once per load.
     */
    private val footerItem = RankByCapitolFlowsResponse.RankRecordsBean()
    private var titleContainer: LandTitleContainer? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Only the latest page request is kept, so starting a new one or hiding the fragment can
     * cancel it.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Guards against a second trade-day request while one is in flight.
     */
    private var tradeDayLoading = false
    private var dropdownPopup: TradeDaySelector? = null
    private var north: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_flows
    }

    /**
     * Reads the keys written by newInstance, falling back to "hs" and true when the arguments or
     * keys are absent.
     */
    override fun getBundleData() {
        super.getBundleData()
        market = arguments?.getString("market", "hs") ?: "hs"
        north = arguments?.getBoolean("isNorth", true) ?: true
    }

    override fun initBaseView(view: View) {
        val fragmentRankFlowsBinding = mViewBinding
        updateDateView = fragmentRankFlowsBinding.tvUpdateTime
        tradeDayView = fragmentRankFlowsBinding.tvDateFilter
        if (tradeDayView != null) {
            tradeDayView?.setOnClickListener {
                if (tradeDays.isEmpty()) {
                    loadTradeDay()
                } else {
                    if (dropdownPopup == null) {
                        // Built once on the first click after days are loaded, then reused;
                        // picking a day sets tradeDateMillis from the day's rawDate and reloads
                        // from offset 0.
                        dropdownPopup = TradeDaySelector(
                            mActivity,
                            tradeDays
                        ) { tradeDay: TradeDayResponse.TradeDay ->
                            tradeDateMillis = DateUtil.changeDateFormat(
                                    tradeDay.rawDate,
                                    "yyyy-MM-dd",
                                    "yyyyMMddHHmmssSSS"
                                ).toLongOrZero()
                            tradeDayView?.text = tradeDay.date + " " + tradeDay.dateKey
                            loadPage(0)
                        }
                    }
                    // With no days yet, a click instead retries loadTradeDay, which does nothing
                    // if a fetch is already running.
                    dropdownPopup?.show()
                }
            }
        }
        titleContainer = view.findViewById(R.id.container)
        if (titleContainer != null) {
            titleContainer!!.registerListener()
            titleContainer!!.setDoubleStatus(true)
            titleContainer!!.reSetChildState(sortField, sortOrder)
            // Any column or direction change restarts paging at offset 0, replacing the list.
            titleContainer!!.setChangeListener { field: Int, sortType: Int ->
                sortField = field
                sortOrder = sortType
                loadPage(0)
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = LinearLayoutManager(mActivity)
            recyclerView!!.addOnScrollListener(object : ScrollToBottomOrTopListener() {
                // Skipped while a load is running; the flag is set here and again in loadPage, and
                // doFinally clears it.
                override fun onScrolledToBottom() {
                    if (loading) {
                        return
                    }
                    loading = true
                    // The offset is the number of records held, without the footer item.
                    loadPage(rankRecords.count { it !== footerItem })
                }
            })
        }
        mAdapter = SlimAdapter.create()
            .register(R.layout.item_rank_by_flows,
                RankByCapitolFlowsResponse.RecordsBean::class.java
            ) { item, injector ->
                injector.text(R.id.tv_name, item.name)
                    .text(
                        R.id.tv_code,
                        item.code + "." + item.market.uppercase(Locale.getDefault())
                    )
                    .text(
                        R.id.tv_stock_vol,
                        Utils.addCommaForStr(
                            0, (item.volume / 10.0.pow(
                                decimals.toDouble()
                            )).toString(), true
                        )
                    )
                    .textColor(R.id.tv_stock_vol, QuoteFormatter.changeColorOf(item.volume.toDouble()))
                    .text(
                        R.id.tv_amount, QuoteFormatter.formatNumber(
                            (item.amount / 10.0.pow(decimals.toDouble())).toDouble(), decimals, true
                        )
                    )
                    .textColor(R.id.tv_amount, QuoteFormatter.changeColorOf(item.amount.toDouble()))
                    .text(
                        R.id.tv_rate, Utils.reBuildNum(
                            decimals, (item.ratio / 10.0.pow(
                                decimals.toDouble()
                            )).toDouble()
                        ) + "%"
                    )
                // throttleFirst drops further clicks within 500 ms of the first, so a double tap
                // opens one detail screen.
                RxViewClicks.clicks(injector.itemView())
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(object : NextObserver<Unit>() {
                        override fun onNext(unit: Unit) {
                            val codeList: ArrayList<String> =
                                ArrayList()
                            // The list passed to the detail screen is in the same order as the
                            // adapter rows, so itemPosition indexes into it directly; the footer
                            // is last and is skipped.
                            for (bean in rankRecords) {
                                // The list may end with the "no more" footer item
                                if (bean is RankByCapitolFlowsResponse.RecordsBean && bean !== footerItem) {
                                    codeList.add(bean.market + bean.code)
                                }
                            }
                            // Falls back to opening the tapped record alone when no record can be
                            // collected.
                            if (codeList.isEmpty()) {
                                StockDetailActivity.startDetailByCode(
                                    mActivity,
                                    item.market,
                                    item.code
                                )
                            } else {
                                StockDetailActivity.startDetailList(
                                    mActivity,
                                    codeList,
                                    injector.itemPosition
                                )
                            }
                        }
                    })
            }
            .register(R.layout.item_no_more, RankByCapitolFlowsResponse.RankRecordsBean::class.java)
            { _, _ -> }
            .attachTo(recyclerView)
        // The page itself is first loaded from onResume or onVisibleChange; here only the day list
        // is fetched.
        loadTradeDay()
    }

    override fun refreshRank() {
        loadPage(0)
    }

    /**
     * pageIndex is used as a record offset: 0 for a fresh load, or the number of rows already held
     * when scrolling, e.g. 30 rows plus footer gives 30.
     */
    private fun loadPage(pageIndex: Int) {
        // Disposing first matters: doFinally on the old stream clears loading, and only after that
        // is loading set true for this request.
        if (requestDisposable != null) {
            requestDisposable!!.dispose()
        }
        loading = true
        val request = RankByCapitolFlowsRequest(
            north, market, tradeDateMillis, pageIndex, pageSize, sortField, sortOrder == 1
        )
        // The stream ends when the fragment is destroyed, so no result is applied to a dead view.
        requestDisposable = marketLoader.queryRankByFlows(request)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally { loading = false }
            .subscribe({ res: BaseResponse<*> ->
                if (res.isSuccess && res.data != null) {
                    val response =
                        res.data as RankByCapitolFlowsResponse
                    // decimals is updated before binding, so all rows are scaled with the latest
                    // priceBase.
                    decimals = response.priceBase
                    // Offset 0 replaces the list; any other offset appends to it.
                    if (pageIndex == 0) {
                        rankRecords.clear()
                    }
                    // A footer from an earlier short page is taken off before new rows follow.
                    if (response.records.isNotEmpty()) rankRecords.remove(footerItem)
                    rankRecords.addAll(response.records)
                    // A short, non-empty page is the last one: show the footer
                    if (response.records.size in 1..<pageSize) {
                        rankRecords.add(footerItem)
                    }
                    if (mAdapter != null) mAdapter!!.updateData(rankRecords)
                    // The empty view shows only when neither records nor footer are held.
                    mViewBinding.tvEmpty.visibility =
                        if (rankRecords.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // On a failed or empty reply the current list stays as it was; only a message
                    // is shown.
                    Tip.showShortMessage(res.msg)
                }
            }, { throwable: Throwable -> YXLog.e(
                TAG,
                throwable
            ) })
    }

    /**
     * Trade days are fetched at most once: after a successful load the list is non-empty and later
     * calls return at once.
     */
    private fun loadTradeDay() {
        if (!tradeDays.isEmpty() || tradeDayLoading) {
            return
        }
        tradeDayLoading = true
        // The second request argument is 2 for the "hk" market and 0 for any other.
        val request = TradeDayRequest(market, if (TextUtils.equals(market, "hk")) 2 else 0)
        marketLoader.queryTradeDay(request)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally { tradeDayLoading = false }
            .subscribe({ response: BaseResponse<*> ->
                if (response.isSuccess && response.data != null
                    && Check.isNotEmpty((response.data as TradeDayResponse).tradeDataList)
                ) {
                    tradeDays.clear()
                    tradeDays.addAll((response.data as TradeDayResponse).dateInfo)
                    // Keep 30 trade days when 32 are returned
                    if (tradeDays.size == 32) {
                        tradeDays.removeAt(0)
                        tradeDays.removeAt(0)
                    }
                    // Only the label shows the first day; tradeDateMillis stays 0 until a day is
                    // picked in the selector.
                    tradeDayView?.text = tradeDays[0].date + " " + tradeDays[0].dateKey

                    if (updateDateView != null) {
                        // The note after the date gets "+2" for "hk" and an empty argument for
                        // other markets.
                        updateDateView!!.text = ResourceUtils.formatString(
                            mActivity,
                            R.string.update_date,
                            tradeDays[0].date
                        ) + "（" + ResourceUtils.formatString(
                            mActivity,
                            R.string.tips_of_jys_jiesuan, if (TextUtils.equals(market, "hk")) "+2" else ""
                        ) + "）"
                    }
                } else {
                    // A failed or empty reply leaves tradeDays empty, so the next label click
                    // retries the fetch.
                    if (tradeDayView != null) {
                        tradeDayView!!.text = "--"
                    }
                }
            }) { t: Throwable ->
                t.printStackTrace()
                if (tradeDayView != null) {
                    tradeDayView!!.text = "--"
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Loads the first page when nothing is held; otherwise it only rebinds the kept list.
        if (!isShowing) {
            if (rankRecords.isEmpty()) {
                loadPage(0)
            } else {
                if (mAdapter != null) mAdapter!!.updateData(rankRecords)
            }
        }
    }

    override fun onSkinChanged(changed: Boolean) {
        super.onSkinChanged(changed)
        // Reapplies the current sort state to the header after a theme change.
        if (titleContainer != null) {
            titleContainer!!.reSetChildState(sortField, sortOrder)
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Becoming visible loads the first page only when nothing is held, so paging survives tab
        // switches.
        if (isVisible) {
            if (rankRecords.isEmpty()) {
                loadPage(0)
            } else {
                if (mAdapter != null) mAdapter!!.updateData(rankRecords)
            }
        } else {
            // Hiding cancels the running request and clears loading so a later scroll can start a
            // new load.
            if (requestDisposable != null) {
                requestDisposable!!.dispose()
            }
            loading = false
        }
    }

    companion object {
        /**
         * The keys written here are the ones getBundleData reads back.
         */
        fun newInstance(market: String, isNorth: Boolean): RankByFlowsFragment {
            val args = Bundle()
            args.putString("market", market)
            args.putBoolean("isNorth", isNorth)
            val fragment = RankByFlowsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
