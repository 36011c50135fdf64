/*
 * Draws the two NetFlowData series as stroked lines, each over a filled area shaded by a vertical
 * gradient that fades to transparent. setData, the mBezierable setter and onMeasure rebuild four
 * cached paths through initPath, which needs a measured size. onSizeChanged creates the gradients,
 * and onDraw only paints what is cached. Point i sits at x = i * width / nodeCount, so a series
 * reaches the right edge only once it has nodeCount points. longTotal maps to the top of the
 * content height and shortTotal to its bottom.
 */
package com.fentalor.stock.views.netflow

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

class NetFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private lateinit var mPaint: Paint
    private lateinit var mGradientPaint: Paint
    /**
     * Replaced in initAttrs by the attribute value or 1dp; initPaint copies it into the stroke.
     */
    private var mLineWidth: Float = 1f
    private var mData: NetFlowData? = null
    /**
     * Null until onSizeChanged; the fills are drawn with no shader before then.
     */
    private var longGradient: LinearGradient? = null
    private var shortGradient: LinearGradient? = null
    private var longColor = 0
    private var shortColor = 0
    private val longPath = Path()
    private val longGradientPath = Path()
    private val shortPath = Path()
    private val shortGradientPath = Path()
    /**
     * Rebuilds the paths at once, so the new mode shows without new data.
     */
    var mBezierable = false
        set(value) {
            field = value
            setData(mData)
        }


    init {
        initAttrs(context, attrs)
        // Must follow initAttrs, since the stroke width and colors are read there.
        initPaint()
    }


    /**
     * Path calls append, so all four paths are reset before each rebuild to avoid stacking old
     * segments.
     */
    private fun clearPath() {
        longPath.reset()
        longGradientPath.reset()
        shortPath.reset()
        shortGradientPath.reset()
    }

    /**
     * Content height excluding padding; it is the span that y values are scaled to.
     */
    private fun getRealHeight(): Int {
        return measuredHeight - paddingTop - paddingBottom
    }

    private fun getRealWidth(): Int {
        return measuredWidth - paddingLeft - paddingRight
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NetFlowView)
        longColor =
            array.getColor(R.styleable.NetFlowView_longColor, ResourceUtils.getColorInt(context, R.color.rise))
        shortColor =
            array.getColor(R.styleable.NetFlowView_shortColor, ResourceUtils.getColorInt(context, R.color.fall))
        val value = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f,
            resources.displayMetrics
        )
        mLineWidth = array.getDimension(R.styleable.NetFlowView_line_Width, value)
        array.recycle()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mLineWidth
        mGradientPaint = Paint()
        mGradientPaint.isAntiAlias = true
        mGradientPaint.style = Paint.Style.FILL
        // 102 of 255, about 40% opacity; this is kept when the shader is swapped.
        mGradientPaint.alpha = 102
    }

    /**
     * When the view is unmeasured or the data is empty, nothing is reset and the previous paths
     * stay in place.
     */
    private fun  initPath() {
        val realWidth = getRealWidth()
        val realHeight = getRealHeight()
        if (realWidth > 0 && realHeight > 0) {
            val size = mData?.longValues?.size?:0
            if (size > 0){
                clearPath()
                if (mBezierable){
                    setBezierPath(realWidth,realHeight)
                }else{
                    setNormalPath(realWidth, realHeight)
                }
            }
        }
    }

    //贝塞尔曲线
    private fun setBezierPath(realWidth: Int, realHeight: Int) {
      // Each new point p[i] from the third on adds a quadratic segment with p[i-1] as control and
      // the midpoint of p[i-1] and p[i] as end. This gives a smooth curve through the midpoints
      // that ends halfway between the last two points. Fewer than 4 points fall back to straight
      // lines.
      mData?.apply {
          if (range > 0){
              if (longValues.size >= 4){
                  val longRatios = ArrayList<Pair<Float,Float>>()
                  val shortRatios = ArrayList<Pair<Float,Float>>()
                  longGradientPath.moveTo(0f, realHeight.toFloat())
                  shortGradientPath.moveTo(0f, realHeight.toFloat())
                  var x = 0f
                  for (i in longValues.indices) {
                      // Example: with nodeCount 100 and width 300, point 50 lands at x = 150.
                      x = (i * realWidth).toFloat() / nodeCount
                      // Both series measure from longTotal, so they share one scale. Example:
                      // longTotal 50, range 100, height 200 puts value 0 at y = 100 and value 50
                      // at y = 0.
                      val longY = ((longTotal - longValues[i]) / range * realHeight).toFloat()
                      val shortY = ((longTotal - shortValues[i]) / range * realHeight).toFloat()
                      longRatios += (x to longY)
                      shortRatios += (x to shortY)
                      if (i == 0) {
                          //Start point.
                          longPath.moveTo(longRatios[0].first,longRatios[0].second)
                          shortPath.moveTo(shortRatios[0].first,shortRatios[0].second)
                          longGradientPath.lineTo(longRatios[0].first,longRatios[0].second)
                          shortGradientPath.lineTo(shortRatios[0].first,shortRatios[0].second)
                      } else if (i > 1) {
                          val preLongRatios = longRatios.takeLast(2)
                          val preShortRatios = shortRatios.takeLast(2)
                          val longMidX = (preLongRatios.map { it.first }.average()).toFloat()
                          val longMidY =  (preLongRatios.map { it.second }.average()).toFloat()
                          val longMidPoint = Pair(longMidX,longMidY)
                          val shortMidX = (preShortRatios.map { it.first }.average()).toFloat()
                          val shortMidY = (preShortRatios.map { it.second }.average()).toFloat()
                          val shortMidPoint = Pair(shortMidX,shortMidY)
                          drawBezier(preLongRatios[0], longMidPoint, longPath, longGradientPath)
                          drawBezier(preShortRatios[0], shortMidPoint, shortPath, shortGradientPath)
                      }
                  }
                  // Drops to the bottom edge at the last x, closing the fill against its start at
                  // the bottom-left.
                  longGradientPath.lineTo(x,realHeight.toFloat())
                  shortGradientPath.lineTo(x,realHeight.toFloat())
              }else{
                  setNormalPath(realWidth,realHeight)
              }
          }
      }
    }

    //以start为控制点、end为终点画二阶贝塞尔曲线
    private fun drawBezier(start: Pair<Float,Float>, end: Pair<Float,Float>, vararg paths: Path) {
        for (path in paths){
            path.quadTo(start.first,
                start.second,
                end.first,
                end.second
            )
        }
    }


    /**
     * Straight-line version: each line path and its fill share the same vertices. The fill starts
     * at the bottom-left and ends at the bottom below the last point.
     */
    private fun setNormalPath(realWidth: Int, realHeight: Int) {
        mData?.apply {
            if (range > 0){
                longGradientPath.moveTo(0f, realHeight.toFloat())
                shortGradientPath.moveTo(0f, realHeight.toFloat())
                var x = 0f
                for (i in longValues.indices) {
                    x = (i * realWidth).toFloat() / nodeCount
                    val longY = ((longTotal - longValues[i]) / range * realHeight).toFloat()
                    val shortY = ((longTotal - shortValues[i]) / range * realHeight).toFloat()
                    if (i == 0) {
                        longPath.moveTo(x,longY)
                        shortPath.moveTo(x,shortY)
                    } else {
                        longPath.lineTo(x,longY)
                        shortPath.lineTo(x,shortY)
                    }
                    longGradientPath.lineTo(x,longY)
                    shortGradientPath.lineTo(x,shortY)
                }
                longGradientPath.lineTo(x,realHeight.toFloat())
                shortGradientPath.lineTo(x,realHeight.toFloat())
            }
        }
    }



    /**
     * Each fill is painted after its line and lies over it. The short series is drawn last and
     * covers the long one where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mData != null && mData!!.longValues.isNotEmpty()) {
            // mPaint is shared and reconfigured here, so its state is set on every draw.
            mPaint.pathEffect = null
            //画多头线
            mPaint.color = longColor
            canvas.drawPath(longPath, mPaint)
            //多头阴影
            mGradientPaint.shader = longGradient
            canvas.drawPath(longGradientPath, mGradientPaint)
            //画空头线
            mPaint.color = shortColor
            canvas.drawPath(shortPath, mPaint)
            //空头阴影
            mGradientPaint.shader = shortGradient
            canvas.drawPath(shortGradientPath, mGradientPaint)

        }
    }


    /**
     * The content size is only known from here on, so any data set earlier gets its paths built in
     * this pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (mData != null) {
            initPath()
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Spans the full view height, padding included, from the series color at the top to
        // transparent at the bottom.
        longGradient = LinearGradient(
            0f, 0f, 0f, height.toFloat(), longColor,
            ResourceUtils.getColor(R.color.transparent), Shader.TileMode.CLAMP
        )

        shortGradient = LinearGradient(
            0f, 0f, 0f, height.toFloat(), shortColor,
            ResourceUtils.getColor(R.color.transparent), Shader.TileMode.CLAMP
        )
    }

    /**
     * Passing null keeps the old paths but stops onDraw from painting them. Before measurement
     * only the reference is stored, and onMeasure builds the paths later.
     */
    fun setData(mData: NetFlowData?) {
        this.mData = mData
        initPath()
        invalidate()
    }


}
