/*
 * A mutable record with one field per column and no logic beyond getters and setters. The full
 * constructor builds a row from stored values, and the no-argument one leaves every field at its
 * default, to be filled through the setters.
 */
package com.fentalor.stock.bean.db;

import androidx.annotation.Keep;

/**
 * 自选股数据：STOCK_DB 表中的一行
 */
@Keep
public class StockDb {

  /**
   * A boxed Long, unlike the int fields, so it can hold null.
   */
  private Long id;
  private String market;
  private String code;
  private String name;
  /**
   * The three type fields are primitive ints, so new StockDb() starts them at 0, not null.
   */
  private int type1;
  private int type2;
  private int type3;

  public StockDb(Long id, String market, String code, String name, int type1, int type2,
                 int type3) {
    this.id = id;
    this.market = market;
    this.code = code;
    this.name = name;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  public StockDb() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getMarket() {
    return market;
  }

  public void setMarket(String market) {
    this.market = market;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getType1() {
    return type1;
  }

  public void setType1(int type1) {
    this.type1 = type1;
  }

  public int getType2() {
    return type2;
  }

  public void setType2(int type2) {
    this.type2 = type2;
  }

  public int getType3() {
    return type3;
  }

  public void setType3(int type3) {
    this.type3 = type3;
  }
}
