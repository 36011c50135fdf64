/*
 * Keeps in-memory quote and trend caches for stocks and funds, fills them from server responses
 * and reads them back by stock. Quote infos live in two concurrent maps chosen by grey-market
 * channel: greyMarket 2 is written to the FT map and everything else to the HL map. Reads pick a
 * map through GreyStockUtil settings when it knows the stock, or else through the stock's own
 * greyMarket. Writing a quote also pushes its price into any trend already cached for that stock,
 * so a quote written before its trend is cached never reaches that trend.
 */
package com.yx.basic.model.privera.quote

import com.yx.basic.bean.KeyValue
import com.yx.basic.model.privera.GreyStockUtil
import com.yx.basic.model.privera.api.response.FundQuoteResponse
import com.yx.basic.model.privera.api.response.FundTimeSharingResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.QuoteData
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData
import com.yx.quote.domainmodel.model.quote.data.TrendData
import java.util.concurrent.ConcurrentHashMap

class QuoteDepository {
    /**
     * These quote maps are keyed by stock id, or by fundId for fund quotes.
     */
    private val mQuoteInfoForHL = ConcurrentHashMap<String, QuoteInfo>()
    private val mQuoteInfoForFT = ConcurrentHashMap<String, QuoteInfo>()
    /**
     * Trends are keyed by stock id and only changed by putTimeSharingToCache and the price refresh
     * in putQuoteInfosToCache.
     */
    private val mTrendDataCache = ConcurrentHashMap<String, TrendData>()
    /**
     * Filled by ISIN in putTimeSharingForFund but read by stock.code.
     */
    private val mFundTrendCache = ConcurrentHashMap<String, FundTrendData>()

    /**
     * The lookup hits only when the stock's code equals the fund ISIN used as the key.
     */
    fun getFundTimeSharing(stock: Stock): FundTrendData? {
        return mFundTrendCache[stock.code]
    }

    fun getQuoteInfoFromCache(stock: Stock, isFinalProject: Boolean): QuoteInfo? {

        // When GreyStockUtil has grey info for the stock, its supportGreyMarkets picks the map;
        // otherwise the stock's greyMarket does.
        return GreyStockUtil.get().getGreyStockInfo(stock)?.let {
            val isHLGreyQuote = GreyStockUtil.get().isHLGreyQuote
            // 2 uses the FT cache only, 3 picks the cache by quote channel
            when (it.supportGreyMarkets) {
                2 -> {
                    mQuoteInfoForFT[stock.id]
                }

                3 -> {
                    // xor reads FT when exactly one flag is set: isFinalProject true with
                    // isHLGreyQuote false reads FT, while both true or both false read HL.
                    if (isFinalProject xor isHLGreyQuote) mQuoteInfoForFT[stock.id]
                    else mQuoteInfoForHL[stock.id]
                }

                else -> {
                    mQuoteInfoForHL[stock.id]
                }
            }
        } ?: kotlin.run {
            // This is the same rule the write side uses, so the stock is read from the map it was
            // stored in.
            if (stock.greyMarket == 2) {
                mQuoteInfoForFT[stock.id]
            } else {
                mQuoteInfoForHL[stock.id]
            }
        }
    }

    fun getTimeSharingFromCache(stock: Stock, isFinalProject: Boolean): TrendData? {
        return mTrendDataCache[stock.id]
    }

    /**
     * Builds a QuoteInfo for each fund and stores it in the HL map under fundId. A null list does
     * nothing, and a repeated fundId keeps the last entry.
     */
    fun putQuoteInfosForFund(list: List<FundQuoteResponse.ListDTO>?) {
        list?.forEach {
            mQuoteInfoForHL[it.fundId] = QuoteInfo().apply {
                stock = Stock.newStock(it.fundId)
                price_base = 4
                stock.name = it.fundName
                quote_data = QuoteData().apply {
                    now = Utils.stringToDoubleWithZero(it.netPrice)
                    // Rates are scaled by 100, so a dayRoc of "0.0123" is stored as 1.23.
                    roc = Utils.stringToDoubleWithZero(it.dayRoc) * 100
                    change = Utils.stringToDoubleWithZero(it.dayAmount)
                    thisYearRoc = Utils.stringToDoubleWithZero(it.yearRoc) * 100
                }
            }
        }
    }

    /**
     * Merges quote infos into the channel maps. The second value of the result is true when a
     * snapshot moved a quote to a new day, or when a non-snapshot grey item arrived with b other
     * than 3 and isFinalProject set.
     */
    fun putQuoteInfosToCache(
        infos: List<QuoteInfo>,
        snapshotData: Boolean,
        b: Int,
        isFinalProject: Boolean
    ): KeyValue<Boolean, Boolean> {
        var isTimeChange = false
        var isGreyChange = false
        infos.forEach { c ->
            val stockId = c.stockId
            val cache = if (c.greyMarket == 2) {
                mQuoteInfoForFT
            } else {
                mQuoteInfoForHL
            }
            // A snapshot updates only quote_data, simple_quote and market_status_info of an
            // existing entry, each only when its new time is not older. Equal times still replace.
            // With no existing entry, the whole info is stored.
            if (snapshotData) {
                //快照数据实时更新，避免覆盖推送数据
                cache[stockId]?.let { oldInfo ->
                    c.quote_data?.let { newQuoteData ->
                        if ((oldInfo.quote_data?.time ?: 0L) <= c.quote_data.time) {
                            //日期是否一样
                            val isSame = DateUtil.changeDateFormat(
                                (oldInfo.quote_data?.time ?: 0L).toString(),
                                "yyyyMMddHHmmssSSS",
                                "yyyyMMdd"
                            ) == DateUtil.changeDateFormat(
                                c.quote_data.time.toString(),
                                "yyyyMMddHHmmssSSS",
                                "yyyyMMdd"
                            )
                            // Only the yyyyMMdd part is compared, so a later time on the same day
                            // leaves isTimeChange false.
                            isTimeChange = isTimeChange or !isSame
                            oldInfo.quote_data = c.quote_data
                        }
                    }

                    c.simple_quote?.let { newSimpleQuoteData ->
                        if ((oldInfo.simple_quote?.time ?: 0L) <= c.simple_quote.time) {
                            oldInfo.simple_quote = c.simple_quote
                        }
                    }

                    // Like the other fields, a missing old market status time counts as 0.
                    if (c.market_status_info != null && (oldInfo.market_status_info?.time ?: 0L) <= c.market_status_info.time) {
                        oldInfo.market_status_info = c.market_status_info
                    }
                } ?: cache.put(stockId, c)
            } else {
                // Non-snapshot data replaces the whole cached info, including fields a snapshot
                // would have kept.
                cache.put(stockId, c)
            }
            // Any grey stock among the non-snapshot items sets isGreyChange; a later non-grey
            // item does not clear it.
            if (!snapshotData) {
                //如果是灰度股票，交易状态需要判断下行情通道
                val grey_flag = c.stock.isGrey_flag
                // A b of 3 or a false isFinalProject keeps this false whatever grey_flag says.
                isGreyChange = isGreyChange or (grey_flag and (b != 3) and isFinalProject)
            }
            // This only refreshes a trend already in mTrendDataCache and never creates one.
            c.quote_data?.let { newQuoteData ->
                mTrendDataCache[c.stockId]?.let { timeSharingData ->
                    timeSharingData.setLatestPrice(newQuoteData.now)
                }
            }
        }
        // The first value is always false here.
        return KeyValue(false, isGreyChange || isTimeChange)
    }


    /**
     * Replaces each fund's trend by ISIN. A null list is ignored, and the last duplicate wins.
     */
    fun putTimeSharingForFund(list: List<FundTimeSharingResponse.ListDTO>?) {
        list?.forEach {
            mFundTrendCache[it.isin] = FundTrendData.instance(it)
        }
    }

    /**
     * Each entry rebuilds that stock's TrendData from scratch, which discards the previous trend
     * and its refreshed latest price.
     */
    fun putTimeSharingToCache(datas: Map<String, List<TimeSharingData>>) {
        datas.forEach { d ->
            mTrendDataCache[d.key] = TrendData.buildInstance(Stock.newStock(d.key), d.value)
        }
    }

}
