package com.fentalor.stock.module.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.response.StockTradeInfo
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.trade.order.TradeOrderHelper
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.KeyboardPriceTypeView
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.views.YxSlidingTabLayout
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.feature.Feature
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.disposables.Disposable
import order.OrderConfig
import app.feature.FeatureGate
import app.trade.OrderDialogs
import app.trade.QuoteUtil2
import strings.StringUtils

abstract class BaseTradeOrderFragment<T: ViewBinding> : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost {

    protected lateinit var stock: Stock
    protected lateinit var binding: IncludeTradeOrderBinding
    private lateinit var stallFragment: StallFragment
    protected lateinit var scrollView: NestedScrollView
    protected lateinit var collapsingToolbar: CollapsingToolbarLayout
    protected lateinit var viewPager: ViewPager
    protected lateinit var tabLayout: YxSlidingTabLayout
    protected var tradeConfig: OrderConfig? = null

    private var todayOrderFragment: TodayOrderContainerFragment? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private var bmpQuoteView: KeyboardBmpQuoteView? = null
    private var priceTypeView: KeyboardPriceTypeView? = null
    private var quantityResponse: TradeQuantityResponse? = null
    private var quoteInfo: QuoteInfo? = null
    private var tradeInfo: StockTradeInfo? = null
    private var disposable: Disposable? = null
    private var dailyMarginEnabled = false
    private var keyboardHelper: ExpiryDatePopup.ExpiryDateItem? = null
    private var actionType = 0
    private var entrustSide = "B"
    private var priceType = StallConditionPopup.PriceItem.fromType("")
    private var orderConfig: OrderTypePopup.OrderType? = null
    private val allowMarginBuy = false

    companion object {

        fun newInstance(
            stock: Stock,
            actionType: Int,
            orderConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            // The arguments are attached to the passed fragment, and that same instance is
            // returned.
            val bd = Bundle()
            bd.putParcelable("DATA_STOCK", stock)
            bd.putInt("DATA_ACTION_TYPE", actionType)
            bd.putParcelable("DATA_TRADE_CONFIG", orderConfig)
            fragment.arguments = bd
            return fragment
        }
    }

    /**
     * This is true only for HK stocks that have a quote loaded and carry the grey flag.
     */
    protected fun isHkGreyMarket(): Boolean {
        return if (!StringUtils.isSameText("hk", stock.market, true)) {
            false
        } else if (quoteInfo == null) {
            false
        } else stock.isGrey_flag
    }

    /**
     * Options use the option short-selling feature or the option account. Other stocks qualify
     * only if they are US stocks with the US short feature or a short account.
     */
    protected fun isShortSellingAllowed(): Boolean {
        return if (stock.isUSStockOpt) {
            (FeatureGate.isEnabled(Feature.OPTION_SHORTSELLING_ACCOUNT_OPEN) || userInfo.currentIsUSOptionAccount())
        } else {
            stock.isUSStock && (FeatureGate.isEnabled(Feature.ORDER_US_SHORT) || userInfo.currentIsUSShortAccount())
        }
    }

    protected fun prepareSellOrder() {
        checkPriceUnit {
            applyPriceInfo("S", TradeOrderModeSellAction(this))
        }
    }

    override fun showStockTradeInfo(info: StockTradeInfo?) {
        tradeInfo = info
        // Leverage is shown as a whole number, truncated. For example, a ratio of 2.5 displays as
        // "2X".
        info?.let {
            it.leverageRatio?.let {
                val leverage = it.toInt().toString() + "X"
                binding.dailyMarginRatio.text = leverage
            }
        }

        // 设置港美股两融可用
        orderTypeDialog2.updateMarketData(stock.market, actionType, isHkGreyMarket(), dailyMarginEnabled, info?.supportNightSession == true)

        // With fractional shares, the maximum quantity depends on the trade info, so it is
        // recomputed once that info arrives.
        if (info != null && info.isSupportAllowFractionalShares) {
            refreshMaxQuantityInfo()
        }
    }

    override fun onOrderChanged() {
        resolveOrderPrice()
    }

    override fun clearInput() {
        refreshSubmitButtons()
    }

    override fun onRequestRefresh() {
        tradeManager.setStockSelected(stock,false)

    }

    override fun hideKeyboard3() {
        TradeOrderHelper.applyRefresh(this)
    }

    override fun resetForm() {
        TradeOrderHelper.applyCancel(this)
    }

    override fun showTradeQuantity(response: TradeQuantityResponse?) {
        // A null response keeps the last cached quantity response. The maximum quantity is then
        // refreshed from whatever is cached.
        if (response != null) {
            quantityResponse = response
        }
        if (quantityResponse != null) {
            refreshMaxQuantityInfo()
        }
    }

    override fun showErrorDialog(count: CharSequence) {
        if (!TextUtils.isEmpty(count) && !TextUtils.equals(count, "--")) {
            val quantity: Double = StringUtils.toDoubleOrZero(count.toString())
            binding.countInput.setCount(quantity)
        }
    }

    override fun updateQuoteOnTrade(quote: QuoteInfo?) {
        TradeOrderHelper.applyQuoteSnapshot(this, quote)
    }

    override fun updateQuoteWithFlag(quote: QuoteInfo?, isSoleStock: Boolean) {
        if (quote == null) {
            return
        }
        // 更新预估手续费
        updateEstimateLabels()

        // 美股交易时段切换时需要刷新盘前盘后状态
        val showTradeButton =
                StringUtils.isSameText("us", stock.market, true) && allowMarginBuy
        val buyButtonUsable = if (showTradeButton) {
            // These compare the tradable state of the previous quote against the new one. A first
            // quote (quoteInfo null) or a change in either direction enables the pre/after-market
            // refresh.
            val tradeActionBefore = !isMarketTradable(quoteInfo) && isMarketTradable(quote)
            val tradeActionAfter = isMarketTradable(quoteInfo) && !isMarketTradable(quote)
            quoteInfo == null || tradeActionBefore || tradeActionAfter
        } else {
            false
        }

        // 最新价变化时更新提示
        val isPriceChange = QuoteUtil2.getQuotePrice(quote) != quoteInfo?.let { QuoteUtil2.getQuotePrice(it) }
        if (isPriceChange) {
            updateOverPriceTip()
        }

        // Both the stored quote and the stock are replaced by the quote's own values, so later
        // checks in this method read the updated stock.
        quoteInfo = quote
        stock = quote.stock

        // 刷新盘前盘后状态
        if (buyButtonUsable) {
            updatePreAfterState()
        }

        // 竞价自动提交
        if ((orderConfig?.isCompetitiveOrder == true)) {
            if (tradeConfig?.isConditionOrNormal == true) {
                submitOrder()
            } else {
                refreshSubmitButtons()
            }
        }

        // 按价格类型填充价格
        val latestPrice = QuoteUtil2.getQuotePrice(quote) ?: 0.0
        // Price type "5" refills the price fields on every quote update. The unset type "" fills
        // them only while the price input is empty, so a price the user typed is never
        // overwritten.
        if ("5" == priceType.code) {
            fillPriceFields(latestPrice)
        }
        if ("" == priceType.code && binding.priceInput.text.isNullOrEmpty()) {
            fillPriceFields(latestPrice)
        }
        if (orderConfig?.isSmartOrder == true) {
            fillDefaultPrice(latestPrice)
        }
        // Types "1" and "3" take the bid and ask price of the position price item. If no item is
        // available for this quote, the price type falls back to the unset "" type instead of
        // leaving a stale price.
        if ("1" == priceType.code || "3" == priceType.code) {
            // quoteInfo was set from the non-null quote a few lines above, so the non-null
            // assertion holds here.
            val priceItem =  OrderDialogs.settings.getPositionPriceItem(quoteInfo!!)
            if (priceItem != null) {
                when (priceType.code) {
                    "1" -> {
                        fillPriceFields(priceItem.bidPrice.toDouble())
                    }
                    "3" -> {
                        fillPriceFields(priceItem.askPrice.toDouble())
                    }
                }
            } else {
                setPriceType(StallConditionPopup.PriceItem.fromType(""))
            }

        }
        if (stock.isCryptosCoin) {
            // The crypto tick size defaults to "1" when the quote has no basic data. It is used as
            // both price unit arguments, with the input limited to 8 by setRegex.
            val tick = quoteInfo?.cryptos_quote_data?.quoteBasic?.tickSize ?: "1"
            binding.priceInput.setRegex(8)
            binding.priceInput.setUnit(tick, tick)
        }

        if (stock.info != null) {
            binding.countInput.apply {
                if (orderConfig?.isOddLot == true) {
                    setUnit(1.0)
                } else {
                    setUnit(resolveStepSize())
                }
                // The share count is auto-filled only when it is empty, the field is not focused,
                // actionType is not 2, money mode is off, and the order type is not AMO. US stocks
                // and fractional-share stocks default to 1. Others default to the lot unit, which
                // for odd-lot orders was just set to 1.0.
                if (text.isEmpty()) {
                    // 自动填充股数时，根据碎股兼容性处理。
                    if (!editText.hasFocus()
                        && actionType != 2
                        && !binding.tradeTypeMoneyRadio.isChecked
                        ) {
                        if (orderConfig?.code != "AMO") {
                            if (stock.isUSStock) {
                                setCount(1.0)
                            } else if (tradeInfo?.isSupportAllowFractionalShares == true) {
                                setCount(1.0)
                            } else {
                                // 默认刷单位数
                                setCount(unit)
                            }
                        }
                    }
                }

            }
        }
        if (stock.isUSStockOpt) {
            binding.usOptionQuantityTip.text =  ResourceUtils.getFormattedString(R.string.contract_size, optionMultiplier)
        }

        updateNightPlateTip()
        updateTriggerPriceTip()
        updateAmountDisplay()
        priceTypeView?.setData(OrderDialogs.settings.buildFollowPriceItems(stock, quoteInfo))
        // 刷新经纪席列表
        if (fragments.contains(stallFragment)) {
            stallFragment.updateBroker(quoteInfo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 88 marks the custom quantity screen. Only a successful result updates the
        // quantity.
        if (resultCode == Activity.RESULT_OK && requestCode == 88) {
            updateCustomQuantity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.hideKeyboard3()
    }

    protected val userInfo: UserInfo
        get() = SingleManager.getUserInfo()

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed with the view so that callbacks do not touch binding after
        // the view is destroyed.
        if (disposable !=null) {
            disposable!!.dispose()
        }
    }

    /**
     * 验证身份
     */
    fun checkTradePassword() {
        // With a trade password set, the identity is verified only when biometric unlock is
        // enabled and the trade biometric lock is on. Every other case goes through
        // requestBiometricUnlock.
        if (userInfo.isTradePassword) {
            when {
                UserUtil.isBiometricUnlockEnabled() -> {
                    val biometricLockOn = SecureManager.isTradeBiometricLockOn
                    if (biometricLockOn) {
                        verifyIdentity()
                    } else {
                        requestBiometricUnlock()
                    }
                }
                else -> {
                    requestBiometricUnlock()
                }
            }
        } else {
            // 没有设置密码
            UserUtil.showNoTradePwdDialog(requireActivity()) {
                this.onAgreementConfirm(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the ORDER_BCAN_HK feature is on, resuming re-triggers the buy button after the
        // login check passes.
        if (FeatureGate.isEnabled(Feature.ORDER_BCAN_HK)) {
            OrderDialogs.settings.checkLoginThen(requireActivity()) {
                binding.buyButton.performClick()
            }
        }
    }
}
