/*
 * Computes the CR indicator and moving averages of it shifted back in time. For each node, the
 * midpoint of the previous node's high and low is the reference. The high's excess above it and
 * the low's shortfall below it are summed over CYCLE_CR nodes, and CR is their ratio times 100.
 * Line m is a simple mean of CR over mM_cycle[m] nodes, shown mMa_refnum[m] nodes after it was
 * computed. updateLastNode recomputes the last CR when the high or low changed and moves each
 * average by that change divided by its period.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigCR;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreCR extends BaseKLineCore {

    public static final String TAG = "KLineCoreCR";

    public final int CYCLE_CR;

    public double[] mCrValues;
    /**
     * mMaCrValues[m][i] is average line m at node i; row m matches mM_cycle[m], mMaEnable[m] and
     * mMa_refnum[m].
     */
    public double[][] mMaCrValues;
    public int[] mM_cycle;
    public int[] mMa_refnum;

    public boolean mCrEnable;
    public boolean[] mMaEnable;

    public KLineCoreCR(List<KLineNode> nodes) {
        CoreConfigCR config = ConfigProvider.getCrConfig();
        CYCLE_CR = config.getCrPeriod();

        mCrEnable = config.isCrLineEnabled();

        mM_cycle = new int[config.getLineCount()];
        mMaEnable = new boolean[mM_cycle.length];
        for (int i = 0; i < config.getLineCount(); i++) {
            mM_cycle[i] = config.getLinePeriod(i);
            mMaEnable[i] = config.isLineEnabled(i);
        }

        mMa_refnum = new int[mM_cycle.length];
        for (int i = 0; i < mMa_refnum.length; i++) {
            // Shift per line is floor(period / 2.5) + 1; a period of 10 gives 5 and a period of 20
            // gives 9.
            mMa_refnum[i] = (int) Math.floor((mM_cycle[i] / 2.5) + 1);
        }

        parser(nodes);
    }

    public int getLineCount() {
        return (mCrEnable ? 1 : 0) + mMaEnable.length;
    }

    @Override
    public void parser(List<KLineNode> nodes) {
        super.parser(nodes);
        if (nodes == null) return;

        int len = nodes.size();

        mCrValues = new double[nodes.size()];
        mMaCrValues = new double[mM_cycle.length][nodes.size()];

        LinkedList<Double> hao = new LinkedList<>();
        LinkedList<Double> pNumber = new LinkedList<>();
        List<LinkedList<Double>> crList = new ArrayList<>();
        List<LinkedList<Double>> maList = new ArrayList<>();

        KLineNode nFrontNode = null;
        int[] maRefIndex = new int[mM_cycle.length];

        for (int i = 0; i < maRefIndex.length; i++) {
            crList.add(new LinkedList<Double>());
            maList.add(new LinkedList<Double>());
        }

        double crcr = 0;
        double crYHY = 0;
        double crYZY = 0;

        double[] maTotal = new double[mM_cycle.length];

        for (int i = 0; i < len; i++) {
            KLineNode mNode = nodes.get(i);

            // The first node has no predecessor, so its own midpoint is the reference.
            if (i == 0) {
                nFrontNode = mNode;
            }
            double y = (nFrontNode.mHigh + nFrontNode.mLow) / 2;

            double yHY = Math.max(mNode.mHigh - y, 0.0);
            hao.add(yHY);

            double yZY = Math.max(y - mNode.mLow, 0.0);
            pNumber.add(yZY);

            crYHY = crYHY + yHY;
            crYZY = crYZY + yZY;

            // While the down sum is zero, crcr keeps its previous value and mCrValues[i] stays 0.
            // crcr still feeds the averages below even when the CR line itself is disabled.
            if (crYZY != 0) {
                crcr = crYHY / crYZY * 100;
                if (mCrEnable) {
                    mCrValues[i] = crcr;
                }
            }

            // Removal follows the write, so the sums cover CYCLE_CR nodes at the write (all nodes
            // so far before that) and CYCLE_CR - 1 afterwards.
            if (hao.size() == CYCLE_CR) {
                crYHY = crYHY - hao.removeFirst();
            }
            if (pNumber.size() == CYCLE_CR) {
                crYZY = crYZY - pNumber.removeFirst();
            }

            for (int m = 0; m < mMa_refnum.length; m++) {
                crList.get(m).add(crcr);

                maTotal[m] += crcr;

                if (crList.get(m).size() == mM_cycle[m]) {
                    double maItemValue = maTotal[m] / mM_cycle[m];
                    maList.get(m).add(maItemValue);

                    maRefIndex[m]++;
                    maTotal[m] -= crList.get(m).removeFirst();
                }

                // Once more than mMa_refnum[m] averages exist, the average from mMa_refnum[m]
                // nodes earlier is shown. With a shift of 5, the first write comes at the sixth
                // average and takes list index 0.
                if (maRefIndex[m] > mMa_refnum[m]) {
                    int index = maRefIndex[m] - mMa_refnum[m] - 1;
                    if (mMaEnable[m]) mMaCrValues[m][i] = maList.get(m).get(index);
                }
            }
            nFrontNode = mNode;
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> nodes, KLineNode latest) {
        final int len = nodes.size();
        int pos = len - 1;
        KLineNode node = nodes.get(pos);
        // Only high and low enter CR, so an unchanged range needs no work.
        if (Double.compare(node.mHigh, latest.mHigh) == 0
                && Double.compare(node.mLow, latest.mLow) == 0) {
            return;
        }
        if (pos >= mCrValues.length) return;
        double preCrValue = mCrValues[pos];

        double crYHY = 0;
        double crYZY = 0;

        // Rebuilds the window backwards from the last node; the list's first node uses itself as
        // reference, as in parser.
        for (int i = 0; i < CYCLE_CR && i < len; i++) {
            KLineNode mNode = nodes.get(pos - i);

            int preIndex = pos - i - 1;
            KLineNode mPreNode;
            if (preIndex < 0) {
                mPreNode = mNode;
            } else {
                mPreNode = nodes.get(pos - i - 1);
            }
            double y = (mPreNode.mHigh + mPreNode.mLow) / 2;

            double yHY = Math.max(mNode.mHigh - y, 0.0);
            double yZY = Math.max(y - mNode.mLow, 0.0);

            crYHY = crYHY + yHY;
            crYZY = crYZY + yZY;

        }
        if (crYZY != 0 && mCrEnable) {
            mCrValues[pos] = crYHY / crYZY * 100;
        }

        // Each average line moves by this CR change spread over its period. The length check
        // limits this to lines that have a value at pos; for a period of 10 with shift 5, that
        // needs at least 15 nodes.
        double crDel = mCrValues[pos] - preCrValue;

        for (int i = 0; i < mMaCrValues.length; i++) {
            int cycle = mM_cycle[i];
            if (len >= cycle + mMa_refnum[i]) {
                if (mMaEnable[i]) mMaCrValues[i][pos] += crDel / cycle;
            }
        }
    }
}
