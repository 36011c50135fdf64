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
import serialization.FieldAlias;

/**
 * This is the realtime quote response; each entry converts into one QuoteInfo.
 */
@Keep
public class RealtimeResponse {
    @FieldAlias("list")
    public List<RealtimeBean> list;

    /**
     * Returns an empty list when list is null and never returns null. A null element in the list
     * would throw.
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

    @Keep
    public static class RealtimeBean extends StockResponse.StockBean {

        @FieldAlias("unchange")
        protected long unchange;
        @FieldAlias("in")
        protected long in;
        @FieldAlias("out")
        protected long out;
        @FieldAlias("premium")
        protected long premium;
        @FieldAlias("up")
        protected long up;
        @FieldAlias("down")
        protected long down;
        @FieldAlias("wrnType")
        protected int wrnType;
        @FieldAlias("seq")
        protected long seq;
        @FieldAlias("qtType")
        protected int qtType;
        @FieldAlias("priceBase")
        protected int priceBase;
        @FieldAlias("latestTime")
        protected long latestTime;
        @FieldAlias("preClose")
        protected long preClose;
        @FieldAlias("open")
        protected long open;
        @FieldAlias("latestPrice")
        protected long latestPrice;
        @FieldAlias("high")
        protected long high;
        @FieldAlias("low")
        protected long low;
        @FieldAlias("close")
        protected long close;
        @FieldAlias("volume")
        protected long volume;
        @FieldAlias("amount")
        protected long amount;
        @FieldAlias("postVolume")
        protected long postVolume;
        @FieldAlias("postAmount")
        protected long postAmount;
        @FieldAlias("netchng")
        protected long netchng;
        @FieldAlias("pctchng")
        protected long pctchng;
        @FieldAlias("amp")
        protected long amp;
        @FieldAlias("avg")
        protected long avg;
        @FieldAlias("pctChng5Day")
        protected long pctDay5Roc;
        @FieldAlias("pctChngThisYear")
        protected long pctThisYearRoc;
        @FieldAlias("netChngThisYear")
        protected long netThisYearChange;
        @FieldAlias("netChng5Day")
        protected long netDay5Change;
        @FieldAlias("week52High")
        protected long week52High;
        @FieldAlias("week52Low")
        protected long week52Low;
        @FieldAlias("historyHigh")
        protected long historyHigh;
        @FieldAlias("historyLow")
        protected long historyLow;
        @FieldAlias("upperLimit")
        protected long upperLimit;
        @FieldAlias("lowerLimit")
        protected long lowerLimit;
        @FieldAlias("volumeRatio")
        protected Long volumeRatio;
        @FieldAlias("turnoverRate")
        protected long turnoverRate;
        @FieldAlias("qtyUnit")
        protected long qtyUnit;
        @FieldAlias("askPrice")
        protected long askPrice;
        @FieldAlias("askSize")
        protected long askSize;
        @FieldAlias("bidPrice")
        protected long bidPrice;
        @FieldAlias("bidSize")
        protected long bidSize;
        @FieldAlias("trdStatus")
        protected int trdStatus;
        @FieldAlias("accer")
        protected long accer;
        @FieldAlias("usTime")
        protected int usTime;
        @FieldAlias("sector")
        protected int sector;

        @FieldAlias("level")
        protected int level = -1;

        @FieldAlias("sQuote")
        protected SimpleQuote simpleQuote;

        @FieldAlias("pos")
        protected posQuote posQuote;
        @FieldAlias("adr")
        protected AdrhQuote adrhQuote;
        @FieldAlias("ah")
        protected AhQuote ahQuote;
        @FieldAlias("related")
        protected RelativeQuote relativeQuote;
        @FieldAlias("underlingSec")
        protected RelativeQuote underlingQuote;

        @FieldAlias("brokerData")
        protected BrokerQuote brokerQuote;

        @FieldAlias("vcm")
        protected VCM vcm;

        @FieldAlias("cas")
        protected CAS cas;
        @FieldAlias("spreadTab")
        protected String spreadTab;
        @FieldAlias("attributeMap")
        protected int attributeMap;

        @FieldAlias("hasReversePair")
        protected boolean hasReversePair;


        @FieldAlias("mktCap")
        protected long mktCap;
        @FieldAlias("floatCap")
        protected long floatCap;
        @FieldAlias("pe")
        protected Long pe;
        @FieldAlias("peTTM")
        protected Long peTTM;
        @FieldAlias("pb")
        protected Long pb;
        @FieldAlias("eps")
        protected Long eps;
        @FieldAlias("epsTTM")
        protected Long epsTTM;
        @FieldAlias("bvps")
        protected Long bvps;
        @FieldAlias("dividend")
        protected Long dividend;
        @FieldAlias("divYield")
        protected Long divYield;
        @FieldAlias("issuedShare")
        protected Long issuedShare;
        @FieldAlias("floatShare")
        protected Long floatShare;
        @FieldAlias("currency")
        protected Integer currency;
        @FieldAlias("trdUnit")
        protected Integer trdUnit;
        @FieldAlias("hkSecuFlag")
        protected Integer hkSecuFlag;
        @FieldAlias("contractSize")
        protected Integer contractSize;

        @FieldAlias("netAsset")
        protected Long netAsset;
        @FieldAlias("netIncomeLastYear")
        protected Long netIncomeLastYear;
        @FieldAlias("netIncomeLtm")
        protected Long netIncomeLtm;
        @FieldAlias("totalDividend")
        protected Long totalDividend;
        @FieldAlias("listDate")
        protected Long listDate;
        @FieldAlias("issuePrice")
        protected Long issuePrice;
        @FieldAlias("firstDayClosePrice")
        protected Long firstDayClosePrice;

        @FieldAlias("navPs")
        protected Long navPs;
        @FieldAlias("limitUp")
        protected Long limitUp;
        @FieldAlias("limitDown")
        protected Long limitDown;


        @FieldAlias("delta")
        protected long delta;
        @FieldAlias("gamma")
        protected int gamma;
        @FieldAlias("theta")
        protected long theta;
        @FieldAlias("vega")
        protected long vega;
        @FieldAlias("rho")
        protected long rho;
        @FieldAlias("inValue")
        protected long inValue;
        @FieldAlias("timeValue")
        protected long timeValue;
        @FieldAlias("moneyness")
        protected long moneyness;
        @FieldAlias("riskFreeInterestRate")
        protected long riskFreeInterestRate;
        @FieldAlias("gearing")
        protected long gearing;
        @FieldAlias("effgearing")
        protected long effgearing;
        @FieldAlias("diffRatio")
        protected long diffRatio;
        @FieldAlias("convertPrice")
        protected long convertPrice;
        @FieldAlias("breakevenPoint")
        protected long breakevenPoint;
        @FieldAlias("fromLower")
        protected long fromLower;
        @FieldAlias("fromUpper")
        protected long fromUpper;
        @FieldAlias("impliedVolatility")
        protected long impliedVolatility;

        @FieldAlias("assetType")
        protected Integer assetType;
        @FieldAlias("totalAsset")
        protected Long totalAsset;

        @FieldAlias("conversionRatio")
        protected Long conversionRatio;
        @FieldAlias("strikePrice")
        protected Long strikePrice;
        @FieldAlias("maturityDate")
        protected Long maturityDate;
        @FieldAlias("lastTrdDate")
        protected Long lastTrdDate;
        @FieldAlias("callPutFlag")
        protected Integer callPutFlag;
        @FieldAlias("outstandingQty")
        protected Long outstandingQty;
        @FieldAlias("outstandingPct")
        protected Long outstandingPct;
        @FieldAlias("callPrice")
        protected Long callPrice;
        @FieldAlias("strikeLower")
        protected Long strikeLower;
        @FieldAlias("strikeUpper")
        protected Long strikeUpper;

        @FieldAlias("expDate")
        protected Long expDate;
        @FieldAlias("remainingTime")
        protected Integer remainingTime;
        @FieldAlias("aheadClosedTimeSec")
        protected Long aheadClosedTimeSec;
        @FieldAlias("maturityPeriodType")
        protected Integer maturityPeriodType;
        @FieldAlias("exerciseStyle")
        protected Integer exerciseStyle;
        @FieldAlias("lever")
        protected Integer lever;
        @FieldAlias("multiplier")
        protected Integer multiplier;
        @FieldAlias("openInt")
        protected long openInt;
        @FieldAlias("theoryPrice")
        protected double theoryPrice;

        @FieldAlias("msInfo")
        protected MsInfo msInfo;

        @FieldAlias("issueShares")
        protected Long issueShares;

        //灰股属性
        @FieldAlias("greyStyle")
        protected int greyStyle;
        @FieldAlias("greyTradingMarkets")
        protected int greyTradingMarkets;

        /**
         * Returns null when there is no ADR quote. Now and change use the ADR quote's own price
         * base, and all percentages are scaled by 100.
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
                // Conversion price and relative change use the main quote's price base when the
                // ADR side is a US stock, and the ADR quote's own base otherwise. Swapping this
                // mixes scales, for example a 1000 base against a 10000 base gives a price off by
                // a factor of ten.
                final double base = adrhStockData.getStock().isUSStock() ? normalPriceToBase : adrhPriceToBase;
                adrhStockData.setConv_ratio(adrhQuote.convRatio / 100.0);
                adrhStockData.setConv_price(adrhQuote.convPrice / base);
                adrhStockData.setRela_netchng(adrhQuote.relaNetchng / base);
                adrhStockData.setRela_pctchng(adrhQuote.relaPctchng / 100.0);
            }
            return adrhStockData;
        }


        /**
         * Returns null when there is no AH quote. The premium and roc are percentages scaled by
         * 100, and prices use the AH quote's own base.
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
         * Builds related-stock data from the given quote and returns null when that quote is null.
         * It is used for both related and underlying quotes.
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
         * Builds a QuoteInfo with the common quote fields and then adds one type-specific secu
         * data and info, picked from the stock's type codes. If none of the type codes match, no
         * secu data is set. Sub-quotes that are null are skipped.
         */
        public QuoteInfo toQuoteInfo() {
            QuoteInfo info = new QuoteInfo();
            Stock stock = toStock();
            info.setStock(stock);
            stock.setGreyStyle(greyStyle);
            stock.setGreyTradingMarkets(greyTradingMarkets);
            // The grey market is copied only when it is present, so a null value never clears it.
            // greyMarket is declared in the parent bean.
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
            // Every price-like long in this bean is a scaled integer, and dividing by this factor
            // gives the decimal value. For example, latestPrice 12345 with a factor of 1000
            // becomes 12.345. Percentages use a fixed 100 and ratios a fixed 10000 instead, so
            // they do not depend on priceBase.
            final double normalPriceToBase = DomainModelDataUtil.priceBaseValue(priceBase);

            if (msInfo != null) {
                MarketStatusInfo marketStatusInfo = new MarketStatusInfo();
                marketStatusInfo.setMarket(DomainModelDataUtil.marketIdToName(Market.fromCode(msInfo.market)));
                marketStatusInfo.setTime(msInfo.time);
                marketStatusInfo.setStatus(msInfo.status);
                marketStatusInfo.setDesc(msInfo.desc);
                info.setMarket_status_info(marketStatusInfo);
            }

            // The simple quote shares the main price base, so its prices are divided by the same
            // factor.
            if (simpleQuote != null) {
                SimpleQuoteData simpleQuoteData = new SimpleQuoteData();
                simpleQuoteData.setTrading_status(simpleQuote.trdStatus);
                simpleQuoteData.setSeq(simpleQuote.seq);
                simpleQuoteData.setTime(simpleQuote.latestTime);
                simpleQuoteData.setNow(simpleQuote.latestPrice / normalPriceToBase);
                simpleQuoteData.setChange(simpleQuote.netchng / normalPriceToBase);
                simpleQuoteData.setRoc(simpleQuote.pctchng / 100.0);
                simpleQuoteData.setHigh(simpleQuote.high / normalPriceToBase);
                simpleQuoteData.setLow(simpleQuote.low / normalPriceToBase);
                simpleQuoteData.setVolume(simpleQuote.volume);
                simpleQuoteData.setAmount(simpleQuote.amount / normalPriceToBase);
                info.setSimple_quote(simpleQuoteData);
            }

            if (posQuote != null) {
                PositionQuoteData positionQuoteData = new PositionQuoteData();
                // The position quote takes its time from the outer latestTime, not from
                // posQuote.latestTime.
                positionQuoteData.setTime(latestTime);
                positionQuoteData.setCittthan(posQuote.cittThan / 100.0);
                positionQuoteData.setCittdiff(posQuote.cittDiff);
                positionQuoteData.setAsk_size(posQuote.totalAskSize);
                positionQuoteData.setBid_size(posQuote.totalBidSize);
                // When there is no position list, the list is left unset rather than empty.
                if (posQuote.postItems != null) {
                    List<PositionQuoteData.PositionItem> list = new ArrayList<>();
                    for (posQuote.PosItem item : posQuote.postItems) {
                        PositionQuoteData.PositionItem positionItem = new PositionQuoteData.PositionItem();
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
                if (brokerQuote.bidBrokers != null) {
                    List<String> ids = new ArrayList<>();
                    for (BrokerQuote.BrokerItem bidBroker : brokerQuote.bidBrokers) {
                        ids.add(bidBroker.id);
                    }
                    //在首位插入占位项
                    ids.add(0, "-0s");
                    brokerQuoteData.setBid_id_list(ids);
                }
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
            quoteData.setSeq(seq);
            quoteData.setTime(latestTime);
            quoteData.setQt_type(qtType);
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
            // Roc, amplitude and the 5-day and year percentages are scaled by 100, so 250 becomes
            // 2.5.
            quoteData.setRoc(pctchng / 100.0);
            quoteData.setAmp(amp / 100.0);
            quoteData.setAvg(avg / normalPriceToBase);
            quoteData.setPctChg5day(pctDay5Roc / 100.0);
            quoteData.setThisYearRoc(pctThisYearRoc / 100.0);
            quoteData.setThisYearChange(netThisYearChange / normalPriceToBase);
            quoteData.setPctDay5Change(netDay5Change / normalPriceToBase);
            quoteData.setWeek52_high(week52High / normalPriceToBase);
            quoteData.setWeek52_low(week52Low / normalPriceToBase);
            quoteData.setHistoryHigh(historyHigh / normalPriceToBase);
            quoteData.setHistoryLow(historyLow / normalPriceToBase);
            quoteData.setUpperLimit(upperLimit / normalPriceToBase);
            quoteData.setLowerLimit(lowerLimit / normalPriceToBase);
            // The volume ratio is boxed, so a missing value leaves the field unset instead of
            // becoming 0. When present it is scaled by 10000, so 15000 becomes 1.5.
            if (volumeRatio != null) {
                quoteData.setVolume_ratio(volumeRatio / 10000.0);
            }
            quoteData.setTurnover_rate(turnoverRate / 100.0);
            // The quantity unit is scaled by 10000, so 10000 becomes 1.0.
            quoteData.setQty_unit(qtyUnit / 10000.0);
            quoteData.setAsk_price(askPrice / normalPriceToBase);
            quoteData.setAsk_size(askSize);
            quoteData.setBid_price(bidPrice / normalPriceToBase);
            quoteData.setBid_size(bidSize);
            quoteData.setTrading_status(trdStatus);
            quoteData.setAccer(accer / 100.0);
            quoteData.setUs_time(usTime);

            if (stock.getType1() == 1) {
                StockData stockData = new StockData();
                stockData.setIn_volume(in);
                stockData.setOut_volume(out);
                if (pe != null) {
                    // Valuation ratios are scaled by 10000, so pe 123456 becomes 12.3456. The
                    // dividend yield, in contrast, is scaled by 100.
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

                // These are built before StockInfo so their stocks can be linked into it below.
                AHStockData ah_stock_data = getAhStockData();
                stockData.setAH_stock_data(ah_stock_data);
                ADRHStockData adrh_stock_data = getAdrhStockData(normalPriceToBase);
                stockData.setADRH_stock_data(adrh_stock_data);
                stockData.setRelative_stock_data(getRelativeStockData(relativeQuote));

                if (vcm != null) {
                    // The VCMData constructor takes the upper price before the lower one, while
                    // the CASData constructor takes the lower price first.
                    stockData.setVcm(new VCMData(vcm.startTime, vcm.endTime, vcm.upperPrice / normalPriceToBase, vcm.lowerPrice / normalPriceToBase, vcm.refPrice / normalPriceToBase));
                }
                if (cas != null) {
                    stockData.setCas(new CASData(cas.refPrice / normalPriceToBase, cas.lowerPrice / normalPriceToBase, cas.upperPrice / normalPriceToBase, cas.imbDirection, cas.ordImbQty, cas.iePrice / normalPriceToBase, cas.ieVol));
                }
                quoteData.setSecu_data(stockData);
                // An existing StockInfo on the stock is reused and only fields that came back
                // non-null are overwritten, so values from earlier responses survive when the
                // server omits them.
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
                    // The IPO issue price and first-day close are stored as raw longs without
                    // dividing by the price factor, unlike the other prices in this block.
                    stockInfo.setIpo_issue_price(issuePrice);
                }
                if (firstDayClosePrice != null) {
                    stockInfo.setIpo_first_date_close_price(firstDayClosePrice);
                }
                if (adrh_stock_data != null) {
                    stockInfo.setAdrh_stock(adrh_stock_data.getStock());
                }
                if (ah_stock_data != null) {
                    stockInfo.setAh_stock(ah_stock_data.getStock());
                }
                stock.setInfo(stockInfo);
            } else if (stock.getType1() == 2) {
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
                // An existing FundInfo is kept and patched the same way, with only the non-null
                // fields overwritten.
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
                StockData bondData = new BondData();
                bondData.setIn_volume(in);
                bondData.setOut_volume(out);
                bondData.setMarket_value(mktCap / normalPriceToBase);
                bondData.setFloat_value(floatCap / normalPriceToBase);
                quoteData.setSecu_data(bondData);

                // An existing BondInfo is kept and only its currency and trading unit are updated.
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
                WarrantData warrantData = new WarrantData();
                warrantData.setWarrant_type(wrnType);
                warrantData.setPremium(premium / 100.0);
                // Warrant implied volatility, delta and gearing are divided by the price factor,
                // while the option branch divides the same kinds of fields by 100 or 10000. Keep
                // the two branches separate when editing.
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

                RelativeStockData relative_stock_data = getRelativeStockData(underlingQuote);
                warrantData.setRelative_stock_data(relative_stock_data);
                quoteData.setSecu_data(warrantData);

                // An existing WarrantInfo is kept and patched only from the fields that are
                // present.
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
                if (relative_stock_data != null) {
                    warrantInfo.setRelative_stock(relative_stock_data.getStock());
                }
                stock.setInfo(warrantInfo);
            } else if (stock.getType1() == 6) {
                IndexData stockData = new IndexData();
                stockData.setRise_num(up);
                stockData.setDraw_num(unchange);
                stockData.setFall_num(down);
                quoteData.setSecu_data(stockData);

                // Index info is always new and never reuses an existing info object on the stock,
                // unlike the other branches.
                IndexInfo indexInfo = new IndexInfo();
                stock.setInfo(indexInfo);
            } else if (stock.getType1() == 9) {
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

                // An existing SectorInfo is kept and only its share counts are updated.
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
                optionData.setImplied_volatility(impliedVolatility / 100.0);
                optionData.setOpenInt(openInt);
                optionData.setTheoryPrice(theoryPrice / normalPriceToBase);
                // Option Greeks and the risk-free rate are scaled by 10000, and implied volatility
                // by 100.
                optionData.setDelta(delta / 10000.0);
                optionData.setGamma(gamma / 10000.0);
                optionData.setTheta(theta / 10000.0);
                optionData.setVega(vega / 10000.0);
                optionData.setRho(rho / 10000.0);
                optionData.setInValue(inValue / normalPriceToBase);
                optionData.setTimeValue(timeValue / normalPriceToBase);
                optionData.setRiskFreeInterestRate(riskFreeInterestRate / 10000.0);

                RelativeStockData relative_stock_data = getRelativeStockData(underlingQuote);
                optionData.setRelative_stock_data(relative_stock_data);
                quoteData.setSecu_data(optionData);

                // An existing OptionInfo is kept and patched only from the fields that are
                // present.
                OptionInfo optionInfo = stock.getOptionInfo() == null ? new OptionInfo() : stock.getOptionInfo();
                if (currency != null) {
                    optionInfo.setCurrency(currency);
                }
                if (multiplier != null) {
                    // The multiplier fills both the trading unit and the multiplier. Options never
                    // read trdUnit.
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
            info.setQuote_data(quoteData);
            return info;
        }

        @Keep
        public static class MsInfo {

            @FieldAlias("market")
            protected int market;

            @FieldAlias("mktTime")
            protected long time;

            @FieldAlias("status")
            protected int status;

            @FieldAlias("desc")
            protected String desc;
        }

        public static class SimpleQuote {

            @FieldAlias("seq")
            protected long seq;

            @FieldAlias("trdStatus")
            protected int trdStatus;

            @FieldAlias("latestTime")
            protected long latestTime;

            @FieldAlias("latestPrice")
            protected long latestPrice;

            @FieldAlias("netchng")
            protected long netchng;

            @FieldAlias("pctchng")
            protected long pctchng;

            @FieldAlias("high")
            protected long high;

            @FieldAlias("low")
            protected long low;

            @FieldAlias("volume")
            protected long volume;

            @FieldAlias("amount")
            protected long amount;

        }

        public static class posQuote {

            @FieldAlias("latestTime")
            protected long latestTime;

            @FieldAlias("cittThan")
            protected long cittThan;

            @FieldAlias("cittDiff")
            protected long cittDiff;

            @FieldAlias("totalAskSize")
            protected long totalAskSize;

            @FieldAlias("totalBidSize")
            protected long totalBidSize;

            @FieldAlias("posData")
            protected List<PosItem> postItems;

            public static class PosItem {
                /**
                 * Order-book prices are stored as doubles here but still carry the main price base
                 * scaling.
                 */
                @FieldAlias("bidPrice")
                protected double bidPrice;

                @FieldAlias("bidSize")
                protected long bidSize;

                @FieldAlias("bidOrderCount")
                protected long bidOrderCount;

                @FieldAlias("bidDirect")
                protected int bidDirect;

                @FieldAlias("askPrice")
                protected double askPrice;

                @FieldAlias("askSize")
                protected long askSize;

                @FieldAlias("askOrderCount")
                protected long askOrderCount;

                @FieldAlias("askDirect")
                protected int askDirect;
            }

        }

        public static class BrokerQuote {
            @FieldAlias("bidBroker")
            protected List<BrokerItem> bidBrokers;
            @FieldAlias("askBroker")
            protected List<BrokerItem> askBrokers;

            public static class BrokerItem {
                /**
                 * The JSON keys here are capitalised as "Id" and "Name", unlike the other fields.
                 */
                @FieldAlias("Id")
                protected String id;
                @FieldAlias("Name")
                protected String name;
            }
        }

        public static class RelativeQuote extends StockResponse.StockBean {
            @FieldAlias("priceBase")
            protected int priceBase;
            @FieldAlias("latestPrice")
            protected long latestPrice;
            @FieldAlias("netchng")
            protected long netchng;
            @FieldAlias("pctchng")
            protected long pctchng;
        }

        public static class AdrhQuote extends RelativeQuote {
            @FieldAlias("latestTime")
            protected long latestTime;
            @FieldAlias("convRatio")
            protected long convRatio;
            @FieldAlias("convPrice")
            protected long convPrice;
            @FieldAlias("relaNetchng")
            protected long relaNetchng;
            @FieldAlias("relaPctchng")
            protected long relaPctchng;
        }

        public static class AhQuote extends RelativeQuote {
            @FieldAlias("premium")
            protected int premium;
        }

        public static class VCM {
            @FieldAlias("startTime")
            protected long startTime;
            @FieldAlias("endTime")
            protected long endTime;
            @FieldAlias("lowerPrice")
            protected long lowerPrice;
            @FieldAlias("upperPrice")
            protected long upperPrice;
            @FieldAlias("refPrice")
            protected long refPrice;
        }

        public static class CAS {
            @FieldAlias("refPrice")
            protected long refPrice;
            @FieldAlias("lowerPrice")
            protected long lowerPrice;
            @FieldAlias("upperPrice")
            protected long upperPrice;
            @FieldAlias("imbDirection")
            protected int imbDirection;
            @FieldAlias("ordImbQty")
            protected long ordImbQty;
            @FieldAlias("iePrice")
            protected long iePrice;
            @FieldAlias("ieVol")
            protected long ieVol;

        }
    }
}
