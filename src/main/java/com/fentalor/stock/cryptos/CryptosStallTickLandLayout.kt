/*
 * Shows the landscape tick-and-stall panel for a crypto quote, using the crypto tick and stall
 * adapters. setFiveStall decides visibility from the crypto quote data and the user's quote
 * permission for the stock's market. It then passes the previous close to both adapters and gives
 * the stall adapter one ask/bid pair taken from the first position level.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.fentalor.stock.module.quote.stockquote.views.QuoteViewHelper
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.constant.GreyType
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData

/**
 * 数字货币的 横屏 组图 vol layout
 */
class CryptosStallTickLandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HkStallTickLandLayout(context, attrs, defStyle) {

    override fun getTickAdapter(context: Context): TickTradeAdapter = CryptosTickLandAdapter(context)

    override fun getStallAdapter(context: Context): FiveStallAdapter {
        return CryptosStallAdapter(context)
    }

    override fun setFiveStall(info: QuoteInfo?) {
        // True only when crypto quote data exists; the permission check below may clear it.
        mIsShowing = info?.cryptos_quote_data != null
        info?.let { quoteInfo ->
            with(quoteInfo) {
                cryptos_quote_data?.let { quoteData ->
                    with(quoteData) {
                        // Kept in mPClosePrice so the stall adapter below gets the same value as
                        // the tick adapter.
                        mPClosePrice = Utils.stringToDoubleWithZero(pclose)
                        mTickAdapter.setClosePrice(mPClosePrice, quoteInfo.price_base)
                        // A permission level of 1 or lower for this market hides the panel even
                        // when data is present.
                        if (mIsShowing && SingleManager.getUserInfo().getQuotePermission(mStock.market) <= 1) {
                            mIsShowing = false
                        }
                        // Views are hidden only inside this block, so a null info or missing
                        // crypto data clears mIsShowing without touching visibility; nothing here
                        // makes the views visible again.
                        if (!mIsShowing) {
                            (parent as? FrameLayout)?.apply { visibility = View.GONE }
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

        if (mIsShowing) {

            info?.let { quoteInfo ->
                quoteInfo.cryptos_quote_data?.let {
                    mStallAdapter.setClosePrice(mPClosePrice, quoteInfo.price_base)
                }
            }

            // Stall rows are rebuilt only for a non-empty position list of the crypto type;
            // otherwise the adapter keeps its earlier rows.
            val cryptosPositionQuote = QuoteUtil.getValidPositionQuote(info)
            if (cryptosPositionQuote is CryptosPositionQuoteData) {

                cryptosPositionQuote.position_list?.let { list ->
                    if (list.isNotEmpty()) {
                        mFiveStallList = arrayListOf()
                        for (index in list.indices) {
                            // only the first level is shown
                            if (index >= 1) {
                                break
                            }

                            val positionData = list[index]

                            val bidBean = BaseTickLayout.FiveStallBean(
                                positionData.bid_price,
                                positionData.bid_size
                            )
                            val askBean = BaseTickLayout.FiveStallBean(
                                positionData.ask_price,
                                positionData.ask_size
                            )

                            mFiveStallList.add(bidBean)
                            // Ask goes to the front and bid to the end, so one level with ask 101
                            // and bid 100 gives [ask 101, bid 100].
                            mFiveStallList.add(0, askBean)
                        }
                        // Passed 1 to match the single level the loop keeps.
                        mStallAdapter.setBusinessNumber(1)
                        mStallAdapter.setDataList(mFiveStallList)
                    }
                }
            }

        }
    }

    /**
     * Grey styling is applied to this whole layout through QuoteViewHelper.
     */
    override fun setGreyType(@GreyType greyType: Int) {
        QuoteViewHelper.applyItem(this, greyType)
    }
}
