/*
 * Holds scaled integer price bounds along with a few flags and counts. Either bound can be turned
 * into a decimal string by dividing by ten to the power the caller supplies; the other methods are
 * plain accessors.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class Outstanding {
  private int CallPutFlag;
  private int Change;
  private boolean HeavyCargo;
  private boolean MaxIncrease;
  private int Outstanding;
  private int PrcLower;
  private int PrcUpper;

  public Outstanding() {
  }

  public int getCallPutFlag() {
    return this.CallPutFlag;
  }

  public int getChange() {
    return this.Change;
  }

  public int getOutstanding() {
    return this.Outstanding;
  }

  public int getPrcLower() {
    return this.PrcLower;
  }

  /**
   * priceBase is the number of decimal places the stored int carries. For PrcLower 12500 and
   * priceBase 3, the divisor is 1000 and the remainder is 500, which is non-zero, so 12500 /
   * 1000.0 gives "12.5".
   */
  public String getPrcLowerStr(int priceBase) {
    double value = this.PrcLower;
    double exponent = priceBase;
    // Whole values are printed without a decimal part
    if (value % Math.pow(10.0, exponent) == 0.0) {
      // Integer division loses nothing here because the remainder is zero: 12000 with priceBase 3
      // gives "12" rather than "12.0".
      return String.valueOf(this.PrcLower / (int) Math.pow(10.0, exponent));
    }
    // Double division keeps the fraction, so the string shows as many digits as Double.toString
    // produces.
    return String.valueOf(this.PrcLower / Math.pow(10.0, exponent));
  }

  /**
   * Same steps as getPrcLowerStr, applied to PrcUpper.
   */
  public String getPrcUpStr(int priceBase) {
    double value = this.PrcUpper;
    double exponent = priceBase;
    // Whole values are printed without a decimal part
    if (value % Math.pow(10.0, exponent) == 0.0) {
      return String.valueOf(this.PrcUpper / (int) Math.pow(10.0, exponent));
    }
    return String.valueOf(this.PrcUpper / Math.pow(10.0, exponent));
  }

  public int getPrcUpper() {
    return this.PrcUpper;
  }

  public boolean isHeavyCargo() {
    return this.HeavyCargo;
  }

  public boolean isMaxIncrease() {
    return this.MaxIncrease;
  }

  public void setCallPutFlag(int callPutFlag) {
    this.CallPutFlag = callPutFlag;
  }

  public void setChange(int change) {
    this.Change = change;
  }

  public void setHeavyCargo(boolean heavyCargo) {
    this.HeavyCargo = heavyCargo;
  }

  public void setMaxIncrease(boolean maxIncrease) {
    this.MaxIncrease = maxIncrease;
  }

  public void setOutstanding(int outstanding) {
    this.Outstanding = outstanding;
  }

  public void setPrcLower(int prcLower) {
    this.PrcLower = prcLower;
  }

  public void setPrcUpper(int prcUpper) {
    this.PrcUpper = prcUpper;
  }
}
