/*
 * Shows an ADR ranking on HVSRecyclerAdapter, where each row pairs an underlying stock quote with
 * its ADR price, change and relative change. updateData stores the server offset, the total and
 * the display mode, then passes the loaded window to setDataList. getItem maps each adapter
 * position onto that window and returns null outside it, so bindData draws dashes there. In mode 1
 * with at least 20 rows, a tip row follows the data. Tapping a row's stock code opens the stock
 * detail screen.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.QuoteItem
import com.fentalor.stock.databinding.AdrListItemBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import app.finance.QuoteFormatter.changeColorOf
import app.finance.QuoteFormatter.nowText
import app.finance.QuoteFormatter.rocColor
import app.finance.QuoteFormatter.rocText

/**
 * ADR 排行
 */
class AdrAdapter(context: Context) : HVSRecyclerAdapter<QuoteItem>(
    context,
    null,
    R.layout.adr_list_item,
    R.id.scroll_layout
) {

    /**
     * 排行数据在服务端整个排行榜上的起始下标
     */
    private var dataOffset: Int = 0

    /**
     * 排行数据在服务端整个排行榜上的总条目数
     */
    private var dataCount: Int = 0

    /**
     * 展示模式：为 1 且总数不少于 20 条时在末尾显示一条提示条目；为 0 时显示 tvDelay
     */
    private var displayMode: Int = 3

    override fun getItemCount(): Int {
        // In mode 1 with at least 20 rows one extra item is added. getItemViewType marks only
        // that last position as a tip, so every data row is still shown.
        // For example, a total of 50 gives 51 items, with 1 tip item.
        return if (displayMode == 1 && dataCount >= 20) {
            dataCount + 1
        } else {
            dataCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The extra last position is type 1 in mode 1. Other modes defer to the base
        // adapter's type.
        return if (displayMode == 1 && dataCount >= 20 && position == dataCount) {

            1
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Returns a ContentViewHolder for any viewType it receives, because type 1 is already handled
     * in onCreateViewHolder before the base path runs.
     */
    override fun createItemViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        return ContentViewHolder(itemView)
    }

    /**
     * Type 1 is inflated here as the tip row; every other type goes to the base implementation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            return TipViewHolder(view)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Offset 100 with 20 loaded items serves positions 100–119 from dataList[0] to dataList[19],
     * while position 50 returns null. A null dataList also gives null.
     */
    override fun getItem(position: Int): QuoteItem? {

        return dataList?.let {
            if (position in dataOffset until (dataOffset + it.size)) {
                it[position - dataOffset]
            } else {
                null
            }
        }

    }

    fun updateData(
        dataOffset: Int,
        dataCount: Int,
        displayMode: Int,
        dataList: MutableList<QuoteItem?>
    ) {
        // Offset, total and mode are in place before the new list is applied through setDataList.
        this.dataOffset = dataOffset
        this.dataCount = dataCount
        this.displayMode = displayMode
        setDataList(dataList)
    }

    /**
     * Turns an adapter position into an index into the loaded list, reversing the shift in
     * getItem.
     */
    fun toDataPosition(adapterPosition: Int): Int {
        return adapterPosition - dataOffset
    }

    /**
     * Tip row holder, with no binding and no data drawn into it.
     */
    private class TipViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView)

    inner class ContentViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView) {
        val binding by lazy {
            AdrListItemBinding.bind(itemView)
        }

        var stock: Stock? = null

        /**
         * Only the stock code view is clickable. It opens detail for the stock from the last bind
         * and does nothing when that bind found no quote.
         */
        init {
            binding.tvHkStock.setSafeClick(true, {
                stock?.let {
                    StockDetailActivity.startDetailBySecu(context, it)
                }
            })
        }

        /**
         * Reads through getItem rather than obj, so the offset mapping decides what each position
         * shows.
         */
        override fun bindData(position: Int, obj: Any?) {
            super.bindData(position, obj)
            getItem(position)?.quoteInfo?.let {
                // 正股数据
                stock = it.stock
                binding.tvStockPrice.text = nowText(it)
                binding.tvStockPrice.setTextColor(rocColor(it))
                binding.tvStockRoc.text = rocText(it)
                binding.tvStockRoc.setTextColor(rocColor(it))
                // tvDelay shows only in mode 0; the no-quote branch below always hides it.
                binding.tvDelay.visibility =
                    if (displayMode == 0) View.VISIBLE else View.GONE
                // Market is upper-cased after the code, or left empty when null: code 1 with
                // market hk gives 1.HK, and a null market gives "1.".
                binding.tvHkStock.text = "${it.stock.code}.${it.stock.market?.uppercase() ?: ""}"

                // Inside this let, it refers to the ADR data and shadows the quote.
                it.quote_data?.getADRHStockData()?.let {
                    // ADR 数据
                    binding.tvName.text = it.display_name
                    binding.tvCode.text = "${it.stock.code}.${it.stock.market?.uppercase() ?: ""}"
                    // ADR price is conv_price formatted at price_base; price and change are both
                    // colored by the ADR roc.
                    binding.tvAdrPrice.text = Utils.reBuildNum(it.price_base, it.conv_price)
                    binding.tvAdrRoc.text = "${Utils.reBuildNumWidthSign(2, it.roc)}%"
                    binding.tvAdrPrice.setTextColor(changeColorOf(it.roc))
                    binding.tvAdrRoc.setTextColor(changeColorOf(it.roc))

                    // Relative

                    binding.tvRelativePrice.text = Utils.reBuildNumWidthSign(it.price_base, it.rela_netchng)
                    // Both relative fields are colored by rela_netchng, so the percentage takes
                    // the net change's color.
                    binding.tvRelativeRoc.text = "${Utils.reBuildNumWidthSign(2, it.rela_pctchng)}%"
                    binding.tvRelativePrice.setTextColor(changeColorOf(it.rela_netchng))
                    binding.tvRelativeRoc.setTextColor(changeColorOf(it.rela_netchng))

                    // Ending with Unit makes the let yield a non-null value, so the ?: run
                    // fallback runs only when no ADR data exists.
                    Unit
                } ?: run {
                    // When there is a quote but no ADR data, the underlying stock fields stay
                    // filled and only the ADR and relative fields show dashes in the flat color.
                    binding.tvName.text = "--"
                    binding.tvCode.text = "--"
                    binding.tvAdrPrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvAdrPrice.text = "--"
                    binding.tvRelativePrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvRelativePrice.text = "--"
                    binding.tvAdrRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvAdrRoc.text = "--"
                    binding.tvRelativeRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                    binding.tvRelativeRoc.text = "--"

                }
            } ?: run {
                // No item at this position: stock is cleared so taps do nothing, and every field,
                // including tvHkStock, resets to dashes in the flat color, so a recycled holder
                // keeps no old values.
                stock = null
                binding.tvName.text = "--"
                binding.tvCode.text = "--"
                binding.tvStockPrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvStockPrice.text = "--"
                binding.tvStockRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvStockRoc.text = "--"
                binding.tvAdrPrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvAdrPrice.text = "--"
                binding.tvRelativePrice.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvRelativePrice.text = "--"
                binding.tvAdrRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvAdrRoc.text = "--"
                binding.tvRelativeRoc.setTextColor(ContextCompat.getColor(context, R.color.flat))
                binding.tvRelativeRoc.text = "--"
                binding.tvDelay.visibility = View.GONE
                binding.tvHkStock.text = "--"
            }
        }
    }
}
