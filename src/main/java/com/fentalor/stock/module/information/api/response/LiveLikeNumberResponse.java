/*
 * Wraps a like tally under data: a long count and a boolean flag, which read 0 and false when
 * absent. data has no setter, so only a reflective mapper or this class can fill it.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

/**
 * The data field is read through its accessor.
 */
@Keep
public class LiveLikeNumberResponse {
    private LiveLikeNumberBean data;

    public LiveLikeNumberBean getData() {
        return data;
    }

    @Keep
    public static class LiveLikeNumberBean {
        /**
         * A long, so tallies beyond the int range still fit.
         */
        private long count;
        private boolean flag;

        public long getCount() {
            return count;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
