/*
 * Maps a time-sharing reply for one symbol and converts its point list into TimeSharingData
 * objects in input order. toTimeSharingDatas reads mList and mPriceBase at call time and divides
 * each price-like value by the divisor derived from the price base. The list has neither getter
 * nor setter, so only parsing fills it. The header fields can still be changed through setters
 * before converting.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 模块名：美股分时响应实体
 */
@Keep
public class USTimeSharingResponse {

    @SerializedName("market")
    private String mMarket;  //	市场
    @SerializedName("symbol")
    private String mSymbol;    //	股票名
    /**
     * Setting this after parsing changes the divisor for every later conversion; the raw value is
     * never a divisor itself.
     */
    @SerializedName("price_base")
    private int mPriceBase;    //	价格因子
    @SerializedName("type")
    private int mType;            //	分时类型
    /**
     * Null when the JSON lacks list, which yields an empty result.
     */
    @SerializedName("list")
    private List<USTimeSharingBean> mList;  //分时列表

    public String getMarket() {
        return mMarket;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public int getType() {
        return mType;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Returns a non-null list on every path: empty when mList is null or empty, otherwise one
     * point per bean in order. The divisor is computed only after the null check.
     */
    public List<TimeSharingData> toTimeSharingDatas(){
        List<TimeSharingData> timeSharingDatas = new ArrayList<>();
        if (mList == null) return timeSharingDatas;
        double priceBaseValue = DomainModelDataUtil.priceBaseValue(mPriceBase);
        for (USTimeSharingBean usTimeSharingData : mList){
            TimeSharingData timeSharingData = new TimeSharingData();
            // Long division keeps all but the last five digits: 123456789 becomes 1234.
            timeSharingData.setTime(usTimeSharingData.getTime() / 100000L);
            timeSharingData.setPclose(usTimeSharingData.getPclose() / priceBaseValue);
            timeSharingData.setPrice(usTimeSharingData.getPrice() / priceBaseValue);
            timeSharingData.setAvg(usTimeSharingData.getAvg() / priceBaseValue);
            // Volume is passed through raw, unlike amount and change, which are divided by the
            // price divisor.
            timeSharingData.setVolume(usTimeSharingData.getVolume());
            timeSharingData.setAmount(usTimeSharingData.getAmount() / priceBaseValue);
            timeSharingData.setChange(usTimeSharingData.getChange() / priceBaseValue);
            // mRoc is a long; divided by 100.0, 250 becomes 2.5.
            timeSharingData.setRoc(usTimeSharingData.getRoc()/100.0);
            timeSharingDatas.add(timeSharingData);
        }
        return timeSharingDatas;
    }


    /**
     * Raw point with price-like longs awaiting scaling. Its setters allow points to be built or
     * adjusted by hand.
     */
    @Keep
    public static class USTimeSharingBean {
        @SerializedName("amount")
        private long mAmount;   // 成交额
        @SerializedName("avg")
        private long mAvg;    //  均价
        @SerializedName("change")
        private long mChange;    //  涨跌额
        @SerializedName("price")
        private long mPrice;    //  现价
        @SerializedName("pclose")
        private long mPclose;    //  前收盘
        @SerializedName("roc")
        private long mRoc;    //  涨跌幅
        @SerializedName("time")
        private long mTime;    //  时间
        @SerializedName("volume")
        private long mVolume;    //  成交量

        public long getAmount() {
            return mAmount;
        }

        public long getAvg() {
            return mAvg;
        }

        public long getChange() {
            return mChange;
        }

        public long getPclose() {
            return mPclose;
        }

        public long getPrice() {
            return mPrice;
        }

        public long getRoc() {
            return mRoc;
        }

        public long getTime() {
            return mTime;
        }

        public long getVolume() {
            return mVolume;
        }

        public void setAmount(long amount) {
            mAmount = amount;
        }

        public void setAvg(long avg) {
            mAvg = avg;
        }

        public void setChange(long change) {
            mChange = change;
        }

        public void setPclose(long pclose) {
            mPclose = pclose;
        }

        public void setPrice(long price) {
            mPrice = price;
        }

        public void setRoc(long roc) {
            mRoc = roc;
        }

        public void setTime(long time) {
            mTime = time;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }
    }
}
