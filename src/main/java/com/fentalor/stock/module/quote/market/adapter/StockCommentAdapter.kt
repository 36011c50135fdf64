/*
 * Shows one row per stock, with its name, code and intro above a nested comment list that scrolls
 * upward by itself. Each holder owns a repeating Runnable on the UI handler. Binding and attaching
 * to the window each remove the pending run before posting a new one, so one holder has at most
 * one run queued, and detaching removes it. Every run animates one step and posts the next run
 * after 3 seconds, for as long as the nested list has more than one item.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemIpocenterCommentsStockBinding
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil

class StockCommentAdapter : IPOCenterBaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ipocenter_comments_stock, parent, false)
        return StockCommentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions that are out of range or hold a different type return early and leave the
        // holder unbound.
        val item = (items?.getOrNull(position) as? IPOCenterViewModel.CommentsStock) ?: return
        (holder as StockCommentViewHolder).bind(item, listener)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? StockCommentViewHolder)?.startAutoScroll()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? StockCommentViewHolder)?.stopAutoScroll()
    }

    class StockCommentViewHolder(itemView: View) :
        IPOCenterBaseViewHolder<ItemIpocenterCommentsStockBinding, IPOCenterViewModel.CommentsStock>(itemView) {

        private val layoutManager: LinearLayoutManager
        private val itemAdapter: StockCommentItemAdapter
        /**
         * Each step moves the list by this fixed distance, whatever the real height of a comment
         * row.
         */
        private val scrollOffsetPx = UIUtil.dip2px(30f)
        private val intervalMs = 3000L
        /**
         * With a 3000 ms interval and a 1000 ms animation, the list moves for one second and then
         * rests for two.
         */
        private val animDurationMs = 1000L

        private val autoScrollTask = object : Runnable {
            override fun run() {
                // One comment yields one item and no copy, so the task stops without posting
                // itself again.
                if (layoutManager.itemCount <= 1) return
                scrollToNext()
                SingleManager.getHandlerTools().postDelayToUi(this, intervalMs)
            }
        }

        init {
            layoutManager = LinearLayoutManager(itemView.context)
            binding?.commentsRv?.layoutManager = layoutManager
            itemAdapter = StockCommentItemAdapter()
            binding?.commentsRv?.adapter = itemAdapter
        }

        private fun scrollToNext() {
            // The step starts from the current first visible row and offsets it upward by the
            // animated value.
            val first = layoutManager.findFirstVisibleItemPosition()
            // the last item is a copy of the first one, so jump back to the top once it is reached
            val loopToTop = first == layoutManager.itemCount - 2
            val anim = ValueAnimator.ofInt(0, scrollOffsetPx)
            anim.addUpdateListener { va ->
                val scrolled = va.animatedValue as Int
                layoutManager.scrollToPositionWithOffset(first, -scrolled)
                // The jump happens only on the final animation frame, when the copy is in the
                // position the real first row takes at position 0.
                if (scrolled == scrollOffsetPx && loopToTop) {
                    layoutManager.scrollToPosition(0)
                }
            }
            anim.duration = animDurationMs
            anim.start()
        }

        fun startAutoScroll() {
            // Removing first keeps a bind followed by an attach from queuing two runs.
            SingleManager.getHandlerTools().removeCallbacksFromUi(autoScrollTask)
            SingleManager.getHandlerTools().postDelayToUi(autoScrollTask, intervalMs)
        }

        fun stopAutoScroll() {
            SingleManager.getHandlerTools().removeCallbacksFromUi(autoScrollTask)
        }

        fun bind(data: IPOCenterViewModel.CommentsStock, listener: ((Any) -> Unit)?) {
            super.bindClickListener(data, listener)
            // Stops a loop left over from earlier data before the new comments are set.
            SingleManager.getHandlerTools().removeCallbacksFromUi(autoScrollTask)

            binding?.let {
                it.stockNameTv.text = data.name
                it.stockCodeTv.text = data.code
                it.stockIntroTv.text = data.intro
                itemAdapter.setItems(data.comments)
                itemAdapter.setListener(listener)
                // The loop is posted here only when there are at least two comments.
                if ((data.comments?.size ?: 0) > 1) {
                    SingleManager.getHandlerTools().postDelayToUi(autoScrollTask, intervalMs)
                }
            }
        }
    }
}
