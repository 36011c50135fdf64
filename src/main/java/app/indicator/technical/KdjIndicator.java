/*
 * Computes K, D and J stochastic lines for each bar from periods read once from configuration.
 * setData sizes the arrays to the list and fills them in order through updateAt, because each
 * bar's K and D build on the previous bar's. update recomputes only the last bar in place, so the
 * list must be no longer than the one last given to setData.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigKdj;
import app.kline.ConfigProvider;

import java.util.List;

public class KdjIndicator extends BaseIndicator {

    public final int rsvPeriod;
    public final int kPeriod;
    public final int dPeriod;

    public boolean showK;
    public boolean showD;
    public boolean showJ;

    public double[] kValues;
    public double[] dValues;
    public double[] jValues;

    public KdjIndicator(List<KLineSnapshot> items) {
        CoreConfigKdj config = ConfigProvider.getKdjConfig();

        this.rsvPeriod = config.getRsvPeriod();
        this.kPeriod = config.getKPeriod();
        this.dPeriod = config.getDPeriod();

        this.showK = config.isKLine();
        this.showD = config.isDLine();
        this.showJ = config.isJLine();

        this.setData(items);
    }

    private void updateAt(List<KLineSnapshot> items, int index) {
        if (index == 0) {///< 第一个 K 直接为 80
            this.kValues[index] = 80;

            this.dValues[index] = 80;

            this.jValues[index] = 80;
        } else {
            double rsv = rsv(items, index);

            // K weights the previous K by kPeriod - 1 against the new RSV, e.g. kPeriod 3,
            // previous K 80, RSV 50: (2*80 + 50) / 3 = 70.
            this.kValues[index] = (1.0 * (this.kPeriod - 1) * this.kValues[index - 1] + rsv) / this.kPeriod;
            // D smooths K the same way; with dPeriod 3 and the numbers above, (2*80 + 70) / 3 ≈
            // 76.67, and J = 3*70 - 2*76.67 ≈ 56.67.
            this.dValues[index] = (1.0 * (this.dPeriod - 1) * this.dValues[index - 1] + this.kValues[index]) / this.dPeriod;
            this.jValues[index] = 3 * this.kValues[index] - 2 * this.dValues[index];
        }
    }

    /**
     * 根指定的参数计算 RSV
     */
    private double rsv(List<KLineSnapshot> items, int index) {
        double maxHigh = 0;
        double minLow = 1000000000;

        int count = 0;
        // Scans back from index over at most rsvPeriod bars, and over fewer near the start of the
        // list.
        for (int i = index; i >= 0; --i) {
            KLineSnapshot bean = items.get(i);
            maxHigh = Math.max(maxHigh, bean.high);
            minLow = Math.min(minLow, bean.low);

            count++;
            if (count == this.rsvPeriod) {
                break;
            }
        }

        // RSV places the close within the window's range, e.g. high 20, low 10, close 15 gives 50.
        double numerator = (items.get(index).close - minLow);
        double denominator = (maxHigh - minLow);

        // A flat window would divide by zero, so RSV falls back to 80, the same value the first
        // bar uses.
        if (Double.compare(maxHigh, minLow) == 0) {
            return 80;
        }

        return numerator / denominator * 100;
    }

    @Override
    public void update(List<KLineSnapshot> items, KLineSnapshot dataBean) {
        // dataBean is not read; the last bar is recomputed from the list and the previous bar's K
        // and D.
        this.updateAt(items, items.size() - 1);
    }

    @Override
    public void setData(List<KLineSnapshot> items) {
        super.setData(items);

        if (items == null) {
            return;
        }

        // The arrays are rebuilt at the list's size on every call; a null list keeps the earlier
        // ones.
        this.kValues = new double[items.size()];
        this.dValues = new double[items.size()];
        this.jValues = new double[items.size()];

        for (int i = 0; i < items.size(); ++i) {
            this.updateAt(items, i);
        }
    }

    /**
     * Counts only the lines flagged to be shown.
     */
    public int lineCount() {
        return (this.showK ? 1 : 0) + (this.showD ? 1 : 0) + (this.showJ ? 1 : 0);
    }
}
