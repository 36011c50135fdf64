/*
 * Builds a price channel around a fixed 20-node moving average of closes. For each index from 19
 * on, parser keeps rolling sums of closes and of true ranges and turns the average true range into
 * a percentage of the close. It then sets the upper and lower bands at the average plus and minus
 * that percentage of it, while earlier indices stay 0. updateLastNode recomputes only the last
 * index from the final 20 nodes.
 */
package com.fentalor.stock.cryptos;

import java.util.List;

public class KLineCoreZaldavexChannel extends BaseKLineCore {
    public static final int CYCLE = 20;
    private final double[] mMa20;
    private final double[] mA20;

    public double[] mUpValues;
    public double[] mDownValues;

    /**
     * The arrays are sized once from this list, so parser relies on later lists being no longer
     * than this one.
     */
    public KLineCoreZaldavexChannel(List<KLineNode> data) {
        mMa20 = new double[data.size()];
        mA20 = new double[data.size()];
        mUpValues = new double[data.size()];
        mDownValues = new double[data.size()];
        parser(data);
    }

    @Override
    public void parser(List<KLineNode> data) {
        super.parser(data);
        double m = 0.0d, maxData = 0.0d, ma0 = 0.0d;
        for (int i = 0; i < data.size(); i++) {
            KLineNode node = data.get(i);
            m += node.mClose;
            if (i >= CYCLE) {
                // Removing the value that left the window keeps each sum over exactly the last 20
                // nodes.
                m -= data.get(i - CYCLE).mClose;
            }
            if (i >= CYCLE - 1) {
                mMa20[i] = m / CYCLE;
            }

            /**
             * =max(H2-L2,max(abs(H2-C1),abs(C1-L2)))
             */
            maxData += getMaxData(node);

            /**
             * maxData-=max(H1-L1,max(abs(H1-C2),abs(C2-L1)))
             */
            if (i >= CYCLE) {
                maxData -= getMaxData(data.get(i - CYCLE));
            }

            if (i >= CYCLE - 1) {
                mA20[i] = maxData / CYCLE / node.mClose * 100;
            }

            if(i >= CYCLE - 1){
                ma0 = mMa20[i];
                // Example: average 100, average true range 2 and close 100 give mA20 = 2 and diff
                // = 2, so the bands are 102 and 98.
                double diff = ma0 * mA20[i] * 0.01;
                mUpValues[i] = ma0 + diff;
                mDownValues[i] = ma0 - diff;
            }
        }
    }

    /**
     * (H-L,(H-C1),(C1-L))
     */
    private double getMaxData(KLineNode node) {
        // Uses the node's own previous close rather than the preceding list entry; e.g. high 10,
        // low 8 and previous close 11 give max(2, 1, 3) = 3.
        double c1 = node.mPClose;
        double h = node.mHigh;
        double l = node.mLow;
        return Math.max(
                h - l,
                Math.max(Math.abs(c1 - h), Math.abs(c1 - l))
        );
    }

    @Override
    public void updateLastNode(List<KLineNode> data, KLineNode newNode) {
        int lastCursor = data.size() - 1;
        KLineNode node = data.get(lastCursor);
        // Nothing is recomputed unless close, high or low differ, and the values summed afterwards
        // are read from data, not from newNode.
        if (Double.compare(node.mClose, newNode.mClose) != 0
                || Double.compare(node.mHigh, newNode.mHigh) != 0
                || Double.compare(node.mLow, newNode.mLow) != 0
                ) {
            if (data.size() >= CYCLE && lastCursor < mUpValues.length) {
                int pos = data.size() - CYCLE;
                double m = 0.0d, maxData = 0.0d, ma0 = 0.0d;
                for (int i = pos; i < data.size(); i++) {
                    node = data.get(i);
                    m += node.mClose;

                    if (i == lastCursor)
                        mMa20[i] = m / CYCLE;

                    /**
                     * =max(H2-L2,max(abs(H2-C1),abs(C1-L2)))
                     */
                    maxData += getMaxData(node);

                    if (i == lastCursor)
                        mA20[i] = maxData / CYCLE / node.mClose * 100;
                }
                ma0 = mMa20[lastCursor];
                double diff = ma0 * mA20[lastCursor] * 0.01;
                mUpValues[lastCursor] = ma0 + diff;
                mDownValues[lastCursor] = ma0 - diff;
            }
        }
    }

}
