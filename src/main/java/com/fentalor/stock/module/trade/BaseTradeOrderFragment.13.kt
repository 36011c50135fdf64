package com.fentalor.stock.module.trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.utils.addViewToGridColumn
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.visible
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.utils.Utils
import format.formatAmount
import format.formatDefault
import order.OrderConfig
import strings.parseDouble
import kotlin.math.abs
import kotlin.math.max

// Members used here and declared elsewhere in this class:
//   private fun resolveStepSize(): Double
//   private fun getDecimalPlaces(): Int
//   private fun getMaxSellQtyRemainder(): Double?
//   protected fun getStock(): Stock
//   protected fun getOrderBinding(): IncludeTradeOrderBinding
//   protected fun isShortSellEnabled(): Boolean
//   protected fun getUserInfo(): UserInfo
abstract class BaseTradeOrderFragment<T : ViewBinding> :
    BaseBindFragment<T>(),
    TradeOrderView,
    OrderPageHost {

    private var quantityResponse: TradeQuantityResponse? = null

    // 1 is a buy, 2 is a sell
    private var actionType: Int = 0

    private var dailyMarginEnabled = false

    private var tradeInfo: StockTradeInfo? = null
    private var tradeConfig: OrderConfig? = null
    private var orderConfig: OrderTypePopup.OrderType? = null

    private var entrustSide: String = "B"
    private var modifyRange: ModifyRangeResponse? = null

    // Refreshes the maximum quantities and the maximum info shown for the order.
    open fun refreshMaxQuantityInfo() {
        val shortSellEnabled = isShortSellEnabled()
        // The sign of shortCloseQty is dropped, so a negative value from the server still counts
        // as a quantity to close.
        val shortCloseQty = abs(quantityResponse?.shortCloseQty ?: 0.0)
        // Close mode needs short selling enabled plus one of these: an open short quantity, a
        // short-sell order being edited, or a US short account.
        val isCloseMode = shortSellEnabled && (shortCloseQty > 0.0 || (
            tradeConfig?.normalOrder?.isShortSell == true || getUserInfo()
                .currentIsUSShortAccount()
            ))
        // Two-way limit and AMO orders, whether chosen by the checkbox or by the AMO code, are
        // treated separately for the quick quantity row.
        val hideMaxQty = orderConfig?.isTwowayLimit == true || getOrderBinding().amoCheckBox.isChecked || orderConfig?.code == "AMO"
        getOrderBinding().orderQuantity.root.setVisibleOrGone(hideMaxQty)
        if (isCloseMode) {
            getOrderBinding().orderQuantity.maxBuyText.text = getString(R.string.max_close)
            getOrderBinding().maxInfo.maxBuyTitleText.text = getString(R.string.max_close)
        } else {
            getOrderBinding().orderQuantity.maxBuyText.text = getString(R.string.max_buy)
            getOrderBinding().maxInfo.maxBuyTitleText.text = getString(R.string.max_buy)
        }
        getOrderBinding().maxInfo.root.setVisibleOrGone(tradeConfig?.isConditionOrNormal == true || orderConfig?.isTwowayLimit == true)
        val maxBuyQty = when {
            // When a condition or normal order is being modified, all three maxima use the
            // modifiable upper quantity instead of the account limits.
            tradeConfig?.isConditionOrNormal == true -> modifyRange?.modifiedUpperQty ?: 0.0
            isCloseMode -> shortCloseQty
            else -> quantityResponse?.maxBuyQty ?: 0.0
        }
        val maxSellQty = when {
            tradeConfig?.isConditionOrNormal == true -> modifyRange?.modifiedUpperQty ?: 0.0
            // Odd-lot sell orders are limited to the remainder below a full lot.
            orderConfig?.code == "ODD" -> getMaxSellQtyRemainder() ?: 0.0
            else -> max(quantityResponse?.maxSellQty ?: 0.0, 0.0)
        }
        val maxShortSellQty = when {
            tradeConfig?.isConditionOrNormal == true -> modifyRange?.modifiedUpperQty ?: 0.0
            else -> max(quantityResponse?.shortSellQty ?: 0.0, 0.0)
        }
        val multipleArray = intArrayOf(1, 2, 3, 4)
        val step = getOrderBinding().quantityInput.getUnit()
        getOrderBinding().orderQuantity.apply {
            // Each layout may hold at most four children, one per entry of multipleArray; a fifth
            // child would index past the array. Non-TextView children are skipped but still use up
            // a multiple.
            maxBuyLayout.children.forEachIndexed { index, view ->
                val multiple = multipleArray[index]
                when (view) {
                    is TextView -> {
                        // Each cell shows the quantity divided by its multiple, rounded down to a
                        // whole number of input units. For example, 1000 with multiple 3 and unit
                        // 100 gives 1000 / 3 / 100 = 3.33, truncated to 3, so 300.
                        view.text = (maxBuyQty / multiple / step).toInt().times(step)
                            .formatDefault(getDecimalPlaces())
                    }
                }
            }
            maxSellLayout.children.forEachIndexed { index, view ->
                val multiple = multipleArray[index]
                when (view) {
                    is TextView -> {
                        view.text = (maxSellQty / multiple / step).toInt().times(step)
                            .formatDefault(getDecimalPlaces())
                    }
                }
            }
            maxShortSellLayout.children.forEachIndexed { index, view ->
                val multiple = multipleArray[index]
                when (view) {
                    is TextView -> {
                        view.text = (maxShortSellQty / multiple / step).toInt().times(step)
                            .formatDefault(getDecimalPlaces())
                    }
                }
            }
        }
        getOrderBinding().maxInfo.apply {
            // With no quantity response yet, every info field shows "--" and no prefill happens.
            if (quantityResponse == null) {
                maxBuyInfoText.text = "--"
                maxSellInfoText.text = "--"
                maxPowerInfoText.text = "--"
                shortSellInfoText.text = "--"
                shortSellPowerInfoText.text = "--"
                maxPowerDailyMarginInfoText.text = "--"
            } else {
                // Digits shown: 8 for crypto coins, 4 when fractional shares are allowed,
                // otherwise 0.
                val fraction = if (getStock().isCryptosCoin()) {
                    8
                } else {
                    if (tradeInfo?.isSupportAllowFractionalShares ?: false) 4 else 0
                }
                // The maximum buy is shown only once a positive request price has been returned.
                // Otherwise the figure is not meaningful and "--" is shown.
                maxBuyInfoText.text = if ((quantityResponse?.requestPrice ?: 0.0) > 0) {
                    maxBuyQty.formatDefault(fraction)
                } else {
                    "--"
                }
                // A missing maxSellQty defaults to -1 so that it shows "--". Zero is a valid value
                // and is displayed.
                maxSellInfoText.text = if ((quantityResponse?.maxSellQty ?: -1.0) >= 0) {
                    if (orderConfig?.isOddLot == true) {
                        (getMaxSellQtyRemainder() ?: 0.0).formatDefault(fraction)
                    } else {
                        quantityResponse!!.maxSellQty.formatDefault(fraction)
                    }
                } else {
                    "--"
                }
                // A missing purchasePower defaults to -1 and shows "--". Zero is displayed as an
                // amount.
                maxPowerInfoText.text = if ((quantityResponse?.purchasePower ?: -1.0) >= 0) {
                    quantityResponse!!.purchasePower.formatAmount(2)
                } else {
                    "--"
                }
                // An empty sell order is prefilled with the maximum sellable quantity
                if (getOrderBinding().quantityInput.getText()
                        .isEmpty() && actionType == 2 && !(getOrderBinding().amoCheckBox.isChecked && orderConfig?.code != "AMO")
                ) {
                    // The prefill value is parsed back from the text just shown, so it reflects
                    // the odd-lot remainder or the server's maximum, at display precision. If the
                    // text does not parse, zero is used and the input is left empty.
                    var maxSellQty = maxSellInfoText.text.toString().parseDouble() ?: 0.0
                    if (orderConfig?.isOddLot != true) {
                        val step = resolveStepSize()
                        // Board-lot orders are rounded down to a whole step. For example, 250 with
                        // step 100 becomes 200. Odd-lot orders keep the exact remainder.
                        maxSellQty = (maxSellQty / step).toInt() * step
                    }
                    // A zero result leaves the quantity input empty rather than filling it with 0.
                    if (maxSellQty != 0.0) {
                        getOrderBinding().quantityInput.setCount(maxSellQty)
                    }
                }
                shortSellInfoText.text = Utils.addCommaForNumStr(
                    fraction,
                    quantityResponse!!.shortSellQty ?: 0.0
                )
                shortSellPowerInfoText.text = Utils.addCommaForNumStr(
                    quantityResponse!!.shortPurchasePower ?: 0.0
                )
                // This copies the text set for maxPowerInfoText above, so it must stay after that
                // assignment.
                maxPowerDailyMarginInfoText.text = maxPowerInfoText.text
            }
        }
        // The simple order page chooses rows by entrustSide. Other pages use actionType, and 0
        // means no side has been chosen.
        if (this is TradeOrderSimpleFragment) {
            if (entrustSide == "B") {
                getOrderBinding().orderQuantity.trMaxBuy.visible()
                getOrderBinding().orderQuantity.trMaxSell.gone()
                getOrderBinding().orderQuantity.trMaxShortSell.gone()
            } else if (entrustSide == "S") {
                getOrderBinding().orderQuantity.trMaxBuy.gone()
                // A short-sell order in close mode hides the ordinary sell row.
                if (tradeConfig?.normalOrder?.isShortSell == true && isCloseMode) {
                    getOrderBinding().orderQuantity.trMaxSell.gone()
                } else {
                    getOrderBinding().orderQuantity.trMaxSell.setVisibleOrGone(
                        getUserInfo()
                            .currentIsUSShortAccount()
                    )
                }
                getOrderBinding().orderQuantity.trMaxShortSell.setVisibleOrGone(!shortSellEnabled)
            }
        } else {
            when (actionType) {
                1, 2 ->
                    {
                        getOrderBinding().orderQuantity.trMaxBuy.setVisibleOrGone(actionType != 1)
                        getOrderBinding().orderQuantity.trMaxSell.setVisibleOrGone(
                            actionType != 2 || getUserInfo()
                                .currentIsUSShortAccount()
                        )
                        if (shortSellEnabled) {
                            getOrderBinding().orderQuantity.trMaxShortSell.setVisibleOrGone(actionType != 2)
                        } else {
                            getOrderBinding().orderQuantity.trMaxShortSell.gone()
                        }
                    }

                0 ->
                    if (tradeConfig?.isConditionOrNormal == true) {
                        // A normal order's side takes precedence over a condition order's side.
                        val orderSide =
                            tradeConfig?.normalOrder?.entrustSide
                                ?: tradeConfig?.conditionOrder?.conditionEntrustSide
                        getOrderBinding().orderQuantity.trMaxBuy.setVisibleOrGone("B" != orderSide)
                        if (orderSide == "S") {
                            if (shortSellEnabled && isCloseMode) {
                                getOrderBinding().orderQuantity.trMaxSell.gone()
                                getOrderBinding().orderQuantity.trMaxShortSell.visible()
                            } else {
                                getOrderBinding().orderQuantity.trMaxSell.setVisibleOrGone(
                                    getUserInfo().currentIsUSShortAccount()
                                )
                                getOrderBinding().orderQuantity.trMaxShortSell.gone()
                            }
                        } else {
                            getOrderBinding().orderQuantity.trMaxSell.gone()
                            getOrderBinding().orderQuantity.trMaxShortSell.gone()
                        }
                    } else {
                        getOrderBinding().orderQuantity.trMaxBuy.visible()
                        getOrderBinding().orderQuantity.trMaxSell.setVisibleOrGone(
                            getUserInfo()
                                .currentIsUSShortAccount()
                        )
                        if (shortSellEnabled) {
                            getOrderBinding().orderQuantity.trMaxShortSell.visible()
                        } else {
                            getOrderBinding().orderQuantity.trMaxShortSell.gone()
                        }
                    }
            }
        }
        getOrderBinding().maxInfo.apply {
            val groups = arrayOf<ViewGroup>(
                layoutMaxBuyInfo,
                layoutMaxPowerInfo,
                layoutShortSellInfo,
                layoutMaxSellInfo,
                layoutShortSellPowerInfo,
                layoutMaxPowerDailyMarginInfo
            )
            when (actionType) {
                1 ->
                    {
                        layoutMaxBuyInfo.visible()
                        layoutMaxSellInfo.gone()
                        layoutMaxPowerInfo.setVisibleOrGone(
                            getUserInfo().currentIsUSShortAccount() || dailyMarginEnabled
                        )
                        layoutShortSellInfo.gone()
                        layoutShortSellPowerInfo.gone()
                        layoutMaxPowerDailyMarginInfo.setVisibleOrGone(!dailyMarginEnabled)
                    }

                2 ->
                    {
                        layoutMaxBuyInfo.gone()
                        layoutMaxSellInfo.setVisibleOrGone(getUserInfo().currentIsUSShortAccount())
                        layoutMaxPowerInfo.gone()
                        layoutShortSellInfo.setVisibleOrGone(!shortSellEnabled)
                        layoutShortSellPowerInfo.setVisibleOrGone(!shortSellEnabled)
                        layoutMaxPowerDailyMarginInfo.gone()
                    }

                0 -> {
                    layoutMaxBuyInfo.visible()
                    layoutMaxSellInfo.setVisibleOrGone(getUserInfo().currentIsUSShortAccount())
                    layoutMaxPowerInfo.setVisibleOrGone(
                        getUserInfo().currentIsUSShortAccount() || dailyMarginEnabled
                    )
                    layoutShortSellInfo.setVisibleOrGone(!shortSellEnabled)
                    layoutShortSellPowerInfo.setVisibleOrGone(!shortSellEnabled)
                    layoutMaxPowerDailyMarginInfo.setVisibleOrGone(!dailyMarginEnabled)
                }
            }
            // Only the visible groups are laid out in the grid; the power groups span two columns
            root.removeAllViews()
            // Visibility must be set above before this loop runs, because only groups that are
            // VISIBLE at this point are placed.
            groups.forEach {
                if (it.visibility == View.VISIBLE) {
                    val span =
                        if (it == layoutShortSellPowerInfo || it == layoutMaxPowerDailyMarginInfo) {
                            2
                        } else {
                            1
                        }
                    root.addViewToGridColumn(it, span)
                }
            }
        }
    }
}
