package com.fentalor.stock.module.trade

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import app.trade.NumberFormatter
import app.trade.QuoteUtil2
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.CryptosSearchPopup
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import order.OrderConfig
import java.math.BigDecimal
import java.util.ArrayList

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost {

    private val dialogHolder by lazy<CryptosSearchPopup> { CryptosSearchPopup(requireActivity()) }
    private var accountId: String? = null
    private var tradeConfig: OrderConfig? = null
    private var orderConfig: OrderTypePopup.OrderType? = null
    private var marketRule: PriceTypeProvider.PriceConfig? = null
    private var entrustSide: String = "B"

    private var quoteInfo: QuoteInfo? = null
    private var modifyRange: ModifyRangeResponse? = null

    internal var smartOrderFragment: SmartOrderFragment? = null
    internal var conditionOrderFragment: ConditionOrderFragment? = null
    internal val items: MutableList<Any> = ArrayList<Any>()
    internal val fragments: MutableList<Any> = ArrayList<Any>()

    private fun refreshSubmitState() {
        var isValid = !TextUtils.isEmpty(getTradeBinding().countInput.text)
                && !Utils.doubleEqualsZero(getTradeBinding().countInput.count)
                && !TextUtils.isEmpty(getStock().code)
        if (!isPriceOptional()) {
            isValid = if (isValid && !TextUtils.isEmpty(getTradeBinding().priceInput.text)) {
                !Utils.doubleEqualsZero(getTradeBinding().priceInput.text.toDouble())
            } else {
                false
            }
        }
        if (orderConfig?.isConditionType() == true) {
            val typeCode = orderConfig?.getTypeCode()
            // Every condition type except these two has one condition value, which must be
            // non-zero.
            if ("33" != typeCode && "43" != typeCode) {
                val text = getTradeBinding().singleConditionInput.text
                isValid = if (!isValid || text.isNullOrEmpty()) {
                    false
                } else {
                    !Utils.doubleEqualsZero(text.toDouble())
                }
            } else {
                // These condition types need two non-zero values
                val text = getTradeBinding().firstConditionInput.text
                val text1 = getTradeBinding().secondConditionInput.text
                isValid = if (!isValid || text.isNullOrEmpty()) {
                    false
                } else if (Utils.doubleEqualsZero(text.toDouble()) || text1.isNullOrEmpty()) {
                    false
                } else {
                    !Utils.doubleEqualsZero(text1.toDouble())
                }
            }
        }
        if (orderConfig?.hasTriggerInput() == true) {
            // A blank or unparsable trigger or limit price counts as 0.0, so it fails the non-zero
            // and positive checks.
            val triggerPrice = getTradeBinding().triggerPriceEdit.text.toString().toDoubleOrNull() ?: 0.0
            val limitPrice = getTradeBinding().limitPriceEdit.text.toString().toDoubleOrNull() ?: 0.0
            val checked = getTradeBinding().triggerCheck.isChecked
            val needLimitPrice = marketRule?.hasLimitPrice() == true
            // Type values "1" and "2" need only a non-zero trigger price; the price-side check
            // below is skipped for them.
            if (orderConfig?.getTypeValue() in arrayOf("1", "2")) {
                isValid = triggerPrice != 0.0
            } else if (checked) {
                // The trigger price has to lie on the configured side of the current price
                val currentPrice = quoteInfo?.let { QuoteUtil2.getCurrentPrice(it) } ?: 0.0
                // With no quote the current price is 0.0, so an up trigger accepts any
                // non-negative price and a down trigger accepts only values at or below zero.
                isValid = if (orderConfig?.isUpTrigger() == true) {
                    triggerPrice >= currentPrice
                } else {
                    triggerPrice <= currentPrice
                }
            } else {
                isValid = triggerPrice != 0.0
            }
            if (needLimitPrice) {
                isValid = isValid && limitPrice > 0.0
            }
        }
        // A remainder order replaces every earlier result: it is valid once a max sell quantity is
        // known and the count is non-zero, even if the checks above failed.
        if (orderConfig?.isRemainderOrder() == true) {
            val count = getTradeBinding().countInput.text.toDoubleOrNull() ?: 0.0
            isValid = getMaxSellQtyRemainder() != null && count != 0.0
        }
        val rgTradeType: View = getTradeBinding().rgTradeType
        // The extra field also overrides every earlier result; an empty extra input disables
        // submit whatever else is filled in.
        if ((rgTradeType.visibility == View.VISIBLE && getTradeBinding().rbTradeTypeExtra.isChecked)
            || orderConfig?.getTypeValue() == "AMO"
        ) {
            isValid = getTradeBinding().extraInput.text.length > 0
        }
        val buyEnabled: Boolean
        val sellEnabled: Boolean
        // If the original order has no side, both buttons follow isValid.
        if (tradeConfig?.isConditionOrNormal() == true) {
            // When modifying, only the side of the original order stays enabled
            val side = tradeConfig?.conditionOrder?.entrustSide
                ?: tradeConfig?.normalOrder?.entrustSide
            sellEnabled = if (side == "B") false else isValid
            buyEnabled = if (side == "S") false else isValid
        } else {
            buyEnabled = isValid
            sellEnabled = isValid
        }
        updateUnlockState(buyEnabled, sellEnabled)
    }

    private fun isPriceOptional(): Boolean {
        // This throws if orderConfig has not been set, so refreshSubmitState must not run before
        // an order type is chosen.
        if (orderConfig!!.isMarketOrder()) {
            return true
        }
        // A trigger order without a limit price takes no price input, so the price field is not
        // checked for it.
        return orderConfig?.hasTriggerInput() == true && marketRule?.hasLimitPrice() != true
    }

    private fun isMarketSuspended2(quoteInfo: QuoteInfo): Boolean {
        val status = this.quoteInfo?.market_status_info?.status ?: 0
        if (status == 31) {
            return true
        }
        return false
    }

    private fun getHoldCostPrice(): Double? {
        val smartOrderId = tradeConfig?.smartOrder?.smartOrderId
        if (smartOrderId != null && smartOrderId.length > 0) {
            // A smart order uses its own cost; a missing or unparsable cost gives 0.0, not null.
            return tradeConfig?.smartOrder?.smartOrderCost?.toDoubleOrNull() ?: 0.0
        }
        val accountAssetsResponse: AccountAssetsResponse? =
            getAssetsModel().assetsLiveData.value
        val holdInfo =
            accountAssetsResponse?.holdInfos?.find({
                // The symbol is matched to the stock code ignoring case.
                it.symbol != null && it.symbol.equals(getStock().code, true)
            })
        val holdCostPrice2 = holdInfo?.costPrice
        // A reload is only started here, so this call still returns the cost from the current,
        // possibly stale, assets or null; a later call sees the new data.
        if (null == getAssetsModel().assetsLiveData.value
            || getAssetsModel().market3 != getStock().market
        ) {
            val model = getAssetsModel()
            model.market = getStock().market
            getAssetsModel().loadAccountAssets()
        }
        return holdCostPrice2
    }


    private fun checkPriceUnit(action: () -> Unit) {
        // Throws NumberFormatException if the price text is empty or not a number, so callers must
        // validate the price first.
        val price = BigDecimal(getTradeBinding().priceInput.text)
        // A missing or unparsable unit counts as zero, which skips the tick check.
        val unit = getTradeBinding().priceInput.unit.toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (unit.compareTo(BigDecimal.ZERO) == 0) {
            action.invoke()
            return
        }
        // Example: price 10.05 with unit 0.1 leaves 0.05, so the user is asked to confirm; 10.1
        // passes straight through. compareTo ignores scale, so 0.00 counts as zero.
        if (price.remainder(unit).compareTo(BigDecimal.ZERO) != 0) {
            Tip.showConfirmDialog(
                requireActivity(),
                "",
                String.format(
                    getString(R.string.price_do_not_match_unit_tip),
                    NumberFormatter.format(unit.toDouble(), 2)
                ),
                getString(R.string.proceed_to_submit),
                { action.invoke() },
                getString(R.string.return_to_modify),
                {}, false)
            return
        }
        action.invoke()
    }

    private fun <T> subscribeEvent(rxBusEventType: Class<T>, listener: Function1<T, Unit>,) {
        // The observable is tied to this fragment's lifecycle; events are handled on the main
        // thread.
        val observable = SingleManager.getRxBus().toAutoLifecycleObservable(this, rxBusEventType)
        observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe(TradeOrderEventObserver(listener))
    }


    private fun updateModifyInfo() {
        if (tradeConfig?.isConditionOrNormal() != true) {
            getTradeBinding().modifyInfo.root.visibility = View.GONE
            return
        }
        getTradeBinding().modifyInfo.root.visibility = View.VISIBLE
        // Without a range response every field shows "--" and the stored side is not used for
        // colour.
        if (null == modifyRange) {
            getTradeBinding().modifyInfo.oldCountText.text = "--"
            getTradeBinding().modifyInfo.transCountText.text = "--"
            getTradeBinding().modifyInfo.modifyRangeText.text = "--"
            return
        }
        val mLot = getDecimalPlaces()
        val oldCount = Utils.addCommaForNumStr(mLot, modifyRange!!.entrustQty)
        // A quantity of -1 is shown as "--".
        val oldCountText = oldCount.replace("-1", "--")
        val rangeCount2 = Utils.addCommaForNumStr(mLot, modifyRange!!.businessQty)
        val rangeCountText2 = rangeCount2.replace("-1", "--")
        val minCount = Utils.addCommaForNumStr(mLot, modifyRange!!.modifiedLowerQty)
        val maxCount = Utils.addCommaForNumStr(mLot, modifyRange!!.modifiedUpperQty)
        val rangeCountText = String.format("%s~%s", minCount, maxCount)

        // Any side other than "S" gets the buy colour.
        var orderColorBG = when (entrustSide) {
            "B" -> ResourceUtils.getColor(R.color.buy)
            "S" -> ResourceUtils.getColor(R.color.sell)
            else -> ResourceUtils.getColor(R.color.buy)
        }
        getTradeBinding().modifyInfo.run {
            this.oldCountText.setTextColor(orderColorBG)
            transCountText.setTextColor(orderColorBG)
            modifyRangeText.setTextColor(orderColorBG)
            this.oldCountText.text = oldCountText
            transCountText.text = rangeCountText2
            // If either bound is negative the whole range shows "--" instead of the formatted
            // pair.
            if (modifyRange!!.modifiedLowerQty < 0 || modifyRange!!.modifiedUpperQty < 0) {
                modifyRangeText.text = "--"
            } else {
                modifyRangeText.text = rangeCountText
            }
        }

    }

    private fun runCallbackOnClick(callback: () -> Unit) = callback.invoke()

    private fun onAgreementConfirm() {
        UserUtil.createSetTradePwdDialogWithIdentify(requireActivity(), TradeOrderLoginCallback(this))
    }

    private fun onRiskDisclosureClick() {
        val context = requireActivity()
        CommonWebViewActivity.start(
            context,
            "",
            HttpDomainPath.buildWebUrl("/hqzx/market/risk-disclosure.html#/?type=1"))
    }

    private fun doNothing() {}

    private fun onSubmitClick(view: View) = submitOrder()
}
