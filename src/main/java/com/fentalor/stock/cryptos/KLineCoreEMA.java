/*
 * Computes an exponential moving average of close for each configured line, giving a disabled line
 * cycle 0. The constructor sizes mEMaValues as lines by nodes, and parser then fills each index
 * through calculateNode. calculateNode seeds every line with the first close and afterwards blends
 * each close into the previous value. getEMaValue returns 0.0 for an out-of-range line or index.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMA;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreEMA extends BaseKLineCore {

    public final double[][] mEMaValues;
    public final int[] mEMaCycle;

    public KLineCoreEMA(List<KLineNode> nodes) {
        CoreConfigEMA config = ConfigProvider.getEmaConfig();
        mEMaCycle = new int[config.count()];
        for (int i = 0; i < mEMaCycle.length; i++) {
            mEMaCycle[i] = config.isEnabled(i) ? config.getCycle(i) : 0;
        }

        // Rows are sized once from the constructor's list; parser writes into them without
        // reallocating.
        mEMaValues = new double[mEMaCycle.length][nodes.size()];
        parser(nodes);
    }

    private void calculateNode(int position, double close) {
        int len = mEMaCycle.length;
        if (position == 0) {
            for (int i = 0; i < len; i++) {
                mEMaValues[i][position] = close;
            }
        } else {
            for (int i = 0; i < len; i++) {
                // Puts weight 2 / (n + 1) on the new close. For example, n 12, previous 10 and
                // close 13 give (10 * 11 + 26) / 13 ≈ 10.4615.
                mEMaValues[i][position] = (mEMaValues[i][position - 1] * (mEMaCycle[i] - 1) + 2 * close) / (mEMaCycle[i] + 1);
            }
        }
    }

    public double getEMaValue(int type, int index) {
        // The index is checked against row 0 because all rows share one length.
        if (type < 0 || type >= mEMaValues.length
                || index < 0 || index >= mEMaValues[0].length) {
            return 0.0;
        }
        return mEMaValues[type][index];
    }

    @Override
    public void parser(List<KLineNode> nodes) {
        super.parser(nodes);
        if (nodes == null) return;

        for (int i = 0; i < nodes.size(); i++) {
            calculateNode(i, nodes.get(i).mClose);
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> nodes, KLineNode latest) {
        int position = nodes.size() - 1;
        KLineNode node = nodes.get(position);

        if (Double.compare(node.mClose, latest.mClose) == 0) return;
        // Skips positions beyond the arrays sized at construction.
        if (position >= mEMaValues[0].length) return;

        for (int i = 0; i < mEMaValues.length; i++) {
            calculateNode(position, node.mClose);
        }
    }
}
