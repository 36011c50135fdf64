/*
 * Paging and filter parameters for a list request.
 */
package com.yx.basic.model.http.api.stock.guess;

import androidx.annotation.Keep;

@Keep
public final class GuessStockListRequest {
    /**
     * Each request asks for 6 entries unless setLimit changes it. offset starts at 0, so the first
     * page is fetched by default.
     */
    private int limit = 6;

    private int offset;
    /**
     * Boxed Integer, so null can stand for no theme filter, unlike the primitive fields, which
     * always hold a number.
     */
    private Integer theme_id;

    public final int getLimit() {
        return this.limit;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final Integer getTheme_id() {
        return this.theme_id;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setTheme_id(Integer themeId) {
        this.theme_id = themeId;
    }
}
