/*
 * Shows a market index's name, price, change, rate of change, open, high and low, plus a bar split
 * into rising, flat and falling counts. Callers push data through setQuoteData, which fills the
 * text fields and calls setPartStockDetail to resize the three bar segments. The segments share
 * one horizontal constraint chain, so each segment's width comes from its weight and width mode.
 * Tapping the name opens the stock detail screen with a fixed market and code.
 */
package com.fentalor.stock.module.quote.market.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.finance.MarketType
import app.finance.QuoteFormatter.changeColorOf
import app.finance.QuoteFormatter.changeText
import app.finance.QuoteFormatter.highText
import app.finance.QuoteFormatter.lowText
import app.finance.QuoteFormatter.nowText
import app.finance.QuoteFormatter.openText
import app.finance.QuoteFormatter.rocColor
import app.finance.QuoteFormatter.rocText
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutIndexDetailBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.quote.domainmodel.model.quote.QuoteInfo

@SuppressLint("SetTextI18n")
class IndexDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument ViewBinding inflate attaches the layout's children directly to this
     * ConstraintLayout, so no extra wrapper view sits between them.
     */
    private val binding: LayoutIndexDetailBinding by lazy {
        LayoutIndexDetailBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Reading binding here forces the lazy inflation during construction, so every later access
     * finds the views already present.
     */
    init {
        binding.tvStockName.setSafeClickListener {
            StockDetailActivity.startDetailByCode(context, "hk", "HSI")
        }
    }

    /**
     * Each segment's horizontal weight is its share of the combined total. For example, with rise
     * 300, flat 5 and fall 195, the total is 500, so rise gets 0.6 and fall gets 0.39. Flat is in
     * 1..9, so it uses WRAP_CONTENT and its weight is not applied.
     */
    private fun setPartStockDetail(info: QuoteInfo?) {
        val indexData = info?.quote_data?.indexData
        if(indexData != null) {
            // Converting to Float makes the later divisions produce fractional weights.
            val total = (indexData.rise_num + indexData.draw_num + indexData.fall_num).toFloat()
            binding.vRise.apply {
                setBackgroundColor(changeColorOf(1.0))
                text = "${indexData.rise_num}"
                // A zero count gives no minimum width, so the segment can collapse. Any other
                // count keeps at least 6dp so the segment stays visible.
                minWidth = if(indexData.rise_num == 0L) indexData.rise_num.toInt() else DensityUtils.dp(6f)
                (layoutParams as LayoutParams).also {
                    // Counts from 1 to 9 wrap to their text width. Other counts take a share of
                    // the space through the weight.
                    it.width = if(indexData.rise_num in 1..9) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_CONSTRAINT_SPREAD
                    it.horizontalWeight = indexData.rise_num / total
                    layoutParams = it
                }
            }
            binding.vFlat.apply {
                setBackgroundColor(changeColorOf(0.0))
                text = "${indexData.draw_num}"
                minWidth = if(indexData.draw_num == 0L) indexData.draw_num.toInt() else DensityUtils.dp(6f)
                (layoutParams as LayoutParams).also {
                    it.width = if(indexData.draw_num in 1..9) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_CONSTRAINT_SPREAD
                    it.horizontalWeight = indexData.draw_num / total
                    layoutParams = it
                }
            }
            binding.vFall.apply {
                setBackgroundColor(changeColorOf(-1.0))
                text = "${indexData.fall_num}"
                minWidth = if(indexData.fall_num == 0L) indexData.fall_num.toInt() else DensityUtils.dp(6f)
                (layoutParams as LayoutParams).also {
                    it.width = if(indexData.fall_num in 1..9) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_CONSTRAINT_SPREAD
                    it.horizontalWeight = indexData.fall_num / total
                    layoutParams = it
                }
            }
        } else {
            // Without index data, rise and fall get weight 0 and flat gets weight 1 with empty
            // text, so flat takes up the whole bar.
            binding.vRise.apply {
                minWidth = 0
                (layoutParams as LayoutParams).also {
                    it.horizontalWeight = 0f
                    layoutParams = it
                }
            }
            binding.vFlat.apply {
                text = ""
                (layoutParams as LayoutParams).also {
                    it.horizontalWeight = 1f
                    layoutParams = it
                }
            }
            binding.vFall.apply {
                minWidth = 0
                (layoutParams as LayoutParams).also {
                    it.horizontalWeight = 0f
                    layoutParams = it
                }
            }
        }
    }
    
    fun setQuoteData(info: QuoteInfo?) {
        val stock = info?.stock
        // For indices that match isHkIndex, the method sets only the name and dashes, then returns
        // early. The bar, open, high, low and delay label keep whatever they showed before.
        if(MarketType.isHkIndex(stock)) {
            binding.tvStockName.text = info?.stock?.name ?: ""
            binding.tvPrice.text = "--"
            binding.tvChange.text = "--"
            binding.tvRoc.text = "--"
            return
        }

        setPartStockDetail(info)
        if(info != null) {
            binding.tvStockName.text = info.stock.name
            // A quote_level of 0 shows the delay label. Any other level hides it.
            binding.tvDelay.visibility = if(info.quote_level == 0) View.VISIBLE else View.GONE
            binding.tvOpen.text = openText(info)
            binding.tvHigh.text = highText(info)
            binding.tvLow.text = lowText(info)
        } else {
            binding.tvStockName.text = "--"
            binding.tvDelay.visibility = View.GONE
            binding.tvOpen.text = "--"
            binding.tvHigh.text = "--"
            binding.tvLow.text = "--"
        }
        // Change and rate of change are made visible on every call that reaches this point,
        // whether or not info is null.
        binding.tvChange.visibility = View.VISIBLE
        binding.tvRoc.visibility = View.VISIBLE
        if(info != null) {
            binding.tvPrice.text = nowText(info)
            binding.tvChange.text = changeText(info)
            // Change and rate of change both take their colour from rocColor, so the two always
            // match.
            binding.tvChange.setTextColor(rocColor(info))
            binding.tvRoc.text = "(${rocText(info)})"
            binding.tvRoc.setTextColor(rocColor(info))
        } else {
            binding.tvPrice.text = "--"
            binding.tvChange.text = "--"
            // With no quote, both fields fall back to the flat colour from resources.
            binding.tvChange.setTextColor(ResourceUtils.getColor(R.color.flat))
            binding.tvRoc.text = "--"
            binding.tvRoc.setTextColor(ResourceUtils.getColor(R.color.flat))
        }
    }
}
