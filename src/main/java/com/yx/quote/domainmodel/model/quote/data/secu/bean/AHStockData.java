/*
 * Holder extending RelativeStockData with a premium and a time value, read and written only
 * through plain getters and setters.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

public class AHStockData extends RelativeStockData {

  private double premium;//溢价
  private long time; //A股数据时间

  public double getPremium() {
    return premium;
  }

  public long getTime() {
    return time;
  }

  public void setPremium(double premium) {
    this.premium = premium;
  }

  public void setTime(long time) {
    this.time = time;
  }
}
