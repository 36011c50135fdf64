/*
 * Binds a list of tick trades to RecyclerView rows showing time, trade type, price, volume, a
 * direction icon and, for US stocks, the exchange. Quote state comes from the activity-scoped
 * TickDealViewModel: previous close, latest price, market and quote info. Each price is colored
 * against a base price that resolveBasePrice picks from the trade's time of day and marketStatus.
 * tickList and marketStatus are plain vars, so callers must notify the adapter after setting them.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemTickDetailBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.TickData
import app.finance.QuoteFormatter
import stocktype.StockTypeUtil
import quote.format.marketTypeCode

class TickDetailAdapter(private val context: Context) : RecyclerView.Adapter<TickVH>() {

    companion object {
        fun directionSign(i: Int): Double = when (i) {
            1 -> 1.0
            2 -> -1.0
            else -> 0.0
        }
    }

    var tickList: List<TickData> = emptyList()

    /**
     * The context must be a FragmentActivity or this cast throws; the view model is the one shared
     * across that activity.
     */
    private val viewModel: TickDealViewModel = ViewModelProvider(context as FragmentActivity)[TickDealViewModel::class.java]


    /**
     * Consulted only for US trades stamped between 04:00 and 09:29.
     */
    var marketStatus: Int? = null

    /**
     * Read once on first use and cached, so later prevClose changes are not seen; altPriceLazy
     * re-reads latestPrice on every access.
     */
    private val pCloseLazy by lazy { viewModel.prevClose }
    private inline val pClose: Double get() = pCloseLazy

    private val altPriceLazy get() = viewModel.latestPrice
    private inline val altPrice: Double get() = altPriceLazy

    private val flatColor = ResourceUtils.getColor(R.color.flat)
    private val upColor = StockUiUtils.getPriceColorDefault()
    private val downColor = StockUiUtils.getFallRiseColor()

    private val lineColor = SingleManager.getUserInfo().lineColorHk

    private val neutralIcon: Drawable? = ResourceUtils.getDrawable(context, R.drawable.ic_tick_proportion)
    private val buyRedIcon: Drawable? = ResourceUtils.getDrawable(context, R.drawable.ic_tick_buy_red)
    private val buyGreenIcon: Drawable? = ResourceUtils.getDrawable(context, R.drawable.ic_tick_buy_green)
    private val sellGreenIcon: Drawable? = ResourceUtils.getDrawable(context, R.drawable.ic_tick_sell_green)
    private val sellRedIcon: Drawable? = ResourceUtils.getDrawable(context, R.drawable.ic_tick_sell_red)

    /**
     * The !! throws if the chosen drawable failed to load.
     */
    private fun getDirectionIcon(direct: Int): Drawable {
        // line color mode 2 shows buys in green and sells in red
        return if (lineColor == 2) {
            when (direct) {
                1 -> buyGreenIcon
                2 -> sellRedIcon
                else -> neutralIcon
            }!!
        } else {
            when (direct) {
                1 -> buyRedIcon
                2 -> sellGreenIcon
                else -> neutralIcon
            }!!
        }
    }


    private fun resolveBasePrice(data: TickData): Double {
        // Takes HHmm from the timestamp: for example, 93015123 / 100000 = 930, then % 10000 drops
        // any higher digits, giving 930.
        val hhmm = data.time / 100000 % 10000
        return if (Stock.isUSStock(viewModel.stock.market)) {
            when {
                // Trades from 09:30 to 16:00 inclusive compare with the previous close.
                hhmm in (930)..(1600) -> pClose
                // From 04:00 to 09:29, the latest price is used only while the market status is
                // open; at all other times, the latest price is used.
                hhmm in (400)..(929) -> {
                    if (StockTypeUtil.isMarketStatusOpen(viewModel.stock.market, marketStatus)) altPrice else pClose
                }
                else -> altPrice
            }
        } else {
            pClose
        }
    }

    override fun getItemCount(): Int {
        return tickList.size
    }

    override fun onBindViewHolder(viewHolder: TickVH, position: Int) {
        YXLog.d("TickDetail", "onBindViewHolder;position=$position")
        val data = tickList[position]
        val market = viewModel.stock.market
        YXLog.d("TickDetail", "pClose=" + viewModel.prevClose)
        val quoteInfo = viewModel.quoteInfoLiveData.value
        // Falls back to 3 when quote info has not arrived yet; it is passed with the price to
        // reBuildNumWithoutZero.
        val basePrice = quoteInfo?.price_base ?: 3
        // Text color follows the sign of the trade price minus the time-dependent base; for
        // example, 10.5 against a base of 10.0 gives +0.5.
        val colorInt = StockUiUtils.getPriceTextColor(data.price - resolveBasePrice(data))
        with(viewHolder.binding) {
            dateView.text = DateUtil.formatQuoteTimeToHHmmss(data.time)
            dealTypeView.text = marketTypeCode(market!!, data.trdType)
            priceView.text = Utils.reBuildNumWithoutZero(basePrice, data.price)
            priceView.setTextColor(colorInt)
            volumeView.text = if (data.volume == 0.0) "--" else QuoteFormatter.formatVolumeShort(data.volume)
            directionView.setImageDrawable(getDirectionIcon(data.direct))
            when (data.getDirect()) {
                0 -> volumeView.setTextColor(flatColor)
                1 -> volumeView.setTextColor(upColor)
                2 -> volumeView.setTextColor(downColor)
            }

            // The exchange column shows only for US stocks when the user has both the national
            // permission and full US quote access.
            val isShowExchange = viewModel.stock.isUSStock() && SingleManager.getUserInfo()
                .hasUsNationPermission() && SingleManager.getUserInfo().isAllUSQuoteAccess
            exchangeView.text = QuoteFormatter.exchangeName(data.exchange)
            exchangeView.visibility = if (isShowExchange) View.VISIBLE else View.GONE

        }
    }

    override fun onCreateViewHolder(partent: ViewGroup, viewType: Int): TickVH {
        YXLog.d("TickDetail", "onCreateViewHolder;viewType=$viewType")
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemTickDetailBinding.inflate(LayoutInflater.from(context), partent, false)
        return TickVH(binding)
    }


}
