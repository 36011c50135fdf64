/*
 * Shows how turnover splits across warrants, CBBCs and other, as a pie chart with three rate
 * labels and three amount labels. The chart is configured once at construction and then set to a
 * placeholder through `setData(null)`. Later `setData` calls replace the labels and rebuild the
 * pie, with slice colours taken from `mColors` in the same order as the entries.
 */
package com.fentalor.stock.module.quote.market.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutWarrantOverviewBinding
import com.fentalor.stock.module.quote.api.response.WarrantAmount
import com.fentalor.stock.utils.ResourceUtils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class WarrantOverviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        LayoutWarrantOverviewBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * The order is warrant, CBBC, other, matching the entry order in `setData`. Properties
     * initialise in declaration order, so this list is ready before the `init` block runs.
     */
    private val mColors: List<Int> = listOf(
        ResourceUtils.getColor(R.color.warrant_rate),
        ResourceUtils.getColor(R.color.cbbc_rate),
        ResourceUtils.getColor(R.color.market_total_rate)
    )

    init {
        initPerBar()
    }

    private fun initPerBar() {
        // Percent mode is on, but entry labels and values are not drawn, so the numbers appear
        // only in the text labels.
        binding.pieChart.apply {
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleRadius(0.0f)
            isRotationEnabled = false
            setUsePercentValues(true)
            setDrawEntryLabels(false)
            description.isEnabled = false
            setHighlightPerTapEnabled(false)
            legend.isEnabled = false
        }
        // Shows the placeholder ring until real data arrives.
        setData(null)
    }

    fun setData(data: WarrantAmount?) {
        val pieData: PieData?
        if (data != null) {
            // Each missing part falls back to "--" on its own, so one absent category does not
            // blank the others.
            binding. tvRateWarrantTurnover.text = "${data.warrant?.ratioStr ?: "--"}"
            binding.tvRateCbbcTurnover.text = "${data.cbbc?.ratioStr ?: "--"}"
            binding.tvRateTotalTurnover.text = "${data.other?.ratioStr ?: "--"}"

            binding.tvValueWarrantTurnover.text = "${data.warrant?.getAmountStr(data.priceBase) ?: "--"}"
            binding.tvValueCbbcTurnover.text = "${data.cbbc?.getAmountStr(data.priceBase) ?: "--"}"
            binding.tvValueTotalTurnover.text = "${data.other?.getAmountStr(data.priceBase) ?: "--"}"

            // A missing ratio counts as 0, and slices are drawn in proportion to their share of
            // the total. For example, ratios 30, 50 and 20 give slices of 30%, 50% and 20% of the
            // ring.
            val entries = listOf(
                PieEntry((data.warrant?.ratio ?: 0).toFloat()),
                PieEntry((data.cbbc?.ratio ?: 0).toFloat()),
                PieEntry((data.other?.ratio ?: 0).toFloat())
            )
            // The empty label is harmless because the legend is disabled.
            val pieDataSet = PieDataSet(entries, "")
            pieDataSet.colors = mColors
            pieDataSet.setDrawValues(false)
            pieData = PieData(pieDataSet)
        } else {
            // The rate labels are reset here along with the amounts.
            binding.tvRateWarrantTurnover.text = "--"
            binding.tvRateCbbcTurnover.text = "--"
            binding.tvRateTotalTurnover.text = "--"
            binding.tvValueWarrantTurnover.text = "--"
            binding.tvValueCbbcTurnover.text = "--"
            binding.tvValueTotalTurnover.text = "--"

            // A single 100-unit slice fills the whole ring.
            val entries = listOf(PieEntry(100f))
            val pieDataSet = PieDataSet(entries, "")
            // 空白数据
            pieDataSet.colors = listOf(ResourceUtils.getColor(R.color.mainBackground))
            pieDataSet.setDrawValues(false)
            pieData = PieData(pieDataSet)
        }
        binding.pieChart.data = pieData
        // `invalidate` forces a redraw, because replacing the data alone does not repaint the
        // chart.
        binding.pieChart.invalidate()
    }
}
