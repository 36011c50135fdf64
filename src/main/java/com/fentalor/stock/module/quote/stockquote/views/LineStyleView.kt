/*
 * Draws one horizontal line, centered vertically and inset by padding at both ends, as a sample of
 * a line style. XML attributes set the color, thickness, dashing and padding. checkSelected
 * compares the view's style with a DrawConfig, and that result decides whether onDraw uses the
 * config's line color or the normal color.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.utils.ColorUtils2
import com.zaldavex.draw.DrawUtils
import com.zaldavex.draw.DrawConfig

class LineStyleView : View {
    /**
     * Property initializers run before this body, so paint and the default values already exist
     * when the attributes are read and override them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineStyleView)
        color = typedArray.getColor(R.styleable.LineStyleView_line_color, color)
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.LineStyleView_line_height, lineHeight)
        isLineType = typedArray.getBoolean(R.styleable.LineStyleView_is_line_type, isLineType)
        isDash = typedArray.getBoolean(R.styleable.LineStyleView_dash_line, isDash)
        dashSize = typedArray.getDimensionPixelSize(R.styleable.LineStyleView_dash_size, dashSize)
        padding = typedArray.getDimensionPixelSize(R.styleable.LineStyleView_line_padding, padding)
        typedArray.recycle()

        paint.strokeWidth = lineHeight.toFloat()
        if (isDash)  {
            // The on and off lengths are equal: with dashSize 6 px, the line is a 6 px dash, then
            // a 6 px gap.
            dashPathEffectArray = floatArrayOf(dashSize.toFloat(), dashSize.toFloat())
            paint.pathEffect = DashPathEffect(dashPathEffectArray, 0f)
        }
    }

    var color = ColorUtils2.getColor(R.color.line_style_color)
    var selectColor = Color.BLUE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var lineHeight = DrawUtils.dpToPxFloat(1f).toInt()
    private var padding =  DrawUtils.dpToPxFloat(10f).toInt()
    private var dashSize = DrawUtils.dpToPxFloat(2f).toInt()
    private var currSelected = false

    private var isLineType = false

    private var isDash = false
    var dashPathEffectArray : FloatArray? = null

    fun checkSelected(config: DrawConfig) {
        selectColor = config.lineColor
        // When isLineType is false, the view stands for a thickness and matches on exact float
        // equality of stroke widths. Otherwise it stands for a dash pattern: line type 0 matches
        // solid views, and any other type matches when the config's first dash interval, cut down
        // to an Int, equals dashSize (6.8 matches 6). Nothing is redrawn here.
        currSelected = if (!isLineType) { //选中的是线的粗细
            this.paint.strokeWidth == config.strokeWidth
        } else { //选中的是线型
            if (config.getLineType() == 0) {
                !isDash
            } else {
                if (config.dashPathEffect != null) {
                    dashSize == config.dashPathEffect!![0].toInt()
                } else {
                    false
                }
            }
        }
    }

    fun getStyle() : Paint {
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (currSelected) selectColor else color
        canvas.drawLine(padding.toFloat(), height / 2.toFloat(),
            (width - padding).toFloat(), height / 2.toFloat(), paint)
    }

    fun setStyle(width: Float, effect: PathEffect?) {
        this.paint.pathEffect = effect
        this.paint.strokeWidth = width
        invalidate()
    }
}
