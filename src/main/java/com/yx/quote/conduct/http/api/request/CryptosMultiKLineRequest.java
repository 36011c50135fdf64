/*
 * Batches K-line queries under the JSON key params, one CryptosKLineRequest per SecuID in the
 * collection's iteration order. Every entry shares the same type, start and count, and an empty
 * collection gives an empty list.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosMultiKLineRequest {
    @SerializedName("params")
    List<CryptosKLineRequest> requests;
    public CryptosMultiKLineRequest( Collection<SecuID> ids,  int kType, long startTime, int count) {
        requests=new ArrayList<>();
        for (SecuID id:ids){
            requests.add(new CryptosKLineRequest(id.getMarket(),id.getCode(),kType,startTime,count));
        }
    }
}
