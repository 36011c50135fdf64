/*
 * Paints a text view over a slanted copy of its own background. The init block moves the inflated
 * background into bg and clears it, so the normal background pass draws nothing. Each nonzero size
 * change renders bg to a bitmap and builds an affine matrix, and onDraw paints that bitmap through
 * the matrix before the text.
 */
package com.fentalor.stock.module.quote.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.fentalor.stock.module.quote.view.DrawableBitmapUtil.drawableToBitmap

import androidx.appcompat.widget.AppCompatTextView

class DeformTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val mPaint: Paint
    private var mBmp: Bitmap? = null
    private val bgMatrix = Matrix()
    var bg: Drawable? = null

    init {
        mPaint = android.graphics.Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
        bg = background
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        mBmp?.let { canvas.drawBitmap(it, bgMatrix, mPaint) }
        // The bitmap goes down first so the text is drawn over it.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bg?.let { bgDrawable ->
            if (w != 0 && h != 0) {
                // Slants the background: top-left shifts right and bottom-right shifts left by a sixth of the height
                val inset = h.toFloat() / 6
                bgDrawable.setBounds(0, 0, w, h)
                val src = floatArrayOf(0F, h.toFloat(), 0F, 0F, w.toFloat(), h.toFloat())
                val dst = floatArrayOf(
                    0F,
                    h.toFloat(),
                    inset,
                    0F,
                    w.toFloat() - inset,
                    h.toFloat()
                )
                // Three point pairs fix an affine map, so the fourth corner follows: with w=200,
                // h=60 and inset=10, top-right (200,0) maps to itself, giving a parallelogram.
                bgMatrix.setPolyToPoly(src, 0, dst, 0, 3)
                mBmp = drawableToBitmap(bgDrawable)
            }
        }
    }
}
