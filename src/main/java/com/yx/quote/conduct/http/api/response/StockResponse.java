/*
 * Turns a JSON security lookup reply into a domain Stock. Gson fills StockResponse.list with
 * StockBean entries, and toStock converts only the first one. StockBean.toStock builds a Stock
 * from the lower-cased market and the symbol, then copies each type, flag, margin and short-sale
 * value the reply carried. Most optional fields are boxed types, so a missing key stays null and
 * the matching Stock setter is skipped. Of name, jump type, jump URL and identifier type, only the
 * name reaches the Stock.
 */
package com.yx.quote.conduct.http.api.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockResponse {

    public final static int JUMP_TYPE_NORMAL = 0;  // 个股页
    public final static int JUMP_TYPE_FUND = 1;    // 基金页

    @SerializedName("list")
    public List<StockBean> list;

    /**
     * Returns null for a null or empty list. Otherwise only entry 0 is converted, so a reply of
     * two entries yields the Stock built from the first and ignores the second.
     */
    public Stock toStock() {
        return list != null && !list.isEmpty() ? list.get(0).toStock() : null;
    }

    /**
     * One security in the reply. toStock needs symbol and market; every other field is optional.
     */
    @Keep
    public static class StockBean {


        @SerializedName("name")
        private String name;

        @SerializedName("jumpType")
        private int jumpType;

        @SerializedName("jumpUrl")
        private String jumpUrl;

        @SerializedName("identifierType")
        private int identifierType;


        /**
         * Symbol of the security, passed unchanged to Stock.newStock as the code.
         */
        @SerializedName("symbol")
        protected String code;

        /**
         * toStock lower-cases this before calling Stock.newStock, so "US" and "us" are passed the
         * same way. A null market makes toLowerCase throw NullPointerException.
         */
        @SerializedName("market")
        protected String market;

        @SerializedName("exchange")
        protected Integer exchange;

        /**
         * The three type levels are copied to Stock type1, type2 and type3, each one only when
         * present.
         */
        @SerializedName("type1")
        protected Integer secuType1;
        @SerializedName("type2")
        protected Integer secuType2;
        @SerializedName("type3")
        protected Integer secuType3;

        @SerializedName("listSector")
        protected Integer listSector;

        @SerializedName("listStatus")
        protected Integer listStatus;

        /**
         * 美股交易类型
         */
        @SerializedName("scmType")
        protected Integer scmType;

        /**
         * 卖空标志
         */
        @SerializedName("shortSellFlag")
        protected Boolean shortSellFlag;

        /**
         * 卖空标志
         */
        @SerializedName("jyShortShell")
        protected Boolean shortSelling;

        /**
         * VCM标志
         */
        @SerializedName("vcmFlag")
        protected Boolean vcmFlag;

        /**
         * CAS标志
         */
        @SerializedName("casFlag")
        protected Boolean casFlag;

        /**
         * 灰色交易标志
         */
        @SerializedName("greyFlag")
        protected Integer greyFlag;

        /**
         * 灰色交易市场
         */
        @SerializedName("greyMarket")
        protected Integer greyMarket;

        /**
         * 支持的灰色交易市场
         */
        @SerializedName("supportGreyMarkets")
        protected Integer supportGreyMarkets;

        /**
         * 股票通港股标志
         */
        @SerializedName("stc")
        protected Integer stc;

        /**
         * 保证金
         */
        @SerializedName("margin")
        private Integer margin;

        /**
         * 保证金比例
         */
        @SerializedName("marginRatio")
        private Double marginRatio;

        /**
         * otc adr交易特征
         */
        @SerializedName("otcTradingType")
        protected Integer otcAdrTradingType;

        /**
         * 是否可以做日内保证金交易
         */
        @SerializedName("dailyMargin")
        protected Boolean dailyMargin;

        /**
         * 日内保证金可以最大放大的倍数
         */
        @SerializedName("dailyMarginGearing")
        protected Integer dailyMarginGearing;

        /**
         * Read from key aStockFlag and copied by toStock through setStockFlag.
         */
        @SerializedName("aStockFlag")
        protected Integer aStockFlag;

        /**
         * 是否支持碎股交易
         */
        @SerializedName("fractionnalTrade")
        protected Boolean fractionalTrade;

        /**
         * 卖空费率
         */
        @SerializedName("feeRate")
        protected Double shortFeeRate;

        /**
         * 卖空利率
         */
        @SerializedName("shortRate")
        protected Double shortRate;

        /**
         * 卖空最大可用数量
         */
        @SerializedName("maxAvailable")
        protected Long shortMaxAvailable;

        /* 是否支持自动定投 */
        @SerializedName("autoInvestment")
        protected Boolean autoInvestment;

        public int getIdentifierType() {
            return identifierType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * Gives 0 instead of null when type1 was absent, so a missing key and a present 0 look the
         * same to callers.
         */
        public int getSecuType1() {
            return secuType1 != null ? secuType1 : 0;
        }

        public void setIdentifierType(int identifierType) {
            this.identifierType = identifierType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns null as soon as Stock.newStock returns null, before any field is copied. After
         * that, each block copies one field only when it is non-null, so a key missing from the
         * reply never overwrites what newStock already set.
         */
        public Stock toStock() {
            Stock stock = Stock.newStock(market.toLowerCase(), code);
            if (stock == null) {
                return null;
            }
            if (exchange != null) {
                stock.setExchange(exchange);
            }
            // The name is copied only when non-empty, so both null and "" keep the Stock's
            // existing name.
            if (!TextUtils.isEmpty(name)) {
                stock.setName(name);
            }
            if (secuType1 != null) {
                stock.setType1(secuType1);
            }
            if (secuType2 != null) {
                stock.setType2(secuType2);
            }
            if (secuType3 != null) {
                stock.setType3(secuType3);
            }
            if (listSector != null) {
                stock.setListedSector(listSector);
            }
            if (listStatus != null) {
                stock.setList_status(listStatus);
            }
            if (scmType != null) {
                stock.setScm_type(scmType);
            }
            if (casFlag != null) {
                stock.setCas_flag(casFlag);
            }
            if (vcmFlag != null) {
                stock.setVcm_flag(vcmFlag);
            }
            // shortSellFlag (key shortSellFlag) and shortSelling (key jyShortShell) are separate
            // fields with separate setters, and either one can arrive without the other.
            if (shortSellFlag != null) {
                stock.setShort_sell_flag(shortSellFlag);
            }
            if (greyFlag != null) {
                stock.setGrey_flag(greyFlag);
            }
            if (greyMarket != null) {
                stock.setGreyMarket(greyMarket);
            }
            if (supportGreyMarkets != null) {
                stock.setSupportGreyMarkets(supportGreyMarkets);
            }
            if (stc != null) {
                stock.setStc(stc);
            }
            // margin and marginRatio are checked on their own, so a reply may set one and leave
            // the other untouched.
            if (margin != null) {
                stock.setMargin(margin);
            }
            if (marginRatio != null) {
                stock.setMarginRatio(marginRatio);
            }
            if (otcAdrTradingType != null) {
                stock.setOtcAdrTradingType(otcAdrTradingType);
            }
            if (dailyMargin != null) {
                stock.setDailyMargin(dailyMargin);
            }
            if (dailyMarginGearing != null) {
                stock.setDailyMarginGearing(dailyMarginGearing);
            }
            if (aStockFlag != null) {
                stock.setStockFlag(aStockFlag);
            }
            if (fractionalTrade != null) {
                stock.setFractionalTrade(fractionalTrade);
            }

            //卖空
            if (shortSelling != null)
                stock.setShortSelling(shortSelling);

            // The short rate, the fee rate (key feeRate) and the maximum available quantity (key
            // maxAvailable) follow the same null rule as the flags above.
            if (shortRate != null)
                stock.setShortRate(shortRate);

            if (shortFeeRate != null)
                stock.setShortFeeRate(shortFeeRate);

            if (shortMaxAvailable != null)
                stock.setShortMaxAvailable(shortMaxAvailable);

            if (autoInvestment != null)
                stock.setAutoInvestment(autoInvestment);
            // The returned Stock keeps newStock's values for every field whose key was missing
            // from the reply.
            return stock;
        }
    }
}
