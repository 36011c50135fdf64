/*
 * Empty hooks for parsing a node list and replacing its last node, which subclasses override.
 */
package com.fentalor.stock.cryptos;

import java.util.List;

public abstract class BaseKLineCore {

  private static final String TAG = "KLineModel";


  public void parser(List<KLineNode> mKLineNodes) {
  }

  public void updateLastNode(List<KLineNode> mKLineNodes, KLineNode newNode) {
  }
}
