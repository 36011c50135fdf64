/*
 * Builds the trade-record pager: after the base class has turned the argument account types into
 * accountList, this creates one record page per account, choosing plain, condition or AI record
 * pages from two boolean arguments, and hands them to the pager. The query filters (stock, date
 * flag, date range, history) are copied into one Bundle. That Bundle goes only to the page of the
 * account named by key_account_type, so the other pages open without those filters. The Factory
 * writes the argument keys that this class and the base class read back, so the key names must
 * stay identical on both sides.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import androidx.core.os.bundleOf
import com.fentalor.stock.databinding.FragmentAllOrderBinding
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.hold.model.AssetAccount

/**
 * describe: 全部交易记录
 *
 */
class AllTradeOrderFragment:BaseAllOrderFragment<FragmentAllOrderBinding>() {

    /**
     * Must call super first: it fills accountList and selects position 0, which this override may
     * then replace with the requested account.
     */
    override fun loadAccounts() {
        super.loadAccounts()

        Bundle().let { args ->
            arguments?.getString("key_stock_id")?.let { args.putString("key_stock_id", it) }
            arguments?.getString("key_date_flag")?.let { args.putString("key_date_flag", it) }
            arguments?.getString("key_start_date")?.let { args.putString("key_start_date", it) }
            arguments?.getString("key_end_date")?.let { args.putString("key_end_date", it) }
            arguments?.let {
                args.putBoolean("KEY_IS_HISTORY", it.getBoolean("KEY_IS_HISTORY"))
            }

            // Both flags fall back to false without arguments; if both are set, condition mode
            // wins because the AI branch is reached only in the else.
            val isConditionOrder = arguments?.getBoolean("key_is_condition") ?: false
            val isAiOrder = arguments?.getBoolean("key_is_ai") ?: false

            var selectedPos = 0
            var selectedAccount: AssetAccount? = null

            accountList?.forEachIndexed { pos, it ->
                val itArgs = if (selectedAccount == null &&
                    arguments?.getInt("key_account_type", AccountTypes.getHk().type) == it.type
                ) {
                    // fragments.size is the index the page added below will get, e.g. with All and
                    // HK pages already added, a match on US gives position 2.
                    selectedPos = fragments.size
                    selectedAccount = it
                    args
                } else if (it == selectedAccount) {
                    args
                } else {
                    // Unmatched accounts get no arguments, so their pages open unfiltered.
                    null
                }

                // Condition and AI record tabs are made only for the All, HK, US and CN accounts,
                // so other account types get no page here. The pager positions can then differ
                // from accountList, so selectedPos is taken from the pages made so far.
                if (isConditionOrder) {
                    // All is matched by type rather than by equality, which also catches the copy
                    // with a rewritten market that the base class inserts.
                    if (it.type == AccountTypes.getAll().type) {
                        fragments.add(StockConditionOrderRecordFrag.newInstance(it.market, itArgs))
                    } else if (it == AccountTypes.getHk() || it == AccountTypes.getUs() || it == AccountTypes.getCn()) {
                        fragments.add(StockConditionOrderRecordFrag.newInstance(it.market, itArgs))
                    }
                } else if (isAiOrder) {
                    if (it.type == AccountTypes.getAll().type) {
                        fragments.add(StockSmartOrderRecordFrag.newInstance(it.market, itArgs))
                    } else if (it == AccountTypes.getHk() || it == AccountTypes.getUs() || it == AccountTypes.getCn()) {
                        fragments.add(StockSmartOrderRecordFrag.newInstance(it.market, itArgs))
                    }
                } else {
                    // Outside condition and AI mode every account gets a page, so pager positions
                    // line up with accountList.
                    fragments.add(StockOrderRecordFrag.newInstance(it.market, itArgs))
                }

            }

            // The adapter reads the shared fragments list, so every page must be added before this
            // point.
            pagerAdapter = PagerAdapter(childFragmentManager, fragments)
            mViewBinding.viewPager.adapter = pagerAdapter
            // If no account matched key_account_type, the base class's selection of position 0
            // stays.
            selectedAccount?.let { selectAccount(it, selectedPos) }
        }
    }

    companion object Factory {
        fun create(
            accountList: List<AssetAccount>,
            accountType: Int,
            isConditionOrder: Boolean,
            isAiOrder: Boolean,
            stockId: String?,
            dateFlag: String?,
            startDate: String?,
            endDate: String?,
            isHistory: Boolean? = false,
        ): AllTradeOrderFragment {
            val fragment = AllTradeOrderFragment()
            // Accounts travel only as their type ints; the base loadAccounts maps them back to
            // AssetAccount constants and drops any type it does not know.
            val args = bundleOf(
                "key_account_list" to accountList.map { it.type },
                "key_account_type" to accountType,
                "key_is_condition" to isConditionOrder,
                "key_is_ai" to isAiOrder
            ).also { args ->
                stockId?.let { args.putString("key_stock_id", it) }
                dateFlag?.let { args.putString("key_date_flag", it) }
                startDate?.let { args.putString("key_start_date", it) }
                endDate?.let { args.putString("key_end_date", it) }
                // A null isHistory leaves the key out, which the readers then take as false.
                isHistory?.let { args.putBoolean("KEY_IS_HISTORY", it) }
            }
            fragment.arguments = args
            return fragment
        }
    }

}
