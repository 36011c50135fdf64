/*
 * Shows up to three recommended hot stocks, each with name, reason, change rate, a delay marker
 * and a toggle that adds the stock to or removes it from the PriveRa list. The host supplies rows
 * through setDataList and quotes through updateQuote, and both are keyed by the market plus symbol
 * string. Row taps open the detail screen and set a clicked flag, which the host reads with
 * isClicked and resets with setClicked. After each toggle a PriveRaUpdateEvent is posted on the
 * RxBus, tagged with this class's name.
 */
package com.fentalor.stock.module.quote.optional.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemOptHotBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.model.privera.api.response.OptHotStockResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import optstockevent.PriveRaUpdateEvent
import stocktype.StockTypeUtil

class OptHotAdapter(mContext:Context) : RecyclerView.Adapter<OptHotAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val binding = ItemOptHotBinding.bind(itemView)
    }

    private val context = mContext

    /**
     * Null until setDataList is first called, and getItemCount returns 0 while it is null.
     */
    private var dataList:List<OptHotStockResponse.HotStocksBean>? = null

    /**
     * Holds one key per current row, with a null value until a quote arrives, so updateQuote can
     * tell which stocks are on screen.
     */
    private var quoteMap = HashMap<String,QuoteInfo?>()

    private val priveRaManager = SingleManager.getPriveRaManager()

    private var clicked = false

    /**
     * Listeners are attached once per holder and read the holder's current position when clicked,
     * so recycled views never keep a stale row index.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder  = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_opt_hot, viewGroup, false)).apply {
            itemView.setOnClickListener {
                openStockDetail(this)
            }
            binding.optHotLike.setOnClickListener {
                handleToggleClick(it,this)
            }
        }

    private fun handleToggleClick(view: View, holder: ViewHolder) {
        val adapterPosition = holder.adapterPosition
        // The position is -1 when the holder has no current adapter position, and the upper bound
        // guards against rows past the three-item cap.
        if (adapterPosition<0||adapterPosition> itemCount - 1) return
        val data = dataList?.get(adapterPosition) ?: return
        val stock = Stock.newStock(data.toStockId())
        val isOpt = priveRaManager.isPriveRa(stock)
        // Turns the stock's market string into the code the manager takes, and any market other
        // than hk, hs or us becomes 0.
        val market = when (stock.market) {
            "hk" -> 1
            "hs" -> 3
            "us" -> 2
            else -> 0
        }
        if (isOpt) {
            priveRaManager.removeStock(market, stock)
            Tip.showShortMessageRes(R.string.stock_remove)
            view.isSelected = false
        } else {
            // A full list blocks the add and returns before the event is posted, so the selected
            // state stays unchanged.
            if (SingleManager.getPriveRaManager().optStockisFull()) {
                Tip.showShortMessageRes(R.string.opt_stock_over_max)
                return
            }else{
                priveRaManager.addStock(market, stock)
                Tip.showShortMessageRes(R.string.stock_add)
                view.isSelected = true
            }
        }
        SingleManager.getRxBus().post(PriveRaUpdateEvent(OptHotAdapter::class.java.name))
    }

    private fun openStockDetail(holder: ViewHolder) {
        val position = holder.adapterPosition
        if (position<0||position> itemCount - 1) return
        val list = ArrayList<String>()
        // Passes every stock in the data list, not just the visible three, with the tapped
        // position as the starting index.
        dataList?.let { data ->
            list.addAll(data.map { it.market + it.symbol })
        }
        if (list.isEmpty()){
            val data = dataList?.get(position) ?: return
            StockDetailActivity.startDetailByCode(context,data.market,data.symbol)
        }else{
            StockDetailActivity.startDetailList(context,list,position)
        }
        clicked = true
    }

    fun isClicked():Boolean = clicked

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        dataList?.get(i)?.let { data ->
            viewHolder.binding.optHotName.text = data.name
            viewHolder.binding.optHotStockReason.text = data.recommendReason
            viewHolder.binding.optHotLike.isSelected = priveRaManager.isPriveRa(data.toStockId())
            // Rate text and colour come from the cached quote, which may be null until updateQuote
            // stores one.
            viewHolder.binding.optHotRoc.text = StockTypeUtil.rateText(quoteMap[data.toStockId()])
            viewHolder.binding.optHotRoc.setTextColor(StockTypeUtil.rateColor(quoteMap[data.toStockId()]))
            // A quote_level of 0 shows the delay marker, and a missing quote hides it.
            viewHolder.binding.tvStockDelay.visibility = if (quoteMap[data.toStockId()]?.quote_level == 0) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int =
        dataList?.let { data -> data.size.coerceAtMost(3) } ?:0

    fun setDataList(dataList: List<OptHotStockResponse.HotStocksBean>){
        this.dataList = dataList
        // Rebuilds the map so it holds only the new rows' keys. Quotes already held for those
        // stocks are kept, and new stocks start out null.
        val newQuoteMap = HashMap<String,QuoteInfo?>()
        //去除多余的Quote
        dataList.forEach { data ->
            newQuoteMap[data.toStockId()] = quoteMap[data.toStockId()]
        }
        quoteMap = newQuoteMap
        notifyDataSetChanged()
    }

    fun updateQuote(quoteInfo:QuoteInfo) {
        // Quotes for stocks that are not current rows are dropped. Storing a quote does not notify
        // the adapter, so it is shown on the next bind.
        if (quoteMap.containsKey(quoteInfo.getStockId())){
            quoteMap[quoteInfo.getStockId()] = quoteInfo
        }
    }

    fun setClicked(click:Boolean){
        clicked = click
    }

    fun getDataList() = dataList

    private fun OptHotStockResponse.HotStocksBean.toStockId() = market + symbol

}
