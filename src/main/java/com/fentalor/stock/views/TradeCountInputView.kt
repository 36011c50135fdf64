/*
 * Quantity input with plus and minus buttons and a text field that shows thousands separators
 * while the numeric value is read without them. Holding a button steps once at once and then
 * repeats through an Rx interval until release or cancel. The unit sets the step size when no
 * separate step is given, decides whether a decimal point may be typed, and sets how many decimals
 * the formatter keeps. A watcher reformats each edit and keeps the cursor in place, and an input
 * filter blocks deleting a lone separator and typing a second decimal point. Each edit is passed
 * on to the optional outer listener.
 */
package com.fentalor.stock.views

import android.content.Context
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.fentalor.stock.databinding.TradeInputViewV3Binding
import app.trade.formatGroupedOptional
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class TradeCountInputView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = TradeInputViewV3Binding.inflate(LayoutInflater.from(context), this, true)
    var textChangedListener: TextWatcher? = null
    private var mUnit = BigDecimal.ONE
    private var mStepUnit: BigDecimal? = null
    private var textWatcher: TextWatcher? = null

    init {
        // Press runs the action once; after holding for 1000 ms it repeats every 100 ms. Any
        // earlier interval is disposed first, so only one repeat stream runs at a time.
        fun touchTurbo(v: View, ev: MotionEvent, action: () -> Unit) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.tag = System.currentTimeMillis()
                    action()
                    intervalDisposable?.dispose()
                    intervalDisposable = Observable.interval(1000, 100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IntervalTickConsumer(action))
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    intervalDisposable?.dispose()
                }
            }
        }

        binding.addIcon.setOnTouchListener { v, ev ->
            touchTurbo(v, ev, AddAction(this))
            // Returning true consumes the stream so the UP and CANCEL events that stop the repeat
            // arrive here.
            true
        }
        binding.subIcon.setOnTouchListener { v, ev ->
            touchTurbo(v, ev, SubtractAction(this))
            true
        }
        initEditTextWatch()
    }


    /**
     * 振动
     */
    fun doVibrate() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(30)
    }

    /**
     * 加
     */
    fun doAdd() {
        // A step set with setStep wins over the unit; for example, unit 100 with step 10 adds 10.
        val tempUnit = if (mStepUnit == null) mUnit else mStepUnit
        // Commas are stripped before parsing; an empty or unparseable field counts as zero.
        val temp = (binding.editText.text?.toString()?.replace(",", "") ?: "").toBigDecimalOrNull() ?: BigDecimal.ZERO
        temp.apply {
            var mC = this@apply.add(tempUnit)
            var str = mC.plainStringWithFormatDecimal()
            binding.editText.setText(str)
        }

    }


    /**
     * 减法
     */
    fun doSub() {
        val tempUnit = if (mStepUnit == null) mUnit else mStepUnit
        var temp = (binding.editText.text?.toString()?.replace(",", "") ?: "").toBigDecimalOrNull() ?: BigDecimal.ZERO
        temp.apply {
            var mC = this@apply.subtract(tempUnit)
            // The result is written only if it is still at least one step, so the field never
            // drops below one unit. With step 100, 200 becomes 100, but 100 stays unchanged.
            if (mC.compareTo(tempUnit) >= 0) {
                var str = mC.plainStringWithFormatDecimal()
                binding.editText.setText(str)
            }
        }

    }


    /**
     * Runs again on every unit change: the key listener allows "." only when the unit is
     * fractional, and the old watcher is removed before a new one is added so edits are never
     * handled twice.
     */
    private fun initEditTextWatch() {
        // 限制小数位数
        if (mUnit >= BigDecimal.ONE) {
            binding.editText.keyListener = DigitsKeyListener.getInstance("0123456789,")
        } else {
            binding.editText.keyListener = DigitsKeyListener.getInstance(
                "0123456789,."
            )
        }
        val filter = DecimalInputFilter()
        binding.editText.filters = arrayOf(filter)
        binding.editText.removeTextChangedListener(textWatcher)
        textWatcher = object : TextWatcher {
            private var cursorPosition: Int = 0

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                i2: Int,
                i3: Int,
            ) {
                if (textChangedListener != null) {
                    textChangedListener!!.beforeTextChanged(charSequence, start, i2, i3)
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (textChangedListener != null) {
                    textChangedListener!!.onTextChanged(charSequence, start, before, count)
                }
                // Predicts where the cursor should end up after reformatting. The raw position
                // just after the insert is shifted by the length gained or lost when the
                // separators are rebuilt, so the cursor stays next to the typed digit.
                cursorPosition = start + count


                val str = charSequence.toString().replace(",", "")

                var newString = if (str.toDoubleOrNull() != null) {
                    str.toDoubleOrNull()?.let { formatGroupedOptional(it, getDecimalCount()) }
                } else {
                    ""
                }
                if (charSequence.length != newString?.length) {
                    cursorPosition += newString?.length?.minus(charSequence.length) ?: 0
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // Detached while it rewrites the field, since its own setText would otherwise call
                // this watcher again.
                binding.editText.removeTextChangedListener(textWatcher)
                val str = editable?.toString() ?: ""
                var bignumber = str.replace(",", "").toBigDecimalOrNull()
                if (bignumber == null) {
                    // Unparseable text, which includes an empty field, is cleared.
                    binding.editText.setText("")
                } else {
                    // keep the text untouched while a decimal point or trailing decimal zeros are being typed
                    if (!str.endsWith(".") && !(str.contains(".") && str.endsWith("0"))) {
                        // A zero value is left as typed and not reformatted.
                        if (bignumber.compareTo(BigDecimal.ZERO) != 0) {
                            val newStr = formatGroupedOptional(bignumber.toDouble(), getDecimalCount())
                            binding.editText.setText(newStr)
                            val length: Int = binding.editText.length()
                            // The predicted cursor is clamped to the new text: below zero it goes
                            // to the start, and past the end it goes to the end.
                            if (cursorPosition >= 0 && cursorPosition <= length) {
                                binding.editText.setSelection(cursorPosition)
                            } else if (cursorPosition < 0) {
                                binding.editText.setSelection(0)
                            } else {
                                binding.editText.setSelection(newStr.length)
                            }
                        }
                    }
                }
                binding.editText.addTextChangedListener(textWatcher)
                if (textChangedListener != null) {
                    // The outer listener sees the final, already formatted text, not the raw edit.
                    textChangedListener!!.afterTextChanged(binding.editText.text)
                }
            }
        }
        binding.editText.addTextChangedListener(textWatcher)
    }


    /**
     * Drops a zero fraction and trailing zeros, so 5.00 gives "5" and 1.250 gives "1.25".
     */
    private fun BigDecimal.plainStringWithFormatDecimal(): String {
        var str = this.toPlainString()
        var number = str.split(".")[0]
        if (this.compareTo(BigDecimal(number)) == 0) {
            str = str.split(".")[0]
        } else if (str.contains(".")) {
            str = str.trimEnd('0')
        }
        return str
    }


    private fun getDecimalCount(): Int {
        var trueUnit = mUnit
        return if (trueUnit.compareTo(BigDecimal.ONE) < 0) {
            // Counts digits after the point of a fractional unit: 0.01 gives 2 and 0.5 gives 1.
            // Any unit of one or more gives 0.
            trueUnit.toPlainString().trimEnd('0').split(".").getOrNull(1)?.length ?: 0
        } else {
            0
        }
    }


    private var intervalDisposable: Disposable? = null


    private class DecimalInputFilter() : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Builds the text as it would read after the edit.
            val newNum =
                dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length)
            // only a separator comma was removed: keep the original character
            if (newNum.isNotEmpty() && dest.toString().replace(",", "") == newNum) {
                if (dstart + 1 <= dest.length) {
                    return dest.subSequence(dstart, dstart + 1)
                }
                return ""
            }
            val decimal = newNum.sumOf { char -> if (char == '.') 1L else 0L }
            // A result with a second decimal point is rejected by returning empty input; null
            // accepts the edit as it is.
            if (decimal > 1L) {
                return ""
            }
            return null
        }

    }

    private class SubtractAction(private val view: TradeCountInputView) : () -> Unit {
        override fun invoke() {
            view.doVibrate()
            view.doSub()
        }

    }

    private class AddAction(private val view: TradeCountInputView) : () -> Unit {
        override fun invoke() {
            view.doVibrate()
            view.doAdd()
        }

    }

    /**
     * The tick count is ignored; each tick just runs the step action again.
     */
    private class IntervalTickConsumer(private val view: () -> Unit) : Consumer<Long> {
        override fun accept(t: Long) {
            onTick(t)
        }

        fun onTick(t: Long) {
            view()
        }

    }

    val setting: ImageView get() = binding.settingIcon

    var text: String
        get() {
            // Reads the value without thousands separators.
            return (binding.editText.text?.toString() ?: "").replace(",", "")
        }
        set(value) {
            // Goes through the watcher, so the value is reformatted and the outer listener is
            // told.
            binding.editText.setText(value)
        }

    val editText: TradeEditText
        get() = binding.editText
    val unit: Double get() = mUnit.toDouble()

    fun setStep(unit: Double?) {
        if (unit != null) {
            // Built from the decimal string so 0.1 stays exactly 0.1 and not its binary expansion;
            // null keeps the current step.
            mStepUnit = BigDecimal(unit.toString())
        }
    }

    fun setUnit(unit: Double?) {
        if (unit != null) {
            // An unchanged unit returns early and skips rebuilding the key listener and watcher.
            if (unit == mUnit.toDouble()) {
                return
            }
            // A zero or negative unit falls back to 1.
            mUnit = if (unit <= 0.0) BigDecimal.ONE else BigDecimal(unit.toString())
            initEditTextWatch()
        }
    }


    fun setCount(value: Double?) {
        // A null count writes one unit into the field.
        val number = (value?.toString() ?: mUnit.toPlainString())
        val str = BigDecimal(number).plainStringWithFormatDecimal()
        binding.editText.setText(str)
    }


    val count: Double
        get() = (binding.editText.text.toString().replace(",", "").toDoubleOrNull())?.toDouble() ?: 0.0

}
