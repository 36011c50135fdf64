/*
 * Converts a reply with two optional parts, ah and adr, into the domain AHStockData and
 * ADRHStockData. Each part carries its own priceBase, market and symbol. The converters build a
 * Stock from market and symbol, divide price-like fields by the divisor for that part's base and
 * divide percentage-like fields by 100. Either converter returns null when its part is missing, so
 * each part can be read on its own. Neither converter reads the delay flag or the error object.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExtInfoResponse {

    @SerializedName("ah")
    private AhBean mAh;
    @SerializedName("adr")
    private AdrBean mAdr;

    public AhBean getAh() {
        return mAh;
    }

    public void setAh(AhBean ah) {
        mAh = ah;
    }

    public AdrBean getAdr() {
        return mAdr;
    }

    public void setAdr(AdrBean adr) {
        mAdr = adr;
    }


    /**
     * Returns null when the ah part is absent. Premium and pctchng are in hundredths, so a raw
     * premium of 1250 becomes 12.5. latestPrice and netchng are scaled: with a divisor of 1000,
     * 8450 becomes 8.45.
     */
    @Nullable
    public AHStockData toAhStockData() {
        if (mAh != null) {
            AHStockData data = new AHStockData();

            // The divisor comes from the ah part's own base, independent of the adr part.
            final double priceBaseValue = DomainModelDataUtil.priceBaseValue(mAh.getPriceBase());

            data.setPrice_base(mAh.getPriceBase());
            data.setStock(Stock.newStock(mAh.getMarket(), mAh.getCode()));
            // Premium is not scaled by the price base; only the divisor of 100 applies.
            data.setPremium(mAh.getPremium() / 100d);
            data.setTime(mAh.getLatestTime());

            // An int divided by a double gives a fractional result. The sign of netchng is kept,
            // so a fall stays negative.
            data.setNow(mAh.getLatestPrice() / priceBaseValue);
            data.setChange(mAh.getNetchng() / priceBaseValue);
            data.setRoc(mAh.getPctchng() / 100d);

            return data;
        }
        return null;
    }

    /**
     * Returns null when the adr part is absent. Setting price_base before computing the divisor
     * makes no difference, because the divisor only reads the bean.
     */
    @Nullable
    public ADRHStockData toAdrhStockData() {
        if (mAdr != null) {
            ADRHStockData data = new ADRHStockData();

            data.setPrice_base(mAdr.getPriceBase());

            final double priceBaseValue = DomainModelDataUtil.priceBaseValue(mAdr.getPriceBase());

            data.setStock(Stock.newStock(mAdr.getMarket(), mAdr.getCode()));
            data.setNow(mAdr.getLatestPrice() / priceBaseValue);
            data.setChange(mAdr.getNetchng() / priceBaseValue);
            data.setRoc(mAdr.getPctchng() / 100d);

            data.setTime(mAdr.getLatestTime());

            // The conversion ratio is scaled by the same divisor as the prices; with a divisor of
            // 100, a raw 250 becomes 2.5.
            data.setConv_ratio(mAdr.getConvRatio() / priceBaseValue);
            data.setConv_price(mAdr.getConvPrice() / priceBaseValue);
            data.setRela_netchng(mAdr.getRelaNetchng() / priceBaseValue);
            // The relative percentage is in hundredths like pctchng, so a raw -75 becomes -0.75.
            data.setRela_pctchng(mAdr.getRelaPctchng() / 100d);
            return data;
        }
        return null;
    }

    /**
     * Raw ah quote. Its prices and changes are int here, while the adr part uses long.
     */
    @Keep
    public static class AhBean {

        @SerializedName("market")
        private String mMarket;
        @SerializedName("symbol")
        private String mCode;
        @SerializedName("latestPrice")
        private int mLatestPrice;
        @SerializedName("premium")
        private int mPremium;
        @SerializedName("priceBase")
        private int mPriceBase;
        @SerializedName("netchng")
        private int mNetchng;
        @SerializedName("latestTime")
        private long mLatestTime;
        @SerializedName("pctchng")
        private int mPctchng;
        @SerializedName("delay")
        private boolean mDelay;
        /**
         * Parsed from the err key and reachable through getErr; toAhStockData does not read it.
         */
        @SerializedName("err")
        private ErrBean mErr;

        public String getMarket() {
            return mMarket;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public int getLatestPrice() {
            return mLatestPrice;
        }

        public void setLatestPrice(int latestPrice) {
            mLatestPrice = latestPrice;
        }

        public int getPremium() {
            return mPremium;
        }

        public void setPremium(int premium) {
            mPremium = premium;
        }

        public int getPriceBase() {
            return mPriceBase;
        }

        public void setPriceBase(int priceBase) {
            mPriceBase = priceBase;
        }

        public int getNetchng() {
            return mNetchng;
        }

        public void setNetchng(int netchng) {
            mNetchng = netchng;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        public int getPctchng() {
            return mPctchng;
        }

        public void setPctchng(int pctchng) {
            mPctchng = pctchng;
        }

        public boolean isDelay() {
            return mDelay;
        }

        public void setDelay(boolean delay) {
            mDelay = delay;
        }

        public ErrBean getErr() {
            return mErr;
        }

        public void setErr(ErrBean err) {
            mErr = err;
        }

    }

    /**
     * Raw adr quote. It has the ah fields except premium, plus conversion and relative-change
     * fields.
     */
    @Keep
    public static class AdrBean {
        @SerializedName("market")
        private String mMarket;
        @SerializedName("symbol")
        private String mCode;
        @SerializedName("latestPrice")
        private long mLatestPrice;
        @SerializedName("pctchng")
        private long mPctchng;
        @SerializedName("priceBase")
        private int mPriceBase;
        @SerializedName("netchng")
        private long mNetchng;
        @SerializedName("latestTime")
        private long mLatestTime;
        @SerializedName("delay")
        private boolean mDelay;
        @SerializedName("err")
        private ErrBean mErr;
        @SerializedName("convRatio")
        private long mConvRatio;
        @SerializedName("convPrice")
        private long mConvPrice;
        @SerializedName("relaNetchng")
        private long mRelaNetchng;
        @SerializedName("relaPctchng")
        private long mRelaPctchng;

        public ErrBean getErr() {
            return mErr;
        }

        public void setErr(ErrBean err) {
            mErr = err;
        }

        public long getConvRatio() {
            return mConvRatio;
        }

        public void setConvRatio(long convRatio) {
            mConvRatio = convRatio;
        }

        public String getMarket() {
            return mMarket;
        }

        public void setMarket(String market) {
            mMarket = market;
        }

        public long getConvPrice() {
            return mConvPrice;
        }

        public void setConvPrice(long convPrice) {
            mConvPrice = convPrice;
        }

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            mCode = code;
        }

        public long getPctchng() {
            return mPctchng;
        }

        public void setPctchng(long pctchng) {
            mPctchng = pctchng;
        }

        public long getLatestPrice() {
            return mLatestPrice;
        }

        public void setLatestPrice(long latestPrice) {
            mLatestPrice = latestPrice;
        }

        public long getNetchng() {
            return mNetchng;
        }

        public void setNetchng(long netchng) {
            mNetchng = netchng;
        }

        public long getRelaPctchng() {
            return mRelaPctchng;
        }

        public void setRelaPctchng(long relaPctchng) {
            mRelaPctchng = relaPctchng;
        }

        public long getRelaNetchng() {
            return mRelaNetchng;
        }

        public void setRelaNetchng(long relaNetchng) {
            mRelaNetchng = relaNetchng;
        }

        public int getPriceBase() {
            return mPriceBase;
        }

        public void setPriceBase(int priceBase) {
            mPriceBase = priceBase;
        }

        public long getLatestTime() {
            return mLatestTime;
        }

        public void setLatestTime(long latestTime) {
            mLatestTime = latestTime;
        }

        public boolean isDelay() {
            return mDelay;
        }

        public void setDelay(boolean delay) {
            mDelay = delay;
        }

        /**
         * Each static accessor returns the raw field of the given bean, the same value as the
         * matching getter, with no scaling. A null argument throws NullPointerException.
         */
        static int priceBaseOf(AdrBean data) {
            return data.mPriceBase;
        }

        static String marketOf(AdrBean data) {
            return data.mMarket;
        }

        static String codeOf(AdrBean data) {
            return data.mCode;
        }

        static long convRatioOf(AdrBean data) {
            return data.mConvRatio;
        }

        static long convPriceOf(AdrBean data) {
            return data.mConvPrice;
        }

        static long latestPriceOf(AdrBean data) {
            return data.mLatestPrice;
        }

        static long netchngOf(AdrBean data) {
            return data.mNetchng;
        }

        static long pctchngOf(AdrBean data) {
            return data.mPctchng;
        }

        static long relaNetchngOf(AdrBean data) {
            return data.mRelaNetchng;
        }

        static long relaPctchngOf(AdrBean data) {
            return data.mRelaPctchng;
        }

        static long latestTimeOf(AdrBean data) {
            return data.mLatestTime;
        }

    }

    /**
     * Error pair read from the capitalised Code and Msg keys, unlike the lower-case keys elsewhere
     * in this reply.
     */
    @Keep
    public static class ErrBean {

        @SerializedName("Code")
        private int mCode;
        @SerializedName("Msg")
        private String mMsg;

        public int getCode() {
            return mCode;
        }

        public void setCode(int code) {
            mCode = code;
        }

        public String getMsg() {
            return mMsg;
        }

        public void setMsg(String msg) {
            mMsg = msg;
        }
    }
}
