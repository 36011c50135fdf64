package com.fentalor.stock.module.quote.stockquote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zaldavex.draw.DrawUtils

/**
 * A filled dot in one drawing colour; a selected dot gets a ring around it.
 */
class ColorCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ringWidth = DrawUtils.dpToPxFloat(1.5f)

    var color = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f - ringWidth * 2
        paint.color = color
        paint.style = Paint.Style.FILL
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        if (isSelected) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ringWidth
            canvas.drawCircle(width / 2f, height / 2f, radius + ringWidth, paint)
        }
    }
}
