package com.fentalor.stock.module.trade.order

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAllOrderBinding
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.hold.view.OrderFilterPop
import com.yx.basic.base.BaseBindActivity

/**
 * describe: 全部委托记录 (routes order_record, all_smart_orders): one tab per [OrderType], each an
 * [AllTradeOrderFragment] over the trade accounts, opened on the type and account of the intent.
 */
class AllOrderActivity : BaseBindActivity<ActivityAllOrderBinding>() {

    /**
     * The intent carries the ordinal, so the order of the values is part of the contract.
     */
    enum class OrderType(val titleRes: Int) {
        ORDER(R.string.all_order),
        CONDITION_ORDER(R.string.all_conditional_order),
        SMART_ORDER(R.string.all_smart_trade_order)
    }

    /**
     * A filter choice of the order-record popups: [title] is the key it filters on ("status",
     * "orderType"), [value] the value sent (null for "all"), [text] what the row shows.
     */
    open class FilterItem(val text: String?, key: String?, value: String?, checked: Boolean) :
        OrderFilterPop.FilterItem() {
        init {
            this.title = key
            this.value = value
            this.checked = checked
        }
    }

    class KeyPathFilterItem(text: String?, key: String?, value: String?, checked: Boolean) :
        FilterItem(text, key, value, checked)

    class OrderFilterItem(text: String?, key: String?, value: String?, checked: Boolean) :
        FilterItem(text, key, value, checked)

    /**
     * A group title of the filter popup.
     */
    open class HeaderItem(val text: String?, checked: Boolean, header: Boolean) : OrderFilterPop.FilterItem() {
        init {
            this.title = text
            this.checked = checked
            this.header = header
        }
    }

    class MarketFilterItem(text: String?, checked: Boolean, header: Boolean) : HeaderItem(text, checked, header)

    override fun initBaseView() {
        super.initBaseView()
        val orderType = OrderType.values().getOrElse(intent.getIntExtra(KEY_ORDER_TYPE, 0)) { OrderType.ORDER }
        val accountType = intent.getIntExtra(KEY_ACCOUNT_TYPE, AccountTypes.getHk().type)
        val account = AccountTypes.getAllTypes().firstOrNull { it.type == accountType }
        // Crypto records are listed on their own; the stock accounts share one list.
        val accounts = if (account == AccountTypes.getCryptoOsl() || account == AccountTypes.getCryptoHash()) {
            listOf(account)
        } else {
            listOf(AccountTypes.getHk(), AccountTypes.getUs(), AccountTypes.getUsOption(), AccountTypes.getCn())
        }
        val fragments = OrderType.values().map {
            AllTradeOrderFragment.create(
                accounts, accountType,
                it == OrderType.CONDITION_ORDER, it == OrderType.SMART_ORDER,
                intent.getStringExtra(KEY_STOCK_ID), intent.getStringExtra(KEY_DATE_FLAG),
                intent.getStringExtra(KEY_START_DATE), intent.getStringExtra(KEY_END_DATE)
            )
        }
        mViewBinding.viewPager.adapter = PagerAdapter(supportFragmentManager, fragments)
        mViewBinding.tabLayout.setViewPager(
            mViewBinding.viewPager,
            OrderType.values().map { getString(it.titleRes) }.toTypedArray()
        )
        mViewBinding.tabLayout.currentTab = orderType.ordinal
    }

    private class PagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    companion object {
        private const val KEY_ORDER_TYPE = "key_order_type"
        private const val KEY_ACCOUNT_TYPE = "key_account_type"
        private const val KEY_STOCK_ID = "key_stock_id"
        private const val KEY_DATE_FLAG = "key_date_flag"
        private const val KEY_START_DATE = "key_start_date"
        private const val KEY_END_DATE = "key_end_date"

        /**
         * Opens the records of [type] for [account], filtered to one stock and a date range.
         */
        @JvmStatic
        fun startWithStock(
            context: Context, type: OrderType, account: AssetAccount, stockId: String?,
            dateFlag: String?, startDate: String?, endDate: String?
        ) {
            val intent = Intent(context, AllOrderActivity::class.java)
                .putExtra(KEY_ORDER_TYPE, type.ordinal)
                .putExtra(KEY_ACCOUNT_TYPE, account.type)
                .putExtra(KEY_STOCK_ID, stockId)
                .putExtra(KEY_DATE_FLAG, dateFlag)
                .putExtra(KEY_START_DATE, startDate)
                .putExtra(KEY_END_DATE, endDate)
            context.startActivity(intent)
        }
    }
}
