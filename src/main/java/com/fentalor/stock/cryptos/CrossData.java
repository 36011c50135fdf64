/*
 * Mutable holder for crosshair data: a time-sharing flag, a time-sharing node or K-line node, a
 * bottom margin, a K-line type and a day count. Every field has a plain getter and setter with no
 * checks, so nothing stops both nodes being set or the flag disagreeing with them. @Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.fentalor.stock.cryptos;

import androidx.annotation.Keep;

/**
 * 十字线数据
 */
@Keep
public final class CrossData {
  /**
   * 是否分时
   */
  private boolean isTimeShare;

  private TimeSharingNode timeNode;
  private KLineNode kLineNode;

  /**
   * 下边距
   */
  private int bottom;
  private int klineType;
  private int days;

  public final int getBottom() {
    return bottom;
  }

  public final int getDays() {
    return days;
  }

  public final KLineNode getKLineNode() {
    return kLineNode;
  }

  public final int getKlineType() {
    return klineType;
  }

  public final TimeSharingNode getTimeNode() {
    return timeNode;
  }

  public final boolean isTimeShare() {
    return isTimeShare;
  }

  public final void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public final void setDays(int days) {
    this.days = days;
  }

  public final void setKLineNode(KLineNode kLineNode) {
    this.kLineNode = kLineNode;
  }

  public final void setKlineType(int klineType) {
    this.klineType = klineType;
  }

  public final void setTimeNode(TimeSharingNode timeNode) {
    this.timeNode = timeNode;
  }

  public final void setTimeShare(boolean timeShare) {
    isTimeShare = timeShare;
  }
}
