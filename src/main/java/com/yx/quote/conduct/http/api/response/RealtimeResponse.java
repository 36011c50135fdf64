/*
 * Maps a JSON realtime quote payload, bound by Gson through the SerializedName keys, into domain
 * QuoteInfo objects. RealtimeResponse holds the list of beans, and toQuoteInfos converts each bean
 * in order. Each RealtimeBean converts itself in toQuoteInfo: it builds the Stock through the
 * inherited toStock, fills market status, simple quote, order book, broker queue and the shared
 * QuoteData, then picks one security branch from the Stock's type codes. The server sends values
 * as scaled integers, so most prices are divided by the divisor DomainModelDataUtil.priceBaseValue
 * derives from priceBase, percentages by 100.0 and several ratios by 10000.0. The nested classes
 * only carry deserialised fields for the outer bean's conversion methods to read.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;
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
import com.yx.quote.domainmodel.model.secu.info.BaseInfo;
import com.yx.quote.domainmodel.model.secu.info.BondInfo;
import com.yx.quote.domainmodel.model.secu.info.FundInfo;
import com.yx.quote.domainmodel.model.secu.info.IndexInfo;
import com.yx.quote.domainmodel.model.secu.info.OptionInfo;
import com.yx.quote.domainmodel.model.secu.info.SectorInfo;
import com.yx.quote.domainmodel.model.secu.info.StockInfo;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;

import java.util.ArrayList;
import java.util.List;

import marketdata.Market;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops the shrinker from renaming or removing the class, which matters because Gson binds
 * JSON keys to these fields by reflection.
 */
@Keep
public class RealtimeResponse {
    /**
     * Null when the JSON has no list key; toQuoteInfos treats that as an empty payload.
     */
    @SerializedName("list")
    public List<RealtimeBean> list;

    /**
     * Returns a new list with one QuoteInfo per bean, in the same order as list. A null list
     * yields an empty list, not null, while a null element inside list would throw
     * NullPointerException at bean.toQuoteInfo().
     */
    public List<QuoteInfo> toQuoteInfos() {
        List<QuoteInfo> infos = new ArrayList<>();
        if (list != null) {
            for (RealtimeBean bean : list) {
                infos.add(bean.toQuoteInfo());
            }
        }
        return infos;
    }

    /**
     * One security's realtime snapshot. It inherits the identifying fields, greyMarket and toStock
     * from StockResponse.StockBean. The fields here are raw wire values, mostly integers scaled by
     * priceBase or by fixed factors, and become doubles only inside toQuoteInfo.
     */
    @Keep
    public static class RealtimeBean extends StockResponse.StockBean {

        @SerializedName("cmpActiveFlag")
        protected int cmpActiveFlag;
        /**
         * unchange, up and down are counts read only by the index and sector branches, and they
         * are copied without scaling.
         */
        @SerializedName("unchange")
        protected long unchange;
        /**
         * in and out are volumes copied raw by the stock, fund and bond branches.
         */
        @SerializedName("in")
        protected long in;
        @SerializedName("out")
        protected long out;
        /**
         * Shared by the fund, warrant and option branches, each of which divides it by 100.0.
         */
        @SerializedName("premium")
        protected long premium;
        @SerializedName("up")
        protected long up;
        @SerializedName("down")
        protected long down;
        /**
         * Read only by the warrant branch, which copies it unchanged into warrant_type.
         */
        @SerializedName("wrnType")
        protected int wrnType;
        @SerializedName("seq")
        protected long seq;
        @SerializedName("qtType")
        protected int qtType;
        /**
         * Selects the divisor for this bean's prices through DomainModelDataUtil.priceBaseValue.
         * Related, AH and ADRH quotes carry their own priceBase instead.
         */
        @SerializedName("priceBase")
        protected int priceBase;
        /**
         * Stored unscaled as the time of QuoteData and also of PositionQuoteData; posQuote's own
         * latestTime is not used for that.
         */
        @SerializedName("latestTime")
        protected long latestTime;
        @SerializedName("preClose")
        protected long preClose;
        @SerializedName("open")
        protected long open;
        @SerializedName("latestPrice")
        protected long latestPrice;
        @SerializedName("high")
        protected long high;
        @SerializedName("low")
        protected long low;
        @SerializedName("close")
        protected long close;
        @SerializedName("volume")
        protected long volume;
        @SerializedName("amount")
        protected long amount;
        @SerializedName("postVolume")
        protected long postVolume;
        @SerializedName("postAmount")
        protected long postAmount;
        @SerializedName("netchng")
        protected long netchng;
        /**
         * Percent fixed-point by 100: pctchng 256 becomes roc 2.56 in toQuoteInfo.
         */
        @SerializedName("pctchng")
        protected long pctchng;
        @SerializedName("amp")
        protected long amp;
        @SerializedName("avg")
        protected long avg;
        /**
         * The Java names here differ from the JSON keys. Binding follows the SerializedName value,
         * so the annotation string must stay as it is even if the field is renamed.
         */
        @SerializedName("pctChng5Day")
        protected long pctDay5Roc;
        @SerializedName("pctChngThisYear")
        protected long pctThisYearRoc;
        @SerializedName("netChngThisYear")
        protected long netThisYearChange;
        @SerializedName("netChng5Day")
        protected long netDay5Change;
        @SerializedName("week52High")
        protected long week52High;
        @SerializedName("week52Low")
        protected long week52Low;
        @SerializedName("historyHigh")
        protected long historyHigh;
        @SerializedName("historyLow")
        protected long historyLow;
        @SerializedName("upperLimit")
        protected long upperLimit;
        @SerializedName("lowerLimit")
        protected long lowerLimit;
        /**
         * Boxed, so a missing key stays null and volume_ratio is left unset. When present it is
         * divided by 10000.0, so 12500 becomes 1.25.
         */
        @SerializedName("volumeRatio")
        protected Long volumeRatio;
        @SerializedName("turnoverRate")
        protected long turnoverRate;
        /**
         * Divided by 10000.0 into qty_unit rather than by the price divisor.
         */
        @SerializedName("qtyUnit")
        protected long qtyUnit;
        @SerializedName("askPrice")
        protected long askPrice;
        @SerializedName("askSize")
        protected long askSize;
        @SerializedName("bidPrice")
        protected long bidPrice;
        @SerializedName("bidSize")
        protected long bidSize;
        @SerializedName("trdStatus")
        protected int trdStatus;
        @SerializedName("accer")
        protected long accer;
        @SerializedName("usTime")
        protected int usTime;
        @SerializedName("sector")
        protected int sector;

        /**
         * The bean has a no-argument constructor, so Gson runs this initialiser, and a payload
         * without level passes -1 to setQuote_level.
         */
        @SerializedName("level")
        protected int level = -1;

        /**
         * Optional; when present toQuoteInfo builds SimpleQuoteData from it, otherwise
         * simple_quote stays unset.
         */
        @SerializedName("sQuote")
        protected SimpleQuote simpleQuote;

        @SerializedName("pos")
        protected posQuote posQuote;
        @SerializedName("adr")
        protected AdrhQuote adrhQuote;
        @SerializedName("ah")
        protected AhQuote ahQuote;
        @SerializedName("related")
        protected RelativeQuote relativeQuote;
        /**
         * Read only by the warrant and option branches, while relativeQuote is read only by the
         * stock branch; both go through getRelativeStockData.
         */
        @SerializedName("underlingSec")
        protected RelativeQuote underlingQuote;

        @SerializedName("brokerData")
        protected BrokerQuote brokerQuote;

        @SerializedName("vcm")
        protected VCM vcm;

        @SerializedName("cas")
        protected CAS cas;
        @SerializedName("spreadTab")
        protected String spreadTab;
        @SerializedName("attributeMap")
        protected int attributeMap;

        @SerializedName("hasReversePair")
        protected boolean hasReversePair;


        /**
         * Primitive, so a missing key reads as 0 and market_value becomes 0.0 rather than staying
         * unset.
         */
        @SerializedName("mktCap")
        protected long mktCap;
        @SerializedName("floatCap")
        protected long floatCap;
        /**
         * From here on most fundamentals are boxed. Null means the key was absent and the matching
         * setter is skipped, so an info object reused from the Stock keeps its earlier value.
         */
        @SerializedName("pe")
        protected Long pe;
        @SerializedName("peTTM")
        protected Long peTTM;
        @SerializedName("pb")
        protected Long pb;
        @SerializedName("eps")
        protected Long eps;
        @SerializedName("epsTTM")
        protected Long epsTTM;
        @SerializedName("bvps")
        protected Long bvps;
        @SerializedName("dividend")
        protected Long dividend;
        @SerializedName("divYield")
        protected Long divYield;
        @SerializedName("issuedShare")
        protected Long issuedShare;
        @SerializedName("floatShare")
        protected Long floatShare;
        @SerializedName("currency")
        protected Integer currency;
        @SerializedName("trdUnit")
        protected Integer trdUnit;
        @SerializedName("hkSecuFlag")
        protected Integer hkSecuFlag;
        @SerializedName("contractSize")
        protected Integer contractSize;

        @SerializedName("netAsset")
        protected Long netAsset;
        @SerializedName("netIncomeLastYear")
        protected Long netIncomeLastYear;
        @SerializedName("netIncomeLtm")
        protected Long netIncomeLtm;
        @SerializedName("totalDividend")
        protected Long totalDividend;
        @SerializedName("listDate")
        protected Long listDate;
        @SerializedName("issuePrice")
        protected Long issuePrice;
        @SerializedName("firstDayClosePrice")
        protected Long firstDayClosePrice;

        /**
         * navPs, limitUp and limitDown are read only by the fund branch.
         */
        @SerializedName("navPs")
        protected Long navPs;
        @SerializedName("limitUp")
        protected Long limitUp;
        @SerializedName("limitDown")
        protected Long limitDown;


        /**
         * Option and warrant analytics. The two branches scale some of them differently: delta is
         * divided by 10000.0 for options but by the price divisor for warrants.
         */
        @SerializedName("delta")
        protected long delta;
        @SerializedName("gamma")
        protected int gamma;
        @SerializedName("theta")
        protected long theta;
        @SerializedName("vega")
        protected long vega;
        @SerializedName("rho")
        protected long rho;
        @SerializedName("inValue")
        protected long inValue;
        @SerializedName("timeValue")
        protected long timeValue;
        @SerializedName("moneyness")
        protected long moneyness;
        @SerializedName("riskFreeInterestRate")
        protected long riskFreeInterestRate;
        @SerializedName("gearing")
        protected long gearing;
        @SerializedName("effgearing")
        protected long effgearing;
        @SerializedName("diffRatio")
        protected long diffRatio;
        @SerializedName("convertPrice")
        protected long convertPrice;
        @SerializedName("breakevenPoint")
        protected long breakevenPoint;
        @SerializedName("fromLower")
        protected long fromLower;
        @SerializedName("fromUpper")
        protected long fromUpper;
        @SerializedName("impliedVolatility")
        protected long impliedVolatility;

        /**
         * assetType and totalAsset feed FundInfo only; totalAsset is scaled as a price amount.
         */
        @SerializedName("assetType")
        protected Integer assetType;
        @SerializedName("totalAsset")
        protected Long totalAsset;

        /**
         * Warrant terms read by the warrant branch; strikePrice and callPutFlag are also read by
         * the option branch.
         */
        @SerializedName("conversionRatio")
        protected Long conversionRatio;
        @SerializedName("strikePrice")
        protected Long strikePrice;
        @SerializedName("maturityDate")
        protected Long maturityDate;
        @SerializedName("lastTrdDate")
        protected Long lastTrdDate;
        @SerializedName("callPutFlag")
        protected Integer callPutFlag;
        @SerializedName("outstandingQty")
        protected Long outstandingQty;
        @SerializedName("outstandingPct")
        protected Long outstandingPct;
        @SerializedName("callPrice")
        protected Long callPrice;
        @SerializedName("strikeLower")
        protected Long strikeLower;
        @SerializedName("strikeUpper")
        protected Long strikeUpper;

        /**
         * Option-only contract terms, copied into OptionInfo unscaled when present.
         */
        @SerializedName("expDate")
        protected Long expDate;
        @SerializedName("remainingTime")
        protected Integer remainingTime;
        @SerializedName("aheadClosedTimeSec")
        protected Long aheadClosedTimeSec;
        @SerializedName("maturityPeriodType")
        protected Integer maturityPeriodType;
        @SerializedName("exerciseStyle")
        protected Integer exerciseStyle;
        @SerializedName("lever")
        protected Integer lever;
        @SerializedName("multiplier")
        protected Integer multiplier;
        @SerializedName("openInt")
        protected long openInt;
        /**
         * Already a double, yet the option branch still divides it by the price divisor.
         */
        @SerializedName("theoryPrice")
        protected double theoryPrice;

        /**
         * Optional market status block; without it market_status_info stays unset.
         */
        @SerializedName("msInfo")
        protected MsInfo msInfo;

        /**
         * Warrant only and stored raw. It is distinct from issuedShare, which the stock, fund and
         * sector branches read.
         */
        @SerializedName("issueShares")
        protected Long issueShares;

        //灰股属性
        @SerializedName("greyStyle")
        protected int greyStyle;
        /**
         * Copied, together with greyStyle, onto both the Stock and the QuoteInfo.
         */
        @SerializedName("greyTradingMarkets")
        protected int greyTradingMarkets;

        /**
         * Builds the ADRH pair data from adrhQuote, or returns null when the payload had no adr
         * object. The pair's own price and change use the divisor from adrhQuote.priceBase.
         * normalPriceToBase is the main bean's divisor and is passed in because the conversion
         * fields may need it.
         */
        public ADRHStockData getAdrhStockData(double normalPriceToBase) {
            ADRHStockData adrhStockData = null;
            if (adrhQuote != null) {
                adrhStockData = new ADRHStockData();
                adrhStockData.setStock(adrhQuote.toStock());
                adrhStockData.setPrice_base(adrhQuote.priceBase);
                final double adrhPriceToBase = DomainModelDataUtil.priceBaseValue(adrhQuote.priceBase);
                adrhStockData.setNow(adrhQuote.latestPrice / adrhPriceToBase);
                adrhStockData.setChange(adrhQuote.netchng / adrhPriceToBase);
                adrhStockData.setRoc(adrhQuote.pctchng / 100.0);
                // For a US paired stock the conversion price and relative change are scaled by the
                // main quote's divisor, otherwise by the pair's divisor. Example: with a main
                // divisor of 1000 and a pair divisor of 100, convPrice 45670 gives 45.67 for a US
                // pair and 456.7 for a non-US pair.
                final double base = adrhStockData.getStock().isUSStock() ? normalPriceToBase : adrhPriceToBase;
                // Conversion ratio and relative percent change are fixed-point by 100 whichever
                // base was chosen.
                adrhStockData.setConv_ratio(adrhQuote.convRatio / 100.0);
                adrhStockData.setConv_price(adrhQuote.convPrice / base);
                adrhStockData.setRela_netchng(adrhQuote.relaNetchng / base);
                adrhStockData.setRela_pctchng(adrhQuote.relaPctchng / 100.0);
            }
            return adrhStockData;
        }


        /**
         * Returns null without an ah object. Otherwise prices use the divisor from
         * ahQuote.priceBase, and premium and roc are divided by 100.0, so premium 1234 becomes
         * 12.34.
         */
        public AHStockData getAhStockData() {
            AHStockData aHStockData = null;
            if (ahQuote != null) {
                aHStockData = new AHStockData();
                aHStockData.setStock(ahQuote.toStock());
                aHStockData.setPremium(ahQuote.premium / 100.0);
                aHStockData.setPrice_base(ahQuote.priceBase);
                final double priceToBase = DomainModelDataUtil.priceBaseValue(ahQuote.priceBase);
                aHStockData.setNow(ahQuote.latestPrice / priceToBase);
                aHStockData.setChange(ahQuote.netchng / priceToBase);
                aHStockData.setRoc(ahQuote.pctchng / 100.0);
            }
            return aHStockData;
        }

        /**
         * Takes the quote as a parameter so that one conversion serves relativeQuote for stocks
         * and underlingQuote for warrants and options; a null argument gives a null result.
         * Example: a priceBase whose divisor is 1000 and latestPrice 8800 give now 8.8.
         */
        public RelativeStockData getRelativeStockData(RelativeQuote _relativeQuote) {
            RelativeStockData relativeStockData = null;
            if (_relativeQuote != null) {
                relativeStockData = new RelativeStockData();
                relativeStockData.setStock(_relativeQuote.toStock());
                relativeStockData.setPrice_base(_relativeQuote.priceBase);
                final double priceToBase = DomainModelDataUtil.priceBaseValue(_relativeQuote.priceBase);
                relativeStockData.setNow(_relativeQuote.latestPrice / priceToBase);
                relativeStockData.setChange(_relativeQuote.netchng / priceToBase);
                relativeStockData.setRoc(_relativeQuote.pctchng / 100.0);
            }
            return relativeStockData;
        }

        /**
         * Builds a fresh QuoteInfo and the Stock it wraps, in a fixed order: identity and grey
         * attributes, market status, simple quote, order book, broker queue, the shared QuoteData,
         * then one security branch that sets QuoteData's secu_data and the Stock's info. Optional
         * sub-objects are skipped when null, leaving their QuoteInfo slots unset. If no branch
         * matches, QuoteData is still attached but has no secu_data, and the Stock keeps the info
         * toStock gave it.
         */
        public QuoteInfo toQuoteInfo() {
            QuoteInfo info = new QuoteInfo();
            Stock stock = toStock();
            info.setStock(stock);
            // Grey attributes are written to the Stock here and to QuoteInfo below, so readers of
            // either object see the same values.
            stock.setGreyStyle(greyStyle);
            stock.setGreyTradingMarkets(greyTradingMarkets);
            // greyMarket comes from the parent bean; when it is null QuoteInfo keeps its own
            // default.
            if (null != greyMarket) {
                info.setGreyMarket(greyMarket);
            }
            info.setGreyStyle(greyStyle);
            info.setGreyTradingMarkets(greyTradingMarkets);
            info.setPrice_base(priceBase);
            info.setSpreadTab(spreadTab);
            info.setCmpActiveFlag(cmpActiveFlag);

            info.setAttributeMap(attributeMap);
            info.setHasReversePair(hasReversePair);
            info.setQuote_level(level);
            // Computed once and shared by every main-quote price below; related, AH and ADRH
            // quotes compute their own divisor.
            final double normalPriceToBase = DomainModelDataUtil.priceBaseValue(priceBase);

            if (msInfo != null) {
                MarketStatusInfo marketStatusInfo = new MarketStatusInfo();
                // The numeric market code is resolved through the marketdata Market enum before
                // being turned into the name that MarketStatusInfo stores.
                marketStatusInfo.setMarket(DomainModelDataUtil.marketIdToName(Market.fromCode(msInfo.market)));
                marketStatusInfo.setTime(msInfo.time);
                marketStatusInfo.setStatus(msInfo.status);
                marketStatusInfo.setDesc(msInfo.desc);
                info.setMarket_status_info(marketStatusInfo);
            }

            if (simpleQuote != null) {
                SimpleQuoteData simpleQuoteData = new SimpleQuoteData();
                simpleQuoteData.setTrading_status(simpleQuote.trdStatus);
                simpleQuoteData.setSeq(simpleQuote.seq);
                simpleQuoteData.setTime(simpleQuote.latestTime);
                // SimpleQuote has no priceBase of its own, so its prices use the main bean's
                // divisor, while pctchng is fixed-point by 100.
                simpleQuoteData.setNow(simpleQuote.latestPrice / normalPriceToBase);
                simpleQuoteData.setChange(simpleQuote.netchng / normalPriceToBase);
                simpleQuoteData.setRoc(simpleQuote.pctchng / 100.0);
                simpleQuoteData.setHigh(simpleQuote.high / normalPriceToBase);
                simpleQuoteData.setLow(simpleQuote.low / normalPriceToBase);
                // Volume is a raw count, but amount is a money value and is divided by the price
                // divisor.
                simpleQuoteData.setVolume(simpleQuote.volume);
                simpleQuoteData.setAmount(simpleQuote.amount / normalPriceToBase);
                info.setSimple_quote(simpleQuoteData);
            }

            if (posQuote != null) {
                PositionQuoteData positionQuoteData = new PositionQuoteData();
                // The time comes from the bean's latestTime field, not from posQuote.latestTime.
                positionQuoteData.setTime(latestTime);
                // cittThan is divided by 100.0, while cittDiff and the total sizes are passed
                // through unscaled.
                positionQuoteData.setCittthan(posQuote.cittThan / 100.0);
                positionQuoteData.setCittdiff(posQuote.cittDiff);
                positionQuoteData.setAsk_size(posQuote.totalAskSize);
                positionQuoteData.setBid_size(posQuote.totalBidSize);
                // With a null posData the position list is left unset, while an empty posData
                // gives an empty list.
                if (posQuote.postItems != null) {
                    List<PositionQuoteData.PositionItem> list = new ArrayList<>();
                    for (posQuote.PosItem item : posQuote.postItems) {
                        PositionQuoteData.PositionItem positionItem = new PositionQuoteData.PositionItem();
                        // Each level's prices use the main divisor; sizes, order counts and
                        // direction flags are copied as they are.
                        positionItem.setBid_price(item.bidPrice / normalPriceToBase);
                        positionItem.setBid_size(item.bidSize);
                        positionItem.setBid_order_count(item.bidOrderCount);
                        positionItem.setAsk_price(item.askPrice / normalPriceToBase);
                        positionItem.setAsk_size(item.askSize);
                        positionItem.setAsk_order_count(item.askOrderCount);
                        positionItem.setAskDirect(item.askDirect);
                        positionItem.setBidDirect(item.bidDirect);
                        list.add(positionItem);
                    }
                    positionQuoteData.setPosition_list(list);
                }
                info.setPosition_quote(positionQuoteData);
            }

            if (brokerQuote != null) {
                BrokerQuoteData brokerQuoteData = new BrokerQuoteData();
                // A null bidBroker list leaves bid_id_list unset, while an empty one still
                // produces a list holding only the placeholder.
                if (brokerQuote.bidBrokers != null) {
                    List<String> ids = new ArrayList<>();
                    for (BrokerQuote.BrokerItem bidBroker : brokerQuote.bidBrokers) {
                        // Only ids are kept; broker names are not carried into BrokerQuoteData.
                        ids.add(bidBroker.id);
                    }
                    //在首位插入占位项
                    ids.add(0, "-0s");
                    // After the insert at index 0 the real ids sit at indices 1..n, so brokers A
                    // and B give [placeholder, A, B].
                    brokerQuoteData.setBid_id_list(ids);
                }
                // The ask side mirrors the bid side but uses its own placeholder string.
                if (brokerQuote.askBrokers != null) {
                    List<String> ids = new ArrayList<>();
                    for (BrokerQuote.BrokerItem bidBroker : brokerQuote.askBrokers) {
                        ids.add(bidBroker.id);
                    }
                    //在首位插入占位项
                    ids.add(0, "+0s");
                    brokerQuoteData.setAsk_id_list(ids);
                }
                info.setBroker_quote(brokerQuoteData);
            }

            //本地的data
            QuoteData quoteData = new QuoteData();
            // The fields from here down to the type branches are filled for every security type.
            quoteData.setSeq(seq);
            quoteData.setTime(latestTime);
            quoteData.setQt_type(qtType);
            // Example for prices: if priceBaseValue returns 1000, preClose 12345 becomes 12.345.
            quoteData.setPclose(preClose / normalPriceToBase);
            quoteData.setOpen(open / normalPriceToBase);
            quoteData.setNow(latestPrice / normalPriceToBase);
            quoteData.setHigh(high / normalPriceToBase);
            quoteData.setLow(low / normalPriceToBase);
            quoteData.setClose(close / normalPriceToBase);
            quoteData.setVolume(volume);
            quoteData.setAmount(amount / normalPriceToBase);
            quoteData.setPost_volume(postVolume);
            quoteData.setPost_amount(postAmount / normalPriceToBase);
            quoteData.setChange(netchng / normalPriceToBase);
            // Percent fields use a fixed factor of 100 whatever priceBase is, so pctchng -153
            // becomes -1.53.
            quoteData.setRoc(pctchng / 100.0);
            quoteData.setAmp(amp / 100.0);
            quoteData.setAvg(avg / normalPriceToBase);
            quoteData.setPctChg5day(pctDay5Roc / 100.0);
            quoteData.setThisYearRoc(pctThisYearRoc / 100.0);
            // The year and five-day net changes are prices and use the divisor, while their
            // percent counterparts just above use 100.
            quoteData.setThisYearChange(netThisYearChange / normalPriceToBase);
            quoteData.setPctDay5Change(netDay5Change / normalPriceToBase);
            quoteData.setWeek52_high(week52High / normalPriceToBase);
            quoteData.setWeek52_low(week52Low / normalPriceToBase);
            quoteData.setHistoryHigh(historyHigh / normalPriceToBase);
            quoteData.setHistoryLow(historyLow / normalPriceToBase);
            quoteData.setUpperLimit(upperLimit / normalPriceToBase);
            quoteData.setLowerLimit(lowerLimit / normalPriceToBase);
            if (volumeRatio != null) {
                quoteData.setVolume_ratio(volumeRatio / 10000.0);
            }
            quoteData.setTurnover_rate(turnoverRate / 100.0);
            quoteData.setQty_unit(qtyUnit / 10000.0);
            quoteData.setAsk_price(askPrice / normalPriceToBase);
            quoteData.setAsk_size(askSize);
            quoteData.setBid_price(bidPrice / normalPriceToBase);
            quoteData.setBid_size(bidSize);
            quoteData.setTrading_status(trdStatus);
            // accer is fixed-point by 100, the same as the other percent fields.
            quoteData.setAccer(accer / 100.0);
            quoteData.setUs_time(usTime);

            // Branches are tested in order: type1 values 1, 2 and 4 first, then the listed type3
            // codes, then type1 values 6, 9 and 5. A security that matches several conditions is
            // handled only by the first, and each branch picks its own data and info classes.
            if (stock.getType1() == 1) {
                StockData stockData = new StockData();
                stockData.setIn_volume(in);
                stockData.setOut_volume(out);
                if (pe != null) {
                    // Valuation ratios are fixed-point by 10000, so pe 153400 gives 15.34, whereas
                    // the dividend yield below uses 100.
                    stockData.setPe(pe / 10000.0);
                }
                if (peTTM != null) {
                    stockData.setPe_ttm(peTTM / 10000.0);
                }
                if (pb != null) {
                    stockData.setPb(pb / 10000.0);
                }
                if (divYield != null) {
                    stockData.setDividend_yield_ratio(divYield / 100.0);
                }
                stockData.setMarket_value(mktCap / normalPriceToBase);
                stockData.setFloat_value(floatCap / normalPriceToBase);

                // AH and ADRH data are kept in locals because their Stocks are linked into
                // StockInfo further down.
                AHStockData ah_stock_data = getAhStockData();
                stockData.setAH_stock_data(ah_stock_data);
                ADRHStockData adrh_stock_data = getAdrhStockData(normalPriceToBase);
                stockData.setADRH_stock_data(adrh_stock_data);
                stockData.setRelative_stock_data(getRelativeStockData(relativeQuote));

                if (vcm != null) {
                    // VCMData is given start time, end time, then upper, lower and reference
                    // prices, while CASData below takes reference, lower and upper in that order.
                    // Times and imbalance values stay unscaled.
                    stockData.setVcm(new VCMData(vcm.startTime, vcm.endTime, vcm.upperPrice / normalPriceToBase, vcm.lowerPrice / normalPriceToBase, vcm.refPrice / normalPriceToBase));
                }
                if (cas != null) {
                    stockData.setCas(new CASData(cas.refPrice / normalPriceToBase, cas.lowerPrice / normalPriceToBase, cas.upperPrice / normalPriceToBase, cas.imbDirection, cas.ordImbQty, cas.iePrice / normalPriceToBase, cas.ieVol));
                }
                quoteData.setSecu_data(stockData);
                // Reuses the StockInfo already on the Stock when there is one, so each null field
                // below leaves that object's prior value in place instead of clearing it.
                StockInfo stockInfo = stock.getStockInfo() == null ? new StockInfo() : stock.getStockInfo();
                if (hkSecuFlag != null) {
                    stockInfo.setHkSecuFlag(hkSecuFlag);
                }
                if (trdUnit != null) {
                    stockInfo.setTrading_unit(trdUnit);
                }
                if (issuedShare != null) {
                    stockInfo.setIssued_share(issuedShare);
                }
                if (floatShare != null) {
                    stockInfo.setFloat_share(floatShare);
                }
                if (currency != null) {
                    stockInfo.setCurrency(currency);
                }
                if (eps != null) {
                    // Per-share and money fundamentals are divided by the price divisor, but share
                    // counts, the list date and the IPO prices below are stored unscaled.
                    stockInfo.setEps(eps / normalPriceToBase);
                }
                if (epsTTM != null) {
                    stockInfo.setEps_ttm(epsTTM / normalPriceToBase);
                }
                if (bvps != null) {
                    stockInfo.setBvps(bvps / normalPriceToBase);
                }
                if (dividend != null) {
                    stockInfo.setDividend(dividend / normalPriceToBase);
                }
                if (netAsset != null) {
                    stockInfo.setNet_asset(netAsset / normalPriceToBase);
                }
                if (netIncomeLastYear != null) {
                    stockInfo.setNet_income_lastyear(netIncomeLastYear / normalPriceToBase);
                }
                if (netIncomeLtm != null) {
                    stockInfo.setNet_income_ltm(netIncomeLtm / normalPriceToBase);
                }
                if (totalDividend != null) {
                    stockInfo.setTotal_dividend(totalDividend / normalPriceToBase);
                }
                if (listDate != null) {
                    stockInfo.setIpo_list_date(listDate);
                }
                if (issuePrice != null) {
                    stockInfo.setIpo_issue_price(issuePrice);
                }
                if (firstDayClosePrice != null) {
                    stockInfo.setIpo_first_date_close_price(firstDayClosePrice);
                }
                // Links the paired Stocks into the info object; without pair data these links are
                // not set.
                if (adrh_stock_data != null) {
                    stockInfo.setAdrh_stock(adrh_stock_data.getStock());
                }
                if (ah_stock_data != null) {
                    stockInfo.setAh_stock(ah_stock_data.getStock());
                }
                stock.setInfo(stockInfo);
            } else if (stock.getType1() == 2) {
                // Mirrors the stock branch for volumes, valuation ratios, caps, VCM and CAS, adds
                // premium, and attaches no AH, ADRH or relative data.
                FundData fundData = new FundData();
                fundData.setIn_volume(in);
                fundData.setOut_volume(out);
                fundData.setPremium(premium / 100.0);
                if (pe != null) {
                    fundData.setPe(pe / 10000.0);
                }
                if (peTTM != null) {
                    fundData.setPe_ttm(peTTM / 10000.0);
                }
                if (pb != null) {
                    fundData.setPb(pb / 10000.0);
                }
                if (divYield != null) {
                    fundData.setDividend_yield_ratio(divYield / 100.0);
                }
                fundData.setMarket_value(mktCap / normalPriceToBase);
                fundData.setFloat_value(floatCap / normalPriceToBase);
                if (vcm != null) {
                    fundData.setVcm(new VCMData(vcm.startTime, vcm.endTime, vcm.upperPrice / normalPriceToBase, vcm.lowerPrice / normalPriceToBase, vcm.refPrice / normalPriceToBase));
                }
                if (cas != null) {
                    fundData.setCas(new CASData(cas.refPrice / normalPriceToBase, cas.lowerPrice / normalPriceToBase, cas.upperPrice / normalPriceToBase, cas.imbDirection, cas.ordImbQty, cas.iePrice / normalPriceToBase, cas.ieVol));
                }
                quoteData.setSecu_data(fundData);
                // Reuses any FundInfo already on the Stock, so absent fields keep their prior
                // values.
                FundInfo fundInfo = stock.getFundInfo() == null ? new FundInfo() : stock.getFundInfo();
                if (hkSecuFlag != null) {
                    fundInfo.setHkSecuFlag(hkSecuFlag);
                }
                if (issuedShare != null) {
                    fundInfo.setIssued_share(issuedShare);
                }
                if (floatShare != null) {
                    fundInfo.setFloat_share(floatShare);
                }
                if (currency != null) {
                    fundInfo.setCurrency(currency);
                }
                if (trdUnit != null) {
                    fundInfo.setTrading_unit(trdUnit);
                }
                if (dividend != null) {
                    fundInfo.setDividend(dividend / normalPriceToBase);
                }
                // limitUp and limitDown feed FundInfo only; the primitive upperLimit and
                // lowerLimit were already written to QuoteData above.
                if (limitUp != null) {
                    fundInfo.setPrice_upper_limit(limitUp / normalPriceToBase);
                }
                if (limitDown != null) {
                    fundInfo.setPrice_low_limit(limitDown / normalPriceToBase);
                }
                if (navPs != null) {
                    fundInfo.setNav_ps(navPs / normalPriceToBase);
                }
                if (assetType != null) {
                    fundInfo.setAssetType(assetType);
                }
                if (totalAsset != null) {
                    fundInfo.setTotalAsset(totalAsset / normalPriceToBase);
                }
                if (lever != null) {
                    fundInfo.setLever(lever);
                }
                stock.setInfo(fundInfo);
            } else if (stock.getType1() == 4) {
                // Declared as StockData so the shared volume and cap setters apply, although the
                // object built is a BondData.
                StockData bondData = new BondData();
                bondData.setIn_volume(in);
                bondData.setOut_volume(out);
                bondData.setMarket_value(mktCap / normalPriceToBase);
                bondData.setFloat_value(floatCap / normalPriceToBase);
                quoteData.setSecu_data(bondData);

                // Typed as BaseInfo, so only currency and trading unit are set here.
                BaseInfo bondInfo = stock.getBondInfo() == null ? new BondInfo() : stock.getBondInfo();
                if (currency != null) {
                    bondInfo.setCurrency(currency);
                }
                if (trdUnit != null) {
                    bondInfo.setTrading_unit(trdUnit);
                }
                stock.setInfo(bondInfo);
            } else if (stock.getType3() == 50103 || stock.getType3() == 50102
                    || stock.getType3() == 50104
                    || stock.getType3() == 50105
                    || stock.getType3() == 50202
                    || stock.getType3() == 50501
                    || stock.getType3() == 50502) {
                // Reached for the listed type3 codes only when none of the type1 branches above
                // matched.
                WarrantData warrantData = new WarrantData();
                warrantData.setWarrant_type(wrnType);
                warrantData.setPremium(premium / 100.0);
                // Implied volatility, delta, gearing and effective gearing are divided by the
                // price divisor, while premium, moneyness, diff ratio and the from-lower and
                // from-upper rates are divided by 100.0.
                warrantData.setImplied_volatility(impliedVolatility / normalPriceToBase);
                warrantData.setDelta(delta / normalPriceToBase);
                warrantData.setMoneyness(moneyness / 100.0);
                warrantData.setGearing(gearing / normalPriceToBase);
                warrantData.setEffgearing(effgearing / normalPriceToBase);
                warrantData.setDiff_ratio(diffRatio / 100.0);
                warrantData.setConvert_price(convertPrice / normalPriceToBase);
                warrantData.setBreakeven_point(breakevenPoint / normalPriceToBase);
                warrantData.setFrom_lower_rate(fromLower / 100.0);
                warrantData.setFrom_upper_rate(fromUpper / 100.0);

                // Warrants take their related stock from underlingSec, not from related.
                RelativeStockData relative_stock_data = getRelativeStockData(underlingQuote);
                warrantData.setRelative_stock_data(relative_stock_data);
                quoteData.setSecu_data(warrantData);

                // Reuses any WarrantInfo already on the Stock, so fields absent from this payload
                // keep their values.
                WarrantInfo warrantInfo = stock.getWarrantInfo() == null ? new WarrantInfo() : stock.getWarrantInfo();
                if (currency != null) {
                    warrantInfo.setCurrency(currency);
                }
                if (trdUnit != null) {
                    warrantInfo.setTrading_unit(trdUnit);
                }
                if (conversionRatio != null) {
                    warrantInfo.setConversion_ratio(conversionRatio / normalPriceToBase);
                }
                if (strikePrice != null) {
                    warrantInfo.setStrike_price(strikePrice / normalPriceToBase);
                }
                if (maturityDate != null) {
                    warrantInfo.setMaturity_date(maturityDate);
                }
                if (lastTrdDate != null) {
                    warrantInfo.setLast_trading_date(lastTrdDate);
                }
                if (callPutFlag != null) {
                    warrantInfo.setCall_put_flag(callPutFlag);
                }
                if (outstandingQty != null) {
                    warrantInfo.setOutstanding_qty(outstandingQty);
                }
                if (outstandingPct != null) {
                    // outstandingPct uses the price divisor, while outstandingQty and issueShares
                    // are counts stored raw.
                    warrantInfo.setOutstanding_pct(outstandingPct / normalPriceToBase);
                }
                if (callPrice != null) {
                    warrantInfo.setCall_price(callPrice / normalPriceToBase);
                }
                if (strikeLower != null) {
                    warrantInfo.setStrike_lower(strikeLower / normalPriceToBase);
                }
                if (strikeUpper != null) {
                    warrantInfo.setStrike_upper(strikeUpper / normalPriceToBase);
                }
                if (issueShares != null) {
                    warrantInfo.setIssue_shares(issueShares);
                }
                // Links the underlying's Stock so WarrantInfo can reach it; without underlingSec
                // the link is left unset.
                if (relative_stock_data != null) {
                    warrantInfo.setRelative_stock(relative_stock_data.getStock());
                }
                stock.setInfo(warrantInfo);
            } else if (stock.getType1() == 6) {
                // Index data needs only the up, unchanged and down counts, copied unscaled.
                IndexData stockData = new IndexData();
                stockData.setRise_num(up);
                stockData.setDraw_num(unchange);
                stockData.setFall_num(down);
                quoteData.setSecu_data(stockData);

                // Unlike the other branches, a new empty IndexInfo always replaces any info the
                // Stock had.
                IndexInfo indexInfo = new IndexInfo();
                stock.setInfo(indexInfo);
            } else if (stock.getType1() == 9) {
                // Sector data combines the valuation ratios and caps of the stock branch with the
                // rise, draw and fall counts of the index branch.
                SectorData sectorData = new SectorData();
                if (pe != null) {
                    sectorData.setPe(pe / 10000.0);
                }
                if (peTTM != null) {
                    sectorData.setPe_ttm(peTTM / 10000.0);
                }
                if (pb != null) {
                    sectorData.setPb(pb / 10000.0);
                }
                sectorData.setMarket_value(mktCap / normalPriceToBase);
                sectorData.setFloat_value(floatCap / normalPriceToBase);
                sectorData.setRise_num(up);
                sectorData.setDraw_num(unchange);
                sectorData.setFall_num(down);
                quoteData.setSecu_data(sectorData);

                // Reuses any SectorInfo on the Stock and updates only the share counts.
                SectorInfo sectorInfo = stock.getSectorInfo() == null ? new SectorInfo() : stock.getSectorInfo();
                if (issuedShare != null) {
                    sectorInfo.setIssued_share(issuedShare);
                }
                if (floatShare != null) {
                    sectorInfo.setFloat_share(floatShare);
                }
                stock.setInfo(sectorInfo);
            } else if (stock.getType1() == 5) {
                OptionData optionData = new OptionData();
                optionData.setPremium(premium / 100.0);
                // Option implied volatility is divided by 100.0, whereas the warrant branch uses
                // the price divisor.
                optionData.setImplied_volatility(impliedVolatility / 100.0);
                optionData.setOpenInt(openInt);
                optionData.setTheoryPrice(theoryPrice / normalPriceToBase);
                // Greeks and the risk-free rate are fixed-point by 10000, so delta 5234 gives
                // 0.5234.
                optionData.setDelta(delta / 10000.0);
                optionData.setGamma(gamma / 10000.0);
                optionData.setTheta(theta / 10000.0);
                optionData.setVega(vega / 10000.0);
                optionData.setRho(rho / 10000.0);
                // Intrinsic and time value are prices and use the main divisor.
                optionData.setInValue(inValue / normalPriceToBase);
                optionData.setTimeValue(timeValue / normalPriceToBase);
                optionData.setRiskFreeInterestRate(riskFreeInterestRate / 10000.0);

                // Like warrants, options take their underlying from underlingSec.
                RelativeStockData relative_stock_data = getRelativeStockData(underlingQuote);
                optionData.setRelative_stock_data(relative_stock_data);
                quoteData.setSecu_data(optionData);

                OptionInfo optionInfo = stock.getOptionInfo() == null ? new OptionInfo() : stock.getOptionInfo();
                if (currency != null) {
                    optionInfo.setCurrency(currency);
                }
                if (multiplier != null) {
                    // multiplier fills both the trading unit and the multiplier; contractSize is
                    // set separately below.
                    optionInfo.setTrading_unit(multiplier);
                    optionInfo.setMultiplier(multiplier);
                }
                if (null != contractSize) {
                    optionInfo.setContractSize(contractSize);
                }
                if (null != expDate) {
                    optionInfo.setExpDate(expDate);
                }
                if (remainingTime != null) {
                    optionInfo.setRemainingTime(remainingTime);
                }
                if (aheadClosedTimeSec != null) {
                    optionInfo.setAheadClosedTimeSec(aheadClosedTimeSec);
                }
                if (maturityPeriodType != null) {
                    optionInfo.setMaturityPeriodType(maturityPeriodType);
                }
                if (exerciseStyle != null) {
                    optionInfo.setExerciseStyle(exerciseStyle);
                }
                if (callPutFlag != null) {
                    optionInfo.setCall_put_flag(callPutFlag);
                }
                if (strikePrice != null) {
                    optionInfo.setStrikePrice(strikePrice / normalPriceToBase);
                }
                if (relative_stock_data != null) {
                    optionInfo.setRelative_stock(relative_stock_data.getStock());
                }
                stock.setInfo(optionInfo);
            }
            // Attached last, after the branch above has set secu_data; this happens even when no
            // branch matched.
            info.setQuote_data(quoteData);
            return info;
        }

        /**
         * Market status block. mktTime binds to time, and market is a numeric code that
         * toQuoteInfo converts to a name.
         */
        @Keep
        public static class MsInfo {

            @SerializedName("market")
            protected int market;

            @SerializedName("mktTime")
            protected long time;

            @SerializedName("status")
            protected int status;

            @SerializedName("desc")
            protected String desc;
        }

        /**
         * Lightweight quote with no priceBase of its own; toQuoteInfo scales its prices with the
         * outer bean's divisor.
         */
        public static class SimpleQuote {

            @SerializedName("seq")
            protected long seq;

            @SerializedName("trdStatus")
            protected int trdStatus;

            @SerializedName("latestTime")
            protected long latestTime;

            @SerializedName("latestPrice")
            protected long latestPrice;

            @SerializedName("netchng")
            protected long netchng;

            @SerializedName("pctchng")
            protected long pctchng;

            @SerializedName("high")
            protected long high;

            @SerializedName("low")
            protected long low;

            @SerializedName("volume")
            protected long volume;

            @SerializedName("amount")
            protected long amount;

        }

        /**
         * Order-book snapshot. Totals and cittDiff are used raw, cittThan is a percent by 100, and
         * posData holds one PosItem per level.
         */
        public static class posQuote {

            @SerializedName("latestTime")
            protected long latestTime;

            @SerializedName("cittThan")
            protected long cittThan;

            @SerializedName("cittDiff")
            protected long cittDiff;

            @SerializedName("totalAskSize")
            protected long totalAskSize;

            @SerializedName("totalBidSize")
            protected long totalBidSize;

            @SerializedName("posData")
            protected List<PosItem> postItems;

            /**
             * Prices arrive as doubles but are still divided by the main divisor; direction ints
             * are copied without interpretation.
             */
            public static class PosItem {
                @SerializedName("bidPrice")
                protected double bidPrice;

                @SerializedName("bidSize")
                protected long bidSize;

                @SerializedName("bidOrderCount")
                protected long bidOrderCount;

                @SerializedName("bidDirect")
                protected int bidDirect;

                @SerializedName("askPrice")
                protected double askPrice;

                @SerializedName("askSize")
                protected long askSize;

                @SerializedName("askOrderCount")
                protected long askOrderCount;

                @SerializedName("askDirect")
                protected int askDirect;
            }

        }

        /**
         * Bid and ask broker queues. Each list is null when its key is absent, which toQuoteInfo
         * treats differently from an empty list.
         */
        public static class BrokerQuote {
            @SerializedName("bidBroker")
            protected List<BrokerItem> bidBrokers;
            @SerializedName("askBroker")
            protected List<BrokerItem> askBrokers;

            /**
             * The wire keys are the capitalised Id and Name; only id is read.
             */
            public static class BrokerItem {
                @SerializedName("Id")
                protected String id;
                @SerializedName("Name")
                protected String name;
            }
        }

        /**
         * Extends StockBean so toStock can build the related security's Stock. It carries its own
         * priceBase, so its prices are scaled independently of the main bean.
         */
        public static class RelativeQuote extends StockResponse.StockBean {
            @SerializedName("priceBase")
            protected int priceBase;
            @SerializedName("latestPrice")
            protected long latestPrice;
            @SerializedName("netchng")
            protected long netchng;
            @SerializedName("pctchng")
            protected long pctchng;
        }

        /**
         * Adds the conversion fields read by getAdrhStockData; latestTime is deserialised but that
         * method does not read it.
         */
        public static class AdrhQuote extends RelativeQuote {
            @SerializedName("latestTime")
            protected long latestTime;
            @SerializedName("convRatio")
            protected long convRatio;
            @SerializedName("convPrice")
            protected long convPrice;
            @SerializedName("relaNetchng")
            protected long relaNetchng;
            @SerializedName("relaPctchng")
            protected long relaPctchng;
        }

        /**
         * An int premium that getAhStockData divides by 100.0; it is separate from the outer
         * bean's long premium.
         */
        public static class AhQuote extends RelativeQuote {
            @SerializedName("premium")
            protected int premium;
        }

        /**
         * Times are passed to VCMData unchanged, and the three prices are divided by the main
         * divisor in both the stock and fund branches.
         */
        public static class VCM {
            @SerializedName("startTime")
            protected long startTime;
            @SerializedName("endTime")
            protected long endTime;
            @SerializedName("lowerPrice")
            protected long lowerPrice;
            @SerializedName("upperPrice")
            protected long upperPrice;
            @SerializedName("refPrice")
            protected long refPrice;
        }

        /**
         * Prices are scaled by the main divisor, while imbDirection, ordImbQty and ieVol are
         * copied raw into CASData.
         */
        public static class CAS {
            @SerializedName("refPrice")
            protected long refPrice;
            @SerializedName("lowerPrice")
            protected long lowerPrice;
            @SerializedName("upperPrice")
            protected long upperPrice;
            @SerializedName("imbDirection")
            protected int imbDirection;
            @SerializedName("ordImbQty")
            protected long ordImbQty;
            @SerializedName("iePrice")
            protected long iePrice;
            @SerializedName("ieVol")
            protected long ieVol;

        }
    }
}
