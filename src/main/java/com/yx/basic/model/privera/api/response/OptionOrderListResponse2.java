/*
 * Maps one page of an option order list: paging counts, a server date string and order rows, plus
 * a local isTitleBar flag on each row.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @Description:期权委托列表
 */
@Keep
public class OptionOrderListResponse2 {

    /**
     * The paging counters are primitive ints, so any missing one reads as 0.
     */
    public int total;
    public int pages;
    public int pageNum;
    public int pageSize;
    public String nowDate;
    public List<ListBean> list;

    @Keep
    public static class ListBean {
        public String stockCode;
        public String stockName;
        public Double businessAmount; // - 成交数量
        public Double businessAveragePrice; // 成交均价
        public Double entrustAmount; // - 委托数量
        public int status;
        public Double entrustPrice;
        public String createTime;
        public String conId;
        public int entrustType;
        public String entrustProp;
        public int exchangeType;
        public int sessionType; //时段
        public String entrustNo;
        public String entrustId;
        public String id;
        public int dayEnd;
        public String flag;
        public String quickFlag;
        public String orderId;
        public int moneyType;
        public String failReason;
        public String finalStateFlag;
        public String statusName;

        // 添加额外字段，用来表示当前条目是否是标题栏
        private boolean isTitleBar = false;

        /**
         * isTitleBar is set locally through setTitleBar. Its false initializer runs because Gson
         * uses the implicit no-arg constructor, so every parsed row starts as a normal entry.
         */
        public boolean isTitleBar() {
            return isTitleBar;
        }

        public void setTitleBar(boolean titleBar) {
            isTitleBar = titleBar;
        }
    }
}
