/*
 * Converts a crypto time-sharing response into domain TimeSharingData points, one per list item.
 * Values are copied as strings and only the time is rescaled.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.quote.data.CryptosTimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 加密货币分时响应数据
 */
@Keep
public class CryptosTimeSharingResponse {
    @SerializedName(value = "id")
    public StockID stockId;
    /**
     * JSON key list; private, so only toTimeSharingDatas reads it.
     */
    @SerializedName(value = "list")
    private List<CryptosTSItem> itemList;

    public List<TimeSharingData> toTimeSharingDatas() {
        List<TimeSharingData> timeSharingDatas = new ArrayList<>();

        // A missing list yields an empty result rather than null.
        if (itemList != null) {
            for (CryptosTSItem cryptosTSItem : itemList) {
                CryptosTimeSharingData item = new CryptosTimeSharingData();
                // The server time is integer-divided by 100000, which drops its last five digits
                // toward zero: 123456789 becomes 1234. Points whose times differ only in those
                // digits end up with the same time value.
                item.setTime(cryptosTSItem.time / 100000L);
                item.setPrice_str(cryptosTSItem.price);
                item.setAvg_str(cryptosTSItem.avg);
                item.setVolume_str(cryptosTSItem.volume);
                item.setAmount_str(cryptosTSItem.amount);
                item.setChange_str(cryptosTSItem.change);
                item.setRoc_str(cryptosTSItem.roc);
                timeSharingDatas.add(item);
            }
        }

        return timeSharingDatas;
    }

    @Keep
    public static class CryptosTSItem {
        @SerializedName(value = "latestTime")
        private long time;
        @SerializedName(value = "price")
        private String price;
        @SerializedName(value = "avg")
        private String avg;
        @SerializedName(value = "volume")
        private String volume;
        @SerializedName(value = "amount")
        private String amount;
        /**
         * JSON netchng and pctchng fill change and roc.
         */
        @SerializedName(value = "netchng")
        private String change;
        @SerializedName(value = "pctchng")
        private String roc;
    }
}
