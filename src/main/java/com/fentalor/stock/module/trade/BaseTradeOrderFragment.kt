package com.fentalor.stock.module.trade

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.feature.FeatureGate
import quote.formatPrice
import quote.latestPrice
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.hold.HoldRecordFragment
import com.fentalor.stock.module.trade.hold.model.AssetsModel
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.trade.order.TradeFragmentPagerAdapter
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.CryptosSearchPopup
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.KeyboardPriceTypeView
import com.fentalor.stock.module.trade.views.OrderTypeBottomDialog
import com.fentalor.stock.module.trade.views.OrderTypePopup.OrderType
import com.fentalor.stock.module.trade.views.PositionSelector
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.YxSlidingTabLayout
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.feature.Feature
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import order.TradeConfig

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost {

    companion object {
        /**
         * Puts the stock, action type and config into the given fragment's arguments under fixed
         * keys and returns that same instance.
         */
        fun newInstance(
            stock: Stock,
            actionType: Int,
            config: TradeConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            val bundle = Bundle()
            bundle.putParcelable("DATA_STOCK", stock)
            bundle.putInt("DATA_ACTION_TYPE", actionType)
            bundle.putParcelable("DATA_TRADE_CONFIG", config)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var modifyRange: ModifyRangeResponse? = null
    private var actionType = 0
    private var smartOrderFragment: SmartOrderFragment? = null
    private var quantityResponse: TradeQuantityResponse? = null
    private var tradeInfo: StockTradeInfo? = null
    protected var viewPager: ViewPager? = null
    protected var tabLayout: YxSlidingTabLayout? = null
    private var holdRecordFragment: HoldRecordFragment? = null
    private var priceTypeView: KeyboardPriceTypeView? = null
    protected lateinit var stock: Stock
    private var disposable: Disposable? = null
    private var bmpQuoteView: KeyboardBmpQuoteView? = null
    private var stallFragment: StallFragment? = null
    private var orderConfig: OrderType? = null
    protected lateinit var collapsingToolbar: CollapsingToolbarLayout
    private var quoteInfo: QuoteInfo? = null
    private var disposable2: ObservableEmitter<out Any>? = null
    private var positionSelection: PositionSelector.PositionSelection? = null
    private var conditionOrderFragment: ConditionOrderFragment? = null
    private var showCircle = false
    protected var scrollView: NestedScrollView? = null
    private var pageTab = 0
    private var todayOrderFragment: TodayOrderContainerFragment? = null
    private var marketRule: PriceTypeProvider.PriceTypeItem? = null
    private var tradeConfig: TradeConfig? = null
    private var keyboardHelper: ExpiryDatePopup.ExpiryDateItem? = null
    protected lateinit var binding: IncludeTradeOrderBinding
    protected lateinit var appBarLayout: AppBarLayout
    private var pagerAdapter: TradeFragmentPagerAdapter? = null
    private val fragments = mutableListOf<BaseBindFragment<*>>()
    private val itemInsTances = mutableListOf<Any>()
    private var entrustSide = "B"
    private var selectedIndex = -1
    private var priceType: StallConditionPopup.PriceItem = StallConditionPopup.PriceItem.fromCode("")
    /**
     * Created on first use because it needs a context and the stock, which are not available at
     * construction.
     */
    private val keyboardLazy = lazy { StallConditionPopup(requireContext(), requireStock().market) }
    private val orderTypeDialogLazy = lazy {
        val dialog = OrderTypeBottomDialog()
        dialog.setOnOrderTypeClickListener(TradeOrderClickAction(this@BaseTradeOrderFragment))
        dialog
    }
    private val defaultOrderValue = lazy(DefaultOrderValueInitializer)
    private val priceTypeProvider = lazy { PriceTypeProvider(requireContext()) }
    private val hkOrderLimit = lazy { PositionSelector(requireContext()) }
    private val quoteDialog = lazy { ExpiryDatePopup(requireContext()) }
    private val defaultTradeValue = lazy(DefaultTradeValueInitializer)
    private val hidePositionUs = FeatureGate.isEnabled(Feature.ORDER_HIDE_POSITION_US)
    private val limitBeforeAfterUs = FeatureGate.isAnyEnabled(
        Feature.ORDER_BEFORE_AFTER_LIMIT_US, Feature.ORDER_SMART_BEFORE_AFTER_LIMIT_US,
        Feature.ORDER_BAN_AFTER_LIMIT_US
    )
    private var cachedText = ""
    private val cryptosSearchPopup = lazy { CryptosSearchPopup(requireContext()) }
    private val assetsModel = lazy {
        ViewModelProvider(requireActivity()).get(AssetsModel::class.java)
    }
    /**
     * Starts as the default crypto quantity step and is overwritten by the step size from the
     * quote.
     */
    private var accountId = "0.00000001"

    /**
     * Returns the quantity step for the stock and falls back to 1.0 when no step can be read or
     * parsed.
     */
    private fun resolveStepSize(): Double {
        val str: String? = when {
            requireStock().isUSStockOpt -> {
                Utils.reBuildNum(0, 1.0)
            }
            requireStock().isCryptosCoin -> {
                // A crypto step size from the quote is kept in accountId, so a later call without
                // quote data reuses the last step seen.
                quoteInfo?.cryptos_quote_data?.quoteBasic?.stepSize?.let {
                    accountId = it
                }
                accountId
            }
            else -> {
                // Fractional-share support gives a fixed step of 0.0001 in place of the board lot.
                if (tradeInfo?.isSupportAllowFractionalShares == true)
                    "0.0001"
                else {
                    requireStock().info?.let {
                        Utils.reBuildNum(0, it.trading_unit)
                    }
                }
            }
        }
        return str?.toDoubleOrNull() ?: 1.0
    }

    /**
     * A null order type changes nothing. After the dialog and label are updated, the dependent
     * rows are refreshed in sequence, so price and amount are rebuilt for the new type before
     * validation runs.
     */
    private fun applyOrderType(orderType: OrderType?) {
        orderType ?: return
        getOrderTypeDialog().updateMarketData(
            requireStock().market,
            actionType,
            isNightTrading(),
            showCircle,
            tradeInfo?.supportNightSession == true,
            orderType.conditionCode
        )
        orderConfig?.let {
            it.title = getOrderTypeDialog().getTypeTitle(orderType.type)
        }
        val type = OrderType.fromCode(orderType.type)
        getOrderTypeDialog().selectedType = type
        requireBinding().subOrderType.text = type.label
        // The selector is enabled only when the config does not lock the type, more than one type
        // is offered and the stock has a code. The dropdown arrow below follows this state.
        requireBinding().subOrderType.isEnabled = tradeConfig?.isOrderTypeLocked != true
                && getOrderTypeDialog().getTypeCount() > 1
                && requireStock().code.isNotEmpty()
        val drawable = if (requireBinding().subOrderType.isEnabled)
            ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2)
        else null
        requireBinding().subOrderType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        updateOrderTypeViews()
        initOrderPrice()
        updateAmountDisplay()
        resolveOrderPrice()
        validateInput()
        updatePreAfterState()
        updateExpireDateRow()
    }

    // Refreshes the hint shown under the trigger price input of a condition order
    private fun updateTriggerPriceTip() {
        // Only condition orders have a trigger price row; every other order type leaves the tip
        // untouched.
        if (orderConfig?.isConditionOrder != true) {
            return
        }
        val triggerPrice = requireBinding().etTriggerPrice.text.toString().toDoubleOrNull() ?: 0.0
        val entrustPrice = requireBinding().etEntrustPrice.text.toString().toDoubleOrNull() ?: 0.0
        val checked = requireBinding().cbTriggerCondition.isChecked
        val needEntrustPrice = marketRule?.isLimitPrice == true
        // When the condition box is checked, an up trigger must be at or above the latest price
        // and a down trigger at or below it. Without a quote the latest price falls back to 0.0,
        // so every up trigger passes and only a trigger of 0 or less passes a down check.
        var valid = if (checked) {
            when {
                orderConfig?.isHoldPriceTrigger == true -> true
                orderConfig?.isUpTrigger == true -> triggerPrice >= (quoteInfo?.latestPrice() ?: 0.0)
                else -> triggerPrice <= (quoteInfo?.latestPrice() ?: 0.0)
            }
        } else {
            // An unchecked trigger is valid for any positive price; an empty field parses to 0.0
            // and fails.
            triggerPrice > 0.0
        }
        // Limit-price rules also need a positive entrust price before the input counts as valid.
        if (needEntrustPrice) {
            valid = valid && entrustPrice > 0.0
        }
        var tip = "--"
        // Hold-price triggers always show the tip in the default color, whatever the validity
        // result.
        if (orderConfig?.isHoldPriceTrigger == true) {
            // A type "13" order that already has a trailing-stop order id shows no hold cost, so
            // holdPrice is 0.0 and renders as "--".
            val holdPrice = if (orderConfig?.type == "13"
                && tradeConfig?.trailingStopInfo?.orderId?.isNotEmpty() == true
            ) {
                0.0
            } else {
                getHoldCostPrice() ?: 0.0
            }
            val holdPriceText = if (holdPrice == 0.0) "--" else holdPrice.formatPrice(3)
            val offset = getTriggerOffset()
            val stopPriceText = if (orderConfig?.type == "13") {
                val trailOffset = getTriggerOffset()
                val byRatio = requireBinding().cbTrailByRatio.isChecked
                val lastPrice = quoteInfo.latestPrice() ?: 0.0
                val highestPrice =
                    tradeConfig?.trailingStopInfo?.highestPrice?.toDoubleOrNull() ?: 0.0
                // The trail is measured from the higher of the latest price and the recorded
                // highest price, so the stop only ratchets upward. Example: latest 10.0, highest
                // 12.0, ratio 0.05 gives 12.0 * 0.95 = 11.4; a fixed offset of 0.5 gives 11.5.
                val basePrice = Math.max(lastPrice, highestPrice)
                // An empty or unparsable trigger field counts as 0.0, which shows "--" rather than
                // a stop price computed from a zero offset.
                if (triggerPrice != 0.0) {
                    if (byRatio) {
                        (basePrice * (1 - trailOffset)).formatPrice(3)
                    } else {
                        (basePrice - trailOffset).formatPrice(3)
                    }
                } else {
                    "--"
                }
            } else if (offset != 0.0) {
                offset.formatPrice(3)
            } else {
                "--"
            }
            val hasTrailOrder = tradeConfig?.trailingStopInfo?.orderId?.isNotEmpty() == true
            requireBinding().tvSmartTriggerPriceTip.visibility = View.VISIBLE
            requireBinding().tvSmartTriggerPriceTip.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))
            // Types "13", "2" and "1" each get their own wording; any other type keeps "--".
            tip = when (orderConfig?.type) {
                "13" -> if (hasTrailOrder) {
                    ResourceUtils.getString(R.string.current_stop_price) + stopPriceText + getPriceUnit()
                } else {
                    ResourceUtils.getString(R.string.current_hold_price) + holdPriceText + "," +
                            ResourceUtils.getString(R.string.current_stop_price) + stopPriceText + getPriceUnit()
                }

                "2" -> if (hasTrailOrder) {
                    ResourceUtils.getString(R.string.price_down_to) + stopPriceText + getPriceUnit()
                } else {
                    ResourceUtils.getString(R.string.current_hold_price) + holdPriceText + "," +
                            ResourceUtils.getString(R.string.price_down_to) + stopPriceText + getPriceUnit()
                }

                "1" -> if (hasTrailOrder) {
                    ResourceUtils.getString(R.string.price_up_to) + stopPriceText + getPriceUnit()
                } else {
                    ResourceUtils.getString(R.string.current_hold_price) + holdPriceText + "," +
                            ResourceUtils.getString(R.string.price_up_to) + stopPriceText + getPriceUnit()
                }

                else -> tip
            }
            requireBinding().tvSmartTriggerPriceTip.text = tip
        } else if (checked) {
            val color = if (valid) R.color.textColorDefault else R.color.text_color_tips
            // The warning stays hidden while the trigger field is empty, so an untouched form
            // shows no error.
            val showTip = !valid && !requireBinding().etTriggerPrice.text.isNullOrEmpty()
            requireBinding().tvSmartTriggerPriceTip.visibility = if (showTip) View.VISIBLE else View.GONE
            requireBinding().tvSmartTriggerPriceTip.setTextColor(ResourceUtils.getColor(color))
            requireBinding().tvSmartTriggerPriceTip.text = if (orderConfig?.isUpTrigger == true) {
                getString(R.string.trigger_price_lower_than_now_price)
            } else {
                getString(R.string.trigger_price_higher_than_now_price)
            }
        } else {
            val offset = getTriggerOffset()
            val currencyHelper = getCurrencyHelper()
            val info = requireStock().info
            val currencyUnit = currencyHelper.getCurrencyUnit(info?.currency ?: 0, requireStock().market)
            if (offset != 0.0) {
                tip = offset.formatPrice(3)
            }
            val text = if (orderConfig?.isUpTrigger == true) {
                String.format("%s%s%s", getString(R.string.price_up_to), tip, currencyUnit)
            } else {
                String.format("%s%s%s", getString(R.string.price_down_to), tip, currencyUnit)
            }
            requireBinding().tvSmartTriggerPriceTip.text = text
            requireBinding().tvSmartTriggerPriceTip.visibility = View.VISIBLE
            requireBinding().tvSmartTriggerPriceTip.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))
        }
    }
}
