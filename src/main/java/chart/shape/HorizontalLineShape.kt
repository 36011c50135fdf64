/*
 * Draws one horizontal line across the full width of the rect at the y of its single point. draw
 * stores that rect as bounds, and checkInPath uses it as the allowed x range. Before the first
 * draw, bounds is an empty Rect, so only x == 0 can pass. A hit also requires y to lie within half
 * the line width of the point.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape

/**
 * 水平线
 *
 */
class HorizontalLineShape : Shape() {

    // 画布边界
    private var bounds: Rect = Rect()


    override fun getDrawType(): Int {
        return 14
    }

    /**
     * 已完成：已画一点
     */
    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    override fun maxPoint(): Int {
        //只会有一点
        return 1
    }

    override fun checkInPath(x: Float, y: Float): Boolean {
        // 取画布边界的左右x作为范围
        val minX: Float = bounds.left.toFloat()
        val maxX: Float = bounds.right.toFloat()

        //判断是否在x轴方向范围内
        val isInXDir = x in minX..maxX

        //判断是否在y轴方向范围内，由于是正方向，所以不用重新分辨左右端点
        val mineY = points[0].y
        // Both ends are inclusive. Example: a point at y = 100 with line width 4 accepts y from 98
        // to 102.
        val isInYDir =
            y <= points[0].y + mConfig.lineWidth() / 2 && mineY - mConfig.lineWidth() / 2 <= y


        return isInXDir && isInYDir
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        // 记录画布边界
        bounds = rect

        canvas.save()

        //绘制阴影
        if (isDrawDone() && isActive) {
            // Order matters here: the shadow goes down first, then the handles, and the line is
            // drawn last so it sits over them.
            canvas.drawLine(
                rect.left.toFloat(), points[0].y,
                rect.right.toFloat(), points[0].y,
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
                /*startX = */rect.left.toFloat(), /*startY = */points[0].y,
                /*stopX = */rect.right.toFloat(), /*stopY = */points[0].y,
                /*paint = */linePaint
            )
        }
        canvas.restore()
    }
}
