/*
 * Computes two Williams %R series, each over its own configured period: the value at an index is
 * (highest high − close) × 100 / (highest high − lowest low) over the window ending there. parser
 * fills both arrays in one forward pass, extending running highs and lows with each node. It
 * rebuilds a range from its window only when the node about to leave holds an extreme that the
 * next node will not replace. updateLastNode recomputes just the last entry of both arrays by
 * scanning backwards from the end of the list.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigWR;
import com.yx.basic.utils.log.YXLog;

import java.util.List;

import app.kline.ConfigProvider;

/**
 * 威廉指标
 */
public class KLineCoreWR extends BaseKLineCore {

    private static final String TAG = "KTechCCI";
    public final int WR1_CYCLE;
    public final int WR2_CYCLE;
    public boolean mWr1Enable;
    public boolean mWr2Enable;
    public double[] mWR1;
    public double[] mWR2;

    public KLineCoreWR(List<KLineNode> data) {
        CoreConfigWR config = ConfigProvider.getWrConfig();
        WR1_CYCLE = config.getCycle(0);
        WR2_CYCLE = config.getCycle(1);
        mWr1Enable = config.isEnabled(0);
        mWr2Enable = config.isEnabled(1);
        parser(data);
    }

    /**
     * Number of enabled lines, from 0 to 2.
     */
    public int getLineCount() {
        return (mWr1Enable ? 1 : 0) + (mWr2Enable ? 1 : 0);
    }

    @Override
    public void parser(List<KLineNode> data) {
        super.parser(data);
        if (data == null) {
            return;
        }
        int size = data.size();
        YXLog.d(TAG, "setData items.length = " + size);
        mWR1 = new double[size];
        mWR2 = new double[size];
        // The arrays stay all zeros when the list is shorter than both periods; a range whose
        // period exceeds the size is never reached below and keeps its zeros.
        if (size < WR1_CYCLE && size < WR2_CYCLE) {
            return;
        }

        double HHn1 = 0.0d, WHnd1 = 0.0d, LLn1 = 0.0d;
        double HHn2 = 0.0d, WHnd2 = 0.0d, LLn2 = 0.0d;
        // shared by both ranges; cleared whenever one of them is rebuilt
        boolean isFirst = false;
        for (int i = 0; i < size; i++) {
            KLineNode node = data.get(i);
            if (isFirst) {
                HHn1 = Math.max(node.mHigh, HHn1);
                LLn1 = Math.min(node.mLow, LLn1);
                HHn2 = Math.max(node.mHigh, HHn2);
                LLn2 = Math.min(node.mLow, LLn2);
            } else {
                // The first node seeds both ranges: highs from its high, lows from its low.
                HHn1 = LLn1 = HHn2 = LLn2 = node.mHigh;
                LLn1 = LLn2 = node.mLow;
                isFirst = true;
            }

            if (i >= WR1_CYCLE - 1) {
                WHnd1 = HHn1 - LLn1;
                // Example: high 12, low 8 and close 9 give (12 − 9) × 100 / 4 = 75; a flat window
                // with zero range gives 0 instead of dividing by zero.
                mWR1[i] = WHnd1 == 0.0d ? 0.0d : (HHn1 - node.mClose) * 100 / WHnd1;
                if (i < size - 1) {
                    // Index of the oldest node in the current window; it leaves the window when
                    // the next node is added at the top of the loop.
                    int nextIndex = i - WR1_CYCLE + 1;
                    KLineNode node1 = data.get(nextIndex);
                    KLineNode nextNode = data.get(i + 1);
                    // A rebuild is needed only if the leaving node sets the high and the next high
                    // is lower, or sets the low and the next low is higher. Otherwise the extreme
                    // either does not come from the leaving node or is overwritten by the next
                    // node.
                    if ((Double.compare(node1.mHigh, HHn1) == 0 && Double.compare(nextNode.mHigh, HHn1) < 0) || (Double.compare(node1.mLow, LLn1) == 0 && Double.compare(nextNode.mLow, LLn1) > 0)) {
                        isFirst = false;
                        // Recomputes the range from the rest of the window without the oldest
                        // node; the next node is added on the following iteration.
                        for (int i1 = nextIndex + 1; i1 <= i; i1++) {
                            node1 = data.get(i1);
                            if (isFirst) {
                                HHn1 = Math.max(node1.mHigh, HHn1);
                                LLn1 = Math.min(node1.mLow, LLn1);
                            } else {
                                HHn1 = LLn1 = node1.mHigh;
                                LLn1 = node1.mLow;
                                isFirst = true;
                            }
                        }
                    }
                }
            }

            if (i >= WR2_CYCLE - 1) {
                WHnd2 = HHn2 - LLn2;
                mWR2[i] = WHnd2 == 0.0d ? 0.0d : (HHn2 - node.mClose) * 100 / WHnd2;
                if (i < size - 1) {
                    int nextIndex = i - WR2_CYCLE + 1;
                    KLineNode node1 = data.get(nextIndex);
                    KLineNode nextNode = data.get(i + 1);
                    if ((Double.compare(node1.mHigh, HHn2) == 0 && Double.compare(nextNode.mHigh, HHn2) < 0) || (Double.compare(node1.mLow, LLn2) == 0 && Double.compare(nextNode.mLow, LLn2) > 0)) {
                        isFirst = false;
                        for (int i1 = nextIndex + 1; i1 <= i; i1++) {
                            node1 = data.get(i1);
                            if (isFirst) {
                                HHn2 = Math.max(node1.mHigh, HHn2);
                                LLn2 = Math.min(node1.mLow, LLn2);
                            } else {
                                HHn2 = LLn2 = node1.mHigh;
                                LLn2 = node1.mLow;
                                isFirst = true;
                            }
                        }
                    }
                }
            }
        }
        YXLog.d(TAG, "setData end");
    }

    @Override
    public void updateLastNode(List<KLineNode> data, KLineNode newNode) {
        int size = data.size();
        if (size < WR1_CYCLE && size < WR2_CYCLE) {
            return;
        }
        int lastIndex = size - 1;
        KLineNode nodeLatest = data.get(lastIndex), standbyNode;
        // A low of -1 marks "not set yet"; highs start at -1 so the first max picks up the node's
        // high when prices are non-negative.
        double HHn1 = -1d, WHnd1 = -1d, LLn1 = -1d;
        double HHn2 = -1d, WHnd2 = -1d, LLn2 = -1d;
        // Walks back from the last node over as many nodes as the longer window needs, bounded by
        // the list size.
        for (int i = 0; i < Math.min(WR1_CYCLE, size) || i < Math.min(WR2_CYCLE, size); i++) {
            standbyNode = data.get(lastIndex - i);
            if (i < WR1_CYCLE) {
                HHn1 = Math.max(standbyNode.mHigh, HHn1);
                if (LLn1 < 0) {
                    LLn1 = standbyNode.mLow;
                } else {
                    LLn1 = Math.min(standbyNode.mLow, LLn1);
                }

                // A value is written only once the full window has been seen, so a range whose
                // period exceeds the list size keeps its old last entry.
                if (i == WR1_CYCLE -1) {
                    WHnd1 = HHn1 - LLn1;
                    mWR1[lastIndex] = WHnd1 == 0.0d ? 0.0d : (HHn1 - nodeLatest.mClose) * 100 / WHnd1;
                }
            }

            if (i < WR2_CYCLE) {
                HHn2 = Math.max(standbyNode.mHigh, HHn2);
                if (LLn2 < 0) {
                    LLn2 = standbyNode.mLow;
                } else {
                    LLn2 = Math.min(standbyNode.mLow, LLn2);
                }

                if (i == WR2_CYCLE -1) {
                    WHnd2 = HHn2 - LLn2;
                    mWR2[lastIndex] = WHnd2 == 0.0d ? 0.0d : (HHn2 - nodeLatest.mClose) * 100 / WHnd2;
                }
            }
        }
    }
}
