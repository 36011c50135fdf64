package com.fentalor.stock.module.trade

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fentalor.stock.R
import com.fentalor.stock.module.trade.api.request.ModifyConditionOrderRequest
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.fentalor.stock.module.trade.hold.HoldRecordFragment
import com.fentalor.stock.module.trade.order.ConditionOrderFragment
import com.fentalor.stock.module.trade.order.OrderPageHost
import com.fentalor.stock.module.trade.order.SmartOrderFragment
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.order.TodayOrderContainerFragment
import com.fentalor.stock.module.trade.order.TradeOrderView
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.OrderTypeBottomDialog
import com.fentalor.stock.module.trade.views.OrderTypeSelector
import com.fentalor.stock.module.trade.views.PositionSelector
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.gone
import com.fentalor.stock.utils.goneIf
import com.fentalor.stock.utils.setAppBarTopOffset
import com.fentalor.stock.utils.visible
import com.fentalor.stock.views.YxSlidingTabLayout
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import market.TradeTypeUtils
import order.OrderConfig
import app.trade.NumberFormatter
import app.trade.QuoteUtil2

abstract class BaseTradeOrderFragment<T : ViewBinding> :
    BaseBindFragment<T>(), TradeOrderView, OrderPageHost {

    private var modifyRange: ModifyRangeResponse? = null
    private var actionType: Int = 0
    private lateinit var mSmartOrderFragment: SmartOrderFragment
    private var quantityResponse: TradeQuantityResponse? = null
    protected lateinit var tabLayout: YxSlidingTabLayout
    private lateinit var mHoldRecordFragment: HoldRecordFragment
    private var bmpQuoteView: KeyboardBmpQuoteView? = null
    private lateinit var mStallFragment: StallFragment
    private var orderConfig: OrderTypeSelector.OrderQuote? = null
    private var quoteInfo: QuoteInfo? = null
    private var callback: PositionSelector.PositionSelection? = null
    private lateinit var mConditionOrderFragment: ConditionOrderFragment
    private lateinit var mTodayOrderFragment: TodayOrderContainerFragment
    private var marketRule: PriceTypeProvider.PriceTypeItem? = null
    private var tradeConfig: OrderConfig? = null
    private val items = mutableListOf<Any>()
    private val fragments = mutableListOf<Any>()
    private var entrustSide: String = "B"
    /**
     * -1 means no pre- or after-hours choice applies.
     */
    private var selectedIndex: Int = -1
    private var priceType = StallConditionPopup.PriceItem.fromCode("")
    /**
     * The dialog is built on first use, so it needs the fragment to be attached because of
     * requireContext().
     */
    private val guardLazy: Lazy<OrderTypeBottomDialog> = lazy { OrderTypeBottomDialog(requireContext()) }
    private val allowShortSell = false

    companion object {
        fun newInstance(
            stock: Stock,
            actionType: Int,
            tradeConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            // These keys must match the ones the fragment reads its stock, action type and trade
            // config from.
            val bundle = Bundle()
            bundle.putParcelable("DATA_STOCK", stock)
            bundle.putInt("DATA_ACTION_TYPE", actionType)
            bundle.putParcelable("DATA_TRADE_CONFIG", tradeConfig)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun resolveOrderPrice() {
        // Condition and normal orders only reset and refresh the max quantity here. No quote
        // selection is sent to the trade manager.
        if (tradeConfig?.isConditionOrNormal == true) {
            quantityResponse = null
            refreshMaxQuantityInfo()
            return
        }
        // Competitive orders take the live price rather than the typed one. Smart orders use the
        // market price label only while the market rule is enabled.
        var priceStr = if (orderConfig?.isCompetitiveOrder == true) {
            quoteInfo?.let { QuoteUtil2.getNowPrice(it) }?.toString()
        } else if (orderConfig?.isSmartOrder == true) {
            if (marketRule?.isEnabled == true) {
                includeBinding().tvMarketPrice.text.toString()
            } else {
                includeBinding().priceInput.text.toString()
            }

        } else {
            includeBinding().priceInput.text.toString()
        }
        // When validation is skipped, the input price is replaced by the current quote price, or
        // "0.0" when no price is available.
        if (shouldSkipValidation()) {
            priceStr = QuoteUtil2.getNowPrice(quoteInfo)?.toString() ?: 0.0.toString()
        }
        // Smart, odd-lot and night orders are always sent as limit orders
        val entrustType =
            if (orderConfig!!.isSmartOrder || orderConfig!!.code == "ODD" ||
                orderConfig!!.code == "NIGHT_LMT") {
                "LMT"
            } else {
                orderConfig!!.code
            }
        getTradeManager().onQuoteSelected(priceStr, entrustType, currentStock(), quoteInfo)
    }

    private fun updateIcebergState() {
        if (allowShortSell && currentStock().isUSStock()
            && orderConfig?.isConditionOrder != true
        ) {
            includeBinding().layoutIceberg.visibility = View.VISIBLE
            if (tradeConfig?.isConditionOrNormal == true) {
                // In modify mode the selection is rebuilt from the allowed iceberg floor.
                // Otherwise it defaults to the first selector entry.
                if (modifyRange != null) {
                    callback =
                        PositionSelector.PositionSelection.fromValue(modifyRange!!.icebergMaxFloor)
                }
                includeBinding().tvIcebergQty.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                callback = getPriceSelector().list.firstOrNull()
                val drawable: Drawable? =
                    ResourceUtils.getDrawable(R.drawable.ic_arrow_drop_down_price_v2)
                includeBinding().tvIcebergQty.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }
            includeBinding().tvIcebergQty.text = callback?.label
            // In condition or normal mode the iceberg field is read-only, which is why its
            // drop-down arrow is removed.
            includeBinding().tvIcebergQty.isEnabled = !(tradeConfig?.isConditionOrNormal == true)
            getPriceSelector().bind(callback)
        } else {
            callback = null
            includeBinding().layoutIceberg.visibility = View.GONE
        }
    }

    private fun getOrderTypeDialog(): OrderTypeBottomDialog {
        return guardLazy.value
    }

    private fun onAllowRadioChanged(group: RadioGroup, checkedId: Int) {
        // 1 means the allow option is checked and 0 means it is not. Non-US stocks use -1, set in
        // updatePreAfterRow.
        selectedIndex = if (checkedId == R.id.rb_allow) {
            1
        } else {
            0
        }
    }

    private fun submitConditionModify(orderId: Long, dialog: YXDialog) {
        // Trigger orders submit the limit price field, and other orders submit the main price
        // input. Unparsable text reaches the formatter as null.
        val price = if (orderConfig?.isTriggerOrder == true) {
            NumberFormatter.format(includeBinding().limitPriceInput.text.toString().toDoubleOrNull())
        } else {
            NumberFormatter.format(includeBinding().priceInput.text.toString().toDoubleOrNull())
        }
        val count = includeBinding().countInputView.text
        // A missing remark is sent as an empty string.
        val remark = tradeConfig?.orderInfo?.remark ?: ""
        val request = ModifyConditionOrderRequest(price, count, remark)
        getTradeManager().modifyConditionOrder(orderId, currentStock(), request, dialog)
    }

    private fun onFollowPriceChanged() {
        refreshBuySellText()
        refreshQuoteState()
        includeBinding().priceAdjustView.showAddAndSubBt(includeBinding().cbCurrentPrice.isChecked)
        validateInput()
        if (includeBinding().cbCurrentPrice.isChecked) {
            // Following the current price fills the input only when a quote has arrived, with 0.0
            // if it has no price.
            val quote = quoteInfo
            if (quote != null) {
                fillDefaultPrice(QuoteUtil2.getNowPrice(quote) ?: 0.0)
            }
        }
    }

    private fun updatePreAfterRow() {
        // The pre- and after-hours row applies only to US stocks; the market comparison ignores
        // case.
        if ("us".equals(currentStock().market, true)) {
            updatePreAfterState()
        } else {
            includeBinding().layoutPreAfter.gone()
            selectedIndex = -1
        }
    }

    private fun updateNightPlateTips() {
        updateOrderType()
        if (!isNightPlateEnabled()) {
            includeBinding().tvNightPlateTimeTip.gone()
            updateExpireDateRow()
            return
        }
        // Only an explicit non-night order refreshes the expiry row here. A null order config
        // skips it.
        if (orderConfig?.isNightOrder == false) {
            updateExpireDateRow()
        }
        includeBinding().tvNightPlateTimeTip.visible()
        // Grey-flagged stocks get a different tip text from other night-plate stocks.
        includeBinding().tvNightPlateTimeTip.text =
            if (currentStock().getGrey_flag() == 1) getString(R.string.grey_mkt_order_tip)
            else getString(R.string.grey_mkt_order_tip2)
    }

    private fun updateUnlockState(buyEnabled: Boolean, sellEnabled: Boolean) {
        val tradeLogin = getUserInfo().isTradeLogin
        // Before trade login both buttons stay enabled whatever the flags say, and the unlock row
        // is shown instead.
        includeBinding().btnBuy.isEnabled = buyEnabled || !tradeLogin
        includeBinding().btnSell.isEnabled = sellEnabled || !tradeLogin
        includeBinding().layoutUnlock.goneIf(tradeLogin)
    }

    // Fills the count input from a tapped quantity, never going below the allowed modify minimum
    private fun onQuickCountClick(view: View) {
        if (view is TextView) {
            // Thousands separators are stripped, so "1,000" becomes 1000.0. Text that still does
            // not parse falls back to 1.0.
            val count = view.text.toString().replace(",", "").toDoubleOrNull() ?: 1.0
            // While modifying an order, any tapped amount below the modify lower quantity is
            // replaced by that minimum.
            if (modifyRange != null && count < modifyRange!!.modifiedLowerQty) {
                includeBinding().countInputView.setCount(modifyRange!!.modifiedLowerQty)
                return
            }
            includeBinding().countInputView.setCount(count)
        }
    }

    private fun getCurrencyName(): String {
        // A missing currency is passed as 0.
        return getTradeManager().getCurrencyName(currentStock().info?.currency ?: 0, currentStock().market)
    }

    // Whether the entered price deviates from the reference price by the given percentages
    private fun isPriceDeviated(upperPercent: Int, lowerPercent: Int?): Boolean {
        if (quoteInfo == null) {
            return false
        }
        val text = includeBinding().priceInput.text
        // An empty price input is never reported as deviated.
        if (TextUtils.isEmpty(text)) {
            return false
        }
        val price = text.toDouble()
        var reference = 0.0
        // The reference is chosen in priority order: trigger price, then condition price, then the
        // simple quote during simple-quote hours, then the full quote. An unparsable trigger or
        // condition input becomes 0.0.
        if (orderConfig?.isTriggerOrder == true) {
            reference = includeBinding().triggerPriceInput.text.toDoubleOrNull() ?: 0.0
        } else if (orderConfig?.isConditionOrder == true) {
            reference = includeBinding().conditionPriceInput.text.toDoubleOrNull() ?: 0.0
        } else if (quoteInfo!!.isSimpleQuoteHours) {
            reference = quoteInfo!!.simple_quote.now
        } else {
            // With no full quote data there is nothing to compare against, so no deviation is
            // reported.
            if (quoteInfo!!.quote_data == null) {
                return false
            }
            reference = quoteInfo!!.quote_data.now
        }
        if (lowerPercent != null) {
            // With a lower bound the price counts as deviated on either side: upperPercent 110,
            // lowerPercent 90 and reference 10.0 flag any price at or above 11.0 or at or below
            // 9.0.
            return price >= upperPercent / 100.0 * reference || price <= reference * (lowerPercent / 100.0)
        }
        // Without a lower bound only the upward side is checked; upperPercent 110 with reference
        // 10.0 flags prices from 11.0 up.
        return price >= reference * (upperPercent / 100.0)
    }

    private fun refreshStallStock() {
        // The stall fragment is only updated when it was added as a tab, since it may be excluded
        // by initFragments.
        if (fragments.contains(mStallFragment)) {
            mStallFragment.updateStock(currentStock())
        }
    }

    private fun onExpiryDateClick(view: View) {
        getExpiryDatePopup().setCallback { _, item -> updateValiditySelection(item) }
        getExpiryDatePopup().showAsDropDown(view)
    }

    private fun initFragments() {
        val compactMode = tradeConfig?.isCompactMode == true
        mStallFragment = StallFragment.newInstance(currentStock())
        // The height is converted from 49dp to pixels for the current screen density.
        mHoldRecordFragment = HoldRecordFragment.newInstance(UIUtil.dip2px(49.0f), 1, currentStock().market)
        val todayOrderFragment = TodayOrderContainerFragment()
        todayOrderFragment.setMarket(currentStock().market)
        mTodayOrderFragment = todayOrderFragment
        mConditionOrderFragment = ConditionOrderFragment.newInstance(currentStock().market)
        mSmartOrderFragment = SmartOrderFragment.newInstance(currentStock().market)
        // The stall tab appears for stall trade types or grey-flagged stocks.
        val showStall = TradeTypeUtils.isStallType(getTradeType()) || currentStock().isGrey_flag()
        val supportConditionOrder = SingleManager.getFeatureStrategy().isSupportConditionOrder(currentStock().market)
        val supportSmartOrder = SingleManager.getFeatureStrategy().isSupportSmartOrder(currentStock().market)
        if (showStall) {
            items.add(getString(R.string.stall))
            fragments.add(mStallFragment)
        }
        // Compact mode shows at most the stall tab. Holdings, today's orders and the optional
        // order tabs are only added outside it.
        if (!compactMode) {
            items.add(getString(R.string.hold))
            items.add(getString(R.string.today_order))
            fragments.add(mHoldRecordFragment)
            fragments.add(mTodayOrderFragment)
            // US short accounts never get the condition or smart order tabs, even where the market
            // supports them.
            val currentIsUSShortAccount = getUserInfo().currentIsUSShortAccount()
            if (supportConditionOrder && !currentIsUSShortAccount) {
                items.add(getString(R.string.condition_order))
                fragments.add(mConditionOrderFragment)
            }
            if (supportSmartOrder && !currentIsUSShortAccount) {
                items.add(ResourceUtils.getString(R.string.title_smart_order))
                fragments.add(mSmartOrderFragment)
            }
        }
        // With more than three tabs, equal spacing is dropped for a fixed tab width so the labels
        // still fit.
        if (fragments.size > 3) {
            tabLayout.setTabSpaceEqual(false)
            tabLayout.setTabWidth(100.0f)
        }
    }

    private fun switchStock(stock: Stock, newActionType: Int) {
        if (actionType == newActionType) {
            return
        }
        // This must be computed before setStock, because afterwards currentStock() already returns
        // the new stock and the comparison would always match.
        val stockChanged = !(currentStock().market == stock.market && currentStock().code == stock.code)
        setStock(stock)
        actionType = newActionType
        // Action types 0 and 1 map to the buy side and 2 to the sell side. Any other value falls
        // back to buy.
        entrustSide = when (newActionType) {
            0, 1 -> "B"
            2 -> "S"
            else -> "B"
        }
        // The cached quantity and every price and count input are cleared, so values from the
        // previous stock or side are not carried over.
        quantityResponse = null
        includeBinding().countInputView.setText("")
        includeBinding().priceInput.setText("")
        includeBinding().conditionPriceInput.setText("")
        includeBinding().triggerPriceInput.setText("")
        includeBinding().limitPriceInput.setText("")
        includeBinding().countInputView.editText.clearFocus()
        includeBinding().priceInput.editText.clearFocus()
        // The stall tab is only refreshed when the market or code actually changed. A side switch
        // on the same stock keeps its data.
        if (stockChanged) {
            refreshStallStock()
        }
        loadStockData()
        resetOrderViews()
        getAppBar().setAppBarTopOffset(0)
    }

    private fun getMultiplier(): Int {
        // Instruments without option info count with a multiplier of 1.
        return currentStock().optionInfo?.multiplier ?: 1
    }
}
