/*
 * Draws and hit-tests a parallel channel from up to three points: points 0 and 1 fix the upper
 * rail and its slope, and point 2 places a lower rail with the same slope. draw and movePoint
 * store the slope and both intercepts in fields that checkInPath later reads, so hit tests follow
 * the last draw or drag. Horizontal and vertical upper rails take separate branches, because their
 * slope would be zero or infinite.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.Shape
import kotlin.math.abs
import kotlin.math.pow

class ParallelChannel : Shape() {
    private var slope = 0f//上下轨共用斜率
    private var intercept = 0f//上轨截距

    private var lowerIntercept = 0f//下轨截距

    override fun checkInPath(x: Float, y: Float): Boolean {
        val padding = mConfig.pointShadowSize/2f
        if (points[0].y == points[1].y) {//水平线
            // For a horizontal channel only the y distance matters, so a touch within half the
            // shadow size above or below either rail's y is a hit.
            return (y in points[0].y - padding..points[0].y + padding) || (y in points[2].y - padding..points[2].y + padding)
        } else {
            // Vertical rails (same x, as draw tests) would give an infinite slope, so the test
            // checks x distance to each point instead. For example, with shadow size 20, any x
            // within 10 of points[0].x, points[1].x or points[2].x is a hit.
            if (points[0].x == points[1].x) {
                return abs(x-points[0].x)<padding||
                    abs(x-points[1].x)<padding||
                        abs(x-points[2].x)<padding
            }
            //距离上轨
            val distance1 = abs(slope * x - y + intercept) / Math.sqrt(1 + slope.toDouble().pow(2))
            //距离下轨
            val distance2 = abs(slope * x - y + lowerIntercept) / Math.sqrt(1 + slope.toDouble().pow(2))

            return distance1 < padding || distance2 < padding
        }
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        //绘制点
        if (!isDrawDone() || isActive) {
            // Handles show while the channel is still being placed or while it is selected.
            for (point in points) {
                val shadowPaint = pointShadowPaint
                shadowPaint.style = Paint.Style.FILL
                canvas.drawCircle(point.x, point.y, mConfig.pointShadowSize / 2, shadowPaint)
                canvas.drawCircle(point.x, point.y, pointRadius, pointPaint)
            }
        }
        //画上轨
        if (points.size >= 2) {
            val topStartX: Float
            val topStartY: Float
            val topEndX: Float
            val topEndY: Float
            if (points[0].y == points[1].y) {//水平线
                topStartX = rect.left.toFloat()
                topStartY = points[0].y
                topEndX = rect.right.toFloat()
                topEndY = points[0].y
            } else if (points[0].x == points[1].x) {//垂直线
                topStartX = points[0].x
                topStartY = rect.top.toFloat()
                topEndX = points[0].x
                topEndY = rect.bottom.toFloat()
            } else {
                // The rail is extended across the whole rect by solving x = (y − intercept) /
                // slope at the rect's top and bottom. For example, points (0, 0) and (10, 20) give
                // slope 2 and intercept 0, so with top 0 and bottom 100 the line runs from x 0 to
                // x 50.
                this.slope = (points[1].y - points[0].y) / (points[1].x - points[0].x)
                this.intercept = points[0].y - (slope * points[0].x)
                val top = rect.top
                val bottom = rect.bottom
                topStartX = ((top - intercept) / slope)
                topEndX = ((bottom - intercept) / slope)

                topStartY = top.toFloat()
                topEndY = bottom.toFloat()
            }
            canvas.drawLine(topStartX, topStartY, topEndX, topEndY, linePaint)
            // Unlike the lower rail's shadow, this shadow also shows while the shape is
            // unfinished.
            if (!isDrawDone() || isActive) {
                canvas.drawLine(topStartX, topStartY, topEndX, topEndY, lineShadowPaint)
            }
        }

        //画下轨
        if (isDrawDone()) {
            var lowerStartX: Float
            var lowerStartY: Float
            var lowerEndX: Float
            var lowerEndY: Float
            if (points[0].y == points[1].y) {//水平线
                lowerStartX = rect.left.toFloat()
                lowerStartY = points[2].y
                lowerEndX = rect.right.toFloat()
                lowerEndY = points[2].y
            } else if (points[0].x == points[1].x) {
                lowerStartX = points[2].x
                lowerStartY = rect.top.toFloat()
                lowerEndX = points[2].x
                lowerEndY = rect.bottom.toFloat()
            } else {
                // This reuses the slope set in the upper-rail branch of this same call, so the
                // lower rail stays parallel; only its intercept comes from point 2.
                this.lowerIntercept = points[2].y - (slope * points[2].x)
                val bottom = rect.bottom
                val top = rect.top
                lowerStartX = ((bottom - lowerIntercept) / slope)
                lowerEndX = ((top - lowerIntercept) / slope)

                lowerStartY = bottom.toFloat()
                lowerEndY = top.toFloat()
            }
            canvas.drawLine(lowerStartX, lowerStartY, lowerEndX, lowerEndY, linePaint)

            if (isDrawDone() && isActive) {
                canvas.drawLine(lowerStartX, lowerStartY, lowerEndX, lowerEndY, lineShadowPaint)
            }
        }

        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 4
    }

    override fun maxPoint(): Int {
        return 3
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    override fun movePoint(drawPoint : DrawPoint) {
        curPoint?.let {
            it.x = drawPoint.x
            it.y = drawPoint.y
            it.time = drawPoint.time
            it.price = drawPoint.price
            it.moveX = drawPoint.moveX
            it.moveY = drawPoint.moveY
            it.offsetRatio = drawPoint.offsetRatio
            // Indices 0 to 2 pass, and so does the -1 that indexOf returns for a point not in the
            // list. A zero x difference gives an infinite or NaN float slope rather than an
            // exception.
            if (points.indexOf(it) <= 2) {
                slope = (points[1].y - points[0].y) / (points[1].x - points[0].x)
                intercept = points[0].y - (slope * points[0].x)
            }
            //更新上下轨截距
            if (isDrawDone()) {
                // Once all three points are present, the lower intercept is refreshed from the new
                // slope, so the lower rail stays parallel and still passes through point 2.
                this.intercept = points[0].y - (slope * points[0].x)
                this.lowerIntercept = points[2].y - (slope * points[2].x)
            }
        }
    }
}
