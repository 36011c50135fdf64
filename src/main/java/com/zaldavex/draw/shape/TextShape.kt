/*
 * Places a text block at its points and wraps it to the horizontal gap between two points when a
 * second one exists. updateConfig rebuilds the StaticLayout from drawText, and draw translates to
 * the top-left point, paints the layout and stores its padded bounds for checkInPath. Dragging
 * moves every point to the dragged height and, with two points, rewraps the text.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.DrawUtils
import com.zaldavex.draw.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * TextShape
 */
internal class TextShape : Shape() {

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var textBounds = RectF()
    private val padding: Float = DrawUtils.getDimension4(R.dimen.draw_text_padding)
    /**
     * This starts as a layout of a fixed sample string at width 200, and its first line width
     * seeds textWidth. It is replaced once updateConfig runs with text set.
     */
    private var layout: StaticLayout
    private var textWidth = 0


    init {
        textPaint.apply {
            strokeWidth = 10f
            textSize = DrawUtils.getDimension4(R.dimen.draw_text_size)
            strokeCap = Paint.Cap.ROUND

        }

        // StaticLayout.Builder exists from API 23. Older versions use the constructor with the
        // same paint and width, normal alignment and no extra spacing.
        layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain("中文中文中", 0, 5, textPaint, 200).build()
        } else StaticLayout("中文中文中", textPaint,200,Layout.Alignment.ALIGN_NORMAL,1f,0f,false)
        textWidth = layout.getLineWidth(0).toInt()
    }

    /**
     * textBounds is set only by draw, so every hit fails before the first draw with text. The top
     * edge is excluded and the other edges are included.
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        return (x >= textBounds.left) && (x <= textBounds.right) && (y > textBounds.top) && (y <= (textBounds.bottom))
    }


    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        textPaint.color = drawConfig.lineColor

        if (drawText != null) {

            var minX = points[0].x
            var minY = points[0].y
            if (points.size > 1) {
                minX = min(minX, points[1].x)

                minY = min(minY, points[1].y)

            }
            // The layout draws from its own origin, so translating puts its top-left at the
            // smaller x and y of the points.
            canvas.translate(minX, minY)
            var maxWidth = 0f
            (0 until  layout.lineCount).forEach { index ->
                maxWidth = max(maxWidth,layout.getLineWidth(index))
            }

            layout.draw(canvas)

            // These bounds are in untranslated coordinates, built from the widest line and the
            // layout height and grown by padding on every side.
            textBounds.left = minX - padding
            textBounds.top = minY - padding
            textBounds.right = minX + maxWidth + padding
            textBounds.bottom = minY + layout.height + padding

            // Restoring drops the translation, so the highlight rect lands at the position stored
            // in textBounds.
            canvas.restore()

            canvas.save()
            if (isActive) {
                textPaint.color = lineShadowColor
                canvas.drawRect(
                    textBounds,
                    textPaint
                )
            }
        }



        if (isActive) {

            points.forEach {
                canvas.drawCircle(
                    it.x,
                    it.y,
                    (mConfig.lineWidthF / 2),
                    pointShadowPaint
                )
            }

            points.forEach {
                canvas.drawCircle(
                    it.x,
                    it.y,
                    pointRadius,
                    pointPaint
                )
            }
        }


        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 5
    }

    override fun isDrawDone(): Boolean {
        // An anchor point alone is not enough, and the shape stays unfinished until text is set.
        return (points.size >= maxPoint()) && drawText != null
    }

    override fun maxPoint(): Int {
        return 1
    }

    override fun movePoint(drawPoint: DrawPoint) {
        curPoint?.apply {
            x = drawPoint.x
            y = drawPoint.y
            time = drawPoint.time
            price = drawPoint.price
            offsetRatio = drawPoint.offsetRatio
            moveX = drawPoint.moveX
            moveY = drawPoint.moveY
        }
        // All points share the vertical position of the moved point
        points.forEach {
            it.y = drawPoint.y
            it.price = drawPoint.price
            it.moveY = drawPoint.moveY
        }

        if (points.size >= 2) {
            textWidth = abs(points[0].x - points[1].x).toInt()
            updateConfig()
        }
    }

    fun getTextWidth(): Int {
        return textWidth
    }


    override fun updateConfig() {
        drawText?.let {  text ->
            val width = if (points.size >= 2) abs(points[1].x - points[0].x) else textWidth
            layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width.toInt()).build()
            } else StaticLayout(text, textPaint,width.toInt(),Layout.Alignment.ALIGN_NORMAL,1f,0f,false)

        }


    }
}
