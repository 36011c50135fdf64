/*
 * Holds one page of an option chain parsed by Gson from JSON, with call and put contracts in
 * separate lists of OptionBean, and turns either list into OptionChainData domain objects. The
 * beans carry prices and Greeks as scaled whole numbers. toOptionCallData and toOptionPutData both
 * go through toOptionChainData, which divides each value by its scale and copies the rest
 * unchanged. The static read helpers on OptionBean give that mapper direct field access, while the
 * public getters and setters serve other callers. The mapping does not alter the beans, so it can
 * be called repeatedly and builds a fresh list each call.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.OptionChainData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from renaming or removing the class, which matters because Gson binds
 * the JSON keys in the SerializedName annotations to these fields by reflection.
 */
@Keep
public class OptionChainResponse {
    /**
     * Call contracts come from the JSON key callGroup and stay null if that key is absent; the
     * mapping methods treat null as empty.
     */
    @SerializedName("callGroup")
    private List<OptionBean> call;
    @SerializedName("code")
    private String code;
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("market")
    private String market;
    @SerializedName("maturityDate")
    private long maturityDate;
    /**
     * hasMore and nextPageBegin are only stored and exposed through getters and setters; nothing
     * in this class reads them.
     */
    @SerializedName("nextPageBegin")
    private double nextPageBegin;
    /**
     * Put contracts come from the key putGroup and follow the same null handling as the call list.
     */
    @SerializedName("putGroup")
    private List<OptionBean> put;

    public List<OptionBean> getCall() {
        return call;
    }

    public String getCode() {
        return code;
    }

    public String getMarket() {
        return market;
    }

    public long getMaturityDate() {
        return maturityDate;
    }

    public double getNextPageBegin() {
        return nextPageBegin;
    }

    public List<OptionBean> getPut() {
        return put;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCall(List<OptionBean> call) {
        this.call = call;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMaturityDate(long maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setNextPageBegin(double nextPageBegin) {
        this.nextPageBegin = nextPageBegin;
    }

    public void setPut(List<OptionBean> put) {
        this.put = put;
    }

    // ------------------------------------------------------------------
    // Domain model mapping
    // ------------------------------------------------------------------
    public List<OptionChainData> toOptionCallData() {
        // Converts the call list, returning an empty list rather than null when callGroup was
        // missing.
        return toOptionChainData(call);
    }

    // ------------------------------------------------------------------
    // Domain model mapping
    // ------------------------------------------------------------------
    public List<OptionChainData> toOptionPutData() {
        // Converts the put list with exactly the same per-field scaling as the call side.
        return toOptionChainData(put);
    }

    /**
     * Builds one OptionChainData per bean, in list order; a null list yields a new empty
     * ArrayList, so callers can iterate or add without a null check.
     */
    private List<OptionChainData> toOptionChainData(List<OptionBean> optionList) {
        List<OptionChainData> resultList = new ArrayList<>();
        if (optionList != null) {
            for (OptionBean bean : optionList) {
                // The divisor is derived for each bean from its own priceBase, so contracts in one
                // list may use different scales. For example, if priceBaseValue returned 1000 for
                // a bean, a raw latestPrice of 12345 would become 12.345.
                double priceBase = DomainModelDataUtil.priceBaseValue(OptionBean.readPriceBase(bean));
                OptionChainData data = new OptionChainData();
                data.setMarket(OptionBean.readMarket(bean));
                data.setCode(OptionBean.readCode(bean));
                data.setName(OptionBean.readName(bean));
                data.setLatestTime(OptionBean.readLatestTime(bean));
                // The long is widened to double before dividing, so fractional prices survive; a
                // divisor of 0 would give infinity or NaN rather than an exception.
                data.setLatestPrice(OptionBean.readLatestPrice(bean) / priceBase);
                data.setVolume(OptionBean.readVolume(bean));
                data.setAmount(OptionBean.readAmount(bean) / priceBase);
                data.setChange(OptionBean.readNetchng(bean) / priceBase);
                // Percentage change uses a fixed scale of 100 instead of the price factor, so a
                // raw pctchng of 250 becomes 2.5.
                data.setRoc(OptionBean.readPctchng(bean) / 100.0);
                data.setAskVolume(OptionBean.readAskVolume(bean));
                data.setAskPrice(OptionBean.readAskPrice(bean) / priceBase);
                data.setBidVolume(OptionBean.readBidVolume(bean));
                data.setBidPrice(OptionBean.readBidPrice(bean) / priceBase);
                // Premium and implied volatility also divide by a fixed 100, independent of the
                // bean's priceBase.
                data.setPremium(OptionBean.readPremium(bean) / 100.0);
                data.setImplied_volatility(OptionBean.readImpliedVolatility(bean) / 100.0);
                // Delta, unlike the other Greeks, is scaled by the price factor rather than by a
                // fixed constant.
                data.setDelta(OptionBean.readDelta(bean) / priceBase);
                data.setOpenInt(OptionBean.readOpenInt(bean));
                // Gamma, theta, vega and rho divide by a fixed 10000, so a raw gamma of 523
                // becomes 0.0523.
                data.setGamma(OptionBean.readGamma(bean) / 10000.0);
                data.setTheta(OptionBean.readTheta(bean) / 10000.0);
                data.setVega(OptionBean.readVega(bean) / 10000.0);
                data.setRho(OptionBean.readRho(bean) / 10000.0);
                // Strike price shares the price factor, so it stays on the same scale as
                // latestPrice, askPrice and bidPrice.
                data.setStrikePrice(OptionBean.readStrikePrice(bean) / priceBase);
                data.setCaFlag(OptionBean.readCaFlag(bean));
                data.setMaturityDate(OptionBean.readMaturityDate(bean));
                // The unconverted priceBase is copied alongside the scaled values; volume, open
                // interest, the times and the flag are likewise copied as raw values.
                data.setPriceBase(OptionBean.readPriceBase(bean));
                resultList.add(data);
            }
        }
        return resultList;
    }

    /**
     * One contract as sent by the server: each numeric field is a whole number whose real value
     * depends on the scaling done in toOptionChainData. Keys missing from the JSON leave Gson's
     * defaults of 0, false or null.
     */
    @Keep
    public static class OptionBean {
        @SerializedName("amount")
        private long amount;
        @SerializedName("askPrice")
        private long askPrice;
        @SerializedName("askVolume")
        private long askVolume;
        @SerializedName("bidPrice")
        private long bidPrice;
        @SerializedName("bidVolume")
        private long bidVolume;
        /**
         * Bound to the JSON key CAFlag; Gson matches keys case-sensitively, so a key spelled
         * caFlag would not fill it.
         */
        @SerializedName("CAFlag")
        private boolean caFlag;
        /**
         * No SerializedName here, so Gson uses the field name itself as the JSON key; the same
         * holds for market and name.
         */
        private String code;
        @SerializedName("delta")
        private long delta;
        @SerializedName("gamma")
        private long gamma;
        @SerializedName("impliedVolatility")
        private long impliedVolatility;
        @SerializedName("latestPrice")
        private long latestPrice;
        @SerializedName("latestTime")
        private long latestTime;
        private String market;
        @SerializedName("maturityDate")
        private long maturityDate;
        private String name;
        @SerializedName("netchng")
        private long netchng;
        @SerializedName("openInt")
        private long openInt;
        @SerializedName("pctchng")
        private long pctchng;
        @SerializedName("premium")
        private long premium;
        /**
         * Kept as an int and passed to DomainModelDataUtil.priceBaseValue to get the price
         * divisor; a missing key leaves 0.
         */
        @SerializedName("priceBase")
        private int priceBase;
        @SerializedName("rho")
        private long rho;
        @SerializedName("strikePrice")
        private long strikePrice;
        @SerializedName("theta")
        private long theta;
        @SerializedName("vega")
        private long vega;
        @SerializedName("volume")
        private long volume;

        /**
         * These package-level static readers return the raw field of the given bean, the same
         * values the getters give, and are what toOptionChainData uses; a null bean throws
         * NullPointerException.
         */
        static long readAskVolume(OptionBean bean) {
            return bean.askVolume;
        }

        static long readAskPrice(OptionBean bean) {
            return bean.askPrice;
        }

        static long readPremium(OptionBean bean) {
            return bean.premium;
        }

        static long readImpliedVolatility(OptionBean bean) {
            return bean.impliedVolatility;
        }

        static long readVolume(OptionBean bean) {
            return bean.volume;
        }

        static String readMarket(OptionBean bean) {
            return bean.market;
        }

        static boolean readCaFlag(OptionBean bean) {
            return bean.caFlag;
        }

        static long readMaturityDate(OptionBean bean) {
            return bean.maturityDate;
        }

        static long readStrikePrice(OptionBean bean) {
            return bean.strikePrice;
        }

        static long readOpenInt(OptionBean bean) {
            return bean.openInt;
        }

        static long readBidPrice(OptionBean bean) {
            return bean.bidPrice;
        }

        static long readRho(OptionBean bean) {
            return bean.rho;
        }

        static long readDelta(OptionBean bean) {
            return bean.delta;
        }

        static long readGamma(OptionBean bean) {
            return bean.gamma;
        }

        static long readPctchng(OptionBean bean) {
            return bean.pctchng;
        }

        static long readLatestTime(OptionBean bean) {
            return bean.latestTime;
        }

        static long readVega(OptionBean bean) {
            return bean.vega;
        }

        static long readNetchng(OptionBean bean) {
            return bean.netchng;
        }

        static long readTheta(OptionBean bean) {
            return bean.theta;
        }

        static long readAmount(OptionBean bean) {
            return bean.amount;
        }

        static long readLatestPrice(OptionBean bean) {
            return bean.latestPrice;
        }

        static long readBidVolume(OptionBean bean) {
            return bean.bidVolume;
        }

        static String readName(OptionBean bean) {
            return bean.name;
        }

        static int readPriceBase(OptionBean bean) {
            return bean.priceBase;
        }

        static String readCode(OptionBean bean) {
            return bean.code;
        }

        /**
         * The public getters and setters expose the raw scaled values with no conversion; use the
         * mapping methods to get real prices.
         */
        public long getAmount() {
            return amount;
        }

        public long getAskPrice() {
            return askPrice;
        }

        public long getAskVolume() {
            return askVolume;
        }

        public long getBidPrice() {
            return bidPrice;
        }

        public long getBidVolume() {
            return bidVolume;
        }

        public String getCode() {
            return code;
        }

        public long getDelta() {
            return delta;
        }

        public long getGamma() {
            return gamma;
        }

        public long getImpliedVolatility() {
            return impliedVolatility;
        }

        public long getLatestPrice() {
            return latestPrice;
        }

        public long getLatestTime() {
            return latestTime;
        }

        public String getMarket() {
            return market;
        }

        public long getMaturityDate() {
            return maturityDate;
        }

        public String getName() {
            return name;
        }

        public long getNetchng() {
            return netchng;
        }

        public long getOpenInt() {
            return openInt;
        }

        public long getPctchng() {
            return pctchng;
        }

        public long getPremium() {
            return premium;
        }

        public int getPriceBase() {
            return priceBase;
        }

        public long getRho() {
            return rho;
        }

        public long getStrikePrice() {
            return strikePrice;
        }

        public long getTheta() {
            return theta;
        }

        public long getVega() {
            return vega;
        }

        public long getVolume() {
            return volume;
        }

        public boolean isCaFlag() {
            return caFlag;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAskPrice(long askPrice) {
            this.askPrice = askPrice;
        }

        public void setAskVolume(long askVolume) {
            this.askVolume = askVolume;
        }

        public void setBidPrice(long bidPrice) {
            this.bidPrice = bidPrice;
        }

        public void setBidVolume(long bidVolume) {
            this.bidVolume = bidVolume;
        }

        public void setCaFlag(boolean caFlag) {
            this.caFlag = caFlag;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDelta(long delta) {
            this.delta = delta;
        }

        public void setGamma(long gamma) {
            this.gamma = gamma;
        }

        public void setImpliedVolatility(long impliedVolatility) {
            this.impliedVolatility = impliedVolatility;
        }

        public void setLatestPrice(long latestPrice) {
            this.latestPrice = latestPrice;
        }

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

        public void setNetchng(long netchng) {
            this.netchng = netchng;
        }

        public void setOpenInt(long openInt) {
            this.openInt = openInt;
        }

        public void setPctchng(long pctchng) {
            this.pctchng = pctchng;
        }

        public void setPremium(long premium) {
            this.premium = premium;
        }

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }

        public void setRho(long rho) {
            this.rho = rho;
        }

        public void setStrikePrice(long strikePrice) {
            this.strikePrice = strikePrice;
        }

        public void setTheta(long theta) {
            this.theta = theta;
        }

        public void setVega(long vega) {
            this.vega = vega;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

    }
}
