/*
 * Describes one recommended new stock. It is either decoded by Gson from snake_case keys or built
 * from an IPO by the two-argument constructor, which copies the IPO's name and codes and takes the
 * exchange id from a separate stock id.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

import com.fentalor.stock.utils.StockAccountUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Gson's @SerializedName maps snake_case keys; describe and type use matching names and need no alias.
 */
@Keep
public class RecommendNewStock {
  @SerializedName("company_name")
  private String companyName;
  private String describe;
  /**
   * Declared as Integer rather than int, so a missing key leaves it null and callers must check
   * before unboxing.
   */
  @SerializedName("exchange_id")
  private Integer exchangeId;
  @SerializedName("picture_url")
  private String pictureUrl;
  @SerializedName("secu_code")
  private String secuCode;
  @SerializedName("stock_code")
  private String stockCode;
  /**
   * Has no setter, so outside deserialization only the IPO constructor assigns it.
   */
  private int type;

  public RecommendNewStock() {
  }

  public String getCompanyName() {
    return this.companyName;
  }

  public String getDescribe() {
    return this.describe;
  }

  public Integer getExchangeId() {
    return this.exchangeId;
  }

  public String getPictureUrl() {
    return this.pictureUrl;
  }

  public String getSecuCode() {
    return this.secuCode;
  }

  public String getStockCode() {
    return this.stockCode;
  }

  public int getType() {
    return this.type;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setDescribe(String describe) {
    this.describe = describe;
  }

  public void setExchangeId(Integer exchangeId) {
    this.exchangeId = exchangeId;
  }

  public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }

  public void setSecuCode(String secuCode) {
    this.secuCode = secuCode;
  }

  public void setStockCode(String stockCode) {
    this.stockCode = stockCode;
  }

  public RecommendNewStock(IPO ipo, String stockId) {
    // The exchange comes from stockId through StockAccountUtils, not from the ipo argument.
    this.exchangeId = StockAccountUtils.getMarketId(stockId);
    this.companyName = ipo.getStockName();
    // secuCode takes the IPO's stock code while stockCode takes its IPO id, so getStockCode
    // returns the IPO id for beans built here.
    this.secuCode = ipo.getStockCode();
    this.stockCode = ipo.getIpoId();
    // Fixed at 1 for every bean built from an IPO; describe and pictureUrl stay null.
    this.type = 1;
  }
}
