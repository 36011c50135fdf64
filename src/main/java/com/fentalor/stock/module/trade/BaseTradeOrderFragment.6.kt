package com.fentalor.stock.module.trade

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.hold.model.AssetsModel
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.KeyboardPriceTypeView
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.visible
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.YxSlidingTabLayout
import com.fentalor.stock.views.keyboard.Keyboard
import com.fentalor.stock.views.keyboard.KeyboardManager
import com.fentalor.stock.views.keyboard.KeyboardView
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.feature.FeatureGate
import io.reactivex.rxjava3.core.ObservableEmitter
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.max
import order.OrderConfig
import app.trade.OrderDialogs
import app.trade.QuoteUtil2
import tradeutil.decimalCount
import tradeutil.formatPattern
import tradeutil.toDecimalString
import tradeutil.toPriceString

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(),
    TradeOrderView, OrderPageHost {

    private var tradeInfo: StockTradeInfo? = null
    protected lateinit var tabLayout: YxSlidingTabLayout
    internal var priceTypeView: KeyboardPriceTypeView? = null
    private var orderType: OrderTypePopup.OrderType? = null
    private var quote: QuoteInfo? = null
    internal var emitter: ObservableEmitter<*>? = null
    private var priceType: PriceTypeProvider.PriceType? = null
    private var tradeConfig: OrderConfig? = null
    protected lateinit var orderBinding: IncludeTradeOrderBinding
    protected lateinit var appBarLayout: AppBarLayout

    // 1 = pre/after hours allowed, 0 = not allowed, -1 = row hidden
    private var preAfterAllowState = -1
    private var priceItem: StallConditionPopup.PriceItem = StallConditionPopup.PriceItem.fromCode("")
    private val lazyValue: Lazy<Any?>
    private val preAfterEnabled: Boolean
    private val assetsModelLazy: Lazy<AssetsModel>

    companion object {
        fun newInstance(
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
    }

    /**
     * Shows how far the entered price sits from the reference price as a percentage. Example:
     * reference 10.00, input 10.50 gives diff 0.50 and "5.00" above. The tip is hidden when the
     * input is empty, when there is no quote, and when the price matches.
     */
    private fun updateOverPriceTip() {
        val text = getTradeOrderBinding().priceInput.text
        if (!text.isNullOrEmpty()) {
            val currentQuote = quote
            if (currentQuote != null) {
                val referPrice = QuoteUtil2.getReferencePrice(currentQuote) ?: 0.0
                // A missing or zero reference price leaves the tip as it was, because dividing by
                // zero would make the percentage meaningless.
                if (referPrice == 0.0) {
                    return
                }
                // Input that does not parse falls back to the reference price, so diff becomes 0
                // and the tip turns invisible.
                val diff = (text.toDoubleOrNull() ?: referPrice) - referPrice
                val percent = abs(diff / referPrice * 100).toDecimalString(2)
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not jump as
                // the price is edited.
                getTradeOrderBinding().tvOverPriceTip.visibility =
                    if (diff == 0.0) View.INVISIBLE else View.VISIBLE
                if (diff > 0.0) {
                    getTradeOrderBinding().tvOverPriceTip.text =
                        getString(R.string.above_the_current_price_pattern, percent)
                } else if (diff < 0.0) {
                    getTradeOrderBinding().tvOverPriceTip.text =
                        getString(R.string.below_the_current_price_pattern, percent)
                } else {
                    getTradeOrderBinding().tvOverPriceTip.text = ""
                }
                return
            }
        }
        getTradeOrderBinding().tvOverPriceTip.visibility = View.INVISIBLE
    }

    // Fills the price only when the field is still empty and both the order type and price type allow it
    private fun fillDefaultPrice(price: Double) {
        val s = formatPrice(price)
        val binding = getTradeOrderBinding()
        val text = binding.limitPriceInput.text
        if (text.isNullOrEmpty()) {
            if (orderType?.isLimitOrder() == true) {
                if (priceType?.isLimit() == true) {
                    binding.limitPriceInput.setText(s)
                }
            }
        }
    }

    /**
     * Only US stocks get the pre/after-hours row. Branches are checked in priority order:
     * forbidden by order type, then a saved config, then smart limit while tradable, then
     * ban-after-limit, then the default of allowed. Each branch sets preAfterAllowState to match
     * what the row shows.
     */
    private fun updatePreAfterPermission() {
        if ("us".equals(getStock().market, ignoreCase = true)) {
            // The result is discarded; the call is kept for whatever it does internally.
            isMarketClosed(quote)
            val tradable = isMarketTradable(quote)
            val suspended = isMarketSuspended(quote)
            val preAfterForbidden = orderType?.isPreAfterForbidden() == true
            val hasPreAfterSetting = tradeConfig?.hasPreAfterSetting() == true
            val banAfterLimit = FeatureGate.isEnabled(Feature.ORDER_BAN_AFTER_LIMIT_US)
            val smartBeforeAfterLimit = FeatureGate.isEnabled(Feature.ORDER_SMART_BEFORE_AFTER_LIMIT_US)
            val preAfterHidden = orderType?.isPreAfterHidden() == true
            val nightLimit = orderType?.code == "NIGHT_LMT"
            // With ban-after-limit on, the label covers only pre-market, not after-hours.
            getTradeOrderBinding().tvPreAfter.text =
                getString(if (banAfterLimit) R.string.pre_hours else R.string.pre_after_stall)
            // Night limit orders and order types that hide pre/after hide the whole row and reset
            // the state to -1.
            if (preAfterEnabled && !preAfterHidden && !nightLimit) {
                if (preAfterForbidden) {
                    getTradeOrderBinding().layoutPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.text = ResourceUtils.getString(R.string.not_allow)
                    getTradeOrderBinding().rgAllow.gone()
                    preAfterAllowState = 0
                } else if (hasPreAfterSetting) {
                    getTradeOrderBinding().layoutPreAfter.visible()
                    getTradeOrderBinding().rgAllow.gone()
                    // A saved setting is shown read-only; the radio group stays hidden so it
                    // cannot be changed here.
                    preAfterAllowState = if (tradeConfig?.getPreAfterConfig()?.isAllowed() == true) 1 else 0
                    getTradeOrderBinding().tvModifyPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.text =
                        if (preAfterAllowState == 1) getString(R.string.allow) else getString(R.string.not_allow)
                } else if (smartBeforeAfterLimit && tradable) {
                    getTradeOrderBinding().layoutPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.text = ResourceUtils.getString(R.string.not_allow)
                    getTradeOrderBinding().rgAllow.gone()
                    preAfterAllowState = 0
                } else if (banAfterLimit) {
                    // With ban-after-limit on, the user may choose only while the market is
                    // neither tradable nor suspended. Otherwise the row shows a fixed "not
                    // allowed".
                    if (!tradable && !suspended) {
                        getTradeOrderBinding().layoutPreAfter.visible()
                        getTradeOrderBinding().tvModifyPreAfter.gone()
                        getTradeOrderBinding().rgAllow.visible()
                        getTradeOrderBinding().rgAllow.check(R.id.rb_allow)
                        preAfterAllowState = 1
                    } else {
                        getTradeOrderBinding().layoutPreAfter.visible()
                        getTradeOrderBinding().tvModifyPreAfter.visible()
                        getTradeOrderBinding().tvModifyPreAfter.text = ResourceUtils.getString(R.string.not_allow)
                        getTradeOrderBinding().rgAllow.gone()
                        preAfterAllowState = 0
                    }
                } else {
                    getTradeOrderBinding().layoutPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.gone()
                    getTradeOrderBinding().rgAllow.visible()
                    getTradeOrderBinding().rgAllow.check(R.id.rb_allow)
                    preAfterAllowState = 1
                }
            } else {
                getTradeOrderBinding().layoutPreAfter.gone()
                preAfterAllowState = -1
            }
        }
    }

    private fun storeEmitter(it: ObservableEmitter<*>) {
        emitter = it
    }

    private fun getAssetsModel(): AssetsModel {
        return assetsModelLazy.value
    }

    private fun onRefreshAction() {
        refreshTradeInfo()
    }

    private fun setPriceItem(item: StallConditionPopup.PriceItem) {
        priceItem = item
        getOrderPresenter().handleCheckedChange(item)
        getTradeOrderBinding().priceInput.clearFocus()
        // The fields are rebuilt for the new price item before a refresh is requested, so the
        // refresh reads the updated state.
        updateOrderFields()
        onRequestRefresh()
    }

    private fun onRefreshCallback() {
        refreshTradeInfo()
    }

    /**
     * Returns 0 when the stock has no info.
     */
    private fun getCurrencyCode(): Int {
        if (getStock().info != null) {
            return getStock().info.currency
        }
        return 0
    }

    private fun onOrderTypeDialogClick(view: View) {
        getOrderTypeDialog().setCallback(TradeOrderTypeCallback(this))
        getOrderTypeDialog().show(childFragmentManager, null)
    }

    // For code "13" the input is returned as entered (a ratio when percent mode is checked);
    // otherwise a percent input is applied to the hold cost or reference price
    private fun getTriggerValue(): Double {
        // For code "13", percent mode returns the ratio itself. Example: 5 becomes 0.05, not a
        // price.
        if (orderType?.code == "13") {
            if (getTradeOrderBinding().rbPercent.isChecked) {
                return (getTradeOrderBinding().triggerInput.text.toDoubleOrNull() ?: 0.0) / 100
            }
            return getTradeOrderBinding().triggerInput.text.toDoubleOrNull() ?: 0.0
        }
        // Codes "1" and "2" use the hold cost as the base; other codes use the quote's reference
        // price. A missing base becomes 0, which makes any percent trigger 0.
        val basePrice = if (arrayOf("1", "2").contains(orderType?.code)) {
            getHoldCostPrice() ?: 0.0
        } else {
            QuoteUtil2.getReferencePrice(quote) ?: 0.0
        }
        if (getTradeOrderBinding().rbPercent.isChecked) {
            val ratio = (getTradeOrderBinding().triggerInput.text.toDoubleOrNull() ?: 0.0) / 100
            // A zero or unparseable percentage means no trigger, rather than the base price
            // itself.
            if (ratio == 0.0) {
                return 0.0
            }
            // Buy orders trigger above the base and sell orders below it. Example: base 20, 5%
            // gives 21 for a buy and 19 for a sell. max(0) keeps ratios above 100% from producing
            // a negative price.
            return basePrice * max(0.0, if (orderType?.isBuy() == true) 1 + ratio else 1 - ratio)
        }
        return getTradeOrderBinding().triggerInput.text.toDoubleOrNull() ?: 0.0
    }

    private fun onPriceSelectorClick(view: View) {
        getPriceSelector().setOnItemSelectedListener(TradeOrderItemSelectedCallback(this))
        val selector = getPriceSelector()
        selector.showAsDropDown(view)
    }

    private fun onPriceTypeClick(view: View) {
        getPositionView().setCallback { position, item ->
            onOrderTypeItemSelected(position, item as OrderTypePopup.OrderType)
        }
        getPositionView().showAsDropDown(view)
    }

    // Quantity = whole number of units the entered amount buys at the entered price
    private fun syncQuantityFromAmount() {
        val amount = getTradeOrderBinding().moneyTypeInput.count
        val price = getTradeOrderBinding().priceInput.text.toDoubleOrNull() ?: 0.0
        if (price != 0.0 && amount != 0.0) {
            // The quantity is truncated toward zero, not rounded. Example: amount 1000 at price 3
            // gives 333. Fractional units are dropped here even when the decimal places would
            // allow them.
            val quantity = (amount / price).toInt().toDouble()
            // An amount smaller than one unit's price clears the count instead of showing 0.
            if (quantity != 0.0) {
                getTradeOrderBinding().countInput.setCount(quantity)
            } else {
                getTradeOrderBinding().countInput.setText("")
            }
        } else {
            getTradeOrderBinding().countInput.setText("")
        }
    }

    /**
     * Crypto uses as many places as its quote step size has. Example: step 0.001 gives 3. Stocks
     * that allow fractional shares get 4, and everything else gets whole units. A crypto with no
     * parseable step size stays at 0.
     */
    private val decimalPlaces: Int
        get() {
            var places = 0
            if (getStock().isCryptosCoin) {
                val stepSize = quote?.cryptos_quote_data?.quoteBasic?.stepSize?.toDoubleOrNull()
                if (stepSize != null) {
                    places = stepSize.decimalCount()
                }
            } else if (tradeInfo?.isSupportAllowFractionalShares == true) {
                places = 4
            }
            return places
        }

    private fun bindSmartOptionOrder(inputView: TradeInputViewV3) {
        Keyboard.install(inputView.editText)
            .setCallback(object : KeyboardManager.KeyboardCallback {
                override fun onAttachView(view: KeyboardView) {
                    // With quote permission 1 the keyboard shows the BMP quote panel instead of
                    // the price-type shortcuts. Only one of the two views is ever attached.
                    if (getQuotePermission() == 1) {
                        bmpQuoteView = KeyboardBmpQuoteView(
                            requireContext(),
                            TradeOrderQuoteActionHandler(inputView, this@BaseTradeOrderFragment)
                        )
                        // The reference price is shown to 3 decimals.
                        bmpQuoteView?.setData(
                            QuoteUtil2.getReferencePrice(getQuoteInfo()).toDecimalString(3),
                            OrderDialogs.settings.getDoubleCheckFlag()
                        )
                        view.getExtendLayout().addView(bmpQuoteView)
                        return
                    }
                    priceTypeView = KeyboardPriceTypeView(
                        requireContext(),
                        TradeOrderKeyboardActionHandler(inputView, this@BaseTradeOrderFragment)
                    )
                    priceTypeView?.setData(OrderDialogs.settings.getPriceTypeItems(getStock(), getQuoteInfo()))
                    view.getExtendLayout().addView(priceTypeView)
                }

                // Both views are dropped on close and on confirm, so a later attach builds fresh
                // ones with current data.
                override fun onClose() {
                    priceTypeView = null
                    bmpQuoteView = null
                }

                override fun onConfirm() {
                    priceTypeView = null
                    bmpQuoteView = null
                    // Confirming the price moves the focus to the quantity field and opens its
                    // keyboard.
                    getTradeOrderBinding().countInput.editText.requestFocus()
                    (requireActivity() as? BaseActivity)?.showKeyboard(getTradeOrderBinding().countInput.editText)
                }
            })
    }

    private fun onOrderValueDialogClick(view: View) {
        getOrderValueDialog().setCallback(TradeOrderValueCallback(this))
        getOrderValueDialog().setSelectedOrderType(orderType)
        getOrderValueDialog().show(childFragmentManager, null)
    }

    private fun formatPrice(price: Double): String {
        // US prices above 1 are cut, not rounded, to at most 2 decimals. Example: 12.349 becomes
        // "12.34". Prices of 1 or less keep the general price format, which can show more digits.
        return if (getStock().isUSStock && price > 1.0) {
            price.formatPattern("0.##", RoundingMode.DOWN)
        } else {
            price.toPriceString()
        }
    }
}
