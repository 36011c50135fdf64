/*
 * Holds one plotted point of the intraday chart. It stores price, average, volume and change
 * values copied from a quote row, a volume direction measured against a reference price, and an
 * event record that can be attached after construction.
 */
package com.fentalor.stock.cryptos;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

public class TimeSharingNode{

    /** 更新时间 */
    public final long mTime;
    /** 昨收 */
    public final double mPClose;
    /** 最新价 */
    public final double mPrice;
    /** 均价 */
    public final double mAvg;
    /** 最新成交量 */
    public final double mVolume;
    /** 最新成交额 */
    public final double mAmount;
    /** 涨跌额 */
    public final double mChange;
    /** 涨跌幅 */
    public final double mRoc;

    /** 成交量方向，-1--跌，1--涨，0--平 */
    public final int mVolumeDirect;

    /**
     * The only mutable field, set after construction when an event matches this node's slot.
     */
    public QuoteEventsResponseV2.ListBean mEventListBean;

    public TimeSharingNode(TimeSharingData data, double previousClosePrice) {
        mTime = data.getTime();
        mPClose = data.getPclose();
        mPrice = data.getPrice();
        mAvg = data.getAvg();
        mVolume = data.getVolume();
        mAmount = data.getAmount();
        mChange = data.getChange();
        mRoc = data.getRoc();
        // Direction compares the latest price with the reference passed in, not with mPClose; for
        // example, price 10.5 against 10.2 gives 1, and equal prices give 0. Double.compare orders
        // NaN above every number.
        if (Double.compare(mPrice, previousClosePrice) > 0) {
            mVolumeDirect = 1;
        } else if (Double.compare(mPrice, previousClosePrice) == 0) {
            mVolumeDirect = 0;
        } else {
            mVolumeDirect = -1;
        }
    }

    /**
     * Filler node with zero volume, amount, change and rate; its direction is always 1.
     */
    public TimeSharingNode(long time, double pClose, double price, double avg) {
        mTime = time;
        mPClose = pClose;
        mPrice = price;
        mAvg = avg;
        mVolume = 0;
        mAmount = 0;
        mChange = 0;
        mRoc = 0;
        mVolumeDirect = 1;
    }
}
