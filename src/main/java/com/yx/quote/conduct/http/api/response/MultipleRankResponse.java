/*
 * Turns a ranking response into domain objects: toRankInfoListData walks each ranked list,
 * RankData.toRankInfo copies its counts and sort and paging values into a RankInfo, and each
 * RankItem row becomes a QuoteInfo holding a Stock, a QuoteData and, for some rank codes, a
 * PositionQuoteData. Raw integer prices and amounts are divided by a value derived from the row's
 * price base, and rates by 100 or 10000. The rank code of the enclosing list is handed to every
 * row and decides which position data is built. Nullable wrapper fields are copied only when
 * present, so absent values keep the domain object's defaults.
 */
package com.yx.quote.conduct.http.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.FundData;
import com.yx.quote.domainmodel.model.quote.data.secu.IndexData;
import com.yx.quote.domainmodel.model.quote.data.secu.SectorData;
import com.yx.quote.domainmodel.model.quote.data.secu.SecuData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 行情排序
 */
@Keep
public class MultipleRankResponse {

    /**
     * Gson fills this from either the "list" or the "stockList" key; it stays null when neither is
     * present, which toRankInfoListData handles.
     */
    @SerializedName(value = "list", alternate = "stockList")
    private List<RankResponse<RankData>> list;

    /**
     * Builds one RankInfo per usable entry, in response order; entries that are null or carry no
     * data are skipped rather than added as null, and a missing list yields an empty list, never
     * null. The level handed down comes from the wrapping RankResponse, not from RankData itself.
     */
    public List<RankInfo> toRankInfoListData() {
        List<RankInfo> rankInfoList = new ArrayList<>();
        if (list != null) {
            for (RankResponse<RankData> item : list) {
                if (item != null && item.getData() != null) {
                    RankInfo rankInfo = item.getData().toRankInfo(item.getLevel());
                    rankInfoList.add(rankInfo);
                }
            }
        }
        return rankInfoList;
    }

    /**
     * One ranked list: the sort and paging values echoed back, market breadth counts and one page
     * of RankItem rows.
     */
    @Keep
    public static class RankData {
        /**
         * suspend：停盘数量
         * limitUp：涨停数量
         * limitDown：跌停数量
         * detailZT：涨停
         * detail：阶梯行情
         */

        @SerializedName("rankMarket")
        protected String market;
        /**
         * Rank list code; besides going into RankInfo it is passed to every RankItem as the type
         * that chooses which position data gets built.
         */
        @SerializedName("rankCode")
        protected String code;
        @SerializedName("sortType")
        private int sortType;
        @SerializedName("sortDirection")
        private int sortDirecttion;
        @SerializedName("pageDirection")
        private int pagedirection;
        @SerializedName("from")
        private int from;
        @SerializedName("count")
        private int count;
        @SerializedName("total")
        private int total;
        /**
         * Count of unchanged securities, read from "unchange" and handed to RankInfo as draw_num.
         */
        @SerializedName("unchange")
        private int draw_num;
        @SerializedName("up")
        private int rise_num;
        @SerializedName("down")
        private int fall_num;
        @SerializedName("limitUp")
        private int limitUp;
        @SerializedName("limitDown")
        private int limitDown;
        @SerializedName("suspend")
        private int suspend;
        /**
         * Both integer lists are handed to RankInfo as they are, without scaling or null checks.
         */
        @SerializedName("detail")
        private List<Integer> details;
        @SerializedName("detailZT")
        private List<Integer> detailZT;
        /**
         * Level carried by the list itself; it is stamped on every QuoteInfo built from its rows,
         * while the RankInfo ends up with the level passed to toRankInfo.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("list")
        private List<RankItem> list;

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public int getSortDirecttion() {
            return sortDirecttion;
        }

        public void setSortDirecttion(int sortDirecttion) {
            this.sortDirecttion = sortDirecttion;
        }

        public int getPagedirection() {
            return pagedirection;
        }

        public void setPagedirection(int pagedirection) {
            this.pagedirection = pagedirection;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getDraw_num() {
            return draw_num;
        }

        public void setDraw_num(int draw_num) {
            this.draw_num = draw_num;
        }

        public int getRise_num() {
            return rise_num;
        }

        public void setRise_num(int rise_num) {
            this.rise_num = rise_num;
        }

        public int getFall_num() {
            return fall_num;
        }

        public void setFall_num(int fall_num) {
            this.fall_num = fall_num;
        }

        public int getLimitUp() {
            return limitUp;
        }

        public void setLimitUp(int limitUp) {
            this.limitUp = limitUp;
        }

        public int getLimitDown() {
            return limitDown;
        }

        public void setLimitDown(int limitDown) {
            this.limitDown = limitDown;
        }

        public int getSuspend() {
            return suspend;
        }

        public void setSuspend(int suspend) {
            this.suspend = suspend;
        }

        public List<Integer> getDetails() {
            return details;
        }

        public void setDetails(List<Integer> details) {
            this.details = details;
        }

        public List<Integer> getDetailZT() {
            return detailZT;
        }

        public void setDetailZT(List<Integer> detailZT) {
            this.detailZT = detailZT;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<RankItem> getList() {
            return list;
        }

        public void setList(List<RankItem> list) {
            this.list = list;
        }

        /**
         * Copies the counts and the sort and paging values across. setQuoteLevel is called twice,
         * and the call with the parameter runs last, so the RankInfo keeps the caller's level:
         * this.level 1 and a parameter of 2 leave 2.
         */
        public RankInfo toRankInfo(int level) {
            RankInfo rankInfo = new RankInfo(market, code, sortType, sortDirecttion, from, count, pagedirection);
            rankInfo.setTotal(total);
            rankInfo.setDraw_num(draw_num);
            rankInfo.setRise_num(rise_num);
            rankInfo.setFall_num(fall_num);
            rankInfo.setLimit_up_num(limitUp);
            rankInfo.setLimit_down_num(limitDown);
            rankInfo.setSuspend_num(suspend);
            rankInfo.setDetails(details);
            rankInfo.setDetailZT(detailZT);
            rankInfo.setQuoteLevel(this.level);
            // May be null when the page has no rows, because getQuoteInfoList returns null in that
            // case.
            rankInfo.setDatas(getQuoteInfoList());
            rankInfo.setQuoteLevel(level);
            return rankInfo;
        }

        /**
         * Returns null, not an empty list, when the row list is missing or empty. Each row is
         * converted with this list's code as its type, then tagged with this list's own level.
         */
        private List<QuoteInfo> getQuoteInfoList() {
            List<QuoteInfo> quoteInfoList = null;
            if (list != null && list.size() > 0) {
                quoteInfoList = new ArrayList<>();
                for (RankItem item : list) {
                    QuoteInfo quoteInfo = item.toQuoteInfo(code);
                    quoteInfo.setQuote_level(level);
                    quoteInfoList.add(quoteInfo);
                }
            }
            return quoteInfoList;
        }

        /**
         * One security row. Prices and amounts arrive as scaled long integers and most rates as
         * integers in hundredths; the conversion methods below turn them into doubles.
         */
        @Keep
        public static class RankItem {

            @SerializedName("trdMarket")
            protected String market;//交易市场
            @SerializedName("secuCode")
            protected String code;//代码
            /**
             * Used as the Stock code instead of secuCode only for sectors (quoteType 7), and only
             * when non-empty.
             */
            @SerializedName("yxCode")
            protected String platCode;//本地码
            /**
             * Selects which SecuData subtype getQuoteData builds; a value of 0 also lets the
             * AH/ADR step turn the row into a stock.
             */
            @SerializedName("quoteType")
            protected int quoteType;
            @SerializedName("chsNameAbbr")
            protected String name;//中文短名
            @SerializedName("quoteTime")
            protected long time;//行情交易时间
            @SerializedName("latestPrice")
            protected long now;//最新价
            @SerializedName("netChng")
            protected long change;//涨跌额
            @SerializedName("pctChng")
            protected long roc;//涨跌幅
            @SerializedName("high_52week")
            protected long high52week;//52周最高
            @SerializedName("low_52week")
            protected long low52week;//52周最低
            @SerializedName("prevClose")
            protected long pclose;//前收
            @SerializedName("openPrice")
            protected long open;//开盘
            @SerializedName("highPrice")
            protected long high;//最高
            @SerializedName("lowPrice")
            protected long low;//最低
            @SerializedName("closePrice")
            protected long close;//收盘
            @SerializedName("amplitude")
            protected long amp;//振幅
            @SerializedName("avgPrice")
            protected long avg;//均价（指数不用）
            @SerializedName("turnover")
            protected long amount;//成交额
            @SerializedName("volume")
            protected long volume;//成交量
            /**
             * Unlike the long fields this is a double, so dividing by 100 keeps fractions: 356.0
             * becomes 3.56.
             */
            @SerializedName("turnoverRate")
            protected double turnover_rate;//换手率
            /**
             * This and the other nullable wrappers below (cittthan, issue_price, pe, pe_ttm, pb,
             * bail, marginRatio, greyChgPct, winningRate) are copied only when present, so an
             * absent value leaves the QuoteData default rather than becoming zero.
             */
            @SerializedName("volRatio")
            protected Long volume_ratio;//量比（指数不用）
            @SerializedName("cittthan")
            protected Long cittthan;
            @SerializedName("issuePrice")
            protected Long issue_price;
            @SerializedName("hNameAbbr")
            protected String hNameAbbr;//港股短名
            @SerializedName("peStatic")
            protected Long pe;//PE，静态
            @SerializedName("peTtm")
            protected Long pe_ttm;//PE,TTM
            @SerializedName("outstandingCap")
            protected long outstandingCap;//流通市值
            @SerializedName("totalMarketValue")
            protected long totalMarketValue;//总市值
            @SerializedName("outstandingShares")
            protected long outstandingShares;//流通股本
            @SerializedName("totalStockIssue")
            protected long totalStockIssue;//总股本
            @SerializedName("bail")
            protected Long bail;//保证金

            @SerializedName("adrMarket")
            protected String adrMarket;
            @SerializedName("adrCode")
            protected String adrCode;
            @SerializedName("adrName")
            protected String adrName;
            @SerializedName("adrPriceSpread")
            protected long adrPriceSpread;
            @SerializedName("adrDisplay")
            protected String adrDisplay;
            @SerializedName("adrExchangePrice")
            protected long adrExchangePrice;
            @SerializedName("adrPriceSpreadRate")
            protected int adrPriceSpreadRate;
            @SerializedName("adrPctchng")
            protected int adrPctchng;

            @SerializedName("ahMarket")
            protected String ahMarket;
            @SerializedName("ahCode")
            protected String ahCode;
            @SerializedName("ahExchangePrice")
            protected long ahExchangePrice;
            @SerializedName("ahPriceSpread")
            protected long ahPriceSpread;
            @SerializedName("ahPriceSpreadRate")
            protected long ahPriceSpreadRate;
            @SerializedName("ahPreclose")
            protected long ahPreclose;
            @SerializedName("ahPctchng")
            protected int ahPctchng;
            @SerializedName("ahLastestPrice")
            protected long ahLastestPrice;

            @SerializedName("ipoFlag")
            protected boolean ipo_flag;
            @SerializedName("ipoDayPctchng")
            protected long ipo_day_pctchng;
            @SerializedName("ipoDayClose")
            protected long ipo_day_close;
            @SerializedName("accuPctchng")
            protected long accu_pctchng;
            @SerializedName("listDate")
            protected long list_date;
            @SerializedName("listDays")
            protected int list_days;
            @SerializedName("pb")
            protected Long pb;
            @SerializedName("currency")
            protected String currency;
            /**
             * Scale for every price-like field of this row, turned into a divisor by
             * DomainModelDataUtil.priceBaseValue; the AH and ADR prices use the same divisor.
             */
            @SerializedName("priceBase")
            protected int price_base;
            /**
             * Nested row for the leading security of an index or sector; it is converted with its
             * own price base and fields through toRelativeStock.
             */
            @SerializedName("leadStock")
            protected RankItem lead_stock;
            @SerializedName("rise")
            protected long rise_num;
            @SerializedName("fall")
            protected long fall_num;
            @SerializedName("draw")
            protected long draw_num;
            @SerializedName("accer5")
            protected long accer5;//5日加/减仓 %
            @SerializedName("accer3")
            protected long accer3;//3日加/减仓 %
            @SerializedName("mainInflow")
            protected long mainInflow;
            @SerializedName("netInflow")
            protected long netInflow;
            @SerializedName("marginRatio")
            protected Integer marginRatio;
            @SerializedName("greyChgPct")
            protected Long greyChgPct;
            @SerializedName("winningRate")
            protected Long winningRate;
            @SerializedName("pct_chg_5day")
            protected long pctChg5day;
            @SerializedName("pct_chg_10day")
            protected long pctChg10day;
            @SerializedName("pct_chg_30day")
            protected long pctChg30day;
            @SerializedName("pct_chg_60day")
            protected long pctChg60day;
            @SerializedName("pct_chg_120day")
            protected long pctChg120day;
            @SerializedName("pct_chg_250day")
            protected long pctChg250day;
            @SerializedName("pct_chg_1year")
            protected long pctChg1year;
            @SerializedName("inner")
            protected long inner;
            @SerializedName("outer")
            protected long outer;
            @SerializedName("dividendYield")
            protected long dividendYield;
            /**
             * Also reused as the time of the position data built for "DLCs_ALL" lists.
             */
            @SerializedName("expiryDate")
            protected long expiryDate;
            @SerializedName("divAmountYear")
            protected long divAmountYear;
            @SerializedName("divYieldYear")
            protected long divYieldYear;
            @SerializedName("gearingRatio")
            protected int gearingRatio;

            /**
             * Raw quote prices and sizes, read only by getPositionQuoteData.
             */
            @SerializedName("ask")
            protected long ask;
            @SerializedName("askSize")
            protected long askSize;
            @SerializedName("bid")
            protected long bid;
            @SerializedName("bidSize")
            protected long bidSize;

            /**
             * The type is the enclosing list's rank code; only the position data depends on it,
             * while the stock and quote data come from this row alone.
             */
            public QuoteInfo toQuoteInfo(String type) {
                QuoteInfo quoteInfo = new QuoteInfo();
                quoteInfo.setPrice_base(price_base);
                quoteInfo.setStock(getStock());
                quoteInfo.setQuote_data(getQuoteData());
                quoteInfo.setPosition_quote(getPositionQuoteData(type));
                return quoteInfo;
            }

            /**
             * Sector rows prefer the platform code; the display name is the Hong Kong short name
             * when non-empty, otherwise the Chinese short name.
             */
            private Stock getStock() {
                Stock stock;
                //板块（quoteType 7）优先使用本地码
                if (quoteType == 7 && !TextUtils.isEmpty(platCode)){
                    stock = Stock.newStock(market, platCode);
                }else {
                    stock = Stock.newStock(market, code);
                }
                stock.setName(!TextUtils.isEmpty(hNameAbbr) ? hNameAbbr : name);
                return stock;
            }

            /**
             * Three outcomes: "DLCs_ALL" gets ask and bid prices, sizes, expiry time and currency;
             * "main_all", "ap_all" and "other_all" get only the two prices; any other code, null
             * included, gets null. TextUtils.equals compares null without throwing.
             */
            private PositionQuoteData getPositionQuoteData(String type) {
                if (TextUtils.equals(type, "DLCs_ALL")) {
                    PositionQuoteData positionQuoteData = new PositionQuoteData();
                    // With a divisor of 1000, an ask of 12500 becomes 12.5; sizes are copied
                    // unscaled.
                    double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
                    positionQuoteData.setAsk_price(ask / priceBaseValue);
                    positionQuoteData.setBid_price(bid / priceBaseValue);
                    positionQuoteData.setAsk_size(askSize);
                    positionQuoteData.setBid_size(bidSize);
                    positionQuoteData.setTime(expiryDate);
                    positionQuoteData.setCurrency(currency);
                    return positionQuoteData;
                } else if (TextUtils.equals(type, "main_all")
                        || TextUtils.equals(type, "ap_all")
                        || TextUtils.equals(type, "other_all")) {
                    PositionQuoteData positionQuoteData = new PositionQuoteData();
                    double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
                    positionQuoteData.setAsk_price(ask / priceBaseValue);
                    positionQuoteData.setBid_price(bid / priceBaseValue);
                    return positionQuoteData;
                } else {
                    return null;
                }
            }

            /**
             * Builds the quote in three stages: the common fields, then a SecuData subtype chosen
             * by quoteType, then the optional AH/ADR attachment, which comes last because it reads
             * the stock data back through quoteData.getStockData().
             */
            private QuoteData getQuoteData() {
                QuoteData quoteData = new QuoteData();
                // Computed once and used as the divisor for every price and amount below.
                double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
                quoteData.setTime(time);
                quoteData.setQt_type(quoteType);
                quoteData.setNow(now / priceBaseValue);
                quoteData.setChange(change / priceBaseValue);
                // Rates come in hundredths: a pctChng of 1234 gives 12.34; amplitude uses the same
                // rule.
                quoteData.setRoc(roc / 100.0);
                quoteData.setWeek52_high(high52week / priceBaseValue);
                quoteData.setWeek52_low(low52week / priceBaseValue);
                quoteData.setPclose(pclose / priceBaseValue);
                quoteData.setOpen(open / priceBaseValue);
                quoteData.setHigh(high / priceBaseValue);
                quoteData.setLow(low / priceBaseValue);
                quoteData.setClose(close / priceBaseValue);
                quoteData.setAmp(amp / 100.0);
                quoteData.setAvg(avg / priceBaseValue);
                // The turnover amount is divided by the price divisor too, while volume stays a
                // plain count.
                quoteData.setAmount(amount / priceBaseValue);
                quoteData.setVolume(volume);
                quoteData.setTurnover_rate(turnover_rate / 100);
                if (volume_ratio != null) {
                    // Volume ratio, and the PE and PB values further down, carry four implied
                    // decimals: 15000 becomes 1.5.
                    quoteData.setVolume_ratio(volume_ratio / 10000.0);
                }
                if (cittthan != null) {
                    quoteData.setCittthan(cittthan / 100.0);
                }
                if (issue_price != null) {
                    quoteData.setIpo_issue_price(issue_price / priceBaseValue);
                }
                // IPO rates are in hundredths and the first-day close is scaled like a price; the
                // listing date and day count are copied raw.
                quoteData.setIpo_firstday_roc(ipo_day_pctchng / 100.0);
                quoteData.setIpo_firstday_close(ipo_day_close / priceBaseValue);
                quoteData.setIpo_accu_roc(accu_pctchng / 100.0);
                quoteData.setIpo_list_date(list_date);
                quoteData.setIpo_list_days(list_days);
                quoteData.setIpo_flag(ipo_flag);
                quoteData.setAccer(accer5 / 100.0);
                quoteData.setAccer3(accer3 / 100.0);
                // Inflows are scaled by the price divisor like other money amounts.
                quoteData.setMainInflow(mainInflow / priceBaseValue);
                quoteData.setNetInflow(netInflow / priceBaseValue);
                if (marginRatio != null) {
                    // Copied as is, with no scaling.
                    quoteData.setMarginRatio(marginRatio.doubleValue());
                }
                if (bail != null) {
                    quoteData.setBail(bail / priceBaseValue);
                }
                if (greyChgPct != null) {
                    quoteData.setGreyRoc(greyChgPct / 100.0);
                }
                if (winningRate != null) {
                    quoteData.setWinningRate(winningRate / 100.0);
                }
                quoteData.setPctChg5day(pctChg5day / 100.0);
                quoteData.setPctChg10day(pctChg10day / 100.0);
                quoteData.setPctChg30day(pctChg30day / 100.0);
                quoteData.setPctChg60day(pctChg60day / 100.0);
                quoteData.setPctChg120day(pctChg120day / 100.0);
                quoteData.setPctChg250day(pctChg250day / 100.0);
                quoteData.setPctChg1year(pctChg1year / 100.0);
                quoteData.setGearingRatio(gearingRatio);
                //quoteType：2 股票，3 基金，5 指数，7 板块
                SecuData secuData = null;
                // Any quoteType other than 2, 3, 5 or 7 leaves secuData null, so QuoteData gets no
                // subtype unless the AH/ADR step below creates one.
                if (quoteType == 2) {
                    StockData stockData = new StockData();
                    secuData = stockData;
                    stockData.setIn_volume(inner);
                    stockData.setOut_volume(outer);
                    // Market and float values are scaled like prices; inner and outer volumes are
                    // copied raw.
                    stockData.setMarket_value(totalMarketValue / priceBaseValue);
                    stockData.setFloat_value(outstandingCap / priceBaseValue);
                    stockData.setDividend_yield_ratio(dividendYield / 100.0);
                    if (pe != null) {
                        stockData.setPe(pe / 10000.0);
                    }
                    if (pe_ttm != null) {
                        stockData.setPe_ttm(pe_ttm / 10000.0);
                    }
                    if (pb != null) {
                        stockData.setPb(pb / 10000.0);
                    }
                } else if (quoteType == 3) {
                    // Funds get the same fields as stocks except the TTM PE.
                    FundData fundData = new FundData();
                    secuData = fundData;
                    fundData.setMarket_value(totalMarketValue / priceBaseValue);
                    fundData.setFloat_value(outstandingCap / priceBaseValue);
                    fundData.setIn_volume(inner);
                    fundData.setOut_volume(outer);
                    fundData.setDividend_yield_ratio(dividendYield / 100.0);
                    if (pe != null) {
                        fundData.setPe(pe / 10000.0);
                    }
                    if (pb != null) {
                        fundData.setPb(pb / 10000.0);
                    }
                }else if (quoteType == 5) {
                    // Indices and sectors (below) share the breadth counts and the lead stock.
                    IndexData indexData = new IndexData();
                    secuData = indexData;
                    indexData.setRise_num(rise_num);
                    indexData.setFall_num(fall_num);
                    indexData.setDraw_num(draw_num);
                    if (lead_stock != null) {
                        indexData.setLead_stock(lead_stock.toRelativeStock());
                    }
                }else if (quoteType == 7) {
                    SectorData sectorData = new SectorData();
                    secuData = sectorData;
                    sectorData.setRise_num(rise_num);
                    sectorData.setFall_num(fall_num);
                    sectorData.setDraw_num(draw_num);
                    if (lead_stock != null) {
                        sectorData.setLead_stock(lead_stock.toRelativeStock());
                    }
                }
                quoteData.setSecu_data(secuData);

                // Both dividend figures are stored without any scaling, unlike dividendYield,
                // which is divided by 100.0.
                quoteData.setDivAmountYear(divAmountYear);
                quoteData.setDivYieldYear(divYieldYear);

                // Both are built independently and either may be null; whichever is null is still
                // passed to its setter below.
                ADRHStockData adrhStockData = getADRHStockData();
                AHStockData ahStockData = getAHStockData();
                if (adrhStockData != null || ahStockData != null) {
                    // Read only after the type-specific secu data has been set above.
                    StockData stockData = quoteData.getStockData();
                    //兼容AH类型stock数据，无类型时按股票处理
                    if (stockData == null && quoteType == 0) {
                        // The row is retyped as a stock (2) so the new StockData matches its type;
                        // with any other quoteType and no stock data, the AH/ADR data is dropped.
                        quoteData.setQt_type(2);
                        stockData = new StockData();
                        quoteData.setSecu_data(stockData);
                    }
                    if (stockData != null) {
                        stockData.setAH_stock_data(ahStockData);
                        stockData.setADRH_stock_data(adrhStockData);
                    }
                }

                return quoteData;
            }

            /**
             * Built only when both the ADR code and market are non-empty, otherwise null. The rate
             * and spread rate are in hundredths, while the exchange price and spread use this
             * row's price divisor.
             */
            public ADRHStockData getADRHStockData() {
                if (!TextUtils.isEmpty(adrCode) && !TextUtils.isEmpty(adrMarket)) {
                    ADRHStockData adrhStockData = new ADRHStockData();
                    adrhStockData.setStock(Stock.newStock(adrMarket, adrCode, adrName));
                    adrhStockData.setDisplay_name(adrDisplay);
                    double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
                    adrhStockData.setPrice_base(price_base);
                    adrhStockData.setConv_price(adrExchangePrice / priceBaseValue);
                    adrhStockData.setRoc(adrPctchng / 100.0);
                    adrhStockData.setRela_netchng(adrPriceSpread / priceBaseValue);
                    adrhStockData.setRela_pctchng(adrPriceSpreadRate / 100.0);
                    return adrhStockData;
                }
                return null;
            }

            /**
             * Built only when both the AH code and market are non-empty. The change is derived
             * rather than read: with a divisor of 1000, a latest price of 10500 and a previous
             * close of 10000 give (10500 - 10000) / 1000 = 0.5.
             */
            public AHStockData getAHStockData() {
                if (!TextUtils.isEmpty(ahCode) && !TextUtils.isEmpty(ahMarket)) {
                    AHStockData ahStockData = new AHStockData();
                    ahStockData.setStock(Stock.newStock(ahMarket, ahCode));

                    double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
                    ahStockData.setPrice_base(price_base);
                    ahStockData.setPremium(ahPriceSpreadRate / 100.0);
                    ahStockData.setNow(ahLastestPrice / priceBaseValue);
                    ahStockData.setRoc(ahPctchng / 100.0);
                    ahStockData.setChange((ahLastestPrice - ahPreclose) / priceBaseValue);
                    return ahStockData;
                }
                return null;
            }

            /**
             * Gives the lead stock only a price, change and rate. It goes through getStock, so a
             * sector-typed lead row also prefers its platform code; its own lead stock is not
             * followed.
             */
            public RelativeStockData toRelativeStock() {
                RelativeStockData relativeStockData = new RelativeStockData();
                relativeStockData.setPrice_base(price_base);
                relativeStockData.setStock(getStock());
                double priceBaseValue = DomainModelDataUtil.priceBaseValue(price_base);
                relativeStockData.setNow(now / priceBaseValue);
                relativeStockData.setChange(change / priceBaseValue);
                relativeStockData.setRoc(roc / 100.0);
                return relativeStockData;
            }
        }
    }
}
