/*
 * Lists KlineTechConfig tech items in a recycler whose rows can be reordered by dragging. Each row
 * shows the string behind its techRes, and techRes also serves as the row's id. A drag may start
 * only on the row's action view. Moves rewrite mDataList in place, no drop is refused, and no
 * range limits the drag.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.KlineTechConfig
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange

class TechAdapter(context: Context?) :
    SimpleRecyclerAdapter<TechAdapter.TechViewHolder, KlineTechConfig.TechItem>(context),
    DraggableItemAdapter<TechAdapter.TechViewHolder> {

    override fun getItemId(position: Int): Long {
        // The id is the techRes resource id, so two items with the same techRes share an id.
        return mDataList[position].techRes.toLong()
    }

    protected fun getLayoutId(): Int {
        return R.layout.item_tech_set
    }

    override fun onBindView(holder: TechViewHolder, position: Int) {
        val techRes: Int = mDataList[position].techRes
        holder.textView.setText(ResourceUtils.getString(techRes))
    }

    override fun onCreateView(parent: ViewGroup): TechViewHolder {
        val v: View = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false)
        return TechViewHolder(v)
    }

    override fun onGetItemDraggableRange(
        holder: TechViewHolder,
        position: Int
    ): ItemDraggableRange? {
        return null
    }

    override fun onCheckCanDrop(fromPosition: Int, toPosition: Int): Boolean {
        return true
    }

    override fun onItemDragStarted(position: Int) {
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
    }

    // A drag may only start from the action view
    override fun onCheckCanStartDrag(
        holder: TechViewHolder,
        position: Int,
        x: Int,
        y: Int
    ): Boolean {
        // x and y are compared with the action view's edges, which are relative to that view's
        // parent; all four bounds are inclusive.
        val top: Int = holder.actionView.top
        val bottom: Int = holder.actionView.bottom
        val left: Int = holder.actionView.left
        val right: Int = holder.actionView.right
        return top <= y && y <= bottom && left <= x && x <= right
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        // Remove then insert: moving from 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A].
        val item: KlineTechConfig.TechItem = mDataList.removeAt(fromPosition)
        mDataList.add(toPosition, item)
    }

    /**
     * Holds the title text view and the action view that onCheckCanStartDrag uses as the drag
     * handle.
     */
    class TechViewHolder(itemView: View) : AbstractDraggableItemViewHolder(
        itemView
    ) {
        val textView: TextView
        val actionView: View

        init {
            textView = itemView.findViewById(R.id.tv_tech)
            actionView = itemView.findViewById(R.id.tv_action)
        }
    }
}
