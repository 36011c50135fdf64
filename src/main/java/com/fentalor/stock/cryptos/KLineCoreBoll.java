/*
 * Computes Bollinger bands: a moving average of close over mMaCycle nodes is the middle line, and
 * the upper and lower lines sit mWidth standard deviations of the same closes away from it. parser
 * keeps a running close total for the mean and calls calculateMD at each full window.
 * updateLastNode revises the mean and bands at the last index only when its close changed. Indexes
 * before the first full window are 0, and a disabled upper or lower line leaves its array at 0.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigBoll;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreBoll extends BaseKLineCore {

    public double[] mMB;
    public double[] mUP;
    public double[] mDN;

    public final int mMaCycle;
    public final int mWidth;

    public boolean mUpperEnable;
    public boolean mMidEnable;
    public boolean mLowerEnable;

    public KLineCoreBoll(List<KLineNode> nodes) {
        CoreConfigBoll config = ConfigProvider.getBollConfig();
        mMaCycle = config.getMaPeriod();
        mWidth = config.getWidth();

        mMidEnable = config.isMidEnabled();
        mUpperEnable = config.isUpperEnabled();
        mLowerEnable = config.isDownEnabled();
        parser(nodes);
    }

    /**
     * Population standard deviation of up to mMaCycle closes ending at position, taken around
     * mbValue and multiplied by mWidth. For example, closes 9, 10 and 11 with mean 10 give
     * sqrt(2/3) ≈ 0.816, and a width of 2 gives ≈ 1.633. It returns 0 for a negative position or a
     * zero mean.
     */
    private double calculateMD(List<KLineNode> nodes, int position, double mbValue) {
        double md = 0;
        int mCycleIndex = 0;

        if (position >= 0 && !KLineDrawUtils.doubleEqualsZero(mbValue)) {
            for (int j = position; j > position - mMaCycle && j >= 0; j--) {
                mCycleIndex++;
                KLineNode node = nodes.get(j);
                double absValue = node.mClose - mbValue;
                md += absValue * absValue;
            }
            if (mCycleIndex != 0) {
                double d = md / mCycleIndex;
                md = Math.sqrt(d);
            }
        }

        md = md * mWidth;
        return md;
    }


    public int getLineCount() {
        int count = 0;
        if (mMidEnable) count++;
        if (mUpperEnable) count++;
        if (mLowerEnable) count++;
        return count;
    }

    @Override
    public void parser(List<KLineNode> nodes) {
        super.parser(nodes);
        if (nodes == null) return;

        mMB = new double[nodes.size()];
        mUP = new double[nodes.size()];
        mDN = new double[nodes.size()];

        double total = 0;

        for (int i = 0; i < nodes.size(); i++) {
            KLineNode node = nodes.get(i);
            total += node.mClose;
            if (i >= mMaCycle - 1) {
                double mbItem = total / mMaCycle;
                // The oldest close leaves the total only after the mean is taken, so the total
                // holds cycle - 1 closes when the next close is added.
                KLineNode mNode = nodes.get(i - (mMaCycle - 1));
                total -= mNode.mClose;
                double md = calculateMD(nodes, i, mbItem);
                mMB[i] = mbItem;
                if (mUpperEnable) mUP[i] = mbItem + md;
                if (mLowerEnable) mDN[i] = mbItem - md;
            } else {
                mMB[i] = 0;
                mUP[i] = 0;
                mDN[i] = 0;
            }
        }
    }

    @Override
    public void updateLastNode(List<KLineNode> nodes, KLineNode latest) {
        int position = nodes.size() - 1;
        KLineNode node = nodes.get(position);

        if (position >= mMaCycle - 1) {
            if (Double.compare(node.mClose, latest.mClose) != 0) {
                // A zero middle value is left as it is and the bands are not recomputed.
                if (KLineDrawUtils.doubleEqualsZero(mMB[position])) return;
                // Rebuilds the window sum from the stored mean, swaps latest's close out for the
                // list node's close, and divides back. For example, cycle 20, mean 10, latest 12
                // and node 14 give (200 - 12 + 14) / 20 = 10.1.
                mMB[position] = (mMB[position] * mMaCycle
                        - latest.mClose + node.mClose) / mMaCycle;
                double md = calculateMD(nodes, position, mMB[position]);
                if (mUpperEnable) mUP[position] = mMB[position] + md;
                if (mLowerEnable) mDN[position] = mMB[position] - md;
            }
        }
    }
}
