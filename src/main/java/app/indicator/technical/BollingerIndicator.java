/*
 * Computes Bollinger bands from closing prices. The middle band is the simple average of the last
 * period closes, and the upper and lower bands sit the configured multiplier times the population
 * standard deviation above and below it. setData fills every bar using a rolling close sum, and
 * update recomputes only the newest bar after its close has changed. Bars before index period-1,
 * and any band switched off, stay 0.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigBoll;
import app.kline.ConfigProvider;

import java.util.List;

public class BollingerIndicator extends BaseIndicator {

    public double[] upperBand;
    public double[] middleBand;
    public double[] lowerBand;
    public final int period;
    public final int multiplier;

    public boolean showUpper;
    public boolean showMiddle;
    public boolean showLower;

    public BollingerIndicator(List<KLineSnapshot> baseData) {
        CoreConfigBoll config = ConfigProvider.getBollConfig();
        period = config.getMaPeriod();
        multiplier = config.getWidth();
        showMiddle = config.isMidEnabled();
        showUpper = config.isUpperEnabled();
        showLower = config.isDownEnabled();

        setData(baseData);
    }

    // 最近 period 根收盘价相对 average 的标准差，再乘以倍数
    private double standardDeviation(List<KLineSnapshot> baseData, int start, double average) {
        if (start < 0 || KLineDrawUtils.doubleEqualsZero(average)) return 0d;
        int n = 0;
        double result = 0;
        for (int i = start; i > start - period; --i) {
            if (i < 0) break;
            double m = baseData.get(i).close - average;
            result += m * m;
            ++n;
        }
        if (n != 0) result = Math.sqrt(result / n);
        result *= multiplier;
        return result;
    }

    @Override
    public void update(List<KLineSnapshot> baseData, KLineSnapshot last) {
        // The newest list entry is compared with the `last` snapshot, and the bands are rewritten
        // only at that index.
        int index = baseData.size() - 1;
        KLineSnapshot rawLast = baseData.get(index);
        // Only recomputes when the last bar's close changed; bars before period - 1 stay 0.
        if (index >= period - 1 && Double.compare(rawLast.close, last.close) != 0) {
            // Averages the last period closes, including the new one: closes summing to 50 over
            // 5 bars with the last going 12 to 13 give 51 / 5 = 10.2.
            double sum = 0;
            for (int i = index - period + 1; i <= index; ++i) {
                sum += baseData.get(i).close;
            }
            double m = sum / period;
            double sd = standardDeviation(baseData, index, m);
            if (showMiddle) middleBand[index] = m;
            if (showUpper) upperBand[index] = m + sd;
            if (showLower) lowerBand[index] = m - sd;
        }
    }

    /**
     * Counts the enabled bands, from 0 to 3.
     */
    public int visibleLineCount() {
        int count = showMiddle ? 1 : 0;
        count = showUpper ? count + 1 : count;
        count = showLower ? count + 1 : count;
        return count;
    }

    @Override
    public void setData(List<KLineSnapshot> baseData) {
        super.setData(baseData);
        if (baseData == null) return;

        // All three arrays are reallocated for each new list, so every slot starts at 0.
        middleBand = new double[baseData.size()];
        upperBand = new double[baseData.size()];
        lowerBand = new double[baseData.size()];

        // Running sum of the current window's closes. With period 3 and closes 1, 2, 3, 4: at i=2
        // the sum 6 gives a middle of 2, and dropping 1 leaves 5; at i=3, adding 4 gives 9 and a
        // middle of 3.
        double totalClose = 0;
        // MID=MA(CLOSE,N); UPPER=MID+K×STD(CLOSE,N); LOWER=MID-K×STD(CLOSE,N)
        for (int i = 0; i < baseData.size(); ++i) {
            totalClose += baseData.get(i).close;
            if (i < period - 1) {
                middleBand[i] = 0;
                upperBand[i] = 0;
                lowerBand[i] = 0;
            } else {
                // PERIOD日平均价
                double m = totalClose / period;
                // 移动出均线计算的第一个收盘价
                totalClose -= baseData.get(i - period + 1).close;
                // m的标准差乘以倍数
                double sd = standardDeviation(baseData, i, m);
                // The deviation is computed even when bands are hidden; a disabled band simply
                // keeps the 0 from allocation.
                if (showMiddle) middleBand[i] = m;
                if (showUpper) upperBand[i] = m + sd;
                if (showLower) lowerBand[i] = m - sd;
            }
        }
    }
}
