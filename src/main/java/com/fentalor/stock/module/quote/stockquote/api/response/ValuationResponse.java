/*
 * Parses a valuation series made of an item name, an update timestamp and a list of points, each
 * point holding a date, a value, a mean, and upper and lower bands. Gson fills every field from
 * its aliased key, and the accessors do no conversion.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ValuationResponse {


    public List<ListBean> getBeanList() {
        return mBeanList;
    }

    public String getItem() {
        return mItem;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setBeanList(List<ListBean> beanList) {
        mBeanList = beanList;
    }

    public void setItem(String item) {
        mItem = item;
    }

    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    /**
     * Read as a long; a missing key gives 0.
     */
    @SerializedName("updateTime")
    private long mUpdateTime;

    @SerializedName("item")
    private String mItem;

    @SerializedName("list")
    private List<ListBean> mBeanList;


    /**
     * One point of the series; the JSON keys std_low and std_up land in fields named stdDown and
     * stdUp, so the aliases, not the field names, are what must match the server.
     */
    @Keep
    public static class ListBean {

        public long getDate() {
            return mDate;
        }

        public double getMean() {
            return mMean;
        }

        public double getStdDown() {
            return stdDown;
        }

        public double getStdUp() {
            return stdUp;
        }

        public double getValue() {
            return mValue;
        }

        public void setDate(long date) {
            mDate = date;
        }

        public void setMean(double mean) {
            mMean = mean;
        }

        /**
         * Writes stdDown, the field that Gson fills from std_low.
         */
        public void setStdDown(double stdDiff) {
            this.stdDown = stdDiff;
        }

        public void setStdUp(double stdUp) {
            this.stdUp = stdUp;
        }

        public void setValue(double value) {
            mValue = value;
        }

        @SerializedName("date")
        private long mDate;

        @SerializedName("value")
        private double mValue;

        @SerializedName("mean")
        private double mMean;

        @SerializedName("std_low")
        private double stdDown;

        @SerializedName("std_up")
        private double stdUp;

    }
}
