/*
 * Shows a ranked list of stock quotes in a scrolling list that moves both horizontally and
 * vertically. setRankData supplies a window of rows: a starting offset, a row count and the bean
 * list. getItem maps adapter positions back into that list. In display mode 1 with at least 20
 * rows, one extra tip row is added after the data and gets its own view type and holder. Each data
 * row fills fixed cells from a StockQuoteBean, copies the metric picked by sortColumn into one
 * sorted cell, and hides that metric's regular cell.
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

/**
 * description: 排名 adapter
 */
class RangeRankAdapter(context: Context) : HVSRecyclerAdapter<StockQuoteBean>(context, null, R.layout.range_rank_list_item, R.id.scroll_layout) {
    /**
     * Row count reported to the list, set by setRankData apart from the list's size. Positions
     * with no matching list entry get a null bean from getItem and bind as placeholder rows.
     */
    private var count = 0
    /**
     * Only the value 1 has an effect here: it turns on the trailing tip row once count reaches 20.
     */
    private var displayMode = 0
    /**
     * Subtracted from every adapter position in getItem. With offset 40, position 45 reads
     * dataList[5], and positions 0..39 read nothing.
     */
    private var offset = 0

    // 排序欄位，對應到顯示時要顯示排序後的欄位，跟排序後的參數
    // 對應每個 column 的順序
    private var sortColumn = 0

    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    /**
     * Returns the base adapter's dataList field as it stands, not a window trimmed by offset or
     * count.
     */
    fun getRankDataList(): List<StockQuoteBean> {
        return dataList
    }

    // 顯示模式 1 且有 20 筆以上時，最後多一列提示
    override fun getItemCount(): Int {
        // With count 19 this reports 19 rows. With count 20 it reports 21, and the last one is the
        // tip row. Other modes always report exactly count.
        return if (displayMode == 1 && count >= 20) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Only the extra row appended by getItemCount (position == count) is the tip type; with
        // count 25, positions 0..24 stay data rows and position 25 is the tip row.
        return if (displayMode == 1 && count >= 20 && position == count) 1 else super.getItemViewType(position)
    }

    /**
     * Tip rows get a plain holder over item_bmp_tip with no bound data. Every other view type is
     * created by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        return if (viewType == 1) {
            val itemView = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            BmpTipViewHolder(itemView)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Values 0..7 pick one of the eight metric cells for the sorted cell. Any other value makes
     * bindData show the index-0 pair and hide no regular cell. Storing the value does not rebind
     * rows that are already shown.
     */
    fun setSortColumn(sortColumn: Int) {
        this.sortColumn = sortColumn
    }

    override fun getItem(position: Int): StockQuoteBean? {
        // Returns null when the list is null or the shifted index falls outside it. bindData then
        // draws a placeholder row.
        val dataPosition = position - offset
        if (dataList != null && dataPosition >= 0 && dataPosition < dataList.size) {
            return dataList[dataPosition]
        }
        return null
    }

    /**
     * Every non-tip row uses RankItemViewHolder.
     */
    override fun createItemViewHolder(itemView: View, viewType: Int): HVSRecyclerViewHolder {
        return RankItemViewHolder(itemView)
    }

    /**
     * Offset and count are stored before the list is handed to the base class. Any binding that
     * follows then uses the new window.
     */
    fun setRankData(offset: Int, count: Int, list: List<StockQuoteBean>?) {
        this.offset = offset
        this.count = count
        setDataList(list)
    }

    fun getSortColumn(): Int {
        return sortColumn
    }

    /**
     * Holder for the tip row; it has no views to fill.
     */
    private class BmpTipViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView)

    /**
     * Inner class, so it can read the outer adapter's getItem and sortColumn. Each view is looked
     * up on first use and then kept for the life of this holder.
     */
    internal inner class RankItemViewHolder(itemView: View) : HVSRecyclerViewHolder(itemView) {
        private val stockNameView: TextView by lazy {
            itemView.findViewById(R.id.stock_name_tv)
        }

        private val stockCodeView: TextView by lazy {
            itemView.findViewById(R.id.stock_code_tv)
        }

        private val nowView: TextView by lazy {
            itemView.findViewById(R.id.now_tv)
        }

        private val changeView: TextView by lazy {
            itemView.findViewById(R.id.roc_tv)
        }

        private val rocView: TextView by lazy {
            itemView.findViewById(R.id.change_tv)
        }

        private val peRatioView: TextView by lazy {
            itemView.findViewById(R.id.pe_ratio_tv)
        }

        private val marketValueView: TextView by lazy {
            itemView.findViewById(R.id.market_value_tv)
        }

        private val speedChangeView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_tv)
        }

        private val speedChange5MinView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_5_min_tv)
        }

        private val speedChange5DayView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_5_day_tv)
        }

        private val speedChange10DayView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_10_day_tv)
        }

        private val speedChange30DayView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_30_day_tv)
        }

        private val speedChange60DayView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_60_day_tv)
        }

        private val speedChange120DayView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_120_day_tv)
        }

        private val speedChange250DayView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_250_day_tv)
        }

        private val speedChange52WeekView: TextView by lazy {
            itemView.findViewById(R.id.speed_change_52_week_tv)
        }

        private val delayView by lazy {
            itemView.findViewById<TextView>(R.id.tv_delay)
        }
        /**
         * The passed-in d is not used. The bean is read again through getItem(position), so the
         * offset is applied.
         */
        override fun bindData(position: Int, d: Any?) {
            super.bindData(position, d)
            val bean = getItem(position)
            if (bean != null) {
                // Text comes straight from bean fields. The three price-related cells share
                // bean.color as their text color.
                stockNameView.setText(bean.code)
                stockCodeView.setText(bean.name + "." + bean.market.uppercase(Locale.ROOT))
                nowView.setText(bean.priceText)
                changeView.setText(bean.changeText)
                rocView.setText(bean.turnoverText)
                nowView.setTextColor(bean.color)
                rocView.setTextColor(bean.color)
                changeView.setTextColor(bean.color)
                peRatioView.setText(bean.highPrice)
                marketValueView.setText(bean.prevClosePrice)
                // The eight regular metric cells, in order, line up with sortColumn values 0..7.
                // Each cell takes its text from one bean field and its color from another.
                speedChange5MinView.setText(bean.industry)
                speedChange5MinView.setTextColor(bean.acceleration)
                speedChange5DayView.setText(bean.exchangeCode)
                speedChange5DayView.setTextColor(bean.pctChange5Day)
                speedChange10DayView.setText(bean.currencyUnit)
                speedChange10DayView.setTextColor(bean.pctChange10Day)
                speedChange30DayView.setText(bean.dividendYield)
                speedChange30DayView.setTextColor(bean.pctChange30Day)
                speedChange60DayView.setText(bean.valueText)
                speedChange60DayView.setTextColor(bean.pctChange60Day)
                speedChange120DayView.setText(bean.volumeRatio)
                speedChange120DayView.setTextColor(bean.pctChange120Day)
                speedChange250DayView.setText(bean.avgPrice)
                speedChange250DayView.setTextColor(bean.pctChange250Day)
                speedChange52WeekView.setText(bean.limitUp)
                speedChange52WeekView.setTextColor(bean.pctChange1Year)
                // The sorted cell repeats the text and color of the regular cell at index
                // sortColumn. For example, sortColumn 3 shows dividendYield colored by
                // pctChange30Day. Any unknown value falls back to the index-0 pair.
                when (sortColumn) {
                    0 -> {
                        speedChangeView.setText(bean.industry)
                        speedChangeView.setTextColor(bean.acceleration)
                    }
                    1 -> {
                        speedChangeView.setText(bean.exchangeCode)
                        speedChangeView.setTextColor(bean.pctChange5Day)
                    }
                    2 -> {
                        speedChangeView.setText(bean.currencyUnit)
                        speedChangeView.setTextColor(bean.pctChange10Day)
                    }
                    3 -> {
                        speedChangeView.setText(bean.dividendYield)
                        speedChangeView.setTextColor(bean.pctChange30Day)
                    }
                    4 -> {
                        speedChangeView.setText(bean.valueText)
                        speedChangeView.setTextColor(bean.pctChange60Day)
                    }
                    5 -> {
                        speedChangeView.setText(bean.volumeRatio)
                        speedChangeView.setTextColor(bean.pctChange120Day)
                    }
                    6 -> {
                        speedChangeView.setText(bean.avgPrice)
                        speedChangeView.setTextColor(bean.pctChange250Day)
                    }
                    7 -> {
                        speedChangeView.setText(bean.limitUp)
                        speedChangeView.setTextColor(bean.pctChange1Year)
                    }
                    else -> {
                        speedChangeView.setText(bean.industry)
                        speedChangeView.setTextColor(bean.acceleration)
                    }
                }

                // 延時行情
                if (bean.quoteInfo.getQuote_level() == 0) {
                    delayView.visibility = View.VISIBLE
                } else {
                    delayView.visibility = View.GONE
                }
            } else {
                // When there is no bean, every cell shows "--" in the color for a 0.0 change and
                // the delay marker is hidden. This way a reused holder never keeps the previous
                // stock's values.
                val color = QuoteFormatter.changeColorOf(0.0)
                stockNameView.setText("--")
                stockCodeView.setText("--")
                nowView.setText("--")
                rocView.setText("--")
                changeView.setText("--")
                nowView.setTextColor(color)
                rocView.setTextColor(color)
                changeView.setTextColor(color)
                peRatioView.setText("--")
                marketValueView.setText("--")
                speedChangeView.setText("--")
                speedChange5MinView.setText("--")
                speedChange5DayView.setText("--")
                speedChange10DayView.setText("--")
                speedChange30DayView.setText("--")
                speedChange60DayView.setText("--")
                speedChange120DayView.setText("--")
                speedChange250DayView.setText("--")
                speedChange52WeekView.setText("--")
                speedChangeView.setTextColor(color)
                speedChange5MinView.setTextColor(color)
                speedChange5DayView.setTextColor(color)
                speedChange10DayView.setTextColor(color)
                speedChange30DayView.setTextColor(color)
                speedChange60DayView.setTextColor(color)
                speedChange120DayView.setTextColor(color)
                speedChange250DayView.setTextColor(color)
                speedChange52WeekView.setTextColor(color)
                delayView.visibility = View.GONE
            }
            // This runs for both real and placeholder rows. It hides the regular cell whose index
            // equals sortColumn, so that value shows only in the sorted cell. If sortColumn is
            // outside 0..7, all eight cells stay visible while the sorted cell repeats the index-0
            // values.
            speedChange5MinView.setVisibility(if (sortColumn == 0) View.GONE else View.VISIBLE)
            speedChange5DayView.setVisibility(if (sortColumn == 1) View.GONE else View.VISIBLE)
            speedChange10DayView.setVisibility(if (sortColumn == 2) View.GONE else View.VISIBLE)
            speedChange30DayView.setVisibility(if (sortColumn == 3) View.GONE else View.VISIBLE)
            speedChange60DayView.setVisibility(if (sortColumn == 4) View.GONE else View.VISIBLE)
            speedChange120DayView.setVisibility(if (sortColumn == 5) View.GONE else View.VISIBLE)
            speedChange250DayView.setVisibility(if (sortColumn == 6) View.GONE else View.VISIBLE)
            speedChange52WeekView.setVisibility(if (sortColumn == 7) View.GONE else View.VISIBLE)
        }
    }
}
