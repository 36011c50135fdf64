/*
 * Keeps the intraday points of one stock on a fixed grid of trade-time slots: tradeTimeNodes holds
 * the slot times in ascending order, and each row of nodes has one entry per slot. Incoming points
 * are placed by matching their time modulo 10000 against that grid with indexOfTime; points whose
 * time is not on the grid are dropped. Push updates from either stream type merge into row 0 and
 * empty it when a later day arrives, while full updates rebuild row 0 and, in two-day mode,
 * secondDayNodes. Quote events attached by applyQuoteEvents are carried over when a pushed point
 * replaces the point in their slot.
 */
package quote.chart;

import android.text.TextUtils;

import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingPoint;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingUtil;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import java.util.List;

public class TimeSharingChart {


    /**
     * 股票
     */
    public Stock stock;
    /**
     * 指定的分时类型
     */
    protected int timeSharingType;


    public TimeSharingChart(Stock stock, int timeSharingType) {
        this.stock = stock;
        this.timeSharingType = timeSharingType;
        this.priceBase = TimeSharingUtil.getPriceBaseWithStock(stock);
        nodes = createNodeArray();
        tradeTimeNodes = TimeSharingUtil.buildTradeTimeNodes(stock, this.timeSharingType);
    }

    /**
     * 价格的小数位
     */
    public int priceBase = 2;
    /**
     * 分时节点，如果intradyType为多日分时，则会有多个节点，每一个节点为每一个交易日的分时数据
     */
    public TimeSharingPoint[][] nodes;

    /**
     * 买卖事件
     */
    public void applyQuoteEvents(QuoteEventsResponse response) {
        // Events are attached only when there is exactly one row and its first slot is filled;
        // otherwise the call does nothing.
        if (response == null) {
            return;
        }
        List<QuoteEventsResponse.ListBean> rows = response.getListBeans();
        if (rows == null || rows.isEmpty()) {
            return;
        }
        if (nodes == null || nodes.length != 1 || nodes[0] == null || nodes[0][0] == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            QuoteEventsResponse.ListBean quoteEvent = rows.get(i);
            // Drops the lowest five decimal digits of the event time and keeps the next four, e.g.
            // 1234567890 / 100000 = 12345, % 10000 = 2345, which must equal a grid entry for the
            // event to attach. Events off the grid, or on an empty slot, are skipped.
            int index = indexOfTime((quoteEvent.getLatestTime() / 100000 % 10000));
            if (index != -1) {
                TimeSharingPoint point = nodes[0][index];
                if (point != null) {
                    point.quoteEvent = quoteEvent;
                }
            }
        }
    }


    /**
     * 两日分时中前一个交易日的分时节点
     */
    public TimeSharingPoint[] secondDayNodes;
    public int[] tradeTimeNodes;
    public boolean hasData;

    /**
     * 根据差分Rsp更新分时数据
     */
    public void updateFromStream(TimeSharingStream stream) {
        // priceBase and timeSharingType are taken from the stream even when it carries no points;
        // the grid itself is not rebuilt here.
        if (!stream.isDataSource()) {
            return;
        }
        this.priceBase = stream.getPrice_base();
        this.timeSharingType = stream.getType();
        List<TimeSharingData> nodes = stream.getDatas();
        if (nodes == null || nodes.isEmpty()) {
            return;
        }
        hasData = true;
        if (stream.isPushSource()) {
            // Zeroing the low four digits of the first pushed time gives its day part; if that is
            // later than slot 0's time, row 0 is replaced with an empty row before merging, so
            // points from an earlier day are not mixed in.
            long di = nodes.get(0).getTime() / 10000;
            di = di * 10000;
            if (this.nodes[0][0] != null && di > this.nodes[0][0].time) {
                //换一天了，reset掉
                this.nodes[0] = new TimeSharingPoint[tradeTimeNodes.length];
            }
            for (int i = 0; i < nodes.size(); i++) {
                TimeSharingData p = nodes.get(i);
                int index = indexOfTime(p.getTime() % 10000);
                QuoteEventsResponse.ListBean quoteEvent = null;
                if (index != -1 && this.nodes[0][index] != null) {
                    quoteEvent = this.nodes[0][index].quoteEvent;
                }
                // The reference price is the previous close for slot 0, or when no earlier slot is
                // filled; otherwise it is the price of the nearest earlier filled slot. Example:
                // pushing slot 5 while slots 3 and 4 are empty and slot 2 is filled uses slot 2's
                // price.
                if (index == 0) {
                    this.nodes[0][index] = new TimeSharingPoint(p, p.getPclose());
                } else if (index != -1) {
                    int prev = index - 1;
                    while (prev >= 0 && this.nodes[0][prev] == null) {
                        prev--;
                    }
                    if (prev < 0)
                        this.nodes[0][index] = new TimeSharingPoint(p, p.getPclose());
                    else
                        this.nodes[0][index] = new TimeSharingPoint(p, this.nodes[0][prev].price);
                }
                if (index != -1 && this.nodes[0][index] != null) {
                    this.nodes[0][index].quoteEvent = quoteEvent;
                }
            }
        } else {
            // Despite the name, the day part comes from the last entry of the list, so in
            // multi-day data every earlier entry belongs to a previous day.
            long firstTime = nodes.get(nodes.size() - 1).getTime() / 10000;
            firstTime *= 10000;
            // A full update rebuilds row 0 and drops any previous-day row.
            this.nodes[0] = new TimeSharingPoint[tradeTimeNodes.length];
            secondDayNodes = null;
            for (int i = 0; i < nodes.size(); i++) {
                TimeSharingPoint[] tmpNodes = null;
                TimeSharingData p = nodes.get(i);
                // With one day, every entry goes to row 0. With two days, earlier-day entries go
                // to secondDayNodes. With more days, earlier-day entries are skipped and only the
                // last day is kept.
                if (stream.getDays() == 1) {
                    tmpNodes = this.nodes[0];
                } else if (p.getTime() < firstTime) {
                    if (stream.getDays() == 2) {
                        if (secondDayNodes == null)
                            secondDayNodes = new TimeSharingPoint[getTimeNodeCount(this.timeSharingType)];
                        tmpNodes = secondDayNodes;
                    } else {
                        continue;
                    }
                } else {
                    tmpNodes = this.nodes[0];
                }
                int index = indexOfTime(p.getTime() % 10000);
                if (index != -1) {
                    // Unlike the push path, the reference price is the previous list entry's
                    // price, whatever row or slot that entry went to; only the first list entry
                    // uses its previous close.
                    if (i == 0) tmpNodes[index] = new TimeSharingPoint(p, p.getPclose());
                    else tmpNodes[index] = new TimeSharingPoint(p, nodes.get(i - 1).getPrice());
                }
            }
            // When the data begins after the first slot, each leading empty slot up to the first
            // filled one is given a flat point at the first entry's previous close, timed as that
            // entry's day part plus the slot's grid value.
            if (this.nodes[0][0] == null) {
                TimeSharingData firstTimeSharing = nodes.get(0);
                for (int i = 0; i < this.nodes[0].length; i++) {
                    if (this.nodes[0][i] != null) break;
                    this.nodes[0][i] = new TimeSharingPoint((firstTimeSharing.getTime() / 10000) * 10000 + tradeTimeNodes[i], firstTimeSharing.getPclose(),
                            firstTimeSharing.getPclose(), firstTimeSharing.getPclose());
                }
            }
        }
    }

    /**
     * Other types are counted by TimeSharingUtil without touching the cached grid; the current
     * type uses the cached grid, building it if needed.
     */
    public int getNodeCount(int type) {
        if (type != this.timeSharingType) {
            return TimeSharingUtil.getTradeTimeNodeCount(stock, type);
        }
        if (tradeTimeNodes == null) {
            tradeTimeNodes = TimeSharingUtil.buildTradeTimeNodes(stock, type);
        }
        return tradeTimeNodes.length;
    }

    /**
     * Searches rows from the last and slots from the end, so the result is the latest filled point
     * of the latest row, or null if every slot is empty. secondDayNodes is not searched.
     */
    public TimeSharingPoint getLastNode() {
        TimeSharingPoint rs = null;
        for (int i = nodes.length - 1; i >= 0; i--) {
            TimeSharingPoint[] array = nodes[i];
            for (int j = array.length - 1; j >= 0; j--) {
                rs = array[j];
                if (rs != null) {
                    return rs;
                }
            }
        }
        return rs;
    }

    /**
     * Always a single row; its width is taken from the grid, which is built at this point if not
     * yet present.
     */
    protected TimeSharingPoint[][] createNodeArray() {
        return new TimeSharingPoint[1][getTimeNodeCount(this.timeSharingType)];
    }

    /**
     * type is used only while the grid is still null; after that, the cached length is returned
     * for any type passed.
     */
    public int getTimeNodeCount(int type) {
        if (tradeTimeNodes == null) {
            tradeTimeNodes = TimeSharingUtil.buildTradeTimeNodes(stock, type);
        }
        return tradeTimeNodes.length;
    }

    public int getSectionSize(int intradayType, int section) {
        // A null array or an out-of-range section falls back to the slot count for the given type.
        if (nodes == null || section >= nodes.length || section < 0) return getNodeCount(intradayType);
        return nodes[section].length;
    }


    /**
     * The sections are looked up for the chart's current type.
     */
    public int[][] getTradeTimeSections(int intradayType) {
        return TimeSharingUtil.getTradeTimeSections(stock, this.timeSharingType);
    }

    /**
     * 二分查找时间在交易时间节点中的下标，找不到返回-1
     */
    public int indexOfTime(long time) {
        // Needs tradeTimeNodes non-null and ascending. Example with {10, 20, 30} and time 25: mid
        // 1 (20 < 25) sets left to 2; mid 2 (30 > 25) sets right to 1; the loop ends and -1 is
        // returned.
        int left, right;
        left = 0;
        right = tradeTimeNodes.length - 1;
        while (left <= right) {
            int mid = (left + right) / 2;
            if (tradeTimeNodes[mid] == time)
                return mid;
            else if (tradeTimeNodes[mid] > time) {
                right = mid - 1;
            } else if (tradeTimeNodes[mid] < time) {
                left = mid + 1;
            }
        }
        return -1;
    }

    public TimeSharingPoint getLastNodeAt(int secNum) {
        TimeSharingPoint point = null;
        // Returns null for a section outside the rows, or when every slot of that row is empty.
        if (secNum < 0 || secNum >= nodes.length) {
            return point;
        }
        TimeSharingPoint[] array = nodes[secNum];
        for (int i = array.length - 1; i >= 0; i--) {
            point = array[i];
            if (point != null) {
                return point;
            }
        }
        return point;
    }

    public void updateFromProStream(TimeSharingProStream stream) {
        if (!stream.isDataSource()) {
            return;
        }
        this.priceBase = stream.getPrice_base();
        // Here the type is derived from the stream through TimeSharingUtil. As in the other
        // update, priceBase and type change even if no day of data follows.
        this.timeSharingType = TimeSharingUtil.getTimeSharingType(stream);
        if (stream.getDataOfDays() == 0) {
            return;
        }
        hasData = true;
        if (stream.isPushSource()) {
            List<TimeSharingData> nodes;
            // The new-day check looks only at the first list of the first day's bean.
            TimeSharingProStream.TimeSharingBean bean = stream.getTimeSharingBean(0);
            if (bean != null) {
                nodes = bean.valueAtIndex(0);
                if (nodes != null && nodes.size() > 0) {
                    long di = nodes.get(0).getTime() / 10000;
                    di = di * 10000;
                    if (this.nodes[0][0] != null && di > this.nodes[0][0].time) {
                        //换一天了，reset掉
                        this.nodes[0] = new TimeSharingPoint[tradeTimeNodes.length];
                    }
                }
            }
            // Every list of every day is merged into row 0 with the same rules as the
            // single-stream push: saved event, reference price from the nearest earlier filled
            // slot or the previous close, then the event is restored.
            for (int i = 0; i < stream.getDataOfDays(); i++) {
                bean = stream.getTimeSharingBean(i);
                if (bean == null) {
                    continue;
                }
                for (int j = 0; j < bean.size(); j++) {
                    nodes = bean.valueAtIndex(j);
                    if (nodes == null) {
                        continue;
                    }
                    for (int k = 0; k < nodes.size(); k++) {
                        TimeSharingData p = nodes.get(k);
                        int index = indexOfTime(p.getTime() % 10000);
                        QuoteEventsResponse.ListBean quoteEvent = null;
                        if (index != -1 && this.nodes[0][index] != null) {
                            quoteEvent = this.nodes[0][index].quoteEvent;
                        }
                        if (index == 0) {
                            this.nodes[0][index] = new TimeSharingPoint(p, p.getPclose());
                        } else if (index != -1) {
                            int prev = index - 1;
                            while (prev >= 0 && this.nodes[0][prev] == null) {
                                prev--;
                            }
                            if (prev < 0)
                                this.nodes[0][index] = new TimeSharingPoint(p, p.getPclose());
                            else
                                this.nodes[0][index] = new TimeSharingPoint(p, this.nodes[0][prev].price);
                        }
                        if (index != -1 && this.nodes[0][index] != null) {
                            this.nodes[0][index].quoteEvent = quoteEvent;
                        }
                    }
                }
            }
        } else {
            // The day boundary comes from the stream's last-day date with its low four digits
            // zeroed.
            long lastTime = stream.getLastDayDate() / 10000;
            lastTime *= 10000;
            this.nodes[0] = new TimeSharingPoint[tradeTimeNodes.length];
            secondDayNodes = null;
            for (int i = 0; i < stream.getDataOfDays(); i++) {
                TimeSharingProStream.TimeSharingBean bean = stream.getTimeSharingBean(i);
                if (bean == null) {
                    continue;
                }
                for (int j = 0; j < bean.size(); j++) {
                    List<TimeSharingData> nodes = bean.valueAtIndex(j);
                    if (nodes == null) {
                        continue;
                    }
                    for (int k = 0; k < nodes.size(); k++) {
                        TimeSharingPoint[] tmpNodes = null;
                        TimeSharingData p = nodes.get(k);
                        if (stream.getDays() == 1) {
                            tmpNodes = this.nodes[0];
                        } else if (p.getTime() < lastTime) {
                            if (stream.getDays() == 2) {
                                if (secondDayNodes == null)
                                    secondDayNodes = new TimeSharingPoint[getTimeNodeCount(this.timeSharingType)];
                                tmpNodes = secondDayNodes;
                            } else {
                                // For more than two days, the first earlier-day entry stops the
                                // rest of that list instead of skipping only that entry.
                                break;
                            }
                        } else {
                            tmpNodes = this.nodes[0];
                        }
                        int index = indexOfTime(p.getTime() % 10000);
                        if (index != -1) {
                            // The reference price is reset to the previous close at the start of
                            // each list, and later entries use the previous entry of the same
                            // list.
                            if (k == 0) tmpNodes[index] = new TimeSharingPoint(p, p.getPclose());
                            else tmpNodes[index] = new TimeSharingPoint(p, nodes.get(k - 1).getPrice());
                        }
                    }
                }
                // For the "us" market, the first and last entries of the first list are written
                // again into the current-day row. The step of max(size-1, 1) visits only index 0
                // and index size-1. These overwrites use the price of the preceding entry
                // and come after the general pass, so they take precedence.
                if (TextUtils.equals(stream.getId().getMarket(), "us")) {
                    List<TimeSharingData> tmpNodes = bean.get(0);
                    if (tmpNodes != null && !tmpNodes.isEmpty()) {
                        // With a single entry the step is 1, so only index 0 is visited before the
                        // loop ends; with five entries the step is 4, visiting indexes 0 and 4.
                        for (int j = 0; j < tmpNodes.size(); j = j + Math.max(tmpNodes.size() - 1, 1)) {
                            TimeSharingData p = tmpNodes.get(j);
                            if (p == null) {
                                continue;
                            }
                            int index = indexOfTime(p.getTime() % 10000);
                            if (index != -1) {
                                if (j == 0) {
                                    this.nodes[0][index] = new TimeSharingPoint(p, p.getPclose());
                                } else {
                                    TimeSharingData prev = tmpNodes.get(j - 1);
                                    this.nodes[0][index] = new TimeSharingPoint(p, prev.getPrice());
                                }
                            }
                        }
                    }
                }
            }
            // Leading empty slots are filled as in the single-stream update, using the first entry
            // of the first list of day 0; if that bean is null the row is left as it is.
            if (this.nodes[0][0] == null) {
                TimeSharingProStream.TimeSharingBean bean = stream.getTimeSharingBean(0);
                if (bean == null) {
                    return;
                }
                List<TimeSharingData> node = bean.valueAtIndex(0);
                if (node != null && node.size() > 0) {
                    TimeSharingData firstTimeSharing = node.get(0);
                    for (int i = 0; i < this.nodes[0].length; i++) {
                        if (this.nodes[0][i] != null) break;
                        this.nodes[0][i] = new TimeSharingPoint((firstTimeSharing.getTime() / 10000) * 10000 + tradeTimeNodes[i], firstTimeSharing.getPclose(),
                                firstTimeSharing.getPclose(), firstTimeSharing.getPclose());
                    }
                }
            }
        }
    }


}
