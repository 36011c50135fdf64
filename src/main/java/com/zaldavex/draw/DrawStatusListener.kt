package com.zaldavex.draw

import com.zaldavex.draw.shape.Shape

/**
 * Told when the drawing mode or the current shape changes, and when a touch falls outside the
 * drawing area.
 */
interface DrawStatusListener {
    fun onDrawStatusChange(drawMode: DrawMode, shape: Shape?)

    fun outside(msg: String)
}
