/*
 * Holds one page of historical position-change signals read from the JSON keys in the
 * SerializedName annotations, with next_offset and total_num for paging. Each SignalBean turns its
 * signal code into the position before and after the change, and processSignalValue joins the two
 * with sSplit into one label.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class HistorySignalResponse {
    /**
     * Public and not final, so any caller can change it and every reader sees the new value.
     */
    public static int LIMIT = 200;

    @Keep
    public static class SignalBean {

        /**
         * Shared by all beans and not final: reassigning it changes the separator in every later
         * processSignalValue result.
         */
        public static String sSplit = "->";

        @SerializedName("date")//时间
        private long date;

        @SerializedName("range_pctchng")//涨跌幅
        private double rangePctchng;

        @SerializedName("signal_chg")
        private int signalChg;

        @SerializedName("trigger_price")
        private double triggerPrice;

        public long getDate() {
            return date;
        }

        public double getRangePctchng() {
            return rangePctchng;
        }

        public int getSignalChg() {
            return signalChg;
        }

        /**
         * 信号变化对应的仓位变化：
         * 1代表0->50%,2代表0->100%,3代表50%->100%,4代表100%->50%,
         * 5代表100%->0%,6代表50%->0%，其余为0%->0%
         *
         * @return 变化前的仓位
         */
        public String getSignalFrom() {
            // Codes 3 and 6 start from 50% and codes 4 and 5 from 100%. Any other value, including
            // 1, 2 and 0, falls through to 0%.
            switch (signalChg) {
                case 3:
                case 6:
                    return "50%";
                case 4:
                case 5:
                    return "100%";
                default:
                    return "0%";
            }
        }

        /**
         * 1 and 4 end at 50%, 2 and 3 end at 100%, and 5, 6 and every other value end at 0%.
         */
        public String getSignalTo() {
            switch (signalChg) {
                case 1:
                case 4:
                    return "50%";
                case 2:
                case 3:
                    return "100%";
                default:
                    return "0%";
            }
        }

        public double getTriggerPrice() {
            return triggerPrice;
        }

        /**
         * Example: signalChg 3 gives "50%" + "->" + "100%" = "50%->100%". An unlisted code such as
         * 7 gives "0%->0%".
         */
        public String processSignalValue() {
            return getSignalFrom() + sSplit + getSignalTo();
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setRangePctchng(double rangePctchng) {
            this.rangePctchng = rangePctchng;
        }

        public void setSignalChg(int signalChg) {
            this.signalChg = signalChg;
        }

        public void setTriggerPrice(double triggerPrice) {
            this.triggerPrice = triggerPrice;
        }
    }


    /**
     * Stays null if the payload has no "list" key, so callers should check it before iterating.
     */
    @SerializedName("list")
    private List<SignalBean> mList;

    //int32 next_offset 下次查询的offset
    @SerializedName("next_offset")
    private int nextOffset;

    @SerializedName("total_num")
    private int totalNum;

    public List<SignalBean> getList() {
        return mList;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setList(List<SignalBean> list) {
        mList = list;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
