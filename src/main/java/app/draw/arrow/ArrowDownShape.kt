/*
 * Draws a vertical arrow of fixed length whose tip sits on the single placed point. The shaft runs
 * lineLength upward from the tip, so on the y-down canvas the head points down. draw paints the
 * shaft and hands its top and bottom ends to drawArrowHead, which calls rotateVector twice to
 * place the two barbs. checkInPath tests a padded rectangle around the shaft.
 */
package app.draw.arrow

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ArrowDownShape: Shape() {

    private val lineLength = mConfig.arrowLineLength()
    private val arrowWidth = mConfig.arrowSize()
    private val arrowLength = mConfig.arrowSize()


    /**
     * Rotates (x0, y0) by theta radians and, when scale is true, rescales the result to length.
     * For example, (0, 100) turned by π/2 gives (-100, 0), and scaling to 10 gives (-10, 0). With
     * scale false, both entries stay 0.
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
        // thetaM is the angle between the shaft and each barb. length is the distance from the tip
        // to a barb end that sits half the arrow width off the shaft. Each rotated vector is
        // subtracted from the tip, which puts one barb on each side behind it.
        val thetaM: Double = atan((arrowWidth / 2 / arrowLength).toDouble())
        val length: Double = sqrt((arrowLength * arrowLength + arrowWidth * arrowWidth / 4).toDouble())
        val v = rotateVector(ex - sx, ey - sy, thetaM, true, length)
        val v1 = rotateVector(ex - sx, ey - sy, -thetaM, true, length)
        canvas.drawLine((ex - v[0]).toFloat(), (ey - v[1]).toFloat(), ex.toFloat(), ey.toFloat(), linePaint)
        canvas.drawLine((ex - v1[0]).toFloat(), (ey - v1[1]).toFloat(), ex.toFloat(), ey.toFloat(), linePaint)
    }

    override fun getDrawType(): Int {
        return 20
    }

    override fun maxPoint(): Int {
        return 1
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        // The shadow pass runs before the main line so that the shadow stays underneath it.
        if (isDrawDone() && isActive) {
            canvas.drawLine(
                points.get(0).x, points.get(0).y - lineLength,
                points.get(0).x, points.get(0).y, lineShadowPaint
            )
        }
        if (isDrawDone()) {
            canvas.drawLine(
                points.get(0).x, points.get(0).y - lineLength,
                points.get(0).x, points.get(0).y, linePaint
            )
            //画箭头
            drawArrowHead(canvas, points.get(0).x.toInt(), (points.get(0).y - lineLength).toInt(),
                points.get(0).x.toInt(), points.get(0).y.toInt())
        }

        // Handles show while the point is still missing or while the shape is selected.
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
        val outOffset = mConfig.pointTouchSize() / 2
        if (abs(x - points.get(0).x) > outOffset) {
            return false
        }
        // The box runs from the margin above the shaft top to the margin below the tip. For point
        // (100, 200), lineLength 80 and margin 20, it accepts x from 80 to 120 and y from 100 to
        // 220, edges included.
        if (y < points.get(0).y - outOffset - lineLength || y > points.get(0).y + outOffset) {
            return false
        }
        return true
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }
}
