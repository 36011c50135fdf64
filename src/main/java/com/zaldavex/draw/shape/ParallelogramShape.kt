/*
 * Draws a parallelogram from three corners and works out the fourth so the outline closes. draw
 * computes fourthX and fourthY once three points exist and stores them in fields. checkInPath
 * tests the closing edges against those stored values, so a hit test uses the corner from the most
 * recent draw call.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect

/*
  平行四边形-----四个点，用三个点绘制
 */
class ParallelogramShape : Shape() {

    /**
     * Stays 0 until draw runs with three points.
     */
    private var fourthX = 0f
    private var fourthY = 0f

    /**
     * The outline path is created once and reset at the start of each draw.
     */
    init {
        path = Path()
    }

    /**
     *  平行四边形由三个点确定
     */
    override fun maxPoint(): Int {
        return 3
    }

    override fun getDrawType(): Int {
        return 8
    }

    /**
     * 判断点是否在平行四边形上
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        // With three points this tests edges 0-1, 1-2, 2-fourth and fourth-0 within the line
        // tolerance, returning on the first hit.
        for (i in 0 until points.size) {
            if (i == points.size - 1) {
                //最后一个点，需要最后一个点和第四个点连线
                if (checkInLine(
                        x,
                        y,
                        points[i].x,
                        points[i].y,
                        fourthX,
                        fourthY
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
            if (i == points.size - 1) {
                //最后一个点，还需要第四个点和第一个点连线
                if (checkInLine(
                        x,
                        y,
                        fourthX,
                        fourthY,
                        points[0].x,
                        points[0].y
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

        val path = this.path
        // The local copy lets one null check cover path, which is a settable open property.
        path?.let { pathClean ->
            pathClean.reset()

            // One point gives a lone moveTo, two give an open segment, and three give the closed
            // four-sided outline.
            when (points.size) {
                1 -> {
                    pathClean.moveTo(points[0].x, points[0].y)
                }
                2 -> {
                    pathClean.moveTo(points[0].x, points[0].y)
                    pathClean.lineTo(points[1].x, points[1].y)
                }
                3 -> {
                    pathClean.moveTo(points[0].x, points[0].y)
                    pathClean.lineTo(points[1].x, points[1].y)
                    pathClean.lineTo(points[2].x, points[2].y)
                    // 第四个点 = 第三个点 - 第二个点 + 第一个点
                    fourthX = points[2].x - points[1].x + points[0].x
                    fourthY = points[0].y + points[2].y - points[1].y
                    pathClean.lineTo(fourthX, fourthY)
                    pathClean.close()
                }
            }

            canvas.drawPath(pathClean, linePaint)
            // The translucent shadow stroke is added only when the finished shape is selected.
            if (isDrawDone() && isActive) {
                canvas.drawPath(pathClean, lineShadowPaint)
            }
        }

        canvas.restore()
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

}
