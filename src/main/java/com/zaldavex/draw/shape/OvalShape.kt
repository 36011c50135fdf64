/*
 * Models an oval from three points: the first two share one y and set the horizontal extent, and
 * the third sits at their midpoint x and sets the vertical half-height. addPoint and movePoint
 * keep those rules as points arrive or are dragged. draw mirrors the third point's y about the
 * first point's y to get the oval's bounds. checkInPath rebuilds two oval regions on every call,
 * reusing the Path, RectF and Region fields, to test whether a touch lies on the outline band.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

import com.zaldavex.draw.DrawPoint

import kotlin.math.abs

/**
 * 椭圆
 * 需要3个点
 *
 * 第二个点的 Y 和第一个点一样，第三个点的时间在前两个点中间，
 * 在绘制的时候，用第一、二个点的 X 和第三个点的 Y 偏移计算出矩形的上下左右，
 * 三个点绘制完之后，就是一个固定大小的椭圆区域
 */
class OvalShape : Shape() {

    /* 这个路径是制描边*/
    private val outerPath = Path()
    private val innerPath = Path()

    /* 这个是再主击有效时候*/
    private val outerRect = RectF()
    private val innerRect = RectF()

    /* region优化判断，是否交叉*/
    private val outerRegion: Region = Region()
    private val innerRegion: Region = Region()

    override fun addPoint(point: DrawPoint) {
        if (isDrawDone()) return
        when(points.size){
            1 ->{
                // The second point takes the first point's y and price, so the width edge stays
                // horizontal.
                point.y = points[0].y
                point.price = points[0].price
            }
            2 ->{
                //2个点之后，不能手动移动3个点了，只能自动计算出第三个点
                point.time = (points[0].time + points[1].time) / 2
                point.x = (points[0].x + points[1].x) / 2
            }
        }
        points.add(point)
    }

    /**
     * 描边法判定方案
     * 准备一个外矩形和一个内矩形，计算椭圆的外边最高点、最低点、最左端、最右端形成的矩形和内边的矩形作比较，在外矩形区域而不在内矩形区域。
     * 取第1点和第3点的 x、y， 得到内、外各一个矩形的Left、Right、Top、Bottom。根据矩形绘制出路径，路径重新获取边界。
     * 由矩形组成的路径 计算出 区域
     */
    override fun checkInPath(x: Float, y: Float): Boolean {
        // The tolerance is half the shadow width; points[2] is read, so a finished three-point
        // oval is expected.
        val width = mConfig.shadowWidth / 2
        val left: Float
        val right: Float
        if (points[0].x < points[1].x) {
            left = points[0].x
            right = points[1].x
        } else {
            left = points[1].x
            right = points[0].x
        }
        // Y 的偏移和第三个点的Y 一样
        val top: Float
        val bottom: Float
        //上下距离太小，变成一条横线
        if (abs(points[0].y - points[2].y) < width) {
            return x in left..right && abs(points[0].y - y) < width
        } else if (points[0].y > points[2].y) { //在第1点上方
            top = points[2].y
            // 2倍的偏移 距离
            bottom = points[0].y + points[0].y - points[2].y
        } else { //在第1点下方
            top = points[0].y - (points[2].y - points[0].y)
            bottom = points[2].y
        }

        // The outer box grows by the tolerance and the inner box shrinks by it, so only a band
        // about twice the tolerance wide around the outline counts as a hit.
        outerRect.set(
            left - width,
            top - width,
            right + width,
            bottom + width
        )
        // Kotlin's indexed assignment here calls innerRect.set(left, top, right, bottom).
        innerRect[left + width, top + width, right - width] = bottom - width

        outerPath.reset()
        outerPath.addOval(outerRect, Path.Direction.CW)
        outerPath.computeBounds(outerRect, true)

        //region优化判断
        outerRegion.set(outerRect.left.toInt(), outerRect.top.toInt(), outerRect.right.toInt(), outerRect.bottom.toInt())
        // The region becomes the oval's interior, clipped to its own integer bounds, which
        // computeBounds wrote back into outerRect just above.
        outerRegion.setPath(outerPath, outerRegion)

        innerPath.reset()
        innerPath.addOval(innerRect, Path.Direction.CW);
        innerPath.computeBounds(innerRect, true)

        //region优化判断
        innerRegion.set(innerRect.left.toInt(), innerRect.top.toInt(), innerRect.right.toInt(), innerRect.bottom.toInt())
        innerRegion.setPath(innerPath, innerRegion)

        // 第1个条件，在外矩形内，第2个条件 不在内矩形内
        return outerRegion.contains(x.toInt(), y.toInt()) && !innerRegion.contains(x.toInt(), y.toInt())
    }

    override fun draw(canvas: Canvas, rect: Rect) {
        canvas.save()

        // Handles show while the oval is unfinished or selected; the third handle is re-centred
        // before it is drawn, in case the first two points moved.
        if (!isDrawDone() || isActive) {
            points.forEachIndexed { index, drawPoint ->
                //重新计算第三个点的位置
                if (index == 2) {
                    points[2].time = (points[0].time + points[1].time) / 2
                    points[2].x = (points[0].x + points[1].x) / 2
                }

                val x = drawPoint.x
                val y = drawPoint.y
                canvas.drawCircle(
                    x,
                    y,
                    mConfig.shadowWidth / 2,
                    pointShadowPaint.apply { style = Paint.Style.FILL })
                canvas.drawCircle(drawPoint.x, drawPoint.y, pointRadius, pointPaint)
            }
        }
        // The bounds run from points[0].x to points[1].x and from points[2].y to its mirror about
        // points[0].y; a selected oval also gets the translucent shadow stroke.
        if (isDrawDone()) {
            //左上角为 points[0] 的 X 和 points[2] 的 Y，右下角为 points[1] 的 X 和 2 倍偏移后的 Y
            canvas.drawOval(
                points[0].x,
                points[2].y,
                points[1].x,
                points[0].y+(points[0].y-points[2].y),
                linePaint
            )
        }
        if (isDrawDone()&&isActive) {
            canvas.drawOval(
                points[0].x,
                points[2].y,
                points[1].x,
                points[0].y+(points[0].y-points[2].y),
                lineShadowPaint
            )
        }

        canvas.restore()
    }

    /* 椭圆*/
    override fun getDrawType(): Int {
        return 10
    }

    override fun maxPoint(): Int {
        return 3
    }

    override fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    /**
     * Dragging point 0 or 1 changes only time and x, keeps moveY at the point's own y, and
     * re-centres point 2; dragging point 2 changes only price and y. A curPoint missing from
     * points gives index -1 and changes nothing.
     */
    override fun movePoint(drawPoint: DrawPoint) {
        curPoint?.let {
            val indexOf = points.indexOf(it)
            when (indexOf) {
                0 , 1 ->{
                    it.time = drawPoint.time
                    it.x = drawPoint.x
                    it.moveX = drawPoint.moveX
                    it.moveY = it.y
                    it.offsetRatio = drawPoint.offsetRatio
                    points[2].time = (points[0].time + points[1].time) / 2
                    points[2].x = (points[0].x + points[1].x) / 2
                }
                2 ->{
                    it.price = drawPoint.price
                    it.y = drawPoint.y
                    it.moveY = drawPoint.moveY
                    it.moveX = it.x
                }

            }
        }
    }
}
