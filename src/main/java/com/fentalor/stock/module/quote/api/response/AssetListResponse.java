/*
 * Response holding a list of AssetQuote items behind a getter and setter; getList returns null
 * until a list is set.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.AssetQuote;

import java.util.List;

@Keep
public class AssetListResponse {
    private List<AssetQuote> list;

    public List<AssetQuote> getList() {
        return this.list;
    }

    public void setList(List<AssetQuote> list) {
        this.list = list;
    }
}
