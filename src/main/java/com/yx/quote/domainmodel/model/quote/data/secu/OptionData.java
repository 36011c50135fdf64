/*
 * Option quote fields layered on StockData: the Greek values, implied volatility, intrinsic and
 * time value, premium, risk-free rate, theoretical price and open interest. Every field is a
 * primitive that is set and read as given. Nothing here derives one value from another, so
 * consistency between, for example, theoryPrice and the Greeks depends on whoever fills the
 * object.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

public class OptionData extends StockData {

    /**
     * This delta is a separate private field from WarrantData's delta. The two classes share only
     * what StockData declares.
     */
    private double delta;//delta值
    private double gamma;//伽玛值
    private double implied_volatility;//隐含波幅
    private double inValue;//内在价值
    /**
     * This is the only long field here; all the others are doubles. Each defaults to zero when
     * never set, so a genuine zero cannot be told apart from a missing value.
     */
    private long openInt;//未平仓数
    private double premium;//溢价
    private double rho;//rho值
    private double riskFreeInterestRate;//无风险利率
    private double theoryPrice;//理论价格
    private double theta;//theta值
    private double timeValue;//时间价值
    private double vega;//vega值

    public double getDelta() {
        return delta;
    }

    public double getGamma() {
        return gamma;
    }

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public double getInValue() {
        return inValue;
    }

    public long getOpenInt() {
        return openInt;
    }

    public double getPremium() {
        return premium;
    }

    public double getRho() {
        return rho;
    }

    public double getRiskFreeInterestRate() {
        return riskFreeInterestRate;
    }

    public double getTheoryPrice() {
        return theoryPrice;
    }

    public double getTheta() {
        return theta;
    }

    public double getTimeValue() {
        return timeValue;
    }

    public double getVega() {
        return vega;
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

    public void setInValue(double inValue) {
        this.inValue = inValue;
    }

    public void setOpenInt(long openInt) {
        this.openInt = openInt;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setRho(double rho) {
        this.rho = rho;
    }

    public void setRiskFreeInterestRate(double riskFreeInterestRate) {
        this.riskFreeInterestRate = riskFreeInterestRate;
    }

    public void setTheoryPrice(double theoryPrice) {
        this.theoryPrice = theoryPrice;
    }

    public void setTheta(double theta) {
        this.theta = theta;
    }

    public void setTimeValue(double timeValue) {
        this.timeValue = timeValue;
    }

    public void setVega(double vega) {
        this.vega = vega;
    }

}
