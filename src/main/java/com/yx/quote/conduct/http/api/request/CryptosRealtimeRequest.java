/*
 * Carries the security ids for a realtime crypto quote query, built either by splitting a
 * comma-separated id string into StockIDs or by copying a collection.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Keep
public class CryptosRealtimeRequest {
    private List<StockID> ids;

    /**
     * A null or empty string leaves ids null, not empty. A string of two comma-separated ids
     * yields two StockIDs, each parsed by the StockID string constructor.
     */
    public CryptosRealtimeRequest(String str_ids) {
        if (str_ids != null && str_ids.length() > 0) {
            ids = new ArrayList<>();
            String[] secuIds = str_ids.split(",");
            for (String secuId : secuIds) {
                ids.add(new StockID(secuId));
            }
        }
    }

    public CryptosRealtimeRequest(Collection<StockID> arrayLists) {
        if(arrayLists!=null&&arrayLists.size()>0){
            ids=new ArrayList<>();
            ids.addAll(arrayLists);
        }
    }

}
