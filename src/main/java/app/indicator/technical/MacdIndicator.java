/*
 * Computes MACD series for each bar from closing prices: a fast and a slow exponential average,
 * their difference, a signal average of that difference, and a bar value. setData sizes all five
 * arrays to the list and fills them in order, because each bar extends the previous bar's
 * averages. update recomputes only the last bar from its close.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMacd;
import app.kline.ConfigProvider;

import java.util.List;

public class MacdIndicator extends BaseIndicator {
    public boolean showDif;
    public boolean showDea;
    public boolean showMacd;
    public final int fastPeriod;
    public final int slowPeriod;
    public final int signalPeriod;

    public double[] emaFast;    ///< short term EMA
    public double[] emaSlow;    ///< long term EMA

    public double[] dif;        ///< emaFast - emaSlow
    public double[] dea;        ///< signal line, EMA of dif
    public double[] macdBar;    ///< macd bar, 2 * (dif - dea)

    public MacdIndicator(List<KLineSnapshot> items) {
        CoreConfigMacd config = ConfigProvider.getMacdConfig();
        this.fastPeriod = config.getShortPeriod();
        this.slowPeriod = config.getLongPeriod();
        this.signalPeriod = config.getDeaPeriod();

        this.showDif = config.isFlagA();
        this.showDea = config.isFlagB();
        this.showMacd = config.isFlagC();

        this.setData(items);
    }

    private void updateAt(int index, double nowPrice) {
        // The first bar seeds both averages with its close, so the difference, signal and bar all
        // start at 0.
        if (index == 0) {
            this.emaFast[index] = nowPrice;
            this.emaSlow[index] = nowPrice;
            this.dif[index] = 0;
            this.dea[index] = 0;
            this.macdBar[index] = 0;
        } else {
            // This is an exponential average with weight 2 / (period + 1), e.g. period 12,
            // previous 10, close 13: (11*10 + 2*13) / 13 ≈ 10.46.
            this.emaFast[index] = ((fastPeriod - 1) * this.emaFast[index - 1] + 2 * nowPrice) / (fastPeriod + 1);
            this.emaSlow[index] = ((slowPeriod - 1) * this.emaSlow[index - 1] + 2 * nowPrice) / (slowPeriod + 1);
            this.dif[index] = this.emaFast[index] - this.emaSlow[index];
            // The signal line smooths dif with the same formula, using signalPeriod.
            this.dea[index] = ((signalPeriod - 1) * this.dea[index - 1] + 2 * this.dif[index]) / (signalPeriod + 1);
            this.macdBar[index] = 2 * (this.dif[index] - this.dea[index]);
        }
    }

    @Override
    public void update(List<KLineSnapshot> items, KLineSnapshot data) {
        // data is not read; the list's last close is used, so idx must lie inside the arrays from
        // setData.
        int idx = items.size() - 1;
        KLineSnapshot bean = items.get(idx);
        double nowPrice = bean.close;

        this.updateAt(idx, nowPrice);
    }

    /**
     * 显示图例数量
     */
    public int lineCount() {
        return (this.showDif ? 1 : 0) + (this.showDea ? 1 : 0) + (this.showMacd ? 1 : 0);
    }

    @Override
    public void setData(List<KLineSnapshot> items) {
        super.setData(items);

        // A null list leaves the earlier arrays in place.
        if (items == null) {
            return;
        }

        this.dif = new double[items.size()];
        this.emaFast = new double[items.size()];
        this.macdBar = new double[items.size()];
        this.dea = new double[items.size()];
        this.emaSlow = new double[items.size()];

        for (int i = 0; i < items.size(); ++i) {
            KLineSnapshot bean = items.get(i);
            double nowPrice = bean.close;

            this.updateAt(i, nowPrice);
        }
    }
}
