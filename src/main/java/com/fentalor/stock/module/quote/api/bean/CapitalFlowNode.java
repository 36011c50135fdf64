/*
 * Plain holder of one timestamped sample of share amounts, index prices and changes. Every field
 * is public and mutable, so callers read and write the fields directly without accessors.
 */
package com.fentalor.stock.module.quote.api.bean;

public class CapitalFlowNode {
  public double cnSharesAmount;
  public double hkNetFlow;
  public double hkShSharesAmount;
  public double hkSharesAmount;
  public double hkSharesChange;
  public double hkSzSharesAmount;
  public double hsiChange;
  public double hsiIndexPrice;
  public double shIndexPrice;
  public double shSharesAmount;
  public double szIndexPrice;
  public double szSharesAmount;
  public long time;

  @Override
  public String toString() {
    // Builds a one-line debug string of time plus the share-amount and index-price fields, each
    // under an m-prefixed label.
    return "CapitalFlowNode{, mTime=" + this.time + ", mCnSharesAmount=" + this.cnSharesAmount + ", mShSharesAmount=" + this.shSharesAmount + ", mSzSharesAmount=" + this.szSharesAmount + ", mShIndexPrice=" + this.shIndexPrice + ", mSzIndexPrice=" + this.szIndexPrice + ", mHkSharesAmount=" + this.hkSharesAmount + ", mHkShSharesAmount=" + this.hkShSharesAmount + ", mHKSzSharesAmount=" + this.hkSzSharesAmount + ", mHsiIndexPrice=" + this.hsiIndexPrice + '}';
  }
}
