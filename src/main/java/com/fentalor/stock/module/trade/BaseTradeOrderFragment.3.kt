package com.fentalor.stock.module.trade

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import callback.ConfirmClickCallback
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.hold.HoldRecordFragment
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import event.ConditionOrderEvent
import event.HoldCountEvent
import event.OrderCountEvent
import event.SmartOrderEvent
import io.reactivex.rxjava3.functions.Consumer
import order.OrderConfig
import app.trade.QuoteUtil2

// This file is part 3 of 14 of the BaseTradeOrderFragment class. It holds the
// order-type and amount display, the event subscriptions, the 2FA login helper,
// and the price field filling. The other parts hold the rest of the class.
// Members used here but declared in other parts:
//   private fun getCurrencyLabel(): String
//   private lateinit var mConditionOrderFragment: ConditionOrderFragment
//   fun getSecondaryOrders(fragment: BaseTradeOrderFragment<*>): List<Any>
//   private fun <E> subscribeEvent(eventClass: Class<E>, listener: (E) -> Unit)
//   fun getPrimaryOrders(fragment: BaseTradeOrderFragment<*>): MutableList<String>
//   private fun updateAmountDisplay()
//   fun getEmitter(fragment: BaseTradeOrderFragment<*>): io.reactivex.rxjava3.core.ObservableEmitter<Int>?
//   private fun formatPrice(d: Double): String
//   private lateinit var mTodayOrderFragment: TodayOrderContainerFragment
//   protected fun getTradeManager(): TradeActionHandler
//   protected fun getStock(): Stock
//   protected fun requireBinding(): IncludeTradeOrderBinding
//   protected fun getUserInfo(): UserInfo
abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost {

    companion object {

        private const val DATA_STOCK: String = "DATA_STOCK"
        private const val DATA_ACTION_TYPE: String = "DATA_ACTION_TYPE"
        private const val DATA_TRADE_CONFIG: String = "DATA_TRADE_CONFIG"
        /**
         * This request code identifies the custom quantity result when it returns.
         */
        private const val REQUEST_CUSTOM_QUANTITY: Int = 88

        fun newInstance2(
            stock: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            // The stock, the action type and the optional trade config are passed as arguments, so
            // they survive the fragment being recreated.
            val args = Bundle()
            args.putParcelable(DATA_STOCK, stock)
            args.putInt(DATA_ACTION_TYPE, actionType)
            args.putParcelable(DATA_TRADE_CONFIG, tradeConfig)
            fragment.arguments = args
            return fragment
        }
    }

    protected lateinit var binding: IncludeTradeOrderBinding
    protected lateinit var scrollView: NestedScrollView
    private var tradeConfig: OrderConfig? = null
    private var expiryDateItem: ExpiryDatePopup.ExpiryDateItem? = null

    private var orderConfig: OrderTypePopup.OrderType? = null
    private var modifyRange: ModifyRangeResponse? = null
    private var quoteInfo: QuoteInfo? = null

    private lateinit var mSmartOrderFragment: SmartOrderFragment
    private lateinit var mHoldRecordFragment: HoldRecordFragment
    private var expireDate: String? = null

    private fun openCustomQuantity(view: View) {
        val intent = CustomQuantityActivity.createIntent(requireContext())
        startActivityForResult(intent, REQUEST_CUSTOM_QUANTITY)
    }

    private fun updateOrderTypeViews() {
        val binding = requireBinding()
        // An "AMO" order type forces money mode even when the money radio button is not checked.
        val isMoneyMode = binding.tradeTypeMoneyRadio.isChecked ||
            orderConfig?.code == "AMO"

        binding.trMoneyType.visibility = if (isMoneyMode) View.VISIBLE else View.GONE
        binding.trUnitType.visibility = if (isMoneyMode) View.GONE else View.VISIBLE

        binding.moneyTypeUnit.text = "(${getCurrencyLabel()})"
        binding.totalTitle.text = getString(if (isMoneyMode) R.string.amount else R.string.money)
        binding.totalUnitTitle.text = if (isMoneyMode) getString(
            R.string.estimate
        ) else "(${getCurrencyLabel()})"
        binding.quantityLayout.root.visibility = if (isMoneyMode) View.GONE else View.VISIBLE
        binding.tvTotalPrice.visibility = if (isMoneyMode) View.GONE else View.VISIBLE
        binding.tvTotalCount.visibility = if (isMoneyMode) View.VISIBLE else View.GONE

        // When switching to unit mode with a quote present, the count is reset to one lot unit.
        // Otherwise the money input is cleared, so no amount left over from the other mode
        // remains.
        if (!isMoneyMode && quoteInfo != null) {
            val unit = binding.countInput.getUnit()
            binding.countInput.setCount(unit)
        } else {
            binding.moneyTypeInput.setText("")
        }

        // The amount display is refreshed last, after the visibility and inputs above are settled.
        updateAmountDisplay()
    }

    private fun notifyActivity(title: String) {
        (requireActivity() as? TradeOrderActivity)?.updateTitle(title)
    }

    private fun registerEventListeners() {

        // 更新持仓显示数量
        subscribeEvent(HoldCountEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val secondaryOrders = getSecondaryOrders(this)
                val holdRecordIndex =
                    secondaryOrders.indexOf(mHoldRecordFragment)
                // A count of zero shows the bare title, and any other count uses the formatted
                // title with that number.
                val holdValue = if (event.count == 0) {
                    getString(R.string.hold)
                } else {
                    getString(
                        R.string.hold_amount,
                        event.count
                    )
                }
                // The label is written and the emitter is notified only when the text actually
                // changes, which avoids redundant tab refreshes.
                if (getPrimaryOrders(this)
                        .get(holdRecordIndex) != holdValue
                ) {
                    getPrimaryOrders(this)
                        .set(holdRecordIndex, holdValue)
                    val emitter = getEmitter(this)
                    emitter?.onNext(1)
                }
            }
        }

        // 更新今日订单显示数量
        subscribeEvent(OrderCountEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val secondaryOrders = getSecondaryOrders(this)
                val todayOrderIndex =
                    secondaryOrders.indexOf(mTodayOrderFragment)
                // If the today-order tab is not in the list, the event is ignored so that get(-1)
                // is never reached.
                if (todayOrderIndex < 0) {
                    return@subscribeEvent
                }
                // The active count and the total count are both shown, but the plain title is
                // chosen by the total count alone.
                val todayValue = if (event.totalCount == 0) {
                    getString(R.string.today_order)
                } else {
                    getString(
                        R.string.today_order_amount,
                        event.activeCount,
                        event.totalCount
                    )
                }
                if (getPrimaryOrders(this)
                        .get(todayOrderIndex) != todayValue
                ) {
                    getPrimaryOrders(this)
                        .set(todayOrderIndex, todayValue)
                    val emitter = getEmitter(this)
                    emitter?.onNext(1)
                }
            }
        }

        subscribeEvent(ConditionOrderEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val secondaryOrders = getSecondaryOrders(this)
                val conditionOrderIndex =
                    secondaryOrders.indexOf(mConditionOrderFragment)
                val conditionValue = if (event.count == 0) {
                    getString(R.string.condition_order)
                } else {
                    getString(
                        R.string.condition_order_amount,
                        event.count
                    )
                }
                if (getPrimaryOrders(this)
                        .get(conditionOrderIndex) != conditionValue
                ) {
                    getPrimaryOrders(this)
                        .set(conditionOrderIndex, conditionValue)
                    val emitter = getEmitter(this)
                    emitter?.onNext(1)
                }
            }
        }

        subscribeEvent(SmartOrderEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val secondaryOrders = getSecondaryOrders(this)
                val smartOrderIndex =
                    secondaryOrders.indexOf(mSmartOrderFragment)
                val smartValue = if (event.count == 0) {
                    getString(R.string.title_smart_order)
                } else {
                    // For example, a count of 3 gives the smart-order title followed by "(3)".
                    String.format(
                        "%s(%s)",
                        getString(R.string.title_smart_order),
                        event.count
                    )
                }
                if (getPrimaryOrders(this)
                        .get(smartOrderIndex) != smartValue
                ) {
                    getPrimaryOrders(this)
                        .set(smartOrderIndex, smartValue)
                    val emitter = getEmitter(this)
                    emitter?.onNext(1)
                }
            }
        }
    }

    /**
     * 登录交易账户 2FA 双因素认证
     * @param password  验证码
     * @param callback  回调
     */
    private fun login2FA(password: String?, callback: ConfirmClickCallback) {
        // The request is bound to the lifecycle, so the callback does not run after the fragment
        // is destroyed, and a loading indicator is shown while the request is in progress.
        UserLoader().tradeLogin2FA(password)
            .compose(bindToLifecycle())
            .compose(WithLoading(requireActivity()))
            .subscribe(Consumer<BaseResponse> { response ->
                if (response.isSuccess) {
                    // The unlock time and the logged-in flag are recorded only on success. The
                    // callback is always told the result, whether it succeeded or failed.
                    SecureManager.markTradeUnlockTime()
                    getUserInfo().setTradeLogin(true)
                }
                callback.onResult(
                    response.isSuccess,
                    response.getCode(),
                    response.getMsg()
                )
            }, TradeOrderErrorConsumer(callback))
    }

    private fun isMarketSuspended(quoteInfo: QuoteInfo?): Boolean {
        // The status is read from the field, not from the parameter. With no quote or no status it
        // defaults to 0, which counts as not suspended.
        val stockStatus = (this.quoteInfo?.market_status_info)?.status ?: 0
        return stockStatus == 32
    }

    private fun fillPriceFields(price: Double) {
        val priceStr = formatPrice(price)
        val binding = requireBinding()
        // The trigger, stop-loss and take-profit fields are filled only when they are empty, so
        // values the user already entered are kept.
        if (binding.triggerPriceInput.text.isNullOrEmpty()) {
            binding.triggerPriceInput.setText(priceStr)
        }
        if (binding.stopLossPriceInput.text.isNullOrEmpty()) {
            binding.stopLossPriceInput.setText(priceStr)
        }
        if (binding.stopSurplusPriceInput
                .text
                .isNullOrEmpty()
        ) {
            binding.stopSurplusPriceInput.setText(priceStr)
        }
        // The main price is overwritten only when it differs and the field has no focus, so a
        // quote update never replaces what the user is typing.
        if (binding.priceInput.getText() != priceStr &&
            !binding.priceInput
                .getEditText()
                .hasFocus()
        ) {
            requireBinding().priceInput.setText(priceStr)
        }
    }

    private fun submitOrder() {
        // Only orders whose config reports condition-or-normal are submitted; a null config also
        // stops here, because the safe call yields null and that falls back to false.
        if (!(tradeConfig?.isConditionOrNormal() ?: false)) return
        // The previous modify range is cleared before each submission, so a stale range is not
        // carried into this order.
        modifyRange = null

        // A competitive order takes the latest quote price instead of the typed price, and it
        // yields null when no quote has arrived yet.
        val priceText = if (orderConfig?.isCompetitiveOrder() == true) {
            quoteInfo?.let { QuoteUtil2.getLatestPrice(it)?.toString() }
        } else {
            requireBinding().priceInput.getText()
        }

        // An empty or missing price dismisses the dialog without submitting.
        if (priceText.isNullOrEmpty()) {
            getTradeManager().onDialogDismiss()
            return
        }

        val price = priceText.toDouble()
        // A zero price is treated like a missing one, so the dialog is dismissed and nothing is
        // sent.
        if (price == 0.0) {
            getTradeManager().onDialogDismiss()
            return
        }

        // The normal order id is preferred, and the condition order id is used only when there is
        // no normal order.
        val orderId = tradeConfig?.normalOrder?.id
            ?: tradeConfig?.conditionOrder?.conditionOrderId

        getTradeManager().submitEntrust(
            getStock(),
            orderId,
            requireBinding().countInput.getUnit().toLong(),
            price,
            false
        )
    }
}
