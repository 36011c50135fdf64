/*
 * Response holding a list of ECM config items. The outer class, the nested item and all their
 * accessors are final, so none can be subclassed or overridden. Each item keeps its data in boxed
 * or string fields, so a missing value is null rather than a default.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class ECMConfigListResponse {
    /**
     * Null until set; getData returns this list object itself.
     */
    private List<ECMConfigItem> data;

    @Keep
    public static final class ECMConfigItem {
        /**
         * The misspelled applyCompnay is shared by the field, getter and setter, so renaming means
         * changing all three together.
         */
        private String applyCompnay;
        /**
         * Dates and times are kept as strings, so no parsing or time zone handling happens here.
         */
        private String applyDate;
        /**
         * Boxed Integer fields stay null when absent instead of defaulting to 0, so callers must
         * null-check before unboxing.
         */
        private Integer board;
        private String boardName;
        /**
         * Boolean has three states: true, false and null when absent.
         */
        private Boolean booked;
        private Integer exchangeType;
        private String introduction;
        /**
         * Double rather than double, so an absent amount is null, not 0.0.
         */
        private Double leastAmount;
        private Integer piFlag;
        private Integer status;
        private String statusName;
        private String stockCode;
        private String subscribeEndTime;
        private Integer subscribeFlag;
        /**
         * Held as a string, so ids are compared with equals rather than by value.
         */
        private String subscribeId;
        private String subscribeStartTime;
        private Integer subscribeStatus;
        private Integer topStatus;

        public final String getApplyCompnay() {
            return this.applyCompnay;
        }

        public final String getApplyDate() {
            return this.applyDate;
        }

        public final Integer getBoard() {
            return this.board;
        }

        public final String getBoardName() {
            return this.boardName;
        }

        /**
         * Using the result directly in a condition, as in if (getBooked()), throws
         * NullPointerException when booked is null.
         */
        public final Boolean getBooked() {
            return this.booked;
        }

        public final Integer getExchangeType() {
            return this.exchangeType;
        }

        public final String getIntroduction() {
            return this.introduction;
        }

        /**
         * Assigning the result to a double unboxes it and throws NullPointerException when
         * leastAmount is null.
         */
        public final Double getLeastAmount() {
            return this.leastAmount;
        }

        public final Integer getPiFlag() {
            return this.piFlag;
        }

        public final Integer getStatus() {
            return this.status;
        }

        public final String getStatusName() {
            return this.statusName;
        }

        public final String getStockCode() {
            return this.stockCode;
        }

        public final String getSubscribeEndTime() {
            return this.subscribeEndTime;
        }

        public final Integer getSubscribeFlag() {
            return this.subscribeFlag;
        }

        public final String getSubscribeId() {
            return this.subscribeId;
        }

        public final String getSubscribeStartTime() {
            return this.subscribeStartTime;
        }

        public final Integer getSubscribeStatus() {
            return this.subscribeStatus;
        }

        public final Integer getTopStatus() {
            return this.topStatus;
        }

        /**
         * Setters accept null, which clears the field back to its absent state.
         */
        public final void setApplyCompnay(String applyCompnay) {
            this.applyCompnay = applyCompnay;
        }

        public final void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public final void setBoard(Integer board) {
            this.board = board;
        }

        public final void setBoardName(String boardName) {
            this.boardName = boardName;
        }

        public final void setBooked(Boolean booked) {
            this.booked = booked;
        }

        public final void setExchangeType(Integer exchangeType) {
            this.exchangeType = exchangeType;
        }

        public final void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public final void setLeastAmount(Double leastAmount) {
            this.leastAmount = leastAmount;
        }

        public final void setPiFlag(Integer piFlag) {
            this.piFlag = piFlag;
        }

        public final void setStatus(Integer status) {
            this.status = status;
        }

        public final void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public final void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public final void setSubscribeEndTime(String subscribeEndTime) {
            this.subscribeEndTime = subscribeEndTime;
        }

        public final void setSubscribeFlag(Integer subscribeFlag) {
            this.subscribeFlag = subscribeFlag;
        }

        public final void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public final void setSubscribeStartTime(String subscribeStartTime) {
            this.subscribeStartTime = subscribeStartTime;
        }

        public final void setSubscribeStatus(Integer subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public final void setTopStatus(Integer topStatus) {
            this.topStatus = topStatus;
        }
    }

    public final List<ECMConfigItem> getData() {
        return this.data;
    }

    public final void setData(List<ECMConfigItem> list) {
        this.data = list;
    }
}
