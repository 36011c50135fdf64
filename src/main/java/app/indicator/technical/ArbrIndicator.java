/*
 * Computes the AR and BR lines over a window of period bars, with period and the on/off flags read
 * from the ARBR config. AR is the window's summed high-minus-open divided by its summed
 * open-minus-low. BR is summed buying power divided by summed selling power, each measured against
 * the previous bar's close. Both are scaled by 100. setData builds both series with a running
 * window, and update recomputes only the newest bar by walking back period bars. A value is 0
 * before the window fills, when its denominator is zero, or when its line is switched off.
 */
package app.indicator.technical;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigArbr;
import app.kline.ConfigProvider;

import java.util.List;

public class ArbrIndicator extends BaseIndicator {

    /**
     * 是否显示 AR
     */
    public boolean showAr;

    /**
     * 是否显示 BR
     */
    public boolean showBr;

    /**
     * AR 的计算结果
     */
    public double[] arValues;
    /**
     * BR 计算结果
     */
    public double[] brValues;

    public final int period;

    public ArbrIndicator(List<KLineSnapshot> baseData) {
        CoreConfigArbr config = ConfigProvider.getArbrConfig();
        period = config.getCycle();
        showAr = config.isArEnabled();
        showBr = config.isBrEnabled();
        setData(baseData);
    }

    /**
     * Counts the enabled lines, from 0 to 2.
     */
    public int visibleLineCount() {
        int count = showAr ? 1 : 0;
        count = showBr ? count + 1 : count;
        return count;
    }

    // 买入力：MAX(0, HIGH - REF(CLOSE,1))
    private double buyPower(KLineSnapshot last, KLineSnapshot current) {
        double lastClosePrice;
        if (last != null) {
            lastClosePrice = last.close;
        } else {
            lastClosePrice = current.preClose;
        }
        return Math.max(0, current.high - lastClosePrice);
    }

    // 卖出力：MAX(0, REF(CLOSE,1) - LOW)
    private double sellPower(KLineSnapshot last, KLineSnapshot current) {
        double lastClosePrice;
        if (last != null) {
            lastClosePrice = last.close;
        } else {
            lastClosePrice = current.preClose;
        }
        return Math.max(0, lastClosePrice - current.low);
    }

    @Override
    public void update(List<KLineSnapshot> baseData, KLineSnapshot last) {
        // Walks backward from the newest bar, summing the same four quantities as setData, and
        // writes only at index once period bars are summed. With fewer than period bars the loop
        // ends without writing, so that slot keeps its earlier value.
        int n = 0;
        double hcSum = 0, ocSum = 0;
        double buy = 0, sell = 0;
        int index = baseData.size() - 1;
        KLineSnapshot current;
        for (int i = index; i >= 0; --i) {//从最后一根往前累加
            ++n;
            current = baseData.get(i);
            hcSum += current.high - current.open;
            ocSum += current.open - current.low;

            KLineSnapshot before = null;
            if (i > 0) {
                before = baseData.get(i - 1);
            }
            buy += buyPower(before, current);
            sell += sellPower(before, current);
            if (n == period) { //凑满 period 根后计算
                if (KLineDrawUtils.doubleEqualsZero(ocSum) || !showAr) {
                    arValues[index] = 0d;
                } else {
                    arValues[index] = hcSum / ocSum * 100d;
                }

                if (KLineDrawUtils.doubleEqualsZero(sell) || !showBr) {
                    brValues[index] = 0d;
                } else {
                    brValues[index] = buy / sell * 100d;
                }
                // Older bars fall outside the window, so the walk stops here.
                break;
            }
        }
    }

    @Override
    public void setData(List<KLineSnapshot> baseData) {
        super.setData(baseData);
        if (baseData == null) return;
        // The arrays are reallocated for each new list, so earlier results are dropped; a null
        // list returns before this and keeps the old arrays.
        arValues = new double[baseData.size()];
        brValues = new double[baseData.size()];
        // AR：N日内,最高价和开盘价的差值和除以开盘价和最低价的差值和。
        // HC=MAX(0,HIGH-REF(CLOSE,1)) OC=MAX(0,REF(CLOSE,1)-LOW)
        // 最高价和开盘价的差值和
        double openHighSum = 0;
        // 开盘价和最低价的差值和
        double openLowSum = 0;
        // refHCSum and oclClosesum hold the window's buying-power and selling-power sums, the BR
        // numerator and denominator.
        double refHCSum = 0;
        double oclClosesum = 0;
        for (int i = 0; i < baseData.size(); ++i) {
            KLineSnapshot current = baseData.get(i);
            openHighSum += current.high - current.open;
            openLowSum += current.open - current.low;
            KLineSnapshot before = null;
            if (i > 0) {
                before = baseData.get(i - 1);
            }
            refHCSum += buyPower(before, current);
            oclClosesum += sellPower(before, current);

            // From index period-1 on, the sums cover exactly bars i-period+1 to i; with period 3,
            // bar 2 uses bars 0 to 2.
            if (i >= period - 1) { //AR BR都用n日
                if (KLineDrawUtils.doubleEqualsZero(openLowSum) || !showAr) {
                    arValues[i] = 0d;
                } else {
                    arValues[i] = openHighSum / openLowSum * 100d;
                }
                if (KLineDrawUtils.doubleEqualsZero(oclClosesum) || !showBr) {
                    brValues[i] = 0d;
                } else {
                    brValues[i] = refHCSum / oclClosesum * 100d;
                }
                // After bar i is written, the oldest bar is removed so that the next pass adds bar
                // i+1 to period-1 remaining bars. Its powers must be removed against the same
                // reference bar used when they were added. So popBefore is the bar before it, or
                // null for bar 0 so that preClose is used again.
                KLineSnapshot pop = baseData.get(i - period + 1);
                openHighSum -= pop.high - pop.open;
                openLowSum -= pop.open - pop.low;

                KLineSnapshot popBefore = null;
                if (i - period + 1 > 0) {
                    popBefore = baseData.get(i - period);
                }
                refHCSum -= buyPower(popBefore, pop);
                oclClosesum -= sellPower(popBefore, pop);
            }
        }
    }
}
