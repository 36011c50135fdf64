/*
 * Computes a CR momentum line and a set of shifted moving averages of it, one value per bar, using
 * settings read once in the constructor. setData rebuilds every array in one pass with rolling
 * window sums. update recomputes only the last bar's CR and pushes its change into unshifted
 * averages. The arrays are sized to the list given to setData, so update writes nothing once the
 * list has grown past them; a longer list needs setData again.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigCR;
import app.kline.ConfigProvider;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CrIndicator extends BaseIndicator {
    public final int period;

    public boolean crEnabled;
    public int[] maPeriods;
    public boolean[] maEnabled;
    public int[] maOffsets;

    /**
     * One CR value per bar; an entry stays 0 where CR is disabled or where the window's low sum is
     * zero.
     */
    public double[] crValues;
    /**
     * maLines[j][i] holds average j at bar i, and stays 0 until enough averages exist to cover the
     * shift.
     */
    public double[][] maLines;

    public CrIndicator(List<KLineSnapshot> dataItems) {
        CoreConfigCR config = ConfigProvider.getCrConfig();
        this.period = config.getCrPeriod();

        this.crEnabled = config.isCrLineEnabled();

        this.maPeriods = new int[config.getLineCount()];
        this.maEnabled = new boolean[this.maPeriods.length];
        for (int i = 0; i < config.getLineCount(); ++i) {
            this.maPeriods[i] = config.getLinePeriod(i);
            this.maEnabled[i] = config.isLineEnabled(i);
        }

        // 各条均线向后平移的位置数
        this.maOffsets = new int[this.maPeriods.length];
        for (int i = 0; i < this.maOffsets.length; ++i) {
            // The shift grows with the period and is at least 1 for any period of zero or more,
            // e.g. period 10 gives floor(10 / 2.5 + 1) = 5 and period 5 gives 3.
            this.maOffsets[i] = (int) Math.floor(this.maPeriods[i] / 2.5 + 1);
        }

        this.setData(dataItems);
    }

    /**
     * Counts every configured average line, enabled or not, plus one for CR when it is enabled.
     */
    public int lineCount() {
        return (this.crEnabled ? 1 : 0) + this.maEnabled.length;
    }

    @Override
    public void update(List<KLineSnapshot> items, KLineSnapshot dataBean) {
        int size = items.size();
        int lastIndex = size - 1;

        KLineSnapshot lastBean = items.get(lastIndex);
        // If the list's last bar has the same high and low as dataBean, CR cannot change, so the
        // update stops here.
        if ((Double.compare(lastBean.high, dataBean.high) == 0)
                && (Double.compare(lastBean.low, dataBean.low) == 0)) {
            return;
        }

        // Arrays from the last setData may be shorter than the grown list; bars past their end get
        // no value.
        if (lastIndex >= this.crValues.length) {
            return;
        }

        // Kept so that the change in CR can be applied to the averages below.
        double lastCrValue = this.crValues[lastIndex];

        double high = 0;
        double low = 0;

        // The sums are rebuilt from scratch over at most period bars ending at the last one, the
        // same window setData uses.
        for (int i = 0; i < period; ++i) {
            if (i >= size) {
                break;
            }

            int currIndex = lastIndex - i;
            int prevIndex = currIndex - 1;

            KLineSnapshot bean = items.get(currIndex);

            // The first bar has no predecessor, so it is measured against its own midpoint, as in
            // setData.
            KLineSnapshot beanPrev = bean;
            if (prevIndex >= 0) {
                beanPrev = items.get(prevIndex);
            }

            double hlv = (beanPrev.high + beanPrev.low) / 2;
            double hv = Math.max(bean.high - hlv, 0);

            double lv = Math.max(hlv - bean.low, 0);

            high += hv;
            low += lv;
        }

        // With a zero low sum, or with CR disabled, the stored value is unchanged, so the change
        // applied below is 0.
        if (low != 0 && this.crEnabled) {
            this.crValues[lastIndex] = high / low * 100;
        }

        // 将最后一个 CR 值的变化量按周期摊到未平移的均线上
        double offset = this.crValues[lastIndex] - lastCrValue;
        for (int i = 0; i < this.maLines.length; ++i) {

            int maP = this.maPeriods[i];
            if (size < maP + this.maOffsets[i]) {
                continue;
            }

            if (!this.maEnabled[i]) {
                continue;
            }

            // A shifted average at the last bar ends at an older CR value, so the last CR change does not reach it.
            if (this.maOffsets[i] != 0) {
                continue;
            }

            // Only the newest term of the average changed, so the average moves by that change
            // divided by the period.
            this.maLines[i][lastIndex] += offset / maP;
        }
    }

    @Override
    public void setData(List<KLineSnapshot> items) {
        super.setData(items);

        // A null list leaves the arrays from any earlier call in place.
        if (items == null) {
            return;
        }

        int size = items.size();

        this.crValues = new double[items.size()];
        this.maLines = new double[this.maPeriods.length][items.size()];

        // These queues hold the per-bar up and down distances. Their front is dropped once they
        // hold period values, so the running sums cover the last period bars.
        LinkedList<Double> highValues = new LinkedList<>();
        LinkedList<Double> lowValues = new LinkedList<>();

        // For each average line, ma collects every finished average in order and temp holds the CR
        // values of its current window.
        List<LinkedList<Double>> ma = new ArrayList<>();
        List<LinkedList<Double>> temp = new ArrayList<>();
        for (int i = 0; i < this.maOffsets.length; ++i) {
            ma.add(new LinkedList<Double>());
            temp.add(new LinkedList<Double>());
        }

        // snum[j] counts how many averages line j has produced so far.
        int[] snum = new int[this.maPeriods.length];
        for (int index = 0; index < snum.length; ++index) {
            snum[index] = 0;
        }

        double[] sums = new double[this.maPeriods.length];
        for (int index = 0; index < sums.length; ++index) {
            sums[index] = 0;
        }

        double high = 0;
        double low = 0;
        // cr carries over from the previous bar when the low sum is zero, and the averages use it
        // whether or not CR is shown.
        double cr = 0;

        KLineSnapshot bean = null, beanPrev = null;

        for (int i = 0; i < size; ++i) {
            bean = items.get(i);
            if (i == 0) {
                beanPrev = bean;
            }

            // hlv is the previous bar's midpoint. hv and lv are how far this bar's high rises
            // above it and its low falls below it, floored at 0. For example, a previous high of
            // 12 and low of 10 give 11, so a high of 13 and a low of 10.5 give hv 2 and lv 0.5.
            double hlv = (beanPrev.high + beanPrev.low) / 2;
            double hv = Math.max(bean.high - hlv, 0);
            highValues.add(hv);

            double lv = Math.max(hlv - bean.low, 0);
            lowValues.add(lv);

            high += hv;
            low += lv;

            if (low != 0) {
                cr = high / low * 100;
                if (this.crEnabled) {
                    this.crValues[i] = cr;
                }
            }

            // Removing only after computing means each CR covers the last period values, e.g.
            // period 3 at bar 5 covers bars 3 to 5.
            if (highValues.size() == period) {
                high -= highValues.removeFirst();
            }

            if (lowValues.size() == period) {
                low -= lowValues.removeFirst();
            }

            for (int j = 0; j < this.maOffsets.length; ++j) {
                temp.get(j).add(cr);

                sums[j] += cr;
                // Once the window is full, its mean is recorded and the oldest CR leaves the sum.
                if (temp.get(j).size() == this.maPeriods[j]) {
                    ma.get(j).add(sums[j] / this.maPeriods[j]);
                    snum[j]++;

                    sums[j] -= temp.get(j).removeFirst();
                }
            }

            for (int j = 0; j < this.maOffsets.length; ++j) {
                if (snum[j] > this.maOffsets[j]) {
                    // Picks the average produced offset steps earlier, so the line lags by the
                    // shift: offset 5 with snum 8 gives index 2, the third average.
                    int maIdx = snum[j] - this.maOffsets[j] - 1;
                    if (this.maEnabled[j]) {
                        this.maLines[j][i] = ma.get(j).get(maIdx);
                    }
                }
            }

            // This bar becomes the predecessor whose midpoint the next bar is measured against.
            beanPrev = bean;
        }
    }

}
