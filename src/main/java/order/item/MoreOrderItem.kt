package order.item

import aar.ItemAction

/**
 * A list entry that only carries the action to run when tapped.
 */
data class MoreOrderItem(
    val clickAction: ItemAction
)
