/*
 * Holds the values of one candle for the chart, copied once from either a KLineData (through its
 * getters) or a KLineNode (through its fields), so the chart reads one shape whatever the source.
 * The numeric fields are final and fixed at construction, while quoteEvent and signal stay open
 * for later assignment.
 */
package com.fentalor.stock.module.quote.view.kline_chart;

import com.fentalor.stock.cryptos.KLineNode;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

public class KLineSnapshot {
    public final long time;
    public final double open;
    public final double close;
    public final double high;
    public final double low;
    public final double avg;
    public final double volume;
    public final double amount;
    public final double turnoverRate;
    public final double postAmount;
    public final double postVolume;
    public final double preClose;
    public final double change;
    public final double roc;
    //新增股票的期权隐含波动率
    public  final double impliedVolatility;

    /**
     * Not set by either constructor, so it stays null until assigned from outside; the same holds
     * for signal below.
     */
    public QuoteEventsResponse.ListBean quoteEvent;
    public HistorySignalResponse.SignalBean signal;

    public KLineSnapshot(KLineData fromData) {
        this.time = fromData.getTime();
        this.open = fromData.getOpen();
        this.close = fromData.getClose();
        this.high = fromData.getHigh();
        this.low = fromData.getLow();
        this.avg = fromData.getAvg();
        this.volume = fromData.getVolume();
        this.amount = fromData.getAmount();
        this.turnoverRate = fromData.getTurnover_rate();
        this.postAmount = fromData.getPost_amount();
        this.postVolume = fromData.getPost_volume();
        this.preClose = fromData.getPclose();
        // Derived here rather than read from the source: e.g. close 10.5 and pclose 10.0 give
        // change 0.5; a pclose of 0 makes change equal to close.
        this.change = close - preClose;
        this.roc = fromData.getRoc();
        this.impliedVolatility=fromData.getImpliedVolatility();
    }

    public KLineSnapshot(KLineNode fromNode) {
        this.time = fromNode.mTime;
        this.open = fromNode.mOpen;
        this.close = fromNode.mClose;
        this.high = fromNode.mHigh;
        this.low = fromNode.mLow;
        this.avg = fromNode.mAvg;
        this.volume = fromNode.mVolume;
        this.amount = fromNode.mAmount;
        this.turnoverRate = fromNode.mTurnoverRate;
        this.postAmount = fromNode.mPostAmount;
        this.postVolume = fromNode.mPostVolume;
        this.preClose = fromNode.mPClose;
        // Taken as-is from the node, not recomputed from close and preClose as the KLineData
        // constructor does.
        this.change = fromNode.mChange;
        this.roc = fromNode.mRoc;
        // KLineNode carries no implied volatility, so every snapshot built from a node reports 0.
        this.impliedVolatility=0;
    }

}
