/*
 * Draws a straight segment between two control points and counts as complete once two points
 * exist. draw paints the shadow line (only when active), then the control-point halos and dots
 * (while incomplete or active), then the main line on top.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape

/**
 * @Description: 线段
 *
 */
class BasicLineShape: Shape(){
    override fun isDrawDone(): Boolean =
        points.size >= maxPoint()

    override fun maxPoint(): Int {
        return 2
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        // draw line
        if (isDrawDone() && isActive) {
            // The shadow goes down first, so the handles and the main line drawn later paint over
            // it.
            canvas.drawLine(
                points[0].x, points[0].y,
                points[1].x, points[1].y,
                lineShadowPaint
            )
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
            canvas.drawLine(
                points[0].x, points[0].y,
                points[1].x, points[1].y,
                linePaint
            )
        }
        canvas.restore()
    }

    override fun getDrawType(): Int {
        return 1
    }
}
