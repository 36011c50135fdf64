/*
 * Holds one real-time quote snapshot: shared price, size, volume, turnover, flow, range, IPO and
 * period-return fields, plus a secu_data object whose SecuData subtype carries the type-specific
 * part. Typed accessors such as getStockData or getBondData read secu_data once, test it with
 * instanceof, and return it cast or null on a mismatch. The AH, ADRH and relative-stock accessors
 * go one step further through getStockData. So secu_data must be set with setSecu_data before any
 * typed accessor can return non-null, and replacing it changes what each of them returns on the
 * next call.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.quote.data.secu.BondData;
import com.yx.quote.domainmodel.model.quote.data.secu.FundData;
import com.yx.quote.domainmodel.model.quote.data.secu.IndexData;
import com.yx.quote.domainmodel.model.quote.data.secu.OptionData;
import com.yx.quote.domainmodel.model.quote.data.secu.SectorData;
import com.yx.quote.domainmodel.model.quote.data.secu.SecuData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.WarrantData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

/**
 * 行情实时价格数据
 */
public class QuoteData {

    /** 该符号品种的单次数量 */
    private double qty_unit;
    /** 序列号 */
    private long seq;
    /** 品种类型 */
    private int qt_type;
    /** 最新交易时间 */
    private long time;
    /** 昨天收盘价 */
    private double pclose;
    /** 今天开盘价 */
    private double open;
    /** 最新价 */
    private double now;
    /** Ask (Sell) price */
    private double ask_price;
    /** Bid (Buy) price */
    private double bid_price;
    /** Ask (sell) size，单位股数 */
    private long ask_size;
    /** Bid (buy) size，单位股数 */
    private long bid_size;
    /** 最高价 */
    private double high;
    /** 最低价 */
    private double low;
    /** 收盘价 */
    private double close;
    /** 涨跌额 */
    private double change;
    /** 涨跌幅 */
    private double roc;
    /** 振幅 */
    private double amp;
    /** 均价 */
    private double avg;
    /** 此次报价成交额 */
    private double amount;
    /** 此次报价成交量 */
    private long volume;
    /** 换手率 */
    private double turnover_rate;
    /** 主力流入 */
    private double mainInflow;
    /** 净流入 */
    private double netInflow;
    /** 交易状态，MarketState取值整数值 */
    private int trading_status;
    /** 股票特有的数据：差异化字段 */
    private SecuData secu_data;
    /**
     * Boxed and null until setCittthan is called; the setter also accepts null, so it can be
     * cleared again.
     */
    private Double cittthan;
    /**美股夜盘成交额*/
    private double post_amount;
    /**美股夜盘成交量*/
    private double post_volume;
    private int us_time;
    /**一年内最高价*/
    private double week52_high;
    /** 一年内最低价*/
    private double week52_low;
    /**五日涨幅*/
    private double pctDay5Change;
    /**量比*/
    private Double volume_ratio;
    /**
     * Boxed and null until setBail runs; that setter takes a primitive double, so once set the
     * field cannot be reset to null through it.
     */
    private Double bail;
    //    历史最高价
    private double historyHigh;
    //    历史最低价
    private double historyLow;
    /*IpoData: 暗盘涨跌幅*/
    private Double greyRoc;
    /*IpoData: 配售认购的中签率*/
    private Double winningRate;
    /*IpoData: 配售杠杆比率*/
    private int gearingRatio;
    private long ipo_list_date;
    /**
     * Like bail: null until setMarginRatio runs, then never null again because that setter takes a
     * primitive; ipo_issue_price below follows the same rule.
     */
    private Double marginRatio;
    private Double ipo_issue_price;
    /**
     * Dividend amount and yield are longs, unlike the other money and ratio fields, so a
     * fractional value cannot be held here.
     */
    private long divAmountYear;
    private long divYieldYear;
    // 今年以来涨跌额
    private double thisYearChange;
    // 今年以来涨跌幅
    private double thisYearRoc;
    // 跌停价
    private double lowerLimit;
    // 涨停价
    private double upperLimit;
    private double ipo_accu_roc;
    /**
     * Starts false, so a quote never passed through setIpo_flag reads as non-IPO.
     */
    private boolean ipo_flag;
    // 上市首日收盘价
    private double ipo_firstday_close;
    // 上市首日涨跌幅
    private double ipo_firstday_roc;
    // 上市天数
    private int ipo_list_days;
    //  最近5日累计涨幅
    private double pctChg5day;
    //  最近1个月累计涨幅
    private double pctChg30day;
    //  最近3个月累计涨幅
    private double pctChg60day;
    //  最近半年累计涨幅
    private double pctChg120day;
    //  最近1年累计涨幅
    private double pctChg250day;
    //  最近1年累计涨幅
    private double pctChg1year;
    private double accer;
    private double accer3;
    // 最近10日累计涨跌幅
    private double pctChg10day;

    /**
     * 获取ADRH股报价行情数据
     * @return ADRH股报价行情数据，返回null表示没有获取到
     */
    public final ADRHStockData getADRHStockData() {
        // Returns null when secu_data is not a StockData, including when it is null. Otherwise it
        // passes on whatever the stock data's ADRH field holds, which the caller must still
        // null-check.
        StockData stockData = getStockData();
        if (stockData != null) {
            return stockData.getADRH_stock_data();
        }
        return null;
    }

    /**
     * 获取AH股报价行情数据
     * @return AH股报价行情数据，返回null表示没有获取到
     */
    public final AHStockData getAHStockData() {
        // Same path as getADRHStockData: a non-stock secu_data gives null before the AH field is
        // read.
        StockData stockData = getStockData();
        if (stockData != null) {
            return stockData.getAH_stock_data();
        }
        return null;
    }

    public double getAccer() {
        return accer;
    }

    public double getAccer3() {
        return accer3;
    }

    public double getAmount() {
        return amount;
    }

    public double getAmp() {
        return amp;
    }

    public double getAsk_price() {
        return ask_price;
    }

    public long getAsk_size() {
        return ask_size;
    }

    public double getAvg() {
        return avg;
    }

    public Double getBail() {
        return bail;
    }

    public double getBid_price() {
        return bid_price;
    }

    public long getBid_size() {
        return bid_size;
    }

    /**
     * 获取债券行情数据
     * @return 债券行情数据，返回null表示没有获取到
     */
    public final BondData getBondData() {
        // Reads the field once into a local, so the instanceof test and the cast apply to the same
        // object even if setSecu_data runs in between. A null secu_data fails instanceof, so it
        // also yields null.
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof BondData) {
            return (BondData) secuData;
        }
        return null;
    }

    public double getChange() {
        return change;
    }

    public Double getCittthan() {
        return cittthan;
    }

    public double getClose() {
        return close;
    }

    public long getDivAmountYear() {
        return divAmountYear;
    }

    public long getDivYieldYear() {
        return divYieldYear;
    }

    /**
     * 获取基金报价行情数据
     * @return 基金报价行情数据，返回null表示没有获取到
     */
    public final FundData getFundData() {
        // Same pattern as getBondData: returns secu_data cast to FundData, or null when it is null
        // or of another type.
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof FundData) {
            return (FundData) secuData;
        }
        return null;
    }

    public int getGearingRatio() {
        return gearingRatio;
    }

    public Double getGreyRoc() {
        return greyRoc;
    }

    public double getHigh() {
        return high;
    }

    public double getHistoryHigh() {
        return historyHigh;
    }

    public double getHistoryLow() {
        return historyLow;
    }

    /**
     * 获取指数报价行情数据
     * @return 指数报价行情数据，返回null表示没有获取到
     */
    public final IndexData getIndexData() {
        // Example: after setSecu_data(null), this and every other typed accessor return null,
        // because instanceof is false for null.
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof IndexData) {
            return (IndexData) secuData;
        }
        return null;
    }

    public double getIpo_accu_roc() {
        return ipo_accu_roc;
    }

    public double getIpo_firstday_close() {
        return ipo_firstday_close;
    }

    public double getIpo_firstday_roc() {
        return ipo_firstday_roc;
    }

    public Double getIpo_issue_price() {
        return ipo_issue_price;
    }

    public long getIpo_list_date() {
        return ipo_list_date;
    }

    public int getIpo_list_days() {
        return ipo_list_days;
    }

    public double getLow() {
        return low;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public double getMainInflow() {
        return mainInflow;
    }

    public Double getMarginRatio() {
        return marginRatio;
    }

    public double getNetInflow() {
        return netInflow;
    }

    /**
     * Not linked to close, change or roc; updating now leaves those fields as they were.
     */
    public double getNow() {
        return now;
    }

    public double getOpen() {
        return open;
    }

    /**
     * 获取期权报价行情数据
     * @return 期权报价行情数据，返回null表示没有获取到
     */
    public final OptionData getOptionData() {
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof OptionData) {
            return (OptionData) secuData;
        }
        return null;
    }

    public double getPclose() {
        return pclose;
    }

    public double getPctChg10day() {
        return pctChg10day;
    }

    public double getPctChg120day() {
        return pctChg120day;
    }

    public double getPctChg1year() {
        return pctChg1year;
    }

    public double getPctChg250day() {
        return pctChg250day;
    }

    public double getPctChg30day() {
        return pctChg30day;
    }

    public double getPctChg5day() {
        return pctChg5day;
    }

    public double getPctChg60day() {
        return pctChg60day;
    }

    public double getPctDay5Change() {
        return pctDay5Change;
    }

    public double getPost_amount() {
        return post_amount;
    }

    public double getPost_volume() {
        return post_volume;
    }

    /**
     * Raw int; nothing here checks that it agrees with the subtype held in secu_data.
     */
    public int getQt_type() {
        return qt_type;
    }

    public double getQty_unit() {
        return qty_unit;
    }

    /**
     * 获取股票相对报价行情数据
     * @return 股票相对报价行情数据，返回null表示没有获取到
     */
    public final RelativeStockData getRelativeStockData() {
        // Returns null whenever getStockData does; otherwise the stock data's relative field is
        // returned unchanged.
        StockData stockData = getStockData();
        if (stockData != null) {
            return stockData.getRelative_stock_data();
        }
        return null;
    }

    public double getRoc() {
        return roc;
    }

    /**
     * 获取行业板块数据
     * @return 行业板块数据，返回null表示没有获取到
     */
    public final SectorData getSectorData() {
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof SectorData) {
            return (SectorData) secuData;
        }
        return null;
    }

    public SecuData getSecu_data() {
        return secu_data;
    }

    /**
     * Stored as given; nothing here compares or orders quotes by it.
     */
    public long getSeq() {
        return seq;
    }

    /**
     * 获取股票报价行情数据
     * @return 股票报价行情数据，返回null表示没有获取到
     */
    public final StockData getStockData() {
        // Also the entry point for getADRHStockData, getAHStockData and getRelativeStockData, so
        // changing its check changes all three; being final, no subclass can override it.
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof StockData) {
            return (StockData) secuData;
        }
        return null;
    }

    public double getThisYearChange() {
        return thisYearChange;
    }

    public double getThisYearRoc() {
        return thisYearRoc;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returned as the raw int; no mapping to a state object happens here.
     */
    public int getTrading_status() {
        return trading_status;
    }

    /**
     * Boxes the primitive field on each call, so unlike the other Double getters this one never
     * returns null; an unset rate reads as 0.0.
     */
    public Double getTurnover_rate() {
        return turnover_rate;
    }

    public double getUpperLimit() {
        return upperLimit;
    }

    public int getUs_time() {
        return us_time;
    }

    public long getVolume() {
        return volume;
    }

    /**
     * Null until setVolume_ratio is called, and that setter accepts null, so unboxing the result
     * needs a check.
     */
    public Double getVolume_ratio() {
        return volume_ratio;
    }

    /**
     * 获取窝轮报价行情数据
     * @return 窝轮报价行情数据，返回null表示没有获取到
     */
    public final WarrantData getWarrantData() {
        SecuData secuData = this.secu_data;
        if (secuData != null && secuData instanceof WarrantData) {
            return (WarrantData) secuData;
        }
        return null;
    }

    public double getWeek52_high() {
        return week52_high;
    }

    public double getWeek52_low() {
        return week52_low;
    }

    /**
     * Null until set; setWinningRate accepts null as well, so a caller unboxing to double must
     * check first.
     */
    public Double getWinningRate() {
        return winningRate;
    }

    public boolean isIpo_flag() {
        return ipo_flag;
    }

    public void setAccer(double accer) {
        this.accer = accer;
    }

    public void setAccer3(double accer3) {
        this.accer3 = accer3;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmp(double amp) {
        this.amp = amp;
    }

    public void setAsk_price(double ask_price) {
        this.ask_price = ask_price;
    }

    public void setAsk_size(long ask_size) {
        this.ask_size = ask_size;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    /**
     * Autoboxes the primitive into the Double field; passing 0.0 stores 0.0, not null, so there is
     * no way here to mark bail as unknown again.
     */
    public void setBail(double bail) {
        this.bail = bail;
    }

    public void setBid_price(double bid_price) {
        this.bid_price = bid_price;
    }

    public void setBid_size(long bid_size) {
        this.bid_size = bid_size;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setCittthan(Double cittthan) {
        this.cittthan = cittthan;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public void setDivAmountYear(long divAmountYear) {
        this.divAmountYear = divAmountYear;
    }

    public void setDivYieldYear(long divYieldYear) {
        this.divYieldYear = divYieldYear;
    }

    /**
     * Stored as an int, so a fractional ratio must be rounded by the caller before it reaches this
     * setter.
     */
    public void setGearingRatio(int gearingRatio) {
        this.gearingRatio = gearingRatio;
    }

    public void setGreyRoc(Double greyRoc) {
        this.greyRoc = greyRoc;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public void setHistoryHigh(double historyHigh) {
        this.historyHigh = historyHigh;
    }

    public void setHistoryLow(double historyLow) {
        this.historyLow = historyLow;
    }

    public void setIpo_accu_roc(double ipo_accu_roc) {
        this.ipo_accu_roc = ipo_accu_roc;
    }

    public void setIpo_firstday_close(double ipo_firstday_close) {
        this.ipo_firstday_close = ipo_firstday_close;
    }

    public void setIpo_firstday_roc(double ipo_firstday_roc) {
        this.ipo_firstday_roc = ipo_firstday_roc;
    }

    public void setIpo_flag(boolean ipo_flag) {
        this.ipo_flag = ipo_flag;
    }

    public void setIpo_issue_price(double ipo_issue_price) {
        this.ipo_issue_price = ipo_issue_price;
    }

    public void setIpo_list_date(long ipo_list_date) {
        this.ipo_list_date = ipo_list_date;
    }

    public void setIpo_list_days(int ipo_list_days) {
        this.ipo_list_days = ipo_list_days;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setMainInflow(double mainInflow) {
        this.mainInflow = mainInflow;
    }

    public void setMarginRatio(double marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setNetInflow(double netInflow) {
        this.netInflow = netInflow;
    }

    public void setNow(double now) {
        this.now = now;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public void setPclose(double pclose) {
        this.pclose = pclose;
    }

    /**
     * Each period return is stored separately; none is derived from price history or from the
     * others here.
     */
    public void setPctChg10day(double pctChg10day) {
        this.pctChg10day = pctChg10day;
    }

    public void setPctChg120day(double pctChg120day) {
        this.pctChg120day = pctChg120day;
    }

    public void setPctChg1year(double pctChg1year) {
        this.pctChg1year = pctChg1year;
    }

    public void setPctChg250day(double pctChg250day) {
        this.pctChg250day = pctChg250day;
    }

    public void setPctChg30day(double pctChg30day) {
        this.pctChg30day = pctChg30day;
    }

    /**
     * Kept apart from pctDay5Change; setting one leaves the other unchanged, so the two can
     * disagree.
     */
    public void setPctChg5day(double pctChg5day) {
        this.pctChg5day = pctChg5day;
    }

    public void setPctChg60day(double pctChg60day) {
        this.pctChg60day = pctChg60day;
    }

    public void setPctDay5Change(double pctDay5Change) {
        this.pctDay5Change = pctDay5Change;
    }

    public void setPost_amount(double post_amount) {
        this.post_amount = post_amount;
    }

    public void setPost_volume(double post_volume) {
        this.post_volume = post_volume;
    }

    public void setQt_type(int qt_type) {
        this.qt_type = qt_type;
    }

    public void setQty_unit(double qty_unit) {
        this.qty_unit = qty_unit;
    }

    public void setRoc(double roc) {
        this.roc = roc;
    }

    /**
     * Replaces the subtype object that every typed accessor reads on each call; the reference is
     * kept as given, not copied.
     */
    public void setSecu_data(SecuData secu_data) {
        this.secu_data = secu_data;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setThisYearChange(double thisYearChange) {
        this.thisYearChange = thisYearChange;
    }

    public void setThisYearRoc(double thisYearRoc) {
        this.thisYearRoc = thisYearRoc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Stored as given; no check limits it to known MarketState values.
     */
    public void setTrading_status(int trading_status) {
        this.trading_status = trading_status;
    }

    /**
     * Takes a primitive and stores it in a primitive field, so the Double returned by
     * getTurnover_rate is always a boxed copy of this value.
     */
    public void setTurnover_rate(double turnover_rate) {
        this.turnover_rate = turnover_rate;
    }

    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setUs_time(int us_time) {
        this.us_time = us_time;
    }

    /**
     * Takes a long, unlike post_volume, which is held as a double.
     */
    public void setVolume(long volume) {
        this.volume = volume;
    }

    /**
     * Accepts null, which returns the field to its initial unset state.
     */
    public void setVolume_ratio(Double volume_ratio) {
        this.volume_ratio = volume_ratio;
    }

    public void setWeek52_high(double week52_high) {
        this.week52_high = week52_high;
    }

    public void setWeek52_low(double week52_low) {
        this.week52_low = week52_low;
    }

    public void setWinningRate(Double winningRate) {
        this.winningRate = winningRate;
    }

    @Override
    public String toString() {
        // Prints seq, time, qt_type under the label type, the core price and volume fields,
        // trading_status, secu_data under the label data and the two dividend fields. Bid, ask,
        // IPO, flow and period-return fields are left out. secu_data goes through string
        // concatenation, so a null prints as null and otherwise its own toString is used. Example:
        // seq 5 and time 0 start the text as QuoteData{seq=5, time=0, and so on.
        return "QuoteData{" + "seq=" + this.seq + ", time=" + this.time + ", type=" + this.qt_type + ", pclose="
                + this.pclose + ", open=" + this.open + ", now=" + this.now + ", high=" + this.high + ", low="
                + this.low + ", close=" + this.close + ", change=" + this.change + ", roc=" + this.roc + ", amp="
                + this.amp + ", avg=" + this.avg + ", amount=" + this.amount + ", volume=" + this.volume
                + ", trading_status=" + this.trading_status + ", data=" + secu_data + ", divAmountYear="
                + this.divAmountYear + ", divYieldYear=" + this.divYieldYear + '}';
    }
}
