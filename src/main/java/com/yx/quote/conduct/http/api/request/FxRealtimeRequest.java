/*
 * Carries the security ids for a realtime forex quote query, built either by splitting a
 * comma-separated id string into StockIDs or by copying a collection.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Keep
public class FxRealtimeRequest {
    private List<StockID> ids;

    /**
     * A null or empty string leaves ids null. Otherwise each comma-separated piece becomes one
     * StockID, parsed by its string constructor.
     */
    public FxRealtimeRequest(String str_ids) {
        if (str_ids != null && str_ids.length() > 0) {
            ids = new ArrayList<>();
            String[] secuIds = str_ids.split(",");
            for (String secuId : secuIds) {
                ids.add(new StockID(secuId));
            }
        }
    }

    /**
     * Copies into a new list, so later edits to the caller's collection are not seen. An empty
     * collection leaves ids null.
     */
    public FxRealtimeRequest(Collection<StockID> arrayLists) {
        if (arrayLists != null && arrayLists.size() > 0) {
            ids = new ArrayList<>();
            ids.addAll(arrayLists);
        }
    }
}
