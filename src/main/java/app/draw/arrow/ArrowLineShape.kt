/*
 * Draws a straight line between two placed points with an arrowhead at the second point. draw
 * needs both points before it paints the line and head. Until then it paints only the handles of
 * the points placed so far. drawArrowHead builds the two barbs by rotating the line's direction
 * with rotateVector. checkInPath decides whether a touch hits the line, using either a
 * near-vertical test or the point-to-line distance.
 */
package app.draw.arrow

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 带箭头的线
 */
class ArrowLineShape: Shape() {

    private val arrowWidth = mConfig.arrowSize()
    private val arrowLength = mConfig.arrowSize()

    /**
     * Turns (x0, y0) by theta, then, if scale is set, stretches or shrinks it to length while
     * keeping its direction.
     */
    private fun rotateVector(x0: Int, y0: Int, theta: Double, scale: Boolean, length: Double): DoubleArray {
        val result = DoubleArray(2)
        var x1: Double
        var y1: Double
        x1 = x0 * cos(theta) - y0 * sin(theta)
        y1 = x0 * sin(theta) + y0 * cos(theta)
        if (scale) {
            val norm: Double = sqrt(x1 * x1 + y1 * y1)
            x1 = x1 / norm * length
            y1 = y1 / norm * length
            result[0] = x1
            result[1] = y1
        }
        return result
    }

    private fun drawArrowHead(canvas: Canvas, sx: Int, sy: Int, ex: Int, ey: Int) {
        // Here the direction is from the first point to the second. Rotating it by plus and minus
        // thetaM and subtracting each result from the second point gives the two barb ends.
        val thetaM: Double = atan((arrowWidth / 2 / arrowLength).toDouble())
        val length: Double = sqrt((arrowLength * arrowLength + arrowWidth * arrowWidth / 4).toDouble())
        val v = rotateVector(ex - sx, ey - sy, thetaM, true, length)
        val v1 = rotateVector(ex - sx, ey - sy, -thetaM, true, length)
        canvas.drawLine((ex - v[0]).toFloat(), (ey - v[1]).toFloat(), ex.toFloat(), ey.toFloat(), linePaint)
        canvas.drawLine((ex - v1[0]).toFloat(), (ey - v1[1]).toFloat(), ex.toFloat(), ey.toFloat(), linePaint)
    }

    override fun getDrawType(): Int {
        return 11
    }

    override fun maxPoint(): Int {
        return 2
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        // The shadow line is drawn only for a finished, selected shape, and it goes under the real
        // line.
        if (isDrawDone() && isActive) {
            canvas.drawLine(
                points.get(0).x, points.get(0).y,
                points.get(1).x, points.get(1).y, lineShadowPaint
            )
        }
        if (isDrawDone()) {
            canvas.drawLine(
                points.get(0).x, points.get(0).y,
                points.get(1).x, points.get(1).y, linePaint
            )
            //画箭头
            drawArrowHead(canvas, points.get(0).x.toInt(), points.get(0).y.toInt(),
                points.get(1).x.toInt(), points.get(1).y.toInt())
        }

        if (!isDrawDone() || isActive) {
            for (point in points) {
                canvas.drawCircle(point.x, point.y, mConfig.pointTouchSize() / 2, pointShadowPaint)
            }
            for (point in points) {
                canvas.drawCircle(point.x, point.y, pointRadius, pointPaint)
            }
        }
        canvas.restore()
    }



    override fun checkInPath(x: Float, y: Float): Boolean {
        // Starting from the float extremes means the first point always replaces all four bounds.
        var minX: Float = Float.MAX_VALUE
        var maxX: Float = -Float.MAX_VALUE
        var minY: Float = Float.MAX_VALUE
        var maxY: Float = -Float.MAX_VALUE


        for (lp in points) {
            minX = min(lp.x, minX)
            maxX = max(lp.x, maxX)
            minY = min(lp.y, minY)
            maxY = max(lp.y, maxY)
        }
        // This y range has no touch margin, so taps just past either end miss.
        val betweenY = minY <= y && y <= maxY
        val outOffset = mConfig.pointTouchSize() / 2
        // When the x spread is under the margin, the line counts as vertical: a hit needs y inside
        // the span and x within the margin of either point. If outOffset is positive, equal x
        // values return here, so k below never divides by zero.
        if (maxX - minX < outOffset) {
            //x轴变化较小
            return betweenY && (abs(x - points.get(0).x) < outOffset || abs(x - points.get(1).x) < outOffset)
        }
        val betweenX = minX <= x && x <= maxX

        // The slope k feeds the distance from the touch to the infinite line through both points.
        // For points (0,0) and (100,50), k is 0.5, and a touch at (50,30) lies |25 − 30| / √1.25 ≈
        // 4.47 away.
        val k: Float = (points.get(1).y - points.get(0).y) / (points.get(1).x - points.get(0).x)

        //点到直线的距离
        val distance: Double = ((abs((k * x - y) + (points.get(0).y - points.get(0).x * k)) / sqrt(1 + k.toDouble().pow(2.0))))
        // betweenX limits the hit to the segment's x span, with no margin.
        return betweenX && distance < outOffset
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }
}
