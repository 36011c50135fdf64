/*
 * Base holder of a Stock reference and four numbers, exposed to ADRHStockData and AHStockData
 * through protected fields.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

import com.yx.quote.domainmodel.model.Stock;

/**
 * No constructor is declared, so until the setters run, stock is null and the numbers are 0.
 */
public class RelativeStockData {
  protected Stock stock;
  protected double now;
  protected double change;
  protected double roc;
  protected int price_base;

  public double getChange() {
    return change;
  }

  public double getNow() {
    return now;
  }

  public int getPrice_base() {
    return price_base;
  }

  public double getRoc() {
    return roc;
  }

  public Stock getStock() {
    return stock;
  }

  public void setChange(double change) {
    this.change = change;
  }

  public void setNow(double now) {
    this.now = now;
  }

  public void setPrice_base(int price_base) {
    this.price_base = price_base;
  }

  public void setRoc(double roc) {
    this.roc = roc;
  }

  public void setStock(Stock stock) {
    this.stock = stock;
  }
}
