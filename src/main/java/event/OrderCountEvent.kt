package event

/**
 * The today-order counts of one market: every order, and those still active (pending).
 */
data class OrderCountEvent(val totalCount: Int, val activeCount: Int, val market: String?) {
    val pendingCount: Int
        get() = activeCount
}
