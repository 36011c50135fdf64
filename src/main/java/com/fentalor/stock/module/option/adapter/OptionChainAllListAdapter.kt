/*
 * Shows option pairs (a call and a put sharing a strike) as RecyclerView rows, kept in ascending
 * strike order by a SortedList whose callback forwards inserts, removals and changes to this
 * adapter. Callers fill the list through getItems(), and the view holder binds each row's strike
 * text, flag icon and both legs. Taps on either leg report the holder's adapter position to the
 * matching listener set by setClickListeners. findPositionForPrice maps an underlying price to the
 * row whose strike interval holds it.
 */
package com.fentalor.stock.module.option.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptionChainListAllItemBinding
import com.fentalor.stock.module.option.areContentsEqual
import com.fentalor.stock.module.option.formatDecimal
import com.fentalor.stock.module.option.hasCallLeg
import com.fentalor.stock.module.option.view.OptionChainCallItem
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.module.option.OptionChainPair

/**
 * 期权链"全部"视图的适配器
 * 使用 SortedList 按行权价排序管理，支持局部刷新
 */
class OptionChainAllListAdapter : RecyclerView.Adapter<OptionChainAllListAdapter.OptionChainAllListViewHolder>() {

    /**
     * Order comes only from strikePrice. When a new pair compares equal, SortedList uses
     * areItemsTheSame to decide whether it replaces an existing row (same strike and same call
     * flag) or is added as a separate row. It then uses areContentsTheSame to decide whether that
     * replacement raises a change notification.
     */
    private val items =
            SortedList(
                    OptionChainPair::class.java,
                    object : SortedListAdapterCallback<OptionChainPair>(this) {
                        override fun compare(o1: OptionChainPair, o2: OptionChainPair): Int {
                            return when {
                                o1.strikePrice > o2.strikePrice -> 1
                                o1.strikePrice < o2.strikePrice -> -1
                                else -> 0
                            }
                        }

                        override fun areItemsTheSame(item1: OptionChainPair, item2: OptionChainPair): Boolean {
                            return item1.strikePrice == item2.strikePrice &&
                                    item1.callData.isCaFlag == item2.callData.isCaFlag
                        }

                        override fun areContentsTheSame(oldItem: OptionChainPair, newItem: OptionChainPair): Boolean {
                            return oldItem.callData.areContentsEqual(newItem.callData) && 
                                   oldItem.putData.areContentsEqual(newItem.putData)
                        }
                    }
            )
    
    /**
     * These listeners receive the holder's bindingAdapterPosition, which can be
     * RecyclerView.NO_POSITION while the row is being laid out or removed; getItem returns null
     * for that value.
     */
    private var onCallClickListener: ((position: Int) -> Unit)? = null
    private var onPutClickListener: ((position: Int) -> Unit)? = null
    
    // 当前标的价格
    private var currentPrice: Double = 0.0

    fun getItems(): SortedList<OptionChainPair> {
        return items
    }

    /**
     * This is a bounds-checked lookup that returns null for any index outside 0 until size,
     * including -1.
     */
    fun getItem(position: Int): OptionChainPair? {
        return if (position >= 0 && position < items.size()) {
            items[position]
        } else {
            null
        }
    }

    // 设置当前价格
    fun setCurrentPrice(price: Double) {
        currentPrice = price
    }
    
    // 设置点击监听
    fun setClickListeners(
        onCallClick: ((position: Int) -> Unit)?,
        onPutClick: ((position: Int) -> Unit)?
    ) {
        this.onCallClickListener = onCallClick
        this.onPutClickListener = onPutClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionChainAllListViewHolder {
        val binding = LayoutOptionChainListAllItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionChainAllListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size()
    }

    override fun onBindViewHolder(holder: OptionChainAllListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(position, item)
    }

    override fun onBindViewHolder(holder: OptionChainAllListViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The base implementation forwards to the two-argument overload, so bindItem has already
        // run once before the branches below.
        super.onBindViewHolder(holder, position, payloads)
        // A non-empty payload list only resets both leg backgrounds to the foreground colour.
        if (payloads.isEmpty()) {
            // 全量绑定
            holder.bindItem(position, getItem(position))
        } else {
            // 部分刷新 - 重置背景色
            val item = getItem(position)
            item?.callData
            item?.putData

            // 清除背景色
            holder.callItem.setBackgroundColor(
                ResourceUtils.getColor(R.color.colorForeground)
            )
            holder.putItem.setBackgroundColor(
                ResourceUtils.getColor(R.color.colorForeground)
            )
        }
    }



    /**
     * 根据标的价格找到其所在的位置
     */
    fun findPositionForPrice(price: Double): Int {
        // Worked example with strikes 10, 20, 30: price 5 returns 0, 35 returns 2, 25 returns 1
        // because 20 ≤ 25 < 30, and exactly 30 returns 2. An empty list also returns 0.
        if (items.size() == 0) return 0
        
        // 检查边界
        if ((items[0]?.strikePrice ?: 0.0) > price) {
            return 0
        }
        if ((items[items.size() - 1]?.strikePrice ?: 0.0) < price) {
            return items.size() - 1
        }
        
        // 逐个查找价格所在区间
        for (i in 0 until items.size()) {
            val currentStrike = items[i].strikePrice
            // For the last row the upper bound is set just above the price, so a price equal to
            // the highest strike matches that row instead of falling through to the final 0.
            val nextStrike = if (i == items.size() - 1) {
                price + 1.0
            } else {
                items[i + 1].strikePrice
            }
            
            if (currentStrike <= price && nextStrike > price) {
                return i
            }
        }
        
        // This line is reached only when no interval matched, for example with a NaN price,
        // because the boundary checks above already handle prices outside the strike range.
        return 0
    }

    inner class OptionChainAllListViewHolder(
        private val binding: LayoutOptionChainListAllItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        private val strikeText: TextView = binding.strikeText
        private val strikeLayout: LinearLayout = binding.strikeLayout
        val callItem: OptionChainCallItem = binding.callItem
        val putItem: OptionChainCallItem = binding.putItem
        
        /**
         * Listeners are read at click time, so calling setClickListeners after holders exist still
         * takes effect.
         */
        init {
            // 为Call和Put区域设置点击事件
            callItem.setSafeClickListener {
                onCallClickListener?.invoke(bindingAdapterPosition)
            }
            putItem.setSafeClickListener {
                onPutClickListener?.invoke(bindingAdapterPosition)
            }
        }

        fun bindItem(position: Int, pair: OptionChainPair?) {
            val option = pair?.callData
            val putOption = pair?.putData

            // The flag icon shows when either leg has isCaFlag set; a null pair hides it.
            binding.callIcon.visibility = if (pair != null && (pair.callData.isCaFlag || pair.putData.isCaFlag)) 
                View.VISIBLE else
                View.GONE


            strikeText.text = pair.formatDecimal()


            // Backgrounds are reset on every bind because recycled holders may still carry a
            // colour set for another row.
            callItem.setBackgroundColor(
                ResourceUtils.getColor(R.color.colorForeground)
            )

            callItem.bindData(option)

            putItem.setBackgroundColor(
                ResourceUtils.getColor(R.color.colorForeground)
            )
            putItem.bindData(putOption)
        }

    }
}
