/*
 * Computes one RSI series per configured cycle from a list of K-line bars. The constructor copies
 * each cycle and its enable flag from ConfigProvider's RSI config, then calls parser, which
 * rebuilds mRSI from scratch. updateLastNode repeats that whole pass instead of updating only the
 * last bar.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigRsi;

import java.util.List;

import app.kline.ConfigProvider;

/**
 * RSI指标: one line per configured cycle, the smoothed gain share of the total movement (0 to 100)
 */
public class KLineCoreRSI extends BaseKLineCore {

    public final int[] mRsiCycles;
    /**
     * Filled from the config alongside the cycles; parser computes a series for every cycle
     * whatever this flag holds.
     */
    public final boolean[] mRsiEnable;
    public double[][] mRSI;

    public KLineCoreRSI(List<KLineNode> data) {
        CoreConfigRsi config = ConfigProvider.getRsiConfig();
        mRsiCycles = new int[config.count()];
        mRsiEnable = new boolean[mRsiCycles.length];
        for (int i = 0; i < mRsiCycles.length; i++) {
            mRsiCycles[i] = config.getCycle(i);
            mRsiEnable[i] = config.isEnabled(i);
        }
        parser(data);
    }

    @Override
    public void parser(List<KLineNode> data) {
        super.parser(data);
        if (data == null) {
            return;
        }
        // New arrays on every call, so the averages restart at zero each time; a null list returns
        // before this, leaving mRSI as it was, or null when called from the constructor.
        mRSI = new double[mRsiCycles.length][data.size()];
        double[] avgGains = new double[mRsiCycles.length];
        double[] avgMoves = new double[mRsiCycles.length];
        // Bar 0 stays 0 and is not folded into the averages, as in RsiIndicator.
        for (int i = 1; i < data.size(); i++) {
            KLineNode node = data.get(i);
            double change = node.mClose - node.mPClose;
            for (int p = 0; p < mRsiCycles.length; p++) {
                int cycle = mRsiCycles[p];
                // Each bar adds 1/cycle of its move. With cycle 6, +3 on bar 1 gives gain 0.5 and
                // move 0.5, so RSI 100; then -2 gives gain 2.5/6≈0.417 and move 4.5/6=0.75, so
                // RSI≈55.6.
                avgGains[p] = (Math.max(change, 0) + avgGains[p] * (cycle - 1)) / cycle;
                avgMoves[p] = (Math.abs(change) + avgMoves[p] * (cycle - 1)) / cycle;
                // Stays 0 while no close has moved yet, so there is no division by zero.
                mRSI[p][i] = KLineDrawUtils.doubleEqualsZero(avgMoves[p]) ? 0 : avgGains[p] / avgMoves[p] * 100;
            }
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> data, KLineNode newNode) {
        parser(data);
    }
}
