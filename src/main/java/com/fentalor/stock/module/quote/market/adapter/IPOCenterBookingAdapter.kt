/*
 * Shows IPO booking rows in a RecyclerView, each bound from an IPOBookingViewModel.BookingStock.
 * setItems swaps the list and rebinds every row, and onBindViewHolder hands the stored click
 * listener to BookingViewHolder.bind. bind fills a margin section and an ECM section, each shown
 * only when its item is non-null. Every click goes to the one listener with the tapped object, so
 * the caller tells clicks apart by the object's type.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ui.clicks.clicks

import com.fentalor.stock.databinding.ItemIpocenterBookingBinding
import com.fentalor.stock.module.quote.market.viewmodel.IPOBookingViewModel

import java.util.concurrent.TimeUnit

class IPOCenterBookingAdapter :
    RecyclerView.Adapter<IPOCenterBookingAdapter.BookingViewHolder>() {

    /**
     * Null and empty both give zero rows, and entries that are not BookingStock are skipped at
     * bind time.
     */
    private var items: List<Any>? = null
    private var clickListener: ((Any) -> Unit)? = null

    fun setItems(newItems: List<Any>?) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * Rows already on screen keep the listener they were bound with until they are bound again.
     */
    fun setClickListener(newListener: ((Any) -> Unit)?) {
        clickListener = newListener
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        // An out-of-range position or a wrong type returns here, so the holder keeps whatever it
        // showed before.
        val booking = items?.getOrNull(position) as? IPOBookingViewModel.BookingStock ?: return // 确保position有效
        holder.bind(booking, clickListener)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val binding = ItemIpocenterBookingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false // 不绑定到parent
        )
        return BookingViewHolder(binding)
    }


     class BookingViewHolder(
        private val binding: ItemIpocenterBookingBinding // ViewBinding实例
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            data: IPOBookingViewModel.BookingStock,
            listener: ((Any) -> Unit)?
        ) {
            // 1. 设置基础股票信息
            binding.stockNameTv.text = data.name
            binding.stockCodeTv.text = data.code


            // 2. 融资预约区域
            val marginItem = data.marginItem
            if (marginItem != null) {
                // 按钮状态
                binding.bookingTv.text = marginItem.buttonText

                binding.bookingTv.background = marginItem.buttonBgRes

                binding.bookedAmountTv.text = marginItem.usedAmount
                binding.remainAmountTv.text = marginItem.unusedAmount
                binding.endTimeTv.text = marginItem.endTime
                binding.remainingTime.text = marginItem.remainingTime

                // 点击事件
                binding.bookingTv.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { listener?.invoke(marginItem) }

                binding.bookingTv.visibility = View.VISIBLE
                binding.marginContainer.visibility = View.VISIBLE
            } else {
                // Hidden explicitly because a recycled holder may still be showing the margin
                // section of an earlier row.
                binding.bookingTv.visibility = View.GONE
                binding.marginContainer.visibility = View.GONE
            }

            // Only the first tap in each 500 ms window gets through. The row tap sends the margin
            // item if there is one, otherwise the ECM item, and does nothing when both are null.
            binding.clickArea.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { listener?.invoke( data.marginItem?: data.ecmItem?: return@subscribe) }

            // 3. ECM预约区域
            binding.ecmContainer.visibility = View.GONE
            // The container is hidden just above so that a recycled row without an ECM item does
            // not keep the previous row's section.
            data.ecmItem?.let { ecmItem ->
                binding.ecmContainer.visibility = View.VISIBLE

                binding.boardTv.text = ecmItem.board
                binding.statusTv.text = ecmItem.status
                binding.applyDateTv.text = ecmItem.applyDate

                binding.ecmBookingTv.text = ecmItem.buttonText


                // Tapping the container sends the ECM item itself, while the tip icon below sends
                // its globalPlacingHelp value instead.
                binding.ecmContainer.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { listener?.invoke(ecmItem) }

                binding.ecmTipIv.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { listener?.invoke((ecmItem.globalPlacingHelp)) }

                binding.ecmBookingTv.background = ecmItem.buttonBgRes

            }
        }
    }
}
