/*
 * Shows one rise-or-fall row of a warrant trend. bindData colours the background and every child's
 * text by direction and sets the rise or fall caption. It then fills the percentage and turnover
 * from a TrendBean, or shows "--" for both when the bean is null.
 */
package com.fentalor.stock.module.quote.warrant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import app.finance.QuoteFormatter

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemWarrantTrendBinding
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse.TrendBean
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.Utils

class ItemWarrantTrendView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ItemWarrantTrendBinding by lazy {
        ItemWarrantTrendBinding.inflate(LayoutInflater.from(this.context), this)
    }
    fun bindData(data: TrendBean?, isUp: Boolean) {
        setBackgroundColor(QuoteFormatter.cbbcBackgroundColor(if (isUp) 1.0 else -1.0))
        val count = childCount
        binding.trendType.text = ResourceUtils.getString(if (isUp) R.string.trend_rise else R.string.trend_fall)
        // Every direct child is cast to TextView, so this level of the layout must hold only
        // TextViews.
        for (i in 0 until count) {
            (getChildAt(i) as TextView).setTextColor(QuoteFormatter.changeColorOf(if (isUp) 1.0 else -1.0))
        }
        if (data != null) {
            val ratio = data.ratio
            // Zero shows "--". Otherwise the ratio is divided by 100, so 1234 reaches
            // Utils.reBuildNum with 2 as 12.34.
            binding.percent.text = if (ratio == 0) "--" else Utils.reBuildNum(
                2,
                ratio / 100.0
            ) + "%"
            binding.turnover.text = QuoteFormatter.formatAmount(data.amount / 10000.0)
        } else {
            binding.percent.text = "--"
            binding.turnover.text = "--"
        }
    }

    /**
     * Touching binding forces the lazy inflation during construction, so childCount in bindData
     * already sees the inflated children.
     */
    init {
        binding.root
    }
}
