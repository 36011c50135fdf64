/*
 * Holds crypto candlestick rows as strings and turns them into KLineData lists. toKLineDatas maps
 * each row one to one, keeping the strings unchanged. toTimeSharingKLineData instead lays rows
 * onto a fixed grid of one slot per minute, counted from the first row's minute, then fills each
 * empty slot after the first filled one with a copy of the previous entry moved one minute later;
 * it reads time as a yyyyMMddHHmm number followed by five more digits.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.quote.data.CryptosKLineData;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosKLineResponse {

    /**
     * count arrives as a string and is not read by getCount, which counts the rows instead.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("days")
    public int days; // 天
    @SerializedName("list")
    public List<CryptosKLineBean> list;
    @SerializedName("start")
    public String start; // 开始时间
    @SerializedName("id")
    public StockID stockId;
    @SerializedName("type")
    public String type;

    @Keep
    public static class CryptosKLineBean {

        /**
         * 成交额
         */
        @SerializedName("amount")
        public String amount;

        /**
         * 涨跌
         */
        @SerializedName("netchng")
        public String change;

        /**
         * 收盘价
         */
        @SerializedName("close")
        public String close;

        /**
         * 最高
         */
        @SerializedName("high")
        public String high;

        /**
         * 最低
         */
        @SerializedName("low")
        public String low;

        /**
         * 开盘价
         */
        @SerializedName("open")
        public String open;

        /**
         * 昨收
         */
        @SerializedName("preClose")
        public String pClose;

        /**
         * 涨跌幅
         */
        @SerializedName("pctchng")
        public String roc;

        /**
         * 时间
         */
        @SerializedName("latestTime")
        public long time;

        /**
         * 成交量
         */
        @SerializedName("volume")
        public String volume;

    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public List<KLineData> toKLineDatas() {
        // Null rows give null, not an empty list; an empty row list gives an empty result.
        if (list == null) return null;
        List<KLineData> result = new ArrayList<>();
        CryptosKLineData data = null;
        for (CryptosKLineBean bean : list) {
            data = new CryptosKLineData();
            data.setTime(bean.time);
            data.setOpen_str(bean.open);
            data.setHigh_str(bean.high);
            data.setLow_str(bean.low);
            data.setClose_str(bean.close);
            data.setPclose_str(bean.pClose);
            data.setVolume_str(bean.volume);
            data.setAmount_str(bean.amount);
            data.setChange_str(bean.change);
            data.setRoc_str(bean.roc);
            result.add(data);
        }
        return result;
    }

    /**
     * The grid has 1440 slots, or 7200 when days is 5; any other days value also gets 1440.
     */
    public List<KLineData> toTimeSharingKLineData() {
        if (list == null) return null;
        List<KLineData> result = null;

        // one slot per minute of a day, five days when days == 5
        int size = 60 * 24;
        if (days == 5) {
            size *= 5;
        }
        KLineData[] kLineDataList = new KLineData[size];
        CryptosKLineData data = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        long baseTime = 0;
        if (!list.isEmpty()) {
            try {
                CryptosKLineBean cryptosKLineBean = list.get(0);
                // Dropping the last five digits leaves the part the pattern reads; if this parse
                // fails, baseTime stays 0 and indexes are counted from the epoch instead.
                Date date = format.parse(String.valueOf(cryptosKLineBean.time / 100000));
                baseTime = date != null ? date.getTime() : 0;
            } catch (ParseException ignored) {
            }
        }
        for (CryptosKLineBean bean : list) {
            data = new CryptosKLineData();
            data.setTime(bean.time);
            data.setOpen_str(bean.open);
            data.setHigh_str(bean.high);
            data.setLow_str(bean.low);
            data.setClose_str(bean.close);
            data.setPclose_str(bean.pClose);
            data.setVolume_str(bean.volume);
            data.setAmount_str(bean.amount);
            data.setChange_str(bean.change);
            data.setRoc_str(bean.roc);

            try {
                Date date = format.parse(String.valueOf(bean.time / 100000));
                if (date == null) continue;
                // Minutes since the first row: a row 90 minutes later lands at index 90. Rows
                // before the first or past the grid are dropped, and a later row at the same
                // minute replaces an earlier one.
                int index = (int) ((date.getTime() - baseTime) / (60 * 1000));
                if (index >= 0 && index < size) {
                    kLineDataList[index] = data;
                }
            } catch (ParseException ignored) {
            }
        }

        // fill empty minutes with a copy of the previous entry, advanced by one minute
        data = null;
        for (int i = 0; i < size; i++) {
            KLineData item = kLineDataList[i];
            if (item != null) {
                // A copy, so advancing its time below never changes the stored row.
                data = ((CryptosKLineData) item).copy();
            } else if (data != null) {
                try {
                    Date date = format.parse(String.valueOf(data.getTime() / 100000));
                    if (null != date) {
                        long ms = date.getTime() + 60 * 1000;
                        // The advanced minute is written back followed by five zero digits.
                        data.setTime(Long.parseLong(format.format(ms)) * 100000);
                    }
                } catch (ParseException ignored) {
                }
                // Stores a copy so the next advance of data does not alter this slot; slots before
                // the first row stay null.
                kLineDataList[i] = data.copy();
            }
        }
        // Arrays.asList gives a fixed-size list backed by the array: set works, add and remove
        // throw.
        result = Arrays.asList(kLineDataList);
        return result;
    }
}
