/*
 * Request payload holding a boxed lastScore, a pageSize that both constructors set to 30, and an
 * isTop flag that topInt converts to an integer.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

@Keep
public class CommendNewsRequestBody {
    /**
     * Boxed, so it stays null until setLastScore is called.
     */
    private Long lastScore;
    private int pageSize;
    private boolean isTop;

    public CommendNewsRequestBody(boolean isTop) {
        this.pageSize = 30;
        this.isTop = isTop;
    }

    /**
     * isTop keeps its default of false here, so topInt returns 0.
     */
    public CommendNewsRequestBody() {
        this.pageSize = 30;
    }

    public Long getLastScore() {
        return this.lastScore;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public boolean isTop() {
        return this.isTop;
    }

    public void setLastScore(Long lastScore) {
        this.lastScore = lastScore;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    /**
     * Maps true to 1 and false to 0; for example, new CommendNewsRequestBody(true).topInt()
     * returns 1.
     */
    public int topInt() {
        return !this.isTop ? 0 : 1;
    }
}
