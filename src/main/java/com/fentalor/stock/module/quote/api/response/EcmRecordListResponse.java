package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.EcmSubscribeRecord;

import java.util.List;

/**
 * One page of ECM subscription records; total is the count over all pages.
 */
@Keep
public class EcmRecordListResponse {
    private List<EcmSubscribeRecord> list;
    private int total;

    public List<EcmSubscribeRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
