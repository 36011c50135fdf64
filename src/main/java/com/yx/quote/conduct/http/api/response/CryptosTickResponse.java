/*
 * Turns a page of crypto trade ticks into domain TickData. Gson fills the page header (id, start,
 * count) and the trade list, and toTickDataList converts each CryptosTickBean into a
 * CryptosTickData in server order.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.model.quote.data.CryptosTickData;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 加密货币分笔
 */
@Keep
public class CryptosTickResponse {
    @SerializedName(value = "id")
    public StockID stockId;

    /**
     * JSON start maps to statrtId, exposed through getStatrtId; as a long it is 0 when the key is
     * absent.
     */
    @SerializedName(value = "start")
    public long statrtId;

    @SerializedName(value = "count")
    public long count;

    @SerializedName(value = "list")
    public List<CryptosTickBean> list;

    public long getStatrtId() {
        return statrtId;
    }

    /**
     * Returns an empty list, never null, when the JSON list is missing, and keeps the server
     * order.
     */
    public List<TickData> toTickDataList() {
        List<TickData> tickDataList = new ArrayList<>();

        if (list != null) {
            for (CryptosTickBean entity : list) {
                tickDataList.add(entity.toTickData());
            }
        }

        return tickDataList;
    }

    @Keep
    public static class CryptosTickBean {
        @SerializedName(value = "id")
        protected long id;
        @SerializedName(value = "latestTime")
        protected long latestTime;
        @SerializedName(value = "direction")
        protected int direction;
        @SerializedName(value = "price")
        protected String price;
        @SerializedName(value = "volume")
        protected String volume;

        /**
         * Price and volume stay strings; the trade id becomes the sequence id and the direction is
         * passed through unchanged.
         */
        protected CryptosTickData toTickData() {
            CryptosTickData cryptosTickData = new CryptosTickData();
            cryptosTickData.setTime(latestTime);
            cryptosTickData.setSeqId(id);
            cryptosTickData.setPrice_str(price);
            cryptosTickData.setVolume_str(volume);
            cryptosTickData.setDirect(direction);
            return cryptosTickData;
        }
    }
}
