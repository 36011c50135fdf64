package event

/**
 * The number of condition orders of one market, posted by the condition-order list.
 */
data class ConditionCountEvent(val count: Int, val market: String?)
