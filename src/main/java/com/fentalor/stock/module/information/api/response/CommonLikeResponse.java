/*
 * Response nested three levels deep: d holds a LikeResponse whose data wraps a count and whose res
 * carries err_code, err_msg and err_detail. Count and LikeResult are inner classes, not static
 * ones, so building one in code needs an enclosing instance, as in likeResponse.new Count().
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

@Keep
public final class CommonLikeResponse {
    private LikeResponse d;

    @Keep
    public final class LikeResponse {
        private Count data;
        private LikeResult res;

        @Keep
        public final class Count {
            /**
             * The 0 comes from a field initializer, which runs only when a constructor runs;
             * because the field is a boxed Integer that setCount also accepts null for, unboxing
             * it needs a null check.
             */
            private Integer count = 0;

            public final Integer getCount() {
                return this.count;
            }

            public final void setCount(Integer count) {
                this.count = count;
            }
        }

        @Keep
        public final class LikeResult {
            private String err_detail;
            private String err_msg;
            /**
             * Defaults to 0 in the same way; since it is boxed, compare it with equals or check it
             * for null before unboxing.
             */
            private Integer err_code = 0;

            public final Integer getErr_code() {
                return this.err_code;
            }

            public final String getErr_detail() {
                return this.err_detail;
            }

            public final String getErr_msg() {
                return this.err_msg;
            }

            public final void setErr_code(Integer errCode) {
                this.err_code = errCode;
            }

            public final void setErr_detail(String errDetail) {
                this.err_detail = errDetail;
            }

            public final void setErr_msg(String errMsg) {
                this.err_msg = errMsg;
            }
        }

        public final Count getData() {
            return this.data;
        }

        public final LikeResult getRes() {
            return this.res;
        }

        public final void setData(Count count) {
            this.data = count;
        }

        public final void setRes(LikeResult likeResult) {
            this.res = likeResult;
        }
    }

    public final LikeResponse getD() {
        return this.d;
    }

    public final void setD(LikeResponse likeResponse) {
        this.d = likeResponse;
    }
}
