/*
 * Builds and updates a five-row intraday chart in which each row holds one trading day's price
 * points, placed in columns chosen by indexOfTime. Data arrives through updateFromStream or
 * updateFromProStream, and each of them ignores streams that are not a data source. Both have a
 * push path that finds rows with findDayIndex and a full-load path that assigns rows in the order
 * days appear. Each new point gets a prior price taken from the preceding record or point, or the
 * previous close when there is none, and full loads pad a day's leading empty columns with flat
 * previous-close points. applyQuoteEvents attaches event records to points already present, and
 * getTradeTimeSections reads the per-day types that the full pro load stores.
 */
package quote.chart;

import android.text.TextUtils;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import java.util.List;

/**
 * 五日分时图
 */
public class TimeSharingFiveDayChart extends TimeSharingChart {

    /**
     * Timesharing type of each of the five day rows. Only the non-push path of updateFromProStream
     * writes it, and getTradeTimeSections reads it. Until that path runs, every entry keeps the
     * int default of 0.
     */
    private int[] dayTimeSharingTypes = new int[5];

    /**
     * Five day rows are created by createNodeArray, one row per trading day.
     */
    public TimeSharingFiveDayChart(Stock stock, int timeSharingType) {
        super(stock, timeSharingType);
    }

    // 返回第一个空的日期行或日期匹配的行，找不到时返回 -1
    private int findDayIndex(long dateTime) {
        // Rows are matched by the time divided by 10000, so 12340930 and 12341500 share a row (key
        // 1234). An empty row ends the scan, so rows have to fill from index 0 upward, or a later
        // matching row is never reached.
        for (int i = 0; i < nodes.length; i++) {
            TimeSharingPoint[] dayNodes = nodes[i];
            TimeSharingPoint timeSharingPoint = dayNodes[0];
            // Only column 0 is examined, so a row whose first column is still null counts as empty
            // even if later columns hold points.
            if (timeSharingPoint == null || timeSharingPoint.time / 10000 == dateTime / 10000) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void applyQuoteEvents(QuoteEventsResponse quoteEventsResponse) {
        if (quoteEventsResponse == null) return;
        List<QuoteEventsResponse.ListBean> list = quoteEventsResponse.getListBeans();
        if (list == null || list.isEmpty()) return;
        // Events are only placed once row 0 has its first point. Before that the method returns
        // and nothing is stored for later.
        if (nodes == null || nodes.length == 0 || nodes[0] == null || nodes[0][0] == null) return;
        for (int i = 0; i < list.size(); i++) {
            QuoteEventsResponse.ListBean listBean = list.get(i);
            // latestTime carries five more low digits than point times. For example, 1234093012345
            // / 100000 gives 12340930: its day key 1234 picks the row, and its remainder 930 goes
            // to indexOfTime.
            int dayIndex = findDayIndex(listBean.getLatestTime() / 100000);
            int index = indexOfTime(listBean.getLatestTime() / 100000 % 10000);
            if (index != -1 && dayIndex != -1) {
                TimeSharingPoint point = nodes[dayIndex][index];
                // The matched row may be an empty one returned by findDayIndex, or the column may
                // not be filled yet; such events are skipped.
                if (point != null) {
                    point.quoteEvent = listBean;
                }
            }
        }
    }

    @Override
    public void updateFromStream(TimeSharingStream stream) {
        if (!stream.isDataSource()) {
            return;
        }
        List<TimeSharingData> list = stream.getDatas();
        KLineDrawUtils.logOut("TimeSharingFiveDay", "setTimeSharingData beginTime = " + System.currentTimeMillis());
        if (list == null || list.size() < 1) {
            return;
        }
        // hasData is set before the push lookup, so it becomes true even when the pushed day
        // matches no row and nothing is written.
        hasData = true;
        if (stream.isPushSource()) {
            TimeSharingPoint point;
            // The row for the whole pushed batch is chosen from the first record's day only. Later
            // records in the list go into that same row whatever their own day.
            int dayIndex = findDayIndex(list.get(0).getTime());
            if (dayIndex == -1) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                TimeSharingData data = list.get(i);
                int index = indexOfTime(data.getTime() % 10000);
                // Column 0, and any column with no filled column before it, use the previous close
                // as prior price. Otherwise the prior price is the price of the nearest filled
                // column to the left, skipping gaps.
                if (index == 0) {
                    nodes[dayIndex][index] = new TimeSharingPoint(data, data.getPclose());
                } else if (index != -1) {
                    int lastIndex = index - 1;
                    while (lastIndex >= 0 && nodes[dayIndex][lastIndex] == null) {
                        lastIndex--;
                    }
                    if (lastIndex < 0) {
                        nodes[dayIndex][index] = new TimeSharingPoint(data, data.getPclose());
                    } else {
                        point = nodes[dayIndex][lastIndex];
                        nodes[dayIndex][index] = new TimeSharingPoint(data, point.price);
                    }
                }
            }
            return;
        } else {
            TimeSharingData data;
            long time;
            long date;
            int start;
            int days;
            TimeSharingData lastData;
            KLineDrawUtils.logOut("TimeSharingFiveDay", " listSize = " + list.size());
            date = 0;
            days = 0;
            start = 0;
            // Rows are assigned by counting day changes in list order, so the list must be grouped
            // by day; a day key that reappears after another day counts as a new row. start marks
            // where the current day's first record sits in the list.
            for (int i = 0; i < list.size(); i++) {
                lastData = list.get(i);
                time = lastData.getTime() / 10000;
                if (date == 0) {
                    date = time;
                    days = 0;
                    start = 0;
                    KLineDrawUtils.logOut("TimeSharingFiveDay", " dayIndex = " + days + ", dayDate" + time);
                } else if (date != time) {
                    days++;
                    KLineDrawUtils.logOut("TimeSharingFiveDay", " dayIndex = " + days + ", dayDate" + time);
                    start = i;
                    date = time;
                }
                // Records past the fifth distinct day end the load, since createNodeArray makes
                // five rows.
                if (days >= nodes.length) {
                    break;
                }
                int index = indexOfTime(lastData.getTime() % 10000);
                if (index != -1) {
                    // A day's first record uses its own previous close as prior price. Later ones
                    // use the price of the list element just before, even if that element mapped
                    // to no column.
                    if (start != i) {
                        TimeSharingData lastData1 = list.get(i - 1);
                        nodes[days][index] = new TimeSharingPoint(lastData, lastData1.getPrice());
                    } else {
                        nodes[days][index] = new TimeSharingPoint(lastData, lastData.getPclose());
                    }
                }
                // While column 0 is empty, leading empty columns get flat points at the day's
                // previous close, timed as the day key times 10000 plus tradeTimeNodes[j]. Filling
                // stops at the first filled column. If the day's first record mapped to no column,
                // the whole row is filled this way and later records overwrite cells.
                if (nodes[days][0] == null) {
                    data = list.get(start);
                    // 用昨收补齐当天开头缺失的点
                    for (int j = 0; j < nodes[days].length && nodes[days][j] == null; j++) {
                        nodes[days][j] = new TimeSharingPoint(data.getTime() / 10000 * 10000 + tradeTimeNodes[j], data.getPclose(), data.getPclose(), data.getPclose());
                    }
                }
            }
        }

        KLineDrawUtils.logOut("TimeSharingFiveDay", "setTimeSharingData endTime = " + System.currentTimeMillis());
    }

    @Override
    protected TimeSharingPoint[][] createNodeArray() {
        // Every row is sized from the chart's own timeSharingType; updateFromProStream may later
        // replace single rows with arrays of another length.
        return new TimeSharingPoint[5][getTimeNodeCount(timeSharingType)];
    }

    @Override
    public void updateFromProStream(TimeSharingProStream stream) {

        if (!stream.isDataSource()) {
            return;
        }
        //没有任何一天的数据
        if (stream.getDataOfDays() == 0) {
            return;
        }
        KLineDrawUtils.logOut("TimeSharingFiveDay", "TimeSharingProStream beginTime = " + System.currentTimeMillis());
        hasData = true;


        if (stream.isPushSource()) {
            int index;
            // Each pushed record is routed through findDayIndex on its own time, unlike
            // updateFromStream, which uses the first record for the whole batch. Records matching
            // no row are skipped.
            for (int i = 0; i < stream.getDataOfDays(); i++) {
                TimeSharingProStream.TimeSharingBean daybean = stream.getTimeSharingBean(i);
                if (daybean != null) {
                    for (int j = 0; j < daybean.size(); j++) {
                        List<TimeSharingData> list = daybean.valueAtIndex(j);
                        if (list != null) {
                            for (int k = 0; k < list.size(); k++) {
                                TimeSharingData data = list.get(k);
                                int dayIndex = findDayIndex(data.getTime());
                                if (dayIndex == -1) {
                                    continue;
                                }
                                index = indexOfTime(data.getTime() % 10000);
                                if (index == 0) {
                                    nodes[dayIndex][index] = new TimeSharingPoint(data, data.getPclose());
                                } else if (index != -1) {
                                    // Same prior-price rule as the push path of updateFromStream.
                                    int lastIndex = index - 1;
                                    while (lastIndex >= 0 && nodes[dayIndex][lastIndex] == null) {
                                        lastIndex--;
                                    }
                                    if (lastIndex < 0) {
                                        nodes[dayIndex][index] = new TimeSharingPoint(data, data.getPclose());
                                    } else {
                                        TimeSharingPoint point = nodes[dayIndex][lastIndex];
                                        nodes[dayIndex][index] = new TimeSharingPoint(data, point.price);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return;
        } else {
            // This first pass sizes each of the five rows for that day's own type. When the type
            // differs from the chart's and the row length differs from getNodeCount(type), the row
            // is replaced by a new array holding the overlapping prefix of old points. For
            // example, a 4-cell row grown to 6 cells keeps cells 0 to 3 and leaves 4 and 5 null.
            for (int i = 0; i < 5; i++) {
                int type = TimeSharingUtil.getTimeSharingType(stream, i);
                if (null == dayTimeSharingTypes) {
                    dayTimeSharingTypes = new int[5];
                }
                if (dayTimeSharingTypes[i] != type) {
                    dayTimeSharingTypes[i] = type;
                }
                TimeSharingPoint[] dayPoints = nodes[i];
                if (type != timeSharingType) {
                    int nodeCount = getNodeCount(type);
                    if (dayPoints != null && dayPoints.length != nodeCount) {
                        nodes[i] = new TimeSharingPoint[nodeCount];
                        for (int j = 0; j < nodes[i].length && j < dayPoints.length; j++) {
                            nodes[i][j] = dayPoints[j];
                        }
                    }
                }
            }
            // This second pass walks day i's segments j and records k in order; stream day i
            // always fills row i.
            for (int i = 0; i < stream.getDataOfDays(); i++) {
                TimeSharingProStream.TimeSharingBean daybean = stream.getTimeSharingBean(i);
                if (daybean != null) {
                    for (int j = 0; j < daybean.size(); j++) {
                        List<TimeSharingData> list = daybean.valueAtIndex(j);
                        if (list != null) {
                            int index;
                            for (int k = 0; k < list.size(); k++) {
                                TimeSharingData data = list.get(k);
                                // Days beyond the row count write nothing in this loop.
                                if (i >= nodes.length) {
                                    break;
                                }
                                index = indexOfTime(data.getTime() % 10000);
                                if (index != -1) {
                                    // The very first record of a day uses its previous close as
                                    // prior price. The first record of a later segment uses the
                                    // last record of the nearest earlier non-empty segment,
                                    // walking back as far as segment 0, and falls back to the
                                    // previous close when all of them are empty. Other records use
                                    // the record just before in the same segment.
                                    if (j == 0 && k == 0) {
                                        nodes[i][index] = new TimeSharingPoint(data, data.getPclose());
                                    } else {
                                        TimeSharingData lastData;
                                        if (k == 0) {
                                            int last = j - 1;
                                            List<TimeSharingData> lastList = daybean.valueAtIndex(last);
                                            while ((lastList == null || lastList.size() == 0) && last > 0) {
                                                last--;
                                                lastList = daybean.valueAtIndex(last);
                                            }
                                            lastData = (lastList == null || lastList.isEmpty()) ? null : lastList.get(lastList.size() - 1);
                                        } else {
                                            lastData = list.get(k - 1);
                                        }
                                        if (lastData == null) {
                                            nodes[i][index] = new TimeSharingPoint(data, data.getPclose());
                                        } else {
                                            nodes[i][index] = new TimeSharingPoint(data, lastData.getPrice());
                                        }
                                    }
                                }
                                // Leading empty columns are padded with flat previous-close points
                                // as in updateFromStream, with the day key and close taken from
                                // the current segment's first record.
                                if (nodes[i][0] == null) {
                                    data = list.get(0);
                                    // 用昨收补齐当天开头缺失的点
                                    for (int k2 = 0; k2 < nodes[i].length && nodes[i][k2] == null; k2++) {
                                        nodes[i][k2] = new TimeSharingPoint(data.getTime() / 10000 * 10000 + tradeTimeNodes[k2], data.getPclose(), data.getPclose(), data.getPclose());
                                    }
                                }
                            }
                        }
                    }
                    // For market us, the list returned by daybean.get(0) is revisited, and only
                    // its first and last records are rewritten. The step max(size - 1, 1) visits j
                    // = 0 and 4 for five records, 0 and 1 for two, and only 0 for one.
                    if (TextUtils.equals(stream.getId().getMarket(), "us")) {
                        List<TimeSharingData> list = daybean.get(0);
                        if (list == null || list.isEmpty()) {
                            continue;
                        }
                        for (int j = 0; j < list.size(); j += Math.max(list.size() - 1, 1)) {
                            TimeSharingData data = list.get(j);
                            if (data == null) {
                                continue;
                            }
                            int index = indexOfTime(data.getTime() % 10000);
                            if (index != -1) {
                                // Rebuilding overwrites what the main loop wrote in those columns.
                                // The first record again takes its previous close, and the last
                                // takes the price of the record before it in this list.
                                if (j == 0) {
                                    nodes[i][index] =
                                            new TimeSharingPoint(data, data.getPclose());
                                } else {
                                    // The last record here takes the price of the record just
                                    // before it.
                                    TimeSharingData lastData = list.get(j - 1);
                                    nodes[i][index] =
                                            new TimeSharingPoint(data, lastData.getPrice());
                                }
                            }
                        }
                    }
                }
            }
        }

        KLineDrawUtils.logOut("TimeSharingFiveDay", "TimeSharingProStream endTime = " + System.currentTimeMillis());
    }

    @Override
    public int[][] getTradeTimeSections(int index) {
        // An index inside the stored type array uses that day's own type. Any other index falls
        // back to the chart-wide sections from super.
        if (null != dayTimeSharingTypes && index >= 0 && index < dayTimeSharingTypes.length) {
            return TimeSharingUtil.getTradeTimeSections(stock, dayTimeSharingTypes[index]);
        }
        return super.getTradeTimeSections(index);
    }
}
