/*
 * Renders one order-book row whose bid and ask halves each show either a broker or a price level.
 * For broker entries it shows the id, the abbreviated name and a highlight colour when the broker
 * is excluded. setData first stores the quote and rebuilds the level list through initStallData.
 * It then picks, for each side, the level layout when the incoming string ends in "s" and the
 * broker layout otherwise. Level cells read dataList at the given position and format with pClose
 * and priceBase, both derived from the stored quote. maxIndex persists across calls, so a smaller
 * scoreConfig than one already seen leaves the list untouched.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.finance.BrokerManager
import app.finance.QuoteFormatter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.NewItemBrokerBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.quote.QuoteInfo

class NewBrokerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val mViewBinding: NewItemBrokerBinding
    /**
     * One BidAskData per position from QuoteFormatter.positionQuote, plus any tick-stepped levels
     * added when forced; cleared and refilled in place.
     */
    private val dataList: MutableList<BidAskData> = ArrayList()
    /**
     * Largest scoreConfig seen so far; initStallData returns early for any smaller value.
     */
    private var maxIndex = 0
    /**
     * Last quote given to setData; pClose and priceBase read it, so it must be set before they are
     * used.
     */
    private var oldQuoteInfo: QuoteInfo? = null
    fun setData(
        bidWhole: String?,
        offerWhole: String?,
        index: Int,
        level: Int,
        scoreConfig: Int,
        force: Boolean = false,
        quoteInfo: QuoteInfo
    ) {
        oldQuoteInfo = quoteInfo
        // Padding beyond the real levels is requested only when forced and scoreConfig is at least
        // 10, matching the loop that starts at 10. The list must be built before the bid and ask
        // cells below read it.
        initStallData(quoteInfo, scoreConfig, force && scoreConfig >= 10)
        if (endWithLetterS(bidWhole)) {
            mViewBinding.brokerBidLayout.visibility = GONE
            mViewBinding.stallBidLayout.visibility = VISIBLE
            // When index is past the list, the level layout is still shown but its texts keep
            // whatever this view displayed before.
            if (dataList.size > index) {
                val bidData = dataList[index]
                mViewBinding.stallBidPriceTv.setTextColor(
                    getDiffTicks(bidData, pClose)
                )
                mViewBinding.stallBidPriceTv.text = bidData.getChangeText(priceBase)
                mViewBinding.stallBidNumTv.text = bidData.getVolumeText()
                // "%3s" left-pads to width three, so a count text "5" shows as "(  5)".
                mViewBinding.stallBidCountTv.text = String.format(
                    "(%3s)",
                    bidData.getWholeNumberText()
                )
                // Displayed position is one-based: index 0 shows "1".
                mViewBinding.stallBidIndexTv.text = (index + 1).toString()
            }
        } else {
            mViewBinding.stallBidLayout.visibility = GONE
            mViewBinding.brokerBidLayout.visibility = VISIBLE
            mViewBinding.brokerBidIdTv.text = bidWhole
            mViewBinding.brokerBidNameTv.text =
                BrokerManager.getInstance().getAbbName(bidWhole)
            // Both branches set a colour, so a highlight from an earlier call does not stay on a
            // later, non-excluded broker.
            if (BrokerManager.getInstance().isExcluded(bidWhole)) {
                mViewBinding.brokerBidNameTv.setTextColor(
                    ResourceUtils.getColor(
                        R.color.broker_highlight
                    )
                )
            } else {
                mViewBinding.brokerBidNameTv.setTextColor(
                    ResourceUtils.getColor(
                        R.color.textColorDefault
                    )
                )
            }
        }
        // The ask side reads dataList at level, not index, so the two halves can show different
        // positions.
        if (endWithLetterS(offerWhole)) {
            mViewBinding.brokerAskLayout.visibility = GONE
            mViewBinding.stallAskLayout.visibility = VISIBLE
            if (dataList.size > level) {
                val offerData = dataList[level]
                mViewBinding.stallAskPriceTv.setTextColor(
                    getSpreadTicks(offerData, pClose)
                )
                mViewBinding.stallAskPriceTv.text = offerData.getPriceText(priceBase)
                mViewBinding.stallAskNumTv.text = offerData.getAskVolumeText()
                mViewBinding.stallAskCountTv.text =
                    String.format("(%3s)", offerData.getTotalText())
                mViewBinding.stallAskIndexTv.text = (level + 1).toString()
            }
        } else {
            mViewBinding.stallAskLayout.visibility = GONE
            mViewBinding.brokerAskLayout.visibility = VISIBLE
            mViewBinding.brokerAskIdTv.text = offerWhole
            mViewBinding.brokerAskNameTv.text =
                BrokerManager.getInstance().getAbbName(offerWhole)
            if (BrokerManager.getInstance().isExcluded(offerWhole)) {
                mViewBinding.brokerAskNameTv.setTextColor(
                    ResourceUtils.getColor(
                        R.color.broker_highlight
                    )
                )
            } else {
                mViewBinding.brokerAskNameTv.setTextColor(
                    ResourceUtils.getColor(
                        R.color.textColorDefault
                    )
                )
            }
        }
    }

    /**
     * Null or empty input gives false, which selects the broker layout; only a lowercase trailing
     * "s" counts.
     */
    private fun endWithLetterS(whole: String?): Boolean {
        return !whole.isNullOrEmpty() && whole.endsWith("s")
    }

    private val pClose: Double
        /**
         * 获取行情的前收
         */
        private get() {
            // In simple-quote hours the current close is used instead of pclose; with no quote or
            // no quote_data the result is 0.0.
            return if (oldQuoteInfo != null && oldQuoteInfo!!.isSimpleQuoteHours) {
                if (oldQuoteInfo != null && oldQuoteInfo!!.quote_data != null) {
                    oldQuoteInfo!!.quote_data.close
                } else {
                    0.0
                }
            } else {
                if (oldQuoteInfo != null && oldQuoteInfo!!.quote_data != null) {
                    oldQuoteInfo!!.quote_data.pclose
                } else {
                    0.0
                }
            }
        }
    private val priceBase: Int
        /**
         * Falls back to 3 when no quote has been stored yet.
         */
        private get() = if (oldQuoteInfo == null) {
            3
        } else {
            oldQuoteInfo!!.price_base
        }

    private fun initStallData(info: QuoteInfo, scoreConfig: Int, force: Boolean = false) {
        // An equal scoreConfig passes, so repeated calls with the same value rebuild the list from
        // fresh data.
        if (maxIndex > scoreConfig) {
            return
        }
        maxIndex = scoreConfig
        val market = info.stock.market
        var bidPrice = 0.0
        var bidTicks = 0.0
        val data = QuoteFormatter.positionQuote(info)
        // When positionQuote yields no list, dataList keeps its earlier contents even though
        // maxIndex was already raised.
        if (data?.position_list != null) {
            dataList.clear()
            val newDataList = data.position_list.map {
                BidAskData(
                    bidItem = ItemData(it.bid_price, it.bid_size.toDouble(), it.bid_order_count.toDouble()),
                    askItem = ItemData(it.ask_price, it.ask_size.toDouble(), it.ask_order_count.toDouble())
                )
            }
            dataList.addAll(newDataList)
            if (force) {
                // If either starting price is missing the method returns with only the real levels
                // in the list.
                bidPrice = getBidPrice(data) ?: return
                bidTicks = getAskPrice(data) ?: return // 起始价格档位
                // Each pass steps one tick further from the last price, using the tick size for
                // that price, so the step can change across tick bands. A list shorter than i gets
                // the level appended; with exactly 10 real levels and scoreConfig 12, positions
                // 10, 11 and 12 are appended.
                for (i in 10..scoreConfig) {
                    // Tick sizes are looked up at the current price on every pass; element 0 is
                    // used on the bid side and element 1 on the ask side.
                    val bidTickSize = SpreadTableHelper.getTickSizes(info, bidPrice, market)
                    bidPrice = SpreadTableHelper.floorToTick(bidPrice.toString(), bidTickSize[0])
                    val offerTickSize = SpreadTableHelper.getTickSizes(info, bidTicks, market)
                    bidTicks = SpreadTableHelper.ceilToTick(bidTicks.toString(), offerTickSize[1])
                    // Padded levels carry no size or order count, only a price.
                    val mockData = BidAskData(
                        bidItem = ItemData(bidPrice, null, null),
                        askItem = ItemData(bidTicks, null, null)
                    )
                    // With more than i entries already present, the padded level is inserted at i
                    // and pushes later entries down.
                    dataList.add(minOf(i, dataList.size), mockData)
                }
            }
        }
    }

    init {
        // Inflated with attach set to true, so the layout's views become children of this
        // ConstraintLayout.
        mViewBinding = NewItemBrokerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
