/*
 * Shows, for one chosen stock or index, a list of bear and bull price cells with outstanding
 * ratios, a bull/bear ratio bar and a live price header. When the fragment becomes visible it
 * redraws the header and, if the stock changed, loads the available price ranges and dates. It
 * then fills the two filter pops from that response. Selecting a date in code or by the user
 * triggers loadOutStanding, whose response is turned into list rows by fillData. decimalDigits,
 * selectedPriceRange and selectedDate are shared between the range load, the pops and the
 * outstanding request, so the range load must finish first. A separate realtime quote stream,
 * bound until STOP, updates the price header.
 */
package com.fentalor.stock.module.quote.warrant

import com.trello.rxlifecycle4.android.FragmentEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.finance.MarketType
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse
import com.fentalor.stock.module.quote.warrant.view.OutStandingRatioView
import com.fentalor.stock.module.quote.warrant.view.SimpleFilterPop
import com.fentalor.stock.utils.ClickThrottle
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.PercentRatioBar
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.Check
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.basic.utils.log.quoteaccess.QuoteAccessTracker
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import filter.WarrantFilter
import kotlin.math.pow

/**
 * Passes itself as listener to both filter pops, so every selection comes back through
 * onItemSelected.
 */
class OutStandingFragment : BaseFragment(), SimpleFilterPop.OnItemSelectedListener {

    /**
     * Any new stock marks needRefresh, so the next time the fragment becomes visible it reloads
     * ranges and dates.
     */
    var stock: Stock? = null
        set(value) {
            field = value
            needRefresh = true
        }
    private var slimAdapter: SlimAdapter? = null
    private var listView: RecyclerView? = null
    private var stockLayout: View? = null
    var stockNameView: TextView? = null
    private var stockCodeView: TextView? = null
    var delayView: TextView? = null
    var priceView: TextView? = null
    var changeView: TextView? = null
    var rocView: TextView? = null
    var priceRangeView: TextView? = null
    var dateView: TextView? = null
    private var updateTimeView: TextView? = null
    var stateLayout: StateLayout? = null
    private var bullView: View? = null
    private var bearView: View? = null
    private var pricePopAnchor: View? = null
    private var bottomLayout: View? = null
    var percentBar: PercentRatioBar? = null
    /**
     * Sent unchanged to getOutStanding; for display its decimal digits are parsed as
     * yyyyMMddHHmmss.
     */
    private var selectedDate: Long = 0L
    /**
     * Integer price scaled by 10^decimalDigits; for example 12345 with decimalDigits 2 means
     * 123.45.
     */
    private var selectedPriceRange = 0
    /**
     * Shared by the range request and the outstanding request, so starting either one cancels
     * whichever is still running.
     */
    private var outStandingDisposable: Disposable? = null
    var streamDisposable: Disposable? = null
    var pricePop: SimpleFilterPop? = null
    var datePop: SimpleFilterPop? = null
    var needRefresh = false
    private val warrantLoader = WarrantLoader()
    /**
     * Mixed rows: String titles and CellBean cells; the adapter picks a layout by each item's
     * class.
     */
    private val items = arrayListOf<Any>()
    /**
     * Taken from priceBase of the range response and used to scale prices both ways.
     */
    var decimalDigits = 0

    /**
     * Row order is description title, bear cells, a close-price/hedge-ratio title, then bull
     * cells. The static values on OutStandingRatioView are shared by every row view, so they are
     * set before updateData redraws them. Expects stock and both cell lists to be non-null.
     */
    private fun fillData(data: OutStandingResponse) {
        OutStandingRatioView.sPriceBase = data.priceBase
        OutStandingRatioView.setMaxBean(data.getMaxCellBean())
        items.clear()

        // This title is always at position 0, which the adapter draws smaller on a transparent
        // background.
        items.add(if (stock!!.isIndexStock) ResourceUtils.getString(mActivity, R
                .string.cbbc_index_desc) else ResourceUtils.getString(mActivity, R.string.cbbc_stock_desc))
        items.addAll(data.bearCell!!)
        items.add(ResourceUtils.getString(
            R.string.current_close_price) + "："
                + data.getCloseText() + "  " +
                ResourceUtils.getString(R.string.bull_bear_hedge_ratio) + "：" + data.getBullAndBearRate())
        items.addAll(data.bullCell!!)

        slimAdapter?.updateData(items)
    }

    override fun onItemSelected(position: Int, pop: SimpleFilterPop?, reload: Boolean) {
        // The price branch acts only when the pop's selection differs from the current one;
        // otherwise only the dismiss at the end runs.
        if (pop == pricePop && selectedPriceRange != pricePop!!.selectedItem as Int?) {
            selectedPriceRange = pricePop!!.selectedItem as Int
            val title = ResourceUtils.getString(R.string.call_price_range)
            priceRangeView?.text = title + "  " + pricePop?.formatItem(selectedPriceRange)

            // reload is false when the range loader sets the price first, so that only the
            // following date selection fires a request.
            if (reload) {
                loadOutStanding()
            }
        } else if (pop == datePop) {
            // The date branch has no change check, so reselecting the same date still reloads when
            // reload is true.
            selectedDate = (datePop!!.selectedItem as Long)
            dateView?.text = datePop!!.formatItem(selectedDate)
            updateTimeView?.text =
                ResourceUtils.getString(R.string.last_update_time) + ": " +
                        DateUtil.changeDateFormat(
                            selectedDate.toString(), "yyyyMMddHHmmss", "yyyy-MM-dd")
            if (reload) {
                loadOutStanding()
            }
        }
        // Runs for programmatic calls too, where the pop is normally not showing.
        pop?.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_outstanding
    }

    override fun initBaseView(view: View?) {
        super.initBaseView(view)

        view?.findViewById<TextView>(R.id.warrant_search_tv)?.apply {
            text = getString(R.string.search_out_standing_hint)
            setOnClickListener {
                if (ClickThrottle.tryAcquire()) {
                    WarrantStockSearchActivity.launch(mActivity, 1, false, null, 100)
                }
            }
        }
        stockLayout = view?.findViewById(R.id.layout_stock)
        stockLayout?.setOnClickListener {
            // The stock row is only visible while stock is non-null; refreshStockInfo hides it
            // otherwise.
            StockDetailActivity.startDetailBySecu(mActivity, stock!!)
        }
        stockNameView = view?.findViewById(R.id.tv_stock_name)
        stockCodeView = view?.findViewById(R.id.tv_stock_code)
        delayView = view?.findViewById(R.id.tv_delay)
        priceView = view?.findViewById(R.id.tv_price)
        changeView = view?.findViewById(R.id.tv_change)
        rocView = view?.findViewById(R.id.tv_roc)
        pricePopAnchor = view?.findViewById(R.id.v_line_pop)
        bottomLayout = view?.findViewById(R.id.layout_filter)

        stateLayout = view?.findViewById(R.id.layout_state)
        // Retry restarts both the range load and the quote stream, because either one can lead to
        // the error view.
        stateLayout?.setOnReloadListener {
            loadOutStandingRange()
            startRealtimeQuote()
        }
        priceRangeView = view?.findViewById(R.id.tv_price_range)
        priceRangeView?.setOnClickListener {
            // Toggled on for the open arrow; each pop's onDismiss clears it again after a 50 ms
            // delay.
            it.isSelected = !it.isSelected
            pricePop?.showAsDropDown(pricePopAnchor)
        }
        dateView = view?.findViewById(R.id.tv_duo_date)
        dateView?.setOnClickListener {
            it.isSelected = !it.isSelected
            // Both pops drop down from the same anchor line.
            datePop?.showAsDropDown(pricePopAnchor)
        }
        updateTimeView = view?.findViewById(R.id.tv_update_time)
        percentBar = view?.findViewById(R.id.percent_bar)
        bullView = view?.findViewById(R.id.v_bull)
        bearView = view?.findViewById(R.id.v_bear)
        listView = view?.findViewById(R.id.list_view)
        listView?.layoutManager = LinearLayoutManager(mActivity)
        slimAdapter = SlimAdapter.create()
            .register(R.layout.item_outstanding_title, String::class.java) { data, it ->
                it.text(R.id.tv_title, data as String?)
                // Position 0 is the top description; any other title, the middle close-price line,
                // gets 12sp text and a divider-colored background.
                it.textSize(R.id.tv_title, if (it.getItemPosition() == 0) 10f else 12f)
                (it.findViewById(R.id.tv_title) as TextView).setBackgroundColor(
                    ResourceUtils.getColor(if (it.getItemPosition() == 0) R.color.transparent else R.color.dividerColor))
            }
            .register(R.layout.item_outstanding_ratio, OutStandingResponse.CellBean::class.java) { data, it ->
                (it.findViewById(R.id.tv_content) as OutStandingRatioView).mBean = data
                // Tapping a cell posts a WarrantFilter on the Rx bus: 4 when callPutFlag is 4,
                // otherwise 3, with the cell's bounds formatted to decimalDigits.
                it.clicked(R.id.tv_content) {
                    SingleManager.getRxBus().post(
                        WarrantFilter(
                            if (data.callPutFlag != 4) {
                                3
                            } else {
                                4
                            },
                            data.getPrcLowerStr(decimalDigits),
                            data.getPrcUpperStr(decimalDigits)
                        )
                    )
                }
            }
            .attachTo(listView)

        pricePop = object : SimpleFilterPop(mActivity, null, this@OutStandingFragment) {
            override fun formatItem(data: Any): String {
                return formatPrice(data as Int)
            }

            private fun formatPrice(data: Int): String {
                // Example: 12345 with decimalDigits 2 gives 123.45, truncated to "123HKD"; 50
                // gives 0.5, shown as "0.5HKD" because values under 1 keep their fraction.
                val price = data / 10.0.pow(decimalDigits.toDouble())
                return (if (price >= 1) price.toInt() else price).toString() + "HKD"
            }

            override fun onDismiss() {
                priceRangeView?.postDelayed({ priceRangeView?.isSelected = false }, 50)
            }
        }

        datePop = object : SimpleFilterPop(mActivity, null, this@OutStandingFragment) {
            override fun formatItem(data: Any): String {
                return formatDate(data as Long)
            }

            private fun formatDate(data: Long): String {
                // Date part comes from the yyyyMMddHHmmss digits; the week name in parentheses is
                // computed from the value times 1000.
                return DateUtil.changeDateFormat(
                    data.toString(), "yyyyMMddHHmmss", "yyyy-MM-dd") +
                        "(" + DateUtil.getQuoteTimeWeekName(data * 1000) + ")"
            }

            override fun onDismiss() {
                dateView?.postDelayed({ dateView?.isSelected = false }, 50)

            }
        }
    }

    override fun onVisibleChange(isVisibleToUser: Boolean) {
        super.onVisibleChange(isVisibleToUser)
        // On show, the header is refreshed every time, but the network range load only happens
        // after the stock changed.
        if (isVisibleToUser) {
            refreshStockInfo()
            if (needRefresh) {
                loadOutStandingRange()
            }
        } else {
            // On hide, both the pending request and the stream are cancelled, and the early return
            // skips the color and stream setup below.
            cancelOutStandingRequest()
            cancelStreamSubscription()
            return
        }
        // Colors are reapplied on each show, using the positive and negative change colors for
        // buy/bull and sell/bear.
        percentBar?.apply {
            setBuyColor(QuoteFormatter.changeColorOf(1.0))
            percentBar?.setSellColor(QuoteFormatter.changeColorOf(-1.0))
        }
        bullView?.setBackgroundColor(QuoteFormatter.changeColorOf(1.0))
        bearView?.setBackgroundColor(QuoteFormatter.changeColorOf(-1.0))
        startRealtimeQuote()
    }

    private fun cancelStreamSubscription() {
        streamDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Both the stock row and the filter bar are hidden when no stock is selected.
     */
    private fun refreshStockInfo() {
        if (stock == null) {
            stockLayout?.visibility = View.GONE
            bottomLayout?.visibility = View.GONE
        } else {
            stockLayout?.visibility = View.VISIBLE
            bottomLayout?.visibility = View.VISIBLE

            stockNameView?.text = stock?.name
            stockCodeView?.text =
                stock?.code + "." + stock?.market?.uppercase()
        }
        val tvEmpty = stateLayout?.emptyView?.findViewById<TextView>(R.id.tv_empty)
        tvEmpty?.apply {
            // "No data" text is used only for an HK index or standard stock; every other case,
            // including no stock, asks the user to pick one.
            setText(when {
                stock == null -> R.string.pls_choice_one_stock_or_index
                stock!!.isHKStock -> when {
                    stock!!.isIndexStock -> R.string.no_outstanding_data
                    stock!!.isStandStock -> R.string.no_outstanding_data
                    else -> R.string.pls_choice_one_stock_or_index
                }
                else -> R.string.pls_choice_one_stock_or_index
            })
        }
        ResourceUtils.setTopDrawable(
            mActivity, tvEmpty, if (stock == null) R.drawable.ic_search_empty else R.drawable
                .ic_empty_stock_dark,
            UIUtil.dip2px(120f), UIUtil.dip2px(120f)
        )
    }

    private fun cancelOutStandingRequest() {
        outStandingDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun startRealtimeQuote() {
        // With no stock there is nothing to stream, so the empty view is shown and any old
        // subscription stays as is.
        if (stock == null) {
            stateLayout?.showEmptyView()
            return
        }
        cancelStreamSubscription()
        // Read once, because the getter recomputes from user permissions on every access.
        val quoteLevel = quoteLevel
        delayView?.visibility = if (isDelayedQuote) View.VISIBLE else View.GONE
        var period: Int
        val stream: RealtimeStream
        // Level 2 or above uses the realtime resend frequency; lower levels use the delayed-quote
        // frequency and a non-realtime stream.
        if (quoteLevel >= 2) { //实时
            period = GlobalSettingManager.get().quoteResendFreq
            stream = QuoteManager.buildRealtimeStream(stock, 1, quoteLevel)
        } else {
            period = GlobalSettingManager.get().delayQuoteRealtimeFreq
            stream = QuoteManager.buildRealtimeStream(
                stock, 1, false, 0)
        }
        // Only data-source events pass. Errors show a network toast only when offline, and only
        // successful events reach onNext.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, period)
            .filter(DataSourceFilter)
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                if (it.error != null) {
                    if (!NetUtil.isNetWorkConnected(mActivity)) {
                        Tip.showShortToast(getString(R.string.network_error))
                    }
                }
                return@filter it.isSuccessed
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RealtimeStream>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    stateLayout?.showErrorView()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so cancelStreamSubscription can stop this stream when the fragment
                    // hides or restarts it.
                    streamDisposable = d
                }

                override fun onNext(t: RealtimeStream) {
                    super.onNext(t)
                    // HK indexes show "--" in a flat color and hide change and rate instead of
                    // using stream values.
                    if (MarketType.isHkIndex(stock)) { // no price to show for this stock
                        priceView?.text = "--"
                        priceView?.setTextColor(ResourceUtils.getColor(R.color.flat))
                        changeView?.visibility = View.INVISIBLE
                        rocView?.visibility = View.INVISIBLE
                    } else {
                        priceView?.text = QuoteFormatter.nowText(t.singleInfo)
                        priceView?.setTextColor(QuoteFormatter.changeColor(t.singleInfo))

                        rocView?.visibility = View.VISIBLE
                        rocView?.text = QuoteFormatter.rocText(t.singleInfo)
                        rocView?.setTextColor(QuoteFormatter.changeColor(t.singleInfo))

                        changeView?.visibility = View.VISIBLE
                        changeView?.text = QuoteFormatter.changeText(t.singleInfo)
                        changeView?.setTextColor(QuoteFormatter.changeColor(t.singleInfo))

                        stockNameView?.text = t.singleInfo.stock.name

                        // Delay label follows the level reported by each event, which can differ
                        // from the level computed at subscription time.
                        delayView?.visibility =
                            if (t.quoteLevel > 1) View.GONE else View.VISIBLE
                    }
                }

            })
    }

    private val quoteLevel: Int
        get() = if (QuoteModelHelper.isHKIndexDelay(stock?.market, stock?.code)) 0 else
            (SingleManager.getUserInfo().getQuotePermission(stock?.market)).toInt()
    private val isDelayedQuote: Boolean
        get() = quoteLevel <= 1

    /**
     * 获取牛熊证数据
     */
    private fun loadOutStanding() {
        // Returns silently without a stock, leaving the current view state untouched.
        val MStock: Stock? = stock ?: return
        cancelOutStandingRequest()
        outStandingDisposable = warrantLoader.getOutStanding(
            MStock!!.code,
            MStock.market,
            selectedPriceRange / 10.0.pow(decimalDigits.toDouble()),
            selectedDate
        )
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                { response ->
                    val data = response.data
                    // Success with data needs both bear and bull cells to be non-empty; success
                    // missing either shows the empty view, and failure shows the error view.
                    if (response.isSuccess() && data != null &&
                        Check.isNotEmpty(data.bearCell) &&
                        Check.isNotEmpty(data.bullCell)
                    ) {
                        percentBar?.setData(data.bullRatio.toLong(), data.bearRatio.toLong())
                        fillData(data)
                        stateLayout?.showSuccessView()
                    } else if (response.isSuccess()) {
                        stateLayout?.showEmptyView()
                    } else {
                        stateLayout?.showErrorView()
                    }
                }, { throwable ->
                    YXLog.e(TAG, throwable.message)
                    stateLayout?.showErrorView()
                })
    }

    /**
     * 获取牛熊证价格区间和日期
     */
    private fun loadOutStandingRange() {
        val mStock = stock
        if (mStock == null) {
            stateLayout?.showEmptyView()
            stateLayout?.showEmptyView()
            pricePop?.setItems(emptyList<Any>())
            datePop?.setItems(emptyList<Any>())
            priceRangeView?.text = ResourceUtils.getString(R.string.call_price_range)
            dateView?.text = ResourceUtils.getString(R.string.type_date)
            return
        }

        // Loading view stays until loadOutStanding, started by the date selection below, decides
        // success, empty or error.
        stateLayout?.showLoadingView()
        cancelOutStandingRequest()
        outStandingDisposable = warrantLoader.getOutStandingRange(mStock.code, mStock.market)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(
                { response ->
                    needRefresh = false
                    val data = response.data
                    if (response.isSuccess && data != null &&
                        Check.isNotEmpty(data.range) && Check.isNotEmpty(data.date)
                    ) {
                        // Set before the pops are filled, because formatting and later requests
                        // depend on it.
                        decimalDigits = data.priceBase
                        pricePop?.setItems(data.range)
                        pricePop?.setSelectedIndex(Math.min(1, data.range!!.size))
                        // reload is false here so the price choice alone does not start a request.
                        onItemSelected(0, pricePop, false)
                        datePop?.setItems(data.date)
                        // Math.min(0, size) is always 0, so the first date is selected; the call
                        // below with reload true starts the one outstanding request.
                        datePop?.setSelectedIndex(Math.min(0, data.date!!.size))
                        onItemSelected(0, datePop, true)
                        // Access is tracked only for the "hk" market.
                        if ("hk" == stock?.market) {
                            QuoteAccessTracker.track(
                                "Market-Warrants-Warrants-CBBC", "Access1", stock?.id)
                        }
                    } else if (response.isSuccess) {
                        stateLayout?.showEmptyView()
                        // Empty range data also clears both pops and resets their labels, so no
                        // stale ranges from the previous stock remain.
                        pricePop?.setItems(emptyList<Any>())
                        datePop?.setItems(emptyList<Any>())
                        priceRangeView?.text = ResourceUtils.getString(R.string.call_price_range)
                        dateView?.text = ResourceUtils.getString(R.string.type_date)
                    } else {
                        stateLayout?.showErrorView()
                        priceRangeView?.text = ResourceUtils.getString(R.string.call_price_range)
                        dateView?.text = ResourceUtils.getString(R.string.type_date)
                    }
                }) { throwable ->
                YXLog.e(TAG, throwable.message)
                stateLayout?.showErrorView()
                needRefresh = false
            }
    }

    /**
     * Lets only events flagged as data source through the quote pipeline.
     */
    object DataSourceFilter : Predicate<RealtimeStream> {
        override fun test(t: RealtimeStream): Boolean {
            return t.isDataSource
        }
    }


}
