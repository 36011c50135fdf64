/*
 * Shows one EconomicEntry as a short-selling row: the date, holdRatio as a ratio, shortShares and
 * volume with the stock unit, open and close prices and pctChange. It inflates
 * R.layout.cross_selling_ratio and binds the same child ids as the economic holding view.
 * setCrossData rewrites their text and colors for each new entry.
 */
package com.fentalor.stock.module.quote.view.economic.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.economic.EconomicEntry
import com.fentalor.stock.module.quote.view.economic.EconomicUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.Utils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

import app.finance.QuoteFormatter

class SellingRatioCrossView constructor(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private val dateTv: TextView
    private val ratioTv: TextView
    private val sellingNumTv: TextView
    private val dealNumTv: TextView
    private val openTv: TextView
    private val closeTv: TextView
    private val rocTv: TextView


    init {
        // Inflating first, attached to this view, lets the lookups that follow resolve the child
        // ids.
        LayoutInflater.from(context).inflate(R.layout.cross_selling_ratio, this, true)
        dateTv = findViewById(R.id.economic_date)
        // The field names differ from the ids. The ratio, selling count and deal count are bound
        // to the hold-ratio, hold-number and change-volume ids, which this layout must provide.
        ratioTv = findViewById(R.id.economic_hold_ratio)
        sellingNumTv = findViewById(R.id.economic_hold_num)
        dealNumTv = findViewById(R.id.economic_change_volume)
        openTv = findViewById(R.id.economic_open)
        closeTv = findViewById(R.id.economic_close)
        rocTv = findViewById(R.id.economic_roc)
    }

    fun setCrossData(node: EconomicEntry) {
        dateTv.text = EconomicUtils.formatDateWithWeekday(node.date)
        // The scale is always 2 here, with no threshold on the size of the ratio.
        ratioTv.text = EconomicUtils.formatNumber(2, node.holdRatio) + "%"
        sellingNumTv.text = QuoteFormatter.formatNumber(node.shortShares.toDouble(),2,false) + ResourceUtils.getString(
            R.string.stock_unit)
        dealNumTv.text = QuoteFormatter.formatNumber(node.volume.toDouble(),2,false) + ResourceUtils.getString(
            R.string.stock_unit)
        openTv.text = EconomicUtils.formatNumber(node.priceScale, node.open)
        // Colors follow the signed difference to preClose: a close of 9.8 against preClose 10.0
        // passes -0.2.
        openTv.setTextColor(StockUiUtils.getPriceTextColor(node.open - node.preClose))
        closeTv.text = EconomicUtils.formatNumber(node.priceScale, node.close)
        closeTv.setTextColor(StockUiUtils.getPriceTextColor(node.close - node.preClose))
        rocTv.text = Utils.reBuildNumWidthSign(2, node.pctChange) + "%"
        rocTv.setTextColor(StockUiUtils.getPriceTextColor(node.pctChange))
    }
}
