/*
 * Computes the DMA pair from closes: diffs holds the short-period mean minus the long-period mean,
 * and dma holds the mean of that difference over the signal period. Periods and the two display
 * flags come from the DMA config at construction. setData rebuilds both arrays with rolling sums,
 * and update adjusts only the last point incrementally when its close changes.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigDMA;
import app.kline.ConfigProvider;

import java.util.List;

/**
 * DMA
 *
 * The difference between a short period and a long period mean of the close price,
 * together with AMA, the mean of that difference over the signal period.
 *
 * 1. Calculate short/long period mean
 * 2. DMA = short period mean of the last period - long period mean of the last period
 * 3. AMA = signal period mean of DMA
 */
public class Dma extends BaseIndicator {
    public final int shortPeriod;
    public final int longPeriod;
    public final int signalPeriod;
    public double[] diffs;
    public double[] dma;

    public boolean showFirst;
    public boolean showSecond;


    public Dma(List data) {
        CoreConfigDMA config = ConfigProvider.getDmaConfig();
        shortPeriod = config.getShortPeriod();
        longPeriod = config.getLongPeriod();
        signalPeriod = config.getAmaPeriod();
        showFirst = config.isDddEnabled();
        showSecond = config.isDddmaEnabled();
        setData(data);
    }

    /**
     * Counts how many of the two lines are switched on, from 0 to 2.
     */
    public int getEnabledCount() {
        int result = 0;
        if(showFirst){
            result ++;
        }
        if(showSecond){
            result ++;
        }
        return result;
    }

    @Override
    public void update(List data, KLineSnapshot last) {
        super.update(data, last);

        int index = data.size() - 1;

        KLineSnapshot lastKLineSnapshot = last;
        KLineSnapshot currentKLineSnapshot = (KLineSnapshot) data.get(index);
        if (Double.compare(currentKLineSnapshot.close, lastKLineSnapshot.close) == 0) {
            return;
        }
        // replace the previous close of the last point with the current one in both means
        if (index < dma.length && index >= longPeriod - 1) {
            // lastDiff keeps the diff from before the change so it can be swapped out of the
            // signal sum below.
            double lastDiff = diffs[index];
            double currentDiff = diffs[index];
            // This expands to diff + (new − old)·(1/short − 1/long), because the short mean shifts
            // by the change over short and the long mean by the change over long; e.g. short 10,
            // long 50 and a close up by 1 raise the diff by 0.1 − 0.02 = 0.08.
            currentDiff = (currentDiff * longPeriod * shortPeriod
                    - (lastKLineSnapshot.close * longPeriod - lastKLineSnapshot.close * shortPeriod)
                    + (currentKLineSnapshot.close * longPeriod - currentKLineSnapshot.close * shortPeriod))
                    / (shortPeriod * longPeriod);
            diffs[index] = currentDiff;
            // As in setData, the signal mean only exists from longPeriod + signalPeriod − 2 on.
            // Its sum of signalPeriod diffs has the old diff replaced by the new one.
            if (index >= longPeriod - 1 + signalPeriod - 1) {
                double currentDma = ((dma[index] * signalPeriod - lastDiff) + currentDiff) / signalPeriod;
                dma[index] = currentDma;
            }
        }
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        diffs = new double[data.size()];
        dma = new double[data.size()];
        double sum12 = 0;
        double sum26 = 0;
        double sum12Avg = 0;
        double sum26Avg = 0;
        double diffSum = 0;
        for (int i = 0; i < data.size(); i++) {
            KLineSnapshot kLineData = (KLineSnapshot) data.get(i);
            double close = kLineData.close;
            sum12 += close;
            sum26 += close;

            // short
            if (i >= shortPeriod - 1) {
                // Each sum is read as a full window and then loses its oldest close, so adding one
                // close on the next iteration restores the window size.
                sum12Avg = sum12 / shortPeriod;
                KLineSnapshot kLineData12 = (KLineSnapshot) data.get(i - (shortPeriod - 1));
                double close12 = kLineData12.close;
                sum12 -= close12;
            }

            // long
            if (i >= longPeriod - 1) {
                sum26Avg = sum26 / longPeriod;
                KLineSnapshot kLineData26 = (KLineSnapshot) data.get(i - (longPeriod - 1));
                double close26 = kLineData26.close;
                sum26 -= close26;

                // diff
                double diffPoint = diffs[i] = sum12Avg - sum26Avg;
                diffSum += diffPoint;

                // With short 10, long 50 and signal 10, diffs start at index 49 and dma at index
                // 58. diffSum then drops its oldest diff, the same way the close sums do.
                if (i >= longPeriod - 1 + signalPeriod - 1) {
                    dma[i] = diffSum / signalPeriod;
                    diffSum -= diffs[i - (signalPeriod - 1)];
                }
            }
        }
    }
}
