/*
 * Shows a list of recommended stocks as tappable chips in a flow layout, collapsed to six chips
 * with a toggle button when the list is longer. setData hides the whole view for a null or empty
 * list; otherwise it stores the list and calls updateUI, which rebuilds every chip from mList and
 * the isExpand flag. The toggle button flips isExpand and calls updateUI again, and each chip
 * opens the stock detail screen for its market and symbol.
 */
package com.fentalor.stock.module.quote.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchHotStockBinding
import com.fentalor.stock.module.quote.search.api.RecommendResponse
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock

class SearchHotStockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    val mViewBinding: SearchHotStockBinding
    private var mList: List<RecommendResponse.StockBean> = ArrayList()
    /**
     * Starts collapsed. Only the toggle button changes it, and its value carries over to later
     * setData calls.
     */
    private var isExpand: Boolean = false

    init {
        inflate(context, R.layout.search_hot_stock, this)
        mViewBinding = SearchHotStockBinding.bind(this)
    }

    fun setData(list: List<RecommendResponse.StockBean>?) {
        if (list != null && list.size > 0) {
            visibility = VISIBLE
            mList = list
            updateUI()
        } else {
            visibility = GONE
        }
    }

    private fun updateUI() {
        mViewBinding.flowLayout.removeAllViews()
        val count = mList.size
        // The range runs one past the last index so that the expanded case can append the button
        // after all chips. With 8 stocks collapsed, chips 0 to 5 are added, then the button at i =
        // 6, and the loop stops. Expanded, chips 0 to 7 are added, then the button at i = 8. With
        // 6 or fewer stocks no button is added, and the loop stops at i == count.
        for (i in 0..count) {
            if (i == 6 && !isExpand && count > 6) {
                mViewBinding.flowLayout.addView(btnView)
                break
            } else if (i < count) {
                mViewBinding.flowLayout.addView(getStockView(mList[i]))
            } else if (isExpand && i == count && count > 6) {
                mViewBinding.flowLayout.addView(btnView)
                break
            }
            if (i == count) {
                break
            }
        }
    }

    /**
     * Builds a new button on every read, with the arrow icon chosen from isExpand at that moment.
     */
    private val btnView: View
        private get() {
            val view = LayoutInflater.from(context).inflate(R.layout.item_search_hot_stock_btn, this, false)
            val imageView: ImageView = view.findViewById(R.id.iv_orientation)
            imageView.setImageResource(if (isExpand) R.drawable.ic_search_all_up else R.drawable.ic_search_all_down)
            view.setOnClickListener {
                isExpand = !isExpand
                updateUI()
            }
            return view
        }

    private fun getStockView(data: RecommendResponse.StockBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_hot_stock, this, false)
        val tvStockName: TextView = view.findViewById(R.id.tv_stock_name)
        val tvStockRoc: TextView = view.findViewById(R.id.tv_stock_roc)
        tvStockRoc.setTextColor(QuoteFormatter.changeColorOf(data.roc))
        tvStockRoc.text = Utils.reBuildNumWidthSign(2, data.roc) + "%"
        tvStockName.text = data.name
        val market = data.market
        val symbol = data.symbol
        view.setOnClickListener {
            StockDetailActivity.startDetailBySecu(
                context,
                Stock.newStock(
                    market,
                    symbol
                )
            )
        }
        return view
    }
}
