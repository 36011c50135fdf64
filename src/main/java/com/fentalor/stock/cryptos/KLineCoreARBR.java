/*
 * Computes the AR and BR sentiment series over a sliding window of mArbrCycle nodes, with the
 * cycle and enable flags read from the shared ARBR configuration before the constructor calls
 * parser. parser fills mARValues and mBRValues in one pass: it adds each node's terms to four
 * running sums and, once the window is full, subtracts the oldest node's terms. updateLastNode
 * recomputes only the last index by summing the window backwards. Indexes before the first full
 * window, and any with a zero denominator or a disabled line, hold 0.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigArbr;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreARBR extends BaseKLineCore {

    public double[] mARValues;
    public double[] mBRValues;
    public final int mArbrCycle;

    public boolean mIsArEnable;
    public boolean mIsBrEnable;

    public KLineCoreARBR(List<KLineNode> nodes) {
        CoreConfigArbr config = ConfigProvider.getArbrConfig();
        mArbrCycle = config.getCycle();
        mIsArEnable = config.isArEnabled();
        mIsBrEnable = config.isBrEnabled();
        parser(nodes);
    }

    /**
     * Upward move of n2 past the previous close. It uses n1's close when a previous node exists
     * and n2's own mPClose otherwise, and a negative move counts as 0.
     */
    private double getNodeBrH(KLineNode n1, KLineNode n2) {
        double pClose = n1 != null ? n1.mClose : n2.mPClose;
        return Math.max(0.0, n2.mHigh - pClose);
    }

    /**
     * Downward move of n2 below the previous close, with the same choice of reference and clamping
     * to 0 as getNodeBrH.
     */
    private double getNodeBrL(KLineNode n1, KLineNode n2) {
        double pClose = n1 != null ? n1.mClose : n2.mPClose;
        return Math.max(0.0, pClose - n2.mLow);
    }

    public int getLineCount() {
        int lineCount = 0;
        if (mIsArEnable) lineCount++;
        if (mIsBrEnable) lineCount++;
        return lineCount;
    }

    @Override
    public void parser(List<KLineNode> nodes) {
        super.parser(nodes);
        if (nodes == null) return;

        mARValues = new double[nodes.size()];
        mBRValues = new double[nodes.size()];
        // haoL and oL collect high minus open and open minus low for AR; haoP and pL collect the
        // clamped BR moves.
        double haoL = 0;
        double oL = 0;
        double haoP = 0;
        double pL = 0;

        for (int i = 0; i < nodes.size(); i++) {
            KLineNode node = nodes.get(i);
            haoL += node.mHigh - node.mOpen;
            oL += node.mOpen - node.mLow;

            KLineNode prevNode = i > 0 ? nodes.get(i - 1) : null;
            double brh = getNodeBrH(prevNode, node);
            haoP += brh;

            double brl = getNodeBrL(prevNode, node);
            pL += brl;

            // The window ending at i is full from i = cycle - 1, so a cycle of 26 first writes at
            // index 25.
            if (i >= mArbrCycle - 1) {
                if (!KLineDrawUtils.doubleEqualsZero(oL) && mIsArEnable) {
                    mARValues[i] = haoL / oL * 100;
                } else mARValues[i] = 0;

                if (!KLineDrawUtils.doubleEqualsZero(pL) && mIsBrEnable) {
                    mBRValues[i] = haoP / pL * 100;
                } else mBRValues[i] = 0;

                // Removing the oldest node after the write leaves cycle - 1 nodes in the sums when
                // the next node is added.
                KLineNode mNode = nodes.get(i - (mArbrCycle - 1));
                haoL -= mNode.mHigh - mNode.mOpen;
                oL -= mNode.mOpen - mNode.mLow;

                // The removed node's BR terms must use the same reference as when they were added,
                // so at list index 0 it again falls back to its own mPClose.
                KLineNode frontNode = i - (mArbrCycle - 1) > 0 ? nodes.get(i - (mArbrCycle - 1) - 1) : null;
                haoP -= getNodeBrH(frontNode, mNode);
                pL -= getNodeBrL(frontNode, mNode);
            }
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> nodes, KLineNode latest) {
        int position = nodes.size() - 1;

        double haoL = 0;
        double oL = 0;
        double haoP = 0;
        double pL = 0;
        int cyclePos = 0;

        // Walks back from the last node until cycle nodes are summed; with fewer nodes the loop
        // ends without writing. Only nodes is read, so the result reflects the list's current last
        // node.
        for (int i = position; i >= 0; i--) {
            cyclePos++;
            KLineNode node = nodes.get(i);
            haoL += node.mHigh - node.mOpen;
            oL += node.mOpen - node.mLow;
            KLineNode prevNode = i > 0 ? nodes.get(i - 1) : null;
            haoP += getNodeBrH(prevNode, node);
            pL += getNodeBrL(prevNode, node);

            if (cyclePos == mArbrCycle) {
                if (!KLineDrawUtils.doubleEqualsZero(oL) && mIsArEnable) {
                    mARValues[position] = haoL / oL * 100;
                } else mARValues[position] = 0;

                if (!KLineDrawUtils.doubleEqualsZero(pL) && mIsBrEnable) {
                    mBRValues[position] = haoP / pL * 100;
                } else mBRValues[position] = 0;

                break;
            }
        }
    }
}
