/*
 * Draws a five-star rating by painting the unselected star strip and then the selected strip
 * clipped to a fractional width. The two strips are decoded in onMeasure, so onDraw relies on
 * measuring having run first. setNum stores the count and asks for a redraw.
 */
package com.fentalor.stock.module.quote.optional.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R

class YXRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Built only on first use, then reused for every draw.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private lateinit var starBitmap: Bitmap
    private lateinit var starSelectBitmap: Bitmap

    //总星星上限
    private val starTotal = 5

    //选中的星星
    private var mSelectedCount = 0F
    /**
     * Width of the whole star strip, taken from the decoded normal bitmap in onMeasure; the
     * selected bitmap is assumed to share these sizes.
     */
    private var mStarImgWidth = 0F
    private var mStarImgHeight = 0F

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(starBitmap, 0F, paddingTop.toFloat(), paint)
        // A count of zero or below draws only the unselected strip.
        if (mSelectedCount > 0) {
            // Width of one star slot: the bitmap width split over starTotal. With
            // a 100px bitmap, each slot is 20px.
            val slotWidth = mStarImgWidth / starTotal
            // With 2.5 selected and 20px slots, the clip ends at 50px.
            val selectWidth = mSelectedCount * slotWidth
            // The clip limits the next draw to the left part of the strip, so a fractional count
            // shows part of a star.
            canvas.clipRect(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                selectWidth,
                paddingTop + mStarImgHeight
            )
            canvas.drawBitmap(starSelectBitmap, 0F, paddingTop.toFloat(), paint)
        }
    }

    /**
     * Both bitmaps are decoded again on every measure pass; the size is read from the normal
     * bitmap only.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        starBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_star_normal)
        starSelectBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_star_select)
        mStarImgWidth = starBitmap.width.toFloat()
        mStarImgHeight = starBitmap.height.toFloat()
    }

    /**
     * Counts above five are capped at five; lower values, negatives included, are kept as given.
     */
    fun setNum(num: Float) {

        if (num > starTotal) {
            mSelectedCount = starTotal.toFloat()
        } else {
            mSelectedCount = num
        }
        invalidate()
    }
}
