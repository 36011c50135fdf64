/*
 * Value object for seven figures given together to the constructor and changeable one by one
 * through setters; nothing validates or relates them, so lower_price is not checked against
 * upper_price or ref_price.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

public class CASData {

  private double ref_price;//参考价格
  private double lower_price;
  private double upper_price;
  /**
   * Kept as a raw int; no set of allowed values is enforced in this class.
   */
  private int imb_direction;
  private long imb_volume;
  private double  iePrice;
  private long ieVol;

  /**
   * Arguments are positional and share types, so swapping ref_price, lower_price and upper_price,
   * or imb_volume and ieVol, still compiles; keep this order at call sites.
   */
  public CASData(double ref_price, double lower_price, double upper_price, int imb_direction,
                 long imb_volume, double iePrice, long ieVol){
    this.ref_price = ref_price;
    this.lower_price = lower_price;
    this.upper_price = upper_price;
    this.imb_direction = imb_direction;
    this.imb_volume = imb_volume;
    this.iePrice = iePrice;
    this.ieVol = ieVol;
  }
  public double getIePrice() {
    return iePrice;
  }

  public long getIeVol() {
    return ieVol;
  }

  public int getImb_direction() {
    return imb_direction;
  }

  public long getImb_volume() {
    return imb_volume;
  }

  public double getLower_price() {
    return lower_price;
  }

  public double getRef_price() {
    return ref_price;
  }

  public double getUpper_price() {
    return upper_price;
  }

  /**
   * Each setter replaces a single field, so an instance can end up holding values from different
   * updates.
   */
  public void setIePrice(double iePrice) {
    this.iePrice = iePrice;
  }

  public void setIeVol(long ieVol) {
    this.ieVol = ieVol;
  }

  public void setImb_direction(int imb_direction) {
    this.imb_direction = imb_direction;
  }

  public void setImb_volume(long imb_volume) {
    this.imb_volume = imb_volume;
  }

  public void setLower_price(double lower_price) {
    this.lower_price = lower_price;
  }

  public void setRef_price(double ref_price) {
    this.ref_price = ref_price;
  }

  public void setUpper_price(double upper_price) {
    this.upper_price = upper_price;
  }
}
