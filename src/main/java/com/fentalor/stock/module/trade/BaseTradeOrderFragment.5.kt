package com.fentalor.stock.module.trade

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.KeyboardPriceTypeView
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PositionSelector
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.makeVisible
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.trade.NumberFormatter
import app.trade.QuoteUtil2
import order.OrderConfig
import java.math.BigDecimal

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(),
    OrderPageHost,
    TradeOrderView {

    private var tradeInfo: StockTradeInfo? = null
    private var priceTypeView: KeyboardPriceTypeView? = null

    private var orderConfig: OrderTypePopup.OrderType? = null
    private var quoteInfo: QuoteInfo? = null
    private var callback: PositionSelector.PositionSelection? = null
    private var marketRule: PriceTypeProvider.PriceTypeItem? = null
    private var tradeConfig: OrderConfig? = null
    private var selectedOptionLeg: ExpiryDatePopup.ExpiryDateItem? = null
    private var selectedStrategy: Int = -1

    /**
     * Built on first use, because requireContext() throws until the fragment is attached.
     */
    private val priceTypePopup: StallConditionPopup by lazy {
        val popup = StallConditionPopup(requireContext(), this)
        popup.setOnItemSelectedListener { item ->
            setPriceType(item)
        }
        popup
    }

    private val quotePermissionDisclaimer: Boolean = true

    // Condition types that use a single trigger price
    private val perishReason: MutableSet<String> =
        mutableSetOf("30", "31", "32", "40", "41", "42")

    private var expireDate: String? = null

    private val exchangeState: Lazy<MarketStateViewModel> =
        lazy { MarketStateViewModel() }

    private fun updateOrderFieldVisibility() {
        val code = orderConfig?.code
        val isSupportedOrderCode = code in setOf(
            "NIGHT_LMT",
            "AL",
            "SP",
            "LMT",
            "ODD",
            "ELMT",
        )
        // The price row shows for these order codes; its settings control appears only for
        // non-condition orders, and only when getQuotePermission3() is not zero.
        val needsInput = isSupportedOrderCode &&
            orderConfig?.isConditionOrder == false &&
            getQuotePermission3() != 0
        getOrderBinding().layoutEtPrice.visibility = if (isSupportedOrderCode) View.VISIBLE else View.GONE
        getOrderBinding().etPrice.setting.setVisibleOrHidden(needsInput)

        val isSmartOrder = orderConfig?.isSmartOrder == true
        val isConditionOrder = orderConfig?.isConditionOrder == true
        if (!isSmartOrder && !isConditionOrder) {
            getOrderBinding().trSubOrderType.setVisibleOrGone()
            getOrderBinding().layoutTriggerPrice.setVisibleOrGone()
            getOrderBinding().layoutStopSurplusPrice.setVisibleOrGone()
            getOrderBinding().layoutStopLossPrice.setVisibleOrGone()
            getOrderBinding().layoutSmart.setVisibleOrGone()
            return
        }

        if (isSmartOrder) {
            getOrderBinding().trSubOrderType.setVisibleOrGone()
            getOrderBinding().layoutTriggerPrice.setVisibleOrGone()
            getOrderBinding().layoutStopSurplusPrice.setVisibleOrGone()
            getOrderBinding().layoutStopLossPrice.setVisibleOrGone()
            getOrderBinding().layoutSmart.makeVisible()
            // Smart entrust takes a typed price; otherwise the price-type label shows instead.
            getOrderBinding().etSmartEntrustPrice.visibility =
                if (marketRule?.isSmartEntrust == true) View.VISIBLE else View.GONE
            getOrderBinding().tvSmartEntrustPriceType.visibility =
                if (marketRule?.isSmartEntrust == true) View.GONE else View.VISIBLE
        } else if (isConditionOrder) {
            getOrderBinding().layoutSmart.setVisibleOrGone()
            getOrderBinding().trSubOrderType.makeVisible()
            // Condition codes in perishReason use one trigger price; two-way limit shows the
            // take-profit and stop-loss rows instead. Any other condition code leaves those rows
            // as they were.
            if (orderConfig?.conditionCode in perishReason) {
                getOrderBinding().layoutTriggerPrice.makeVisible()
                getOrderBinding().layoutStopSurplusPrice.setVisibleOrGone()
                getOrderBinding().layoutStopLossPrice.setVisibleOrGone()
            } else if (orderConfig?.isTwowayLimit == true) {
                getOrderBinding().layoutTriggerPrice.setVisibleOrGone()
                getOrderBinding().layoutStopSurplusPrice.makeVisible()
                getOrderBinding().layoutStopLossPrice.makeVisible()
            }
        }
    }

    private fun submitOrder(
        function: String,
        statistics: Long,
        verify: YXDialog,
        position: Double,
        agreement: Double
    ) {
        val request = EntrustOrderRequest()
        val orderConfig = orderConfig
        // Grey market takes precedence over strategy 1; a "NIGHT_LMT" order later overwrites
        // either value with "NT".
        if (isGreyMarket()) {
            request.tradePeriod = "G"
        } else if (selectedStrategy == 1) {
            request.tradePeriod = "AB"
        }
        request.entrustQty = getOrderBinding().etQuantity.text
        if (!shouldSkipValidation()) {
            val countDownLatch =
                if (orderConfig?.isSmartOrder == true && marketRule?.isSmartEntrust == true) {
                    getOrderBinding().etSmartEntrustPrice.text
                } else {
                    getOrderBinding().etPrice.text
                }
            request.entrustPrice = countDownLatch.toDouble()
        }
        if (canSubmitSide(function)) {
            request.shortSell = "Y"
        }

        // The !! throws when no order type has been chosen; every later orderConfig use in this
        // method relies on it being set.
        request.entrustProp = orderConfig!!.code
        request.entrustSide = function
        request.market = getStock().market
        request.symbol = getStock().code
        // Iceberg max floor is sent only for US stocks that are not condition orders; callback may
        // be null, and then the field is null.
        if (quotePermissionDisclaimer && "us" == getStock().market) {
            if (orderConfig.isConditionOrder == false) {
                request.icebergMaxFloor = callback?.maxFloor
            }
        }
        // With no validity chosen the order defaults to "DAY"; an expiry date is attached only for
        // "GTD".
        val expirationReason = selectedOptionLeg?.value ?: "DAY"
        request.orderValidity = expirationReason
        if ("GTD" == expirationReason) {
            request.orderExpiryDate = expireDate
        }

        if (orderConfig.isConditionOrder == true) {
            request.conditionType = orderConfig.conditionCode
            if (orderConfig.isTwowayLimit) {
                request.stopSurplusPrice = getOrderBinding().etStopSurplusPrice.text.toDouble()
                request.stopLossPrice = getOrderBinding().etStopLossPrice.text.toDouble()
            } else {
                request.conditionPrice = getOrderBinding().etTriggerPrice.text.toDouble()
            }
            // Condition type "32" also sends a trailing spread, and an empty field sends null
            // instead of an empty string.
            if ("32" == request.conditionType) {
                request.trailingPriceSpread =
                    getOrderBinding().etTrailingPriceSpread.text.takeIf { it.isNotEmpty() }
            }
        }

        if (orderConfig.isSmartOrder == true) {
            // An empty or bad trigger falls back to 0.0 instead of throwing.
            val progressDialog = getOrderBinding().etSmartTriggerPrice.text.toString().toDoubleOrNull() ?: 0.0
            request.smartTriggerPriceType = if (getOrderBinding().rbTriggerByPrice.isChecked) 2 else 1
            // Unchecked means the trigger is entered as a percentage
            request.smartTriggerPrice =
                if (getOrderBinding().rbTriggerByPrice.isChecked) "$progressDialog" else "${progressDialog / 100}"

            request.smartEntrustPriceType = marketRule?.code
            request.conditionPrice = agreement
            // The market price is sent as text fixed to four decimals.
            request.marketPrice = NumberFormatter.formatFixed(position, 4)
            request.smartOrderId = tradeConfig?.smartOrder?.smartOrderId
        }
        // Night limit is not a separate order type on the request: it goes out as "LMT" with trade
        // period "NT".
        if (orderConfig.code == "NIGHT_LMT") {
            request.entrustProp = "LMT"
            request.tradePeriod = "NT"
        }
        if (tradeInfo?.isSupportAllowFractionalShares == true) {
            // The lot flag is set only when fractional shares are allowed and the quantity text
            // holds a decimal point.
            if (request.entrustQty.contains(".")) {
                request.setAllowOrderLot(true)
            }
        }
        // "AMO" orders replace the price with the latest quote (0.0 with no quote) and the
        // quantity with the estimate, and add the typed amount. This runs last, so it overrides
        // the price set earlier.
        if ("AMO" == orderConfig.code) {
            request.entrustPrice = quoteInfo?.let { QuoteUtil2.getLatestPrice(it) } ?: 0.0
            request.entrustQty = getOrderBinding().tvEstimatedQty.text.toString()
            request.entrustAmount = getOrderBinding().etEntrustAmount.text
        }

        getTradeManager().submitEntrustRequest(function, statistics, request, verify)
    }

    private fun updateValiditySelection(item: ExpiryDatePopup.ExpiryDateItem?) {
        if (item == null) return
        selectedOptionLeg = item
        val countDownLatch = getOrderBinding().tvOrderValidity
        countDownLatch.text = item.label
        // The validity selector is locked when the config holds a normal or a condition order, or
        // when there is only one option; the arrow icon is shown only while it is enabled.
        val isConditionOrder = tradeConfig?.hasNormalOrder() == true
            || tradeConfig?.hasConditionOrder() == true
        countDownLatch.isEnabled =
            !isConditionOrder && getQuoteDialog().itemCount > 1
        countDownLatch.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (countDownLatch.isEnabled) {
                ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2)
            } else {
                null
            },
            null
        )

        val value = getOrderBinding().layoutExpiryDate
        value.visibility =
            if ("GTD" == item.value) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val cordovaInterface = getOrderBinding().tvExpiryDate
        // The expiry date can be edited only for "GTD", and only when isConditionOrNormal is not
        // true.
        val isReverseRepo = tradeConfig?.isConditionOrNormal != true &&
            selectedOptionLeg?.value == "GTD"
        cordovaInterface.isEnabled = isReverseRepo
        cordovaInterface.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (cordovaInterface.isEnabled) {
                ResourceUtils.getDrawable(R.drawable.ic_expiry_date_calendar)
            } else {
                null
            },
            null
        )
    }

    private fun getOrderPresenter(): StallConditionPopup = priceTypePopup

    private fun updateAmountDisplay() {
        // && binds tighter than ||, so an "AMO" order always recomputes the estimated quantity,
        // even when the trade-type row is hidden.
        if (getOrderBinding().trTradeType.visibility == View.VISIBLE && getOrderBinding().rbTradeByAmount.isChecked || orderConfig?.code == "AMO") {
            val originState = getOrderBinding().etEntrustAmount.text.toDoubleOrNull() ?: 0.0
            val price = getOrderBinding().etPrice.text.toDoubleOrNull() ?: 0.0
            if (originState != 0.0 && price != 0.0) {
                // Estimated quantity is amount ÷ price: 1000 at 3.00 gives 333.3333 with
                // fractional shares, and 333 otherwise, because toInt() truncates.
                val mCallbackInfo = originState / price
                if (mCallbackInfo == 0.0) {
                    getOrderBinding().tvEstimatedQty.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.third_text_color))
                    getOrderBinding().tvEstimatedQty.text = "--"
                } else {
                    val result = when {
                        tradeInfo?.isSupportAllowFractionalShares == true -> NumberFormatter.formatFixed(mCallbackInfo, 4)
                        orderConfig?.code == "AMO" -> NumberFormatter.formatAmount(mCallbackInfo, 4)
                        else -> mCallbackInfo.toInt().toString()
                    }
                    getOrderBinding().tvEstimatedQty.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.dark_default_text_color))
                    getOrderBinding().tvEstimatedQty.text = result
                }
            } else {
                getOrderBinding().tvEstimatedQty.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.third_text_color))
                getOrderBinding().tvEstimatedQty.text = "--"
            }
        }
        // The price source here must match the one in submitOrder, or the amount shown would
        // differ from the price sent.
        var text =
            if (orderConfig?.isSmartOrder == true && marketRule?.isSmartEntrust == true) {
                getOrderBinding().etSmartEntrustPrice.text.toString()
            } else {
                getOrderBinding().etPrice.text.toString()
            }
        if (TextUtils.isEmpty(text)) {
            text = "0"
        }
        val postCode = getOrderBinding().etQuantity.count
        var value = BigDecimal.valueOf(1.0)
        // For "usoption" (matched without regard to case) each contract counts
        // getOptionMultiplier() shares, so a price of 2.50 with 3 contracts and a multiplier of
        // 100 gives 750.00; other markets multiply by 1.
        if ("usoption".equals(getStock().market, true)) {
            value = BigDecimal.valueOf(getOptionMultiplier().toLong())
        }
        // BigDecimal(String) throws NumberFormatException on text that is not a plain number, so
        // the empty price is replaced with "0" above; a lone "." or other partial input still
        // reaches here.
        val hashCode = BigDecimal(text)
        val minsRequired = BigDecimal(postCode)
        // When validation is skipped the typed price is ignored and the figures come from the
        // latest quote instead; the order amount always stays "--" here, and margin and estimate
        // stay "--" when there is no quote.
        if (shouldSkipValidation()) {
            getOrderBinding().tvOrderAmount.text = "--"
            getOrderBinding().tvMarginAmount.text = "--"
            getOrderBinding().tvEstimatedAmount.text = "--"

            val mWebAppInterface = tradeInfo?.leverageRatio?.toInt() ?: 0
            val express = quoteInfo?.let { QuoteUtil2.getLatestPrice(it) }?.let {
                BigDecimal(it.toString())
                    .multiply(minsRequired)
                    .multiply(value)
                    .toDouble()
            } ?: 0.0
            if (express != 0.0) {
                getOrderBinding().tvMarginAmount.text =
                    if (mWebAppInterface != 0) {
                        Utils.addCommaForNumStr(
                            2,
                            express / mWebAppInterface
                        )
                    } else "--"
                getOrderBinding().tvEstimatedAmount.text = Utils.addCommaForNumStr(2, express)
            }
        } else if (hashCode.multiply(minsRequired).toDouble() == 0.0) {
            getOrderBinding().tvOrderAmount.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.third_text_color))
            getOrderBinding().tvOrderAmount.text = "--"
            getOrderBinding().tvMarginAmount.text = "--"
            getOrderBinding().tvEstimatedAmount.text = "--"
        } else {
            getOrderBinding().tvOrderAmount.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.dark_default_text_color))
            val mWebAppInterface = tradeInfo?.leverageRatio?.toInt() ?: 0
            // Amount is price × quantity × multiplier in BigDecimal, then shown with two decimals
            // and thousands separators; the margin divides it by the leverage ratio cut to an Int,
            // so 1000 at a 2.5 ratio shows 500.00.
            val express = hashCode.multiply(minsRequired).multiply(value).toDouble()
            getOrderBinding().tvOrderAmount.text = Utils.addCommaForNumStr(2, express)
            getOrderBinding().tvMarginAmount.text =
                if (mWebAppInterface != 0) {
                    Utils.addCommaForNumStr(
                        2,
                        express / mWebAppInterface
                    )
                } else "--"
            getOrderBinding().tvEstimatedAmount.text = Utils.addCommaForNumStr(2, express)
        }
    }

}
