/*
 * Runs a stock order form inside a fragment that subclasses finish through initViews, which must
 * set the binding and the pager, tab, app bar, toolbar and scroll views before initBaseView reads
 * the arguments, builds the tab pages and wires every listener. The TradeOrderView callbacks write
 * the shared fields quoteInfo, tradeInfo, quantityResponse and modifyRange, and the refresh
 * methods redraw rows from them. The chosen order type, smart price type and price type decide
 * which rows show and what counts as valid. Buy and sell taps pass a chain of checks and dialogs
 * before a new order, a modification or a condition change goes to the presenter.
 */
package com.fentalor.stock.module.trade

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.feature.FeatureGate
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
import com.fentalor.stock.module.trade.order.OrderListener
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
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.RadioGroup
import android.widget.TextView
import com.fentalor.stock.module.trade.api.request.ModifyConditionOrderRequest
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.goneIf
import com.fentalor.stock.utils.setAppBarTopOffset
import com.fentalor.stock.utils.visible
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import order.OrderConfig
import app.trade.formatFixed
import app.trade.QuoteUtil2
import callback.ConfirmClickCallback
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import event.ConditionCountEvent
import event.HoldCountEvent
import event.OrderCountEvent
import event.SmartOrderEvent
import io.reactivex.rxjava3.functions.Consumer
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.HttpDomainPath
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.util.ArrayList
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.keyboard.Keyboard
import com.fentalor.stock.views.keyboard.KeyboardManager
import com.fentalor.stock.views.keyboard.KeyboardView
import com.yx.basic.base.BaseActivity
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.max
import app.trade.OrderDialogs
import app.trade.countDecimals
import app.trade.formatWithPattern
import app.trade.formatScaled
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.fentalor.stock.module.trade.views.OrderTypeDescBottomDialog
import com.fentalor.stock.module.user.AccountSafeActivity
import com.fentalor.stock.utils.UserCallbackUtils
import app.trade.formatGroupedFixed
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest
import com.fentalor.stock.module.trade.views.StallConditionPopup.PriceItem
import com.fentalor.stock.utils.TradeConfigManager
import app.finance.QuoteFormatter
import app.trade.RiskTipDialog
import com.yx.basic.utils.DateUtil
import java.util.Date
import com.fentalor.stock.module.trade.order.OrderPresenter
import android.text.Editable
import androidx.fragment.app.viewModels
import com.fentalor.stock.module.trade.order.TradeOrderHelper
import com.fentalor.stock.utils.setClickableSpan
import com.fentalor.stock.views.SimpleTextWatcher
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import com.yx.basic.common.UserInfo
import com.fentalor.stock.utils.toDoubleOrZero
import android.view.ViewGroup
import androidx.core.view.children
import com.fentalor.stock.utils.addViewToGridColumn
import app.trade.formatGroupedOptional
import com.fentalor.stock.module.option.OptionChainActivity
import com.fentalor.stock.module.quote.optional.OptIntradayStockActivity
import com.fentalor.stock.module.quote.search.SearchActivity
import com.yx.basic.Organization
import com.yx.basic.common.Global

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView,
    OrderPageHost, OrderListener {
    /**
     * The helpers here live in the companion so the listeners set in initBaseView can call them
     * with the fragment passed in. Several of them reach private members of that fragment through
     * it.
     */
    companion object {
        /**
         * Puts the stock, action type and optional config into the given fragment's arguments
         * under the keys that initBaseView reads back, then returns that same fragment, so the
         * caller picks the concrete subclass. Calling it twice on one fragment replaces the
         * earlier bundle.
         */
        fun createInstance(
            stock: Stock,
            actionType: Int,
            config: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            val bundle = Bundle()
            bundle.putParcelable("DATA_STOCK", stock)
            bundle.putInt("DATA_ACTION_TYPE", actionType)
            bundle.putParcelable("DATA_TRADE_CONFIG", config)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These key strings must stay equal to the literals in createInstance and initBaseView. If
         * only one place changes, initBaseView finds no stock and fails at its !!.
         */
        private const val DATA_STOCK: String = "DATA_STOCK"
        private const val DATA_ACTION_TYPE: String = "DATA_ACTION_TYPE"
        private const val DATA_TRADE_CONFIG: String = "DATA_TRADE_CONFIG"
        /**
         * Request code for the custom quantity screen opened by openCustomQuantity.
         * onActivityResult reloads the quick quantity chips only for this code with RESULT_OK.
         */
        private const val REQUEST_CUSTOM_QUANTITY: Int = 88

        /**
         * Writes the same bundle as createInstance, through the constants above.
         */
        fun newInstance2(
            stock: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            val args = Bundle()
            args.putParcelable(DATA_STOCK, stock)
            args.putInt(DATA_ACTION_TYPE, actionType)
            args.putParcelable(DATA_TRADE_CONFIG, tradeConfig)
            fragment.arguments = args
            return fragment
        }
        /**
         * The add icon next to the quick quantities reuses the click listener of
         * customQualityText, so both open the custom quantity screen through openCustomQuantity.
         */
        private fun triggerQuickOrderClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            fragment.mBinding.orderQuantity.customQualityText.performClick()
        }
        /**
         * Tapping the max sell info fills the count from the first max sell chip, which
         * refreshMaxQuantityInfo sets to the full maximum (divided by 1). Money mode and AMO
         * orders are skipped, because their quantity comes from the amount and not from the count.
         */
        private fun onMaxSellClick(
            binding: IncludeTradeOrderBinding,
            fragment: BaseTradeOrderFragment<*>,
            view: View
        ) {
            if(!binding.tradeTypeMoneyRadio.isChecked && fragment.mOrderType?.code != "AMO") {
                // runCatching turns any failure of the chip lookup, such as a row without
                // children, into a silent no-op.
                runCatching {
                    if(binding.orderQuantity.maxSellRow.isVisible) {
                        (binding.orderQuantity.maxSellLayout.getChildAt(0)).performClick()
                    }
                }
            }
        }
        /**
         * Mirrors onMaxSellClick for the max buy row and its first chip.
         */
        private fun onMaxBuyClick(
            binding: IncludeTradeOrderBinding,
            fragment: BaseTradeOrderFragment<*>,
            view: View
        ) {
            if(!binding.tradeTypeMoneyRadio.isChecked  && fragment.mOrderType?.code != "AMO") {
                runCatching {
                    if(binding.orderQuantity.maxBuyRow.isVisible) {
                        binding.orderQuantity.maxBuyLayout.getChildAt(0).performClick()
                    }
                }
            }
        }
        /**
         * Explains time in force in a left-aligned full dialog. Its button runs noOpHook, so it
         * only closes the dialog.
         */
        private fun onTimeInForceClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            Tip.showFullDialog(
                fragment.requireActivity(), ResourceUtils.getString(R.string.time_in_force),
                ResourceUtils.getString(R.string.gtc_gtd_expiry_date_tips),
                ResourceUtils.getString(R.string.i_know), {
                    run {
                        fragment.noOpHook()
                    }
                }, null, null, 0, true, Gravity.START
            )
        }
        /**
         * The count setting icon starts selected (set in initBaseView). Each tap flips that state
         * and passes the flipped value to the quick quantity panel's setVisibleOrGone.
         */
        private fun onRootToggleClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            view.isSelected = !view.isSelected
            val root = fragment.mBinding.orderQuantity.root
            root.setVisibleOrGone(!view.isSelected)
        }
        private fun onUnlockClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            fragment.requestBiometricUnlock()
        }
        /**
         * Switching the trigger mode between price and ratio clears the typed trigger, because the
         * same number means a price in one mode and a percentage in the other (see
         * getTriggerValue). updateOrderFields then swaps the hints, unit and titles.
         */
        private fun onTriggerTypeChecked(fragment: BaseTradeOrderFragment<*>, group: RadioGroup, checkedId: Int) {
            // Clear trigger price input
            fragment.mBinding.smartTriggerPriceInput.setText("")
            fragment.updateOrderFields()
        }
        /**
         * The picked item must be a PriceTypeProvider.PriceTypeItem. The cast fails for null or
         * for any other OrderType.
         */
        private fun onSmartPriceTypeSelected(
            f: BaseTradeOrderFragment<*>,
            tag: Int,
            it: OrderTypePopup.OrderType?
        ) {
            f.applySmartPriceType(it as PriceTypeProvider.PriceTypeItem)

        }

        /**
         * When keyboard is the price input, its focus is cleared before the item is applied. That
         * input's watcher resets the price type only while it has focus, so a later price fill
         * does not undo the chosen item. item must not be null.
         */
        private fun onNumberSelected(keyboard:TradeInputViewV3,f: BaseTradeOrderFragment<*>, tag: Int, item: StallConditionPopup.PriceItem?) {
            keyboard.editText.clearFocus()
            f.setPriceItem(item!!)

        }
    }

    /**
     * Allowed quantity range for an order being modified, set by showModifyRange and cleared by
     * requestModifyRange before every request. While it is null, the modify info row shows "--",
     * refreshMaxQuantityInfo uses 0.0 for all three maxima of a modified order, and
     * onQuickCountClick skips its lower bound.
     */
    private var modifyRange: ModifyRangeResponse? = null
    /**
     * Side selector: 2 maps to sell in entrustSide, and 0, 1 or any other value to buy.
     * switchStock changes it when an order type needs a fixed side, while initialActionType keeps
     * the value from the arguments.
     */
    protected var actionType = 0
    private var smartOrderFragment: SmartOrderFragment? = null
    /**
     * Latest max quantity answer from showTradeQuantity; a null answer there keeps the previous
     * one. resolveOrderPrice clears it for an order being modified and switchStock clears it on a
     * side change. While it is null, the max info shows "--" and the odd lot checks fail.
     */
    private var quantityResponse: TradeQuantityResponse? = null
    /**
     * Stock trade info from showStockTradeInfo. It decides fractional share support, night session
     * support and the leverage used for margin amounts, and every reader treats null as not
     * supported.
     */
    private var tradeInfo: StockTradeInfo? = null
    protected lateinit var viewPager: ViewPager
    protected lateinit var tabLayout: YxSlidingTabLayout
    private var holdRecordFragment: HoldRecordFragment? = null
    private var priceTypeView: KeyboardPriceTypeView? = null
    /**
     * Set from the arguments in initBaseView, and replaced by each quote in updateQuoteWithFlag
     * and by switchStock.
     */
    protected lateinit var stock: Stock
    private var disposable: Disposable? = null
    private var bmpQuoteView: KeyboardBmpQuoteView? = null
    private var stallFragment: StallFragment? = null
    /**
     * The order type that every refresh reads. It is null only until updateOrderType or
     * applyTradeConfig picks one. Several methods dereference it with !!, so a refresh that
     * reaches isPriceOptional or resolveOrderPrice must wait until it is set.
     */
    private var selectedOrderType: OrderType? = null
    protected lateinit var collapsingToolbar: CollapsingToolbarLayout
    /**
     * Latest quote. updateQuoteWithFlag compares the old value with the new quote before it
     * replaces this one.
     */
    private var quoteInfo: QuoteInfo? = null
    private var disposable2: ObservableEmitter<out Any>? = null
    private var positionSelection: PositionSelector.PositionSelection? = null
    private var conditionOrderFragment: ConditionOrderFragment? = null
    private var showCircle = false
    protected lateinit var scrollView: NestedScrollView
    private var pageTab = 0
    private var todayOrderFragment: TodayOrderContainerFragment? = null
    private var smartPriceType: PriceTypeProvider.PriceTypeItem? = null
    private var tradeConfig: OrderConfig? = null
    /**
     * The included order form. mBinding, orderBinding, tradeBinding, tradeOrderBinding and the
     * getter functions below all read this one field, so assigning it once in initViews serves
     * every alias.
     */
    internal lateinit var binding: IncludeTradeOrderBinding
    protected lateinit var appBarLayout: AppBarLayout
    private var pagerAdapter: TradeFragmentPagerAdapter? = null
    /**
     * Tab pages in display order. tabTitles holds the matching titles at the same indexes, and the
     * bus handlers rely on that when they rename a page's tab.
     */
    private val fragments = mutableListOf<Fragment>()
    private val itemInsTances = mutableListOf<Any>()
    /**
     * Holds "B" or "S". refreshMaxQuantityInfo reads it for the simple fragment's rows and
     * updateModifyInfo for the text color. placeOrder and the submit paths take the side from the
     * tapped button instead.
     */
    private var entrustSide = "B"
    /**
     * Pre/after-hours choice for the confirm dialog: -1 while the row is hidden
     * (updatePreAfterRow), otherwise 1 for the allow radio and 0 for the other radio
     * (onAllowRadioChanged). The value that submitOrder actually sends is in preAfterAllowState.
     */
    private var selectedIndex = -1
    /**
     * The chosen price source; an empty code means a manual price. updateQuoteWithFlag fills the
     * price from each quote for codes "5", "1" and "3", and for the empty code only while the
     * price input is empty.
     */
    private var priceType: StallConditionPopup.PriceItem = StallConditionPopup.PriceItem.fromCode("")
    /**
     * A second StallConditionPopup besides priceTypePopup. The price watcher resets the selection
     * on this one, while showPriceTypePopup and setPriceItem use priceTypePopup.
     */
    private val stallConditionPopupLazy = lazy { StallConditionPopup(requireContext(), requireStock().market) }
    private val orderTypeDialogLazy = lazy {
        val dialog = OrderTypeBottomDialog()
        dialog.setCloseCallback(TradeOrderClickAction(this@BaseTradeOrderFragment))
        dialog
    }
    private val priceTypeProvider = lazy { PriceTypeProvider(requireContext()) }
    private val positionSelectorLazy = lazy { PositionSelector(requireContext()) }
    private val expiryDatePopupLazy = lazy { ExpiryDatePopup(requireContext()) }
    /**
     * FeatureGate values in these fields are read once, when the fragment object is built, so this
     * instance does not see later gate changes. updatePreAfterPermission reads the individual
     * gates again on each call.
     */
    private val hidePositionUs = FeatureGate.isEnabled(Feature.ORDER_HIDE_POSITION_US)
    private val limitBeforeAfterUs = FeatureGate.isAnyEnabled(
        Feature.ORDER_BEFORE_AFTER_LIMIT_US, Feature.ORDER_SMART_BEFORE_AFTER_LIMIT_US,
        Feature.ORDER_BAN_AFTER_LIMIT_US
    )
    private var cachedText = ""
    private val cryptosSearchPopup = lazy { CryptosSearchPopup(requireContext()) }
    /**
     * Activity-scoped view model, so the assets it loads are shared with the other fragments of
     * the same activity. getHoldCostPrice reads it and initBaseView observes it.
     */
    private val assetsModel = lazy {
        ViewModelProvider(requireActivity()).get(AssetsModel::class.java)
    }
    /**
     * Crypto quantity step used until a quote brings one. resolveStepSize overwrites it with every
     * quote's step size, so a later quote without a step keeps the last one seen.
     */
    private var cryptoStepSize = "0.00000001"

    // The forms under which the parts of this class and its subclasses reach the order form,
    // the stock and the presenter.
    @JvmName("getTradeOrderBindingOf")
    protected fun getTradeOrderBinding(): IncludeTradeOrderBinding = binding

    /**
     * Lets initViews assign the form binding; every alias of binding then sees the new value.
     */
    protected fun setTradeOrderBinding(binding: IncludeTradeOrderBinding) {
        this.binding = binding
    }

    @JvmName("getOrderBindingOf")
    private fun getOrderBinding() = binding

    @JvmName("getTradeBindingOf")
    private fun getTradeBinding() = binding

    private fun includeBinding() = binding

    private fun requireBinding() = binding

    private val tradeBinding get() = binding

    protected val tradeOrderBinding get() = binding

    /**
     * Because of the JvmName, JVM callers see this method as stock().
     */
    @JvmName("stock")
    fun getStock(): Stock = stock

    protected fun currentStock() = stock

    private fun requireStock() = stock

    @JvmName("getUserInfoOf")
    private fun getUserInfo(): UserInfo = userInfo

    private fun currentUserInfo(): UserInfo = userInfo

    internal fun getTradeManager() = tradeManager

    protected fun getOrderConfig(): OrderConfig? = tradeConfig

    // The tab titles, the tab pages and the emitter that refreshes the tabs.
    private fun getTabTitles(fragment: BaseTradeOrderFragment<*>) = fragment.tabTitles

    /**
     * Pages and titles share indexes; see fragments.
     */
    private fun getTabFragments(fragment: BaseTradeOrderFragment<*>) = fragment.fragments

    /**
     * emitter stays null until the Observable built in initBaseView is subscribed. Every caller
     * goes through ?., so a call before then just skips the tab redraw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getEmitter(fragment: BaseTradeOrderFragment<*>) = fragment.emitter as ObservableEmitter<Any>?

    protected fun setViewPager2(pager: ViewPager) {
        // initViews uses these setters to fill the lateinit views. initBaseView, initFragments and
        // switchStock read them right afterwards, and one left unset throws
        // UninitializedPropertyAccessException.
        viewPager = pager
    }

    @JvmName("bindTabLayout")
    protected fun setTabLayout(layout: YxSlidingTabLayout) {
        tabLayout = layout
    }

    @JvmName("bindAppBarLayout")
    protected fun setAppBarLayout(layout: AppBarLayout) {
        appBarLayout = layout
    }

    @JvmName("bindCollapsingToolbar")
    protected fun setCollapsingToolbar(layout: CollapsingToolbarLayout) {
        collapsingToolbar = layout
    }

    /**
     * Assigns both scrollView and scrollLayout, so the two names refer to the same view when set
     * through here or through setScrollLayout.
     */
    @JvmName("bindScrollView")
    protected fun setScrollView(view: NestedScrollView) {
        scrollView = view
        scrollLayout = view
    }

    @JvmName("setScrollLayoutOf")
    protected fun setScrollLayout(view: NestedScrollView) = setScrollView(view)

    /**
     * Gets the quantity step as text and parses it. US options use Utils.reBuildNum(0, 1.0),
     * crypto coins the quote step, fractional-share stocks "0.0001", and other stocks reBuildNum
     * of their trading unit. A null or unparsable string, as for a stock without info, yields 1.0.
     * The result sets the count step and drives odd lot remainders, the count tip and max quantity
     * rounding.
     */
    private fun resolveStepSize(): Double {
        val str: String? = when {
            requireStock().isUSStockOpt -> {
                Utils.reBuildNum(0, 1.0)
            }
            requireStock().isCryptosCoin -> {
                // A crypto step size from the quote is kept in cryptoStepSize, so a later call
                // without quote data reuses the last step seen.
                quoteInfo?.cryptos_quote_data?.quoteBasic?.stepSize?.let {
                    cryptoStepSize = it
                }
                cryptoStepSize
            }
            else -> {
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
     * Refresh path for condition orders, reached from onOrderTypeChanged and from the entrustType
     * setter with the selected type itself. The sub order type dialog is rebuilt for the market,
     * side, grey market, night session and condition code. Then selectedOrderType's code is
     * replaced with getTypeTitle's result, and because orderType is that same object, fromCode
     * below reads the replaced code.
     */
    private fun applyOrderType(orderType: OrderType?) {
        orderType ?: return
        getSubOrderTypeDialog().updateMarketData(
            requireStock().market,
            actionType,
            isHkGreyMarket(),
            showCircle,
            tradeInfo?.supportNightSession == true,
            orderType.conditionCode
        )
        selectedOrderType?.let {
            it.code = getSubOrderTypeDialog().getTypeTitle(orderType.code)
        }
        val type = OrderType.fromCode(orderType.code)
        getSubOrderTypeDialog().selectedType = type
        requireBinding().subOrderType.text = type.label
        // The sub type row opens only for a new order with a known stock code and more than one
        // sub type. The drop-down arrow is drawn only while the row is enabled.
        requireBinding().subOrderType.isEnabled = tradeConfig?.hasAnyOrder() != true
                && getSubOrderTypeDialog().getTypeCount() > 1
                && requireStock().code.isNotEmpty()
        val drawable = if (requireBinding().subOrderType.isEnabled)
            ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2)
        else null
        requireBinding().subOrderType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // Same refresh chain as in onOrderTypeChanged and applySmartPriceType. initOrderPrice may
        // reset the price type and ask for the modify range, so it runs before the amount, max
        // quantity price, submit state, pre/after row and expiry row are redrawn.
        updateOrderTypeViews()
        initOrderPrice()
        updateAmountDisplay()
        resolveOrderPrice()
        refreshSubmitState()
        updatePreAfterPermission()
        updateExpireDateRow()
    }

    // Refreshes the hint shown under the trigger price input of a condition order
    private fun updateTriggerPriceTip() {
        // Only condition and smart orders have a trigger price row; every other order type leaves
        // the tip untouched.
        if (selectedOrderType?.isConditionOrder != true && selectedOrderType?.isSmartOrder != true) {
            return
        }
        // Empty or non-numeric text counts as 0.0 here, so an empty trigger fails the unchecked
        // test below (triggerPrice > 0.0).
        val triggerPrice = requireBinding().triggerPriceInput.text.toString().toDoubleOrNull() ?: 0.0
        val entrustPrice = requireBinding().smartEntrustPriceInput.text.toString().toDoubleOrNull() ?: 0.0
        val checked = requireBinding().cbTriggerCondition.isChecked
        val needEntrustPrice = smartPriceType?.isLimitOrder == true
        // valid only decides the tip's color and visibility in the checked branch further down.
        // The fall-condition branch shows its tip whatever valid is.
        var valid = if (checked) {
            when {
                selectedOrderType?.isFallCondition == true -> true
                selectedOrderType?.isRiseCondition == true -> triggerPrice >= (QuoteUtil2.getNowPrice(quoteInfo) ?: 0.0)
                else -> triggerPrice <= (QuoteUtil2.getNowPrice(quoteInfo) ?: 0.0)
            }
        } else {
            triggerPrice > 0.0
        }
        if (needEntrustPrice) {
            valid = valid && entrustPrice > 0.0
        }
        var tip = "--"
        if (selectedOrderType?.isFallCondition == true) {
            // For code "13" while a smart order is being edited, the hold price is forced to 0.0
            // and shows as "--". Otherwise getHoldCostPrice may also start an assets load, and
            // when that load arrives the observer in initBaseView reruns this method.
            val holdPrice = if (selectedOrderType?.code == "13"
                && tradeConfig?.smartOrder?.smartOrderId?.isNotEmpty() == true
            ) {
                0.0
            } else {
                getHoldCostPrice() ?: 0.0
            }
            val holdPriceText = if (holdPrice == 0.0) "--" else formatScaled(holdPrice, 3)
            val offset = getTriggerValue()
            // Example for code "13": last price 10.0 and recorded highest 12.0 give a base of
            // 12.0. Ratio mode with input 5 makes trailOffset 0.05 and the stop 12.0 × 0.95 =
            // 11.4; amount mode with input 0.5 gives 11.5. The stop shows "--" while the trigger
            // price input (not the smart trigger input) parses to 0.
            val stopPriceText = if (selectedOrderType?.code == "13") {
                val trailOffset = getTriggerValue()
                val byRatio = requireBinding().smartTriggerRatioRadio.isChecked
                val lastPrice = QuoteUtil2.getNowPrice(quoteInfo) ?: 0.0
                val highestPrice =
                    tradeConfig?.smartOrder?.smartHighestPrice?.toDoubleOrNull() ?: 0.0
                val basePrice = Math.max(lastPrice, highestPrice)
                if (triggerPrice != 0.0) {
                    if (byRatio) {
                        formatScaled((basePrice * (1 - trailOffset)), 3)
                    } else {
                        formatScaled((basePrice - trailOffset), 3)
                    }
                } else {
                    "--"
                }
            } else if (offset != 0.0) {
                // Other fall codes show getTriggerValue's result. For code "2" with hold cost 20.0
                // and ratio input 10, a non-buy type gives 20.0 × 0.9 = 18.0, shown through
                // formatScaled(18.0, 3).
                formatScaled(offset, 3)
            } else {
                "--"
            }
            // An existing smart order drops the hold price part, so its tip states only the stop
            // or target price.
            val hasTrailOrder = tradeConfig?.smartOrder?.smartOrderId?.isNotEmpty() == true
            requireBinding().tvSmartTriggerPriceTip.visibility = View.VISIBLE
            requireBinding().tvSmartTriggerPriceTip.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))
            // Codes other than "13", "2" and "1" leave tip at "--".
            tip = when (selectedOrderType?.code) {
                "13" -> if (hasTrailOrder) {
                    ResourceUtils.getString(R.string.current_stop_price) + stopPriceText + getCurrencyName()
                } else {
                    ResourceUtils.getString(R.string.current_hold_price) + holdPriceText + "," +
                            ResourceUtils.getString(R.string.current_stop_price) + stopPriceText + getCurrencyName()
                }

                "2" -> if (hasTrailOrder) {
                    ResourceUtils.getString(R.string.price_down_to) + stopPriceText + getCurrencyName()
                } else {
                    ResourceUtils.getString(R.string.current_hold_price) + holdPriceText + "," +
                            ResourceUtils.getString(R.string.price_down_to) + stopPriceText + getCurrencyName()
                }

                "1" -> if (hasTrailOrder) {
                    ResourceUtils.getString(R.string.price_up_to) + stopPriceText + getCurrencyName()
                } else {
                    ResourceUtils.getString(R.string.current_hold_price) + holdPriceText + "," +
                            ResourceUtils.getString(R.string.price_up_to) + stopPriceText + getCurrencyName()
                }

                else -> tip
            }
            requireBinding().tvSmartTriggerPriceTip.text = tip
        } else if (checked) {
            // Checked condition: the tip shows in the warning color only while the typed trigger
            // is on the wrong side of the latest price. An empty trigger input keeps it hidden.
            val color = if (valid) R.color.textColorDefault else R.color.text_color_tips
            val showTip = !valid && !requireBinding().triggerPriceInput.text.isNullOrEmpty()
            requireBinding().tvSmartTriggerPriceTip.visibility = if (showTip) View.VISIBLE else View.GONE
            requireBinding().tvSmartTriggerPriceTip.setTextColor(ResourceUtils.getColor(color))
            requireBinding().tvSmartTriggerPriceTip.text = if (selectedOrderType?.isRiseCondition == true) {
                getString(R.string.trigger_price_lower_than_now_price)
            } else {
                getString(R.string.trigger_price_higher_than_now_price)
            }
        } else {
            // Unchecked, non-fall orders always show "price up to" or "price down to" with the
            // computed trigger to three decimals, or "--" while it is zero, followed by the
            // currency text.
            val offset = getTriggerValue()
            val currencyHelper = getTradeManager()
            val info = requireStock().info
            val currencyUnit = currencyHelper.getOrderStatusText(info?.currency ?: 0, requireStock().market)
            if (offset != 0.0) {
                tip = formatScaled(offset, 3)
            }
            val text = if (selectedOrderType?.isRiseCondition == true) {
                String.format("%s%s%s", getString(R.string.price_up_to), tip, currencyUnit)
            } else {
                String.format("%s%s%s", getString(R.string.price_down_to), tip, currencyUnit)
            }
            requireBinding().tvSmartTriggerPriceTip.text = text
            requireBinding().tvSmartTriggerPriceTip.visibility = View.VISIBLE
            requireBinding().tvSmartTriggerPriceTip.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))
        }
    }

    private lateinit var mSmartOrderFragment: SmartOrderFragment
    private lateinit var mHoldRecordFragment: HoldRecordFragment
    private lateinit var mStallFragment: StallFragment
    internal var icebergSelection: PositionSelector.PositionSelection? = null
    private lateinit var mConditionOrderFragment: ConditionOrderFragment
    private lateinit var mTodayOrderFragment: TodayOrderContainerFragment
    private val tabTitles = mutableListOf<Any>()
    private val subOrderTypeDialogLazy: Lazy<OrderTypeBottomDialog> = lazy { OrderTypeBottomDialog() }
    private val showIcebergRow = false

    /**
     * Tells the presenter which price and entrust type to base maximum quantities on. An order
     * being modified instead drops the cached quantities and redraws, since its limits come from
     * modifyRange. Otherwise competitive orders use the latest price, and smart limit and plain
     * orders the typed price. Orders with an optional price use the latest price, or "0.0" without
     * a quote. selectedOrderType must be set, since it is read with !!.
     */
    private fun resolveOrderPrice() {
        if (tradeConfig?.isConditionOrNormal() == true) {
            quantityResponse = null
            refreshMaxQuantityInfo()
            return
        }
        var priceStr = if (selectedOrderType?.isCompetitiveOrder == true) {
            quoteInfo?.let { QuoteUtil2.getNowPrice(it) }?.toString()
        } else if (selectedOrderType?.isSmartOrder == true) {
            if (smartPriceType?.isLimitOrder == false) {
                includeBinding().tvMarketPrice.text.toString()
            } else {
                includeBinding().priceInput.text.toString()
            }

        } else {
            includeBinding().priceInput.text.toString()
        }
        if (isPriceOptional()) {
            priceStr = QuoteUtil2.getNowPrice(quoteInfo)?.toString() ?: 0.0.toString()
        }
        // Smart, odd-lot and night orders are always sent as limit orders
        val entrustType =
            if (selectedOrderType!!.isSmartOrder || selectedOrderType!!.code == "ODD" ||
                selectedOrderType!!.code == "NIGHT_LMT") {
                "LMT"
            } else {
                // Any other type sends its own code, for example "LMT" or "AMO".
                selectedOrderType!!.code
            }
        // The price watcher, tab selection, submit success and order changes all call this method
        // again, so the max quantities follow the price on screen.
        getTradeManager().onQuoteSelected(priceStr, entrustType, currentStock(), quoteInfo)
    }

    /**
     * Shows or hides the iceberg row. When the row is hidden, icebergSelection becomes null, and
     * submitOrder then sends that null as the iceberg max floor for US non-condition orders.
     */
    private fun updateIcebergState() {
        if (showIcebergRow && currentStock().isUSStock()
            && selectedOrderType?.isConditionOrder != true
        ) {
            includeBinding().layoutIceberg.visibility = View.VISIBLE
            if (tradeConfig?.isConditionOrNormal() == true) {
                if (modifyRange != null) {
                    icebergSelection =
                        PositionSelector.PositionSelection.fromCode(modifyRange!!.icebergMaxFloor)
                }
                includeBinding().tvIcebergQty.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                icebergSelection = positionSelector.data.firstOrNull() as PositionSelector.PositionSelection?
                val drawable: Drawable? =
                    ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2)
                includeBinding().tvIcebergQty.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }
            includeBinding().tvIcebergQty.text = icebergSelection?.title
            includeBinding().tvIcebergQty.isEnabled = !(tradeConfig?.isConditionOrNormal() == true)
            positionSelector.selectItem(icebergSelection)
        } else {
            // Cleared whenever the row is hidden, so a stale iceberg choice from an earlier order
            // type is not sent.
            icebergSelection = null
            includeBinding().layoutIceberg.visibility = View.GONE
        }
    }

    private fun getSubOrderTypeDialog(): OrderTypeBottomDialog {
        return subOrderTypeDialogLazy.value
    }

    /**
     * Keeps selectedIndex (for the confirm dialog) and preAfterAllowState (for the request's "AB"
     * trade period) in step with the allow radio group.
     */
    private fun onAllowRadioChanged(group: RadioGroup, checkedId: Int) {
        selectedIndex = if (checkedId == R.id.rb_allow) {
            1
        } else {
            0
        }
        preAfterAllowState = selectedIndex
    }

    /**
     * Builds the change request for a condition order. Smart orders take the smart entrust price
     * and others the price input, both passed through formatFixed, which gets null for empty text.
     * The count goes as typed, and the requestId and dialog pass through to the presenter.
     */
    private fun submitConditionModify(requestId: Long, dialog: YXDialog? = null) {
        val price = if (selectedOrderType?.isSmartOrder == true) {
            formatFixed(includeBinding().smartEntrustPriceInput.text.toString().toDoubleOrNull())
        } else {
            formatFixed(includeBinding().priceInput.text.toString().toDoubleOrNull())
        }
        val count = includeBinding().countInput.text
        // A missing condition order id is sent as an empty string.
        val conditionOrderId = tradeConfig?.conditionOrder?.conditionOrderId ?: ""
        val request = ModifyConditionOrderRequest(price, count, conditionOrderId)
        getTradeManager().submitConditionModify(requestId, currentStock(), request, dialog)
    }

    /**
     * Handles the follow-current-price checkbox. The price input's +/- buttons show only while it
     * is checked. Checking it with a quote present offers the latest price to fillDefaultPrice,
     * which fills only an empty smart entrust price for a limit type with a manual price type.
     */
    private fun onFollowPriceChanged() {
        refreshSubmitButtons()
        updateOrderFields()
        includeBinding().priceInput.showAddAndSubBt(includeBinding().cbCurrentPrice.isChecked)
        refreshSubmitState()
        if (includeBinding().cbCurrentPrice.isChecked) {
            val quote = quoteInfo
            if (quote != null) {
                fillDefaultPrice(QuoteUtil2.getNowPrice(quote) ?: 0.0)
            }
        }
    }

    /**
     * Non-US stocks hide the pre/after row and set selectedIndex to -1, so the confirm dialog
     * leaves that line out.
     */
    private fun updatePreAfterRow() {
        if ("us".equals(currentStock().market, true)) {
            updatePreAfterPermission()
        } else {
            includeBinding().layoutPreAfter.gone()
            selectedIndex = -1
        }
    }

    /**
     * updateOrderType runs first, so the type list reflects the current night session flag.
     * Without night session support the night tip is hidden. With it, the tip text depends on
     * whether the stock's grey flag equals 1.
     */
    private fun updateNightPlateTips() {
        updateOrderType()
        if (tradeInfo?.supportNightSession != true) {
            includeBinding().tvNightPlateTimeTip.gone()
            updateExpireDateRow()
            return
        }
        // The expiry row is refreshed for any chosen type other than "NIGHT_LMT". With no type
        // chosen the comparison yields false and the row is left alone.
        if (selectedOrderType?.let { it.code == "NIGHT_LMT" } == false) {
            updateExpireDateRow()
        }
        includeBinding().tvNightPlateTimeTip.visible()
        includeBinding().tvNightPlateTimeTip.text =
            if (currentStock().getGrey_flag() == 1) getString(R.string.grey_mkt_order_tip)
            else getString(R.string.grey_mkt_order_tip2)
    }

    /**
     * While the user is not trade-logged-in, both buttons stay enabled whatever the validity.
     * After login they follow buyEnabled and sellEnabled.
     */
    private fun updateUnlockState(buyEnabled: Boolean, sellEnabled: Boolean) {
        val tradeLogin = getUserInfo().isTradeLogin
        includeBinding().buyButton.isEnabled = buyEnabled || !tradeLogin
        includeBinding().sellButton.isEnabled = sellEnabled || !tradeLogin
        includeBinding().layoutUnlock.goneIf(tradeLogin)
    }

    // Fills the count input from a tapped quantity, never going below the allowed modify minimum
    private fun onQuickCountClick(view: View) {
        if (view is TextView) {
            // Grouping commas are stripped, and text that still does not parse counts as 1.0.
            // Example: "1,200" gives 1200, but with a modify range whose lower bound is 1500 the
            // count becomes 1500.
            val count = view.text.toString().replace(",", "").toDoubleOrNull() ?: 1.0
            if (modifyRange != null && count < modifyRange!!.modifiedLowerQty) {
                includeBinding().countInput.setCount(modifyRange!!.modifiedLowerQty)
                return
            }
            includeBinding().countInput.setCount(count)
        }
    }

    /**
     * Currency label from the presenter for the stock's currency code, or for code 0 when the
     * stock has no info.
     */
    private fun getCurrencyName(): String {
        return getTradeManager().getOrderStatusText(currentStock().info?.currency ?: 0, currentStock().market)
    }

    // Whether the entered price deviates from the reference price by the given percentages
    private fun isPriceDeviated(upperPercent: Int, lowerPercent: Int?): Boolean {
        // Without a quote, no price counts as deviated.
        if (quoteInfo == null) {
            return false
        }
        val text = includeBinding().priceInput.text
        if (TextUtils.isEmpty(text)) {
            return false
        }
        val price = text.toDouble()
        var reference = 0.0
        if (selectedOrderType?.isSmartOrder == true) {
            // Smart and condition orders compare against their trigger price (0.0 if unparsable).
            // Other orders compare against the now price of the simple or the full quote.
            reference = includeBinding().triggerPriceInput.text.toDoubleOrNull() ?: 0.0
        } else if (selectedOrderType?.isConditionOrder == true) {
            reference = includeBinding().triggerPriceInput.text.toDoubleOrNull() ?: 0.0
        } else if (quoteInfo!!.isSimpleQuoteHours) {
            reference = quoteInfo!!.simple_quote.now
        } else {
            if (quoteInfo!!.quote_data == null) {
                return false
            }
            reference = quoteInfo!!.quote_data.now
        }
        // Example: upper 110, lower 90, reference 10.0. A price of 11.0 or more, or of 9.0 or
        // less, counts as deviated; with lower null only the 11.0 test applies.
        if (lowerPercent != null) {
            return price >= upperPercent / 100.0 * reference || price <= reference * (lowerPercent / 100.0)
        }
        return price >= reference * (upperPercent / 100.0)
    }

    /**
     * mStallFragment is lateinit and is added to fragments only when the stall page shows, so the
     * contains check also tells whether it is in use.
     */
    private fun refreshStallStock() {
        if (fragments.contains(mStallFragment)) {
            mStallFragment.setStock(currentStock())
        }
    }

    /**
     * The popup callback is reattached on each tap. The picked item goes through
     * updateValiditySelection, which ignores null.
     */
    private fun onExpiryDateClick(view: View) {
        getExpiryDatePopup().setCallback { _, item -> updateValiditySelection(item as ExpiryDatePopup.ExpiryDateItem?) }
        getExpiryDatePopup().showAsDropDown(view)
    }

    /**
     * Builds pages and titles in matching order. An order being edited (compactMode) gets at most
     * the stall page. A new order adds holdings and today's orders, then condition and smart pages
     * when the market supports them and the account is not a US short account. This must run after
     * tabLayout is set and before initBaseView creates the pager adapter.
     */
    private fun initFragments() {
        val compactMode = tradeConfig?.hasAnyOrder() == true
        mStallFragment = StallFragment.newInstance(currentStock())
        mHoldRecordFragment = HoldRecordFragment.newInstance(UIUtil.dip2px(49.0f), 1, currentStock().market)
        val todayOrderFragment = TodayOrderContainerFragment()
        todayOrderFragment.setMarket(currentStock().market)
        mTodayOrderFragment = todayOrderFragment
        mConditionOrderFragment = ConditionOrderFragment.createInstance(currentStock().market)
        mSmartOrderFragment = SmartOrderFragment.newInstance(currentStock().market)
        // The stall page shows for quote permissions that isSpecialTradeType accepts, or for grey
        // stocks.
        val showStall = QuoteFormatter.isSpecialTradeType(getQuotePermission()) || currentStock().isGrey_flag()
        val supportConditionOrder = SingleManager.getFeatureStrategy().isSupportConditionOrder(currentStock().market)
        val supportSmartOrder = SingleManager.getFeatureStrategy().isSupportSmartOrder(currentStock().market)
        if (showStall) {
            tabTitles.add(getString(R.string.stall))
            fragments.add(mStallFragment)
        }
        if (!compactMode) {
            tabTitles.add(getString(R.string.hold))
            tabTitles.add(getString(R.string.today_order))
            fragments.add(mHoldRecordFragment)
            fragments.add(mTodayOrderFragment)
            val currentIsUSShortAccount = getUserInfo().currentIsUSShortAccount()
            if (supportConditionOrder && !currentIsUSShortAccount) {
                tabTitles.add(getString(R.string.condition_order))
                fragments.add(mConditionOrderFragment)
            }
            if (supportSmartOrder && !currentIsUSShortAccount) {
                tabTitles.add(ResourceUtils.getString(R.string.title_smart_order))
                fragments.add(mSmartOrderFragment)
            }
        }
        // More than three pages switch the tabs from equal spacing to a fixed width of 100.0f.
        if (fragments.size > 3) {
            tabLayout.setTabSpaceEqual(false)
            tabLayout.setTabWidth(100.0f)
        }
    }

    /**
     * Moves the form to a side and stock and rebuilds it. It returns at once when the action type
     * is unchanged, so a stock passed with the same action type is not applied. Otherwise every
     * input and the cached quantities are cleared, a changed stock goes to the stall page, the
     * presenter gets the stock again and setupViews runs. setupViews can come back here through
     * updateOrderType and onOrderTypeChanged, and the early return ends that cycle once the side
     * is settled.
     */
    private fun switchStock(stock: Stock, newActionType: Int) {
        if (actionType == newActionType) {
            return
        }
        val stockChanged = !(currentStock().market == stock.market && currentStock().code == stock.code)
        this.stock = stock
        actionType = newActionType
        // Only action type 2 sells; 0, 1 and any other value buy.
        entrustSide = when (newActionType) {
            0, 1 -> "B"
            2 -> "S"
            else -> "B"
        }
        quantityResponse = null
        includeBinding().countInput.text = ""
        includeBinding().priceInput.setText("")
        includeBinding().triggerPriceInput.setText("")
        includeBinding().triggerPriceInput.setText("")
        includeBinding().smartEntrustPriceInput.setText("")
        includeBinding().countInput.editText.clearFocus()
        includeBinding().priceInput.editText.clearFocus()
        if (stockChanged) {
            refreshStallStock()
        }
        tradeManager.setStockSelected(stock, false)
        setupViews()
        // Scrolls the app bar back to its top offset after the rebuild.
        appBarLayout.setAppBarTopOffset(0)
    }

    /**
     * Contract multiplier for options; stocks without option info count as 1.
     */
    private fun getMultiplier(): Int {
        return currentStock().optionInfo?.multiplier ?: 1
    }

    private var expiryDateItem: ExpiryDatePopup.ExpiryDateItem? = null

    /**
     * Expiry date text in yyyy-MM-dd, as set by updateExpireDateRow or by the picker. submitOrder
     * sends it only for "GTD", and applyTradeConfig compares dates after dropping the dashes.
     */
    internal var expireDate: String? = null

    /**
     * The result comes back through onActivityResult with REQUEST_CUSTOM_QUANTITY.
     */
    private fun openCustomQuantity(view: View) {
        val intent = CustomQuantityActivity.createIntent(requireContext())
        startActivityForResult(intent, REQUEST_CUSTOM_QUANTITY)
    }

    /**
     * Switches the form between quantity mode and money mode (money radio checked, or an AMO
     * order). In money mode the amount input and the estimated quantity replace the quantity,
     * total price and quick quantity rows. The total title changes to amount, with an estimate
     * note.
     */
    private fun updateOrderTypeViews() {
        val binding = requireBinding()
        val isMoneyMode = binding.tradeTypeMoneyRadio.isChecked ||
            selectedOrderType?.code == "AMO"

        binding.trMoneyType.visibility = if (isMoneyMode) View.VISIBLE else View.GONE
        binding.trUnitType.visibility = if (isMoneyMode) View.GONE else View.VISIBLE

        binding.moneyTypeUnit.text = "(${getCurrencyName()})"
        binding.totalTitle.text = getString(if (isMoneyMode) R.string.amount else R.string.money)
        binding.totalUnitTitle.text = if (isMoneyMode) getString(
            R.string.estimate
        ) else "(${getCurrencyName()})"
        binding.orderQuantity.root.visibility = if (isMoneyMode) View.GONE else View.VISIBLE
        binding.tvTotalPrice.visibility = if (isMoneyMode) View.GONE else View.VISIBLE
        binding.tvTotalCount.visibility = if (isMoneyMode) View.VISIBLE else View.GONE

        // When switching to unit mode with a quote present, the count is reset to one lot unit.
        // Otherwise the money input is cleared, so no amount left over from the other mode
        // remains. An order being changed keeps its own quantity (clearing the money input would
        // clear it too).
        if (!isMoneyMode && quoteInfo != null && tradeConfig?.isConditionOrNormal() != true) {
            val unit = binding.countInput.unit
            binding.countInput.setCount(unit)
        } else if (tradeConfig?.isConditionOrNormal() != true) {
            binding.moneyTypeInput.text = ""
        }

        updateAmountDisplay()
    }

    /**
     * Only a TradeOrderActivity host gets the title; any other host is left unchanged.
     */
    private fun notifyActivity(title: String) {
        (requireActivity() as? TradeOrderActivity)?.updateTitle(title)
    }

    /**
     * Every subscription here ends with the fragment's lifecycle through
     * toAutoLifecycleObservable. The four count handlers each rename one tab when the event's
     * market matches the stock's. They push to the emitter only when the text changed, and the
     * emitter pipeline from initBaseView delays and throttles the tab redraw.
     */
    private fun registerEventListeners() {

        // A pair picked in the crypto picker (a popup over this form, so the form is resumed) opens
        // the form on it, on the same side; "all products" (no stock) leaves the form as it is.
        subscribeEvent(com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2::class.java) { event ->
            event.stock?.takeIf { isResumed }?.let { (requireActivity() as? TradeOrderActivity)?.updateTradeStock(it, actionType, null) }
        }

        // 更新持仓显示数量
        subscribeEvent(HoldCountEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val tabFragments = getTabFragments(this)
                val holdRecordIndex =
                    tabFragments.indexOf(mHoldRecordFragment)
                // A page that initFragments left out makes indexOf return -1, and the event is
                // ignored. An edited order drops the holdings and order pages, and a US short
                // account drops the condition and smart pages.
                if (holdRecordIndex < 0) {
                    return@subscribeEvent
                }
                // Example: a count of 3 shows hold_amount formatted with 3, and a count of 0
                // restores the plain title.
                val holdValue = if (event.count == 0) {
                    getString(R.string.hold)
                } else {
                    getString(
                        R.string.hold_amount,
                        event.count
                    )
                }
                if (getTabTitles(this)
                        .get(holdRecordIndex) != holdValue
                ) {
                    getTabTitles(this)
                        .set(holdRecordIndex, holdValue)
                    getEmitter(this)?.onNext(1)
                }
            }
        }

        // 更新今日订单显示数量
        subscribeEvent(OrderCountEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val tabFragments = getTabFragments(this)
                val todayOrderIndex =
                    tabFragments.indexOf(mTodayOrderFragment)
                if (todayOrderIndex < 0) {
                    return@subscribeEvent
                }
                // Example: 2 active of 5 total formats today_order_amount with 2 and 5. A total of
                // 0 restores the plain title even when the active count is not 0.
                val todayValue = if (event.totalCount == 0) {
                    getString(R.string.today_order)
                } else {
                    getString(
                        R.string.today_order_amount,
                        event.activeCount,
                        event.totalCount
                    )
                }
                if (getTabTitles(this)
                        .get(todayOrderIndex) != todayValue
                ) {
                    getTabTitles(this)
                        .set(todayOrderIndex, todayValue)
                    getEmitter(this)?.onNext(1)
                }
            }
        }

        subscribeEvent(ConditionCountEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val tabFragments = getTabFragments(this)
                val conditionOrderIndex =
                    tabFragments.indexOf(mConditionOrderFragment)
                if (conditionOrderIndex < 0) {
                    return@subscribeEvent
                }
                val conditionValue = if (event.count == 0) {
                    getString(R.string.condition_order)
                } else {
                    getString(
                        R.string.condition_order_amount,
                        event.count
                    )
                }
                if (getTabTitles(this)
                        .get(conditionOrderIndex) != conditionValue
                ) {
                    getTabTitles(this)
                        .set(conditionOrderIndex, conditionValue)
                    getEmitter(this)?.onNext(1)
                }
            }
        }

        subscribeEvent(SmartOrderEvent::class.java) { event ->
            if (event.market == getStock().market) {
                val tabFragments = getTabFragments(this)
                val smartOrderIndex =
                    tabFragments.indexOf(mSmartOrderFragment)
                if (smartOrderIndex < 0) {
                    return@subscribeEvent
                }
                // Example: a count of 3 gives the smart order title followed by "(3)".
                val smartValue = if (event.count == 0) {
                    getString(R.string.title_smart_order)
                } else {
                    String.format(
                        "%s(%s)",
                        getString(R.string.title_smart_order),
                        event.count
                    )
                }
                if (getTabTitles(this)
                        .get(smartOrderIndex) != smartValue
                ) {
                    getTabTitles(this)
                        .set(smartOrderIndex, smartValue)
                    getEmitter(this)?.onNext(1)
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
        UserLoader().tradeLogin2FA(password)
            .compose(bindToLifecycle())
            .compose(WithLoading(requireActivity()))
            .subscribe(Consumer<BaseResponse<*>> { response ->
                if (response.isSuccess) {
                    // The unlock time and the trade login are recorded before the callback runs,
                    // so the callback already sees the unlocked state.
                    SecureManager.markTradeUnlockTime()
                    getUserInfo().setTradeLogin(true)
                }
                // The callback gets the response's success flag, code and message whether or not
                // it succeeded. Failures reach the same callback through TradeOrderErrorConsumer
                // with the same three values.
                callback.onResult(
                    response.isSuccess,
                    response.getCode(),
                    response.getMsg()
                )
            }, TradeOrderErrorConsumer { ok, code, msg -> callback.onResult(ok, code, msg) })
    }

    /**
     * True only when the market status of the cached quoteInfo field equals 32. No quote, or no
     * status, counts as 0.
     */
    private fun isMarketSuspended(quoteInfo: QuoteInfo?): Boolean {
        val stockStatus = (this.quoteInfo?.market_status_info)?.status ?: 0
        return stockStatus == 32
    }

    /**
     * The trigger, stop-loss and stop-surplus inputs are filled only while empty, so values the
     * user typed survive each quote. The main price input is overwritten whenever its text
     * differs, unless the user is typing in it.
     */
    private fun fillPriceFields(price: Double) {
        val priceStr = formatPrice(price)
        val binding = requireBinding()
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
        // The focus test keeps a quote from replacing a price while the user is typing it.
        if (binding.priceInput.getText() != priceStr &&
            !binding.priceInput
                .getEditText()
                .hasFocus()
        ) {
            requireBinding().priceInput.setText(priceStr)
        }
    }

    private fun requestModifyRange() {
        // Only a config that reports condition-or-normal asks for the range; a null config also
        // stops here, because the safe call yields null and that falls back to false.
        if (!(tradeConfig?.isConditionOrNormal() ?: false)) return
        // The previous modify range is cleared before each request, so a stale range is not
        // carried into this order.
        modifyRange = null

        // Competitive orders take the latest quote price, and other orders the typed price.
        val priceText = if (selectedOrderType?.isCompetitiveOrder() == true) {
            quoteInfo?.let { QuoteUtil2.getNowPrice(it)?.toString() }
        } else {
            requireBinding().priceInput.getText()
        }

        // An empty or missing price dismisses the dialog without a request.
        if (priceText.isNullOrEmpty()) {
            getTradeManager().onDialogDismiss()
            return
        }

        val price = priceText.toDouble()
        if (price == 0.0) {
            getTradeManager().onDialogDismiss()
            return
        }

        // The normal order id wins over the condition order id; both come from the config.
        val orderId = tradeConfig?.normalOrder?.orderId
            ?: tradeConfig?.conditionOrder?.conditionOrderId

        // The quantity passed is the count input's step unit truncated by toLong, not the typed
        // count. The last argument is false.
        getTradeManager().submitEntrust(
            getStock(),
            orderId,
            requireBinding().countInput.unit.toLong(),
            price,
            false
        )
    }

    private val dialogHolder by lazy<CryptosSearchPopup> { CryptosSearchPopup(requireActivity()) }
    /**
     * Computes one validity flag through checks where later ones overwrite earlier ones: count and
     * stock code, the price unless it is optional, condition triggers, smart triggers, then odd
     * lot and money mode. The odd lot and money mode checks replace the flag outright, so in money
     * mode any non-empty amount is valid even with an empty count. The result then goes through
     * the modify side rule into updateUnlockState.
     */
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
        if (selectedOrderType?.isConditionOrder() == true) {
            val typeCode = selectedOrderType?.getConditionCode()
            // Condition codes other than "33" and "43" need only a non-zero trigger price.
            if ("33" != typeCode && "43" != typeCode) {
                val text = getTradeBinding().triggerPriceInput.text
                isValid = if (!isValid || text.isNullOrEmpty()) {
                    false
                } else {
                    !Utils.doubleEqualsZero(text.toDouble())
                }
            } else {
                // These condition types need two non-zero values
                val text = getTradeBinding().triggerPriceInput.text
                val text1 = getTradeBinding().smartTriggerPriceInput.text
                isValid = if (!isValid || text.isNullOrEmpty()) {
                    false
                } else if (Utils.doubleEqualsZero(text.toDouble()) || text1.isNullOrEmpty()) {
                    false
                } else {
                    !Utils.doubleEqualsZero(text1.toDouble())
                }
            }
        }
        if (selectedOrderType?.isSmartOrder() == true) {
            val triggerPrice = getTriggerValue()
            val limitPrice = getTradeBinding().smartEntrustPriceInput.text.toString().toDoubleOrNull() ?: 0.0
            val checked = getTradeBinding().cbTriggerCondition.isChecked
            val needLimitPrice = smartPriceType?.isLimitOrder() == true
            // Codes "1" and "2" only need a non-zero computed trigger, which comes from the hold
            // cost. Example for the checked case: with a last price of 10.0, a rise trigger of
            // 10.5 is valid and 9.5 is not; for a fall trigger it is the reverse.
            if (selectedOrderType?.getCode() in arrayOf("1", "2")) {
                isValid = triggerPrice != 0.0
            } else if (checked) {
                // The trigger price has to lie on the configured side of the current price
                val currentPrice = quoteInfo?.let { QuoteUtil2.getNowPrice(it) } ?: 0.0
                isValid = if (selectedOrderType?.isRiseCondition() == true) {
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
        // Odd lots need quantity data and a quote (so that the remainder exists), plus a typed
        // count. The results of the earlier checks are discarded.
        if (selectedOrderType?.isOddLot() == true) {
            val count = getTradeBinding().countInput.text.toDoubleOrNull() ?: 0.0
            isValid = getMaxSellQtyRemainder() != null && count != 0.0
        }
        // The money check counts only while the trade type group is visible, or for AMO, where the
        // amount is always used.
        val rgTradeType: View = getTradeBinding().tradeTypeGroup
        if ((rgTradeType.visibility == View.VISIBLE && getTradeBinding().tradeTypeMoneyRadio.isChecked)
            || selectedOrderType?.getCode() == "AMO"
        ) {
            isValid = getTradeBinding().moneyTypeInput.text.length > 0
        }
        val buyEnabled: Boolean
        val sellEnabled: Boolean
        // A null side leaves both buttons following isValid.
        if (tradeConfig?.isConditionOrNormal() == true) {
            // When modifying, only the side of the original order stays enabled
            val side = tradeConfig?.conditionOrder?.conditionEntrustSide
                ?: tradeConfig?.normalOrder?.entrustSide
            sellEnabled = if (side == "B") false else isValid
            buyEnabled = if (side == "S") false else isValid
        } else {
            buyEnabled = isValid
            sellEnabled = isValid
        }
        updateUnlockState(buyEnabled, sellEnabled)
    }

    /**
     * True for market orders, and for smart orders whose price type is not a limit, a null price
     * type included. Callers then skip the price checks and use the latest price.
     */
    private fun isPriceOptional(): Boolean {
        // This throws if selectedOrderType has not been set, so refreshSubmitState must not run
        // before an order type is chosen.
        if (selectedOrderType!!.isMarketOrder()) {
            return true
        }
        return selectedOrderType?.isSmartOrder() == true && smartPriceType?.isLimitOrder() != true
    }

    /**
     * True only when the market status of the cached quoteInfo equals 31.
     */
    private fun isMarketSuspended2(quoteInfo: QuoteInfo): Boolean {
        val status = this.quoteInfo?.market_status_info?.status ?: 0
        if (status == 31) {
            return true
        }
        return false
    }

    /**
     * An edited smart order uses its stored cost, or 0.0 when that cost is unparsable. Otherwise
     * the cost comes from the holding in the cached assets whose symbol matches the stock code,
     * ignoring case; null means no such holding, or no assets yet. When assets are missing or
     * belong to another market, a reload for this market starts, but the value returned now still
     * comes from the old data. The observer in initBaseView picks up the reload.
     */
    private fun getHoldCostPrice(): Double? {
        val smartOrderId = tradeConfig?.smartOrder?.smartOrderId
        if (smartOrderId != null && smartOrderId.length > 0) {
            return tradeConfig?.smartOrder?.smartOrderCost?.toDoubleOrNull() ?: 0.0
        }
        val accountAssetsResponse: AccountAssetsResponse? =
            getAssetsModel().getAssetsLiveData().value
        val holdInfo =
            accountAssetsResponse?.holdInfos?.find({
                it.symbol != null && it.symbol.equals(getStock().code, true)
            })
        val holdCostPrice = holdInfo?.costPrice
        if (null == getAssetsModel().getAssetsLiveData().value
            || getAssetsModel().getMarket3() != getStock().market
        ) {
            getAssetsModel().setMarket(getStock().market)
            getAssetsModel().loadAccountAssets()
        }
        return holdCostPrice
    }

    /**
     * Runs action only once the price fits the input's step. Example: step 0.05 and price 1.23
     * leave a remainder of 0.03, so a dialog offers to submit anyway or to go back; 1.25 continues
     * at once. A missing or zero step skips the check.
     */
    private fun checkPriceUnit(action: () -> Unit) {
        val price = BigDecimal(getTradeBinding().priceInput.text)
        val unit = getTradeBinding().priceInput.unit?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (unit.compareTo(BigDecimal.ZERO) == 0) {
            action.invoke()
            return
        }
        if (price.remainder(unit).compareTo(BigDecimal.ZERO) != 0) {
            Tip.showConfirmDialog(
                requireActivity(),
                "",
                String.format(
                    getString(R.string.price_do_not_match_unit_tip),
                    formatFixed(unit.toDouble(), 2)
                ),
                getString(R.string.proceed_to_submit),
                { action.invoke() },
                getString(R.string.return_to_modify),
                {}, false)
            return
        }
        action.invoke()
    }

    /**
     * The Class argument picks the bus stream. Listeners run on the main thread, and the unchecked
     * cast relies on the bus delivering only instances of rxBusEventType.
     */
    private fun <T : Any> subscribeEvent(rxBusEventType: Class<T>, listener: Function1<T, Unit>,) {
        val observable = SingleManager.getRxBus().toAutoLifecycleObservable(this, rxBusEventType)
        observable?.observeOn(AndroidSchedulers.mainThread())?.subscribe(TradeOrderEventObserver { @Suppress("UNCHECKED_CAST") listener(it as T) })
    }

    /**
     * Shown only for an order being modified. Quantities use decimalPlaces digits, a -1 value is
     * turned into "--" by text replacement, and any negative bound shows the whole range as "--".
     * Example: bounds 100 and 500 show "100~500" in the buy or sell color.
     */
    private fun updateModifyInfo() {
        if (tradeConfig?.isConditionOrNormal() != true) {
            getTradeBinding().modifyInfo.root.visibility = View.GONE
            return
        }
        getTradeBinding().modifyInfo.root.visibility = View.VISIBLE
        if (null == modifyRange) {
            getTradeBinding().modifyInfo.oldCountText.text = "--"
            getTradeBinding().modifyInfo.transCountText.text = "--"
            getTradeBinding().modifyInfo.modifyRangeText.text = "--"
            return
        }
        val decimals = decimalPlaces
        val oldCount = Utils.addCommaForNumStr(decimals, modifyRange!!.entrustQty)
        val oldCountText = oldCount.replace("-1", "--")
        val businessCount = Utils.addCommaForNumStr(decimals, modifyRange!!.businessQty)
        val businessCountText = businessCount.replace("-1", "--")
        val minCount = Utils.addCommaForNumStr(decimals, modifyRange!!.modifiedLowerQty)
        val maxCount = Utils.addCommaForNumStr(decimals, modifyRange!!.modifiedUpperQty)
        val rangeCountText = String.format("%s~%s", minCount, maxCount)

        // Sell orders use the sell color, and everything else the buy color.
        var sideColor = when (entrustSide) {
            "B" -> ResourceUtils.getColor(R.color.buy)
            "S" -> ResourceUtils.getColor(R.color.sell)
            else -> ResourceUtils.getColor(R.color.buy)
        }
        getTradeBinding().modifyInfo.run {
            this.oldCountText.setTextColor(sideColor)
            transCountText.setTextColor(sideColor)
            modifyRangeText.setTextColor(sideColor)
            this.oldCountText.text = oldCountText
            transCountText.text = businessCountText
            if (modifyRange!!.modifiedLowerQty < 0 || modifyRange!!.modifiedUpperQty < 0) {
                modifyRangeText.text = "--"
            } else {
                modifyRangeText.text = rangeCountText
            }
        }

    }

    private fun runCallbackOnClick(callback: () -> Unit) = callback.invoke()

    /**
     * After the no-password dialog, opens the set trade password flow with identity check.
     * TradeOrderLoginCallback gets the outcome.
     */
    private fun onAgreementConfirm() {
        UserUtil.createSetTradePwdDialogWithIdentify(requireActivity(), TradeOrderLoginCallback(this))
    }

    /**
     * Opens the risk disclosure web page of type 1 in a web view with an empty title.
     */
    private fun onRiskDisclosureClick() {
        val context = requireActivity()
        CommonWebViewActivity.start(
            context,
            "",
            HttpDomainPath.buildWebUrl("/hqzx/market/risk-disclosure.html#/?type=1"))
    }

    private fun doNothing() {}

    private fun onSubmitClick(view: View) = requestModifyRange()

    private var selectedValidity: ExpiryDatePopup.ExpiryDateItem? = null
    private var selectedStrategy: Int = -1

    /**
     * Built lazily with the stock's market the first time it is needed, so the stock must be set
     * by then. Picking an item goes through setPriceItem, and showPriceTypePopup sets the same
     * callback again before each show.
     */
    private val priceTypePopup: StallConditionPopup by lazy {
        val popup = StallConditionPopup(requireContext(), requireStock().market)
        popup.setCallback { _, item ->
            setPriceItem(item as StallConditionPopup.PriceItem)
        }
        popup
    }

    private val sendIcebergMaxFloor: Boolean = true

    // Condition types that use a single trigger price
    private val singleTriggerCodes: MutableSet<String> =
        mutableSetOf("30", "31", "32", "40", "41", "42")

    /**
     * Sets which rows the selected type uses: the price row, its setting control, and the trigger,
     * stop and smart rows.
     */
    private fun updateOrderFieldVisibility() {
        val code = selectedOrderType?.code
        val isSupportedOrderCode = code in setOf(
            "NIGHT_LMT",
            "AL",
            "SP",
            "LMT",
            "ODD",
            "ELMT",
        )
        // The price row shows for these order codes; its settings control appears only for
        // non-condition orders, and only when getQuotePermission() is not zero.
        val needsInput = isSupportedOrderCode &&
            selectedOrderType?.isConditionOrder == false &&
            getQuotePermission() != 0
        getOrderBinding().layoutEtPrice.visibility = if (isSupportedOrderCode) View.VISIBLE else View.GONE
        getOrderBinding().priceInput.setting.setVisibleOrHidden(needsInput)

        // Plain orders hide the sub type, trigger, stop and smart rows and return early.
        val isSmartOrder = selectedOrderType?.isSmartOrder == true
        val isConditionOrder = selectedOrderType?.isConditionOrder == true
        if (!isSmartOrder && !isConditionOrder) {
            getOrderBinding().trSubOrderType.setVisibleOrGone()
            getOrderBinding().layoutTriggerPrice.setVisibleOrGone()
            getOrderBinding().layoutStopSurplusPrice.setVisibleOrGone()
            getOrderBinding().layoutStopLossPrice.setVisibleOrGone()
            getOrderBinding().layoutSmart.setVisibleOrGone()
            return
        }

        // Smart orders show either the entrust price input (limit price type) or the price type
        // picker, never both.
        if (isSmartOrder) {
            getOrderBinding().trSubOrderType.setVisibleOrGone()
            getOrderBinding().layoutTriggerPrice.setVisibleOrGone()
            getOrderBinding().layoutStopSurplusPrice.setVisibleOrGone()
            getOrderBinding().layoutStopLossPrice.setVisibleOrGone()
            getOrderBinding().layoutSmart.visible()
            getOrderBinding().smartEntrustPriceInput.visibility =
                if (smartPriceType?.isLimitOrder == true) View.VISIBLE else View.GONE
            getOrderBinding().smartEntrustPriceType.visibility =
                if (smartPriceType?.isLimitOrder == true) View.GONE else View.VISIBLE
        } else if (isConditionOrder) {
            getOrderBinding().layoutSmart.setVisibleOrGone()
            getOrderBinding().trSubOrderType.visible()
            // Condition codes in singleTriggerCodes use one trigger price; two-way limit shows the
            // take-profit and stop-loss rows instead. Any other condition code leaves those rows
            // as they were.
            if (selectedOrderType?.conditionCode in singleTriggerCodes) {
                getOrderBinding().layoutTriggerPrice.visible()
                getOrderBinding().layoutStopSurplusPrice.setVisibleOrGone()
                getOrderBinding().layoutStopLossPrice.setVisibleOrGone()
            } else if (selectedOrderType?.isTwowayLimit == true) {
                getOrderBinding().layoutTriggerPrice.setVisibleOrGone()
                getOrderBinding().layoutStopSurplusPrice.visible()
                getOrderBinding().layoutStopLossPrice.visible()
            }
        }
    }

    /**
     * Builds and sends a new order from the form. placeOrder's confirm callback calls it with the
     * reference price and amount computed there. Fields set later overwrite earlier ones, so the
     * NIGHT_LMT and AMO adjustments at the end win.
     */
    private fun submitOrder(
        side: String,
        requestId: Long,
        dialog: YXDialog?,
        referencePrice: Double,
        amount: Double
    ) {
        val request = EntrustOrderRequest()
        val selectedOrderType = selectedOrderType
        // Grey market takes precedence over allowed pre/after hours; a "NIGHT_LMT" order later
        // overwrites either value with "NT".
        if (isHkGreyMarket()) {
            request.tradePeriod = "G"
        } else if (preAfterAllowState == 1) {
            request.tradePeriod = "AB"
        }
        // The raw count text. A dot in it also sets allow order lot for fractional stocks further
        // down.
        request.entrustQty = getOrderBinding().countInput.text
        if (!isPriceOptional()) {
            val priceText =
                if (selectedOrderType?.isSmartOrder == true && smartPriceType?.isLimitOrder == true) {
                    getOrderBinding().smartEntrustPriceInput.text
                } else {
                    getOrderBinding().priceInput.text
                }
            request.entrustPrice = priceText.toDouble()
        }
        // Short marking follows isShortOrder for the tapped side.
        if (isShortOrder(side)) {
            request.setShortSell("Y")
        }

        // The !! throws when no order type has been chosen; every later selectedOrderType use in
        // this method relies on it being set.
        request.entrustProp = selectedOrderType!!.code
        request.entrustSide = side
        request.market = getStock().market
        request.symbol = getStock().code
        // Iceberg max floor is sent only for US stocks that are not condition orders; the iceberg
        // selection may be null, and then the field is null.
        if (sendIcebergMaxFloor && "us" == getStock().market) {
            if (selectedOrderType.isConditionOrder == false) {
                request.setIcebergMaxFloor(icebergSelection?.code)
            }
        }
        // Without a chosen validity, the order goes as "DAY".
        val validity = selectedValidity?.value ?: "DAY"
        request.orderValidity = validity
        if ("GTD" == validity) {
            request.orderExpiryDate = expireDate
        }

        if (selectedOrderType.isConditionOrder == true) {
            request.conditionType = selectedOrderType.conditionCode
            if (selectedOrderType.isTwowayLimit) {
                request.stopSurplusPrice = getOrderBinding().stopSurplusPriceInput.text.toDouble()
                request.stopLossPrice = getOrderBinding().stopLossPriceInput.text.toDouble()
            } else {
                request.conditionPrice = getOrderBinding().triggerPriceInput.text.toDouble()
            }
            // Only condition type "32" carries a trailing spread, and an empty input sends null.
            if ("32" == request.conditionType) {
                request.trailingPriceSpread =
                    getOrderBinding().trailingPriceInput.text.takeIf { it.isNotEmpty() }
            }
        }

        if (selectedOrderType.isSmartOrder == true) {
            val triggerValue = getOrderBinding().smartTriggerPriceInput.text.toString().toDoubleOrNull() ?: 0.0
            // smartTriggerPriceType is 2 in price mode and 1 in ratio mode. In ratio mode, input 5
            // is sent as "0.05".
            request.smartTriggerPriceType = if (getOrderBinding().smartTriggerPriceRadio.isChecked) 2 else 1
            // Unchecked means the trigger is entered as a percentage
            request.smartTriggerPrice =
                if (getOrderBinding().smartTriggerPriceRadio.isChecked) "$triggerValue" else "${triggerValue / 100}"

            request.smartEntrustPriceType = smartPriceType?.code
            // conditionPrice carries placeOrder's amount (price input × count). marketPrice
            // carries the reference price to four decimals: the hold cost for codes "1" and "2",
            // otherwise the latest price.
            request.conditionPrice = amount
            request.marketPrice = formatFixed(referencePrice, 4)
            request.smartOrderId = tradeConfig?.smartOrder?.smartOrderId
        }
        if (selectedOrderType.code == "NIGHT_LMT") {
            request.entrustProp = "LMT"
            request.tradePeriod = "NT"
        }
        // Fractional-share stocks allow an order lot only when the count text holds a decimal
        // point.
        if (tradeInfo?.isSupportAllowFractionalShares == true) {
            if (request.entrustQty.contains(".")) {
                request.setAllowOrderLot(true)
            }
        }
        // AMO orders send the latest price (0.0 without a quote), the estimated quantity text and
        // the typed amount, replacing the price and quantity set above.
        if ("AMO" == selectedOrderType.code) {
            request.entrustPrice = quoteInfo?.let { QuoteUtil2.getNowPrice(it) } ?: 0.0
            request.entrustQty = getOrderBinding().tvEstimatedQty.text.toString()
            request.entrustAmount = getOrderBinding().moneyTypeInput.text
        }

        // The requestId and dialog come from the confirm step. The presenter also gets the side
        // separately from the request.
        getTradeManager().submitEntrustRequest(side, requestId, request, dialog)
    }

    /**
     * A null item keeps the previous choice. The validity picker is locked for an existing normal
     * or condition order, and when it offers only one choice. The date field shows only for "GTD".
     */
    private fun updateValiditySelection(item: ExpiryDatePopup.ExpiryDateItem?) {
        if (item == null) return
        selectedValidity = item
        val expiryTypeView = getOrderBinding().expiryDateType
        expiryTypeView.text = item.label
        val isConditionOrder = tradeConfig?.hasNormalOrder() == true
            || tradeConfig?.hasConditionOrder() == true
        expiryTypeView.isEnabled =
            !isConditionOrder && getExpiryDatePopup().itemCount > 1
        expiryTypeView.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (expiryTypeView.isEnabled) {
                ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2)
            } else {
                null
            },
            null
        )

        getOrderBinding().expiryDate.visibility =
            if ("GTD" == item.value) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val expiryDateView = getOrderBinding().expiryDate
        // The expiry date can be edited only for "GTD", and only when isConditionOrNormal() is not
        // true.
        val expiryEditable = tradeConfig?.isConditionOrNormal() != true &&
            selectedValidity?.value == "GTD"
        expiryDateView.isEnabled = expiryEditable
        expiryDateView.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (expiryDateView.isEnabled) {
                ResourceUtils.getDrawable(R.drawable.ic_expiry_date_calendar)
            } else {
                null
            },
            null
        )
    }

    @JvmName("getPriceTypePopupOf")
    private fun getPriceTypePopup(): StallConditionPopup = priceTypePopup

    /**
     * Fills the estimate rows. In money mode or AMO the estimated quantity is amount / price: 4
     * decimals for fractional stocks or AMO, otherwise truncated to whole units, so 1,000 at 30.0
     * gives 33. The order amount is price × count × multiplier, and the margin is that amount /
     * leverage when leverage is not zero. An optional price uses the latest price and shows no
     * order amount.
     */
    private fun updateAmountDisplay() {
        if (getOrderBinding().trTradeType.visibility == View.VISIBLE && getOrderBinding().tradeTypeMoneyRadio.isChecked || selectedOrderType?.code == "AMO") {
            val amount = getOrderBinding().moneyTypeInput.text.toDoubleOrNull() ?: 0.0
            val price = getOrderBinding().priceInput.text.toDoubleOrNull() ?: 0.0
            if (amount != 0.0 && price != 0.0) {
                val estimatedQty = amount / price
                if (estimatedQty == 0.0) {
                    getOrderBinding().tvEstimatedQty.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.third_text_color))
                    getOrderBinding().tvEstimatedQty.text = "--"
                } else {
                    val result = when {
                        tradeInfo?.isSupportAllowFractionalShares == true -> formatFixed(estimatedQty, 4)
                        selectedOrderType?.code == "AMO" -> formatFixed(estimatedQty, 4)
                        else -> estimatedQty.toInt().toString()
                    }
                    getOrderBinding().tvEstimatedQty.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.dark_default_text_color))
                    getOrderBinding().tvEstimatedQty.text = result
                }
            } else {
                getOrderBinding().tvEstimatedQty.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.third_text_color))
                getOrderBinding().tvEstimatedQty.text = "--"
            }
        }
        var text =
            if (selectedOrderType?.isSmartOrder == true && smartPriceType?.isLimitOrder == true) {
                getOrderBinding().smartEntrustPriceInput.text.toString()
            } else {
                getOrderBinding().priceInput.text.toString()
            }
        // An empty price becomes "0", so the BigDecimal below can parse it and the zero-total
        // branch shows "--".
        if (TextUtils.isEmpty(text)) {
            text = "0"
        }
        val count = getOrderBinding().countInput.count
        var value = BigDecimal.valueOf(1.0)
        // For "usoption" (matched without regard to case) each contract counts
        // getMultiplier() shares, so a price of 2.50 with 3 contracts and a multiplier of
        // 100 gives 750.00; other markets multiply by 1.
        if ("usoption".equals(getStock().market, true)) {
            value = BigDecimal.valueOf(getMultiplier().toLong())
        }
        val price = BigDecimal(text)
        val quantity = BigDecimal(count)
        if (isPriceOptional()) {
            getOrderBinding().tvOrderAmount.text = "--"
            getOrderBinding().tvMarginAmount.text = "--"
            getOrderBinding().tvEstimatedAmount.text = "--"

            // Leverage is truncated to an integer, and 0 shows the margin as "--".
            val leverageRatio = tradeInfo?.leverageRatio?.toInt() ?: 0
            val amount = quoteInfo?.let { QuoteUtil2.getNowPrice(it) }?.let {
                BigDecimal(it.toString())
                    .multiply(quantity)
                    .multiply(value)
                    .toDouble()
            } ?: 0.0
            if (amount != 0.0) {
                getOrderBinding().tvMarginAmount.text =
                    if (leverageRatio != 0) {
                        Utils.addCommaForNumStr(
                            2,
                            amount / leverageRatio
                        )
                    } else "--"
                getOrderBinding().tvEstimatedAmount.text = Utils.addCommaForNumStr(2, amount)
            }
        } else if (price.multiply(quantity).toDouble() == 0.0) {
            // A zero total greys out the order amount and shows "--" in all three rows.
            getOrderBinding().tvOrderAmount.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.third_text_color))
            getOrderBinding().tvOrderAmount.text = "--"
            getOrderBinding().tvMarginAmount.text = "--"
            getOrderBinding().tvEstimatedAmount.text = "--"
        } else {
            getOrderBinding().tvOrderAmount.setTextColor(ResourceUtils.getColorInt(requireContext(), R.color.dark_default_text_color))
            val leverageRatio = tradeInfo?.leverageRatio?.toInt() ?: 0
            val amount = price.multiply(quantity).multiply(value).toDouble()
            getOrderBinding().tvOrderAmount.text = Utils.addCommaForNumStr(2, amount)
            getOrderBinding().tvMarginAmount.text =
                if (leverageRatio != 0) {
                    Utils.addCommaForNumStr(
                        2,
                        amount / leverageRatio
                    )
                } else "--"
            getOrderBinding().tvEstimatedAmount.text = Utils.addCommaForNumStr(2, amount)
        }
    }

    /**
     * orderType and the other "by ::" properties in this class are aliases of the named field, so
     * a write through one is seen through all.
     */
    internal var orderType: OrderTypePopup.OrderType? by ::selectedOrderType
    // The entrust type picked on a condition order's sub order type row: only the order's code changes
    internal var entrustType: OrderTypePopup.OrderType? = null
        set(value) {
            field = value
            selectedOrderType?.code = value?.code
            // Setting entrustType reruns applyOrderType, which rebuilds the sub type dialog and
            // runs the whole refresh chain.
            applyOrderType(selectedOrderType)
        }
    private var quote: QuoteInfo? by ::quoteInfo
    internal var emitter: ObservableEmitter<Any>? = null
    protected var orderBinding: IncludeTradeOrderBinding by ::binding
    // 1 = pre/after hours allowed, 0 = not allowed, -1 = row hidden
    private var preAfterAllowState = -1
    private var priceItem: StallConditionPopup.PriceItem by ::priceType
    /**
     * Read once from the gates at construction (see limitBeforeAfterUs).
     */
    private val preAfterEnabled: Boolean = limitBeforeAfterUs
    private val assetsModelLazy: Lazy<AssetsModel> = assetsModel

    /**
     * Shows how far the entered price sits from the reference price as a percentage. Example:
     * reference 10.00, input 10.50 gives diff 0.50 and "5.00%" above. The tip is hidden when the
     * input is empty, when there is no quote, and when the price matches.
     */
    private fun updateOverPriceTip() {
        val text = getTradeOrderBinding().priceInput.text
        if (!text.isNullOrEmpty()) {
            val currentQuote = quote
            if (currentQuote != null) {
                val referPrice = QuoteUtil2.getNowPrice(currentQuote) ?: 0.0
                // A zero latest price returns without touching the tip, so the previous tip stays
                // as it was.
                if (referPrice == 0.0) {
                    return
                }
                // Unparsable text counts as the reference itself, which gives diff 0 and a hidden
                // tip.
                val diff = (text.toDoubleOrNull() ?: referPrice) - referPrice
                val percent = formatScaled(abs(diff / referPrice * 100), 2) + "%"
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
        val text = binding.smartEntrustPriceInput.text
        if (text.isNullOrEmpty()) {
            if (orderType?.isLimitOrder() == true) {
                if (priceType.code.isEmpty()) {
                    binding.smartEntrustPriceInput.setText(s)
                }
            }
        }
    }

    /**
     * Acts only for US stocks; other markets leave the row as it was. The first matching case
     * wins. The row is hidden for condition or NIGHT_LMT orders, or when no pre/after gate was on.
     * Market orders get "not allowed" text, and an edited order shows its own setting. The smart
     * gate with a tradable market gives "not allowed". With the ban gate, the allow radio shows
     * only while the market is neither tradable nor suspended. Otherwise the allow radio shows
     * with allow preselected. preAfterAllowState ends as 1, 0 or -1 to match.
     */
    private fun updatePreAfterPermission() {
        if ("us".equals(getStock().market, ignoreCase = true)) {
            isMarketSuspended(quote)
            val tradable = isMarketTradable(quote)
            val suspended = isMarketSuspended(quote)
            val preAfterForbidden = orderType?.isMarketOrder() == true
            val hasPreAfterSetting = tradeConfig?.hasNormalOrder() == true
            val banAfterLimit = FeatureGate.isEnabled(Feature.ORDER_BAN_AFTER_LIMIT_US)
            val smartBeforeAfterLimit = FeatureGate.isEnabled(Feature.ORDER_SMART_BEFORE_AFTER_LIMIT_US)
            val preAfterHidden = orderType?.isConditionOrder() == true
            val nightLimit = orderType?.code == "NIGHT_LMT"
            getTradeOrderBinding().tvModifyPreAfter.text =
                getString(if (banAfterLimit) R.string.pre_hours else R.string.pre_after_stall)
            // preAfterEnabled is true when any of the three pre/after gates was on at
            // construction.
            if (preAfterEnabled && !preAfterHidden && !nightLimit) {
                if (preAfterForbidden) {
                    getTradeOrderBinding().layoutPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.visible()
                    getTradeOrderBinding().tvModifyPreAfter.text = ResourceUtils.getString(R.string.not_allow)
                    getTradeOrderBinding().rgAllow.gone()
                    preAfterAllowState = 0
                } else if (hasPreAfterSetting) {
                    // An order being edited shows its own period as text instead of the radio
                    // group.
                    getTradeOrderBinding().layoutPreAfter.visible()
                    getTradeOrderBinding().rgAllow.gone()
                    preAfterAllowState = if (tradeConfig?.normalOrder?.isAbTradePeriod() == true) 1 else 0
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
                    // When no special case applies, the radio group is offered with allow checked.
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

    /**
     * Kept so the bus handlers and selectTab can push tab redraws into the pipeline built in
     * initBaseView.
     */
    private fun storeEmitter(it: ObservableEmitter<Any>) {
        emitter = it
    }

    private fun getAssetsModel(): AssetsModel {
        return assetsModelLazy.value
    }

    private fun onRefreshAction() {
        onRequestRefresh()
    }

    /**
     * Stores the price type, selects it in priceTypePopup and clears the price input's focus, so
     * the input's watcher keeps the type. It then refreshes the price title and calls the
     * presenter's setStockSelected again through onRequestRefresh. The next quote in
     * updateQuoteWithFlag fills the price for that type.
     */
    internal fun setPriceItem(item: StallConditionPopup.PriceItem) {
        priceItem = item
        getPriceTypePopup().selectItem(item)
        getTradeOrderBinding().priceInput.clearFocus()
        updateOrderFields()
        onRequestRefresh()
    }

    private fun onRefreshCallback() {
        onRequestRefresh()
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

    /**
     * The pick comes back through TradeOrderTypeCallback.
     */
    private fun onSubOrderTypeClick(view: View) {
        getSubOrderTypeDialog().setSelectCallback(TradeOrderTypeCallback(this))
        getSubOrderTypeDialog().show(childFragmentManager, null)
    }

    // For code "13" the input is returned as entered (a ratio when percent mode is checked);
    // otherwise a percent input is applied to the hold cost or reference price
    private fun getTriggerValue(): Double {
        if (orderType?.code == "13") {
            if (getTradeOrderBinding().smartTriggerRatioRadio.isChecked) {
                return (getTradeOrderBinding().smartTriggerPriceInput.text.toDoubleOrNull() ?: 0.0) / 100
            }
            return getTradeOrderBinding().smartTriggerPriceInput.text.toDoubleOrNull() ?: 0.0
        }
        // Codes "1" and "2" apply the percentage to the hold cost; other codes apply it to the
        // latest price, which is 0.0 when missing.
        val basePrice = if (arrayOf("1", "2").contains(orderType?.code)) {
            getHoldCostPrice() ?: 0.0
        } else {
            QuoteUtil2.getNowPrice(quote) ?: 0.0
        }
        if (getTradeOrderBinding().smartTriggerRatioRadio.isChecked) {
            val ratio = (getTradeOrderBinding().smartTriggerPriceInput.text.toDoubleOrNull() ?: 0.0) / 100
            // A zero ratio returns 0.0 instead of the base price, so callers see no trigger.
            if (ratio == 0.0) {
                return 0.0
            }
            // Example: latest price 10.0 and ratio input 5. A buy type gives 10.0 × 1.05 = 10.5,
            // and any other type 10.0 × 0.95 = 9.5. max keeps the factor from going negative, so a
            // ratio above 100 gives 0.0 for non-buy types.
            return basePrice * max(0.0, if (orderType?.isBuyType() == true) 1 + ratio else 1 - ratio)
        }
        return getTradeOrderBinding().smartTriggerPriceInput.text.toDoubleOrNull() ?: 0.0
    }

    /**
     * The listener is set before each show, and the pick comes back through
     * TradeOrderItemSelectedCallback.
     */
    private fun onPositionSelectorClick(view: View) {
        positionSelector.onSelectListener = TradeOrderItemSelectedCallback(this)
        positionSelector.showAsDropDown(view)
    }

    /**
     * Reattaches the price type callback before each show. The picked item goes through
     * applySmartPriceType.
     */
    private fun onPriceTypeClick(view: View) {
        smartPriceTypeProvider.setCallback { position, item ->
            applySmartPriceType(item as PriceTypeProvider.PriceTypeItem)
        }
        smartPriceTypeProvider.showAsDropDown(view)
    }

    // Quantity = whole number of units the entered amount buys at the entered price
    private fun syncQuantityFromAmount() {
        val amount = getTradeOrderBinding().moneyTypeInput.count
        val price = getTradeOrderBinding().priceInput.text.toDoubleOrNull() ?: 0.0
        if (price != 0.0 && amount != 0.0) {
            // Example: an amount of 1,000 at a price of 30.0 gives 33.33, truncated to 33. An
            // amount below one share's price, or a missing price or amount, empties the count.
            val quantity = (amount / price).toInt().toDouble()
            if (quantity != 0.0) {
                getTradeOrderBinding().countInput.setCount(quantity)
            } else {
                getTradeOrderBinding().countInput.text = ""
            }
        } else {
            getTradeOrderBinding().countInput.text = ""
        }
    }

    /**
     * Digits used to show quantities. Crypto coins count the decimals of the quote's step size (0
     * without a quote), fractional-share stocks use 4, and all others 0.
     */
    private val decimalPlaces: Int
        get() {
            var places = 0
            if (getStock().isCryptosCoin) {
                val stepSize = quote?.cryptos_quote_data?.quoteBasic?.stepSize?.toDoubleOrNull()
                if (stepSize != null) {
                    places = countDecimals(stepSize)
                }
            } else if (tradeInfo?.isSupportAllowFractionalShares == true) {
                places = 4
            }
            return places
        }

    /**
     * Installs the custom keyboard on a price input and fills its extension area when the keyboard
     * is attached. With quote permission 1, a quote view shows the latest price and the double
     * check flag; otherwise the follow-price picker is built from the stock and quote.
     */
    private fun installPriceKeyboard(inputView: TradeInputViewV3) {
        Keyboard.install(inputView.editText)
            .setCallback(object : KeyboardManager.KeyboardCallback {
                override fun onAttachView(view: KeyboardView) {
                    if (getQuotePermission() == 1) {
                        bmpQuoteView = KeyboardBmpQuoteView(
                            requireContext(),
                            TradeOrderQuoteActionHandler(inputView, this@BaseTradeOrderFragment)
                        )
                        bmpQuoteView?.setData(
                            formatScaled(QuoteUtil2.getNowPrice(getQuoteInfo()), 3),
                            OrderDialogs.isOrderDoubleCheck().toString()
                        )
                        view.getExtendLayout().addView(bmpQuoteView)
                        return
                    }
                    priceTypeView = KeyboardPriceTypeView(
                        requireContext(),
                        TradeOrderKeyboardActionHandler(inputView, this@BaseTradeOrderFragment)
                    )
                    priceTypeView?.setData(OrderDialogs.buildFollowPriceItems(getStock(), getQuoteInfo()))
                    view.getExtendLayout().addView(priceTypeView)
                }

                override fun onShow() {}

                // Dropping the views on close or confirm stops updateQuoteWithFlag from pushing
                // quote data into a keyboard that is gone.
                override fun onClose() {
                    priceTypeView = null
                    bmpQuoteView = null
                }

                // Confirm moves focus to the count input and opens the keyboard there, when the
                // host is a BaseActivity.
                override fun onConfirm() {
                    priceTypeView = null
                    bmpQuoteView = null
                    getTradeOrderBinding().countInput.editText.requestFocus()
                    (requireActivity() as? BaseActivity)?.showKeyboard(getTradeOrderBinding().countInput.editText)
                }
            })
    }

    /**
     * Preselects the current type. The pick comes back through TradeOrderValueCallback.
     */
    private fun onOrderTypeClick(view: View) {
        getOrderTypeDialog().setSelectCallback(TradeOrderValueCallback(this))
        orderType?.let { getOrderTypeDialog().selectedType = it }
        getOrderTypeDialog().show(childFragmentManager, null)
    }

    /**
     * US prices above 1 are cut, not rounded, to at most two decimals with trailing zeros dropped:
     * 12.349 gives "12.34" and 12.5 gives "12.5". Other prices use formatScaled with three
     * decimals.
     */
    private fun formatPrice(price: Double): String {
        return if (getStock().isUSStock && price > 1.0) {
            formatWithPattern(price, "0.##", RoundingMode.DOWN)
        } else {
            formatScaled(price, 3)
        }
    }
    private var mActionType: Int by ::actionType

    private val orderTypeDialog: Lazy<OrderTypeBottomDialog> = lazy {
        OrderTypeBottomDialog()
    }

    private val orderTypeDescDialogLazy: Lazy<OrderTypeDescBottomDialog> = lazy {
        OrderTypeDescBottomDialog()
    }

    private val stallConditionPopup: Lazy<StallConditionPopup> = lazy {
        StallConditionPopup(requireActivity(), requireStock().market)
    }

    //当前选择的下单类型
    private var mOrderType: OrderTypePopup.OrderType? by ::selectedOrderType

    private var mQuoteInfo: QuoteInfo? by ::quoteInfo

    private var mSmartPriceType: PriceTypeProvider.PriceTypeItem? by ::smartPriceType

    private var mTradeConfig: OrderConfig? by ::tradeConfig
    protected var mBinding: IncludeTradeOrderBinding by ::binding
    private val _tabData: MutableList<String> = ArrayList()
    /**
     * Shows the trade password dialog. A correct password refreshes the submit buttons. The
     * biometric button shows only while biometric unlock is enabled for the user, and errors and
     * responses go to UserCallbackUtils.
     */
    internal fun requestBiometricUnlock() {
        UserUtil.showTradePwdLoginDialog(
            requireActivity(),
            object : UserUtil.TradePwdCallback {
                private fun openBiometricSettings(fragment: BaseTradeOrderFragment<*>) {
                    val intent = Intent(fragment.activity, AccountSafeActivity::class.java)
                    intent.putExtra("SET_TRADE_BIOMETRIC_SWITCH", true)
                    fragment.activity?.startActivity(intent)
                }

                override fun onSuccess() {
                    refreshSubmitButtons()
                }

                override fun isForgetPasswordVisible(): Boolean {
                    return false
                }

                override fun shouldShowErrorTip(): Boolean {
                    return UserCallbackUtils.canProceed(this)
                }

                override fun onBioUnlock(dialog: YXDialog) {
                    dialog.dismiss()
                    // When biometric unlock is not yet turned on, the user is offered the account
                    // safety screen with its biometric switch extra instead of a prompt.
                    if (!SecureManager.isBioUnlockOpened()) {
                        Tip.showConfirmCancelDialog(
                            activity, ResourceUtils.getString(R.string.tips_no_open_trade_bio_unlock),
                            ResourceUtils.getString(R.string.go_set), {
                                run { openBiometricSettings(this@BaseTradeOrderFragment) }
                            }, ResourceUtils.getString(R.string.cancel), null
                        )
                        return
                    }

                    verifyIdentityAndUnlock()
                }

                override fun onFailed(errorCode: Int, errorMsg: String?) {
                    UserCallbackUtils.onError(this, errorCode, errorMsg)
                }

                override fun isBioUnlockVisible(): Boolean {
                    return UserUtil.isBiometricUnlockEnabled()
                }

                override fun onSuccessResponse(response: BaseResponse<*>?) {
                    UserCallbackUtils.onResponse(this, response)
                }

            })
    }

    private fun getOrderTypeDialog(): OrderTypeBottomDialog {
        return orderTypeDialog.value
    }

    // Shows the price step tip for HK stocks that are not skipped by validation
    private fun updatePriceCheckTip() {
        updateOverPriceTip()
        // Market orders and smart non-limit orders skip the step check.
        val shouldSkip = isPriceOptional()
        if (shouldSkip) {
            mBinding.trPriceCheckTip.setVisibleOrGone(true)
            return
        }

        // Only HK prices are checked against the step. Other markets leave the tip row in the same
        // state as in the skipped case.
        if (getStock().market == "hk") {
            mBinding.trPriceCheckTip.setVisibleOrGone(true)
            val priceText = mBinding.priceInput.text
            if (TextUtils.isEmpty(priceText)) {
                return
            }
            var price = BigDecimal(priceText)
            var unit = mBinding.priceInput.unit
            val step = unit?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val result = step.compareTo(BigDecimal.ZERO)
            // Example: step 0.05 and price 1.23 leave a remainder of 0.03, so check_price_tip
            // shows with "0.05".
            if (result != 0 && price.remainder(step).compareTo(BigDecimal.ZERO) != 0) {
                mBinding.trPriceCheckTip.setVisibleOrHidden(true)
                mBinding.priceCheckTip.text = getString(R.string.check_price_tip, step.toString())
                return
            }
            // Inline warrants whose price × 10000, truncated, exceeds 10000 (for example 1.01) get
            // the rule tip, and the price input is set to "1", which reruns the price watcher.
            val priceDecimal = price.multiply(BigDecimal("10000"))
            if (getStock().isInlineWarrant() && priceDecimal.toLong() > 10000L) {
                mBinding.trPriceCheckTip.setVisibleOrHidden(true)
                mBinding.priceCheckTip.setText(R.string.inline_warrant_price_rule)
                mBinding.priceInput.setText("1")
                return
            }
            // Odd lots show the fragmentary tip, because shouldShowFragmentaryTip returns true for
            // it.
            if (mOrderType?.isOddLot() == true) {
                val isFragmentaryTip = shouldShowFragmentaryTip(97)
                val visible = if(isFragmentaryTip) View.VISIBLE else View.GONE
                mBinding.trPriceCheckTip.visibility = visible
                mBinding.priceCheckTip.setText(R.string.fragmentary_tip)
            }
        } else {
            mBinding.trPriceCheckTip.setVisibleOrGone(true)
        }
    }

    /**
     * Smart orders label the buttons as submissions, and other orders as immediate orders.
     * refreshSubmitState then sets the buttons' enabled state.
     */
    internal fun refreshSubmitButtons() {
        val isTradeLogin = getUserInfo().isTradeLogin
        val layoutUnlock: FrameLayout = mBinding.layoutUnlock
        layoutUnlock.setVisibleOrGone(isTradeLogin)
        if (mOrderType?.isSmartOrder() == true) {
            mBinding.buyButton.text = ResourceUtils.getString(R.string.buy_submit)
            mBinding.sellButton.text = ResourceUtils.getString(R.string.sell_submit)
        } else {
            mBinding.buyButton.text = ResourceUtils.getString(R.string.buy_now)
            mBinding.sellButton.text = ResourceUtils.getString(R.string.sell_now)
        }

        refreshSubmitState()
    }

    private fun getExpiryDatePopup(): ExpiryDatePopup {
        return expiryDatePopupLazy.value
    }

    /**
     * Called from setupViews. submitOrder2 returns early while mSmartPriceType is null, so the
     * default assigned here is what lets later submissions go on.
     */
    private fun ensureMarketRule() {
        // When updateData returns false the default price type is not assigned, and mSmartPriceType
        // keeps whatever value it had, which may still be null.
        if (!smartPriceTypeProvider.updateData(getStock().market)) {
            return
        }
        if (mSmartPriceType == null) {
            mSmartPriceType = PriceTypeProvider.getDefaultPriceType(getStock().market)
        }
    }

    // Checks whether the cached quote's market status lies in the 2..6 range
    private fun isMarketTradable(info: QuoteInfo?): Boolean {
        val status = mQuoteInfo?.run { market_status_info?.status } ?: 0
        return status >= 2 && status <= 6
    }

    /**
     * Sets the price title row and, for smart orders, the trigger hint, unit and titles by code
     * and mode. Two-way limits stack the title vertically as the stop-loss price. Example: code
     * "1" in ratio mode titles the row from_cost_price_up with "(%)" as the unit; in price mode
     * the unit becomes the currency text in parentheses.
     */
    private fun updateOrderFields() {
        if (mOrderType?.isTwowayLimit() == true) {
            mBinding.priceTitleLayout.orientation = LinearLayout.VERTICAL
            mBinding.priceTypeTitle.text = getString(R.string.stop_loss_price)
        } else {
            mBinding.priceTitleLayout.orientation = LinearLayout.HORIZONTAL
            mBinding.priceTypeTitle.text = priceType.title
        }
        if (mOrderType?.isSmartOrder() == true) {
            var code = mOrderType?.code
            var isPercent = mBinding.smartTriggerRatioRadio.isChecked
            var orderStatusText =
                getTradeManager().getOrderStatusText(getStock().info?.currency ?: 0, getStock().market)
            var str = "(%)"
            if (isPercent) {
                mBinding.smartTriggerPriceInput.setHint(if (code == "13") {
                    ResourceUtils.getString(R.string.input_percent) + str
                } else {
                    getString(if (mOrderType?.isRiseCondition() == true) R.string.input_up_percent else R.string.input_down_percent)
                })
            } else {
                mBinding.smartTriggerPriceInput.setHint(if (code == "13") {
                    getString(R.string.input_sub_price)
                } else {
                    getString(R.string.please_input_price)
                })
            }
            if (!isPercent) {
                str = "($orderStatusText)"
            }
            mBinding.smartTypeTitleUnit.text = str
            mBinding.smartTriggerTypeTitle.text = if (code == "13") {
                getString(R.string.tracking_type)
            } else {
                ResourceUtils.getString(R.string.trigger_type)
            }
            mBinding.smartTriggerPriceRadio.text = if (code == "13") {
                getString(R.string.money)
            } else {
                getString(R.string.price)
            }
            // Codes that are not listed leave the smart title empty.
            mBinding.smartTypeTitle.text = when (code) {
                "1" -> {
                    if (isPercent) {
                        ResourceUtils.getString(R.string.from_cost_price_up)
                    } else {
                        ResourceUtils.getString(R.string.price_up_to)
                    }
                }

                "2" -> {
                    if (isPercent) {
                        ResourceUtils.getString(R.string.from_cost_price_down)
                    } else {
                        ResourceUtils.getString(R.string.price_down_to)
                    }
                }

                "3" -> {
                    if (isPercent) {
                        // "(%)" is removed from the percent strings because smartTypeTitleUnit
                        // already shows it.
                        getString(R.string.up_percent).replace("(%)", "")
                    } else {
                        getString(R.string.up_price)
                    }
                }

                "4" -> {
                    if (isPercent) {
                        getString(R.string.down_percent).replace("(%)", "")
                    } else {
                        getString(R.string.down_price)
                    }
                }

                "8" -> {
                    if (isPercent) {
                        getString(R.string.down_percent).replace("(%)", "")
                    } else {
                        getString(R.string.down_price)
                    }
                }

                "11" -> {
                    if (isPercent) {
                        getString(R.string.up_percent).replace("(%)", "")
                    } else {
                        getString(R.string.price_breakout)
                    }
                }

                "13" -> {
                    if (isPercent) getString(R.string.tracking_ratio)
                    else getString(R.string.tracking_amount)
                }

                else -> ""
            }
        }
    }

    private fun getOrderTypeDescDialog(): OrderTypeDescBottomDialog {
        return orderTypeDescDialogLazy.value
    }

    /**
     * An existing order titles the screen as a modification. Otherwise action type 1 gets the buy
     * title, 2 the sell title, and anything else the generic trade title.
     */
    private fun updateTitle() {
        if(mTradeConfig?.hasAnyOrder() == true) {
            notifyActivity(getString(R.string.modify_order))
        }else {
            when (mActionType) {
                1 -> notifyActivity(getString(R.string.trade_buy))
                2 -> notifyActivity(getString(R.string.trade_sell))
                else -> notifyActivity(getString(R.string.trade))
            }
        }
    }
    /**
     * Returns the stock's stc when it has info. Without info, it returns 1 for HK and 0 otherwise.
     * applyPrecisionRules compares the value with 3, and both users of price steps pass it to
     * calculateMaxQuantity.
     */
    private fun getStockCategory(): Int {
        val isHk: Boolean
        val businessType: Int
        isHk = if ("hk".equals(getStock().market, true)) {
            true
        } else {
            false
        }
        businessType = if (getStock().info != null) {
            getStock().stc
        } else {
            if (isHk) 1 else 0
        }
        return businessType
    }

    /**
     * Needs an Activity context; otherwise nothing shows. Confirming opens the password dialog
     * again.
     */
    private fun showTouchIdChangeTip() {
        var context = getContext()
        if (context !is Activity) {
            return
        }
        Tip.showSimpleConfirm(
            context,
            getString(R.string.tips_title),
            getString(R.string.face_touch_id_have_change_tips_1),
            {

                run {
                    requestBiometricUnlock()
                }
            }
        )
    }

    /**
     * Sets a price input's decimal limit and +/- step from its price band. Crypto coins are
     * skipped here because updateQuoteWithFlag sets their precision from the tick size.
     */
    private fun applyPrecisionRules(v: TradeInputViewV3) {
        if (getStock().isCryptosCoin) {
            return
        }
        val result: DoubleArray
        val vs = v.text.toString()
        // Empty text uses defaults: 0.0001 for US, 0.05 for stock category 3, and 0.001 for
        // everything else.
        if (TextUtils.isEmpty(vs)) {
            result = if ("us" == getStock().market) {
                doubleArrayOf(0.0001, 0.0001)
            } else if (3 == getStockCategory()) {
                doubleArrayOf(0.05, 0.05)
            } else {
                doubleArrayOf(0.001, 0.001)
            }
        } else {
            // Otherwise the presenter returns a two-element step array for the typed price.
            // setUnit receives [0] and [1], and checkPriceLimit uses [0] for steps down and [1]
            // for steps up.
            result = getTradeManager().calculateMaxQuantity(
                vs.toDouble(),
                getStockCategory(), getStock().market, getStock()
            )
        }
        // A 0.0001 upward step allows 4 decimals; any other step allows 3.
        val regex = if (result[1] == 0.0001) 4 else 3
        // For the smart entrust input, the rules are applied to the smart trigger input instead: 2
        // decimals and a step of 1 in ratio mode, and the computed band in price mode.
        if (v == mBinding.smartEntrustPriceInput) {
            if (mBinding.smartTriggerRatioRadio.isChecked) {
                //百分比 保留2位
                mBinding.smartTriggerPriceInput.setRegex(2)
                mBinding.smartTriggerPriceInput.setUnit(
                    formatFixed(1.0),
                    formatFixed(1.0)
                )
            } else {
                mBinding.smartTriggerPriceInput.setRegex(regex)
                mBinding.smartTriggerPriceInput.setUnit(
                    formatFixed(result[0]),
                    formatFixed(result[1])
                )
            }
        } else {
            v.setRegex(regex)
            v.setUnit(formatFixed(result[0]), formatFixed(result[1]))
        }
    }

    private val priceTypeProviderLazy = lazy { PriceTypeProvider(requireContext()) }
    /**
     * Action type taken from the arguments. onOrderTypeChanged returns to it for types without a
     * fixed side, and initOrderPrice and the opening side read it.
     */
    private var initialActionType = 0
    /**
     * Checks run in a fixed order and the first one that blocks returns. Edit mode with a valid
     * price skips every gate below it. The grey-market dialog re-enters this check once confirmed
     * and the derivative risk dialog goes on to submitOrder2, while dialogs that only link to a
     * disclosure stop the submission.
     */
    private fun confirmEntrust(entrustSide: String) {
        if (tradeConfig?.isConditionOrNormal() == true && shouldShowBestPriceTip(entrustSide)) {
            requestModifyRange()
            // A change priced past the market (a buy above it, a sell below): the best-price tip,
            // whose confirm goes on with the change.
            OrderDialogs.showBestPriceTipDialog(requireActivity(), entrustSide) { submitOrder2(entrustSide) }
            return
        }

        // A grey stock that is not yet confirmed shows the grey risk dialog, whose callback starts
        // this check again from the top.
        if (currentStock().isGrey_flag && !getUserInfo().isConfirmGrey) {
            Tip.showGreyTradeRiskDialog(requireActivity()) { confirmEntrust(entrustSide) }
            return
        }

        // A night order needs the night statement agreed. The dialog's action only opens the
        // disclosure and does not continue the order.
        if (selectedOrderType?.code == "NIGHT_LMT" && !getUserInfo().isNightStatementAgreed) {
            Tip.showConfirmDialog(
                requireActivity(), "", getString(R.string.night_statement_desc),
                getString(R.string.go_to), {
                    openRiskDisclosure(this)
                }, getString(R.string.cancel), {}, false
            )
            return
        }

        if (tradeInfo?.isSupportAllowFractionalShares == true &&
            !getUserInfo().isUSOddLotStatementAgreed &&
            FeatureGate.isEnabled(Feature.ORDER_FRACTIONAL_US)
        ) {
            // Only a count with a decimal point needs the fractional statement.
            if (getOrderBinding().countInput.text.contains(".")) {
                Tip.showConfirmDialog(
                    requireActivity(), "", getString(R.string.odd_lot_statement_desc),
                    getString(R.string.go_to), {
                        openRiskDisclosure(this)
                    }, getString(R.string.cancel), {},
                    false
                )
                return
            }
        }

        val isDerivative = QuoteFormatter.isWarrantOrCbbc(getStock()) &&
                FeatureGate.isEnabled(Feature.ORDER_DERIVATIVES_RISK_ALERTS)
        val isVaDerivative = TradeConfigManager.hasVaDerivativeFeature(
            getStock().market,
            getStock().code
        ) && FeatureGate.isEnabled(Feature.ORDER_DERIVATIVES_RISK_ALERTS_VA)

        if (!isDerivative && !isVaDerivative) {
            // Codes "1" and "2" need a known hold cost. Without one, the zero quantity tip shows
            // and nothing is sent.
            if (arrayOf("1", "2").contains(selectedOrderType?.code) && getHoldCostPrice() == null) {
                Tip.showTips(
                    requireActivity(),
                    getString(R.string.smart_sell_count_tip_zero)
                )
            } else {
                // Code "13" needs a non-zero max sell quantity in the latest quantity answer.
                if (selectedOrderType?.code == "13") {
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
            RiskTipDialog.showIfNeeded(requireActivity()) { submitOrder2(entrustSide) }
        }
    }

    private fun openFundAllocation(view: View) {
        FundAllocationActivity.start(requireContext(), getStock().market)
    }

    /**
     * The ban-after gate picks dialog_outside_description_only_pre over the general layout.
     */
    private fun showOutsideDescription(view: View) {
        val dialog = Tip.createDialog(
            requireActivity(),
            if (FeatureGate.isEnabled(Feature.ORDER_BAN_AFTER_LIMIT_US)) R.layout.dialog_outside_description_only_pre
            else R.layout.dialog_outside_description,
            false
        )
        dialog.getView<View>(R.id.tv_confirm).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun onBuyTipClick(view: View) {
        Tip.showDailyMarginMoneyDesc(requireActivity())
    }

    /**
     * Changes an existing normal order: it sends the order id, the price unless it is optional,
     * and the count as a double (0.0 when not numeric).
     */
    private fun modifyOrder(requestId: Long, dialog: YXDialog? = null) {
        val request = ModifyOrderRequest()
        request.setOrderId(tradeConfig?.normalOrder?.orderId)
        if (!isPriceOptional()) {
            request.setEntrustPrice(getOrderBinding().priceInput.text.toDouble())
        }
        request.setEntrustQty(getOrderBinding().countInput.text.toDoubleOrNull() ?: 0.0)
        getTradeManager().submitModify(requestId, getStock(), request, dialog)
    }

    /**
     * Every order of a US short account is a short order. Otherwise a sell is one only when nothing
     * is held, and a buy only when there is a nonzero short quantity to close, with missing data
     * counting as zero. Both also require isShortSellingAllowed.
     */
    private fun isShortOrder(side: String?): Boolean {
        if (getUserInfo().currentIsUSShortAccount()) {
            return true
        }
        // Example: a sell of a US stock with short selling allowed and holdQty 0 is short; with
        // holdQty 50 it is not.
        var shortSide = "S".equals(side, ignoreCase = true) &&
                (quantityResponse?.holdQty ?: 0.0).toDouble() <= 0.0
        if ("B".equals(side, ignoreCase = true)) {
            shortSide = Math.abs((quantityResponse?.shortCloseQty ?: 0.0).toDouble()) > 0.0
        }
        return isShortSellingAllowed() && shortSide
    }

    private fun showSmartOrderLicense(view: View) {
        Tip.showFullDialog(
            requireActivity(),
            getString(R.string.risk_tips),
            getString(R.string.smart_order_license_content),
            getString(R.string.i_know),
            null, null, null, 0, true, Gravity.START
        )
    }

    private fun onTradeTypeChecked(group: RadioGroup, checkedId: Int) {
        syncQuantityFromAmount()
    }

    /**
     * A tap on the price +/- buttons means a manual price, so the price type goes back to the
     * empty code.
     */
    private fun resetPriceType(isAdd: Boolean) {
        priceType = PriceItem.fromCode("")
        getPriceTypePopup().selectItem(priceType)
        updateOrderTypeViews()
    }

    /**
     * Opens on the current expireDate, or on an empty string when none is set.
     */
    private fun showExpirySelector(view: View) {
        // A configured day count of 0 or less falls back to 180.
        var tradeDays = TradeConfigManager.getGtdExpireDays()
        if (tradeDays <= 0) {
            tradeDays = 180
        }
        OrderDialogs.showValidDatePicker(
            requireActivity(), expireDate ?: "",
            tradeDays, TradeOrderTextCallback(this)
        )
    }

    /**
     * Applies only to HK limit-type orders. Starting from the best ask (buy) or bid (sell), it
     * walks 24 price steps away from the market, asking calculateMaxQuantity for the step at each
     * running price. A buy below that level, or a sell above it, needs confirmation. Example: ask
     * 10.00 with a constant 0.02 step gives 10.00 − 24 × 0.02 = 9.52, so a 9.50 buy prompts and a
     * 9.52 buy passes.
     */
    private fun checkPriceLimit(side: String, onConfirmed: () -> Unit) {
        val price = if (side == "B") {
            quoteInfo?.let { QuoteUtil2.ask1Price(it) }
        } else if (side == "S") {
            quoteInfo?.let { QuoteUtil2.bid1Price(it) }
        } else {
            null
        }

        // No best price, or a non-HK stock, goes straight on.
        if (price == null || getStock().market != "hk") {
            onConfirmed()
            return
        }

        val isLimitType = selectedOrderType?.code in setOf("LMT", "ELMT", "SP", "AL")
        if (!isLimitType) {
            onConfirmed()
            return
        }

        val inputPrice = getOrderBinding().priceInput.text.toDoubleOrNull() ?: 0.0

        // Walk 24 price levels away from the best quote
        var sumPrice: Double = price
        for (i in 1..24) {
            val priceSteps = getTradeManager().calculateMaxQuantity(
                sumPrice,
                getStockCategory(),
                getStock().market,
                getStock()
            )
            if (side == "B") sumPrice -= priceSteps[0]
            if (side == "S") sumPrice += priceSteps[1]
        }

        val withinLevels = when (side) {
            "B" -> inputPrice >= sumPrice
            "S" -> inputPrice <= sumPrice
            else -> true
        }

        if (!withinLevels) {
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

    private val positionSelector: PositionSelector
        get() = positionSelectorLazy.value

    /**
     * In edit mode the price comes from the normal order first, then the condition order, and the
     * price type is reset. Condition orders and action types 1 and 2 also reset the type. The
     * price type popup is always synced to priceType afterwards.
     */
    private fun initOrderPrice() {
        // Default items are filled for the market before selectItem runs on the price type.
        getPriceTypePopup().populateDefaultItems(getStock().market)
        if (tradeConfig?.isConditionOrNormal() == true) {
            // Prefill the price of the order being edited
            val price: Double? = tradeConfig?.normalOrder?.entrustPrice
                ?: tradeConfig?.conditionOrder?.conditionTriggerPrice
            // A missing price fills formatPrice(0.0).
            getOrderBinding().priceInput.setText(formatPrice(price ?: 0.0))
            setPriceItem(PriceItem.fromCode(""))
            updateOrderFields()
        } else {
            if (selectedOrderType?.isConditionOrder == true || initialActionType == 1 || initialActionType == 2) {
                setPriceItem(PriceItem.fromCode(""))
            }
        }
        getPriceTypePopup().selectItem(priceType)
        updateOrderTypeViews()
        updateOrderFieldVisibility()
        // An order being changed fetches its modify range (the old quantity it shows); for a new
        // order requestModifyRange returns at once.
        requestModifyRange()
    }

    /**
     * With no biometric enrolled, confirming the message repeats this check. Otherwise the
     * biometric prompt runs. Success logs in with the stored 2FA password. Code -12 turns the
     * biometric lock off and shows the change tip, and any other error shows its message and opens
     * the password dialog.
     */
    internal fun verifyIdentityAndUnlock() {
        if (SecureManager.isNoneEnrolledDefault) {
            Tip.showConfirmMessage(
                requireActivity(),
                getString(R.string.fail_to_get_system_touch_or_face)
            ) { verifyIdentityAndUnlock() }
        } else {
            val activity = requireActivity()
            SecureManager.showBiometricPrompt(activity, 1, 1, {
                val password = SecureManager.tradePassword2fa
                login2FA(password) { ok, code, msg -> TradeOrderUnlockHandler(this)(ok, code, msg) }
            }, { code: Int, message: String ->
                if (code == -12) {
                    SecureManager.setTradeBiometricLockSwitch(false)
                    showTouchIdChangeTip()
                } else {
                    Tip.showShortMessage(message)
                    requestBiometricUnlock()
                }
            })
        }
    }

    private val smartPriceTypeProvider: PriceTypeProvider
        get() = priceTypeProviderLazy.value

    /**
     * Fills up to four quick quantity chips from saved settings chosen by market: "hk", "us", or
     * "hs", "sh" and "sz". US options are checked last and replace the "us" list. Chips with 0 are
     * hidden, and the add icon's state depends on whether fewer than four chips are set. Crypto
     * coins hide the row.
     */
    private fun updateCustomQuantity() {
        if (getStock().isCryptosCoin) {
            getOrderBinding().orderQuantity.customQuantityRow.setVisibleOrGone()
            return
        }

        val quantityItems = CustomQuantityActivity.load()
        val quantityViews = arrayOf<TextView>(
            getOrderBinding().orderQuantity.customQuantity1Text,
            getOrderBinding().orderQuantity.customQuantity2Text,
            getOrderBinding().orderQuantity.customQuantity3Text,
            getOrderBinding().orderQuantity.customQuantity4Text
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
                quantityViews[i].text = formatGroupedOptional(count.toDouble(), 0)
                quantityViews[i].visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }

        val itemCount =
            quantityItem?.filter { it > 0 }?.size ?: 0

        val isShowMoreQuantity = itemCount < 4
        getOrderBinding().orderQuantity.addCustomQuantityIcon.setVisibleOrGone(
            !isShowMoreQuantity
        )
    }

    /**
     * Clears the input's focus before showing the popup, so the price watcher does not undo a
     * chosen item. The pick goes through setPriceItem.
     */
    private fun showPriceTypePopup(inputView: TradeInputViewV3, view: View) {
        inputView.editText.clearFocus()
        getPriceTypePopup().setCallback { _, priceItem -> setPriceItem(priceItem as PriceItem) }
        getPriceTypePopup().showAsDropDown(view)
    }

    /* ------------------------------------------------------------------ */
    /*  Fields                                                            */
    /* ------------------------------------------------------------------ */
    private var dailyMarginEnabled: Boolean = false
    /** Selected order validity. */
    private var selectedExpiry: ExpiryDatePopup.ExpiryDateItem? = null

    /* ------------------------------------------------------------------ */
    /*  Factory                                                           */
    /* ------------------------------------------------------------------ */
    private fun noOp() {
    }

    /* ------------------------------------------------------------------ */
    /*  Order-type dialog                                                 */
    /* ------------------------------------------------------------------ */
    private fun updateOrderType() {
        // A false result from updateMarketData means the dialog did not change, and the current
        // type is kept.
        val dialog = getOrderTypeDialog()
        val market = currentStock().market

        if (!dialog.updateMarketData(market, actionType, isCashAccount(), dailyMarginEnabled, tradeInfo?.supportNightSession == true)) {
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

        // Returning when the code matches keeps the user's current choice and inputs when
        // setupViews runs again.
        if (defaultOrderType.code == selectedOrderType?.code) {
            return
        }
        onOrderTypeChanged(defaultOrderType)
        tradeBinding.orderType.text = selectedOrderType?.label
        // Only enable order type selection when not locked by the trade config
        // and there are multiple options to choose from
        val canSelect = if (tradeConfig?.hasAnyOrder() == true) {
            false
        } else {
            getOrderTypeDialog().getTypeCount() > 1 && currentStock().code.isNotEmpty()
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
        // Prefills the form from a config that matches the current stock (market and code,
        // ignoring case). A normal order config returns at once and leaves its count and price to
        // initCountInput and initOrderPrice. A condition config selects the type with the same
        // condition code, or the first condition type, and fills prices and count. A smart config
        // sets the price type, trigger mode and values. This runs after setupViews, so these
        // values replace the defaults.
        val config = tradeConfig ?: return
        if (config.market.equals(currentStock().market, ignoreCase = true)
            && config.code.equals(currentStock().code, ignoreCase = true)
        ) {
            if (tradeConfig?.normalOrder != null) {
                return
            }
            val hasCond = config.conditionOrder?.conditionType?.isNotEmpty() == true
            if (hasCond) {
                val targetType = config.conditionOrder?.conditionType
                // When no type matches the condition code, the first condition type is used. If
                // the list has none, cond is null and onOrderTypeChanged ignores it.
                val cond = getOrderTypeDialog().getTypeBeans().firstOrNull { it.conditionCode == targetType }
                    ?: getOrderTypeDialog().getTypeBeans().firstOrNull { it.isConditionOrder }
                cond?.code = config.orderType
                onOrderTypeChanged(cond)
                if (selectedOrderType?.isTwowayLimit == true) {
                    // Two-way limits map the stored stop-surplus price to the take-profit input,
                    // the trigger price to the stop-loss input, and the stop-loss price to the
                    // price input. Zero values are not filled.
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
                    if (config.conditionOrder!!.conditionTriggerPrice != 0.0) {
                        tradeBinding.triggerPriceInput.setText(formatPrice(config.conditionOrder!!.conditionTriggerPrice))
                    }
                    if (config.conditionOrder!!.conditionStopSurplusPrice != 0.0) {
                        tradeBinding.priceInput.setText(formatPrice(config.conditionOrder!!.conditionStopSurplusPrice))
                    }
                }
                // The count comes from config.price, the same field that initCountInput uses as
                // the count.
                if (config.price != 0.0) {
                    tradeBinding.countInput.setCount(config.price)
                }
                if (config.conditionOrder?.conditionTrailingPrice != null) {
                    tradeBinding.trailingPriceInput.setText(config.conditionOrder!!.conditionTrailingPrice)
                }
                // An existing condition order locks its trigger or price inputs and its expiry
                // date. The trailing row shows only when the order has a trailing price and the
                // gate is on.
                if (tradeConfig?.hasConditionOrder() == true) {
                    if (selectedOrderType?.isTwowayLimit == true) {
                        tradeBinding.stopLossPriceInput.showAddAndSubBt(false)
                        tradeBinding.stopLossPriceInput.editText.isEnabled = false
                        tradeBinding.priceInput.showAddAndSubBt(false)
                        tradeBinding.priceInput.editText.isEnabled = false
                    } else {
                        tradeBinding.triggerPriceInput.showAddAndSubBt(false)
                        tradeBinding.triggerPriceInput.editText.isEnabled = false
                        tradeBinding.trailingPriceInput.editText.isEnabled = false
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
                // A type code missing from the dialog gives null, which onOrderTypeChanged
                // ignores.
                val orderItem = getOrderTypeDialog().getTypeBeans().firstOrNull { it.code == config.orderType }
                onOrderTypeChanged(orderItem)
                if (orderItem?.isSmartOrder == true) {
                    val smartOrder = config.smartOrder
                    val newPriceItem = PriceTypeProvider.PriceTypeItem.fromCode2(smartOrder?.smartOrderPriceType)
                    applySmartPriceType(newPriceItem)
                    // The ratio radio is the default. Only a trigger type of exactly "2" (a price,
                    // as the order sends it) selects the price radio, and null falls back to ratio.
                    tradeBinding.smartTriggerRatioRadio.isChecked = smartOrder?.smartTriggerPriceType != "2"
                    tradeBinding.smartTriggerPriceRadio.isChecked = smartOrder?.smartTriggerPriceType == "2"
                    tradeBinding.smartTriggerPriceInput.setText(smartOrder?.smartTriggerPriceValue)
                    if (config.price != 0.0) {
                        tradeBinding.countInput.setCount(config.price)
                    }
                    if (newPriceItem.isLimitOrder) {
                        tradeBinding.smartEntrustPriceInput.setText(smartOrder?.smartEntrustPrice)
                    }
                    updateValiditySelection(ExpiryDatePopup.ExpiryDateItem.fromCode(config.expireType))
                }
            }

            // For "GTD", a config date equal to or later than the current expireDate replaces it.
            // Dates are compared as integers after removing the dashes, and an unparsable one
            // counts as 0.
            if ("GTD" == config.expireType) {
                if (config.expireDate.length > 0) {
                    val curDateS = expireDate?.replace("-", "")?.toIntOrNull() ?: 0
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

    /**
     * Opens risk disclosure type 2; the night and fractional statement dialogs use it.
     */
    private fun openRiskDisclosure(fragment: BaseTradeOrderFragment<*>) {
        CommonWebViewActivity.start(
            fragment.requireActivity(),
            "",
            HttpDomainPath.buildWebUrl("/hqzx/market/risk-disclosure.html#/?type=2")
        )
    }

    /**
     * The setting icon of the smart entrust input opens the same price type picker as the smart
     * entrust type row.
     */
    private fun performPriceTypeClick(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
        fragment.tradeBinding.smartEntrustPriceType.performClick()
    }

    /**
     * Fractional US stocks get a quantity step of 0.0001 when the gate is on. This must run before
     * the count is filled below.
     */
    private fun initCountInput() {
        if (FeatureGate.isEnabled(Feature.ORDER_FRACTIONAL_US) && currentStock().isUSStock) {
            tradeBinding.countInput.setUnit(0.0001)
        }
        // A coin's step before the order's count, else the unit of 1 cuts 0.01 to 0.
        if (currentStock().isCryptosCoin) {
            tradeBinding.countInput.setUnit(resolveStepSize())
        }
        // An order being modified fills its count from config.price.
        if (tradeConfig?.isConditionOrNormal() == true) {
            tradeBinding.countInput.setCount(tradeConfig?.price)
        }
    }

    /**
     * Writes the currency text into every currency label. In money mode or AMO, the total unit
     * shows the estimate note instead.
     */
    private fun updateEstimateLabels() {
        val currency = getCurrencyName()
        val hasDynamicEstimate = tradeBinding.tradeTypeMoneyRadio.isChecked || selectedOrderType?.code == "AMO"

        with(tradeBinding) {
            triggerPriceCurrencyType.text = "($currency)"
            stopLossCurrencyType.text = "($currency)"
            stopSurplusPriceCurrencyType.text = "($currency)"
            priceCurrencyType.text = "($currency)"
            triggerPriceCurrencyType.text = "($currency)"
            totalUnitTitle.text = if (hasDynamicEstimate) getString(R.string.estimate) else "($currency)"
            dailyMarginInitMoneyUnit.text = currency
            dailyMarginInitTotalMoneyUnit.text = currency
            tradeMaxInfo.maxPowerInfoUnitText.text = currency
            tradeMaxInfo.shortSellPowerInfoUnitText.text = currency
            tradeMaxInfo.maxPowerDailyMarginInfoUnitText.text = currency
        }
    }

    private fun noOpHook() {}

    private fun noOpCallback() {}

    /* ------------------------------------------------------------------ */
    /*  Submit order                                                      */
    /* ------------------------------------------------------------------ */
    private fun submitOrder2(side: String) {
        // Last gates before the request. An order type and a smart price type must be set, daily
        // margin accounts need trade info, and odd lots need a non-zero remainder that the count
        // does not exceed. Example: max sell 1,250 with a step of 100 leaves 50, so an odd lot
        // count of 60 shows the beyond tip.
        val config = selectedOrderType ?: return
        if (smartPriceType == null) return

        if (dailyMarginEnabled && tradeInfo == null) return

        if (config.isOddLot) {
            val maxSell = getMaxSellQtyRemainder() ?: return
            val currentCount = tradeBinding.countInput.text.toDoubleOrNull() ?: 0.0
            if (maxSell == 0.0) {
                Tip.showTips(requireActivity(), getString(R.string.odd_count_tip_zero))
                return
            }
            if (currentCount > maxSell) {
                Tip.showTips(requireActivity(), getString(R.string.beyond_odd_unit_tip))
                return
            }
        }

        // With the modify double check on, everything goes through placeOrder and its confirm
        // dialog. Otherwise an existing order is modified at once with a new snowflake id, and a
        // new order still goes through placeOrder, which checks the order double check.
        if (OrderDialogs.isModifyDoubleCheck()) {
            placeOrder(side)
        } else {
            val seqId = SingleManager.getSnowflakeIdTools().nextId()
            if (tradeConfig?.hasNormalOrder() == true) {
                modifyOrder(seqId)
            } else if (tradeConfig?.hasConditionOrder() == true) {
                submitConditionModify(seqId)
            } else {
                placeOrder(side)
            }
        }
    }

    /** Runs the HK BCAN check before continuing when the feature is enabled */
    private fun onBcanHkClick(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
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
    private fun applySmartPriceType(item: PriceTypeProvider.PriceTypeItem?) {
        if (item == null) return
        smartPriceType = item
        tradeBinding.smartEntrustPriceType.text = smartPriceType?.label
        // These refreshes run in order after smartPriceType is set, because they read the new price
        // type.
        initOrderPrice()
        updateAmountDisplay()
        resolveOrderPrice()
        refreshSubmitState()
        updatePreAfterPermission()
        updateExpireDateRow()
    }

    /**
     * Updates the expiry help icon, the default validity and the expiry date.
     */
    private fun updateExpireDateRow() {
        // Smart orders lose the help icon on the expiry title.
        if (selectedOrderType?.isSmartOrder == true) {
            tradeBinding.expiryDateTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            tradeBinding.expiryDateTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tip_normal, 0)
        }
        // A false result from updateData leaves the validity and the date untouched.
        if (!getExpiryDatePopup().updateData(
                currentStock().market, selectedOrderType, isCashAccount(), dailyMarginEnabled,
                currentUserInfo().currentIsUSShortAccount()
            )
        ) return

        var expiry = if (tradeConfig?.isConditionOrNormal() == true) {
            ExpiryDatePopup.ExpiryDateItem.fromCode(tradeConfig?.expireType)
        } else {
            ExpiryDatePopup.getDefaultDuration(currentStock().market, selectedOrderType, isCashAccount())
        }
        // The default expiry is tomorrow, in yyyy-MM-dd. An order being edited keeps its own date
        // when the config has one.
        val newDayDate = DateUtil.plusDate(1, Date())
        if (tradeConfig?.isConditionOrNormal() == true) {
            expireDate = tradeConfig?.expireDate ?: DateUtil.formatDate(newDayDate, "yyyy-MM-dd")
            tradeBinding.expiryDate.text = expireDate
        } else {
            expireDate = DateUtil.formatDate(newDayDate, "yyyy-MM-dd")
            tradeBinding.expiryDate.text = expireDate
        }
        updateValiditySelection(expiry)
        // Crypto coins and daily margin accounts never show the expiry row.
        if (currentStock().isCryptosCoin || dailyMarginEnabled) {
            tradeBinding.trExpireDate.gone()
        }
    }

    /**
     * 订单类型说明页
     */
    private fun onOrderTypeHelpClick(fragment: BaseTradeOrderFragment<*>, view: android.view.View) {
        // With the middle platform config, the help is the type's web page, and nothing opens
        // without a URL. Otherwise it is the local description dialog for the market, night
        // support and current type.
        if (TradeConfigManager.isHasMiddlePlatformConfig) {
            val config = fragment.selectedOrderType
            val webUrl = config?.webUrl
            if (!webUrl.isNullOrEmpty()) {
                CommonWebViewActivity.start(fragment.requireContext(), "", HttpDomainPath.buildWebUrl(webUrl))
            }
        } else {
            fragment.getOrderTypeDescDialog().setMarket(
                fragment.currentStock().market,
                fragment.tradeInfo?.supportNightSession == true
            )
            fragment.getOrderTypeDescDialog().setSelectedType(fragment.selectedOrderType)
            fragment.getOrderTypeDescDialog().show(fragment.childFragmentManager, null)
        }
    }

    /**
     * Looked up from the host on every access. A host other than TradeOrderActivity, or a null
     * presenter, fails at the !!, and requireActivity fails before the fragment is attached.
     */
    protected val tradeManager: OrderPresenter
        get() = (requireActivity() as? TradeOrderActivity)?.getOrderPresenter()!!

    /**
     * The same view as scrollView when set through setScrollView.
     */
    protected lateinit var scrollLayout: NestedScrollView
    /**
     * Remainder of the sellable quantity against the step size, or null without quantity or quote data.
     */
    private fun getMaxSellQtyRemainder(): Double? {
        val response = quantityResponse
        if (response != null && quoteInfo != null) {
            // Example: max sell 1,250 with step 100 gives 50. With a step of 1.0, the fallback,
            // any whole quantity gives 0. A missing max sell counts as 0.0.
            return (response.maxSellQty ?: 0.0) % resolveStepSize()
        }
        return null
    }

    /**
     * Shows check_count_tip with the formatted step when the count is not a whole multiple of it.
     * An empty or non-numeric count, or a zero step, hides the tip.
     */
    private fun updateCountCheckTip() {
        val stepSize = resolveStepSize()
        val tempCount = tradeBinding.countInput.text.toDoubleOrNull()
        if (stepSize == 0.0 || tempCount == null) {
            tradeBinding.tvCountCheckTip.visibility = View.GONE
            return
        }
        // BigDecimal is built from the decimal strings, so 0.3 against a step of 0.1 gives
        // remainder 0 and no tip, where a double % would leave a tiny remainder. Example: step 100
        // with count 150 shows the tip.
        if (BigDecimal(tempCount.toDouble().toString()).remainder(BigDecimal(stepSize.toString()))
                .compareTo(BigDecimal.ZERO) != 0
        ) {
            val stepSizeStr = formatFixed(stepSize)
            tradeBinding.tvCountCheckTip.visibility = View.VISIBLE
            tradeBinding.tvCountCheckTip.text =
                getString(R.string.check_count_tip, stepSizeStr)
        } else {
            tradeBinding.tvCountCheckTip.visibility = View.GONE
        }
    }

    override open fun showToast(priceText: CharSequence?) {
        // Resets the price type first, then copies the text into the price input only if it
        // parses as a number.
        setPriceItem(StallConditionPopup.PriceItem.fromCode(""))
        if (priceText != null) {
            priceText.toString().toDoubleOrNull()?.run {
                formatFixed(this)?.let {
                    tradeBinding.priceInput.setText(it)
                }
            }
        }
    }

    /**
     * Collects the display values for the confirm dialog and the callback that sends the order.
     * When the double check of that kind (modify or order) is off, the callback runs at once with
     * checked set to true and a fresh snowflake id, so the setting stays off and no dialog shows.
     */
    protected fun placeOrder(entrustSide: String) {
        if (selectedOrderType == null) return
        val countStr = tradeBinding.countInput.text
        val shortOrder = isShortOrder(entrustSide)
        // The shown price is the smart entrust price for smart limit types, the price type label
        // for other smart types, the amount for AMO, and the typed price otherwise.
        val execPrice =
            if (selectedOrderType?.isSmartOrder() == true) {
                val rule = smartPriceType
                if (rule?.isLimitOrder() == true) {
                    formatFixed(tradeBinding.smartEntrustPriceInput.text.toString().toDoubleOrNull())
                } else {
                    tradeBinding.smartEntrustPriceType.text.toString()
                }
            } else {
                if (selectedOrderType?.getCode() == "AMO") {
                    formatFixed(tradeBinding.moneyTypeInput.text.toDoubleOrNull())
                } else {
                    formatFixed(tradeBinding.priceInput.text.toString().toDoubleOrNull())
                }
            }
        val stopPrice = formatFixed(tradeBinding.triggerPriceInput.text.toString().toDoubleOrNull())
        // Example: price 10.5 and count 200 give 2100.0. That is formatted to three decimals for
        // the trigger text and passed to submitOrder as the amount.
        val total = (tradeBinding.priceInput.text.toDoubleOrNull() ?: 0.0) * tradeBinding.countInput.count
        val format = formatFixed(total, decimals = 3)
        val triggerCondition =
            if (tradeBinding.smartTriggerRatioRadio.isChecked) {
                val ratio = tradeBinding.smartTriggerPriceInput.text.toString()
                OrderTypePopup.OrderType.getPriceConditionText(
                    selectedOrderType?.getCode(),
                    ratio,
                    format,
                    getCurrencyName()
                )
            } else {
                OrderTypePopup.OrderType.getPriceConditionLabel(
                    selectedOrderType?.getCode(),
                    tradeBinding.smartTriggerPriceInput.text.toString(),
                    getCurrencyName()
                )
            }
        val stopSurplusPrice =
            formatFixed(tradeBinding.stopSurplusPriceInput.text.toString().toDoubleOrNull(), 2)
        val stopLossPrice =
            formatFixed(tradeBinding.stopLossPriceInput.text.toString().toDoubleOrNull(), 2)
        val trailingPrice =
            formatFixed(tradeBinding.trailingPriceInput.text.toString().toDoubleOrNull(), 3)
        val totalMoney = tradeBinding.dailyMarginTotalMoney.text.toString()
        var totalDailyMargin = "--"
        var everyDayMargin = "--"
        // With leverage above 0, the total daily margin is the total money text minus the initial
        // money text, both stripped to digits and dots. For example, "12,000.50" minus "2,000.50"
        // gives 10000.0 before grouping to two decimals.
        tradeInfo?.run {
            val leverageRatio = leverageRatio?.toInt() ?: 0
            if (leverageRatio > 0) {
                totalDailyMargin = formatGroupedFixed(
                    tradeBinding.dailyMarginTotalMoney.text.toString()
                        .replace("[^0-9.]".toRegex(), "")
                        .toDouble() - tradeBinding.dailyMarginInitMoney.text.toString()
                        .replace("[^0-9.]".toRegex(), "").toDouble(), 2
                )
                everyDayMargin = tradeBinding.dailyMarginInitMoney.text.toString()
            }
        }
        // Codes "1" and "2" use the hold cost as the reference; other codes use the latest price.
        var referencePrice = 0.0
        if (arrayOf("1", "2").contains(selectedOrderType?.getCode())) {
            referencePrice = getHoldCostPrice() ?: 0.0
        } else {
            quoteInfo?.run {
                referencePrice = QuoteUtil2.getNowPrice(this) ?: 0.0
            }
        }
        val amount = total
        val tradeUtils = OrderDialogs
        val activity = requireActivity()
        val stock = requireStock()
        // Index -1 means the pre/after-hours row is not shown, and index 1 means it allows trading.
        val showAllowPreAfter = selectedIndex != -1
        val allowPreAfter = selectedIndex == 1
        // From here on, both selectedOrderType and smartPriceType must be set. This method already
        // returns early when selectedOrderType is null.
        val type = selectedOrderType!!
        val smartPriceType = smartPriceType!!
        val currencyType = tradeManager.getOrderStatusText(
            getCurrencyCode(),
            requireStock().getMarket()
        )
        val supportsNightSession = tradeInfo?.supportNightSession == true

        // Without a chosen validity, the dialog shows the "DAY" item.
        val expiryItem =
            (selectedValidity ?: ExpiryDatePopup.ExpiryDateItem.fromCode("DAY"))!!
        // The dialog's checkbox is stored inverted as the double-check setting of its kind (modify
        // or order). An existing normal order is modified first, then an existing condition order;
        // only when neither exists is a new order entrusted.
        val isModify = tradeConfig?.hasNormalOrder() == true || tradeConfig?.hasConditionOrder() == true
        val confirmClickCallback: (Boolean, YXDialog?, Long) -> Unit =
            { isChecked, dialog, requestId ->
                if (isModify) tradeUtils.setModifyDoubleCheck(!isChecked) else tradeUtils.setOrderDoubleCheck(!isChecked)
                if (tradeConfig?.hasNormalOrder() == true) {
                    modifyOrder(requestId, dialog)
                } else if (tradeConfig?.hasConditionOrder() == true) {
                    submitConditionModify(requestId, dialog)
                } else {
                    submitOrder(entrustSide, requestId, dialog, referencePrice, amount)
                }
            }
        // With its confirmation switched off, the order goes without the dialog.
        if (!(if (isModify) tradeUtils.isModifyDoubleCheck() else tradeUtils.isOrderDoubleCheck())) {
            return confirmClickCallback(true, null, SingleManager.getSnowflakeIdTools().nextId())
        }
        tradeUtils.showOrderConfirmDialog(
            activity,
            entrustSide,
            stock,
            showAllowPreAfter,
            allowPreAfter,
            type,
            smartPriceType,
            icebergSelection,
            execPrice,
            stopPrice,
            triggerCondition!!,
            stopSurplusPrice,
            stopLossPrice,
            trailingPrice,
            countStr,
            totalMoney,
            currencyType,
            supportsNightSession,
            shortOrder,
            expiryItem,
            expireDate ?: "",
            dailyMarginEnabled,
            totalDailyMargin,
            everyDayMargin,
            confirmClickCallback
        )
    }

    /**
     * Central handler for a new order type. It sets selectedOrderType, may switch the side through
     * switchStock and sets row visibility, then runs applyOrderType for condition types or the
     * shared refresh chain for the others. The side follows the type: two-way limits, smart stop
     * types and "ODD" use action type 2, smart limit types use 1, and other non-smart types return
     * to initialActionType. A smart type that is both limit and stop ends at 2, and one that is
     * neither keeps the current side.
     */
    open fun onOrderTypeChanged(it: OrderTypePopup.OrderType?) {
        if (it == null) return
        val wasConditionOrder = selectedOrderType?.isConditionOrder() == true
        selectedOrderType = it
        if (it.isConditionOrder()) {
            if (it.isTwowayLimit()) {
                switchStock(requireStock(), 2)
            } else {
                switchStock(requireStock(), initialActionType)
            }
            tradeBinding.trTotalPriceOrUnit.goneIf(it.isTwowayLimit() || dailyMarginEnabled)
        } else {
            if (it.isSmartOrder()) {
                if (it.isLimitOrder()) {
                    switchStock(requireStock(), 1)
                }
                if (it.isSmartStop()) {
                    switchStock(requireStock(), 2)
                }
                tradeBinding.trTotalPriceOrUnit.visibility =
                    if (dailyMarginEnabled) View.GONE else View.VISIBLE
                // Codes "1" and "2" force ratio mode and hide the trigger type choice.
                if (arrayOf("1", "2").contains(it.getCode())) {
                    tradeBinding.smartTriggerRatioRadio.performClick()
                    tradeBinding.trSmartTriggerPriceType.visibility = View.GONE
                } else {
                    tradeBinding.trSmartTriggerPriceType.visibility = View.VISIBLE
                }
            } else if (it.getCode() == "ODD") {
                switchStock(requireStock(), 2)
                tradeBinding.trTotalPriceOrUnit.visibility =
                    if (dailyMarginEnabled) View.GONE else View.VISIBLE
            } else {
                switchStock(requireStock(), initialActionType)
                tradeBinding.trTotalPriceOrUnit.visibility =
                    if (dailyMarginEnabled) View.GONE else View.VISIBLE
            }
        }
        // The iceberg row is rechecked only when moving between condition and non-condition types.
        if (it.isConditionOrder() xor wasConditionOrder) {
            updateIcebergState()
        }
        // The trailing row shows only for condition code "32" with its gate on, and its input is
        // cleared on every type change.
        tradeBinding.layoutTrailingPrice.visibility =
            if (selectedOrderType?.getConditionCode() == "32" &&
                FeatureGate.isEnabled(Feature.AYERS_CONDITION_STOP_LOSS_CALL_TRAILING_PRICE_SPREAD)
            ) View.VISIBLE else View.GONE
        tradeBinding.trailingPriceInput.setText("")
        run {
            // The unit/money trade type row shows only for US stocks under the amount gate, and
            // only for new "LMT", "NIGHT_LMT" or "MKT" orders that are neither smart nor condition
            // orders. Every path resets to unit mode.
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


        if (it.isConditionOrder()) {
            applyOrderType(it)
        } else {
            if (it.isSmartOrder()) {
                quoteInfo?.run {
                    fillDefaultPrice(
                        QuoteUtil2.getNowPrice(this) ?: 0.0
                    )
                }
                tradeBinding.smartTriggerPriceInput.setText("")
                tradeBinding.smartTriggerPriceTypeGroup.removeAllViews()
                // Code "13" lists the ratio radio first, and other codes list the price radio
                // first. The same radio views are re-added, so the group's checked listener stays
                // in place.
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
            refreshSubmitState()
            updatePreAfterPermission()
            updateExpireDateRow()
        }
    }

    /**
     * Reapplies precision rules to all six price inputs; crypto coins are skipped.
     */
    override fun showProgress() {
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

    /**
     * Rebuilds the form for the current stock, action type and config in a fixed order: labels,
     * order type, smart price rule, expiry, count step, price, quick quantities, iceberg,
     * pre/after, max quantities, modify info, side, submit state and presenter refresh.
     * initBaseView and switchStock call it.
     */
    open fun setupViews(){
        if ("usoption".equals(requireStock().market, true)) {
            tradeBinding.tvUsOptionQuantityTip.goneIf(false)
        } else {
            tradeBinding.tvUsOptionQuantityTip.goneIf(true)
        }
        // The presenter's formatted stock code labels every quantity unit.
        val unitLabel = tradeManager.formatStockCode(requireStock())
        with(tradeBinding) {
            quantityUnit.text = String.format("(%s)", unitLabel)
            modifyInfo.oldCountUnitText.text = unitLabel
            modifyInfo.transCountUnitText.text = unitLabel
            modifyInfo.modifyRangeUnitText.text = unitLabel
            tradeMaxInfo.maxBuyUnitText.text = unitLabel
            tradeMaxInfo.shortSellInfoUnitText.text = unitLabel
            tradeMaxInfo.maxSellUnitText.text = unitLabel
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
        updatePreAfterRow()
        refreshMaxQuantityInfo()
        updateModifyInfo()
        // For an existing order, the side comes from the order, with the condition side winning
        // and "B" as the fallback. Otherwise entrustSide keeps its value.
        if (tradeConfig?.hasNormalOrder() == true || tradeConfig?.hasConditionOrder() == true) {
            entrustSide = if (tradeConfig?.hasNormalOrder() == true) tradeConfig?.normalOrder?.entrustSide
                ?: "B" else "B"
            if (tradeConfig?.hasConditionOrder() == true) {
                entrustSide = tradeConfig?.conditionOrder?.conditionEntrustSide ?: "B"
            }
        }
        setEntrustSide(entrustSide)
        refreshSubmitState()
        onRequestRefresh()
        // Daily margin accounts, and US stocks under the night trading gate, report the stock to
        // the presenter. The daily margin rows show only for daily margin accounts.
        if (dailyMarginEnabled || (requireStock().isUSStock() && FeatureGate.isEnabled(Feature.ORDER_NIGHTTRADING_US))) {
            tradeManager.onStockChanged(requireStock())
            tradeBinding.trDailyMarginRatio.visibility = if (dailyMarginEnabled) View.VISIBLE else View.GONE
            tradeBinding.layoutDailyMarginAmount.visibility = if (dailyMarginEnabled) View.VISIBLE else View.GONE
        }
    }

    private lateinit var mPagerAdapter: TradeFragmentPagerAdapter
    private val stockSearchPopup by lazy { CryptosSearchPopup(requireActivity()) }
    protected var appBar: AppBarLayout by ::appBarLayout
    protected var toolbarLayout: CollapsingToolbarLayout by ::collapsingToolbar
    private val refreshPreAfterOnTradableChange = false
    /**
     * Runs OrderDialogs.checkBeforeEntrust first; confirmEntrust runs only through its callback.
     */
    protected fun checkAndEntrust(entrustSide: String) {
        OrderDialogs.checkBeforeEntrust(requireActivity(), entrustSide) {
            confirmEntrust(entrustSide)
        }
    }

    /**
     * Buy path: price step check, TradeOrderModeBuyAction, the 24-level check, the pre-entrust
     * check and confirmEntrust. Each step goes on only through its callback, so a dismissed dialog
     * ends the chain.
     */
    internal fun onBuyClick() {
        checkPriceUnit {
            TradeOrderModeBuyAction(this)()
            checkPriceLimit("B") { checkAndEntrust("B") }
        }
    }

    /**
     * Shows the crypto pair search, anchored to view, for the current stock.
     */
    protected fun showCryptoSearchPopup(view: View) {
        stockSearchPopup.showForStock(view, stock)
    }

    /**
     * Subclasses may override this. The base version stores the side, then redraws the max
     * quantities and the price tip.
     */
    open fun setEntrustSide(entrustSide: String) {
        this.entrustSide = entrustSide
        refreshMaxQuantityInfo()
        updatePriceCheckTip()
    }

    /**
     * Delegates to TradeOrderHelper.applyOrderList with this fragment.
     */
    override fun updateHoldings(ipoStockIds: List<*>) {
        TradeOrderHelper.applyOrderList(this, ipoStockIds)
    }

    override fun getTitleText(): String =
        if (isPriceOptional()) "-1" else orderBinding.priceInput.getText()

    override fun onSubmitSuccess() {
        Tip.showShortToastRes(R.string.submit_success)
        // Condition or normal configs ask for the modify range again after success. Any other
        // config, including a null one, re-resolves the order price.
        if (tradeConfig?.isConditionOrNormal() == true) {
            requestModifyRange()
        } else {
            resolveOrderPrice()
        }
    }

    /**
     * The order matters. initViews sets the binding and views, then the arguments are read, the
     * tab pages are built and attached, the listeners are wired and setupViews runs.
     * applyTradeConfig comes last so its values replace the defaults.
     */
    override fun initBaseView(contentView: View) {
        super.initBaseView(contentView)
        initViews()
        // Tab redraw pipeline: each onNext is delayed by 500 ms, and bursts are cut to the last
        // value every 200 ms before the tab strip redraws on the main thread. onDestroyView
        // disposes it.
        disposable = Observable.create<Any> { e -> storeEmitter(e) }
            .delay(500, TimeUnit.MILLISECONDS)
            .throttleLast(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    refreshTabs((t as Number).toInt())
                }

                fun refreshTabs(type: Int) {
                    tabLayout.notifyDataSetChanged()
                }
            }, TradeOrderIgnoreErrorConsumer)
        val arguments = arguments
        val parcelable = arguments?.getParcelable<Stock>("DATA_STOCK")
        // The stock argument is required; without it, the !! throws here.
        stock = parcelable!!
        actionType = arguments?.getInt("DATA_ACTION_TYPE", 0) ?: 0
        // initialActionType starts as a copy of actionType and is the value that picks the opening
        // side below.
        initialActionType = actionType
        // A null config means a new order; a non-null one may describe an order being changed.
        tradeConfig = arguments?.getParcelable<OrderConfig>("DATA_TRADE_CONFIG")
        // Read once here, so this fragment does not see later account switches.
        dailyMarginEnabled = SingleManager.getUserInfo().currentIsHKDailyMarginAccount()

        initFragments()
        mPagerAdapter = TradeFragmentPagerAdapter(childFragmentManager,
            fragments,
            tabTitles)
        // All pages stay alive offscreen, so switching tabs does not recreate them.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = mPagerAdapter
        tabLayout.setViewPager(viewPager)
        // An edited order with no pages gets a toolbar of at least half the screen height, and the
        // scroll view is pinned within it.
        if (tradeConfig?.hasAnyOrder() == true && fragments.size == 0) {
            toolbarLayout.minimumHeight =
                UIUtil.getWindowScreenHeight(requireContext()) / 2
            val scrollLayout = scrollView
            // Pinned only where the scroll view sits in the collapsing toolbar.
            (scrollLayout.layoutParams as? CollapsingToolbarLayout.LayoutParams)?.apply {
                collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                scrollLayout.layoutParams = this
            }
        }
        // Only action type 2 opens the page on the sell side.
        entrustSide = when (initialActionType) {
            0 -> "B"
            1 -> "B"
            2 -> "S"
            else -> "B"
        }

        registerEventListeners()
        orderBinding.orderTypeTitle.setOnClickListener(View.OnClickListener { view ->
            onOrderTypeHelpClick(
                this,
                view)
        })
        orderBinding.stopSurplusPriceTitleLayout.setOnClickListener(View.OnClickListener { view ->
            showStopSurplusHelp(
                this,
                view)
        })
        orderBinding.orderType.setOnClickListener(View.OnClickListener { view ->
            onOrderTypeClick(
                view)
        })
        orderBinding.subOrderType.setOnClickListener(View.OnClickListener { view ->
            onSubOrderTypeClick(
                view)
        })
        orderBinding.smartEntrustPriceType.setOnClickListener(View.OnClickListener { view ->
            onPriceTypeClick(
                view)
        })
        orderBinding.expiryDateType.setOnClickListener(View.OnClickListener { view ->
            onExpiryDateClick(
                view)
        })
        // The trigger, take-profit and stop-loss inputs redraw the amount and the trigger tip on
        // each change; only the trigger input also rechecks validity.
        for (inputView in arrayOf<TradeInputViewV3>(
            orderBinding.triggerPriceInput,
            orderBinding.stopSurplusPriceInput,
            orderBinding.stopLossPriceInput)) {
            inputView.setTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    updateAmountDisplay()
                    updateTriggerPriceTip()
                    if (inputView == orderBinding.triggerPriceInput) {
                        refreshSubmitState()
                    }
                    applyPrecisionRules(inputView)
                }
            })
        }
        orderBinding.trailingPriceInput.setRegex(5, 3)
        val smartEntrustPrice = orderBinding.smartEntrustPriceInput
        // Smart entrust price changes recheck validity, the step tip and the amount. They also
        // reapply precision, which for this input targets the smart trigger input.
        smartEntrustPrice.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                refreshSubmitState()
                updatePriceCheckTip()
                updateAmountDisplay()
                applyPrecisionRules(smartEntrustPrice)
            }
        })
        smartEntrustPrice.getSetting().setOnClickListener(View.OnClickListener { view ->
            performPriceTypeClick(
                this,
                view)
        })
        val smartTriggerInput = orderBinding.smartTriggerPriceInput
        smartTriggerInput.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                updateTriggerPriceTip()
                updateAmountDisplay()
                refreshSubmitState()
                applyPrecisionRules(smartTriggerInput)
            }
        })
        val priceInput = orderBinding.priceInput
        priceInput.getSetting()
            .setOnClickListener(View.OnClickListener { view ->
                showPriceTypePopup(priceInput,
                    view)
            })
        // Price input watcher: rechecks validity and the tips, refreshes the stall page and
        // resolves the max quantity price. While the user is typing, it also switches the price
        // type back to manual. mStallFragment is notified even when the stall page is not shown.
        priceInput.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                refreshSubmitState()
                updatePriceCheckTip()
                updateAmountDisplay()
                mStallFragment.notifyAdapter()
                updateOverPriceTip()
                applyPrecisionRules(priceInput)
                updateTriggerPriceTip()
                // The max quantity belongs to a price (requestPrice): asked again for the new one
                if (selectedOrderType != null) resolveOrderPrice()
                if (priceInput.getEditText().hasFocus()) {
                    priceType = StallConditionPopup.PriceItem.fromCode("")
                    stallConditionPopupLazy.value.selectItem(priceType)
                    updateOrderTypeViews()
                }
                // Only money mode or AMO derives the count from the amount after a price change.
                if (!orderBinding.tradeTypeMoneyRadio.isChecked
                    && orderType?.code != "AMO") {
                    return
                }
                syncQuantityFromAmount()
            }
        })
        // The +/- buttons count as a manual price (see resetPriceType).
        priceInput.setOnAddOrSubClickListener { add ->
            resetPriceType(add)
        }
        installPriceKeyboard(priceInput)
        val countInput = orderBinding.countInput
        countInput.setting
            .setImageResource(R.drawable.selector_trade_setting_up_down)
        // The count setting icon starts selected, and onRootToggleClick flips it.
        countInput.setting.isSelected = true
        countInput.setting
            .setOnClickListener(View.OnClickListener { view ->
                onRootToggleClick(
                    this,
                    view)
            })
        // Count changes recheck the step tip, validity and the price tip, and redraw the amount.
        countInput.textChangedListener = (object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                updateCountCheckTip()
                refreshSubmitState()
                updatePriceCheckTip()
                updateAmountDisplay()
            }
        })
        val moneyInput = orderBinding.moneyTypeInput
        moneyInput.editText.setHint(getString(R.string.please_input_amount))
        moneyInput.setting.visibility = View.INVISIBLE
        moneyInput.setUnit(0.01)
        moneyInput.setStep(1.0)
        moneyInput.textChangedListener = (object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                syncQuantityFromAmount()
            }
        })
        orderBinding.tradePosition.setOnClickListener(View.OnClickListener { view ->
            onPositionSelectorClick(
                view)
        })
        orderBinding.orderQuantity.customQualityText.setOnClickListener { view ->
            openCustomQuantity(
                view)
        }
        orderBinding.orderQuantity.addCustomQuantityIcon.setOnClickListener { view ->
            triggerQuickOrderClick(this,
                view)
        }
        orderBinding.expiryDateTitle.setOnClickListener(View.OnClickListener { view ->
            onTimeInForceClick(this,
                view)
        })
        orderBinding.expiryDate.setOnClickListener(View.OnClickListener { view ->
            showExpirySelector(
                view)
        })
        orderBinding.preAfterTitle.setOnClickListener(View.OnClickListener { view ->
            showOutsideDescription(
                view)
        })
        orderBinding.smartTriggerPriceTypeGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            onTriggerTypeChecked(this,
                radioGroup,
                checkedId)
        }
        orderBinding.rgAllow.setOnCheckedChangeListener { radioGroup, checkedId ->
            onAllowRadioChanged(
                radioGroup,
                checkedId)
        }

        // Every TextView chip in the max buy, max sell, max short and custom quantity rows fills
        // the count on tap through onQuickCountClick.
        for (linearLayout in arrayOf<LinearLayout>(orderBinding.orderQuantity.maxBuyLayout,
            orderBinding.orderQuantity.maxSellLayout,
            orderBinding.orderQuantity.maxShortSellLayout,
            orderBinding.orderQuantity.customQuantityLayout)) {
            var i = 0
            while (true) {
                if (i >= linearLayout.childCount) {
                    break
                }
                val childAt = linearLayout.getChildAt(i)
                (childAt as? TextView)?.setOnClickListener(View.OnClickListener { view ->
                    onQuickCountClick(
                        view)
                })
                i++
            }
        }
        val binding = orderBinding
        binding.tradeMaxInfo.maxBuyInfoLayout.setOnClickListener { view ->
            onMaxBuyClick(binding,
                this,
                view)
        }
        binding.tradeMaxInfo.maxSellInfoLayout.setOnClickListener { view ->
            onMaxSellClick(binding,
                this,
                view)
        }
        orderBinding.layoutUnlock.setOnClickListener(View.OnClickListener { view ->
            onUnlockClick(this,
                view)
        })
        // Buy goes through onBcanHkClick, which adds the BCAN check under its gate; sell goes
        // straight to prepareSellOrder.
        orderBinding.buyButton.setOnClickListener(View.OnClickListener { view ->
            onBcanHkClick(this,
                view)
        })
        orderBinding.sellButton.setOnClickListener(View.OnClickListener { view ->
            prepareSellOrder()
        })
        orderBinding.tvSmartOrderLicenseTip.setOnClickListener(View.OnClickListener { view ->
            showSmartOrderLicense(
                view)
        })
        val smartOrderLicenseTip = orderBinding.tvSmartOrderLicenseTip
        val disclaimer = getString(R.string.the_relevant_disclaimer)
        val color = ResourceUtils.getColor(R.color.colorPrimary)
        // The disclaimer words in the smart order license tip open the disclaimer web page.
        smartOrderLicenseTip.setClickableSpan(
            disclaimer,
            color,
            false) {
            CommonWebViewActivity.start(requireContext(),
                "",
                HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=SmartOrderDisclaimer&intel_source=1"))
        }
        orderBinding.tradeTypeGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            onTradeTypeChecked(
                radioGroup,
                checkedId)
        }
        orderBinding.dailyMarginMoneyDesc.setOnClickListener(View.OnClickListener { view ->
            onBuyTipClick(
                view)
        })
        orderBinding.tradeMaxInfo.maxPowerDailyMarginTransferText.setOnClickListener { view ->
            openFundAllocation(
                view)
        }
        // Shows "--" until showStockTradeInfo sets the leverage.
        orderBinding.dailyMarginRatio.text = "--"

        setupViews()
        applyTradeConfig()
        TradeConfigManager.requestGtdExpireDayIfNeeded()
        TradeConfigManager.requestMiddlePlatformConfig()
        TradeConfigManager.requestVaDerivativeIfNeeded()
        // Assets that arrive after getHoldCostPrice asked for them refresh the fall-condition tip
        // with the hold cost.
        assetsModel.value.getAssetsLiveData().observe(this) { _: AccountAssetsResponse? ->
            if (orderType?.isFallCondition == true) {
                updateTriggerPriceTip()
            }
        }
    }

    override fun updateQuote(quote: com.yx.quote.domainmodel.model.quote.QuoteInfo) {
        TradeOrderHelper.applyQuoteUpdate(this, quote)
    }

    /**
     * Only configs in the "hk" market ask OrderDialogs; the price text must not be null.
     */
    protected fun shouldShowBestPriceTip(entrustSide: String): Boolean {
        return if ("hk" == tradeConfig?.market) {
            val text = orderBinding.priceInput.getText()
            OrderDialogs.shouldShowBestPriceTip(entrustSide, text!!, quoteInfo)
        } else false
    }

    protected fun getQuoteInfo(): QuoteInfo? = quoteInfo

    fun accept(it: Throwable) {}

    /**
     * Also false before the first quote arrives.
     */
    protected fun isHkGreyMarket(): Boolean {
        return if (!"hk".equals(stock.market, true)) {
            false
        } else if (quoteInfo == null) {
            false
        } else stock.isGrey_flag
    }

    /**
     * US options need the option short selling gate or a US option account. US stocks need the
     * short gate or a US short account. Other stocks never allow it.
     */
    protected fun isShortSellingAllowed(): Boolean {
        return if (stock.isUSStockOpt) {
            (FeatureGate.isEnabled(Feature.OPTION_SHORTSELLING_ACCOUNT_OPEN) || userInfo.currentIsUSOptionAccount())
        } else {
            stock.isUSStock && (FeatureGate.isEnabled(Feature.ORDER_US_SHORT) || userInfo.currentIsUSShortAccount())
        }
    }

    /**
     * Sell path: the same chain as onBuyClick, with "S".
     */
    protected fun prepareSellOrder() {
        checkPriceUnit {
            TradeOrderModeSellAction(this)()
            checkPriceLimit("S") { checkAndEntrust("S") }
        }
    }

    /**
     * Stores the trade info first, because the leverage label, the order type dialog and the max
     * quantities read it. A leverage of 5.0 shows as "5X".
     */
    override fun showStockTradeInfo(info: StockTradeInfo?) {
        tradeInfo = info
        info?.let {
            it.leverageRatio?.let {
                val leverage = it.toInt().toString() + "X"
                binding.dailyMarginRatio.text = leverage
            }
        }

        // 设置港美股两融可用
        getOrderTypeDialog().updateMarketData(stock.market, actionType, isHkGreyMarket(), dailyMarginEnabled, info?.supportNightSession == true)

        // Fractional support changes the quantity digits, so the max quantities are redrawn.
        if (info != null && info.isSupportAllowFractionalShares) {
            refreshMaxQuantityInfo()
        }
    }

    override fun onOrderChanged() {
        resolveOrderPrice()
    }

    /**
     * clearInput only redraws the submit buttons here, and the inputs keep their text.
     */
    override fun clearInput() {
        refreshSubmitButtons()
    }

    /**
     * Asks the presenter to select the stock again, with false.
     */
    override fun onRequestRefresh() {
        tradeManager.setStockSelected(stock,false)

    }

    override fun hideKeyboard3() {
        TradeOrderHelper.applyRefresh(this)
    }

    override fun resetForm() {
        TradeOrderHelper.applyCancel(this)
    }

    /**
     * A null answer keeps the previous one, and the redraw runs only once some answer exists.
     */
    override fun showTradeQuantity(response: TradeQuantityResponse?) {
        if (response != null) {
            quantityResponse = response
        }
        if (quantityResponse != null) {
            refreshMaxQuantityInfo()
        }
    }

    /**
     * Fills the count from the given text unless it is empty or "--"; unparsable text gives 0.
     */
    override fun showErrorDialog(count: CharSequence) {
        if (!TextUtils.isEmpty(count) && !TextUtils.equals(count, "--")) {
            val quantity: Double = count.toString().toDoubleOrZero()
            binding.countInput.setCount(quantity)
        }
    }

    override fun updateQuoteOnTrade(quote: QuoteInfo?) {
        TradeOrderHelper.applyQuoteSnapshot(this, quote)
    }

    /**
     * Main quote handler. Before replacing quoteInfo, it compares the new quote with the cached
     * one for the pre/after and over-price checks. Then the quote and its stock replace the cached
     * ones, and the price, count, tips and amount are refreshed from them.
     */
    override fun updateQuoteWithFlag(quote: QuoteInfo?, isRequestSource: Boolean) {
        if (quote == null) {
            return
        }
        // 更新预估手续费
        updateEstimateLabels()

        // 美股交易时段切换时需要刷新盘前盘后状态
        val checkTradableChange =
                "us".equals(stock.market, true) && refreshPreAfterOnTradableChange
        val needsPreAfterRefresh = if (checkTradableChange) {
            val becameTradable = !isMarketTradable(quoteInfo) && isMarketTradable(quote)
            val stoppedTradable = isMarketTradable(quoteInfo) && !isMarketTradable(quote)
            quoteInfo == null || becameTradable || stoppedTradable
        } else {
            false
        }

        // 最新价变化时更新提示
        val isPriceChange = QuoteUtil2.getNowPrice(quote) != quoteInfo?.let { QuoteUtil2.getNowPrice(it) }
        // The over-price tip is redrawn only when the latest price changed.
        if (isPriceChange) {
            updateOverPriceTip()
        }

        quoteInfo = quote
        stock = quote.stock

        // 刷新盘前盘后状态
        if (needsPreAfterRefresh) {
            updatePreAfterPermission()
        }

        // 竞价自动提交
        if ((selectedOrderType?.isCompetitiveOrder == true)) {
            // Competitive orders follow each quote: an order being changed asks for its range
            // again, and a new order redraws the buttons.
            if (tradeConfig?.isConditionOrNormal() == true) {
                requestModifyRange()
            } else {
                refreshSubmitButtons()
            }
        }

        // 按价格类型填充价格
        val latestPrice = QuoteUtil2.getNowPrice(quote) ?: 0.0
        // Code "5" fills from every quote, and the empty code fills only while the price input is
        // empty. In both cases the empty trigger and stop inputs are filled, and the main price is
        // overwritten unless it has focus.
        if ("5" == priceType.code) {
            fillPriceFields(latestPrice)
        }
        if ("" == priceType.code && binding.priceInput.text.isNullOrEmpty()) {
            fillPriceFields(latestPrice)
        }
        if (selectedOrderType?.isSmartOrder == true) {
            fillDefaultPrice(latestPrice)
        }
        // "1" takes the bid and "3" the ask of the position price item. With no item, the price
        // type falls back to manual.
        if ("1" == priceType.code || "3" == priceType.code) {
            val priceItem =  OrderDialogs.getPositionPriceItem(quoteInfo!!)
            if (priceItem != null) {
                when (priceType.code) {
                    "1" -> {
                        fillPriceFields(priceItem.bidPriceValue ?: 0.0)
                    }
                    "3" -> {
                        fillPriceFields(priceItem.askPriceValue ?: 0.0)
                    }
                }
            } else {
                setPriceItem(StallConditionPopup.PriceItem.fromCode(""))
            }

        }
        // Crypto prices allow 8 decimals and step by the quote's tick size, or by "1" when the
        // quote has none.
        if (stock.isCryptosCoin) {
            val tick = quoteInfo?.cryptos_quote_data?.quoteBasic?.tickSize ?: "1"
            binding.priceInput.setRegex(8)
            binding.priceInput.setUnit(tick, tick)
        }

        // The count step is 1.0 for odd lots and resolveStepSize otherwise. An empty, unfocused
        // count gets a default on a non-sell side in unit mode, except for AMO: 1 for US or
        // fractional stocks, one step otherwise.
        if (stock.info != null) {
            binding.countInput.apply {
                if (selectedOrderType?.isOddLot == true) {
                    setUnit(1.0)
                } else {
                    setUnit(resolveStepSize())
                }
                if (text.isEmpty()) {
                    // 自动填充股数时，根据碎股兼容性处理。
                    if (!editText.hasFocus()
                        && actionType != 2
                        && !binding.tradeTypeMoneyRadio.isChecked
                        ) {
                        if (selectedOrderType?.code != "AMO") {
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
        // US options show the contract size from the multiplier.
        if (stock.isUSStockOpt) {
            binding.tvUsOptionQuantityTip.text =  ResourceUtils.getFormattedString(R.string.contract_size, getMultiplier())
        }

        updateNightPlateTips()
        updateTriggerPriceTip()
        updateAmountDisplay()
        priceTypeView?.setData(OrderDialogs.buildFollowPriceItems(stock, quoteInfo))
        // 刷新经纪席列表
        if (fragments.contains(mStallFragment)) {
            mStallFragment.updateBroker(quoteInfo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the custom quantity screen updates the quantity.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CUSTOM_QUANTITY) {
            updateCustomQuantity()
        }
    }

    /**
     * hideKeyboard3 runs TradeOrderHelper.applyRefresh with this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.hideKeyboard3()
    }

    protected val userInfo: UserInfo
        get() = SingleManager.getUserInfo()

    /**
     * Disposes the tab redraw pipeline from initBaseView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposable !=null) {
            disposable!!.dispose()
        }
    }

    /**
     * 验证身份
     */
    fun checkTradePassword() {
        // With a trade password set, it runs the biometric check when biometric unlock is enabled
        // and the lock is on, and the password dialog otherwise. Without a password, the
        // no-password dialog leads to onAgreementConfirm.
        if (userInfo.isTradePassword) {
            when {
                UserUtil.isBiometricUnlockEnabled() -> {
                    val biometricLockOn = SecureManager.isTradeBiometricLockOn
                    if (biometricLockOn) {
                        verifyIdentityAndUnlock()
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
                this.onAgreementConfirm()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Under the BCAN gate, once the login check passes, the buy button is clicked in code and
        // the whole buy chain runs.
        if (FeatureGate.isEnabled(Feature.ORDER_BCAN_HK)) {
            OrderDialogs.checkLoginThen(requireActivity()) {
                binding.buyButton.performClick()
            }
        }
    }

    // Refreshes the maximum quantities and the maximum info shown for the order.
    open fun refreshMaxQuantityInfo() {
        // Redraws the max quantity chips, the max info and which rows show. An order being
        // modified uses modifyRange's upper bound for all three maxima.
        val shortSellEnabled = isShortSellingAllowed()
        val shortCloseQty = abs(quantityResponse?.shortCloseQty ?: 0.0)
        // Close mode (max close instead of max buy) needs short selling to be allowed, plus a
        // short position to close, a short-sell order being edited, or a US short account.
        val isCloseMode = shortSellEnabled && (shortCloseQty > 0.0 || (
            tradeConfig?.normalOrder?.isShortSell() == true || getUserInfo()
                .currentIsUSShortAccount()
            ))
        val hideMaxQty = selectedOrderType?.isTwowayLimit == true || getOrderBinding().amoCheckBox.isChecked || selectedOrderType?.code == "AMO"
        getOrderBinding().orderQuantity.root.setVisibleOrGone(hideMaxQty)
        if (isCloseMode) {
            getOrderBinding().orderQuantity.maxBuyText.text = getString(R.string.max_close)
            getOrderBinding().tradeMaxInfo.maxBuyTitleText.text = getString(R.string.max_close)
        } else {
            getOrderBinding().orderQuantity.maxBuyText.text = getString(R.string.max_buy)
            getOrderBinding().tradeMaxInfo.maxBuyTitleText.text = getString(R.string.max_buy)
        }
        getOrderBinding().tradeMaxInfo.root.setVisibleOrGone(tradeConfig?.isConditionOrNormal() == true || selectedOrderType?.isTwowayLimit == true)
        val maxBuyQty = when {
            tradeConfig?.isConditionOrNormal() == true -> modifyRange?.modifiedUpperQty ?: 0.0
            isCloseMode -> shortCloseQty
            else -> quantityResponse?.maxBuyQty ?: 0.0
        }
        val maxSellQty = when {
            tradeConfig?.isConditionOrNormal() == true -> modifyRange?.modifiedUpperQty ?: 0.0
            // Odd lots use the remainder beyond whole steps as the sell maximum.
            selectedOrderType?.code == "ODD" -> getMaxSellQtyRemainder() ?: 0.0
            else -> max(quantityResponse?.maxSellQty ?: 0.0, 0.0)
        }
        val maxShortSellQty = when {
            tradeConfig?.isConditionOrNormal() == true -> modifyRange?.modifiedUpperQty ?: 0.0
            else -> max(quantityResponse?.shortSellQty ?: 0.0, 0.0)
        }
        // Each row's chips hold the maximum divided by 1, 2, 3 and 4, floored to whole steps.
        // Example: a max of 1,000 with step 100 gives 1,000, 500, 300 and 200.
        val multipleArray = intArrayOf(1, 2, 3, 4)
        val step = getOrderBinding().countInput.unit
        getOrderBinding().orderQuantity.apply {
            maxBuyLayout.children.forEachIndexed { index, view ->
                val multiple = multipleArray[index]
                when (view) {
                    is TextView -> {
                        view.text = (maxBuyQty / multiple / step).toInt().times(step).let { formatGroupedOptional(it, decimalPlaces) }
                    }
                }
            }
            maxSellLayout.children.forEachIndexed { index, view ->
                val multiple = multipleArray[index]
                when (view) {
                    is TextView -> {
                        view.text = (maxSellQty / multiple / step).toInt().times(step).let { formatGroupedOptional(it, decimalPlaces) }
                    }
                }
            }
            maxShortSellLayout.children.forEachIndexed { index, view ->
                val multiple = multipleArray[index]
                when (view) {
                    is TextView -> {
                        view.text = (maxShortSellQty / multiple / step).toInt().times(step).let { formatGroupedOptional(it, decimalPlaces) }
                    }
                }
            }
        }
        getOrderBinding().tradeMaxInfo.apply {
            if (quantityResponse == null) {
                maxBuyInfoText.text = "--"
                maxSellInfoText.text = "--"
                maxPowerInfoText.text = "--"
                shortSellInfoText.text = "--"
                shortSellPowerInfoText.text = "--"
                maxPowerDailyMarginInfoText.text = "--"
            } else {
                // Info digits: 8 for crypto coins, 4 for fractional stocks, 0 otherwise.
                val fraction = if (getStock().isCryptosCoin()) {
                    8
                } else {
                    if (tradeInfo?.isSupportAllowFractionalShares ?: false) 4 else 0
                }
                // Max buy needs a positive requestPrice in the answer. Max sell and power show
                // "--" when the value is negative or missing.
                maxBuyInfoText.text = if ((quantityResponse?.requestPrice ?: 0.0) > 0) {
                    formatGroupedOptional(maxBuyQty, fraction)
                } else {
                    "--"
                }
                maxSellInfoText.text = if ((quantityResponse?.maxSellQty ?: -1.0) >= 0) {
                    if (selectedOrderType?.isOddLot == true) {
                        formatGroupedOptional((getMaxSellQtyRemainder() ?: 0.0), fraction)
                    } else {
                        formatGroupedOptional(quantityResponse!!.maxSellQty, fraction)
                    }
                } else {
                    "--"
                }
                maxPowerInfoText.text = if ((quantityResponse?.purchasePower ?: -1.0) >= 0) {
                    formatGroupedFixed(quantityResponse!!.purchasePower, 2)
                } else {
                    "--"
                }
                // An empty sell order is prefilled with the maximum sellable quantity
                if (getOrderBinding().countInput.text
                        .isEmpty() && actionType == 2 && !(getOrderBinding().amoCheckBox.isChecked && selectedOrderType?.code != "AMO")
                ) {
                    var maxSellQty = maxSellInfoText.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                    if (selectedOrderType?.isOddLot != true) {
                        val step = resolveStepSize()
                        // Quantities other than odd lots round down to whole steps, so 1,250 with
                        // step 100 gives 1,200. A zero result leaves the count empty.
                        maxSellQty = (maxSellQty / step).toInt() * step
                    }
                    if (maxSellQty != 0.0) {
                        getOrderBinding().countInput.setCount(maxSellQty)
                    }
                }
                shortSellInfoText.text = Utils.addCommaForNumStr(
                    fraction,
                    quantityResponse!!.shortSellQty ?: 0.0
                )
                shortSellPowerInfoText.text = Utils.addCommaForNumStr(
                    quantityResponse!!.shortPurchasePower ?: 0.0
                )
                maxPowerDailyMarginInfoText.text = maxPowerInfoText.text
            }
        }
        // The simple fragment picks its rows by entrustSide; the others pick them by actionType.
        if (this is TradeOrderSimpleFragment) {
            if (entrustSide == "B") {
                getOrderBinding().orderQuantity.maxBuyRow.visible()
                getOrderBinding().orderQuantity.maxSellRow.gone()
                getOrderBinding().orderQuantity.maxShortSellRow.gone()
            } else if (entrustSide == "S") {
                getOrderBinding().orderQuantity.maxBuyRow.gone()
                if (tradeConfig?.normalOrder?.isShortSell() == true && isCloseMode) {
                    getOrderBinding().orderQuantity.maxSellRow.gone()
                } else {
                    getOrderBinding().orderQuantity.maxSellRow.setVisibleOrGone(
                        getUserInfo()
                            .currentIsUSShortAccount()
                    )
                }
                getOrderBinding().orderQuantity.maxShortSellRow.setVisibleOrGone(!shortSellEnabled)
            }
        } else {
            when (actionType) {
                1, 2 ->
                    {
                        getOrderBinding().orderQuantity.maxBuyRow.setVisibleOrGone(actionType != 1)
                        getOrderBinding().orderQuantity.maxSellRow.setVisibleOrGone(
                            actionType != 2 || getUserInfo()
                                .currentIsUSShortAccount()
                        )
                        if (shortSellEnabled) {
                            getOrderBinding().orderQuantity.maxShortSellRow.setVisibleOrGone(actionType != 2)
                        } else {
                            getOrderBinding().orderQuantity.maxShortSellRow.gone()
                        }
                    }

                // Action type 0 with an order being changed shows rows for the order's own side. A
                // new order shows the buy row, plus sell and short rows according to the account
                // and permission.
                0 ->
                    if (tradeConfig?.isConditionOrNormal() == true) {
                        val orderSide =
                            tradeConfig?.normalOrder?.entrustSide
                                ?: tradeConfig?.conditionOrder?.conditionEntrustSide
                        getOrderBinding().orderQuantity.maxBuyRow.setVisibleOrGone("B" != orderSide)
                        if (orderSide == "S") {
                            if (shortSellEnabled && isCloseMode) {
                                getOrderBinding().orderQuantity.maxSellRow.gone()
                                getOrderBinding().orderQuantity.maxShortSellRow.visible()
                            } else {
                                getOrderBinding().orderQuantity.maxSellRow.setVisibleOrGone(
                                    getUserInfo().currentIsUSShortAccount()
                                )
                                getOrderBinding().orderQuantity.maxShortSellRow.gone()
                            }
                        } else {
                            getOrderBinding().orderQuantity.maxSellRow.gone()
                            getOrderBinding().orderQuantity.maxShortSellRow.gone()
                        }
                    } else {
                        getOrderBinding().orderQuantity.maxBuyRow.visible()
                        getOrderBinding().orderQuantity.maxSellRow.setVisibleOrGone(
                            getUserInfo()
                                .currentIsUSShortAccount()
                        )
                        if (shortSellEnabled) {
                            getOrderBinding().orderQuantity.maxShortSellRow.visible()
                        } else {
                            getOrderBinding().orderQuantity.maxShortSellRow.gone()
                        }
                    }
            }
        }
        getOrderBinding().tradeMaxInfo.apply {
            val groups = arrayOf<ViewGroup>(
                maxBuyInfoLayout,
                maxPowerInfoLayout,
                shortSellInfoLayout,
                maxSellInfoLayout,
                shortSellPowerInfoLayout,
                maxPowerDailyMarginInfoLayout
            )
            // The info groups are chosen by actionType only, and the grid below is rebuilt from
            // the visible ones.
            when (actionType) {
                1 ->
                    {
                        maxBuyInfoLayout.visible()
                        maxSellInfoLayout.gone()
                        maxPowerInfoLayout.setVisibleOrGone(
                            getUserInfo().currentIsUSShortAccount() || dailyMarginEnabled
                        )
                        shortSellInfoLayout.gone()
                        shortSellPowerInfoLayout.gone()
                        maxPowerDailyMarginInfoLayout.setVisibleOrGone(!dailyMarginEnabled)
                    }

                2 ->
                    {
                        maxBuyInfoLayout.gone()
                        maxSellInfoLayout.setVisibleOrGone(getUserInfo().currentIsUSShortAccount())
                        maxPowerInfoLayout.gone()
                        shortSellInfoLayout.setVisibleOrGone(!shortSellEnabled)
                        shortSellPowerInfoLayout.setVisibleOrGone(!shortSellEnabled)
                        maxPowerDailyMarginInfoLayout.gone()
                    }

                0 -> {
                    maxBuyInfoLayout.visible()
                    maxSellInfoLayout.setVisibleOrGone(getUserInfo().currentIsUSShortAccount())
                    maxPowerInfoLayout.setVisibleOrGone(
                        getUserInfo().currentIsUSShortAccount() || dailyMarginEnabled
                    )
                    shortSellInfoLayout.setVisibleOrGone(!shortSellEnabled)
                    shortSellPowerInfoLayout.setVisibleOrGone(!shortSellEnabled)
                    maxPowerDailyMarginInfoLayout.setVisibleOrGone(!dailyMarginEnabled)
                }
            }
            // Only the visible groups are laid out in the grid; the power groups span two columns
            root.removeAllViews()
            groups.forEach {
                if (it.visibility == View.VISIBLE) {
                    val span =
                        if (it == shortSellPowerInfoLayout || it == maxPowerDailyMarginInfoLayout) {
                            2
                        } else {
                            1
                        }
                    root.addViewToGridColumn(it, span)
                }
            }
        }
    }

    /**
     * Subclasses assign the binding and the lateinit views here. initBaseView calls this first and
     * reads those views right after.
     */
    abstract fun initViews()

    @JvmName("getActionTypeOf")
    protected fun getActionType(): Int {
        return actionType
    }

    /**
     * The user's quote permission level for the stock's market. updateOrderFieldVisibility needs
     * it non-zero for the price setting control, and installPriceKeyboard shows the quote view
     * when it is 1.
     */
    protected fun getQuotePermission(): Int {
        return currentUserInfo().getQuotePermission(currentStock().market)
    }

    // The current fund account is a cash account (asset prop "0").
    private fun isCashAccount(): Boolean = currentUserInfo().accountStatusInfoList
        ?.firstOrNull { it.fundAccount == currentUserInfo().fundAccount }?.isCash == true

    /**
     * US option accounts open the option chain, and HK daily margin accounts the intraday search;
     * a usoption stock otherwise opens nothing. The general search lists markets by the account
     * gates, and a US short account narrows it to "us".
     */
    protected fun openStockSearch() {
        if (currentUserInfo().currentIsUSOptionAccount()) {
            OptionChainActivity.start(requireContext(), currentStock())
        } else if (currentUserInfo().currentIsHKDailyMarginAccount()) {
            startActivity(
                OptIntradayStockActivity.createSearchIntent(
                    requireContext(),
                    currentStock().market
                )
            )
        } else if ("usoption".equals(currentStock().market, ignoreCase = true)) {

        } else {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("key_search_type", 1)
            val searchMarkets = arrayListOf<String>()
            if (FeatureGate.isEnabled(com.yx.basic.common.feature.Feature.TRADE_ACCOUNT_US)) {
                searchMarkets.add("us")
            }
            if (FeatureGate.isEnabled(com.yx.basic.common.feature.Feature.TRADE_ACCOUNT_HK)) {
                searchMarkets.add("hk")
            }
            if (FeatureGate.isEnabled(com.yx.basic.common.feature.Feature.TRADE_ACCOUNT_CN)) {
                searchMarkets.add("sh")
                searchMarkets.add("sz")
            }
            if (currentUserInfo().currentIsUSShortAccount()) {
                searchMarkets.clear()
                searchMarkets.add("us")
            }
            intent.putStringArrayListExtra("key_search_markets", searchMarkets)
            startActivity(intent)
        }
    }

    override fun selectTab(index: Int) {
        resolveOrderPrice()
        // When this build's app type is either FUCHANG one's, tab switching is skipped entirely,
        // including the emitter notification below; only the order price is still resolved.
        if (!(Global.getAppType() == Organization.FUCHANG.appType || Global.getAppType() == Organization.FUCHANG_HS.appType)) {
            // Indexes 2, 3 and 4 select the today order, condition and smart pages when they are
            // present, and refresh them. Other indexes only redraw the tabs.
            if (index == 2) {
                val pos = fragments.indexOf(mTodayOrderFragment)
                if (pos != -1) {
                    tabLayout.currentTab = pos
                    mTodayOrderFragment.refreshData()
                }
            }

            if (index == 3) {
                val pos = fragments.indexOf(mConditionOrderFragment)
                if (pos != -1) {
                    tabLayout.currentTab = pos
                    mConditionOrderFragment.refreshData()
                }
            }

            if (index == 4) {
                val pos = fragments.indexOf(mSmartOrderFragment)
                if (pos != -1) {
                    tabLayout.currentTab = pos
                    mSmartOrderFragment.refreshData()
                }
            }

            emitter?.onNext(1)
        }

    }

    /**
     * TradeOrderHelper.applyModifyRange runs while modifyRange still holds the previous range. The
     * max quantities, modify info and iceberg row then redraw from the new one.
     */
    override fun showModifyRange(result: ModifyRangeResponse?) {
        TradeOrderHelper.applyModifyRange(this, result)
        modifyRange = result
        refreshMaxQuantityInfo()
        updateModifyInfo()
        updateIcebergState()
    }

    // Hides the quote-delay label and refresh icon of the order screens (the Pro screen calls such
    // quotes "LA" quotes). Nothing in the app marks a quote that way, so they stay as the
    // permission sets them.
    protected fun isQuoteStatusHidden(): Boolean = false

    // The odd-lot tip row (tip 97) has no switch of its own anywhere in the app: it always shows.
    @Suppress("UNUSED_PARAMETER")
    private fun shouldShowFragmentaryTip(tipId: Int): Boolean = true
}
