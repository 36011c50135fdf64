/*
 * Computes two Williams %R lines for two configured periods; each places the close within the
 * high-low range of the last N bars. setData scans the list once, keeping running window extremes,
 * and rescans a window only when the bar leaving it holds an extreme that the entering bar would
 * not replace. update recomputes only the last bar by scanning back over the longer window. Values
 * stay 0 before a window fills and where the range is zero.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigWR;
import com.yx.basic.utils.log.YXLog;
import app.kline.ConfigProvider;

import java.util.List;

public class WrIndicator extends BaseIndicator {

    public final int period1;
    public final int period2;

    public boolean showWr1;
    public boolean showWr2;
    /**
     * One value per bar; 0 before the window fills or when the window's high equals its low.
     */
    public double[] wr1Values;
    public double[] wr2Values;

    public WrIndicator(List<KLineSnapshot> items) {
        CoreConfigWR config = ConfigProvider.getWrConfig();

        this.period1 = config.getCycle(0);
        this.period2 = config.getCycle(1);

        this.showWr1 = config.isEnabled(0);
        this.showWr2 = config.isEnabled(1);

        this.setData(items);
    }

    /**
     * Counts only the enabled lines.
     */
    public int lineCount() {
        return (this.showWr1 ? 1 : 0) + (this.showWr2 ? 1 : 0);
    }

    @Override
    public void update(List<KLineSnapshot> items, KLineSnapshot dataItem) {
        int size = items.size();
        // With fewer bars than either window, nothing can be computed.
        if (size < this.period1 && size < this.period2) {
            return;
        }

        int lastIndex = size - 1;

        // -1 marks an extreme not yet seen; the first low found replaces ll directly instead of
        // being compared with it.
        double hh1 = -1;
        double ll1 = -1;
        double hh2 = -1;
        double ll2 = -1;

        // Walks back from the last bar over the longer of the two windows, updating each window's
        // extremes only while j is inside that window.
        for (int j = 0; (j < period1 || j < period2); ++j) {
            if (j >= size) {
                break;
            }

            KLineSnapshot item = items.get(lastIndex - j);

            if (j < period1) {
                hh1 = Math.max(item.high, hh1);
                if (ll1 < 0) {
                    ll1 = item.low;
                } else {
                    ll1 = Math.min(item.low, ll1);
                }

                // Once j reaches the window's oldest bar the extremes are final, e.g. highest 20,
                // lowest 10, close 12 gives (20 - 12) * 100 / 10 = 80.
                if (j == period1 - 1) {

                    double range = hh1 - ll1;
                    wr1Values[lastIndex] = ((range == 0 ? 0 : (hh1 - items.get(lastIndex).close) * 100 / range));
                }
            }

            if (j < period2) {
                hh2 = Math.max(item.high, hh2);
                if (ll2 < 0) {
                    ll2 = item.low;
                } else {
                    ll2 = Math.min(item.low, ll2);
                }

                if (j == period2 - 1) {
                    double range = hh2 - ll2;
                    wr2Values[lastIndex] = ((range == 0 ? 0 : (hh2 - items.get(lastIndex).close) * 100 / range));
                }
            }
        }
    }

    @Override
    public void setData(List<KLineSnapshot> items) {
        super.setData(items);

        // A null list keeps the arrays from earlier calls.
        if (items == null) {
            return;
        }
        int size = items.size();
        YXLog.d("KTechCCI", "setData items.length = " + size);

        this.wr1Values = new double[size];
        this.wr2Values = new double[size];

        // The arrays stay all zero when the list is shorter than both windows.
        if (size < this.period1 && size < this.period2) {
            return;
        }

        double maxHigh1 = 0;
        double minLow1 = 0;

        double maxHigh2 = 0;
        double minLow2 = 0;

        // While isFirst is false the extremes are unset, so the next bar replaces them instead of
        // being compared with them.
        boolean isFirst = false;

        KLineSnapshot item;
        for (int i = 0; i < size; ++i) {
            item = items.get(i);

            if (isFirst) {

                /** 对于 N 1 策略 */
                maxHigh1 = Math.max(item.high, maxHigh1);
                minLow1 = Math.min(item.low, minLow1);

                /** 对于 N 2 策略 */
                maxHigh2 = Math.max(item.high, maxHigh2);
                minLow2 = Math.min(item.low, minLow2);

            } else {
                // Both windows start from the first bar's high and low.
                maxHigh1 = item.high;
                minLow1 = item.low;

                maxHigh2 = maxHigh1;
                minLow2 = minLow1;

                isFirst = true;
            }

            // Up to bar period1 - 1 the extremes span every bar seen so far, which is exactly the
            // first window.
            if (i >= period1 - 1) {
                double range = maxHigh1 - minLow1;
                this.wr1Values[i] = (range == 0 ? 0 : (maxHigh1 - item.close) * 100 / range);

                if (i < size - 1) {
                    // firstItem is the bar about to leave the window, and endItem is the bar about
                    // to enter it.
                    KLineSnapshot firstItem = items.get(i - (period1 - 1));
                    KLineSnapshot endItem = items.get(i + 1);

                    // 移出窗口的一项正是当前极值时，重新扫描剩余窗口
                    if ((Double.compare(firstItem.high, maxHigh1) == 0 && Double.compare(endItem.high, maxHigh1) < 0)
                            || (Double.compare(firstItem.low, minLow1) == 0
                            && Double.compare(endItem.low, minLow1) > 0)) {

                        // Reaching here means the leaving bar holds an extreme that the entering
                        // bar would not replace; otherwise the entering bar takes it over and no
                        // rescan is needed. Clearing isFirst makes the loop below restart from the
                        // first remaining bar.
                        isFirst = false;

                        // Rebuilds the extremes from the bars that stay, and the next iteration
                        // then adds endItem. For example, with period 3, highs 9, 5, 6 and a next
                        // high of 7, the 9 is leaving and 7 < 9, so the max is rebuilt as 6 and
                        // then raised to 7.
                        for (int j = i - (period1 - 1) + 1; j <= i; ++j) {
                            KLineSnapshot tmpItem = items.get(j);
                            if (isFirst) {
                                maxHigh1 = Math.max(maxHigh1, tmpItem.high);
                                minLow1 = Math.min(minLow1, tmpItem.low);
                            } else {
                                maxHigh1 = tmpItem.high;
                                minLow1 = tmpItem.low;
                                isFirst = true;
                            }
                        }
                    }
                }
            }

            // The second window repeats the same steps with its own extremes and period2.
            if (i >= period2 - 1) {
                double range = maxHigh2 - minLow2;
                this.wr2Values[i] = (range == 0 ? 0 : (maxHigh2 - item.close) * 100 / range);

                if (i < size - 1) {
                    KLineSnapshot firstItem = items.get(i - (period2 - 1));
                    KLineSnapshot endItem = items.get(i + 1);

                    if ((Double.compare(firstItem.high, maxHigh2) == 0 && Double.compare(endItem.high, maxHigh2) < 0)
                            || (Double.compare(firstItem.low, minLow2) == 0
                            && Double.compare(endItem.low, minLow2) > 0)) {

                        isFirst = false;

                        for (int j = i - (period2 - 1) + 1; j <= i; ++j) {
                            KLineSnapshot tmpItem = items.get(j);
                            if (isFirst) {
                                maxHigh2 = Math.max(maxHigh2, tmpItem.high);
                                minLow2 = Math.min(minLow2, tmpItem.low);
                            } else {
                                maxHigh2 = tmpItem.high;
                                minLow2 = tmpItem.low;
                                isFirst = true;
                            }
                        }
                    }
                }
            }
        }

        YXLog.d("KTechCCI", "setData end");
    }
}
