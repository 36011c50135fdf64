/*
 * Shows an AH ranking in a RecyclerView, where each row pairs a Hong Kong quote with its mainland
 * A-share price, change and premium. updateData stores a window of server rows together with its
 * start offset, the server total and a display mode, then redraws the list. Adapter positions span
 * the whole ranking, and onBindViewHolder maps each position into the window by subtracting
 * dataOffset, binding dashes outside it. Mode 1 caps the list at 20 rows plus a tip row.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fentalor.stock.R
import com.fentalor.stock.databinding.AhListItemBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.yx.basic.common.callback.OnCommonCallback2
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import app.finance.QuoteFormatter.changeColor
import app.finance.QuoteFormatter.changeColorOf
import app.finance.QuoteFormatter.nowText
import app.finance.QuoteFormatter.rocText

/**
 * AH 股排行
 */
class AHRankAdapter(private val mContext: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * 排行数据在服务端整个排行榜上的起始下标
     */
    private var dataOffset: Int = 0

    /**
     * 排行数据在服务端整个排行榜上的总条目数
     */
    private var dataCount: Int = 0

    /**
     * 排行名单详细数据
     */
    val dataList: ArrayList<Any?> = ArrayList()

    /**
     * Called on a row tap with the row's stock and its index into dataList; while null, taps do
     * nothing.
     */
    var itemClickCallback: OnCommonCallback2<Stock, Int>? = null
    private val inflater = LayoutInflater.from(mContext)

    /**
     * 展示模式：为 1 且总数不少于 20 条时只展示前 20 条并追加一个提示条目；为 0 时显示 tvDelay
     */
    private var displayMode: Int = 3

    /**
     * The count follows the server total, not dataList.size, so rows outside the loaded window
     * still appear as placeholders. Example: mode 1 with dataCount 50 gives 21 items, with
     * positions 0–19 as rows and 20 as the tip; mode 1 with dataCount 12 gives 12.
     */
    override fun getItemCount(): Int {
        return if (displayMode == 1 && dataCount >= 20) {
            20 + 1
        } else {
            dataCount
        }
    }

    /**
     * Position 20 only exists in mode 1 when dataCount is at least 20, so the tip type never
     * replaces a data row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (displayMode == 1 && position == 20) {
            1 // 特殊条目，显示提示布局
        } else {
            super.getItemViewType(position)
        }
    }

    fun updateData(
        dataOffset: Int,
        dataCount: Int,
        displayMode: Int,
        dataList: List<Any?>
    ) {
        // All fields are set before notifyDataSetChanged, so count, view type and binding all read
        // the new window together.
        this.dataOffset = dataOffset
        this.dataCount = dataCount
        this.displayMode = displayMode

        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list don't reach the rows.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Turns an adapter position into an index into dataList; offset 40 and position 45 give 5.
     */
    fun toDataPosition(adapterPosition: Int): Int {
        return adapterPosition - dataOffset
    }

    /**
     * Holds the tip layout; onBindViewHolder binds nothing into it.
     */
    private class TipViewHolder(itemView: View) : ViewHolder(itemView)

    inner class ItemHolder(view: View) : ViewHolder(view) {
        val binding by lazy {
            AhListItemBinding.bind(view)
        }

        var stock: Stock? = null

        /**
         * The click reads stock at tap time, so it follows the last bind; after bind(null) stock
         * is null and taps are ignored.
         */
        init {
            view.setSafeClick(true, {
                stock?.let {
                    itemClickCallback?.onCalled(it, toDataPosition(adapterPosition))
                }
            })
        }

        /**
         * Null info sets every field to dashes; a quote without AH data keeps the Hong Kong side
         * and dashes only the mainland prices and the premium.
         */
        fun bind(info: QuoteInfo?) {
            stock = info?.stock
            info?.let {
                binding.tvName.text = info.stock.name
                // Code plus upper-cased market, e.g. code 1 with market hk gives 1.HK.
                binding.tvCode.text = "${info.stock.code}.${info.stock.market.uppercase()}"
                binding.tvDelay.visibility =
                    if (this@AHRankAdapter.displayMode == 0) View.VISIBLE else View.GONE

                // 港股
                binding.tvHPrice.text = nowText(info)
                binding.tvHPrice.setTextColor(changeColor(info))
                binding.tvHRoc.text = rocText(info)
                binding.tvHRoc.setTextColor(changeColor(info))

                // 大陆
                info.quote_data?.getAHStockData()?.let {
                    // Mainland price and change are colored by the A-share roc, while the premium
                    // always uses the default dark text color.
                    binding.tvAPrice.text = Utils.reBuildNum(it.price_base, it.now)
                    binding.tvAPrice.setTextColor(changeColorOf(it.roc))
                    binding.tvARoc.text = "${Utils.reBuildNumWidthSign(2, it.roc)}%"
                    binding.tvARoc.setTextColor(changeColorOf(it.roc))
                    binding.tvRelativeRoc.text =
                        "${Utils.reBuildNumWidthSign(2, it.premium)}%"
                    binding.tvRelativeRoc.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color))
                } ?: run {
                    // Placeholders use the color changeColorOf returns for a zero change.
                    val color = changeColorOf(0.0)
                    binding.tvAPrice.text = "--"
                    binding.tvAPrice.setTextColor(color)
                    binding.tvARoc.text = "--"
                    binding.tvARoc.setTextColor(color)
                    binding.tvRelativeRoc.text = "--"
                    binding.tvRelativeRoc.setTextColor(color)
                }
            } ?: run {
                val color = changeColorOf(0.0)
                binding.tvName.text = "--"
                binding.tvCode.text = "--"
                binding.tvHPrice.text = "--"
                binding.tvHPrice.setTextColor(color)
                binding.tvHRoc.text = "--"
                binding.tvHRoc.setTextColor(color)
                binding.tvAPrice.text = "--"
                binding.tvAPrice.setTextColor(color)
                binding.tvARoc.text = "--"
                binding.tvARoc.setTextColor(color)
                binding.tvRelativeRoc.text = "--"
                binding.tvRelativeRoc.setTextColor(color)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // With offset 40 and 20 loaded rows, position 45 binds dataList[5] and position 10
            // binds null, which shows dashes. Each element is cast to QuoteInfo?.
            if (position in dataOffset until (dataOffset + dataList.size)) {
                holder.bind(dataList[position - dataOffset] as QuoteInfo?)
            } else {
                holder.bind(null)
            }
        }
    }

    /**
     * View type 1 from getItemViewType gets the tip layout; any other type gets a quote row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_bmp_tip, parent, false)
            return TipViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.ah_list_item, parent, false)
            return ItemHolder(view)
        }

    }

}
