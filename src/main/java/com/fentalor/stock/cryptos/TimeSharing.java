/*
 * Keeps one stock's intraday chart as a row of nodes, one per trading time slot, and fills it from
 * quote streams. The constructor builds the slot values (mNodeTimes) and an empty row sized to
 * them. Both addData variants map each data point's time onto a slot through the binary search in
 * getIndexOfTimeNodes and store a node built with a reference price. Push data merges into the
 * existing row, while full data replaces it and can keep the day before in mPreDayNodes. addOrder
 * then attaches event beans to nodes that already exist, and the getters read back counts and the
 * latest filled node.
 */
package com.fentalor.stock.cryptos;

import android.text.TextUtils;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import java.util.List;

public class TimeSharing {
    //精度
    public int mPriceBase = 2;
    public Stock mStock;
    /**
     * Rows of nodes; this class creates exactly one row, and slot i of a row lines up with
     * mNodeTimes[i], staying null until data lands there.
     */
    public TimeSharingNode[][] mNodes;
    /**
     * Chart type, overwritten by each addData; the value 8 makes getIndexOfTimeNodes split its
     * search at index 120.
     */
    protected int mType;
    /**
     * Slot values, matched against the last four decimal digits of a data point's time; each range
     * searched by getIndexOfTimeNodes must be ascending.
     */
    public int[] mNodeTimes;
    /**
     * Previous-day row, filled only by two-day full loads and reset to null by every full load.
     */
    public TimeSharingNode[] mPreDayNodes;
    /**
     * Set once any non-empty data arrives; nothing in this class clears it.
     */
    public boolean mIsHaveData;

    /**
     * mType must be assigned before buildTimeSharingNodeArray runs, because that call reaches
     * getTimeNodeCount, which builds mNodeTimes lazily while it is still null; the next statement
     * then builds the slot values again from the same stock and type.
     */
    public TimeSharing(Stock s, int tsType) {
        mStock = s;
        mType = tsType;
        mPriceBase = TimeSharingUtil.getPriceBaseWithStock(s);
        mNodes = buildTimeSharingNodeArray();
        mNodeTimes = TimeSharingUtil.buildTradeTimeNodes(s, tsType);
    }

    public void addData(TimeSharingStream tss) {
        if (!tss.isDataSource()) {
            return;
        }
        // Price base and type are taken before the empty check, so a data-source stream with no
        // points still updates them.
        mPriceBase = tss.getPrice_base();
        mType = tss.getType();
        List<TimeSharingData> datas = tss.getDatas();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mIsHaveData = true;
        if (tss.isPushSource()) {
            // Dropping the last four digits keeps the day part: a time of 7771030 gives 7770000,
            // while time % 10000 gives 1030 for the slot lookup.
            long initTime = datas.get(0).getTime() / 10000 * 10000;
            if (!tss.isFX()) {
                // A push whose day part is later than the stored first node starts a fresh row, so
                // the old day's nodes don't mix with the new ones; FX streams skip this reset.
                if (mNodes[0][0] != null && initTime > mNodes[0][0].mTime)
                    mNodes[0] = new TimeSharingNode[mNodeTimes.length];
            }
            for (int i = 0; i < datas.size(); i++) {
                TimeSharingData tsd = datas.get(i);
                long index = tsd.getTime() % 10000L;
                int nodeIndex = getIndexOfTimeNodes(index);
                // The existing node's event bean is saved because the node is rebuilt below and
                // would otherwise lose it.
                QuoteEventsResponseV2.ListBean listBean = null;
                if (nodeIndex != -1 && mNodes[0][nodeIndex] != null) {
                    listBean = mNodes[0][nodeIndex].mEventListBean;
                }
                if (nodeIndex == 0) {
                    mNodes[0][nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                } else if (nodeIndex != -1) {
                    int j = nodeIndex - 1;
                    // Walks back to the nearest filled slot: for nodeIndex 5 with slots 3 and 4
                    // empty and slot 2 filled, slot 2's price becomes the reference.
                    while (j >= 0 && mNodes[0][j] == null) {
                        j--;
                    }
                    if (j < 0) { // 说明前面没有时间节点有数据，那么就默认为昨收为这个时间点的点
                        mNodes[0][nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                    } else {
                        mNodes[0][nodeIndex] = new TimeSharingNode(tsd, mNodes[0][j].mPrice);
                    }
                }
                // Times with no matching slot (-1) are dropped without a node.
                if (nodeIndex != -1 && mNodes[0][nodeIndex] != null) {
                    mNodes[0][nodeIndex].mEventListBean = listBean;
                }
            }
        } else {
            // Day part of the last entry; entries at or after it belong to the last day and go to
            // the current row.
            long lastDataTime = datas.get(datas.size() - 1).getTime() / 10000 * 10000;
            // A full load replaces the current row and drops any previous-day row before
            // refilling.
            mNodes[0] = new TimeSharingNode[mNodeTimes.length];
            mPreDayNodes = null;
            for (int i = 0; i < datas.size(); i++) {
                TimeSharingData tsd = datas.get(i);
                //多日请求只保留最后一天的数据，两日请求时前一天另存到mPreDayNodes
                TimeSharingNode[] tsns = null;
                // For requests of three or more days the loop breaks at the first entry before the
                // last day, so no later entry is read.
                if (tss.getDays() == 1 || tsd.getTime() >= lastDataTime) {
                    tsns = mNodes[0];
                } else if (tss.getDays() == 2) {
                    if (mPreDayNodes == null) {
                        // Sized by getTimeNodeCount, so it matches the slot array length.
                        mPreDayNodes = new TimeSharingNode[getTimeNodeCount(mType)];
                    }
                    tsns = mPreDayNodes;
                }
                if (tsns == null) {
                    break;
                }
                long index = tsd.getTime() % 10000L;
                int nodeIndex = getIndexOfTimeNodes(index);
                if (nodeIndex != -1) {
                    // The first entry uses the previous close; every other entry uses the price of
                    // the entry before it in the list, even if that one fell in the other row or
                    // had no slot.
                    if (i == 0) {
                        tsns[nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                    } else {
                        TimeSharingData tsdLast = datas.get(i - 1);
                        tsns[nodeIndex] = new TimeSharingNode(tsd, tsdLast.getPrice());
                    }
                }
            }

            //如果第一个时间点没有数据，就把前面没有数据的时间点都显示为昨收
            if (mNodes[0][0] == null) {
                TimeSharingData tsd = datas.get(0);
                // Leading empty slots get placeholder nodes at the previous close, timed as the
                // first entry's day part plus the slot value; filling stops at the first slot that
                // holds data.
                for (int i = 0; i < mNodes[0].length; i++) {
                    if (mNodes[0][i] != null) {
                        break;
                    }
                    mNodes[0][i] = new TimeSharingNode(tsd.getTime() / 10000 * 10000 + mNodeTimes[i], tsd.getPclose(), tsd.getPclose(), tsd.getPclose());
                }
            }
        }

    }

    /**
     * Has an effect only when there is exactly one row and its slot 0 is filled, so it must run
     * after addData has loaded data.
     */
    public void addOrder(QuoteEventsResponseV2 obj) {
        if (obj == null) {
            return;
        }
        List<QuoteEventsResponseV2.ListBean> datas = obj.getListBeans();
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (mNodes == null || mNodes.length != 1 || mNodes[0] == null || mNodes[0][0] == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            QuoteEventsResponseV2.ListBean tsd = datas.get(i);
            // Drops five low digits and keeps the next four: 12345678901234 gives 123456789, then
            // 6789.
            int nodeIndex = getIndexOfTimeNodes(tsd.getLatestTime() / 100000 % 10000L);
            // Beans for empty slots are dropped, and a later bean for the same slot replaces an
            // earlier one.
            if (nodeIndex != -1 && mNodes[0][nodeIndex] != null) {
                mNodes[0][nodeIndex].mEventListBean = tsd;
            }
        }
    }

    protected TimeSharingNode[][] buildTimeSharingNodeArray() {
        return new TimeSharingNode[1][getTimeNodeCount(mType)];
    }


    /**
     * Binary search for the slot whose value equals l, with each searched range of mNodeTimes
     * required to be ascending.
     */
    public int getIndexOfTimeNodes(long l) {
        int totalIndex = mNodeTimes.length - 1;
        int start = 0;
        // For type 8, values 2200 to 2359 are searched only in indices 0 to 119 and all other
        // values only from 120 on; for example, 2230 searches 0 to 119.
        if (mType == 8) {
            //夜盘
            if (l >= 2200L && l <= 2359L) {
                totalIndex = 119;
            } else {
                start = 120;
            }
        }


        while (start <= totalIndex) {
            int middle = (start + totalIndex) / 2;
            if (mNodeTimes[middle] == l) {
                return middle;
            } else if (mNodeTimes[middle] > l) {
                totalIndex = middle - 1;
            } else {
                start = middle + 1;
            }
        }
        // No exact match returns -1, which callers treat as "skip this point".
        return -1;
    }

    /**
     * Scans rows from the last and slots from the end, returning the first non-null node or null
     * when all are empty.
     */
    public TimeSharingNode getLastTimeSharingNode() {
        for (int i = mNodes.length - 1; i >= 0; i--) {
            for (int j = mNodes[i].length - 1; j >= 0; j--) {
                if (mNodes[i][j] != null) {
                    return mNodes[i][j];
                }
            }
        }
        return null;
    }

    /**
     * Builds the slot values only while they are null; once built, the type argument is ignored
     * and the stored length is returned.
     */
    public int getTimeNodeCount(int type) {
        if (mNodeTimes == null) {
            mNodeTimes = TimeSharingUtil.buildTradeTimeNodes(mStock, type);
        }
        return mNodeTimes.length;
    }

    /**
     * For a type other than mType the count comes from TimeSharingUtil without touching
     * mNodeTimes.
     */
    public int getTimeNodeCountForType(int type) {
        if (type != mType) {
            return TimeSharingUtil.getTradeTimeNodeCount(mStock, type);
        } else {
            if (mNodeTimes == null)
                mNodeTimes = TimeSharingUtil.buildTradeTimeNodes(mStock, type);
            return mNodeTimes.length;
        }
    }

    /**
     * Sections come from TimeSharingUtil for mStock and the held mType.
     */
    public int[][] getTradeTimeSections(int tsType){
        return TimeSharingUtil.getTradeTimeSections(mStock, mType);
    }

    protected boolean isIndex() {
        // True only when the stock is non-null and its getType1() is 6.
        return mStock != null && mStock.getType1() != 9 && mStock.getType1() == 6;
    }

    /**
     * Uses the real row length when index names an existing row, otherwise the count for the given
     * type.
     */
    public int getTimeNodeCount(int type, int index) {
        if (mNodes != null && index < mNodes.length && index >= 0) {
            return mNodes[index].length;
        }
        return getTimeNodeCountForType(type);
    }

    /**
     * Out-of-range indexes return null instead of throwing.
     */
    public TimeSharingNode getLastTimeSharingNode(int index) {
        if (index < 0 || index >= mNodes.length) {
            return null;
        }
        for (int i = mNodes[index].length - 1; i >= 0; i--) {
            if (mNodes[index][i] != null) {
                return mNodes[index][i];
            }
        }
        return null;
    }

    public void addData(TimeSharingProStream stream){
        if (!stream.isDataSource()) {
            return;
        }

        mPriceBase = stream.getPrice_base();
        // The type comes from TimeSharingUtil, and like the price base it is updated before the
        // zero-days check returns.
        mType = TimeSharingUtil.getTimeSharingType(stream);
        if (stream.getDataOfDays() == 0) {
            return;
        }
        mIsHaveData = true;
        if (stream.isPushSource()) {
            long initTime = 0L;
            // The reset check uses only the first entry of the first list of day 0.
            TimeSharingProStream.TimeSharingBean streamBean = stream.getTimeSharingBean(0);
            if (streamBean != null) {
                List<TimeSharingData> datas = streamBean.valueAtIndex(0);
                if (datas != null && datas.size() > 0) {
                    initTime = datas.get(0).getTime() / 10000 * 10000;
                    if (stream.isFX()){
                        // For FX the row is reset only when the first point's last four digits are
                        // 2200, a first node exists, and DateUtil3 reports the stored and new
                        // times as more than 24 hours apart.
                        if (datas.get(0).getTime() % 10000 == 2200 && mNodes[0][0] != null){
                            if (DateUtil3.checkTowDateMoreThan24Hours(mNodes[0][0].mTime, datas.get(0).getTime())){
                                mNodes[0] = new TimeSharingNode[mNodeTimes.length];
                            }
                        }
                    }else{
                        if (mNodes[0][0] != null && initTime > mNodes[0][0].mTime){
                            mNodes[0] = new TimeSharingNode[mNodeTimes.length];
                        }
                    }
                }
            }
            // Every list of every day is merged with the same slot and reference-price rules as
            // the single-list push path.
            for (int n = 0; n < stream.getDataOfDays(); n++) {
                TimeSharingProStream.TimeSharingBean tsb = stream.getTimeSharingBean(n);
                if (tsb == null) {
                    continue;
                }
                for (int k = 0; k < tsb.size(); k++) {
                    List<TimeSharingData> datas = tsb.valueAtIndex(k);
                    if (datas == null) {
                        continue;
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        TimeSharingData tsd = datas.get(i);
                        long index = tsd.getTime() % 10000L;
                        int nodeIndex = getIndexOfTimeNodes(index);
                        QuoteEventsResponseV2.ListBean listBean = null;
                        if (nodeIndex != -1 && mNodes[0][nodeIndex] != null) {
                            listBean = mNodes[0][nodeIndex].mEventListBean;
                        }
                        if (nodeIndex == 0) {
                            mNodes[0][nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                        } else if (nodeIndex != -1) {
                            int j = nodeIndex - 1;
                            while (j >= 0 && mNodes[0][j] == null) {
                                j--;
                            }
                            if (j < 0) { // 说明前面没有时间节点有数据，那么就默认为昨收为这个时间点的点
                                mNodes[0][nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                            } else {
                                mNodes[0][nodeIndex] = new TimeSharingNode(tsd, mNodes[0][j].mPrice);
                            }
                        }
                        if (nodeIndex != -1 && mNodes[0][nodeIndex] != null) {
                            mNodes[0][nodeIndex].mEventListBean = listBean;
                        }
                    }
                }
            }
        } else {
            // Day part of the stream's last-day date; entries at or after it go to the current
            // row.
            long initTime = stream.getLastDayDate() / 10000 * 10000;
            mNodes[0] = new TimeSharingNode[mNodeTimes.length];
            mPreDayNodes = null;
            for (int n = 0; n < stream.getDataOfDays(); n++) {
                TimeSharingProStream.TimeSharingBean tsb = stream.getTimeSharingBean(n);
                if (tsb == null) {
                    continue;
                }
                for (int k = 0; k < tsb.size(); k++) {
                    List<TimeSharingData> datas = tsb.valueAtIndex(k);
                    if (datas == null) {
                        continue;
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        TimeSharingData tsd = datas.get(i);
                        //多日请求只保留最后一天的数据，两日请求时前一天另存到mPreDayNodes
                        TimeSharingNode[] tsns = null;
                        if (stream.getDays() == 1 || tsd.getTime() >= initTime) {
                            tsns = mNodes[0];
                        } else if (stream.getDays() == 2) {
                            if (mPreDayNodes == null) {
                                mPreDayNodes = new TimeSharingNode[getTimeNodeCount(mType)];
                            }
                            tsns = mPreDayNodes;
                        } else {
                            // This break leaves only the current list; later lists and days are
                            // still read.
                            break;
                        }
                        long index = tsd.getTime() % 10000L;
                        int nodeIndex = getIndexOfTimeNodes(index);
                        if (nodeIndex != -1) {
                            if (i == 0) {
                                tsns[nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                            } else {
                                TimeSharingData tsdLast = datas.get(i - 1);
                                tsns[nodeIndex] = new TimeSharingNode(tsd, tsdLast.getPrice());
                            }
                        }
                    }
                }

                // For the "us" market, the first and last entries of this day's first list are
                // written again straight into the current row, whatever day they fall on.
                if (TextUtils.equals(stream.getId().getMarket(), "us")) {
                    List<TimeSharingData> datas = tsb.get(0);
                    if (datas != null && !datas.isEmpty()) {
                        //只处理第一个和最后一个数据
                        for (int i = 0; i < datas.size(); i += Math.max(datas.size() - 1, 1)) {
                            TimeSharingData tsd = datas.get(i);
                            if (tsd == null) continue;
                            long index = tsd.getTime() % 10000L;
                            int nodeIndex = getIndexOfTimeNodes(index);
                            if (nodeIndex != -1) {
                                if (i == 0) {
                                    mNodes[0][nodeIndex] = new TimeSharingNode(tsd, tsd.getPclose());
                                } else {
                                    TimeSharingData tsdLast = datas.get(i - 1);
                                    // Like the general loop, the last point here takes the
                                    // previous entry's price as its base.
                                    mNodes[0][nodeIndex] = new TimeSharingNode(tsd, tsdLast.getPrice());
                                }
                            }
                        }
                    }
                }
            }

            //如果第一个时间点没有数据，就把前面没有数据的时间点都显示为昨收
            if (mNodes[0][0] == null) {
                // Placeholders use the previous close and day part of the first entry of day 0's
                // first list, and are skipped when that entry is missing.
                TimeSharingProStream.TimeSharingBean tsb = stream.getTimeSharingBean(0);
                if (tsb != null) {
                    List<TimeSharingData> datas = tsb.valueAtIndex(0);
                    if (datas != null && datas.size() > 0) {
                        TimeSharingData tsd = datas.get(0);
                        for (int i = 0; i < mNodes[0].length; i++) {
                            if (mNodes[0][i] != null) {
                                break;
                            }
                            mNodes[0][i] = new TimeSharingNode(tsd.getTime() / 10000 * 10000 + mNodeTimes[i], tsd.getPclose(), tsd.getPclose(), tsd.getPclose());
                        }
                    }
                }
            }

        }
    }

}
