/*
 * Draws a closed outline through up to three points, which in practice makes a triangle. draw
 * extends the path as points are added and closes it once the count reaches maxPoint. checkInPath
 * tests every edge, including the one from the last point back to the first.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect

/**
 * 多边形
 */
class PolygonShape : Shape() {

    /**
     * The outline path is created once and reset before each draw.
     */
    init {
        path = Path()
    }

    override fun getDrawType(): Int {
        return 6
    }

    override fun maxPoint(): Int {
        return 3
    }

    /**
     * With one point the closing edge has zero length, so checkInLine's vertical branch makes that
     * point a hit target within the tolerance.
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        for (i in 0 until points.size) {
            if (i == points.size - 1) {
                //最后一个点，需要最后一个点和第一个点连线
                if (checkInLine(
                        x,
                        y,
                        points[i].x,
                        points[i].y,
                        points[0].x,
                        points[0].y
                    )
                ) {
                    return true
                }
            } else {
                if (checkInLine(
                        x,
                        y,
                        points[i].x,
                        points[i].y,
                        points[i + 1].x,
                        points[i + 1].y
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        if (!isDrawDone() || isActive) {
            points.forEach {
                val x = it.x
                val y = it.y
                canvas.drawCircle(
                    x,
                    y,
                    mConfig.shadowWidth / 2,
                    pointShadowPaint.apply { style = Paint.Style.FILL })
                canvas.drawCircle(it.x, it.y, pointRadius, pointPaint)
            }
        }

        // The path is built from however many points exist and is closed only once drawing is
        // done.
        if (points.size > 0) {
            //正在绘制第一个点 - 第三个点
            this.path?.let { pathClean ->
                pathClean.reset()
                pathClean.moveTo(points[0].x, points[0].y)
                if (points.size > 1) {
                    pathClean.lineTo(points[1].x, points[1].y)
                }
                if (points.size > 2) {
                    pathClean.lineTo(points[2].x, points[2].y)
                }

                if (isDrawDone()) {
                    pathClean.close()
                }

                val paint: Paint = linePaint
                paint.style = Paint.Style.STROKE
                canvas.drawPath(pathClean, paint)

                // Unlike the other shapes here, the shadow stroke is drawn while the outline is
                // unfinished as well as when it is selected.
                if (!isDrawDone() || isActive) {
                    canvas.drawPath(pathClean, lineShadowPaint)
                }

            }
        }
        canvas.restore()
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }
}
