/*
 * Converts quote protocol messages, whose fields are nullable boxed values and Wire enums, into
 * the app's domain-model objects: stocks, quote snapshots, K-lines, ticks, time-sharing points,
 * order books, broker queues, capital flow and market status. Most prices arrive as scaled
 * integers, so each builder turns a price base into a power of ten through priceBaseValue and
 * divides by it, while ratios use fixed divisors of 100 or 10000 and crypto values pass through as
 * strings. Absent fields read as zero or false through intValue, longValue, booleanValue and
 * protoEnumValue. The buildQuoteInfo overloads assemble a QuoteInfo by calling buildStock, which
 * resolves the display name through getLangType and idToStock, and then the per-section builders.
 * All members are static and the only shared state is the constant power-of-ten table;
 * logoutTimeLinks prints timing chains only while QuoteLog logging is on.
 */
package com.yx.quote.conduct.common;

import android.text.TextUtils;

import app.quote.AfterHoursQuote;
import quote.BondQuote;
import app.quote.CasQuote;
import app.quote.CfdInfo;
import app.quote.CfdKLineData;
import app.quote.CfdOrder;
import app.quote.CfdOrderBook;
import app.quote.CfdQuote;
import app.quote.CfdQuoteData;
import app.quote.CfdTSData;
import app.quote.CapFlowData2;
import app.quote.CapNetData2;
import app.quote.CryptosInfo2;
import app.quote.CryptosKline;
import app.quote.CryptosOrderBookItem;
import app.quote.CryptosQuote;
import app.quote.CryptosRealtime;
import app.quote.CryptosTick;
import app.quote.CryptosTimeline;
import app.quote.BrokerData;
import app.quote.BrokerDetail;
import app.quote.AdrHQuote;
import app.quote.FundQuoteData;
import app.quote.KLineData2;
import app.quote.MarketStatusInfo2;
import app.quote.Order;
import app.quote.OptionQuoteData;
import app.quote.OrderBook;
import app.quote.OrderBook2;
import app.quote.Position;
import app.quote.PositionData;
import app.quote.Quote;
import app.quote.QuoteData2;
import app.quote.SecurityType;
import app.quote.SectorQuoteData;
import app.quote.SimpleQuote;
import app.quote.StockQuoteData;
import app.quote.TSData;
import app.quote.TickData2;
import app.quote.UnderlyingQuote;
import app.quote.VcmQuote;
import app.quote.WarrantQuote;

import app.quote2.FullID;
import app.quote2.EntityInfo;
import app.quote2.SecurityName;

import com.yx.quote.QuoteLog;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CapFlowData;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.quote.data.CryptosKLineData;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosTickData;
import com.yx.quote.domainmodel.model.quote.data.CryptosTimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.DeepOrderQuoteData;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.secu.BondData;
import com.yx.quote.domainmodel.model.quote.data.secu.FundData;
import com.yx.quote.domainmodel.model.quote.data.secu.IndexData;
import com.yx.quote.domainmodel.model.quote.data.secu.OptionData;
import com.yx.quote.domainmodel.model.quote.data.secu.SectorData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.WarrantData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.CASData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.VCMData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.model.secu.info.BaseInfo;
import com.yx.quote.domainmodel.model.secu.info.BondInfo;
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo;
import com.yx.quote.domainmodel.model.secu.info.FundInfo;
import com.yx.quote.domainmodel.model.secu.info.IndexInfo;
import com.yx.quote.domainmodel.model.secu.info.OptionInfo;
import com.yx.quote.domainmodel.model.secu.info.SectorInfo;
import com.yx.quote.domainmodel.model.secu.info.StockInfo;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;

import app.quote2.Lang;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import marketdata.Market;

import com.squareup.wire.WireEnum;

/**
 * 将行情协议数据转换为域模型数据的工具类
 */
public class DomainModelDataUtil {

    // 下面 numberValue 方法无法识别的时候转换的默认值
    private static final double NAN = Double.MIN_VALUE;

    /**
     * Powers of ten indexed by price base, the number of implied decimal places in a scaled
     * integer price: index 2 gives 100, so a raw 12345 becomes 123.45. The ten entries stop at
     * 10^9, the largest power of ten that fits in an int.
     */
    private static final int[] PRICE_BASE_VALUES = {
            1,
            10,
            100,
            1000,
            10000,
            100000,
            1000000,
            10000000,
            100000000,
            1000000000,
    };

    /**
     * Unboxes an optional protocol flag, reading null as false so callers can pass the result
     * straight to a primitive setter.
     */
    public static boolean booleanValue(Boolean booleanValue) {
        return booleanValue != null ? booleanValue : false;
    }

    /**
     * Builds a QuoteData from a CFD snapshot. Price and amount fields are scaled integers divided
     * by the power of ten for priceBase, volume and time are copied unscaled, and pctchng and amp
     * carry two implied decimals. Any absent field becomes 0 rather than null.
     */
    public static QuoteData buidQuoteData(int priceBase, CfdQuoteData quoteData, boolean flagQueryBasic, int langType) {
        if (quoteData == null) return null;

        // Held as a double so the long-by-base divisions below are floating point instead of
        // truncating integer division: latestPrice 10523 with priceBase 2 gives 105.23, not 105.
        double base = priceBaseValue(priceBase); // 精度

        QuoteData quote = new QuoteData();
        quote.setTime(longValue(quoteData.latestTime));
        quote.setPclose(longValue(quoteData.preClose) / base);
        quote.setOpen(longValue(quoteData.open) / base);
        quote.setNow(longValue(quoteData.latestPrice) / base);
        quote.setHigh(longValue(quoteData.high) / base);
        quote.setLow(longValue(quoteData.low) / base);
        quote.setClose(longValue(quoteData.close) / base);
        quote.setVolume(longValue(quoteData.volume));
        quote.setAmount(longValue(quoteData.amount) / base);
        quote.setChange(longValue(quoteData.netchng) / base);
        // Two implied decimals: a pctchng of 157 becomes a roc of 1.57.
        quote.setRoc(intValue(quoteData.pctchng) / 100.0);
        quote.setAmp(intValue(quoteData.amp) / 100.0);
        quote.setAvg(longValue(quoteData.avg) / base);

        return quote;
    }
    /**
     * Flattens each side's broker queue into its ids in received order, then puts a fixed marker
     * string at index 0 ahead of them. A side whose broker list is absent is left unset instead of
     * being set to an empty list, and a null message gives null.
     */
    public static BrokerQuoteData buildBrokerQuote(BrokerData brokerData) {
        if (brokerData == null) return null;
        BrokerQuoteData data = new BrokerQuoteData();

        if (brokerData.bidBroker != null) {
            List<String> bidList = new ArrayList<>(brokerData.bidBroker.size());
            for (BrokerDetail item : brokerData.bidBroker) {
                bidList.add(item.id);
            }
            // The marker goes in after the loop, so the list holds one more entry than the broker
            // list: with two bid brokers the result is the marker, then the first id, then the
            // second.
            bidList.add(0, "-0s");
            data.setBid_id_list(bidList);
        }

        if (brokerData.askBroker != null) {
            List<String> askList = new ArrayList<>(brokerData.askBroker.size());
            for (BrokerDetail item : brokerData.askBroker) {
                askList.add(item.id);
            }
            // Same layout as the bid side, with the ask side's own marker at index 0.
            askList.add(0, "+0s");
            data.setAsk_id_list(askList);
        }

        return data;
    }

    /**
     * Builds a CapFlowData in which every money figure (total, the bin/min/sin and bout/mout/sout
     * pairs, their net values and the overall in, out and netin) is divided by the price-base
     * factor. The six prop fields use a fixed two-decimal scale instead. Absent fields become 0.
     */
    public static CapFlowData buildCapFlowData(int priceBase, CapFlowData2 capFlow) {
        if (capFlow == null) return null;

        double base = priceBaseValue(priceBase); // 精度

        CapFlowData capFlowData = new CapFlowData();
        capFlowData.setTime(longValue(capFlow.time));

        // With priceBase 3 the factor is 1000, so a raw total of 2500000 becomes 2500.0.
        capFlowData.setTotal(longValue(capFlow.total) / base);

        capFlowData.setBin(longValue(capFlow.bin) / base);
        capFlowData.setBout(longValue(capFlow.bout) / base);

        capFlowData.setMin(longValue(capFlow.min) / base);
        capFlowData.setMout(longValue(capFlow.mout) / base);

        capFlowData.setSin(longValue(capFlow.sin) / base);
        capFlowData.setSout(longValue(capFlow.sout) / base);

        capFlowData.setNetbin(longValue(capFlow.netbin) / base);
        capFlowData.setNetmin(longValue(capFlow.netmin) / base);
        capFlowData.setNetsin(longValue(capFlow.netsin) / base);

        capFlowData.setIn(longValue(capFlow.in) / base);
        capFlowData.setOut(longValue(capFlow.out) / base);
        capFlowData.setNetin(longValue(capFlow.netin) / base);

        // Proportions are not price-scaled: a binprop of 3250 becomes 32.5 whatever priceBase is.
        capFlowData.setBinprop(intValue(capFlow.binprop) / 100.0);
        capFlowData.setMinprop(intValue(capFlow.minprop) / 100.0);
        capFlowData.setSinprop(intValue(capFlow.sinprop) / 100.0);

        capFlowData.setBoutprop(intValue(capFlow.boutprop) / 100.0);
        capFlowData.setMoutprop(intValue(capFlow.moutprop) / 100.0);
        capFlowData.setSoutprop(intValue(capFlow.soutprop) / 100.0);

        return capFlowData;
    }
    /**
     * Reduced form of buildCapFlowData that keeps only time, in, out and net inflow. The three
     * money fields are divided by the price-base factor and the time is copied unscaled.
     */
    public static CapNetData buildCapNetData(int priceBase, CapNetData2 capNet) {
        if (capNet == null) return null;

        double base = priceBaseValue(priceBase); // 精度

        CapNetData capNetData = new CapNetData();
        capNetData.setTime(longValue(capNet.time));

        capNetData.setIn(longValue(capNet.in) / base);

        capNetData.setOut(longValue(capNet.out) / base);

        capNetData.setNetin(longValue(capNet.netIn) / base);

        return capNetData;
    }

    /**
     * Crypto K-line values arrive as strings and are stored through the _str setters unchanged, so
     * no price base applies. Only the time is unboxed, and an absent time becomes 0.
     */
    public static CryptosKLineData buildCryptosKLineData(CryptosKline kline) {
        if (kline == null) return null;

        CryptosKLineData data = new CryptosKLineData();

        data.setTime(longValue(kline.latestTime));
        data.setPclose_str(kline.preClose);
        data.setOpen_str(kline.open);
        data.setClose_str(kline.close);
        data.setHigh_str(kline.high);
        data.setLow_str(kline.low);
        data.setVolume_str(kline.volume);
        data.setAmount_str(kline.amount);
        data.setChange_str(kline.netChng);
        data.setRoc_str(kline.pctChng);
        return data;
    }
    /**
     * Maps each crypto order-book level to a position item holding the bid and ask price and size
     * strings, keeping the book's order. A null book gives null.
     */
    public static CryptosPositionQuoteData buildCryptosPositionQuoteDataList(OrderBook orderBook) {
        if (orderBook == null) return null;

        CryptosPositionQuoteData positionQuoteData = new CryptosPositionQuoteData();
        positionQuoteData.setTime(longValue(orderBook.latestTime));

        // An absent or empty level list still returns an object carrying the time, with its
        // position list left unset rather than empty.
        if (orderBook.items == null || orderBook.items.size() <= 0) {
            return positionQuoteData;
        }

        List<CryptosPositionQuoteData.CryptosPositionItem> positionList = new ArrayList<>();
        for (CryptosOrderBookItem cryptosOrderBookItem : orderBook.items) {
            CryptosPositionQuoteData.CryptosPositionItem positionItem = new CryptosPositionQuoteData.CryptosPositionItem();
            positionItem.setBid_price_str(cryptosOrderBookItem.bidPrice);
            positionItem.setBid_size_str(cryptosOrderBookItem.bidVolume);
            positionItem.setAsk_price_str(cryptosOrderBookItem.askPrice);
            positionItem.setAsk_size_str(cryptosOrderBookItem.askVolume);
            positionList.add(positionItem);
        }

        positionQuoteData.setPosition_list(positionList);

        return positionQuoteData;
    }
    /**
     * Copies the crypto realtime fields across without any price-base scaling. Only latestTime is
     * unboxed, and the trading status becomes its enum number, with 0 when absent.
     */
    public static CryptosQuoteData buildCryptosQuoteData(CryptosRealtime cryptosRealtime) {
        if (cryptosRealtime == null) return null;

        CryptosQuoteData cryptosQuoteData = new CryptosQuoteData();

        cryptosQuoteData.setTime(longValue(cryptosRealtime.latestTime));
        cryptosQuoteData.setPclose(cryptosRealtime.preClose);
        cryptosQuoteData.setOpen(cryptosRealtime.open);
        cryptosQuoteData.setNow(cryptosRealtime.now);
        cryptosQuoteData.setHigh(cryptosRealtime.high);
        cryptosQuoteData.setLow(cryptosRealtime.low);
        cryptosQuoteData.setAvg(cryptosRealtime.avg);
        cryptosQuoteData.setChange(cryptosRealtime.netchng);
        cryptosQuoteData.setRoc(cryptosRealtime.pctchng);
        cryptosQuoteData.setAmount(cryptosRealtime.amount);
        cryptosQuoteData.setVolume(cryptosRealtime.volume);
        cryptosQuoteData.setWeek52_high(cryptosRealtime.high52W);
        cryptosQuoteData.setWeek52_low(cryptosRealtime.low52W);
        cryptosQuoteData.setTrading_status(protoEnumValue(cryptosRealtime.trdStatus));

        return cryptosQuoteData;
    }
    /**
     * Builds a crypto tick whose price and volume stay as received strings. Id and time are
     * unboxed, so an absent value becomes 0.
     */
    public static CryptosTickData buildCryptosTickData(CryptosTick cryptosTick) {
        if (cryptosTick == null) return null;

        CryptosTickData data = new CryptosTickData();

        data.setSeqId(longValue(cryptosTick.id));
        data.setTime(longValue(cryptosTick.latestTime));

        // Direction is applied only when present, so an absent direction leaves CryptosTickData's
        // own default instead of forcing 0.
        if (cryptosTick.direction != null) {
            data.setDirect(intValue(cryptosTick.direction));
        }

        data.setPrice_str(cryptosTick.price);
        data.setVolume_str(cryptosTick.volume);

        return data;
    }

    /**
     * Builds one crypto time-sharing point. The price, average, volume, amount and change values
     * pass through as strings, and only the time is reduced.
     */
    public static CryptosTimeSharingData buildCryptosTimeSharingData(CryptosTimeline cryptosTimeline) {
        if (cryptosTimeline == null) return null;

        CryptosTimeSharingData timeSharingData = new CryptosTimeSharingData();

        // Integer division drops the last five digits of latestTime: 123456789012 becomes 1234567.
        // buildFxTimeSharingData and buildTimeSharingData apply the same reduction.
        timeSharingData.setTime(longValue(cryptosTimeline.latestTime) / 100000L);
        timeSharingData.setPrice_str(cryptosTimeline.price);
        timeSharingData.setAvg_str(cryptosTimeline.avg);
        timeSharingData.setVolume_str(cryptosTimeline.volume);
        timeSharingData.setAmount_str(cryptosTimeline.amount);
        timeSharingData.setChange_str(cryptosTimeline.netChange);
        timeSharingData.setRoc_str(cryptosTimeline.pctChange);

        return timeSharingData;
    }
    /**
     * Pairs bid and ask levels by index into rows of a deep order list. The row count is the
     * longer side's size, and the shorter side is padded with null: with 3 bids and 5 asks there
     * are 5 rows, and rows 3 and 4 have no bid. Every row also stores the raw priceBase, while its
     * prices are already divided by the matching factor.
     */
    public static DeepOrderQuoteData buildDeepOrderData(OrderBook2 res) {
        if (res == null) return null;
        DeepOrderQuoteData quoteData = new DeepOrderQuoteData();

        // An absent side counts as size 0, so a message with neither side gives an empty row list
        // rather than null.
        int bidListSize = res.bid != null ? res.bid.size() : 0;
        int askListSize = res.ask != null ? res.ask.size() : 0;

        int maxListSize = Math.max(bidListSize, askListSize);

        List<DeepOrderQuoteData.DeepOrderData> deepOrderDataList = new ArrayList<>();
        double base = priceBaseValue(res.priceBase);

        for (int i = 0; i < maxListSize; i++) {
            DeepOrderQuoteData.DeepOrderData deepOrderData = new DeepOrderQuoteData.DeepOrderData();
            // The index check keeps the shorter list from being read past its end. A null Order at
            // a valid index also ends up as null through buildDeepOrderItem.
            deepOrderData.setBid(i < bidListSize ? buildDeepOrderItem(base, res.bid.get(i)) : null);
            deepOrderData.setAsk(i < askListSize ? buildDeepOrderItem(base, res.ask.get(i)) : null);
            deepOrderData.setPriceBase(res.priceBase);//精度
            deepOrderDataList.add(deepOrderData);
        }

        quoteData.setDeepOrderList(deepOrderDataList);
        return quoteData;
    }
    /**
     * Converts one order level: the price is divided by the already computed factor and the size
     * is copied unscaled. A null order gives null, which buildDeepOrderData stores as an empty
     * side and buildDepthChartData skips.
     */
    private static DeepOrderQuoteData.DeepOrderData.DeepOrderItemData buildDeepOrderItem(double base, Order order) {
        if (order == null) return null;
        DeepOrderQuoteData.DeepOrderData.DeepOrderItemData itemData = new DeepOrderQuoteData.DeepOrderData.DeepOrderItemData();
        itemData.setPrice(longValue(order.price) / base);
        itemData.setSize(longValue(order.size));
        return itemData;
    }
    /**
     * Lays the book out as one price-ordered list for a depth chart. Bids come first in reverse
     * order, then asks in received order: bids b0,b1,b2 and asks a0,a1 give b2,b1,b0,a0,a1, with
     * the separate position set to 3.
     */
    public static DepthChartQuoteData buildDepthChartData(OrderBook2 res) {
        if (res == null) return null;
        DepthChartQuoteData quoteData = new DepthChartQuoteData();

        List<DeepOrderQuoteData.DeepOrderData.DeepOrderItemData> depthList = new ArrayList<>();
        double priceBaseValue = priceBaseValue(res.priceBase);

        if(res.bid != null){
            // Walking the bids backwards puts the deepest bid first, so the list runs from the
            // last bid level through the first bid into the first ask.
            for(int i = res.bid.size() - 1; i >= 0; i --){
                DeepOrderQuoteData.DeepOrderData.DeepOrderItemData itemData = buildDeepOrderItem(priceBaseValue, res.bid.get(i));
                if(itemData != null){
                    depthList.add(itemData);
                }
            }
            // Stores the size of the bid list as the point where asks begin in the depth list.
            quoteData.setSeparatePosition(res.bid.size());
        }

        // Asks are appended in received order after the reversed bids. Null asks are skipped just
        // as null bids are.
        if(res.ask != null){
            for(int i = 0; i < res.ask.size(); i ++){
                DeepOrderQuoteData.DeepOrderData.DeepOrderItemData itemData = buildDeepOrderItem(priceBaseValue, res.ask.get(i));
                if(itemData != null){
                    depthList.add(itemData);
                }
            }
        }

        // The raw priceBase is stored next to prices already divided by its factor.
        quoteData.setPriceBase(res.priceBase);//精度
        quoteData.setDepthDataList(depthList);
        return quoteData;
    }

    /**
     * Builds an FX time-sharing point from a CFD timeline. Only time, previous close, price,
     * change and roc are filled, and average, volume and amount keep TimeSharingData's defaults.
     */
    public static TimeSharingData buildFxTimeSharingData(int priceBase, CfdTSData tsData) {
        if (tsData == null) return null;

        double base = priceBaseValue(priceBase); // 精度

        TimeSharingData tsData2 = new TimeSharingData();

        tsData2.setTime(longValue(tsData.latestTime) / 100000L);
        tsData2.setPclose(longValue(tsData.preClose) / base);
        tsData2.setPrice(longValue(tsData.price) / base);
        tsData2.setChange(longValue(tsData.netchng) / base);
        // Two implied decimals: a pctchng of -85 becomes -0.85.
        tsData2.setRoc(intValue(tsData.pctchng) / 100.0);
        return tsData2;
    }
    /**
     * Builds a K-line bar. OHLC, average, amount, change and post-market amount are divided by the
     * price-base factor. Volume and post-market volume stay unscaled, and roc, turnover rate and
     * implied volatility carry two implied decimals.
     */
    public static KLineData buildKLineData(int priceBase, KLineData2 kLine) {
        if (kLine == null) return null;
        double base = priceBaseValue(priceBase); // 精度

        KLineData klineData = new KLineData();

        klineData.setTime(longValue(kLine.latestTime));
        klineData.setPclose(longValue(kLine.preClose) / base);
        klineData.setOpen(longValue(kLine.open) / base);
        klineData.setClose(longValue(kLine.close) / base);
        klineData.setHigh(longValue(kLine.high) / base);
        klineData.setLow(longValue(kLine.low) / base);
        klineData.setAvg(longValue(kLine.avg) / base);
        klineData.setVolume(longValue(kLine.volume));
        klineData.setAmount(longValue(kLine.amount) / base);
        klineData.setChange(longValue(kLine.netchng) / base);
        klineData.setRoc(intValue(kLine.pctchng) / 100.0);
        // A turnoverRate of 312 becomes 3.12.
        klineData.setTurnover_rate(intValue(kLine.turnoverRate) / 100.0);
        klineData.setPost_amount(longValue(kLine.postAmount) / base);
        klineData.setPost_volume(longValue(kLine.postVolume));
        // Implied volatility is read as a long rather than an int, but it still uses the fixed
        // two-decimal scale and not the price base.
        klineData.setImpliedVolatility(longValue(kLine.impliedVolatility) / 100.0);
        return klineData;
    }
    /**
     * Returns null when the message, its market or its status is absent, so every status info it
     * builds carries both a market name and a status number.
     */
    public static MarketStatusInfo buildMarketStatusInfo(MarketStatusInfo2 info) {
        if (info == null || info.market == null || info.status == null) return null;

        MarketStatusInfo statusInfo = new MarketStatusInfo();

        statusInfo.setTime(longValue(info.mktTime));
        // The market enum becomes its string name through marketIdToName.
        statusInfo.setMarket(marketIdToName(info.market));
        statusInfo.setDesc(info.desc);
        statusInfo.setStatus(protoEnumValue(info.status));

        // Each localized status description is keyed by its language enum number. A description
        // without a language is stored under key 0.
        if (info.statusDesc != null) {
            for (SecurityName securityName : info.statusDesc) {
                statusInfo.putStatus_desc(protoEnumValue(securityName.lang), securityName.name);
            }
        }

        return statusInfo;
    }
    /**
     * Builds the level-2 order book for a security. Side totals and the cittThan and cittDiff
     * figures are set before any levels are read.
     */
    public static PositionQuoteData buildPositionQuoteDataList(int priceBase, Position position) {
        if (position == null) return null;
        double base = priceBaseValue(priceBase); // 精度

        PositionQuoteData positionQuoteData = new PositionQuoteData();
        positionQuoteData.setTime(longValue(position.latestTime));

        // cittThan carries two implied decimals, so 4550 becomes 45.5, while cittDiff is copied
        // unscaled.
        positionQuoteData.setCittthan(intValue(position.cittThan) / 100.0);
        positionQuoteData.setCittdiff(longValue(position.cittDiff));

        positionQuoteData.setAsk_size(longValue(position.totalAskSize));
        positionQuoteData.setBid_size(longValue(position.totalBidSize));

        // With no levels the object still carries the time, totals and citt figures, and its
        // position list is left unset.
        if (position.posData == null || position.posData.size() <= 0) {
            return positionQuoteData;
        }

        List<PositionQuoteData.PositionItem> positionList = new ArrayList<>();
        for (PositionData positionData : position.posData) {
            PositionQuoteData.PositionItem positionItem = new PositionQuoteData.PositionItem();
            // Each level's bid and ask prices are divided by the price-base factor, while sizes
            // and order counts stay raw counts.
            positionItem.setBid_price(longValue(positionData.bidPrice) / base);
            positionItem.setBid_size(longValue(positionData.bidSize));
            positionItem.setBid_order_count(longValue(positionData.bidOrderCount));

            positionItem.setAsk_price(longValue(positionData.askPrice) / base);
            positionItem.setAsk_size(longValue(positionData.askSize));
            positionItem.setAsk_order_count(longValue(positionData.askOrderCount));
            positionList.add(positionItem);
        }

        positionQuoteData.setPosition_list(positionList);

        return positionQuoteData;
    }

    /**
     * Builds a level-3 QuoteInfo for a crypto security. res must not be null, because its fields
     * are read without a check. Null is returned only when realtime, msInfo and orderBook are all
     * absent, so static info alone produces no quote.
     */
    public static QuoteInfo buildQuoteInfo(CryptosQuote res, boolean flagQueryBasic, int langType) {
        if (res.realtime != null || res.msInfo != null || res.orderBook != null) {
            QuoteInfo quoteInfo = new QuoteInfo();
            quoteInfo.setQuote_level(3);

            // The stock is built from id and info even when info is absent; each section builder
            // below returns null for its own absent part.
            Stock stock = buildStock(res.id, res.info, flagQueryBasic, langType);
            quoteInfo.setStock(stock);

            quoteInfo.setMarket_status_info(buildMarketStatusInfo(res.msInfo));

            quoteInfo.setCryptos_quote_data(buildCryptosQuoteData(res.realtime));

            quoteInfo.setCryptos_position_quote(buildCryptosPositionQuoteDataList(res.orderBook));

            return quoteInfo;
        }
        return null;
    }
    /**
     * Builds the underlying-stock summary for a warrant. Its prices are divided by the
     * underlying's own price base, not the warrant's, and that base is stored with them. A null
     * underlying gives null.
     */
    public static RelativeStockData buildRelativeStockData(UnderlyingQuote underlying, boolean flagQueryBasic, int langType) {
        if (underlying == null) return null;

        RelativeStockData stock = new RelativeStockData();

        stock.setPrice_base(underlying.priceBase);
        // No entity info is passed, so the stock carries only what idToStock derives from the id:
        // market, code and exchange.
        stock.setStock(buildStock(underlying.priceBase, underlying.id, null, flagQueryBasic, langType));

        double base = priceBaseValue(underlying.priceBase); // 精度
        stock.setNow(longValue(underlying.latestPrice) / base);
        stock.setChange(longValue(underlying.netchng) / base);
        // Two implied decimals: a pctchng of 213 becomes a roc of 2.13.
        stock.setRoc(intValue(underlying.pctchng) / 100.0);

        return stock;
    }
    /**
     * Builds a compact snapshot. Price fields and amount are divided by the price-base factor,
     * volume is copied unscaled, roc has two implied decimals and the trading status becomes its
     * enum number. A null message gives null.
     */
    public static SimpleQuoteData buildSimpleQuote(int priceBase, SimpleQuote sQuote) {
        if (sQuote == null) return null;

        double base = priceBaseValue(priceBase); // 精度

        SimpleQuoteData quoteData = new SimpleQuoteData();

        // An absent sequence number becomes 0.
        quoteData.setSeq(intValue(sQuote.seq));
        quoteData.setTime(longValue(sQuote.latestTime));
        quoteData.setNow(longValue(sQuote.latestPrice) / base);
        quoteData.setChange(longValue(sQuote.netchng) / base);
        quoteData.setRoc(intValue(sQuote.pctchng) / 100.0);
        quoteData.setHigh(longValue(sQuote.high) / base);
        quoteData.setLow(longValue(sQuote.low) / base);
        quoteData.setVolume(longValue(sQuote.volume));
        quoteData.setAmount(longValue(sQuote.amount) / base);
        quoteData.setTrading_status(protoEnumValue(sQuote.trdStatus));

        return quoteData;
    }
    /**
     * Builds a crypto stock from its id and info. The display name comes from the first secuNames
     * entry whose language equals getLangType(langType), otherwise from info.name. With langType 3
     * and entries in LANG_CHN and LANG_ENG, the LANG_ENG entry's name is used. With a null info,
     * only the id-derived stock is returned.
     */
    public static Stock buildStock(FullID id, CryptosInfo2 info, boolean flagQueryBasic, int langType) {
        Stock stock = idToStock(id);
        if (info == null) return stock;

        boolean containChnName = false;

        if (info.secuNames != null && info.secuNames.size() > 0) {
            Lang tmpLangType = getLangType(langType);
            for (SecurityName securityName : info.secuNames) {
                // Wire enum constants are singletons, so == is enough. The loop stops at the first
                // entry in the requested language even when that entry has no name.
                if (securityName.lang == tmpLangType) {
                    if (securityName.name != null) {
                        stock.setName(securityName.name);
                        // containChnName is set whenever a name in the requested language is
                        // found, whatever that language is, and it blocks the fallback below.
                        containChnName = true;
                    }
                    break;
                }
            }
        }
        // The generic name is used only when no localized name was set and info has one. It is
        // also skipped when flagQueryBasic is true and the stock already has a name.
        if (!containChnName && info.name != null && !(flagQueryBasic && stock.getName() != null)) {
            stock.setName(info.name);
        }

        // Each type level is set only when present, leaving Stock's own default otherwise instead
        // of 0.
        if (info.type1 != null) {
            stock.setType1(protoEnumValue(info.type1));
        }

        if (info.type2 != null) {
            stock.setType2(protoEnumValue(info.type2));
        }

        if (info.type3 != null) {
            stock.setType3(protoEnumValue(info.type3));
        }

        // A CryptosInfo is attached even when all of its source fields are absent. The precisions
        // then become 0 and the strings stay null.
        CryptosInfo cryptosInfo = new CryptosInfo();
        cryptosInfo.setBaseAsset(info.baseAsset);
        cryptosInfo.setBasePrecision(intValue(info.basePrecision));
        cryptosInfo.setQuoteAsset(info.quoteAsset);
        cryptosInfo.setQuotePrecision(intValue(info.quotePrecision));
        cryptosInfo.setIconUrl(info.iconUrl);
        stock.setInfo(cryptosInfo);

        return stock;
    }
    /**
     * Builds one trade tick. The price is divided by the price-base factor, while volume, id,
     * time, tick and trade type are unboxed with 0 for absent values.
     */
    public static TickData buildTickData(int priceBase, TickData2 tick) {
        if (tick == null) return null;
        double base = priceBaseValue(priceBase); // 精度

        TickData tickData = new TickData();
        tickData.setSeqId(longValue(tick.id));
        tickData.setTime(longValue(tick.time));
        // Direction is a Wire enum here, read through getValue, and it is set only when present,
        // so an absent direction keeps TickData's default.
        if (tick.direction != null) {
            tickData.setDirect(tick.direction.getValue());
        }
        tickData.setPrice(longValue(tick.price) / base);
        tickData.setVolume(longValue(tick.volume));
        tickData.setTick(intValue(tick.tick));
        tickData.setTrdType(intValue(tick.trdType));

        // An absent exchange becomes 0 through protoEnumValue.
        tickData.setExchange(protoEnumValue(tick.exchange));

        return tickData;
    }

    /**
     * Builds a full time-sharing point. Price, previous close, average, amount and change are
     * divided by the price-base factor, volume stays unscaled and roc has two implied decimals.
     */
    public static TimeSharingData buildTimeSharingData(int priceBase, TSData tsData) {
        if (tsData == null) return null;

        double base = priceBaseValue(priceBase); // 精度

        TimeSharingData tsData2 = new TimeSharingData();

        tsData2.setTime(longValue(tsData.latestTime) / 100000L);
        tsData2.setPclose(longValue(tsData.preClose) / base);
        tsData2.setPrice(longValue(tsData.price) / base);
        tsData2.setAvg(longValue(tsData.avg) / base);
        tsData2.setVolume(longValue(tsData.volume));
        tsData2.setAmount(longValue(tsData.amount) / base);
        tsData2.setChange(longValue(tsData.netchng) / base);
        tsData2.setRoc(intValue(tsData.pctchng) / 100.0);
        return tsData2;
    }

    /**
     * Maps the app's language code to the protocol language enum: 1 through 6 map to Chinese
     * variants, English, Malay, Thai and Japanese in that order. Any other value, including 0 and
     * negatives, falls back to English.
     */
    public static Lang getLangType(int langType) {
        Lang language;
        switch (langType) {
            case 1: {
                language = Lang.LANG_CHN;
                break;
            }
            case 2: {
                language = Lang.LANG_CHI;
                break;
            }
            case 3: {
                language = Lang.LANG_ENG;
                break;
            }
            case 4: {
                language = Lang.LANG_MALAY_PB;
                break;
            }
            case 5: {
                language = Lang.LANG_THAI_PB;
                break;
            }
            case 6: {
                language = Lang.LANG_Jp;
                break;
            }
            default: {
                language = Lang.LANG_ENG;
                break;
            }
        }
        return language;
    }
    /**
     * Returns null when the id, its market or its code is missing; TextUtils.isEmpty treats both
     * null and "" as empty. Otherwise it creates a stock from the market name and code.
     */
    public static Stock idToStock(FullID id) {
        if (id == null || id.market == null || TextUtils.isEmpty(id.code)) return null;

        Stock stock = Stock.newStock(marketIdToName(id.market), id.code);

        // The exchange is set only when present, so an absent exchange leaves Stock's default.
        if (id.exchange != null) {
            stock.setExchange(protoEnumValue(id.exchange));
        }

        return stock;
    }

    /**
     * Unboxes an optional int, reading null as 0. Because of this, the scaled conversions
     * throughout turn an absent field into 0.0.
     */
    public static int intValue(Integer intOrNull) {
        return intOrNull != null ? intOrNull : 0;
    }
    /**
     * Builds a one-line title from the stream's key value, source and error, then delegates to the
     * map-based overload. The log check comes first, so the title is built and result is read only
     * when logging is on; result must be non-null at that point.
     */
    public static void logoutTimeLinks(String msg, DomainModelStream result) {
        if(QuoteLog.isLogOpen()){
            logoutTimeLinks(msg, "TimeLinks  " + result.getKeyValue() + " source: " + result.getSource() + " error: " + result.getError(), result.getTimeLinkMap());
        }
    }
    /**
     * Unboxes an optional long, reading null as 0.
     */
    public static long longValue(Long longOrNull) {
        return longOrNull != null ? longOrNull : 0L;
    }

    /**
     * Maps a market enum to the lowercase name used as the stock's market string. A null market
     * gives "none".
     */
    public static String marketIdToName(Market market) {
        if (market == null) return "none";
        switch (market) {
            case sh: return "sh";
            case sz: return "sz";
            case hk: return "hk";
            case us: return "us";
            case sg: return "sg";
            case usoption: return "usoption";
            case hkfuture: return "hkfuture";
            // Two enum constants fall through to the same name, so a stock from either market gets
            // the market string "cryptoosl".
            case cryptoosl:
            case cryptos: return "cryptoosl";
            case cryptohash: return "cryptohash";
            case cryptobn: return "cryptobn";
            case fx: return "fx";
        }
        // Any constant not listed in the switch leaves it without returning and also maps to
        // "none".
        return "none";
    }
    /**
     * Same conversion as the two-argument form with a divisor of 1, so the number is only widened
     * to double.
     */
    public static double numberValue(Number num) {
        return numberValue(num, 1);
    }
    /**
     * Values above 9 fall back to index 0, giving a factor of 1, so such prices pass through
     * unscaled: priceBase 4 gives 10000, priceBase 15 gives 1. A negative priceBase throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int priceBaseValue(int priceBase) {
        return PRICE_BASE_VALUES[priceBase > PRICE_BASE_VALUES.length - 1 ? 0 : priceBase]; // 精度
    }

    /**
     * Returns the numeric value of a Wire enum, with 0 for null. An absent enum therefore reads
     * the same as an enum whose value is 0.
     */
    public static int protoEnumValue(WireEnum value) {
        return value != null ? value.getValue() : 0;
    }
    /**
     * Unlike idToStock this does no null check, so id must be non-null. A null market still maps
     * to "none" and the code is passed as it is.
     */
    public static SecuID toSecuID(FullID id) {
        return new SecuID(marketIdToName(id.market), id.code);
    }

    /**
     * Widens an Integer, Long, Float or Double to double and divides by base: numberValue(1250,
     * 100) gives 12.5. Null gives the Double.MIN_VALUE sentinel that isNotNaN tests for.
     */
    public static double numberValue(Number num, double base) {
        if (num == null) return Double.MIN_VALUE;

        double value;

        if (num instanceof Integer) {
            value = num.intValue();
        }
        else if (num instanceof Long) {
            value = num.longValue();
        }
        else if (num instanceof Float) {
            value = num.floatValue();
        }
        else if (num instanceof Double) {
            value = num.doubleValue();
        }
        else {
            // Any other Number subclass, such as Short or BigDecimal, also gives the sentinel
            // instead of a converted value.
            return Double.MIN_VALUE;
        }

        // This is floating-point division, so a base of 0 gives an infinity, or NaN when value is
        // also 0, rather than throwing.
        return value / base;

    }
    /**
     * Tests only for the Double.MIN_VALUE sentinel that numberValue returns. It returns true for
     * every other value, Double.NaN included.
     */
    public static boolean isNotNaN(double value) {
        return value != Double.MIN_VALUE;
    }
    /**
     * Prints each entry of a time-ordered event map with its timestamp, in ascending key order
     * because it is a TreeMap, then prints the total elapsed time. For keys 100, 130 and 180 it
     * logs gaps of 30 and 50 ms and a total of 80 ms. The Chinese labels mean "interval from the
     * previous event" and "total time".
     */
    public static void logoutTimeLinks(String msg, String title, TreeMap<Long, String> timeLinkMap) {
        if(QuoteLog.isLogOpen()){
            QuoteLog.v(msg, "\n" + title);
            try{
                long prevTime = 0l;
                long costTime = 0l;
                for(Long time : timeLinkMap.keySet()){
                    // A prevTime of 0 marks the first entry, which is printed without an interval.
                    // A key that is itself 0 leaves prevTime at 0, so the next entry is also
                    // printed without one.
                    if(prevTime == 0l){
                        QuoteLog.v(msg, timeLinkMap.get(time) + " -> " + time);
                        prevTime = time;
                    }else{
                        // Summing consecutive gaps gives the last key minus the first key once the
                        // first key is non-zero.
                        costTime += (time - prevTime);
                        QuoteLog.v(msg, timeLinkMap.get(time) + " -> " + time + "  与上一事件间隔：" + (time - prevTime) +" 毫秒");
                        prevTime = time;
                    }
                }
                QuoteLog.v(msg,  "总耗费时间" + costTime + "毫秒");
            }catch(Throwable exc){
                exc.printStackTrace();
            }
        }
    }

    /**
     * Builds a level-2 QuoteInfo from a CFD order book that holds a single position row. res must
     * not be null, and neither may its bookId. An absent priceBase becomes 0, which gives a factor
     * of 1.
     */
    public static QuoteInfo buildQuoteInfo(CfdOrderBook res, boolean flagQueryBasic, int langType) {
        int priceBase = intValue(res.priceBase);
        double base = priceBaseValue(priceBase); // 精度

        QuoteInfo quoteInfo = new QuoteInfo();
        quoteInfo.setQuote_level(2);
        quoteInfo.setPrice_base(priceBase);

        PositionQuoteData positionQuote = new PositionQuoteData();
        List<PositionQuoteData.PositionItem> positionItemArray = new ArrayList<>();
        // A single item is shared by both sides, so the best ask and best bid end up in one
        // position row.
        PositionQuoteData.PositionItem item = new PositionQuoteData.PositionItem();

        // Only the first ask level is read and any deeper levels are ignored. An absent or empty
        // ask list leaves the item's ask fields at their defaults.
        if (res.ask != null && !res.ask.isEmpty()) {
            CfdOrder cfdOrder = res.ask.get(0);
            Integer direct = cfdOrder.direct;
            // An absent direction is stored as 0.
            if (direct == null) {
                item.setAskDirect(0);
            } else {
                item.setAskDirect(direct);
            }
            item.setAsk_price(longValue(cfdOrder.price) / base);
            item.setAsk_size(cfdOrder.size);
        }
        // The bid side follows the same rules as the ask side, reading only the first level.
        if (res.bid != null && !res.bid.isEmpty()) {
            CfdOrder cfdOrder = res.bid.get(0);
            Integer direct = cfdOrder.direct;
            if (direct == null) {
                item.setBidDirect(0);
            } else {
                item.setBidDirect(direct);
            }
            item.setBid_price(longValue(cfdOrder.price) / base);
            item.setBid_size(cfdOrder.size);
        }

        positionItemArray.add(item);
        positionQuote.setPosition_list(positionItemArray);

        quoteInfo.setPosition_quote(positionQuote);
        // The time is set after the position quote is attached, which still works because
        // quoteInfo holds the same object.
        positionQuote.setTime(res.time);//时间

        // The market is always "fx", whatever market the book id carries; only its code is used.
        Stock stock = Stock.newStock("fx", res.bookId.code);

        quoteInfo.setStock(stock);
        return quoteInfo;
    }

    /**
     * Builds the main quote snapshot. It first fills the fields shared by all security types, then
     * adds type-specific secu data chosen by qtType. In every branch a missing sub-message returns
     * the common fields with no secu data, and a type that matches no branch also gets none.
     */
    public static QuoteData buidQuoteData(int level, int priceBase, QuoteData2 quote, boolean flagQueryBasic, int langType) {
        if (quote == null) return null;

        double base = priceBaseValue(priceBase); // 精度

        QuoteData quoteData = new QuoteData();

        quoteData.setSeq(intValue(quote.seq));
        quoteData.setTime(longValue(quote.latestTime));
        // qt_type stores the enum number, and the branch choice below compares the enum itself.
        quoteData.setQt_type(protoEnumValue(quote.qtType));
        quoteData.setPclose(longValue(quote.preClose) / base);
        quoteData.setOpen(longValue(quote.open) / base);
        quoteData.setNow(longValue(quote.latestPrice) / base);
        quoteData.setHigh(longValue(quote.high) / base);
        quoteData.setLow(longValue(quote.low) / base);
        quoteData.setClose(longValue(quote.close) / base);
        quoteData.setVolume(longValue(quote.volume));
        quoteData.setAmount(longValue(quote.amount) / base);
        quoteData.setPost_volume(longValue(quote.postVolume));
        quoteData.setPost_amount(longValue(quote.postAmount) / base);
        quoteData.setChange(longValue(quote.netChange) / base);
        quoteData.setRoc(intValue(quote.pctChange) / 100.0);
        quoteData.setAmp(intValue(quote.amplitude) / 100.0);
        quoteData.setAvg(longValue(quote.average) / base);
        // Both five-day and year-to-date percentage changes carry two implied decimals, while
        // their absolute changes are divided by the price-base factor.
        quoteData.setPctChg5day(intValue(quote.pctChng5Day) / 100.0);
        quoteData.setThisYearRoc(intValue(quote.pctChngThisYear) / 100.0);
        quoteData.setThisYearChange(longValue(quote.netChngThisYear) / base);
        quoteData.setPctDay5Change(longValue(quote.netChng5Day) / base);
        quoteData.setWeek52_high(longValue(quote.week52High) / base);
        quoteData.setWeek52_low(longValue(quote.week52Low) / base);
        quoteData.setHistoryHigh(longValue(quote.historyHigh) / base);
        quoteData.setHistoryLow(longValue(quote.historyLow) / base);
        quoteData.setUpperLimit(longValue(quote.upperLimit) / base);
        quoteData.setLowerLimit(longValue(quote.lowerLimit) / base);
        // Volume ratio carries four implied decimals: 15000 becomes 1.5.
        if (quote.volumeRatio != null) {
            quoteData.setVolume_ratio(intValue(quote.volumeRatio) / 10000.0);
        } else {
            quoteData.setVolume_ratio(0.0);
        }
        quoteData.setTurnover_rate(intValue(quote.turnoverRate) / 100.0);
        // This is integer division by 10000, so the fraction is truncated: 25000 becomes 2 and
        // 9999 becomes 0.
        quoteData.setQty_unit(intValue(quote.qtyUnit) / 10000);
        quoteData.setAsk_price(longValue(quote.askPrice) / base);
        quoteData.setAsk_size(longValue(quote.askSize));
        quoteData.setBid_price(longValue(quote.bidPrice) / base);
        quoteData.setBid_size(longValue(quote.bidSize));
        quoteData.setTrading_status(protoEnumValue(quote.trdStatus));
        // accer carries two implied decimals.
        quoteData.setAccer(intValue(quote.accer) / 100.0);
        quoteData.setUs_time(protoEnumValue(quote.usTime));

        // Equity branch: adds valuation ratios, market caps and optional AH, ADRH, VCM and CAS
        // blocks.
        if (quote.qtType == SecurityType.QT_EQTY) {
            StockQuoteData quote2 = quote.stock;
            if (quote2 == null) return quoteData;

            StockData stockData = new StockData();

            stockData.setIn_volume(longValue(quote2.in));
            stockData.setOut_volume(longValue(quote2.out));

            // Each valuation ratio is set only when present, so an absent one keeps StockData's
            // default instead of 0. pe, peTtm and pb carry four implied decimals (153200 becomes
            // 15.32), and divYield carries two.
            if (quote2.pe != null) {
                stockData.setPe(intValue(quote2.pe) / 10000.0);
            }

            if (quote2.peTtm != null) {
                stockData.setPe_ttm(intValue(quote2.peTtm) / 10000.0);
            }

            if (quote2.pb != null) {
                stockData.setPb(intValue(quote2.pb) / 10000.0);
            }

            if (quote2.divYield != null) {
                stockData.setDividend_yield_ratio(intValue(quote2.divYield) / 100.0);
            }

            // Market and float caps are divided by the main quote's price-base factor.
            stockData.setMarket_value(longValue(quote2.mktCap) / base);
            stockData.setFloat_value(longValue(quote2.floatCap) / base);

            // AH 股票 START

            AfterHoursQuote ahQuote = quote2.afterHoursQuote;
            // The AH quote carries its own price base, used for its price and change, while roc
            // and premium use the fixed two-decimal scale.
            if (ahQuote != null) {
                AHStockData ahStockData = new AHStockData();

                double base2 = priceBaseValue(ahQuote.priceBase); // 精度

                ahStockData.setPrice_base(ahQuote.priceBase);
                // info is null, so buildStock returns as soon as idToStock finishes and the
                // priceBase argument has no effect here.
                ahStockData.setStock(buildStock(priceBase, ahQuote.quoteId, null, flagQueryBasic, langType));
                ahStockData.setNow(longValue(ahQuote.latestPrice) / base2);
                ahStockData.setChange(longValue(ahQuote.netchng) / base2);
                ahStockData.setRoc(intValue(ahQuote.pctchng) / 100.0);
                ahStockData.setPremium(intValue(ahQuote.premium) / 100.0);

                stockData.setAH_stock_data(ahStockData);
            }
            // AH 股票 END

            // ADRH 股票 START

            AdrHQuote adrhQuote = quote2.adrh;
            // ADRH prices are first divided by the ADRH quote's own price-base factor, and its
            // time is copied as received.
            if (adrhQuote != null) {
                ADRHStockData adrhStockData = new ADRHStockData();

                adrhStockData.setTime(adrhQuote.latestTime);

                double base2 = priceBaseValue(adrhQuote.priceBase); // 精度

                adrhStockData.setPrice_base(adrhQuote.priceBase);
                adrhStockData.setStock(buildStock(priceBase, adrhQuote.id, null, flagQueryBasic, langType));
                adrhStockData.setNow(longValue(adrhQuote.latestPrice) / base2);
                adrhStockData.setChange(longValue(adrhQuote.netchng) / base2);
                adrhStockData.setRoc(intValue(adrhQuote.pctchng) / 100.0);

                // When the ADRH leg is a US stock, the conversion price and related change below
                // use the main quote's factor instead of the ADRH one. getStock must be non-null
                // for this call.
                if (adrhStockData.getStock().isUSStock()) {
                    base2 = base; // 判断是否是美股
                }

                // The conversion ratio and related percentage change use the fixed two-decimal
                // scale regardless of either base.
                adrhStockData.setConv_ratio(intValue(adrhQuote.convRatio) / 100.0);
                adrhStockData.setConv_price(longValue(adrhQuote.convPrice) / base2);
                adrhStockData.setRela_netchng(longValue(adrhQuote.relaNetchng) / base2);
                adrhStockData.setRela_pctchng(intValue(adrhQuote.relaPctchng) / 100.0);

                stockData.setADRH_stock_data(adrhStockData);
            }

            // ADRH 股票 END

            // VCM 调整机制 START

            VcmQuote vcmQuote = quote2.vcm;
            // VCMData is built positionally as start time, end time, upper, lower and reference
            // price, so that argument order must stay in step with its constructor. Times stay
            // unscaled and prices are divided by the main factor.
            if (vcmQuote != null) {
                stockData.setVcm(new VCMData(
                        longValue(vcmQuote.startTime),
                        longValue(vcmQuote.endTime),
                        longValue(vcmQuote.upperPrice) / base,
                        longValue(vcmQuote.lowerPrice) / base,
                        longValue(vcmQuote.refPrice) / base));
            }

            // VCM 调整机制 END

            // CAS 调整机制 START

            CasQuote casQuote = quote2.cas;
            if (casQuote != null) {
                // CASData arguments are positional: reference, lower and upper price, imbalance
                // direction, imbalance quantity, indicative price and volume. Prices are divided
                // by the main factor, and the quantity and volume stay raw.
                stockData.setCas(new CASData(
                        longValue(casQuote.refPrice) / base,
                        longValue(casQuote.lowerPrice) / base,
                        longValue(casQuote.upperPrice) / base,
                        protoEnumValue(casQuote.imbDirection),
                        longValue(casQuote.ordImbQty),
                        longValue(casQuote.iePrice) / base,
                        longValue(casQuote.ieVol)));
            }

            // CAS 调整机制 END

            quoteData.setSecu_data(stockData);
        }
        else if (quote.qtType == SecurityType.QT_TRST) { // 基金信息
            // Fund branch: same valuation, cap, VCM and CAS handling as equities, plus a
            // two-decimal premium and without AH or ADRH blocks.
            FundQuoteData quote2 = quote.fund;
            if (quote2 == null) return quoteData;

            FundData stockData = new FundData();

            stockData.setIn_volume(longValue(quote2.in));
            stockData.setOut_volume(longValue(quote2.out));
            stockData.setPremium(intValue(quote2.premium) / 100.0);

            if (quote2.pe != null) {
                stockData.setPe(intValue(quote2.pe)/10000.0);
            }

            if (quote2.peTtm != null) {
                stockData.setPe_ttm(intValue(quote2.peTtm) / 10000.0);
            }


            if (quote2.pb != null) {
                stockData.setPb(intValue(quote2.pb) / 10000.0);
            }

            if (quote2.divYield != null) {
                stockData.setDividend_yield_ratio(intValue(quote2.divYield) / 100.0);
            }

            stockData.setMarket_value(longValue(quote2.mktCap) / base);
            stockData.setFloat_value(longValue(quote2.floatCap) / base);

            // VCM 调整机制 START

            VcmQuote vcmQuote = quote2.vcm;
            if (vcmQuote != null) {
                stockData.setVcm(new VCMData(
                        longValue(vcmQuote.startTime),
                        longValue(vcmQuote.endTime),
                        longValue(vcmQuote.upperPrice) / base,
                        longValue(vcmQuote.lowerPrice) / base,
                        longValue(vcmQuote.refPrice) / base));
            }

            // VCM 调整机制 END

            // CAS 调整机制 START

            CasQuote casQuote = quote2.cas;
            if (casQuote != null) {
                stockData.setCas(new CASData(
                        longValue(casQuote.refPrice) / base,
                        longValue(casQuote.lowerPrice) / base,
                        longValue(casQuote.upperPrice) / base,
                        protoEnumValue(casQuote.imbDirection),
                        longValue(casQuote.ordImbQty),
                        longValue(casQuote.iePrice) / base,
                        longValue(casQuote.ieVol)));
            }

            // CAS 调整机制 END

            quoteData.setSecu_data(stockData);
        }
        else if (quote.qtType == SecurityType.QT_BOND) { // 债券信息
            // Bond branch: only in and out volumes (unscaled) and market and float values
            // (price-scaled) are filled. BondData is held through a StockData reference.
            BondQuote quote2 = quote.bond;
            if (quote2 == null) return quoteData;

            StockData stockData = new BondData();

            stockData.setIn_volume(longValue(quote.bond.inVolume));
            stockData.setOut_volume(longValue(quote.bond.outVolume));
            stockData.setMarket_value(longValue(quote2.marketValue) / base);
            stockData.setFloat_value(longValue(quote2.floatValue) / base);

            quoteData.setSecu_data(stockData);
        }
        else if (quote.qtType == SecurityType.QT_WRNT) { // 窝轮
            // Warrant branch: premium, moneyness, diff ratio and the from-lower and from-upper
            // rates use the two-decimal scale. Implied volatility, delta, gearing, effective
            // gearing and the breakeven point are divided by the price-base factor instead, so
            // with priceBase 3 a delta of 512 becomes 0.512.
            WarrantQuote quote2 = quote.warrant;
            if (quote2 == null) return quoteData;

            WarrantData stockData = new WarrantData();

            stockData.setWarrant_type(protoEnumValue(quote2.wrnType));
            stockData.setPremium(intValue(quote2.premium) / 100.0);
            stockData.setImplied_volatility(intValue(quote2.impliedVolatility) / base);
            stockData.setDelta(intValue(quote2.delta) / base);

            stockData.setMoneyness(intValue(quote2.moneyness) / 100.0);
            stockData.setGearing(intValue(quote2.gearing) / base);
            stockData.setEffgearing(intValue(quote2.effgearing) / base);

            stockData.setDiff_ratio(intValue(quote2.diffRatio) / 100.0);
            stockData.setConvert_price(longValue(quote2.convertPrice) / base);
            stockData.setBreakeven_point(intValue(quote2.breakevenPoint) / base);

            stockData.setFrom_lower_rate(intValue(quote2.fromLower) / 100.0);
            stockData.setFrom_upper_rate(intValue(quote2.fromUpper) / 100.0);

            // The underlying summary is scaled with its own price base inside
            // buildRelativeStockData.
            stockData.setRelative_stock_data(buildRelativeStockData(quote2.underlyingQt, flagQueryBasic, langType));
            quoteData.setSecu_data(stockData);

        }
        else if (quote.qtType == SecurityType.QT_OPTION) { // 期权
            // Option branch: premium and implied volatility carry two implied decimals, and the
            // greeks and risk-free rate carry four (delta 5230 becomes 0.523). Theoretical,
            // intrinsic and time values are divided by the price-base factor.
            OptionQuoteData quote2 = quote.option;
            if (quote2 == null) return quoteData;

            OptionData stockData = new OptionData();

            stockData.setPremium(intValue(quote2.premium) / 100.0);
            stockData.setImplied_volatility(intValue(quote2.impliedVolatility) / 100.0);
            stockData.setOpenInt(longValue(quote2.openInterest));
            stockData.setTheoryPrice(longValue(quote2.theoryPrice) / base);
            stockData.setDelta(intValue(quote2.delta) / 10000.0);
            stockData.setGamma(intValue(quote2.gamma) / 10000.0);
            stockData.setTheta(intValue(quote2.theta) / 10000.0);
            stockData.setVega(intValue(quote2.vega) / 10000.0);
            stockData.setRho(intValue(quote2.rho) / 10000.0);
            stockData.setInValue(longValue(quote2.inValue) / base);
            stockData.setTimeValue(longValue(quote2.timeValue) / base);
            stockData.setRiskFreeInterestRate(intValue(quote2.riskFreeInterestRate) / 10000.0);

            quoteData.setSecu_data(stockData);

        }

        else if (quote.qtType == SecurityType.QT_INDEX) { // 总上涨、平盘、下跌的信息
            // Index branch: fills the counts of rising, unchanged and falling constituents, with
            // absent counts as 0.
            if (quote.index == null) return quoteData;

            IndexData indexData = new IndexData();

            indexData.setRise_num(intValue(quote.index.up));
            indexData.setDraw_num(intValue(quote.index.unchange));
            indexData.setFall_num(intValue(quote.index.down));

            quoteData.setSecu_data(indexData);
        }

        else if (quote.qtType == SecurityType.QT_PLATE) { // 板块
            // Sector branch: SectorData is held through an IndexData reference, so it gets both
            // the valuation fields and the rise and fall counts. Ratios set only when present
            // carry four implied decimals.
            SectorQuoteData quote2 = quote.sector;
            if (quote2 == null) return quoteData;

            IndexData stockData = new SectorData();

            if (quote2.pb != null) {
                stockData.setPb(intValue(quote2.pb) / 10000.0);
            }

            if (quote2.peTTM != null) {
                stockData.setPe_ttm(intValue(quote2.peTTM) / 10000.0);
            }

            if (quote2.pe != null) {
                stockData.setPe(intValue(quote2.pe) / 10000.0);
            }

            stockData.setMarket_value(longValue(quote2.mktCap) / base);
            stockData.setFloat_value(longValue(quote2.floatCap) / base);

            stockData.setRise_num(intValue(quote2.up));
            stockData.setDraw_num(intValue(quote2.unchange));
            stockData.setFall_num(intValue(quote2.down));

            quoteData.setSecu_data(stockData);
        }
        return quoteData;
    }


    /**
     * Builds a CFD K-line bar. It fills OHLC, average, change and roc, while volume, amount,
     * turnover and post-market fields keep KLineData's defaults.
     */
    public static KLineData buildKLineData(int priceBase, CfdKLineData kLine) {
        if (kLine == null) return null;
        double base = priceBaseValue(priceBase); // 精度

        KLineData klineData = new KLineData();

        klineData.setTime(longValue(kLine.latestTime));
        klineData.setPclose(longValue(kLine.preClose) / base);
        klineData.setOpen(longValue(kLine.open) / base);
        klineData.setClose(longValue(kLine.close) / base);
        klineData.setHigh(longValue(kLine.high) / base);
        klineData.setLow(longValue(kLine.low) / base);
        klineData.setAvg(longValue(kLine.avg) / base);
        klineData.setChange(longValue(kLine.netchng) / base);
        klineData.setRoc(intValue(kLine.pctchng) / 100.0);
        return klineData;
    }
    /**
     * Same name and type resolution as the crypto overload, for a CFD instrument. It attaches a
     * CryptosInfo with no fields set, and a null info returns only the id-derived stock.
     */
    public static Stock buildStock(FullID id, CfdInfo info, boolean flagQueryBasic, int langType) {
        Stock stock = idToStock(id);
        if (info == null) return stock;

        boolean containChnName = false;

        if (info.secuNames != null && info.secuNames.size() > 0) {
            Lang tmpLangType = getLangType(langType);
            for (SecurityName securityName : info.secuNames) {
                // The match rule is the same: the first entry in the requested language ends the
                // search even if its name is null.
                if (securityName.lang == tmpLangType) {
                    if (securityName.name != null) {
                        stock.setName(securityName.name);
                        containChnName = true;
                    }
                    break;
                }
            }
        }
        // The generic name is the fallback, skipped when flagQueryBasic is true and a name already
        // exists.
        if (!containChnName && info.name != null && !(flagQueryBasic && stock.getName() != null)) {
            stock.setName(info.name);
        }

        if (info.type1 != null) {
            stock.setType1(protoEnumValue(info.type1));
        }

        if (info.type2 != null) {
            stock.setType2(protoEnumValue(info.type2));
        }

        if (info.type3 != null) {
            stock.setType3(protoEnumValue(info.type3));
        }

        CryptosInfo cryptosInfo = new CryptosInfo();
        stock.setInfo(cryptosInfo);
        return stock;
    }


    /**
     * Builds a level-2 QuoteInfo for a CFD instrument. result must not be null. An absent
     * priceBase becomes 0, which gives a factor of 1, and the same value is recorded and passed to
     * the quote builder.
     */
    public static QuoteInfo buildQuoteInfo(CfdQuote result, boolean flagQueryBasic, int langType) {
        int priceBase = intValue(result.priceBase);

        QuoteInfo quoteInfo = new QuoteInfo();
        quoteInfo.setQuote_level(2);
        quoteInfo.setPrice_base(priceBase);

        Stock stock = buildStock(result.id, result.info, flagQueryBasic, langType);
        quoteInfo.setStock(stock);

        // The status info is null unless the message carries both a market and a status.
        quoteInfo.setMarket_status_info(buildMarketStatusInfo(result.msInfo));
        quoteInfo.setQuote_data(buidQuoteData(priceBase, result.quoteData, flagQueryBasic, langType));

        return quoteInfo;
    }

    /**
     * Builds a full stock from an id and entity info. The name is resolved as in the other
     * overloads, then flags and listing enums are set when present. Unless flagQueryBasic is true,
     * exactly one detail info is attached, taken from the first non-null among stock, fund, bond,
     * index, sector, warrant and option. Related securities are built by calling this method
     * again.
     */
    public static Stock buildStock(int priceBase, FullID id, EntityInfo info, boolean flagQueryBasic, int langType) {
        Stock stock = idToStock(id);
        if (info == null) return stock;

        boolean containChnName = false;

        if (info.secuNames != null && info.secuNames.size() > 0) {
            Lang tmpLangType = getLangType(langType);
            for (SecurityName securityName : info.secuNames) {
                if (securityName.lang == tmpLangType) {
                    if (securityName.name != null) {
                        stock.setName(securityName.name);
                        containChnName = true;
                    }
                    break;
                }
            }
        }
        if (!containChnName && info.name != null && !(flagQueryBasic && stock.getName() != null)) {
            stock.setName(info.name);
        }

        if (info.type1 != null) {
            stock.setType1(protoEnumValue(info.type1));
        }

        if (info.type2 != null) {
            stock.setType2(protoEnumValue(info.type2));
        }

        if (info.type3 != null) {
            stock.setType3(protoEnumValue(info.type3));
        }

        // Each flag or enum below is set only when present, so absent ones keep Stock's defaults
        // rather than being forced to false or 0.
        if (info.scmType != null) {
            stock.setScm_type(intValue(info.scmType));
        }

        if (info.casFlag != null) {
            stock.setCas_flag(booleanValue(info.casFlag));
        }

        if (info.vcmFlag != null) {
            stock.setVcm_flag(info.vcmFlag);
        }

        if (info.shortSellFlag != null) {
            stock.setShort_sell_flag(info.shortSellFlag);
        }

        if (info.greyFlag != null) {
            stock.setGrey_flag(protoEnumValue(info.greyFlag));
        }

        if (info.stc != null) {
            stock.setStc(protoEnumValue(info.stc));
        }

        if (info.listSector != null) {
            stock.setListedSector(protoEnumValue(info.listSector));
        }

        if (info.listStatus != null) {
            stock.setList_status(protoEnumValue(info.listStatus));
        }

        // Price-scaled detail fields below all use the caller's priceBase.
        double base = priceBaseValue(priceBase); // 精度

        // A basic query stops here, without detail info or related stocks, which also ends the
        // recursion for nested calls.
        if (flagQueryBasic) return stock;

        // The checks run in a fixed order, so if several detail blocks were present, only the
        // first non-null one in this chain would be used.
        if (info.stock != null) {
            StockInfo stockInfo = new StockInfo();

            // Related AH, ADR and relate stocks are built recursively with the same priceBase and
            // flags. When a related info is absent, the nested call returns only the id-derived
            // stock.
            stockInfo.setAh_stock(buildStock(priceBase, info.stock.ahId, info.stock.ahInfo, flagQueryBasic, langType));

            stockInfo.setAdrh_stock(buildStock(priceBase, info.stock.adrId, info.stock.adrInfo, flagQueryBasic, langType));

            stockInfo.setRelate_stock(buildStock(priceBase, info.stock.relateId, info.stock.relateInfo, flagQueryBasic, langType));

            // Per-share figures and monetary totals are divided by the price-base factor, while
            // share counts stay unscaled.
            stockInfo.setEps(longValue(info.stock.eps) / base);
            stockInfo.setEps_ttm(longValue(info.stock.epsTtm) / base);
            stockInfo.setBvps(longValue(info.stock.bvps) / base);
            stockInfo.setDividend(longValue(info.stock.dividend) / base);
            stockInfo.setIssued_share(longValue(info.stock.issuedShare));
            stockInfo.setFloat_share(longValue(info.stock.floatShare));
            stockInfo.setCurrency(protoEnumValue(info.stock.currency));
            stockInfo.setTrading_unit(intValue(info.stock.trdUnit));

            stockInfo.setNet_asset(longValue(info.stock.netAsset) / base);
            stockInfo.setNet_income_lastyear(longValue(info.stock.netIncomeLastYear) / base);
            stockInfo.setNet_income_ltm(longValue(info.stock.netIncomeLtm) / base);
            stockInfo.setTotal_dividend(longValue(info.stock.totalDividend) / base);
            // The listing date is copied unscaled.
            stockInfo.setIpo_list_date(longValue(info.stock.listDate));
            stockInfo.setIpo_issue_price(longValue(info.stock.issuePrice) / base);
            stockInfo.setIpo_first_date_close_price(longValue(info.stock.firstDayClosePrice) / base);
            stockInfo.setHkSecuFlag(DomainModelDataUtil.intValue(info.hkSecuFlag));

            stock.setInfo(stockInfo);

        } else if (info.fund != null) {
            // Fund detail: nav per share, total asset and dividend are price-scaled, while lever,
            // trading unit and share counts are not.
            FundInfo fundInfo = new FundInfo();

            fundInfo.setCurrency(protoEnumValue(info.fund.currency));
            fundInfo.setNav_ps(longValue(info.fund.navPs) / base);

            fundInfo.setCurrency(protoEnumValue(info.fund.currency));
            fundInfo.setAssetType(protoEnumValue(info.fund.assetType));

            fundInfo.setTotalAsset(longValue(info.fund.totalAsset) / base);
            fundInfo.setLever(intValue(info.fund.lever));
            fundInfo.setTrading_unit(intValue(info.fund.trdUnit));
            fundInfo.setIssued_share(longValue(info.fund.issuedShare));
            fundInfo.setFloat_share(longValue(info.fund.floatShare));
            fundInfo.setDividend(longValue(info.fund.dividend) / base);
            fundInfo.setHkSecuFlag(DomainModelDataUtil.intValue(info.hkSecuFlag));

            stock.setInfo(fundInfo);

        } else if (info.bond != null) {
            // Bond detail carries only currency and trading unit, held through a BaseInfo
            // reference.
            BaseInfo bondInfo = new BondInfo();

            bondInfo.setCurrency(protoEnumValue(info.bond.currency));
            bondInfo.setTrading_unit(intValue(info.bond.trdUnit));

            stock.setInfo(bondInfo);

        } else if (info.index != null) {
            // An index gets an empty IndexInfo so that the stock still has a detail object of the
            // right type.
            stock.setInfo(new IndexInfo());

        } else if (info.sector != null) {
            SectorInfo sectorInfo = new SectorInfo();

            sectorInfo.setIssued_share(longValue(info.sector.issuedShare));
            sectorInfo.setFloat_share(longValue(info.sector.floatShare));

            stock.setInfo(sectorInfo);

        } else if (info.warrant != null) {
            // Warrant detail: the conversion ratio, strike, call price, strike bounds and
            // outstanding percentage are all divided by the price-base factor. Dates and
            // quantities stay unscaled.
            WarrantInfo warrantInfo = new WarrantInfo();

            warrantInfo.setCurrency(protoEnumValue(info.warrant.currency));
            warrantInfo.setTrading_unit(intValue(info.warrant.trdUnit));

            warrantInfo.setConversion_ratio(longValue(info.warrant.conversionRatio) / base);
            warrantInfo.setStrike_price(longValue(info.warrant.strikePrice) / base);
            warrantInfo.setMaturity_date(longValue(info.warrant.maturityDate));
            warrantInfo.setLast_trading_date(longValue(info.warrant.lastTrdDate));
            warrantInfo.setCall_put_flag(protoEnumValue(info.warrant.callPutFlag));
            warrantInfo.setOutstanding_qty(longValue(info.warrant.outstandingQty));
            warrantInfo.setOutstanding_pct(intValue(info.warrant.outstandingPct) / base);
            warrantInfo.setCall_price(longValue(info.warrant.callPrice) / base);

            warrantInfo.setStrike_lower(longValue(info.warrant.strikeLower) / base);
            warrantInfo.setStrike_upper(longValue(info.warrant.strikeUpper) / base);
            warrantInfo.setIssue_shares(longValue(info.warrant.issueShares));

            // The underlying is built recursively with its own info, so a warrant carries a full
            // stock for it.
            warrantInfo.setRelative_stock(buildStock(priceBase, info.warrant.underlyingId, info.warrant.underlyingInfo, flagQueryBasic, langType));

            stock.setInfo(warrantInfo);

        } else if (info.option != null) {
            // Option detail: the trading unit is filled from the multiplier field, so trading unit
            // and multiplier hold the same number, while the contract size comes from its own
            // field.
            OptionInfo optionInfo = new OptionInfo();

            optionInfo.setCurrency(protoEnumValue(info.option.currency));
            optionInfo.setTrading_unit(intValue(info.option.multiplier));

            optionInfo.setContractSize(intValue(info.option.contractSize));
            optionInfo.setMultiplier(intValue(info.option.multiplier));
            optionInfo.setStrikePrice(longValue(info.option.strikePrice) / base);
            optionInfo.setExpDate(longValue(info.option.expDate));
            optionInfo.setCall_put_flag(protoEnumValue(info.option.callPutFlag));
            optionInfo.setExerciseStyle(protoEnumValue(info.option.exerciseStyle));

            // The option's underlying is built recursively with its own info, in the same way as a
            // warrant's.
            optionInfo.setRelative_stock(buildStock(priceBase, info.option.underlyingId, info.option.underlyingInfo, flagQueryBasic, langType));

            stock.setInfo(optionInfo);
        }

        return stock;
    }

    /**
     * Builds a level-3 QuoteInfo for a regular security. result must not be null. The value
     * recorded as quote level is 3, and level is passed on only to buidQuoteData. An absent
     * priceBase becomes 0, which gives a factor of 1 everywhere below.
     */
    public static QuoteInfo buildQuoteInfo(int level, Quote result, boolean flagQueryBasic, int langType) {
        int priceBase = intValue(result.priceBase);
        QuoteInfo quoteInfo = new QuoteInfo();
        quoteInfo.setQuote_level(3);
        quoteInfo.setPrice_base(priceBase);

        Stock stock = buildStock(priceBase, result.id, result.info, flagQueryBasic, langType);
        quoteInfo.setStock(stock);

        // The status info is null unless the message carries both a market and a status.
        quoteInfo.setMarket_status_info(buildMarketStatusInfo(result.msInfo));

        quoteInfo.setQuote_data(buidQuoteData(level, priceBase, result.quoteData, flagQueryBasic, langType));
        // The defaulted priceBase from the intValue call above is used here as well.
        quoteInfo.setPosition_quote(buildPositionQuoteDataList(priceBase, result.pos));
        // The simple quote shares the same price-base factor as the full quote and order book.
        quoteInfo.setSimple_quote(buildSimpleQuote(priceBase, result.sQuote));
        // Broker queues are ids only, so no price base is involved.
        quoteInfo.setBroker_quote(buildBrokerQuote(result.brokerData));
        return quoteInfo;
    }
}
