/*
 * Draws the infinite line through two points, stretched to the edges of the rect. If the points
 * share a y, the line spans left to right. If they share an x, it spans top to bottom. Otherwise
 * draw computes slope and intercept and places the ends where the line meets the top and bottom
 * edges. checkInPath's general case uses the slope and intercept fields, which only draw assigns,
 * so it relies on a prior draw with the same points.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape

/**
 * 直线（两点射线）
 *
 */
class InfiniteLineShape : Shape() {

    // 存储射线绘制坐标
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f

    override fun getDrawType(): Int {
        return 13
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
        // checkInPathThreshold
        val threshold = mConfig.lineWidth() / 2

        // The case is chosen by exact float equality, so endpoints that differ by any amount fall
        // into the general branch.
        if (points[0].y == points[1].y) {
            // 如果两点的y坐标相同，则为水平线
            val maxY = points[0].y + threshold
            val minY = points[0].y - threshold
            return y in minY..maxY
        } else if (points[0].x == points[1].x) {
            // 如果两点的x坐标相同，则为垂直线
            return Math.abs(x - points[0].x) < threshold || Math.abs(x - points[1].x) < threshold
        } else {
            // 一般情况下的线段
            // 点到直线的距离
            val distance = Math.abs(slope * x - y + intercept) / Math.sqrt(1 + Math.pow(slope.toDouble(), 2.0))
            // Perpendicular distance is |m*x - y + b| / sqrt(1 + m^2). Example: slope 1, intercept
            // 0 and a click at (3, 1) give |3 - 1| / 1.414 ≈ 1.41, which is a hit when the line
            // width is 4 (threshold 2).
            return distance < threshold
        }
    }

    // 存储计算的直线参数
    private var slope = 0f
    private var intercept = 0f


    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        // 计算射线的绘制边界
        if (isDrawDone()) {
            if (points[0].y == points[1].y) {
                // 水平线
                startX = rect.left.toFloat()
                startY = points[0].y
                endX = rect.right.toFloat()
                endY = points[0].y
            } else if (points[0].x == points[1].x) {
                // 垂直线
                startX = points[0].x
                startY = rect.top.toFloat()
                endX = points[0].x
                endY = rect.bottom.toFloat()
            } else {
                // 一般情况下的线段
                slope = (points[1].y - points[0].y) / (points[1].x - points[0].x)
                // Example: points (0, 10) and (10, 30) give slope 2 and intercept 10.
                intercept = points[0].y - slope * points[0].x

                // 计算直线与矩形上下边界的交点
                startX = (rect.top - intercept) / slope
                startY = rect.top.toFloat()
                // The x value comes from solving y = m*x + b. With top 0, bottom 100, slope 2 and
                // intercept 10, the line runs from x = -5 to x = 45; these ends may lie outside
                // the rect horizontally.
                endX = (rect.bottom - intercept) / slope
                endY = rect.bottom.toFloat()
            }
        }

        //绘制阴影
        if (isDrawDone() && isActive) {
            // The shadow uses the same endpoints as the main line and is drawn beneath it.
            canvas.drawLine(
                startX, startY,
                endX, endY,
                lineShadowPaint
            )
        }
        //绘制活动点
        if (!isDrawDone() || isActive) {
            for (point in points) {
                canvas.drawCircle(
                    /*cx = */point.x,
                    /*cy = */point.y,
                    /*radius = */mConfig.lineWidth() / 2,
                    /*paint = */pointShadowPaint//平移点阴影Paint
                )
            }
            //绘制活动点
            for (point in points) {
                canvas.drawCircle(
                    /*cx = */point.x,
                    /*cy = */point.y,
                    /*radius = */pointRadius,
                    /*paint = */pointPaint//平移点Paint
                )
            }
        }

        //绘制线
        if (isDrawDone()) {
            canvas.drawLine(
                /*startX = */startX, /*startY = */startY,
                /*stopX = */endX, /*stopY = */endY,
                /*paint = */linePaint
            )
        }
        canvas.restore()
    }
}
