/*
 * Bridges ItemTouchHelper to a DragTouchCallback by forwarding drag and swipe decisions and events
 * to it. Movement flags, long-press drag, moves and swipes are decided entirely by the delegate.
 */
package com.fentalor.stock.module.trade.hold.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchHelperCallback(private val adapter: DragTouchCallback) : ItemTouchHelper.Callback() {

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base class runs first so the helper resets the view before the delegate reacts;
        // onSelectedChanged keeps the same order.
        super.clearView(recyclerView, viewHolder)
        adapter.clearView(recyclerView, viewHolder)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return adapter.getMovementFlags(recyclerView, viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Long-press drag is on or off as the delegate says.
        return adapter.isLongPressDragEnabled()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return adapter.onMove(recyclerView, source, target)
    }

    override fun onSelectedChanged(
        holder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        super.onSelectedChanged(holder, actionState)
        adapter.onSelectedChanged(holder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swipes only reach onItemSwiped; nothing is removed here, so the delegate must update its
        // data.
        adapter.onItemSwiped(viewHolder, direction)
    }


}
