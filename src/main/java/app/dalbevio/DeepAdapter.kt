/*
 * Shows rows that each pair a bid side and an ask side, with name, price and size text, a size
 * bar, a marker line and a background. The adapter keeps display settings shared by every row:
 * scales, bar switch, reference price, highlight switch, row height and clickability. Setters
 * store a setting and, when it changes, call notifyDataSetChangedWithPayload with a bit flag.
 * bindItem reads those bits to redo only one part of each row, and does a full bindRow when no
 * known bit is set. Taps vibrate briefly and then report to the Listener.
 */
package app.dalbevio

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import depth.DepthFormatter
import depth.DepthLevel
import depth.DepthRow
import app.finance.QuoteFormatter
import com.fentalor.stock.databinding.ItemDeepBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.views.fixItemLayout.BaseListAdapter
import com.fentalor.stock.views.fixItemLayout.BaseViewHolder2

/**
 * The row count comes from setItemCount, not from the size of items, so the caller must keep the
 * two in step.
 */
class DeepAdapter(context: Context) : BaseListAdapter(context) {

    /**
     * Only read in the view holder's init, so setRowHeight changes the height of holders created
     * after the call only.
     */
    private var rowHeight = DensityUtils.dp(20f)
    private var itemCount = 0
    /**
     * Divisor for the size bars in setColumnWeights; zero or less leaves every bar at zero weight.
     */
    private var scale = 0.0
    /**
     * Passed to DepthFormatter.isBidRowVisible; secondScale plays the same part for the ask side.
     */
    private var firstScale = 0.0
    private var secondScale = 0.0
    /**
     * When false, setColumnWeights gets a null level, so both bars collapse to zero weight.
     */
    private var showBars = true
    /**
     * Reference price handed to the bid and ask price colour functions.
     */
    private var price = 0.0
    private var highlightRows = true
    private var listener: Listener? = null
    /**
     * Applied only in the holder's init, so setEnabled does not change holders that already exist.
     */
    private var enabled = false

    /**
     * Inner so the holder can read the adapter's settings, listener and items directly.
     */
    inner class DeepViewHolder(val binding: ItemDeepBinding) : BaseViewHolder2(binding.root) {
        init {
            // 初始化行高
            binding.root.layoutParams.also { layoutParams ->
                if (layoutParams.height != rowHeight) {
                    // Assigning layoutParams requests a new layout, so it is done only when the
                    // height really differs.
                    layoutParams.height = rowHeight
                    binding.root.layoutParams = layoutParams
                }
            }
            // 初始化点击区域状态
            binding.viewBid.setEnabled(enabled)
            binding.tvBidPrice.setEnabled(enabled)
            binding.tvBidSize.setEnabled(enabled)
            binding.viewAsk.setEnabled(enabled)
            binding.tvAskPrice.setEnabled(enabled)
            binding.tvAskSize.setEnabled(enabled)
        }

        /**
         * Replaces all six click listeners on every bind so they close over this row's dataItem,
         * then rewrites every field of both sides.
         */
        fun bindRow(adapterPosition: Int, dataItem: DepthRow?) {

            // 点击事件 - 买盘
            binding.viewBid.setOnClickListener { v: View? ->
                if (dataItem?.bid == null) return@setOnClickListener
                // 震动反馈
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                // Each tap, on either side, vibrates for 50 ms before calling the listener; a
                // missing vibrator service is skipped through the safe cast.
                vibrator?.vibrate(50L)

                // The null check uses the row captured at bind time, but the level sent is looked
                // up again from the position when the tap happens.
                listener?.onLevelSelected(getItem(adapterPosition)?.bid)
            }
            binding.tvBidPrice.setOnClickListener { v: View? ->
                if (dataItem?.bid == null) return@setOnClickListener
                // 震动反馈
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(50L)

                // Sends the text currently shown in the price view, not a value formatted again.
                listener?.onTextCopied(binding.tvBidPrice.text)
            }
            binding.tvBidSize.setOnClickListener { v: View? ->
                val depthLevel = dataItem?.bid
                if (depthLevel == null) return@setOnClickListener
                // 震动反馈
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(50L)

                // Size is formatted again from the level's volume instead of reusing tvBidSize's
                // text.
                val text: CharSequence = DepthFormatter.formatVolume(depthLevel.volume)
                listener?.onLabelPicked(text)
            }

            // 点击事件 - 卖盘
            binding.viewAsk.setOnClickListener { v: View? ->
                if (dataItem?.ask == null) return@setOnClickListener
                // 震动反馈
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(50L)

                listener?.onLevelSelected(getItem(adapterPosition)?.ask)
            }
            binding.tvAskPrice.setOnClickListener { v: View? ->
                if (dataItem?.ask == null) return@setOnClickListener
                // 震动反馈
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(50L)

                listener?.onTextCopied(binding.tvAskPrice.text)
            }
            binding.tvAskSize.setOnClickListener { v: View? ->
                val depthLevel = dataItem?.ask
                if (depthLevel == null) return@setOnClickListener
                // 震动反馈
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(50L)

                val text: CharSequence = DepthFormatter.formatVolume(depthLevel.volume)
                listener?.onLabelPicked(text)
            }

            // 数据绑定
            // region
            // - 买方
            QuoteFormatter.setTextIfChanged(
                binding.tvBidName,
                DepthFormatter.bidNameText(dataItem)
            )
            QuoteFormatter.setTextIfChanged(
                binding.tvBidPrice,
                DepthFormatter.bidPriceText(dataItem)
            )
            QuoteFormatter.setTextColorIfChanged(
                binding.tvBidPrice,
                DepthFormatter.bidPriceColor(dataItem, price)
            )
            QuoteFormatter.setTextIfChanged(
                binding.tvBidSize,
                DepthFormatter.bidSizeText(dataItem)
            )
            // Visibility depends on the neighbouring rows in items as well as on this row,
            // which is why a change of scale refreshes it for every row.
            binding.viewLineBidPrice.visibility = if (DepthFormatter.isBidRowVisible(
                    dataItem,
                    firstScale,
                    adapterPosition,
                    items
                )
            ) View.VISIBLE else View.GONE

            // - 买方表格背景宽度
            setColumnWeights(
                binding.viewBidSizeWeight,
                binding.viewBgBidSize,
                if (showBars && dataItem != null) dataItem.bid else null,
                scale
            )

            // - 买方背景色
            binding.viewBgBid.setBackgroundColor(
                DepthFormatter.bidBackgroundColor(
                    dataItem,
                    highlightRows
                )
            )
            // endregion

            // 数据绑定
            // region
            // - 卖方
            QuoteFormatter.setTextIfChanged(
                binding.tvAskName,
                DepthFormatter.askNameText(dataItem)
            )
            QuoteFormatter.setTextIfChanged(
                binding.tvAskPrice,
                DepthFormatter.askPriceText(dataItem)
            )
            QuoteFormatter.setTextColorIfChanged(
                binding.tvAskPrice,
                DepthFormatter.askPriceColor(dataItem, price)
            )
            QuoteFormatter.setTextIfChanged(
                binding.tvAskSize,
                DepthFormatter.askSizeText(dataItem)
            )
            // The ask marker uses secondScale, while the bid marker uses firstScale.
            binding.viewLineAskPrice.visibility =
                if (DepthFormatter.isAskRowVisible(dataItem, secondScale, adapterPosition, items))
                    View.VISIBLE
                else
                    View.GONE

            // - 卖方表格背景宽度
            setColumnWeights(
                binding.viewAskSizeWeight,
                binding.viewBgAskSize,
                if (showBars && dataItem != null) dataItem.ask else null,
                scale
            )

            // - 卖方背景色
            binding.viewBgAsk.setBackgroundColor(
                DepthFormatter.askBackgroundColor(
                    dataItem,
                    highlightRows
                )
            )
            // endregion
        }

    }

    /**
     * The price views report through onTextCopied, the side backgrounds through onLevelSelected,
     * and the size views through onLabelPicked.
     */
    interface Listener {
        fun onTextCopied(text: CharSequence)
        fun onLevelSelected(base: DepthLevel?)
        fun onLabelPicked(text: CharSequence?)
    }

    override fun createView(parent: ViewGroup): DeepViewHolder {
        // Inflated against the parent for its layout params but not attached; the list attaches
        // it.
        val binding = ItemDeepBinding.inflate(LayoutInflater.from(context), parent, false)
        return DeepViewHolder(binding)
    }

    override fun getCount() = itemCount

    /**
     * Unchecked cast of the base item; an item of another type throws ClassCastException.
     */
    override fun getItem(position: Int): DepthRow? = super.getItem(position) as DepthRow?

    override fun bindView(viewHolder: BaseViewHolder2?, position: Int, payload: Any?) {
        // 单行数据绑定
        bindItem(viewHolder as DeepViewHolder?, position, payload)
    }

    /**
     * 绑定单行数据
     * @param viewHolder View持有类
     * @param adapterPosition 行下标
     * @param payload 附加数据
     */
    fun bindItem(viewHolder: DeepViewHolder?, adapterPosition: Int, payload: Any?) {

        // 1 是否仅更新可见性
        var isOnlyUpdateVisible = false
        // Payload bits combine: 1 redoes marker lines, 2 bar widths, 4 backgrounds, 8 price
        // colours. For example, 3 runs the first two blocks and skips the full bind, while a
        // payload of 16, 0 or a non-Int matches no bit and falls through to bindRow.
        if ((payload is Int) && ((payload and 1) == 1)) {
            isOnlyUpdateVisible = true
            // Reads the row again through getItem, since during a partial update the holder's
            // bound data may be stale.
            viewHolder?.binding?.viewLineBidPrice?.visibility =
                if (
                    DepthFormatter.isBidRowVisible(
                        getItem(adapterPosition),
                        firstScale,
                        adapterPosition,
                        items
                    )
                ) View.VISIBLE else View.GONE

            viewHolder?.binding?.viewLineAskPrice?.visibility =
                if (DepthFormatter.isAskRowVisible(
                        getItem(adapterPosition),
                        secondScale,
                        adapterPosition,
                        items
                    )
                ) View.VISIBLE else View.GONE
        }

        // 2 是否仅更新宽度
        if ((payload is Int) && ((payload and 2) == 2)) {
            // Unlike bindRow, there is no separate null check on the row; a null row gives a null
            // level and zero-width bars.
            setColumnWeights(
                weightView = viewHolder?.binding?.viewBidSizeWeight,
                effectView = viewHolder?.binding?.viewBgBidSize,
                if (showBars) getItem(adapterPosition)?.bid else null,
                scale = scale
            )
            setColumnWeights(
                weightView = viewHolder?.binding?.viewAskSizeWeight,
                effectView = viewHolder?.binding?.viewBgAskSize,
                if (showBars) getItem(adapterPosition)?.ask else null,
                scale = scale
            )
            // Bit 2 reuses the visibility flag, which serves only to block the full rebind at the
            // end.
            isOnlyUpdateVisible = true
        }

        // 3 是否更新颜色
        if ((payload is Int) && ((payload and 4) == 4)) {
            viewHolder?.binding?.viewBgBid?.setBackgroundColor(
                DepthFormatter.bidBackgroundColor(
                    getItem(adapterPosition),
                    highlightRows
                )
            )
            viewHolder?.binding?.viewBgAsk?.setBackgroundColor(
                DepthFormatter.askBackgroundColor(
                    getItem(adapterPosition),
                    highlightRows
                )
            )
            isOnlyUpdateVisible = true
        }

        // 4 是否仅更新文本颜色
        var isOnlyUpdateText = false
        // Bit 8 sets a separate flag, but either flag alone is enough to skip the full rebind.
        if ((payload is Int) && ((payload and 8) == 8)) {
            // - 买方文本颜色
            viewHolder?.binding?.tvBidPrice?.also {
                QuoteFormatter.setTextColorIfChanged(
                    it,
                    DepthFormatter.bidPriceColor(getItem(adapterPosition), price)
                )
            }

            // - 卖方文本颜色
            viewHolder?.binding?.tvAskPrice?.also {
                QuoteFormatter.setTextColorIfChanged(
                    it,
                    DepthFormatter.askPriceColor(getItem(adapterPosition), price)
                )
            }

            isOnlyUpdateText = true
        }

        // 默认数据绑定
        if (!isOnlyUpdateText && !isOnlyUpdateVisible) {
            // Full bind, reached for null or non-Int payloads and for Int payloads with none of
            // the four bits.
            viewHolder?.bindRow(adapterPosition, getItem(adapterPosition))
        }
    }

    /**
     * Splits the row between weightView and effectView through ConstraintLayout weights so that
     * effectView's share equals volume / scale.
     */
    private fun setColumnWeights(
        weightView: View?,
        effectView: View?,
        level: DepthLevel?,
        scale: Double
    ) {
        // - 列宽的控制使用ConstraintLayout的horizontalWeight权重, layout_width 需要 0dp
        val constraintLayoutParams1 = weightView?.layoutParams as? ConstraintLayout.LayoutParams
        val constraintLayoutParams2 = effectView?.layoutParams as? ConstraintLayout.LayoutParams
        // Defaults to weights 1 and 0, so effectView gets no width unless the check below passes.
        constraintLayoutParams1?.horizontalWeight = 1f
        constraintLayoutParams2?.horizontalWeight = 0f

        // Needs a positive volume and a positive scale, which also keeps the division below away
        // from zero.
        if (level?.volume != null && level.volume > 0 && scale > 0) {
            constraintLayoutParams1?.also { layoutParams ->
                val weightWidth = scale / level.volume - 1L
                layoutParams.horizontalWeight = weightWidth.toFloat()
            }
            constraintLayoutParams2?.horizontalWeight = 1f
        }

        // Reassigning the params makes the views lay out again with the new weights.
        weightView?.layoutParams = constraintLayoutParams1
        effectView?.layoutParams = constraintLayoutParams2
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Stores both scales, but refreshes marker visibility only when a value changed and isChanged
     * is true; otherwise the new values show on the next bind.
     */
    fun setScales(first: Double, second: Double, isChanged: Boolean) {
        var hasChanged = false
        if (firstScale != first) {
            firstScale = first
            hasChanged = true
        }
        if (secondScale != second) {
            secondScale = second
            hasChanged = true
        }
        if (hasChanged && isChanged) {
            // 更新行可见性
            notifyDataSetChangedWithPayload(1)
        }
    }

    /**
     * No refresh here; the new scale takes effect on the next width update (bit 2) or full bind.
     */
    fun setScale(scale: Double) {
        this.scale = scale
    }

    /**
     * Bit 2 redraws the bars, which become zero width while showBars is false.
     */
    fun setShowBars(showBars: Boolean) {
        if (this.showBars != showBars) {
            this.showBars = showBars
            notifyDataSetChangedWithPayload(2)
        }
    }

    /**
     * With layoutNow false the price is stored and only used when rows are next bound.
     */
    fun setPrice(price: Double, layoutNow: Boolean) {
        if (this.price != price) {
            this.price = price
            if (layoutNow) {
                notifyDataSetChangedWithPayload(8)
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Bit 4 recolours only the two side backgrounds of each row.
     */
    fun setHighlightRows(highlightRows: Boolean) {
        if (this.highlightRows != highlightRows) {
            this.highlightRows = highlightRows
            notifyDataSetChangedWithPayload(4)
        }
    }

    /**
     * A changed count triggers a full rebind without payload, so every row goes through bindRow.
     */
    fun setItemCount(itemCount: Int) {
        if (this.itemCount != itemCount) {
            this.itemCount = itemCount
            notifyDataSetChanged()
        }
    }

    /**
     * No refresh; only holders created later use the new height.
     */
    fun setRowHeight(height: Int) {
        this.rowHeight = height
    }
}
