/*
 * Computes AR and BR as ratios of running sums over mArbrCycle nodes, taking each node's own
 * mPClose for the BR terms without clamping. Only the cycle is read from the ARBR configuration
 * before parsing. Unlike a windowed-only fill, every index gets a value, including those before
 * the window is full. updateLastNode adjusts the last AR and BR values from the per-node ratios of
 * latest and of the stored last node, and only when their closes differ and a full window exists.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigArbr;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreARBRBack extends BaseKLineCore {

    public double[] mARValues;
    public double[] mBRValues;
    public final int mArbrCycle;

    public KLineCoreARBRBack(List<KLineNode> nodes) {
        CoreConfigArbr config = ConfigProvider.getArbrConfig();
        mArbrCycle = config.getCycle();
        parser(nodes);
    }

    @Override
    public void parser(List<KLineNode> nodes) {
        super.parser(nodes);
        if (nodes == null) return;

        mARValues = new double[nodes.size()];
        mBRValues = new double[nodes.size()];
        double haoL = 0;
        double oL = 0;
        double haoP = 0;
        double pL = 0;

        for (int i = 0; i < nodes.size(); i++) {
            KLineNode node = nodes.get(i);
            haoL += node.mHigh - node.mOpen;
            oL += node.mOpen - node.mLow;
            haoP += node.mHigh - node.mPClose;
            pL += node.mPClose - node.mLow;

            // From index cycle - 1 on, the sums cover exactly cycle nodes at the write; the oldest
            // node's terms are removed afterwards.
            if (i >= mArbrCycle - 1) {
                mARValues[i] = haoL / oL * 100;
                mBRValues[i] = haoP / pL * 100;
                KLineNode mNode = nodes.get(i - (mArbrCycle - 1));
                oL -= mNode.mOpen - mNode.mLow;
                pL -= mNode.mPClose - mNode.mLow;
                haoL -= mNode.mHigh - mNode.mOpen;
                haoP -= mNode.mHigh - mNode.mPClose;
            } else {
                mARValues[i] = haoL / oL * 100;
                mBRValues[i] = haoP / pL * 100;
            }
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> nodes, KLineNode latest) {
        int position = nodes.size() - 1;
        KLineNode node = nodes.get(position);

        if (position >= mArbrCycle - 1) {
            if (Double.compare(node.mClose, latest.mClose) != 0) {
                mARValues[position] = mARValues[position]
                        - ((latest.mHigh - latest.mOpen) / (latest.mOpen - latest.mLow)
                        - (node.mHigh - node.mOpen) / (node.mOpen - node.mLow)) * 100;
                mBRValues[position] = mBRValues[position]
                        - ((latest.mHigh - latest.mPClose) / (latest.mPClose - latest.mLow)
                        - (node.mHigh - node.mPClose) / (node.mPClose - node.mLow)) * 100;
            }

        }
    }
}
