/*
 * Mutable line-drawing settings: colour, stroke width, an optional dash pattern and three flags.
 * copy overwrites every field in place from another instance.
 */
package com.zaldavex.draw

import androidx.annotation.Keep

@Keep
class DrawConfig(
    var lineColor: Int,
    var strokeWidth: Float,
    var dashPathEffect: FloatArray? = null,
    var magnet:Boolean = false,
    var lock:Boolean = false,
    var continueDraw:Boolean = false
) {
    fun copy(config: DrawConfig) {
        lineColor = config.lineColor
        strokeWidth = config.strokeWidth
        // The same array object is shared between the two configs.
        dashPathEffect = config.dashPathEffect
        magnet = config.magnet
        lock = config.lock
        continueDraw = config.continueDraw
    }

    /**
     * Returns 0 for solid and 1 for dashed, judged only by whether a dash pattern is set.
     */
    fun getLineType()  =  if (dashPathEffect == null) 0 else 1
}
