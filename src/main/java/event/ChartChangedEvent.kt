package event

/**
 * The chart settings or the chart tab changed; carries the chart tab and time-sharing index, -1
 * where the sender has none.
 */
data class ChartChangedEvent @JvmOverloads constructor(val chartTab: Int, val tsIndex: Int = -1)
