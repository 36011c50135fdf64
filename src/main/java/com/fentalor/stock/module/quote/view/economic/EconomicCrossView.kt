/*
 * Fills a fixed set of text views with one EconomicEntry's date, holding ratio, holding and change
 * volumes, open and close prices and pctChange. The constructor inflates R.layout.cross_economic
 * and looks up each child once. setCrossData only rewrites text and colors, so it can be called
 * again for each new entry.
 */
package com.fentalor.stock.module.quote.view.economic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.Utils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

import app.finance.QuoteFormatter

class EconomicCrossView constructor(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private val dateTv: TextView
    private val holdRatioTv: TextView
    private val holdNumTv: TextView
    private val changeVolTv: TextView
    private val openTv: TextView
    private val closeTv: TextView
    private val rocTv: TextView


    init {
        // Inflation must come first: with attachToRoot true the children are added to this view,
        // and only then can the lookups below find them. The layout must define every id used
        // here.
        LayoutInflater.from(context).inflate(R.layout.cross_economic, this, true)
        dateTv = findViewById(R.id.economic_date)
        holdRatioTv = findViewById(R.id.economic_hold_ratio)
        holdNumTv = findViewById(R.id.economic_hold_num)
        changeVolTv = findViewById(R.id.economic_change_volume)
        openTv = findViewById(R.id.economic_open)
        closeTv = findViewById(R.id.economic_close)
        rocTv = findViewById(R.id.economic_roc)
    }

    fun setCrossData(node: EconomicEntry) {
        dateTv.text = EconomicUtils.formatDateWithWeekday(node.date)
        // ratios above 1% get two decimals, smaller ones three
        val holdNum = if(node.holdRatio > 1.0) 2 else 3
        holdRatioTv.text = EconomicUtils.formatNumber(holdNum, node.holdRatio) + "%"
        holdNumTv.text = QuoteFormatter.formatNumber(node.holdVolume.toDouble(),2,false) + ResourceUtils.getString(
            R.string.stock_unit)
        // Unlike the holding volume above, the change volume passes true as the formatter's last
        // argument.
        changeVolTv.text = QuoteFormatter.formatNumber(node.changeVolume.toDouble(),2,true) + ResourceUtils.getString(
            R.string.stock_unit)
        openTv.text = EconomicUtils.formatNumber(node.priceScale, node.open)
        // The color comes from the signed gap to preClose: open 10.2 against preClose 10.0 passes
        // 0.2. pctChange below is passed as it is.
        openTv.setTextColor(StockUiUtils.getPriceTextColor(node.open - node.preClose))
        closeTv.text = EconomicUtils.formatNumber(node.priceScale, node.close)
        closeTv.setTextColor(StockUiUtils.getPriceTextColor(node.close - node.preClose))
        rocTv.text = Utils.reBuildNumWidthSign(2, node.pctChange) + "%"
        rocTv.setTextColor(StockUiUtils.getPriceTextColor(node.pctChange))
    }
}
