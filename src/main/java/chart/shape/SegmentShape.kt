/*
 * Draws a horizontal segment between two points. addPoint copies the first point's price and y
 * onto the second point, and movePoint changes only x-related fields of the current point, keeping
 * its own y. Through these two methods the endpoints share a y. checkInPath therefore tests x
 * between the endpoints and y against the first point only, within half the line width.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.Shape

class SegmentShape : Shape() {
    override fun getDrawType(): Int {
        return 2
    }

    /**
     * 已完成：已画两点
     */
    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    override fun maxPoint(): Int {
        //只会有两点
        return 2
    }

    override fun checkInPath(x: Float, y: Float): Boolean {

        // 遍历points，求端点中的最小x和最大x
        var minX = Float.MAX_VALUE
        // Start from the most negative float so that endpoints at negative x still set maxX.
        var maxX = -Float.MAX_VALUE
        // Scans all points, so the x range holds whichever endpoint lies to the left.
        for (point in points) {
            minX = Math.min(point.x, minX)
            maxX = Math.max(point.x, maxX)
        }

        //判断是否在x轴方向范围内
        val isInXDir = x in minX..maxX

        //判断是否在y轴方向范围内，由于是正方向，所以不用重新分辨左右端点
        val mineY = points[0].y
        // Example: first point at y = 50 with line width 6 accepts y from 47 to 53.
        val isInYDir =
            y <= points[0].y + mConfig.lineWidth() / 2 && mineY - mConfig.lineWidth() / 2 <= y


        return isInXDir && isInYDir
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()
        //绘制阴影
        if (isDrawDone() && isActive) {
            canvas.drawLine(
                points[0].x, points[0].y,
                points[1].x, points[1].y,
                lineShadowPaint
            )
        }
        //绘制活动点阴影
        if (!isDrawDone() || isActive) {
            for (point in points) {
                canvas.drawCircle(
                    /*cx = */point.x,
                    /*cy = */point.y,
                    /*radius = */mConfig.lineWidth() / 2,
                    /*paint = */pointShadowPaint
                )
            }
            //绘制活动点
            for (point in points) {
                canvas.drawCircle(
                    /*cx = */point.x,
                    /*cy = */point.y,
                    /*radius = */pointRadius,
                    /*paint = */pointPaint
                )
            }
        }
        //绘制线
        if (isDrawDone()) {
            canvas.drawLine(
                /*startX = */points[0].x, /*startY = */points[0].y,
                /*stopX = */points[1].x, /*stopY = */points[1].y,
                /*paint = */linePaint
            )
        }
        canvas.restore()
    }

    override fun addPoint(point: DrawPoint) {

        // Once two points exist, any further points are ignored.
        if (isDrawDone()) {
            return
        }

        // Copying the first point's y and price onto the second point is what keeps the segment
        // horizontal.
        if (points.size == 1) {
            //将第一个点的价格和Y坐标，设置给新添加的点
            point.price = points[0].price
            point.y = points[0].y
        }
        points.add(point)
    }

    override fun movePoint(drawPoint: DrawPoint) {

        // When curPoint is null, the move does nothing.
        curPoint?.apply {

            x = drawPoint.x
            time = drawPoint.time

            offsetRatio = drawPoint.offsetRatio
            moveX = drawPoint.moveX
            // moveY takes the point's own y rather than drawPoint's, so vertical drag input is
            // discarded.
            moveY = y
        }
    }
}
