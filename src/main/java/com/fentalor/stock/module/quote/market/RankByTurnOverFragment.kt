/*
 * Shows a paged ranking of stock rows by turnover for one market and the isNorth flag, and
 * refreshes or appends pages through MarketLoader. Becoming visible triggers the first load, and
 * later visits push the cached records back to the adapter. Scrolling to the bottom asks for more
 * rows, using the current row count as the offset. Picking a trade day resets tradeDate and
 * reloads from index 0. The list state is shared by the request callbacks, the scroll listener and
 * the click handlers: records, a shared footer row, the loading flag and the one live request.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle4.android.FragmentEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentRankTurnoverBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.request.RankByTurnOverRequest
import com.fentalor.stock.module.quote.api.request.TradeDayRequest
import com.fentalor.stock.module.quote.api.response.RankByTurnOverResponse
import com.fentalor.stock.module.quote.api.response.TradeDayResponse
import com.fentalor.stock.module.quote.market.util.ScrollToBottomOrTopListener
import com.fentalor.stock.module.quote.market.view.TradeDaySelector
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.toLongOrZero
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.Check
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.log.YXLog
import app.finance.QuoteFormatter.changeColorOf
import app.finance.QuoteFormatter.formatAmount
import app.finance.QuoteFormatter.formatNumber
import ui.clicks.clicks
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * 个股成交额排行
 */
class RankByTurnOverFragment : RankFragment<FragmentRankTurnoverBinding>() {

    /**
     * A reply with 1 to 14 rows is treated as the last page and gets the footer row; a full page
     * of 15 does not.
     */
    val pageSize = 15
    private val marketLoader = MarketLoader()

    private var market: String = "hs"
    private var isNorth: Boolean = true

    private val tradeDays = ArrayList<TradeDayResponse.TradeDay>()
    /**
     * Holds RecordsBean rows and, at most once, footerItem at the end, so the element type is Any
     * to fit both adapter registrations.
     */
    private val records = ArrayList<Any>()

    /**
     * Decimal exponent for every amount shown: with priceScale 2, a raw bid of 12345 is shown as
     * formatAmount(123.45).
     */
    private var priceScale:Int = 0
    /**
     * Stays 0 until a day is picked in the selector, and is sent as-is in every rank request.
     */
    private var tradeDate: Long = 0L

    var mAdapter: SlimAdapter? = null
        private set
    private var recyclerView: RecyclerView? = null
    var dateFilterView:TextView? = null
        private set

    private var dateSelectPopup: TradeDaySelector? = null
    /**
     * A single shared instance, so identity checks can filter it out when counting rows or
     * building the detail list.
     */
    private val footerItem = RankByTurnOverResponse.RankRecord()

    /**
     * Only the latest rank request is kept, so a new load or hiding the fragment can cancel it.
     */
    private var requestDisposable: Disposable? = null
    var loading = false

    companion object Factory{
        /**
         * @param market 市场
         * @param is_north 对应参数 isNorth
         */
        fun newInstance(market:String, is_north:Boolean):RankByTurnOverFragment{
            val fragment = RankByTurnOverFragment()
            val data = Bundle()
            data.putString("market",market)
            data.putBoolean("isNorth",is_north)
            fragment.arguments = data
            return  fragment
        }
    }


    /**
     * When hidden, the in-flight request is cancelled and loading is cleared, so a later scroll is
     * not blocked by a request that will never finish.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)

        if(visible){
            if(records.isEmpty()){
                loadRankPage(0)
            }else{
                mAdapter?.updateData(records)
            }

            loadTradeDays()
        }else{
            requestDisposable?.dispose()
            loading = false
        }
    }

    fun setTradeDate(date: Long){
        this.tradeDate = date
    }

    fun setPriceScale(scale:Int){
        this.priceScale = scale
    }

    /**
     * Disposing the previous request first means only the newest reply changes records. Index 0
     * replaces the list, and any other index appends to it. Example: a first page of 15 gives 15
     * rows and no footer. A scroll asks for index 15. A reply of 7 gives 22 rows plus the footer.
     * An empty reply leaves the list and footer as they were.
     */
    private fun loadRankPage(pageIndex:Int){
        requestDisposable?.dispose()
        loading = true
        requestDisposable = marketLoader
            .queryRankByTurnOver(RankByTurnOverRequest(isNorth,market,tradeDate,pageIndex,pageSize))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .doFinally {
                // Runs on success, error and disposal, so the scroll guard is always released.
                loading = false
            }
            .subscribe({
                if (it.isSuccess && it.data!=null){
                    val data = it.data!!
                    this.setPriceScale(data.priceBase)

                    if (pageIndex==0){
                        records.clear()
                    }

                    // A footer from an earlier short page is taken off before new rows follow.
                    if (data.records.isNotEmpty()) records.remove(footerItem)
                    records.addAll(data.records)
                    // An empty page adds no footer, so an empty result shows only tvEmpty.
                    if (data.records.size in 1 until pageSize){
                        records.add(footerItem)
                    }
                    mAdapter?.updateData(records)
                    mViewBinding.tvEmpty.visibility = if(records.isEmpty()) View.VISIBLE else View.GONE
                }else{
                    // On a failed reply, records and the adapter are left unchanged.
                    Tip.showShortMessage(it.msg)
                }
            },{
                YXLog.e(TAG,it)
            })
    }


    override fun getBundleData() {
        super.getBundleData()

        // Missing arguments fall back to "hs" and true.
        this.market = arguments?.getString("market", "hs") ?: "hs"
        this.isNorth = arguments?.getBoolean("isNorth", true) ?: true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rank_turnover
    }

    override fun initBaseView(view: View) {

        dateFilterView = view.findViewById(R.id.tv_date_filter)
        // If the trade days have not arrived yet, a tap retries loading them instead of opening
        // the selector.
        dateFilterView?.setOnClickListener {
            if (tradeDays.isEmpty()) {
                loadTradeDays()
            } else {
                // 选择日期
                if (dateSelectPopup==null){
                    // The selector is built once, with the tradeDays list as filled at that
                    // moment.
                    dateSelectPopup = TradeDaySelector(mActivity,tradeDays) {
                        // rawDate is reformatted from yyyy-MM-dd to yyyyMMddHHmmssSSS and turned
                        // into a Long by toLongOrZero before the first page is reloaded.
                        this.setTradeDate(DateUtil.changeDateFormat(
                            it.rawDate,
                            "yyyy-MM-dd",
                            "yyyyMMddHHmmssSSS"
                        ).toLongOrZero()
                        )
                        dateFilterView?.text = "${it.date} ${it.dateKey}"

                        loadRankPage(0)
                    }
                }

                dateSelectPopup?.show()
            }
        }

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView?.addOnScrollListener(object : ScrollToBottomOrTopListener() {
            override fun onScrolledToBottom() {
                // The loading check stops repeated bottom events from starting more than one
                // request for the same offset.
                if(!this@RankByTurnOverFragment.loading){
                    this@RankByTurnOverFragment.loading = true
                    // The record count, without the footer, is passed as the start index, so
                    // paging works by offset rather than by page number.
                    this@RankByTurnOverFragment.loadRankPage(records.count { it !== footerItem })
                }
            }
        })

        mAdapter = SlimAdapter.create()
            .register(
                R.layout.item_rank_by_turnover,
                RankByTurnOverResponse.RecordsBean::class.java
            ){ item, injector ->
                injector
                    .text(R.id.tv_name, item.name)
                    .text(R.id.tv_code, item.code+"."+item.market.uppercase(Locale.getDefault()) )
                    .text(R.id.tv_buy, formatAmount(item.bid/ 10.0.pow(priceScale)))
                    .text(R.id.tv_sell, formatAmount(item.ask/ 10.0.pow(priceScale)))
                    .text(R.id.tv_total_balance, formatAmount(item.total/ 10.0.pow(priceScale)))
                    .text(R.id.tv_flows, formatNumber(item.netFlow/ 10.0.pow(priceScale), priceScale, true))
                    .textColor(R.id.tv_flows, changeColorOf(item.netFlow/ 10.0.pow(priceScale)))

                // 500 毫秒内只响应第一次点击
                injector.itemView()
                .clicks()
                    .throttleFirst(500,TimeUnit.MILLISECONDS)
                    .subscribe(object :NextObserver<Unit>(){
                        // Builds market+code keys for every row except the footer, and opens the
                        // detail list at this row's adapter position. A single-stock detail is
                        // opened only when that list is empty.
                        override fun onNext(unit: Unit) {
                            val list = ArrayList<String>()
                            list.addAll(records.filter { it !== footerItem }.mapNotNull { (it as RankByTurnOverResponse.RecordsBean).market + it.code })

                            if (list.isEmpty()) {
                                StockDetailActivity.startDetailByCode(mActivity, item.market, item.code)
                            } else {
                                StockDetailActivity.startDetailList(mActivity, list, injector.getItemPosition())
                            }
                        }
                    })
            }
            .register(
                R.layout.item_no_more,
                RankByTurnOverResponse.RankRecord::class.java
            ){ _, _ ->
            }
            .attachTo(recyclerView)

    }

    override fun refreshRank() {
        loadRankPage(0)
    }

    private fun loadTradeDays(){
        // Trade days are fetched only once per fragment; later calls return at once.
        if (tradeDays.isNotEmpty()) return

        marketLoader.queryTradeDay(TradeDayRequest(market, 0))
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                // On success, the label shows the first trade day's date and dateKey; a failed or
                // empty reply, or an error, shows "--" instead.
                if (it.isSuccess && it.data != null && Check.isNotEmpty(it.data!!.tradeDataList)) {
                    tradeDays.clear()
                    tradeDays.addAll(it.data!!.dateInfo)
                    dateFilterView?.text = "${tradeDays.get(0).date} ${tradeDays.get(0).dateKey}"
                }else{
                    dateFilterView?.text = "--"
                }
            },{
                it.printStackTrace()
                dateFilterView?.text = "--"
            })
    }




}
