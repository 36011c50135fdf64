/*
 * Shows a paged list of condition order records for one market, filtered by order-type code, date
 * range and stock. Pull-to-refresh, the reload button, becoming visible, an asset change and every
 * filter change reload from page 1, while load-more asks for the page after the last one the
 * server returned. loadRecords is the single request path, and it disposes any earlier request
 * before starting. The filter fields (statusFilter, dateType, startDate, endDate, stock) are read
 * only when a request is built, so each filter handler sets its field first and then calls
 * loadRecords(1). Event-bus subscriptions are made in onResume and end at pause, and the two
 * filter popups are built once and reused.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockConditionOrderRecordBinding
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.request.ConditionTradeOrderRequest
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop
import com.fentalor.stock.module.trade.views.TradeSearchPopup
import com.fentalor.stock.module.trade.views.DateFilterPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.TextAutoSizeUtils
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimInjector
import com.yx.basic.Organization
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.TimeUnit
import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2
import com.fentalor.stock.cryptos.AssetChangeEvent
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.trello.rxlifecycle4.android.FragmentEvent
import ui.clicks.RxViewClicks

class StockConditionOrderRecordFrag : BaseBindFragment<FragmentStockConditionOrderRecordBinding>(),
    OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Every time the fragment becomes visible, the list restarts from page 1.
     */
    override fun onVisibleChange(z: Boolean) {
        super.onVisibleChange(z)
        if (z) {
            loadRecords(1)
        }
    }

    /**
     * Accumulates rows across pages. The adapter is bound to this same instance, so it is cleared
     * and refilled rather than replaced.
     */
    private val orders = mutableListOf<ConditionOrderResponse.ConditionOrderBean>()
    /**
     * Null means all stocks. Its code is sent as the stock filter, or "" when null.
     */
    private var stock: Stock? = null
    /**
     * The request in flight, disposed before each new one so only the latest response changes the
     * list.
     */
    private var disposable: Disposable? = null
    private val adapter by lazy {
        SlimAdapter.create()
            .register(R.layout.item_condition_order, ConditionOrderResponse.ConditionOrderBean::class.java) { bean, injector ->
                val binding = ItemConditionOrderBinding.bind(injector.itemView())
                binding.bindConditionOrder(bean, injector)
                // Only one row can be selected at a time. Its options block is shown and its
                // divider is hidden, and every other row is the reverse.
                val selected = selectedPosition == injector.itemPosition
                injector.clicked(R.id.layout_item) {
                    // Tapping the selected item again clears the selection
                    selectedPosition = if (selectedPosition == injector.itemPosition) -1 else injector.itemPosition
                    // A full rebind is needed so the previously selected row also changes back.
                    bind.rv.adapter?.notifyDataSetChanged()
                }
                binding.vDivider.setVisibleOrGone(selected)
                binding.layoutOptions.setVisibleOrGone(!selected)
            }.attachTo(bind.rv)
            .updateData(orders)
    }
    /**
     * lazy takes the provider as its initializer, so TradeLoader.get() runs on first use.
     */
    private val tradeLoader by lazy(TradeLoaderProvider())
    /**
     * -1 means no row is selected. Loads do not reset it, so it refers to a position rather than
     * an order.
     */
    private var selectedPosition = -1
    /**
     * Updated from the server's pageNum on each successful response. onLoadMore requests this
     * value plus one.
     */
    private var pageNum: Int = 1
    private var market = ""

    companion object {
        fun newInstance(
            market: String, bundle: Bundle?
        ): StockConditionOrderRecordFrag {
            return StockConditionOrderRecordFrag().apply {
                // The extra bundle is merged after the market is put, so a "key_market" entry in
                // it replaces the market argument. A null or empty bundle adds nothing.
                Bundle().apply {
                    putString("key_market", market)
                    bundle?.takeIf { !it.isEmpty }?.let { putAll(it) }
                    arguments = this
                }
            }
        }
    }

    private val bind: FragmentStockConditionOrderRecordBinding
        get() = mViewBinding as FragmentStockConditionOrderRecordBinding


    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Read on each view creation, defaulting to "hk" when the argument is missing.
        market = arguments?.getString("key_market") ?: "hk"
        with(bind) {
            stateLayout.showLoadingView()
            stateLayout.emptyView.findViewById<TextView>(R.id.tv_empty)
                .setText(R.string.not_order)
            stateLayout.setOnReloadListener { reloadFirstPage() }
            refreshLayout.run {
                setOnRefreshListener(this@StockConditionOrderRecordFrag)
                setOnLoadMoreListener(this@StockConditionOrderRecordFrag)
                // Auto load-more is off, so the next page is requested only through the load-more
                // gesture.
                setEnableAutoLoadMore(false)
            }
            // throttleFirst passes the first tap and drops further taps within 500 ms, so a double
            // tap opens one popup.
            RxViewClicks.clicks(statusText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                showStatusFilter()
            }
            RxViewClicks.clicks(stockText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                showStockPopup()
            }
            // For this app type the date filter is fixed at dateType 4 and its label is hidden.
            // INVISIBLE keeps the label's space in the layout.
            if (Global.getAppType() == Organization.FUCHANG.appType) {
                dateType = 4
                dateText.visibility = View.INVISIBLE
            } else {
                dateText.visibility = View.VISIBLE
                RxViewClicks.clicks(dateText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
                    // The selected flag flips on each tap, and the popup opens only when the flag
                    // ends up true.
                    bind.dateText.isSelected = !bind.dateText.isSelected
                    if (bind.dateText.isSelected) {
                        showDateFilter()
                    }
                }
            }

        }
        bind.rv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StockConditionOrderRecordFrag.adapter
        }
    }

    /**
     * pageNum holds the last page the server returned, so with pageNum = 2 this asks for page 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadRecords(pageNum + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords(1)
    }

    override fun onResume() {
        super.onResume()
        // Both subscriptions end at PAUSE, so each resume registers a fresh pair instead of
        // stacking duplicates.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent2::class.java,
            FragmentEvent.PAUSE)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<StockChangeEvent2>() {
                override fun onNext(selectStockEvent: StockChangeEvent2) {
                    super.onNext(selectStockEvent)
                    handleStockSelected(selectStockEvent)
                }
            })

        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent::class.java, FragmentEvent.PAUSE)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<AssetChangeEvent>() {
                override fun onNext(event: AssetChangeEvent) {
                    super.onNext(event)
                    // Skipped while the fragment is not showing. onVisibleChange reloads page 1
                    // when it shows again.
                    if (isShowing) {
                        loadRecords(1)
                    }
                }
            })
    }

    private fun handleStockSelected(selectStockEvent: StockChangeEvent2){
        if (!isShowing) return
        val currentStock = selectStockEvent.stock
        // Reloads unless both the held and the new stock exist and share market and code. Clearing
        // the selection always reloads, even when no stock was held before.
        if (currentStock == null || stock == null || !TextUtils.equals(stock?.market,currentStock.market) || !TextUtils.equals(stock?.code,currentStock.code)){
            val stockText = if (currentStock == null) ResourceUtils.getString(R.string.all_stock) else String.format("%s %s", currentStock.code, currentStock.name)
            with(TextAutoSizeUtils) { bind.stockText.setAutoSizeText(stockText) }
            stock = currentStock
            orders.clear()
            // Clears any no-more-data state left by a previous filter, so load-more works for the
            // new stock.
            bind.refreshLayout.setNoMoreData(false)
            loadRecords(1)
        }
    }

    private fun reloadFirstPage() {
        bind.stateLayout.showLoadingView()
        loadRecords(1)
    }

    /**
     * Requesting page 1 empties the list and redraws it at once, so stale rows vanish while the
     * request runs. Other pages append to what is held.
     */
    private fun loadRecords(pageNum: Int) {
        disposable?.dispose()
        if (pageNum == 1){
            orders.clear()
            adapter.notifyDataSetChanged()
        }
        // The market is converted to its server form, and the stock code is "" when no stock is
        // chosen.
        val query = ConditionTradeOrderRequest.Query(
            statusFilter, dateType.toString(), startDate, endDate,
            StockUtils.convertMarketsToServer(market), "", stock?.code ?: "")
        // Each page holds 30 records.
        val request = ConditionTradeOrderRequest(pageNum, 30, query)
        disposable =
            tradeLoader.queryAllConditionOrderRecord(request).compose(bindToLifecycle()).subscribe({
                if (it.isSuccess && it.data.list != null) {
                    // The page counter follows the server's answer, not the page that was
                    // requested.
                    this.pageNum = it.data.pageNum
                    bind.stateLayout.showSuccessView()
                    bind.refreshLayout.run {
                        finishRefresh()
                        finishLoadMore()
                        setEnableRefresh(true)
                        setEnableLoadMore(true)
                        // No-more-data is set once the page just returned is at least the total
                        // page count. For example, with pages = 3 and pageNum = 1, it stays
                        // false after the first page.
                        setNoMoreData(it.data.pageNum >= it.data.pages)
                    }
                    // When the server reports a single page, the held rows are dropped first, so
                    // that page replaces them instead of being appended.
                    if (it.data.pages == 1){
                        orders.clear()
                    }
                    // The null check on the list above means it cannot be null here.
                    orders.addAll(it.data.list!!)
                    if (orders.isEmpty()){
                        bind.stateLayout.showEmptyView()
                    }else{
                        bind.stateLayout.showSuccessView()
                    }
                } else {
                    if (orders.isEmpty()){
                        bind.stateLayout.showErrorView()
                        // With nothing shown, both pull gestures are disabled. The next successful
                        // response enables them again.
                        bind.refreshLayout.setEnableRefresh(false)
                        bind.refreshLayout.setEnableLoadMore(false)
                    }else{
                        bind.stateLayout.showSuccessView()
                    }
                    Tip.showShortMessage(it.msg)
                }
                adapter.notifyDataSetChanged()
            }, {
                // Both indicators are finished because this handler cannot tell whether a refresh
                // or a load-more started the request.
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore()
                if (orders.isEmpty()) {
                    if (it is SocketTimeoutException) bind.stateLayout.showTimeoutView() else bind.stateLayout.showErrorView()
                } else {
                    bind.stateLayout.showSuccessView()
                }
            })
    }

    /**
     * Starts with a header and an "All" entry whose empty value clears the filter. It then adds
     * one entry for each order-type code the feature strategy supports for this market. The entry
     * whose value equals statusFilter is marked checked, so statusFilter "31" checks only the "31"
     * entry.
     */
    private fun buildFilterItems(): List<OrderFilterPop.FilterItem> {
        val featureStrategy = SingleManager.getFeatureStrategy()
        return mutableListOf<OrderFilterPop.FilterItem>().apply {
            add(
                AllOrderActivity.MarketFilterItem(
                    ResourceUtils.getString(R.string.fast_trade_order_type),
                    false,
                    true
                )
            )
            add(
                AllOrderActivity.OrderFilterItem(
                    ResourceUtils.getString(R.string.all),
                    "orderType",
                    "",
                    TextUtils.isEmpty(statusFilter)
                )
            )
            if (featureStrategy.isSupportConditionOrder(market, "30")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_rises_to_trigger_price_ayers), "orderType", "30", "30" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "31")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_falls_to_trigger_price_ayers), "orderType", "31", "31" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "32")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_stop_loss_call_ayers), "orderType", "32", "32" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "33")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_twoway_limit_order_ayers), "orderType", "33", "33" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "40")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_rises_to_trigger_price_hs), "orderType", "40", "40" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "41")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_falls_to_trigger_price_hs), "orderType", "41", "41" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "42")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_stop_loss_call_hs), "orderType", "42", "42" == statusFilter))
            if (featureStrategy.isSupportConditionOrder(market, "43")) add(AllOrderActivity.OrderFilterItem(ResourceUtils.getString(R.string.condition_twoway_limit_order_hs), "orderType", "43", "43" == statusFilter))
        }
    }


    /**
     * Built on first use and reused. Its items are rebuilt on each show, so the checked state
     * follows statusFilter.
     */
    private var statusFilterPop: OrderFilterPop? = null
    private fun showStatusFilter() {
        if (statusFilterPop == null) {
            statusFilterPop =
                OrderFilterPop.Builder(context!!).setCancelText(ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getColor(R.color.textColorSecond),
                    16.0f).setCancelBackground(ResourceUtils.getDrawable(R.drawable.shape_btn_negative))
                    .setConfirmText(ResourceUtils.getString(R.string.confirm), ResourceUtils.getColor(R.color.white), 16.0f)
                    .setConfirmBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_order_confirm))
                    .addItemType(R.layout.header_order_filter,
                        AllOrderActivity.MarketFilterItem::class.java,
                        SlimInjector<AllOrderActivity.MarketFilterItem> { data, injector ->
                            injector.text(
                                R.id.title_tv, data.text
                            )
                        })
                    .addItemType(R.layout.item_order_filter,
                        AllOrderActivity.OrderFilterItem::class.java,
                        SlimInjector<AllOrderActivity.OrderFilterItem> { item, injector ->
                            injector.text(R.id.text_tv, item.text)
                            injector.selected(R.id.text_tv, item.checked)
                        })
                    .setCallback { items ->
                        if (items.isEmpty()) return@setCallback
                        // Only the first selected item is read, and it is cast to OrderFilterItem.
                        // The cast fails if the first returned item is of another type.
                        val item = items[0] as AllOrderActivity.OrderFilterItem
                        // A null value maps to "", the same as choosing "All".
                        val newFlag = if (item.value != null) item.value as String else ""
                        if (statusFilter != newFlag) {
                            statusFilter = newFlag
                            with(TextAutoSizeUtils) { bind.statusText.setAutoSizeText(item.text) }
                            orders.clear()
                            // Load-more stays off until the reload's success sets the no-more-data
                            // state from the page counts again.
                            bind.refreshLayout.setNoMoreData(true)
                            loadRecords(1)
                        }
                    }.build()
        }
        // setItems returns the popup, so refreshing the items and showing the drop-down happen in
        // one chain on every tap.
        statusFilterPop!!.setItems(buildFilterItems())
            .showAsDropDown(bind.statusText, 0, UIUtil.dip2px(1.0f))
    }

    private var dateFilterPop: DateFilterPopup? = null
    /**
     * 6 marks a custom range. Other values come from the quick-item position chosen in the date
     * popup.
     */
    private var dateType = 1
    /**
     * Both dates are "yyyyMMdd" strings, empty until a custom range is confirmed, and both are
     * sent with every request.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Passed as the end of the picker range each time the date popup opens.
     */
    private val defaultRange: String = ""

    private fun showDateFilter() {
        if (dateFilterPop == null) {
            dateFilterPop =
                DateFilterPopup.Builder(mActivity).setContainerBackground(R.color.colorForeground)
                    .setTitle(ResourceUtils.getString(R.string.trade_time),
                        16.0f,
                        R.color.dark_default_text_color,
                        true).setQuickItems(3,
                        listOf(*resources.getStringArray(R.array.order_date_filter)))
                    .setQuickItemStyle(R.color.selector_color_text_focus_state,
                        14.0f,
                        R.drawable.selector_order_select_tv)
                    .setDiyTitle(getString(R.string.diy),
                        16.0f,
                        R.color.dark_default_text_color,
                        true)
                    .setTips(getString(R.string.order_date_filter_tips), 12.0f, R.color.textColorSecond)
                    .setDateStyle(14.0f,
                        R.color.selector_color_text_focus_state,
                        R.drawable.selector_order_select_tv)
                    .setDateUnit(ResourceUtils.getString(R.string.date))
                    .setMaxRangeDays(365L, TimeUnit.DAYS).setJumpOnEmpty(true).setCustomTips(true)
                    .setPickItemStyle(14.0f,
                        R.color.selector_textcolor_date_dark,
                        3,
                        ResourceUtils.getColorInt(mActivity, R.color.dividerColor))
                    .setCancelButton(getString(R.string.cancel),
                        16.0f,
                        R.color.textColorSecond,
                        R.drawable.shape_btn_negative)
                    .setConfirmButton(getString(R.string.confirm),
                        16.0f,
                        R.color.white,
                        R.drawable.shape_btn_positive) { position: Int, values: String?, startDate: Date?, endDate: Date? ->
                        if (values == null) {
                            // A custom date range was picked
                            dateType = 6
                            // Stored in the same "yyyyMMdd" format that generateDate parses back
                            // when the popup reopens.
                            this.startDate = DateUtil.formatDateToStr(startDate, "yyyyMMdd")
                            this.endDate = DateUtil.formatDateToStr(endDate, "yyyyMMdd")
                            bind.dateText.text =
                                String.format("%s-\n%s", this.startDate, this.endDate)
                            loadRecords(1)
                        } else if (dateType != position) {
                            dateType = position
                            bind.dateText.text = StockAccountUtils.getTimeRangeLabel(position)
                            loadRecords(1)
                        }
                    }.build()
            // Registered once, when the popup is built, so each dismissal clears the date label's
            // selected state.
            dateFilterPop?.setOnDismissListener {
                postResetDateSelected()
            }
        }
        // The range and the current selection are applied on every opening, so the popup reflects
        // dateType and the stored dates even after a dismissal.
        dateFilterPop?.setDatePickerRange(null, defaultRange, false)
        dateFilterPop?.applySelection(dateType, DateUtil.generateDate(startDate, "yyyyMMdd"),
            DateUtil.generateDate(endDate, "yyyyMMdd"))
            ?.showAsDropDown(bind.dateText, 0, UIUtil.dip2px(1.0f))
    }

    private fun postResetDateSelected() {
        // The selected flag is cleared 100 ms after dismissal rather than at once.
        bind.dateText.postDelayed({ bind.dateText.isSelected = false }, 100)
    }

    /**
     * "" means all order types. Otherwise it holds one of the codes offered by buildFilterItems.
     */
    private var statusFilter = ""

    /**
     * Offers only markets with condition order support. Support for "hs" adds both "sh" and "sz".
     */
    private fun showStockPopup() {
        val featureStrategy = SingleManager.getFeatureStrategy()
        val marketArray = mutableListOf<String>()
        if (featureStrategy.isSupportConditionOrder("hk")) {
            marketArray.add("hk")
        }
        if (featureStrategy.isSupportConditionOrder("us")) {
            marketArray.add("us")
        }
        if (featureStrategy.isSupportConditionOrder("hs")) {
            marketArray.add("sh")
            marketArray.add("sz")
        }
        val popup =
            TradeSearchPopup(stock, mActivity, false, marketArray.toTypedArray(), null)
        popup.adjustHeightBelow(mActivity, bind.stockText)
        popup.showAsDropDown(bind.stockText, 0, UIUtil.dip2px(1.0f))
        // The keyboard is requested 180 ms after showing the popup.
        popup.rootView.postDelayed({ popup.focusAndShowKeyboard() }, 180)
    }

    /**
     * A named Function0 used as the lazy initializer for tradeLoader.
     */
    private class TradeLoaderProvider : Function0<TradeLoader> {
        override fun invoke(): TradeLoader {
            return TradeLoader.get()
        }
    }
}
