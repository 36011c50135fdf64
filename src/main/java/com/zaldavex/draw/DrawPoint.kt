package com.zaldavex.draw

import androidx.annotation.Keep

/**
 * One point of a drawing: where it is on screen (x, y) and the candle time and price it stands
 * for, so it can be placed again after the chart scrolls or zooms. offsetRatio is the point's
 * distance from its candle's x in candle widths. moveX/moveY hold the unsnapped position while the
 * point is dragged, -1 when no drag is under way.
 */
@Keep
class DrawPoint(var x: Float, var y: Float) {
    var time: Long = 0
    var price: Double = 0.0
    var offsetRatio: Double = 0.0
    var moveX: Float = -1f
    var moveY: Float = -1f
}
