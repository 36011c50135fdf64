/*
 * Supplies the eight standard K-line info keys in display order and passes value filling to
 * PankouDataFiller2 with this strategy as the first argument.
 */
package com.fentalor.stock.cryptos;

import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;

public class CommonKInfoStrategy implements IKInfoStrategy {
  @Override
  public int[] initModel() {
    return new int[] {
        IKInfoKey.OPEN, IKInfoKey.HIGH, IKInfoKey.CLOSE, IKInfoKey.LOW,
        IKInfoKey.CHANGE, IKInfoKey.ChANGE_RATE, IKInfoKey.VOL_TRADE, IKInfoKey.SUM_TRADE
    };
  }

  @Override
  public void setData(int type, Stock stock, KLineNode node, int priceBase,
      LinkedHashMap subData) {
    PankouDataFiller2.fillPankouValues(this, type, stock, node, priceBase, subData);
  }
}
