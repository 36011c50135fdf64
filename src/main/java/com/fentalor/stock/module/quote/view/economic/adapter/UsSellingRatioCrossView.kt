/*
 * Renders one EconomicEntry as a US short-selling row: the date, Nasdaq and NYSE short shares,
 * total shortShares, holdRatio as a percentage, the close price and pctChange. No open price is
 * shown. Views are looked up once after R.layout.cross_us_selling_ratio is inflated, and
 * setCrossData rewrites them for each entry.
 */
package com.fentalor.stock.module.quote.view.economic.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.economic.EconomicEntry
import com.fentalor.stock.module.quote.view.economic.EconomicUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.utils.Utils
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

import app.finance.QuoteFormatter

class UsSellingRatioCrossView constructor(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private val dateTv: TextView
    private val nasdaqTv: TextView
    private val nyseTv: TextView
    private val dealNumTv: TextView
    private val sellRatioTv: TextView
    private val closeTv: TextView
    private val rocTv: TextView


    init {
        LayoutInflater.from(context).inflate(R.layout.cross_us_selling_ratio, this, true)
        dateTv = findViewById(R.id.economic_date)
        // These ids hold different data here: nasdaq, nyse, the deal count and the sell ratio use
        // the hold-ratio, hold-number, change-volume and open ids.
        nasdaqTv = findViewById(R.id.economic_hold_ratio)
        nyseTv  = findViewById(R.id.economic_hold_num)
        dealNumTv = findViewById(R.id.economic_change_volume)
        sellRatioTv = findViewById(R.id.economic_open)
        closeTv = findViewById(R.id.economic_close)
        rocTv = findViewById(R.id.economic_roc)
    }

    fun setCrossData(node: EconomicEntry) {
        dateTv.text = EconomicUtils.formatDateWithWeekday(node.date)
        // Share counts use scale 1 here, where the other cross views use 2, and they carry no unit
        // suffix.
        nasdaqTv.text = QuoteFormatter.formatNumber(node.nasdaqShortShares.toDouble(),1,false)
        nyseTv.text = QuoteFormatter.formatNumber(node.nyseShortShares.toDouble(),1,false)
        dealNumTv.text = QuoteFormatter.formatNumber(node.shortShares.toDouble(),1,false)
        // The ratio is formatted with Utils.reBuildNum at scale 2 instead of
        // EconomicUtils.formatNumber, then given a percent sign.
        sellRatioTv.text = Utils.reBuildNum(2, node.holdRatio) + "%"
        closeTv.text = EconomicUtils.formatNumber(node.priceScale, node.close)
        // Only the close price and pctChange are recolored. The ratio and the share counts get no
        // color set here.
        closeTv.setTextColor(StockUiUtils.getPriceTextColor(node.close - node.preClose))
        rocTv.text = Utils.reBuildNumWidthSign(2, node.pctChange) + "%"
        rocTv.setTextColor(StockUiUtils.getPriceTextColor(node.pctChange))
    }
}
