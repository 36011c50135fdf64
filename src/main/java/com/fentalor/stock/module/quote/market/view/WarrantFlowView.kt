/*
 * Shows two signed figures from a `WarrantCapflow`, long and short, each formatted to two decimals
 * and coloured by direction. A null input shows "--" in the flat colour for both.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantFlowBinding
import com.fentalor.stock.module.quote.api.response.WarrantCapflow
import com.fentalor.stock.utils.ResourceUtils
import app.finance.QuoteFormatter

class WarrantFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding by lazy {
        ItemWarrantFlowBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The text and the colour come from different sources: a formatted result of "-0.00" or
     * "+0.00" is shown as "0.00", but `changeColorOf` still receives the raw value. So the colour
     * may not be neutral even when the text carries no sign.
     */
    fun setData(capFlow: WarrantCapflow?) {
        if (capFlow != null) {
            var longValue = QuoteFormatter.formatNumber(capFlow.long, 2, true)
            longValue = if("-0.00" == longValue || "+0.00" == longValue){
                "0.00"
            } else {
                longValue
            }
            binding.indexValue1.text = longValue
            binding.indexValue1.setTextColor(QuoteFormatter.changeColorOf(capFlow.long))

            var shortValue = QuoteFormatter.formatNumber(capFlow.short, 2, true)
            shortValue = if("-0.00" == shortValue || "+0.00" == shortValue){
                "0.00"
            } else {
                shortValue
            }
            binding.indexValue2.text = shortValue
            binding.indexValue2.setTextColor(QuoteFormatter.changeColorOf(capFlow.short))
        } else {
            // Null resets both labels, so stale figures from an earlier call do not stay on
            // screen.
            binding.indexValue1.text = "--"
            binding.indexValue1.setTextColor(ResourceUtils.getColor(R.color.flat))
            binding.indexValue2.text = "--"
            binding.indexValue2.setTextColor(ResourceUtils.getColor(R.color.flat))
        }
    }
}
