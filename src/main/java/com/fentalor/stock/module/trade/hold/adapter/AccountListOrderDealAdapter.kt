/*
 * Shows one asset account's today orders as a card in a multi-type list. The card is a header row
 * (0), an optional column title (1), deal rows (2) or calc rows (3), an empty notice (100) and a
 * bottom cap (99). Rows of types 1 and 2 join one scroll group so they scroll sideways together.
 * The header arrow collapses or expands the card by replacing the whole list. The collapsed state
 * lives in shrinkSet, keyed by account type and shared with the caller.
 */
package com.fentalor.stock.module.trade.hold.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemAccountListTodayOrderBinding
import com.fentalor.stock.databinding.ItemTodayDealCalcBinding
import com.fentalor.stock.databinding.ItemTodayDealSyncScrollBinding
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.hold.view.SyncScrollView
import com.fentalor.stock.module.trade.order.adapter.OrderDealListAdapter
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil

import dealitem.DataItem as LoginNavigator

/**
 * 所有账户今日订单
 */
class AccountListOrderDealAdapter(
    val assetAccount: AssetAccount,
    private val shrinkSet: MutableSet<Int>
) :
    BaseMultiItemQuickAdapter<LoginNavigator, BaseViewHolder>(null) {
    /**
     * One group for every synced row this adapter creates; it holds the current horizontal offset.
     */
    private val scrollObserver = SyncScrollView.SyncScrollGroup()

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            1,2->{
                val subParentSyncScrollView =
                    viewHolder.getView<SyncScrollView>(R.id.syncScrollView)
                subParentSyncScrollView.setSyncScrollObserver(scrollObserver)
                // A new row would start at offset 0 while the others are scrolled; copying the
                // group's scrollX lines it up.
                subParentSyncScrollView.scrollX = scrollObserver.scrollX
            }
        }
    }

    init {
        // Maps each itemType number that convert and bindAccountCard use to its row layout.
        addItemType(0, R.layout.item_account_list_today_order)
        addItemType(1, R.layout.layout_today_order_deal_title_sync_scroll)
        addItemType(2, R.layout.item_today_deal_sync_scroll)
        addItemType(3, R.layout.item_today_deal_calc)
        addItemType(99, R.layout.item_today_order_card_bottom)
        addItemType(100, R.layout.today_order_nofinal_empty_item)
    }

    override fun convert(holder: BaseViewHolder, data: LoginNavigator) {
        val view = holder.itemView
        view.visibility = View.VISIBLE
        when (data.itemType) {
            0 -> {
                holder.itemView.setBackgroundResource(R.drawable.bg_account_card_top)
                val account = data.account
                bindAccountCard(
                    account,
                    ItemAccountListTodayOrderBinding.bind(holder.itemView)
                )
            }
            99 -> {
                holder.itemView.setBackgroundResource(R.drawable.bg_account_card_bottom)
            }
            1 -> {
                holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
            }
            2 -> {
                holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
                // A deal row with no dealResp is left unbound once its background is set; the same
                // holds for calc rows without dealCalc.
                data.dealResp?.also {
                    OrderDealListAdapter.DealViewHolder.bindScroll(
                        it,
                        ItemTodayDealSyncScrollBinding.bind(holder.itemView)
                    )
                } ?: return
            }
            3 -> {
                holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
                val params = holder.itemView.layoutParams
                // Calc and empty-notice rows get 12dp start and end margins, but only when their
                // params support margins.
                if (params != null && params is ViewGroup.MarginLayoutParams) {
                    params.marginStart = UIUtil.dip2px(12f)
                    params.marginEnd = UIUtil.dip2px(12f)
                }
                data.dealCalc?.also {
                    OrderDealListAdapter.DealCalcViewHolder.bindCalc(it, ItemTodayDealCalcBinding.bind(holder.itemView))
                } ?: return
            }
            100 -> {
                holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
                val params = holder.itemView.layoutParams
                if (params != null && params is ViewGroup.MarginLayoutParams) {
                    params.marginStart = UIUtil.dip2px(12f)
                    params.marginEnd = UIUtil.dip2px(12f)
                }
                holder.setText(R.id.tv_tips, ResourceUtils.getString(R.string.not_today_deal))
            }
            else -> {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

    }

    /**
     * Fills the header and wires the arrow to toggle the card, rebuilding the list from the
     * adapter's assetAccount.
     */
    private fun bindAccountCard(account: AssetAccount, bind: ItemAccountListTodayOrderBinding) {
        val accountDetail = account.assetDetail
         bind.accountType.setImageResource(account.icon)
        bind.accountName.setText(account.getAccountName())
        //是否收起
        val flag = shrinkSet.contains(account.type)
        // Collapsed shows the arrow at 90 degrees, expanded at -90.
        bind.arrowIcon.rotation = if (flag) 90f else -90f
        bind.maskArrow.setOnClickListener {
            // Re-read at click time, since the state may have changed after this row was bound.
            val flag = shrinkSet.contains(account.type)
            val top = LoginNavigator(0, assetAccount)
            val bottom = LoginNavigator(99, assetAccount)
            // Expanding removes the type from shrinkSet and rebuilds the card from
            // todayOrdersDeal.
            if (flag) {
                shrinkSet.remove(account.type)
                //更新成展开
                val accountHeader =
                    LoginNavigator(1, assetAccount)
                val list = account.assetDetail?.todayOrdersDeal
                // No deals today gives three rows: top, empty notice, bottom.
                if (list.isNullOrEmpty()) {
                    setList(
                        mutableListOf(
                            top,
                            LoginNavigator(100, assetAccount),
                            bottom
                        )
                    )
                } else {
                    val newItems = mutableListOf(top)
                    // The column title appears only with two or more entries: 3 deals give top,
                    // title, 3 entries, bottom, which is 6 rows, while 1 deal gives 3 rows.
                    if (list.size > 1) {
                        newItems.add(accountHeader)
                    }
                    newItems.addAll(list)
                    newItems.add(bottom)
                    this@AccountListOrderDealAdapter.setList(newItems)
                }
            } else {
                // Collapsing keeps only the header and the bottom cap.
                shrinkSet.add(account.type)
                setList(mutableListOf(top, bottom))
            }
        }
    }

}
