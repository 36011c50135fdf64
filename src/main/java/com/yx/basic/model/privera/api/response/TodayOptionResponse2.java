/*
 * Maps one page of today's option orders: paging counts and order rows, where quantities are Long,
 * prices are Double and an order-type label is derived from flag.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @Description:期权委托列表
 */
@Keep
public class TodayOptionResponse2 {

    public int total;
    public int pages;
    public int pageNum;
    public int pageSize;
    public List<ListBean> list;

    @Keep
    public static class ListBean {
        /**
         * businessAmount and entrustAmount are Long here, so a row without them holds null rather
         * than 0.
         */
        public Long businessAmount; // - 成交数量
        public String stockCode;
        public Double businessAveragePrice; // - 均价
        public Long entrustAmount; // - 委托数量
        public int status;
        public Double entrustPrice;
        public int sessionType; //时段
        public String createTime;
        public int conId;
        public int entrustType;
        public String entrustProp;
        public int exchangeType;
        public String failReason;
        public String entrustNo;
        public String stockName;
        public int dayEnd;
        public String flag;
        public String quickFlag;
        public String orderId;
        public int moneyType;
        public String id;
        public String entrustId;
        public String finalStateFlag;
        public String statusName;
        public String validTime;

        /**
         * Maps flag "13" to "GTC" and "14" to "GTD"; any other value, including a null flag,
         * returns null, so callers must handle null.
         */
        public String getOrderType() {
            // "flag": "13",//GTC
            // "flag": "14",//GTD
            if ("13".equals(flag)) {
                return "GTC";
            } else if ("14".equals(flag)) {
                return "GTD";
            }
            return null;
        }

    }
}
