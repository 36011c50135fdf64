/*
 * Wraps a single click callback as this item's only data.
 */
package order.item

data class MoreOrderItem(
    val clickAction: () -> Unit
)
