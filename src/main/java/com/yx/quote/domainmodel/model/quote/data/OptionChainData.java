/*
 * Holds one option contract row as a flat record. It covers identity (code, name, market), trade
 * and quote figures (latest price and time, volume, amount, open interest, bid and ask price and
 * size) and contract terms (strike, maturity, call or put flag). It also covers risk figures:
 * implied volatility, premium and the five Greeks. Values arrive only through setters and leave
 * only through getters; nothing is computed, validated or linked between fields. Primitive fields
 * start at zero or false and the strings start at null until set.
 */
package com.yx.quote.domainmodel.model.quote.data;

/**
 * 期权数据
 */
public class OptionChainData {

    /** 代码 */
    private String code;
    /** 名称 */
    private String name;
    /** 成交量 */
    private long volume;
    // 成交额
    private double amount;
    /** 最新成交价 */
    private double latestPrice;
    /** 最新成交时间 */
    private long latestTime;
    /** 持仓量 */
    private long openInt;
    /** 涨跌额 */
    private double change;
    /** 涨跌幅 */
    private double roc;
    /** 买入价 */
    private double bidPrice;
    /** 买入量 */
    private long bidVolume;
    /** 卖出价 */
    private double askPrice;
    /** 卖出量 */
    private long askVolume;
    /** 行权价 */
    private double strikePrice;
    /**
     * Free-form string, stored without validation and null until setMarket is called.
     */
    private String market;
    /**
     * Stored as given and not applied to any price in this class: latestPrice, strikePrice and the
     * bid and ask prices are read back exactly as they were set.
     */
    private int priceBase;
    /** 到期日 */
    private long maturityDate;
    /** 隐含波动率 */
    private double implied_volatility;
    /** 是否为认购期权：true：Call期权，false：Put期权 */
    private boolean caFlag;
    /** 溢价 */
    private double premium;
    /** Theta(θ)：期权的时间价值 */
    private double theta;
    /** Vega(v)：期权价格对波动率的敏感度 */
    private double vega;
    /** Rho(ρ)：期权价格对无风险利率的敏感度 */
    private double rho;
    /** Delta(Δ)：期权价格与标的资产价格的联动关系 */
    private double delta;
    /** Gamma(Γ)：Delta对标的资产价格的变化率 */
    private double gamma;

    /**
     * Amount is a double while volume, open interest and the bid and ask sizes are longs, so
     * fractional quantities cannot be stored in those count fields.
     */
    public double getAmount() {
        return amount;
    }

    public double getAskPrice() {
        return askPrice;
    }

    public long getAskVolume() {
        return askVolume;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public long getBidVolume() {
        return bidVolume;
    }

    public double getChange() {
        return change;
    }

    public String getCode() {
        return code;
    }

    /**
     * Greeks are stored as supplied; none is recomputed here when price, strike, maturity or
     * implied volatility changes.
     */
    public double getDelta() {
        return delta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Maturity is a long held without unit conversion and is 0 until set.
     */
    public long getMaturityDate() {
        return maturityDate;
    }

    public String getName() {
        return name;
    }

    public long getOpenInt() {
        return openInt;
    }

    public double getPremium() {
        return premium;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public double getRho() {
        return rho;
    }

    public double getRoc() {
        return roc;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    public double getTheta() {
        return theta;
    }

    public double getVega() {
        return vega;
    }

    public long getVolume() {
        return volume;
    }

    /**
     * The flag starts false, so a row whose setCaFlag was never called reads as a put option, not
     * as unknown.
     */
    public boolean isCaFlag() {
        return caFlag;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAskPrice(double askPrice) {
        this.askPrice = askPrice;
    }

    public void setAskVolume(long askVolume) {
        this.askVolume = askVolume;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidVolume(long bidVolume) {
        this.bidVolume = bidVolume;
    }

    /**
     * Pass true for a call and false for a put; there is no third value for an unknown side.
     */
    public void setCaFlag(boolean caFlag) {
        this.caFlag = caFlag;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    public void setGamma(double gamma) {
        this.gamma = gamma;
    }

    public void setImplied_volatility(double implied_volatility) {
        this.implied_volatility = implied_volatility;
    }

    public void setLatestPrice(double latestPrice) {
        this.latestPrice = latestPrice;
    }

    /**
     * Not linked to latestPrice; updating one leaves the other as it was.
     */
    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMaturityDate(long maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenInt(long openInt) {
        this.openInt = openInt;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setRho(double rho) {
        this.rho = rho;
    }

    public void setRoc(double roc) {
        this.roc = roc;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setTheta(double theta) {
        this.theta = theta;
    }

    public void setVega(double vega) {
        this.vega = vega;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
