/*
 * Parses a time-sharing reply in which each day entry nests several typed series, and converts it
 * into one bean per day keyed by an int day key. toTimeSharingDatas goes day by day, then type by
 * type, building one list of rescaled points per type and putting it into that day's bean. Each
 * point is converted field for field the same way as in the flat-entry reply above. The header
 * fields are exposed only through getters.
 */
package com.yx.quote.conduct.http.api.response;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 *响应实体+Pro
 */
@Keep
public class TimeSharingProResponse {

    @SerializedName("market")
    private String market;
    @SerializedName("symbol")
    private String code;
    @SerializedName("days")
    private int days;
    @SerializedName("session")
    private int session;
    @SerializedName("level")
    private int quoteLevel;
    /**
     * Code passed to DomainModelDataUtil.priceBaseValue; the resulting divisor, not this number,
     * scales prices.
     */
    @SerializedName("priceBase")
    private int priceBase;
    /**
     * Null when the JSON lacks data, which makes the conversion return an empty SparseArray.
     */
    @SerializedName("data")
    private List<TSDate> dates;


    public String getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public String getMarket() {
        return market;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public int getQuoteLevel() {
        return quoteLevel;
    }

    public int getSession() {
        return session;
    }

    /**
     * Empty, never null, when dates is null or empty. Each day entry gets a brand-new bean, so two
     * entries whose dates give the same key are not merged: SparseArray.put keeps only the later
     * entry's bean.
     */
    public SparseArray<TimeSharingProStream.TimeSharingBean> toTimeSharingDatas(){
        SparseArray<TimeSharingProStream.TimeSharingBean> datas = new SparseArray<>();
        if (dates != null && dates.size() > 0){
            // Computed once and shared by all days and types in this call.
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            for (TSDate date : dates) {
                TimeSharingProStream.TimeSharingBean timeSharingBeans = new TimeSharingProStream.TimeSharingBean();
                // Each nested type contributes exactly one series, keyed in the bean by its type
                // value.
                for (TSType type :date.types){
                    List<TimeSharingData> timeSharingDataList = new ArrayList<>();
                    for (TSData data : type.dataList) {
                        TimeSharingData timeSharingData = new TimeSharingData();
                        // Truncating long division: 123456789 becomes 1234.
                        timeSharingData.setTime(TSData.getTime(data) / 100000L);
                        timeSharingData.setPclose(TSData.getPclose(data) / priceBaseValue);
                        timeSharingData.setPrice(TSData.getPrice(data) / priceBaseValue);
                        timeSharingData.setAvg(TSData.getAvg(data) / priceBaseValue);
                        timeSharingData.setVolume(TSData.getVolume(data));
                        timeSharingData.setAmount(TSData.getAmount(data) / priceBaseValue);
                        timeSharingData.setChange(TSData.getChange(data) / priceBaseValue);
                        // An int pctchng of 250 becomes 2.5.
                        timeSharingData.setRoc(TSData.getRoc(data) / 100.0);
                        timeSharingDataList.add(timeSharingData);
                    }
                    timeSharingBeans.put(type.type, timeSharingDataList);
                }
                // Key is the date without its last six digits, cast to int: 1234567890123 keys as
                // 1234567, and a quotient beyond int range wraps.
                datas.put((int) (date.date / 1000000L), timeSharingBeans);
            }
        }
        return datas;
    }


    /**
     * A day entry. Its JSON list key holds typed series rather than points.
     */
    @Keep
    public static class TSDate {
        @SerializedName("date")
        long date;
        @SerializedName("list")
        List<TSType> types;
    }

    /**
     * One typed series; its own JSON list key holds the raw points.
     */
    @Keep
    public static class TSType {
        @SerializedName("type")
        int type;
        @SerializedName("list")
        List<TSData> dataList;
    }

    /**
     * Raw point with price-like longs not yet scaled. The conversion reads it through the static
     * accessors.
     */
    @Keep
    public static class TSData {
        @SerializedName("netchng")
        private long change;
        @SerializedName("avg")
        private long avg;
        @SerializedName("pctchng")
        private int roc;
        @SerializedName("preClose")
        private long pclose;
        @SerializedName("volume")
        private long volume;
        @SerializedName("amount")
        private long amount;
        @SerializedName("price")
        private long price;
        @SerializedName("latestTime")
        private long time;

        static long getChange(TSData tsData) {
            return tsData.change;
        }

        static long getAvg(TSData tsData) {
            return tsData.avg;
        }

        static int getRoc(TSData tsData) {
            return tsData.roc;
        }

        static long getPclose(TSData tsData) {
            return tsData.pclose;
        }

        static long getVolume(TSData tsData) {
            return tsData.volume;
        }

        static long getAmount(TSData tsData) {
            return tsData.amount;
        }

        static long getPrice(TSData tsData) {
            return tsData.price;
        }

        static long getTime(TSData tsData) {
            return tsData.time;
        }
    }

}
