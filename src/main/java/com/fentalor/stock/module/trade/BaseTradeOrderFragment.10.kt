package com.fentalor.stock.module.trade

import order.OrderConfig
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.hold.HoldRecordFragment
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TradeFragmentPagerAdapter
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TradeManager
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.PositionSelector
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.utils.setGone
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.YxSlidingTabLayout
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.core.ObservableEmitter
import app.trade.OrderDialogs
import app.trade.NumberFormatter
import app.trade.QuoteUtil2
import app.feature.FeatureGate
import java.math.BigDecimal

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(),
    TradeOrderView,
    OrderPageHost {

    private var orderConfig: OrderTypePopup.OrderType? = null
    private var callback: PositionSelector.PositionSelection? = null
    private var expireDate: String? = null

    private var holdRecordFragment: HoldRecordFragment? = null
    private var stallFragment: StallFragment? = null
    private val items= mutableListOf<Any?>()
    private val fragments = mutableListOf<Any?>()
    private var pagerAdapter: TradeFragmentPagerAdapter? = null

    protected lateinit var stock: Stock

    /**
     * Throws if the host activity is not a TradeOrderActivity or if its presenter is null, so read
     * this only while attached to that activity.
     */
    protected val tradeManager: TradeManager
        get() = (requireActivity() as? TradeOrderActivity)?.getOrderPresenter()!!

    private var actionType2: Int = 0
    private var quoteInfo: QuoteInfo? = null

    private var accountId: String? = null

    private var actionType: Int = 0
    private var tradeInfo: StockTradeInfo? = null
    private var quantityResponse: TradeQuantityResponse? = null
    private var keyboardHelper: ExpiryDatePopup.ExpiryDateItem? = null

    private var dailyMarginEnabled = false
    private var emitter: ObservableEmitter<*>? = null

    protected var tradeConfig: OrderConfig? =
        null

    private var marketRule: PriceTypeProvider.PriceTypeItem? =
        null

    protected lateinit var tabLayout: YxSlidingTabLayout
    protected lateinit var collapsingToolbar: CollapsingToolbarLayout
    protected lateinit var viewPager: ViewPager
    protected lateinit var scrollLayout: NestedScrollView
    protected lateinit var appBarLayout: AppBarLayout

    private lateinit var listener: Lazy<*>

    private var selectedIndex = -1

    private var entrustSide = "B"

    /**
     * Remainder of the sellable quantity against the step size, or null without quantity or quote data.
     */
    private fun getMaxSellQtyRemainder(): Double? {
        val response = quantityResponse
        if (response != null && quoteInfo != null) {
            // Yields what is left over after whole steps, for example 250 sellable against a step
            // of 100 gives 50. A missing maxSellQty counts as 0.0.
            return (response.maxSellQty ?: 0.0) % resolveStepSize()
        }
        return null
    }

    private fun updateCountCheckTip() {
        val stepSize = resolveStepSize()
        val tempCount = tradeBinding.countInput.text.toDoubleOrNull()
        // A zero step would make BigDecimal.remainder throw ArithmeticException. Both that case
        // and a count that does not parse hide the tip instead.
        if (stepSize == 0.0 || tempCount == null) {
            tradeBinding.tvCountCheckTip.visibility = View.GONE
            return
        }
        // Both values go through their decimal strings so the remainder is exact. In Double
        // arithmetic 0.3 % 0.1 gives about 0.1, but as BigDecimal it gives 0, so a valid count
        // does not raise the tip.
        if (BigDecimal(tempCount.toDouble().toString()).remainder(BigDecimal(stepSize.toString()))
                .compareTo(BigDecimal.ZERO) != 0
        ) {
            val stepSizeStr = NumberFormatter.formatFixed(stepSize)
            tradeBinding.tvCountCheckTip.visibility = View.VISIBLE
            tradeBinding.tvCountCheckTip.text =
                getString(R.string.check_count_tip, stepSizeStr)
        } else {
            tradeBinding.tvCountCheckTip.visibility = View.GONE
        }
    }

    override open fun showToast(msg: CharSequence?) {
        // Resets the price type first, then copies the message into the price input only if it
        // parses as a number.
        setPriceType(StallConditionPopup.PriceItem.fromType(""))
        if (msg != null) {
            msg.toString().toDoubleOrNull()?.run {
                NumberFormatter.formatNumber(this)?.let {
                    tradeBinding.priceInput.setText(it)
                }
            }
        }
    }

    protected fun placeOrder(entrustSide: String) {
        if (orderConfig == null) return
        val countStr = tradeBinding.countInput.text
        val canSubmit = canSubmitSide(entrustSide)
        // Smart orders take the limit input only when the price rule is a limit price; otherwise
        // they send the label of the chosen price type. Among non-smart orders, "AMO" reads the
        // money-type field and all others read the price field.
        val execPrice =
            if (orderConfig?.isSmartOrder() == true) {
                val rule = marketRule
                if (rule?.isLimitPrice() == true) {
                    NumberFormatter.formatFixed(tradeBinding.smartEntrustPriceInput.text.toString().toDoubleOrNull())
                } else {
                    tradeBinding.smartEntrustPriceType.text.toString()
                }
            } else {
                if (orderConfig?.getCode() == "AMO") {
                    NumberFormatter.formatFixed(tradeBinding.moneyTypeInput.text.toDoubleOrNull())
                } else {
                    NumberFormatter.formatFixed(tradeBinding.priceInput.text.toString().toDoubleOrNull())
                }
            }
        val stopPrice = NumberFormatter.formatFixed(tradeBinding.triggerPriceInput.text.toString().toDoubleOrNull())
        val total = calculateOrderAmount()
        val format = NumberFormatter.formatFixed(total, decimals = 3)
        val orderTitle =
            if (tradeBinding.smartTriggerRatioRadio.isChecked) {
                val ratio = tradeBinding.smartTriggerPriceInput.text.toString()
                OrderTypePopup.OrderType.createConditionOrder(
                    orderConfig?.getCode(),
                    ratio,
                    format,
                    getCurrencyLabel()
                )
            } else {
                OrderTypePopup.OrderType.createConditionOrderDefault(
                    orderConfig?.getCode(),
                    format,
                    getCurrencyLabel()
                )
            }
        val stopSurplusPrice =
            NumberFormatter.formatFixed(tradeBinding.stopSurplusPriceInput.text.toString().toDoubleOrNull(), 2)
        val stopLossPrice =
            NumberFormatter.formatFixed(tradeBinding.stopLossPriceInput.text.toString().toDoubleOrNull(), 2)
        val trailingPrice =
            NumberFormatter.formatFixed(tradeBinding.trailingPriceInput.text.toString().toDoubleOrNull(), 3)
        val profitLossPrice = tradeBinding.totalPrice.text.toString()
        var totalDailyMargin = "--"
        var everyDayMargin = "--"
        tradeInfo?.run {
            val leverageRatio = leverageRatio?.toInt() ?: 0
            if (leverageRatio > 0) {
                totalDailyMargin = NumberFormatter.formatDecimal(
                    tradeBinding.dailyMarginTotalMoney.text.toString()
                        .replace("[^0-9.]".toRegex(), "")
                        .toDouble() - tradeBinding.dailyMarginInitMoney.text.toString()
                        .replace("[^0-9.]".toRegex(), "").toDouble(), 2
                )
                everyDayMargin = tradeBinding.dailyMarginInitMoney.text.toString()
            }
        }
        var referencePrice = 0.0
        // Order codes "1" and "2" use the held cost price as the reference. Every other code uses
        // the quote's position price. Both fall back to 0.0.
        if (arrayOf("1", "2").contains(orderConfig?.getCode())) {
            referencePrice = getHoldCostPrice() ?: 0.0
        } else {
            quoteInfo?.run {
                referencePrice = QuoteUtil2.getPositionPriceItem(this) ?: 0.0
            }
        }
        val amount = total
        val tradeUtils = OrderDialogs
        val activity = requireActivity()
        val f = requireStock()
        // Index -1 means no position row is selected, and index 1 marks a clean-position close.
        val isWarehouse = selectedIndex != -1
        val isCleanPosition = selectedIndex == 1
        // From here on, both orderConfig and marketRule must be set. This method already returns
        // early when orderConfig is null.
        val type = orderConfig!!
        val marketRule = marketRule!!
        val callback = callback
        val currencyType = tradeManager.getCurrencyType(
            getCurrencyCode(),
            requireStock().getMarket()
        )
        val ngValue = isNightTradeAllowed()

        // With no expiry chosen, the dialog receives the "DAY" expiry item.
        val kw =
            (keyboardHelper ?: ExpiryDatePopup.ExpiryDateItem.fromCode("DAY"))!!
        // The dialog's checkbox is stored inverted as the double-check setting. An existing normal
        // order is modified first, then an existing condition order; only when neither exists is a
        // new order entrusted.
        val confirmClickCallback: (Long, Boolean, YXDialog) -> Unit =
            { flag, isChecked, dialog ->
                tradeUtils.setModifyDoubleCheck(!isChecked)
                if (tradeConfig?.hasNormalOrder() == true) {
                    modifyNormalOrder(flag, dialog)
                } else if (tradeConfig?.hasConditionOrder() == true) {
                    modifyConditionOrder(flag, dialog)
                } else {
                    entrustOrder(entrustSide, flag, dialog, referencePrice, amount)
                }
            }
        tradeUtils.showOrderConfirmDialog(
            activity,
            entrustSide,
            f,
            isWarehouse,
            isCleanPosition,
            type,
            marketRule,
            callback,
            execPrice,
            stopPrice,
            orderTitle!!,
            stopSurplusPrice,
            stopLossPrice,
            trailingPrice,
            countStr,
            profitLossPrice,
            currencyType,
            ngValue,
            canSubmit,
            kw,
            expireDate,
            dailyMarginEnabled,
            totalDailyMargin,
            everyDayMargin,
            confirmClickCallback
        )
    }

    open fun onOrderTypeChanged(it: OrderTypePopup.OrderType?) {
        if (it == null) return
        orderConfig = it
        if (it.isConditionOrder()) {
            // Two-way condition orders always use action type 2. Other condition orders keep the
            // action type they already had.
            if (it.hasTwowayCondition()) {
                buy(requireStock(), 2)
            } else {
                buy(requireStock(), actionType2)
            }
            // The total-price row is hidden for two-way conditions and whenever daily margin is
            // on.
            tradeBinding.trTotalPriceOrUnit.setGone(it.hasTwowayCondition() || dailyMarginEnabled)
        } else {
            if (it.isSmartOrder()) {
                if (it.isLimitOrder()) {
                    buy(requireStock(), 1)
                }
                if (it.isSmartStop()) {
                    buy(requireStock(), 2)
                }
                tradeBinding.trTotalPriceOrUnit.visibility =
                    if (dailyMarginEnabled) View.GONE else View.VISIBLE
                // Codes "1" and "2" force the ratio trigger and hide the trigger-type row, so a
                // ratio cannot be switched back to a price.
                if (arrayOf("1", "2").contains(it.getCode())) {
                    tradeBinding.smartTriggerRatioRadio.performClick()
                    tradeBinding.trSmartTriggerPriceType.visibility = View.GONE
                } else {
                    tradeBinding.trSmartTriggerPriceType.visibility = View.VISIBLE
                }
            } else if (it.getCode() == "ODD") {
                buy(requireStock(), 2)
                tradeBinding.trTotalPriceOrUnit.visibility =
                    if (dailyMarginEnabled) View.GONE else View.VISIBLE
            } else {
                buy(requireStock(), actionType2)
                tradeBinding.trTotalPriceOrUnit.visibility =
                    if (dailyMarginEnabled) View.GONE else View.VISIBLE
            }
        }
        if (it.isConditionOrder() xor (orderConfig?.isConditionOrder() == true)) {
            updateIcebergState()
        }
        // The trailing-price row appears only for expire type "32" with its feature enabled. Its
        // input is cleared on every change so a stale value is not submitted.
        tradeBinding.layoutTrailingPrice.visibility =
            if (orderConfig?.getExpireType() == "32" &&
                FeatureGate.isEnabled(Feature.AYERS_CONDITION_STOP_LOSS_CALL_TRAILING_PRICE_SPREAD)
            ) View.VISIBLE else View.GONE
        tradeBinding.trailingPriceInput.setText("")
        // The return@run leaves this block early, skipping the fallback below. The trade-type row
        // stays visible only for plain LMT, NIGHT_LMT or MKT orders on US stocks when no existing
        // order is being edited.
        run {
            if (requireStock().isUSStock() && FeatureGate.isEnabled(Feature.ORDER_TRADE_AMOUNT_US)) {
                if (tradeConfig?.isConditionOrNormal() != true) {
                    val hasTrade = arrayOf(
                        "LMT",
                        "NIGHT_LMT",
                        "MKT"
                    ).contains(
                        it.getCode()
                    ) && !it.isSmartOrder() && !it.isConditionOrder()
                    tradeBinding.trTradeType.visibility = if (hasTrade) View.VISIBLE else View.GONE
                    // The unit radio is rechecked on every order-type change, so amount mode never
                    // carries over from a previous type.
                    tradeBinding.tradeTypeUnitRadio.isChecked = true
                    return@run
                }
            }
            tradeBinding.trTradeType.visibility = View.GONE
            tradeBinding.tradeTypeUnitRadio.isChecked = true
        }
        tradeBinding.orderType.text = it.getLabel()
        tradeBinding.tvSmartOrderLicenseTip.visibility =
            if (it.isSmartOrder()) View.VISIBLE else View.GONE


        // Condition orders are laid out by applyOrderType. The refresh sequence below runs only
        // for the other types, in this order: views, price, amount, price resolution, validation,
        // then the pre/after and expiry rows.
        if (it.isConditionOrder()) {
            applyOrderType(it)
        } else {
            if (it.isSmartOrder()) {
                quoteInfo?.run {
                    fillDefaultPrice(
                        QuoteUtil2.getPositionPriceItem(this) ?: 0.0
                    )
                }
                tradeBinding.smartTriggerPriceInput.setText("")
                // The radios are removed and re-added so their order follows the code. Code "13"
                // lists ratio first, and every other code lists price first.
                tradeBinding.smartTriggerPriceTypeGroup.removeAllViews()
                if (it.getCode() == "13") {
                    tradeBinding.smartTriggerPriceTypeGroup.addView(tradeBinding.smartTriggerRatioRadio)
                    tradeBinding.smartTriggerPriceTypeGroup.addView(tradeBinding.smartTriggerPriceRadio)
                } else {
                    tradeBinding.smartTriggerPriceTypeGroup.addView(tradeBinding.smartTriggerPriceRadio)
                    tradeBinding.smartTriggerPriceTypeGroup.addView(tradeBinding.smartTriggerRatioRadio)
                }
            }
            updateOrderTypeViews()
            initOrderPrice()
            updateAmountDisplay()
            resolveOrderPrice()
            validateInput()
            updatePreAfterState()
            updateExpireDateRow()
        }
    }

    override fun showProgress() {
        // Crypto coins skip the precision rules applied to the price inputs.
        if (requireStock().isCryptosCoin()) {
            return
        }
        with(tradeBinding) {
            listOf(
                triggerPriceInput,
                stopSurplusPriceInput,
                stopLossPriceInput,
                priceInput,
                smartEntrustPriceInput,
                smartTriggerPriceInput
            ).forEach {
                applyPrecisionRules(it)
            }
        }
    }

    open fun setupViews(){
        // The option quantity tip is shown only when the market equals "usoption", ignoring case.
        if ("usoption".equals(requireStock().market, true)) {
            tradeBinding.tvUsOptionQuantityTip.setGone(false)
        } else {
            tradeBinding.tvUsOptionQuantityTip.setGone(true)
        }
        val orderIdName = tradeManager.getOrderId(requireStock())
        with(tradeBinding) {
            quantityUnit.text = String.format("(%s)", orderIdName)
            tradeModifyInfo.tvQuantityUnit.text = orderIdName
            tradeModifyInfo.tvFilledUnit.text = orderIdName
            tradeModifyInfo.tvRemainUnit.text = orderIdName
            tradeMaxInfo.tvCashBuyUnit.text = orderIdName
            tradeMaxInfo.tvMarginBuyUnit.text = orderIdName
            tradeMaxInfo.tvSellUnit.text = orderIdName
        }

        updateTitle()
        updateEstimateLabels()
        updateOrderType()
        ensureMarketRule()
        updateExpireDateRow()
        initCountInput()
        initOrderPrice()
        updateCustomQuantity()
        updateIcebergState()
        updatePreAfterLayout()
        refreshMaxQuantityInfo()
        updateModifyInfo()
        if (tradeConfig?.hasNormalOrder() == true || tradeConfig?.hasConditionOrder() == true) {
            // A condition order's side overrides a normal order's side. Any side that is missing
            // falls back to "B".
            entrustSide = if (tradeConfig?.hasNormalOrder() == true) tradeConfig?.getNormalOrder()?.getEntrustSide()
                ?: "B" else "B"
            if (tradeConfig?.hasConditionOrder() == true) {
                entrustSide = tradeConfig?.getConditionOrder()?.getConditionEntrustSide() ?: "B"
            }
        }
        setEntrustSide(entrustSide)
        validateInput()
        onRequestRefresh()
        // The order-type menu is requested only when daily margin is on or when US night trading
        // applies to a US stock. The daily-margin rows are shown only when daily margin is on.
        if (dailyMarginEnabled || (requireStock().isUSStock() && FeatureGate.isEnabled(Feature.ORDER_NIGHTTRADING_US))) {
            tradeManager.getOrderTypeMenu(requireStock())
            tradeBinding.trDailyMarginRatio.visibility = if (dailyMarginEnabled) View.VISIBLE else View.GONE
            tradeBinding.layoutDailyMarginAmount.visibility = if (dailyMarginEnabled) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Writes the stock, action type and trade config under the DATA_* keys into the given
         * fragment's arguments, then returns that same fragment.
         */
        fun newInstance2(
            stock: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            val bundle = Bundle()
            bundle.putParcelable("DATA_STOCK", stock)
            bundle.putInt("DATA_ACTION_TYPE", actionType)
            bundle.putParcelable("DATA_TRADE_CONFIG", tradeConfig)
            fragment.arguments = bundle
            return fragment
        }

        private fun onSmartPriceTypeSelected(
            f: BaseTradeOrderFragment<*>,
            tag: Int,
            it: OrderTypePopup.OrderType?
        ) {
            // The item must be a PriceTypeItem, otherwise the cast throws ClassCastException.
            f.applyOrderTypeDesc(it as PriceTypeProvider.PriceTypeItem)

        }

        private fun onNumberSelected(keyboard:TradeInputViewV3,f: BaseTradeOrderFragment<*>, tag: Int, item: StallConditionPopup.PriceItem?) {
            // Focus is cleared before the price type changes. A null item throws here.
            keyboard.editText.clearFocus()
            f.setPriceType(item!!)

        }
    }
}
