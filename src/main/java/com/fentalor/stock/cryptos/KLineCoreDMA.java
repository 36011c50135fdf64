/*
 * Computes DMA, the difference between short and long simple moving averages of close, held in
 * mDiFValues. It also keeps a simple average of that difference over mAmaCycle nodes in
 * mAmaValues. parser keeps three running totals, each losing its oldest element after use.
 * updateLastNode adjusts the last difference and its average in place when the last close differs
 * from latest. The difference is 0 before the long window fills, and the average is 0 until both
 * the long and average windows are full.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigDMA;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreDMA extends BaseKLineCore {

    public double[] mDiFValues;
    public double[] mAmaValues;

    public final int mShortCycle;
    public final int mLongCycle;
    public final int mAmaCycle;

    public boolean mDddEnable;
    public boolean mDddMaEnable;

    public KLineCoreDMA(List<KLineNode> nodes) {
        CoreConfigDMA config = ConfigProvider.getDmaConfig();
        mShortCycle = config.getShortPeriod();
        mLongCycle = config.getLongPeriod();
        mAmaCycle = config.getAmaPeriod();

        mDddEnable = config.isDddEnabled();
        mDddMaEnable = config.isDddmaEnabled();
        parser(nodes);
    }

    public int getLineCount() {
        int lineCount = 0;
        if (mDddEnable) lineCount++;
        if (mDddMaEnable) lineCount++;
        return lineCount;
    }

    @Override
    public void parser(List<KLineNode> nodes) {
        super.parser(nodes);
        if (nodes == null) return;
        mDiFValues = new double[nodes.size()];
        mAmaValues = new double[nodes.size()];
        double shortTotal = 0;
        double longTotal = 0;
        double ddd = 0;
        double ama = 0;

        for (int i = 0; i < nodes.size();i++) {
            KLineNode node = nodes.get(i);
            shortTotal += node.mClose;
            longTotal += node.mClose;

            // ddd holds the latest short mean and is read only once the long window is also full.
            if (i >= mShortCycle - 1) {
                ddd = shortTotal / mShortCycle;
                KLineNode pNode = nodes.get(i - (mShortCycle - 1));
                shortTotal -= pNode.mClose;
            }

            if (i >= mLongCycle - 1) {
                double avLong = longTotal / mLongCycle;
                KLineNode pNode = nodes.get(i - (mLongCycle - 1));
                longTotal -= pNode.mClose;
                mDiFValues[i] = ddd - avLong;
                // ama sums differences from index long - 1 on, so the average first appears at
                // (long - 1) + (ama - 1); for example, long 50 and ama 10 give index 58.
                ama += mDiFValues[i];

                if (i >= (mLongCycle - 1) + (mAmaCycle - 1)) {
                    mAmaValues[i] = ama / mAmaCycle;
                    // Dropping the oldest difference leaves mAmaCycle - 1 terms before the next
                    // one is added.
                    ama -= mDiFValues[i - (mAmaCycle - 1)];
                }
            }
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> nodes, KLineNode latest) {
        super.updateLastNode(nodes, latest);
        int position = nodes.size() - 1;
        KLineNode node = nodes.get(position);

        if (Double.compare(node.mClose, latest.mClose) == 0) return;
        // The length check keeps position inside the arrays built by parser.
        if (position >= mAmaValues.length) return;

        if (position >= mLongCycle - 1) {
            double difOld = mDiFValues[position];
            // shift the difference by the close change weighted with (long - short) / (short * long)
            double difCur = (mLongCycle * difOld * mShortCycle
                    - (mLongCycle * latest.mClose - mShortCycle * latest.mClose)
                    + (mLongCycle * node.mClose - mShortCycle * node.mClose))
                    / (mShortCycle * mLongCycle);
            mDiFValues[position] = difCur;

            // Swaps the old difference for the new one inside the average's sum. For example,
            // cycle 10, average 2, difOld 1 and difCur 3 give (20 - 1 + 3) / 10 = 2.2.
            if (position >= (mLongCycle - 1) + (mAmaCycle - 1)) {
                mAmaValues[position] = (mAmaValues[position] * mAmaCycle
                        - difOld + difCur) / mAmaCycle;
            }
        }
    }
}
