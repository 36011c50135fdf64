package com.fentalor.stock.module.trade.hold

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.AssetsResponse
import com.fentalor.stock.module.trade.api.response.OrderDealCalc
import com.fentalor.stock.module.trade.api.response.TodayOrderDealResp
import com.fentalor.stock.module.trade.hold.adapter.AccountListOrderDealAdapter
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.recycler.inject.IViewInjector
import dealitem.DataItem
import trade.orders.TodayOrderDealLoader

class AccountListTodayDealFragment : BaseAccountListFragment() {

    private val dealState: TodayOrderDealLoader by lazy { TodayOrderDealLoader() }
    private val concatAdapter = ConcatAdapter()

    override fun getItemViewType() = R.layout.item_account_list_today_order

    /**
     * Only account types 10, 11, 30 and 40 get a today-deals section.
     */
    override fun shouldShowAccount(assetAccount: AssetAccount): Boolean {
        return assetAccount.type in arrayOf(10, 30, 40, 11)
    }

    /**
     * Left empty on purpose: rows are drawn by the per-account adapters inside concatAdapter, not
     * by the base item binding.
     */
    override fun bindItem(assetAccount: AssetAccount, injector: IViewInjector) {

    }

    override fun initBaseView(base_view: View) {
        super.initBaseView(base_view)
        mViewBinding.recyclerView.apply {
            clipChildren = false
            clipToPadding = false
            setPadding(
                paddingLeft,
                paddingTop + DensityUtils.dp2px(12f),
                paddingRight,
                paddingBottom
            )
        }
    }

    override fun refreshData(response: AssetsResponse?) {
        super.refreshData(response)
        // All child adapters are removed before the accounts are walked again. Because of this,
        // updateAccountDeals always builds new adapters and its reuse branch finds nothing.
        concatAdapter.adapters.forEach(concatAdapter::removeAdapter)
        items.filterIsInstance<AssetAccount>().forEach(::updateAccountDeals)
        // The item animator is dropped because whole adapters are replaced on every refresh.
        mViewBinding.recyclerView.itemAnimator = null

        if (mViewBinding.recyclerView.layoutManager == null) {
            mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        if (mViewBinding.recyclerView.adapter != concatAdapter) {
            mViewBinding.recyclerView.adapter = concatAdapter
        }
    }

    /**
     * An account shows its local deal list at once, then the list is rebuilt when queryTodayDeals
     * answers. The adapter is matched with ==, so this relies on AssetAccount equality.
     */
    private fun updateAccountDeals(account: AssetAccount) {
        var updated = false
        for (adapter in concatAdapter.adapters.filterIsInstance<AccountListOrderDealAdapter>()) {
            if (adapter.assetAccount == account) {
                adapter.setList(buildDealList(account))
                updated = true
                break
            }
        }
        if (!updated) {
            val adapter = AccountListOrderDealAdapter(account, expandedKeys)
            adapter.setList(buildDealList(account))
            adapter.setHasStableIds(true)
            concatAdapter.addAdapter(adapter)
        }
        dealState.loadTodayOrderDeals(
            account.market,
            { data ->
                for (adapter in concatAdapter.adapters.filterIsInstance<AccountListOrderDealAdapter>()) {
                    if (adapter.assetAccount != account) continue
                    // An empty or null reply clears the cached deals, so buildDealList falls back
                    // to the placeholder rows.
                    if (data.isNullOrEmpty()) {
                        val dataItem = account.assetDetail
                        if (dataItem != null) {
                            dataItem.todayOrdersDeal = null
                        }
                    } else {
                        val todayOrdersDeal = mutableListOf<DataItem>()
                        for (deal in data) {
                            // Only TodayOrderDealResp items become view type 2 and OrderDealCalc
                            // items become type 3; any other reply items are dropped.
                            if (deal is TodayOrderDealResp) {
                                todayOrdersDeal.add(DataItem(2, account).apply {
                                    dealResp = deal
                                })
                            }
                            if (deal is OrderDealCalc) {
                                todayOrdersDeal.add(DataItem(3, account).apply {
                                    dealCalc = deal
                                })
                            }
                        }
                        val dataItem = account.assetDetail
                        if (dataItem != null) {
                            dataItem.todayOrdersDeal = todayOrdersDeal
                        }
                    }
                    adapter.setList(buildDealList(account))
                    break
                }
            }, {
                // On failure, the placeholder set (0, 100, 99) is filled in only for an adapter
                // that is still empty and not collapsed, so data already shown is kept.
                concatAdapter.adapters.filterIsInstance<AccountListOrderDealAdapter>().forEach { adapter ->
                    if (adapter.assetAccount == account && adapter.data.isEmpty() && !expandedKeys.contains(
                            account.type
                        )
                    ) {
                        adapter.setList(
                            listOf(
                                DataItem(0, account),
                                DataItem(100, account),
                                DataItem(99, account)
                            )
                        )
                    }
                }
            }, false
        )
    }

    /**
     * Row layout by view type: 0 is the header and 99 the footer. When collapsed, only these two
     * rows are kept. With no deals, an empty row 100 sits between them. Type 1 is added only when
     * there is more than one deal. For example, 3 deals give 0, 1, d1, d2, d3, 99.
     */
    private fun buildDealList(account: AssetAccount): MutableList<DataItem> {
        return if (expandedKeys.contains(account.type)) {
            mutableListOf(
                DataItem(0, account),
                DataItem(99, account)
            )
        } else {
            val dataList = account.assetDetail?.todayOrdersDeal
            if (dataList.isNullOrEmpty()) {
                mutableListOf(
                    DataItem(0, account),
                    DataItem(100, account),
                    DataItem(99, account)
                )
            } else {
                mutableListOf<DataItem>(DataItem(0, account)).apply {
                    when {
                        dataList.size > 1 ->
                            add(DataItem(1, account))
                    }
                    addAll(dataList)
                    add(DataItem(99, account))
                }
            }
        }
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        // Crypto orders are reloaded on every visible change, but only after assets have been
        // loaded.
        if (isVisible && super.viewModel.assetsLiveData.value != null) {
            super.viewModel.loadCryptoOrders(super.viewModel.assetsLiveData.value)
        }
    }

    override fun keepContentView() = true
}
