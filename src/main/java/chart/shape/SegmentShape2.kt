/*
 * Draws a vertical segment. addPoint copies the first point's x and time into the second, and
 * movePoint sets x and time on every point while only curPoint takes the new y and price. Hit
 * testing accepts touches beside that shared x between the two ends.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.Shape
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 线段
 */
class SegmentShape2: Shape(){

    override fun isDrawDone(): Boolean =
        points.size >= maxPoint()

    override fun maxPoint(): Int {
        return 2
    }

    override fun addPoint(point: DrawPoint) {

        if (isDrawDone()) {
            return
        }

        // Puts the second point in the first point's column; a third or later point is dropped by
        // the isDrawDone check above.
        if (points.size == 1) {
            point.x = points[0].x
            point.time = points[0].time
        }

        points.add(point)
    }

    override fun movePoint(drawPoint: DrawPoint) {
        val tempPoint = curPoint
        tempPoint?.let {tempPoint ->
            tempPoint.price = drawPoint.price
            tempPoint.y = drawPoint.y
            tempPoint.moveY = drawPoint.moveY

            // Every point takes the drag's x and time, so the whole segment shifts sideways; moveX
            // and offsetRatio are set on curPoint only.
            for (point in points) {
                point.time = drawPoint.time
                point.x = drawPoint.x

                tempPoint.moveX = drawPoint.moveX
                tempPoint.offsetRatio = drawPoint.offsetRatio
            }
        }

    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        if (!isDrawDone() || isActive) {
            for (point in points) {
                // Sets the shadow paint's style to fill on each draw before the halo uses it.
                canvas.drawCircle(point.x, point.y, mConfig.touchSize() / 2, pointShadowPaint.apply {
                    style = Paint.Style.FILL
                })
                canvas.drawCircle(point.x, point.y, pointRadius, pointPaint)
            }
        }

        if (isDrawDone()) {
            canvas.drawLine(
                points[0].x, points[0].y,
                points[1].x, points[1].y,
                linePaint
            )
        }

        if (isDrawDone() && isActive) {
            canvas.drawLine(
                points[0].x, points[0].y,
                points[1].x, points[1].y,
                lineShadowPaint
            )
        }
        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 3
    }

    /**
     * A hit needs y strictly between the two ends and x within half the touch size of the shared
     * x.
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        // With no points the bounds stay inverted, so any y fails the check below and points[0] is
        // never read.
        var minY = Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE

        for (point in points) {
            minY = min(point.y, minY)
            maxY = max(point.y, maxY)
        }

        if (y <= minY || y >= maxY) {
            return false
        }

        return abs(x - points[0].x) < mConfig.touchSize() / 2
    }

}
