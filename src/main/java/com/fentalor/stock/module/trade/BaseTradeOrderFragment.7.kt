package com.fentalor.stock.module.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.IncludeTradeOrderBinding
import com.fentalor.stock.module.trade.OrderActionListener
import com.fentalor.stock.module.trade.order.OrderCallback
import com.fentalor.stock.module.trade.order.StallFragment
import com.fentalor.stock.module.trade.views.ExpiryDatePopup
import com.fentalor.stock.module.trade.views.KeyboardBmpQuoteView
import com.fentalor.stock.module.trade.views.OrderTypeBottomDialog
import com.fentalor.stock.module.trade.views.OrderTypeDescBottomDialog
import com.fentalor.stock.module.trade.views.OrderTypePopup
import com.fentalor.stock.module.trade.views.PriceTypeProvider
import com.fentalor.stock.module.trade.views.StallConditionPopup
import com.fentalor.stock.module.user.AccountSafeActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.canProceed
import com.fentalor.stock.utils.onError
import com.fentalor.stock.utils.onResponse
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.utils.setVisibleOrHidden
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.TradeInputViewV3
import com.fentalor.stock.views.YxSlidingTabLayout
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import formatting.formatNumber
import order.OrderConfig
import java.math.BigDecimal

abstract class BaseTradeOrderFragment<T : ViewBinding> : BaseBindFragment<T>(), OrderActionListener,
    OrderCallback {
    private var mActionType: Int = 0

    private val orderTypeDialog: Lazy<OrderTypeBottomDialog> = lazy {
        OrderTypeBottomDialog(requireActivity())
    }

    private val priceTypeProvider: Lazy<PriceTypeProvider> = lazy {
        PriceTypeProvider()
    }

    private val quoteDialog: Lazy<ExpiryDatePopup> = lazy {
        ExpiryDatePopup(requireActivity())
    }

    private val helperLazy: Lazy<OrderTypeDescBottomDialog> = lazy {
        OrderTypeDescBottomDialog(requireActivity())
    }

    private val stallConditionPopup: Lazy<StallConditionPopup> = lazy {
        StallConditionPopup(requireActivity())
    }

    protected lateinit var tabLayout: YxSlidingTabLayout

    //当前标的盘口 ui
    private var bmpQuoteView: KeyboardBmpQuoteView? = null

    //当前选择的下单类型
    private var mOrderType: OrderTypePopup.OrderType? = null

    private var mQuoteInfo: QuoteInfo? = null

    private var mMarketRule: PriceTypeProvider.PriceTypeItem? = null

    private var mTradeConfig: OrderConfig? = null
    protected lateinit var mBinding: IncludeTradeOrderBinding
    protected lateinit var appBarLayout: AppBarLayout
    private var stallFragment: StallFragment? = null
    /**
     * This starts from the price item for the code "" until the user picks a condition.
     */
    private var priceType: StallConditionPopup.PriceItem = StallConditionPopup.PriceItem.fromCode("")
    private val _tabData: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    private fun requestBiometricUnlock() {
        UserUtil.showTradePwdLoginDialog(
            requireActivity(),
            object : UserUtil.TradePwdCallback {
                private fun openBiometricSettings(fragment: BaseTradeOrderFragment<*>) {
                    val intent = Intent(fragment.activity, AccountSafeActivity::class.java)
                    // This extra opens the account-safety screen with the trade biometric switch
                    // in focus.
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
                    return canProceed(this)
                }

                override fun onBioUnlock(dialog: YXDialog) {
                    dialog.dismiss()
                    // If biometric unlock is turned off, the user is sent to account settings to
                    // enable it, and identity verification does not start.
                    if (!SecureManager.isBioUnlockOpened()) {
                        Tip.showConfirmWithTitle(
                            activity, ResourceUtils.getString(R.string.tips_no_open_trade_bio_unlock),
                            ResourceUtils.getString(R.string.go_set), {
                                run { openBiometricSettings(this@BaseTradeOrderFragment) }
                            }, ResourceUtils.getString(R.string.cancel), null
                        )
                        return
                    }

                    verifyIdentity()
                }

                override fun onFailed(errorCode: Int, errorMsg: String?) {
                    onError(this, errorCode, errorMsg)
                }

                override fun isBioUnlockVisible(): Boolean {
                    return UserUtil.isBiometricUnlockEnabled()
                }

                override fun onSuccessResponse(response: BaseResponse?) {
                    onResponse(this, response)
                }

            })
    }

    private fun getOrderTypeDialog2(): OrderTypeBottomDialog {
        return orderTypeDialog.value
    }

    // Shows the price step tip for HK stocks that are not skipped by validation
    private fun updatePriceCheckTip() {
        updateOverPriceTip()
        val shouldSkip = shouldSkipValidation()
        if (shouldSkip) {
            setVisibleOrGone(mBinding.trPriceCheckTip, true)
            return
        }

        // Only Hong Kong listings get the tick-size, inline-warrant and odd-lot checks below;
        // every other market takes the else branch and only toggles the row via setVisibleOrGone.
        if (getStock().market == "hk") {
            setVisibleOrGone(mBinding.trPriceCheckTip, true)
            val priceText = mBinding.priceInput.text
            if (TextUtils.isEmpty(priceText)) {
                return
            }
            // BigDecimal(String) throws NumberFormatException if the input text is not a plain
            // decimal, so the price field must only ever hold digits and a point by the time this
            // runs.
            var price = BigDecimal(priceText)
            var unit = mBinding.priceInput.unit
            // A unit that fails to parse becomes zero, and a zero step skips the remainder check
            // below, because remainder(0) would throw ArithmeticException.
            val step = unit.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val result = step.compareTo(BigDecimal.ZERO)
            // The price must be an exact multiple of the step. With step 0.05, a price of 1.23
            // leaves 0.03 and shows the tip, while 1.25 leaves 0 and passes.
            if (result != 0 && price.remainder(step).compareTo(BigDecimal.ZERO) != 0) {
                setVisibleOrHidden(mBinding.trPriceCheckTip, true)
                mBinding.priceCheckTip.text = getString(R.string.check_price_tip, step.toString())
                return
            }
            // Scaling by 10000 turns the price into a whole number before it is compared with the
            // limit. A price of 1.0001 gives 10001, which is over 10000, so any inline-warrant
            // price above 1 is rejected and reset to "1".
            val priceDecimal = price.multiply(BigDecimal("10000"))
            if (getStock().isInlineWarrant() && priceDecimal.toLong() > 10000L) {
                setVisibleOrHidden(mBinding.trPriceCheckTip, true)
                mBinding.priceCheckTip.setText(R.string.inline_warrant_price_rule)
                // Writing the text back may fire the input's own listeners, which can run this
                // check again on the value "1".
                mBinding.priceInput.text = "1"
                return
            }
            if (mOrderType?.isOddLot() == true) {
                // When the odd-lot tip is not wanted the row is set to GONE, so the fragmentary
                // tip text set on the next lines stays hidden.
                val isFragmentaryTip = shouldShowFragmentaryTip(97)
                val visible = if(isFragmentaryTip) View.VISIBLE else View.GONE
                mBinding.trPriceCheckTip.visibility = visible
                mBinding.priceCheckTip.setText(R.string.fragmentary_tip)
            }
        } else {
            setVisibleOrGone(mBinding.trPriceCheckTip, true)
        }
    }

    private fun refreshSubmitButtons() {
        // The unlock layout's visibility follows the trade-login state. After the buttons are
        // relabelled, validateInput runs again so their enabled state matches the new mode.
        val isTradeLogin = getUserInfo().isTradeLogin
        val layoutUnlock: FrameLayout = mBinding.layoutUnlock
        setVisibleOrGone(layoutUnlock, isTradeLogin)
        if (mOrderType?.isSmartOrder() == true) {
            mBinding.buyButton.text = ResourceUtils.getString(R.string.buy_submit)
            mBinding.sellButton.text = ResourceUtils.getString(R.string.sell_submit)
        } else {
            mBinding.buyButton.text = ResourceUtils.getString(R.string.buy_now)
            mBinding.sellButton.text = ResourceUtils.getString(R.string.sell_now)
        }

        validateInput()
    }

    private fun getQuoteDialog(): ExpiryDatePopup {
        return quoteDialog.value
    }

    private fun ensureMarketRule() {
        // When updateData returns false the default price type is not assigned, and mMarketRule
        // keeps whatever value it had, which may still be null.
        if (!getPositionView().updateData(getStock().market)) {
            return
        }
        // An existing rule is kept, so the market default is applied only the first time it is
        // needed and never overwrites a choice already made.
        if (mMarketRule == null) {
            mMarketRule = PriceTypeProvider.getDefaultPriceType(getStock().market)
        }
    }

    // Checks whether the cached quote's market status lies in the 2..6 range
    private fun isMarketTradable(info: QuoteInfo?): Boolean {
        // Only the cached mQuoteInfo is read; the info parameter is ignored. A missing quote or
        // missing status counts as 0, which is outside the range and means not tradable.
        val status = mQuoteInfo?.run { market_status_info?.status } ?: 0
        return status >= 2 && status <= 6
    }

    private fun updateOrderFields() {
        if (mOrderType?.isTwoWayLimit() == true) {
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
                // Code "13" is the tracking order type. Its hint and titles describe a tracking
                // ratio or amount instead of a trigger price.
                mBinding.smartTriggerPriceInput.hint = if (code == "13") {
                    ResourceUtils.getString(R.string.input_percent) + str
                } else {
                    getString(if (mOrderType?.isRiseCondition() == true) R.string.input_up_percent else R.string.input_down_percent)
                }
            } else {
                mBinding.smartTriggerPriceInput.hint = if (code == "13") {
                    getString(R.string.input_sub_price)
                } else {
                    getString(R.string.please_input_price)
                }
            }
            // The unit label shows "(%)" in percent mode; otherwise it shows the currency or
            // status text returned by the trade manager.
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
            // Unknown smart order codes leave the type title blank.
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
                        var min = getString(R.string.up_percent)
                        // replace returns a new string, and that result becomes the value of this
                        // branch. It removes a "(%)" suffix from the label because the unit is
                        // shown separately in smartTypeTitleUnit.
                        min.replace("(%)", "")
                    } else {
                        getString(R.string.up_price)
                    }
                }

                "4" -> {
                    if (isPercent) {
                        var str_new = getString(R.string.down_percent)
                        str_new.replace("(%)", "")
                    } else {
                        getString(R.string.down_price)
                    }
                }

                "8" -> {
                    if (isPercent) {
                        var str_new = getString(R.string.down_percent)
                        str_new.replace("(%)", "")
                    } else {
                        getString(R.string.down_price)
                    }
                }

                "11" -> {
                    if (isPercent) {
                        var str = getString(R.string.up_percent)
                        str.replace("(%)", "")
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
        return helperLazy.value
    }


    private fun updateTitle() {
        // Any existing order switches the title to "modify order", whatever the action type is.
        // Otherwise 1 means buy, 2 means sell, and any other value shows the generic title.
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
    private fun getStockCategory(): Int {
        val isHk: Boolean
        val businessType: Int
        isHk = if ("hk".equals(getStock().market, true)) {
            true
        } else {
            false
        }
        // A stock with info uses its own stc value. Without info, Hong Kong falls back to 1 and
        // every other market to 0.
        businessType = if (getStock().info != null) {
            getStock().stc
        } else {
            if (isHk) 1 else 0
        }
        return businessType
    }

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
                    onQuoteRefresh(this)
                }
            }
        )
    }

    private fun applyPrecisionRules(v: TradeInputViewV3) {
        // Crypto coins skip this step, so their inputs keep whatever regex and unit were set
        // before.
        if (getStock().isCryptosCoin) {
            return
        }
        val result: DoubleArray
        val vs = v.text.toString()
        if (TextUtils.isEmpty(vs)) {
            // With an empty input there is no price to look up a tier from, so fixed steps are
            // used: US 0.0001, category 3 uses 0.05, and everything else 0.001.
            result = if ("us" == getStock().market) {
                doubleArrayOf(0.0001, 0.0001)
            } else if (3 == getStockCategory()) {
                doubleArrayOf(0.05, 0.05)
            } else {
                doubleArrayOf(0.001, 0.001)
            }
        } else {
            result = getTradeManager().calculateMaxQuantity(
                vs.toDouble(),
                getStockCategory(), getStock().market, getStock()
            )
        }
        // Decimal places follow the second step value. Only an exact 0.0001 allows 4 digits; any
        // other step, such as 0.05 or 0.001, allows 3.
        val regex = if (result[1] == 0.0001) 4 else 3
        // The smart entrust price does not change its own precision. Instead it sets the precision
        // of the trigger input that sits beside it.
        if (v == mBinding.smartEntrustPriceInput) {
            if (mBinding.smartTriggerRatioRadio.isChecked) {
                //百分比 保留2位
                mBinding.smartTriggerPriceInput.setRegex(2)
                mBinding.smartTriggerPriceInput.setUnit(
                    1.0.formatNumber(),
                    1.0.formatNumber()
                )
            } else {
                mBinding.smartTriggerPriceInput.setRegex(regex)
                mBinding.smartTriggerPriceInput.setUnit(
                    result[0].formatNumber(),
                    result[1].formatNumber()
                )
            }
        } else {
            v.setRegex(regex)
            v.setUnit(result[0].formatNumber(), result[1].formatNumber())
        }
    }

    companion object Factory {

        /**
         * This fills the arguments of a fragment the caller has already built and returns that
         * same instance. The keys must match the ones read when the fragment is restored.
         */
        fun newInstance2(
            stock: Stock,
            i: Int,
            tradeConfig: OrderConfig?,
            fragment: BaseTradeOrderFragment<*>
        ): BaseTradeOrderFragment<*> {
            return fragment.apply {
                arguments = Bundle().apply {
                    putParcelable("DATA_STOCK", stock)
                    putInt("DATA_ACTION_TYPE", i)
                    putParcelable("DATA_TRADE_CONFIG", tradeConfig)
                }
            }
        }
        private fun triggerQuickOrderClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            fragment.mBinding.quantityLayout.quickOrderButton.performClick()
        }
        private fun onMaxSellClick(
            binding: IncludeTradeOrderBinding,
            fragment: BaseTradeOrderFragment<*>,
            view: View
        ) {
            // Max buy and max sell only apply when ordering by quantity and not for the "AMO"
            // order type. runCatching absorbs a missing first child in the max group.
            if(!binding.tradeTypeMoneyRadio.isChecked && fragment.mOrderType?.code != "AMO") {
                runCatching {
                    if(binding.quantityLayout.trMaxSell.isVisible) {
                        (binding.quantityLayout.maxSellGroup.getChildAt(0)).performClick()
                    }
                }
            }
        }
        private fun onMaxBuyClick(
            binding: IncludeTradeOrderBinding,
            fragment: BaseTradeOrderFragment<*>,
            view: View
        ) {
            if(!binding.tradeTypeMoneyRadio.isChecked  && fragment.mOrderType?.code != "AMO") {
                runCatching {
                    if(binding.quantityLayout.trMaxBuy.isVisible) {
                        binding.quantityLayout.maxBuyGroup.getChildAt(0).performClick()
                    }
                }
            }
        }
        private fun onTimeInForceClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            Tip.showFullDialog(
                fragment.requireActivity(), ResourceUtils.getString(R.string.time_in_force),
                ResourceUtils.getString(R.string.gtc_gtd_expiry_date_tips),
                ResourceUtils.getString(R.string.i_know), {
                    run {
                        noOpHook()
                    }
                }, null, null, 0, true, Gravity.START
            )
        }
        private fun onRootToggleClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            // The toggle's selected state is the opposite of the quantity panel's visibility:
            // selected hides the panel, and tapping again shows it.
            view.isSelected = !view.isSelected
            val root = fragment.mBinding.quantityLayout.root
            setVisibleOrGone(root, !view.isSelected)
        }
        private fun onPanelClick(fragment: BaseTradeOrderFragment<*>, view: View) {
            fragment.onActionClick()
        }
        private fun onOrderSideChecked(fragment: BaseTradeOrderFragment<*>, group: RadioGroup, i: Int) {
            // Clear trigger price input
            fragment.mBinding.smartTriggerPriceInput.setText("")
            fragment.refreshQuoteState()
        }
    }


}
