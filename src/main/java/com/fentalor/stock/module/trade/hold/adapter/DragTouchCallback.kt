/*
 * Declares the hooks an item drag helper calls on an adapter: movement flags, moves, feedback when
 * a row is picked up and released, and whether a long press starts a drag. The binding and swipe
 * hooks default to doing nothing.
 */
package com.fentalor.stock.module.trade.hold.adapter

import androidx.recyclerview.widget.RecyclerView

interface DragTouchCallback {
    fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int
    fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        viewHolder1: RecyclerView.ViewHolder
    ): Boolean

    fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int)
    fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
    /**
     * The body is empty, so an implementer overrides it only when dragged rows need extra binding.
     */
    fun onBindDragItem(holder: RecyclerView.ViewHolder, position: Int) {

    }

    fun isLongPressDragEnabled(): Boolean

    /**
     * Swipes are not offered (the swipe flags are 0), so the hook is empty by default.
     */
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
