/*
 * Draws a circle from two points on one horizontal line. addPoint pins the second point to the
 * first point's height, and draw derives the center and radius from the two x values before
 * painting the ring. checkInPath tests hits against that ring, but centerX and radius are only set
 * in draw, so hit tests use the last drawn frame.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.zaldavex.draw.DrawPoint

/**
 * CircleShape
 */
internal class CircleShape : Shape() {

    private var radius = 0f
    private var centerX = 0f

    override fun addPoint(point: DrawPoint) {
        if (isDrawDone()) {
            return
        }
        // The second point stays on the first point's horizontal line
        if (points.size == 1) {
            point.y = points[0].y
            point.price = points[0].price
        }
        points.add(point)


    }

    /**
     * A hit must lie within half a line width of the ring, with both ends excluded. For example,
     * radius 100 and line width 4 accept distances strictly between 98 and 102. At least one point
     * must exist.
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        val radius =
            Math.sqrt(Math.pow(centerX.toDouble() - x, 2.0) + Math.pow(
                points[0].y.toDouble() - y,
                2.0
            ))
        if (radius > this.radius - mConfig.lineWidthF / 2 && radius < this.radius + mConfig.lineWidthF / 2) return true
        return false
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        if (!isDrawDone() || isActive) {
            points.forEach {
                canvas.drawCircle(
                    it.x,
                    it.y,
                    (mConfig.lineWidthF / 2),
                    pointShadowPaint.apply {
                        style = Paint.Style.FILL
                    })
                canvas.drawCircle(it.x, it.y, pointRadius, pointPaint)
            }
        }

        if (isDrawDone()) {
            // Points at x 100 and x 300 give centerX 200 and radius 100. abs keeps the radius
            // positive when the second point lies left of the first.
            centerX = (points[0].x + points[1].x) / 2
            radius = Math.abs((points[0].x - points[1].x) / 2)

            canvas.drawCircle(
                centerX,
                points[0].y,
                radius,
                linePaint
            )
        }

        if (isDrawDone() && isActive) {
            canvas.drawCircle(
                centerX,
                points[0].y,
                radius,
                lineShadowPaint
            )
        }
        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 9
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    override fun movePoint(drawPoint: DrawPoint) {
        // Only the x-related fields follow the drag. moveY is reset to the point's own y, so a
        // moved handle stays on the shared horizontal line.
        val curPoint = curPoint ?: return
        curPoint.x = drawPoint.x
        curPoint.time = drawPoint.time
        curPoint.moveX = drawPoint.moveX
        curPoint.moveY = curPoint.y
        curPoint.offsetRatio = drawPoint.offsetRatio
    }

    override fun maxPoint(): Int {
        return 2
    }

}
