/*
 * Computes an ease-of-movement line and its signal mean from high, low and volume. Each raw value
 * multiplies the percent change of high+low against the previous bar by the window's mean volume
 * over the bar's volume and by the bar's range over the mean range. emv is the period mean of
 * these raw values, and maEmv is the signal-period mean of emv. setData fills both arrays with
 * rolling sums, while update recomputes only the last point from the trailing bars it needs.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMV;
import app.kline.ConfigProvider;

import java.util.LinkedList;
import java.util.List;

public class Emv extends BaseIndicator {
    public final int period;
    public final int signalPeriod;
    public final int emvStart;
    public final int signalStart;
    private final int halfOffset;
    public double[] emv;
    public double[] maEmv;

    public boolean showFirst;
    public boolean showSecond;

    public Emv(List data) {
        CoreConfigEMV config = ConfigProvider.getEmvConfig();
        period = config.getEmvPeriod();
        signalPeriod = config.getMaEmvPeriod();
        showFirst = config.isEmvLine();
        showSecond = config.isEmvaLine();
        // A raw value needs period bars and emv needs period raw values, so emv begins at 2·period
        // − 2, and maEmv needs signalPeriod − 1 more; e.g. period 14 and signal 9 give emv from 26
        // and maEmv from 34.
        halfOffset = period - 1;
        emvStart = period * 2 - 2;
        signalStart = period * 2 + signalPeriod - 1 - 2;
        setData(data);
    }

    public int getEnabledCount() {
        int result = 0;
        if (showFirst) {
            result++;
        }
        if (showSecond) {
            result++;
        }
        return result;
    }

    @Override
    public void update(List data, KLineSnapshot last) {
        // At least emvStart + 1 points are needed so the loop below starts at index 0 or later.
        if (emvStart >= data.size()) {
            return;
        }
        double chgMa = 0;
        double lastChgVol = 0;
        double emvSum = 0;
        KLineSnapshot lastKLineSnapshot = null;
        // j counts the snapshots visited from the start of the recalculated range
        int j = 0;
        // Walks the final emvStart + 1 points, enough for a full window behind each of the last
        // period raw values. Reaching j == emvStart means i is the last index and emvSum holds
        // exactly period values.
        for (int i = data.size() - emvStart - 1; i < data.size(); i++, j++) {
            KLineSnapshot currentKLineSnapshot = (KLineSnapshot) data.get(i);

            chgMa += currentKLineSnapshot.high - currentKLineSnapshot.low;
            lastChgVol += currentKLineSnapshot.volume;


            if (j >= halfOffset) {
                if (lastKLineSnapshot != null) {
                    double vr = currentKLineSnapshot.volume == 0 ? 0 : ((lastChgVol / period) / currentKLineSnapshot.volume);
                    double subUp = (currentKLineSnapshot.high + currentKLineSnapshot.low) - (lastKLineSnapshot.high + lastKLineSnapshot.low);
                    double amplitudeV = subUp / (currentKLineSnapshot.high + currentKLineSnapshot.low) * 100.0;
                    double emvV = amplitudeV * vr * (currentKLineSnapshot.high - currentKLineSnapshot.low) / (chgMa / period);
                    // A zero range sum adds zero instead of the quotient computed from it.
                    emvSum += chgMa == 0 ? 0 : emvV;

                    if (j == emvStart) {
                        emv[i] = emvSum / period;
                    }

                    KLineSnapshot kLineSnapshotHalf = (KLineSnapshot) data.get(i - (period - 1));
                    lastChgVol -= kLineSnapshotHalf.volume;
                    chgMa -= kLineSnapshotHalf.high - kLineSnapshotHalf.low;

                }

            }

            lastKLineSnapshot = currentKLineSnapshot;


        }
        //signal
        if (signalStart < data.size()) {
            double emaSum = 0;
            // The signal mean sums the last signalPeriod emv values, which include the one just
            // written.
            for (int i = data.size() - (signalPeriod); i < data.size(); i++) {
                emaSum += emv[i];
            }

            maEmv[data.size() - 1 ] = emaSum / signalPeriod;

        }
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        emv = new double[data.size()];
        maEmv = new double[data.size()];
        double chgMa = 0;
        double lastChgVol = 0;
        double emvSum = 0;
        double emaSum = 0;
        // emvList keeps the raw values that make up emvSum, so the oldest can be removed once the
        // sum covers period values.
        LinkedList<Double> emvList = new LinkedList<>();
        KLineSnapshot lastKLineSnapshot = null;
        for (int i = 0; i < data.size(); i++) {
            KLineSnapshot currentKLineSnapshot = (KLineSnapshot) data.get(i);

            chgMa += currentKLineSnapshot.high - currentKLineSnapshot.low;
            lastChgVol += currentKLineSnapshot.volume;


            if (i >= halfOffset && lastKLineSnapshot != null) {
                // The volume ratio is the window's mean volume over this bar's volume, and zero
                // when the bar has no volume.
                double vr = currentKLineSnapshot.volume == 0 ? 0 : ((lastChgVol / period) / currentKLineSnapshot.volume);
                double subUp = (currentKLineSnapshot.high + currentKLineSnapshot.low) - (lastKLineSnapshot.high + lastKLineSnapshot.low);
                double amplitudeV = subUp / (currentKLineSnapshot.high + currentKLineSnapshot.low) * 100.0;
                double emvV = chgMa == 0 ? 0 : amplitudeV * vr * (currentKLineSnapshot.high - currentKLineSnapshot.low) / (chgMa / period);
                emvList.add(emvV);
                emvSum += emvV;

                // Drops the oldest bar from both window sums after use; the next bar added brings
                // each back to period bars.
                KLineSnapshot kLineSnapshotHalf = (KLineSnapshot) data.get(i - (period - 1));
                lastChgVol -= kLineSnapshotHalf.volume;
                chgMa -= kLineSnapshotHalf.high - kLineSnapshotHalf.low;

                if (i >= emvStart) {
                    emv[i] = emvSum / period;
                    emvSum -= emvList.removeFirst();
                    emaSum += emv[i];
                    // emaSum is read once it covers signalPeriod emv values, then it loses the
                    // oldest one.
                    if (i >= signalStart) {
                        maEmv[i] = emaSum / signalPeriod;
                        emaSum -= emv[i - (signalPeriod - 1)];
                    }
                }

            }

            lastKLineSnapshot = currentKLineSnapshot;
        }
    }
}
