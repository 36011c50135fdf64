/*
 * Backs a RecyclerView of trade orders, turning a submitted list into display rows: an optional
 * title row, then either the list as given or, when grouping is on, active orders (or an empty
 * placeholder), a divider and finished orders. Tapping an order row toggles its selection, tracked
 * by order id in `searchKeyword`, which expands that row's button panel. The title row cycles the
 * name sort and rebuilds the rows from the last grouped input. The +/- buttons write a pending
 * price per order into `stockNames` and push it through a debounced stream that calls the order's
 * `quickOrderAction` on the main thread. Callbacks from that action then clear the pending prices
 * and redraw.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.TodayOrderItemBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setVisibleOrGone
import com.yx.basic.base.BaseApplication
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.PinyinUtils
import com.yx.basic.utils.UIUtil
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.base.SubscribableStream
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import app.feature.FeatureGate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import order.item.DividerItem
import order.item.EmptyItem
import order.item.MoreOrderItem
import order.item.OrderItem
import orderitem.TitleItem
import portfolio.applyBrokenOrderFlag
import portfolio.applyGreyFlag
import portfolio.applyOvernightFlag

class OrderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /* ================= 列表数据 ================= */
    private var groupEnabled: Boolean = false
    /**
     * Flattened rows in display order; holds order items plus marker rows (title, empty, divider,
     * more), so view type is chosen per element class.
     */
    private val items: MutableList<Any> = mutableListOf()
    /**
     * Order id of the selected row; empty means no row is selected.
     */
    private var searchKeyword: String = ""
    /**
     * Copy of the last input list, stored only while grouping is on, so a sort change can rebuild
     * the rows without a new submission.
     */
    private var allOrders: List<Any> = mutableListOf()

    // 控制按钮/行为开关（默认启用）
    private var cancelAllEnabled = true
    /**
     * Optional hooks the host sets; each is invoked on every bind of its holder type.
     */
    private var selectionListener: ((position: Int) -> Unit)? = null
    private var orderHolderBinder: ((OrderHolder) -> Unit)? = null
    private var emptyBinder: ((EmptyHolder) -> Unit)? = null
    private var finalDividerBinder: ((FinalStateDividerHolder) -> Unit)? = null
    /**
     * Keyed by order id, holds the pending price text from the +/- buttons; while any entry
     * exists, taps on other orders are ignored.
     */
    internal var stockNames: MutableMap<String, String> = mutableMapOf()
    /**
     * Set synchronously in init, because Observable.create runs its lambda when the subscription
     * is made there.
     */
    internal var emitter: Emitter<Pair<OrderItem, String>>? = null

    /** 名称排序状态：0-原序 1-升序 -1-降序 */
    private var sortState: Int = 0

    /** 是否展示标题行 */
    private var showHeader = false

    /**
     * The 50 ms debounce collapses rapid taps: three taps within 50 ms submit only the last price,
     * on the main thread.
     */
    init {
        // 快捷改价请求去抖后在主线程提交
        Observable.create<Pair<OrderItem, String>> { emitter = it }
            .debounce(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (data, price) ->
                data.quickOrderAction?.invoke(data, price, {
                    // First callback drops every pending price, so rows fall back to their
                    // `entrustPrice`.
                    stockNames.clear()
                    notifyDataSetChanged()
                }, {
                    // Second callback removes the entry only if it still equals the submitted
                    // price; a newer tap made since then keeps its value.
                    if (stockNames[data.orderId] == price) {
                        stockNames.remove(data.orderId)
                        notifyDataSetChanged()
                    }
                })
            }
    }

    /**
     * These setters only store the flag; it takes effect on the next `updateOrders` or bind, with
     * no redraw here.
     */
    fun setShowHeader(enable: Boolean) {
        showHeader = enable
    }

    fun setGroupEnabled(enable: Boolean) {
        groupEnabled = enable
    }

    fun setCancelAllEnabled(enable: Boolean) {
        cancelAllEnabled = enable
    }

    fun isCancelAllEnabled(): Boolean = cancelAllEnabled

    fun setSelectionListener(listener: ((position: Int) -> Unit)?) {
        selectionListener = listener
    }

    fun setOrderHolderBinder(binder: ((OrderHolder) -> Unit)?) {
        orderHolderBinder = binder
    }

    fun setEmptyBinder(binder: ((EmptyHolder) -> Unit)?) {
        emptyBinder = binder
    }

    fun setFinalDividerBinder(binder: ((FinalStateDividerHolder) -> Unit)?) {
        finalDividerBinder = binder
    }

    fun getItems(): List<Any> = items

    /**
     * Rebuilds the rows without clearing the current selection.
     */
    fun submitList(list: List<Any>?) {
        updateOrders(list, false)
    }

    fun clearSearch() {
        searchKeyword = ""
        notifyDataSetChanged()
    }

    /**
     * Rebuilds every row from scratch; `forceRefresh` also clears the selection. A null list gives
     * no order rows, only the title row if enabled.
     */
    fun updateOrders(list: List<Any>?, forceRefresh: Boolean) {
        if (forceRefresh) {
            searchKeyword = ""
        }
        items.clear()
        if (showHeader) items.add(TitleItem())
        if (groupEnabled) {
            allOrders = list?.toMutableList() ?: mutableListOf()
            // In grouped mode, entries that are not OrderItem are dropped; ungrouped mode adds the
            // list unchanged and unsorted.
            val source = list?.filterIsInstance<OrderItem>() ?: emptyList()
            val active = source.filter { it.isActive }
            val finished = source.filter { !it.isActive }
            items.addAll(buildGroupedList(active, finished))
        } else {
            list?.let { items.addAll(it) }
        }
        notifyDataSetChanged()
    }

    /**
     * Example: active [A, B] and finished [C] give [A, B (sorted), Divider, C]. No active orders
     * and finished [C] give [Empty, Divider, C]. Both empty give [Empty].
     */
    private fun buildGroupedList(active: List<Any>, finished: List<Any>): List<Any> {
        val grouped = mutableListOf<Any>()
        if (active.isEmpty()) {
            grouped += EmptyItem()
        }

        // Only active orders follow the sort state; finished orders keep their input order.
        grouped.addAll(sortList(active, sortState))

        if (finished.isNotEmpty()) {
            grouped += DividerItem()
        }
        grouped.addAll(finished)
        return grouped
    }

    /** 按名称拼音首字母排序，名称为空的排在最后 */
    fun sortList(list: List<Any>, order: Int): List<Any> {
        // 1 sorts ascending and -1 descending by the first character's pinyin head, with empty or
        // null names last in both. Any other value returns the same list instance. Elements are
        // cast to OrderItem. Names sharing a head keep their relative order, because sortedWith is
        // stable.
        return when (order) {
            1 -> list.sortedWith { a, b ->
                val nameA = (a as OrderItem).stockName
                val nameB = (b as OrderItem).stockName
                when {
                    nameA.isNullOrEmpty() && nameB.isNullOrEmpty() -> 0
                    nameA.isNullOrEmpty() -> 1
                    nameB.isNullOrEmpty() -> -1
                    else -> pinyinHead(nameA).compareTo(pinyinHead(nameB))
                }
            }

            -1 -> list.sortedWith { a, b ->
                val nameA = (a as OrderItem).stockName
                val nameB = (b as OrderItem).stockName
                when {
                    nameA.isNullOrEmpty() && nameB.isNullOrEmpty() -> 0
                    nameA.isNullOrEmpty() -> 1
                    nameB.isNullOrEmpty() -> -1
                    else -> pinyinHead(nameB).compareTo(pinyinHead(nameA))
                }
            }

            else -> list
        }
    }

    private fun pinyinHead(name: String): String {
        if (name.isEmpty()) {
            return name
        }
        // Only the first character is converted, so the sort never looks beyond it.
        return PinyinUtils.getPinYinHeadChar(name.substring(0, 1))
    }

    /**
     * Toggles selection. Example: row 2 ("A") is selected and row 5 ("B") is tapped, so both rows
     * redraw and "B" becomes selected. Tapping row 5 again clears the keyword and redraws only row
     * 5. The listener gets the position in both cases.
     */
    private fun selectItem(position: Int) {
        var oldPosition = -1
        if (searchKeyword.isNotEmpty()) {
            // The previous row must be found before the keyword changes, or it could not be
            // redrawn as collapsed.
            oldPosition = items.indexOfFirst { (it as? OrderItem)?.orderId == searchKeyword }
        }
        val clickedKeyword = (items[position] as? OrderItem)?.orderId.orEmpty()
        searchKeyword = if (searchKeyword == clickedKeyword) "" else clickedKeyword
        if (oldPosition >= 0 && searchKeyword.isNotEmpty()) {
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        } else {
            notifyItemChanged(position)
        }
        selectionListener?.invoke(position)
    }

    /* ================== 快捷改价 ================== */
    private fun bindQuickOrder(holder: OrderHolder, data: OrderItem) {
        val orderId = data.orderId
        val code = data.symbol
        val market = data.market
        val adjustPrice: (Boolean) -> Unit = { increase ->
            val current = (stockNames[orderId] ?: data.entrustPrice.toString()).toBigDecimalOrNull()
            if (current != null) {
                // Step is one unit in the last decimal place of the current text: 12.34 has scale
                // 2, so the step is 0.01 and + gives 12.35; "100" has scale 0, so the step is 1.
                val step = BigDecimal.ONE.movePointLeft(current.scale())
                val price = (if (increase) current.add(step) else current.subtract(step)).toPlainString()
                // Stored before emitting so a rebind during the debounce shows the pending price
                // and locks other rows out.
                stockNames[orderId] = price
                holder.binding.priceEntrust.text = price
                emitter?.onNext(Pair(data, price))
            }
        }
        // Starts from the pending price if one exists, so repeated taps accumulate rather than
        // restarting from the order's price.
        val doClick: (Boolean) -> Unit = doClick@{ increase ->
            // 已有其它委托在改价时忽略
            if (stockNames.isNotEmpty() && !stockNames.containsKey(orderId)) {
                return@doClick
            }
            // For HK stocks without loaded info, the price change waits until the quote stream
            // delivers info; other stocks change at once.
            val stock = Stock.newStock(market, code)
            if (stock.isHKStock) {
                if (stock.info != null) {
                    adjustPrice(increase)
                } else {
                    // 港股需先加载股票信息
                    loadStockInfo(stock) { adjustPrice(increase) }
                }
            } else {
                adjustPrice(increase)
            }
        }
        holder.binding.quickAdd.setOnClickListener { doClick(true) }
        holder.binding.quickSub.setOnClickListener { doClick(false) }
    }

    /**
     * Opens a realtime stream for this one stock with subscription turned off, waits for the first
     * Stock emission carrying info, then calls `onLoaded` once on the main thread. Errors are
     * swallowed, so on failure `onLoaded` never runs.
     */
    private fun loadStockInfo(stock: Stock, onLoaded: () -> Unit) {
        val market = stock.market
        val quotePermission = SingleManager.getUserInfo().getQuotePermission(market)
        val stream: SubscribableStream =
            QuoteManager.buildRealtimeStream(listOf(StockID(stock)), 1, quotePermission)
        stream.setSubscribeEnable(false)
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream)
            .filter { it is Stock }
            .filter { (it as Stock).info != null }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoaded() }, { })
    }

    /* ================== 行点击 ================== */
    private fun onRowClick(data: OrderItem, action: () -> Unit, v: View) {
        // An item-level click action replaces the default selection toggle; the selection toggle
        // runs only when the item has none.
        data.itemClickAction?.invoke() ?: action()
    }

    /* ================== 按钮点击 ================== */
    private fun onQuoteClick(data: OrderItem, v: View) = data.quoteAction?.invoke()

    private fun onModifyClick(data: OrderItem, v: View) = data.modifyAction?.invoke()

    private fun onRevokeClick(data: OrderItem, v: View) = data.cancelAction?.invoke(false)

    private fun onRevokeAllClick(data: OrderItem, v: View) = data.cancelAction?.invoke(true)

    private fun onTransactionClick(data: OrderItem, v: View) = data.tradeAction?.invoke()

    private fun onDetailClick(data: OrderItem, v: View) = data.detailAction?.invoke()

    private fun onShareClick(data: OrderItem, v: View) = data.shareAction?.invoke()

    private fun onSymbolClick(data: OrderItem, v: View) = data.statusAction?.invoke()

    /**
     * Cycles the sort state 0 → 1 → -1 → 0 and updates the icon at once.
     */
    private fun onTitleClick(holder: TitleHolder) {
        when (sortState) {
            0 -> {
                sortState = 1
                holder.sortIcon.setImageResource(R.drawable.ic_sort_asc)
            }

            1 -> {
                sortState = -1
                holder.sortIcon.setImageResource(R.drawable.ic_sort_desc)
            }

            else -> {
                sortState = 0
                holder.sortIcon.setImageResource(R.drawable.ic_sort_none)
            }
        }

        // With fewer than two rows only the icon changes. Otherwise the rows are rebuilt from the
        // stored grouped input, which also clears the selection.
        if (getItems().size < 2) return
        updateOrders(allOrders.filterIsInstance<OrderItem>(), true)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Layout ids double as view types, so `onCreateViewHolder` can inflate directly from the type;
     * any element not of a marker class is treated as an order row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        if (item != null) {
            return when (item) {
                is DividerItem -> R.layout.today_final_title
                is EmptyItem -> R.layout.today_order_nofinal_empty_item
                is MoreOrderItem -> R.layout.layout_account_more
                is TitleItem -> R.layout.item_today_order_title_layout
                else -> R.layout.today_order_item
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Order of steps: +/- listeners first, then the host hook, then `bind`. Any view property that
     * `bind` sets overrides what the hook set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is MoreOrderHolder -> holder.bind(item as MoreOrderItem)
            is OrderHolder -> {
                val data = item as OrderItem
                bindQuickOrder(holder, data)
                orderHolderBinder?.invoke(holder)
                // A row is selected when its order id matches the keyword; the lambda captures
                // this bind's position for `selectItem`.
                holder.bind(data, (item as? OrderItem)?.orderId == searchKeyword) {
                    selectItem(position)
                }
            }

            is TitleHolder -> {
                val icon: ImageView = holder.sortIcon
                icon.setImageResource(
                    when (sortState) {
                        -1 -> R.drawable.ic_sort_desc
                        0 -> R.drawable.ic_sort_none
                        1 -> R.drawable.ic_sort_asc
                        else -> R.drawable.ic_sort_none
                    }
                )
                // The listener is re-set on every bind and captures this holder, so the icon
                // change targets the current title view.
                holder.layoutName.setOnClickListener { onTitleClick(holder) }
            }

            is EmptyHolder -> emptyBinder?.invoke(holder)
            is FinalStateDividerHolder -> finalDividerBinder?.invoke(holder)
        }
    }

    /**
     * Each branch mirrors a view type from `getItemViewType`; only order rows use view binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.today_final_title -> FinalStateDividerHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.today_order_nofinal_empty_item -> EmptyHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.layout_account_more -> MoreOrderHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            R.layout.item_today_order_title_layout -> TitleHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )

            else -> OrderHolder(
                TodayOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /* ================== ViewHolder ================== */
    inner class OrderHolder(val binding: TodayOrderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Button labels are static, so they are set once per holder rather than on every bind.
         */
        init {
            BaseApplication.get()
            binding.layoutQuote.text = ResourceUtils.getString(R.string.quotes)
            binding.layoutEdit.text = ResourceUtils.getString(R.string.modify_order)
            binding.layoutRevoke.text = ResourceUtils.getString(R.string.order_cancel)
            binding.layoutRevokeAll.text = ResourceUtils.getString(R.string.order_cancel_all)
            binding.layoutTrade.text = ResourceUtils.getString(R.string.trade)
            binding.layoutOrderDetail.text = ResourceUtils.getString(R.string.orders_detail)
            binding.layoutShare.text = ResourceUtils.getString(R.string.share)
        }

        /**
         * Every visibility, color and drawable is set on each call, because holders are recycled
         * and would otherwise keep a previous order's state.
         */
        fun bind(data: OrderItem, isSelected: Boolean, itemClickAction: () -> Unit) {
            val context = BaseApplication.get()
            val market = data.market
            val orderType = data.entrustProp
            // Only these entrust types get the +/- quick price buttons.
            val isBasic = orderType in arrayOf("LMT", "SP", "ELMT")

            /* —— 选中时显示 Op —— */
            binding.layoutOp.visibility =
                if (isSelected) View.VISIBLE else View.GONE

            /* —— 文本绑定 —— */
            binding.date.text = data.dateText
            binding.date.visibility = if (data.showDateText) View.VISIBLE else View.GONE
            binding.name.text = data.stockName
            // A pending quick price takes precedence over the order's own price.
            binding.priceEntrust.text =
                if (stockNames.containsKey(data.orderId))
                    stockNames[data.orderId]
                else
                    data.entrustPrice
            binding.avg.text = data.tradedAvgPrice
            binding.amountEntrust.text = data.entrustQty
            binding.amountSuccess.text = data.tradedQty
            binding.tradeStatus.text = data.statusName
            binding.tradeType.text = data.directionText

            /* ---------- Op 按钮 ---------- */
            binding.layoutQuote.visibility = if (data.quoteAction != null) View.VISIBLE else View.GONE
            binding.layoutQuote.setOnClickListener { onQuoteClick(data, it) }

            binding.layoutEdit.visibility = if (data.modifyAction != null) View.VISIBLE else View.GONE
            binding.layoutEdit.setOnClickListener { onModifyClick(data, it) }

            binding.layoutRevoke.visibility = if (data.cancelAction != null) View.VISIBLE else View.GONE
            binding.layoutRevoke.setOnClickListener { onRevokeClick(data, it) }

            // Cancel-all needs all four conditions: a cancel action, the feature flag, the adapter
            // switch, and an HK, US, US option or A-share market.
            binding.layoutRevokeAll.visibility = if (data.cancelAction != null) {
                val isHk = "hk".equals(market, true)
                val isUs = "us".equals(market, true)
                val isUsOption = "usoption".equals(market, true)
                val isAStock = StockUtils.isHSMarket(market)
                val supportAll = isHk || isUs || isUsOption || isAStock
                if (FeatureGate.isEnabled(Feature.ORDER_CANCEL_ALL) && isCancelAllEnabled() && supportAll) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            binding.layoutRevokeAll.setOnClickListener { onRevokeAllClick(data, it) }

            binding.layoutTrade.visibility = if (data.tradeAction != null) View.VISIBLE else View.GONE
            binding.layoutTrade.setOnClickListener { onTransactionClick(data, it) }
            binding.layoutOrderDetail.visibility =
                if (data.detailAction != null) View.VISIBLE else View.GONE
            binding.layoutOrderDetail.setOnClickListener { onDetailClick(data, it) }
            binding.layoutShare.visibility = if (data.shareAction != null) View.VISIBLE else View.GONE
            binding.layoutShare.setOnClickListener { onShareClick(data, it) }

            // Without a status drawable, the compound drawables are cleared so a recycled row
            // drops a previous icon.
            data.statusDrawableEnd?.let {
                ResourceUtils.setRightDrawableRes(
                    context,
                    binding.tradeStatus,
                    it,
                    UIUtil.dip2px(10f),
                    UIUtil.dip2px(10f)
                )
            }
                ?: binding.tradeStatus.setCompoundDrawables(null, null, null, null)

            binding.tradeStatus.setOnClickListener { onSymbolClick(data, it) }
            // Must follow `setOnClickListener`, which makes the view clickable; this resets
            // clickability to whether a status action exists.
            binding.tradeStatus.isClickable = data.statusAction != null

            binding.name.setTextColor(ResourceUtils.getColor(data.stockNameColor))
            binding.market.setTextColor(ResourceUtils.getColor(data.marketSymbolColor))
            binding.priceEntrust.setTextColor(ResourceUtils.getColor(data.entrustPriceColor))
            binding.avg.setTextColor(ResourceUtils.getColor(data.tradedAvgPriceColor))
            binding.amountEntrust.setTextColor(ResourceUtils.getColor(data.entrustQtyColor))
            binding.amountSuccess.setTextColor(ResourceUtils.getColor(data.tradedQtyColor))
            binding.tradeStatus.setTextColor(ResourceUtils.getColor(data.statusNameColor))
            binding.tradeType.setTextColor(ResourceUtils.getColor(data.directionColor))

            /* —— Flag & 市场 —— */
            data.flag
            // `flag` stays hidden in both branches; only `plateFlag` is ever shown.
            if (data.plateFlag != null) {
                binding.plateFlag.background = data.plateFlag
                binding.plateFlag.visibility = View.VISIBLE
                binding.flag.visibility = View.GONE
            } else {
                binding.flag.visibility = View.GONE
                binding.plateFlag.visibility = View.GONE
            }

            // US option and crypto names get two lines; all others get one.
            binding.name.maxLines = if (
                "usoption".equals(market, true) ||
                StockUtils.isCryptosMarket(market)
            )
                2
            else
                1

            // Crypto rows show the server market code as a bordered tag, and only when the feature
            // gate passes. Other rows show "SYMBOL.MARKET", e.g. "00700" with "hk" gives
            // "00700.HK", hidden for US options.
            if (StockUtils.isCryptosMarket(market)) {
                binding.market.text = StockUtils.convertMarketToServer(market)
                binding.market.visibility = if (FeatureGate.isEnabled(
                        Feature.TRADE_ACCOUNT_OSL,
                        Feature.TRADE_ACCOUNT_HASHKEY
                    )
                ) View.VISIBLE else View.GONE
                binding.market.background =
                    ResourceUtils.getDrawable(R.drawable.shape_stroke_1px_radius_2dp)
                binding.market.backgroundTintList =
                    ColorStateList.valueOf(ResourceUtils.getColor(R.color.textColorThird))
                binding.market.setPadding(
                    UIUtil.dip2px(2f),
                    UIUtil.dip2px(1f),
                    UIUtil.dip2px(2f),
                    UIUtil.dip2px(1f)
                )
            } else {
                binding.market.text =
                    "%s.%s".format(data.symbol, data.market.uppercase())
                binding.market.setVisibleOrGone(!"usoption".equals(market, true))
            }

            /* —— +/− 快捷按钮 & 状态点 & 上下分隔线 —— */
            binding.quickAdd.visibility =
                if (isBasic && !StockUtils.isCryptosMarket(market) && data.quickOrderAction != null)
                    View.VISIBLE else View.GONE
            // Same condition as `quickAdd` in inverted form, so both buttons always appear or hide
            // together.
            binding.quickSub.visibility =
                if (!isBasic || StockUtils.isCryptosMarket(market) || data.quickOrderAction == null)
                    View.GONE else View.VISIBLE

            binding.dot.background =
                data.dotResId?.let { ResourceUtils.getDrawable(it) }
            // INVISIBLE rather than GONE keeps the dot's space, so rows stay aligned with or
            // without a dot.
            binding.dot.visibility = if (data.dotResId != null) View.VISIBLE else View.INVISIBLE

            binding.topLine.visibility = if (data.showTopLine) View.VISIBLE else View.GONE
            binding.bottomLine.visibility = if (data.showBottomLine) View.VISIBLE else View.GONE

            /* —— 事件监听 —— */
            itemView.setOnClickListener { onRowClick(data, itemClickAction, it) }

            // Every panel button gets a 20 dp top icon.
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutQuote,
                R.drawable.quote,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutEdit,
                R.drawable.order_edit,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutRevoke,
                R.drawable.revoke,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutRevokeAll,
                R.drawable.revoke_all,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutTrade,
                R.drawable.transaction,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutOrderDetail,
                R.drawable.icon_order_detail,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )
            ResourceUtils.setTopDrawable(
                context,
                binding.layoutShare,
                R.drawable.ic_share_hold,
                UIUtil.dip2px(20f),
                UIUtil.dip2px(20f)
            )

            val tv = binding.tradeType

            // Only one tag is applied, in priority order: grey trade period, then ODD entrust
            // type, then NT period; otherwise drawables are cleared for recycled rows.
            when {
                data.isTradePeriodG -> {
                    tv.applyGreyFlag()
                }

                data.entrustProp == "ODD" -> {
                    // 碎股
                    tv.applyBrokenOrderFlag()
                }

                data.tradePeriod == "NT" -> {
                    tv.applyOvernightFlag()
                }

                else -> {
                    tv.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }
}
