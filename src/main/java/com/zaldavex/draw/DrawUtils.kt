/*
 * Stateless drawing helpers for price snapping, dp-to-pixel conversion, hit testing, drag clamping
 * and gated logging. The conversions, the dimension lookup and logDebug all read the shared
 * DrawEnvironment, so its context must be set first.
 */
package com.zaldavex.draw

import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import androidx.annotation.DimenRes
import kotlin.math.absoluteValue

object DrawUtils {

    /**
     * Clamps price to [lower, upper]; otherwise snaps it to the nearest of upper, lower, openPrice and closePrice.
     */
    @JvmStatic
    fun getClosestPrice(
        price: Double,
        upper: Double,
        lower: Double,
        openPrice: Double,
        closePrice: Double
    ): Double {
        if (price >= upper) {
            return upper
        }
        if (price <= lower) {
            return lower
        }

        // normalized holds the signed distance to the closest candidate so far, and a tie keeps
        // the earlier candidate. Example: upper 10, lower 2, open 5, close 6, price 5.8 gives
        // distances -4.2, 3.8, 0.8 and -0.2, so normalized becomes -0.2 and the result is 6.
        var normalized = price - upper
        if (normalized.absoluteValue > (price - lower).absoluteValue) normalized = price - lower
        if (normalized.absoluteValue > (price - openPrice).absoluteValue) normalized = price - openPrice
        if (normalized.absoluteValue > (price - closePrice).absoluteValue) normalized = price - closePrice

        Log.d("DrawUtils", "getClosestPrice: $normalized")
        Log.d("DrawUtils", "getClosestPrice: $price  $upper  $lower  $openPrice  $closePrice")
        return price - normalized
    }

    /**
     * dp to px
     */
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (dp * DrawEnvironment.getInstance().appContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 判断点是否在矩形内
     */
    fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
        // Truncation drops the fraction, and both range checks include their ends, so points on
        // the right and bottom edges count as inside.
        val xInt = x.toInt()
        val yInt = y.toInt()
        return xInt in rect.left..rect.right && yInt in rect.top..rect.bottom
    }

    fun getDimension4(
        @DimenRes resId: Int
    ): Float {
        return DrawEnvironment.getInstance().appContext.resources.getDimension(resId)
    }

    /**
     * dp to float px
     */
    fun dpToPxFloat(dp: Float): Float {
        return dp * DrawEnvironment.getInstance().appContext.resources.displayMetrics.density
    }

    /**
     * Reduces the offset (dx, dy) so that point moved by it stays inside rect.
     */
    fun clampToRect(dx: Float, dy: Float, point: DrawPoint, rect: Rect): PointF {
        var dxc = dx
        var dyc = dy
        // Each axis is pulled back by exactly the overshoot. With left 0, point.x 5 and dx -8, the
        // target -3 is 3 short, so dxc becomes -5 and the point lands on the left edge.
        if (point.x + dxc < rect.left) dxc += rect.left - (point.x + dxc)
        else if (point.x + dxc > rect.right) dxc -= point.x + dxc - rect.right
        if (point.y + dyc < rect.top) dyc += rect.top - (point.y + dyc)
        else if (point.y + dyc > rect.bottom) {
            val h = point.y + dyc - rect.bottom
            dyc -= h
        }
        return PointF(dxc, dyc)
    }

    fun logDebug(tag: String, msg: String) {
        // Messages are written only when the current draw style has isEnabled set.
        if (DrawEnvironment.getInstance().config.isEnabled) {
            Log.d(tag, msg)
        }
    }
}
