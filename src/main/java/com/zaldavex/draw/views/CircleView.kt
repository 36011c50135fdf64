package com.zaldavex.draw.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zaldavex.draw.DrawUtils
import com.zaldavex.draw.R

/**
 * @Description: 圆点预览视图
 */
class CircleView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var color = Color.BLUE
    private var radius = DrawUtils.dpToPxFloat(12f).toInt()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.FILL
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        color = array.getColor(R.styleable.CircleView_circle_color, color)
        radius = array.getDimensionPixelSize(R.styleable.CircleView_circle_radius, radius)
        // The typed array must be recycled once both attributes are read; values read after this
        // call are invalid.
        array.recycle()
        // The paint color is set here and refreshed on each draw, so changing color later repaints
        // the dot in the new color.
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dot is always centered; a radius larger than half the view is clipped at the edges.
        paint.color = color
        canvas.drawCircle(width / 2f, height / 2f, radius.toFloat(), paint)
    }
}
