package com.fentalor.stock.module.trade

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.trade.order.TradeFragmentPagerAdapter
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.hide
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.DateUtil
import com.yx.quote.domainmodel.model.Stock
import java.util.Date
import app.feature.FeatureGate
import order.OrderConfig
import app.trade.OrderDialogs

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView, OrderPageHost {

    /* ------------------------------------------------------------------ */
    /*  Fields                                                            */
    /* ------------------------------------------------------------------ */
    private var actionType: Int = 0
    private var tradeInfo: StockTradeInfo? = null
    private var orderConfig: OrderTypePopup.OrderType? = null

    private var dailyMarginEnabled: Boolean = false
    private lateinit var pagerAdapter: TradeFragmentPagerAdapter
    internal var todayOrderFragment: TodayOrderContainerFragment? = null

    /** Selected price type. */
    private var marketRule: PriceTypeProvider.PriceTypeItem? = null

    /** Trade config passed in with the fragment arguments. */
    private var tradeConfig: OrderConfig? = null

    /** Selected order validity. */
    private var selectedExpiry: ExpiryDatePopup.ExpiryDateItem? = null

    internal var priceType: StallConditionPopup.PriceItem = StallConditionPopup.PriceItem.fromCode("")

    /** Expiry date shown in the expiry row, formatted as yyyy-MM-dd */
    internal lateinit var expireDate: String

    private var cachedText: String? = null

    private val hkOrderLimit by lazy { TradeConfigManager.BcanStatementHolder.hkOrderLimitValue }

    private val guardLazy by lazy { HashMap<String, String>() }

    /* ------------------------------------------------------------------ */
    /*  Factory                                                           */
    /* ------------------------------------------------------------------ */
    companion object {
        /**
         * The given instance is returned with arguments for the stock, the action type and the
         * config, which may be null. Any earlier arguments on the instance are replaced.
         */
        fun newInstance2(
            stockVo: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            imp: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            return imp.also {
                val bundle = Bundle()
                bundle.putParcelable("DATA_STOCK", stockVo)
                bundle.putInt("DATA_ACTION_TYPE", actionType)
                bundle.putParcelable("DATA_TRADE_CONFIG", tradeConfig)
                imp.arguments = bundle
            }
        }
    }

    private fun noOp() {
    }

    /* ------------------------------------------------------------------ */
    /*  Order-type dialog                                                 */
    /* ------------------------------------------------------------------ */
    private fun updateOrderType() {
        val dialog = getOrderTypeDialog2()
        val market = currentStock().market

        // If the dialog reports it could not build its options, the current order type and the
        // enable state stay as they are.
        if (!dialog.initOrderTypes(market, actionType, isCashAccount(), dailyMarginEnabled, tradeInfo?.supportNightSession == true)) {
            return
        }

        // Use the order type from the trade config if available, otherwise the default for the account
        val defaultOrderType = if (tradeConfig?.isConditionOrNormal() == true) {
            val configType = tradeConfig?.orderType
            OrderTypePopup.OrderType.fromCode(configType)
        } else {
            OrderTypePopup.getDefaultOrderType(
                currentStock().market,
                isCashAccount(),
                dailyMarginEnabled,
                tradeInfo?.supportNightSession == true
            )
        }

        // When the resolved type equals the current one, the method returns before the label and
        // the enable state are refreshed.
        if (defaultOrderType.code == orderConfig?.code) {
            return
        }
        onOrderTypeChanged(defaultOrderType)
        tradeBinding.orderType.text = orderConfig?.label
        // Only enable order type selection when not locked by the trade config
        // and there are multiple options to choose from
        val canSelect = if (tradeConfig?.hasAnyOrder() == true) {
            false
        } else {
            getOrderTypeDialog2().count > 1 && currentStock().code.isNotEmpty()
        }
        tradeBinding.orderType.isEnabled = canSelect
        tradeBinding.orderType.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (tradeBinding.orderType.isEnabled) ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2) else null,
            null
        )
    }

    private fun showStopSurplusHelp(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
        Tip.showTips(fragment.requireActivity(), fragment.getString(R.string.stop_surplus_trigger_price_help))
    }

    /* ------------------------------------------------------------------ */
    /*  Trade-config application                                          */
    /* ------------------------------------------------------------------ */
    private fun applyTradeConfig() {
        val config = tradeConfig ?: return
        // The config applies only when both market and code match the current stock, compared
        // without regard to case. Otherwise the config is ignored entirely.
        if (config.market.equals(currentStock().market, ignoreCase = true)
            && config.code.equals(currentStock().code, ignoreCase = true)
        ) {
            // A config that carries a normal order changes nothing here, even when market and code
            // match.
            if (tradeConfig?.normalOrder != null) {
                return
            }
            val hasCond = config.conditionOrder?.conditionType?.isNotEmpty() == true
            if (hasCond) {
                val targetType = config.conditionOrder?.conditionType
                // The row whose conditionCode matches is preferred. When none matches, the first
                // condition-order row is used instead. The chosen row's code is then overwritten
                // with the config's order type before it is applied. If no row is found at all,
                // null is passed on.
                val cond = getOrderTypeDialog2().items.firstOrNull { it.conditionCode == targetType }
                    ?: getOrderTypeDialog2().items.firstOrNull { it.isConditionOrder }
                cond?.code = config.orderType
                onOrderTypeChanged(cond)
                if (orderConfig?.isTwowayLimit == true) {
                    // Both price inputs are filled from the condition order, and each non-zero
                    // value goes to a different input than a plain condition order uses. In a
                    // two-way limit, the surplus price goes to stopSurplusPriceInput, the trigger
                    // price to stopLossPriceInput and the stop-loss price to priceInput. A zero
                    // value leaves that input untouched.
                    if (config.conditionOrder!!.conditionStopSurplusPrice != 0.0) {
                        tradeBinding.stopSurplusPriceInput.setText(formatPrice(config.conditionOrder!!.conditionStopSurplusPrice))
                    }
                    if (config.conditionOrder!!.conditionTriggerPrice != 0.0) {
                        tradeBinding.stopLossPriceInput.setText(formatPrice(config.conditionOrder!!.conditionTriggerPrice))
                    }
                    if (config.conditionOrder!!.conditionStopLossPrice != 0.0) {
                        tradeBinding.priceInput.setText(formatPrice(config.conditionOrder!!.conditionStopLossPrice))
                    }
                } else {
                    // In a single-trigger condition order, the trigger price fills
                    // triggerPriceInput and the stop-surplus price fills priceInput. The mapping
                    // differs from the two-way limit branch above, so the two branches must be
                    // kept in step.
                    if (config.conditionOrder!!.conditionTriggerPrice != 0.0) {
                        tradeBinding.triggerPriceInput.setText(formatPrice(config.conditionOrder!!.conditionTriggerPrice))
                    }
                    if (config.conditionOrder!!.conditionStopSurplusPrice != 0.0) {
                        tradeBinding.priceInput.setText(formatPrice(config.conditionOrder!!.conditionStopSurplusPrice))
                    }
                }
                if (config.price != 0.0) {
                    tradeBinding.countInput.setCount(config.price)
                }
                if (config.conditionOrder?.conditionTrailingPrice != null) {
                    tradeBinding.trailingPriceInput.setText(config.conditionOrder!!.conditionTrailingPrice)
                }
                // Prefilled condition orders lock the price inputs and the expiry, so the user
                // cannot change the inputs the config supplied.
                if (tradeConfig?.hasConditionOrder() == true) {
                    if (orderConfig?.isTwowayLimit == true) {
                        tradeBinding.stopLossPriceInput.showAddAndSubBt(false)
                        tradeBinding.stopLossPriceInput.editText.isEnabled = false
                        tradeBinding.priceInput.showAddAndSubBt(false)
                        tradeBinding.priceInput.editText.isEnabled = false
                    } else {
                        tradeBinding.triggerPriceInput.showAddAndSubBt(false)
                        tradeBinding.triggerPriceInput.editText.isEnabled = false
                        tradeBinding.trailingPriceInput.editText.isEnabled = false
                        // The trailing-price row is shown only when the config has a trailing
                        // price and the feature gate is on.
                        tradeBinding.layoutTrailingPrice.visibility =
                            if (!config.conditionOrder!!.conditionTrailingPrice.isNullOrEmpty()
                                && FeatureGate.isEnabled(Feature.AYERS_CONDITION_STOP_LOSS_CALL_TRAILING_PRICE_SPREAD)
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                    tradeBinding.expiryDate.isEnabled = false
                }
            } else if (config.orderType.isNotEmpty()) {
                val orderItem = getOrderTypeDialog2().items.firstOrNull { it.code == config.orderType }
                onOrderTypeChanged(orderItem)
                if (orderItem?.isSmartOrder == true) {
                    val soo = config.smartOrder
                    val newPriceItem = PriceTypeProvider.PriceTypeItem.fromCode2(soo?.smartOrderPriceType)
                    applyOrderTypeDesc(newPriceItem)
                    // The ratio radio is the default. Only a trigger type of exactly "1" selects
                    // the price radio, and null falls back to ratio.
                    tradeBinding.smartTriggerRatioRadio.isChecked = soo?.smartTriggerPriceType != "1"
                    tradeBinding.smartTriggerPriceRadio.isChecked = soo?.smartTriggerPriceType == "1"
                    tradeBinding.smartTriggerPriceInput.setText(soo?.smartTriggerPriceValue)
                    if (config.price != 0.0) {
                        tradeBinding.countInput.setCount(config.price)
                    }
                    // The entrust price is filled only when the price type shows that field.
                    if (newPriceItem.isSmartEntrustVisible) {
                        tradeBinding.smartEntrustPriceInput.setText(soo?.smartEntrustPrice)
                    }
                    updateValiditySelection(ExpiryDatePopup.ExpiryDateItem.fromCode(config.expireType))
                }
            }

            // A GTD config reselects the validity after the date is settled, so the selection
            // reflects the merged date.
            if ("GTD" == config.expireType) {
                if (config.expireDate.length > 0) {
                    // Dates are compared as yyyyMMdd integers once the dashes are removed, for
                    // example "2024-03-05" becomes 20240305. A string that does not parse counts
                    // as 0, so an unparseable config date only wins if the current date is
                    // unparseable too.
                    val curDateS = expireDate.replace("-", "").toIntOrNull() ?: 0
                    val newDateS = config.expireDate.replace("-", "").toIntOrNull() ?: 0
                    // If config date >= current expire, use the config date
                    if (newDateS >= curDateS) {
                        expireDate = config.expireDate
                    }
                }
                updateValiditySelection(ExpiryDatePopup.ExpiryDateItem.fromCode(config.expireType))
            }
        }
    }

    private fun openRiskDisclosure(fragment: BaseTradeOrderFragment<*>) {
        CommonWebViewActivity.start(
            fragment.requireActivity(),
            "",
            HttpDomainPath.buildWebUrl("/hqzx/market/risk-disclosure.html#/?type=2")
        )
    }

    private fun performSubmitClick(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
        fragment.tradeBinding.smartEntrustPriceType.performClick()
    }

    private fun initCountInput() {
        // US fractional shares allow quantities in steps of 0.0001 when the feature gate is on.
        if (FeatureGate.isEnabled(Feature.ORDER_FRACTIONAL_US) && currentStock().isUSStock) {
            tradeBinding.countInput.setUnit(0.0001)
        }
        if (tradeConfig?.isConditionOrNormal() == true) {
            tradeBinding.countInput.setCount(tradeConfig?.price)
        }
    }

    private fun updateEstimateLabels() {
        val currency = getCurrencyLabel()
        // The money radio or an AMO order shows the "estimate" label in place of the currency
        // unit.
        val hasDynamicEstimate = tradeBinding.tradeTypeMoneyRadio.isChecked || orderConfig?.code == "AMO"

        with(tradeBinding) {
            triggerPriceCurrencyType.text = "($currency)"
            stopLossCurrencyType.text = "($currency)"
            stopSurplusPriceCurrencyType.text = "($currency)"
            priceCurrencyType.text = "($currency)"
            triggerPriceCurrencyType.text = "($currency)"
            totalUnitTitle.text = if (hasDynamicEstimate) getString(R.string.estimate) else "($currency)"
            dailyMarginInitMoneyUnit.text = currency
            dailyMarginInitTotalMoneyUnit.text = currency
            tradeMaxInfo.maxBuyCurrency.text = currency
            tradeMaxInfo.maxSellCurrency.text = currency
            tradeMaxInfo.maxCashCurrency.text = currency
        }
    }

    private fun noOpHook() {}

    private fun noOpCallback() {}

    /* ------------------------------------------------------------------ */
    /*  Submit order                                                      */
    /* ------------------------------------------------------------------ */
    private fun submitOrder2(priId: String) {
        val config = orderConfig ?: return
        if (marketRule == null) return

        // Daily margin orders cannot be placed until the trade info has loaded.
        if (dailyMarginEnabled && tradeInfo == null) return

        if (config.isOddLot) {
            // An odd-lot order is blocked when the sellable remainder is unknown or zero, or when
            // the entered count is above it. An unparseable count is treated as 0.
            val maxSell = getMaxSellQtyRemainder() ?: return
            val currentCount = tradeBinding.countInput.getText().toDoubleOrNull() ?: 0.0
            if (maxSell == 0.0) {
                Tip.showTips(requireActivity(), getString(R.string.odd_count_tip_zero))
                return
            }
            if (currentCount > maxSell) {
                Tip.showTips(requireActivity(), getString(R.string.beyond_odd_unit_tip))
                return
            }
        }

        // In the double-check path, the order goes straight to placeOrder with the given id.
        // Otherwise a new snowflake sequence id is made for each submission.
        if (OrderDialogs.isModifyDoubleCheck()) {
            placeOrder(priId)
        } else {
            val seqId = SingleManager.getSnowflakeIdTools().nextId()
            // A normal-order config is checked before a condition-order config, so a config
            // holding both is submitted as a normal order.
            if (tradeConfig?.hasNormalOrder() == true) {
                submitNormalOrder(seqId)
            } else if (tradeConfig?.hasConditionOrder() == true) {
                submitConditionOrder(seqId)
            } else {
                submitOrderWithType(priId, seqId)
            }
        }
    }

    /** Runs the HK BCAN check before continuing when the feature is enabled */
    private fun onBcanHkClick(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
        // When the BCAN gate is on, the buy action runs through the BCAN check. When it is off,
        // onBuyClick is called directly.
        if (FeatureGate.isEnabled(Feature.ORDER_BCAN_HK)) {
            OrderDialogs.checkBcanThenInvoke(
                fragment.requireActivity(), fragment.currentStock().market,
                TradeOrderReloadAction(fragment)
            )
        } else {
            fragment.onBuyClick()
        }
    }

    /* ------------------------------------------------------------------ */
    /*  Price type and expiry refresh                                     */
    /* ------------------------------------------------------------------ */
    /**
     * Applies the selected price type and refreshes the dependent views.
     */
    private fun applyOrderTypeDesc(item: PriceTypeProvider.PriceTypeItem?) {
        if (item == null) return
        marketRule = item
        tradeBinding.smartEntrustPriceType.text = marketRule?.label
        // These refreshes run in order after marketRule is set, because they read the new price
        // type.
        initOrderPrice()
        updateAmountDisplay()
        resolveOrderPrice()
        validateInput()
        updatePreAfterState()
        updateExpireDateRow()
    }

    /**
     * Updates the expiry help icon, the default validity and the expiry date.
     */
    private fun updateExpireDateRow() {
        if (orderConfig?.isSmartOrder == true) {
            tradeBinding.expiryDateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            tradeBinding.expiryDateTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tip_normal, 0)
        }
        // If refreshing the validity options fails, the default validity and the date are left
        // unchanged.
        if (!getQuoteDialog().refreshOptions(
                currentStock().market, orderConfig, isCashAccount(), dailyMarginEnabled,
                currentUserInfo().currentIsUSShortAccount()
            )
        ) return

        var expiry = if (tradeConfig?.isConditionOrNormal() == true) {
            ExpiryDatePopup.ExpiryDateItem.fromCode(tradeConfig?.expireType)
        } else {
            ExpiryDatePopup.getDefaultDuration(currentStock().market, orderConfig, isCashAccount())
        }
        // The default expiry date is tomorrow, formatted as yyyy-MM-dd.
        val newDayDate = DateUtil.plusDate(1, Date())
        if (tradeConfig?.isConditionOrNormal() == true) {
            // A config with no expiry date falls back to tomorrow.
            expireDate = tradeConfig?.expireDate ?: DateUtil.formatDate(newDayDate, "yyyy-MM-dd")
            tradeBinding.expiryDate.text = expireDate
        } else {
            expireDate = DateUtil.formatDate(newDayDate, "yyyy-MM-dd")
            tradeBinding.expiryDate.text = expireDate
        }
        updateValiditySelection(expiry)
        // The expiry row is hidden for crypto coins and for daily margin. Nothing here shows the
        // row again.
        if (currentStock().isCryptosCoin || dailyMarginEnabled) {
            tradeBinding.trExpireDate.hide()
        }
    }

    /**
     * 订单类型说明页
     */
    private fun onOrderTypeHelpClick(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
        // When the middle-platform config is set, the help opens the order type's web page, and
        // nothing happens if that page has no URL. Otherwise the local description dialog is
        // shown.
        if (TradeConfigManager.BcanStatementHolder.isMiddlePlatformConfigSet) {
            val config = fragment.orderConfig
            val webUrl = config?.webUrl
            if (!webUrl.isNullOrEmpty()) {
                CommonWebViewActivity.start(fragment.requireContext(), "", HttpDomainPath.buildWebUrl(webUrl))
            }
        } else {
            fragment.getOrderTypeDescDialog().setMarket(
                fragment.currentStock().market,
                fragment.tradeInfo?.supportNightSession == true
            )
            fragment.getOrderTypeDescDialog().setSelectedType(fragment.orderConfig)
            fragment.getOrderTypeDescDialog().show(fragment.childFragmentManager, null)
        }
    }

}
