/*
 * Draws a ray that starts at the first control point, passes through the second and runs on to an
 * edge of the drawing rect. draw works out the end point each frame and caches the start, end,
 * slope and intercept in fields. checkInPath reads those cached ends, so a hit test follows the
 * most recent completed draw and sees zeros before one.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape
import kotlin.math.abs
import kotlin.math.sqrt

/**
* @Description: 射线，绘制时需要延长到窗口边界
 *
*/
class ExtendedLineShape: Shape(){

    override fun isDrawDone(): Boolean =
        points.size >= maxPoint()

    override fun maxPoint(): Int {
        return 2
    }

    /**
     * k
     */
    private var slope = 0f
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f
    private var intercept = 0f

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        if (isDrawDone()) {
            // Horizontal and vertical rays are handled apart, so the general branch never divides
            // by a zero x difference or a zero slope; two identical points land here and end at
            // the second point, giving a zero-length line.
            if (points[0].y == points[1].y) {
                startX = points[0].x
                startY = points[0].y
                endY = points[0].y
                if (points[0].x > points[1].x) {
                    endX = rect.left.toFloat()
                } else if (points[0].x < points[1].x) {
                    endX = rect.right.toFloat()
                }else{
                    endX = points[1].x
                }
            }else if (points[0].x == points[1].x) {
                startX = points[0].x
                startY = points[0].y
                endX = points[0].x
                if (points[0].y > points[1].y) {
                    endY = rect.top.toFloat()
                } else if (points[0].y < points[1].y) {
                    endY = rect.bottom.toFloat()
                }else{
                    endY = points[1].y
                }
            } else {
                //y = kx + d
                slope = (points[1].y - points[0].y) / (points[1].x - points[0].x)
                intercept = points[0].y - slope * points[0].x
                startX = points[0].x
                startY = points[0].y
                // The ray keeps the direction from point 0 to point 1, ending on the top edge when
                // it climbs (smaller y) and on the bottom edge otherwise; the end x may fall left
                // or right of the rect. Example: (0,100) to (50,50) with top 0 gives slope -1,
                // intercept 100 and end (100,0).
                if (points[0].y > points[1].y) {
                    endX = (rect.top - intercept) / slope
                    endY = rect.top.toFloat()
                } else {
                    endX = (rect.bottom - intercept) / slope
                    endY = rect.bottom.toFloat()
                }
            }
        }

        // draw line
        if (isDrawDone() && isActive) {
            canvas.drawLine(startX, startY, endX, endY, lineShadowPaint)
        }

        // draw control point
        if (!isDrawDone() || isActive) {
            for (i in points.indices) {
                canvas.drawCircle(points[i].x, points[i].y, mConfig.touchSize() / 2, pointShadowPaint)
            }
            for (i in points.indices) {
                canvas.drawCircle(points[i].x, points[i].y, pointRadius, pointPaint)
            }
        }

        // draw line
        if (isDrawDone()) {
            canvas.drawLine(startX, startY, endX, endY, linePaint)
        }

        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 12
    }

    override fun checkInPath(x: Float, y: Float): Boolean {
        val minX = Math.min(startX, endX)
        val maxX = Math.max(startX, endX)
        val minY = Math.min(startY, endY)
        val maxY = Math.max(startY, endY)
        var inYRange = false
        if (minY <= y && y <= maxY) {
            inYRange = true
        }

        val dis = mConfig.touchSize() / 2
        // A nearly vertical ray (x span under half the touch size) is tested by y range and
        // closeness to either control point's x, avoiding a steep or infinite k below.
        if (maxX - minX < dis) {
            if (inYRange && (Math.abs(x - points[0].x) < dis || Math.abs(x - points[1].x) < dis)) {
                return true
            }
            return false
        }

        var inXRange = false
        if (minX <= x && x <= maxX) {
            inXRange = true
        }
        val k = (endY - startY) / (endX - startX)
        // Perpendicular distance from (x, y) to y = kx + b with b = startY - k*startX; for k = -1,
        // b = 100 and point (40,40) it is |-40-40+100|/√2 ≈ 14.1.
        val d1 = abs(k * x - y + (startY - k * startX)) / sqrt(1 + Math.pow(k.toDouble(), 2.0))
        return inXRange && d1 < dis
    }

}
