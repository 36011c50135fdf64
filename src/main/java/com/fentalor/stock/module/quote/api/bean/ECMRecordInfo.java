/*
 * Holds one IPO subscription record: the offering and stock it targets, quantity and money
 * figures, fee, currency and market codes, what the account may still change, processing and
 * payment states with their display text, refund details and several timestamps. Statuses arrive
 * both as int codes and as ready-made text, so statusName and capitalStatusName can be shown
 * without mapping the numbers. The class only stores values: it computes no totals and no state
 * changes, and every time field stays a string.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * IPO申购记录
 */
@Keep
public class ECMRecordInfo implements Serializable {

    /* IPO代码 */
    private String ipoId;
    /* 股票代码 */
    private String stockCode;
    /* 股票名称 */
    private String stockName;
    /* 认购单号 */
    private String applyId;
    /* 申购数量 */
    private int applyQuantity;
    /* 认购认缴总金额 */
    private double totalAmount;
    /* 手续费 */
    private double ecmFee;
    /* 货币类型 1:港币, 2:美金 */
    private int moneyType;
    /* 市场类型,1港股 2美股 */
    private int exchangeType;
    /* 支持交易类型 */
    private String listExchanges;
    /* IPO是否支持账户撤销 */
    private boolean accountCanCancel;
    /* IPO是否支持账户修改 */
    private boolean accountCanModify;
    /* 通道 */
    private int channel;

    /* IPO申请单状态 1.待审核，2.待交易所处理，3.待回复，4.待缴款，5.处理中，6.处理成功，7,处理失败,8.配售确认，9，已撤单，10.撤单处理中 */
    private int status;

    /** IPO申请单状态文本 */
    private String statusName;
    /* 资金状态 0:创建待委托，1待缴款，2：已缴款，3：缴款失败,4：待录入，5缴款待映射，6:部分缴款 */
    private int capitalStatus;

    /** 资金状态文本  **/
    private String capitalStatusName;
    /* 退款标记 0: 不退款  1：需退款 2.已退款 */
    private int refundFlag;
    /* 申请金额  */
    private double applyAmount;
    /* 配售数量  */
    private double allocatQty;
    /* 退款金额  */
    private double refundAmount;

    /* 下单时间  */
    private String orderTime;
    /* 公布时间  */
    private String publishTime;
    /* 服务器当前时间  */
    private String serverTime;
    /* 认购时带的字段 1-圈定 2-全民 */
    private int subscripSelect;

    /* ECM截止时间  */
    private String ecmEndTime;
    /*  认缴金额 */
    private String subMoney;
    /* IPO 申请类型 1常规申购 2判头募资 */
    private int applyType;
    private int ecmStatus;



    public String getIpoId() {
        return ipoId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getApplyId() {
        return applyId;
    }

    /**
     * Requested shares as an int, while getAllocatQty returns a double, so convert one of them
     * before comparing.
     */
    public int getApplyQuantity() {
        return applyQuantity;
    }

    /**
     * Returned as stored; it is not recomputed here from applyAmount and ecmFee.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public double getEcmFee() {
        return ecmFee;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    public String getListExchanges() {
        return listExchanges;
    }

    /**
     * False when the field is absent, which reads as cancelling not allowed; the same holds for
     * the modify flag below.
     */
    public boolean isAccountCanCancel() {
        return accountCanCancel;
    }

    public boolean isAccountCanModify() {
        return accountCanModify;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Returns 0 when unset, a value outside the 1 to 10 range listed on the field.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * 0 is both the int default and a listed state, so an absent field cannot be told apart from
     * that state.
     */
    public int getCapitalStatus() {
        return capitalStatus;
    }

    public String getCapitalStatusName() {
        return capitalStatusName;
    }

    /**
     * As with capitalStatus, an absent flag reads as 0, the no-refund value.
     */
    public int getRefundFlag() {
        return refundFlag;
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    public double getAllocatQty() {
        return allocatQty;
    }

    /**
     * Stored apart from refundFlag; nothing here checks that a non-zero amount comes with a refund
     * flag.
     */
    public double getRefundAmount() {
        return refundAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Server clock as text, kept beside orderTime and publishTime, which lets a caller compare
     * against server time rather than the device clock; nothing here parses it.
     */
    public String getServerTime() {
        return serverTime;
    }

    /**
     * 0 when absent, which is neither of the two listed choices.
     */
    public int getSubscripSelect() {
        return subscripSelect;
    }

    public String getEcmEndTime() {
        return ecmEndTime;
    }

    /**
     * A String, unlike the double amount fields, so parse it before any arithmetic.
     */
    public String getSubMoney() {
        return subMoney;
    }

    /**
     * 0 when absent, outside the two listed application types.
     */
    public int getApplyType() {
        return applyType;
    }

    /**
     * Separate from status and given no value list in this class; read it only where its codes are
     * known.
     */
    public int getEcmStatus() {
        return ecmStatus;
    }

    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setIpoId(String ipoId) {
        this.ipoId = ipoId;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyQuantity(int applyQuantity) {
        this.applyQuantity = applyQuantity;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setEcmFee(double ecmFee) {
        this.ecmFee = ecmFee;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public void setExchangeType(int exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setListExchanges(String listExchanges) {
        this.listExchanges = listExchanges;
    }

    public void setAccountCanCancel(boolean accountCanCancel) {
        this.accountCanCancel = accountCanCancel;
    }

    public void setAccountCanModify(boolean accountCanModify) {
        this.accountCanModify = accountCanModify;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setCapitalStatus(int capitalStatus) {
        this.capitalStatus = capitalStatus;
    }

    public void setCapitalStatusName(String capitalStatusName) {
        this.capitalStatusName = capitalStatusName;
    }

    public void setRefundFlag(int refundFlag) {
        this.refundFlag = refundFlag;
    }

    public void setAllocatQty(double allocatQty) {
        this.allocatQty = allocatQty;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSubscripSelect(int subscripSelect) {
        this.subscripSelect = subscripSelect;
    }

    public void setEcmEndTime(String ecmEndTime) {
        this.ecmEndTime = ecmEndTime;
    }

    public void setSubMoney(String subMoney) {
        this.subMoney = subMoney;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setEcmStatus(int ecmStatus) {
        this.ecmStatus = ecmStatus;
    }
}
