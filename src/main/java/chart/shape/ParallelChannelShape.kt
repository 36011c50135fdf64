/*
 * Draws a channel of three parallel lines. The first two control points set the direction and a
 * base line, the third point sets a second line, and a third line lies the same distance beyond it
 * again; every line spans the drawing rect. draw stores slope, intercepts, spacing, lineTop and
 * anchorX, movePoint refreshes slope and intercepts during a drag, and checkInPath reads these
 * fields, so hit tests follow whichever of the two ran last.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.DrawUtils
import com.zaldavex.draw.shape.Shape
import kotlin.math.abs

/**
 * 平行通道
 */
class ParallelChannelShape: Shape(){

    /**
     * The three cases mirror draw's; a hit is anywhere within half the touch size of one of the
     * full-length lines, not only near the control points.
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        val dis = mConfig.touchSize() / 2
        if (points[0].y == points[1].y) {
            // The outer line mirrors the base line about point 2; points[1].y equals points[0].y
            // here, so this matches lineTop in draw. Example: base y 100 and point 2 at y 140 give
            // 180.
            val lineTop = points[2].y + (points[2].y - points[1].y)
            if (y <= points[0].y + dis && y >= points[0].y - dis ||
                y <= points[2].y + dis && y >= points[2].y - dis ||
                y <= lineTop + dis && y >= lineTop - dis
            ) return true
        } else if (points[0].x == points[1].x) {
            // Point 1 shares point 0's x here, so its test repeats the base line; anchorX is the
            // outer line's x stored by draw.
            return (abs(x - points[0].x) < dis) || abs(x - points[1].x) < dis ||
                    abs(x - points[2].x) < dis || (abs(x - anchorX) < dis)
        } else {
            // intercept1 is the base line, intercept3 the line through point 2 and intercept2 the
            // outer line.
            val d1 = abs(slope * x - y + intercept1) / Math.sqrt(Math.pow(slope.toDouble(), 2.0) + 1)
            val d2 = abs(slope * x - y + intercept3) / Math.sqrt(Math.pow(slope.toDouble(), 2.0) + 1)
            val d3 = abs(slope * x - y + intercept2) / Math.sqrt(Math.pow(slope.toDouble(), 2.0) + 1)
            return d1 < dis || d2 < dis || d3 < dis
        }
        return false
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        if (isDrawDone()) {
            if (points[0].y == points[1].y) {
                if (isActive) {
                    // While active, each line is drawn with the shadow paint first and then the
                    // line paint, so the line sits on top.
                    canvas.drawLine(
                        rect.left.toFloat(),
                        points[0].y,
                        rect.right.toFloat(),
                        points[0].y,
                        lineShadowPaint
                    )
                }
                canvas.drawLine(
                    rect.left.toFloat(),
                    points[0].y,
                    rect.right.toFloat(),
                    points[0].y,
                    linePaint
                )

                if (isActive) {
                    canvas.drawLine(
                        rect.left.toFloat(),
                        points[2].y,
                        rect.right.toFloat(),
                        points[2].y,
                        lineShadowPaint
                    )
                }

                canvas.drawLine(
                    rect.left.toFloat(),
                    points[2].y,
                    rect.right.toFloat(),
                    points[2].y,
                    linePaint
                )
                lineTop = points[2].y + (points[2].y - points[0].y)
                anchorX = rect.left.toFloat()
                if (isActive) {
                    canvas.drawLine(
                        rect.left.toFloat(),
                        lineTop,
                        rect.right.toFloat(),
                        lineTop,
                        lineShadowPaint
                    )
                }
                canvas.drawLine(
                    rect.left.toFloat(),
                    lineTop,
                    rect.right.toFloat(),
                    lineTop,
                    linePaint
                )
            } else if (points[0].x == points[1].x) {
                if (isActive) {
                    canvas.drawLine(
                        points[0].x,
                        rect.top.toFloat(),
                        points[0].x,
                        rect.bottom.toFloat(),
                        lineShadowPaint
                    )
                }
                canvas.drawLine(
                    points[0].x,
                    rect.top.toFloat(),
                    points[0].x,
                    rect.bottom.toFloat(),
                    linePaint
                )

                if (isActive) {
                    canvas.drawLine(
                        points[2].x,
                        rect.top.toFloat(),
                        points[2].x,
                        rect.bottom.toFloat(),
                        lineShadowPaint
                    )
                }
                canvas.drawLine(
                    points[2].x,
                    rect.top.toFloat(),
                    points[2].x,
                    rect.bottom.toFloat(),
                    linePaint
                )
                lineTop = rect.top.toFloat()
                // The outer line mirrors the base line about point 2: x 100 and 130 give 160,
                // which checkInPath reads as anchorX.
                anchorX = points[2].x + (points[2].x - points[0].x)
                if (isActive) {
                    canvas.drawLine(anchorX, lineTop, anchorX, rect.bottom.toFloat(), lineShadowPaint)
                }
                canvas.drawLine(anchorX, lineTop, anchorX, rect.bottom.toFloat(), linePaint)
            } else {
                //y = kx + d;
                //d1 = y1 - kx1
                slope = (points[1].y - points[0].y) / (points[1].x - points[0].x)
                intercept1 = points[0].y - slope * points[0].x
                //(x1, y1) (x2, y2)
                val topX = (rect.top - intercept1) / slope
                val topY = rect.top.toFloat()
                val bottomX = (rect.bottom - intercept1) / slope
                val bottomY = rect.bottom.toFloat()

                intercept3 = points[2].y - slope * points[2].x
                DrawUtils.logDebug(
                    TAG, " k= " + slope + " d1= " + intercept1 + " d2= " + intercept3
                )
                if (isActive) {
                    canvas.drawLine(topX, topY, bottomX, bottomY, lineShadowPaint)
                }
                canvas.drawLine(topX, topY, bottomX, bottomY, linePaint)

                // Horizontal offset at the bottom edge from the base line to the line through
                // point 2, equal to (intercept1 - intercept3) / slope; parallel lines keep it at
                // every y, so it also shifts the top end. Example: slope 1, intercept1 0,
                // intercept3 20 gives -20.
                spacing = (rect.bottom - intercept3) / slope - bottomX
                if (isActive) {
                    canvas.drawLine(
                        topX + spacing,
                        rect.top.toFloat(),
                        bottomX + spacing,
                        rect.bottom.toFloat(),
                        lineShadowPaint
                    )
                }
                canvas.drawLine(
                    topX + spacing,
                    rect.top.toFloat(),
                    bottomX + spacing,
                    rect.bottom.toFloat(),
                    linePaint
                )


                DrawUtils.logDebug(
                    TAG,
                    " top spacing= " + spacing + " topX= " + topX + " x2= " + (rect.bottom - intercept3) / slope
                )

                // Only logged; for parallel lines it matches spacing up to rounding.
                val bottomSpacing = (rect.top - intercept3) / slope - topX
                DrawUtils.logDebug(
                    TAG,
                    " bottom spacing= " + bottomSpacing + " bottomX= " + bottomX + " x2= " + (rect.top - intercept3) / slope
                )

                // The outer line is two spacings from the base; top - slope*anchorX works out to
                // 2*intercept3 - intercept1, the value movePoint stores. Example above: 40.
                anchorX = topX + spacing * 2
                lineTop = rect.top.toFloat()
                intercept2 = lineTop - slope * anchorX

                if (isActive) {
                    canvas.drawLine(
                        topX + spacing * 2,
                        rect.top.toFloat(),
                        bottomX + spacing * 2,
                        rect.bottom.toFloat(),
                        lineShadowPaint
                    )
                }
                canvas.drawLine(
                    topX + spacing * 2,
                    rect.top.toFloat(),
                    bottomX + spacing * 2,
                    rect.bottom.toFloat(),
                    linePaint
                )
            }
        }

        // Control points come after the lines so halos and dots stay above them; each halo is
        // drawn right before its dot.
        if (!isDrawDone() || isActive) {
            for (i in points.indices) {
                canvas.drawCircle(points[i].x, points[i].y, mConfig.touchSize() / 2, pointShadowPaint)
                canvas.drawCircle(points[i].x, points[i].y, pointRadius, pointPaint)
            }
        }

        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 16
    }

    override fun isDrawDone(): Boolean =
        points.size >= maxPoint()

    override fun maxPoint(): Int {
        return 3
    }

    private var slope = 0f
    private var intercept1 = 0f
    private var intercept2 = 0f
    private var intercept3 = 0f
    private var spacing = 0f
    private var lineTop = 0f
    private var anchorX = 0f

    override fun movePoint(drawPoint: DrawPoint) {
        // Copies the drag's position and chart values into curPoint; nothing happens when curPoint
        // is null.
        val tempPoint = curPoint
        tempPoint?.let {
            tempPoint.x = drawPoint.x
            tempPoint.y = drawPoint.y
            tempPoint.time = drawPoint.time
            tempPoint.price = drawPoint.price

            tempPoint.moveX = drawPoint.moveX
            tempPoint.moveY = drawPoint.moveY
            tempPoint.offsetRatio = drawPoint.offsetRatio

            // The slope depends on points 0 and 1 only, so moving point 2 leaves it unchanged and
            // shifts only intercept3 and intercept2 below.
            if (points.indexOf(tempPoint) <= 2) {
                //y = kx + d;
                //d1 = y1 - kx1
                slope = (points[1].y - points[0].y) / (points[1].x - points[0].x)
                intercept1 = points[0].y - slope * points[0].x
            }

            // After the slope changes, the intercepts are refreshed so hit testing matches before
            // the next draw.
            if (isDrawDone()) {
                intercept1 = points[0].y - slope * points[0].x
                intercept3 = points[2].y - slope * points[2].x
                // The outer line lies as far beyond the line through point 2 as that line is from
                // the base: intercepts 10 and 30 give 50.
                intercept2 = 2 * intercept3 - intercept1
            }
        }
    }

}
