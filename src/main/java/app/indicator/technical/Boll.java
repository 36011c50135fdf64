/*
 * Computes a 20-bar band over K-line snapshots: a centre line that is the mean close, and upper
 * and lower lines offset from it by the 20-bar average true range, scaled by the centre-to-close
 * ratio. setData fills all four arrays in one pass with rolling sums, and update recomputes only
 * the last point when a tick changes it. Values are written from index 19 on.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;

import java.util.List;

public class Boll extends BaseIndicator {
    private double[] mid;
    private double[] deviationPct;
    public double[] upper;
    public double[] lower;

    /**
     * The arrays are allocated before setData runs because setData compares the data size with
     * mid.length to decide whether to reallocate.
     */
    public Boll(List data) {
        mid = new double[data.size()];
        deviationPct = new double[data.size()];
        upper = new double[data.size()];
        lower = new double[data.size()];
        setData(data);
    }

    /**
     * Takes the largest of the bar's range and the gaps from the previous close to the high and to
     * the low; e.g. previous close 10, high 12 and low 11 give max(1, 2, 1) = 2.
     */
    private double trueRange(KLineSnapshot snapshot) {
        double previousClose = snapshot.preClose;
        double high = snapshot.high;
        double low = snapshot.low;

        return Math.max(high - low, Math.max(Math.abs(previousClose - high), Math.abs(previousClose - low)));
    }

    @Override
    public void update(List data, KLineSnapshot last) {
        int index = data.size() - 1;
        // ignore no change tick
        KLineSnapshot lastKLineSnapshot = (KLineSnapshot) data.get(index);
        if (Double.compare(lastKLineSnapshot.close, last.close) == 0 && Double.compare(lastKLineSnapshot.high, last.high) == 0
                && Double.compare(lastKLineSnapshot.low, last.low) == 0) {
            return;
        }
        if (data.size() < 20) return;

        // update never grows the arrays, so a point past their length stays uncomputed until
        // setData reallocates.
        if (index >= upper.length) {
            return;
        }
        double sum = 0;
        double trSum = 0;

        // Sums close and true range over the last 20 points, and takes both means at the final
        // point, when each sum covers all 20.
        for (int i = data.size() - 20; i < data.size(); i++) {
            KLineSnapshot D = (KLineSnapshot) data.get(i);
            double close1 = D.close;
            sum += close1;

            if (i == index) {
                mid[index] = sum / 20;
            }

            double tr = trueRange(D);
            trSum += tr;

            if (i == index) {
                double flowPct = (trSum / 20) / D.close;
                deviationPct[i] = flowPct * 100;
            }
        }

        double mb = mid[index];
        double deviationPct = this.deviationPct[index];
        double deviation = deviationPct * mb * 0.01;
        upper[index] = mb + deviation;
        lower[index] = mb - deviation;
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        if (data.size() > mid.length) {
            mid = new double[data.size()];
            deviationPct = new double[data.size()];
            upper = new double[data.size()];
            lower = new double[data.size()];
        }
        double sum = 0;
        double trSum = 0;
        for (int i = 0; i < data.size(); i++) {
            KLineSnapshot D = (KLineSnapshot) data.get(i);
            sum += D.close;
            if (i >= 20) {
                sum -= ((KLineSnapshot) data.get(i - 20)).close;
            }
            if (i >= 19) {
                mid[i] = sum / 20;
            }
            trSum += trueRange(D);
            if (i >= 20) {
                double lastTr = trueRange(((KLineSnapshot) data.get(i - 20)));
                trSum -= lastTr;
            }
            if (i >= 19) {
                double a = trSum / 20;
                double b = (a / D.close);
                deviationPct[i] = b * 100;
            }

            // The band offset is mid times the percentage over 100, which equals mid·ATR/close;
            // e.g. ATR 2, close 50 and mid 48 give 4%, an offset of 1.92, an upper line of 49.92
            // and a lower line of 46.08.
            if (i >= 19) {
                double a = deviationPct[i];
                double b = mid[i] * a;
                upper[i] = mid[i] + b * 0.01;
                lower[i] = mid[i] - b * 0.01;
            }

        }
    }
}
