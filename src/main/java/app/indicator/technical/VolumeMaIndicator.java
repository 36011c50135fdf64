/*
 * Computes several simple moving averages of per-bar volume, or of traded amount when
 * KLineDrawUtils.isHkIndex is true for the stock, with one array per configured line. The
 * constructor sizes the arrays to the initial list, and setData fills them with rolling window
 * sums. update adjusts the last bar's averages by swapping the old bar's value for the new one.
 * Disabled lines get period 0 and stay all zeros.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMAVol;
import com.yx.quote.domainmodel.model.Stock;
import app.kline.ConfigProvider;

import java.util.List;

public class VolumeMaIndicator extends BaseIndicator {

    /**
     * Selects amount instead of volume for every sum and every update.
     */
    private boolean isHk;
    public final int[] periods;
    public final double[][] maValues;

    /**
     * 创建一个根据特定参数计算移动平均的对象
     */
    public VolumeMaIndicator(Stock stock, List<KLineSnapshot> items) {
        super();

        this.isHk = KLineDrawUtils.isHkIndex(stock);
        CoreConfigMAVol config = ConfigProvider.getMavolConfig();
        this.periods = new int[config.count()];
        for (int i = 0; i < this.periods.length; ++i) {
            // A disabled line gets period 0, which setData treats as never ready.
            this.periods[i] = config.isEnabled(i) ? config.getCycle(i) : 0;
        }

        // Sized once from the constructor's list; setData writes into these arrays without
        // resizing them, so later lists must not be longer.
        this.maValues = new double[this.periods.length][items.size()];

        this.setData(items);
    }

    /**
     * 获取特定下标,特定索引的最新值
     */
    public double valueAt(int maIndex, int index) {
        // Out-of-range indices return 0 rather than throwing; the bar bound is taken from the
        // first line.
        if (maIndex < 0 || maIndex >= this.maValues.length || index < 0 || index >= this.maValues[0].length)
            return 0;
        return this.maValues[maIndex][index];
    }

    /**
     * 更新最后一个数值
     */
    @Override
    public void update(List<KLineSnapshot> items, KLineSnapshot dataItem) {
        int pos = items.size() - 1;

        KLineSnapshot lastData = items.get(pos);
        // Only the value the averages are built from (volume, or amount) is compared here.
        if (Double.compare(isHk ? lastData.amount : lastData.volume, isHk ? dataItem.amount : dataItem.volume) == 0) {
            return;
        }

        // The arrays never grow, so a bar past their end is left out.
        if (pos >= this.maValues[0].length) {
            return;
        }

        for (int i = 0; i < this.maValues.length; ++i) {
            // A zero average marks a bar before its window filled, or a disabled line, and stays
            // 0; skipping it also avoids dividing by a zero period.
            if (KLineDrawUtils.doubleEqualsZero(this.maValues[i][pos])) {
                continue;
            }
            // Replaces the old value (dataItem) with the new one (the list's last bar) inside the
            // sum, e.g. average 10 over 5 bars, old 12, new 17: (50 - 12 + 17) / 5 = 11.
            this.maValues[i][pos] = (this.maValues[i][pos] * periods[i] - (isHk ? dataItem.amount : dataItem.volume) + (isHk ? lastData.amount : lastData.volume)) / periods[i];
        }
    }

    /**
     * 根据参数与条目生成的 MA 线的值，也就是所望的均线值
     */
    @Override
    public void setData(List<KLineSnapshot> items) {
        super.setData(items);

        double[] sums = new double[this.periods.length];

        // Each bar's value goes into every line's sum, and a line's sum starts shedding its oldest
        // value only once its window is full.
        for (int i = 0; i < items.size(); ++i) {
            KLineSnapshot item = items.get(i);
            for (int j = 0; j < periods.length; ++j) {
                sums[j] += isHk ? item.amount : item.volume;

                // For period 3 the first average appears at bar 2, as the sum of bars 0 to 2 over
                // 3; then bar 0 leaves the sum.
                if (periods[j] > 0 && i >= periods[j] - 1) {
                    this.maValues[j][i] = sums[j] / periods[j];

                    sums[j] -= this.isHk ? items.get(i - (periods[j] - 1)).amount : items.get(i - (periods[j] - 1)).volume;
                } else {
                    this.maValues[j][i] = 0;
                }
            }
        }
    }
}
