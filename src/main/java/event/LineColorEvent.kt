package event

/**
 * The rise/fall colour setting changed; carries the new lineColorHk value.
 */
data class LineColorEvent(val lineColor: Int)
