/*
 * Request body for fetching a batch of signal records. It holds type and subtype codes, a count, a
 * sequence number, a time value, an identifier string and an optional stock list. The two full
 * constructors are identical except that only the seven-argument one sets stockList.
 */
package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SignalListRequestBody {

    private int type;
    private int subType;
    private int count;
    /**
     * seqNum and unixTime are long, so values beyond the int range are kept without overflow.
     */
    private long seqNum;
    private long unixTime;
    private String leafIndentifer;
    private List<String> stockList;

    /**
     * The no-argument constructor leaves every number at 0 and every reference at null; callers
     * fill the fields through the setters.
     */
    public SignalListRequestBody() {}

    public int getCount() {
        return count;
    }

    public String getLeafIndentifer() {
        return leafIndentifer;
    }

    public long getSeqNum() {
        return seqNum;
    }

    public List<String> getStockList() {
        return stockList;
    }

    public int getSubType() {
        return subType;
    }

    public int getType() {
        return type;
    }

    public long getUnixTime() {
        return unixTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLeafIndentifer(String leafIndentifer) {
        this.leafIndentifer = leafIndentifer;
    }

    public void setSeqNum(long seqNum) {
        this.seqNum = seqNum;
    }

    public void setStockList(List<String> stockList) {
        this.stockList = stockList;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnixTime(long unixTime) {
        this.unixTime = unixTime;
    }


    /**
     * stockList stays null with this constructor; use the seven-argument constructor or
     * setStockList to send a stock list.
     */
    public SignalListRequestBody(int type, int subType, int count, long seqNum, long unixTime, String leafIndentifer) {
        this.type = type;
        this.subType = subType;
        this.count = count;
        this.seqNum = seqNum;
        this.unixTime = unixTime;
        this.leafIndentifer = leafIndentifer;
    }

    public SignalListRequestBody(int type, int subType, int count, long seqNum,
                                 long unixTime, String leafIndentifer, List<String> stockList) {
        this.type = type;
        this.subType = subType;
        this.count = count;
        this.seqNum = seqNum;
        this.unixTime = unixTime;
        this.leafIndentifer = leafIndentifer;
        this.stockList = stockList;
    }
}
