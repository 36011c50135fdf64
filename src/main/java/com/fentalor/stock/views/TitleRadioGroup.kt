/*
 * Draws a RadioGroup as a segmented control: a rounded border around the group, a filled shape
 * behind the checked child, and vertical dividers between unchecked items. calculatePath turns
 * checkedIndex and the checked child's bounds into checkedPath. It runs again after layout, on
 * size change and whenever checkedIndex is set. dispatchDraw paints the fill, then the border,
 * then the children, then the dividers, all sharing one Paint. checkedIndex follows user checks
 * only after setOnCheckedChangeListener has been called, even with null, because that call
 * installs the wrapper that updates it.
 */
package com.fentalor.stock.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil

class TitleRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {


    /**
     * Index of the checked child among the direct children. Setting it rebuilds the path from the
     * measured size; before the first measure that size is zero, so calculatePath returns early.
     */
    var checkedIndex = 0
        set(value) {
            field = value
            calculatePath(measuredWidth, measuredHeight)
            invalidate()
        }
    var checkedColor = ResourceUtils.getColor(R.color.colorAccent)
    var borderColor = ResourceUtils.getColor(R.color.colorAccent)
    var borderWidth = UIUtil.dip2px(1f)
    var cornerRadius = UIUtil.dip2px(4f)

    /**
     * Shared by the border, fill and divider passes. Each pass sets style and colour before
     * drawing, so no pass relies on settings left by another.
     */
    val mPaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeJoin = Paint.Join.ROUND
        strokeWidth = borderWidth.toFloat()
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }
    var checkedPath = Path()
    /**
     * The border rect is inset by half the stroke width so the stroke stays inside the view. For
     * example, a 3 px border on a 300 px wide view spans 1.5 to 298.5.
     */
    var borderRectF = RectF()

    // Builds the fill path of the checked child; the first and last items get rounded outer corners.
    private fun calculatePath(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        val rw = borderWidth.toFloat()
        borderRectF.set(rw / 2, rw / 2, width - rw / 2, height - rw / 2)
        // With one child or none, the path is left as it was and only the border rect is
        // refreshed.
        if (childCount <= 1) return
        // An out-of-range index, e.g. -1 from indexOfChild when no child matched, clears the
        // path so no item is filled.
        if (checkedIndex < 0 || checkedIndex >= childCount) {
            checkedPath.reset()
            return
        }
        val child = getChildAt(checkedIndex)
        val left = child.left.toFloat()
        val top = child.top.toFloat()
        val right = child.right.toFloat()
        val bottom = child.bottom.toFloat()
        checkedPath.apply {
            reset()
            // The range check above makes this equal to checkedIndex. The first child gets a
            // rounded left side, the last child a rounded right side, and any middle child a plain
            // rectangle.
            when (checkedIndex % childCount) {
                0 -> {
                    moveTo(left + cornerRadius, top)
                    // Starting on the top edge one radius in from the left, the arc sweeps
                    // anticlockwise from the top of its oval to its left side, rounding the
                    // top-left corner. The next arc rounds the bottom-left corner the same way.
                    arcTo(
                        RectF(left, top, left + cornerRadius * 2, top + cornerRadius * 2),
                        -90f,
                        -90f,
                        false
                    )
                    lineTo(left, bottom - cornerRadius)
                    arcTo(
                        RectF(left, bottom - cornerRadius * 2, left + cornerRadius * 2, bottom),
                        180f,
                        -90f,
                        false
                    )
                    lineTo(right, bottom)
                    lineTo(right, top)
                    close()
                }
                childCount - 1 -> {
                    moveTo(left, top)
                    lineTo(left, bottom)
                    lineTo(right - cornerRadius, bottom)
                    // Mirrors the first case: this arc runs from the bottom of its oval to its
                    // right side, and the next one from the right side to the top, rounding the
                    // two right corners.
                    arcTo(
                        RectF(
                            right - cornerRadius * 2,
                            bottom - cornerRadius * 2,
                            right,
                            bottom
                        ),
                        90f,
                        -90f,
                        false
                    )
                    lineTo(right, top + cornerRadius)
                    arcTo(
                        RectF(right - cornerRadius * 2, top, right, top + cornerRadius * 2),
                        0f,
                        -90f,
                        false
                    )
                    close()
                }
                else -> {
                    moveTo(left, top)
                    lineTo(left, bottom)
                    lineTo(right, bottom)
                    lineTo(right, top)
                    close()
                }
            }
        }
    }

    private fun drawBorder(canvas: Canvas?) {
        if (canvas == null) return
        mPaint.style = Paint.Style.STROKE
        mPaint.color = borderColor
        // Uses the same corner radius as the fill path so the fill's outer corners sit inside the
        // border's rounded ends.
        canvas.drawRoundRect(
            borderRectF,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            mPaint
        )
    }

    private fun drawChecked(canvas: Canvas?) {
        if (canvas == null) return
        mPaint.style = Paint.Style.FILL
        mPaint.color = checkedColor
        canvas.drawPath(checkedPath, mPaint)
    }

    // Dividers are skipped next to the checked item and after the last item.
    private fun drawDivider(canvas: Canvas?) {
        if (canvas == null) return
        mPaint.style = Paint.Style.STROKE
        mPaint.color = borderColor
        // Two items or fewer get no dividers.
        if (childCount <= 2) return
        for (i in 0 until childCount) {
            when {
                (checkedIndex - i > 1) || (i > checkedIndex && i < childCount - 1) -> {
                    val child = getChildAt(i)
                    if (child.visibility != View.VISIBLE) continue
                    val startX = child.right.toFloat()
                    canvas.drawLine(
                        startX,
                        borderWidth.toFloat(),
                        startX,
                        canvas.height - borderWidth.toFloat(),
                        mPaint
                    )
                }
            }
        }
    }

    /**
     * The fill goes first so the border stroke covers its edge. The children then draw over both,
     * and the dividers are painted last, on top of the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawChecked(canvas)
        drawBorder(canvas)
        super.dispatchDraw(canvas)
        drawDivider(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Child bounds are final only after super places the children, so the path is rebuilt here
        // as well as in onSizeChanged.
        calculatePath(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculatePath(w, h)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener { group, checkedId ->
            checkedIndex = indexOfChild(findViewById(checkedId))
            listener?.onCheckedChanged(group, checkedId)
        }
    }
}
