package event

/**
 * The order-book depth picked on the traditional quote page.
 */
data class GradeChangedEvent(val grade: Int)
