package com.fentalor.stock.cryptos;

import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.quote.data.CryptosKLineData;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

/*
 * A single node of KLine.
 */
public class KLineNode {
    /**
     * The time stamp of the k line node
     */
    public final long mTime;
    /**
     * Opening price
     */
    public final double mOpen;
    /**
     * Closing price
     */
    public final double mClose;
    /**
     * The highest price
     */
    public final double mHigh;
    /**
     * The lowest price
     */
    public final double mLow;
    /**
     * The average price
     */
    public final double mAvg;
    /**
     * The volume
     */
    public final double mVolume;
    /**
     * The amount
     */
    public final double mAmount;
    /**
     * The turnover rate
     */
    public final double mTurnoverRate;
    /**
     * The post session amount
     */
    public final double mPostAmount;
    /**
     * The post session volume
     */
    public final double mPostVolume;
    /**
     * Yesterday closed price
     */
    public final double mPClose;
    /**
     * The change from yesterday closed price
     */
    public final double mChange;
    /**
     * The Rate of Change
     */
    public final double mRoc;
    /**
     * Both beans are left null by the constructor and assigned elsewhere.
     */
    public HistorySignalResponse.SignalBean mSignalBean;
    /**
     * 每根k线对应的交易事件
     */
    public QuoteEventsResponseV2.ListBean mEventListBean;
    /**
     * Display strings are filled only for CryptosKLineData and stay null for other KLineData.
     */
    public String mOpenString;
    public String mCloseString;
    public String mChangeString;
    public String mRocString;
    public String mHighString;
    public String mLowString;
    public String mVolumeString;
    public String mAmountString;
    public KLineNode(KLineData data) {
        mTime = data.getTime();
        mOpen = data.getOpen();
        mClose = data.getClose();
        mHigh = data.getHigh();
        mLow = data.getLow();
        mAvg = data.getAvg();
        mVolume = data.getVolume();
        mAmount = data.getAmount();
        mTurnoverRate = data.getTurnover_rate();
        mPostAmount = data.getPost_amount();
        mPostVolume = data.getPost_volume();
        mPClose = data.getPclose();
        // Derived rather than read, e.g. close 10.5 and previous close 10.0 give 0.5.
        mChange = mClose - mPClose;
        mRoc = data.getRoc();
        // Crypto data carries preformatted strings so that values are shown as delivered rather
        // than reformatted.
        if(data instanceof CryptosKLineData) {
            mOpenString = ((CryptosKLineData) data).getOpen_str();
            mCloseString = ((CryptosKLineData) data).getClose_str();
            mChangeString = ((CryptosKLineData) data).getChange_str();
            mRocString = ((CryptosKLineData) data).getRoc_str();
            mHighString = ((CryptosKLineData) data).getHigh_str();
            mLowString = ((CryptosKLineData) data).getLow_str();
            mVolumeString = ((CryptosKLineData) data).getVolume_str();
            mAmountString = ((CryptosKLineData) data).getAmount_str();
        }
    }
}
