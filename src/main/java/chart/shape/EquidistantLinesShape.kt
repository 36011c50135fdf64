/*
 * Draws a fixed fan of evenly spaced vertical lines once two points are placed. The horizontal gap
 * between the two points becomes the spacing, and the lines repeat from the first point's x across
 * the full height of the rect passed to draw. checkInPath reads the spacing that draw last stored,
 * so hit testing only matches the drawn lines after a completed draw. A hit depends only on x,
 * measured against each line position within half the configured line width; y is ignored.
 */
package chart.shape

import android.graphics.Canvas
import android.graphics.Rect
import com.zaldavex.draw.shape.Shape

/**
 * 等距线
 * 生成一条线后，用额外数量的线
 */
class EquidistantLinesShape : Shape() {

    /** 等距线对象列表 */
    private val lines: MutableList<Any> = ArrayList()
    /**
     * Number of lines drawn, including the base line at the first point: indices 0 to 19, so the
     * last line sits at 19 times the spacing.
     */
    private val lineCount = 20
    /**
     * Set only in draw; before the first completed draw it is 0.
     */
    private var spacing = 0f

    override fun getDrawType(): Int {
        return 15
    }

    /**
     * 已完成：已画两点
     */
    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    override fun maxPoint(): Int {
        // 等距线需要两点来定义基准线
        return 2
    }

    override fun checkInPath(x: Float, y: Float): Boolean {

        // 检查点击点是否在等距线上
        // 对于垂直基准线，只需检查x坐标是否匹配
        val baseDistance = x - points[0].x

        // 检查x坐标是否匹配
        val isNear =
            spacing * baseDistance >= 0 || Math.abs(baseDistance) <= mConfig.lineWidth() / 2
        // All lines coincide with the first point when there is no spacing.
        if (spacing == 0f) return Math.abs(baseDistance) <= mConfig.lineWidth() / 2
        // The bound of 19.5 spacings accepts clicks up to half a gap past the last line. The
        // remainder then measures the distance to the nearest line on either side. Example:
        // spacing 10 and line width 4 give a tolerance of 2. An x offset of 31 leaves remainder 1,
        // which is a hit. An offset of 39 leaves 9, and 10 - 9 = 1 is below 2, so it hits the next
        // line. An offset of 25 leaves 5 and misses.
        if (isNear && Math.abs(baseDistance / spacing) < lineCount - 0.5f) {
            val distanceToLevel = baseDistance % spacing
            return (Math.abs(distanceToLevel) <= mConfig.lineWidth() / 2)
                    || (spacing - Math.abs(distanceToLevel) < mConfig.lineWidth() / 2)
        }

        return false
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        lines.clear()
        canvas.save()
        //绘制完成的形状
        if (isDrawDone()) {
            // A second point to the left of the first gives a negative spacing, so the lines step
            // leftward; checkInPath handles that through its sign test and abs.
            spacing = points[1].x - points[0].x
            var startX = points[0].x
            val shadowPaint = lineShadowPaint
            val paint = linePaint
            for (i in 0 until lineCount) {
                // The shadow is drawn first so that the main stroke lands on top of it.
                if (isActive) {
                    canvas.drawLine(
                        /*startX = */startX,
                        /*startY = */rect.top.toFloat(),
                        /*stopX = */startX,
                        /*stopY = */rect.bottom.toFloat(),
                        /*paint = */shadowPaint
                    )
                }
                canvas.drawLine(
                    /*startX = */startX,
                    /*startY = */rect.top.toFloat(),
                    /*stopX = */startX,
                    /*stopY = */rect.bottom.toFloat(),
                    /*paint = */paint
                )
                startX += spacing
            }
        }
        //绘制活动点
        if (!isDrawDone() || isActive) {
            // Point handles show while the shape is still being placed, or while it is selected.
            for (point in points) {
                canvas.drawCircle(
                    /*cx = */point.x,
                    /*cy = */point.y,
                    /*radius = */mConfig.lineWidth() / 2,
                    /*paint = */pointShadowPaint
                )
                canvas.drawCircle(
                    /*cx = */point.x,
                    /*cy = */point.y,
                    /*radius = */pointRadius,
                    /*paint = */pointPaint
                )
            }
        }
        canvas.restore()
    }
}
