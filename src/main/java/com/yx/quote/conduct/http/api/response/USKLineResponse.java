/*
 * Maps a candlestick reply for one symbol and converts its raw bars into KLineData objects in
 * input order. The header carries the period type, level, direction and start as received.
 * toKLineDatas uses only the price base and the bar list. In each bar, price-like and amount
 * fields are divided by the derived divisor, volumes stay raw, and percentage-style fields are
 * divided by 100.0. Setters let callers change any header field or the list before converting.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 模块名：美股k线响应实体
 */
@Keep
public class USKLineResponse {



    @SerializedName("symbol")
    private String mSymbol;  //	股票名
    @SerializedName("market")
    private String mMarket;  //	市场
    @SerializedName("direction")
    private String mDirection;  //	方向
    /**
     * The only header field toKLineDatas reads besides the list; it is turned into the divisor
     * once per call.
     */
    @SerializedName("price_base")
    private int mPriceBase;   //	价格因子
    @SerializedName("type")
    private String mType;    //	周期

    @SerializedName("level")
    private int mLevel;   //	行情等级
    /**
     * Kept as the string received; nothing here parses it.
     */
    @SerializedName("start")
    private String mStart;    //	当前起始时间
    /**
     * When null, toKLineDatas returns null; when empty, it returns an empty list.
     */
    @SerializedName("list")
    private List<ListBean> mList;   //K线列表


    public String getDirection() {
        return mDirection;
    }

    public int getLevel() {
        return mLevel;
    }

    public List<ListBean> getList() {
        return mList;
    }

    public String getMarket() {
        return mMarket;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public String getStart() {
        return mStart;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public String getType() {
        return mType;
    }

    public void setDirection(String direction) {
        mDirection = direction;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setList(List<ListBean> list) {
        mList = list;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setStart(String start) {
        mStart = start;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Returns null, not an empty list, when mList is null, unlike the time-sharing converters
     * beside it, which return empty collections. One KLineData is built per bar, in order.
     */
    public List<KLineData> toKLineDatas(){
        if (mList == null) return null;
        List<KLineData> kLineData = new ArrayList<>();
        double priceBaseValue = DomainModelDataUtil.priceBaseValue(mPriceBase);
        for (ListBean kLineBean : mList){
            KLineData data = new KLineData();
            data.setPclose(kLineBean.getPclose() / priceBaseValue);
            data.setClose(kLineBean.getClose() / priceBaseValue);
            data.setLow(kLineBean.getLow() / priceBaseValue);
            data.setAvg(kLineBean.getAvg() / priceBaseValue);
            data.setOpen(kLineBean.getOpen() / priceBaseValue);
            data.setHigh(kLineBean.getHigh() / priceBaseValue);
            data.setChange(kLineBean.getChange() / priceBaseValue);
            data.setAmount(kLineBean.getAmount() / priceBaseValue);
            // The extended-session amount is read straight from the field and scaled like amount.
            // Its volume counterpart below is copied raw.
            data.setPost_amount(kLineBean.postAmount / priceBaseValue);
            data.setVolume(kLineBean.getVolume());
            data.setPost_volume(kLineBean.postSize);
            // Truncating long division: a time of 123456789 becomes 1234.
            data.setTime(kLineBean.getTime() / 100000L);
            // mRoc is a long here; dividing by 100.0 turns 250 into 2.5.
            data.setRoc(kLineBean.getRoc() / 100.0);
            // Turnover rate gets the same division by 100.0, so 75 becomes 0.75. The price divisor
            // does not touch it.
            data.setTurnover_rate(kLineBean.getTurnoverRate() / 100.0);
            kLineData.add(data);
        }
        return kLineData;
    }

    /**
     * One raw bar, with every numeric field a long as received. postAmount and postSize have no
     * accessors, so the conversion reads those fields directly.
     */
    @Keep
    public static class ListBean {

        @SerializedName("amount")
        private long mAmount;   //成交额
        @SerializedName("postAmount")
        protected long postAmount;   //盘前后成交额
        @SerializedName("avg")
        private long mAvg;    //均价
        @SerializedName("change")
        private long mChange;    //	涨跌额
        @SerializedName("close")
        private long mClose;    //收盘价
        @SerializedName("pclose")
        private long mPclose;    //	前收盘
        @SerializedName("high")
        private long mHigh;    //最高价
        @SerializedName("low")
        private long mLow;    //最低价
        @SerializedName("open")
        private long mOpen;    //	开盘价
        @SerializedName("roc")
        private long mRoc;    //涨跌幅
        @SerializedName("volume")
        private long mVolume;    //	成交量
        @SerializedName("postVolume")
        protected long postSize;    //	盘前后成交量
        @SerializedName("time")
        private long mTime;    //  时间
        @SerializedName("turnover_rate")
        private long mTurnoverRate;  // 换手率
        @SerializedName("impliedVolatility")
        protected long impliedVolatility;  // 隐含波动率 (options), hundredths of a percent

        public long getAmount() {
            return mAmount;
        }

        public long getAvg() {
            return mAvg;
        }

        public long getChange() {
            return mChange;
        }

        public long getClose() {
            return mClose;
        }

        public long getHigh() {
            return mHigh;
        }

        public long getLow() {
            return mLow;
        }

        public long getOpen() {
            return mOpen;
        }

        public long getPclose() {
            return mPclose;
        }

        public long getRoc() {
            return mRoc;
        }

        public long getTime() {
            return mTime;
        }

        public long getTurnoverRate() {
            return mTurnoverRate;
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

        public void setClose(long close) {
            mClose = close;
        }

        public void setHigh(long high) {
            mHigh = high;
        }

        public void setLow(long low) {
            mLow = low;
        }

        public void setOpen(long open) {
            mOpen = open;
        }

        public void setPclose(long pclose) {
            mPclose = pclose;
        }

        public void setRoc(long roc) {
            mRoc = roc;
        }

        public void setTime(long time) {
            mTime = time;
        }

        public void setTurnoverRate(long turnover_rate) {
            mTurnoverRate = turnover_rate;
        }

        public void setVolume(long volume) {
            mVolume = volume;
        }
    }
}
