/*
 * Shows an option chain as a T-shaped list in which each row is an OptionChainPair. The middle
 * column holds the strike, the left column holds the quote fields of `first` and the right column
 * holds those of `second`. Rows live in a SortedList ordered by strikePrice, and its callback
 * forwards inserts, moves and changes back to this adapter. Binding colors the strike, left and
 * right cells against underlyingPrice, so that field should be set before rows are bound. Row taps
 * go to the lambdas registered through setClickListeners, along with the holder's adapter
 * position.
 */
package com.fentalor.stock.module.option.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.module.option.areContentsEqual
import com.fentalor.stock.module.option.formatAmount
import com.fentalor.stock.module.option.formatAskPrice
import com.fentalor.stock.module.option.formatAskVolume
import com.fentalor.stock.module.option.formatBidPrice
import com.fentalor.stock.module.option.formatBidVolume
import com.fentalor.stock.module.option.formatChange
import com.fentalor.stock.module.option.formatDecimal
import com.fentalor.stock.module.option.formatImpliedVolatility
import com.fentalor.stock.module.option.formatLatestPrice
import com.fentalor.stock.module.option.formatOpenInterest
import com.fentalor.stock.module.option.formatRoc
import com.fentalor.stock.module.option.formatVolume
import com.fentalor.stock.module.option.getAboveStrikeColor
import com.fentalor.stock.module.option.getBelowStrikeBlueColor
import com.fentalor.stock.module.option.getBelowStrikeColor
import com.fentalor.stock.module.option.getChangeColor
import com.fentalor.stock.module.option.getRocColor
import com.fentalor.stock.module.option.hasCallLeg
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.svscroll.CVRecyclerAdapter
import com.fentalor.stock.views.svscroll.CVRecyclerViewHolder
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.fentalor.stock.module.option.OptionChainPair

/**
 * 期权T型报价适配器
 */
class OptionTChainAdapter(context: Context) : CVRecyclerAdapter<OptionChainPair, OptionTChainAdapter.OptionTChainViewHolder>(
  context, R.layout.item_option_tchain, intArrayOf(
    R.id.left_view,
    R.id.right_view
  )
) {

  /**
   * Row order and de-duplication both live here. The SortedList calls back into this adapter, so
   * editing the list is enough to refresh the RecyclerView.
   */
  private val items2 = SortedList(OptionChainPair::class.java, object : SortedListAdapterCallback<OptionChainPair>(this) {
    override fun compare(o1: OptionChainPair, o2: OptionChainPair): Int {
      // 按行权价排序
      return when {
        // Returning 0 for equal strikes does not merge rows by itself. Rows with the same strike
        // become candidates for the same item, and areItemsTheSame then decides whether they are
        // one item.
        o1.strikePrice > o2.strikePrice -> 1
        o1.strikePrice < o2.strikePrice -> -1
        else -> 0
      }
    }

    // Runs when an item is replaced at an existing row. If both legs compare equal through
    // areContentsEqual, no change notification is sent and the row is not rebound.
    override fun areContentsTheSame(oldItem: OptionChainPair, newItem: OptionChainPair): Boolean {
      return oldItem.first.areContentsEqual(newItem.first) && oldItem.second.areContentsEqual(newItem.second)
    }

    override fun areItemsTheSame(item1: OptionChainPair, item2: OptionChainPair): Boolean {
      // Row identity is the strike plus the first leg's isCaFlag. For example, pairs at strike 100
      // with flags true and false stay as two adjacent rows. Re-adding a pair at strike 100 with
      // the same flag replaces the existing row instead.
      return item1.strikePrice == item2.strikePrice && item1.first.isCaFlag() == item2.first.isCaFlag()
    }
  })



  // 存储正股价格，用于判断 above/below
  var underlyingPrice: Double = 0.0
  
  // 点击监听器
  private var leftClickListener: ((position: Int) -> Unit)? = null
  /**
   * A null listener means taps on that side are ignored.
   */
  private var rightClickListener: ((position: Int) -> Unit)? = null

  init {
    // This works because Kotlin runs property initializers and init blocks in declaration order,
    // so items2 already exists when it is passed to the base adapter.
    setItems(items2)
  }

  /**
   * 获取数据列表
   */
  fun getItems(): SortedList<OptionChainPair> {
    // Returns the live list, not a copy. Adding to it or removing from it updates the adapter
    // through the sorted-list callback.
    return items2
  }

  /**
   * 设置点击监听器
   */
  fun setClickListeners(left: ((position: Int) -> Unit)?, right: ((position: Int) -> Unit)?) {
    // Passing null for either side switches off taps on that side.
    leftClickListener = left
    rightClickListener = right
  }

  /**
   * 找到价格所在行权价区间的位置
   * @param price 目标价格
   * @return 该价格所在区间的位置
   */
  fun findPositionForPrice(price: Double): Int {
    // An empty list also yields 0, even though no row exists there, so callers should check the
    // size first.
    if (items2.size() == 0) return 0
    
    // 如果价格小于第一个strikePrice，返回第一个位置
    var edgeItem = items2.get(0)
    // A price below the lowest strike clamps to the first row.
    if ((edgeItem?.strikePrice ?:0.0) > price) {
      return 0
    }
    
    // 如果价格大于最后一个strikePrice，返回最后一个位置
    edgeItem = items2.get(items2.size() - 1)
    // A price above the highest strike clamps to the last row.
    if ((edgeItem?.strikePrice ?:0.0) < price) {
      return items2.size() - 1
    }
    
    // 遍历所有行权价，找到区间匹配的位置
    for (i in 0 until items2.size()) {
      val startPrice = items2.get(i).strikePrice
      // For the last row the upper bound is price + 1, so only the lower bound can fail there.
      // With strikes 95, 100 and 105, a price of 102 returns 1 because 100 <= 102 < 105. A price
      // of exactly 105 reaches the last row and returns 2.
      val endPrice = if (i == items2.size() - 1) 1 + price else items2.get(i + 1).strikePrice
      
      if (startPrice <= price && endPrice > price) {
        return i
      }
    }
    
    // Reached only when no interval matched. One example is a NaN price, for which every
    // comparison above is false.
    return 0
  }

  override fun createViewHolder(itemView: View, viewType: Int): OptionTChainViewHolder {
    return OptionTChainViewHolder(itemView)
  }

  /**
   * An empty payload list means a full bind. Any payload refreshes only the above/below background
   * colors against the current underlyingPrice and leaves the quote texts unchanged.
   */
  override fun onBindViewHolder(holder: OptionTChainViewHolder, position: Int, payloads: MutableList<Any>) {
    super.onBindViewHolder(holder, position, payloads)
    if (payloads.isEmpty()) {
      holder.bindItem(position, getItemAt(position))
    } else {
      val pair = getItemAt(position) as OptionChainPair?
      val leftData = pair?.first
      val rightData = pair?.second

      // These three color calls must stay in step with the ones in bindItem, or a partial update
      // would color a row differently from a full bind.
      holder.strikeView.setBackgroundColor(pair.getBelowStrikeColor(underlyingPrice))
      holder.leftView.setBackgroundColor(pair.getBelowStrikeBlueColor(underlyingPrice))
      holder.rightView.setBackgroundColor(pair.getAboveStrikeColor(underlyingPrice))
    }

  }

  /**
   * All child views are looked up once, when the holder is created, and reused on every bind.
   */
  inner class OptionTChainViewHolder(itemView: View) : CVRecyclerViewHolder<OptionChainPair>(itemView) {
    // 中间列（行权价）

    val strikeView: View = itemView.findViewById(R.id.view_strike_price)
    private val strikePriceText: TextView = itemView.findViewById(R.id.tv_strike_price)

    private val caFlagView: View = itemView.findViewById(R.id.tv_ca_flag)

    // 左侧列
    val leftView: View = itemView.findViewById(R.id.left_view)
    private val leftImpliedVolatility = itemView.findViewById<TextView>(R.id.left_implied_volatility)
    private val leftOpen = itemView.findViewById<TextView>(R.id.left_chain_open)
    private val leftVolume = itemView.findViewById<TextView>(R.id.left_chain_volume)
    private val leftRoc = itemView.findViewById<TextView>(R.id.left_chain_roc)
    private val leftPrice = itemView.findViewById<TextView>(R.id.left_chain_price)
    private val leftAmount = itemView.findViewById<TextView>(R.id.left_chain_amount)
    private val leftChange = itemView.findViewById<TextView>(R.id.left_chain_change)
    private val leftAskPrice = itemView.findViewById<TextView>(R.id.left_chain_ask_price)
    private val leftAskSize = itemView.findViewById<TextView>(R.id.left_chain_ask_size)
    private val leftBidPrice = itemView.findViewById<TextView>(R.id.left_chain_bid_price)
    private val leftBidSize = itemView.findViewById<TextView>(R.id.left_chain_bid_size)

    // 右侧列
    val rightView: View = itemView.findViewById(R.id.right_view)
    private val rightImpliedVolatility = itemView.findViewById<TextView>(R.id.right_implied_volatility)
    private val rightOpen = itemView.findViewById<TextView>(R.id.right_chain_open)
    private val rightAmount = itemView.findViewById<TextView>(R.id.right_chain_amount)
    private val rightVolume = itemView.findViewById<TextView>(R.id.right_chain_volume)
    private val rightChange = itemView.findViewById<TextView>(R.id.right_chain_change)
    private val rightAskPrice = itemView.findViewById<TextView>(R.id.right_chain_ask_price)
    private val rightAskSize = itemView.findViewById<TextView>(R.id.right_chain_ask_size)
    private val rightBidPrice = itemView.findViewById<TextView>(R.id.right_chain_bid_price)
    private val rightBidSize = itemView.findViewById<TextView>(R.id.right_chain_bid_size)
    private val rightRoc = itemView.findViewById<TextView>(R.id.right_chain_roc)
    private val rightPrice = itemView.findViewById<TextView>(R.id.right_chain_price)


    /**
     * The position is read when the tap happens, not when the row is bound, so it follows rows
     * moved by the SortedList. RecyclerView reports NO_POSITION (-1) while a holder is being
     * removed, so listeners should check for that value.
     */
    init {
      // 设置点击监听器
      leftView.setSafeClickListener { leftClickListener?.invoke(adapterPosition) }
      rightView.setSafeClickListener { rightClickListener?.invoke(adapterPosition) }
    }

    /**
     * Builds a row from scratch. Both the pair and each leg may be null, and every formatting and
     * color helper is called on these nullable values.
     */
    public override fun bindItem(position: Int, bean: Any?) {
      val pair = bean as OptionChainPair?
      super.bindItem(position, pair)
      // The left column always shows `first` and the right column shows `second`, matching the
      // order compared in areContentsTheSame.
      val leftData: OptionChainData? = pair?.first
      val rightData: OptionChainData? = pair?.second

      // 行权价显示
      strikePriceText.text = pair.formatDecimal()
      strikeView.setBackgroundColor(pair.getBelowStrikeColor(underlyingPrice))

      // 绑定CA标志位
      caFlagView.visibility = if (pair.hasCallLeg()) View.VISIBLE else View.GONE

      // 左侧列
      leftView.setBackgroundColor(pair.getBelowStrikeBlueColor(underlyingPrice))
      leftOpen.text = leftData.formatOpenInterest()
      leftVolume.text = leftData.formatVolume()
      leftPrice.text = leftData.formatLatestPrice()
      // The latest price takes the same change color as the change text set below.
      leftPrice.setTextColor(leftData.getChangeColor())
      leftRoc.text = leftData.formatRoc()
      leftRoc.setTextColor(leftData.getRocColor())
      leftImpliedVolatility.text = leftData.formatImpliedVolatility()
      leftAmount.text = leftData.formatAmount()
      leftChange.text = leftData.formatChange()
      leftChange.setTextColor(leftData.getChangeColor())
      leftAskPrice.text = leftData.formatAskPrice()
      leftAskSize.text = leftData.formatAskVolume()
      leftBidPrice.text = leftData.formatBidPrice()
      leftBidSize.text = leftData.formatBidVolume()

      // 右侧列
      rightView.setBackgroundColor(pair.getAboveStrikeColor(underlyingPrice))
      // The right column repeats the left column's field-by-field binding, using the second leg.
      rightOpen.text = rightData.formatOpenInterest()
      rightVolume.text = rightData.formatVolume()
      rightPrice.text = rightData.formatLatestPrice()
      rightPrice.setTextColor(rightData.getChangeColor())
      rightRoc.text = rightData.formatRoc()
      rightRoc.setTextColor(rightData.getRocColor())
      rightImpliedVolatility.text = rightData.formatImpliedVolatility()
      rightAmount.text = rightData.formatAmount()
      rightChange.text = rightData.formatChange()
      rightChange.setTextColor(rightData.getChangeColor())
      rightAskPrice.text = rightData.formatAskPrice()
      rightAskSize.text = rightData.formatAskVolume()
      rightBidPrice.text = rightData.formatBidPrice()
      rightBidSize.text = rightData.formatBidVolume()
    }
  }
}
