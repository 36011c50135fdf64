/*
 * Request payload pairing a list of string ids (cid) with a collect_type code; both start null and
 * change only through the setters.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class CollectionArticleRequest {
    private List<String> cid;
    /**
     * Boxed Integer, so an unset type stays null rather than becoming 0.
     */
    private Integer collect_type;

    public final List<String> getCid() {
        return this.cid;
    }

    public final Integer getCollect_type() {
        return this.collect_type;
    }

    public final void setCid(List<String> list) {
        this.cid = list;
    }

    public final void setCollect_type(Integer collectType) {
        this.collect_type = collectType;
    }
}
