/*
 * Draws a card of crosshair readings for up to three stocks, with a soft rounded shadow painted
 * behind the inflated layout. Construction inflates the layout into this view and prepares the
 * shadow paint. onSizeChanged sizes the shadow rectangle, and dispatchDraw paints that rectangle
 * before the children draw over it. Callers fill the rows through setData, one row per list entry,
 * or reach the views directly through getBinding.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutMultiCrossViewBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.Utils
import app.stock.StringUtil

class MultiKlineCrossView(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {

    /**
     * Inflating with this as parent attaches the layout's views as children of this
     * ConstraintLayout, so they draw inside dispatchDraw's super call.
     */
    private val binding: LayoutMultiCrossViewBinding =
        LayoutMultiCrossViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Filled with the dialog background color and given a blurred shadow in init; only
     * dispatchDraw uses it.
     */
    private val shadowPaint = Paint()

    private val shadowColor = Color.parseColor("#33000000")

    /**
     * Serves both as the shadow blur radius and as the inset of rectF on every side, so the blur
     * has room inside the view bounds.
     */
    private val shadowSize: Float = DensityUtils.dpToPx(3f).toFloat()

    private val cornerRadius: Float = DensityUtils.dpToPx(4f).toFloat()

    /**
     * Reused across draws; its bounds are set only in onSizeChanged.
     */
    private val rectF = RectF()

    init {
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.isAntiAlias = true
        shadowPaint.color = ResourceUtils.getColor(R.color.dialogBackground)
        shadowPaint.setShadowLayer(shadowSize, 0f, 0f, shadowColor)
    }

    /**
     * Paints the shadowed card first and the children afterwards, so the text sits on top of the
     * card fill.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (shadowSize > 0f) {
            // Shadow layers on a paint are only drawn with software rendering
            if (layerType != LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
            canvas.drawRoundRect(
                rectF,
                cornerRadius,
                cornerRadius,
                shadowPaint
            )
        }
        super.dispatchDraw(canvas)
    }

    fun getBinding(): LayoutMultiCrossViewBinding = binding

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the card by shadowSize on each side; for example, a 200 by 100 px view with a 9
        // px shadowSize gives a rect from (9, 9) to (191, 91).
        rectF.left = shadowSize
        rectF.right = width.toFloat() - shadowSize
        rectF.top = shadowSize
        rectF.bottom = height.toFloat() - shadowSize
    }

    /**
     * Fills row n from entry n-1 for the first three entries and ignores the rest; a null or empty
     * list returns at once and leaves every view as it was.
     */
    fun setData(list: List<MultiKlineView.KlineStockCrossData>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // An entry without data shows "--" in each field, colored as for a zero change, but its
        // name is still written.
        list.getOrNull(0)?.let { first ->
            first.data?.let {
                // tvDateTime is shared by all rows, so each row with data overwrites it and the
                // time of the last such row is what remains.
                binding.tvDateTime.text = DateUtil.formatQuoteTimeToYYYYMMDD(it.time)
                binding.tvPrice1.text = Utils.reBuildNum(3, it.price)
                // Price takes the color of the change sign, not of the price itself; roc is
                // colored by its own sign.
                binding.tvPrice1.setTextColor(StockUiUtils.getPriceTextColor(it.change))
                binding.tvChange1.text =
                    Utils.reBuildNumWidthSign(3, it.change)
                binding.tvChange1.setTextColor(StockUiUtils.getPriceTextColor(it.change))
                // Roc is formatted with 2 where price and change use 3, then suffixed with a
                // percent sign.
                binding.tvRoc1.text = "${Utils.reBuildNumWidthSign(2, it.roc)}%"
                binding.tvRoc1.setTextColor(StockUiUtils.getPriceTextColor(it.roc))
            } ?: let {
                binding.tvPrice1.text = "--"
                binding.tvPrice1.setTextColor(StockUiUtils.getPriceTextColor(0.0))
                binding.tvChange1.text = "--"
                binding.tvChange1.setTextColor(StockUiUtils.getPriceTextColor(0.0))
                binding.tvRoc1.text = "--"
                binding.tvRoc1.setTextColor(StockUiUtils.getPriceTextColor(0.0))
            }
            binding.tvStockName1.text = StringUtil.truncateByWidth(first.stockName, 16, true)
        }
        list.getOrNull(1)?.let { second ->
            second.data?.let {
                binding.tvDateTime.text = DateUtil.formatQuoteTimeToYYYYMMDD(it.time)
                binding.tvPrice2.text = Utils.reBuildNum(3, it.price)
                binding.tvPrice2.setTextColor(StockUiUtils.getPriceTextColor(it.change))
                binding.tvChange2.text =
                    Utils.reBuildNumWidthSign(3, it.change)
                binding.tvChange2.setTextColor(StockUiUtils.getPriceTextColor(it.change))
                binding.tvRoc2.text = "${Utils.reBuildNumWidthSign(2, it.roc)}%"
                binding.tvRoc2.setTextColor(StockUiUtils.getPriceTextColor(it.roc))
            } ?: let {
                binding.tvPrice2.text = "--"
                binding.tvPrice2.setTextColor(StockUiUtils.getPriceTextColor(0.0))
                binding.tvChange2.text = "--"
                binding.tvChange2.setTextColor(StockUiUtils.getPriceTextColor(0.0))
                binding.tvRoc2.text = "--"
                binding.tvRoc2.setTextColor(StockUiUtils.getPriceTextColor(0.0))
            }
            binding.tvStockName2.text = StringUtil.truncateByWidth(second.stockName, 16, true)
        }
        list.getOrNull(2)?.let { third ->
            third.data?.let {
                binding.tvDateTime.text = DateUtil.formatQuoteTimeToYYYYMMDD(it.time)
                binding.tvPrice3.text = Utils.reBuildNum(3, it.price)
                binding.tvPrice3.setTextColor(StockUiUtils.getPriceTextColor(it.change))
                binding.tvChange3.text =
                    Utils.reBuildNumWidthSign(3, it.change)
                binding.tvChange3.setTextColor(StockUiUtils.getPriceTextColor(it.change))
                binding.tvRoc3.text = "${Utils.reBuildNumWidthSign(2, it.roc)}%"
                binding.tvRoc3.setTextColor(StockUiUtils.getPriceTextColor(it.roc))
            } ?: let {
                binding.tvPrice3.text = "--"
                binding.tvPrice3.setTextColor(StockUiUtils.getPriceTextColor(0.0))
                binding.tvChange3.text = "--"
                binding.tvChange3.setTextColor(StockUiUtils.getPriceTextColor(0.0))
                binding.tvRoc3.text = "--"
                binding.tvRoc3.setTextColor(StockUiUtils.getPriceTextColor(0.0))
            }
            binding.tvStockName3.text = StringUtil.truncateByWidth(third.stockName, 16, true)
        }
        // The group is shown only when at least three entries are given; with one or two entries
        // it is hidden.
        binding.group.visibility = if (list.size >= 3) View.VISIBLE else View.GONE
    }

}
