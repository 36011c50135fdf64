/*
 * Fills the view with a semi-transparent trapezoid whose left edge slants: the top edge starts
 * half the view's height in from the left, while the bottom edge spans the full width.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class KnowMoreBgView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attr, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()

    init {
        mPaint.color = Color.parseColor("#400091FF")
    }

    override fun onDraw(canvas: Canvas) {
        val height = measuredHeight.toFloat()
        val witdh = measuredWidth.toFloat()
        // The path field is reused on every draw, so it is cleared first; otherwise each redraw
        // would add another outline.
        mPath.reset()
        // For a view 40 tall and 200 wide the outline runs (20,0), (200,0), (200,40), (0,40) and
        // back to (20,0).
        mPath.moveTo(height / 2, 0f)
        mPath.lineTo(witdh, 0f)
        mPath.lineTo(witdh, height)
        mPath.lineTo(0f, height)
        mPath.lineTo(height / 2, 0f)
        canvas.drawPath(mPath, mPaint)
    }
}
