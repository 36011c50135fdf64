/*
 * Shows seven rows pairing the i-th bid broker code with the i-th ask broker code from a quote's
 * broker data. Each QuoteInfo sent to quoteInfoObserver goes to setData. setData rewrites
 * brokeDataList in place and asks the adapter to redraw, and the adapter reads that same list by
 * position. Each view holder remembers the codes it drew last and restyles a side only when that
 * side's code changes.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.finance.BrokerManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemBrokerTraditionalBinding
import com.fentalor.stock.databinding.ViewStockBrokerTraditionalBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.fixItemLayout.BaseListAdapter
import com.fentalor.stock.views.fixItemLayout.BaseViewHolder2
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout

class StockBrokerTraditionalView(context: Context, attr: AttributeSet) :
    SkinCompatConstraintLayout(context, attr) {

    private val binding: ViewStockBrokerTraditionalBinding =
        ViewStockBrokerTraditionalBinding.inflate(LayoutInflater.from(context), this)
    private val brokerAdapter: BrokerAdapter by lazy {
        BrokerAdapter(context)
    }
    /**
     * Shared with the adapter. It never grows past seven entries, because setData appends only up
     * to index 6 and never removes.
     */
    private val brokeDataList: MutableList<BrokeData> = mutableListOf()

    init {
        // The adapter is given this list once. Later changes reach it only through in-place edits
        // followed by notifyDataSetChanged.
        brokerAdapter.setItems(brokeDataList)
        binding.brokerView.setAdapter(brokerAdapter)
    }

    private fun setData(data: QuoteInfo?) {
        // A null quote or a missing broker_quote leaves the rows as they were and skips the
        // redraw.
        val brokerQuoteData = data?.broker_quote ?: return
        // Seven rows match BrokerAdapter.getCount. When a list is shorter, the missing slots get
        // empty codes: a bid list of three codes leaves rows 3 to 6 with an empty bid.
        for (i in 0 until 7) {
            val bidId = brokerQuoteData.bid_id_list?.getOrNull(i) ?: ""
            val askId = brokerQuoteData.ask_id_list?.getOrNull(i) ?: ""

            // The first call grows the list to seven entries. Later calls change the existing
            // BrokeData objects instead of replacing them, so the list the adapter holds stays
            // current.
            if (i >= brokeDataList.size) {
                brokeDataList.add(BrokeData(bidId, askId))
            } else {
                brokeDataList[i].run {
                    bidCode = bidId
                    askCode = askId
                }
            }
        }
        brokerAdapter.notifyDataSetChanged()
    }


    /**
     * The owning screen registers this, and each emitted QuoteInfo goes straight to setData.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        setData(it)
    }

    /**
     * The fields are var so setData can update rows in place.
     */
    data class BrokeData(var bidCode: String, var askCode: String)

    class BrokerAdapter(context: Context) : BaseListAdapter(context) {
        /**
         * Always reports seven rows, whatever the size of brokeDataList.
         */
        override fun getCount(): Int {
            return 7
        }

        override fun createView(parent: ViewGroup): BrokerViewHolder {
            val binding =
                ItemBrokerTraditionalBinding.inflate(LayoutInflater.from(context), parent, false)
            return BrokerViewHolder(binding)
        }

        /**
         * Ignores the data argument and fetches the row through getItem(position).
         */
        override fun bindView(holder: BaseViewHolder2, position: Int, data: Any?) {
            (holder as BrokerViewHolder).bind(getItem(position) as BrokeData?)
        }

        class BrokerViewHolder(private val binding: ItemBrokerTraditionalBinding) :
            BaseViewHolder2(binding.root) {
            /**
             * Holds the codes drawn last time. bind compares against them to skip an unchanged
             * side, since notifyDataSetChanged rebinds every row on each quote.
             */
            private var lastBidCode: String? = null
            private var lastAskCode: String? = null
            fun bind(data: BrokeData?) {
                if (!TextUtils.equals(lastBidCode, data?.bidCode)) {
                    data?.bidCode.let {
                        // A code longer than one character that ends in "s" is shown without its
                        // last letter, in dark text on the divider-coloured background, so "1234s"
                        // displays as "1234". Anything else, including null or a bare "s", is
                        // shown as is in the buy colours.
                        if (it != null && it.endsWith("s") && it.length > 1) {
                            binding.tvBidId.text = it.substring(0, it.length - 1)
                            binding.tvBidId.setTextColor(
                                ResourceUtils.getColor(
                                    R.color.dark_default_text_color
                                )
                            )
                            binding.viewBidBg.setBackgroundColor(
                                ResourceUtils.getColor(
                                    R.color.stock_broker_buy_divider
                                )
                            )
                        } else {
                            binding.tvBidId.text = it
                            binding.tvBidId.setTextColor(
                                ResourceUtils.getColor(
                                    R.color.stock_broker_buy_text
                                )
                            )
                            binding.viewBidBg.setBackgroundColor(
                                ResourceUtils.getColor(
                                    R.color.stock_broker_buy
                                )
                            )
                        }
                    }
                    // The name lookup and the highlight check both use the full code, suffix
                    // included.
                    binding.tvBidName.text = BrokerManager.getInstance().getAbbName(data?.bidCode)
                    if (BrokerManager.getInstance().isExcluded(data?.bidCode)) {
                        binding.tvBidName.setTextColor(
                            ResourceUtils.getColor(R.color.broker_highlight)
                        )
                    } else {
                        binding.tvBidName.setTextColor(
                            ResourceUtils.getColor(R.color.textColorDefault)
                        )
                    }
                }
                // Follows the same rules as the bid side but uses the sell colours.
                if (!TextUtils.equals(lastAskCode, data?.askCode)) {
                    data?.askCode.let {
                        if (it != null && it.endsWith("s") && it.length > 1) {
                            binding.tvAskId.text = it.substring(0, it.length - 1)
                            binding.tvAskId.setTextColor(
                                ResourceUtils.getColor(
                                    R.color.dark_default_text_color
                                )
                            )
                            binding.viewAskBg.setBackgroundColor(
                                ResourceUtils.getColor(
                                    R.color.stock_broker_sell_divider
                                )
                            )
                        } else {
                            binding.tvAskId.text = it
                            binding.tvAskId.setTextColor(
                                ResourceUtils.getColor(
                                    R.color.stock_broker_sell_text
                                )
                            )
                            binding.viewAskBg.setBackgroundColor(
                                ResourceUtils.getColor(
                                    R.color.stock_broker_sell
                                )
                            )
                        }
                    }

                    binding.tvAskName.text = BrokerManager.getInstance().getAbbName(data?.askCode)
                    if (BrokerManager.getInstance().isExcluded(data?.askCode)) {
                        binding.tvAskName.setTextColor(
                            ResourceUtils.getColor(R.color.broker_highlight)
                        )
                    } else {
                        binding.tvAskName.setTextColor(
                            ResourceUtils.getColor(R.color.textColorDefault)
                        )
                    }
                }
                // Stored after drawing, so a later bind with the same codes leaves both sides
                // untouched.
                lastBidCode = data?.bidCode
                lastAskCode = data?.askCode
            }

        }


    }

}
