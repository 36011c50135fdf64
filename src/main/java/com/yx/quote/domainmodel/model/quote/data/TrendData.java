/*
 * Summarises a list of time-sharing points for a chart. buildInstance scans the list once for the
 * highest and lowest price, captures prices at 11:30, 12:00 and 13:00, and computes the change
 * against the first point's previous close. The result keeps the list it was given, so
 * setLatestPrice updates the summary and the last point in place.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.util.TrendDataUtil;

import java.util.Iterator;
import java.util.List;

public class TrendData {

    /**
     * Compared with the HHmm slice from clipTimeToHHmm. These three keys decide which midday value
     * field a point fills.
     */
    private static final String TIME_11_30 = "1130";
    private static final String TIME_12_00 = "1200";
    private static final String TIME_13_00 = "1300";

    private double mChange;
    private double mDashValue;
    private List<TimeSharingData> mDatas;
    private double mMax;
    private double mMin;
    private int mNodeMax;
    private boolean mRiseFlag;
    private Double mValue1130;
    private Double mValue1200;
    private Double mValue1300;

    /**
     * Delegates with num set to 1. The three-argument overload never reads num.
     */
    public static TrendData buildInstance(Stock stock, List<TimeSharingData> datas) {
        return buildInstance(1, stock, datas);
    }

    /**
     * Clips only 17-digit values, taking digits 8 to 11. Any other length gives "", which matches
     * none of the time keys.
     */
    private static String clipTimeToHHmm(long time) {
        StringBuilder timeBuffer = new StringBuilder(String.valueOf(time));
        if (timeBuffer.length() != 17)
            return "";
        return timeBuffer.substring(8, 12); //截取13:00的13和00
    }

    public double getChange() {
        return mChange;
    }

    public double getDashValue() {
        return mDashValue;
    }

    public List<TimeSharingData> getDatas() {
        return mDatas;
    }

    public double getMax() {
        return mMax;
    }

    public double getMin() {
        return mMin;
    }

    public int getNodeMax() {
        return mNodeMax;
    }

    public double getRange() {
        return this.mMax - this.mMin;
    }

    public Double getValue1130() {
        return this.mValue1130;
    }

    public Double getValue1200() {
        return this.mValue1200;
    }

    public Double getValue1300() {
        return this.mValue1300;
    }

    public boolean isRiseFlag() {
        return this.mRiseFlag;
    }

    public void setChange(double change) {
        this.mChange = change;
    }

    public void setDashValue(double dashValue) {
        this.mDashValue = dashValue;
    }

    public void setDatas(List<TimeSharingData> datas) {
        this.mDatas = datas;
    }

    /**
     * Does nothing until buildInstance has set a non-empty list. It widens max and min to include
     * the price, writes the price into the last point, and recomputes change. For example, dash
     * value 10.0 and price 9.5 give a change of -0.5 and riseFlag false. The midday values stay as
     * they were.
     */
    public void setLatestPrice(double priceToSet) {
        if (mDatas == null || mDatas.isEmpty()) {
            return;
        }

        if (priceToSet > mMax) {
            mMax = priceToSet;
        }
        if (priceToSet < mMin) {
            mMin = priceToSet;
        }
        mDatas.get(mDatas.size() - 1).setPrice(priceToSet);
        double up = priceToSet - mDashValue;
        setChange(up);
        setRiseFlag(up >= 0);
    }

    public void setMax(double max) {
        this.mMax = max;
    }

    public void setMin(double min) {
        this.mMin = min;
    }

    public void setNodeMax(int nodeMax) {
        this.mNodeMax = nodeMax;
    }

    public void setRiseFlag(boolean riseFlag) {
        this.mRiseFlag = riseFlag;
    }

    public void setValue1130(Double value1130) {
        this.mValue1130 = value1130;
    }

    public void setValue1200(Double value1200) {
        this.mValue1200 = value1200;
    }

    public void setValue1300(Double value1300) {
        this.mValue1300 = value1300;
    }

    public static TrendData buildInstance(int num, Stock stock, List<TimeSharingData> datas) {
        TrendData wrapper = new TrendData();
        // Null stock or empty data returns a wrapper whose fields are all defaults and whose list
        // is null.
        if (stock == null || datas == null || datas.size() == 0)
            return wrapper;
        int nodeCount = TrendDataUtil.getTradeTimeNodeCount(stock);
        // Max and min start at the previous close, so the range always includes the dash line even
        // when every price lies above it.
        double dash_value = datas.get(0).getPclose();
        double max = dash_value;
        double min = dash_value;
        TimeSharingData data;
        Iterator<TimeSharingData> it = datas.iterator();
        for (; it.hasNext(); ) {
            data = it.next();
            double price = data.getPrice();
            max = Math.max(max, price);
            min = Math.min(min, price);
            String time = TrendData.clipTimeToHHmm(data.getTime());
            // A later point with the same HHmm overwrites an earlier one. A key that no point
            // reaches leaves its field null.
            if (TIME_11_30.equals(time))
                wrapper.setValue1130(price);
            else if (TIME_12_00.equals(time))
                wrapper.setValue1200(price);
            else if (TIME_13_00.equals(time)) wrapper.setValue1300(price);
        }

        // For example, pclose 10.0 and a last price of 10.2 give a change of 0.2 and riseFlag
        // true. A change of zero also counts as rising.
        double cur_value = datas.get(datas.size() - 1).getPrice();
        double chg = cur_value - dash_value;

        wrapper.setChange(chg);
        wrapper.setRiseFlag(chg >= 0);
        wrapper.setNodeMax(nodeCount);
        wrapper.setMax(max);
        wrapper.setMin(min);
        wrapper.setDashValue(dash_value);
        wrapper.setDatas(datas);
        return wrapper;
    }

}
