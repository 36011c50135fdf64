/*
 * Wraps a net-flow chart with fixed time-axis labels and three value labels (max, min and zero).
 * `setData` builds a `NetFlowData` from the long and short position series and hands it to the
 * chart. It then shows the long and short totals as max and min, choosing which labels are visible
 * from the totals and the range.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutWarrantNetFlowBinding
import com.fentalor.stock.module.quote.api.response.WarrantInflowTimeLine
import com.fentalor.stock.views.netflow.NetFlowData
import com.yx.basic.utils.DateUtil

class WarrantNetFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding by lazy {
        LayoutWarrantNetFlowBinding.inflate(LayoutInflater.from(context),this)
    }
    init {
        // The chart's `mBezierable` flag is set once, before any data arrives.
        binding.vNetFlow.mBezierable = true
        // Input and output patterns are both "HH:mm", so each label text is the given time passed
        // through `changeDateFormat`.
        findViewById<TextView>(R.id.tv_time_start).text = DateUtil.changeDateFormat("9:30","HH:mm","HH:mm")
        findViewById<TextView>(R.id.tv_time_center).text = DateUtil.changeDateFormat("12:00","HH:mm","HH:mm")
        DateUtil.changeDateFormat("13:00","HH:mm","HH:mm")
        findViewById<TextView>(R.id.tv_time_end).text = DateUtil.changeDateFormat("16:00","HH:mm","HH:mm")
    }

    fun setData(head: WarrantInflowTimeLine?){
        if (head != null){
            // Only the long position's `priceBase` is passed; the short position contributes just
            // its data series.
            val data = NetFlowData(
                head.longPos.priceBase,
                head.longPos.data,
                head.shortPos.data
            )
            binding.vNetFlow.setData(data)
            binding.tvMax.text = QuoteFormatter.formatAmount(data.longTotal)
            binding.tvMin.text = QuoteFormatter.formatAmount(data.shortTotal)
            // The range test comes first, so when `range` is 0 only the zero label shows, whatever
            // the totals are. If either total is 0, the max and min labels show and the zero label
            // is hidden. For example, `longTotal` 0 with `shortTotal` -500 and a nonzero range
            // takes the second branch. Only when both totals are nonzero do all three labels show.
            if (data.range == 0.0){
                binding.tvMax.visibility = View.GONE
                binding.tvMin.visibility = View.GONE
                binding.tvZero.visibility = View.VISIBLE
            } else if (data.longTotal == 0.0){
                binding.tvZero.visibility = View.GONE
                binding.tvMax.visibility = View.VISIBLE
                binding.tvMin.visibility = View.VISIBLE
            } else if (data.shortTotal == 0.0){
                binding.tvZero.visibility = View.GONE
                binding.tvMax.visibility = View.VISIBLE
                binding.tvMin.visibility = View.VISIBLE
            }else {
                binding.tvZero.visibility = View.VISIBLE
                binding.tvMax.visibility = View.VISIBLE
                binding.tvMin.visibility = View.VISIBLE
            }
        } else {
            // `tvMax` and `tvMin` keep their earlier text but are hidden, and the chart is cleared
            // with null.
            binding.tvMax.visibility = View.GONE
            binding.tvMin.visibility = View.GONE
            binding.tvZero.visibility = View.VISIBLE
            binding.vNetFlow.setData(null)
        }
    }
}
