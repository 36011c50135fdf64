/*
 * Adapts a list of function entries that can be rearranged, removed or added, and records whether
 * the user changed them. The adapter is its own drag callback: an ItemTouchHelper is built around
 * it, a touch-down on an eligible row starts a drag, and onMove reorders the backing list.
 * onSelectedChanged and clearView scale the dragged view up and back. A drag needs editMode and
 * draggable both true and a row of one of the two entry view types. Moves, removals and additions
 * set dataChanged, and turning edit mode off clears it.
 */
package com.fentalor.stock.module.trade.hold.adapter

import order.MoreItem

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.bean.ISortIconLabel
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimViewHolder
import com.yx.basic.utils.log.YXLog

import java.util.Collections


class MoreFunctionAdapter : SlimAdapter(), DragTouchCallback {
    /**
     * Lazy, so the helper is made on first use. The owner must still attach it to the RecyclerView
     * for drags to run.
     */
    val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchHelperCallback(this)) }
    private var editMode = false
    private var draggable = false
    private var dataChanged = false
    public override fun onBindDragItem(holder: RecyclerView.ViewHolder, position: Int) {}
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SlimViewHolder {
        val holder = super.onCreateViewHolder(viewGroup, i)
        // Dragging starts on touch down instead of long press
        holder.itemView.setOnTouchListener { view: View?, event: MotionEvent ->
            if (!isDraggable(holder)) {
                return@setOnTouchListener false
            }
            // Only ACTION_DOWN starts a drag, and later events of the same gesture are left to the
            // helper.
            if (event.action == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder)
            }
            // Returning false in every case leaves the row's other touch handling, such as clicks,
            // in place.
            return@setOnTouchListener false
        }
        return holder
    }

    private fun bothDraggable(
        viewHolder1: RecyclerView.ViewHolder,
        viewHolder2: RecyclerView.ViewHolder
    ): Boolean {
        return isDraggable(viewHolder1) && isDraggable(viewHolder2)
    }

    private fun isDraggable(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Compares the holder's view type with the types registered for MoreItem and MoreFunction,
        // and is checked at touch time. A change to the flags therefore takes effect on the next
        // touch.
        return (viewHolder.itemViewType==getItemViewType(MoreItem::class.java) || viewHolder.itemViewType==getItemViewType(SystemConfigOtherResponse.MoreFunction::class.java)   )&& editMode && draggable
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * With notify left at true, every row is rebound so it can redraw for the new mode. Leaving
     * edit mode resets dataChanged, so read isDataChanged before turning it off.
     */
    fun setEditMode(editMode: Boolean, notify: Boolean = true) {
        this.editMode = editMode
        if (!editMode) {
            dataChanged = false
        }
        if (notify) {
            notifyItemRangeChanged(0, getItemCount())
        }
    }

    /**
     * Returns this so calls can be chained. It does not notify.
     */
    fun setDraggable(draggable: Boolean): MoreFunctionAdapter {
        this.draggable = draggable
        return this
    }

    fun isDataChanged(): Boolean {
        return dataChanged
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        viewHolder1: RecyclerView.ViewHolder
    ): Boolean {
        if (!isDraggable(viewHolder)) {
            return false
        }
        // The target must be a draggable type too, so an entry never swaps places with a row of
        // another type.
        if (!bothDraggable(viewHolder, viewHolder1)) {
            return false
        }
        val from = viewHolder.bindingAdapterPosition
        val to = viewHolder1.bindingAdapterPosition
        YXLog.d("MoreFunctionAdapter", "fromPosition:$from, toPosition:$to")
        // Moving the item in the backing list before notifyItemMoved keeps data and views in the same
        // order; in a grid a step may cross several slots, for example 2 to 6.
        data.add(to, data.removeAt(from))
        notifyItemMoved(from, to)
        dataChanged = true
        return true
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // Scales only when a drag starts. clearView restores scale 1 when the helper releases the
        // view.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            holder?.itemView?.scaleX = 1.2f
            holder?.itemView?.scaleY = 1.2f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.scaleX = 1f
        viewHolder.itemView.scaleY = 1f
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        var drag = 0
        if (isDraggable(viewHolder)) {
            drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        // Swipe flags are always 0. Rows that are not draggable also get 0 drag flags, so they
        // cannot be picked up.
        return ItemTouchHelper.Callback.makeMovementFlags(drag, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        // False because drags start from the touch-down listener set in onCreateViewHolder.
        return false
    }

    fun removeItem(item: Any) {
        // An item not in the list returns early and leaves dataChanged untouched.
        val index: Int = getData().indexOf(item)
        if (index == -1) {
            return
        }
        this.data.remove(item)
        notifyItemRemoved(index)
        dataChanged = true
    }

    fun addItem(item: Any) {
        // Builds a new list with the item appended and hands it to updateData instead of adding to
        // data in place. dataChanged is set even if the item was already present.
        updateData(getData().plus(item))
        dataChanged = true
    }

    /**
     * Entries implementing ISortIconLabel use a hash of their own id, so the id follows the item
     * when it moves. Other rows use their position, which changes when rows move.
     */
    override fun getItemId(position: Int): Long {
        val data = getItem(position)
        if (data is ISortIconLabel) {
            return data.getItemId().hashCode().toLong()
        }
        return position.toLong()
    }
}
