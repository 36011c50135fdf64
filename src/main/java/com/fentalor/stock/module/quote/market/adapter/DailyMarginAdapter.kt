/*
 * Drives a stock quote list whose row positions map onto a window of the data list through an
 * offset, while the row count comes separately from the caller. Callers push the window with
 * setData and pick a mode with setMode. Mode 1 may add a tip row type from position 20 on, and
 * mode 0 shows a delay badge on each stock row. Rows whose mapped index falls outside the list
 * bind as "--" placeholders.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.bean.market.StockQuoteBean
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import java.util.Locale

class DailyMarginAdapter(context: Context)
    : HVSRecyclerAdapter<StockQuoteBean>(context, null, R.layout.margin_daily_stock_list_item, R.id.scroll_layout) {

    // 1：全部展示，末尾可追加提示 item，不显示延时角标；0：显示延时角标
    private var mode: Int = 0
    private var offset = 0 // 数据下标 = 位置 - offset
    /**
     * Taken as given by setData and never checked against the list size. For example, in mode 0 a
     * count of 50 with 20 loaded rows at offset 0 gives rows 20 to 49, which bind as placeholders.
     */
    private var itemCount = 0 // 总数

    fun getDataList(): List<StockQuoteBean> =dataList

    override fun getItemCount(): Int {
        // 全部展示模式下达到 20 条时，末尾追加一个提示 item
        return if (mode == 1 && itemCount >= 20) 1 + itemCount else itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Type depends only on the position, not on itemCount, so in mode 1 every position at or
        // beyond 20 is a tip row.
        return if (mode == 1 && position >= 20){
            1 // 提示 item
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        // Type 1 gets the tip layout with a holder that binds nothing; any other type is left to
        // the base adapter.
        return if (viewType == 1){
            val view: View = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            BmpTipViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItem(position: Int): StockQuoteBean? {
        // Example: offset 20 and position 25 read dataList[5]. A negative or too-large index, or a
        // null list, yields null, which the row then binds as placeholders.
        val index = position - offset
        val list = dataList
        return if (list != null && index >= 0 && index < list.size) dataList[index] else null
    }

    override fun createItemViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        // Every row view built through this path gets the stock row holder, whatever its view
        // type.
        return RankItemViewHolder(itemView)
    }

    fun setMode(mode: Int) {
        // Only stores the value and requests no refresh, so rows already bound keep their old
        // badge state until they are rebound.
        this.mode = mode
    }

    fun setData(offset: Int, dataCount: Int, list: MutableList<StockQuoteBean>?) {
        // Offset and count are stored before the list reaches setDataList, so anything that
        // setDataList triggers already sees the new mapping.
        this.offset = offset
        this.itemCount = dataCount
        setDataList(list)
    }
    // 融资融券名单 单票列表项
    inner class RankItemViewHolder(itemView:View): HVSRecyclerViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then reused for every later bind of this
         * holder.
         */
        private val nameView: TextView by lazy {
            itemView.findViewById(R.id.stock_name_tv)
        }
        private val codeView: TextView by lazy {
            itemView.findViewById(R.id.stock_code_tv)
        }

        private val nowView: TextView by lazy {
            itemView.findViewById(R.id.now_tv)
        }

        private val rocView: TextView by lazy {
            itemView.findViewById(R.id.roc_tv)
        }
        private val changeView: TextView by lazy {
            itemView.findViewById(R.id.change_tv)
        }
        private val minMarginView: TextView by lazy {
            itemView.findViewById(R.id.tv_min_margin)
        }
        private val marginRatioView: TextView by lazy {
            itemView.findViewById(R.id.margin_ratio_tv)
        }

        private val delayView: TextView  by lazy {

            itemView.findViewById(R.id.tv_delay)
        }



        override fun bindData(position: Int, data: Any?) {
            super.bindData(position, data)
            // Reads through the adapter's offset mapping by position instead of using data, so
            // what is shown follows offset rather than what the base passed in.
            val item: StockQuoteBean? = getItem(position)
            if (item != null) {
                nameView.text = item.code
                // Market is upper-cased with the device's default locale.
                codeView.text = "${item.name}.${item.market.uppercase(Locale.getDefault())}"

                nowView.text = item.priceText

                rocView.text = item.changeText

                changeView.text = item.turnoverText

                // One colour from the quote is shared by the price, change and turnover text.
                nowView.setTextColor(item.color)
                changeView.setTextColor(item.color)
                rocView.setTextColor(item.color)
                minMarginView.text = item.lotSize
                marginRatioView.text = "${item.gearingRatio}X"
                // The badge shows only in mode 0; mode 1 or any other value hides it.
                if (mode == 0) {
                    delayView.visibility = View.VISIBLE
                } else {
                    delayView.visibility = View.GONE
                }
            } else {
                // Placeholder rows take the colour used for a zero change and hide the delay badge
                // in every mode.
                val color: Int = QuoteFormatter.changeColorOf(0.0)
                nameView.text = "--"
                codeView.text =  "--"

                nowView.text = "--"

                rocView.text = "--"

                changeView.text = "--"
                minMarginView.text = "--"
                marginRatioView.text = "--"
                nowView.setTextColor(color)
                changeView.setTextColor(color)
                rocView.setTextColor(color)
                delayView.visibility = View.GONE
            }

        }

    }

    private class BmpTipViewHolder(view:View) : HVSRecyclerViewHolder(view) {

    }
}
