/*
 * Draws a polyline through up to six points into the shape's reused Path. While the shape is
 * unfinished or active, it adds a line shadow and shadowed handle circles at each point.
 */
package shapes

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape

class SixPointPolylineShape : Shape() {
    
    init {
        path = Path()
    }
    override fun getDrawType(): Int =
        18

    override fun maxPoint(): Int {
        return 6
    }

    /**
     * The path is rebuilt on every call: it is reset, moved to the first point, then joined to
     * each later point in order, so an empty point list draws nothing. The shadow is painted
     * before the line, and point shadows before the points, so the later paints cover the earlier
     * ones.
     */
    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        var operationPath: Path? = null
        operationPath = path
        operationPath?.let {
            it.reset()
            for (i in points.indices) {
                if (i == 0) {
                    it.moveTo(points[i].x, points[i].y)
                } else {
                    it.lineTo(points[i].x, points[i].y)
                }
            }
            if (!isDrawDone() || isActive) {
                canvas.drawPath(it, lineShadowPaint)
            }
            canvas.drawPath(it, linePaint)
        }
        if (!isDrawDone() || isActive) {
            for (point in points) {
                canvas.drawCircle(point.x, point.y, mConfig.pointShadowSize() / 2, pointShadowPaint)
            }
            for (point in points) {
                canvas.drawCircle(point.x, point.y, pointRadius, pointPaint)
            }
        }
        canvas.restore()
    }
}
