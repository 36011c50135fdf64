/*
 * Computes the parabolic SAR series. Up to bar period-1 the stop tracks the lowest low. After
 * that, each bar moves the stop toward the extreme point by an acceleration factor that starts at
 * stepPercent/100 and rises by that step, up to maxPercent/100, whenever a new extreme is set.
 * When price crosses the previous stop, the direction flips, the factor resets and the extreme
 * restarts from the current bar. All values stay 0 when hidden or when period exceeds the bar
 * count.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigSar;
import app.kline.ConfigProvider;

import java.util.List;

public class SarIndicator extends BaseIndicator {

    /**
     * 抛物转向 时间段的值
     */
    public final int period;
    /**
     * 步数，多空方向改变重置
     */
    public final int stepPercent;
    /**
     * 最大值
     */
    public final int maxPercent;
    /**
     * 控制是否显示
     */
    public boolean visible;

    public double[] sarValues;

    public SarIndicator(List<KLineSnapshot> baseData) {
        CoreConfigSar config = ConfigProvider.getSarConfig();
        period = config.getNa();
        stepPercent = config.getNb();
        maxPercent = config.getNc();
        visible = config.isBbFlag();
        setData(baseData);
    }

    @Override
    public void setData(List<KLineSnapshot> baseData) {
        super.setData(baseData);
        if (baseData == null) return;

        int size = baseData.size();
        sarValues = new double[size];

        // The array is already allocated, so a hidden indicator reads as all zeros.
        if (!visible) {
            return;
        }
        if (period > size) {
            return;
        }

        // 是否已转向（SAR 在价格上方，EP 跟踪最低价）
        boolean rising = false;
        // 加速因子
        double aft = stepPercent / 100.0;
        // EP 极值点
        double ep = baseData.get(0).high;
        // SAR
        double sar = baseData.get(0).low;
        // Holds the previous bar; the new stop is bounded by the lows or highs of both bars.
        KLineSnapshot beforeCurrent = null;
        for (int i = 0; i < size; ++i) {
            KLineSnapshot current = baseData.get(i);
            // During the seed window only the lowest low is tracked and nothing is written.
            if (i < period - 1) {
                sar = Math.min(sar, current.low);
            } else if (i == period - 1) {
                sar = Math.min(sar, current.low);
                sarValues[i] = sar;
            } else {
                // 下一根使用的 EP
                double nextEp;
                // With rising false the stop sits below price and ep is the highest high; a low
                // under the previous stop flips the direction.
                if (!rising) {
                    nextEp = current.low;
                    if (nextEp < sarValues[i - 1]) {
                        // 最低价跌破上一 SAR，转向
                        rising = true;
                        // af reset
                        aft = stepPercent / 100.0;
                        sar = Math.max(Math.max(current.high, beforeCurrent.high), ep + (nextEp - ep) * aft);
                    } else {
                        // With step 2 and max 20, the factor goes 0.02, 0.04 and so on, capped at
                        // 0.20. A previous stop of 10, ep 12 and factor 0.04 give 10.08, which is
                        // then capped by the two bars' lows.
                        if (current.high > ep) {
                            // stepPercent 增长 不能大于最大max
                            aft = Math.min(aft + stepPercent / 100.0, maxPercent / 100.0);
                            ep = current.high;
                        }
                        // 不高于前两天最低价中较小的一个
                        sar = Math.min(Math.min(current.low, beforeCurrent.low),
                                sarValues[i - 1] + (ep - sarValues[i - 1]) * aft);
                        nextEp = ep;
                    }
                } else {
                    // With rising true the stop sits above price and ep is the lowest low; a high
                    // above the previous stop flips back.
                    nextEp = current.high;
                    if (!(nextEp > sarValues[i - 1])) {
                        if (current.low < ep) {
                            aft = Math.min(aft + stepPercent / 100.0, maxPercent / 100.0);
                            ep = current.low;
                        }
                        // 不低于前两天最高价中较大的一个
                        sar = Math.max(Math.max(current.high, beforeCurrent.high),
                                sarValues[i - 1] + (ep - sarValues[i - 1]) * aft);
                        nextEp = ep;
                    } else {
                        // 最高价突破上一 SAR，转向
                        rising = false;
                        // af reset
                        aft = stepPercent / 100.0;
                        sar = Math.min(Math.min(current.low, beforeCurrent.low),
                                sarValues[i - 1] + (nextEp - ep) * aft);
                    }
                }
                sarValues[i] = sar;
                // Without a flip nextEp equals ep; after a flip, ep becomes the current bar's low
                // or high.
                ep = nextEp;
            }

            beforeCurrent = current;
        }
    }
}
