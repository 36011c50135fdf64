/*
 * Describes one order in detail as public fields, including quantities, prices, side, status and a
 * list of per-step ListBean records. Helpers turn flag strings into booleans and format quantities
 * for display. A quantity is formatted by NumberFormatter.formatOptionalDigits with 8 as the digit
 * argument. It is then placed into a unit pattern chosen by market: an option unit, the crypto
 * symbol or the stock unit. ListBean reuses that pattern through getUnitPatternOf.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.Check;

import java.util.List;

import app.trade.NumberFormatter;

@Keep
public class OrderDetailResponse {

    public int status;
    public String statusName;
    public String currency;
    public String  entrustFee;
    public String symbolName;
    public String failReason;
    /**
     * Quantities and prices are boxed Doubles, so null means absent; the amount helpers below show
     * "--" in that case.
     */
    public Double entrustQty;
    public Double entrustPrice;
    public Double businessQty;
    public Double  businessAmount;
    public Double businessAvgPrice;
    public String entrustSide;
    public String  buyBrokerCode;
    public String sellBrokerCode;
    public List<ChargeItem> chargeList;
    public String symbol;

    public String document;
    public String entrustPropName;
    public String entrustProp;

    public String tradePeriod;

    public String  market;
    public Double entrustBalance;
    public String finalStateFlag;

    public String createTime;
    public String lastUpdateTime;

  public String orderValidity;

    public String orderExpiryDate;

    public String cryptoSymBol;
    public String shortSell;

    public boolean isShortSell() {
        return "Y".equalsIgnoreCase(shortSell);
    }


    public List<ListBean> detailList;

    public boolean showFailReason() {
        return Check.isNotEmpty(failReason);
    }
    public boolean isFinal() {
        // Only the exact string "1" counts as final; null or "0" give false.
        return "1".equals(finalStateFlag);
    }

    public boolean isBuy() {
        return "B".equals(entrustSide);
    }

    public boolean isAllowPreAfter() {
        return "AB".equals(tradePeriod);
    }

    public boolean isGrey() {
        return "G".equalsIgnoreCase(tradePeriod);
    }
    public String icebergMaxFloor="";

    public String getEntrustAmount(final int symbolLen) {
        String pattern = getUnitPattern(market, cryptoSymBol);
        // For market "usoption" and an entrustQty of 3.0, the text is the formatted number, a
        // space, then the option unit string. A null entrustQty skips formatting and gives "--".
        return entrustQty == null ? "--" : String.format(pattern, NumberFormatter.formatOptionalDigits(entrustQty, 8
        ));
    }

    public int getTradeText() {
        // Buy is tested first. Otherwise a "Y" shortSell gives the short-sell label and anything
        // else gives the sell label, so a buy with shortSell "Y" still reads as buy.
        return isBuy() ? R.string.buy : isShortSell()?R.string.short_sell:R.string.sale;
    }
    public String getTradeAmount(final int symbolLen) {
        String pattern = getUnitPattern(market, cryptoSymBol);
        return businessQty == null ? "--" : String.format(pattern, NumberFormatter.formatOptionalDigits(businessQty, 8
        ));
    }
    public String getEntrustPropName(){
        // The night limit label replaces entrustPropName only when entrustProp is "LMT" and
        // tradePeriod is "NT", both matched case-sensitively; otherwise the received name is
        // returned, possibly null.
        return ("LMT".equals(entrustProp) && "NT".equals(tradePeriod))?
                ResourceUtils.getString(R.string.night_limit_price_order):entrustPropName;
    }
    private static String getUnitPattern(final String market, String cryptoSymBol) {
        // Checked in order: "usoption" in any case first, then StockUtils.isCryptosMarket, then
        // the stock unit for everything else.
        if("usoption".equalsIgnoreCase(market)){
            return "%s " + ResourceUtils.getString(R.string.option_unit);
        }else if(StockUtils.isCryptosMarket(market)){
            // The crypto symbol is appended as is, so a null cryptoSymBol yields the text "null"
            // after the number.
            return "%s "+cryptoSymBol;
        }else{
            return "%s " + ResourceUtils.getString(R.string.stock_unit);
        }
    }

    /**
     * A package-private bridge that gives ListBean, and other classes in this package, access to
     * the private getUnitPattern.
     */
    static String getUnitPatternOf(final String market, String cryptoSymBol) {
        return getUnitPattern(market, cryptoSymBol);
    }

    @Keep
    public static class TradeItem {
        public String entrustId;
        public String createTime;
        public Double businessQty;
        public Double businessPrice;
        public Double businessBalance;
        @Nullable public String entrustFee;


    }
    @Keep
    public static class ChargeItem {
        public String name;
        public Double amt;
    }
    @Keep
    public static class ListBean {
        public int operateStatus;
        public String detailStatusName;
        public String currency;

        public String failReason;
        public String buyBrokerCode;
        public String sellBrokerCode;

        public String createTime;
        public Double entrustQty;
        public String market;
        public String cryptoSymBol;
        public Double entrustPrice;
        public Double entrustBalance;
        public Double businessQty;
        public Double businessBalance;


        public Double businessAvgPrice;

        public String entrustSideLocal;
        public String getEntrustAmount(final int symbolLen) {
            // Uses the row's own market and cryptoSymBol, not the parent's, so each row carries
            // its own unit.
            String pattern = getUnitPatternOf(market, cryptoSymBol);
            return entrustQty == null ? "--" : String.format(pattern,
                    NumberFormatter.formatOptionalDigits(entrustQty, 8
            ));
        }

        public String getTradeAmount(final int symbolLen) {
            String pattern = getUnitPatternOf(market, cryptoSymBol);
            return businessQty == null ? "--" : String.format(pattern,
                    NumberFormatter.formatOptionalDigits(businessQty, 8
            ));
        }
        public boolean showFailReason() {
            return Check.isNotEmpty(failReason);
        }

    }
}
