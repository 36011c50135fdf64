/*
 * Computes one exponential moving average series per configured slot, each smoothed as (2*close +
 * (N-1)*previous) / (N+1) and seeded with the first bar's close. The value array is sized once in
 * the constructor from the first list, so setData and update fill only bars inside that size.
 * update reruns the smoothing for the newest bar when its close has changed.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMA;
import app.kline.ConfigProvider;

import java.util.List;

public class EmaIndicator extends BaseIndicator {

    /**
     * 指数移动均线
     * EMA（X, N, M）= [2*X+（M-1）*Y']/（M+1）其中Y'表示上一周期EMA
     */
    public final double[][] emaValues;

    public final int[] periods;

    public EmaIndicator(List<KLineSnapshot> baseData) {
        CoreConfigEMA config = ConfigProvider.getEmaConfig();

        periods = new int[config.count()];
        for (int i = 0; i < periods.length; i++) {
            // A disabled slot gets period 0, yet computeEma still fills its row.
            periods[i] = config.isEnabled(i) ? config.getCycle(i) : 0;
        }
        // One row per slot, each as long as the list given to the constructor.
        emaValues = new double[periods.length][baseData.size()];
        setData(baseData);
    }

    @Override
    public void update(List<KLineSnapshot> baseData, KLineSnapshot last) {
        int index = baseData.size() - 1;
        KLineSnapshot rawLast = baseData.get(index);
        if (Double.compare(rawLast.close, last.close) == 0) {
            return;
        }
        // Bars beyond the length fixed at construction are ignored.
        if (index >= emaValues[0].length) {
            return;
        }
        for (int i = 0; i < emaValues.length; ++i) {
            computeEma(index, rawLast.close);
        }
    }

    /**
     * Returns 0 for an out-of-range slot or bar instead of throwing.
     */
    public double getValue(int commodity, int index) {
        if (commodity < 0 || commodity >= emaValues.length
                || index < 0 || index >= emaValues[0].length) {
            return 0;
        }
        return emaValues[commodity][index];
    }

    @Override
    public void setData(List<KLineSnapshot> baseData) {
        super.setData(baseData);
        if (baseData == null) {
            return;
        }
        for (int i = 0; i < baseData.size(); ++i) {
            if (emaValues.length > 0 && i >= emaValues[0].length) {
                break;
            }
            double close = baseData.get(i).close;
            computeEma(i, close);
        }
    }

    /**
     * Each bar depends on the previous bar's value in the same row, so bars must be computed in
     * ascending order. With N 5, a previous value of 10 and a close of 13, the result is (26 + 40)
     * / 6 = 11.
     */
    private void computeEma(int index, double close) {
        if (index != 0) {
            // （当日收盘价*2/N+1）+（昨日ema*（N-1）/（N+1））
            for (int i = 0; i < periods.length; i++) {
                emaValues[i][index] = (2 * close + (periods[i] - 1)
                        * emaValues[i][index - 1]) / (periods[i] + 1);
            }
        } else {
            // 第一根K线的EMA等于其收盘价
            for (int i = 0; i < periods.length; i++) {
                emaValues[i][index] = close;
            }
        }
    }
}
