/*
 * Lets the user create or edit a price or pattern alert for one stock, with a live quote shown
 * above the form. Intent extras supply the stock, an optional alert id (present means edit mode),
 * the condition type, value, notify type and a list of condition types passed on to the picker. A
 * quote stream is subscribed in onResume and disposed in onPause. A tap on the condition row opens
 * the picker, and its result goes through updateConditionUi, which also resets the
 * ConditionTextWatcher limits. The title bar's right action calls submitWarning, which picks one
 * of four requests.
 */
package com.fentalor.stock.module.quote.stockquote

import app.alert.WarningConditions
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityWarningSetBinding
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.DecimalTextWatcher
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.stock.remind.request.AddStockRemindRequestBody
import com.yx.basic.model.http.api.stock.remind.request.ModifyStockRemindRequestBody
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.RealtimeStream
import app.finance.QuoteFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import observer.ResponseObserver
import app.stock.StringUtil

@SuppressLint("CheckResult")
class WarningSetActivity : BaseBindActivity<ActivityWarningSetBinding>() {

    /**
     * Read lazily from the intent; when it is null, initBaseView finishes the screen before any
     * listener is attached.
     */
    private val stock by lazy {
        intent.getParcelableExtra<Stock>(StockWarningActivity.stockIdKey)
    }
    /**
     * Passed on to the condition picker; start() has already removed the current condition type
     * from it.
     */
    private val conditionFilter by lazy {
        intent.getIntArrayExtra("key_condition_filter")
    }
    /**
     * Non-null switches the screen to edit mode: it changes the title, the filter sent to the
     * picker and the request type in submitWarning.
     */
    private val warningId by lazy {
        intent.getStringExtra("key_warning_id")
    }
    private val conditionValue by lazy {
        intent.getStringExtra("key_condition_value")
    }
    /**
     * Falls back to 1 when the extra is absent or was put as null; it is sent unchanged in every
     * request.
     */
    private val status by lazy {
        intent.getIntExtra("key_waring_status", 1)
    }
    private val newsLoader by lazy { NewsHttpLoader() }
    private var quoteDisposable: Disposable? = null
    /**
     * Set from the intent in initBaseData and replaced by the picker's result; every
     * WarningConditions lookup is keyed on it.
     */
    private var conditionType = 1
    /**
     * Holds 1, 2 or 3, matching the once, daily and always rows handled by selectNotifyType.
     */
    private var notifyType = 1

    /**
     * 最新价格
     */
    private var currentPrice = 0.0

    /**
     * Extras that are missing or were put as null fall back to 1 for both the condition type and
     * the notify type.
     */
    override fun initBaseData() {
        super.initBaseData()
        conditionType = intent.getIntExtra("key_condition_type", 1)
        notifyType = intent.getIntExtra("key_condition_notify", 1)
        mViewBinding.titleBar.setRightViewOnClickListener {
            // An empty value blocks saving only while the value input is shown; when it is hidden,
            // the request is sent with no value.
            if (mViewBinding.conditionValueLayout.isVisible && TextUtils.isEmpty(mViewBinding.editInput.text)) {
                Tip.showShortToastRes(R.string.please_input_warning_value)
            } else {
                submitWarning()
            }
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        // Returning here leaves every view listener unset, so nothing below runs for a missing
        // stock.
        if (this.stock == null) {
            finish()
            return
        }

        if (this.warningId != null) {
            mViewBinding.titleBar.setTitle(ResourceUtils.getString(R.string.edit_warning))
        }


        // The watcher must exist before updateConditionUi is first called, because that method
        // resets its limit and decimal count through the lateinit field.
        val helper = WarningConditions.Helper
        val defaultLimit = helper.getDefaultLimit(this.conditionType)
        val valueType = helper.getValueType(this.conditionType)
        mTextWatcherWrap = ConditionTextWatcher(
            defaultLimit,
            valueType,
            mViewBinding.editInput,
            mViewBinding.tvUnit
        )
        mViewBinding.tvConditionType.setSafeClickListener {
            hideKeyboard()
            val intent = Intent(this, WaringTypeActivity::class.java)
            intent.putExtra("key_condition_type", conditionType)
            intent.putExtra(StockWarningActivity.stockIdKey, this.stock)
            // In create mode, both branches pass the intent's filter unchanged. In edit mode, a
            // fixed list is sent when the value input is visible; otherwise a second fixed list is
            // joined with the intent's filter.
            if (mViewBinding.conditionValueLayout.isVisible) {
                intent.putExtra(
                    "key_condition_filter",
                    if (this.warningId == null) this.conditionFilter else intArrayOf(15, 16, 17, 11, 12, 13, 14, 18)
                )
            } else {
                var logicWarnings = intArrayOf(0, 1, 2, 3, 4, 5, 6, 50, 51, 52, 53, 54, 55, 56)
                this.conditionFilter?.let {
                    logicWarnings = logicWarnings + it
                }
                intent.putExtra(
                    "key_condition_filter",
                    if (this.warningId == null) this.conditionFilter else logicWarnings
                )
            }

            intent.putExtra(
                "key_condition_mode",
                1
            )
            // The input is cleared before updateConditionUi, so a value typed for the old
            // condition is never checked against the new condition's limit or decimals.
            startActivityForResult(intent) { _, _, resultCode, data ->
                if (resultCode == RESULT_OK) {
                    conditionType = data.getIntExtra("key_condition_type", 1)
                    mViewBinding.editInput.setText("")
                    // 当condition 属于逻辑类型时，公式编辑隐藏
                    updateConditionUi()
                }
            }
        }
        // Applies the initial condition's text, icon, unit, hint, limits and visibility.
        updateConditionUi()

        mViewBinding.conditionValueLayout.setOnClickListener {
            mViewBinding.editInput.requestFocus()
            mViewBinding.editInput.setSelection(mViewBinding.editInput.length())
            showKeyboard()
        }
        // A notify type other than 1, 2 or 3 matches no branch, so no row shows the selected icon.
        selectNotifyType(notifyType)
        mViewBinding.remindOnceView.setOnClickListener { selectNotifyType(1) }
        mViewBinding.remindDailyView.setOnClickListener { selectNotifyType(2) }
        mViewBinding.remindAlwaysView.setOnClickListener { selectNotifyType(3) }
        // The watcher is attached before the prefilled value is set, so that value also passes
        // through onTextChanged, which clears the hint and shows the unit.
        mViewBinding.editInput.addTextChangedListener(mTextWatcherWrap)
        // subscribeQuote disposes the current subscription first, so repeated pulls do not stack
        // streams.
        mViewBinding.refreshLayout.setOnRefreshListener {
            subscribeQuote()
        }
        conditionValue?.let {
            mViewBinding.editInput.setText(it)
        }
    }

    /**
     * Syncs every condition-dependent view with conditionType and trims the current input to the
     * new limits.
     */
    @SuppressLint("SetTextI18n")
    private fun updateConditionUi() {
        mViewBinding.tvConditionType.text = WarningConditions.getConditionText(conditionType)
        mViewBinding.tvConditionType.setCompoundDrawablesWithIntrinsicBounds(
            WarningConditions.getWarningIcon(conditionType),
            null,
            ResourceUtils.getDrawable(R.drawable.arrow),
            null
        )
        mViewBinding.tvUnit.text = WarningConditions.getUnit(conditionType)
        mViewBinding.editInput.hint = WarningConditions.getInputLabel(conditionType)

        mTextWatcherWrap.setMaxValue(WarningConditions.getDefaultLimit(conditionType))
        mTextWatcherWrap.setValueType(WarningConditions.getValueType(conditionType))

        if (mViewBinding.editInput.isFocused) { // 如果已经选中状态
            showKeyboard() // 显示软键盘
        }

        // The range check runs first. For example, with a limit of 100, the input "150" is
        // cleared, and indexOf then returns -1, so the decimal step is skipped.
        if (!TextUtils.isEmpty(mViewBinding.editInput.text)) {
            val valueDouble = mViewBinding.editInput.text.toString().toDouble()
            if (valueDouble > WarningConditions.getDefaultLimit(conditionType)) {
                mViewBinding.editInput.setText("")
            }

            val dotIndex = mViewBinding.editInput.text.indexOf(".")
            // With 2 allowed decimals and "3.14159", dotIndex is 1 and 5 digits follow. Deleting
            // from index 4 to the end leaves "3.14". A dot at index 0 is left untrimmed.
            if (dotIndex > 0) {
                val length = mViewBinding.editInput.text.length - dotIndex - 1
                if (length > WarningConditions.getValueType(conditionType)) {
                    mViewBinding.editInput.text.delete(
                        dotIndex + WarningConditions.getValueType(conditionType) + 1,
                        mViewBinding.editInput.text.length
                    )
                }
            }
        }

        // One value drives the label, the input row and the save button colour. While the input is
        // shown, the button starts in the dim colour until onTextChanged recolours it.
        val visibility: Int = WarningConditions.getInputVisibility(conditionType)
        mViewBinding.labelConditionValue.visibility = visibility
        mViewBinding.conditionValueLayout.visibility = visibility
        mViewBinding.titleBar.getRightView().setTextColor(
            if (visibility == View.VISIBLE) ResourceUtils.getColor(R.color.dark_fourth_text_color) else ResourceUtils.getColor(
                R.color.textColorPrimary
            )
        )
    }

    /**
     * 输入框管理者
     */
    private lateinit var mTextWatcherWrap: ConditionTextWatcher

    /**
     * 价格输入变更监听
     */
    private inner class ConditionTextWatcher(
        maxValue: Long,
        valueType: Int,
        private val ext: EditText,
        private val text: TextView
    ) :
        DecimalTextWatcher(0, maxValue, valueType, ext) {
        /**
         * The decimal filtering in super runs first. The unit label is hidden for empty text, the
         * save button colour changes only while the value row is visible, and the hint is cleared
         * once anything is typed.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            text.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            if (mViewBinding.conditionValueLayout.isVisible) {
                mViewBinding.titleBar.getRightView().setTextColor(
                    if (TextUtils.isEmpty(s)) ResourceUtils.getColor(R.color.dark_fourth_text_color) else ResourceUtils.getColor(
                        R.color.textColorPrimary
                    )
                )
            }
            if (!s.isNullOrEmpty()) {
                this.ext.hint = ""
            } else {
                this.ext.hint =
                    WarningConditions.getInputLabel(conditionType)
            }
        }
    }

    /**
     * Exactly one row shows the selected icon; the other two have their drawable cleared.
     */
    private fun selectNotifyType(type: Int) {
        when (type) {
            1 -> {
                notifyType = 1
                mViewBinding.remindOnceIv.setImageResource(R.drawable.ic_remind_selected)
                mViewBinding.remindDailyIv.setImageDrawable(null)
                mViewBinding.remindAlwaysIv.setImageDrawable(null)
            }

            2 -> {
                notifyType = 2
                mViewBinding.remindDailyIv.setImageResource(R.drawable.ic_remind_selected)
                mViewBinding.remindOnceIv.setImageDrawable(null)
                mViewBinding.remindAlwaysIv.setImageDrawable(null)
            }

            3 -> {
                notifyType = 3
                mViewBinding.remindAlwaysIv.setImageResource(R.drawable.ic_remind_selected)
                mViewBinding.remindOnceIv.setImageDrawable(null)
                mViewBinding.remindDailyIv.setImageDrawable(null)
            }
        }
    }

    /**
     * 显示软键盘
     */
    private fun showKeyboard() {
        val editInput: EditText? = mViewBinding.editInput
        if (editInput != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When showSoftInput reports failure, the keyboard is toggled as a fallback.
            if (!manager.showSoftInput(editInput, InputMethodManager.SHOW_FORCED)) {
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        val editInput: View? = mViewBinding.editInput
        if (editInput != null) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(editInput.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
    }

    /**
     * Paired with onResume, so quote updates stop whenever the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        disposeQuote()
    }

    override fun onResume() {
        super.onResume()
        subscribeQuote()
    }

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }

    /**
     * userId holds the stock's id. An empty id skips the subscription, and any earlier
     * subscription is left in place.
     */
    private fun subscribeQuote() {
        val userId = this.stock?.id
        if (TextUtils.isEmpty(userId)) {
            return
        }
        disposeQuote()

        lateinit var stream: RealtimeStream
        val stockPermission = SingleManager.getUserInfo().getQuotePermission(this.stock?.market)
        // At level 2 or above, the permission tip is left alone. The stream's last argument is 3
        // for Hong Kong stocks and 2 otherwise, and it is watched at the normal resend frequency.
        if (stockPermission >= 2) {
            stream =
                QuoteManager.buildRealtimeStream(
                    this.stock,
                    1,
                    if (this.stock?.isHKStock == true) 3 else 2
                )
            watchStream(stream, GlobalSettingManager.get().quoteResendFreq)
        } else {
            mViewBinding.tvPermissionTip.visibility = View.VISIBLE
            stream = QuoteManager.buildRealtimeStream(
                this.stock,
                1,
                stockPermission
            )

            // Below level 2, the tip is shown and stream subscription is disabled. Level 0 is
            // watched at the delayed-quote frequency and level 1 with a frequency of 0. Any other
            // value builds a stream that is never watched.
            when (stockPermission) {
                0 -> { // 延时权限
                    stream.setSubscribeEnable(false)
                    mViewBinding.tvPermissionTip.setText(R.string.tip_quote_permission_delay)
                    watchStream(stream, GlobalSettingManager.get().delayQuoteRealtimeFreq)
                }

                1 -> {
                    stream.setSubscribeEnable(false)
                    mViewBinding.tvPermissionTip.setText(R.string.stock_bmp_tips)
                    watchStream(stream, 0)
                }
            }
        }
    }

    /**
     * Errors inside the filter are logged and end the refresh spinner, with a toast only when the
     * network is down. Only successful events reach onNext, on the main thread.
     */
    private fun watchStream(stream: RealtimeStream, freq: Int) {
        QuoteModelHelper.getQuoteManager()
            .beginWatchStream(stream, freq)
            .filter { realtimeStream: RealtimeStream ->
                if (realtimeStream.error != null) {
                    YXLog.v(
                        TAG,
                        "receive RealtimeStream error:" + realtimeStream.error
                    )
                    mViewBinding.refreshLayout.finishRefresh()
                    if (!NetUtil.isNetWorkConnected(this)) {
                        Tip.showShortToast(getString(R.string.network_error))
                    }
                }
                realtimeStream.isSuccessed
            }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<RealtimeStream>() {
                // Stored so that disposeQuote can cancel it; each new subscription overwrites the
                // field.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    quoteDisposable = d
                }

                // The header changes only when quote data is present, but the refresh spinner ends
                // for every event. The name is shortened by StringUtil to a width of 16.
                override fun onNext(realtimeStream: RealtimeStream) {
                    super.onNext(realtimeStream)
                    val quote = realtimeStream.singleInfo
                    if (quote?.quote_data != null) {
                        if (!TextUtils.isEmpty(quote.stock.name)) {
                            mViewBinding.stockNameTv.text =
                                StringUtil.truncateByWidth(quote.stock.name, 16, true)
                        }

                        currentPrice = quote.quote_data.now
                        mViewBinding.stockPriceTv.text = QuoteFormatter.nowText(quote)

                        mViewBinding.stockPriceTv.setTextColor(QuoteFormatter.changeColor(quote))
                        mViewBinding.stockRisePriceTv.text = QuoteFormatter.changeText(quote)
                        mViewBinding.stockRisePriceTv.setTextColor(QuoteFormatter.changeColor(quote))
                        mViewBinding.stockChgTv.text = QuoteFormatter.rocText(quote)
                        mViewBinding.stockChgTv.setTextColor(QuoteFormatter.rocColor(quote))
                    }
                    mViewBinding.refreshLayout.finishRefresh()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mViewBinding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * The field is cleared only when it was still live; an already disposed reference stays until
     * the next subscription replaces it.
     */
    private fun disposeQuote() {
        if (quoteDisposable != null && !quoteDisposable!!.isDisposed) {
            quoteDisposable?.dispose()
            quoteDisposable = null
        }
    }


    /**
     * The request is chosen from two flags: warningId picks modify or add, and the visible value
     * row picks a price request or a form request.
     */
    private fun submitWarning() {
        val warningObservable: Observable<*>
        if (this.warningId != null) {
            if (mViewBinding.conditionValueLayout.isVisible) {
                val bodyModify =
                    ModifyStockRemindRequestBody()
                bodyModify.stockCode = stock?.code
                bodyModify.stockMarket = stock?.market
                bodyModify.id = warningId
                bodyModify.notifyType = notifyType
                bodyModify.status = status
                bodyModify.conditionShowType = conditionType
                // The typed value is scaled by the condition's unit multiplier before sending. For
                // example, "2.5" with a multiplier of 100 is sent as 250.0.
                bodyModify.conditionValue =
                    mViewBinding.editInput.text.toString()
                        .toDouble() * WarningConditions.getUnitMultiplier(conditionType)
                warningObservable = newsLoader.stockPriceWarning(bodyModify)
            } else {
                val bodyModify =
                    ModifyStockRemindRequestBody()
                bodyModify.stockCode = stock?.code
                bodyModify.stockMarket = stock?.market
                bodyModify.id = warningId
                bodyModify.notifyType = notifyType
                bodyModify.status = status
                // Form requests carry the condition in formShowType instead of conditionShowType
                // and send no value.
                bodyModify.formShowType = conditionType
                warningObservable = newsLoader.stockFormWarning(bodyModify)
            }
        } else {
            if (mViewBinding.conditionValueLayout.isVisible) {
                val body =
                    AddStockRemindRequestBody()
                body.stockCode = stock?.code
                body.stockMarket = stock?.market
                body.notifyType = notifyType
                body.status = status
                body.conditionShowType = conditionType
                body.conditionValue =
                    mViewBinding.editInput.text.toString()
                        .toDouble() * WarningConditions.getUnitMultiplier(conditionType)
                warningObservable = newsLoader.stockPriceWarning(body)
            } else {
                val body =
                    AddStockRemindRequestBody()
                body.stockCode = stock?.code
                body.stockMarket = stock?.market
                body.notifyType = notifyType
                body.status = status
                body.formShowType = conditionType
                // Same as the price branch, but with no conditionValue, and the condition goes in
                // formShowType.
                warningObservable = newsLoader.stockFormWarning(body)
            }
        }
        // On success, the keyboard is hidden, a message is shown and the screen closes. On
        // failure, the server's msg is shown and the form stays open.
        warningObservable.subscribe(object : ResponseObserver<BaseResponse<*>>() {
            override fun onNext(t: BaseResponse<*>) {
                super.onNext(t)
                if (t.isSuccess) {
                    hideKeyboard()
                    Tip.showShortMessageRes(R.string.warning_save_success)
                    finish()
                } else {
                    Tip.showShortToast(t.msg)
                }
            }
        })
    }

    companion object {
        /**
         * The current condition type is removed from the filter. For example, conditionType 3 with
         * filter [1, 3, 5] gives [1, 5]; a null type keeps the whole list.
         */
        @JvmStatic
        fun start(
            context: Context,
            stock: Stock,
            warningId: String?,
            status: Int?,
            conditionType: Int?,
            conditionValue: String?,
            conditionNotify: Int?,
            vararg filter: Int,
        ) {
            val intent = Intent(context, WarningSetActivity::class.java).apply {
                putExtra(StockWarningActivity.stockIdKey, stock)
                putExtra("key_warning_id", warningId)
                putExtra("key_waring_status", status)
                putExtra("key_condition_type", conditionType)
                putExtra("key_condition_value", conditionValue)
                putExtra("key_condition_notify", conditionNotify)
                val conditionFilterList = if (conditionType == null) {
                    filter.toList()
                } else {
                    filter.filterNot { it == conditionType }
                }
                putExtra(
                    "key_condition_filter",
                    conditionFilterList.toIntArray()
                )
            }
            context.startActivity(intent)
        }

        /**
         * Opens in create mode with no preset value and notify type 1.
         */
        fun startForCondition(
            context: Context,
            stock: Stock,
            conditionType: Int?,
            vararg filter: Int,
        ) {
            startWithValue(
                context,
                stock,
                conditionType,
                null,
                1,
                *filter
            )
        }

        /**
         * Passes null for warningId and status, so the screen opens in create mode and status
         * falls back to 1.
         */
        fun startWithValue(
            context: Context,
            stock: Stock,
            conditionType: Int?,
            conditionValue: String?,
            conditionNotify: Int?,
            vararg filter: Int,
        ) {
            start(
                context,
                stock,
                null,
                null,
                conditionType,
                conditionValue,
                conditionNotify,
                *filter
            )
        }
    }
}
