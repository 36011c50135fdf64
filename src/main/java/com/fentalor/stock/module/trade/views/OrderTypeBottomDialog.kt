/*
 * Shows the available order types in a bottom sheet, grouped under section headers, with a tab row
 * kept in step with the list. The caller runs updateMarketData to rebuild the flat items list of
 * Title headers and Item rows, and onStart then makes one tab per header and refreshes the list.
 * Tapping a tab scrolls the list to that header, and scrolling the list selects the tab of the
 * section on top. The touched flag tells these two directions apart. Tapping a row stores it in
 * selectedType, reports it through the select callback and dismisses the sheet.
 */
package com.fentalor.stock.module.trade.views

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogOrderTypeBinding
import com.fentalor.stock.databinding.ItemOrderTypeBottomDialogBinding
import com.fentalor.stock.databinding.ItemOrderTypeTitleBottomDialogBinding
import com.fentalor.stock.module.trade.views.OrderTypePopup.OrderType
import com.fentalor.stock.utils.BottomSheetUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.SkinUtil

/**
 * withStockMarket is read only in updateMarketData, where it picks which source supplies the order
 * types.
 */
class OrderTypeBottomDialog(
    private val withStockMarket: Boolean = false
) : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogOrderTypeBinding

    /**
     * Holds Title and Item entries in display order and is the list given to the adapter's
     * updateData; the tab and scroll code treat an index in this list as a list position.
     */
    private val items = mutableListOf<Any>()

    /**
     * Set true by a finger-down on a tab and false by a finger-down on the list. onTabSelected
     * scrolls only while it is true, so a tab selected by the scroll listener does not scroll the
     * list back.
     */
    private var touched = false

    private var selectCallback: ((OrderType) -> Unit)? = null

    private var closeCallback: (() -> Unit)? = null

    /**
     * Starts as the "LMT" type until a row is tapped or a caller assigns it.
     */
    var selectedType = OrderType.fromCode("LMT")

    private val adapter = SlimAdapter.create()
        .register(R.layout.item_order_type_bottom_dialog, Item::class.java) { item, injector ->
            val binding = ItemOrderTypeBottomDialogBinding.bind(injector.itemView())
            val icon = item.getIconRes()
            val title = item.typeBean.label
            val tip = item.getTipText()
            // 判断是否选中：条件单匹配 conditionCode，普通单匹配类型且不是条件单
            val isSelected = if (selectedType.isConditionOrder()) {
                // A selected condition order matches rows only by conditionCode, so its plain code
                // plays no part.
                selectedType.conditionCode == item.typeBean.conditionCode
            } else {
                // A plain selection also requires the row not to be a condition order, so a
                // condition row that shares the same code stays unmarked.
                selectedType.code == item.typeBean.code && !item.typeBean.isConditionOrder()
            }
            // The selected row is tinted with the default text colour; all other rows get the
            // divider colour.
            val colorList = if (isSelected) {
                ColorStateList.valueOf(ResourceUtils.getColor(R.color.textColorDefault))
            } else {
                ColorStateList.valueOf(ResourceUtils.getColor(R.color.dividerColor))
            }
            binding.icon.setImageResource(icon)
            binding.titleText.text = title
            binding.descText.text = tip
            binding.root.backgroundTintList = colorList
            binding.checkedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
            // The order matters: selectedType changes first so the rebind shows the new check
            // mark, then the callback gets the new value, then the sheet closes.
            injector.clicked(R.id.item_root) {
                selectedType = item.typeBean
                // rv holds this same adapter once onViewCreated has run, so this rebinds every row
                // against the new selectedType.
                viewBinding.rv.adapter?.notifyDataSetChanged()
                selectCallback?.invoke(selectedType)
                dismiss()
            }
        }.register(R.layout.item_order_type_title_bottom_dialog, Title::class.java) { titleItem, injector ->
            val binding = ItemOrderTypeTitleBottomDialogBinding.bind(injector.itemView())
            val title = titleItem.title
            binding.titleText.text = title
        }.updateData(items)

    fun setSelectCallback(callback: (OrderType) -> Unit) {
        selectCallback = callback
    }

    fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }

    /**
     * Returns the code of the type whose code equals the argument, or the first listed type's code
     * when none matches. With no Item in items, types[0] throws IndexOutOfBoundsException, so
     * updateMarketData must have produced at least one type.
     */
    fun getTypeTitle(type: String): String {
        val types = getTypeBeans()
        val found = types.find { it.code == type }
        return found?.code ?: types[0].code
    }

    /**
     * Counts only Item rows; section titles are not included.
     */
    fun getTypeCount(): Int {
        return items.filterIsInstance<Item>().map { it.typeBean }.size
    }

    /**
     * Types come back in display order: normal, then condition, then smart.
     */
    fun getTypeBeans(): List<OrderType> {
        return items.filterIsInstance<Item>().map { it.typeBean }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base fragment builds a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        with(BottomSheetUtils) { dialog.setExpandOnShow(true, true) }
        dialog.behavior.addBottomSheetCallback(SheetSlideListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        viewBinding = DialogOrderTypeBinding.inflate(inflater, group, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Clearing first keeps a second onStart, for example after returning from the background,
        // from adding duplicate tabs.
        viewBinding.layoutTab.removeAllTabs()
        // Tabs are added in Title order, so tab position i belongs to the i-th Title in items,
        // which the tab and scroll listeners rely on.
        items.filterIsInstance<Title>().forEach { titleItem ->
            val tab = viewBinding.layoutTab.newTab()
            // 用户手动点击 tab 时才联动滚动列表
            tab.view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touched = true
                }
                // Returning false leaves the event unconsumed, so the tab still handles its own
                // click and selection.
                false
            }
            viewBinding.layoutTab.addTab(tab.setText(titleItem.title))
        }
        // With zero or one section there is nothing to switch between, so the tab row is hidden.
        viewBinding.layoutTabContainer.isVisible = viewBinding.layoutTab.tabCount > 1
        if (SkinUtil.isSkinNightMode()) {
            // Night mode and day mode use different tints for the tab container.
            viewBinding.layoutTabContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0DFFFFFF"))
        } else {
            viewBinding.layoutTabContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0D000000"))
        }
        // Rebinds the list so that items rebuilt by updateMarketData since the last show appear.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Only the close callback runs here; the sheet does not dismiss itself, so closing is up
        // to the callback.
        viewBinding.tvTitle.setOnClickListener {
            closeCallback?.invoke()
        }
        // Unselected tabs use the secondary text colour and the selected tab uses the default text
        // colour.
        viewBinding.layoutTab.setTabTextColors(
            ResourceUtils.getColor(R.color.textColorSecond),
            ResourceUtils.getColor(R.color.textColorDefault)
        )
        val indicatorColor = if (SkinUtil.isSkinNightMode()) Color.parseColor("#1AFFFFFF") else Color.parseColor("#FFFFFF")
        viewBinding.layoutTab.setSelectedTabIndicatorColor(indicatorColor)
        viewBinding.layoutTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (touched) {
                    // Maps tab positions to header positions, e.g. items [Title A, i1, i2, Title
                    // B, i3] gives posList [0, 3], so tab 1 goes to position 3.
                    val titlePosList = items.filterIsInstance<Title>()
                    val posList = titlePosList.map { items.indexOf(it) }
                    val index = posList[tab.position]
                    viewBinding.rv.scrollToPosition(index)
                    // scrollToPositionWithOffset with offset 0 puts the header at the top, while
                    // scrollToPosition alone may only bring it into view at the bottom.
                    val layoutManager = viewBinding.rv.layoutManager
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
                }
                // 选中 tab 的 TextView 设为加粗
                tab.view.allViews.filterIsInstance<TextView>().firstOrNull()?.setTypeface(
                    null,
                    Typeface.BOLD
                )
            }

            // Only the first TextView found inside the tab view is changed back to normal weight.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 取消选中 tab 的 TextView 恢复正常字重
                tab.view.allViews.filterIsInstance<TextView>().firstOrNull()?.setTypeface(
                    null,
                    Typeface.NORMAL
                )
            }

            // Left empty, so tapping the tab that is already selected does not scroll.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewBinding.rv.adapter = adapter
        viewBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                super.onScrolled(recyclerView, i, i2)
                val layoutManager = viewBinding.rv.layoutManager
                (layoutManager as? LinearLayoutManager)?.let {
                    // The section shown is the last header at or above the first visible row. With
                    // posList [0, 3] and first visible row 4, indexOfLast gives 1 and tab 1 is
                    // selected.
                    val firstVisibleItem = it.findFirstVisibleItemPosition()
                    val titlePosList = items.filterIsInstance<Title>()
                    val posList = titlePosList.map { items.indexOf(it) }
                    val index =
                        posList.indexOfLast { it <= firstVisibleItem }
                    // indexOfLast returns -1 when no header is at or above the row, and
                    // getTabAt(-1) returns null, so nothing is selected then. Selecting an already
                    // selected tab goes to onTabReselected, which does nothing.
                    viewBinding.layoutTab.getTabAt(index)?.select()
                }
            }
        })
        viewBinding.rv.addOnItemTouchListener(object : BaseItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    // A finger-down on the list clears touched, so the tab selections that the
                    // following scroll causes do not scroll the list again.
                    touched = false
                }
                // The base returns false, so the list keeps handling its own touches and
                // scrolling.
                return super.onInterceptTouchEvent(rv, e)
            }
        })
        // Refreshes rows that were bound before the adapter was attached to rv.
        adapter.notifyDataSetChanged()
    }

    /**
     * 根据市场和品种类型更新订单类型列表
     */
    fun updateMarketData(
        market: String,
        category: Int,
        canTradeInTime: Boolean,
        showLared: Boolean,
        isEquityIncentive: Boolean,
        tradeSession: String = ""
    ): Boolean {
        // The list is rebuilt only when the joined parameters or the category differ from the last
        // call. A false return tells the caller that nothing changed. category is compared
        // separately from the key, so a change in category alone also rebuilds the list.
        if (!isParamsChanged(market, canTradeInTime, showLared, isEquityIncentive, tradeSession) &&
            category == lastCategory
        ) {
            // items, the adapter and the tabs are left as they are.
            return false
        }
        // The key is plain string concatenation, e.g. market "US", true, false, false and "" give
        // "UStruefalsefalse".
        lastParams = market + canTradeInTime + showLared + isEquityIncentive + tradeSession
        lastCategory = category
        // tradeSession is passed only to OrderTypeProvider; category, showLared and
        // isEquityIncentive are passed only to OrderTypePopup. All of them still count toward the
        // change check.
        val types = if (withStockMarket) {
            OrderTypeProvider.getOrderTypes(market, canTradeInTime, tradeSession)
                .map { Item(it as OrderType) }
        } else {
            OrderTypePopup.getAvailableOrderTypes(
                market,
                category,
                canTradeInTime,
                showLared,
                isEquityIncentive
            ).map { Item(it as OrderType) }
        }
        // Each section keeps the type's original order. A type that none of the three predicates
        // accepts is not shown, and one accepted by several predicates appears in each matching
        // section.
        val normalList = types.filter { it.typeBean.isPlainOrder() }
        val conditionList = types.filter { it.typeBean.isConditionOrder() }
        val smartList = types.filter { it.typeBean.isSmartOrder() }
        // Neither the adapter nor the tabs are refreshed here; onStart does both, so a rebuild
        // while the sheet is showing appears only on the next onStart.
        items.clear()
        // An empty section gets no header, so the number of tabs equals the number of non-empty
        // sections.
        if (normalList.isNotEmpty()) {
            items.add(Title(ResourceUtils.getString(R.string.order_type_title_normal_order)))
            items.addAll(normalList)
        }
        if (conditionList.isNotEmpty()) {
            items.add(Title(ResourceUtils.getString(R.string.order_type_title_condition_order)))
            items.addAll(conditionList)
        }
        if (smartList.isNotEmpty()) {
            items.add(Title(ResourceUtils.getString(R.string.order_type_title_smart_order)))
            items.addAll(smartList)
        }
        return true
    }

    /**
     * The empty start value never equals a built key, which always contains "true" or "false", so
     * the first call always rebuilds.
     */
    private var lastParams = ""
    /**
     * Null never equals an Int category, which is a second reason the first call rebuilds.
     */
    private var lastCategory: Int? = null
    private fun isParamsChanged(
        market: String,
        canTradeInTime: Boolean,
        showLared: Boolean,
        isEquityIncentive: Boolean,
        tradeSession: String
    ): Boolean {
        val params = market + canTradeInTime + showLared + isEquityIncentive + tradeSession
        // TextUtils.equals compares string contents and accepts null on either side.
        return !TextUtils.equals(lastParams, params)
    }

    /**
     * OrderType item
     * 订单类型表数据类
     */
    data class Item(val typeBean: OrderType) {
        /**
         * Condition orders are resolved by conditionCode first, so their plain code is never
         * checked; codes 30–33 and 40–43 map to the same four icons. Any code not listed falls
         * back to the limit icon.
         */
        fun getIconRes(): Int {
            if (typeBean.isConditionOrder()) {
                return when (typeBean.conditionCode) {
                    "30" -> R.drawable.trade_type_trigger_up
                    "31" -> R.drawable.trade_type_trigger_down
                    "32" -> R.drawable.trade_type_stop_chase
                    "33" -> R.drawable.trade_type_tp_sl
                    "40" -> R.drawable.trade_type_trigger_up
                    "41" -> R.drawable.trade_type_trigger_down
                    "42" -> R.drawable.trade_type_stop_chase
                    "43" -> R.drawable.trade_type_tp_sl
                    else -> R.drawable.trade_type_limit
                }
            }
            return when (typeBean.code) {
                "NIGHT_LMT" -> R.drawable.trade_type_limit
                "1" -> R.drawable.trade_type_takeprofit_sell
                "2" -> R.drawable.trade_type_stoploss_sell
                "3" -> R.drawable.trade_type_sell_high
                "4" -> R.drawable.trade_type_buy_low
                "8" -> R.drawable.trade_type_breakdown_sell
                "11" -> R.drawable.trade_type_breakout_buy
                "13" -> R.drawable.trade_type_trailing_stop
                "AL" -> R.drawable.trade_type_auction_limit
                "AM" -> R.drawable.trade_type_auction
                "SP" -> R.drawable.trade_type_limit_special
                "AMO" -> R.drawable.trade_type_market
                "LMT" -> R.drawable.trade_type_limit
                "MKT" -> R.drawable.trade_type_market
                "ODD" -> R.drawable.trade_type_odd_lot
                "ELMT" -> R.drawable.trade_type_limit_enhanced
                else -> R.drawable.trade_type_limit
            }
        }

        /**
         * Follows the same branching as getIconRes. An unknown condition code gets the
         * rises-to-trigger tip, and an unknown plain code gets the enhanced-limit tip.
         */
        fun getTipText(): String {
            if (typeBean.isConditionOrder()) {
                return when (typeBean.conditionCode) {
                    "30" -> ResourceUtils.getString(R.string.order_type_tip_rises_to_trigger)
                    "31" -> ResourceUtils.getString(R.string.order_type_tip_falls_to_trigger)
                    "32" -> ResourceUtils.getString(R.string.order_type_tip_stop_loss_call)
                    "33" -> ResourceUtils.getString(R.string.order_type_tip_two_way_limit)
                    "40" -> ResourceUtils.getString(R.string.order_type_tip_rises_to_trigger)
                    "41" -> ResourceUtils.getString(R.string.order_type_tip_falls_to_trigger)
                    "42" -> ResourceUtils.getString(R.string.order_type_tip_stop_loss_call)
                    "43" -> ResourceUtils.getString(R.string.order_type_tip_two_way_limit)
                    else -> ResourceUtils.getString(R.string.order_type_tip_rises_to_trigger)
                }
            }
            return when (typeBean.code) {
                "NIGHT_LMT" -> ResourceUtils.getString(R.string.order_type_tip_limit_price)
                "1" -> ResourceUtils.getString(R.string.order_type_tip_stop_profit_sell)
                "2" -> ResourceUtils.getString(R.string.order_type_tip_stop_loss_sell)
                "3" -> ResourceUtils.getString(R.string.order_type_tip_high_sell)
                "4" -> ResourceUtils.getString(R.string.order_type_tip_low_buy)
                "8" -> ResourceUtils.getString(R.string.order_type_tip_break_sell)
                "11" -> ResourceUtils.getString(R.string.order_type_tip_break_buy)
                "13" -> ResourceUtils.getString(R.string.order_type_tip_trailing_stop)
                "AL" -> ResourceUtils.getString(R.string.order_type_tip_compete_limit_price)
                "AM" -> ResourceUtils.getString(R.string.order_type_tip_compete_price)
                "SP" -> ResourceUtils.getString(R.string.order_type_tip_special_limit_price)
                "AMO" -> ResourceUtils.getString(R.string.order_type_tip_market_price)
                "LMT" -> ResourceUtils.getString(R.string.order_type_tip_limit_price)
                "MKT" -> ResourceUtils.getString(R.string.order_type_tip_market_price)
                "ODD" -> ResourceUtils.getString(R.string.order_type_tip_odd)
                "ELMT" -> ResourceUtils.getString(R.string.order_type_tip_enhance_limit_price)
                else -> ResourceUtils.getString(R.string.order_type_tip_enhance_limit_price)
            }
        }

    }

    /**
     * Header row in the list; onStart also makes one tab from each Title.
     */
    private data class Title(val title: String)

    /**
     * No-op implementations of all three callbacks, so the anonymous listener in onViewCreated
     * overrides only onInterceptTouchEvent.
     */
    private abstract class BaseItemTouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {
        }
    }

}
