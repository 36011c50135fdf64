/*
 * Lists single option contracts as RecyclerView rows, ordered by strike through a SortedList that
 * notifies this adapter directly. A weak reference to the hosting RecyclerView lets
 * setCurrentPrice find the visible range and mark only those rows as changed, passing the price as
 * payload. Row taps are reported through callback with the holder's adapter position.
 * findPositionForPrice locates the row whose strike interval contains a given price.
 */
package com.fentalor.stock.module.option.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutOptionChainListItemBinding
import com.fentalor.stock.module.option.areContentsEqual
import com.fentalor.stock.module.option.formatStrikePrice
import com.fentalor.stock.module.option.view.OptionChainCallItem
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.common.callback.OnCommonCallback
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import java.lang.ref.WeakReference

class OptionChainListAdapter(recyclerView: RecyclerView) : RecyclerView.Adapter<OptionChainListAdapter.OptionChainListViewHolder>() {

    private var currentPrice: Double = 0.0
    var callback: OnCommonCallback<Any>? = null
    /**
     * The RecyclerView is held weakly so the adapter does not keep it reachable. If it has been
     * collected, setCurrentPrice still stores the price but notifies nothing.
     */
    private val recyclerViewRef = WeakReference(recyclerView)

    private var displayMode: Int = 1  // 显示模式

    /**
     * This uses the same rules as the pair list: rows are ordered by strikePrice alone, equal
     * strikes merge only when isCaFlag also matches, and areContentsEqual decides whether a merge
     * raises a change notification.
     */
    private val items = SortedList(
        OptionChainData::class.java,
        object : SortedListAdapterCallback<OptionChainData>(this) {
            override fun compare(o1: OptionChainData, o2: OptionChainData): Int {
                return when {
                    o1.strikePrice > o2.strikePrice -> 1
                    o1.strikePrice < o2.strikePrice -> -1
                    else -> 0
                }
            }

            override fun areItemsTheSame(item1: OptionChainData, item2: OptionChainData): Boolean {
                return item1.strikePrice == item2.strikePrice &&
                        item1.isCaFlag == item2.isCaFlag
            }

            override fun areContentsTheSame(oldItem: OptionChainData, newItem: OptionChainData): Boolean {
                return oldItem.areContentsEqual(newItem)
            }
        }
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionChainListViewHolder {
        val binding = LayoutOptionChainListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionChainListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size()
    }

    override fun onBindViewHolder(holder: OptionChainListViewHolder, position: Int) {
        holder.bindItem(position, getItem(position))
    }

    fun getItem(position: Int): OptionChainData? {
        return if (position >= 0 && position < items.size()) {
            items[position]
        } else {
            null
        }
    }

    // 获取当前价格
    fun getCurrentPrice(): Double = currentPrice

    // 找到对应价格的位置
    fun findPositionForPrice(price: Double): Int {
        // This is the same search as in the pair adapter: with strikes 10, 20, 30, a price of 25
        // returns 1, prices below 10 return 0 and prices above 30 return 2.
        if (items.size() == 0) return 0

        if ((items[0]?.strikePrice ?: 0.0) > price) {
            return 0
        }
        if ((items[items.size() - 1]?.strikePrice ?: 0.0) < price) {
            return items.size() - 1
        }

        for (i in 0 until items.size()) {
            val currentStrike = items[i].strikePrice
            val nextStrike = if (i == items.size() - 1) {
                price + 1.0
            } else {
                items[i + 1].strikePrice
            }

            if (currentStrike <= price && nextStrike > price) {
                return i
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: OptionChainListViewHolder, position: Int, payloads: MutableList<Any?>) {
        // The base call runs the two-argument onBindViewHolder, so the row is fully bound before
        // the branches. With a payload, a missing item stops early; otherwise only the call
        // background is reset.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            // 全量绑定
            holder.bindItem(position, getItem(position))
        } else {
            // 部分刷新
            val item = getItem(position) ?: return
            
            // 清除之前可能存在的刷新背景色
            holder.callItem.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
            
        }
    }

    fun setCurrentPrice(price: Double) {
        // Skipping an equal price avoids redrawing the visible rows when the same quote arrives
        // again.
        if (price != currentPrice) {
            currentPrice = price

            // 只刷新可见区域的item
            val recyclerView = recyclerViewRef.get()
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            // The cast yields null for any other layout manager, in which case no rows are
            // refreshed.
            if (layoutManager != null) {
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                if (firstVisible != RecyclerView.NO_POSITION) {
                    // The count is inclusive, so first 3 and last 8 marks 6 rows. The non-null
                    // price payload sends those rows through the partial-bind branch.
                    notifyItemRangeChanged(firstVisible, lastVisible - firstVisible + 1, price)
                }
            }
        }
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    fun getItems(): SortedList<OptionChainData> {
        return items
    }

    inner class OptionChainListViewHolder(private val binding: LayoutOptionChainListItemBinding): RecyclerView.ViewHolder(binding.root) {
        val callItem: OptionChainCallItem = binding.callItem
        init {
            binding.root.setSafeClickListener {
                // callback receives bindingAdapterPosition, which can be RecyclerView.NO_POSITION
                // for a row that is being removed.
                callback?.onCalled(bindingAdapterPosition)
            }
        }
        fun bindItem(position: Int, data: OptionChainData?) {
            // C/P标识
            binding.callIcon.visibility = if (data?.isCaFlag == true) View.VISIBLE else View.GONE

            // A null item shows "--" here, and the flag icon above is hidden.
            binding.strikeText.text = data?.formatStrikePrice() ?: "--"

            callItem.bindData(data)

            // The background is reset only when data is present.
            data?.also {
                binding.callItem.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
            }
        }
    }
}
