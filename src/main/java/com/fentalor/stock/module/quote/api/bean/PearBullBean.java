/*
 * Groups a main stock's code and market with an Outstanding record, an int priceBase and an
 * AssetTrend, all set and read through plain accessors.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class PearBullBean {
  private String mainStockCode;
  private String mainStockMarket;
  private Outstanding outstanding;
  /**
   * Stored as received. Outstanding's getPrcLowerStr and getPrcUpStr each take an int of this name
   * as the power of ten that divides the stored price.
   */
  private int priceBase;
  private com.fentalor.stock.module.quote.api.bean.AssetTrend top;

  public PearBullBean() {
  }

  public String getMainStockCode() {
    return this.mainStockCode;
  }

  public String getMainStockMarket() {
    return this.mainStockMarket;
  }

  public Outstanding getOutstanding() {
    return this.outstanding;
  }

  public int getPriceBase() {
    return this.priceBase;
  }

  public AssetTrend getTop() {
    return this.top;
  }

  public void setMainStockCode(String mainStockCode) {
    this.mainStockCode = mainStockCode;
  }

  public void setMainStockMarket(String mainStockMarket) {
    this.mainStockMarket = mainStockMarket;
  }

  public void setOutstanding(Outstanding outstanding) {
    this.outstanding = outstanding;
  }

  public void setPriceBase(int priceBase) {
    this.priceBase = priceBase;
  }

  public void setTop(AssetTrend top) {
    this.top = top;
  }
}
