/*
 * Base for the drawing tools: it stores a shape's points, per-shape style and selection state, and
 * gives default point adding, dragging and polyline hit testing that subclasses override along
 * with draw, maxPoint and getDrawType. The point, handle and line styles come from getters that
 * reconfigure the single mPaint before returning it, so each must be fetched right before the draw
 * call that uses it; the line shadow has its own mShadowPaint. Tolerances and colours come from
 * the shared DrawEnvironment configuration.
 */
package com.zaldavex.draw.shape

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect

import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils

import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawEnvironment
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.DrawUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 图形基类
 */
@Keep
abstract class Shape {

    protected val TAG = javaClass.simpleName

    /**
     * Shared by linePaint, pointPaint and pointShadowPaint, each of which overwrites its colour,
     * style and width.
     */
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //阴影画笔
    private val mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 绘图配置
     */
    protected val mConfig = DrawEnvironment.getInstance().config

    /**
     * 唯一id
     */
    var id = System.currentTimeMillis()

    /**
     * 图形绘制配置
     */
    var drawConfig = DrawConfig(mConfig.fillColor, mConfig.stockWidth)
        set(value) {
            // Keeps the existing DrawConfig object, hands value to its copy method, then calls
            // updateConfig so subclasses can react.
            field.copy(value)
            updateConfig()
        }

    /**
     * 图形绘制点集
     */
    var points: MutableList<DrawPoint> = ArrayList()

    /**
     * 绘制路径
     */
    open var path: Path? = null

    /**
     * 是否选中 绘制底层样式
     */
    open var isActive = false

    open var isAdd = false

    /**
     * 当前点
     */
    var curPoint: DrawPoint? = null

    var code: String? = null

    var market: String? = null

    var kLineType: Int = 0

    /**
     * 图形上的文字，改变后更新配置
     */
    var drawText: String? = null
        set(value) {
            field = value
            updateConfig()
        }

    /**
     * 是否在界面内
     */
    open var inRect = true

    /**
     *  绘制图形需要的点数
     */
    abstract fun maxPoint(): Int

    /**
     * 定义绘制的类型
     */
    abstract fun getDrawType(): Int

    /**
     * 添加点
     */
    open fun addPoint(point: DrawPoint) {
        points.add(point)
    }

    init {
        mPaint.strokeCap = Paint.Cap.ROUND
        mShadowPaint.strokeCap = Paint.Cap.ROUND
        mShadowPaint.style = Paint.Style.STROKE
        mShadowPaint.pathEffect = CornerPathEffect(DrawUtils.dpToPxFloat(4f))
    }

    /**
     * 判断点是否在图形上
     */
    open fun checkInPath(x: Float, y: Float): Boolean {
        // The default hit test treats the points as an open polyline: consecutive pairs only and
        // no closing edge, so zero or one point never hits.
        for (i in 0 until points.size) {
            if (i > 0) {
                val startPoint = points[i - 1]
                val endPoint = points[i]
                if (checkInLine(x, y, startPoint.x, startPoint.y, endPoint.x, endPoint.y)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断点是否在线上
     */
    protected fun checkInLine(
        x: Float,
        y: Float,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float
    ): Boolean {
        // First rejects touches outside the segment's box widened by the tolerance, then measures
        // the distance to the line through the two ends.
        val tolerance = mConfig.shadowWidth / 2
        val minX = min(startX, endX) - tolerance
        val maxX = max(startX, endX) + tolerance
        val minY = min(startY, endY) - tolerance
        val maxY = max(startY, endY) + tolerance
        if (x in minX..maxX && y in minY..maxY) {
            // Segments narrower than the tolerance in x are treated as vertical, which avoids a
            // huge or infinite slope.
            if (abs(endX - startX) < tolerance) {
                // 竖线
                return abs(x - startX) < tolerance || abs(x - endX) < tolerance
            }
            // 其他直线 k,b
            val k = (endY - startY) / (endX - startX)
            val b = startY - k * startX
            // Distance from (x, y) to y = kx + b: for a segment from (0,0) to (10,10), k is 1 and
            // b is 0, so the point (5,6) is 1/sqrt(2), about 0.71, away and is a hit for tolerance
            // 2.
            if (abs(k * x - y + b) / sqrt(1 + k.toDouble().pow(2.0)) < tolerance) {
                return true
            }
        }
        return false
    }

    open fun syncCurPoint() {
        // Leaves the current point's moveX and moveY at -1f.
        curPoint?.let {
            it.moveX = it.x
            it.moveY = it.y
            it.moveX = -1f
            it.moveY = -1f
        }
    }

    /*
       * 判断是否绘制完成
       * 默认点数达到便认为绘制完成
       */
    open fun isDrawDone(): Boolean {
        return points.size >= maxPoint()
    }

    /**
     * The default drag copies every coordinate of the current point; OvalShape overrides this to
     * limit each point to one axis.
     */
    open fun movePoint(drawPoint: DrawPoint) {
        curPoint?.let {
            it.x = drawPoint.x
            it.y = drawPoint.y
            it.time = drawPoint.time
            it.price = drawPoint.price
            it.offsetRatio = drawPoint.offsetRatio
            it.moveX = drawPoint.moveX
            it.moveY = drawPoint.moveY
        }
    }


    /**
     * 更新配置
     */
    protected open fun updateConfig() {
    }

    /**
     * 获取画笔
     */
    open val linePaint: Paint get() {
        mPaint.color = drawConfig.lineColor
        mPaint.style = Paint.Style.STROKE
        // Dashed lines use a butt cap, since round caps would spread into the dash gaps; solid
        // lines get a round cap and no path effect.
        if (drawConfig.dashPathEffect != null) {
            mPaint.strokeCap = Paint.Cap.BUTT
            mPaint.pathEffect = DashPathEffect(drawConfig.dashPathEffect, 0f) //虚线
        } else {
            mPaint.pathEffect = null
            mPaint.strokeCap = Paint.Cap.ROUND
        }
        mPaint.strokeWidth = drawConfig.strokeWidth
        return mPaint
    }

    /**
     * 线阴影颜色
     */
    protected val lineShadowColor: Int get() {
        // The line colour with its alpha replaced by the configured alpha; pointShadowColor
        // computes the same value.
        return ColorUtils.setAlphaComponent(drawConfig.lineColor, mConfig.alpha)
    }

    /**
     * 获取线阴影画笔
     */
    open val lineShadowPaint: Paint get() {
        // Uses the separate shadow paint, set up as a rounded stroke in init, so fetching it
        // leaves mPaint alone.
        mShadowPaint.color = lineShadowColor
        mShadowPaint.strokeWidth = mConfig.shadowWidth
        return mShadowPaint
    }

    /**
     * 点的阴影画笔
     */
    val pointShadowPaint: Paint get() {
        // Unlike lineShadowPaint, this reconfigures mPaint, so it must be used before the next
        // paint getter is called.
        mPaint.color = pointShadowColor
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = drawConfig.strokeWidth
        return mPaint
    }

    /**
     * 点阴影颜色
     */
    protected val pointShadowColor: Int get() {
        return ColorUtils.setAlphaComponent(drawConfig.lineColor, mConfig.alpha)
    }

    /**
     * 获取点画笔
     */
    open val pointPaint: Paint get() {
        mPaint.color = drawConfig.lineColor
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = pointRadius
        return mPaint
    }

    /**
     * 获取点的半径
     */
    protected val pointRadius: Float get() {
        return mConfig.pointRadius
    }


    /**
     * 绘制图形
     */
    abstract fun draw(canvas: Canvas, rect: Rect)
}
