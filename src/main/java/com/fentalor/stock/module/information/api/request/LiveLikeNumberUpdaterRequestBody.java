/*
 * Request carrying one RequestBean (the bizId plus the default prefix) and a count; both are fixed
 * in the constructor, since the class has no setters.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

@Keep
public class LiveLikeNumberUpdaterRequestBody {
    private LiveLikeNumberRequestBody.RequestBean biz;
    private long count;

    public LiveLikeNumberUpdaterRequestBody(String bizId, long count) {
        this.biz = new LiveLikeNumberRequestBody.RequestBean(bizId);
        this.count = count;
    }

    public LiveLikeNumberRequestBody.RequestBean getBiz() {
        return this.biz;
    }

    public long getCount() {
        return this.count;
    }
}
