/*
 * Card that shows one derivative trend entry: name, code, exercise price, two kind-dependent
 * figures and maturity date. It also shows a rise or fall flag and background whose colours follow
 * the user's lineColorHk setting. updateData fills everything in one pass, and a null trend resets
 * only the value texts to dashes. Stored numbers are scaled integers divided by 10 to the power of
 * priceBase before formatting.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DerivativeItemViewBinding
import com.fentalor.stock.module.quote.api.bean.AssetTrend
import com.fentalor.stock.utils.ColorUtils2
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import java.util.Locale
import kotlin.math.pow

class DerivativeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout with this view as its parent.
     */
    private val binding: DerivativeItemViewBinding by lazy {
        DerivativeItemViewBinding.inflate(LayoutInflater.from(this.context), this)
    }

    init {
        // Reading binding forces inflation during construction instead of on first use.
        binding.root
    }

    companion object {
        const val Type_RISE = 1
        const val Type_FALL = 0
    }

    private fun getBgColor(isRise: Double): Int {
        // Only the argument's sign matters. With lineColorHk 1, non-negative values get the rise
        // background; otherwise they get the fall background.
        return if (SingleManager.getUserInfo().lineColorHk == 1) {
            if (isRise >= 0) {
                ColorUtils2.getColor(R.color.cbbc_bg_rise)
            } else {
                ColorUtils2.getColor(R.color.cbbc_bg_fall)
            }
        } else {
            if (isRise >= 0) {
                ColorUtils2.getColor(R.color.cbbc_bg_fall)
            } else {
                ColorUtils2.getColor(R.color.cbbc_bg_rise)
            }
        }
    }

    fun updateData(trend: AssetTrend?, kind: Int, trendType: Int) {
        // A null trend leaves the logo, type text, background and labels as they were, which
        // matters when the view is reused.
        if (trend == null) {
            binding.name.text = "--"
            binding.code.text = "--"
            binding.valueExercisePrice.text = "--"
            binding.valueCallPrice.text = "--"
            binding.valueEffectGear.text = "--"
            binding.valueEndDate.text = "--"
        } else {
            val isFlip = SingleManager.getUserInfo().lineColorHk == 1
            // Any trendType other than Type_RISE, including Type_FALL, takes the fall branch.
            when (trendType) {
                Type_RISE -> {
                    binding.logo.setImageDrawable(
                        ColorUtils2.getDrawable(
                            if (isFlip) R.drawable.ic_flag_down else R.drawable.ic_flag_up
                        )
                    )
                    // When flipped, the drawable is swapped and the logo is also rotated 180
                    // degrees.
                    binding.logo.rotation = if (isFlip) 180f else 0f
                    binding.type.setText(R.string.trend_rise)
                    // The fixed sign selects the rise or fall text colour.
                    binding.type.setTextColor(QuoteFormatter.changeColorOf(1.0))
                    setBackgroundColor(getBgColor(1.0))
                }
                else -> {
                    binding.logo.setImageDrawable(
                        ColorUtils2.getDrawable(
                            if (isFlip) R.drawable.ic_flag_up else R.drawable.ic_flag_down
                        )
                    )
                    binding.logo.rotation = if (isFlip) 180f else 0f
                    binding.type.setText(R.string.trend_fall)
                    binding.type.setTextColor(QuoteFormatter.changeColorOf(-1.0))
                    setBackgroundColor(getBgColor(-1.0))
                }
            }
            // kind 1 shows recycle price and lever rate; any other kind shows actual lever in the
            // call-price slot and implied volatility in the gearing slot.
            if (kind == 1) {
                binding.callPrice.text = ColorUtils2.getString(R.string.recycle_price)
                binding.effectGear.text = ColorUtils2.getString(R.string.lever_rate)
                // A zero value shows "--". Otherwise, recoveryPrice 12345 with priceBase 3 becomes
                // 12.345 before formatting.
                binding.valueCallPrice.text =
                    if (trend.recoveryPrice == 0.0) "--" else Utils.addCommaForNumStr(
                        trend.priceBase, trend.recoveryPrice / 10.0.pow(trend.priceBase), "--"
                    )
                // gearing is an Int; dividing it by a Double gives a Double, which reBuildNum
                // formats with 2 as its first argument.
                binding.valueEffectGear.text =
                    if (trend.gearing == 0) "--" else Utils.reBuildNum(
                        2, trend.gearing / 10.0.pow(trend.priceBase)
                    )
            } else {
                binding.callPrice.text = ColorUtils2.getString(R.string.actual_lever)
                binding.effectGear.text = ColorUtils2.getString(R.string.implied_volatility_key)
                binding.valueEffectGear.text =
                    if (trend.impliedVolatility == 0.0) "--" else Utils.addCommaForNumStr(
                        trend.priceBase, trend.impliedVolatility / 10.0.pow(trend.priceBase), "--"
                    )
                // The call-price slot shows effectiveGearing, scaled the same way as gearing
                // above.
                binding.valueCallPrice.text =
                    if (trend.effectiveGearing == 0) "--" else Utils.reBuildNum(
                        2, trend.effectiveGearing / 10.0.pow(trend.priceBase)
                    )
            }
            binding.name.text = trend.name
            // Symbol plus uppercased market; symbol ABC with market hk gives "ABC.HK".
            binding.code.text = trend.symbol + "." + trend.market.uppercase(Locale.getDefault())
            binding.valueExercisePrice.text =
                if (trend.exercisePrice != 0.0) Utils.addCommaForNumStr(
                    trend.priceBase, trend.exercisePrice / 10.0.pow(trend.priceBase), "--"
                ) else "--"
            // Converts maturityDate from the yyyyMMddHHmmssSSS pattern to dd-MM-yyyy.
            binding.valueEndDate.text = DateUtil.changeDateFormat(
                trend.maturityDate, "yyyyMMddHHmmssSSS", "dd-MM-yyyy"
            )
        }
    }
}
