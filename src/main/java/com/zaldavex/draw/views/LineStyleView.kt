/*
 * Draws a sample horizontal line across its vertical middle, inset by padding on both ends. Its
 * color, width and optional dash pattern come from XML attributes. checkSelected compares this
 * sample's stroke against a DrawConfig, and on a match onDraw paints it in the config's line color
 * instead of its own.
 */
package com.zaldavex.draw.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zaldavex.draw.DrawUtils
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.R

/**
 * @Description: 线型预览视图
 */
class LineStyleView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var color = Color.BLACK
    var selectColor = Color.BLUE
    var lineHeight = DrawUtils.dpToPxFloat(1f).toInt()
    private var padding = DrawUtils.dpToPxFloat(10f).toInt()
    private var dashSize = DrawUtils.dpToPxFloat(2f).toInt()
    private var isDash = false
    private var currSelected = false

    var dashPathEffectArray: FloatArray? = null //虚线的间隔效果。如果不是 虚线 则为 null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        val array = context.obtainStyledAttributes(attrs, R.styleable.LineStyleView)
        color = array.getColor(R.styleable.LineStyleView_line_color, color)
        lineHeight = array.getDimensionPixelSize(R.styleable.LineStyleView_line_height, lineHeight)
        isDash = array.getBoolean(R.styleable.LineStyleView_dash_line, isDash)
        dashSize = array.getDimensionPixelSize(R.styleable.LineStyleView_dash_size, dashSize)
        padding = array.getDimensionPixelSize(R.styleable.LineStyleView_padding, padding)
        array.recycle()
        paint.strokeWidth = lineHeight.toFloat()
        if (isDash) {
            // Dash and gap are both dashSize, so the line alternates equal on and off segments.
            // The same array is exposed through dashPathEffectArray.
            dashPathEffectArray = floatArrayOf(dashSize.toFloat(), dashSize.toFloat())
            paint.pathEffect = DashPathEffect(dashPathEffectArray, 0f)
        }
    }

    /** 检查自身是否需要被选择*/
    fun checkSelected(config: DrawConfig) {
        selectColor = config.lineColor
        // A match needs an equal stroke width and the same dashed-or-solid state. Only the
        // presence of a dash effect is compared, not its pattern. The result shows on the next
        // draw.
        currSelected = (paint.strokeWidth == config.strokeWidth && isDash == (config.dashPathEffect != null))
    }

    /**
     * Returns this view's own Paint object, so changes made to it alter how this view draws.
     */
    fun getStyle(): Paint {
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (currSelected) selectColor else color
        canvas.drawLine(
            padding.toFloat(),
            height / 2f,
            (width - padding).toFloat(),
            height / 2f,
            paint
        )
    }
}
