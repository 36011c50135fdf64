/*
 * Shows a nested list of either condition orders (type 1) or smart orders (type 2) for each asset
 * account; the type comes from the "KEY_TYPE" argument that newConditionOrder or newSmartOrder
 * sets. shouldShowAccount filters accounts by type code and market support. bindItem attaches the
 * matching SlimAdapter once per inner RecyclerView, feeds it that account's orders and toggles the
 * empty view. When the fragment becomes visible and assets are already loaded, the orders are
 * requested again from viewModel. Both adapters share selectedId, and tapping a row toggles it and
 * redraws the list.
 */
package com.fentalor.stock.module.trade.hold

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.databinding.ItemSmartOrderBinding
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.order.bindConditionOrder
import com.fentalor.stock.module.trade.order.bindSmartOrder
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.common.SingleManager

class AccountListConditionOrSmartOrderFragment : BaseAccountListFragment() {

    // 1: condition orders, 2: smart orders
    private val typeLazy = lazy {
        // A missing bundle or key falls back to 1, so the fragment shows condition orders by
        // default.
        arguments?.getInt("KEY_TYPE", 1)
            ?: 1
    }

    private val type by typeLazy

    override fun getItemViewType() = R.layout.item_account_list_condition_or_smart_order

    /**
     * Account type codes 30, 10 and 40 map to markets "hk", "us" and "hs"; any other code, or a
     * type other than 1 or 2, hides the account.
     */
    override fun shouldShowAccount(assetAccount: AssetAccount): Boolean {
        val featureStrategy = SingleManager.getFeatureStrategy()
        if (type == 1) {
            return when (assetAccount.type) {
                30 -> featureStrategy.isSupportConditionOrder("hk")
                10 -> featureStrategy.isSupportConditionOrder("us")
                40 -> featureStrategy.isSupportConditionOrder("hs")
                else -> false
            }
        }
        if (type == 2) {
            return when (assetAccount.type) {
                30 -> featureStrategy.isSupportSmartOrder("hk")
                10 -> featureStrategy.isSupportSmartOrder("us")
                40 -> featureStrategy.isSupportSmartOrder("hs")
                else -> false
            }
        }
        return false
    }


    override fun bindItem(assetAccount: AssetAccount, injector: IViewInjector) {
        // The item layout must contain item_rv, or the non-null assertion throws.
        val recyclerView = injector.findViewById<RecyclerView>(R.id.item_rv)!!
        recyclerView.isNestedScrollingEnabled = false//禁止嵌套滚动
        if (type == 1) {
            // The adapter is created only on the first bind of a RecyclerView; later binds of a
            // recycled view only replace its data.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = conditionOrderAdapter(recyclerView)
            }
            // A null assetDetail or order list becomes an empty list, which shows the empty view.
            val conditionOrders = assetAccount.assetDetail?.conditionOrders ?: emptyList()
            // A cancelled order leaves the list once the orders in effect are asked again.
            conditionOrders.forEach { it.onCancel = { viewModel.requestConditionOrders(viewModel.assetsLiveData.value) } }
            val size = conditionOrders.size
            (recyclerView.adapter as? SlimAdapter)?.updateData(conditionOrders)
            injector.visibility(R.id.item_tv_empty, if (size == 0) View.VISIBLE else View.GONE)
        }
        if (type == 2) {
            if (recyclerView.adapter == null) {
                recyclerView.adapter = smartOrderAdapter(recyclerView)
            }
            val smartOrders = assetAccount.assetDetail?.smartOrders ?: emptyList()
            // Smart orders get the same refresh on cancel, through requestSmartOrders.
            smartOrders.forEach { it.onCancel = { viewModel.requestSmartOrders(viewModel.assetsLiveData.value) } }
            val size = smartOrders.size
            (recyclerView.adapter as? SlimAdapter)?.updateData(smartOrders)
            injector.visibility(R.id.item_tv_empty, if (size == 0) View.VISIBLE else View.GONE)
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        // This null check is what lets the calls below use the non-null assertion on the same
        // value.
        if (visible && viewModel.assetsLiveData.value != null) {
            if (type == 1) {
                viewModel.requestConditionOrders(viewModel.assetsLiveData.value!!)
            }
            if (type == 2) {
                viewModel.requestSmartOrders(viewModel.assetsLiveData.value!!)
            }
        }
    }


    private fun conditionOrderAdapter(view: RecyclerView): SlimAdapter {
        return SlimAdapter.create().register(
            R.layout.item_condition_order, ConditionOrderResponse.ConditionOrderBean::class.java
        ) { item, injector ->
            val binding = ItemConditionOrderBinding.bind(injector.itemView())
            binding.bindConditionOrder(item, injector)
            // The selection is read at bind time; a click toggles selectedId and
            // notifyDataSetChanged rebinds every row. For example, with selectedId "" a tap on
            // order "A" sets it to "A", and a second tap clears it.
            val hasSelect = selectedId == item.orderId
            injector.clicked(R.id.layout_item) {
                if (selectedId == item.orderId) {
                    selectedId = ""
                } else {
                    selectedId = item.orderId
                }
                view.adapter?.notifyDataSetChanged()
            }
            // A selected row shows its divider and hides its options; unselected rows do the
            // reverse.
            binding.vDivider.setVisibleOrGone(hasSelect)
            binding.layoutOptions.setVisibleOrGone(hasSelect.not())
        }.attachTo(view).updateData(arrayListOf<Any>())
    }

    private fun smartOrderAdapter(view: RecyclerView): SlimAdapter {
        return SlimAdapter.create().register(
            R.layout.item_smart_order, SmartOrderResponse.SmartOrderBean::class.java
        ) { item, injector ->
            val binding = ItemSmartOrderBinding.bind(injector.itemView())
            binding.bindSmartOrder(item, injector)

            // Smart orders are matched by id, while condition orders are matched by orderId.
            val hasSelect = selectedId == item.id
            injector.clicked(R.id.layout_item) {
                if (selectedId == item.id) {
                    selectedId = ""
                } else {
                    selectedId = item.id
                }
                view.adapter?.notifyDataSetChanged()
            }
            binding.viewDivider.setVisibleOrGone(hasSelect)
            binding.layoutOptions.setVisibleOrGone(hasSelect.not())
        }.attachTo(view).updateData(arrayListOf<Any>())
    }

    /**
     * Holds one selected order id across both adapters; an empty string means no row is selected.
     */
    private var selectedId: String = ""

    companion object {
        private fun newFragment(type: Int): AccountListConditionOrSmartOrderFragment {
            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", type)
            return AccountListConditionOrSmartOrderFragment()
                .apply {
                    arguments = bundle
                }
        }

        fun newConditionOrder(): AccountListConditionOrSmartOrderFragment {
            return newFragment(1)
        }

        fun newSmartOrder(): AccountListConditionOrSmartOrderFragment {
            return newFragment(2)
        }
    }

    /**
     * Both flags are false if KEY_TYPE holds any value other than 1 or 2.
     */
    val isConditionOrder: Boolean get() = type == 1
    val isSmartOrder: Boolean get() = type == 2
}
