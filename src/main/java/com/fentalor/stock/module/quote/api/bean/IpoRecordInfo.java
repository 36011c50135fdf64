/*
 * Serializable record of one IPO application: ids, quantities, money amounts, fee and interest
 * terms, status codes with their display names, time strings, and flags for what the account may
 * do. Values come in through the setters or by reflective filling of the private fields, and go
 * out through matching getters. No method computes anything or checks one field against another.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IpoRecordInfo implements Serializable {
  /**
   * Quantities are ints and default to 0 when never set, so a zero cannot be told apart from a
   * missing value.
   */
  private int allottedQuantity;
  /**
   * Money values are doubles and carry binary rounding, so round or format them before display or
   * comparison.
   */
  private double applyAmount;
  private String applyId;
  private int applyQuantity;
  /**
   * applyType comes with applyTypeName, and status and deductStatus come with their own name
   * fields. Each code and its name are set separately, and nothing keeps the code and its text in
   * step.
   */
  private int applyType;
  private String applyTypeName;
  private int cancelDeductInterest;
  private double cash;
  private int channel;
  /**
   * All times, including endTime, latestEndtime, publishTime and serverTime, are kept as unparsed
   * strings; parse them before comparing.
   */
  private String createTime;
  private int deductStatus;
  private String deductStatusName;
  private String endTime;
  private int exchangeType;
  private String failReason;
  /**
   * interestRate is a raw double and interestDay an int; nothing here combines them with
   * financingAmount into a charge.
   */
  private double financingAmount;
  private double financingBalance;
  private double handlingFee;
  private int interestDay;
  private double interestRate;
  private String ipoId;
  /**
   * ipoStatus is separate from status and has no name field beside it.
   */
  private int ipoStatus;
  private int labelCode;
  private String latestEndtime;
  private int moneyType;
  private String publishTime;
  private double refundAmount;
  private int refundFlag;
  private String serverTime;
  private int status;
  private String statusName;
  private String stockCode;
  private String stockName;
  /**
   * The three flags default to false when absent.
   */
  private boolean accountCanCancel;
  private boolean accountCanModify;
  private boolean proCancelGuide;

  /**
   * The public no-arg constructor leaves every field at its default (null for strings, zero or
   * false otherwise), ready for reflective creation before filling.
   */
  public IpoRecordInfo() {
  }

  public int getAllottedQuantity() {
    return this.allottedQuantity;
  }

  public double getApplyAmount() {
    return this.applyAmount;
  }

  public String getApplyId() {
    return this.applyId;
  }

  public int getApplyQuantity() {
    return this.applyQuantity;
  }

  public int getApplyType() {
    return this.applyType;
  }

  public String getApplyTypeName() {
    return this.applyTypeName;
  }

  public int getCancelDeductInterest() {
    return this.cancelDeductInterest;
  }

  public double getCash() {
    return this.cash;
  }

  public int getChannel() {
    return this.channel;
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public int getDeductStatus() {
    return this.deductStatus;
  }

  public String getDeductStatusName() {
    return this.deductStatusName;
  }

  public String getEndTime() {
    return this.endTime;
  }

  public int getExchangeType() {
    return this.exchangeType;
  }

  public String getFailReason() {
    return this.failReason;
  }

  public double getFinancingAmount() {
    return this.financingAmount;
  }

  public double getFinancingBalance() {
    return this.financingBalance;
  }

  public double getHandlingFee() {
    return this.handlingFee;
  }

  public int getInterestDay() {
    return this.interestDay;
  }

  public double getInterestRate() {
    return this.interestRate;
  }

  public String getIpoId() {
    return this.ipoId;
  }

  public int getIpoStatus() {
    return this.ipoStatus;
  }

  public int getLabelCode() {
    return this.labelCode;
  }

  public String getLatestEndtime() {
    return this.latestEndtime;
  }

  public int getMoneyType() {
    return this.moneyType;
  }

  public String getPublishTime() {
    return this.publishTime;
  }

  public double getRefundAmount() {
    return this.refundAmount;
  }

  public int getRefundFlag() {
    return this.refundFlag;
  }

  public String getServerTime() {
    return this.serverTime;
  }

  public int getStatus() {
    return this.status;
  }

  public String getStatusName() {
    return this.statusName;
  }

  public String getStockCode() {
    return this.stockCode;
  }

  public String getStockName() {
    return this.stockName;
  }

  /**
   * Boolean getters use the is prefix while their setters use set, following bean naming.
   */
  public boolean isAccountCanCancel() {
    return this.accountCanCancel;
  }

  public boolean isAccountCanModify() {
    return this.accountCanModify;
  }

  public boolean isProCancelGuide() {
    return this.proCancelGuide;
  }

  /**
   * Setters store their argument as given, with no range or null checks.
   */
  public void setAccountCanCancel(boolean accountCanCancel) {
    this.accountCanCancel = accountCanCancel;
  }

  public void setAccountCanModify(boolean accountCanModify) {
    this.accountCanModify = accountCanModify;
  }

  public void setAllottedQuantity(int allottedQuantity) {
    this.allottedQuantity = allottedQuantity;
  }

  public void setApplyAmount(double applyAmount) {
    this.applyAmount = applyAmount;
  }

  public void setApplyId(String applyId) {
    this.applyId = applyId;
  }

  public void setApplyQuantity(int applyQuantity) {
    this.applyQuantity = applyQuantity;
  }

  public void setApplyType(int applyType) {
    this.applyType = applyType;
  }

  public void setApplyTypeName(String applyTypeName) {
    this.applyTypeName = applyTypeName;
  }

  public void setCancelDeductInterest(int cancelDeductInterest) {
    this.cancelDeductInterest = cancelDeductInterest;
  }

  public void setCash(double cash) {
    this.cash = cash;
  }

  public void setChannel(int channel) {
    this.channel = channel;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDeductStatus(int deductStatus) {
    this.deductStatus = deductStatus;
  }

  public void setDeductStatusName(String deductStatusName) {
    this.deductStatusName = deductStatusName;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setExchangeType(int exchangeType) {
    this.exchangeType = exchangeType;
  }

  public void setFailReason(String failReason) {
    this.failReason = failReason;
  }

  public void setFinancingAmount(double financingAmount) {
    this.financingAmount = financingAmount;
  }

  public void setFinancingBalance(double financingBalance) {
    this.financingBalance = financingBalance;
  }

  public void setHandlingFee(double handlingFee) {
    this.handlingFee = handlingFee;
  }

  public void setInterestDay(int interestDay) {
    this.interestDay = interestDay;
  }

  public void setInterestRate(double interestRate) {
    this.interestRate = interestRate;
  }

  public void setIpoId(String ipoId) {
    this.ipoId = ipoId;
  }

  public void setIpoStatus(int ipoStatus) {
    this.ipoStatus = ipoStatus;
  }

  public void setLabelCode(int labelCode) {
    this.labelCode = labelCode;
  }

  public void setLatestEndtime(String latestEndtime) {
    this.latestEndtime = latestEndtime;
  }

  public void setMoneyType(int moneyType) {
    this.moneyType = moneyType;
  }

  public void setProCancelGuide(boolean proCancelGuide) {
    this.proCancelGuide = proCancelGuide;
  }

  public void setPublishTime(String publishTime) {
    this.publishTime = publishTime;
  }

  public void setRefundAmount(double refundAmount) {
    this.refundAmount = refundAmount;
  }

  public void setRefundFlag(int refundFlag) {
    this.refundFlag = refundFlag;
  }

  public void setServerTime(String serverTime) {
    this.serverTime = serverTime;
  }

  /**
   * Changing status does not update statusName; set both when the meaning changes.
   */
  public void setStatus(int status) {
    this.status = status;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  public void setStockCode(String stockCode) {
    this.stockCode = stockCode;
  }

  public void setStockName(String stockName) {
    this.stockName = stockName;
  }
}
