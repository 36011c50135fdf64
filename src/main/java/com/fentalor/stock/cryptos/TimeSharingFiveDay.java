/*
 * Fills a five-row grid of TimeSharingNode objects, one row per trading day and one column per
 * time slot, from intraday quote streams, and attaches event records to filled slots. In each time
 * value, the last four decimal digits pick the slot through getIndexOfTimeNodes and the higher
 * digits identify the day. Snapshot data is laid down day by day in list order, while push data is
 * routed to a row by getDayIndex. addOrder only works once row 0, slot 0 is filled. The per-day
 * session types recorded by the pro-stream snapshot path later drive getTradeTimeSections.
 */
package com.fentalor.stock.cryptos;

import android.text.TextUtils;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import java.lang.reflect.Array;
import java.util.List;

/**
 * 5日分时绘制
 */
public class TimeSharingFiveDay extends TimeSharing {

    private static final String TAG = "TimeSharingFiveDay";
    /**
     * Session type of each of the five days, indexed like the rows of mNodes; it is written only
     * by the snapshot branch of addData(TimeSharingProStream) and read by getTradeTimeSections.
     */
    private int[] mTsTypeOfDays = new int[5];

    public TimeSharingFiveDay(Stock stock, int type) {
        super(stock, type);
    }

    @Override
    protected TimeSharingNode[][] buildTimeSharingNodeArray() {
        // Five rows, each as long as the slot count for mType; a row may later be replaced by one
        // of another length when that day's session type differs.
        int[] arrayIndexes = new int[]{5, getTimeNodeCount(mType)};
        return (TimeSharingNode[][]) Array.newInstance(TimeSharingNode.class, arrayIndexes);
    }

    @Override
    public void addData(TimeSharingStream stream) {
        if (!stream.isDataSource()) {
            return;
        }
        List<TimeSharingData> listDatas = stream.getDatas();
        KLineDrawUtils.logOut(TAG, "setTimeSharingData beginTime = " + System.currentTimeMillis());
        if (listDatas == null || listDatas.size() < 1) {
            return;
        }
        mIsHaveData = true;
        // Every row of a push batch goes into the day row found for the first element, so the
        // whole batch lands in one day.
        if (stream.isPushSource()) {
            TimeSharingData data = listDatas.get(0);
            long diffTime = data.getTime();
            int dayIndex = getDayIndex(diffTime, stream.isFX());
            for (int i = 0; i < listDatas.size(); i++) {
                data = listDatas.get(i);
                int index = getIndexOfTimeNodes(data.getTime() % 10000);
                // Slot 0 compares against the previous close. Any later slot compares against the
                // price of the nearest filled slot before it, falling back to the previous close
                // when none is filled, so a gap in the row does not reset the direction.
                if (index == 0) {
                    mNodes[dayIndex][index] = new TimeSharingNode(data, data.getPclose());
                } else if (index != -1) {
                    int index1 = index - 1;
                    while (index1 >= 0 && mNodes[dayIndex][index1] == null) {
                        index1--;
                    }
                    if (index1 < 0) {
                        mNodes[dayIndex][index] = new TimeSharingNode(data, data.getPclose());
                    } else {
                        mNodes[dayIndex][index] = new TimeSharingNode(data, mNodes[dayIndex][index1].mPrice);
                    }
                }
            }
            return;
        }
        KLineDrawUtils.logOut(TAG, " listSize = " + listDatas.size());
        // Snapshot path: rows are walked in list order. lastIndex counts the distinct day keys
        // seen so far and is the grid row; lastDayIndex keeps the list position where the current
        // day began.
        long lastDayTime = 0L;
        int lastDayIndex = 0;
        int lastIndex = 0;
        for (int i = 0; i < listDatas.size(); i++) {
            TimeSharingData data = listDatas.get(i);
            // Example: a time of 1234567 gives day key 123 here and slot key 4567 below.
            long dayDate = data.getTime() / 10000;
            if (lastDayTime == 0) {
                KLineDrawUtils.logOut(TAG, " dayIndex = 0, dayDate" + dayDate);
                lastDayTime = dayDate;
                lastDayIndex = 0;
                lastIndex = 0;
            } else if (lastDayTime != dayDate) {
                lastIndex++;
                KLineDrawUtils.logOut(TAG, " dayIndex = " + lastIndex + ", dayDate" + dayDate);
                lastDayTime = dayDate;
                lastDayIndex = i;
            }
            if (lastIndex >= mNodes.length) {
                break;
            }
            int index = getIndexOfTimeNodes(data.getTime() % 10000);
            if (index != -1) {
                // A day's first row compares against its own previous close; later rows compare
                // against the price of the preceding list row.
                if (lastDayIndex == i) {
                    mNodes[lastIndex][index] = new TimeSharingNode(data, data.getPclose());
                } else {
                    TimeSharingData lastData = listDatas.get(i - 1);
                    mNodes[lastIndex][index] = new TimeSharingNode(data, lastData.getPrice());
                }
            }
            // If a day's data does not start at slot 0, the leading empty slots up to the first
            // filled one get flat nodes at that day's previous close, with times rebuilt from the
            // day key plus mNodeTimes. For example, a day whose first row lands in slot 3 gets
            // filler nodes in slots 0, 1 and 2. Once slot 0 is set, this check does nothing for
            // the rest of that day.
            if (mNodes[lastIndex][0] == null) {
                data = listDatas.get(lastDayIndex);
                for (int i1 = 0; i1 < mNodes[lastIndex].length && mNodes[lastIndex][i1] == null; i1++) {
                    // 返回上一天数据不全，补全
                    mNodes[lastIndex][i1] = new TimeSharingNode((data.getTime() / 10000 * 10000) + mNodeTimes[i1], data.getPclose(), data.getPclose(), data.getPclose());
                }
            }
        }
        KLineDrawUtils.logOut(TAG, "setTimeSharingData endTime = " + System.currentTimeMillis());
    }

    @Override
    public  void addOrder(QuoteEventsResponseV2 value) {
        if (value == null) {
            return;
        }
        List<QuoteEventsResponseV2.ListBean> listContentBeans = value.getListBeans();
        if (listContentBeans == null || listContentBeans.isEmpty()) {
            return;
        }
        // Events are dropped until at least the first day's first slot holds a node.
        if (mNodes == null || mNodes.length == 0 || mNodes[0] == null || mNodes[0][0] == null) {
            return;
        }
        for (int i = 0; i < listContentBeans.size(); i++) {
            QuoteEventsResponseV2.ListBean contentBean = listContentBeans.get(i);
            // Event times are divided by 100000 before the same day-key and slot-key split used
            // for quote rows.
            int dayIndex = getDayIndex(contentBean.getLatestTime() / 100000, "fx".equals(value.getMarket()));
            int index = getIndexOfTimeNodes((contentBean.getLatestTime() / 100000) % 10000);
            if (index == -1 || dayIndex == -1) {
                continue;
            }
            TimeSharingNode node = mNodes[dayIndex][index];
            // Events attach only to slots that already hold a node; a later event for the same
            // slot replaces an earlier one.
            if (node != null) {
                node.mEventListBean = contentBean;
            }
        }
    }

    /**
     * Returns the first row that is still empty at slot 0, or whose slot-0 node has the same day
     * key as time; for fx, a row also matches through its node at slot 120. With no match the
     * result is 0, so data for an unknown day is written into the first row.
     */
    private int getDayIndex(long time, boolean isFx) {
        for (int i = 0; i < mNodes.length; i++) {
            TimeSharingNode[] nodes = mNodes[i];
            TimeSharingNode firstNode = nodes[0];
            if (firstNode == null) {
                return i;
            }
            long firstTime = firstNode.mTime / 10000;
            long dayTime = time / 10000;
            if (firstTime == dayTime) {
                return i;
            } else if (isFx) {
                TimeSharingNode tsNode = nodes[120];
                if (tsNode != null && tsNode.mTime / 10000 == dayTime) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int[][] getTradeTimeSections(int dayIndex) {
        // Uses the session type recorded for that day when the index is in range, and the base
        // class's sections otherwise.
        if (mTsTypeOfDays != null && dayIndex >= 0 && dayIndex < mTsTypeOfDays.length) {
            return TimeSharingUtil.getTradeTimeSections(mStock, mTsTypeOfDays[dayIndex]);
        }
        return super.getTradeTimeSections(dayIndex);
    }

    @Override
    public void addData(TimeSharingProStream stream) {
        if (!stream.isDataSource()) {
            return;
        }
        // A stream with zero days changes nothing, not even mIsHaveData.
        if (stream.getDataOfDays() == 0) {
            return;
        }
        KLineDrawUtils.logOut(TAG, "TimeSharingProStream beginTime = " + System.currentTimeMillis());
        mIsHaveData = true;
        // Push path: same placement rule as the plain stream, except that the day row is looked up
        // for every row rather than once per batch.
        if (stream.isPushSource()) {
            for (int i = 0; i < stream.getDataOfDays(); i++) {
                TimeSharingProStream.TimeSharingBean bean = stream.getTimeSharingBean(i);
                if (bean == null) {
                    continue;
                }
                for (int j = 0; j < bean.size(); j++) {
                    List<TimeSharingData> rows =  bean.valueAtIndex(j);
                    if (rows == null) {
                        continue;
                    }
                    for (int k = 0; k < rows.size(); k++) {
                        TimeSharingData data = rows.get(k);
                        int dayIndex = getDayIndex(data.getTime(), stream.isFX());
                        int index = getIndexOfTimeNodes(data.getTime() % 10000);
                        if (index == 0) {
                            mNodes[dayIndex][index] = new TimeSharingNode(data, data.getPclose());
                        } else if (index != -1) {
                            int index1 = index - 1;
                            while (index1 >= 0 && mNodes[dayIndex][index1] == null) {
                                index1--;
                            }
                            if (index1 < 0) {
                                mNodes[dayIndex][index] = new TimeSharingNode(data, data.getPclose());
                            } else {
                                mNodes[dayIndex][index] = new TimeSharingNode(data, mNodes[dayIndex][index1].mPrice);
                            }
                        }
                    }
                }
            }
            return;
        }

        // Before filling, record each of the five days' session type. When a day's type differs
        // from mType and its row length does not match that type's slot count, replace the row
        // with one of the right length and copy over the overlapping prefix of existing nodes. A
        // null row is left as it is.
        for (int i = 0; i < 5; i++) {
            int dayTsType = TimeSharingUtil.getTimeSharingType(stream, i);
            if (mTsTypeOfDays == null) {
                mTsTypeOfDays = new int[5];
            }
            if (mTsTypeOfDays[i] != dayTsType) {
                mTsTypeOfDays[i] = dayTsType;
            }
            TimeSharingNode[] originData = mNodes[i];
            if (dayTsType != mType) {
                int nodeCount = getTimeNodeCountForType(dayTsType);
                if (originData != null && originData.length != nodeCount) {
                    mNodes[i] = new TimeSharingNode[nodeCount];
                    for (int j = 0; j < mNodes[i].length && j < originData.length; j++) {
                        mNodes[i][j] = originData[j];
                    }
                }
            }
        }

        // Stream day i goes to grid row i; each day holds sections of rows, which are visited in
        // order.
        for (int i = 0; i < stream.getDataOfDays(); i++) {
            TimeSharingProStream.TimeSharingBean bean = stream.getTimeSharingBean(i);
            if (bean == null) {
                continue;
            }
            for (int j = 0; j < bean.size(); j++) {
                List<TimeSharingData> rows = bean.valueAtIndex(j);
                if (rows == null) {
                    continue;
                }
                for (int k = 0; k < rows.size(); k++) {
                    TimeSharingData data = rows.get(k);
                    // Stream days beyond the grid's rows are skipped; the break only leaves the
                    // row loop, so any remaining sections are entered and left the same way.
                    if (i >= mNodes.length) {
                        break;
                    }
                    int index = getIndexOfTimeNodes(data.getTime() % 10000);
                    if (index != -1) {
                        // The first row of the first section, or of a section with no earlier
                        // rows, compares against the previous close; a section's first row
                        // compares against the last row of the nearest earlier non-empty section.
                        if (j == 0 && k == 0) {
                            mNodes[i][index] = new TimeSharingNode(data, data.getPclose());
                        } else {
                            TimeSharingData lastData;
                            // The walk back stops at section 0. For example, with sections 1 and 2
                            // empty, the first row of section 3 compares against the last row of
                            // section 0; if every earlier section is empty, the previous close is
                            // used.
                            if (k == 0) {
                                int m = j - 1;
                                List<TimeSharingData> lastRows = bean.valueAtIndex(m);
                                while ((lastRows == null || lastRows.size() == 0) && m > 0) {
                                    lastRows = bean.valueAtIndex(--m);
                                }
                                lastData = (lastRows == null || lastRows.isEmpty()) ? null : lastRows.get(lastRows.size() - 1);
                            } else {
                                lastData = rows.get(k - 1);
                            }
                            mNodes[i][index] = new TimeSharingNode(data, lastData != null ? lastData.getPrice() : data.getPclose());
                        }
                    }

                    // As in the plain stream, leading empty slots get flat nodes at the previous
                    // close, taking the day key from the first row of the current section.
                    if (mNodes[i][0] == null) {
                        data = rows.get(0);
                        for (int j1 = 0; j1 < mNodes[i].length && mNodes[i][j1] == null; j1++) {
                            // 返回上一天数据不全，补全
                            mNodes[i][j1] = new TimeSharingNode((data.getTime() / 10000 * 10000) + mNodeTimes[j1], data.getPclose(), data.getPclose(), data.getPclose());
                        }
                    }
                }
            }

            // 美股：重设第一段的首尾节点
            if (TextUtils.equals(stream.getId().getMarket(), "us")) {
                // Only the first section's first and last rows are rebuilt. A step of size-1 jumps
                // from index 0 straight to the last index, so 5 rows visit 0 and 4; with a single
                // row the step is 1 and only index 0 is visited.
                List<TimeSharingData> rows = bean.get(0);
                if (rows == null || rows.isEmpty()) {
                    continue;
                }
                for (int j = 0; j < rows.size(); j = j + Math.max(rows.size() - 1, 1)) {
                    TimeSharingData data = rows.get(j);
                    if (null == data) {
                        continue;
                    }

                    int index = getIndexOfTimeNodes(data.getTime() % 10000);
                    if (index == -1) {
                        continue;
                    }

                    // The first row compares against its own previous close, and the last row's
                    // price against the preceding row's previous close.
                    if (j == 0) {
                        mNodes[i][index] = new TimeSharingNode(data, data.getPclose());
                    } else {
                        // 用昨收绘图
                        TimeSharingData lastData = rows.get(j - 1);
                        mNodes[i][index] = new TimeSharingNode(data, lastData.getPclose());
                    }
                }
            }
        }
        KLineDrawUtils.logOut(TAG, "TimeSharingProStream endTime = " + System.currentTimeMillis());
    }
}
