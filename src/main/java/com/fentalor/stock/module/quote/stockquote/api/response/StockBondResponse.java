/*
 * Plain public-field holder for a related-security lookup: bondInfo nests a BondInfoBean with
 * market and currency sub-objects, has no logic, and any nested object may be null.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

/** 关联证券查询 */
@Keep
public class StockBondResponse {

  public BondInfoBean bondInfo;

  @Keep
  public static class BondInfoBean {

    // 证券代码
    public String bondCode;
    public int bondId;
    // 市场数据
    public BondMarketBean bondMarket;
    // 证券名称
    public String bondName;
    // 证券代码
    public String bondStockCode;
    // 币种数据
    public CurrencyBean currency;
    // 最低购买面额
    public int minFaceValue;

    @Keep
    public static class CurrencyBean {
      // 名称
      public String name;
      // 标识
      public String shortSymbol;
      // 标识
      public int type;
    }

    @Keep
    public static class BondMarketBean {
      // 名称
      public String name;
      // 标识
      public int type;
    }
  }
}
