/*
 * Draws a background behind its children that is warped from a rectangle into a trapezoid by
 * moving one corner inward by a fixed offset. init picks the drawable from the deform_background
 * attribute, else deform_color, else a default chosen by direction. onSizeChanged renders it into
 * a bitmap at the view size and builds the matrix that warps it. dispatchDraw paints that bitmap
 * before the children. Assigning bg directly does not rebuild the bitmap, while
 * setDeformBackground does.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils

/**
 * 变形的背景色 决定是上涨形态还是下跌形态
 */
class DeformBgLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 变形方向
     */
    private var mDirection = 0

    /**
     * 变形偏移量
     */
    private var mOffset = 0f

    /**
     * 背景
     */
    var bg: Drawable? = null

    /**
     * 控制背景的位置和角度
     */
    private val bgMatrix = Matrix()

    /**
     * Cached bitmap of bg, rebuilt when the size or the background changes.
     */
    private var mBmp: Bitmap? = null
    private val mPaint: Paint = Paint(
        Paint.ANTI_ALIAS_FLAG
    ).apply {
        isAntiAlias = true
    }

    var canSelect = true

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DeformBgLayout)
        mDirection =
            array.getInteger(R.styleable.DeformBgLayout_deform_direction, 0)
        mOffset = array.getDimension(R.styleable.DeformBgLayout_deform_offset, 0F)

        var extraBg: Drawable? = null
        if (array.hasValue(R.styleable.DeformBgLayout_deform_background)) {
            extraBg =
                ResourceUtils.getDrawable(
                    array.getResourceId(
                        R.styleable.DeformBgLayout_deform_background, 0
                    )
                )
        } else if (array.hasValue(R.styleable.DeformBgLayout_deform_color)) {
            // deform_color is read as a resource id and resolved through ResourceUtils, so it has
            // to reference a color resource.
            extraBg =
                ColorDrawable(
                    ResourceUtils.getColor(
                        array.getResourceId(R.styleable.DeformBgLayout_deform_color, 0)
                    )
                )
        }
        array.recycle()
        // Without either attribute, direction 0 gets the rise drawable and any other value gets
        // the fall drawable.
        bg = extraBg ?: ResourceUtils.getDrawable(
            if (mDirection == 0) {
                R.drawable.bg_plat_rise_index
            } else {
                R.drawable.bg_plat_fall_index
            }
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Painted before super so children draw on top; until the first size change there is no
        // bitmap and nothing is drawn.
        mBmp?.let {
            canvas.drawBitmap(it, bgMatrix, mPaint)
        }
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips zero sizes and unchanged sizes; setDeformBackground passes 0 as the old size to
        // rebuild the bitmap at the current size.
        if (w <= 0 || h <= 0 || (w == oldw && h == oldh)) return
        bg?.run {
            setBounds(0, 0, w, h)
            // Both arrays list the four corners in the same order, and only one corner differs.
            // Direction 0 moves the bottom-right corner left: with width 200 and offset 20 it
            // lands at x 180. Any other direction moves the top-left corner right by the offset.
            val originalPoints = if (mDirection == 0) {
                floatArrayOf(0f, 0f, 0f, h.toFloat(), w.toFloat(), h.toFloat(), w.toFloat(), 0f)
            } else {
                floatArrayOf(0f, h.toFloat(), 0f, 0f, w.toFloat(), 0f, w.toFloat(), h.toFloat())
            }
            val targetPoints = if (mDirection == 0) {
                floatArrayOf(0f, 0f, 0f, h.toFloat(), w - mOffset, h.toFloat(), w.toFloat(), 0f)
            } else {
                floatArrayOf(0f, h.toFloat(), mOffset, 0f, w.toFloat(), 0f, w.toFloat(), h.toFloat())
            }
            // setPolyToPoly with 4 point pairs builds the perspective transform that carries each
            // original corner onto its target.
            bgMatrix.setPolyToPoly(originalPoints, 0, targetPoints, 0, 4)
            // The bitmap is rendered at the bounds set above, so it matches the current view size.
            mBmp = DrawableBitmapUtil.drawableToBitmap(this)
        }
    }

    /**
     * 设置背景
     */
    fun setDeformBackground(@DrawableRes res: Int) {
        // Before the first layout the bitmap is built at the first size change.
        bg = ResourceUtils.getDrawable(res)
        onSizeChanged(width, height, 0, 0)
        invalidate()
    }

}
