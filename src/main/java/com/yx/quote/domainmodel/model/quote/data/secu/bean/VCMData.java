/*
 * Holds a time window and three prices fixed by one constructor call and later replaceable through
 * setters, with no check that start_time precedes end_time or that the prices are ordered.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

public class VCMData {
  private long start_time;//开始时间
  private long end_time;
  private double ref_price;//价格
  private double lower_price;
  private double upper_price;

  /**
   * There is no no-argument constructor, so every instance needs all five values: the two longs
   * first, then the doubles in the order ref, lower, upper.
   */
  public VCMData(long start_time, long end_time, double ref_price, double lower_price, double upper_price){
    this.start_time = start_time;
    this.end_time = end_time;
    this.ref_price = ref_price;
    this.lower_price = lower_price;
    this.upper_price = upper_price;
  }

  public long getEnd_time() {
    return end_time;
  }

  public double getLower_price() {
    return lower_price;
  }

  public double getRef_price() {
    return ref_price;
  }

  public long getStart_time() {
    return start_time;
  }

  public double getUpper_price() {
    return upper_price;
  }

  public void setEnd_time(long end_time) {
    this.end_time = end_time;
  }

  public void setLower_price(double lower_price) {
    this.lower_price = lower_price;
  }

  public void setRef_price(double ref_price) {
    this.ref_price = ref_price;
  }

  public void setStart_time(long start_time) {
    this.start_time = start_time;
  }

  public void setUpper_price(double upper_price) {
    this.upper_price = upper_price;
  }
}
