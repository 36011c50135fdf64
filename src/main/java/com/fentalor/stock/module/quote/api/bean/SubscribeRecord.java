/*
 * Holds one subscription record: stock identity, application ids and quantities, several money
 * amounts, status codes with display names, time strings, and channel and exchange codes. It is
 * filled field by field through setters or reflection and read back through getters. No method
 * derives one value from another. Unlike IpoRecordInfo, it is not Serializable.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class SubscribeRecord {
  /**
   * Int quantities default to 0 when unset, which cannot be told apart from a real zero.
   */
  private int allottedQuantity;
  /**
   * applyAmount, subApplyAmount, financingAmount, intentionAmount and totalAmount are independent
   * doubles; no code here checks that they add up.
   */
  private double applyAmount;
  /**
   * The field keeps the spelling applyCompnay, so any mapping by field name must use that exact
   * key.
   */
  private String applyCompnay;
  private String applyId;
  private int applyQuantity;
  /**
   * applyTime and publishTime are unparsed strings.
   */
  private String applyTime;
  private int applyType;
  /**
   * applyType, status and subscribeStatus each have a separate name string, and setting a code
   * leaves its name unchanged.
   */
  private String applyTypeName;
  private int exchangeType;
  private double financingAmount;
  private double intentionAmount;
  private int labelCode;
  /**
   * listExchanges is a single string, not a list.
   */
  private String listExchanges;
  private int moneyType;
  private String publishTime;
  private int status;
  private String statusName;
  private String stockCode;
  private String stockName;
  private double subApplyAmount;
  private int subscribeStatus;
  private String subscribeStatusName;
  private double totalAmount;
  /**
   * xchannel is an int code with no name field.
   */
  private int xchannel;

  /**
   * The no-arg constructor leaves strings null and numbers zero.
   */
  public SubscribeRecord() {
  }

  public int getAllottedQuantity() {
    return this.allottedQuantity;
  }

  public double getApplyAmount() {
    return this.applyAmount;
  }

  public String getApplyCompnay() {
    return this.applyCompnay;
  }

  public String getApplyId() {
    return this.applyId;
  }

  public int getApplyQuantity() {
    return this.applyQuantity;
  }

  public String getApplyTime() {
    return this.applyTime;
  }

  public int getApplyType() {
    return this.applyType;
  }

  public String getApplyTypeName() {
    return this.applyTypeName;
  }

  public int getExchangeType() {
    return this.exchangeType;
  }

  public double getFinancingAmount() {
    return this.financingAmount;
  }

  public double getIntentionAmount() {
    return this.intentionAmount;
  }

  public int getLabelCode() {
    return this.labelCode;
  }

  public String getListExchanges() {
    return this.listExchanges;
  }

  public int getMoneyType() {
    return this.moneyType;
  }

  public String getPublishTime() {
    return this.publishTime;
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

  public double getSubApplyAmount() {
    return this.subApplyAmount;
  }

  public int getSubscribeStatus() {
    return this.subscribeStatus;
  }

  public String getSubscribeStatusName() {
    return this.subscribeStatusName;
  }

  public double getTotalAmount() {
    return this.totalAmount;
  }

  public int getXchannel() {
    return this.xchannel;
  }

  public void setAllottedQuantity(int allottedQuantity) {
    this.allottedQuantity = allottedQuantity;
  }

  public void setApplyAmount(double applyAmount) {
    this.applyAmount = applyAmount;
  }

  /**
   * The accessors for applyCompnay carry the field's spelling in their names.
   */
  public void setApplyCompnay(String applyCompnay) {
    this.applyCompnay = applyCompnay;
  }

  public void setApplyId(String applyId) {
    this.applyId = applyId;
  }

  public void setApplyQuantity(int applyQuantity) {
    this.applyQuantity = applyQuantity;
  }

  public void setApplyTime(String applyTime) {
    this.applyTime = applyTime;
  }

  public void setApplyType(int applyType) {
    this.applyType = applyType;
  }

  public void setApplyTypeName(String applyTypeName) {
    this.applyTypeName = applyTypeName;
  }

  public void setExchangeType(int exchangeType) {
    this.exchangeType = exchangeType;
  }

  public void setFinancingAmount(double financingAmount) {
    this.financingAmount = financingAmount;
  }

  public void setIntentionAmount(double intentionAmount) {
    this.intentionAmount = intentionAmount;
  }

  public void setLabelCode(int labelCode) {
    this.labelCode = labelCode;
  }

  public void setListExchanges(String listExchanges) {
    this.listExchanges = listExchanges;
  }

  public void setMoneyType(int moneyType) {
    this.moneyType = moneyType;
  }

  public void setPublishTime(String publishTime) {
    this.publishTime = publishTime;
  }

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

  public void setSubApplyAmount(double subApplyAmount) {
    this.subApplyAmount = subApplyAmount;
  }

  public void setSubscribeStatus(int subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
  }

  public void setSubscribeStatusName(String subscribeStatusName) {
    this.subscribeStatusName = subscribeStatusName;
  }

  public void setTotalAmount(double totalAmount) {
    this.totalAmount = totalAmount;
  }

  /**
   * Setters assign without validation, so negative or out-of-range codes are accepted.
   */
  public void setXchannel(int xchannel) {
    this.xchannel = xchannel;
  }
}
