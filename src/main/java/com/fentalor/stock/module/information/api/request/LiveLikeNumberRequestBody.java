/*
 * Request that wraps one business id in a single-element list of RequestBean, where each bean
 * pairs the id with the prefix "live::chat". LiveLikeNumberUpdaterRequestBody reuses RequestBean
 * for its own payload.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

@Keep
public class LiveLikeNumberRequestBody {
    private List<RequestBean> list;

    @Keep
    public static class RequestBean {
        /**
         * Every new RequestBean starts with this prefix; only setBizPreFix changes it.
         */
        private String bizPreFix = "live::chat";
        private String bizId;

        public RequestBean(String bizId) {
            this.bizId = bizId;
        }

        public String getBizId() {
            return this.bizId;
        }

        public String getBizPreFix() {
            return this.bizPreFix;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setBizPreFix(String bizPreFix) {
            this.bizPreFix = bizPreFix;
        }
    }

    public LiveLikeNumberRequestBody(String bizId) {
        // Collections.singletonList is immutable, so this list cannot be added to; to send more
        // beans, replace it through setList.
        this.list = Collections.singletonList(new RequestBean(bizId));
    }

    public List<RequestBean> getList() {
        return this.list;
    }

    public void setList(List<RequestBean> list) {
        this.list = list;
    }
}
