package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.SubscribeRecord;

import java.util.List;

/**
 * One page of IPO subscription records; total is the count over all pages.
 */
@Keep
public class SubscribeRecordListResponse {
    private List<SubscribeRecord> list;
    private int total;

    public List<SubscribeRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
