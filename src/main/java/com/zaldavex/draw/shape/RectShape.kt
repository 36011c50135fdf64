/*
 * Draws an axis-aligned rectangle from two opposite corners and hit-tests its outline. draw
 * derives the two missing corners, fills bounds from the min and max over all four, and then
 * paints the rectangle. checkInPath reads bounds, so it reflects only a shape that has already
 * been drawn.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.zaldavex.draw.DrawPoint
import kotlin.math.max
import kotlin.math.min

/**
 * RectShape
 */
internal class RectShape : Shape() {

    /**
     * These corners are reused and overwritten on each finished draw, so no new objects are made
     * per frame.
     */
    private var firstCorner: DrawPoint = DrawPoint(0f, 0f)
    private var secondCorner: DrawPoint = DrawPoint(0f, 0f)
    private val bounds = RectF()
    private val outerBounds = RectF()
    private val innerBounds = RectF()
    private val boundPoints = ArrayList<DrawPoint>()

    override fun checkInPath(x: Float, y: Float): Boolean {
        val expand = mConfig.lineWidthF / 2
        outerBounds.set(
            bounds.left - expand,
            bounds.top - expand,
            bounds.right + expand,
            bounds.bottom + expand
        )
        innerBounds.set(
            bounds.left + expand,
            bounds.top + expand,
            bounds.right - expand,
            bounds.bottom - expand
        )

        // Hits lie in a band one line width wide around the edge. For example, bounds 10,20,90,50
        // with line width 4 give outer 8,18,92,52 and inner 12,22,88,48. If the inner rect is
        // empty, RectF.contains returns false, so the whole outer area counts.
        return outerBounds.contains(x, y) && !innerBounds.contains(x, y)
    }


    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        if (!isDrawDone() || isActive) {
            points.forEach {
                canvas.drawCircle(
                    it.x,
                    it.y,
                    (mConfig.lineWidthF / 2),
                    pointShadowPaint.apply { style = Paint.Style.FILL })
                canvas.drawCircle(
                    it.x,
                    it.y,
                    pointRadius,
                    pointPaint
                )
            }
        }

        if (isDrawDone()) {
            // The two remaining corners of the rectangle spanned by the two points
            firstCorner.x = points[0].x
            firstCorner.y = points[1].y
            secondCorner.x = points[1].x
            secondCorner.y = points[0].y

            boundPoints.clear()
            boundPoints.add(firstCorner)
            boundPoints.add(secondCorner)
            boundPoints.addAll(points)

            // Starting at the extremes lets the first point set all four values. For example,
            // points (10,50) and (90,20) yield left 10, top 20, right 90 and bottom 50 whatever
            // the drag direction.
            var minX = Float.MAX_VALUE
            var maxX = -Float.MAX_VALUE
            var minY = Float.MAX_VALUE
            var maxY = -Float.MAX_VALUE
            boundPoints.forEach {
                minX = min(it.x, minX)
                maxX = max(it.x, maxX)
                minY = min(it.y, minY)
                maxY = max(it.y, maxY)
            }

            bounds.set(
                minX, minY, maxX, maxY
            )

            canvas.drawRect(bounds, linePaint)

            // Inside this block the shape is already finished, so the rounded shadow outline
            // appears only while the shape is active.
            if (!isDrawDone() || isActive)
                canvas.drawRoundRect(
                    bounds,
                    mConfig.lineWidthF / 4,
                    mConfig.lineWidthF / 4,
                    lineShadowPaint
                )
        }
        canvas.restore()
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    override fun getDrawType(): Int {
        return 7
    }

    override fun maxPoint(): Int {
        return 2
    }
}
