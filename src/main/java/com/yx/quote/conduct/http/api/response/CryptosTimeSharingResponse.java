package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.quote.data.CryptosTimeSharingData;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

import java.util.ArrayList;
import java.util.List;

import serialization.FieldAlias;

/**
 * 加密货币分时响应数据
 */
@Keep
public class CryptosTimeSharingResponse {
    @FieldAlias(value = "id")
    public StockID stockId;
    @FieldAlias(value = "list")
    private List<CryptosTSItem> itemList;

    /**
     * Converts each item in server order; returns an empty list when "list" is absent.
     */
    public List<TimeSharingData> toTimeSharingDatas() {
        List<TimeSharingData> timeSharingDatas = new ArrayList<>();

        if (itemList != null) {
            for (CryptosTSItem cryptosTSItem : itemList) {
                CryptosTimeSharingData item = new CryptosTimeSharingData();
                // Integer division drops the last five decimal digits of the server time, e.g.
                // 202401021530000000 becomes 2024010215300; any remainder is lost.
                item.setTime(cryptosTSItem.time / 100000L);
                item.setPrice_str(cryptosTSItem.price);
                item.setAvg_str(cryptosTSItem.avg);
                item.setVolume_str(cryptosTSItem.volume);
                item.setAmount_str(cryptosTSItem.amount);
                // The JSON keys "netchng" and "pctchng" carry change and roc.
                item.setChange_str(cryptosTSItem.change);
                item.setRoc_str(cryptosTSItem.roc);
                timeSharingDatas.add(item);
            }
        }

        return timeSharingDatas;
    }

    @Keep
    public static class CryptosTSItem {
        @FieldAlias(value = "latestTime")
        private long time;
        @FieldAlias(value = "price")
        private String price;
        @FieldAlias(value = "avg")
        private String avg;
        @FieldAlias(value = "volume")
        private String volume;
        @FieldAlias(value = "amount")
        private String amount;
        @FieldAlias(value = "netchng")
        private String change;
        @FieldAlias(value = "pctchng")
        private String roc;
    }
}
