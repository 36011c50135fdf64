/*
 * One monitor signal for a stock: its code and name, a signal id and name, a describe JSON string,
 * a time, a sequence number and a color. The adapter uses the id to choose which SignalData fields
 * it shows, parses describe into SignalData, and splits the code to open the stock detail.
 * Equality goes by seqNum.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class SignalNotification {

    private String stockCode;
    private String stockName;
    private int signalId;
    private String signalName;
    private String describe;
    private long unixTime;
    private long seqNum;
    private int color;

    public SignalNotification() {
    }

    /**
     * Leaves stockCode null and signalId and color at 0. In the adapter, id 0 takes the default
     * branch and a null code makes a tap start nothing.
     */
    public SignalNotification(String stockName, String describe, long unixTime, long seqNum, String signalName) {
        this.stockName = stockName;
        this.describe = describe;
        this.unixTime = unixTime;
        this.seqNum = seqNum;
        this.signalName = signalName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }

    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public void setSeqNum(long seqNum) {
        this.seqNum = seqNum;
    }

    public int getColor() {
        return color;
    }

    public int getSignalId() {
        return signalId;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public long getSeqNum() {
        return seqNum;
    }

    public String getSignalName() {
        return signalName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    /**
     * Two notifications with the same seqNum are equal even when every other field differs, so
     * list lookups such as contains match on seqNum. Otherwise the Object identity check decides.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SignalNotification) {
            if (((SignalNotification) obj).seqNum == seqNum) {
                return true;
            }
        }
        return super.equals(obj);
    }
}
