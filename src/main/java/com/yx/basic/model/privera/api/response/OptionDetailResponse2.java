/*
 * Maps the detail result of an option order: order-level fields, a list of detail entries with
 * fees and amounts, and per-fill trade items under each entry. Most fees arrive as Strings, while
 * prices and quantities are boxed Doubles, so an absent value stays null. The helper methods turn
 * those values into display text or flags.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.yx.basic.utils.Check;
import com.yx.basic.utils.Utils;

import java.util.List;

/**
 * @Description:期权委托详情委托结果
 */
@Keep
public class OptionDetailResponse2 {

    public String stockCode;
    public String stockName;
    public int exchangeType;
    public int status;
    public int orderType;
    public String statusName;
    public String validTime;
    public String document;
    public int sessionType;
    public String finalStateFlag;
    public int entrustType;

    public List<DetailListBean> detailList;

    /**
     * True for orderType 13 or 14 and false for any other value, including 0 when the key is
     * absent.
     */
    public boolean isGTDOrder() {
        return orderType == 13 || orderType == 14;
    }

    @Keep
    public static class DetailListBean {
        public String handleFee;
        public String entrustFee;
        public int orderStatus;
        public int moneyType;
        public String depositStockDay;
        public String frcTransactionLevyFee;
        public Double entrustAmount;
        public String registerTransferFee;
        public String platformUseFee;
        public String failReason;
        public Double businessAveragePrice;
        public String tradingSystemUsage;
        public String orderStatusName;
        public String superviseFee;
        public Double entrustPrice;
        public String createTime;
        public String stampDutyFee;
        public String transferFee;
        public String moneyTypeName;
        public String transactionLevyFee;
        public String payFee;
        public String transactionFee;
        public Double businessBalance; // - 成交金额
        public String entrustProp;
        public String entrustPropName;
        public Double businessAmount; // - 成交数量
        public Double entrustBalance;
        public String commissionFee;
        public int retractMark;
        public List<TradeItem> partFillList; // - 成交明细列表


        /**
         * A null amount gives "--". Otherwise the amount goes through Utils.addCommaForNumStr with
         * 0 as its first argument and gets the 张 suffix, so the result is display text, not a
         * number.
         */
        public String getEntrustAmount() {
            return entrustAmount == null ? "--" : Utils.addCommaForNumStr(0, entrustAmount) + "张";
        }

        /**
         * Follows the same pattern as getEntrustAmount, applied to businessAmount.
         */
        public String getTradeAmount() {
            return businessAmount == null ? "--" : Utils.addCommaForNumStr(0, businessAmount) + "张";
        }

        /**
         * Leaves the null-or-empty check on failReason to Check.isNotEmpty.
         */
        public boolean showFailReason() {
            return Check.isNotEmpty(failReason);
        }

    }

    /**
     * Element type of partFillList; entrustFee is the only field marked Nullable.
     */
    @Keep
    public static class TradeItem {
        public Double businessPrice;
        public Double businessQty;
        public Double businessBalance;
        public @Nullable String entrustFee;
        public String entrustId;
        public String createTime;
    }
}
