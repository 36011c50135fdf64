package com.fentalor.stock.module.trade

import android.content.Context
import android.content.Intent
import com.fentalor.stock.databinding.ActivityTradeOrderBinding
import com.fentalor.stock.module.trade.order.OrderPresenter
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.quote.domainmodel.model.Stock
import order.OrderConfig

/**
 * describe: 下单页 (route stock_trade). Hosts the order form ([TradeOrderSimpleFragment]) for one
 * stock under the current fund account, and the [OrderPresenter] the form trades through.
 */
class TradeOrderActivity : BaseBindActivity<ActivityTradeOrderBinding>() {

    lateinit var stock: Stock

    val binding: ActivityTradeOrderBinding
        get() = mViewBinding

    private var orderPresenter: OrderPresenter? = null

    private var orderFragment: TradeOrderSimpleFragment? = null

    override fun initBaseView() {
        super.initBaseView()
        val stock = intent.getParcelableExtra<Stock>(KEY_STOCK) ?: Stock.newStock("hk", "")
        updateTradeStock(stock, intent.getIntExtra(KEY_ACTION_TYPE, 0), intent.getParcelableExtra(KEY_ORDER_CONFIG))
    }

    /**
     * The presenter of the form on show; the form is its view, made once the form is attached.
     */
    fun getOrderPresenter(): OrderPresenter? {
        if (orderPresenter == null) {
            orderPresenter = orderFragment?.let { OrderPresenter(it) }
        }
        return orderPresenter
    }

    fun updateTitle(title: String?) {
        mViewBinding.titleBar.setTitle(title)
    }

    /**
     * Shows the order form for [stock] on the side [actionType] (0 none, 1 buy, 2 sell), filled
     * from [config] when it is given. Used when a row of this screen picks another stock.
     */
    fun updateTradeStock(stock: Stock, actionType: Int, config: OrderConfig?) {
        this.stock = stock
        val fragment = TradeOrderSimpleFragment.newInstance(stock, actionType, config)
        orderFragment = fragment
        orderPresenter = null
        supportFragmentManager.beginTransaction()
            .replace(mViewBinding.layoutContent.id, fragment)
            .commitAllowingStateLoss()
        AccountViewUpdater(mViewBinding, this).invoke()
        mViewBinding.layoutGreyNoti.visibility =
            if (greyTipEnabled && stock.isGrey_flag()) android.view.View.VISIBLE else android.view.View.GONE
    }

    companion object {
        private const val KEY_STOCK = "key_stock"
        private const val KEY_ACTION_TYPE = "key_action_type"
        private const val KEY_ORDER_CONFIG = "key_order_config"

        /**
         * Off once the user has closed the grey-market notice; it stays off for the rest of the
         * process.
         */
        private var greyTipEnabled = true

        @JvmStatic
        fun setGreyTipEnabled(enabled: Boolean) {
            greyTipEnabled = enabled
        }

        /**
         * [buy] opens on the buy side and [sell] on the sell side; neither leaves the side open.
         */
        @JvmStatic
        fun createIntent(context: Context, stock: Stock, buy: Boolean, sell: Boolean): Intent =
            createIntent(context, stock, if (buy) 1 else if (sell) 2 else 0, null)

        private fun createIntent(context: Context, stock: Stock?, actionType: Int, config: OrderConfig?): Intent =
            Intent(context, TradeOrderActivity::class.java)
                .putExtra(KEY_STOCK, stock)
                .putExtra(KEY_ACTION_TYPE, actionType)
                .putExtra(KEY_ORDER_CONFIG, config)

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, stock: Stock?, actionType: Int = 0, config: OrderConfig? = null) {
            context.startActivity(createIntent(context, stock, actionType, config))
        }

        @JvmStatic
        fun startTrade(context: Context, stock: Stock?) = start(context, stock)

        @JvmStatic
        fun startForAccountType(context: Context, stock: Stock?, actionType: Int) = start(context, stock, actionType)

        @JvmStatic
        fun startWithConfig(context: Context, stock: Stock?, config: OrderConfig?) = start(context, stock, 0, config)

        /**
         * Opens the form filled from an existing order of [config] to modify it.
         */
        @JvmStatic
        fun startModifyOrder(context: Context, config: OrderConfig) =
            start(context, Stock.newStock(config.market, config.code), 0, config)

        /**
         * The form takes the config for this stock only (market and code) and opens on the
         * market's first condition type of its order-type list (30-33 Ayers, 40-43 HS).
         */
        @JvmStatic
        fun startConditionOrder(context: Context, stock: Stock?) =
            start(context, stock, 0, OrderConfig(market = stock?.market ?: "", code = stock?.code ?: "",
                conditionOrder = OrderConfig.ConditionOrderConfig(
                    conditionType = firstOrderType(stock) { it.isConditionOrder }?.conditionCode ?: "30")))

        /**
         * The form opens on the market's first smart order type of its order-type list.
         */
        @JvmStatic
        fun startSmartConditionOrder(context: Context, stock: Stock?) =
            start(context, stock, 0, OrderConfig(market = stock?.market ?: "", code = stock?.code ?: "",
                orderType = firstOrderType(stock) { it.isSmartOrder }?.code ?: "LMT",
                smartOrder = OrderConfig.SmartOrderConfig()))

        private fun firstOrderType(stock: Stock?, predicate: (OrderTypePopup.OrderType) -> Boolean) =
            OrderTypePopup.getAvailableOrderTypes(stock?.market ?: "", 0, false, false, false)
                .filterIsInstance<OrderTypePopup.OrderType>().firstOrNull(predicate)

        @JvmStatic
        fun startOptionA(context: Context, stock: Stock?) = startConditionOrder(context, stock)

        @JvmStatic
        fun startOptionB(context: Context, stock: Stock?) = startSmartConditionOrder(context, stock)

        /**
         * A sell order marked as a short sell (shortSell "Y"). The form sells short on the current
         * account only when it is the US short account, so the user's one is made current first.
         */
        @JvmStatic
        fun startShortSell(context: Context, stock: Stock?) =
            startOnAccount(SingleManager.getUserInfo().usShortFundAccount) {
                start(context, stock, 2, OrderConfig(normalOrder = OrderConfig.NormalOrderConfig(shortSell = "Y")))
            }

        /**
         * The form turns day-margin trading on for the current account only, so the user's HK
         * day-margin account is made the current one first (the switch the account dialog makes).
         */
        @JvmStatic
        fun startDailyMargin(context: Context, stock: Stock?) =
            startOnAccount(SingleManager.getUserInfo().hkDailyMarginFundAccount) { start(context, stock) }

        /** [open] once [account] (when the user has one) is the current account. */
        private fun startOnAccount(account: String?, open: () -> Unit) {
            val userInfo = SingleManager.getUserInfo()
            if (account == null || account == userInfo.fundAccount) return open()
            UserLoader().switchTradeAccount(account, "").subscribe({ response ->
                if (response.isSuccess) {
                    userInfo.saveUserInfo(response.data)
                    open()
                } else {
                    Tip.showShortMessage(response.msg)
                }
            }, { error -> Tip.showShortMessage(error.message ?: error.toString()) })
        }
    }
}
