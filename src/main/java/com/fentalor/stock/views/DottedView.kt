/*
 * Draws a row or column of dots or dashes, read once from DottedView attributes. onDraw steps a
 * position from the start padding to the end padding along the chosen axis. Each shape moves the
 * position by its own size plus mSpace. Circles take their diameter from the cross-axis size of
 * the view.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R

/**
 * 虚线
 */
class DottedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    //是否是圆点
    private var mIsCircle = true

    //间隔距离
    private var mSpace = 0F

    //颜色
    private var mPaint: Paint

    //0水平（方向） 1竖直
    private var mOrientation = 0

    //虚线长度
    private var mDottedLineLength = 0F

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DottedView, defStyleAttr, 0)
        mIsCircle = ta.getBoolean(R.styleable.DottedView_dotted_is_circle, true)
        // getDimension returns a fallback as-is, so the defaults 5 and 3 are pixels, not dp.
        mSpace = ta.getDimension(R.styleable.DottedView_dotted_space, 5f)
        val color = ta.getColor(R.styleable.DottedView_dotted_color,
            Color.parseColor("#ffeeeeee"))
        mOrientation = ta.getInt(R.styleable.DottedView_dotted_orientation, 0)
        mDottedLineLength = ta.getDimension(R.styleable.DottedView_dotted_length, 3f)
        ta.recycle()
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = color
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        // The position starts at the start padding; only the start of each shape is checked
        // against the end padding.
        var current = (if (mOrientation == 0) paddingStart else paddingTop).toFloat()
        val maxVar = if (mOrientation == 0) width - paddingEnd else height - paddingBottom
        while (current < maxVar) {
            if (mOrientation == 0){
                //画圆形
                if (mIsCircle) {
                    // The diameter equals the view height. A height of 10 with a space of 5 puts
                    // centers 5, 20, 35… past paddingStart.
                    val radiusCircle = height / 2F
                    canvas.drawCircle( current + radiusCircle, height / 2F, radiusCircle, mPaint)
                    current += 2 * radiusCircle + mSpace
                } else {
                    canvas.drawRect(
                         current,
                        height.toFloat(),
                        current + mDottedLineLength,
                        0F,
                        mPaint
                    )
                    // A dash advances by twice its length plus the space. A length of 3 and a
                    // space of 5 start dashes 11 px apart.
                    current += 2 * mDottedLineLength + mSpace
                }
            }else{
                if (mIsCircle) {
                    // In vertical mode the dot diameter equals the view width, and the dots are
                    // centered horizontally.
                    val radiusCircle = width / 2f
                    canvas.drawCircle(width.toFloat() / 2f, current + radiusCircle, radiusCircle, mPaint)
                    current += 2 * radiusCircle + mSpace
                } else {
                    canvas.drawRect(
                        0F,
                        current,
                        width.toFloat(),
                        current + mDottedLineLength,
                        mPaint
                    )
                    current += 2 * mDottedLineLength + mSpace
                }
            }
        }
    }
    
}
