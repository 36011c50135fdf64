/*
 * Computes one RSI line per configured period as the smoothed average gain divided by the smoothed
 * average absolute change, times 100, where a bar's change is close minus preClose. setData
 * rebuilds the series and leaves the final smoothed averages in avgGains and avgLosses. update
 * reuses those averages to rework the newest bar when its close changes, so setData must first run
 * on the same list. Bar 0 holds 0.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigRsi;
import app.kline.ConfigProvider;

import java.util.List;

public class RsiIndicator extends BaseIndicator {

    /**
     * 各周期的平均上涨幅度
     */
    public double[] avgGains;
    /**
     * 各周期的平均涨跌幅绝对值
     */
    public double[] avgLosses;

    /**
     * 各条 RSI 是否显示
     */
    public final boolean[] showRsi;

    /**
     * RSI 的计算结果
     */
    public double[][] rsiValues;
    public final int[] periods;

    /**
     * Every slot is computed, including disabled ones; showRsi only records each flag.
     */
    public RsiIndicator(List<KLineSnapshot> baseData) {
        CoreConfigRsi config = ConfigProvider.getRsiConfig();
        periods = new int[config.count()];
        showRsi = new boolean[periods.length];
        for (int i = 0; i < config.count(); i++) {
            periods[i] = config.getCycle(i);
            showRsi[i] = config.isEnabled(i);
        }
        avgGains = new double[periods.length];
        avgLosses = new double[periods.length];
        setData(baseData);
    }

    @Override
    public synchronized void update(List<KLineSnapshot> baseData, KLineSnapshot last) {
        int index = baseData.size() - 1;
        KLineSnapshot rawLast = baseData.get(index);
        if (Double.compare(rawLast.close, last.close) == 0) {
            return;
        }
        // 涨跌额：收盘价减去昨收价
        double preGainSum = last.close - last.preClose;
        double realGainSum = rawLast.close - rawLast.preClose;
        // Skips periods whose window is not yet full. For the rest, the old change's share is
        // taken out of the stored averages by multiplying by the period and subtracting it (for
        // avgGains only when it was a gain). The new change is then added and the total divided
        // again. A zero absolute average yields 100 here.
        for (int i = 0; i < periods.length; ++i) {
            if (index < periods[i] - 1) {
                continue;
            }
            if (preGainSum > 0) {
                avgGains[i] = avgGains[i] * periods[i] - preGainSum;
            } else {
                avgGains[i] *= periods[i];
            }
            if (realGainSum > 0) {
                avgGains[i] = (avgGains[i] + realGainSum) / periods[i];
            } else {
                avgGains[i] /= periods[i];
            }
            avgLosses[i] = (avgLosses[i] * periods[i] - Math.abs(preGainSum) + Math.abs(realGainSum)) / periods[i];
            if (KLineDrawUtils.doubleEqualsZero(avgLosses[i])) {
                rsiValues[i][index] = 100;
            } else {
                rsiValues[i][index] = avgGains[i] / avgLosses[i] * 100;
            }
        }
    }

    @Override
    public void setData(List<KLineSnapshot> baseData) {
        super.setData(baseData);
        if (baseData == null) {
            return;
        }
        // Reallocates the result rows, and the averages are reset to 0 so that each rebuild starts
        // fresh.
        rsiValues = new double[periods.length][baseData.size()];
        for (int i = 0; i < periods.length; ++i) {
            avgGains[i] = 0;
            avgLosses[i] = 0;
        }
        // Starts at bar 1, so bar 0 keeps 0.
        for (int i = 1; i < baseData.size(); ++i) {
            KLineSnapshot current = baseData.get(i);
            double closeGain = current.close - current.preClose;
            for (int p = 0; p < periods.length; ++p) {
                // Smoothed with weight 1/N. With N 6, averages 1 and 2 and a change of +3: gain (3
                // + 5) / 6 ≈ 1.333, absolute (3 + 10) / 6 ≈ 2.167, RSI ≈ 61.5. A zero absolute
                // average gives 0 here.
                avgGains[p] = (Math.max(closeGain, 0) + avgGains[p] * (periods[p] - 1)) / periods[p];
                avgLosses[p] = (Math.abs(closeGain) + avgLosses[p] * (periods[p] - 1)) / periods[p];
                if (KLineDrawUtils.doubleEqualsZero(avgLosses[p])) {
                    rsiValues[p][i] = 0;
                } else {
                    rsiValues[p][i] = avgGains[p] / avgLosses[p] * 100;
                }
            }
        }
    }
}
