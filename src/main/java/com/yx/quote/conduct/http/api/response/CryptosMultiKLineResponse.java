/*
 * Groups several CryptosKLineResponse entries into a map from each stock's id to its converted
 * candle list, or returns null when the list is absent.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.quote.data.KLineData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosMultiKLineResponse {

    @SerializedName("list")
    public List<CryptosKLineResponse> dataList;

    public Map<String, List<KLineData>> toKLineDatas() {
        if (dataList != null) {
            Map<String, List<KLineData>> map = new HashMap<>();
            for (CryptosKLineResponse response : dataList) {
                // Every entry needs a stockId; a repeated id keeps only the last list.
                map.put(response.stockId.toStock().getId(), response.toKLineDatas());
            }
            return map;
        }
        return null;
    }

}
