package com.fentalor.stock.module.trade

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PositionSelector
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup.PriceItem
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.YxSlidingTabLayout
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.feature.FeatureGate
import app.finance.QuoteFormatter
import order.OrderConfig
import app.trade.OrderDialogs
import app.trade.QuoteUtil2
import app.trade.RiskTipDialog
import trade.formatPrice
import trade.numberInvert

abstract class BaseTradeOrderFragment<T : ViewBinding>() : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost {
    internal var callback: PositionSelector.PositionSelection? = null
    private var expireDate: String? = null
    protected lateinit var binding: IncludeTradeOrderBinding
    private var stallFragment: StallFragment? = null
    /**
     * Created lazily on first use. Selecting an item applies it as an order type, so the items
     * must be OrderTypePopup.OrderType or the cast fails.
     */
    private val orderTypeDialog = lazy {
        TradeActionSheet<Any?>(
            R.string.trade_order
        ).also {
            it.setTitleVisible(false)
            it.setListener(object : ItemListener<Any?> {
                override fun onDismiss(actionSheet: TradeActionSheet<*>?) {}
                override fun onItemSelect(
                    actionSheet: TradeActionSheet<*>,
                    itemKey: Int,
                    itemValue: Any,
                    index: Int
                ) {
                    applyOrderType(itemValue as OrderTypePopup.OrderType)
                }
            })
        }
    }
    private var orderConfig: OrderTypePopup.OrderType? = null
    /**
     * -1 means no selection.
     */
    private var selectedIndex: Int = -1
    private var priceType = PriceItem.fromType("")
    private var quoteInfo: QuoteInfo? = null
    private var quantityResponse: TradeQuantityResponse? = null
    private val listener = lazy { PriceTypeProvider(this) }
    private val hkOrderLimit = lazy { PositionSelector(this) }
    private var actionType2 = 0
    private val items = ArrayList<Any?>()

    private var keyboardHelper: ExpiryDatePopup.ExpiryDateItem? = null
    private var tradeInfo: StockTradeInfo? = null
    private var tradeConfig: OrderConfig? = null

    protected lateinit var tabLayout: YxSlidingTabLayout

    protected lateinit var appBarLayout: AppBarLayout

    /**
     * Checks run in a fixed order and the first one that blocks returns. Edit mode with a valid
     * price skips every gate below it. Dialogs that continue re-enter through applyInputText,
     * while dialogs that only link to a disclosure stop the submission.
     */
    private fun confirmEntrust(entrustSide: String) {
        if (tradeConfig?.isConditionOrNormal == true && isPriceValid(entrustSide)) {
            submitConditionOrNormal(entrustSide)
            return
        }

        if (needConfirmGrey() && !getUserInfo().isConfirmGrey) {
            Tip.showGreyTradeRiskDialog(requireActivity()) { applyInputText(entrustSide) }
            return
        }

        if (orderConfig?.code == "NIGHT_LMT" && !getUserInfo().isNightStatementAgreed) {
            Tip.showConfirmDialog(
                requireActivity(), "", getString(R.string.night_statement_desc),
                getString(R.string.go_to), {
                    OtherActivity.riskDisclosure(requireActivity(), getString(R.string.night_statement_desc))
                }, getString(R.string.cancel), {}, false
            )
            return
        }

        if (tradeInfo?.isSupportAllowFractionalShares == true &&
            !getUserInfo().isUSOddLotStatementAgreed &&
            FeatureGate.isEnabled(Feature.ORDER_FRACTIONAL_US)
        ) {
            // Only quantities containing a decimal point need the odd-lot statement, so
            // whole-share orders go on without it.
            if (getOrderBinding().countInput.text.contains(".")) {
                Tip.showConfirmDialog(
                    requireActivity(), "", getString(R.string.odd_lot_statement_desc),
                    getString(R.string.go_to), {
                        OtherActivity.riskDisclosure(requireActivity(), getString(R.string.odd_lot_statement_desc))
                    }, getString(R.string.cancel), {},
                    false
                )
                return
            }
        }

        val isDerivative = QuoteFormatter.isWarrantOrCbbc(getStock()) &&
                FeatureGate.isEnabled(Feature.ORDER_DERIVATIVES_RISK_ALERTS)
        val isVaDerivative = TradeConfigManager.hasVaDerivative(
            getStock().market,
            getStock().code
        ) && FeatureGate.isEnabled(Feature.ORDER_DERIVATIVES_RISK_ALERTS_VA)

        if (!isDerivative && !isVaDerivative) {
            // Codes "1" and "2" need a holding cost price, and code "13" needs a positive max sell
            // quantity. A missing quantity response counts as zero and blocks the order.
            if (arrayOf("1", "2").contains(orderConfig?.code) && holdCostPrice() == null) {
                Tip.showTips(
                    requireActivity(),
                    getString(R.string.smart_sell_count_tip_zero)
                )
            } else {
                if (orderConfig?.code == "13") {
                    val maxQty: Double =
                        quantityResponse?.maxSellQty ?: 0.0
                    if (maxQty == 0.0) {
                        Tip.showTips(
                            requireActivity(),
                            getString(R.string.smart_sell_count_tip_zero)
                        )
                        return
                    }
                }

                submitOrder2(entrustSide)
            }
        } else {
            // Derivatives need the risk alert to be acknowledged before submitting
            RiskTipDialog.showIfNeeded(requireActivity()) { applyInputText(entrustSide) }
        }
    }

    private fun openFundAllocation(view: View) {
        FundAllocationActivity.start(requireContext(), getStock().market)
    }

    private fun showOutsideDescription(view: View) {
        val dialog = Tip.createLayoutDialog(
            requireActivity(),
            if (FeatureGate.isEnabled(Feature.ORDER_BAN_AFTER_LIMIT_US)) R.layout.dialog_outside_description_only_pre
            else R.layout.dialog_outside_description,
            false
        )
        dialog.getView(R.id.tv_confirm).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun onBuyTipClick(view: View) {
        Tip.showBuyTip(requireActivity())
    }

    private fun modifyOrder(id: Long, dialog: YXDialog? = null) {
        val request = ModifyOrderRequest()
        request.setOrderId(tradeConfig?.normalOrder?.orderId)
        if (!shouldSkipValidation()) {
            request.setEntrustPrice(getOrderBinding().priceInput.text.toDouble())
        }
        request.setEntrustQty(getOrderBinding().countInput.text.toDoubleOrNull() ?: 0.0)
        getTradeManager().submitModify(id, getStock(), request, dialog)
    }

    /**
     * A US short account may always submit. Otherwise a sell passes only when nothing is held, and
     * a buy passes only when there is a nonzero short quantity to close, with missing data
     * counting as zero. Both also require isShortSellSupported.
     */
    private fun canSubmitSide(side: String?): Boolean {
        if (getUserInfo().currentIsUSShortAccount()) {
            return true
        }
        var lmqty = "S".equals(side, ignoreCase = true) &&
                (quantityResponse?.holdQty ?: 0.0).toDouble() <= 0.0
        if ("B".equals(side, ignoreCase = true)) {
            lmqty = Math.abs((quantityResponse?.shortCloseQty ?: 0.0).toDouble()) > 0.0
        }
        return isShortSellSupported() && lmqty
    }

    private fun showSmartOrderLicense(view: View) {
        // 8388611 is the value of Gravity.START.
        Tip.showMessageDialog(
            requireActivity(),
            getString(R.string.risk_tips),
            getString(R.string.smart_order_license_content),
            getString(R.string.i_know),
            null, null, null, 0, true, 8388611
        )
    }

    private fun onTradeSideChecked(group: RadioGroup, checkedId: Int) {
        updateQuantityFromAmount()
    }

    private fun resetPriceType(checked: Boolean) {
        priceType = PriceItem.fromType("")
        getOrderPresenter().setSelectedItem(priceType)
        updateOrderTypeViews()
    }

    /**
     * A configured GTD range of zero or less falls back to a 180-day picker.
     */
    private fun showExpirySelector(view: View) {
        var tradeDays = TradeConfigManager.getGtdExpireDays()
        if (tradeDays <= 0) {
            tradeDays = 180
        }
        OrderDialogs.showValidDatePicker(
            requireActivity(), expireDate,
            tradeDays, TradeOrderTextCallback(this)
        )
    }

    /**
     * Walks 24 levels away from the best quote on the other side, stepping down for a buy and up
     * for a sell, and asks for confirmation when the typed price lies past that range. It only
     * applies to HK limit-style orders, and every other case goes straight to onConfirmed.
     */
    private fun checkPriceLimit(side: String, onConfirmed: () -> Unit) {
        val price = if (side == "B") {
            quoteInfo?.let { QuoteUtil2.askPrice(it) }
        } else if (side == "S") {
            quoteInfo?.let { QuoteUtil2.bidPrice(it) }
        } else {
            null
        }

        if (price == null || getStock().market != "hk") {
            onConfirmed()
            return
        }

        val isLimitType = orderConfig?.code in setOf("LMT", "ELMT", "SP", "AL")
        if (!isLimitType) {
            onConfirmed()
            return
        }

        // An empty or unparsable price reads as 0.0. For a buy that falls below sumPrice and
        // brings up the tip, and for a sell it always passes.
        val amount = getOrderBinding().priceInput.text.toDoubleOrNull() ?: 0.0

        // Walk 24 price levels away from the best quote
        var sumPrice: Double = price
        // Each step calls calculateMaxQuantity on the running price, so each spread step depends
        // on the price level it has already reached. For a buy, element 0 is subtracted, and for a
        // sell, element 1 is added.
        for (i in 1..24) {
            val maxQty = getTradeManager().calculateMaxQuantity(
                sumPrice,
                getStockCategory(),
                getStock().market,
                getStock()
            )
            if (side == "B") sumPrice -= maxQty[0]
            if (side == "S") sumPrice += maxQty[1]
        }

        // The check passes for a buy when the input is at or above the bound, and for a sell when
        // it is at or below it. Any other side passes unchecked.
        val gotWeatherVar = when (side) {
            "B" -> amount >= sumPrice
            "S" -> amount <= sumPrice
            else -> true
        }

        if (!gotWeatherVar) {
            val str = if (side == "B") getString(R.string.price_below_24_level_tip) else getString(R.string.price_above_24_level_tip)
            Tip.showConfirmDialog(
                requireActivity(), "", str,
                getString(R.string.proceed_to_submit),
                {
                    onConfirmed.invoke()
                },
                getString(R.string.return_to_modify),
                {}, false
            )
        } else {
            onConfirmed()
        }
    }

    private val priceSelector: PositionSelector
        get() = hkOrderLimit.value

    /**
     * In edit mode the price comes from the normal order first, then the condition order, and the
     * price type is reset. Condition orders and action types 1 and 2 also reset the type. The
     * presenter is always synced to priceType afterwards.
     */
    private fun initOrderPrice() {
        getOrderPresenter().setMarket(getStock().market)
        if (tradeConfig?.isConditionOrNormal == true) {
            // Prefill the price of the order being edited
            val price: Double? = tradeConfig?.normalOrder?.entrustPrice
                ?: tradeConfig?.conditionOrder?.entrustPrice
            getOrderBinding().priceInput.text = formatPrice(price)
            setPriceType(PriceItem.fromType(""))
            updateOrderFields()
        } else {
            if (orderConfig?.isConditionOrder == true || actionType2 == 1 || actionType2 == 2) {
                setPriceType(PriceItem.fromType(""))
            }
        }
        getOrderPresenter().setSelectedItem(priceType)
        updateOrderTypeViews()
        updateOrderFieldVisibility()
    }

    /**
     * When no biometric is enrolled, the tip dialog retries this same method. Error code -12 turns
     * off the biometric trade lock and shows the change tip, and any other error reports its
     * message and calls onVerifyFailed.
     */
    internal fun verifyIdentityAndSubmit() {
        if (SecureManager.isNoneEnrolledDefault) {
            Tip.showTipDialog(
                requireActivity(),
                getString(R.string.fail_to_get_system_touch_or_face)
            ) { verifyIdentityAndSubmit() }
        } else {
            val activity = requireActivity()
            SecureManager.showBiometricPrompt(activity, 1, 1, {
                val password = SecureManager.getTradePassword2fa()
                unlockTrade(password, TradeOrderUnlockHandler(this))
            }, { code: Int, message: String ->
                if (code == -12) {
                    SecureManager.setTradeBiometricLockSwitch(false)
                    showTouchIdChangeTip()
                } else {
                    Tip.showShortMessage(message)
                    onVerifyFailed()
                }
            })
        }
    }

    private val tradePositionView: PriceTypeProvider
        get() = listener.value

    /**
     * Crypto hides the preset row entirely. Market rules are applied in order, so a US option
     * overrides the US presets. Each preset maps to one of four views by index, which assumes at
     * most four entries, and presets of zero or less are hidden.
     */
    private fun updateCustomQuantity() {
        if (getStock().isCryptosCoin) {
            setVisibleOrHidden(getOrderBinding().quantityLayout.layoutRootCustomQuantity)
            return
        }

        val quantityItems = CustomQuantityActivity.getQuantityConfig()
        val quantityViews = arrayOf<TextView>(
            getOrderBinding().quantityLayout.quantityView1,
            getOrderBinding().quantityLayout.quantityView2,
            getOrderBinding().quantityLayout.quantityView3,
            getOrderBinding().quantityLayout.quantityView4
        )

        var quantityItem: LongArray? = null
        if (getStock().market == "hk") {
            quantityItem = quantityItems.hkQuantity
        }
        if (getStock().market == "us") {
            quantityItem = quantityItems.usQuantity
        }
        if (getStock().market == "hs" || getStock().market == "sh" || getStock().market == "sz") {
            quantityItem = quantityItems.hsQuantity
        }
        if (getStock().isUSStockOpt) {
            quantityItem = quantityItems.usOptionQuantity
        }

        if (quantityItem != null) {
            for (i in 0 until quantityItem.size) {
                val count: Long = quantityItem[i]
                quantityViews[i].text = numberInvert(count.toDouble(), 0)
                quantityViews[i].visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }

        val itemCount =
            quantityItem?.filter { it > 0 }?.size ?: 0

        // The add button shows only when all four presets are positive.
        val isShowMoreQuantity = itemCount < 4
        setVisibleOrGone(
            getOrderBinding().quantityLayout.ivAddCustomQuantity,
            !isShowMoreQuantity
        )
    }

    private fun showPriceTypePopup(inputView: TradeInputViewV3, view: View) {
        inputView.editText.clearFocus()
        getOrderPresenter().setCallback { _, priceItem -> setPriceType(priceItem) }
        getOrderPresenter().showAsDropDown(view)
    }

    companion object {
        /**
         * Stores the stock, action type and config under the keys the fragment reads back, then
         * returns the same fragment instance it was given.
         */
        fun newInstance2(
            stock: Stock, actionType: Int, config: OrderConfig?,
            f: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            val arguments: Bundle = Bundle()
            arguments.putParcelable("DATA_STOCK", stock)
            arguments.putInt("DATA_ACTION_TYPE", actionType)
            arguments.putParcelable("DATA_TRADE_CONFIG", config)
            f.setArguments(arguments)
            return f
        }
    }
}
