/*
 * Computes an ease-of-movement style indicator over a list of K-line nodes. It derives a per-node
 * value v from volume, the change in mid-price and the range, stores the N-period mean of v in
 * mEMV, and stores the M-period mean of mEMV in mMAEMV. The constructor reads the periods and line
 * flags from ConfigProvider, derives the warm-up indexes, and then runs parser once.
 * updateLastNode later rewrites only the final index.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMV;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.kline.ConfigProvider;

/**
 * desc 简易波动指标
 */
public class KLineCoreEMV extends BaseKLineCore {
    /**
     * Window length N, used for the volume and range averages and for the mean of v.
     */
    public final int mNCycle;
    /**
     * Window length M, used for the moving average of mEMV.
     */
    public final int mMCycle;
    public boolean mEmvEnable;
    public boolean mMaEnable;

    /**
     * One entry per node; entries before mEMVBeginIndex stay 0, and mMAEMV stays 0 before
     * mMAEMVBeginIndex.
     */
    public double[] mEMV;
    public double[] mMAEMV;

    //计算起始点
    private final int mEMBeginIndex;
    public final int mEMVBeginIndex;
    public final int mMAEMVBeginIndex;

    public KLineCoreEMV(List<KLineNode> nodeList){
        CoreConfigEMV config = ConfigProvider.getEmvConfig();
        mNCycle = config.getEmvPeriod();
        mMCycle = config.getMaEmvPeriod();
        mEmvEnable = config.isEmvLine();
        mMaEnable = config.isEmvaLine();

        // First index with a full N-node window of volume and range; with N = 14 this is 13.
        mEMBeginIndex = mNCycle - 1;
        //EMVBeginIndex,MAEMVBeginIndex计算当前点时必须保证前面N个点的数据已经计算完毕，则计算当前点EMV至少需要N个点的数据，这些数据中又需要N-1个点的数据来计算，所以需要的总数为N+(N-1)
        mEMVBeginIndex = mNCycle * 2 - 2;
        // mMAEMV needs M values of mEMV starting at 2N-2, so it first lands at 2N-2 + M-1; with N
        // = 14 and M = 9 that is 26 + 8 = 34.
        mMAEMVBeginIndex = mNCycle * 2 + mMCycle - 3;

        parser(nodeList);
    }

    /**
     * Returns 0 to 2, one for each enabled line.
     */
    public int getLineCount(){
        int lineCount = 0;
        if (mEmvEnable){
            lineCount++;
        }
        if (mMaEnable){
            lineCount++;
        }
        return lineCount;
    }

    @Override
    public void parser(final List<KLineNode> nodeList) {
        super.parser(nodeList);

        if (nodeList == null){
            return;
        }

        mEMV = new double[nodeList.size()];
        mMAEMV = new double[nodeList.size()];

        // Holds the v values still inside the EMV window, so the oldest can be subtracted from emv
        // without re-summing.
        Deque<Double> vList = new LinkedList<Double>();

        KLineNode preNode = null;
        double highLow = 0;
        double preHighLow = 0;
        double volume = 0;
        double volumeSum = 0;
        double emv = 0;
        double ma = 0;
        for (int i = 0; i < nodeList.size(); i++) {
            KLineNode node = nodeList.get(i);

            highLow = node.mHigh - node.mLow;
            // preHighLow and volumeSum are running sums over the last N nodes; they are trimmed
            // after use further down.
            preHighLow += highLow;

            volume = node.mVolume;
            volumeSum += volume;

            // The preNode check keeps i = 0 out, which matters only when N = 1 and mEMBeginIndex
            // is 0.
            if (i >= mEMBeginIndex && preNode != null){
                // Divides the window's average volume by this node's volume; zero volume gives 0
                // instead of a division by zero.
                double vol = (volume == 0) ? 0 : ((volumeSum / mNCycle) / volume);
                // Percent change of High+Low against the previous node; for example (22 - 20) / 22
                // * 100 ≈ 9.09.
                double rate = ((node.mHigh + node.mLow) - (preNode.mHigh + preNode.mLow)) / (node.mHigh + node.mLow) * 100;
                // Scales by this node's range relative to the window's average range; a zero range
                // sum gives 0.
                double v = (preHighLow == 0) ? 0 : ((vol * rate * (node.mHigh - node.mLow)) / (preHighLow / mNCycle));
                vList.add(v);

                emv += v;

                // Removes the oldest node of the window only after it was used, so the next
                // iteration's sums again cover exactly N nodes.
                KLineNode delNode = nodeList.get(i - mNCycle + 1);
                volumeSum -= delNode.mVolume;
                preHighLow -= delNode.mHigh - delNode.mLow;

                // From 2N-2 on, vList holds exactly N values (indexes N-1..i), so emv / N is their
                // mean; the oldest is then taken out for the next step.
                if (i >= mEMVBeginIndex){
                    mEMV[i] = emv / mNCycle;
                    emv -= vList.removeFirst();

                    // ma sums mEMV from 2N-2 on; once it holds M values the mean is stored and
                    // mEMV[i-M+1] leaves the sum.
                    ma += mEMV[i];

                    if (i >= mMAEMVBeginIndex){
                        mMAEMV[i] = ma / mMCycle;
                        ma -= mEMV[i - mMCycle + 1];
                    }
                }

            }

            preNode = node;
        }

    }

    @Override
    public void updateLastNode(final List<KLineNode> nodeList, final KLineNode lastNode) {
        // Needs at least 2N-1 nodes; shorter lists leave the arrays as parser left them.
        if (mEMVBeginIndex >= nodeList.size()){
            return;
        }

        // Starts 2N-2 nodes before the last one, so the window sums and the N values of v are
        // rebuilt from scratch; delta turns i into an offset from this start.
        int beginIndex = nodeList.size() - 1 - mEMVBeginIndex;
        KLineNode preNode = null;
        double preHighLow = 0;
        double highLow = 0;
        double volume = 0;
        double volumeSum = 0;
        double emv=0;

        int delta = beginIndex;
        for (int i = beginIndex; i < nodeList.size(); i++) {
            KLineNode node = nodeList.get(i);

            highLow = node.mHigh - node.mLow;
            preHighLow += highLow;

            volume = node.mVolume;

            volumeSum += volume;

            if (i - delta >= mEMBeginIndex && preNode != null){
                double vol = (volume == 0) ? 0 : ((volumeSum / mNCycle) / volume);
                double rate = ((node.mHigh + node.mLow) - (preNode.mHigh + preNode.mLow)) / (node.mHigh + node.mLow) * 100;
                double v = (preHighLow == 0) ? 0 : ((vol * rate * (node.mHigh - node.mLow)) / (preHighLow / mNCycle));
                emv += v;

                // Only the last index (offset 2N-2) is written; at that point emv sums the N
                // values of v for offsets N-1..2N-2.
                if (i - delta == mEMVBeginIndex){
                    mEMV[i] = emv / mNCycle;
                }

                KLineNode delNode = nodeList.get(i - mNCycle + 1);
                volumeSum -= delNode.mVolume;
                preHighLow -= delNode.mHigh - delNode.mLow;
            }

            preNode = node;
        }

        // Recomputes mMAEMV for the last index as the plain mean of the last M mEMV entries,
        // reusing the entries stored earlier.
        if (mMAEMVBeginIndex < nodeList.size()){
            beginIndex = nodeList.size() - mMCycle;
            double ma = 0;
            for (int i = beginIndex; i < nodeList.size(); i++) {
                ma += mEMV[i];
            }

            mMAEMV[nodeList.size() - 1] = ma / mMCycle;
        }
    }

}
