/*
 * Computes simple moving averages of the close for each configured slot, keeping one rolling sum
 * per slot. The arrays are sized once in the constructor. A slot with period 0 (disabled) and any
 * bar before a full window hold 0. update patches the newest bar's averages in place when its
 * close changes, instead of summing the window again.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMA;
import app.kline.ConfigProvider;

import java.util.List;

public class MaIndicator extends BaseIndicator {

    public final int[] periods;
    public final double[][] maValues;

    public MaIndicator(List<KLineSnapshot> baseData) {
        CoreConfigMA config = ConfigProvider.getMaConfig();

        periods = new int[config.count()];
        for (int i = 0; i < periods.length; i++) {
            periods[i] = config.isEnabled(i) ? config.getCycle(i) : 0;
        }
        maValues = new double[periods.length][baseData.size()];

        setData(baseData);
    }

    /**
     * Returns 0 for an out-of-range slot or bar instead of throwing.
     */
    public double getValue(int commodity, int index) {
        if (commodity < 0 || commodity >= maValues.length
                || index < 0 || index >= maValues[0].length) {
            return 0;
        }
        return maValues[commodity][index];
    }

    @Override
    public void update(List<KLineSnapshot> baseData, KLineSnapshot last) {
        // Exits early when the close is unchanged or when the newest bar lies beyond the arrays
        // fixed at construction.
        int baseIndex = baseData.size() - 1;
        KLineSnapshot rawLast = baseData.get(baseIndex);
        if (Double.compare(rawLast.close, last.close) == 0) {
            return;
        }
        if (baseIndex >= maValues[0].length) {
            return;
        }
        // Swaps the old close (last.close) for the new one inside the stored average: period 5,
        // average 10, old 12 and new 13 give (50 - 12 + 13) / 5 = 10.2. Averages still at 0 are
        // skipped, so bars without a full window stay 0.
        for (int i = 0; i < maValues.length; i++) {
            if (!KLineDrawUtils.doubleEqualsZero(maValues[i][baseIndex])) {
                maValues[i][baseIndex] = (maValues[i][baseIndex] * periods[i]
                        - last.close + rawLast.close) / periods[i];
            }
        }
    }

    @Override
    public void setData(List<KLineSnapshot> baseData) {
        super.setData(baseData);
        // closeCounts[c] is slot c's rolling sum. After bar i is written it drops the window's
        // oldest close, leaving period-1 closes before the next bar is added.
        double[] closeCounts = new double[periods.length];
        // MA(CLOSE,M1)
        // MA(CLOSE,M2)
        // MA(CLOSE,M3)
        for (int i = 0; i < baseData.size(); ++i) {
            KLineSnapshot current = baseData.get(i);
            for (int c = 0; c < periods.length; ++c) {
                // Stops at the length fixed at construction; every row has that length, so all
                // slots stop at the same bar.
                if (i >= maValues[c].length) {
                    break;
                }
                closeCounts[c] += current.close;
                if (periods[c] > 0 && i >= periods[c] - 1) {
                    maValues[c][i] = closeCounts[c] / periods[c];
                    // 移除均线计算的第一个收盘价
                    closeCounts[c] -= baseData.get(i - periods[c] + 1).close;
                } else {
                    maValues[c][i] = 0.0;
                }
            }
        }
    }
}
