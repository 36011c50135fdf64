package com.fentalor.stock.module.trade

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.hold.HoldRecordFragment
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.trade.order.TradeFragmentPagerAdapter
import com.fentalor.stock.module.trade.order.TradeOrderHelper
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.CryptosSearchPopup
import com.fentalor.stock.module.trade.views.KeyboardPriceTypeView
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PositionSelector
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.SpannableTextUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.SimpleTextWatcher
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.YxSlidingTabLayout
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.trade.OrderDialogs
import order.OrderConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), TradeOrderView, OrderPageHost {

    protected lateinit var orderBinding: IncludeTradeOrderBinding
    private lateinit var mPagerAdapter: TradeFragmentPagerAdapter
    private val fragments: MutableList<Fragment> = ArrayList()
    private var quoteInfo: QuoteInfo? = null
    private var callback: PositionSelector.PositionSelection? = null
    private var dailyMarginEnabled = false
    private var actionType = 0
    private var actionType2 = 0
    private var entrustSide: String = "B"
    private var priceType = StallConditionPopup.PriceItem.fromCode("")
    protected lateinit var stock: Stock
    private val items: MutableList<String> = ArrayList()
    private var todayOrderFragment: TodayOrderContainerFragment? = null
    private var holdRecordFragment: HoldRecordFragment? = null
    private lateinit var mStallFragment: StallFragment
    private var smartOrderFragment: SmartOrderFragment? = null
    protected lateinit var tabLayout: YxSlidingTabLayout
    protected lateinit var viewPager: ViewPager
    private var tradeConfig: OrderConfig? = null
    private val tradeViewModel by lazy { CryptosSearchPopup(requireActivity()) }
    private val assetsModel: AssetsModel by viewModels()
    protected lateinit var scrollView: NestedScrollView
    protected lateinit var appBar: AppBarLayout
    protected lateinit var toolbarLayout: CollapsingToolbarLayout
    private var quantityResponse: TradeQuantityResponse? = null
    private var priceTypeView: KeyboardPriceTypeView? = null
    private var orderType: OrderTypePopup.OrderType? = null
    private val allowShortSell = false
    private val allowMarginBuy = false
    private var accountId: String? = null

    /**
     * doEntrust runs only if checkBeforeEntrust calls back. If the check does not pass, nothing is
     * submitted.
     */
    protected fun checkAndEntrust(entrustSide: String) {
        OrderDialogs.checkBeforeEntrust(requireActivity(), entrustSide) {
            doEntrust(this, entrustSide)
        }
    }

    protected fun onBuyClick() {
        // The buy-side price info is applied only from inside the price-unit check callback.
        checkPriceUnit {
            applyPriceInfo(this, "B", TradeOrderModeBuyAction(this))
        }
    }

    protected fun showKeyboard(view: View) {
        tradeViewModel.showForStock(view, stock)
    }

    /**
     * The side is stored first because the max quantity and the price tip both read it.
     */
    open fun setEntrustSide(entrustSide: String) {
        this.entrustSide = entrustSide
        refreshMaxQuantityInfo()
        updatePriceCheckTip()
    }

    override fun updateHoldings(poi: List<*>) {
        TradeOrderHelper.applyOrderList(this, poi)
    }

    /**
     * "-1" stands in for the price when validation is skipped, so callers never read the input in
     * that case.
     */
    override fun getTitleText(): String =
        if (shouldSkipValidation()) "-1" else orderBinding.priceInput.getText()

    override fun onSubmitSuccess() {
        Tip.showShortToastRes(R.string.submit_success)
        // Condition or normal configs submit again after success. Any other config, including a
        // null one, re-resolves the order price.
        if (tradeConfig?.isConditionOrNormal == true) {
            submitOrder()
        } else {
            resolveOrderPrice()
        }
    }

    override fun initBaseView(contentView: View) {
        super.initBaseView(contentView)
        initViews()
        // Emissions wait 500 ms, and then only the last value in each 200 ms window gets through,
        // so a burst of events causes one tab refresh on the main thread. Errors go to
        // TradeOrderIgnoreErrorConsumer, which drops them, so a failure ends this stream without
        // crashing the page.
        Observable.create<Any> { e -> storeEmitter(this, e) }
            .delay(500, TimeUnit.MILLISECONDS)
            .throttleLast(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    // The value must be a Number or the cast throws. The resulting type is passed
                    // on, but refreshTabs ignores it and redraws every tab.
                    refreshTabs((t as Number).toInt())
                }

                fun refreshTabs(type: Int) {
                    tabLayout.notifyDataSetChanged()
                }
            }, TradeOrderIgnoreErrorConsumer)
        val arguments = arguments
        val parcelable = arguments?.getParcelable<Stock>("DATA_STOCK")
        // DATA_STOCK is required. A missing argument throws here, before any view setup below
        // runs.
        stock = parcelable!!
        // A missing DATA_ACTION_TYPE, or missing arguments, gives 0, which opens on the buy side.
        actionType = arguments?.getInt("DATA_ACTION_TYPE", 0) ?: 0
        // actionType2 starts as a copy of actionType and is the value that picks the opening side
        // below.
        actionType2 = actionType
        tradeConfig = arguments?.getParcelable<OrderConfig>("DATA_TRADE_CONFIG")
        dailyMarginEnabled = SingleManager.getUserInfo().currentIsHKDailyMarginAccount()

        initFragments()
        mPagerAdapter = TradeFragmentPagerAdapter(childFragmentManager,
            fragments,
            items)
        // Keeping every page offscreen means no child fragment is destroyed when switching tabs.
        // With no fragments, ViewPager falls back to its minimum of 1.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = mPagerAdapter
        tabLayout.setViewPager(viewPager)
        // With orders configured but no pages, the toolbar is held at half the window height and
        // the scroll view is pinned, so the order form does not collapse away. For example, a 2000
        // px tall window gives a 1000 px minimum.
        if (tradeConfig?.hasAnyOrder() == true && fragments.size == 0) {
            toolbarLayout.minimumHeight =
                UIUtil.getWindowScreenHeight(requireContext()) / 2
            val scrollLayout = scrollView
            (scrollLayout.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                scrollLayout.layoutParams = this
            }
        }
        // Only action type 2 opens the page on the sell side.
        entrustSide = when (actionType2) {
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
            showOrderAdjustDialog(
                this,
                view)
        })
        orderBinding.subOrderType.setOnClickListener(View.OnClickListener { view ->
            showOrderTypeDialog(
                this,
                view)
        })
        orderBinding.smartEntrustPriceType.setOnClickListener(View.OnClickListener { view ->
            showOrderPopup(
                this,
                view)
        })
        orderBinding.expiryDateType.setOnClickListener(View.OnClickListener { view ->
            showOrderTypeMenu(
                this,
                view)
        })
        for (inputView in arrayOf<TradeInputViewV3>(
            orderBinding.triggerPriceInput,
            orderBinding.stopSurplusPriceInput,
            orderBinding.stopLossPriceInput)) {
            inputView.setTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    resetOrderDetails(this@BaseTradeOrderFragment)
                    invokeRefresh(this@BaseTradeOrderFragment)
                    // Of these three inputs, only the trigger price also resets the layout.
                    if (inputView == orderBinding.triggerPriceInput) {
                        resetLayout(this@BaseTradeOrderFragment)
                    }
                    applyTradeInput(this@BaseTradeOrderFragment, inputView)
                }
            })
        }
        orderBinding.trailingPriceInput.setRegex(5, 3)
        val smartEntrustPrice = orderBinding.smartEntrustPriceInput
        smartEntrustPrice.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                resetLayout(this@BaseTradeOrderFragment)
                refreshState(this@BaseTradeOrderFragment)
                resetOrderDetails(this@BaseTradeOrderFragment)
                applyTradeInput(this@BaseTradeOrderFragment, smartEntrustPrice)
            }
        })
        smartEntrustPrice.getSetting().setOnClickListener(View.OnClickListener { view ->
            performSubmitClick(
                this,
                view)
        })
        val smartStopInput = orderBinding.smartTriggerPriceInput
        smartStopInput.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                refreshAccountState(this@BaseTradeOrderFragment)
                resetOrderDetails(this@BaseTradeOrderFragment)
                resetLayout(this@BaseTradeOrderFragment)
                applyTradeInput(this@BaseTradeOrderFragment, smartStopInput)
            }
        })
        val priceInput = orderBinding.priceInput
        priceInput.getSetting()
            .setOnClickListener(View.OnClickListener { view ->
                showPriceDropdown(priceInput,
                    this,
                    view)
            })
        priceInput.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                resetLayout(this@BaseTradeOrderFragment)
                refreshState(this@BaseTradeOrderFragment)
                resetOrderDetails(this@BaseTradeOrderFragment)
                mStallFragment.notifyAdapter()
                refreshCoc(this@BaseTradeOrderFragment)
                applyTradeInput(this@BaseTradeOrderFragment, priceInput)
                invokeRefresh(this@BaseTradeOrderFragment)
                // Only user typing, shown by focus, resets the price type to the item for code "".
                // Text set from code keeps the price type already chosen.
                if (priceInput.getEditText().hasFocus()) {
                    priceType = StallConditionPopup.PriceItem.fromCode("")
                    getOrderInput(this@BaseTradeOrderFragment).selectItem(priceType)
                    refreshOrderState(this@BaseTradeOrderFragment)
                }
                // Money-amount mode or an AMO order type recomputes from the price. In any other
                // case the watcher stops here.
                if (!orderBinding.tradeTypeMoneyRadio.isChecked
                    && orderType?.code != "AMO") {
                    return
                }
                refreshFragment(this@BaseTradeOrderFragment)
            }
        })
        priceInput.setOnAddOrSubClickListener { add ->
            clearInputs(this@BaseTradeOrderFragment,
                add)
        }
        installKeyboard(priceInput)
        val countInput = orderBinding.countInput
        countInput.getSetting()
            .setImageResource(R.drawable.selector_trade_setting_up_down)
        // Marks the count stepper icon as selected so the up/down selector shows its active state.
        countInput.getSetting().isSelected = true
        countInput.getSetting()
            .setOnClickListener(View.OnClickListener { view ->
                onRootToggleClick(
                    this,
                    view)
            })
        countInput.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                refreshOrderState2(this@BaseTradeOrderFragment)
                refreshState(this@BaseTradeOrderFragment)
                resetOrderDetails(this@BaseTradeOrderFragment)
            }
        })
        val moneyInput = orderBinding.moneyTypeInput
        moneyInput.getEditText().setHint(getString(R.string.please_input_amount))
        // INVISIBLE, not GONE, so the money input keeps the same width as the other inputs.
        moneyInput.getSetting().visibility = View.INVISIBLE
        // Amounts move in steps of 0.01, while the add/subtract buttons change the value by 1.0.
        moneyInput.setUnit(0.01)
        moneyInput.setStep(1.0)
        moneyInput.setTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                refreshFragment(this@BaseTradeOrderFragment)
            }
        })
        orderBinding.tradePosition.setOnClickListener(View.OnClickListener { view ->
            showOptionsPopup(this,
                view)
        })
        orderBinding.quantityLayout.customQualityText.setOnClickListener { view ->
            openCustomQuantity(this,
                view)
        }
        orderBinding.quantityLayout.addCustomQuantityIcon.setOnClickListener { view ->
            triggerQuickOrderClick(this,
                view)
        }
        orderBinding.expiryDateTitle.setOnClickListener(View.OnClickListener { view ->
            onTimeInForceClick(this,
                view)
        })
        orderBinding.expiryDate.setOnClickListener(View.OnClickListener { view ->
            showExpirySelector(this,
                view)
        })
        orderBinding.preAfterTitle.setOnClickListener(View.OnClickListener { view ->
            onPreAfterClick(this,
                view)
        })
        orderBinding.smartTriggerPriceTypeGroup.setOnCheckedChangeListener { radioGroup, view ->
            onOrderSideChecked(this,
                radioGroup,
                view)
        }
        orderBinding.allowGroup.setOnCheckedChangeListener { radioGroup, view ->
            onAllowRadioChanged(this,
                radioGroup,
                view)
        }

        // Only direct TextView children of each quantity row get the click handler. Other views,
        // and views nested deeper, are skipped.
        for (linearLayout in arrayOf<LinearLayout>(orderBinding.quantityLayout.maxBuyLayout,
            orderBinding.quantityLayout.maxSellLayout,
            orderBinding.quantityLayout.maxShortSellLayout,
            orderBinding.quantityLayout.customQuantityLayout)) {
            var i = 0
            while (true) {
                if (i >= linearLayout.childCount) {
                    break
                }
                val childAt = linearLayout.getChildAt(i)
                (childAt as? TextView)?.setOnClickListener(View.OnClickListener { view ->
                    onQuantityClick(this,
                        view)
                })
                i++
            }
        }
        val margin = orderBinding
        margin.tradeMaxInfo.maxBuyRow.setOnClickListener { view ->
            onMaxBuyClick(margin,
                this,
                view)
        }
        margin.tradeMaxInfo.maxBuyText.setOnClickListener { view ->
            onMaxSellClick(margin,
                this,
                view)
        }
        orderBinding.unlockLayout.setOnClickListener(View.OnClickListener { view ->
            onPanelClick(this,
                view)
        })
        orderBinding.buyButton.setOnClickListener(View.OnClickListener { view ->
            onBcanHkClick(this,
                view)
        })
        orderBinding.sellButton.setOnClickListener(View.OnClickListener { view ->
            onSubmitClick(this,
                view)
        })
        orderBinding.tvSmartOrderLicenseTip.setOnClickListener(View.OnClickListener { view ->
            showRiskTips(this,
                view)
        })
        val smartOrderLicenseTip = orderBinding.tvSmartOrderLicenseTip
        val disclaimer = getString(R.string.the_relevant_disclaimer)
        val color = ResourceUtils.getColor(R.color.colorPrimary)
        SpannableTextUtils.setClickableSpan(smartOrderLicenseTip,
            disclaimer,
            color,
            false) {
            CommonWebViewActivity.start(requireContext(),
                "",
                HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=SmartOrderDisclaimer&intel_source=1"))
        }
        orderBinding.tradeTypeGroup.setOnCheckedChangeListener { radioGroup, view ->
            onRadioChanged(this,
                radioGroup,
                view)
        }
        orderBinding.dailyMarginMoneyDesc.setOnClickListener(View.OnClickListener { view ->
            onBuyTipClick(this,
                view)
        })
        orderBinding.tradeMaxInfo.customQuantityLayout.setOnClickListener { view ->
            onFundAllocationClick(this,
                view)
        }
        // Placeholder shown until a real ratio is filled in.
        orderBinding.dailyMarginRatio.text = "--"

        setupViews()
        // Runs after every listener is attached, so values applied from the config go through the
        // watchers above.
        applyTradeConfig()
        TradeConfigManager.queryGtdExpireDayIfNeeded()
        TradeConfigManager.queryMiddlePlatformConfigs()
        TradeConfigManager.queryVaDerivativeIfNeeded()
        // Observed with this fragment as lifecycle owner, so updates stop once it is destroyed.
        // Account state is refreshed only for fall-condition order types.
        assetsModel.accountAssets.observe(this) { _: AccountAssetsResponse? ->
            if (orderType?.isFallCondition == true) {
                refreshAccountState(this)
            }
        }
    }

    override fun updateQuote(qi: com.yx.quote.domainmodel.model.quote.QuoteInfo) {
        TradeOrderHelper.applyQuoteUpdate(this, qi)
    }

    protected fun isPriceValid(entrustSide: String): Boolean {
        // Only the "hk" market can show the best-price tip; every other market returns false. The
        // price text must be non-null here or this throws.
        return if ("hk" == tradeConfig?.market) {
            val text = orderBinding.priceInput.getText()
            OrderDialogs.shouldShowBestPriceTip(entrustSide, text!!, quoteInfo)
        } else false
    }

    protected fun getQuoteInfo(): QuoteInfo? = quoteInfo

    companion object {
        const val DATA_STOCK: String = "DATA_STOCK"
        const val DATA_ACTION_TYPE: String = "DATA_ACTION_TYPE"
        const val DATA_TRADE_CONFIG: String = "DATA_TRADE_CONFIG"

        /**
         * Puts the arguments on the fragment passed in and returns that same instance. The keys
         * must match the ones read in initBaseView.
         */
        fun newInstance2(
            stock: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>,
        ): BaseTradeOrderFragment<*> {
            val bundle = Bundle()
            bundle.putParcelable(DATA_STOCK, stock)
            bundle.putInt(DATA_ACTION_TYPE, actionType)
            // A null config is allowed, and it reads back as null.
            bundle.putParcelable(DATA_TRADE_CONFIG, tradeConfig)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * Swallows every error from the tab refresh stream. Under RxJava rules an error still ends that
 * subscription, so later emissions are not delivered.
 */
private object TradeOrderIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
