package com.zaldavex.draw

/**
 * A drawing style whose colours the app supplies, read again on each use (e.g. from the current
 * skin).
 */
abstract class DrawColors : DrawStyle() {
    abstract fun stockColor(): Int

    abstract fun backgroundColor(): Int

    abstract fun fillColor(): Int

    override val stockColor: Int
        get() = stockColor()

    override val backgroundColor: Int
        get() = backgroundColor()

    override val fillColor: Int
        get() = fillColor()
}
