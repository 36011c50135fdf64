/*
 * Lays out today's orders as one card per account in a RecyclerView driven by a single
 * ConcatAdapter. Each listed account type owns three prebuilt adapters: a one-row header, an order
 * list, and a one-row card bottom. refreshData re-sequences them from the base class's items.
 * Clicking a header's arrow flips the type's membership in expandedKeys and inserts or removes
 * that account's order adapter right after its header. The order section is present only while the
 * type is absent from expandedKeys. Order rows come from buildOrderItems, which groups, separates
 * and caps them.
 */
package com.fentalor.stock.module.trade.hold

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.order.adapter.ClearAndNotifyAction
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseActivity
import order.item.DividerItem
import order.item.EmptyItem
import order.item.MoreOrderItem
import order.item.OrderItem

class AccountListTodayOrderFragment : BaseAccountListFragment() {

    /**
     * Carries no data; it only gives the bottom adapter a single row to bind.
     */
    private class PlaceholderItem

    private val concatAdapter = ConcatAdapter()
    /**
     * One header adapter per account type, built during construction. Lookups use account.type, so
     * an account whose type is not among these six keys adds no card.
     */
    private val accountAdapters: Map<Int?, SlimAdapter> = buildMap {
        put(
            AccountTypes.getUs().type,
            buildAccountAdapter(AccountTypes.getUs())
        )
        put(
            AccountTypes.getHk().type,
            buildAccountAdapter(AccountTypes.getHk())
        )
        put(
            AccountTypes.getCn().type,
            buildAccountAdapter(AccountTypes.getCn())
        )
        put(
            AccountTypes.getUsOption().type,
            buildAccountAdapter(AccountTypes.getUsOption())
        )
        put(
            AccountTypes.getCryptoOsl().type,
            buildAccountAdapter(AccountTypes.getCryptoOsl())
        )
        put(
            AccountTypes.getCryptoHash().type,
            buildAccountAdapter(AccountTypes.getCryptoHash())
        )
    }
    /**
     * Each type gets its own OrderListAdapter so its section can be added to or removed from the
     * ConcatAdapter without touching other accounts.
     */
    private val orderAdapters: Map<Int?, OrderListAdapter> = buildMap {
        put(
            AccountTypes.getUs().type,
            buildOrderAdapter()
        )
        put(
            AccountTypes.getHk().type,
            buildOrderAdapter()
        )
        put(
            AccountTypes.getCn().type,
            buildOrderAdapter()
        )
        put(
            AccountTypes.getUsOption().type,
            buildOrderAdapter()
        )
        put(
            AccountTypes.getCryptoOsl().type,
            buildOrderAdapter()
        )
        put(
            AccountTypes.getCryptoHash().type,
            buildOrderAdapter()
        )
    }
    private val bottomAdapters: Map<Int?, SlimAdapter> = buildMap {
        put(
            AccountTypes.getUs().type,
            buildBottomAdapter()
        )
        put(
            AccountTypes.getHk().type,
            buildBottomAdapter()
        )
        put(
            AccountTypes.getCn().type,
            buildBottomAdapter()
        )
        put(
            AccountTypes.getUsOption().type,
            buildBottomAdapter()
        )
        put(
            AccountTypes.getCryptoOsl().type,
            buildBottomAdapter()
        )
        put(
            AccountTypes.getCryptoHash().type,
            buildBottomAdapter()
        )
    }

    override fun getItemViewType() = R.layout.item_account_list_today_order

    override fun shouldShowAccount(assetAccount: AssetAccount): Boolean {
        // Only accounts whose type code is in this literal set are listed.
        return arrayOf(10, 30, 40, 11, 50, 51).contains(assetAccount.type)
    }

    /**
     * Rows are bound by the per-type adapters registered in buildAccountAdapter and
     * buildBottomAdapter, so the base hook does nothing here.
     */
    override fun bindItem(assetAccount: AssetAccount, injector: IViewInjector) = Unit

    /**
     * `account` is the object captured when the adapter was built and selects the order adapter.
     * `item` is the bound row and supplies the title. Three today orders render as "name(3)", and
     * a missing asset detail shows 0.
     */
    private fun bindAccountItem(account: AssetAccount, item: AssetAccount, injector: IViewInjector) {
        val count = item.assetDetail?.todayOrders?.size ?: 0
        injector.image(R.id.account_type_iv, item.icon)
        injector.text(
            R.id.account_name_tv,
            String.format(
                "%s(%s)",
                item.getAccountName(),
                count
            )
        )

        val isExpanded = expandedKeys.contains(item.type)
        injector.findViewById<View>(R.id.item_iv_arrow)
            .rotation = if (isExpanded) 90f else -90f
        // Membership is flipped before toggleOrderSection reads it, so the section follows the new
        // state.
        injector.clicked(R.id.layout_mask_arrow) {
            if (expandedKeys.contains(item.type)) {
                expandedKeys.remove(item.type)
            } else {
                expandedKeys.add(item.type)
            }
            orderAdapters[account.type]?.let {
                toggleOrderSection(it, account, expandedKeys.contains(item.type))
            }
            // Every row is marked changed so all header arrows and counts rebind after the section
            // is inserted or removed.
            concatAdapter.notifyItemRangeChanged(0, concatAdapter.itemCount)
        }
    }

    private fun bindPlaceholderItem(item: PlaceholderItem, injector: IViewInjector) {
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.recyclerView.apply {
            // With clipping off, the extra 12dp is added on top of whatever top padding the view
            // already has.
            clipChildren = false
            clipToPadding = false
            setPadding(
                this.paddingLeft,
                this.paddingTop + DensityUtils.dp2px(12f),
                this.paddingRight,
                this.paddingBottom
            )
        }
    }

    override fun refreshData(response: AssetsResponse?) {
        super.refreshData(response)
        // Removes from a copy, because removeAdapter changes the adapter list being walked.
        val it = concatAdapter.adapters.toMutableList()
        it.forEach {
            concatAdapter.removeAdapter(it)
        }

        // Per account the order is header, then order section, then bottom. The header must
        // already be in place, because toggleOrderSection inserts just after its position.
        items.filterIsInstance<AssetAccount>().forEach { account ->
            val isExpanded = expandedKeys.contains(account.type)

            accountAdapters[account.type]?.let {
                concatAdapter.addAdapter(it)
            }

            orderAdapters[account.type]?.let {
                toggleOrderSection(it, account, isExpanded)
            }

            bottomAdapters[account.type]?.let {
                concatAdapter.addAdapter(it)
            }
        }

        val layout = mViewBinding.recyclerView.apply {
            // Animations are turned off, so removing and re-adding every adapter on refresh does
            // not animate.
            itemAnimator = null
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
        // The adapter is reattached only when it differs, so repeated refreshes keep the existing
        // binding.
        if (layout.adapter != concatAdapter) {
            layout.adapter = concatAdapter
        }

    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // Reassigning the current non-null value re-emits it to observers, so the list rebuilds
        // whenever the fragment becomes visible.
        if (visible && viewModel.assetsLiveData.value != null) {
            viewModel.assetsLiveData.value = viewModel.assetsLiveData.value
        }
    }

    override fun keepContentView(): Boolean = true

    /**
     * The section goes right after its header. With [usHeader, usBottom, hkHeader, hkBottom],
     * hkHeader is at index 2, so HK orders go in at 3, ahead of hkBottom. A missing header gives
     * indexOf -1, which becomes index 0.
     */
    private fun toggleOrderSection(adapter: OrderListAdapter, account: AssetAccount, hide: Boolean) {
        if (!hide) {
            val index = concatAdapter.adapters.indexOf(accountAdapters[account.type]) + 1
            concatAdapter.addAdapter(index.coerceAtLeast(0), adapter)
            adapter.submitList(
                buildOrderItems(adapter, account.assetDetail?.todayOrders ?: arrayListOf())
            )
        } else {
            concatAdapter.removeAdapter(adapter)
        }
    }

    /**
     * Background and 12dp side margins on empty, order and final-divider rows make the list line
     * up inside the card.
     */
    private fun buildOrderAdapter(): OrderListAdapter {
        return OrderListAdapter().apply {
            setShowHeader(true)
            setGroupEnabled(true)
            setEmptyBinder {
                it.view.setBackgroundColor(ColorUtils2.getColor(R.color.colorForeground))
                it.view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = DensityUtils.dp2px(12f)
                    marginEnd = DensityUtils.dp2px(12f)
                }
            }
            setOrderHolderBinder {
                it.binding.root.setBackgroundColor(ColorUtils2.getColor(R.color.colorForeground))
                it.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = DensityUtils.dp2px(12f)
                    marginEnd = DensityUtils.dp2px(12f)
                }
            }
            setFinalDividerBinder {
                it.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = DensityUtils.dp2px(12f)
                    marginEnd = DensityUtils.dp2px(12f)
                }
            }
        }
    }

    /**
     * Holds just the given account, so each card header is one row bound by bindAccountItem.
     */
    private fun buildAccountAdapter(account: AssetAccount): SlimAdapter {
        return SlimAdapter.create()
            .register(getItemViewType(), AssetAccount::class.java) { item, injector ->
                bindAccountItem(account, item, injector)
            }
            .updateData(mutableListOf(account))
    }

    private fun buildBottomAdapter(): SlimAdapter {
        return SlimAdapter.create()
            .register(R.layout.item_today_order_card_bottom, PlaceholderItem::class.java) { item, injector ->
                bindPlaceholderItem(item, injector)
            }
            .updateData(mutableListOf(PlaceholderItem()))
    }

    /**
     * Returns the flat row list for one account: empty marker, active groups, divider, then
     * finished groups, capped with a "more" row.
     */
    private fun buildOrderItems(
        adapter: OrderListAdapter,
        list: List<TodayOrderListBean>
    ): List<Any> {
        var result: MutableList<Any> = arrayListOf()
        val activeItems = arrayListOf<OrderItem>()
        val filledAndCanceledItems = arrayListOf<OrderItem>()

        list.forEach { bean ->
            val orderItem = bean.buildOrderItem(requireActivity() as BaseActivity)
            val item = orderItem.first()
            val isActiveAction = item.isActive
            // After a cancel, the adapter's search is cleared and it is told to clear and refresh.
            item.cancelAction = bean.buildCancelMarketAction(mActivity, list, {
                adapter.clearSearch()
                // The asset page reloads its orders on the asset change the cancel makes.
                ClearAndNotifyAction(adapter)()
            }, null)
            item.modifyAction = bean.buildModifyAction(mActivity, bean.isSupportModify()) {
            }

            // Grouping uses bean.isActive() rather than the item's own flag.
            if (bean.isActive()) {
                activeItems.addAll(orderItem)
            } else {
                filledAndCanceledItems.addAll(orderItem)
            }
        }

        val moreItem = MoreOrderItem {
            // The account page opens on tab 1 for the first order's market in lowercase, or "hk"
            // when there are no orders.
            val market = list.firstOrNull()?.market?.lowercase() ?: "hk"
            AccountActivity.startWithTab(requireContext(), market, 1, true)
        }

        // With 0 active and 2 finished orders the result is [Empty, Divider, f1, f2]. With no
        // orders at all it is just [Empty].
        if (activeItems.isEmpty()) {
            result.add(EmptyItem())
        }
        result.addAll(activeItems)
        if (filledAndCanceledItems.isNotEmpty()) {
            result.add(DividerItem())
        }
        result.addAll(filledAndCanceledItems)

        // Example: with 1200 entries where 999–1001 are non-main items and 1002 is a main order,
        // end becomes 1002. Entries 0–1001 are kept and the more row is appended, giving 1003
        // rows. If no boundary exists, end stays at the last index, and that final entry is
        // dropped.
        if (result.size > 999) {
            // Cut long lists at the first entry from index 999 on that is not a non-main order item,
            // then append the entry that opens the account page.
            var end = result.size - 1
            for (index in 0 until result.size) {
                val element = result[index]
                // Anything other than a non-main OrderItem counts as a boundary, so a cut never
                // splits a main order from the items that follow it.
                val isBoundary = !(element is OrderItem && !element.isMainOrder)
                if (index >= 999 && isBoundary) {
                    end = index
                    break
                }
            }
            result = result.subList(0, end)
            result.add(moreItem)
            return result
        }
        return result
    }
}
