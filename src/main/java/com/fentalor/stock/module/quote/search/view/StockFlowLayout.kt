/*
 * A titled block of stock name chips that folds to one line or unfolds to three, with a more
 * toggle and an optional clear button. foldFlow and showClear update the flags and the visibility
 * of those controls, and refreshFlow rebuilds every chip from stocks in list order. A selection
 * reported by the flow layout is turned back into a Stock by its position and passed to callBack.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.Stock

class StockFlowLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var stocks = ArrayList<Stock>()
    private var titleV: TextView? = null
    private var flowV: YFlowLayout? = null
    var moreV: TextView? = null
    var clearV: TextView? = null
    /**
     * The clear button shows only when this is true and the block is unfolded. Both foldFlow and
     * showClear recompute its visibility.
     */
    private var showClear = true
    var isFold = true
    var callBack: StockSelectListener? = null

    init {
        orientation = VERTICAL
        initLayout()
    }

    private fun initLayout() {
        View.inflate(context, R.layout.layout_stock_flow, this)
        titleV = findViewById(R.id.tv_title)
        findViewById<View>(R.id.tv_sub_title).visibility = GONE
        flowV = findViewById(R.id.layout_flow)
        // Follows the initial fold state, so a new block starts on a single line.
        flowV?.maxLines = (if (isFold) 1 else 3)
        flowV?.callBack = object : PositionSelectListener {
            override fun onPositionSelected(position: Int) {
                // The index is valid only while the chips match stocks in order, which refreshFlow
                // keeps by rebuilding from the whole list.
                callBack?.onStockSelected(stocks[position])
            }
        }
        moreV = findViewById(R.id.tv_more)
        ResourceUtils.setRightDrawableRes(context, moreV!!, R.drawable.selector_search_flow, DensityUtils.dip2px(15f), DensityUtils.dip2px(15f)
        )
        // The word reads for both states beside the arrow, whose selected state follows the
        // unfolded state in foldFlow.
        moreV?.setText(R.string.title_icon_show_all_less)
        clearV = findViewById(R.id.tv_clear)
        clearV?.visibility = if (showClear && !isFold) VISIBLE else GONE
    }

    fun foldFlow(fold: Boolean) {
        isFold = fold
        moreV?.isSelected = !isFold
        flowV?.maxLines = if (isFold) 1 else 3
        clearV?.visibility = if (showClear && !isFold) VISIBLE else GONE
        refreshFlow()
    }

    fun hide(hide: Boolean) {
        refreshFlow()
    }

    fun refreshFlow() {
        flowV?.removeAllViews()
        for (s in stocks) {
            val stock = LayoutInflater.from(context).inflate(
                R.layout.hot_search_item, flowV,
                false
            ) as TextView
            stock.text = s.name
            flowV?.addView(stock)
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear on the next
     * refresh.
     */
    fun resetStocks(data: ArrayList<Stock>) {
        stocks = data
        refreshFlow()
    }

    fun setTitle(title: String) {
        titleV?.text = title
    }

    fun showClear(show: Boolean) {
        showClear = show
        clearV?.visibility = if (show && !isFold) VISIBLE else GONE
    }
}
