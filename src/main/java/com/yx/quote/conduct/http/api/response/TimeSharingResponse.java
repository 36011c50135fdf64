/*
 * Maps a single-series time-sharing reply and turns its flat point list into TimeSharingData
 * objects, one per item in input order. The class has setters, so a caller can fill in or change
 * fields before calling toTimeSharingDatas. That method reads itemList and priceBase at call time
 * and divides each price-like value by the divisor derived from priceBase.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 *响应实体
 */
@Keep
public class TimeSharingResponse {

    @SerializedName("market")
    private String market;
    @SerializedName("symbol")
    private String code;
    /**
     * Series type for the whole list; the conversion does not copy it onto the points.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("days")
    private int days;
    /**
     * Code turned into the price divisor by DomainModelDataUtil.priceBaseValue at each conversion.
     */
    @SerializedName("priceBase")
    private int priceBase;
    /**
     * Null when the JSON has no list key.
     */
    @SerializedName("list")
    private List<TSItem> itemList;


    public String getCode() {
        return code;
    }

    public int getDays() {
        return days;
    }

    public List<TSItem> getItemList() {
        return itemList;
    }

    public String getMarket() {
        return market;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Stores the reference as given, so later changes to that list show up in the next conversion.
     */
    public void setItemList(List<TSItem> itemList) {
        this.itemList = itemList;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Changing this after parsing changes the divisor for every later conversion.
     */
    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns an empty list when itemList is null or empty, otherwise one point per item in order.
     * A fresh list is built on every call.
     */
    public List<TimeSharingData> toTimeSharingDatas(){
        List<TimeSharingData> timeSharingDataList = new ArrayList<>();
        if (itemList != null){
            double priceBaseValue = DomainModelDataUtil.priceBaseValue(priceBase);
            for (TSItem tsItem : itemList) {
                TimeSharingData timeSharingData = new TimeSharingData();
                // Long division drops the last five digits: 123456789 becomes 1234.
                timeSharingData.setTime(tsItem.getTime() / 100000L);
                timeSharingData.setPclose(tsItem.getPclose() / priceBaseValue);
                timeSharingData.setPrice(tsItem.getPrice() / priceBaseValue);
                timeSharingData.setAvg(tsItem.getAvg() / priceBaseValue);
                // Volume stays raw, while amount and change are divided by the price divisor.
                timeSharingData.setVolume(tsItem.getVolume());
                timeSharingData.setAmount(tsItem.getAmount() / priceBaseValue);
                timeSharingData.setChange(tsItem.getChange() / priceBaseValue);
                // roc is an int divided by 100.0, so 250 becomes 2.5.
                timeSharingData.setRoc(tsItem.getRoc()/100.0);
                timeSharingDataList.add(timeSharingData);
            }
        }
        return timeSharingDataList;
    }




    /**
     * Raw point as received, with price-like longs still to be scaled. Its setters allow items to
     * be built or adjusted by hand.
     */
    @Keep
    public static class TSItem {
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


        public long getAmount() {
            return amount;
        }

        public long getAvg() {
            return avg;
        }

        public long getChange() {
            return change;
        }

        public long getPclose() {
            return pclose;
        }

        public long getPrice() {
            return price;
        }

        public int getRoc() {
            return roc;
        }

        public long getTime() {
            return time;
        }

        public long getVolume() {
            return volume;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAvg(long avg) {
            this.avg = avg;
        }

        public void setChange(long change) {
            this.change = change;
        }

        public void setPclose(long pclose) {
            this.pclose = pclose;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setRoc(int roc) {
            this.roc = roc;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }
    }
}
