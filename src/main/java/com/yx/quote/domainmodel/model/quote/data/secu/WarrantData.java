/*
 * Warrant quote fields on StockData: breakeven point, conversion price, delta, gearing and
 * effective gearing, distances to the two price bounds, implied volatility, moneyness, premium,
 * diff_ratio and an int type code. Like the other quote types, it only stores and returns values,
 * and none of the fields is computed here.
 */
package com.yx.quote.domainmodel.model.quote.data.secu;

public class WarrantData extends StockData {
    private double breakeven_point;//盈亏平衡点
    private double convert_price;//换股价
    private double delta;//对冲值
    /**
     * Like the other doubles here, this reads 0.0 until set, so an unset value looks the same as a
     * real zero.
     */
    private double diff_ratio;
    /**
     * gearing and effgearing are independent fields, so setting one never changes the other.
     */
    private double effgearing;//槓桿比率
    private double from_lower_rate;//距回收价
    private double from_upper_rate;//距收回价
    private double gearing;//槓桿
    private double implied_volatility;//隐含波幅
    private double moneyness;//溢价程度
    private double premium;//溢价
    /**
     * Stored as a bare int. This class gives the numbers no meaning and applies no range check.
     */
    private int warrant_type;//窝轮类型

    public double getBreakeven_point() {
        return breakeven_point;
    }

    public double getConvert_price() {
        return convert_price;
    }

    public double getDelta() {
        return delta;
    }

    public double getDiff_ratio() {
        return diff_ratio;
    }

    public double getEffgearing() {
        return effgearing;
    }

    public double getFrom_lower_rate() {
        return from_lower_rate;
    }

    public double getFrom_upper_rate() {
        return from_upper_rate;
    }

    public double getGearing() {
        return gearing;
    }

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public double getMoneyness() {
        return moneyness;
    }

    public double getPremium() {
        return premium;
    }

    public int getWarrant_type() {
        return warrant_type;
    }

    public void setBreakeven_point(double breakeven_point) {
        this.breakeven_point = breakeven_point;
    }

    public void setConvert_price(double convert_price) {
        this.convert_price = convert_price;
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    public void setDiff_ratio(double diff_ratio) {
        this.diff_ratio = diff_ratio;
    }

    public void setEffgearing(double effgearing) {
        this.effgearing = effgearing;
    }

    public void setFrom_lower_rate(double from_lower_rate) {
        this.from_lower_rate = from_lower_rate;
    }

    public void setFrom_upper_rate(double from_upper_rate) {
        this.from_upper_rate = from_upper_rate;
    }

    public void setGearing(double gearing) {
        this.gearing = gearing;
    }

    public void setImplied_volatility(double implied_volatility) {
        this.implied_volatility = implied_volatility;
    }

    public void setMoneyness(double moneyness) {
        this.moneyness = moneyness;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setWarrant_type(int warrant_type) {
        this.warrant_type = warrant_type;
    }

}
