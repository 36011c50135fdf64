/*
 * Binds a list of trade deals whose rows scroll sideways together. getItemViewType chooses the row
 * by item class: TodayOrderDealResp items become deal rows and OrderDealCalc items become a
 * summary row. Each new holder gets the adapter's forwardingListener and is scrolled to the
 * current scrollXOffset before use. Holders bind through companion functions that format values
 * with Utils.addCommaForStr and the local helpers formatScale, formatThousands and parseDouble,
 * which fall back to the raw text, "--" or 0.0 rather than throwing.
 */
package com.fentalor.stock.module.trade.order.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.finance.QuoteFormatter.changeColorOf
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemTodayDealBinding
import com.fentalor.stock.databinding.ItemTodayDealCalcBinding
import com.fentalor.stock.databinding.ItemTodayDealSyncScrollBinding
import com.fentalor.stock.module.trade.api.response.OrderDealCalc
import com.fentalor.stock.module.trade.api.response.TodayOrderDealResp
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder
import com.yx.basic.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class OrderDealListAdapter(context: Context) :
    HVSRecyclerAdapter<Any?>(context, null, 0, R.id.scroll_layout) {
    private val calcViewType = 1

    /**
     * OrderDealCalc items get calcViewType, and every other item, null included, takes the base
     * class type, so if that type were also 1, deal rows would be built as summary rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is OrderDealCalc) calcViewType else super.getItemViewType(
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HVSRecyclerViewHolder {
        // Any view type other than calcViewType is inflated as a deal row.
        val viewHolder: HVSRecyclerViewHolder = if (viewType == calcViewType) {
            val binding = ItemTodayDealCalcBinding.inflate(
                inflater,
                parent,
                false
            )
            DealCalcViewHolder(binding)
        } else {
            val binding = ItemTodayDealBinding.inflate(
                inflater,
                parent,
                false
            )
            DealViewHolder(binding)
        }
        viewHolder.setItemListener(forwardingListener)
        // Starting the new holder's scroll_layout at scrollXOffset keeps it aligned with rows
        // already on screen. When getView finds no such view, nothing is scrolled.
        val scrollView = viewHolder.getView(scrollViewId)
        scrollView?.scrollTo(scrollXOffset, 0)
        return viewHolder
    }

    class DealViewHolder(private val binding: ItemTodayDealBinding) :
        HVSRecyclerViewHolder(binding.root) {
        /**
         * Data of any other type is ignored, so the row keeps whatever it last showed.
         */
        override fun bindData(position: Int, data: Any?) {
            if (data is TodayOrderDealResp) {
                bindFixedOrScroll(data, binding)
            }
        }

        companion object {
            private fun stringOf(id: Int): String {
                return ResourceUtils.getString(id)
            }

            @SuppressLint("SetTextI18n")
            fun bindFixedOrScroll(data: TodayOrderDealResp, binding: ItemTodayDealBinding) {
                binding.tvName.text = data.symbolName
                binding.tvMarket.text = data.symbol + "." + data.stockMarket
                if (data.quoteLevelLocal == 0) {
                    binding.tvLabel.text = ResourceUtils.getString(R.string.delay)
                    binding.tvLabel.visibility = View.VISIBLE
                } else if (data.isBefore || data.isAfter) {
                    binding.tvLabel.text =
                        ResourceUtils.getString(if (data.isBefore) R.string.before_plate else R.string.after_plate)
                    binding.tvLabel.visibility = View.VISIBLE
                } else {
                    binding.tvLabel.visibility = View.GONE
                }
                binding.tvDirection.text = stringOf(if (data.isBuy) R.string.buy else R.string.sale)
                binding.tvDirection.setTextColor(if (data.isBuy) StockUiUtils.getPriceColorDefault() else StockUiUtils.getFallRiseColor())
                binding.tvAvePrice.text = formatScale(data.businessAvgPrice, 4)
                binding.tvVolume.text = formatThousands(data.businessQty)
                binding.tvAmount.text = Utils.addCommaForStr(2, data.businessBalance, false)
                binding.tvNetAmount.text =
                    Utils.addCommaForStr(2, data.businessNetBalance, false)
                binding.tvLastPrice.text = Utils.addCommaForStr(3, data.lastPrice, false)
                binding.tvPL.text = Utils.addCommaForStr(2, data.refPL, true)
                binding.tvPL.setTextColor(changeColorOf(parseDouble(data.refPL)))
            }

            @SuppressLint("SetTextI18n")
            fun bindScroll(data: TodayOrderDealResp, binding: ItemTodayDealSyncScrollBinding) {
                binding.tvName.text = data.symbolName
                binding.tvMarket.text = data.symbol + "." + data.stockMarket
                when {
                    data.quoteLevelLocal == 0 -> {
                        binding.tvLabel.text = ResourceUtils.getString(R.string.delay)
                        binding.tvLabel.visibility = View.VISIBLE
                    }

                    data.isBefore || data.isAfter -> {
                        binding.tvLabel.text =
                            ResourceUtils.getString(if (data.isBefore) R.string.before_plate else R.string.after_plate)
                        binding.tvLabel.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.tvLabel.visibility = View.GONE
                    }
                }
                binding.tvDirection.text = stringOf(if (data.isBuy) R.string.buy else R.string.sale)
                binding.tvDirection.setTextColor(if (data.isBuy) StockUiUtils.getPriceColorDefault() else StockUiUtils.getFallRiseColor())
                binding.tvAvePrice.text = formatScale(data.businessAvgPrice, 4)
                binding.tvVolume.text = formatThousands(data.businessQty)
                binding.tvAmount.text = Utils.addCommaForStr(2, data.businessBalance, false)
                binding.tvNetAmount.text =
                    Utils.addCommaForStr(2, data.businessNetBalance, false)
                binding.tvLastPrice.text = Utils.addCommaForStr(3, data.lastPrice, false)
                binding.tvPL.text = Utils.addCommaForStr(2, data.refPL, true)
                binding.tvPL.setTextColor(changeColorOf(parseDouble(data.refPL)))
            }
        }
    }

    class DealCalcViewHolder(private val binding: ItemTodayDealCalcBinding) :
        HVSRecyclerViewHolder(binding.root) {
        override fun bindData(position: Int, data: Any?) {
            if (data is OrderDealCalc) {
                bindCalc(data, binding)
            }
        }

        companion object {
            @SuppressLint("SetTextI18n")
            fun bindCalc(data: OrderDealCalc, binding: ItemTodayDealCalcBinding) {
                binding.tvGrossAmount.text = Utils.addCommaForStr(2, data.totalAmount, false)
                binding.tvNetAmount.text = Utils.addCommaForStr(2, data.netAmount, false)
                binding.tvTodayPL.text = Utils.addCommaForStr(2, data.todayPL, true)
                binding.tvTodayPL.setTextColor(changeColorOf(parseDouble(data.todayPL)))
            }
        }
    }

    companion object {
        /**
         * Rounds a decimal string to scale places with HALF_UP and prints it without an exponent:
         * "1.23456" at scale 4 gives "1.2346". Null gives "--", a blank string comes back as is,
         * and text that BigDecimal rejects is returned unchanged.
         */
        fun formatScale(s: String?, scale: Int): String {
            var text = s
            if (s == null || s.isBlank()) {
                return text ?: "--"
            }
            return Result.runCatching {
                BigDecimal(s)
                    .setScale(scale, RoundingMode.HALF_UP)
                    .toPlainString()
            }.getOrElse {
                text!!
            }
        }

        fun parseDouble(s: String?): Double {
            return Result.runCatching { s?.toDouble() ?: 0.0 }.getOrElse { 0.0 }
        }

        /**
         * Groups digits by thousands with the default locale's symbols and keeps at most four
         * decimals, rounded HALF_UP with trailing zeros dropped. Where comma and dot are used,
         * "1234567.123456" gives "1,234,567.1235". Null makes format throw and yields "--", and
         * unparsable text is returned as is.
         */
        fun formatThousands(s: String?): String {
            return Result.runCatching {
                DecimalFormat("###,##0.####")
                    .also { it.roundingMode = RoundingMode.HALF_UP }
                    .format(s?.toBigDecimal())
            }.getOrElse {
                s ?: "--"
            }
        }
    }
}
