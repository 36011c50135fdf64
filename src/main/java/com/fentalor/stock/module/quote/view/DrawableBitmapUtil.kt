/*
 * Renders a Drawable into a new Bitmap sized to the drawable's current bounds, using an
 * alpha-capable config only when the drawable does not report itself as opaque.
 */
package com.fentalor.stock.module.quote.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

object DrawableBitmapUtil {

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val iconWidth = drawable.bounds.width()
        val iconHeight = drawable.bounds.height()
        val iconConfig =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val iconBitmap =
            Bitmap.createBitmap(iconWidth, iconHeight, iconConfig)
        val iconCanvas = Canvas(iconBitmap)
        // Moves the bounds to the origin at the same size, so drawing lands at the bitmap's
        // top-left corner. This leaves the drawable's bounds changed after the call.
        drawable.setBounds(0, 0, drawable.bounds.width(), drawable.bounds.height())
        drawable.draw(iconCanvas)
        return iconBitmap
    }
}
