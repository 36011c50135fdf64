/*
 * Computes a parabolic SAR series over a list of K-line nodes, with period, step and cap read from
 * the SAR config. The constructor stores the config and calls parser, which fills mSar in one
 * forward pass. The lowest low of the first mNaCycle nodes seeds the first value. Each later value
 * follows from the previous one, the extreme point ep and an acceleration factor that grows with
 * each new extreme and resets when the trend flips.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigSar;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreSAR extends BaseKLineCore {

    /**
     * Acceleration step in hundredths: the factor starts at this value and grows by it, so 2 gives
     * 0.02, then 0.04, and so on.
     */
    public final int mNbCycle;
    /**
     * Cap on the acceleration factor in hundredths, e.g. 20 limits it to 0.20.
     */
    public final int mNcCycle;
    /**
     * Count of leading nodes whose lowest low seeds the value at index mNaCycle - 1; entries
     * before that index stay 0.
     */
    public final int mNaCycle;

    public boolean mBBEnable;
    /**
     * 计算出的sar的数值list
     */
    public double[] mSar;

    public KLineCoreSAR(List<KLineNode> data) {
        CoreConfigSar config = ConfigProvider.getSarConfig();
        mNaCycle = config.getNa();
        mNbCycle = config.getNb();
        mNcCycle = config.getNc();
        mBBEnable = config.isBbFlag();
        parser(data);
    }

    @Override
    public void parser(List<KLineNode> data) {
        super.parser(data);
        if (data == null) {
            return;
        }
        final int size = data.size();
        mSar = new double[size];
        if (!mBBEnable) {
            return;
        }
        // Too few nodes to seed a first value, so mSar stays all zeros.
        if (mNaCycle > size) {
            return;
        }
        // ep: extreme point carried from one node to the next
        double sar, min = data.get(0).mLow, ep = data.get(0).mHigh, af = mNbCycle / 100.0, kN;
        /**
         * 下降趋势为true, 否则上升趋势
         */
        boolean dt = false;
        KLineNode preNode = null;
        for (int i = 0; i < size; i++) {
            KLineNode node = data.get(i);
            if (i < mNaCycle - 1) {
                min = Math.min(min, node.mLow);
            } else if (i == mNaCycle - 1) {

                min = Math.min(min, node.mLow);
                sar = min;
                mSar[i] = sar;
            } else {
                if (dt) {
                    kN = node.mHigh;
                    if (kN > mSar[i - 1]) {
                        dt = false;
                        af = mNbCycle / 100.0;
                        sar = Math.min(Math.min(node.mLow, preNode.mLow),
                                mSar[i - 1] + (kN - ep) * af);
                    } else {
                        if (node.mLow < ep) {
                            af = Math.min(af + mNbCycle / 100.0, mNcCycle / 100.0);
                            ep = node.mLow;
                        }
                        double maxPreTwoHigh = Math.max(node.mHigh, preNode.mHigh);
                        sar = Math.max(maxPreTwoHigh, mSar[i - 1] + (ep - mSar[i - 1]) * af);
                        kN = ep;
                    }
                } else {
                    kN = node.mLow;
                    if (kN < mSar[i - 1]) {
                        dt = true;
                        af = mNbCycle / 100.0;
                        sar = Math.max(
                                Math.max(node.mHigh, preNode.mHigh),
                                ep + (kN - ep) * af);
                    } else {
                        if (node.mHigh > ep) {
                            af = Math.min(af + mNbCycle / 100.0, mNcCycle / 100.0);
                            ep = node.mHigh;
                        }
                        double maxTwoLow = Math.min(node.mLow, preNode.mLow);
                        // Example: previous SAR 10, ep 12 and af 0.02 give 10 + 2 × 0.02 = 10.04,
                        // which is then held at or below both this node's low and the previous
                        // node's low.
                        sar = Math.min(maxTwoLow, mSar[i - 1] + (ep - mSar[i - 1]) * af);
                        kN = ep;
                    }
                }
                mSar[i] = sar;
                // After a flip, kN holds the breaking node's low or high, so the extreme restarts
                // from that node.
                ep = kN;
            }
            preNode = node;
        }
    }
}
