/*
 * Shows a paged list of smart order records for one market, filtered by order-type code, status,
 * date range and stock, with at most one expanded row. Every trigger ends in loadRecords: becoming
 * visible, refresh, the reload button, a stock change, an asset change, a filter change, and
 * cancelling an order. loadRecords disposes any earlier request, clears the list for page 1 and
 * appends later pages. The filter fields are only read when a request is built, so each handler
 * updates its field before calling loadRecords(1). Event-bus subscriptions start in onResume and
 * end at pause, and the date and filter popups are built once and refreshed on each show.
 */
package com.fentalor.stock.module.trade.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockSmartOrderRecordBinding
import com.fentalor.stock.databinding.ItemSmartOrderBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.request.SmartTradeOrderRequest
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop
import com.fentalor.stock.module.trade.views.DateFilterPopup
import com.fentalor.stock.module.trade.views.TradeSearchPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.TextAutoSizeUtils
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimInjector
import com.fentalor.stock.views.recycler.inject.IViewInjector
import ui.clicks.clicks
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle4.android.FragmentEvent
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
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
import com.fentalor.stock.cryptos.AssetChangeEvent
import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2

/**
 * Smart order records list, filterable by stock, order type, status and date.
 */
class StockSmartOrderRecordFrag :
    BaseBindFragment<FragmentStockSmartOrderRecordBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * lazy calls the provider on first use, so TradeLoader.get() runs when the first request is
     * made.
     */
    private val tradeLoader by lazy(TradeLoaderProvider())
    /**
     * The last page number the server returned. onLoadMore asks for page + 1.
     */
    private var page = 1
    /**
     * The request in flight, disposed before each new one so a late response cannot overwrite a
     * newer list.
     */
    private var disposable: Disposable? = null
    /**
     * Null means all stocks. Its code is sent as the symbol, or "" when null.
     */
    private var stock: Stock? = null
    private var datePopup: DateFilterPopup? = null
    private var filterPop: OrderFilterPop? = null
    /**
     * The adapter is bound to this instance through updateData, so the list is only ever cleared
     * and refilled.
     */
    private val orders = ArrayList<SmartOrderResponse.SmartOrderBean>()
    /**
     * -1 means no row is expanded. Loads never reset it, so it refers to a position, not an order.
     */
    private var expandedPosition: Int = -1

    private val adapter: SlimAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.item_smart_order,
                SmartOrderResponse.SmartOrderBean::class.java){ data,injector ->
                val binding = ItemSmartOrderBinding.bind(injector.itemView())
                binding.bindSmartOrder(data,injector)
                val isExpanded = expandedPosition == injector.itemPosition
                injector.clicked(R.id.layout_item) {
                    expandedPosition = if (expandedPosition == injector.itemPosition) {
                        -1    // collapse the same row again
                    } else {
                        injector.itemPosition
                    }
                    // Every row is rebound, so the row that was expanded before changes back too.
                    mViewBinding.rv.adapter?.notifyDataSetChanged()
                }
                // setVisibleOrGone takes isGone: the divider shows only on collapsed rows and the
                // options layout only on the expanded row.
                binding.viewDivider.setVisibleOrGone(isExpanded)
                binding.layoutOptions.setVisibleOrGone(!isExpanded)
            }

            .attachTo(mViewBinding.rv)
            .updateData(orders)
    }
    private var market = "" // 哪个市场，如 hk，us

    /**
     * 智能单类型：
     * 4:低价买入
     * 11:向上突破
     * 3:高价卖出
     * 8:向下突破
     * 1:目标盈利
     * 2:止损售出
     * 13:跟踪止损
     */
    private var orderType = ""
    /**
     * Starts at "0", so the first request already carries a status filter.
     */
    private var status = "0"

    /**
     * Start of a custom range as a "yyyyMMdd" string, paired with endDate. Both stay empty until a
     * range is confirmed and are sent with every request.
     */
    private var startDate = ""
    private var endDate = ""
    private var dateFilterType = 1 // 6: 自定义日期区间

    /**
     * Passed as the end of the picker range whenever the date popup opens.
     */
    private val pickerRangeEnd = ""

    @SuppressLint("NotifyDataSetChanged")
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        // Defaults to "hk" when the argument is missing.
        val market = arguments?.getString("key_market") ?: "hk"
        this.market = market
        mViewBinding.apply {
            val mStateLayout = layoutState
            mStateLayout.showLoadingView()
            mStateLayout.emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.not_order)
            mStateLayout.setOnReloadListener {
                onReloadClick()
            }

            layoutRefresh.setOnRefreshListener(this@StockSmartOrderRecordFrag)
            layoutRefresh.setOnLoadMoreListener(this@StockSmartOrderRecordFrag)
            // The next page loads only through the load-more gesture, not automatically at the end
            // of the list.
            layoutRefresh.setEnableAutoLoadMore(false)
            // throttleFirst lets the first tap through and drops repeats within 500 ms.
            tvStatus.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                showFilterPop()
            }
            tvStock.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // The market list is rebuilt on each tap from the feature strategy. Support for
                // "hs" adds both "sh" and "sz".
                val featureStrategy = SingleManager.getFeatureStrategy()
                val tmp = ArrayList<String>()
                if (featureStrategy.isSupportSmartOrder("hk")){
                    tmp.add("hk")
                }
                if (featureStrategy.isSupportSmartOrder("us")){
                    tmp.add("us")
                }
                if (featureStrategy.isSupportSmartOrder("hs")){
                    tmp.add("sh")
                    tmp.add("sz")
                }

                val popup = TradeSearchPopup(stock, mActivity, false, tmp.toTypedArray(), null)
                popup.adjustHeightBelow(mActivity, mViewBinding.tvStock)
                popup.showAsDropDown(mViewBinding.tvStock, 0, UIUtil.dip2px(1f))
                // Focus and the keyboard are requested 180 ms after the popup is shown.
                popup.rootView.postDelayed({ popup.focusAndShowKeyboard() }, 180)
            }
            tvDate.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // The selected flag is toggled before the check, so the picker opens only when the
                // tap sets the selection; dismissing the popup later clears it.
                tvDate.setSelected(!tvDate.isSelected())
                if (tvDate.isSelected()) {
                    showDatePicker()
                }
            }

            // With status starting at "0", this condition holds on a fresh fragment, so the label
            // starts as the filtered text.
            if (orderType.isNotEmpty() || status.isNotEmpty()) {
                with(TextAutoSizeUtils) { tvStatus.setAutoSizeText(getString(R.string.filter_result)) }
            }
            // The date filter starts at 3 on each view creation, replacing the field's initial 1.
            // Its label comes from the same helper that onDateConfirmed uses.
            dateFilterType = 3
            tvDate.setText(StockAccountUtils.getTimeRangeLabel(dateFilterType))

            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = adapter
        }
    }

    /**
     * Each time the fragment becomes visible, the list restarts from page 1.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible)
            loadRecords(1)
    }

    override fun onResume() {
        super.onResume()
        // Both subscriptions end at PAUSE, so every resume registers a fresh pair without
        // duplicates.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent2::class.java, FragmentEvent.PAUSE).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<StockChangeEvent2>() {
                override fun onNext(selectStockEvent: StockChangeEvent2) {
                    super.onNext(selectStockEvent)
                    if (isShowing().not()) {
                        return
                    }
                    val stock = selectStockEvent.stock
                    val current = this@StockSmartOrderRecordFrag.stock
                    // Returns only when both stocks exist and share market and code. Clearing the
                    // selection always reloads, even when no stock was held.
                    if (stock != null && current != null
                        && TextUtils.equals(current.market, stock.market)
                        && TextUtils.equals(current.code, stock.code)
                    ) {
                        return
                    }
                    val text = if (stock == null) {
                        ResourceUtils.getString(R.string.all_stock)
                    } else {
                        String.format("%s %s", stock.code, stock.name)
                    }
                    mViewBinding.apply {
                        with(TextAutoSizeUtils) { tvStock.setAutoSizeText(text) }
                    }
                    this@StockSmartOrderRecordFrag.stock = stock
                    orders.clear()
                    // Clears the no-more-data state left by earlier results, so load-more works
                    // for the new stock.
                    mViewBinding.layoutRefresh.setNoMoreData(false)
                    loadRecords(1)
                }
            })
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent::class.java, FragmentEvent.PAUSE).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<AssetChangeEvent>() {
                override fun onNext(t: AssetChangeEvent) {
                    super.onNext(t)
                    if (isShowing().not()) {
                        return
                    }
                    // Asset changes reload page 1 only while the fragment is showing. Becoming
                    // visible reloads anyway.
                    loadRecords(1)
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With page = 2, this requests page 3.
        loadRecords(page + 1)
    }


    /**
     * Page 1 empties the list and redraws it at once, so old rows disappear while the request
     * runs. Other pages append to the rows already held.
     */
    private fun loadRecords(page: Int) {
        disposable?.dispose()
        if (page == 1) {
            orders.clear()
            adapter.notifyDataSetChanged()
        }
        disposable = tradeLoader
            .queryAllSmartOrderRecord(
                SmartTradeOrderRequest(
                    page,
                    30,
                    conditionType = orderType,
                    dateFlag = dateFilterType.toString(),
                    beginDate = startDate,
                    endDate = endDate,
                    marketList = market.split(",").toMutableList(),
                    status = status,
                    symbol = stock?.code ?: ""
                )
            )
            .compose(bindToLifecycle())
            .subscribe( { it->
                mViewBinding.apply {
                    // The response data is cast to SmartOrderResponse wherever it is read.
                    if (it.isSuccess && (it.data as SmartOrderResponse).list != null) {
                        // The counter follows the page number the server returned, not the one
                        // that was requested.
                        this@StockSmartOrderRecordFrag.page = (it.data as SmartOrderResponse).pageNum
                        layoutState.showSuccessView()
                        layoutRefresh.finishRefresh()
                        layoutRefresh.finishLoadMore()
                        layoutRefresh.setEnableRefresh(true)
                        layoutRefresh.setEnableLoadMore(true)

                        layoutRefresh.setNoMoreData((it.data as SmartOrderResponse).pageNum >= (it.data as SmartOrderResponse).pages)
                        // When the server reports one page, held rows are dropped first, so that
                        // page replaces them rather than being appended.
                        if ((it.data as SmartOrderResponse).pages == 1) {
                            orders.clear()
                        }
                        orders.addAll((it.data as SmartOrderResponse).list!!)
                        // Reload the list once an order has been cancelled
                        orders.forEach { order -> order.onCancel = { loadRecords(1) } }
                        if (orders.isEmpty()) {
                            layoutState.showEmptyView()
                        } else {
                            layoutState.showSuccessView()
                        }
                    } else {
                        if (orders.isEmpty()) {
                            layoutState.showErrorView()
                            // With nothing shown, both pull gestures are turned off. The next
                            // successful response turns them back on.
                            layoutRefresh.setEnableRefresh(false)
                            layoutRefresh.setEnableLoadMore(false)
                        } else {
                            layoutState.showSuccessView()
                        }
                        // The server's message is shown on every unsuccessful response, whether or
                        // not old rows remain.
                        Tip.showShortMessage(it.msg)
                    }
                    adapter.notifyDataSetChanged()
                }
            }){ it ->
                mViewBinding.apply {
                    // Both indicators are finished because the request may have come from either
                    // gesture.
                    layoutRefresh.finishRefresh()
                    layoutRefresh.finishLoadMore()
                    if (orders.isEmpty()) {
                        if (it is SocketTimeoutException) {
                            layoutState.showTimeoutView()
                        } else {
                            layoutState.showErrorView()
                        }
                    } else {
                        layoutState.showSuccessView()
                    }
                }
            }
    }



    /**
     * A non-null label means a quick item was chosen, and picking the one already active returns
     * without reloading. A null label means a custom range, which is stored as dateFilterType 6
     * and always reloads.
     */
    private fun onDateConfirmed(filterType: Int, label: String?, startDay: Date?, endDay: Date?) {
        if (label != null) {
            if (dateFilterType == filterType) {
                return
            }
            dateFilterType = filterType
            mViewBinding.tvDate.text = StockAccountUtils.getTimeRangeLabel(filterType)
            loadRecords(1)
        } else {
            dateFilterType = 6
            // Stored in "yyyyMMdd" form, which showDatePicker parses back through generateDate
            // when the popup reopens.
            startDate = DateUtil.formatDateToStr(startDay, "yyyyMMdd")
            endDate = DateUtil.formatDateToStr(endDay, "yyyyMMdd")
            mViewBinding.tvDate.text = String.format("%s-\n%s", startDate, endDate)
            loadRecords(1)
        }
    }

    /**
     * Called only when the date label's tap has just set its selected flag.
     */
    private fun showDatePicker() {
        if (datePopup == null) {
            val strings = resources.getStringArray(R.array.order_date_filter)
            datePopup = DateFilterPopup.Builder(mActivity)
                .setContainerBackground(R.color.colorForeground)
                .setTitle(ResourceUtils.getString(R.string.trade_time), 16f, R.color.dark_default_text_color, true)
                .setQuickItems(3, mutableListOf(*strings))
                .setQuickItemStyle(R.color.selector_color_text_focus_state, 14f, R.drawable.selector_order_select_tv)
                .setDiyTitle(getString(R.string.diy), 16f, R.color.dark_default_text_color, true)
                .setTips(getString(R.string.order_date_filter_tips), 12f, R.color.textColorSecond)
                .setDateStyle(14f, R.color.selector_color_text_focus_state, R.drawable.selector_order_select_tv)
                .setDateUnit(ResourceUtils.getString(R.string.date))
                .setMaxRangeDays(365, TimeUnit.DAYS)
                .setJumpOnEmpty(true)
                .setCustomTips(true)
                .setPickItemStyle(14f, R.color.selector_textcolor_date_dark, 3, ResourceUtils.getColorInt(mActivity, R.color.dividerColor))
                .setCancelButton(getString(R.string.cancel), 16f, R.color.textColorSecond, R.drawable.shape_btn_negative)
                .setConfirmButton(getString(R.string.confirm), 16f, R.color.white, R.drawable.shape_btn_positive) { filterType, label, startDay, endDay ->
                    onDateConfirmed(filterType, label, startDay, endDay)
                }
                .build()
            // Registered once, when the popup is built, so every dismissal clears the date label's
            // selected state.
            datePopup?.setOnDismissListener { onDatePopupDismiss() }
        }
        datePopup?.setDatePickerRange(null, pickerRangeEnd, false)
        // applySelection restores dateFilterType and the stored dates on every opening, and the
        // popup it returns is then shown below the date label.
        datePopup?.applySelection(
            dateFilterType,
            DateUtil.generateDate(startDate, "yyyyMMdd"),
            DateUtil.generateDate(endDate, "yyyyMMdd")
        )?.showAsDropDown(mViewBinding.tvDate, 0, UIUtil.dip2px(1f))
    }

    private fun clearDateSelected() {
        mViewBinding.tvDate.setSelected(false)
    }

    private fun onDatePopupDismiss() {
        // The selected flag is cleared 100 ms after dismissal rather than at once.
        mViewBinding.tvDate.postDelayed({ clearDateSelected() }, 100)
    }

    /**
     * Header rows in the filter popup show only their title text.
     */
    private fun bindHeaderItem(data: AllOrderActivity.HeaderItem, injector: IViewInjector) {
        injector.text(R.id.title_tv, data.text)
    }

    /**
     * Selectable rows show their text, and their selected state mirrors the item's checked flag.
     */
    private fun bindFilterItem(item: AllOrderActivity.FilterItem, injector: IViewInjector) {
        injector.text(R.id.text_tv, item.text)
        injector.selected(R.id.text_tv, item.checked)
    }

    /**
     * Built on first use and reused. The items are rebuilt on every show, so the checked states
     * match orderType and status.
     */
    private fun showFilterPop() {
        if (filterPop == null) {
            filterPop = OrderFilterPop.Builder(context!!)
                .setCancelText(
                    ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getColor(R.color.textColorSecond),
                    16f
                )
                .setCancelBackground(ResourceUtils.getDrawable(R.drawable.shape_btn_negative))
                .setConfirmText(ResourceUtils.getString(R.string.confirm), ResourceUtils.getColor(R.color.white), 16f)
                .setConfirmBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_order_confirm))
                .addItemType(
                    R.layout.header_order_filter,
                    AllOrderActivity.HeaderItem::class.java,
                    SlimInjector<AllOrderActivity.HeaderItem> { data: AllOrderActivity.HeaderItem, injector: IViewInjector ->
                        bindHeaderItem(data, injector)
                    })
                .addItemType(
                    R.layout.item_order_filter,
                    AllOrderActivity.FilterItem::class.java,
                    SlimInjector<AllOrderActivity.FilterItem> { item: AllOrderActivity.FilterItem, injector: IViewInjector ->
                        bindFilterItem(item, injector)
                    })
                .setCallback {
                    if (it.isEmpty()) {
                        return@setCallback
                    }
                    // The selection must contain one item titled "orderType" and one titled
                    // "status". The !! throws if either is missing.
                    val orderTypeItem = (it.firstOrNull { item -> item.title == "orderType" }!! as OrderFilterPop.FilterItem)
                    val statusItem = (it.firstOrNull { item -> item.title == "status" }!! as OrderFilterPop.FilterItem)
                    // Null values become "", so the status "All" entry, whose value is null,
                    // clears the status filter.
                    val newOrderType = orderTypeItem.value?.toString() ?: ""
                    val newStatus = statusItem.value?.toString() ?: ""
                    // Confirming the current selection changes nothing and does not reload.
                    if (this@StockSmartOrderRecordFrag.orderType == newOrderType && this@StockSmartOrderRecordFrag.status == newStatus) {
                        return@setCallback
                    }
                    this@StockSmartOrderRecordFrag.orderType = newOrderType
                    this@StockSmartOrderRecordFrag.status = newStatus
                    // The label reads "All" only when both filters are empty. Any other
                    // combination shows the filtered text.
                    val selectionTips =
                        if (this@StockSmartOrderRecordFrag.orderType.isEmpty() && this@StockSmartOrderRecordFrag.status.isEmpty()) getString(R.string.all) else getString(R.string.filter_result)
                    with(TextAutoSizeUtils) { mViewBinding.tvStatus.setAutoSizeText(selectionTips) }
                    orders.clear()
                    // Load-more stays off until the reload's success sets the no-more-data state
                    // from the page counts again.
                    mViewBinding.layoutRefresh.setNoMoreData(true)
                    this.loadRecords(1)
                }
                .build()
        }
        // Items are rebuilt from the current filters before each drop-down.
        filterPop!!.setItems(buildFilterItems()).showAsDropDown(mViewBinding.tvStatus, 0, UIUtil.dip2px(1f))
    }

    /**
     * Builds two sections, order types and then statuses, each led by a header and an "All" entry.
     * An order type appears only when its feature is supported. For "hk", "us" and markets that
     * StockUtils.isHSMarket accepts, that market's own feature is checked.
     */
    private fun buildFilterItems(): List<OrderFilterPop.FilterItem> {
        val featureStrategy = SingleManager.getFeatureStrategy()
        val list: MutableList<OrderFilterPop.FilterItem> = ArrayList()
        list.add(AllOrderActivity.HeaderItem(ResourceUtils.getString(R.string.fast_trade_order_type), false, true))
        // The empty value clears the order-type filter, and this entry is checked whenever
        // orderType is empty.
        list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.all), "orderType", "", TextUtils.isEmpty(orderType)))
        val isSupportSB: Boolean
        val isSupportLB: Boolean
        val isSupportHS: Boolean
        val isSupportBS: Boolean
        val isSupportPS: Boolean
        val isSupportSL: Boolean
        val isSupportTS: Boolean
        if (market == "hk") {
            isSupportSB = featureStrategy.isSupportFeature(Feature.SMART_BREAK_BUY_HK)
            isSupportLB = featureStrategy.isSupportFeature(Feature.SMART_LOW_BUY_HK)
            isSupportHS = featureStrategy.isSupportFeature(Feature.SMART_HIGH_SELL_HK)
            isSupportBS = featureStrategy.isSupportFeature(Feature.SMART_BREAK_SELL_HK)
            isSupportPS = featureStrategy.isSupportFeature(Feature.SMART_TAKE_PROFIT_HK)
            isSupportSL = featureStrategy.isSupportFeature(Feature.SMART_STOP_LOSS_HK)
            isSupportTS = featureStrategy.isSupportFeature(Feature.SMART_TRAILING_STOP_HK)
        } else if (market == "us") {
            isSupportSB = featureStrategy.isSupportFeature(Feature.SMART_BREAK_BUY_US)
            isSupportLB = featureStrategy.isSupportFeature(Feature.SMART_LOW_BUY_US)
            isSupportHS = featureStrategy.isSupportFeature(Feature.SMART_HIGH_SELL_US)
            isSupportBS = featureStrategy.isSupportFeature(Feature.SMART_BREAK_SELL_US)
            isSupportPS = featureStrategy.isSupportFeature(Feature.SMART_TAKE_PROFIT_US)
            isSupportSL = featureStrategy.isSupportFeature(Feature.SMART_STOP_LOSS_US)
            isSupportTS = featureStrategy.isSupportFeature(Feature.SMART_TRAILING_STOP_US)
        } else if (StockUtils.isHSMarket(market)) {
            isSupportSB = featureStrategy.isSupportFeature(Feature.SMART_BREAK_BUY_CN)
            isSupportLB = featureStrategy.isSupportFeature(Feature.SMART_LOW_BUY_CN)
            isSupportHS = featureStrategy.isSupportFeature(Feature.SMART_HIGH_SELL_CN)
            isSupportBS = featureStrategy.isSupportFeature(Feature.SMART_BREAK_SELL_CN)
            isSupportPS = featureStrategy.isSupportFeature(Feature.SMART_TAKE_PROFIT_CN)
            isSupportSL = featureStrategy.isSupportFeature(Feature.SMART_STOP_LOSS_CN)
            isSupportTS = featureStrategy.isSupportFeature(Feature.SMART_TRAILING_STOP_CN)
        } else {
            isSupportSB = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_BREAK_BUY_HK,
                Feature.SMART_BREAK_BUY_US,
                Feature.SMART_BREAK_BUY_CN
            ) //向上突破买入
            isSupportLB = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_LOW_BUY_HK,
                Feature.SMART_LOW_BUY_US,
                Feature.SMART_LOW_BUY_CN
            ) //低价买入
            isSupportHS = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_HIGH_SELL_HK,
                Feature.SMART_HIGH_SELL_US,
                Feature.SMART_HIGH_SELL_CN
            ) //高价卖出
            isSupportBS = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_BREAK_SELL_HK,
                Feature.SMART_BREAK_SELL_US,
                Feature.SMART_BREAK_SELL_CN
            ) //向下突破卖出
            isSupportPS = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_TAKE_PROFIT_HK,
                Feature.SMART_TAKE_PROFIT_US,
                Feature.SMART_TAKE_PROFIT_CN
            ) //目标盈利卖出
            isSupportSL = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_STOP_LOSS_HK,
                Feature.SMART_STOP_LOSS_US,
                Feature.SMART_STOP_LOSS_CN
            ) //止损卖出
            isSupportTS = featureStrategy.isSupportFeaturesOr(
                Feature.SMART_TRAILING_STOP_HK,
                Feature.SMART_TRAILING_STOP_US,
                Feature.SMART_TRAILING_STOP_CN
            )
        }
        // Each entry's checked flag compares its code with orderType, so orderType "4" checks only
        // the low-price-buy entry.
        if (isSupportSB) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.break_buy), "orderType", "11", "11" == orderType))
        }
        if (isSupportLB) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.low_price_buy), "orderType", "4", "4" == orderType))
        }
        if (isSupportHS) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.height_price_sell), "orderType", "3", "3" == orderType))
        }
        if (isSupportBS) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.break_price_sell), "orderType", "8", "8" == orderType))
        }
        if (isSupportPS) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.target_profit_sell), "orderType", "1", "1" == orderType))
        }

        if (isSupportSL) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.stop_loss_sell), "orderType", "2", "2" == orderType))
        }

        if (isSupportTS) {
            list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.track_stop_loss), "orderType", "13", "13" == orderType))
        }

        // The status section is offered for every market, with no feature checks.
        list.add(AllOrderActivity.HeaderItem(ResourceUtils.getString(R.string.order_status), false, true))
        // Its value is null, which the callback turns into "" to clear the status filter. It is
        // checked when status is "".
        list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.all), "status", null, status == ""))
        list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.active), "status", "0", status == "0"))
        list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.triggered), "status", "1", status == "1"))
        list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.lost_effectiveness), "status", "2", status == "2"))
        list.add(AllOrderActivity.FilterItem(ResourceUtils.getString(R.string.had_canceled), "status", "3", status == "3"))
        return list
    }

    /**
     * Shows the loading view before reloading page 1, unlike the refresh path.
     */
    private fun onReloadClick() {
        mViewBinding.layoutState.showLoadingView()
        loadRecords(1)
    }

    companion object {
        /**
         * The extra bundle is merged after the market, so a "key_market" entry in it replaces the
         * market argument. A null or empty bundle is ignored.
         */
        fun newInstance(market: String, bundle: Bundle?) : StockSmartOrderRecordFrag{
            val frag = StockSmartOrderRecordFrag()
            val arg = Bundle()
            arg.putString("key_market",market)
            bundle?.run {
                if (!isEmpty) {
                    arg.putAll(this)
                }
            }
            frag.arguments = arg
            return frag
        }
    }

    /**
     * A named Function0 used as the lazy initializer of tradeLoader.
     */
    private class TradeLoaderProvider : Function0<TradeLoader> {
        override fun invoke(): TradeLoader {
            return TradeLoader.get()
        }
    }
}
