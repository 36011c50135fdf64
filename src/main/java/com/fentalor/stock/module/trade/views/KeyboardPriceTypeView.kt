/*
 * Shows up to three price-type choices as tappable labels and passes the tapped choice to the
 * callback given at construction. setData fills the labels by list position and keeps the list.
 * Each label's click reads the same position back from that stored list, so what a label shows and
 * what it sends come from the same item.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.yx.basic.utils.UIUtil
import app.trade.OrderDialogs.PriceTypeItem

class KeyboardPriceTypeView(context: Context, val callback: (PriceTypeItem) -> Unit) : ConstraintLayout(context) {

    private val bidTv by lazy { findViewById<TextView>(R.id.bid_tv) }
    private val askTv by lazy { findViewById<TextView>(R.id.ask_tv) }
    private val latestTv by lazy { findViewById<TextView>(R.id.latest_tv) }
    private var dataSource:List<PriceTypeItem>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.keyboard_price_type, this, true)
        // Starts hidden, and only a non-empty list from setData makes it visible.
        visibility = View.GONE
        val padding = UIUtil.dip2px(12f)
        setPadding(padding, padding, padding, padding)
        background =   ResourceUtils.getDrawable(R.color.colorForeground_light)
        // Position 0 goes to bidTv, 1 to askTv and 2 to latestTv, the same order setData uses for
        // the labels. A tap before any setData, or on a slot past the list's end, does nothing.
        bidTv.setSafeClick{
            dataSource?.getOrNull(0)?.let(callback)
        }
        askTv.setSafeClick {
            dataSource?.getOrNull(1)?.let(callback)
        }
        latestTv.setSafeClick {
            dataSource?.getOrNull(2)?.let(callback)
        }
    }

    fun setData(priceTypeList:List<PriceTypeItem>?){
        // Null or empty hides the strip and returns early, so the previous labels and dataSource
        // stay in place.
        if (priceTypeList.isNullOrEmpty()){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        bidTv.text = priceTypeList.getOrNull(0)?.text
        askTv.text = priceTypeList.getOrNull(1)?.text
        latestTv.text = priceTypeList.getOrNull(2)?.text
        this.dataSource = priceTypeList

        bidTv.setTextColor(context.resources.getColor(R.color.dialogTextColor))
        askTv.setTextColor(context.resources.getColor(R.color.dialogTextColor))
        latestTv.setTextColor(context.resources.getColor(R.color.dialogTextColor))
    }


}
