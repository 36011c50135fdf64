/*
 * Renders each comments entry as a horizontally scrolling strip nested inside an outer row. The
 * outer adapter, built on IPOCenterBaseAdapter, inflates one StockCommentListViewHolder per row
 * and passes it the list entry and the shared listener. The holder owns its own
 * StockCommentAdapter and forwards both to it.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel

import com.yx.basic.utils.UIUtil

class IPOCenterCommentsAdapter : IPOCenterBaseAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each entry is expected to be a CommentsStockList, because the cast accepts nothing else.
        val data = items?.getOrNull(position) as IPOCenterViewModel.CommentsStockList
        (holder as StockCommentListViewHolder).bind(data, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ipocenter_comments_stocklist, parent, false)
        return StockCommentListViewHolder(view)
    }

    class StockCommentListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        private val commentAdapter = StockCommentAdapter()
        private val layoutManager: LinearLayoutManager =
            LinearLayoutManager(itemView.context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }

        init {
            recyclerView.apply {
                // Inside apply, the bare name layoutManager means the RecyclerView property, so
                // the holder's own manager is reached through the qualified this.
                // recycleChildrenOnDetach lets the manager return its child views to the pool when
                // the strip is detached.
                this@StockCommentListViewHolder.layoutManager.recycleChildrenOnDetach = true
                layoutManager = this@StockCommentListViewHolder.layoutManager
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val position = parent.getChildAdapterPosition(view)
                        // Adds a 14 dp inset before the first card and after the last. With three
                        // cards, position 2 gets the right inset because itemCount 3 equals 2 + 1.
                        // A single card takes only the left inset, since position 0 never reaches
                        // the else branch.
                        when (position) {
                            0 -> outRect.left = UIUtil.dip2px(14f)
                            else -> {
                                if (parent.adapter?.itemCount == position + 1) {
                                    outRect.right = UIUtil.dip2px(14f)
                                }
                            }
                        }
                    }
                })
                adapter = commentAdapter
            }
        }

        fun bind(data: IPOCenterViewModel.CommentsStockList, listener: ((Any) -> Unit)?) {
            commentAdapter.setListener(listener)
            // A null list leaves the inner adapter holding whatever it was last given.
            data.arrayList?.let {
                commentAdapter.setItems(it)
            }
        }
    }
}
