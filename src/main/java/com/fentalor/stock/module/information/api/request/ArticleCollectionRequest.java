/*
 * Request payload carrying one list of string ids in the field cid, which the setter stores and
 * the getter returns by reference.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class ArticleCollectionRequest {
    private List<String> cid;

    public final List<String> getCid() {
        return cid;
    }

    public final void setCid(List<String> list) {
        this.cid = list;
    }
}
