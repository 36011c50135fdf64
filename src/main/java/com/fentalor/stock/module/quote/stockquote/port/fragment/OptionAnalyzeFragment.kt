/*
 * Shows an option's analysis screen with two parts: a price calculator and profit/loss charts for
 * the buy and sell sides. The calculator reads strike, expiry, quote time, implied volatility and
 * rate from `quoteInfo`. It takes spot price, volatility and rate from three inputs, and each
 * change sends a debounced server request whose theoretical price and greeks fill the panel.
 * `quoteInfo` must reach the fragment with option data after the view is bound for the calculator
 * to be set up. The charts are requested once on first visibility and again for one side whenever
 * that side's popup selection changes. Selections are kept as tags on the four selector views.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentOptionAnalyzeBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.view.option.OptionPopupWindow
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.LimitDatePickView
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.api.option.OptionAnalyzeHttpLoader
import com.yx.basic.model.http.api.option.request.OptionProfitLossRequest
import com.yx.basic.model.http.api.option.response.OptionCalculatorResp
import com.yx.basic.model.http.api.option.response.OptionProfitLossResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import observer.ResponseObserver
import app.trade.OrderDialogs
import app.trade.formatDate
import app.trade.formatScaled
import app.trade.QuoteUtil2
import app.trade.isEmptyOrZero
import app.finance.QuoteFormatter
import app.feature.FeatureGate

class OptionAnalyzeFragment: BaseBindModelFragment<FragmentOptionAnalyzeBinding, StockDetailViewModel>() {

    /**
     * Source of the option's strike, expiry, call/put flag, exercise style, quote time, implied
     * volatility and risk-free rate used by the calculator; assigned from outside the fragment.
     */
    var quoteInfo : QuoteInfo? = null
        set(value) {
            field = value
            // the first quote with the option's data after the view was bound sets the calculator up (see initBaseView)
            if (!calculatorReady && value?.quote_data?.optionData != null && view != null) {
                initCalculator()
            }
        }
    /**
     * Becomes true only when `initCalculator` runs while option data is present, which stops the
     * setter from setting the calculator up again.
     */
    private var calculatorReady = false
    // The binding for the helpers beside this fragment (OptionAnalyzeObserver).
    internal val binding: FragmentOptionAnalyzeBinding
        get() = mViewBinding
    /**
     * Loader for the profit/loss chart queries, both the initial pair and the single-side
     * requeries.
     */
    private val loader = OptionAnalyzeHttpLoader()
    /**
     * One request object reused by every chart query; `requestProfitLoss` fills it with two beans,
     * `queryProfitLoss` passes one through `setRequestBean`.
     */
    private val profitLossRequest = OptionProfitLossRequest()
    /**
     * A separate loader, created on the first calculator request and used only by `recalculate`.
     */
    private val loaderLazy = lazy { OptionAnalyzeHttpLoader() }

    /**
     * Created on the first selector tap and reused for all four selectors; its data, selection and
     * callback are reset on each show.
     */
    private var optionPopupWindow : OptionPopupWindow? = null
    /**
     * Ensures the initial buy/sell chart request is sent only the first time the fragment becomes
     * visible.
     */
    private var hasLoaded: Boolean = false
    /**
     * The pending calculator request; `recalculate` disposes it before starting a new one, so only
     * the latest inputs can produce a result.
     */
    internal var calcDisposable: Disposable? = null
    /**
     * The realtime quote subscription that feeds the spot price; disposed before resubscribing and
     * in `onDestroyView`.
     */
    internal var streamDisposable: Disposable? = null

    /**
     * Finds the view-model owner so this fragment shares `StockDetailViewModel` with the enclosing
     * `StockDetailFragment`.
     */
    override fun initViewModel(): StockDetailViewModel {
        var fragment: Fragment? = this
        while (fragment != null) {
            // The walk starts at the parent, so this fragment itself is never taken as the owner.
            // If no ancestor matches, the loop ends with null.
            fragment = fragment.parentFragment
            if (fragment is StockDetailFragment) {
                break
            }
        }
        // A null result from the walk falls back to this fragment as the owner, which gives it a
        // view model of its own.
        return ViewModelProvider(fragment ?: this)[StockDetailViewModel::class.java]
    }


    /**
     * Binds the layout, wires the selectors and applies feature gates. It also sets the calculator
     * up when a quote was assigned before binding.
     */
    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding = FragmentOptionAnalyzeBinding.bind(view).apply {
            // All four selectors share one handler, which branches on the tapped view's id to pick
            // rows and the tag to update.
            typeBuy.setOnClickListener(::showOptionPopup)
            buyType.setOnClickListener(::showOptionPopup)
            typeSell.setOnClickListener(::showOptionPopup)
            sellType.setOnClickListener(::showOptionPopup)
            buyStateLayout.setEmptyText(R.string.option_chart_no_data)
            sellStateLayout.setEmptyText(R.string.option_chart_no_data)
            // The chart section is hidden unless its feature is enabled. `requestProfitLoss`
            // checks this visibility and sends nothing when it is hidden.
            layoutLossProfit.visibility = if (FeatureGate.isEnabled(Feature.OPTION_PRICE_CHART)) View.VISIBLE else View.GONE
            bottomDesc.visibility = if (FeatureGate.isAnyEnabled(Feature.OPTION_PRICE_CALCULATOR, Feature.OPTION_PRICE_CHART)) View.VISIBLE else View.GONE
        }
        // The calculator is set up here when quoteInfo was assigned before the view was bound, and
        // again by the first quoteInfo with the option's data assigned later if this one had none.
        if (quoteInfo != null) {
            initCalculator()
        }
    }

    /**
     * Fills the labels that depend only on the view model's stock: call/put name, contract unit
     * and the four tip texts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a flag of 1 is treated as a call. Any other value, including a missing option info,
        // shows the put label.
        val callStr = if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
            ResourceUtils.getString(R.string.call_option_1)
        } else {
            ResourceUtils.getString(R.string.put_option_1)
        }
        mViewBinding.optionTypeBuy.text = callStr
        mViewBinding.optionTypeSell.text = callStr

        // When the contract size is missing, the unit labels keep their layout text.
        mViewModel.stock.optionInfo?.contractSize?.let {
            val contractSizeStr = ResourceUtils.getFormattedString(R.string.option_unit_stock, it)
            mViewBinding.buyUnit.text = contractSizeStr
            mViewBinding.sellUnit.text = contractSizeStr
        }

        // The selector tags are unset at this point, so these are the no-overlay variants of the
        // tips.
        mViewBinding.buyAdvantage.text = getAdvantageTip(0)
        mViewBinding.buyWeakness.text = getDeficiencyTip(0)
        mViewBinding.sellAdvantage.text = getAdvantageTip(1)
        mViewBinding.sellWeakness.text = getDeficiencyTip(1)
    }

    /**
     * Sends the chart request on the first transition to visible only, and never again on later
     * visibility changes.
     */
    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible && !hasLoaded) {
            hasLoaded = true
            requestProfitLoss()
        }
    }

    /**
     * Sets the calculator up. The date starts at the quote's day, volatility and rate come from
     * the quote, and the realtime stream begins filling the spot price. Input watchers are
     * attached after that.
     */
    private fun initCalculator() {
        // Stays false when the quote has no option data, so a later quote carrying that data can
        // run this setup through the setter.
        calculatorReady = quoteInfo?.quote_data?.optionData != null
        val calc = mViewBinding.calculatorLayout
        calc.root.visibility = if (FeatureGate.isEnabled(Feature.OPTION_PRICE_CALCULATOR)) View.VISIBLE else View.GONE
        // Each initial setter here calls `recalculate`. While the inputs are still empty, that
        // only clears the result panel.
        setExpireDateText(DateUtil.formatDateToStr(getQuoteDate(), "yyyy/MM/dd"))
        updateVolatility()
        updateRiskFreeRate()
        subscribeRealtime()

        calc.titleTv.setSafeClickListener {
            CommonWebViewActivity.start(requireContext(), "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=OptionPriceCalculator&intel_source=1"))
        }
        calc.dateTv.setSafeClickListener {
            // Does nothing when the expiry cannot be parsed. Otherwise the picker is limited to
            // the range from the quote date to the expiry date.
            val maxDate = getExpiryDate() ?: return@setSafeClickListener
            showDatePicker(calc.dateTv.text.toString(), getQuoteDate(), maxDate, OptionAnalyzeTextHandler(this@OptionAnalyzeFragment))
        }
        // Resets the chosen date to the quote's day, which also updates the days-to-expiry text
        // and recalculates.
        calc.defaultDateTv.setSafeClickListener {
            setExpireDateText(DateUtil.formatDateToStr(getQuoteDate(), "yyyy/MM/dd"))
        }

        // The price input uses the default filter set. The volatility and rate inputs use the set
        // built with argument 2.
        val priceFilters = OrderDialogs.createPriceInputFilters()
        calc.priceInputEt.filters = priceFilters
        calc.priceInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Every edit calls `recalculate`. Fast typing keeps restarting its 500 ms delay, so
            // only the last value is sent.
            override fun afterTextChanged(s: Editable?) = recalculate()
        })
        // Tapping "latest" resubscribes to the stream, and the next pushed quote overwrites the
        // price input.
        calc.latestPriceTv.setSafeClickListener { subscribeRealtime() }

        calc.ivInputEt.filters = OrderDialogs.createPriceInputFilters(2)
        calc.ivInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) = recalculate()
        })
        // Restores the quote's implied volatility. The input is left as typed if the quote has
        // none.
        calc.latestIvTv.setSafeClickListener { updateVolatility() }

        calc.rateInputEt.filters = OrderDialogs.createPriceInputFilters(2)
        calc.rateInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) = recalculate()
        })
        // Restores the quote's risk-free rate. A missing or zero rate leaves the input as typed.
        calc.defaultRateTv.setSafeClickListener { updateRiskFreeRate() }
    }

    /**
     * Writes the quote's implied volatility to the input, formatted by `Utils.reBuildNum` with 2.
     * The write triggers a recalculation.
     */
    internal fun updateVolatility() {
        quoteInfo?.quote_data?.optionData?.implied_volatility?.let {
            setVolatilityText(Utils.reBuildNum(2, it.toDouble()))
        }
    }

    /**
     * The rate arrives as a fraction and is shown in percent. For example, 0.04256 × 100 = 4.256,
     * which rounds HALF_UP to "4.26".
     */
    internal fun updateRiskFreeRate() {
        quoteInfo?.quote_data?.optionData?.riskFreeInterestRate?.let {
            if (isEmptyOrZero(it).not()) {
                setRateText(BigDecimal.valueOf(it).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toPlainString())
            }
        }
    }

    /**
     * Parses the option's expiry from the first eight characters of `expDate`, read as yyyyMMdd.
     * It returns null when the expiry is missing or does not parse.
     */
    internal fun getExpiryDate(): Date? {
        val expDateNum = quoteInfo?.stock?.optionInfo?.expDate
        // `substring(0, 8)` requires the number's text to have at least eight characters.
        val dateStr = expDateNum?.toString()?.substring(0, 8)
        return DateUtil.generateDate(dateStr, "yyyyMMdd")
    }

    /**
     * Uses the quote's time read the same way as the expiry. When the time is missing or
     * unparseable, it falls back to the device's current time.
     */
    internal fun getQuoteDate(): Date {
        val dateStr = quoteInfo?.quote_data?.time?.toString()?.substring(0, 8)
        return DateUtil.generateDate(dateStr, "yyyyMMdd") ?: Calendar.getInstance().time
    }

    /**
     * Shows the chosen date and the "expires after N days" text with N colored, then recalculates
     * with the new day count.
     */
    internal fun setExpireDateText(dateStr: String) {
        // Must run before `getDaysToExpiry`, which reads the chosen date back from this view's
        // text.
        mViewBinding.calculatorLayout.dateTv.text = dateStr
        val dayToExpire = getDaysToExpiry()
        val descText = ResourceUtils.getFormattedString(R.string.after_num_days_expire, dayToExpire)
        // Finds the first occurrence of N's digits. For N = 30, the span covers the two characters
        // "30". It is skipped when the digits are not found.
        val start = descText.indexOf(dayToExpire.toString())
        val spannableStringBuilder = SpannableStringBuilder(descText)
        if (start >= 0) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.textColorDefault)),
                start,
                start + dayToExpire.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mViewBinding.calculatorLayout.expiredDateTv.text = spannableStringBuilder
        recalculate()
    }

    /**
     * Returns the day difference between the chosen date and the expiry, as computed by
     * `DateUtil.diffDays`. It returns 0 when either date is missing or unparseable.
     */
    private fun getDaysToExpiry(): Long {
        val expDate = getExpiryDate() ?: return 0L
        val chooseDate = DateUtil.generateDate(mViewBinding.calculatorLayout.dateTv.text.toString(), "yyyy/MM/dd")
            ?: return 0L
        // Both dates are reformatted to yyyy-MM-dd, because the chosen date was parsed from the
        // yyyy/MM/dd text in the view.
        return DateUtil.diffDays(
            formatDate(chooseDate, "yyyy-MM-dd"),
            formatDate(expDate, "yyyy-MM-dd")
        )
    }

    /**
     * Shows a bottom-anchored, full-width, non-cyclic date picker limited to `minDate`..`maxDate`.
     * Confirming passes the date as yyyy/MM/dd to `callback`.
     */
    internal fun showDatePicker(currentDate: String?, minDate: Date, maxDate: Date, callback: (String) -> Unit) {
        val dialog = YXDialog.newBuilder(requireActivity())
            .setLayoutRes(R.layout.order_valid_date_selector)
            .setCancelable(true)
            .create()
        // `window!!` requires the created dialog to have a window; a null window throws here.
        dialog.window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            windowAnimations = R.style.bottom_dialog_anim_style
        }
        dialog.window!!.setGravity(Gravity.BOTTOM)
        val dateView = dialog.findViewById<LimitDatePickView>(R.id.date_picker_view)
        dateView.setMinAndMaxDate(minDate, maxDate)
        dateView.setCyclic(false)
        // With no current text, the picker keeps its own initial date.
        if (!TextUtils.isEmpty(currentDate)) {
            dateView.setCurrentDate(DateUtil.generateDate(currentDate, "yyyy/MM/dd"))
        }
        dateView.setItemStyle(
            ResourceUtils.getColorStateList(requireContext(), R.color.selector_textcolor_date_dark),
            14,
            ResourceUtils.getColor(R.color.dividerColor)
        )
        dialog.findViewById<View>(R.id.cancel_tv).setOnClickListener { dialog.dismiss() }
        // The callback runs before the dialog is dismissed.
        dialog.findViewById<View>(R.id.confirm_tv).setOnClickListener {
            val chooseDate = DateUtil.formatDateToStr(dateView.currentDate, "yyyy/MM/dd")
            callback(chooseDate)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Called for each pushed underlying quote; copies its latest price into the spot input,
     * formatted with the quote's `price_base`.
     */
    internal fun setPriceFromQuote(quote: QuoteInfo) {
        val price = QuoteUtil2.getNowPrice(quote)
        // A missing or zero price leaves the input as it was, but the result is still
        // recalculated.
        if (!isEmptyOrZero(price)) {
            mViewBinding.calculatorLayout.priceInputEt.apply {
                setText(formatScaled(price, quote.price_base))
                clearFocus()
            }
        }
        recalculate()
    }

    private fun setVolatilityText(valueStr: String?) {
        mViewBinding.calculatorLayout.ivInputEt.apply {
            setText(valueStr)
            clearFocus()
        }
        recalculate()
    }

    private fun setRateText(valueStr: String?) {
        mViewBinding.calculatorLayout.rateInputEt.apply {
            setText(valueStr)
            clearFocus()
        }
        recalculate()
    }

    /**
     * Sends the calculator inputs to the server after a 500 ms quiet period and renders the
     * returned price and greeks. Any missing or unparseable input clears the panel instead.
     */
    internal fun recalculate() {
        // Returns at once when the calculator is hidden by its feature gate, so no request is
        // made.
        if (mViewBinding.calculatorLayout.root.visibility != View.VISIBLE) {
            return
        }
        val strikePrice = quoteInfo?.stock?.optionInfo?.strikePrice
        val spotPrice = mViewBinding.calculatorLayout.priceInputEt.text.toString().toDoubleOrNull()
        val volatility = mViewBinding.calculatorLayout.ivInputEt.text.toString().toDoubleOrNull()
        val rate = mViewBinding.calculatorLayout.rateInputEt.text.toString().toDoubleOrNull()
        val isCall = quoteInfo?.stock?.optionInfo?.call_put_flag == 1
        // One is added so the chosen day itself counts. A chosen date equal to the expiry sends 1
        // day.
        val daysToExpiry = getDaysToExpiry() + 1
        // An `exerciseStyle` of 2 is sent as the European flag; any other value, including null,
        // sends false.
        val isEu = quoteInfo?.stock?.optionInfo?.exerciseStyle == 2

        if (strikePrice == null || spotPrice == null || volatility == null || rate == null) {
            clearCalculatorResult()
            return
        }

        // Disposing the previous subscription also cancels its pending delay, so a quick series of
        // edits sends only the last request.
        calcDisposable?.takeIf { !it.isDisposed }?.dispose()
        // Strike and spot are sent as integers scaled by 10000, truncated by `toLong`. For
        // example, a strike of 12.5 becomes 125000, and a spot of 1.23456 becomes 12345.
        loaderLazy.value.requestOptionCal(
            (strikePrice * 10000).toLong(),
            (spotPrice * 10000).toLong(),
            volatility,
            rate,
            isCall,
            daysToExpiry,
            isEu
        )
            .delaySubscription(500, TimeUnit.MILLISECONDS)
            .compose(bindToLifecycle())
            .doOnSubscribe { calcDisposable = it }
            .doOnError { clearCalculatorResult() }
            .subscribe({
                // A reply without data clears the panel. Errors clear it through `doOnError`, and
                // the empty error consumer keeps them from being rethrown.
                val res = it.data
                if (res != null) {
                    renderCalculatorResult(res)
                } else {
                    clearCalculatorResult()
                }
            }, { })
    }

    /**
     * Resets the theoretical price, the change rate and all five greeks to their empty form.
     */
    internal fun clearCalculatorResult() {
        updatePricePanel(null)
        mViewBinding.calculatorLayout.deltaTv.text = "--"
        mViewBinding.calculatorLayout.gammaTv.text = "--"
        mViewBinding.calculatorLayout.vegaTv.text = "--"
        mViewBinding.calculatorLayout.thetaTv.text = "--"
        mViewBinding.calculatorLayout.rhoTv.text = "--"
    }

    /**
     * Shows the theoretical price and its percentage difference from the current quote price,
     * colored by sign.
     */
    private fun updatePricePanel(theoreticalPrice: Double?) {
        // Uses 3 decimal places when the quote gives no `price_base`.
        val priceBase = quoteInfo?.price_base ?: 3
        mViewBinding.calculatorLayout.priceTv.text = formatScaled(theoreticalPrice, priceBase)
        val referencePrice = QuoteUtil2.getNowPrice(quoteInfo)
        // With no reference price, or a reference of zero, the rate shows "--". This also keeps
        // the division below from running on zero.
        if (isEmptyOrZero(referencePrice) || theoreticalPrice == null) {
            mViewBinding.calculatorLayout.rateTv.apply {
                text = "--"
                setTextColor(QuoteFormatter.changeColorOf(0.0))
            }
            return
        }
        val ref = BigDecimal.valueOf(referencePrice!!)
        // The ratio is rounded to 4 places before × 100, giving 2-decimal percent. For example,
        // theoretical 2.2 against 2.0 gives 0.1000 → 10.00, shown signed by `reBuildNumWidthSign`.
        val value = BigDecimal.valueOf(theoreticalPrice).subtract(ref).divide(ref, 4, RoundingMode.HALF_UP)
            .multiply(BigDecimal("100"))
        mViewBinding.calculatorLayout.rateTv.apply {
            text = "${Utils.reBuildNumWidthSign(2, value.toDouble())}%"
            setTextColor(QuoteFormatter.changeColorOf(value.toDouble()))
        }
    }

    /**
     * Converts the server result for display: the price is scaled down by 10000, and the greeks
     * are shown with 3 decimals.
     */
    internal fun renderCalculatorResult(result: OptionCalculatorResp) {
        // The theoretical price arrives scaled by 10000. For example, 22345 → 2.2345 → HALF_UP to
        // 3 places → 2.235.
        val theoreticalPrice = result.theoretical_price?.let {
            BigDecimal.valueOf(it.toDouble())
                .divide(BigDecimal("10000"))
                .setScale(3, RoundingMode.HALF_UP)
                .toDouble()
        }
        updatePricePanel(theoreticalPrice)
        mViewBinding.calculatorLayout.deltaTv.text = formatScaled(result.delta, 3)
        mViewBinding.calculatorLayout.gammaTv.text = formatScaled(result.gamma, 3)
        mViewBinding.calculatorLayout.vegaTv.text = formatScaled(result.vega, 3)
        mViewBinding.calculatorLayout.thetaTv.text = formatScaled(result.theta, 3)
        mViewBinding.calculatorLayout.rhoTv.text = formatScaled(result.rho, 3)
    }

    /**
     * Subscribes to level-1 realtime quotes for the option's underlying stock, so every push
     * refreshes the spot input and recalculates.
     */
    internal fun subscribeRealtime() {
        // Without a related underlying stock there is nothing to stream, and no spot price is
        // filled in. A pushed option quote carries no underlying: the option's info keeps it.
        val stock = quoteInfo?.quote_data?.relativeStockData?.stock ?: quoteInfo?.stock?.optionInfo?.relative_stock ?: return
        streamDisposable?.takeIf { !it.isDisposed }?.dispose()
        // The stream is built with the user's quote permission for the underlying's market.
        val stream = QuoteManager.buildRealtimeStream(
            stock,
            1,
            SingleManager.getUserInfo().getQuotePermission(stock.market)
        )
        // Pushes without a single-quote payload are dropped. The rest are handled on the main
        // thread because they write to views.
        QuoteModelHelper.getQuoteManager()
            .requestStream(stream)
            .filter { it.singleInfo != null }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { streamDisposable = it }
            .subscribe({
                it.singleInfo?.let(::setPriceFromQuote)
            }, { })
    }

    /**
     * Stops the realtime stream with the view. The calculator request is tied to the lifecycle
     * through `bindToLifecycle` instead.
     */
    override fun onDestroyView() {
        streamDisposable?.takeIf { !it.isDisposed }?.dispose()
        super.onDestroyView()
    }

    /**
     * Requests both charts in one call: buy (trading type 0) and sell (1), each with price type 0
     * and no overlay. These match the selectors' unset tags.
     */
    private fun requestProfitLoss() {
        // Sends nothing when the chart section is hidden by its feature gate.
        if (mViewBinding.layoutLossProfit.visibility != View.VISIBLE) {
            return
        }
        val buyRequestBean = OptionProfitLossRequest.RequestBean().apply {
            market = mViewModel.stock.market
            code = mViewModel.stock.code
            priceType = 0
            tradingType = 0
            isOverlayStock = false
        }
        val sellRequestBean = OptionProfitLossRequest.RequestBean().apply {
            market = mViewModel.stock.market
            code = mViewModel.stock.code
            priceType = 0
            tradingType = 1
            isOverlayStock = false
        }
        profitLossRequest.requestBeans = arrayOf(buyRequestBean, sellRequestBean).toList()
        // On error, or on a reply with no data, both sides show their empty view. Otherwise both
        // show success and are drawn from the reply.
        loader.queryOptionProfitLoss(profitLossRequest).subscribe(object : ResponseObserver<BaseResponse<OptionProfitLossResponse>>(){
            override fun onError(e: Throwable) {
                super.onError(e)
                mViewBinding.buyStateLayout.showEmptyView()
                mViewBinding.sellStateLayout.showEmptyView()
            }

            override fun onNext(body: BaseResponse<OptionProfitLossResponse>) {
                super.onNext(body)
                val list = body.data?.list
                if (list.isNullOrEmpty()) {
                    mViewBinding.buyStateLayout.showEmptyView()
                    mViewBinding.sellStateLayout.showEmptyView()
                } else {
                    mViewBinding.buyStateLayout.showSuccessView()
                    mViewBinding.sellStateLayout.showSuccessView()
                    body.data?.let { renderProfitLoss(it) }
                }
            }
        })
    }

    /**
     * Routes each entry to a chart by trading type: 0 goes to the buy chart, any other value goes
     * to the sell chart. A null response draws nothing.
     */
    internal fun renderProfitLoss(optionProfitLossResponse: OptionProfitLossResponse?) {
        val list = optionProfitLossResponse?.list ?: return
        list.forEach {
            if (it.tradingType == 0) {
                mViewBinding.buyChartView.setData(it, mViewModel.stock.optionInfo?.call_put_flag)
            } else {
                mViewBinding.sellChartView.setData(it, mViewModel.stock.optionInfo?.call_put_flag)
            }
        }
    }

    /**
     * Picks one of eight advantage texts by call/put (flag 1 is call), side (0 is buy, other is
     * sell) and the overlay tag. Only a Boolean `true` tag selects the overlay text.
     */
    private fun getAdvantageTip(tradeType: Int): String {
        return if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
            when (tradeType) {
                0 -> {
                    if (mViewBinding.buyType.tag == true) {
                        ResourceUtils.getString(R.string.call_buy_overlay_advantage_tip)
                    } else {
                        ResourceUtils.getString(R.string.call_buy_no_advantage_tip)
                    }
                }
                else -> {
                    if (mViewBinding.sellType.tag == true) {
                        ResourceUtils.getString(R.string.call_sell_overlay_advantage_tip)
                    } else {
                        ResourceUtils.getString(R.string.call_sell_no_advantage_tip)
                    }
                }
            }
        } else {
            when (tradeType) {
                0 -> {
                    if (mViewBinding.buyType.tag == true) {
                        ResourceUtils.getString(R.string.put_buy_overlay_advantage_tip)
                    } else {
                        ResourceUtils.getString(R.string.put_buy_no_advantage_tip)
                    }
                }
                else -> {
                    if (mViewBinding.sellType.tag == true) {
                        ResourceUtils.getString(R.string.put_sell_overlay_advantage_tip)
                    } else {
                        ResourceUtils.getString(R.string.put_sell_no_advantage_tip)
                    }
                }
            }
        }
    }

    /**
     * Picks the deficiency text the same way as `getAdvantageTip`: call/put, then side, then the
     * overlay tag on that side's overlay selector.
     */
    private fun getDeficiencyTip(tradeType: Int): String {
        return if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
            when (tradeType) {
                0 -> {
                    if (mViewBinding.buyType.tag == true) {
                        ResourceUtils.getString(R.string.call_buy_overlay_deficiency_tip)
                    } else {
                        ResourceUtils.getString(R.string.call_buy_no_deficiency_tip)
                    }
                }
                else -> {
                    if (mViewBinding.sellType.tag == true) {
                        ResourceUtils.getString(R.string.call_sell_overlay_deficiency_tip)
                    } else {
                        ResourceUtils.getString(R.string.call_sell_no_deficiency_tip)
                    }
                }
            }
        } else {
            when (tradeType) {
                0 -> {
                    if (mViewBinding.buyType.tag == true) {
                        ResourceUtils.getString(R.string.put_buy_overlay_deficiency_tip)
                    } else {
                        ResourceUtils.getString(R.string.put_buy_no_deficiency_tip)
                    }
                }
                else -> {
                    if (mViewBinding.sellType.tag == true) {
                        ResourceUtils.getString(R.string.put_sell_overlay_deficiency_tip)
                    } else {
                        ResourceUtils.getString(R.string.put_sell_no_deficiency_tip)
                    }
                }
            }
        }
    }

    /**
     * Fills the shared popup with rows and the current selection for the tapped selector, then
     * shows it below that view.
     */
    private fun showOptionPopup(v: View) {
        if (optionPopupWindow == null) {
            optionPopupWindow = OptionPopupWindow(mActivity)
        }
        // The callback is replaced on every show so that the selection is applied to the view
        // tapped this time.
        optionPopupWindow?.setCallback { index, content ->
            onPopupItemSelected(v, index, content as String)
        }
        when (v.id) {
            mViewBinding.typeBuy.id -> {
                optionPopupWindow?.setData(
                    listOf(
                        ResourceUtils.getString(R.string.present_price),
                        ResourceUtils.getString(R.string.stall_buy_price),
                        ResourceUtils.getString(R.string.stall_sell_price),
                        ResourceUtils.getString(R.string.middle_price)
                    )
                )
                optionPopupWindow?.setLayoutVariant(0)
                // The tag holds the stored price type, and 1 and 2 are swapped back to popup rows.
                // For example, a stored 1 selects row 2; an unset tag selects row 0.
                val tag = (mViewBinding.typeBuy.tag as? Int) ?: 0
                optionPopupWindow?.setSelectedIndex(
                    when (tag) {
                        1 -> 2
                        2 -> 1
                        else -> tag
                    }
                )
            }

            mViewBinding.buyType.id -> {
                // The overlay row's text depends on side and option type. Buying a call or selling
                // a put offers the sell-stock overlay; selling a call or buying a put offers the
                // buy-stock overlay.
                optionPopupWindow?.setData(
                    listOf(
                        ResourceUtils.getString(R.string.no_overlay_stock),
                        if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
                            ResourceUtils.getString(R.string.sell_overlay_stock)
                        } else {
                            ResourceUtils.getString(R.string.buy_overlay_stock)
                        }
                    )
                )
                // The overlay tag is a Boolean. When it is true the second row is selected; when
                // it is unset the first row is selected.
                val tag = (mViewBinding.buyType.tag as? Boolean) ?: false
                optionPopupWindow?.setSelectedIndex(if (tag) 1 else 0)
                optionPopupWindow?.setLayoutVariant(1)
            }

            mViewBinding.typeSell.id -> {
                optionPopupWindow?.setData(
                    listOf(
                        ResourceUtils.getString(R.string.present_price),
                        ResourceUtils.getString(R.string.stall_buy_price),
                        ResourceUtils.getString(R.string.stall_sell_price),
                        ResourceUtils.getString(R.string.middle_price)
                    )
                )
                optionPopupWindow?.setLayoutVariant(0)
                val tag = (mViewBinding.typeSell.tag as? Int) ?: 0
                optionPopupWindow?.setSelectedIndex(
                    when (tag) {
                        1 -> 2
                        2 -> 1
                        else -> tag
                    }
                )
            }

            mViewBinding.sellType.id -> {
                optionPopupWindow?.setData(
                    listOf(
                        ResourceUtils.getString(R.string.no_overlay_stock),
                        if (mViewModel.stock.optionInfo?.call_put_flag == 1) {
                            ResourceUtils.getString(R.string.buy_overlay_stock)
                        } else {
                            ResourceUtils.getString(R.string.sell_overlay_stock)
                        }
                    )
                )
                val tag = (mViewBinding.sellType.tag as? Boolean) ?: false
                optionPopupWindow?.setSelectedIndex(if (tag) 1 else 0)
                optionPopupWindow?.setLayoutVariant(1)
            }
        }
        optionPopupWindow?.showAsDropDown(v)
    }

    /**
     * Stores the popup choice in the tapped selector's tag, refreshes that side's tips and label,
     * and requeries the chart for that side only. The other selector on the same side supplies its
     * own current tag.
     */
    private fun onPopupItemSelected(
        v: View,
        index: Int,
        content: String
    ) {
        // `typeBuy` and `buyType` belong to the buy side (0); any other selector belongs to the
        // sell side (1).
        val tradeType = when (v.id) {
            mViewBinding.typeBuy.id,
            mViewBinding.buyType.id -> 0

            else -> 1
        }
        val overlayStock: Boolean
        // For a price selector the result is the mapped price type, and the overlay flag comes
        // from the same side's overlay tag. For an overlay selector it is the reverse.
        val priceType = when (v.id) {
            mViewBinding.typeBuy.id,
            mViewBinding.typeSell.id -> {
                // popup rows 1 and 2 are stored swapped as price types
                val priceIndex = when (index) {
                    1 -> 2
                    2 -> 1
                    else -> index
                }
                when (v.id) {
                    mViewBinding.typeBuy.id -> {
                        // Stores the mapped value. For example, choosing row 2 on the buy price
                        // selector stores 1 and sends price type 1.
                        mViewBinding.typeBuy.tag = priceIndex
                        val priceTypeIndex = mViewBinding.buyType.tag as? Boolean
                        mViewBinding.buyAdvantage.text = getAdvantageTip(0)
                        mViewBinding.buyWeakness.text = getDeficiencyTip(0)
                        overlayStock = priceTypeIndex ?: false
                    }

                    else -> {
                        mViewBinding.typeSell.tag = priceIndex
                        val priceTypeIndex = mViewBinding.sellType.tag as? Boolean
                        mViewBinding.sellAdvantage.text = getAdvantageTip(1)
                        mViewBinding.sellWeakness.text = getDeficiencyTip(1)
                        overlayStock = priceTypeIndex ?: false
                    }
                }
                priceIndex
            }

            else -> {
                // Only the second row turns the overlay on.
                val priceTypeIndex = when (index) {
                    1 -> true
                    else -> false
                }
                overlayStock = priceTypeIndex
                when (v.id) {
                    mViewBinding.buyType.id -> {
                        // Defaults to price type 0 when no price has been chosen yet on this side.
                        val priceIndex = mViewBinding.typeBuy.tag as? Int
                        mViewBinding.buyType.tag = priceTypeIndex
                        mViewBinding.buyAdvantage.text = getAdvantageTip(0)
                        mViewBinding.buyWeakness.text = getDeficiencyTip(0)
                        priceIndex ?: 0
                    }

                    else -> {
                        val priceIndex = mViewBinding.typeSell.tag as? Int
                        mViewBinding.sellType.tag = priceTypeIndex
                        mViewBinding.sellAdvantage.text = getAdvantageTip(1)
                        mViewBinding.sellWeakness.text = getDeficiencyTip(1)
                        priceIndex ?: 0
                    }
                }
            }
        }

        (v as? TextView)?.text = content
        // Requeries with the updated selection for the tapped side only; the other side's chart is
        // left unchanged.
        queryProfitLoss(priceType, tradeType, overlayStock)
    }

    /**
     * Replaces the shared request's beans with a single bean for one side and sends it. The reply
     * goes to `OptionAnalyzeObserver`, built with that side's trading type and this fragment.
     */
    private fun queryProfitLoss(priceType: Int, tradingType: Int, overlayStock: Boolean) {
        profitLossRequest.setRequestBean(OptionProfitLossRequest.RequestBean().apply {
            market = mViewModel.stock.market
            code = mViewModel.stock.code
            this.priceType = priceType
            this.tradingType = tradingType
            this.isOverlayStock = overlayStock
        })
        loader.queryOptionProfitLoss(profitLossRequest)
            .compose(bindToLifecycle())
            .subscribe(OptionAnalyzeObserver(tradingType, this))
    }

}
