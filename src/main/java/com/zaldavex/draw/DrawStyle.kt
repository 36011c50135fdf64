package com.zaldavex.draw

/**
 * Colours, sizes and thresholds of the drawing tools. Sizes are pixels, worked out from dp on each
 * read, so they need DrawEnvironment's app context only once drawing starts.
 */
abstract class DrawStyle {

    /** Debug logging of the drawing tools (DrawUtils.logDebug). */
    open val isEnabled: Boolean
        get() = false

    /** Line colour of a new shape. */
    abstract val fillColor: Int

    /** Border of the magnifier. */
    abstract val stockColor: Int

    /** Backdrop of the magnifier's snapshot. */
    abstract val backgroundColor: Int

    /** Alpha (0-255) of the highlight under a selected shape's lines and points. */
    open val alpha: Int
        get() = 0x33

    /** Stroke width of a new shape. */
    open val stockWidth: Float
        get() = DrawUtils.dpToPxFloat(1.5f)

    /** Radius of a selected shape's points. */
    open val pointRadius: Float
        get() = DrawUtils.dpToPxFloat(3f)

    /** Stroke of a selected shape's highlight; a touch within half of it hits the line. */
    open val shadowWidth: Float
        get() = DrawUtils.dpToPxFloat(10f)

    /** Width of the band around a line that a touch hits. */
    open val lineWidthF: Float
        get() = DrawUtils.dpToPxFloat(10f)

    /** Diameter of the highlight around a selected shape's points. */
    open val pointShadowSize: Float
        get() = DrawUtils.dpToPxFloat(14f)

    /** Diameter of the area around a point that a touch grabs. */
    open val pointTouchSize: Float
        get() = DrawUtils.dpToPxFloat(20f)

    /** Most distance, in pixels, at which a point snaps to a candle's time in magnet mode. */
    open val magnetRangeX: Float
        get() = DrawUtils.dpToPxFloat(10f)

    /** Most distance, in pixels, at which a point snaps to a candle's price in magnet mode. */
    open val magnetRangeY: Float
        get() = DrawUtils.dpToPxFloat(10f)

    val magnetOffsetX: Float
        get() = magnetRangeX

    val magnetOffsetY: Float
        get() = magnetRangeY

    val clickThreshold: Float
        get() = magnetRangeX

    val priceThreshold: Float
        get() = magnetRangeY

    fun lineWidth(): Float = lineWidthF

    fun touchSize(): Float = pointTouchSize

    fun pointTouchSize(): Float = pointTouchSize

    fun pointShadowSize(): Float = pointShadowSize

    /** Width and length of an arrow head. */
    open fun arrowSize(): Float = DrawUtils.dpToPxFloat(10f)

    /** Length of an arrow's shaft. */
    open fun arrowLineLength(): Float = DrawUtils.dpToPxFloat(30f)
}
