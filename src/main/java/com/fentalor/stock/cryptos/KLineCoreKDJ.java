/*
 * Computes the K, D and J lines of a stochastic oscillator for each K-line node. The constructor
 * reads the RSV window, the K and D smoothing periods and the line flags from ConfigProvider, then
 * runs a full parser pass. Each index depends on the previous index's K and D, so parser walks
 * forward from 0. updateLastNode recomputes only the final index from the stored values before it.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigKdj;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreKDJ extends BaseKLineCore {
    public final int mRsvCycle;
    public final int mKCycle;
    public final int mDCycle;
    public boolean mKEnable;
    public boolean mDEnable;
    public boolean mJEnable;

    public double[] mKValues;
    public double[] mDValues;
    public double[] mJValues;

    public KLineCoreKDJ(List<KLineNode> nodeList){
        CoreConfigKdj config = ConfigProvider.getKdjConfig();
        mRsvCycle = config.getRsvPeriod();
        mKCycle = config.getKPeriod();
        mDCycle = config.getDPeriod();
        mKEnable = config.isKLine();
        mDEnable = config.isDLine();
        mJEnable = config.isJLine();

        parser(nodeList);
    }

    /**
     * Returns 0 to 3, one for each enabled line.
     */
    public int getLineCount(){
        int lineCount = 0;
        if (mKEnable){
            lineCount++;
        }
        if (mDEnable){
            lineCount++;
        }
        if (mJEnable){
            lineCount++;
        }
        return lineCount;
    }

    @Override
    public void parser(final List<KLineNode> nodeList) {
        super.parser(nodeList);
        if (nodeList == null){
            return;
        }

        // Sized to the list; updateLastNode writes into these arrays, so they must still match the
        // list length.
        mKValues = new double[nodeList.size()];
        mDValues = new double[nodeList.size()];
        mJValues = new double[nodeList.size()];

        for(int i = 0; i < nodeList.size(); ++i) {
            calculateNode(nodeList, i);
        }
    }

    @Override
    public void updateLastNode(final List<KLineNode> nodeList, final KLineNode lastNode) {
        int beginIndex = nodeList.size() - 1;
        calculateNode(nodeList, beginIndex);
    }

    private void calculateNode(final List<KLineNode> nodeList, int beginIndex) {
        // Index 0 has no predecessor, so all three lines are seeded at 80.
        if(beginIndex == 0) {
            mKValues[beginIndex] = 80.0D;
            mDValues[beginIndex] = 80.0D;
            mJValues[beginIndex] = 80.0D;
        } else {
            double rsv = calculateRSV(nodeList, beginIndex);
            // Weighted toward the previous value: with mKCycle = 3, prior K 80 and RSV 50, K =
            // (160 + 50) / 3 = 70; with mDCycle = 3 and prior D 80, D = (160 + 70) / 3 ≈ 76.67, so
            // J = 210 - 153.33 ≈ 56.67.
            mKValues[beginIndex] = (mKValues[beginIndex - 1] * (mKCycle - 1) + rsv) / mKCycle;
            mDValues[beginIndex] = (mDValues[beginIndex - 1] * (mDCycle - 1) + mKValues[beginIndex]) / mDCycle;
            mJValues[beginIndex] = 3.0D * mKValues[beginIndex] - 2.0D * mDValues[beginIndex];
        }
    }

    /**
     * Scans back from index over at most mRsvCycle nodes (fewer near the start of the list) for
     * the highest high and the lowest low, then places the close within that range as a
     * percentage.
     */
    private double calculateRSV(List<KLineNode> candles, int index) {
        double maxValue = 0.0D;
        // minValue starts large so that real lows replace it; maxValue starts at 0.
        double minValue = 1.0E9D;
        int count = 0;

        double rsv;
        for(rsv = (double)index; rsv >= 0.0D; --rsv) {
            KLineNode candle = candles.get((int)rsv);
            maxValue = Math.max(maxValue, candle.mHigh);
            minValue = Math.min(minValue, candle.mLow);
            ++count;
            if(count == mRsvCycle) {
                break;
            }
        }

        // A flat range gives 80 instead of a division by zero; otherwise high 12, low 8 and close
        // 11 give (11 - 8) / (12 - 8) * 100 = 75.
        rsv = Double.compare(maxValue, minValue) == 0?80.0D:(candles.get(index).mClose - minValue) / (maxValue - minValue) * 100.0D;
        return rsv;
    }
}
