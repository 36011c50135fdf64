/*
 * Parses a time-sharing reply whose data is a flat list of day entries, each tagged with a single
 * type, and regroups it into per-day beans keyed by an int day key. toTimeSharingDatas walks every
 * entry and divides each point's price-like values by the divisor derived from priceBase. It then
 * files the resulting series into that day's bean under the entry's type. The header fields are
 * only read after parsing, so each call builds a fresh SparseArray from the same input.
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

@Keep
public class TimeSharingFxResponse {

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
     * Raw code handed to DomainModelDataUtil.priceBaseValue to obtain the divisor for every
     * price-like field. The conversion never divides by this number itself.
     */
    @SerializedName("priceBase")
    private int priceBase;
    /**
     * Stays null when the JSON has no data key; the conversion then returns an empty SparseArray,
     * not null.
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
     * Returns an empty, non-null SparseArray when dates is null or empty. The divisor is computed
     * once per call, before the loop, and shared by every point of every day.
     */
    public SparseArray<TimeSharingProStream.TimeSharingBean> toTimeSharingDatas(){
        SparseArray<TimeSharingProStream.TimeSharingBean> datas = new SparseArray<>();
        if (dates != null && dates.size() > 0){
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            // Each TSDate carries a single type. Dates sharing a key share one bean, and each
            // list is stored in it under date.type.
            for (TSDate date : dates) {
                // Example: a date of 1234567890123 drops its last six digits and keys as 1234567.
                int dayKey = (int) (date.date / 1000000L);
                // Reusing the bean already stored for this key lets several single-type entries
                // for one day sit side by side in one bean.
                TimeSharingProStream.TimeSharingBean timeSharingBean = datas.get(dayKey);
                if (timeSharingBean == null) {
                    timeSharingBean = new TimeSharingProStream.TimeSharingBean();
                }
                List<TimeSharingData> timeSharingDataList = new ArrayList<>();
                for (TSData data : date.list) {
                    TimeSharingData timeSharingData = new TimeSharingData();
                    // Long division truncates, so a latestTime of 123456789 becomes 1234.
                    timeSharingData.setTime(TSData.getTime(data) / 100000L);
                    // Price-like values become doubles by floating division; with a divisor of
                    // 100.0, a raw 12345 becomes 123.45.
                    timeSharingData.setPclose(TSData.getPclose(data) / priceBaseValue);
                    timeSharingData.setPrice(TSData.getPrice(data) / priceBaseValue);
                    timeSharingData.setAvg(TSData.getAvg(data) / priceBaseValue);
                    // Volume is copied unscaled, while amount below is divided by the same price
                    // divisor.
                    timeSharingData.setVolume(TSData.getVolume(data));
                    timeSharingData.setAmount(TSData.getAmount(data) / priceBaseValue);
                    timeSharingData.setChange(TSData.getChange(data) / priceBaseValue);
                    // pctchng is divided by 100.0, so a raw 250 becomes 2.5; it is not affected by
                    // priceBase.
                    timeSharingData.setRoc(TSData.getRoc(data) / 100.0);
                    timeSharingDataList.add(timeSharingData);
                }
                timeSharingBean.put(date.type, timeSharingDataList);
                // The key is the date with its last six digits dropped, narrowed to int. The
                // quotient must fit in an int or the key wraps. A later day with the same key and
                // type overwrites that type's earlier series in the shared bean.
                datas.put(dayKey, timeSharingBean);
            }
        }
        return datas;
    }


    /**
     * One element of the data array: a raw date number, one series type and that type's points.
     * Fields are package-private, and the enclosing conversion reads them directly.
     */
    @Keep
    public static class TSDate {
        @SerializedName("date")
        long date;
        @SerializedName("type")
        int type;
        @SerializedName("list")
        List<TSData> list;
    }

    /**
     * Raw point as received, with each price-like value a long still to be divided by the price
     * divisor. The conversion reads it only through these static accessors.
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
