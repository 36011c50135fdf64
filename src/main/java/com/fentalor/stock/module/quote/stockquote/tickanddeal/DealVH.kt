/*
 * Binds one price-level row of the deal statistics list: the trade price coloured by its change
 * against a base price, volume, buy, sell and neutral sizes, share of the total, and a stacked
 * progress bar. The bar's fill splits the level's own volume into a buy part and a buy-plus-sell
 * part. Its width is set through layout weight and scales that volume against the largest volume
 * the caller passes, so rows compare at a glance.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import quote.format.formatAskSize
import quote.format.formatBidSize
import quote.format.formatBothSize
import quote.format.formatPriceRate
import quote.format.formatPriceVolume
import quote.format.formatTradePrice

/**
 * 成交统计 ViewHolder
 *
 * 显示单个价格档位的成交统计信息
 * 包括：价格、成交量、买方卖方变动、占比、进度条
 */
class DealVH(itemView: View) : HVSRecyclerViewHolder(itemView) {
    // 成交价
    private val priceView = itemView.findViewById<TextView>(R.id.tv_price)

    // 成交量
    private val volumeView = itemView.findViewById<TextView>(R.id.tv_volume)

    // 买方变动
    private val buyView = itemView.findViewById<TextView>(R.id.tv_buy)

    // 卖方变动
    private val sellView = itemView.findViewById<TextView>(R.id.tv_sell)

    // 中性成交
    private val neutralView = itemView.findViewById<TextView>(R.id.tv_neutral)

    // 占比
    private val proportionView = itemView.findViewById<TextView>(R.id.tv_proportion)

    // 进度条
    private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)

    /**
     * 绑定数据
     *
     * @param priceData 成交统计数据
     * @param maxVolume 最大成交量（用于计算进度条）
     * @param lastClosePrice 基准价（决定成交价颜色）
     */
    fun bind(priceData: DealStaticsData.PriceData, maxVolume: Long, lastClosePrice: Double) {
        // 绑定成交价
        priceView.text = formatTradePrice(priceData)

        // The sign of this difference picks the colour; for example, a trade price of 10.5 against
        // a base of 10.2 gives 0.3, an above-base value.
        val changeValue = priceData.tradePrice - lastClosePrice
        priceView.setTextColor(StockUiUtils.getPriceTextColor(changeValue))

        // 绑定成交量
        volumeView.text = formatPriceVolume(priceData)

        // 绑定买方变动
        buyView.text = formatBidSize(priceData)
        buyView.setTextColor(StockUiUtils.getPriceColorDefault())

        // 绑定卖方变动
        sellView.text = formatAskSize(priceData)
        sellView.setTextColor(StockUiUtils.getFallRiseColor())

        // 绑定中性成交
        neutralView.text = formatBothSize(priceData)

        // 绑定占比
        proportionView.text = formatPriceRate(priceData)

        // 设置进度条
        val drawable = if (SingleManager.getUserInfo().lineColorHk == 2) {
            //绿涨红跌
            ResourceUtils.getDrawable(itemView.context, R.drawable.deal_progress_g_r)
        } else {
            ResourceUtils.getDrawable(itemView.context, R.drawable.deal_progress_r_g)
        }
        // Set on every bind because holders are reused, so a change to the user's colour setting
        // shows on the next bind.
        progressBar.setProgressDrawable(drawable)

        // With volume 1000, bid 600 and ask 300, the primary fill reaches 60% and the secondary
        // fill 90%, leaving 10% of the bar outside both.
        progressBar.max = priceData.volume.toInt()
        progressBar.progress = priceData.bidSize.toInt()  // 主进度：买方量
        progressBar.secondaryProgress = priceData.bidSize.toInt() + priceData.askSize.toInt()  // 次进度：买+卖
        // 设置进度条宽度占比
        // 进度条通过 layout_weight 来显示百分比
        val params = progressBar.layoutParams as LinearLayout.LayoutParams
        // A level with 500 against a maxVolume of 2000 gets weight 0.25, and the level holding
        // maxVolume gets 1.0.
        params.weight = (priceData.volume.toFloat()) / maxVolume.toFloat()
        progressBar.layoutParams = params
    }
}
