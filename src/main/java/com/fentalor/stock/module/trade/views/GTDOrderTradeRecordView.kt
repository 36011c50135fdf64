/*
 * Shows a list of trade records, limited to three rows until the user expands it. Each row shows
 * the date, quantity/price, traded amount and fee, and tapping a row opens the order detail screen
 * for its entrustId. setData binds the list and the expand toggle, and reloadView rebuilds every
 * row on each toggle.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.databinding.OrderDetailGtdTradeRecordBinding
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse
import com.fentalor.stock.module.trade.order.OrderDetailActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setPaddingBottom
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import app.trade.formatGroupedFixed
import app.trade.formatGroupedOptional

/**
 * 成交记录 View 组件
 */
class GTDOrderTradeRecordView : ConstraintLayout {

    private val binding = OrderDetailGtdTradeRecordBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This value persists across setData calls, so a new list keeps the current expanded or
     * collapsed state.
     */
    private var expandAll = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * 重新加载数据
     */
    private fun reloadView(data: List<OrderDetailResponse.TradeItem>, marketCode: String) {
        // All rows are rebuilt from scratch, so toggling never duplicates them.
        binding.contentLayout.removeAllViews()
        for ((index, tradeItem) in data.withIndex()) {
            // Example: with 5 items collapsed, indices 0–2 are shown; expanded, all 5 are shown.
            if (index >= 3 && !expandAll) break
            // The row is inflated with a null parent, so its size comes from the LayoutParams
            // passed to addView below.
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_gtd_order_trade_record, null)
            val dateTv: TextView = itemView.findViewById(R.id.date_tv)
            // Reduces the full timestamp to its date part only.
            dateTv.text = DateUtil.changeDateFormat(tradeItem.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            val resultPriceTv: TextView = itemView.findViewById(R.id.traded_qty_price_tv)
            resultPriceTv.text = "${formatGroupedOptional(tradeItem.businessQty)}/${formatGroupedOptional(tradeItem.businessPrice)}"
            val totalFeeTv: TextView = itemView.findViewById(R.id.traded_amount_tv)
            totalFeeTv.text = formatGroupedFixed(tradeItem.businessBalance, 2)
            val entrustFeeTv: TextView = itemView.findViewById(R.id.total_fee_tv)
            // A fee string that does not parse as a number is passed on as null.
            entrustFeeTv.text = formatGroupedFixed(tradeItem.entrustFee?.let { it.toDoubleOrNull() }, 2)
            itemView.setOnClickListener {
                OrderDetailActivity.start(context, marketCode, tradeItem.entrustId)
            }
            binding.contentLayout.addView(itemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setData(data: List<OrderDetailResponse.TradeItem>?, marketCode: String) {
        // Null or empty input returns early and leaves any rows added earlier in place.
        if (data.isNullOrEmpty()) return

        reloadView(data, marketCode)
        // With more than three rows, the toggle shows and the bottom padding is zero. Otherwise
        // the toggle is hidden and 12dp of padding replaces it.
        binding.expandTv.visibility = if (data.size > 3) View.VISIBLE else View.GONE
        this.setPaddingBottom(if (data.size > 3) 0 else UIUtil.dip2px(12f))
        // Each call replaces the listener, and the new listener captures this call's data, so
        // toggling always rebuilds from the latest list.
        binding.expandTv.setOnClickListener {
            expandAll = !expandAll
            binding.expandTv.text = ResourceUtils.getString(if (expandAll) R.string.to_shrink_hint else R.string.to_expand_hint)
            reloadView(data, marketCode)
        }
    }
}
