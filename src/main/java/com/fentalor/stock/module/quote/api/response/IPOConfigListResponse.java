/*
 * Holds the server's current date string and a list of IPO subscription items. Each item has a
 * subscription id, exchange type, stock code, company name, introduction, status, applied flag,
 * remaining and used quota, and start and end times. All numeric and boolean fields are boxed, so
 * each getter can return null for a missing value. Dates and times stay strings, and nothing here
 * parses or compares them.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class IPOConfigListResponse {

    /**
     * Kept as text; comparing it with an item's subscription start and end times is left to the
     * caller.
     */
    private String nowDate;

    private List<IPOConfigListResponse.IPOConfigItem> data;

    public final String getNowDate() {
        return this.nowDate;
    }

    public final void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public final List<IPOConfigListResponse.IPOConfigItem> getData() {
        return this.data;
    }

    public final void setData(List<IPOConfigListResponse.IPOConfigItem> data) {
        this.data = data;
    }

    @Keep
    public static final class IPOConfigItem {
        private String subscribeId;

        /**
         * Integer here, whereas IpoGreyResponse keeps exchangeType as a String.
         */
        private Integer exchangeType;

        private String stockCode;

        private String compnayName;

        private String introduction;

        private Integer subscribeStatus;

        /**
         * Three states: true, false or null when absent.
         */
        private Boolean applied;

        /**
         * Boxed Double, so a missing quota (null) stays distinct from a quota of 0.
         */
        private Double surplusQuota;

        private Double usedQuota;

        private String subscribeStartTime;

        private String subscribeEndTime;

        public final String getSubscribeId() {
            return this.subscribeId;
        }

        public final void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public final Integer getExchangeType() {
            return this.exchangeType;
        }

        public final void setExchangeType(Integer exchangeType) {
            this.exchangeType = exchangeType;
        }

        public final String getStockCode() {
            return this.stockCode;
        }

        public final void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public final String getCompnayName() {
            return this.compnayName;
        }

        public final void setCompnayName(String compnayName) {
            this.compnayName = compnayName;
        }

        public final String getIntroduction() {
            return this.introduction;
        }

        public final void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * May return null; assigning it straight to an int throws NullPointerException.
         */
        public final Integer getSubscribeStatus() {
            return this.subscribeStatus;
        }

        public final void setSubscribeStatus(Integer subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        /**
         * May return null; Boolean.TRUE.equals(getApplied()) treats null as false without
         * unboxing.
         */
        public final Boolean getApplied() {
            return this.applied;
        }

        public final void setApplied(Boolean applied) {
            this.applied = applied;
        }

        public final Double getSurplusQuota() {
            return this.surplusQuota;
        }

        public final void setSurplusQuota(Double surplusQuota) {
            this.surplusQuota = surplusQuota;
        }

        public final Double getUsedQuota() {
            return this.usedQuota;
        }

        public final void setUsedQuota(Double usedQuota) {
            this.usedQuota = usedQuota;
        }

        public final String getSubscribeStartTime() {
            return this.subscribeStartTime;
        }

        public final void setSubscribeStartTime(String subscribeStartTime) {
            this.subscribeStartTime = subscribeStartTime;
        }

        public final String getSubscribeEndTime() {
            return this.subscribeEndTime;
        }

        public final void setSubscribeEndTime(String subscribeEndTime) {
            this.subscribeEndTime = subscribeEndTime;
        }
    }
}
