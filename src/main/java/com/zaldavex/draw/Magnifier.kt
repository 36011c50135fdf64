/*
 * Draws a round magnifying loupe. captureLoupe renders a view into a bitmap, cuts out a loupeSize
 * square around the touch point and doubles its size. drawLoupe then paints that bitmap clipped to
 * a circle with a border. The two methods share bitmap and showOnLeft, so drawLoupe shows nothing
 * until captureLoupe or setBitmap has supplied a bitmap. A touch in the right half puts the loupe
 * at the top left, and otherwise it sits at the top right, inset by panelWidth.
 */
package com.zaldavex.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import kotlin.math.max
import kotlin.math.min

object Magnifier {

    private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    /**
     * These pixel sizes are computed once, on first use of the object, so DrawEnvironment must
     * already hold a context.
     */
    private val horizontalMargin = DrawUtils.dpToPxFloat(7f)
    private val panelWidth = DrawUtils.dpToPxFloat(77f)
    private val verticalMargin = DrawUtils.dpToPxFloat(7f)
    private val loupeSize = DrawUtils.dpToPxFloat(45f).toInt()

    private var showOnLeft: Boolean = true

    private var bitmap: Bitmap? = null

    private val loupeRect = RectF()

    /**
     * The style is captured once, so a style assigned to DrawEnvironment later is not seen here.
     */
    private val theme = DrawEnvironment.getInstance().config
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = theme.stockColor
        style = Paint.Style.STROKE
        strokeWidth = DrawUtils.dpToPxFloat(1f)
    }

    private var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun captureLoupe(view: View, xInMonitorSpace: Float, yInMonitorSpace: Float) {
        showOnLeft = xInMonitorSpace > view.width / 2
        bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )

        val x = min(xInMonitorSpace.toInt(), view.width)
        val y = min(yInMonitorSpace.toInt(), view.height)

        val canvas = Canvas(bitmap!!)
        // Filling with the theme background first makes transparent parts of the view look as they
        // do on screen.
        canvas.drawColor(theme.backgroundColor)
        view.draw(canvas)

        val maxX = bitmap!!.width - loupeSize
        val maxY = bitmap!!.height - loupeSize

        // Keeps the crop inside the bitmap. With width 1000 and loupeSize 120, x 30 gives -30,
        // which is raised to 0, and x 990 gives 930, which is lowered to 880.
        val magnifierX = max(min(x - loupeSize / 2, maxX), 0)
        val magnifierY = max(min(y - loupeSize / 2, maxY), 0)

        bitmap = Bitmap.createBitmap(
            bitmap!!,
            magnifierX,
            magnifierY,
            loupeSize,
            loupeSize
        )
        // Scaling to twice loupeSize matches the loupe's diameter, so content appears at 2x.
        bitmap = Bitmap.createScaledBitmap(
            bitmap!!,
            bitmap!!.width * 2,
            bitmap!!.height * 2,
            true
        )
    }

    fun drawLoupe(canvas: Canvas, view: View) {
        bitmap?.let {
            // The radius equals loupeSize, so the circle's diameter equals the scaled bitmap's
            // side.
            val loupeRadius = loupeSize
            if (showOnLeft) {
                loupeRect.set(
                    horizontalMargin,
                    verticalMargin,
                    horizontalMargin + 2 * loupeRadius,
                    verticalMargin + 2 * loupeRadius
                )
            } else {
                loupeRect.set(
                    view.width - horizontalMargin - panelWidth - 2 * loupeRadius,
                    verticalMargin,
                    view.width - horizontalMargin - panelWidth,
                    verticalMargin + 2 * loupeRadius
                )
            }
            canvas.drawCircle(
                loupeRect.left + loupeRadius,
                loupeRect.top + loupeRadius,
                loupeRadius + 1f,
                borderPaint
            )

            // Drawing into an offscreen layer lets the SRC_IN bitmap draw keep only the pixels
            // covered by the circle, which clips the bitmap to a disc.
            val layerCount = canvas.saveLayer(loupeRect, null)

            canvas.drawCircle(
                loupeRect.left + loupeRadius,
                loupeRect.top + loupeRadius,
                loupeRadius.toFloat(),
                bitmapPaint
            )

            bitmapPaint.xfermode = srcInXfermode
            canvas.drawBitmap(it, loupeRect.left, loupeRect.top, bitmapPaint)
            // The xfermode is reset so that the next call draws its mask circle normally.
            bitmapPaint.xfermode = null

            canvas.restoreToCount(layerCount)
        }
    }
}
