/*
 * Holds the fields of a stock order and the String and int codes that callers pick from to fill
 * them: exchange types, order types, sides, sessions, validity periods, smart-order kinds and
 * condition kinds. Callers fill it through setters and read it back through getters. The order-lot
 * flag is stored as a "Y" or "N" letter but is exposed as a boolean. The condition, smart-order,
 * stop, trailing and market-price fields are transient, so Java serialization, and any serializer
 * that honours the modifier, leaves them out while writing the rest. The codes are plain
 * constants, and no setter checks a value against them.
 */
package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

@Keep
public class EntrustOrderRequest {

    /**
     * Integer exchange type codes; no field of this class holds an int exchange type, since market
     * is a String.
     */
    public static final int EXCHANGE_TYPE_HK = 0;
    public static final int EXCHANGE_TYPE_US = 5;
    public static final int EXCHANGE_TYPE_HK_US = 50;
    public static final int EXCHANGE_TYPE_SH = 6;
    public static final int EXCHANGE_TYPE_SZ = 7;

    /**
     * String order type codes; because the order fields are untyped Strings, nothing here stops a
     * code meant for one market from being set on an order for another.
     */
    public static final String ENTRUST_TYPE_MARKET_PRICE = "MKT";//美股：市价
    public static final String ENTRUST_TYPE_LIMIT_PRICE = "LMT";//美股：限价
    public static final String ENTRUST_TYPE_NIGHT_LIMIT_PRICE = "NIGHT_LMT";//美股：盘后限价
    public static final String ENTRUST_TYPE_SPECIAL_LIMIT_PRICE = "SP";//港股：特殊限价
    public static final String ENTRUST_TYPE_ENHANCE_LIMIT_PRICE = "ELMT";//港股：增强限价
    public static final String ENTRUST_TYPE_COMPETE_LIMIT_PRICE = "AL"; //港股：竞价限价单
    public static final String ENTRUST_TYPE_COMPETE_PRICE = "AM"; //港股 ： 竞价单

    public static final String ENTRUST_TYPE_ODD = "ODD";//零股交易

    /**
     * The B and S side codes share the ENTRUST_TYPE_ prefix with the order type codes but form
     * their own set; no setter stops the two sets being mixed in one field.
     */
    public static final String ENTRUST_TYPE_BUY = "B";
    public static final String ENTRUST_TYPE_SELL = "S";
    public static final String ENTRUST_TYPE_CRYPTO_AMOUNT = "AMO";//加密货币按照个数下单
    public static final String SESSION_TYPE_NORMAL = "N";//港股：盘中
    public static final String SESSION_TYPE_PRE_AFTER = "AB";//港股：盘前盘后
    public static final String SESSION_TYPE_NIGHT = "NT";//港股：暗盘
    public static final String SESSION_TYPE_GREY = "G";

    /**
     * Smart expiry codes are numeric strings and form a set separate from the word codes DAY, GTC,
     * GTD, FOK and FAK below.
     */
    public static final String EXPIRE_DATE_SMART_DAY = "1";
    public static final String EXPIRE_DATE_SMART_90 = "10"; //港股 90天
    public static final String EXPIRE_DATE_SMART_180 = "13"; //港股 180天
    //有效截止时间
    public static final String EXPIRY_DATE_DAY = "DAY";//日内有效
    public static final String EXPIRY_DATE_GTC = "GTC";
    public static final String EXPIRY_DATE_GTD = "GTD";
    public static final String EXPIRY_DATE_FOK = "FOK";
    public static final String EXPIRY_DATE_FAK = "FAK";

    /**
     * Position display codes are strings, not numbers, so compare them with equals rather than by
     * parsing.
     */
    public static final String TRADE_POSITION_100 = "100";
    public static final String TRADE_POSITION_HIDE_ALL = "0";
    public static final String TRADE_POSITION_SHOW_ALL = "";

    /**
     * Stored as a "Y" or "N" letter and reached only through the boolean accessors, so the
     * serialized object carries the letter while callers see true or false.
     */
    private String allowOrderLot;
    /**
     * Transient, so the condition price and type stay on the object for use in the app but are
     * dropped by serializers that honour the modifier.
     */
    private transient double conditionPrice;
    private transient String conditionType;
    private String entrustAmount;
    /**
     * The price is a primitive double, so an order that never calls setEntrustPrice carries 0.0
     * rather than no value. Quantity and amount are Strings and stay null until they are set.
     */
    private double entrustPrice;
    private String entrustProp;
    private String entrustQty;
    private String entrustSide;
    /**
     * forceEntrustFlag, icebergMaxFloor and shortSell have setters but no getters, so code holding
     * the object cannot read them back through this class.
     */
    private boolean forceEntrustFlag;

    private String icebergMaxFloor;

    private String market;
    private transient String marketPrice;
    private String orderExpiryDate;
    private String orderValidity;
    private String shortSell;

    private String symbol;

    private String tradePeriod;

    /**
     * Returns true only when the stored letter is Y in either case; a null field on a fresh
     * object, or "N", gives false. Calling equalsIgnoreCase on the literal keeps a null field from
     * throwing.
     */
    public boolean getAllowOrderLot() {
        return "Y".equalsIgnoreCase(allowOrderLot);
    }

    public double getConditionPrice() {
        return conditionPrice;
    }

    public String getConditionType() {
        return conditionType;
    }

    public String getEntrustAmount() {
        return entrustAmount;
    }

    public double getEntrustPrice() {
        return entrustPrice;
    }

    public String getEntrustProp() {
        return entrustProp;
    }

    public String getEntrustQty() {
        return entrustQty;
    }

    public String getEntrustSide() {
        return entrustSide;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketPrice() {
        return marketPrice;

    }

    public String getOrderExpiryDate() {
        return orderExpiryDate;
    }

    public String getOrderValidity() {
        return orderValidity;
    }

    /**
     * These getters read transient fields that are declared further down; Java lets a method use a
     * field declared later in the class.
     */
    public String getSmartEntrustPriceType() {
        return smartEntrustPriceType;
    }

    public String getSmartOrderId() {
        return smartOrderId;
    }

    public String getSmartTriggerPrice() {
        return smartTriggerPrice;
    }

    /**
     * The smart trigger price type is an int while the other smart fields are Strings, so it reads
     * 0 when it has never been set.
     */
    public int getSmartTriggerPriceType() {
        return smartTriggerPriceType;
    }

    public double getStopLossPrice() {
        return stopLossPrice;
    }

    public double getStopSurplusPrice() {
        return stopSurplusPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTradePeriod() {
        return tradePeriod;
    }

    public String getTrailingPriceSpread() {
        return trailingPriceSpread;
    }


    // 港股专有 高卖
    public static final String ENTRUST_SMART_TYPE_HIGH_SELL = "3";
    // 港股专有 低买
    public static final String ENTRUST_SMART_TYPE_LOW_BUY = "4";
    // 美股 移动止蚀
    public static final String ENTRUST_SMART_TYPE_TRAILING_STOP = "13";
    // 止盈卖
    public static final String ENTRUST_SMART_TYPE_STOP_PROFIT_SELL = "1";
    // 止损卖
    public static final String ENTRUST_SMART_TYPE_STOP_LOSS_SELL = "2";
    //突破买入
    public static final String ENTRUST_SMART_TYPE_BREAK_BUY = "11";
    //   突破卖出
    public static final String ENTRUST_SMART_TYPE_BREAK_SELL = "8";
    /**
     * Like the condition fields, the smart-order details are transient: they are set for use in
     * the app and skipped by serializers that honour the modifier.
     */
    private transient String smartEntrustPriceType;
    private transient String smartOrderId;
    private transient String smartTriggerPrice;
    private transient int  smartTriggerPriceType;


    /**
     * Price type codes are Strings, so their type fits the String smartEntrustPriceType, not the
     * int smartTriggerPriceType.
     */
    public static final String ENTRUST_SMART_PRICE_TYPE_LAST_PRICE = "0";
    public static final String ENTRUST_SMART_PRICE_TYPE_BUY_1 = "1";
    public static final String ENTRUST_SMART_PRICE_TYPE_BUY_5 = "2";
    public static final String ENTRUST_SMART_PRICE_TYPE_SELL_1 = "3";
    public static final String ENTRUST_SMART_PRICE_TYPE_SELL_5 = "4";
    public static final String ENTRUST_SMART_PRICE_TYPE_MARKET_PRICE = "5";
    public static final String ENTRUST_SMART_PRICE_TYPE_LIMIT_PRICE = "6";

    public static final String ENTRUST_SMART_PRICE_TYPE_TRIGGER = "12";

    /**
     * The stop loss and stop surplus prices are transient doubles and read 0.0 when they have not
     * been set.
     */
    private transient double stopLossPrice;
    private transient double stopSurplusPrice;

    /**
     * Condition type codes come in two parallel groups of four, 40 to 43 and 30 to 33. In each
     * group the last digit marks the same kind of condition, as the comments list.
     */
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_RISES_TO_TRIGGER_HS = "40";//“上升至”触发条件单(按最新价，港股市场)市价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_FALLS_TO_TRIGGER_HS = "41";//“跌破”触发条件单(按最新价，港股市场)市价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_STOP_LOSS_CALL_HS = "42";//止损追单(按最新价，港股市场)市价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_TWOWAY_LIMIT_HS = "43";//双向限价(按最新价，港股市场)限价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_RISES_TO_TRIGGER_AYERS = "30";//“上升至”触发条件单(按最新价，亚盛期货市场)市价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_FALLS_TO_TRIGGER_AYERS = "31";//“跌破”触发条件单(按最新价，亚盛期货市场)市价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_STOP_LOSS_CALL_AYERS = "32";//止损追单(按最新价，亚盛期货市场)市价
    public static final String ENTRUST_CONDITION_TYPE_CONDITION_TWOWAY_LIMIT_AYERS = "33";//双向限价(按最新价，亚盛期货市场)限价

    private transient String trailingPriceSpread; // 移动止蚀卖 涨跌价差|价差


    /**
     * 是否允许下单零股
     *
     * @param allowOrderLot
     */
    public void setAllowOrderLot(boolean allowOrderLot) {
        // Turns the boolean into the stored letter, true to "Y" and false to "N", so the value
        // round-trips: setAllowOrderLot(true) then getAllowOrderLot() gives true.
        this.allowOrderLot = allowOrderLot ? "Y" : "N";
    }

    public void setConditionPrice(double conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setEntrustAmount(String entrustAmount) {
        this.entrustAmount = entrustAmount;
    }

    public void setEntrustPrice(double entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setEntrustProp(String entrustProp) {
        this.entrustProp = entrustProp;
    }

    public void setEntrustQty(String entrustQty) {
        this.entrustQty = entrustQty;
    }

    public void setEntrustSide(String entrustSide) {
        this.entrustSide = entrustSide;
    }

    public void setForceEntrustFlag(boolean forceEntrustFlag) {
        this.forceEntrustFlag = forceEntrustFlag;
    }

    public void setIcebergMaxFloor(String icebergMaxFloor) {
        this.icebergMaxFloor = icebergMaxFloor;
    }

    public void setMarket(String market) {
        this.market = market;

    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }


    public void setOrderExpiryDate(String orderExpiryDate) {
        this.orderExpiryDate = orderExpiryDate;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;


    }

    public void setShortSell(String shortSell) {
        this.shortSell = shortSell;
    }
    /**
     * The "Y" value for setShortSell; shortSell stays null, not "N", if the setter is never
     * called.
     */
    public static final String ENTRUST_SHORT_SELL = "Y";

    public void setSmartEntrustPriceType(String smartEntrustPriceType) {
        this.smartEntrustPriceType = smartEntrustPriceType;
    }

    public void setSmartOrderId(String smartOrderId) {
        this.smartOrderId = smartOrderId;
    }

    public void setSmartTriggerPrice(String smartTriggerPrice) {
        this.smartTriggerPrice = smartTriggerPrice;
    }

    public void setSmartTriggerPriceType(int  smartTriggerPriceType) {
        this.smartTriggerPriceType = smartTriggerPriceType;
    }

    public void setStopLossPrice(double stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setStopSurplusPrice(double stopSurplusPrice) {
        this.stopSurplusPrice = stopSurplusPrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTradePeriod(String tradePeriod) {
        this.tradePeriod = tradePeriod;
    }

    public void setTrailingPriceSpread(String trailingPriceSpread) {
        this.trailingPriceSpread = trailingPriceSpread;
    }
}
