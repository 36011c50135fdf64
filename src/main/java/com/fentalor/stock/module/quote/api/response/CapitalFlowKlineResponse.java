/*
 * Response for capital-flow K-line data, grouped per code. Each CodeKlineListBean has a code, its
 * list of KlineListBean points, a nextReqDay value and an int priceBase, and each point holds
 * amount, price and time as longs. Callers walk getCodeKlineList, then each entry's getKlineList.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CapitalFlowKlineResponse {

    /**
     * Null until set; each entry covers one code.
     */
    private List<CodeKlineListBean> codeKlineList;

    public List<CodeKlineListBean> getCodeKlineList() {
        return this.codeKlineList;
    }

    public void setCodeKlineList(List<CodeKlineListBean> codeKlineListBeans) {
        this.codeKlineList = codeKlineListBeans;
    }


    @Keep
    public static class CodeKlineListBean {
        private String code;
        private List<KlineListBean> klineList;
        /**
         * Stored and returned as given; this class does no paging of its own.
         */
        private long nextReqDay;
        /**
         * Kept beside the raw long prices; this class applies no scaling to them.
         */
        private int priceBase;


        @Keep
        public static class KlineListBean {
            /**
             * All three values are long, so numbers beyond the int range fit.
             */
            private long amount;
            private long price;
            private long time;

            public long getAmount() {
                return this.amount;
            }

            public long getPrice() {
                return this.price;
            }

            public long getTime() {
                return this.time;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public String getCode() {
            return this.code;
        }

        public List<KlineListBean> getKlineList() {
            return this.klineList;
        }

        public long getNextReqDay() {
            return this.nextReqDay;
        }

        public int getPriceBase() {
            return this.priceBase;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The parameter is named list but the value lands in klineList.
         */
        public void setKlineList(List<KlineListBean> list) {
            this.klineList = list;
        }

        public void setNextReqDay(long nextReqDay) {
            this.nextReqDay = nextReqDay;
        }

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }
    }
}
